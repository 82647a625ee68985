/*
 * Builds the path to a preferences file from the app's data directory, without opening the file or
 * checking that it exists.
 */
package files;

import android.content.Context;

import java.io.File;

public final class FileUtils {
    /** The XML file behind getSharedPreferences(name, ...). */
    public static File getFile(Context context, String name) {
        return new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), name + ".xml");
    }
}

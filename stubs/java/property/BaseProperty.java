// Stand-in for AndroidAnnotations' AbstractPrefField: one key of a SharedPreferences file.
package property;

import android.content.SharedPreferences;

import app.prefs.SharedPrefsMethods;

public abstract class BaseProperty {
    public final SharedPreferences preferences;
    public final String key;
    public final Object defaultValue;

    public BaseProperty(SharedPreferences preferences, String key, Object defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object read(Object defaultValue);

    public abstract void write(Object value);

    protected final void applyEdit(SharedPreferences.Editor editor) {
        if (SharedPrefsMethods.applyMethod != null) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
}

/*
 * Supplies the two versions that compareVersions compares; useRemote is false only when a non-zero
 * local version is already known.
 */
package dynamite.loader;

import android.content.Context;

public interface RemoteVersionSource {
  int getLocalVersion(Context context, String moduleName);

  int getRemoteVersion(Context context, String moduleName,
      boolean useRemote);
}

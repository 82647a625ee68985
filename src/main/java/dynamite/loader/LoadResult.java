/*
 * Plain holder for the output of compareVersions; all three fields start at 0.
 */
package dynamite.loader;

public final class LoadResult {
  public int localVersion = 0;
  public int remoteVersion = 0;
  public int selection = 0;
}

/*
 * Looks up remote and local version numbers of a named module for a Context.
 */
package modules;

import android.content.Context;

public interface VersionSource {
    int getRemoteVersion(Context context, String moduleId, boolean preferDownloaded);

    int getLocalVersion(Context context, String moduleId);
}

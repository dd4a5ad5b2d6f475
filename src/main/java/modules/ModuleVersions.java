package modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersions {
    // The served DynamiteModule takes no preferDownloaded flag, so it is not passed on.
    public static int getRemoteVersion(Context context, String moduleId, boolean preferDownloaded) {
        return DynamiteModule.getRemoteVersion(context, moduleId);
    }

    public static int getLocalVersion(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }
}

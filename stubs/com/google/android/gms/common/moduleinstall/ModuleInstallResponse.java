// Plain stand-in for the Play services class of this name, used because the real client library is not served here.
package com.google.android.gms.common.moduleinstall;

public final class ModuleInstallResponse {
    public final boolean alreadyInstalled;

    public ModuleInstallResponse(boolean alreadyInstalled) {
        this.alreadyInstalled = alreadyInstalled;
    }

    /** Whether the modules were already installed. */
    public boolean q() {
        return alreadyInstalled;
    }
}

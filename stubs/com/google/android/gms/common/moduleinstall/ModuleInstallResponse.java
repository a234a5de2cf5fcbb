// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.moduleinstall;

public final class ModuleInstallResponse {
    public final boolean alreadyInstalled;

    public ModuleInstallResponse(boolean alreadyInstalled) {
        this.alreadyInstalled = alreadyInstalled;
    }

    /** Whether the modules were already installed. */
    public boolean areModulesAlreadyInstalled() {
        return alreadyInstalled;
    }
}

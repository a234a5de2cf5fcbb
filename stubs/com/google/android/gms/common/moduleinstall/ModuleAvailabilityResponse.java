// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.moduleinstall;

public final class ModuleAvailabilityResponse {
    /**
     * A public field here; Play services reads it through areModulesAvailable().
     */
    public final boolean modulesAvailable;

    public ModuleAvailabilityResponse(boolean modulesAvailable) {
        this.modulesAvailable = modulesAvailable;
    }
}

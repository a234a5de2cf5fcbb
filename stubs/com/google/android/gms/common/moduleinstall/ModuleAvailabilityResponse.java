// Plain stand-in for the Play services class of this name, used because the real client library is not served here.
package com.google.android.gms.common.moduleinstall;

public final class ModuleAvailabilityResponse {
    public final boolean modulesAvailable;

    public ModuleAvailabilityResponse(boolean modulesAvailable) {
        this.modulesAvailable = modulesAvailable;
    }
}

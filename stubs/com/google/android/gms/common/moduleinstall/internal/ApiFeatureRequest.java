// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.moduleinstall.internal;

import java.util.List;

public class ApiFeatureRequest {
    public final List<String> modules;

    public ApiFeatureRequest(List<String> modules) {
        this.modules = modules;
    }
}

// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.moduleinstall;

import android.content.Intent;

import annotations.MayBeNull;

/**
 * Holds a plain Intent here; Play services returns a PendingIntent from getPendingIntent().
 */
public final class ModuleInstallIntentResponse {
    /** Null when nothing is missing. */
    @MayBeNull
    public final Intent intent;

    public ModuleInstallIntentResponse(@MayBeNull Intent intent) {
        this.intent = intent;
    }
}

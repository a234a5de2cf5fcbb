/*
 * Lets each reply handler override only the reply method it expects. A reply that arrives on any
 * other method fails with UnsupportedOperationException.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import annotations.MayBeNull;

/**
 * Replies of the service; a subclass overrides those it takes, the others throw. An install reply
 * reaches a callback that takes the status alone as that status.
 */
public abstract class ModuleInstallCallback {
    public void onAvailabilityResult(Status status, @MayBeNull ModuleAvailabilityResponse response) {
        throw new UnsupportedOperationException();
    }

    /**
     * By default only the status is passed on, so a subclass that overrides onStatusResult handles
     * install replies without seeing the response.
     */
    public void onInstallResult(Status status, @MayBeNull ModuleInstallResponse response) {
        onStatusResult(status);
    }

    public void onInstallIntentResult(Status status, @MayBeNull ModuleInstallIntentResponse response) {
        throw new UnsupportedOperationException();
    }

    public void onStatusResult(Status status) {
        throw new UnsupportedOperationException();
    }
}

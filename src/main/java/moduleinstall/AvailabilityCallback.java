/*
 * Receives the availability result from the module install service and passes its status, the
 * possibly null availability response and the stored completion source to
 * StatusCompletion.complete. The client constructor argument is not kept.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import annotations.MayBeNull;
import gmsapi.StatusCompletion;
import tasks.CompletionSource;

public final class AvailabilityCallback extends ModuleInstallCallback {
    public final CompletionSource callback;

    @Override
    public final void onAvailabilityResult(Status status, @MayBeNull ModuleAvailabilityResponse moduleAvailabilityResponse) {
        StatusCompletion.complete(status, moduleAvailabilityResponse, this.callback);
    }

    public AvailabilityCallback(ModuleInstallClient moduleInstallClient, CompletionSource completionSource) {
        this.callback = completionSource;
    }
}

/*
 * Module install callback that overrides only onStatusResult and completes the stored source with
 * the status and a null value. InstallRequestCaller uses it when requestInstall should report just
 * a status.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;

import gmsapi.StatusCompletion;
import tasks.CompletionSource;

public final class StatusOnlyCallback extends ModuleInstallCallback {
    public final CompletionSource callback;

    @Override
    public final void onStatusResult(Status status) {
        StatusCompletion.complete(status, null, this.callback);
    }

    public StatusOnlyCallback(ModuleInstallClient moduleInstallClient, CompletionSource completionSource) {
        this.callback = completionSource;
    }
}

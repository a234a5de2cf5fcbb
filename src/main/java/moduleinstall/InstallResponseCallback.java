/*
 * Completes the pending task with the install response from onInstallResult. The response may be
 * null and is passed on as is, together with the status, to StatusCompletion.complete.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import annotations.MayBeNull;
import gmsapi.StatusCompletion;
import tasks.CompletionSource;

public final class InstallResponseCallback extends ModuleInstallCallback {
    public final CompletionSource callback;

    @Override
    public final void onInstallResult(Status status, @MayBeNull ModuleInstallResponse moduleInstallResponse) {
        StatusCompletion.complete(status, moduleInstallResponse, this.callback);
    }

    public InstallResponseCallback(ModuleInstallClient moduleInstallClient, CompletionSource completionSource) {
        this.callback = completionSource;
    }
}

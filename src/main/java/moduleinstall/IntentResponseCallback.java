/*
 * Receives the install intent result and passes its status and the possibly null
 * ModuleInstallIntentResponse, unchanged, with the stored completion source to
 * StatusCompletion.complete. The client constructor argument is not kept.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import annotations.MayBeNull;
import gmsapi.StatusCompletion;
import tasks.CompletionSource;

public final class IntentResponseCallback extends ModuleInstallCallback {
    public final CompletionSource callback;

    @Override
    public final void onInstallIntentResult(Status status, @MayBeNull ModuleInstallIntentResponse moduleInstallIntentResponse) {
        StatusCompletion.complete(status, moduleInstallIntentResponse, this.callback);
    }

    public IntentResponseCallback(ModuleInstallClient moduleInstallClient, CompletionSource completionSource) {
        this.callback = completionSource;
    }
}

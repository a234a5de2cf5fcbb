/*
 * Binder status callback that passes each received status to StatusCompletion.complete with a null
 * value, so a successful task carries no result, only the outcome.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

import gmsapi.StatusCompletion;
import tasks.CompletionSource;

public final class StatusCallback extends IStatusCallback.Stub {
    public final CompletionSource callback;

    @Override
    public final void onResult(Status status) {
        StatusCompletion.complete(status, null, this.callback);
    }

    public StatusCallback(ModuleInstallClient moduleInstallClient, CompletionSource completionSource) {
        this.callback = completionSource;
    }
}

/*
 * Binder status callback for install submission: on each result it passes the status with
 * Boolean.TRUE as the value, so a successful outcome carries true rather than null.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

import gmsapi.StatusCompletion;
import tasks.CompletionSource;

public final class BooleanStatusCallback extends IStatusCallback.Stub {
    public final CompletionSource callback;

    @Override
    public final void onResult(Status status) {
        StatusCompletion.complete(status, Boolean.TRUE, this.callback);
    }

    public BooleanStatusCallback(ModuleInstallClient moduleInstallClient, CompletionSource completionSource) {
        this.callback = completionSource;
    }
}

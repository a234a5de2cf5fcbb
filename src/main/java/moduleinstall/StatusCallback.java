package moduleinstall;

import com.google.android.gms.common.api.Status;

import gmsapi.StatusCompletion;
import tasks.CompletionSource;

/**
 * Passes each reply's status to the completion source, always with a null value.
 */
public final class StatusCallback extends com.google.android.gms.common.api.internal.e_2.a_2 {
    public final CompletionSource callback;

    @Override
    public final void X(Status status) {
        StatusCompletion.complete(status, null, this.callback);
    }

    public StatusCallback(ModuleInstallClient moduleInstallClient, CompletionSource completionSource) {
        this.callback = completionSource;
    }
}

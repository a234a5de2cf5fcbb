/*
 * Turns a finished task into one that carries the install response held in a shared
 * AtomicReference. then ignores its input value and succeeds with the stored response, or fails
 * with an ApiException of RESULT_INTERNAL_ERROR when nothing was stored.
 */
package moduleinstall;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import java.util.concurrent.atomic.AtomicReference;

import tasks.AsyncResult;
import tasks.AsyncResults;
import tasks.ResultContinuation;

public final class ModuleInstallResultMapper implements ResultContinuation {
    public final AtomicReference result;

    @Override
    public final AsyncResult then(Object value) {
        if (this.result.get() != null) {
            return AsyncResults.succeeded((ModuleInstallResponse) this.result.get());
        }
        return AsyncResults.failed(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    public ModuleInstallResultMapper(AtomicReference atomicReference) {
        this.result = atomicReference;
    }
}

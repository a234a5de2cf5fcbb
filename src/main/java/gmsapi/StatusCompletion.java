/*
 * Turns a service reply's Status into the outcome of a completion source.
 */
package gmsapi;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.CompletionSource;

/**
 * Completes a source from a reply: the value on a successful status, else ApiException(status).
 */
public final class StatusCompletion {
    private StatusCompletion() {
    }

    public static <T> void complete(Status status, T value, CompletionSource<T> source) {
        // On a failed status the value is dropped, and the status travels inside the ApiException.
        if (status.isSuccess()) {
            source.setResult(value);
        } else {
            source.setException(new ApiException(status));
        }
    }
}

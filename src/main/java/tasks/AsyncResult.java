/*
 * Holds a one-time outcome and the callbacks waiting on it. complete stores the value or the
 * exception and runs any queued listeners. whenComplete either queues a listener or runs it at
 * once if the outcome is already set. onSuccessTask builds its chains from these two methods.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that arrives later: a value or an exception, set once by its CompletionSource.
 */
public class AsyncResult<T> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public final synchronized boolean isComplete() {
        return this.complete;
    }

    public final synchronized T getResult() {
        return this.result;
    }

    public final synchronized Exception getException() {
        return this.exception;
    }

    /**
     * On success, the continuation's result becomes the returned task's; a failure passes on
     * unchanged.
     */
    public final <R> AsyncResult<R> onSuccessTask(ResultContinuation<T, R> continuation) {
        AsyncResult<R> next = new AsyncResult<>();
        whenComplete(() -> {
            if (this.exception != null) {
                next.complete(null, this.exception);
                return;
            }
            try {
                AsyncResult<R> step = continuation.then(this.result);
                // The returned task completes only when the continuation's own task does, taking
                // that task's value or exception.
                step.whenComplete(() -> next.complete(step.result, step.exception));
            } catch (Exception e) {
                // If the continuation throws, the returned task fails, rather than the thread that
                // completed this task.
                next.complete(null, e);
            }
        });
        return next;
    }

    final void complete(T value, Exception failure) {
        List<Runnable> toRun;
        synchronized (this) {
            // A second completion throws IllegalStateException, so each task completes once.
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = value;
            this.exception = failure;
            toRun = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        // Listeners run outside the lock, on the completing thread, so they can call this task's
        // synchronized getters.
        toRun.forEach(Runnable::run);
    }

    private void whenComplete(Runnable listener) {
        synchronized (this) {
            // The completion state is checked under the lock, so a listener is either queued
            // before complete copies the list or run right here.
            if (!this.complete) {
                this.listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}

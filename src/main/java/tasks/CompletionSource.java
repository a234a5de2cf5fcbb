/*
 * Owns one AsyncResult and completes it through complete(value, exception). A result passes a null
 * exception, and a failure passes a null value.
 */
package tasks;

/**
 * Completes its task once, with a value or an exception.
 */
public class CompletionSource<T> {
    private final AsyncResult<T> task = new AsyncResult<>();

    public final AsyncResult<T> getTask() {
        return this.task;
    }

    public final void setResult(T value) {
        this.task.complete(value, null);
    }

    public final void setException(Exception exception) {
        this.task.complete(null, exception);
    }
}

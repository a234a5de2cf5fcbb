/*
 * Maps a successful value to the task that follows; it may throw.
 */
package tasks;

/**
 * Turns a successful result into the next task.
 */
public interface ResultContinuation<T, R> {
    AsyncResult<R> then(T value) throws Exception;
}

/*
 * Builds tasks that are already complete when returned. Each method makes a fresh
 * CompletionSource, completes it with the value or the exception, and hands back its task.
 */
package tasks;

/**
 * Tasks that are already complete.
 */
public final class AsyncResults {
    private AsyncResults() {
    }

    public static <T> AsyncResult<T> succeeded(T value) {
        CompletionSource<T> source = new CompletionSource<>();
        source.setResult(value);
        return source.getTask();
    }

    public static <T> AsyncResult<T> failed(Exception exception) {
        CompletionSource<T> source = new CompletionSource<>();
        source.setException(exception);
        return source.getTask();
    }
}

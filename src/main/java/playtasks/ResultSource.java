package playtasks;

import tasks.CompletionSource;

/**
 * The asset pack client's name for a CompletionSource.
 */
public class ResultSource<T> extends CompletionSource<T> {
}

package playtasks;

import tasks.AsyncResult;

/**
 * The asset pack client's name for an AsyncResult.
 */
public class PendingTask<T> extends AsyncResult<T> {
}

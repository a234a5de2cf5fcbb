/*
 * Holds one DefaultExecutor, created when the class loads and shared by every caller.
 */
package oblanex;

public final class ExecutorHolder {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    public static DefaultExecutor getInstance() {
        return INSTANCE;
    }
}

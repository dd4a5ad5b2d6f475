/*
 * Wraps one MainExecutor, fixed at construction and exposed as a final field.
 */
package providers;

public class ExecutorWrapper {
    public final MainExecutor executor;

    public ExecutorWrapper(MainExecutor executor) {
        this.executor = executor;
    }
}

/*
 * Memoizes a provider so that the wrapped provider's result is computed once and reused on later
 * calls.
 */
package inject;

/**
 * Wraps providers so that they are read once, on first use.
 */
public final class LazyProviders {
    private LazyProviders() {
    }

    public static <T> InstanceProvider<T> lazy(InstanceProvider<T> provider) {
        return new InstanceProvider<T>() {
            private boolean resolved;
            private T instance;

            @Override
            public synchronized T get() {
                // The separate flag caches a null result too, and synchronized keeps concurrent
                // first callers from calling the provider twice. If provider.get() throws,
                // resolved stays false and the next call tries again.
                if (!this.resolved) {
                    this.instance = provider.get();
                    this.resolved = true;
                }
                return this.instance;
            }
        };
    }
}

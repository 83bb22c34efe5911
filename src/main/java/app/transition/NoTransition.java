/*
 * Supplies a shared transition that leaves the view untouched, and a factory that returns it for
 * every load. Both are exposed as singletons cast to the caller's type.
 */
package app.transition;

/**
 * A {@link Transition} that does nothing.
 *
 * @param <R> The type of the {@link R} that will not be transitioned.
 */
public class NoTransition<R> implements Transition<R> {
    static final NoTransition<?> NO_TRANSITION = new NoTransition<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> getNoTransition() {
        // The unchecked cast is harmless because transition ignores its arguments.
        return (Transition<R>) NO_TRANSITION;
    }

    private static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getNoTransitionFactory() {
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        // Returns false, reporting that this call did not update the view.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            // Returns the same singleton regardless of data source or first-resource flag.
            return (Transition<R>) NO_TRANSITION;
        }
    }
}

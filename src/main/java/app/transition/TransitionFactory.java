package app.transition;

/**
 * Picks the transition to use for a resource, based on where it was loaded from.
 */
public interface TransitionFactory<R> {
    /**
     * Builds the transition for a resource loaded from the given data source.
     *
     * @param dataSource   the source that loaded the resource.
     * @param isFirstResource whether the resource is the first one loaded.
     */
    Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}

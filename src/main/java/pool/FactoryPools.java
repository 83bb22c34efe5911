package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * Wraps a pool so that each release resets the instance, and each acquire falls back to the
     * factory when the pool is empty.
     */
    private static final class ResetPool<T> implements Pool<T> {
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private final Pool<T> pool;

        ResetPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // The object is flagged as pooled before the resetter runs, so the resetter already
            // sees it as in the pool.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setInPool(true);
            }
            resetter.reset(instance);
            // Returns false when the wrapped pool is already full. In that case the instance is
            // not kept.
            return pool.release(instance);
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool returns null, so a fresh instance is built. Priority 2 is Log.VERBOSE.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The flag is cleared on every handout, whether the object was reused or just created.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setInPool(false);
            }
            return result;
        }
    }

    /**
     * One stateless resetter is shared by all types, because reset never reads its argument.
     */
    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object instance) {
                }
            };

    /**
     * The unchecked cast is sound because the no-op reset never touches the instance.
     */
    private static <T> Resetter<T> getEmptyResetter() {
        //noinspection unchecked
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * Returns a {@link Pool} that keeps at most {@code maximumPoolSize} instances and creates new
     * ones with the given factory when none are available.
     *
     * @param maximumPoolSize The maximum number of instances this pool will keep around.
     * @param factory         The factory that will be used to create new instances if no pooled
     *                        instances are available.
     */
    public static <T extends Poolable> Pool<T> createBoundedPool(int maximumPoolSize,
                                                                 Factory<T> factory) {
        return createPool(new SimplePool<T>(maximumPoolSize), factory);
    }

    @NonNull
    public static <T> Pool<List<T>> createDefaultListPool() {
        // By default at most 20 lists are kept, and any further releases are dropped.
        return createListPool(20);
    }

    @NonNull
    public static <T> Pool<List<T>> createListPool(int maximumPoolSize) {
        return createPoolWithResetter(new SimplePool<List<T>>(maximumPoolSize),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Clearing on release means every acquired list starts empty and no longer
                        // holds its old elements.
                        object.clear();
                    }
                }
        );
    }

    private static <T> Pool<T> createPoolWithResetter(
            Pool<T> pool,
            Factory<T> factory,
            Resetter<T> resetter
    ) {
        return new ResetPool<>(pool, factory, resetter);
    }

    private static <T extends Poolable> Pool<T> createPool(
            Pool<T> pool,
            Factory<T> factory
    ) {
        // Poolable objects get no reset. Only their pool-state flag changes on release and
        // acquire.
        return createPoolWithResetter(pool, factory, FactoryPools.<T>getEmptyResetter());
    }


    public interface Poolable {
        /**
         * Returns the state that records whether this object is in a pool.
         */
        ComplianceStatus getPoolState();
    }

    public interface Resetter<T> {
        /**
         * Resets the object before it is stored in the pool.
         */
        void reset(T object);
    }

    public interface Factory<T> {
        /**
         * Called when the pool has no instances available. Must return a new, non-null instance.
         */
        @NonNull
        T create();
    }
}

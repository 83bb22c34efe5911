package app.options;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

/**
 * A keyed option whose value can be set in {@link Options}. Two options are equal when their
 * keys are equal.
 *
 * @param <T> The type of value the Option will accept values for.
 */
public final class Option<T> {
    private final String key;
    private final T value;
    private final DigestUpdater<T> updater;

    /**
     * This cast is sound because the shared updater never reads its value, so one instance serves
     * every type parameter.
     */
    @SuppressWarnings("unchecked")
    private static <T> DigestUpdater<T> getEmptyUpdater() {
        return (DigestUpdater<T>) emptyUpdater;
    }

    private static final DigestUpdater<Object> emptyUpdater =
            new DigestUpdater<Object>() {

                @Override
                public void update(
                        byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    // Lazily encoded bytes of the key.
    private volatile byte[] keyBytes;

    /**
     * Constructs a new Option with the given key and no default value, so {@link #getValue}
     * returns null.
     *
     * @param key The option's key.
     * @param <T> The type of value the Option will accept values for.
     */
    public static <T> Option<T> forKey(String key) {
        return new Option<T>(key, /* value= */ null, Option.<T>getEmptyUpdater());
    }

    /**
     * Constructs a new Option with the given key and default value.
     */
    public static <T> Option<T> forKeyAndValue(String key, T value) {
        return new Option<T>(key, value, Option.<T>getEmptyUpdater());
    }

    /**
     * Constructs a new Option with the given key, default value and a {@link DigestUpdater} that
     * adds the option's value to a message digest.
     *
     * @param key    The option's key. See {@link #forKey(String)}.
     * @param value  The default value of the option, or null if no default value is available
     * @param update The option's updater.
     * @param <T>    The type of value the Option accepts.
     */
    public static <T> Option<T> create(
            String key, T value, DigestUpdater<T> update) {
        return new Option<T>(key, value, update);
    }

    /**
     * The key must be non-empty and the updater non-null. The default value may be null.
     */
    private Option(String key, T defaultValue, DigestUpdater<T> update) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = defaultValue;
        this.updater = Preconditions.checkNotNull(update);
    }

    /**
     * Returns the default value for this option, or null if no default value is available.
     */
    public T getValue() {
        return value;
    }

    /**
     * Only the key is compared. Options with the same key but different defaults or updaters are
     * equal and share one slot in an Options map.
     */
    @Override

    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Options made by forKey or forKeyAndValue add nothing to the digest, so their values never
     * affect a digest built from them.
     */
    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    /**
     * This is hashed on the key alone, to stay consistent with equals.
     */
    @Override

    public int hashCode() {
        return key.hashCode();
    }

    @Override

    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * Adds an option's key bytes and value to a message digest.
     *
     * @param <T> The type of data being passed to the option through
     *            {@link Option#create(String, Object, DigestUpdater)}.
     */
    public interface DigestUpdater<T> {
        void update(
                byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}

package app.options;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A map of {@link Option}s to their values.
 */
public final class Options implements Key {
  private final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  /**
   * This unchecked cast relies on set() having stored a value of the option's own type under each
   * option.
   */
  @SuppressWarnings("unchecked")
  private static <T> void updateOption(
          Option<T> option, Object value, MessageDigest md) {
    option.update((T) value, md);
  }

  /**
   * Only explicitly set options are fed to the digest. Defaults that were never set contribute
   * nothing.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest md) {
    for (int i = 0; i < values.size(); i++) {
      updateOption(values.keyAt(i), values.valueAt(i), md);
    }
  }

  /**
   * containsKey is checked first so that an explicitly set null is returned as null instead of the
   * default.
   */
  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // Falls back to the option's default value when no value is set.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  /**
   * Adds all the options from {@code other}, overwriting any conflicting option keys.
   */
  public void merge(Options other) {
    values.putAll(other.values);
  }

  public <T> Options set(Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}

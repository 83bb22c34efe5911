package app.profile.facesheet2;

import java.io.InputStream;

import li.d_2;

/** Supplies an input stream for a key. */
public interface StreamSource {
  /**
   * The continuation receives the stream for the given key.
   */
  Object openStream(String key, d_2<? super InputStream> continuation);
}

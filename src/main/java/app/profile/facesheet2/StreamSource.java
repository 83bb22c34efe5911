package app.profile.facesheet2;

import java.io.InputStream;

import kotlin.coroutines.Continuation;

/** Supplies an input stream for a key. */
public interface StreamSource {
  /**
   * The continuation receives the stream for the given key.
   */
  Object openStream(String key, Continuation<? super InputStream> continuation);
}

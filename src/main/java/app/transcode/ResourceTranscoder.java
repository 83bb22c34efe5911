package app.transcode;

import s2.v_2;

/**
 * Turns a resource of type Z into one of type R. options may steer the conversion.
 */
public interface ResourceTranscoder<Z, R> {
    v_2<R> transcode(v_2<Z> toTranscode, q2.e_2 options);
}

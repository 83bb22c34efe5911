/*
 * Resource holder that is handed an EGL core provider and can be released.
 */
package egl;

import video.ResourceHolder;

public interface EglCoreBinding extends ResourceHolder {

    void bindProvider(EglCoreProvider provider);

    void release();
}

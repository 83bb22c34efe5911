/*
 * Exposes the EGL display, context, config and surface objects, lets a given surface be made
 * current, and offers a release call.
 */
package egl;

import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public interface EglSurfaceHolder {

    EGLSurface getEglSurface();

    EGLContext getEglContext();

    EGLDisplay getEglDisplay();

    void makeCurrent(EGLSurface surface);

    EGLConfig getEglConfig();

    void release();
}

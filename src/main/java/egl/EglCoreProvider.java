/*
 * Supplies an EglSurfaceHolder that gives access to the EGL objects.
 */
package egl;

public interface EglCoreProvider {

    EglSurfaceHolder getEglCore();
}

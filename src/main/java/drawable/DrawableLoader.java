/*
 * Resolves a drawable resource id, first through AppCompatResources and then, if that path fails,
 * through ContextCompat or ResourcesCompat. Both public entry points funnel into
 * getDrawableInternal. The first uses one context for both theme and resources; the second splits
 * the two contexts and passes no theme. A shared volatile flag turns off the AppCompat path for
 * all later calls once a NoClassDefFoundError shows it cannot run.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads {@link Drawable}s by resource id, falling back to {@link ContextCompat}
 * or the plain resources when the first lookup fails.
 */
public final class DrawableLoader {

    /**
     * Starts true and is only ever set false, after a NoClassDefFoundError; from then on every
     * call goes straight to ResourcesCompat. It is volatile so the change is seen across threads.
     */
    private static volatile boolean useNativeDrawables = true;

    public static Drawable getDrawable(Context context, int drawableResId,
                                                Resources.Theme theme) {
        return getDrawableInternal(context, context, drawableResId, theme);
    }

    public static Drawable getDrawableWithContext(Context themeContext, Context resourceProviderContext,
                                                           int drawableResId) {
        // Passes no theme, so the AppCompat path gets the bare resource context, and the fallback
        // uses that context's own theme.
        return getDrawableInternal(themeContext, resourceProviderContext, drawableResId, null);
    }

    private static Drawable getDrawableInternal(Context themeContext, Context resourceProviderContext,
                                                         int drawableResId, Resources.Theme theme) {
        try {
            if (useNativeDrawables) {
                // A null result from the AppCompat path is returned as is; only the three caught
                // exceptions reach the fallback.
                return getVectorDrawable(resourceProviderContext, drawableResId, theme);
            }
        } catch (NoClassDefFoundError e) {
            useNativeDrawables = false;
        } catch (IllegalStateException e) {
            // Recovers only when the two contexts belong to different packages, by loading through
            // ContextCompat; within one package the exception propagates.
            if (!themeContext.getPackageName().equals(resourceProviderContext.getPackageName())) {
                return ContextCompat.getDrawable(resourceProviderContext, drawableResId);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // Fall through to resource lookup.
        }

        // Reached when the flag was already false, or after NoClassDefFoundError or
        // NotFoundException. A null theme falls back to the resource context's theme.
        Resources.Theme drawableTheme = (theme != null) ? theme : resourceProviderContext.getTheme();
        return getDrawableFromResources(resourceProviderContext, drawableResId, drawableTheme);
    }

    private static Drawable getDrawableFromResources(Context context, int drawableResId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), drawableResId, theme);
    }

    private static Drawable getVectorDrawable(Context context, int drawableResId, Resources.Theme theme) {
        // The ContextThemeWrapper applies an explicit theme; without one, the context's own theme
        // is used.
        return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, drawableResId);
    }
}

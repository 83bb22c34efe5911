/*
 * Lets Glide load an android Uri with an http or https scheme by turning it into a GlideUrl and
 * reusing whichever ModelLoader the registry holds for GlideUrl. Glide consults handles before
 * buildLoadData, so only those two schemes reach the conversion. The Factory fixes the output type
 * to InputStream and takes the delegate from the registry.
 */
package loader.uri;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
* Wraps http and https uris in a GlideUrl and hands them to the GlideUrl loader.
*/

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Matching is exact and case-sensitive; a Uri without a scheme gives null, which this set
     * never contains.
     */
    private static final Set<String> SCHEMES =
        Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));

    private final ModelLoader<GlideUrl, Data> delegate;

    public UriLoader(final ModelLoader<GlideUrl, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<Data> buildLoadData(
        final Uri model, final int width, final int height, final Options options) {

        // The Uri's whole string form becomes the URL; size and options pass through untouched.
        GlideUrl url = new GlideUrl(model.toString());
        return delegate.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}

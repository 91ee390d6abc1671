/*
 * Provides a shared factory whose plain call delegates to DefaultExtractors. The URI variant hands
 * itself, the URI and the response headers to ExtractorsFactoryUtils.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return DefaultExtractors.createExtractors();
    }

    @Override
    public Extractor[] createExtractorsForUri(Uri uri, Map responseHeaders) {
        return ExtractorsFactoryUtils.createExtractorsForUri(this, uri, responseHeaders);
    }

}

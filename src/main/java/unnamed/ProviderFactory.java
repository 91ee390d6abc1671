/*
 * Single-method factory that builds an EngineHost from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ProviderFactory {
    EngineHost create(Context context);
}

/*
 * Concrete AssetPackServiceBase with no behavior of its own; it only forwards the settings and
 * result source.
 */
package oblanex;

import playtasks.ResultSource;

public final class AssetPackServiceClient extends AssetPackServiceBase {
    public AssetPackServiceClient(AssetPackServiceSettings assetPackServiceSettings, ResultSource resultSource) {
        super(assetPackServiceSettings, resultSource);
    }
}

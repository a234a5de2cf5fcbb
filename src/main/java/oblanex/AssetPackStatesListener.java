/*
 * Service callback that turns received bundles into an AssetPackStates result.
 */
package oblanex;

import android.os.Bundle;

import playtasks.ResultSource;

public final class AssetPackStatesListener extends AssetPackServiceBase {
    public final ExtractionRateTracker rates;
    public final AssetPackStateStore stateStore;
    public final AssetPackLocator handler;

    @Override
    public final void onBundlesReceived(Bundle bundle, Bundle bundle2) {
        // The base handling runs first. Then the first bundle, with the rate tracker, state store
        // and locator, is converted and set as the result on the inherited callback; the second
        // bundle reaches only the base method.
        super.onBundlesReceived(bundle, bundle2);
        this.callback.setResult(AssetPackStates.fromBundle(bundle, this.rates, this.stateStore, this.handler));
    }

    public AssetPackStatesListener(AssetPackServiceSettings assetPackServiceSettings, ResultSource resultSource, ExtractionRateTracker extractionRateTracker, AssetPackStateStore assetPackStateStore, AssetPackLocator assetPackLocator) {
        super(assetPackServiceSettings, resultSource);
        this.rates = extractionRateTracker;
        this.stateStore = assetPackStateStore;
        this.handler = assetPackLocator;
    }
}

/*
 * Service callback that turns a result bundle into AssetPackStates for a given list of pack names.
 */
package oblanex;

import android.os.Bundle;

import java.util.List;

import playtasks.ResultSource;

public final class ExtractionCallback extends AssetPackServiceBase {
    public final List packNames;
    public final ExtractionRateTracker rates;
    public final AssetPackStateStore stateStore;

    @Override
    public final void onResultReceived(int resultCode, Bundle resultData) {
        // The base handling runs first. Then resultData, with the rate tracker, state store and
        // pack name list, is converted and set on the inherited callback; resultCode reaches only
        // the base method.
        super.onResultReceived(resultCode, resultData);
        this.callback.setResult(AssetPackStates.fromBundleWithPacks(resultData, this.rates, this.stateStore, this.packNames));
    }

    public ExtractionCallback(AssetPackServiceSettings assetPackServiceSettings, ResultSource resultSource, ExtractionRateTracker extractionRateTracker, AssetPackStateStore assetPackStateStore, List packNames) {
        super(assetPackServiceSettings, resultSource);
        this.rates = extractionRateTracker;
        this.stateStore = assetPackStateStore;
        this.packNames = packNames;
    }
}

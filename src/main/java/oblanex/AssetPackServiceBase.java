/*
 * Base for reply handlers of asset pack service calls. It only logs, using the calling app's
 * package name, and holds the result source that a subclass completes.
 */
package oblanex;

import android.os.Bundle;
import android.util.Log;

import playtasks.ResultSource;

/**
 * Receives the asset pack service's replies for one call. Every reply is logged here; completing
 * the callback is left to the subclasses.
 */
public abstract class AssetPackServiceBase {
    public final AssetPackServiceSettings settings;
    public final ResultSource callback;

    public AssetPackServiceBase(AssetPackServiceSettings assetPackServiceSettings, ResultSource resultSource) {
        this.settings = assetPackServiceSettings;
        this.callback = resultSource;
    }

    /**
     * Only the second bundle is logged; the first is ignored here.
     */
    public void onBundlesReceived(Bundle bundle, Bundle bundle2) {
        Log.i(AssetPackServiceSettings.TAG, "onBundlesReceived(" + this.settings.packageName + ", " + bundle2 + ")");
    }

    /**
     * Logs the result code alone, not resultData.
     */
    public void onResultReceived(int resultCode, Bundle resultData) {
        Log.i(AssetPackServiceSettings.TAG, "onResultReceived(" + this.settings.packageName + ", " + resultCode + ")");
    }
}

/*
 * Builds asset pack states from a service reply bundle. fromBundle keeps every pack the bundle
 * names, while fromBundleWithPacks keeps only those that also appear in a given list. Both create
 * one AssetPackState per kept pack and add up their total bytes.
 */
package oblanex;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The states of asset packs and their total bytes, built from a service reply. The reply names its
 * packs under PACK_NAMES and holds each pack's fields under key(field, pack).
 */
public abstract class AssetPackStates {
    public static final String PACK_NAMES = "pack_names";
    public static final String STATUS = "status";
    public static final String ERROR_CODE = "error_code";
    public static final String BYTES_DOWNLOADED = "bytes_downloaded";
    public static final String TOTAL_BYTES = "total_bytes_to_download";

    public abstract Map<String, AssetPackState> getPackStates();

    public abstract long getTotalBytes();

    /**
     * Example: key(STATUS, "video") gives "status:video".
     */
    public static String key(String field, String packName) {
        return field + ":" + packName;
    }

    public static AssetPackStates fromBundle(Bundle bundle, ExtractionRateTracker rates, AssetPackStateStore stateStore, AssetPackLocator locator) {
        return fromBundleWithPacks(bundle, rates, stateStore, bundle.getStringArrayList(PACK_NAMES));
    }

    /**
     * Packs that the bundle names but the list does not are left out, and so are their bytes.
     */
    public static AssetPackStates fromBundleWithPacks(Bundle bundle, ExtractionRateTracker rates, AssetPackStateStore stateStore, List packNames) {
        Map<String, AssetPackState> states = new HashMap<>();
        long totalBytes = 0;
        // Iterates over the bundle's own name list, so a name that appears only in packNames is
        // not added. The bundle must contain PACK_NAMES.
        for (String name : bundle.getStringArrayList(PACK_NAMES)) {
            if (packNames.contains(name)) {
                // Per-pack keys that are missing read as 0 through Bundle's defaults. Example: if
                // the bundle names packs a and b, and the list holds only a with 300 total bytes,
                // the result is one state with a total of 300.
                long packBytes = bundle.getLong(key(TOTAL_BYTES, name));
                states.put(name, new AssetPackState(name, bundle.getInt(key(STATUS, name)), bundle.getInt(key(ERROR_CODE, name)), bundle.getLong(key(BYTES_DOWNLOADED, name)), packBytes, rates.getRate(name)));
                totalBytes += packBytes;
            }
        }
        return new AssetPackStatesValue(totalBytes, states);
    }
}

/*
 * Bundles the inputs from which asset pack states are built; it only stores them and computes
 * nothing.
 */
package oblanex;

import inject.InstanceProvider;

/**
 * What the asset pack states are worked out from; timestamp and size are read only when needed.
 */
public final class AssetPackStatesImpl {
    public final AssetPackInfo info;
    /**
     * These are raw providers, so callers must cast what get() returns.
     */
    public final InstanceProvider timestampProvider;
    public final ExtractionCheckpoint checkpoint;
    public final InstanceProvider sizeProvider;
    public final ExtractionRateTracker rates;

    public AssetPackStatesImpl(AssetPackInfo info, InstanceProvider timestampProvider, ExtractionCheckpoint checkpoint, InstanceProvider sizeProvider, ExtractionRateTracker rates) {
        this.info = info;
        this.timestampProvider = timestampProvider;
        this.checkpoint = checkpoint;
        this.sizeProvider = sizeProvider;
        this.rates = rates;
    }
}

/*
 * Factory for AssetPackStatesImpl: each get builds a new instance. It calls the info, checkpoint
 * and rate-tracker providers at once, and hands the timestamp and size providers through
 * LazyProviders.lazy instead of calling them.
 */
package oblanex;

import inject.InstanceProvider;
import inject.LazyProviders;

public final class AssetPackStatesProvider implements InstanceProvider {
    public final InstanceProvider checkpointProvider;
    public final InstanceProvider chunkProvider;
    public final InstanceProvider infoProvider;
    public final InstanceProvider sizeProvider;
    public final InstanceProvider timestampProvider;

    @Override
    public final Object get() {
        return new AssetPackStatesImpl((AssetPackInfo) this.infoProvider.get(), LazyProviders.lazy(this.timestampProvider), (ExtractionCheckpoint) this.checkpointProvider.get(), LazyProviders.lazy(this.sizeProvider), (ExtractionRateTracker) this.chunkProvider.get());
    }

    /**
     * Parameter order is info, timestamp, checkpoint, size, chunk, which matches the argument
     * order of AssetPackStatesImpl in get, not the field order.
     */
    public AssetPackStatesProvider(InstanceProvider infoProvider, InstanceProvider timestampProvider, InstanceProvider checkpointProvider, InstanceProvider sizeProvider, InstanceProvider chunkProvider) {
        this.infoProvider = infoProvider;
        this.timestampProvider = timestampProvider;
        this.checkpointProvider = checkpointProvider;
        this.sizeProvider = sizeProvider;
        this.chunkProvider = chunkProvider;
    }
}

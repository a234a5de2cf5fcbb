/*
 * Plain JUnit tests of three helpers. AssetPackStatesProvider builds a new AssetPackStatesImpl on
 * each get, sharing the given rate tracker, and reads its timestamp and size providers only when
 * asked. ExtractionRateTracker reports (completed + 1) / total per pack, which is 0 before any
 * update and after a reset. ExecutorHolder hands out one shared executor, which has already run a
 * command when execute returns.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import inject.InstanceProvider;

public class ProvidersTest {
    @Test
    public void eachGetBuildsStatesWithLazyTimestampAndSize() {
        AtomicInteger reads = new AtomicInteger();
        // One counter serves as both the timestamp and the size provider, so the order of reads
        // shows up in the values.
        InstanceProvider counted = () -> reads.incrementAndGet();
        ExtractionRateTracker rates = new ExtractionRateTracker();
        AssetPackStatesProvider provider = new AssetPackStatesProvider(AssetPackInfo::new, counted, ExtractionCheckpoint::new, counted, () -> rates);
        AssetPackStatesImpl first = (AssetPackStatesImpl) provider.get();
        assertNotSame(first, provider.get());
        assertSame(rates, first.rates);
        // Building two states read nothing, so both providers are lazy.
        assertEquals(0, reads.get());
        assertEquals(1, first.timestampProvider.get());
        // The second timestamp read still gives 1, so the first value is kept.
        assertEquals(1, first.timestampProvider.get());
        // Size takes the next count, 2, from the shared counter.
        assertEquals(2, first.sizeProvider.get());
    }

    @Test
    public void rateIsCompletedPlusOneOverTotal() {
        ExtractionRateTracker rates = new ExtractionRateTracker();
        assertEquals(0.0, rates.getRate("maps"), 0);
        // (4 + 1) / 10 = 0.5.
        assertEquals(0.5, rates.updateRate("maps", new ExtractionStats(4, 10)), 0);
        assertEquals(0.5, rates.getRate("maps"), 0);
        rates.resetRate("maps");
        assertEquals(0.0, rates.getRate("maps"), 0);
    }

    @Test
    public void sharedExecutorRunsCommands() {
        List<String> ran = new ArrayList<>();
        ExecutorHolder.getInstance().execute(() -> ran.add("done"));
        assertSame(ExecutorHolder.INSTANCE, ExecutorHolder.getInstance());
        // The list already holds the entry, so the command ran before execute returned.
        assertEquals(List.of("done"), ran);
    }
}

/*
 * Keeps a per-pack extraction fraction in a map. Every method is synchronized on the instance, so
 * reads and updates from different threads do not interleave.
 */
package oblanex;

import java.util.HashMap;
import java.util.Map;

public final class ExtractionRateTracker {
    public final Map rates = new HashMap();

    public final synchronized double getRate(String packName) {
        Double rate = (Double) this.rates.get(packName);
        // Unknown packs read as 0.0, the same value resetRate stores.
        if (rate == null) {
            return 0.0d;
        }
        return rate.doubleValue();
    }

    public final synchronized double updateRate(String packName, ExtractionProgress progress) {
        // Counts the chunk in progress as done: 3 completed of 10 stores (3+1)/10 = 0.4.
        double numerator = ((ExtractionStats) progress).completedChunks + 1.0d;
        double denominator = ((ExtractionStats) progress).totalChunks;
        double rate = numerator / denominator;
        this.rates.put(packName, Double.valueOf(rate));
        return rate;
    }

    public final synchronized void resetRate(String packName) {
        this.rates.put(packName, Double.valueOf(0.0d));
    }
}

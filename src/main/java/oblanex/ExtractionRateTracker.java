package oblanex;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-pack extraction rates. All access is synchronized on this instance.
 */
public final class ExtractionRateTracker {
    public final Map rates = new HashMap();

    public final synchronized double getRate(String str) {
        // A pack that was never updated reads as 0.0.
        Double d = (Double) this.rates.get(str);
        if (d == null) {
            return 0.0d;
        }
        return d.doubleValue();
    }

    public final synchronized double updateRate(String packName, ExtractionProgress progress) {
        double d;
        // The rate is (completed + 1) / total. For example, 4 of 10 chunks done gives 0.5. A total
        // of 0 yields Infinity, not an exception.
        double numerator = ((ExtractionStats) progress).completedChunks + 1.0d;
        double denominator = ((ExtractionStats) progress).totalChunks;
        d = numerator / denominator;
        this.rates.put(packName, Double.valueOf(d));
        return d;
    }

    public final synchronized void resetRate(String str) {
        this.rates.put(str, Double.valueOf(0.0d));
    }
}

/*
 * Robolectric tests of how location replies become AssetPackStates. An AssetPackStatesListener
 * given a reply naming maps and music completes the shared ResultSource with every pack's state
 * and the sum of their sizes. ExtractionCallback keeps only the packs it was constructed with.
 * AssetPackServiceClient only logs a reply and never completes the task. AssetPackLocation.empty()
 * returns one shared instance with status 1 and no pack name.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import playtasks.ResultSource;

@RunWith(RobolectricTestRunner.class)
public class AssetPackStatesTest {
    private final AssetPackServiceSettings settings = new AssetPackServiceSettings("com.example.game");
    private final ResultSource source = new ResultSource();
    private final ExtractionRateTracker rates = new ExtractionRateTracker();

    /** A location reply naming two packs. */
    private static Bundle reply() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(AssetPackStates.PACK_NAMES, new ArrayList<>(Arrays.asList("maps", "music")));
        bundle.putInt(AssetPackStates.key(AssetPackStates.STATUS, "maps"), 2);
        bundle.putLong(AssetPackStates.key(AssetPackStates.BYTES_DOWNLOADED, "maps"), 40);
        bundle.putLong(AssetPackStates.key(AssetPackStates.TOTAL_BYTES, "maps"), 100);
        bundle.putInt(AssetPackStates.key(AssetPackStates.ERROR_CODE, "music"), -6);
        bundle.putLong(AssetPackStates.key(AssetPackStates.TOTAL_BYTES, "music"), 50);
        return bundle;
    }

    /**
     * progress 0.5 comes from the rate recorded below: (1 + 1) / 4 = 0.5 under
     * ExtractionRateTracker's completed-plus-one-over-total rule.
     */
    private static final AssetPackState MAPS = new AssetPackState("maps", 2, 0, 40, 100, 0.5);

    @Test
    public void listenerAnswersWithStatesOfEveryPack() {
        rates.updateRate("maps", new ExtractionStats(1, 4));
        new AssetPackStatesListener(settings, source, rates, new AssetPackStateStore(), new AssetPackLocator()).onBundlesReceived(reply(), new Bundle());
        AssetPackStates states = (AssetPackStates) source.getTask().getResult();
        // 100 bytes for maps plus 50 for music.
        assertEquals(150, states.getTotalBytes());
        assertEquals(MAPS, states.getPackStates().get("maps"));
        // music has no recorded rate, so its progress is 0.0, and its missing fields are 0.
        assertEquals(new AssetPackState("music", 0, -6, 0, 50, 0.0), states.getPackStates().get("music"));
    }

    @Test
    public void extractionCallbackLeavesOutPacksNotNamed() {
        rates.updateRate("maps", new ExtractionStats(1, 4));
        // Result code 0 with only maps named, so music is left out and the total is 100, not 150.
        new ExtractionCallback(settings, source, rates, new AssetPackStateStore(), Collections.singletonList("maps")).onResultReceived(0, reply());
        Map<String, AssetPackState> packs = Collections.singletonMap("maps", MAPS);
        // Any AssetPackStates with the same pack map and total must be equal to the result,
        // whatever its class.
        AssetPackStates other = new AssetPackStates() {
            public Map<String, AssetPackState> getPackStates() { return packs; }
            public long getTotalBytes() { return 100; }
        };
        assertEquals(source.getTask().getResult(), other);
    }

    @Test
    public void clientReplyIsOnlyLogged() {
        // Result code 3 only produces a log line under TAG that mentions the package name.
        new AssetPackServiceClient(settings, source).onResultReceived(3, reply());
        assertFalse(source.getTask().isComplete());
        assertTrue(ShadowLog.getLogsForTag(AssetPackServiceSettings.TAG).get(0).msg.contains("com.example.game"));
    }

    @Test
    public void emptyLocationIsSharedAndHasStatusOne() {
        // empty() returns the shared EMPTY instead of building a new location.
        assertSame(AssetPackLocation.EMPTY, AssetPackLocation.empty());
        assertEquals(1, AssetPackLocation.empty().getStatus());
        assertEquals(null, AssetPackLocation.empty().getPackName());
    }
}

/*
 * Runs each part of the library once and prints what comes back. A reply naming one pack, maps,
 * with 100 total bytes is handed to an AssetPackStatesListener, which completes the source's task
 * with the pack states. A stored zip is written through ChunkedFileOutputStream, which extracts
 * docs/hello.txt into a temp folder and passes the rest to sink.bin. A host service with base
 * installed is bound through Robolectric, and the client asks whether base and cam are available.
 * A Size and an enum make a round trip through ProxyApiCodec.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import camerax.codec.LensFacing;
import camerax.codec.ProxyApiCodec;
import camerax.codec.ProxyRegistrar;
import moduleinstall.ModuleInstallClient;
import moduleinstall.ModuleInstallGmsClient;
import moduleinstall.ModuleInstallHostService;
import oblanex.AssetPackLocator;
import oblanex.AssetPackServiceSettings;
import oblanex.AssetPackStateStore;
import oblanex.AssetPackStates;
import oblanex.AssetPackStatesListener;
import oblanex.ChunkSink;
import oblanex.ChunkedFileOutputStream;
import oblanex.ChunkedFileOutputStreamTest;
import oblanex.ExtractionRateTracker;
import playtasks.ResultSource;

/** Shows each part once; run by the README's example command, not by mvn test. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() throws Exception {
        Bundle reply = new Bundle();
        reply.putStringArrayList(AssetPackStates.PACK_NAMES, new ArrayList<>(List.of("maps")));
        reply.putLong(AssetPackStates.key(AssetPackStates.TOTAL_BYTES, "maps"), 100);
        ResultSource source = new ResultSource();
        // The second Bundle is empty. Only the first carries pack names and sizes.
        new AssetPackStatesListener(new AssetPackServiceSettings("com.example.game"), source, new ExtractionRateTracker(), new AssetPackStateStore(), new AssetPackLocator()).onBundlesReceived(reply, new Bundle());
        System.out.println("pack states: " + source.getTask().getResult());

        byte[] zip = ChunkedFileOutputStreamTest.zip("docs/hello.txt", "hello");
        File folder = Files.createTempDirectory("packs").toFile();
        File sink = new File(folder, "sink.bin");
        // Writes the whole archive in one call. ChunkedFileOutputStreamTest also covers archives
        // fed one byte at a time.
        new ChunkedFileOutputStream(folder, new ChunkSink(sink)).write(zip);
        System.out.println("zip of " + zip.length + " bytes split: docs/hello.txt holds '" + Files.readString(new File(folder, "docs/hello.txt").toPath()) + "', sink " + sink.length() + " bytes");

        Application app = RuntimeEnvironment.getApplication();
        // Makes Robolectric's bindService hand this host binder to any bind for the SERVICE
        // component.
        shadowOf(app).setComponentNameAndServiceForBindService(ModuleInstallGmsClient.SERVICE, new ModuleInstallHostService(Collections.singleton("base")));
        ModuleInstallClient client = new ModuleInstallClient(app);
        // Runs the queued connection callback. Calls made before this stay incomplete, as
        // ModuleInstallClientTest shows.
        shadowOf(Looper.getMainLooper()).idle();
        // Prints false: the host holds only base, so containsAll over base and cam fails.
        System.out.println("modules base, cam available: " + client.checkAvailability(new ApiFeatureRequest(List.of("base", "cam"))).getResult().modulesAvailable);

        ProxyApiCodec codec = new ProxyApiCodec(new ProxyRegistrar());
        Size size = new Size(640, 480);
        // The decoded Size is the same object, so == prints true, because the codec sends an
        // identifier instead of the field values.
        System.out.println("codec: " + codec.decodeMessage(codec.encodeMessage(List.of(size, LensFacing.BACK))) + ", same Size instance back: " + (codec.decodeMessage(codec.encodeMessage(size)) == size));
    }
}

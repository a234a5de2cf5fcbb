/*
 * Robolectric tests of ModuleInstallClient against a host service bound in-process, starting with
 * only base installed. Before each test the host is registered for ModuleInstallGmsClient.SERVICE
 * and the main looper is idled so that the client is connected. After that, the host answers on
 * the calling thread, so each task is complete when read. The tests cover availability, install
 * results and their side effect of installing, install intents that name missing modules, status
 * 10 failing every call that names no module, and when install listeners stay registered.
 */
package moduleinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import installstatus.InstallListener;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.AsyncResult;

@RunWith(RobolectricTestRunner.class)
public class ModuleInstallClientTest {
    /**
     * An anonymous InstallListener with no overrides, used only to check registration.
     */
    private final InstallListener listener = new InstallListener() {};
    private ModuleInstallHostService host;
    private ModuleInstallClient client;

    @Before
    public void connect() {
        Application app = RuntimeEnvironment.getApplication();
        host = new ModuleInstallHostService(Collections.singleton("base"));
        shadowOf(app).setComponentNameAndServiceForBindService(ModuleInstallGmsClient.SERVICE, host);
        client = new ModuleInstallClient(app);
        // Without this idle the connection callback never runs, and every task below would stay
        // incomplete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ApiFeatureRequest request(String... modules) {
        return new ApiFeatureRequest(Arrays.asList(modules));
    }

    /**
     * Fails the test unless the task has already finished with no exception, then returns its
     * result.
     */
    private static <T> T value(AsyncResult<T> task) {
        assertTrue(task.isComplete());
        assertNull(task.getException());
        return task.getResult();
    }

    @Test
    public void availabilityFollowsInstalledModules() {
        // A second client, made without idling, queues its call until the looper runs.
        AsyncResult<?> early = new ModuleInstallClient(RuntimeEnvironment.getApplication()).checkAvailability(request("base"));
        assertFalse(early.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(value(early));
        assertTrue(value(client.checkAvailability(request("base"))).modulesAvailable);
        // Fails because cam is not yet installed on the host.
        assertFalse(value(client.checkAvailability(request("base", "cam"))).modulesAvailable);
    }

    @Test
    public void installsTellWhetherModulesWereThere() {
        // requestInstall resolves to null but still installs cam on the host.
        assertNull(value(client.requestInstall(request("cam"))));
        // True only because the previous line installed cam.
        assertTrue(value(client.requestInstallState(request("cam"))).areModulesAlreadyInstalled());
        // False: ar was missing, though this call installs it too.
        assertFalse(value(client.requestInstallState(request("ar"))).areModulesAlreadyInstalled());
        assertEquals(Boolean.TRUE, value(client.submitInstallRequest(new ModuleInstallRequest(Arrays.asList("gl")))));
        // cam, ar and gl were each installed by the calls above.
        assertTrue(host.installed.containsAll(Arrays.asList("cam", "ar", "gl")));
        assertNull(value(client.submitFeatureRequest(request("cam"))));
    }

    @Test
    public void intentNamesMissingModules() {
        // base is already installed, so nothing is missing and the host sends no intent.
        assertNull(value(client.requestInstallIntent(request("base"))).intent);
        // Only cam is missing, so the intent's modules extra lists just cam.
        assertEquals(Arrays.asList("cam"),
                value(client.requestInstallIntent(request("base", "cam"))).intent.getStringArrayListExtra("modules"));
    }

    @Test
    public void failedStatusFailsEachCall() {
        // Every request names no module, which the host answers with status 10. Each task
        // therefore fails with an ApiException carrying that code.
        for (AsyncResult<?> task : Arrays.asList(client.checkAvailability(request()), client.requestInstall(request()),
                client.requestInstallState(request()), client.requestInstallIntent(request()),
                client.submitFeatureRequest(request()), client.submitInstallRequest(new ModuleInstallRequest(Arrays.asList())),
                client.installModules(request(), listener))) {
            assertEquals(10, ((ApiException) task.getException()).status.statusCode);
        }
        // A failed installModules leaves no listener registered.
        assertTrue(client.listeners.isEmpty());
    }

    @Test
    public void listenerKeptOnlyWhileFreshInstallRuns() {
        // cam is new here, so the install is fresh and the listener stays registered.
        assertFalse(value(client.installModules(request("cam"), listener)).areModulesAlreadyInstalled());
        assertEquals(listener, client.listeners.values().iterator().next());
        assertTrue(value(client.installModules(request("cam"), listener)).areModulesAlreadyInstalled());
        // The second call finds cam installed, and afterwards no listener remains, the first one
        // included.
        assertTrue(client.listeners.isEmpty());
    }
}

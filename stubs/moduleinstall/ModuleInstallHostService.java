// Plain stand-in for the host app's module install service, which lives in another app.
package moduleinstall;

import android.content.Intent;
import android.os.Binder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import installstatus.InstallListener;

/**
 * Answers from the modules installed on the device; a request naming no module fails.
 */
public final class ModuleInstallHostService extends Binder implements ModuleInstallService {
    public final Set<String> installed;

    public ModuleInstallHostService(Set<String> installed) {
        this.installed = new HashSet<>(installed);
    }

    private static Status status(ApiFeatureRequest request) {
        return new Status(request.modules.isEmpty() ? 10 : 0);
    }

    // Installs the modules; true when all were installed before.
    private boolean install(List<String> modules) {
        boolean all = installed.containsAll(modules);
        installed.addAll(modules);
        return all;
    }

    @Override
    public void requestAvailability(ModuleInstallCallback callback, ApiFeatureRequest request) {
        callback.onAvailabilityResult(status(request), new ModuleAvailabilityResponse(installed.containsAll(request.modules)));
    }

    @Override
    public void requestInstall(ModuleInstallCallback callback, ApiFeatureRequest request, InstallListener listener) {
        callback.onInstallResult(status(request), new ModuleInstallResponse(install(request.modules)));
    }

    @Override
    public void requestInstallIntent(ModuleInstallCallback callback, ApiFeatureRequest request) {
        ArrayList<String> missing = new ArrayList<>(request.modules);
        missing.removeAll(installed);
        Intent intent = missing.isEmpty() ? null : new Intent().putStringArrayListExtra("modules", missing);
        callback.onInstallIntentResult(status(request), new ModuleInstallIntentResponse(intent));
    }

    @Override
    public void submitFeatureRequest(IStatusCallback callback, ApiFeatureRequest request) {
        callback.onResult(status(request));
    }

    @Override
    public void submitInstallRequest(IStatusCallback callback, ModuleInstallRequest request) {
        install(request.modules);
        callback.onResult(status(request));
    }
}

/*
 * Handles an install result for a request that also has an InstallListener. It stores any response
 * in a shared AtomicReference and completes the task with a null value, so the response leaves
 * this class through the reference, not the task. It unregisters the listener from the client when
 * the status failed or the modules were already installed.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import annotations.MayBeNull;
import gmsapi.StatusCompletion;
import installstatus.InstallListener;
import tasks.CompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class InstallResponseWithFallbackCallback extends ModuleInstallCallback {
    public final ModuleInstallClient client;
    public final CompletionSource callback;
    public final InstallListener listener;
    public final AtomicReference responseRef;

    @Override
    public final void onInstallResult(Status status, @MayBeNull ModuleInstallResponse moduleInstallResponse) {
        // Storing before completing means code that runs once the task completes already finds the
        // response. A null response leaves any earlier stored value in place.
        if (moduleInstallResponse != null) {
            this.responseRef.set(moduleInstallResponse);
        }
        StatusCompletion.complete(status, null, this.callback);
        // Returns early only when the status succeeded and the modules were not already installed.
        if (status.isSuccess() && (moduleInstallResponse == null || !moduleInstallResponse.areModulesAlreadyInstalled())) {
            return;
        }
        // Otherwise the listener is unregistered from the client
        this.client.doUnregisterEventListener(ListenerHolders.createListenerKey(this.listener, InstallListener.class.getSimpleName()), 27306);
    }

    public InstallResponseWithFallbackCallback(ModuleInstallClient moduleInstallClient, AtomicReference atomicReference, CompletionSource completionSource, InstallListener installListener) {
        this.client = moduleInstallClient;
        this.responseRef = atomicReference;
        this.callback = completionSource;
        this.listener = installListener;
    }
}

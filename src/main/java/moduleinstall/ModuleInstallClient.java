/*
 * Queues module install calls until the service binding is up, then runs them against the bound
 * client. Each public call wraps its work in a RemoteInvocation and hands it to run, which invokes
 * it now, fails it, or stores it in pending, depending on the connection state. The bound client
 * later calls onConnected or onConnectionFailed, which flush pending in insertion order. All of
 * this state is touched only inside synchronized methods.
 */
package moduleinstall;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import gmsapi.ConnectionListener;
import gmsapi.FailureListener;
import gmsapi.RemoteInvocation;
import gmsclient.ClientConfig;
import installstatus.InstallListener;
import tasks.AsyncResult;
import tasks.CompletionSource;

/**
 * Start of every module install call: each call runs once the service is connected.
 */
public final class ModuleInstallClient implements ConnectionListener, FailureListener {
    public final ModuleInstallGmsClient gmsClient;
    /** Install listeners registered while their install runs. */
    public final Map<Object, InstallListener> listeners = new ConcurrentHashMap<>();
    // Calls made before the connection, in order.
    private final Map<RemoteInvocation, CompletionSource<?>> pending = new LinkedHashMap<>();
    /**
     * Neither flag is ever reset, so the first connection outcome decides every later call.
     */
    private boolean connected;
    private boolean failed;

    public ModuleInstallClient(Context context) {
        // The client registers itself as both the connection and the failure listener. If
        // bindService returns false, connect reports failure before this constructor returns.
        gmsClient = (ModuleInstallGmsClient) new ModuleInstallClientFactory().buildClient(context, context.getMainLooper(), new ClientConfig(), null, this, this);
        gmsClient.connect();
    }

    public AsyncResult<ModuleAvailabilityResponse> checkAvailability(ApiFeatureRequest request) {
        return run(new AvailabilityCheckCaller(this, request));
    }

    public AsyncResult<Void> requestInstall(ApiFeatureRequest request) {
        return run(new InstallRequestCaller(this, request));
    }

    public AsyncResult<ModuleInstallResponse> requestInstallState(ApiFeatureRequest request) {
        return run(new InstallStateRequestCaller(this, request));
    }

    public AsyncResult<ModuleInstallIntentResponse> requestInstallIntent(ApiFeatureRequest request) {
        return run(new IntentRequestCaller(this, request));
    }

    public AsyncResult<Void> submitFeatureRequest(ApiFeatureRequest request) {
        return run(new ModuleAvailabilityRequestCaller(this, request));
    }

    public AsyncResult<Boolean> submitInstallRequest(ModuleInstallRequest request) {
        return run(new ModuleInstallFeatureCaller(this, request));
    }

    /** The listener stays registered until the install fails or finds the modules installed. */
    public AsyncResult<ModuleInstallResponse> installModules(ApiFeatureRequest request, InstallListener listener) {
        // The listener is registered before the call runs or is queued, so it is already in
        // listeners when any install reply arrives.
        listeners.put(ListenerHolders.createListenerKey(listener, InstallListener.class.getSimpleName()), listener);
        // This reference is handed to both the reply callback and the result mapper. The inner
        // task itself carries only Void.
        AtomicReference<ModuleInstallResponse> ref = new AtomicReference<>();
        // If the inner task fails, onSuccessTask passes that failure on unchanged and the mapper
        // never runs.
        return this.<Void>run((c, s) -> ((ModuleInstallGmsClient) c).getService().requestInstall(
                new InstallResponseWithFallbackCallback(this, ref, (CompletionSource) s, listener), request, listener))
                .onSuccessTask(new ModuleInstallResultMapper(ref));
    }

    /** Unregisters the listener under key. */
    public final void doUnregisterEventListener(Object key, int methodKey) {
        listeners.remove(key);
    }

    @Override
    public synchronized void onConnected() {
        // Because run is synchronized as well, no call can land in pending while this flush is
        // running. Calls made afterwards see connected and are invoked directly.
        connected = true;
        pending.forEach(this::invoke);
        pending.clear();
    }

    @Override
    public synchronized void onConnectionFailed() {
        failed = true;
        // Every queued call fails with RESULT_INTERNAL_ERROR, and none of them is invoked.
        pending.values().forEach(s -> s.setException(new ApiException(Status.RESULT_INTERNAL_ERROR)));
        pending.clear();
    }

    private synchronized <T> AsyncResult<T> run(RemoteInvocation call) {
        CompletionSource<T> source = new CompletionSource<>();
        // Example: two calls made before binding wait in pending and run in that order on connect.
        // A call made after a failed bind fails at once.
        if (connected) {
            invoke(call, source);
        } else if (failed) {
            source.setException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        } else {
            pending.put(call, source);
        }
        return source.getTask();
    }

    private void invoke(RemoteInvocation call, CompletionSource<?> source) {
        try {
            // Only RemoteException becomes a task failure. The bound gmsClient is passed in, and
            // callers cast it to reach its service.
            call.accept(gmsClient, source);
        } catch (RemoteException e) {
            source.setException(e);
        }
    }
}

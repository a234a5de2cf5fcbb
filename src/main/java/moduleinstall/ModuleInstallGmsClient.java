/*
 * Binds to the module install service and reports the outcome to the listeners it was given.
 * connect starts the bind. The system later calls onServiceConnected, which stores the service and
 * then notifies the connection listener.
 */
package moduleinstall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import gmsapi.ConnectionListener;
import gmsapi.FailureListener;
import gmsclient.ClientConfig;

/**
 * Binds to the host app's module install service and keeps its binder for the callers.
 */
public final class ModuleInstallGmsClient implements Api.Client, ServiceConnection {
    /** The host app's service this client binds to. */
    public static final ComponentName SERVICE = new ComponentName("com.google.android.gms", "moduleinstall.ModuleInstallService");

    public final Context context;
    public final ConnectionListener connectionListener;
    public final FailureListener failureListener;
    /**
     * Declared volatile so that callers on other threads see the value set in onServiceConnected.
     * It is null until then.
     */
    private volatile ModuleInstallService service;

    public ModuleInstallGmsClient(Context context, Looper looper, ClientConfig config, ConnectionListener connectionListener, FailureListener failureListener) {
        this.context = context;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    public void connect() {
        // BIND_AUTO_CREATE lets the system start the service if it is not running. A false return
        // means no connection will follow, so failure is reported at once.
        if (!context.bindService(new Intent().setComponent(SERVICE), this, Context.BIND_AUTO_CREATE)) {
            failureListener.onConnectionFailed();
        }
    }

    public ModuleInstallService getService() {
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The service is stored before onConnected runs, so queued calls that execute inside
        // onConnected can find it.
        service = (ModuleInstallService) binder;
        connectionListener.onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

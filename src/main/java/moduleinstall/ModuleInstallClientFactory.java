package moduleinstall;

import android.content.Context;
import android.os.Looper;

import gmsapi.ConnectionListener;
import gmsapi.FailureListener;
import gmsclient.ClientConfig;

/**
 * Builds a ModuleInstallGmsClient for each connection.
 */
public final class ModuleInstallClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 d(Context context, Looper looper, ClientConfig clientConfig, Object rawOptions, ConnectionListener connectionListener, FailureListener failureListener) {
        com.google.android.gms.common.api.a_2.d_2.d_3 options = (com.google.android.gms.common.api.a_2.d_2.d_3) rawOptions;
        // The client is built only from the context, looper, config and the two listeners.
        return new ModuleInstallGmsClient(context, looper, clientConfig, connectionListener, failureListener);
    }
}

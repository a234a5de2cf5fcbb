/*
 * Builds the connection object for the module install API. buildClient returns a new
 * ModuleInstallGmsClient with the context, looper, config and both listeners, and does not pass
 * the options object on.
 */
package moduleinstall;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import gmsapi.ConnectionListener;
import gmsapi.FailureListener;
import gmsclient.ClientConfig;

public final class ModuleInstallClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientConfig clientConfig, Object options, ConnectionListener connectionListener, FailureListener failureListener) {
        return new ModuleInstallGmsClient(context, looper, clientConfig, connectionListener, failureListener);
    }
}

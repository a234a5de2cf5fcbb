/*
 * Sends an install request whose answer is the full install response. accept builds an
 * InstallResponseCallback around the given completion source and calls requestInstall with it, the
 * stored feature request and null. It differs from InstallRequestCaller only in the callback,
 * which passes the response on instead of completing with null.
 */
package moduleinstall;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import gmsapi.RemoteInvocation;
import tasks.CompletionSource;

public final class InstallStateRequestCaller implements RemoteInvocation {
    public final ModuleInstallClient client;
    public final ApiFeatureRequest request;

    @Override
    public final void accept(Object gmsClient, Object completion) throws RemoteException {
        ModuleInstallGmsClient moduleInstallGmsClient = (ModuleInstallGmsClient) gmsClient;
        CompletionSource completionSource = (CompletionSource) completion;
        moduleInstallGmsClient.getService().requestInstall(new InstallResponseCallback(this.client, completionSource), this.request, null);
    }

    public InstallStateRequestCaller(ModuleInstallClient moduleInstallClient, ApiFeatureRequest apiFeatureRequest) {
        this.client = moduleInstallClient;
        this.request = apiFeatureRequest;
    }
}

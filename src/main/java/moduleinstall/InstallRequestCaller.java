/*
 * Sends one install request. accept casts its arguments to the module install client and
 * completion source, then calls requestInstall with a StatusOnlyCallback wrapping that source, the
 * stored feature request and null as the third argument, so only a status comes back.
 */
package moduleinstall;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import gmsapi.RemoteInvocation;
import tasks.CompletionSource;

public final class InstallRequestCaller implements RemoteInvocation {
    public final ModuleInstallClient client;
    public final ApiFeatureRequest request;

    @Override
    public final void accept(Object gmsClient, Object completion) throws RemoteException {
        ModuleInstallGmsClient moduleInstallGmsClient = (ModuleInstallGmsClient) gmsClient;
        CompletionSource completionSource = (CompletionSource) completion;
        moduleInstallGmsClient.getService().requestInstall(new StatusOnlyCallback(this.client, completionSource), this.request, null);
    }

    public InstallRequestCaller(ModuleInstallClient moduleInstallClient, ApiFeatureRequest apiFeatureRequest) {
        this.client = moduleInstallClient;
        this.request = apiFeatureRequest;
    }
}

/*
 * Requests an install intent. accept casts the connected client and completion source, builds an
 * IntentResponseCallback around the source and calls requestInstallIntent with the stored feature
 * request. The intent response comes back on that callback and is passed on with its status.
 */
package moduleinstall;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import gmsapi.RemoteInvocation;
import tasks.CompletionSource;

public final class IntentRequestCaller implements RemoteInvocation {
    public final ModuleInstallClient client;
    public final ApiFeatureRequest request;

    @Override
    public final void accept(Object gmsClient, Object completion) throws RemoteException {
        // Both casts throw ClassCastException if the API layer passes other types.
        ModuleInstallGmsClient moduleInstallGmsClient = (ModuleInstallGmsClient) gmsClient;
        CompletionSource completionSource = (CompletionSource) completion;
        ModuleInstallService moduleInstallService = moduleInstallGmsClient.getService();
        IntentResponseCallback intentResponseCallback = new IntentResponseCallback(this.client, completionSource);
        moduleInstallService.requestInstallIntent(intentResponseCallback, this.request);
    }

    public IntentRequestCaller(ModuleInstallClient moduleInstallClient, ApiFeatureRequest apiFeatureRequest) {
        this.client = moduleInstallClient;
        this.request = apiFeatureRequest;
    }
}

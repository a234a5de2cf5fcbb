/*
 * Carries one availability query. When the API layer runs accept with the connected client and a
 * completion source, it builds an AvailabilityCallback around that source and sends the stored
 * feature request through requestAvailability, so the answer arrives later on that callback.
 */
package moduleinstall;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import gmsapi.RemoteInvocation;
import tasks.CompletionSource;

public final class AvailabilityCheckCaller implements RemoteInvocation {
    public final ModuleInstallClient client;
    public final ApiFeatureRequest request;

    @Override
    public final void accept(Object gmsClient, Object completion) throws RemoteException {
        // Both arguments arrive as Object, so a wrong type fails at these casts with
        // ClassCastException.
        ModuleInstallGmsClient moduleInstallGmsClient = (ModuleInstallGmsClient) gmsClient;
        CompletionSource completionSource = (CompletionSource) completion;
        ModuleInstallService moduleInstallService = moduleInstallGmsClient.getService();
        AvailabilityCallback availabilityCallback = new AvailabilityCallback(this.client, completionSource);
        moduleInstallService.requestAvailability(availabilityCallback, this.request);
    }

    public AvailabilityCheckCaller(ModuleInstallClient moduleInstallClient, ApiFeatureRequest apiFeatureRequest) {
        this.client = moduleInstallClient;
        this.request = apiFeatureRequest;
    }
}

/*
 * Submits a feature request and waits only for a status. accept builds a StatusCallback around the
 * completion source, which completes with a null value, and calls submitFeatureRequest with the
 * stored request. AvailabilityCheckCaller, by contrast, calls requestAvailability.
 */
package moduleinstall;

import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import gmsapi.RemoteInvocation;
import tasks.CompletionSource;

public final class ModuleAvailabilityRequestCaller implements RemoteInvocation {
    public final ModuleInstallClient client;
    public final ApiFeatureRequest request;

    @Override
    public final void accept(Object gmsClient, Object completion) throws RemoteException {
        ModuleInstallGmsClient moduleInstallGmsClient = (ModuleInstallGmsClient) gmsClient;
        CompletionSource completionSource = (CompletionSource) completion;
        ModuleInstallService moduleInstallService = moduleInstallGmsClient.getService();
        StatusCallback statusCallback = new StatusCallback(this.client, completionSource);
        moduleInstallService.submitFeatureRequest(statusCallback, this.request);
    }

    public ModuleAvailabilityRequestCaller(ModuleInstallClient moduleInstallClient, ApiFeatureRequest apiFeatureRequest) {
        this.client = moduleInstallClient;
        this.request = apiFeatureRequest;
    }
}

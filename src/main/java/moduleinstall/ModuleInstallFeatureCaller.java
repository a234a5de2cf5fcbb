/*
 * Submits a ModuleInstallRequest rather than the ApiFeatureRequest the other callers carry. accept
 * wraps the completion source in a BooleanStatusCallback and calls submitInstallRequest, so a
 * successful call completes with Boolean.TRUE.
 */
package moduleinstall;

import android.os.RemoteException;

import gmsapi.RemoteInvocation;
import tasks.CompletionSource;

public final class ModuleInstallFeatureCaller implements RemoteInvocation {
    public final ModuleInstallClient client;
    public final ModuleInstallRequest request;

    @Override
    public final void accept(Object gmsClient, Object completion) throws RemoteException {
        // The Object parameters come from the generic RemoteInvocation contract; these casts fix
        // their types and throw ClassCastException on a mismatch.
        ModuleInstallGmsClient moduleInstallGmsClient = (ModuleInstallGmsClient) gmsClient;
        CompletionSource completionSource = (CompletionSource) completion;
        ModuleInstallService moduleInstallService = moduleInstallGmsClient.getService();
        BooleanStatusCallback booleanStatusCallback = new BooleanStatusCallback(this.client, completionSource);
        moduleInstallService.submitInstallRequest(booleanStatusCallback, this.request);
    }

    public ModuleInstallFeatureCaller(ModuleInstallClient moduleInstallClient, ModuleInstallRequest moduleInstallRequest) {
        this.client = moduleInstallClient;
        this.request = moduleInstallRequest;
    }
}

/*
 * Declares the calls the module install service offers. Each call may throw RemoteException and
 * replies asynchronously.
 */
package moduleinstall;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import annotations.MayBeNull;
import installstatus.InstallListener;

/**
 * The host app's module install service; each call answers through its callback.
 */
public interface ModuleInstallService {
    void requestAvailability(ModuleInstallCallback callback, ApiFeatureRequest request) throws RemoteException;

    void requestInstall(ModuleInstallCallback callback, ApiFeatureRequest request, @MayBeNull InstallListener listener) throws RemoteException;

    void requestInstallIntent(ModuleInstallCallback callback, ApiFeatureRequest request) throws RemoteException;

    /**
     * These two calls reply through IStatusCallback, which carries only a status, instead of
     * ModuleInstallCallback.
     */
    void submitFeatureRequest(IStatusCallback callback, ApiFeatureRequest request) throws RemoteException;

    void submitInstallRequest(IStatusCallback callback, ModuleInstallRequest request) throws RemoteException;
}

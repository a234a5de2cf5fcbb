/*
 * A feature request whose module list is passed unchanged to the ApiFeatureRequest constructor.
 */
package moduleinstall;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.List;

/**
 * Asks the service to install the named modules.
 */
public final class ModuleInstallRequest extends ApiFeatureRequest {
    public ModuleInstallRequest(List<String> modules) {
        super(modules);
    }
}

/*
 * Per-app settings shared by asset pack reply handlers, holding the package name used in their log
 * lines.
 */
package oblanex;

/**
 * What the replies of one app's asset pack calls share: the app's package name.
 */
public final class AssetPackServiceSettings {
    public static final String TAG = "AssetPackService";
    public final String packageName;

    public AssetPackServiceSettings(String packageName) {
        this.packageName = packageName;
    }
}

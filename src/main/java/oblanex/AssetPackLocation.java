/*
 * Abstract view of a pack location result: a status, a pack name and an error message, the latter
 * two possibly null.
 */
package oblanex;

import annotations.MayBeNull;
import constants.StatusCode;

public abstract class AssetPackLocation {
    /**
     * Shared instance with status 1 and no pack name or message; empty() always returns this same
     * object.
     */
    public static final AssetPackLocation EMPTY = new AssetPackLocationImpl(1, null, null);

    @MayBeNull
    public abstract String getErrorMessage();

    @MayBeNull
    public abstract String getPackName();

    @StatusCode
    public abstract int getStatus();

    public static AssetPackLocation empty() {
        return EMPTY;
    }
}

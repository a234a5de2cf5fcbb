/*
 * Immutable holder for a pack location result: a status code plus an optional pack name and error
 * message, each returned by its getter exactly as stored.
 */
package oblanex;

import annotations.MayBeNull;

/**
 * A pack location's status, with its pack name and error message where it has them.
 */
public final class AssetPackLocationImpl extends AssetPackLocation {
    public final int status;
    public final String packName;
    public final String errorMessage;

    /**
     * Nothing is validated here; a null name or message is stored and later returned as null.
     */
    public AssetPackLocationImpl(int status, @MayBeNull String packName, @MayBeNull String errorMessage) {
        this.status = status;
        this.packName = packName;
        this.errorMessage = errorMessage;
    }

    @Override
    @MayBeNull
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    @MayBeNull
    public final String getPackName() {
        return this.packName;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }
}

/*
 * Holds a total byte count and a map of pack name to AssetPackState, with equals, hashCode and
 * toString based on those two values.
 */
package oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public final class AssetPackStatesValue extends AssetPackStates {
    public final long totalBytes;
    public final Map packStates;

    public AssetPackStatesValue(long totalBytes, Map packStates) {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }

    @Override
    public final Map<String, AssetPackState> getPackStates() {
        return this.packStates;
    }

    @Override
    public final long getTotalBytes() {
        return this.totalBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any AssetPackStates can be equal to this one. The other side is read through its
        // getters, so a different subclass with the same total and an equal map compares equal.
        if (other instanceof AssetPackStates) {
            AssetPackStates assetPackStates = (AssetPackStates) other;
            if (this.totalBytes == assetPackStates.getTotalBytes() && this.packStates.equals(assetPackStates.getPackStates())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the long into an int by XOR of its high and low halves, then mixes with 1000003
        // before XOR with the map hash. Equal objects hash alike because both inputs are exactly
        // what equals compares.
        return ((((int) (this.totalBytes ^ (this.totalBytes >>> 32))) ^ 1000003) * 1000003) ^ this.packStates.hashCode();
    }

    @Override
    public final String toString() {
        String packStatesText = this.packStates.toString();
        // 61 covers the 41 fixed characters plus 20 for the longest printed long; it is only a
        // starting capacity.
        StringBuilder sb = new StringBuilder(packStatesText.length() + 61);
        sb.append("AssetPackStates{totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", packStates=");
        sb.append(packStatesText);
        sb.append("}");
        return sb.toString();
    }
}

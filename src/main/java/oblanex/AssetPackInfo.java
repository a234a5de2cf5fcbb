package oblanex;

/**
 * The asset pack information that AssetPackStatesProvider resolves for each new AssetPackStatesImpl.
 */
public final class AssetPackInfo {
}

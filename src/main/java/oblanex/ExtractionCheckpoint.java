package oblanex;

/**
 * The extraction checkpoint that AssetPackStatesProvider resolves for each new AssetPackStatesImpl.
 */
public final class ExtractionCheckpoint {
}

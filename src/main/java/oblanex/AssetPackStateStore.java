package oblanex;

/**
 * The client's store of pack states, handed to the state builders; they read nothing from it.
 */
public final class AssetPackStateStore {
}

package oblanex;

/**
 * Finds where packs lie, handed to the state builders; they read nothing from it.
 */
public final class AssetPackLocator {
}

package oblanex;

/**
 * How far a pack's extraction has come.
 */
public abstract class ExtractionProgress {
}

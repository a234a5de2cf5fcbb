/*
 * Abstract read-only description of an extracted entry: offset, name and size.
 */
package oblanex;

public abstract class ExtractionSummary {
    public abstract long getOffset();

    public abstract String getName();

    public abstract long getSize();
}

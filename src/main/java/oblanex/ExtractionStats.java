/*
 * Records extraction progress as two chunk counts, stored exactly as given, such as 3 of 10 chunks
 * done.
 */
package oblanex;

/**
 * Extraction progress counted in chunks.
 */
public final class ExtractionStats extends ExtractionProgress {
    public final int completedChunks;
    public final int totalChunks;

    public ExtractionStats(int completedChunks, int totalChunks) {
        this.completedChunks = completedChunks;
        this.totalChunks = totalChunks;
    }
}

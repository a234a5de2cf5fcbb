/*
 * Abstract checkpoint of a file slice: extraction status, previous chunk, offset, remaining bytes
 * and an optional path.
 */
package oblanex;

import annotations.MayBeNull;

public abstract class SliceCheckpoint {
    public abstract int getFileExtractionStatus();

    public abstract int getPreviousChunk();

    public abstract long getFileOffset();

    public abstract long getRemainingBytes();

    @MayBeNull
    public abstract String getFilePath();
}

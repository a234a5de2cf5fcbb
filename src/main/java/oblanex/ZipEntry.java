/*
 * Describes one parsed zip header and classifies it for extraction: the end of the archive, a
 * stored file, or an entry with no body that is kept only as its header.
 */
package oblanex;

import annotations.MayBeNull;

/**
 * One local header of a zip stream, or the end of its entries.
 */
public abstract class ZipEntry {
    public abstract int getCompressionMethod();

    public abstract long getSize();

    @MayBeNull
    public abstract String getName();

    public abstract boolean isEndOfArchive();

    public abstract boolean isPartial();

    @MayBeNull
    public abstract byte[] getHeaderBytes();

    /**
     * A stored entry that is not a directory: its body bytes are the file's bytes.
     */
    public boolean isFileEntry() {
        // Example: a stored "a/b.bin" is a file entry, while "a/" or any compressed entry is not.
        return !isEndOfArchive() && getCompressionMethod() == 0 && getName() != null && !getName().endsWith("/");
    }

    /**
     * Any other entry without body bytes, such as a directory: only its header is kept.
     */
    public boolean isSkipped() {
        // A compressed entry with a non-zero size is neither a file entry nor skipped.
        return !isEndOfArchive() && !isFileEntry() && getSize() == 0;
    }
}

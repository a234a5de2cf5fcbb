package oblanex;

import annotations.MayBeNull;

/**
 * Value holding one file's extraction checkpoint. It is equal to any SliceCheckpoint with the same
 * five values.
 */
public final class SliceCheckpointValue extends SliceCheckpoint {
    public final int fileExtractionStatus;
    public final String filePath;
    public final long fileOffset;
    public final int previousChunk;
    public final long remainingBytes;

    @Override
    public final int getFileExtractionStatus() {
        return this.fileExtractionStatus;
    }

    @Override
    public final int getPreviousChunk() {
        return this.previousChunk;
    }

    @Override
    public final long getFileOffset() {
        return this.fileOffset;
    }

    @Override
    public final long getRemainingBytes() {
        return this.remainingBytes;
    }

    @Override
    @MayBeNull
    public final String getFilePath() {
        return this.filePath;
    }

    /**
     * The parameter order differs from the field order: remainingBytes comes before previousChunk.
     * Swapping them still compiles for literals, so check call sites.
     */
    public SliceCheckpointValue(int fileExtractionStatus, @MayBeNull String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) other;
            if (this.fileExtractionStatus == sliceCheckpoint.getFileExtractionStatus()) {
                // filePath is compared null-safely, so two null paths are equal. The numeric
                // fields are then compared exactly.
                return (this.filePath == null ? sliceCheckpoint.getFilePath() == null : this.filePath.equals(sliceCheckpoint.getFilePath())) && this.fileOffset == sliceCheckpoint.getFileOffset() && this.remainingBytes == sliceCheckpoint.getRemainingBytes() && this.previousChunk == sliceCheckpoint.getPreviousChunk();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        // A null path hashes as 0, which matches equals treating two nulls as equal.
        int hashCode = str == null ? 0 : str.hashCode();
        long j = this.fileOffset;
        int i2 = (int) (j ^ (j >>> 32));
        long j2 = this.remainingBytes;
        // Fields are mixed in equals order, each step XOR then multiply by 1000003. The longs are
        // first folded to int by XORing their high and low halves.
        return ((((((((i ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ i2) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        long j = this.fileOffset;
        long j2 = this.remainingBytes;
        int i2 = this.previousChunk;
        // String.valueOf turns a null path into "null", so the length is 4. The 157 extra
        // characters are only a capacity hint.
        int length = String.valueOf(str).length();
        StringBuilder sb = new StringBuilder(length + 157);
        sb.append("SliceCheckpoint{fileExtractionStatus=");
        sb.append(i);
        sb.append(", filePath=");
        sb.append(str);
        sb.append(", fileOffset=");
        sb.append(j);
        sb.append(", remainingBytes=");
        sb.append(j2);
        sb.append(", previousChunk=");
        sb.append(i2);
        sb.append("}");
        return sb.toString();
    }
}

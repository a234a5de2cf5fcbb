/*
 * Value holder for a slice checkpoint, with equals, hashCode and toString over all five fields.
 */
package oblanex;

import annotations.MayBeNull;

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
     * Parameter order differs from field declaration order: remainingBytes comes before
     * previousChunk here.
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
        // Any SliceCheckpoint can match, since it is read through its getters; a null filePath
        // equals only another null path.
        if (other instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) other;
            if (this.fileExtractionStatus == sliceCheckpoint.getFileExtractionStatus()) {
                return (this.filePath == null ? sliceCheckpoint.getFilePath() == null : this.filePath.equals(sliceCheckpoint.getFilePath())) && this.fileOffset == sliceCheckpoint.getFileOffset() && this.remainingBytes == sliceCheckpoint.getRemainingBytes() && this.previousChunk == sliceCheckpoint.getPreviousChunk();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int pathHash = this.filePath == null ? 0 : this.filePath.hashCode();
        // Each field is XORed into the running value, which is then multiplied by 1000003. Long
        // fields first fold their high half onto the low half, and a null path counts as 0, so
        // equal checkpoints always hash alike.
        return ((((((((this.fileExtractionStatus ^ 1000003) * 1000003) ^ pathHash) * 1000003) ^ ((int) (this.fileOffset ^ (this.fileOffset >>> 32)))) * 1000003) ^ ((int) (this.remainingBytes ^ (this.remainingBytes >>> 32)))) * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        // 157 is the 95 fixed characters plus room for two ints of 11 and two longs of 20.
        // String.valueOf makes a null path count as the four characters of null.
        StringBuilder sb = new StringBuilder(String.valueOf(this.filePath).length() + 157);
        sb.append("SliceCheckpoint{fileExtractionStatus=");
        sb.append(this.fileExtractionStatus);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", fileOffset=");
        sb.append(this.fileOffset);
        sb.append(", remainingBytes=");
        sb.append(this.remainingBytes);
        sb.append(", previousChunk=");
        sb.append(this.previousChunk);
        sb.append("}");
        return sb.toString();
    }
}

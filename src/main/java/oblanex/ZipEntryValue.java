package oblanex;

import java.util.Arrays;

import annotations.MayBeNull;

/**
 * Value for one parsed zip entry. The name and header may be null. The header array is kept and
 * returned as given, so changing it changes equals and hashCode.
 */
public final class ZipEntryValue extends ZipEntry {
    public final int compressionMethod;
    public final boolean isEndOfArchive;
    public final boolean isPartial;
    public final String name;
    public final long size;
    public final byte[] headerBytes;

    public ZipEntryValue(@MayBeNull String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, @MayBeNull byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    @Override
    public final int getCompressionMethod() {
        return this.compressionMethod;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    @MayBeNull
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isEndOfArchive() {
        return this.isEndOfArchive;
    }

    @Override
    public final boolean isPartial() {
        return this.isPartial;
    }

    @Override
    @MayBeNull
    public final byte[] getHeaderBytes() {
        return this.headerBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ZipEntry) {
            ZipEntry zipEntry = (ZipEntry) other;
            if (this.name == null ? zipEntry.getName() == null : this.name.equals(zipEntry.getName())) {
                if (this.size == zipEntry.getSize() && this.compressionMethod == zipEntry.getCompressionMethod() && this.isPartial == zipEntry.isPartial() && this.isEndOfArchive == zipEntry.isEndOfArchive()) {
                    byte[] ownHeader = this.headerBytes;
                    // For a ZipEntryValue the field is read directly; otherwise the getter is
                    // used. Arrays.equals treats two null arrays as equal.
                    byte[] headerBytes = other instanceof ZipEntryValue ? ((ZipEntryValue) other).headerBytes : zipEntry.getHeaderBytes();
                    if (Arrays.equals(ownHeader, headerBytes)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // A null name hashes as 0, which matches equals treating two null names as equal.
        int hashCode = str == null ? 0 : str.hashCode();
        long j = this.size;
        // Fields are mixed in equals order with the multiplier 1000003. Both booleans map true to
        // 1231 and false to 1237, matching Boolean.hashCode.
        return ((((((((((hashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.compressionMethod) * 1000003) ^ (true != this.isPartial ? 1237 : 1231)) * 1000003) ^ (true == this.isEndOfArchive ? 1231 : 1237)) * 1000003) ^ Arrays.hashCode(this.headerBytes);
    }

    @Override
    public final String toString() {
        String str = this.name;
        long j = this.size;
        int i = this.compressionMethod;
        boolean partial = this.isPartial;
        boolean endOfArchive = this.isEndOfArchive;
        String arrays = Arrays.toString(this.headerBytes);
        int length = String.valueOf(str).length();
        // A null name or header counts as "null" in the length. The 126 extra characters are only
        // a capacity hint.
        StringBuilder sb = new StringBuilder(length + 126 + String.valueOf(arrays).length());
        sb.append("ZipEntry{name=");
        sb.append(str);
        sb.append(", size=");
        sb.append(j);
        sb.append(", compressionMethod=");
        sb.append(i);
        sb.append(", isPartial=");
        sb.append(partial);
        sb.append(", isEndOfArchive=");
        sb.append(endOfArchive);
        sb.append(", headerBytes=");
        sb.append(arrays);
        sb.append("}");
        return sb.toString();
    }
}

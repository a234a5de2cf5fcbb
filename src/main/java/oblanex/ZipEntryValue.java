/*
 * Value holder describing one parsed archive entry: name, body size, compression method, partial
 * and end-of-archive flags, and the raw header bytes. equals, hashCode and toString are all based
 * on content.
 */
package oblanex;

import java.util.Arrays;

import annotations.MayBeNull;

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
        // The array is kept as given, not copied, and getHeaderBytes returns that same array, so a
        // change by either side shows in this entry.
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
                    // For another ZipEntryValue the field is read directly, otherwise through the
                    // getter. Arrays.equals compares content and treats two null arrays as equal.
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
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        // Fields are folded in with XOR and multiplication by 1000003. The booleans map to 1231
        // and 1237 as Boolean.hashCode does, and Arrays.hashCode gives 0 for a null header,
        // matching how equals treats nulls.
        return ((((((((((nameHash ^ 1000003) * 1000003) ^ ((int) (this.size ^ (this.size >>> 32)))) * 1000003) ^ this.compressionMethod) * 1000003) ^ (this.isPartial ? 1231 : 1237)) * 1000003) ^ (this.isEndOfArchive ? 1231 : 1237)) * 1000003) ^ Arrays.hashCode(this.headerBytes);
    }

    @Override
    public final String toString() {
        String headerText = Arrays.toString(this.headerBytes);
        // 126 is 85 fixed characters plus 20 for the size, 11 for the method and 5 for each
        // boolean; name and header text are added separately. It is only a starting capacity.
        StringBuilder sb = new StringBuilder(String.valueOf(this.name).length() + 126 + String.valueOf(headerText).length());
        sb.append("ZipEntry{name=");
        sb.append(this.name);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", compressionMethod=");
        sb.append(this.compressionMethod);
        sb.append(", isPartial=");
        sb.append(this.isPartial);
        sb.append(", isEndOfArchive=");
        sb.append(this.isEndOfArchive);
        sb.append(", headerBytes=");
        sb.append(headerText);
        sb.append("}");
        return sb.toString();
    }
}

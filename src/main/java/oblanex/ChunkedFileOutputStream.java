/*
 * Splits an incoming archive byte stream. Each entry header is parsed; regular file entries are
 * written to files under baseDir, and other headers and bodies go to the ChunkSink at computed
 * offsets. The state kept across write calls (currentEntry, remaining, written and output) lets an
 * entry span many buffers, and remaining and written both zero means the next bytes start a
 * header. After the end-of-archive entry, written stays above zero, so every later byte is
 * appended to the sink.
 */
package oblanex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedFileOutputStream extends OutputStream {
    public ZipEntry currentEntry;
    public final File baseDir;
    public long remaining;
    public final ZipEntryReader reader;
    public final ChunkSink sink;
    /**
     * Sink offset for bytes after the end-of-archive header; zero until that entry is seen.
     */
    public long written;
    public FileOutputStream output = null;

    public ChunkedFileOutputStream(File baseDir, ChunkSink sink) {
        this.reader = new ZipEntryReader();
        this.baseDir = baseDir;
        this.sink = sink;
    }

    /**
     * Rejects names whose canonical path leaves baseDir. For baseDir /data/p, the name ../q/f
     * resolves to /data/q/f, which lacks the /data/p/ prefix. Adding the separator keeps /data/p2
     * from passing as inside /data/p.
     */
    private static File resolveEntryFile(File baseDir, String name) throws IOException {
        File target = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return target;
    }

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) value;
        write(bytes, 0, 1);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data, int offset, int length) throws IOException {
        while (length > 0) {
            // Nothing pending: the next bytes start a new entry header
            if (this.remaining == 0 && this.written == 0) {
                int consumed = this.reader.parse(data, offset, length);
                // On -1 the call returns without handling the rest of this buffer.
                if (consumed == -1) {
                    return;
                }
                offset += consumed;
                length -= consumed;
                this.currentEntry = this.reader.getEntry();
                if (this.currentEntry.isEndOfArchive()) {
                    this.remaining = 0L;
                    this.sink.appendHeader(this.currentEntry.getHeaderBytes(), 0, this.currentEntry.getHeaderBytes().length);
                    this.written = this.currentEntry.getHeaderBytes().length;
                } else if (this.currentEntry.isFileEntry() && !this.currentEntry.isSkipped()) {
                    this.sink.writeFileHeader(this.currentEntry.getHeaderBytes());
                    File entryFile = resolveEntryFile(this.baseDir, this.currentEntry.getName());
                    // Creates any missing parent directories so nested entry names can be opened.
                    entryFile.getParentFile().mkdirs();
                    this.remaining = this.currentEntry.getSize();
                    this.output = new FileOutputStream(entryFile);
                } else {
                    this.sink.appendHeader(this.currentEntry.getHeaderBytes(), 0, this.currentEntry.getHeaderBytes().length);
                    this.remaining = this.currentEntry.getSize();
                }
            }
            if (this.currentEntry.isSkipped()) {
                continue;
            }
            int count;
            if (this.currentEntry.isEndOfArchive()) {
                this.sink.writeAt(this.written, data, offset, length);
                this.written += length;
                count = length;
            } else if (this.currentEntry.isFileEntry()) {
                // count never exceeds length, which is an int, so the cast loses nothing.
                count = (int) Math.min(length, this.remaining);
                this.output.write(data, offset, count);
                this.remaining -= count;
                // Once remaining reaches zero while written is still zero, the next loop pass goes
                // back to header parsing.
                if (this.remaining == 0) {
                    this.output.close();
                }
            } else {
                count = (int) Math.min(length, this.remaining);
                // Places body bytes right after their header within the entry. With a header of 30
                // and a size of 100, the first write lands at offset 30, and after 40 bytes the
                // next one lands at 70.
                this.sink.writeAt(this.currentEntry.getHeaderBytes().length + this.currentEntry.getSize() - this.remaining, data, offset, count);
                this.remaining -= count;
            }
            offset += count;
            length -= count;
        }
    }

    @Override // java.io.OutputStream
    public final void close() throws IOException {
        // Releases the entry file when the archive ends, or a write fails, before its body is done.
        if (this.output != null) {
            this.output.close();
        }
    }
}

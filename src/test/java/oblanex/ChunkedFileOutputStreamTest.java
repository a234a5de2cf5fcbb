/*
 * Tests of ChunkedFileOutputStream, which takes a zip archive written in arbitrary slices. It
 * writes each entry's body to a file under the target folder and passes every other byte to a
 * ChunkSink. A shared helper builds uncompressed archives so that bodies appear verbatim in the
 * bytes. The same archive is fed whole and one byte at a time, and the tests check the extracted
 * files and the sink contents. Other tests refuse an entry whose path leaves the folder, check
 * that close releases a file left open mid-body, and check that the value classes ZipEntryValue
 * and SliceCheckpointValue are equal to any instance with the same values.
 */
package oblanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChunkedFileOutputStreamTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** A stored zip; each name is followed by its body, a null body making a directory entry. */
    public static byte[] zip(String... namesAndBodies) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndBodies.length; i += 2) {
                byte[] body = namesAndBodies[i + 1] == null ? new byte[0] : namesAndBodies[i + 1].getBytes(StandardCharsets.UTF_8);
                java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(namesAndBodies[i]);
                CRC32 crc = new CRC32();
                crc.update(body);
                // ZipOutputStream rejects a STORED entry unless its size and CRC are set before
                // putNextEntry. Storing keeps each body as raw bytes in the archive.
                entry.setMethod(java.util.zip.ZipEntry.STORED);
                entry.setSize(body.length);
                entry.setCrc(crc.getValue());
                out.putNextEntry(entry);
                out.write(body);
            }
        }
        return bytes.toByteArray();
    }

    /** Writes the zip in pieces of the given size and checks the files and the sink. */
    private void split(int piece) throws IOException {
        byte[] zip = zip("dir/", null, "dir/a.txt", "alpha body", "b.bin", "second body");
        File folder = temp.newFolder();
        // The sink lives outside the extraction folder, so it cannot be mistaken for an extracted
        // entry.
        File sinkFile = new File(temp.getRoot(), "sink" + piece);
        ChunkedFileOutputStream stream = new ChunkedFileOutputStream(folder, new ChunkSink(sinkFile));
        for (int i = 0; i < zip.length; i += piece) {
            stream.write(zip, i, Math.min(piece, zip.length - i));
        }
        assertEquals("alpha body", new String(Files.readAllBytes(new File(folder, "dir/a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("second body", new String(Files.readAllBytes(new File(folder, "b.bin").toPath()), StandardCharsets.UTF_8));
        // The sink holds the archive without the file bodies.
        String rest = new String(zip, StandardCharsets.ISO_8859_1).replace("alpha body", "").replace("second body", "");
        assertArrayEquals(rest.getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(sinkFile.toPath()));
    }

    @Test
    public void splitsWholeArchive() throws IOException {
        // One slice holds the whole archive, because Math.min clips Integer.MAX_VALUE to the
        // archive length.
        split(Integer.MAX_VALUE);
    }

    @Test
    public void splitsArchiveCutInsideEveryHeader() throws IOException {
        split(1);
    }

    @Test
    public void refusesEntryOutsideFolder() throws IOException {
        File folder = temp.newFolder("out");
        ChunkedFileOutputStream stream = new ChunkedFileOutputStream(folder, new ChunkSink(temp.newFile()));
        // The name ../escape resolves above out, so write throws before any file is created there.
        assertThrows(IOException.class, () -> stream.write(zip("../escape", "x")));
        assertFalse(new File(temp.getRoot(), "escape").exists());
    }

    @Test
    public void closeReleasesEntryFileCutInsideBody() throws IOException {
        byte[] zip = zip("a.txt", "alpha body");
        ChunkedFileOutputStream stream = new ChunkedFileOutputStream(temp.newFolder(), new ChunkSink(temp.newFile()));
        // The fixed local header is 30 bytes and the name is 5, so 38 bytes stop 3 bytes into
        // alpha body, with the entry file still open.
        stream.write(zip, 0, 30 + "a.txt".length() + 3); // the local header and 3 body bytes
        stream.close();
        // The FileDescriptor is invalid only if close also closed the entry file that was cut off
        // mid-body.
        assertFalse(stream.output.getFD().valid());
    }

    @Test
    public void valuesEqualAnyInstanceWithSameValues() {
        byte[] header = {1, 2};
        ZipEntry entry = new ZipEntry() {
            public int getCompressionMethod() { return 0; }
            public long getSize() { return 5; }
            public String getName() { return "a"; }
            public boolean isEndOfArchive() { return false; }
            public boolean isPartial() { return false; }
            public byte[] getHeaderBytes() { return header.clone(); }
        };
        // The header array is cloned on each call, so equality must compare its contents rather
        // than the array reference. The second check differs only in method 8 against 0.
        assertEquals(new ZipEntryValue("a", 5, 0, false, false, header), entry);
        assertNotEquals(new ZipEntryValue("a", 5, 8, false, false, header), entry);
        SliceCheckpoint checkpoint = new SliceCheckpoint() {
            public int getFileExtractionStatus() { return 1; }
            public int getPreviousChunk() { return 2; }
            public long getFileOffset() { return 3; }
            public long getRemainingBytes() { return 4; }
            public String getFilePath() { return null; }
        };
        // The arguments are status, path, offset, remaining and previous chunk. Swapping 4 and 2
        // between the last two breaks equality.
        assertEquals(new SliceCheckpointValue(1, null, 3, 4, 2), checkpoint);
        assertNotEquals(new SliceCheckpointValue(1, null, 3, 2, 4), checkpoint);
    }
}

/*
 * An append-only byte store that holds data in a growing in-memory page and, once a size limit
 * would be passed, spills to a temporary file read and written through RandomAccessFile with one
 * page buffer. Reads and writes share a single position cursor, and writes are accepted only at
 * the current end of data. getInputStream moves the cursor to the start and getOutputStream moves
 * it to the end, and both return thin views that delegate every call to the same object. close
 * releases the file handle, deletes any temporary file and drops the page.
 */
package com.qualara.fileformats.excel.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class PagedIOStream {

    private static final String COPYRIGHT =
    "Copyright SPSS Inc. 2002, All rights reserved";

    protected static final String TEMP_FILE_PREFIX = "RSPIO";
    protected static final String TEMP_FILE_EXTENSION = ".TMP";

    /**
     * The page that caches bytes from ivBufOffset to ivBufOffset + ivBufLen; in memory mode it
     * holds all data from offset 0.
     */
    protected byte[] ivBuffer;
    /**
     * Total bytes stored; write only accepts data when ivPos equals this value.
     */
    protected int ivCount;
    protected int ivPos;
    protected int ivBufOffset;
    /**
     * Set when the page holds bytes not yet written to the file; seek flushes them before moving
     * the page.
     */
    protected boolean ivDirty;
    protected int ivBufLen;

    /**
     * One-byte scratch array so the single-byte read and write can reuse the array-based paths.
     */
    protected byte[] ivByteBuf = new byte[1];

    private int ivMaxBufferSize;
    private File ivFile;
    private RandomAccessFile ivFileData;

    public PagedIOStream() {
        this(4096, 32768);
    }

    /**
     * Starts in memory mode with a page of pageSize bytes that checkMemoryOverflow may double up
     * to maxMemSize before switching to a temporary file.
     */
    public PagedIOStream(int pageSize, int maxMemSize) {
        ivBuffer = new byte[pageSize];
        ivMaxBufferSize = maxMemSize;
    }

    /**
     * Opens an existing file directly in file mode, so checkMemoryOverflow returns at once. The
     * page never grows, and ivCount starts at the file length. Appending requires seeking to
     * length() first.
     */
    public PagedIOStream(File file, int pageSize) throws IOException {
        this(pageSize, pageSize);
        ivFileData = new RandomAccessFile(file, "rw");
        ivCount = (int)ivFileData.length();
    }

    public void close() {
        try {
            if (ivFileData != null) {
                ivFileData.close();
                ivFileData = null;
            }
            if (ivFile != null) {
                ivFile.delete();
                ivFile = null;
            }
            if (ivBuffer != null) {
                ivBuffer = null;
            }
        } catch (IOException e) {
            // can do nothing
            // it means we 'lose' some disk space with temporary file
        }
    }

    public InputStream getInputStream() throws IOException {
        seek(0);
        return new PagedInputStream(this);
    }

    public OutputStream getOutputStream() throws IOException {
        seek(length());
        return new PagedOutputStream(this);
    }

    public int length() throws IOException {
        return ivCount;
    }

    public int position() throws IOException {
        return ivPos;
    }

    /**
     * Keeps the current page when the target lies within it or just past it. Otherwise pending
     * bytes are flushed and an empty page is started at pos, so the next read refills from the
     * file.
     */
    public void seek(int pos) throws IOException {
        if (pos < ivBufOffset || pos > ivBufOffset + ivBuffer.length) {
            if (ivDirty) {
                flushBuffer();
            }
            ivBufOffset = pos;
            ivBufLen = 0;
            ivFileData.seek(pos);
        }
        ivPos = pos;
    }

    protected void finalize() {
        close();
    }

    /**
     * In memory mode, grows the page by doubling until ivPos + len fits, capped at
     * ivMaxBufferSize. For example, with a 4096-byte page and ivPos 4000, a 500-byte write doubles
     * it to 8192. The copy uses ivCount because in memory mode the data starts at offset 0.
     */
    protected void checkMemoryOverflow(int len) throws IOException {
        if (ivFileData != null)
            return;

        if (ivBuffer.length < ivMaxBufferSize && ivPos + len > ivBuffer.length) {
            // check if we can increase ivBuffer
            // grow our buffer by factor 2 (for example 4K, 8K, 16K, 32K etc)
            int nsize = ivBuffer.length;
            while (nsize < ivPos + len) {
                nsize *= 2;
            }
            if (nsize > ivMaxBufferSize) {
                nsize = ivMaxBufferSize;
            }
            byte[] nbuf = new byte[nsize];
            System.arraycopy(ivBuffer, 0, nbuf, 0, ivCount);
            ivBuffer = nbuf;
        }

        // Only the file is created here; the in-memory bytes are still described by ivBufOffset
        // and ivBufLen, so the next flushBuffer writes them to the file at their proper offset.
        if (ivPos + len > ivMaxBufferSize) {
            // switch to file IO
            ivFile = File.createTempFile(TEMP_FILE_PREFIX, TEMP_FILE_EXTENSION);
            ivFile.deleteOnExit();
            ivFileData = new RandomAccessFile(ivFile, "rw");
        }
    }

    public void write(int i) throws IOException {
        ivByteBuf[0] = (byte)i;
        write(ivByteBuf, 0, 1);
    }

    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    public void write(byte[] b, int offset, int len) throws IOException {
        if (len == 0) {
            return;
        }

        // Rejects writes after a seek away from the end, which keeps the page's bytes contiguous
        // with what is already in the file.
        if (ivPos != ivCount) {
            throw new IOException("Only appending data is supported.");
        }

        checkMemoryOverflow(len);

        // the code below attempts to write the minimum
        // of data times when using file IO

        // if we have more data to write then our buffer size
        // there is no reason to write via our page ivBuffer
        // and then to flush it - that means we write twice
        // instead of once

        if (len > ivBuffer.length) {
            flushBuffer();
            ivFileData.write(b, offset, len);
            ivPos += len;
            ivCount += len;
            ivBufOffset = ivPos;
            return;
        }

        // Not enough room left in the page, or the page's data does not end at the current
        // position, so pending bytes are flushed and a new page starts at the current position.
        if (len > (ivBuffer.length - (ivPos - ivBufOffset)) || ivPos - ivBufOffset != ivBufLen) {
            flushBuffer();
            ivBufOffset = ivPos;
        }

        // Offset inside the page where the new bytes go; the check above guarantees that len bytes
        // fit from here.
        int fromOffset = ivPos - ivBufOffset;
        if (len <= 2) { // usual case for small writes
            ivBuffer[fromOffset] = b[offset] ;
            if (len == 2) {
                ivBuffer[fromOffset+1] = b[offset+1];
            }
        } else {
            // if too many bytes to write then System.arraycopy is better
            System.arraycopy(b, offset, ivBuffer, fromOffset, len);
        }

        ivPos += len;
        ivBufLen += len;
        if (ivPos > ivCount) {
            ivCount = ivPos;
        }
        ivDirty = true;
    }

    /**
     * Writes only the filled part of the page at its file offset and then marks the page empty, so
     * a second call writes nothing.
     */
    private void flushBuffer() throws IOException {
        if (ivBufLen > 0) {
            ivFileData.seek(ivBufOffset);
            ivFileData.write(ivBuffer, 0, ivBufLen);
            ivBufLen = 0;
            ivDirty = false;
        }
    }

    public void flush() throws IOException {
    }

    /**
     * Returns the byte as 0..255, or -1 once ivPos has reached ivCount.
     */
    public int read() throws IOException {
        int ret = read(ivByteBuf, 0, 1);
        if (ret > 0) {
            ret = (int)(ivByteBuf[0] & 0xff);
        }
        return ret;
    }

    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    /**
     * Loops over read1 because each call delivers at most what remains in the current page. It
     * returns -1 rather than 0 when nothing was read, including when len is 0.
     */
    public int read(byte[] b, int offset, int len) throws IOException {
        // keep reading until the supplied buffer is filled or the data ends

        int ln = 0;
        while (ln < len && ivPos < ivCount) {
            int p = read1(b, offset + ln, len - ln);
            if (p <= 0)
                break;
            ln += p;
        }
        return (ln > 0 ? ln : -1);
    }

    /**
     * When ivPos lies outside the loaded page, it either reads large requests directly from the
     * file or reloads the page from ivPos. For example, with page offset 4096, length 4096 and
     * ivPos 5000, a request for 10000 bytes returns 3192.
     */
    private int read1(byte[] b, int offset, int len) throws IOException {
        if (ivPos < ivBufOffset || ivPos >= ivBufOffset + ivBufLen) {
            ivFileData.seek(ivPos);
            if (len > ivBuffer.length) {
                // large reads bypass the page buffer
                int res = ivFileData.read(b, offset, len);
                if (res > 0) {
                   ivPos += res;
                }
                return res;
            }
            ivBufOffset = ivPos;
            ivBufLen = ivFileData.read(ivBuffer, 0, ivBuffer.length);
            if (ivBufLen < 0) {
                return -1;
            }
        }

        int av = ivBufOffset + ivBufLen - ivPos;
        int toRead = (av < len ? av : len);
        int fromOffset = ivPos - ivBufOffset;

        if (toRead <= 2) {
            b[offset] = ivBuffer[fromOffset];
            if (toRead == 2) {
                b[offset+1] = ivBuffer[fromOffset+1];
            }
        } else {
            System.arraycopy(ivBuffer, fromOffset, b, offset, toRead);
        }

        ivPos += toRead;
        return toRead;
    }

    /**
     * Clamps n to the range 0..available(); for example, with ivCount 100 and ivPos 90, skip(20)
     * moves 10 bytes.
     */
    public long skip(int n) throws IOException {
        if (ivPos + n > ivCount) {
            n = ivCount - ivPos;
        }
        if (n < 0) {
            n = 0;
        }
        ivPos += n;
        return n;
    }

    public int available() throws IOException {
        return ivCount - ivPos;
    }

    /**
     * Paged Input Stream
     */
    public class PagedInputStream extends InputStream {

        private PagedIOStream ivIOStream;

        protected PagedInputStream(PagedIOStream str) {
            ivIOStream = str;
        }

        public int read() throws IOException {
            return ivIOStream.read();
        }

        public int read(byte[] b) throws IOException {
            return ivIOStream.read(b);
        }

        public int read(byte[] b, int offset, int len) throws IOException {
            return ivIOStream.read(b, offset, len);
        }

        public long skip(long n) throws IOException {
            return ivIOStream.skip((int)n);
        }

        public int available() throws IOException {
            return ivIOStream.available();
        }

        public void close() throws IOException {
        }

        public synchronized void mark(int readlimit) {
        }

        public synchronized void reset () throws IOException {
            throw new IOException("mark/reset not supported");
        }

        public boolean markSupported () {
            return false;
        }
    }

    /**
     * Paged Output Stream
     */
    public class PagedOutputStream extends OutputStream {

        private PagedIOStream ivIOStream;

        protected PagedOutputStream(PagedIOStream str) {
            ivIOStream = str;
        }

        public void write(int i) throws IOException {
            ivIOStream.write(i);
        }

        public void write(byte[] b) throws IOException {
            ivIOStream.write(b);
        }

        public void write(byte[] b, int offset, int len) throws IOException {
            ivIOStream.write(b, offset, len);
        }

        public void flush() throws IOException {
            ivIOStream.flush();
        }

        public void close() throws IOException {
            ivIOStream.flush();
        }
    }

}

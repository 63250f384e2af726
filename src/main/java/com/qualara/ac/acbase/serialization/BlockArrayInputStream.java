/*
 * Reads a list of byte arrays as one continuous stream, moving to the next array when the current
 * one is used up. The global position pos is checked against the total byte count, while buf,
 * offset and blockIndex track the place inside the current array. mark and reset save and restore
 * all of these together.
 */
package com.qualara.ac.acbase.serialization;

import com.qualara.ac.acbase.collections.ACUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BlockArrayInputStream extends InputStream {
    protected List<byte[]> buffers; //缓存List

    protected byte[] buf; //缓存块
    protected int pos;

    protected int mark = 0; //标记
    protected int markOffset = 0;
    protected byte[] markBuf;
    protected int markBlockIndex = 0;
    protected int count;
    protected int offset;

    /**
     * Index of the next array to load, one past the array held in buf.
     */
    protected int blockIndex;

    public BlockArrayInputStream(List<byte[]> buffers) {
        if (buffers.size() == 0) {
            throw new IllegalArgumentException("size of buffers == 0");
        }

        this.buffers = buffers;
        pos = 0;
        count = ACUtils.deepSize(buffers);
        blockIndex = 0;
        // Loads the first array so buf is set before any read; the empty-list check above keeps
        // this call from failing.
        switchBuffer();
        markBuf = buf;
        markBlockIndex = blockIndex;
    }

    private synchronized void switchBuffer() {
        buf = buffers.get(blockIndex++);
        offset = 0;
    }

    public synchronized int read() {
        if (pos < count) {
            pos++;
            // The switch happens only when another byte is needed, so reading exactly to the end
            // of an array leaves blockIndex unchanged until the next read.
            if (offset >= buf.length) {
                switchBuffer();
            }
            return buf[offset++] & 0xff;
        } else {
            return -1;
        }
    }

    public synchronized int read(byte b[], int off, int len) {
        if (null == b) {
            throw new NullPointerException();
        }
        if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (pos >= count) {
            return -1;
        }
        // Clamps to what remains: with count 10, pos 8 and len 5, only 2 bytes are copied and 2 is
        // returned.
        if (pos + len > count) {
            len = count - pos;
        }
        if (len <= 0) {
            return 0;
        }
        int left = len;
        while (left > 0) {
            if (offset >= buf.length) {
                switchBuffer();
            }
            final int copylen = Math.min(left, buf.length - offset);
            System.arraycopy(buf, offset, b, off, copylen);

            offset += copylen;
            left -= copylen;
            off += copylen;
        }
        pos += len;
        return len;
    }

    public synchronized long skip(long n) {
        if (pos + n > count) {
            n = count - pos;
        }
        // A negative n returns 0 and moves nothing.
        if (n < 0) {
            return 0;
        }

        long left = n;
        while (left > 0) {
            if (offset >= buf.length) {
                switchBuffer();
            }
            final long copylen = Math.min(left, buf.length - offset);
            offset += copylen;
            left -= copylen;
        }
        pos += n;
        return n;
    }

    public synchronized int available() {
        return count - pos;
    }

    public boolean markSupported() {
        return true;
    }

    /**
     * readAheadLimit is ignored because all data stays in memory, so any marked position can be
     * restored.
     */
    public void mark(int readAheadLimit) {
        mark = pos;
        markOffset = offset;
        markBuf = buf;
        markBlockIndex = blockIndex;
    }

    public synchronized void reset() {
        pos = mark;
        offset = markOffset;
        buf = markBuf;
        blockIndex = markBlockIndex;
    }

    public void close() throws IOException {
    }

}

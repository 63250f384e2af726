/*
 * Collects written bytes in a list of byte arrays. While the total stays within maxBlockSize, the
 * first array grows by doubling, capped at maxBlockSize; beyond that, new arrays of maxBlockSize
 * bytes are appended as the current one fills. count is the total written and offset is the fill
 * level of buf, the last array, so writeTo, toByteArray and block trim that last array to offset.
 */
package com.qualara.ac.acbase.serialization;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class BlockArrayOutputStream extends OutputStream {
    protected ArrayList<byte[]> buffers; // 缓存List

    protected int count; //已写入的字节数
    protected transient byte[] buf; //当前缓存块

    protected transient int offset;

    protected transient int minBlockSize;
    protected transient int maxBlockSize;

    /**
     * Uses 4194304 bytes for both limits, so the first array starts at full size.
     */
    public BlockArrayOutputStream() {
        this(4194304);
    }

    public BlockArrayOutputStream(int minBlockSize, int maxBlockSize) {
        buffers = new ArrayList<byte[]>();

        if (minBlockSize <= 0) {
            throw new IllegalArgumentException("Minimum Block size <= 0");
        }
        if (maxBlockSize <= 0) {
            throw new IllegalArgumentException("Maximum Block size <= 0");
        }
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        // Only this first array starts at minBlockSize; arrays added by allocBuffer take
        // maxBlockSize.
        buf = new byte[minBlockSize];
        // 添加第一个缓存单元
        buffers.add(buf);
    }

    public BlockArrayOutputStream(int size) {
        this(size, size);
    }

    private synchronized void allocBuffer() {
        // 添加新缓存单元
        buf = new byte[maxBlockSize];
        buffers.add(buf);
        offset = 0;
    }

    private void grow(int minCapacity) {
        final int oldCapacity = buf.length;
        // With buf.length 16, maxBlockSize 64 and minCapacity 20, doubling gives 32, which is
        // under the cap and covers 20, so buf becomes 32 bytes; a minCapacity above the doubled
        // size is used directly.
        int newCapacity = oldCapacity << 1;
        if (newCapacity > maxBlockSize) {
            newCapacity = maxBlockSize;
        }
        if (newCapacity - minCapacity < 0) {
            newCapacity = minCapacity;
        }
        // A negative value means int overflow; newCapacity is then set to Integer.MAX_VALUE unless
        // minCapacity itself overflowed.
        if (newCapacity < 0) {
            if (minCapacity < 0) {
                throw new OutOfMemoryError();
            }
            newCapacity = Integer.MAX_VALUE;
        }
        buf = Arrays.copyOf(buf, newCapacity);
        // Replaces slot 0, so growth applies to the first array in the list.
        buffers.set(0, buf);
    }

    private void ensureCapacity(int minCapacity) {
        // Totals within maxBlockSize grow the array in place; larger totals only add a new array
        // once the current one is full.
        if (minCapacity <= maxBlockSize) {
            if (minCapacity - buf.length > 0) {
                grow(minCapacity);
            }
        } else {
            if (offset >= buf.length) {
                allocBuffer();
            }
        }
    }

    public synchronized void write(int b) {
        ensureCapacity(count + 1);
        buf[offset++] = (byte) b;
        count += 1;
    }

    public synchronized void write(byte b[], int off, int len) {
        if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }

        this.ensureCapacity(this.count + len);

        // Small totals are copied in one step; otherwise each loop pass fills what fits in buf and
        // calls ensureCapacity again so a full buf gets a new array.
        if (count + len < maxBlockSize) {
            System.arraycopy(b, off, buf, offset, len);
            offset += len;
            count += len;
        } else {
            int bytes = 0;
            while (len > 0) {
                this.ensureCapacity(this.count + len);
                if (offset + len < buf.length) {
                    bytes = len;
                } else {
                    bytes = buf.length - offset;
                }
                System.arraycopy(b, off, this.buf, offset, bytes);
                this.offset += bytes;
                len -= bytes;

                count += bytes;
                off += bytes;
            }
        }
    }

    public synchronized void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < buffers.size(); i++) {
            // Only the last array is partly filled, so it is written up to offset.
            if (i == buffers.size() - 1) {
                out.write(buffers.get(i), 0, offset);
            } else {
                out.write(buffers.get(i), 0, buffers.get(i).length);
            }
        }
    }

    /**
     * Keeps only the current buf, which is then refilled from its start.
     */
    public synchronized void reset() {
        count = 0;
        offset = 0;
        buffers.clear();
        buffers.add(buf);
    }

    public synchronized byte[] toByteArray() {
        byte[] result = null;
        if (buffers.size() == 1) {
            result = Arrays.copyOf(buf, count);
        } else {
            result = new byte[count];
            int start = 0;
            for (int i = 0; i < buffers.size(); i++) {
                if (i == buffers.size() - 1) {
                    System.arraycopy(buffers.get(i), 0, result, start, offset);
                } else {
                    System.arraycopy(buffers.get(i), 0, result, start, buffers.get(i).length);
                    start += buffers.get(i).length;
                }
            }
        }
        return result;
    }

    public synchronized int size() {
        return count;
    }

    public void close() throws IOException {
    }

    public synchronized int blockCount() {
        return buffers.size();
    }

    public synchronized byte[] block(int index) {
        // The last array is copied and trimmed to offset; earlier arrays are returned as they are,
        // not copied.
        if (index == buffers.size() - 1) {
            return Arrays.copyOf(buffers.get(index), offset);
        } else {
            return buffers.get(index);
        }
    }
}

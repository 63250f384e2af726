package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.RecordException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Buffer to store rows of data. Writes and reads are done in
 * FIFO order. Rows are pushed in a ByteBuffer,
 * if the buffer cannot hold all the data, the overflow data is written on disk
 *
 */
public class CacheBuffer implements Iterable<Record>, Closeable {

    private static final Logger log = Logger.getLogger(CacheBuffer.class);

    private ByteBuffer cache; // buffer in memory

    private String externalPath; // location of the buffer extended on disk
    private DataOutputStream externalOut; // stream used to write data on disk
    private DataInputStream externalIn; // stream used to read the buffered data

    private String name;
    private DataModel dm;//datamodel or other metadata used in a binary format

    private long dataSize;
    private long readBytes;

    /**
     * Buffer Constructor
     *
     * @param externalPath
     * path the buffer file used when cache memory is full
     * @param cacheSize
     * the memory buffer size in bytes
     * @param name
     * the name of the buffer
     */
    public CacheBuffer(String externalPath, int cacheSize, String name) {
        this.externalPath = externalPath;
        this.name = name;
        cache = ByteBuffer.allocate(cacheSize);
    }

    /**
     * Write a record in the buffer
     *
     * @param rec
     * record to write
     * @throws IOException
     */
    public void push(Record rec) throws IOException {
        push(write(rec));
    }

    /**
     * Write record in the entity expected format
     *
     * @param rec
     * record to format
     * @return
     * the record in binary form
     */
    protected byte[] write(Record rec) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        RecordBinary.write(rec, new DataOutputStream(buf));
        byte[] buff = buf.toByteArray();
        // Only rows formatted here count toward dataSize, which is the denominator of
        // getReadProgress.
        dataSize += buff.length;
        return buff;
    }

    /**
     * Read row from the inputstream
     *
     * @param din
     * stream to read data from
     * @return
     * row read (null if not more data)
     */
    protected Record read(DataInputStream din) {
        Record rec = null;
        try {
            // Any failure, including end of stream, is treated as no more data and null is
            // returned.
            rec = RecordBinary.read(din);
        } catch (Exception ex) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("End of buffer...");
            }
        }
        return rec;
    }

    /**
     * Read a row of data from the buffer
     *
     * @return
     * row read (null if not more data)
     * @throws IOException
     */
    public Record pop() throws IOException {
        Record record = null;
        // The first pop() opens a reader from the start of the buffer; later pops continue from
        // where it left off.
        if (externalIn == null) {
            rewind();
        }

        try {
            record = read(externalIn);
        } catch (RecordException ex) {
            record = null;
        }

        return record;
    }

    /**
     * Set the datamodel relative to the buffer rows
     *
     * @param dm
     */
    public void setDm(DataModel dm) {
        this.dm = dm;
    }

    /**
     * Returns the datamodel relative to the buffer rows
     *
     * @return
     */
    public DataModel getDm() {
        return dm;
    }

    /**
     * Write data in the buffer
     *
     * @param data
     * @throws IOException
     */
    private void push(byte[] data) throws IOException {
        // Memory is used only while no file stream is open and the whole row fits. A row never
        // spans memory and disk.
        if (externalOut == null && cache.remaining() >= data.length) {
            cache.put(data);
        } else {
            putExternal(data);
        }
    }

    /**
     * Returns the name buffer
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * Write on the external buffer (disk)
     *
     * @param data
     * @throws IOException
     */
    private void putExternal(byte[] data) throws IOException {
        if (externalOut == null) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Start writing on disk on : " + externalPath);
            }
            // Opening the file truncates any earlier contents at that path.
            externalOut = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(externalPath))));
        }

        externalOut.write(data);
    }

    /**
     * Clear the buffer and free all acquired resources
     */
    public void clear() {
        // Resets the memory buffer and deletes the overflow file. Open streams are not closed
        // here; release() closes them first.
        cache.clear();
        File f = new File(externalPath);
        if (f.exists()) {
            f.delete();
        }
    }

    public void release() {
        close();
        clear();
        cache = null;
    }


    /**
     * Return the size in byte of the buffer used in memory and disk
     *
     * @return
     */
    public long size() {
        // Counts the full allocated memory capacity, not the bytes actually used, plus the file
        // length when it exists.
        long size = cache.capacity();
        File f = new File(externalPath);
        if (f.exists()) {
            size += f.length();
        }
        return size;
    }

    @Override
    /**
     * Flush buffer when writing is finished
     */
    public void close() {
        // Flips the buffer so the bytes written become the readable range. Calling this twice
        // without writing in between leaves an empty readable range.
        cache.flip();
        IOUtils.close(externalIn, externalOut);
        // Later pushes go to memory again while it has room, rather than appending to the file.
        externalOut = null;
    }

    /**
     * Set the cursor and start reading
     *
     * @throws IOException
     */
    public void rewind() throws IOException {
        // Each rewind starts a new stream from the beginning; a stream opened earlier is not
        // closed.
        externalIn = new DataInputStream(asInputStream());
    }


    /**
     * Read the buffer as InputStream
     * @return
     * the inputstream relative to the buffer
     */
    public InputStream asInputStream()
            throws IOException {
        return new InputStream() {
            // The stream getter rewinds the CacheBuffer: we will always
            // read from the start
            {
                // Runs when the stream is created, so each new stream reads memory from position
                // 0; the buffer position is shared by all readers.
                cache.rewind();
            }

            BufferedInputStream externalIn; // access to file we use for read

            @Override
            public synchronized int read()
                    throws IOException {
                try {
                    if (!cache.hasRemaining()) {
                        return readFromFile(null, 0, 0);
                    }
                    return ((int) (cache.get())) & 0xFF;
                } finally {
                    // Counts one byte even when -1 is returned at end of data.
                    readBytes += 1;
                }
            }

            @Override
            public synchronized int read(byte[] bytes, int off, int len)
                    throws IOException {
                if (!cache.hasRemaining()) {
                    // At end of data this adds -1 to readBytes.
                    int read = readFromFile(bytes, off, len);
                    readBytes += read;
                    return read;
                }
                // Never reads past the memory part in one call, so one call does not mix memory
                // and file bytes.
                len = Math.min(len, cache.remaining());
                cache.get(bytes, off, len);
                readBytes += len;
                return len;
            }

            private int readFromFile(byte[] bytes, int off, int len)
                    throws IOException {
                if (externalIn == null) {
                    try {
                        externalIn = new BufferedInputStream(new FileInputStream(new File(externalPath)));
                    } catch (FileNotFoundException e) {
                        // nothing was written on disk
                        return -1;
                    }
                }
                return (bytes == null) ? externalIn.read() : externalIn.read(bytes, off, len);
            }

            @Override
            public void close() {
                IOUtils.close(externalIn);
            }
        };
    }

    @Override
    public Iterator<Record> iterator() {
        return new Iterator<Record>() {
            // hasNext() reads ahead one record into currentRecord. next() hands it back and marks
            // that another read is needed, so next() without hasNext() returns the same record
            // again.
            boolean hasNext = true;
            boolean needMeta = true;
            Record currentRecord = null;

            {
                try {
                    rewind();
                } catch (IOException e) {
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("fail getting an iterator ", e);
                    }
                }
            }

            @Override
            public boolean hasNext() {
                try {
                    if (needMeta) {
                        currentRecord = pop();
                        hasNext = currentRecord != null;
                        needMeta = false;
                    }
                } catch (Exception e) {
                    throw new AFException(
                            new LocMsg(Messages.AEQAF0000E),e);
                }

                return hasNext;
            }

            @Override
            public Record next() {
                needMeta = true;
                return currentRecord;
            }

            @Override
            public void remove() {
            }
        };
    }

    /**
     * Reading progress as float between 0 and 1
     * @return
     */
    public float getReadProgress() {
        // Gives NaN or infinity when nothing was written, e.g. 0/0. Bytes counted at end of data
        // can push it slightly off: 100 bytes read plus one -1 gives 99/100.
        float progress = (float) readBytes / dataSize;
        return progress;
    }
}

/*
 * Buffers records in push order, keeping up to cacheSize of them in a list and serializing the
 * rest with RecordBinary into a file at externalPath, then hands them back through pop or the
 * iterator, list records first and file records after. The read position and the file streams are
 * shared state, so calls must come in order: push, then close to flush and end the write stream,
 * then rewind to open the file for reading, then pop. The iterator runs that close and rewind
 * itself, so each new iterator restarts from the first record.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RecordsBuffer implements Iterable<Record>, Closeable {

    private static final Logger log = Logger.getLogger(RecordsBuffer.class);

    /**
     * Holds the records kept in memory; pop reads it by index through recPos, so entries stay in
     * the list after they are returned.
     */
    protected List<Record> cacheList;
    protected String externalPath;
    protected DataOutputStream externalOut;
    protected DataInputStream externalIn;

    private String name;
    private DataModel dm;

	protected long cacheSize;
	/**
	 * Index of the next list record pop returns; close and rewind set it back to 0.
	 */
	protected int recPos = 0;
    protected boolean needExternal = false;
    /**
     * Set once the file has been created; it makes putExternal reopen in append mode after close
     * and makes rewind open the file for reading.
     */
    private boolean spilled = false;

    public RecordsBuffer(String externalPath, long cacheSize, String name) {
        this.externalPath = externalPath;
        this.name = name;
		this.cacheSize = cacheSize;
        cacheList = new ArrayList<Record>();
    }

    public void push(final Record rec) throws IOException {
		// Once the list holds cacheSize records, or needExternal is set, each further record goes
		// to the file; with cacheSize 2 the first two pushes land in the list and the third is
		// serialized, and a cacheSize of 0 sends every record to the file.
		if (needExternal || (cacheList.size() >= cacheSize)) {
			putExternal(write(rec));
		} else {
			cacheList.add(rec);
        }
    }

	protected byte[] write(final Record rec) {
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		final DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(buf));
		try {
			RecordBinary.write(rec, dos);
		} finally {
			// Closing dos flushes its BufferedOutputStream into buf; without it toByteArray could
			// miss the tail of the record.
			IOUtils.close(dos);
		}
		return buf.toByteArray();
	}

	protected Record read(final DataInputStream externalIn) {
		// Before rewind has opened the file there is no stream, so pop returns null once the list
		// is used up.
		if (externalIn == null) {
			return null;
		} else {
			Record rec = null;
			try {
				// Any exception, end of data or otherwise, is treated as the end of the buffer, so
				// pop returns null.
				rec = RecordBinary.read(externalIn);
			} catch (Exception ex) {
				// end of buf
				if(log.isEnabledFor(Level.DEBUG)) {
					log.debug("End of buffer...");
				}
			}
			return rec;
        }
    }

    public Record pop() throws IOException {
        Record record = null;

		// List records come first; once recPos passes the list end, records come from the file
		// stream, so null means both are exhausted.
		record = (cacheList.size() > recPos) ? cacheList.get(recPos++) : read(externalIn);

        return record;
    }

    public void setDm(final DataModel dm) {
        this.dm = dm;
    }

    public DataModel getDm() {
        return dm;
    }

    public String getName() {
        return this.name;
    }

	protected void putExternal(final byte[] data) throws IOException {
		// The file is created, or truncated, on the first spilled record only. Later records are
		// appended, through the same stream or a stream reopened in append mode after close.
		if (externalOut == null) {
			externalOut = new DataOutputStream(new BufferedOutputStream(
					spilled ? new FileOutputStream(new File(externalPath), true) : getOs()));
			spilled = true;
		}
		// Bytes may sit in the BufferedOutputStream until close runs, which is why the iterator
		// closes before it rewinds.
		externalOut.write(data);
    }

	/**
	 * Overridable hooks: getOs opens the file fresh, truncating it, and getIs opens it for
	 * reading.
	 */
	protected OutputStream getOs() throws FileNotFoundException {
		 return new FileOutputStream(new File(externalPath));
	 }

	protected InputStream getIs() throws FileNotFoundException {
		 return new FileInputStream(new File(externalPath));
	 }

    /**
     * Empties the list, deletes the file and closes the read stream, swallowing any IOException;
     * recPos and spilled keep their values.
     */
    public void clear() {
        try {
			cacheList.clear();
            if (externalPath != null) {
                File f = new File(externalPath);
                if (f.exists()) {
                    f.delete();
                }
            }
			if (externalIn != null) {
				externalIn.close();
			}
        } catch (IOException io) { }
    }

    public void release() {
        clear();
        // With the list gone, push and pop can no longer be used on this buffer.
        cacheList = null;
    }

	@Override
    public void close() throws IOException {
        // Resetting recPos restarts list reads; nulling externalOut makes the next spilled push
        // reopen the file in append mode.
        recPos = 0;
		IOUtils.close(externalOut, externalIn);
		externalOut = null;
    }

    public void rewind() throws IOException {
        // in the push-phase new records can be appended. Here, we rewind to the matching position for the pop phase. Therefore, a bufferedReader is required.
        if (spilled) {
			 // Reads go through asInputStream, which opens the file only when the first byte is
			 // requested; without a spill externalIn is left as it is.
			 externalIn = new DataInputStream(new BufferedInputStream(asInputStream()));
        }
        recPos = 0;
    }

    public InputStream asInputStream() throws IOException {
        // returns the content of the external file as a stream; the file is opened lazily on first read
		return new InputStream() {
			// Opened on first read and set to null by close, so a later read reopens the file from
			// the start.
			BufferedInputStream externalIn;
			@Override
			public synchronized int read() throws IOException {
				// A null array tells readFromFile to do a single-byte read.
				return readFromFile(null, 0, 0);
			}

			@Override
			public synchronized int read(final byte[] bytes, final int off, final int len) throws IOException {
				return readFromFile(bytes, off, len);
			}

			private int readFromFile(final byte[] bytes, final int off, final int len) throws IOException {
				if (externalIn == null) {
					try {
						externalIn = new BufferedInputStream(getIs());
					} catch (FileNotFoundException fe) {
						// A missing file reads as an empty stream.
						return -1;
					}
				}
				return (bytes == null) ? externalIn.read() : externalIn.read(bytes, off, len);
			}

			@Override
			public void close() throws IOException {
				super.close();
				IOUtils.close(externalIn);
				externalIn = null;
			}
		};
    }

    @Override
    public Iterator<Record> iterator() {
        return new Iterator<Record>() {
            boolean hasNext = true;
            // hasNext fetches one record ahead and holds it in currentRecord until next hands it
            // out; needMeta says whether a new fetch is due.
            boolean needMeta = true;
            Record currentRecord = null;

            {
                // Flushes and closes any write stream and resets the read position so the iterator
                // starts at the first record; a failure is only logged and iteration goes on with
                // whatever state remains.
                try {
                    close();
                    rewind();
                } catch (IOException e) {
                    if(log.isEnabledFor(Level.ERROR)) {
                        log.error("fail getting an iterator ", e);
                    }
                }
            }

            @Override
            public boolean hasNext() {
                try {
                    // Repeated hasNext calls return the same answer without popping again;
                    // iteration ends at the first null from pop.
                    if (needMeta) {
                        currentRecord = RecordsBuffer.this.pop();
                        hasNext = currentRecord != null;
                        needMeta = false;
                    }
                } catch (Exception e) {
                    throw new AFException(new LocMsg(Messages.AEQAF0000E),e);
                }
                return hasNext;
            }

            @Override
            public Record next() {
                // next does not fetch, so two calls without hasNext in between return the same
                // record.
                needMeta = true;
                return currentRecord;
            }

            @Override
            public void remove() {
                // The call only logs a warning and leaves the buffer unchanged.
                if(log.isEnabledFor(Level.WARN)) {
                    log.warn("Iterator remove not available");
                }
            }
        };
    }

}

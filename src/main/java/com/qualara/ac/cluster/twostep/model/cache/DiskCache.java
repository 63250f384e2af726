/*
 * Stores CFEntry records in a random-access file, with record i at byte offset i × entrySize, up
 * to cacheSize records. write appends at position count, and get reads a record back into a new
 * CFEntry, so changing a returned entry does not change the file. The iterator's remove resets the
 * current entry and overwrites its slot instead of deleting it, then raises a flag. removeNoises
 * then compacts the file by copying records whose n is nonzero forward. close deletes the file.
 */
package com.qualara.ac.cluster.twostep.model.cache;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.cluster.twostep.i18n.Messages;
import com.qualara.ac.cluster.twostep.model.CFEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Caches the entries on the disk. <b>Not thread-safe.</b>
 */
public class DiskCache implements EntryCache {

	private static final Logger log = Logger.getLogger(DiskCache.class);

	private File file;
	private RandomAccessFile rafile;
	private int cacheSize;
	/**
	 * Declared as long so that an int index times entrySize is computed in long arithmetic, which
	 * keeps large offsets from overflowing.
	 */
	private long entrySize;
	/**
	 * Number of valid records; get ignores any slot at or beyond count even if its bytes are still
	 * in the file.
	 */
	private int count;
	/**
	 * Reused by every serialization and reset before each one.
	 */
	private ByteArrayOutputStream ostream = new ByteArrayOutputStream();
	/**
	 * A single buffer of one record's length, overwritten by every get.
	 */
	private byte[] buffer;
	/**
	 * Set by the iterator's remove and cleared by removeNoises, which does nothing while the flag
	 * is false.
	 */
	private transient boolean hasNoises;

	public DiskCache(int cacheSize, int entrySize) {
		this(cacheSize, entrySize, createTempFile());
	}

	public DiskCache(int cacheSize, int entrySize, File file) {
		this.cacheSize = cacheSize;
		this.entrySize = entrySize;
		this.file = file;
		try {
			this.rafile = new RandomAccessFile(this.file, "rw");
		} catch (FileNotFoundException e) {
			throw new ACException(Messages.CE_COULD_NOT_CREATE_TEMP_FILE);
		}
		this.buffer = new byte[entrySize];
	}

	@Override
	public void clear() {
		// Only resets count; old bytes stay in the file, and later writes overwrite them starting
		// at slot 0.
		count = 0;
	}

	@Override
	public Iterator<CFEntry> iterator() {
		return new Iterator<CFEntry>() {
			int pos = -1;
			CFEntry current;
			
			@Override
			public boolean hasNext() {
				// Reads count on every call, so entries appended during iteration are visited.
				return pos + 1 < count;
			}
	
			@Override
			public CFEntry next() {
				// Reads the record freshly from the file; past count, get gives null.
				current = get(pos + 1);
				pos++;
				return current;
			}
	
			@Override
			public void remove() {
				// Rejects a remove that comes before any call to next.
				if (pos == -1) throw new IllegalStateException();
				current.reset();
				hasNoises = true;
				try {
					// The reset entry is rewritten in its own slot, so later records keep their
					// positions until removeNoises runs.
					rafile.seek(pos * entrySize);
					rafile.write(toByteArray(current));
				} catch (IOException e) {
					throw new ACException(ACMessages.SERIALIZATION_ERROR);
				}
			}
			
		};
	}

	@Override
	public boolean write(CFEntry entry) {
		boolean result = false;
		// Returns false once count reaches cacheSize; count only grows on a write that succeeds.
		if (count < cacheSize) {
			write(count++, entry);
			result = true;
		}
		return result;
	}

	@Override
	public boolean isFull() {
		return count >= cacheSize;
	}

	@Override
	public int size() {
		return count;
	}

	@Override
	public void removeNoises() {
		if (!hasNoises) return;
		int pos = 0;
		// Two-pointer compaction. Example: with record n values [3, 0, 5], record 2 is copied into
		// slot 1 and count becomes 2.
		for (int i = 0; i < count; i++) {
			CFEntry current = get(i);
			if (current.getN() != 0) {
				// A record already in its final slot is not rewritten.
				if (i != pos) write(pos, current);
				pos++;
			}
		}
		count = pos;
		hasNoises = false;
	}

	private CFEntry get(int index) {
		CFEntry result = null;
		// An index outside 0 to count - 1 gives null instead of an exception.
		if (index >= 0 && index < count) {
			try {
				rafile.seek(index * entrySize);
				rafile.readFully(buffer);
				result = fromByteArray(buffer);
			} catch (IOException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
		}
		return result;
	}

	private void write(int index, CFEntry entry) {
		// An index outside 0 to cacheSize - 1 is silently ignored.
		if (index >= 0 && index < cacheSize) {
			try {
				rafile.seek(index * entrySize);
				rafile.write(toByteArray(entry));
			} catch (IOException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
		}
	}

	private byte[] toByteArray(CFEntry entry) {
		try {
			ostream.reset();
			DataOutputStream dataOutput = new DataOutputStream(ostream);
			entry.writeObject(dataOutput);
			dataOutput.flush();
			return ostream.toByteArray();
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
	}

	private CFEntry fromByteArray(byte[] bytes) {
		try {
			ByteArrayInputStream istream = new ByteArrayInputStream(bytes);
			DataInputStream dataInput = new DataInputStream(istream);
			CFEntry entry = new CFEntry();
			entry.readObject(dataInput);
			return entry;
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
	}

	/**
	 * Uses the platform's default temporary directory and default suffix.
	 */
	public static File createTempFile() {
	    try {
			File tempFile = File.createTempFile("as-af-ce-", null);
	        log.debug("The temp file is: " + tempFile.getPath());
	        return tempFile;
		} catch (IOException e) {
			throw new ACException(Messages.CE_COULD_NOT_CREATE_TEMP_FILE);
		}
	}

	@Override
	public void close() {
		// I/O errors while closing are swallowed, and the result of the delete is not checked.
		clear();
		try {
			rafile.close();
			file.delete();
		} catch (IOException e) {
		}
	}

}

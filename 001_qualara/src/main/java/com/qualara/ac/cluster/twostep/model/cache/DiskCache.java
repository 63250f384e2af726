/*
 * Keeps CFEntry records in a random-access file as fixed-width slots, slot i starting at byte i
 * times entrySize, so entries live on disk instead of the heap. Every read and write goes through
 * CFEntry.writeObject and readObject on in-memory byte streams. n counts the slots in use, and
 * only slots below n are read back. Iterator removal resets an entry in place and flags it, and
 * removeNoises later compacts the surviving entries toward slot 0.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DiskCache implements EntryCache {
    private static final Logger log = LogManager.getLogger(DiskCache.class);
    private File file;
    private RandomAccessFile rafile;
    private int cacheSize;
    private long entrySize;
    /**
     * Slots 0 to n-1 hold live data; anything past them is stale bytes left in the file.
     */
    private int n;
    private ByteArrayOutputStream ostream = new ByteArrayOutputStream();
    /**
     * Holds exactly one slot, so get always reads a full entrySize bytes no matter how many bytes
     * the entry wrote.
     */
    private byte[] buffer;
    /**
     * Set when the iterator resets an entry, so removeNoises can skip its full pass when nothing
     * was removed.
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
        buffer = new byte[entrySize];
    }

    @Override
    public void clear() {
        // Only the count is reset; file contents stay and are overwritten by later writes.
        n = 0;
    }
    
    @Override
    public Iterator<CFEntry> iterator() {
        return new Iterator<CFEntry>() {
            int pos = -1;
            CFEntry current;
            @Override
            public boolean hasNext() {
                return pos + 1 < n;
            }
            @Override
            public CFEntry next() {
                current = get(pos + 1);
                pos++;
                return current;
            }
            @Override
            public void remove() {
                if (pos == -1) {
                    throw new IllegalStateException();
                }
                // current is the copy that next() deserialized, so the reset copy has to be
                // written back to its slot for the change to persist.
                current.reset();
                hasNoises = true;
                try {
                    // entrySize is a long, so the offset product is computed in long and does not
                    // overflow for large indexes; for example, index 3 with entrySize 40 starts at
                    // byte 120.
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
        // Appends at slot n; once full it returns false and leaves existing entries untouched
        // rather than evicting any.
        if (n < cacheSize) {
            write(n++, entry);
            result = true;
        }
        return result;
    }

    @Override
    public boolean isFull() {
        return n >= cacheSize;
    }

    @Override
    public int size() {
        return n;
    }

    @Override
    public void removeNoises() {
        if (!hasNoises) {
            return;
        }
        // Stable in-place compaction: entries whose getN() is 0 are dropped and later ones shift
        // down in order. For example, with counts [3,0,5,0] and n=4, slot 0 stays, the entry with
        // 5 moves to slot 1, and n becomes 2.
        int pos = 0;
        for (int i = 0; i < n; i++) {
            CFEntry current = get(i);
            if (current.getN() != 0L) {
                if (i != pos) {
                    write(pos, current);
                }
                pos++;
            }
        }
        n = pos;
        hasNoises = false;
    }
    
    private CFEntry get(int index) {
        CFEntry result = null;
        // Out-of-range indexes return null; readFully throws EOFException when the file is shorter
        // than the slot, and that surfaces as ACException.
        if (index >= 0 && index < n) {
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
        // Bounds are checked against cacheSize, not n, and an index outside them is ignored. Slots
        // sit back to back, so entrySize must cover the largest serialized entry.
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

    public static File createTempFile() {
        try {
            File f = File.createTempFile("as-af-ce-", null);
            log.debug("The temp file is: " + f.getPath());
            return f;
        } catch (IOException e) {
            throw new ACException(Messages.CE_COULD_NOT_CREATE_TEMP_FILE);
        }
    }

    @Override
    public void close() {
        clear();
        try {
            rafile.close();
            file.delete();
        } catch (IOException e) {
        }
    }
}

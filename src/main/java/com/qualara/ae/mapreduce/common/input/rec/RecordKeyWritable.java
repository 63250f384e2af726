/*
 * Key for each record from the bin reader, carrying the record position, source location, optional
 * branch id and named event counters such as readErrors. writeFields and readFields share one
 * binary layout, and the Externalizable methods reuse that layout for Java serialization.
 * Ordering, equality and hashing use only position and location.
 */
package com.qualara.ae.mapreduce.common.input.rec;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.input.BranchAwareKey;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordKeyWritable implements Binary, BranchAwareKey, Externalizable {

    /**
     * The record number of the read records
     */
    private int position;

    /**
     * The location of the file
     */
    private String location;

    /**
     * Branch identifier.
     */
    private String branchId;

    /**
     * Map of name-Integer pairs containing counts of significant events during reading of record from the input
     * with key identifying the significant event and value representing the positive total count.
     * For instance metaCounter can be used to count number of read errors ...
     */
    private Map<String, Integer> metaCounters = new LinkedHashMap<String, Integer>();

    public RecordKeyWritable() {
    }

    public RecordKeyWritable(int position, String location) {
        this.position = position;
        this.location = location;
    }
    public RecordKeyWritable(int position, String location, String branchId) {
        this.position = position;
        this.location = location;
        this.branchId = branchId;
    }

    /**
     * Orders by position first, then by location; for example, position 3 sorts before 5 whatever
     * the files, and two keys at position 3 compare by location string. Any other Binary type
     * gives -1.
     */
    @Override
    public int compareTo(Binary o) {

        if (o instanceof RecordKeyWritable) {
            RecordKeyWritable ro = (RecordKeyWritable) o;
            if (this.position == ro.position) {
                return this.location.compareTo(ro.location);
            } else {
                return this.position - ro.position;
            }
        }
        return -1;
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        position = in.readInt();
        location = in.readUTF();

        // A boolean flag precedes the branch id because it may be null; a false flag restores
        // null.
        boolean hasBranch = in.readBoolean();

        if (hasBranch) {
            branchId = in.readUTF();
        } else {
            branchId = null;
        }

        int metaCountersSize = in.readInt();
        // Counters from earlier reads are cleared, so a reused instance holds only this record's
        // counters.
        metaCounters.clear();
        // Counters follow as a count and then name/value pairs.
        for (int i = 0; i < metaCountersSize; i++) {
            metaCounters.put(in.readUTF(), in.readInt());
        }
    }

    @Override
    public void writeFields(DataOutput out) throws IOException {
        out.writeInt(position);
        out.writeUTF(location);

        // Layout: int position, UTF location, boolean branch flag, optional UTF branch, int
        // counter count, then UTF name and int value per counter, matching readFields.
        out.writeBoolean(branchId != null);
        if (branchId != null) {
            out.writeUTF(branchId);
        }
        // The LinkedHashMap writes counters in the order their names were first set.
        out.writeInt(metaCounters.size());
        for (Map.Entry<String, Integer> metaCounter : metaCounters.entrySet()) {
            out.writeUTF(metaCounter.getKey());
            out.writeInt(metaCounter.getValue());
        }
    }

    public int getPosition() {
        return position;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Branch and counters are left out, matching equals, so keys that differ only in those are
     * equal and hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((location == null) ? 0 : location.hashCode());
        result = prime * result + position;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        RecordKeyWritable other = (RecordKeyWritable) obj;
        if (location == null) {
            if (other.location != null) {
                return false;
            }
        } else if (!location.equals(other.location)) {
            return false;
        }
        if (position != other.position) {
            return false;
        }
        return true;
    }

    public String getBranch() {
        return branchId;
    }

    /**
     * Returns the live map, so changes made through it show up in later writes.
     */
    public Map<String, Integer> getMetaCounters() {
        return metaCounters;
    }

    /**
     * Setting an existing name replaces its value rather than adding to it.
     */
    public void setMetaCounter(String name, int value) {
        metaCounters.put(name, value);
    }

    // externalizable
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        writeFields(out);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        readFields(in);
    }
}

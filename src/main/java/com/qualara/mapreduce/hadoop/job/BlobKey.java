/*
 * Wraps a Binary value as a Hadoop key so it can be serialized between map and reduce and sorted,
 * carrying along the classes or class names of optional sort and group comparators. write and
 * readFields must stay in step: both handle, in order, the payload's class, the sort comparator,
 * the group comparator and finally the payload's own fields. Classes known to ClassMap travel as a
 * one-byte id, any other class as its UTF name. Equality, hashing and ordering look only at the
 * wrapped Binary, so the comparator fields never affect key identity.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.mapreduce.common.ClassMap;
import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.WritableComparable;

/**
 * Writable key (can be either Mapper output key or Reducer output key) that wraps a Binary object. this class is for internal use only
 *
 */
public class BlobKey implements WritableComparable<BlobKey>{
    
    /**
     * Hadoop creates keys through this no-argument constructor and then fills them with
     * readFields, so binData stays null until then.
     */
    public BlobKey() {
        
    }
    
    /**
     * binData must be non-null, since its runtime class is recorded for serialization, but either
     * comparator may be null.
     */
    public BlobKey(Binary binData, Class binarySortComparator, Class binaryGroupComparator) {
        this.binData = binData;
        this.binaryInstanceClass = binData.getClass();
        this.binarySortComparator = binarySortComparator;
        this.binaryGroupComparator = binaryGroupComparator;
    }
    
    public void readFields(DataInput in) throws IOException {
        // Example: a payload class mapped to id 5 is read as true then the byte 5, while an
        // unmapped class is read as false then its class name.
        boolean isBinary = in.readBoolean();
        if (isBinary) {
            byte b = in.readByte();
            binaryInstanceClass = ClassMap.getClass(b);
            binData = JobBuilder.makeInstance(binaryInstanceClass, Binary.class);
        } else {
            String binaryInstanceClassName = in.readUTF();
            binData = JobBuilder.makeInstance(binaryInstanceClassName, Binary.class);
            binaryInstanceClass = binData.getClass();
        }
        
        // This byte only signals whether a comparator follows: zero means none.
        byte length = in.readByte();
        if (length == 0) {
            //no comparator on this one
        } else {
            // A comparator given by name is kept only as a name, with the class field left
            // untouched; HadoopGroupingComparator resolves the group comparator name when it first
            // compares.
            boolean isBinarySortComp = in.readBoolean();
            if (isBinarySortComp) {
                byte b = in.readByte();
                binarySortComparator =  ClassMap.getClass(b);
            } else {
                binarySortComparatorName = in.readUTF();
            }
        }
        length = in.readByte();
        if (length == 0) {
            //no comparator on this one
        } else {
            boolean isBinaryGroupComp = in.readBoolean();
            if (isBinaryGroupComp) {
                byte b = in.readByte();
                binaryGroupComparator =  ClassMap.getClass(b);
            } else {
                binaryGroupComparatorName = in.readUTF();
            }
        }

        
        // The payload's own fields come last, after all header data, because the payload instance
        // must exist before it can read itself.
        binData.readFields(in);
        
        
    }

    public void write(DataOutput out) throws IOException {
        Integer binaryInstanceClassId = ClassMap.getClassId(binaryInstanceClass);
        out.writeBoolean(binaryInstanceClassId != null);
        if (binaryInstanceClassId != null) {
            out.writeByte(binaryInstanceClassId);
        } else {
            out.writeUTF(binaryInstanceClass.getName());
        }
        // The class field is preferred over the name, so a key read back with only a name writes
        // that name out again in the same form; the marker byte 1 tells readFields a comparator
        // follows.
        if (binarySortComparator != null) {
            out.writeByte(1);
            Integer binaryInstanceSortCompClassId = ClassMap.getClassId(binarySortComparator);
            out.writeBoolean(binaryInstanceSortCompClassId != null);
            if (binaryInstanceSortCompClassId != null) {
                out.writeByte(binaryInstanceSortCompClassId);
            } else {
                out.writeUTF(binarySortComparator.getName());
            }
            
        } else if (binarySortComparatorName != null) {
            out.writeByte(1);
            out.writeBoolean(false);
            out.writeUTF(binarySortComparatorName);
        } else {
            out.writeByte(0);
        }
        
        if (binaryGroupComparator != null) {
            out.writeByte(1);
            Integer binaryInstanceGroupCompClassId = ClassMap.getClassId(binaryGroupComparator);
            out.writeBoolean(binaryInstanceGroupCompClassId != null);
            if (binaryInstanceGroupCompClassId != null) {
                out.writeByte(binaryInstanceGroupCompClassId);
            } else {
                out.writeUTF(binaryGroupComparator.getName());
            }
        } else if (binaryGroupComparatorName != null) {
            out.writeByte(1);
            out.writeBoolean(false);
            out.writeUTF(binaryGroupComparatorName);
        } else {
            out.writeByte(0);
        }
        
        binData.writeFields(out);
        
        
    }

    @Override
    public int hashCode() {
        return binData.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BlobKey other = (BlobKey) obj;
        return binData.equals(other.binData);
    }

    @Override
    public int compareTo(BlobKey o) {
        return binData.compareTo(o.binData);
    }
    
    @Override
    public String toString() {
        return "Wrapper over (" + binaryInstanceClass + "): " + binData.toString();
    }


    public Binary getBinary() {
        return binData;
    }

    protected Binary binData;
    protected Class binaryInstanceClass;
    protected Class binaryGroupComparator;
    protected String binaryGroupComparatorName;
    protected Class binarySortComparator;
    protected String binarySortComparatorName;
    
    
 
}

/*
 * Wraps a Binary value as a Hadoop Writable for map and reduce output values, using the same
 * header as BlobKey but with no comparator data. The header is a boolean saying whether the
 * payload class has a ClassMap id, then either that one-byte id or the class's UTF name, then the
 * payload's own fields. readFields must read these in exactly the order write produces them.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.mapreduce.common.ClassMap;
import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.WritableComparable;

/**
 * Wrapper over a Mapper/Reducer value object. this class is for internal use only
 * 
 *
 */
public class BlobValue implements WritableComparable<BlobValue>{
    
    /**
     * Used when Hadoop instantiates a value before calling readFields, and binData is null until
     * then.
     */
    public BlobValue() {
        
    }
    
    /**
     * binData must be non-null because its runtime class is captured for write.
     */
    public BlobValue(Binary binData) {
        this.binData = binData;
        this.binaryInstanceClass = binData.getClass();
    }
    
    public void readFields(DataInput in) throws IOException {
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
        
        binData.writeFields(out);
        
        
    }

    /**
     * Hashing, equality and ordering depend on the wrapped Binary alone; binaryInstanceClass plays
     * no part.
     */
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
        BlobValue other = (BlobValue) obj;
        return binData.equals(other.binData);
    }

    @Override
    public int compareTo(BlobValue o) {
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

}

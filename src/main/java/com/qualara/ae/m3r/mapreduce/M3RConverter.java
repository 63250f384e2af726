/*
 * Converts Binary keys and values to and from byte arrays for the M3R framework, using the same
 * format for keys and values. Each buffer starts with a boolean. When it is true, one byte follows
 * with the id ClassMap gives the class. When it is false, the class name follows as a UTF string.
 * The object's own fields come after this header, so reading must build the instance from the
 * header before calling readFields.
 */
package com.qualara.ae.m3r.mapreduce;

import com.ibm.m3r.java.Converter;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.ClassMap;
import com.qualara.mapreduce.Binary;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.i18n.LocException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;

/**
 * Helper class to handle (de-)serialization of key/values.
 */
public class M3RConverter implements Converter<Binary, Binary> {
    /**
     * @see com.ibm.m3r.java.Converter#deserializeKey(byte[])
     */
    public Binary deserializeKey(byte[] buf) {
        return deserializeBinary(buf);
    }
    /**
     * @see com.ibm.m3r.java.Converter#deserializeValue(byte[])
     */
    public Binary deserializeValue(byte[] buf) {
        return deserializeBinary(buf);
    }
    /**
     * @see com.ibm.m3r.java.Converter#serializeKey(java.lang.Object)
     */
    public byte[] serializeKey(Binary t) {
        return serializeBinary(t);
    }
    /**
     * @see com.ibm.m3r.java.Converter#serializeValue(java.lang.Object)
     */
    public byte[] serializeValue(Binary t) {
        return serializeBinary(t);
    }
    
    /*
     * Handles deserialization of binary object
     */
    @SuppressWarnings("unchecked")
    private Binary deserializeBinary(byte[] buf) {
        try {
            ByteArrayInputStream bin = new ByteArrayInputStream(buf);
            DataInput in = new DataInputStream(bin);
            // This flag, written by serializeBinary, tells whether a class id or a class name
            // follows.
            boolean flag = in.readBoolean();
            Binary binary=null;
            if(flag) {
              // The id is read as one signed byte, matching the single byte written in
              // serializeBinary.
              int index = in.readByte();
              binary = (Binary) ClassLoadingUtils.makeInstance(ClassMap.getClass(index));
            }
            else {
              String name = in.readUTF();
              binary = (Binary) ClassLoadingUtils.makeInstance(Binary.class,name);
            }
            // The fields are read only after the instance exists, from the same stream just past
            // the header.
            binary.readFields(in);
            return binary;
            
        } catch(Exception e) {
            // Any failure, such as an unknown class or a short buffer, is rethrown as a
            // LocException carrying ANALYTIC_EXECUTION_FAILED.
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED,e);
        }
    }
    /*
     * Handles serialization of instance
     */
    private byte[] serializeBinary(Binary bin) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            DataOutput out = new DataOutputStream(bout);

            Class<? extends Binary> binaryInstanceClass = bin.getClass();
            Integer binaryInstanceClassId = ClassMap.getClassId(binaryInstanceClass);
            // A class with no ClassMap id falls back to its full class name, which takes more
            // bytes but still lets deserializeBinary load it by name.
            boolean flag = binaryInstanceClassId !=null;
            
            out.writeBoolean(flag);
            if(flag) {
              // writeByte keeps only the low eight bits of the id.
              out.writeByte(binaryInstanceClassId);
            }
            else {
              out.writeUTF(binaryInstanceClass.getName());
            }

            // The fields follow the header, in the order deserializeBinary reads them.
            bin.writeFields(out);
            return bout.toByteArray();
        } catch(Exception e) {
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED,e);
        }
    }
}

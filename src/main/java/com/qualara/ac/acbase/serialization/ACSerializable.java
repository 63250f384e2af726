/*
 * Contract for objects that write their own fields to a DataOutput and rebuild themselves from a
 * matching DataInput.
 */
package com.qualara.ac.acbase.serialization;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

public interface ACSerializable extends Serializable {
    void writeObject(DataOutput dataOutput) throws IOException;

    Object readObject(DataInput dataInput) throws IOException;
}

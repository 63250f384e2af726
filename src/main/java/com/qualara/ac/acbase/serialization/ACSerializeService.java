/*
 * Writes and reads ACSerializable objects in one of two ways, chosen by the stream type: through
 * standard Java object serialization when the stream is an ObjectOutput or ObjectInput, and
 * otherwise through the object's own writeObject and readObject. A read must use the same kind of
 * stream as the write that produced the data.
 */
package com.qualara.ac.acbase.serialization;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.log4j.Logger;

public class ACSerializeService {
    private static final Logger log = Logger.getLogger(ACSerializeService.class);

    public static void write(ACSerializable acSerializableObj, DataOutput output) throws IOException {
        if (output instanceof ObjectOutput) {
            final ObjectOutput oos = (ObjectOutput) output;
            oos.writeObject(acSerializableObj);
        } else {
            acSerializableObj.writeObject(output);
        }
    }

    public static Object read(Class<? extends ACSerializable> cls, DataInput input) throws IOException,
            ClassNotFoundException {
        if (input instanceof ObjectInput) {
            final ObjectInput ois = (ObjectInput) input;
            return ois.readObject();
        } else {
            try {
                // Requires cls to have an accessible no-argument constructor; instantiation
                // failures are logged and fall through to return null.
                return cls.newInstance().readObject(input);
            } catch (final InstantiationException e) {
                log.error("Error", e);
            } catch (final IllegalAccessException e) {
                log.error("Error", e);
            }
        }
        return null;
    }
}

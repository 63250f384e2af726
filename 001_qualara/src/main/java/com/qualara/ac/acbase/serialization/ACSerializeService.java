/*
 * Writes and reads ACSerializable objects. It uses Java object serialization when the stream is an
 * ObjectOutput or ObjectInput, and otherwise the object's own writeObject and readObject.
 */
package com.qualara.ac.acbase.serialization;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ACSerializeService {
	private static final Logger log = LogManager.getLogger(ACSerializeService.class);
	
	public static void write(ACSerializable acSerializableObj, DataOutput output) throws IOException {
		if (output instanceof ObjectOutput) {
			ObjectOutput oos = (ObjectOutput)output;
			oos.writeObject(acSerializableObj);
		}
		else {
			acSerializableObj.writeObject(output);
		}
	}
	
	public static Object read(Class <? extends ACSerializable> cls, DataInput input) throws IOException, ClassNotFoundException {
		if (input instanceof ObjectInput) {
			ObjectInput ois = (ObjectInput) input;
			return ois.readObject();
		}
		// The cls argument is used only on this path. A new instance is built through its
		// no-argument constructor and its readObject result is returned. If instantiation fails,
		// the error is logged and null is returned.
		try {
			return cls.newInstance().readObject(input);
		} catch (InstantiationException e) {
			log.error("Error", e);
		} catch (IllegalAccessException e) {
			log.error("Error", e);
		}
		
		return null;
	}
}

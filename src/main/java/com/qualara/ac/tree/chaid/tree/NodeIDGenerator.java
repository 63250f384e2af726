package com.qualara.ac.tree.chaid.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Node identifier generator to generate unique identifier for nodes with in tree.
 */
public class NodeIDGenerator implements ACSerializable {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 337174061621972150L;

	private int id = 0;

	/**
	 * Gets node identifier.
	 * 
	 * @return Unique identifier value.
	 */
	public int next() {
		// Ids start at 0 and rise by one per call; the first id drawn is the root's, which isRoot
		// relies on.
		return id++;
	}

	/**
	 * Writes the object state to <code>DataOutput</code>.
	 * 
	 * @param dataOutput
	 *            Serialization output to which to write current object.
	 * @throws IOException
	 *             Process of writing serialized object fails.
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Saving the counter lets a reloaded generator continue without reusing ids.
		dataOutput.writeInt(id);
	}

	/**
	 * Reads the object's state from <code>DataInput</code> stream and store it
	 * in current object.
	 * 
	 * @param dataInput
	 *            Serialization input from which to read object.
	 * @return Reference to current object itself.
	 * @throws IOException
	 *             Process of reading serialized object fails.
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		id = dataInput.readInt();
		return this;
	}
}

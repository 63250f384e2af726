/*
 * Identifies one block of a multi-block item by key, uid, block count and index. writeObject emits
 * a magic number followed by these fields in a fixed order. write2ByteArray runs writeObject into
 * an in-memory buffer, and readObject fills this same instance from that layout and returns it.
 */
package com.qualara.ac.acbase.serialization;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

public class BlockID implements ACSerializable {
	/**
	 * Hash of the class name, written first so readObject can reject data not laid out by this
	 * class.
	 */
	private static final int MAGIC = BlockID.class.getName().hashCode();

	protected String key;
	protected String uid;
	protected int blockCount;
	protected int index;

	public BlockID() {
	}

	public BlockID(String uid) {
		this.uid = uid;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUID() {
		return uid;
	}

	public int getBlockCount() {
		return blockCount;
	}

	public void setBlockCount(int blockCount) {
		this.blockCount = blockCount;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public byte[] write2ByteArray() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			writeObject(dataOutput);
		} catch (final IOException e) {
			// Any IOException from writing to the in-memory stream is rethrown as an ACException.
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		return outStream.toByteArray();
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The magic check comes first; key, uid and the two ints are then read in exactly the
		// order writeObject writes them.
		final int magic = dataInput.readInt();
		if (magic != MAGIC) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		key = ACSerializationUtils.readString(dataInput);
		uid = ACSerializationUtils.readString(dataInput);
		blockCount = dataInput.readInt();
		index = dataInput.readInt();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(MAGIC);
		ACSerializationUtils.writeString(key, dataOutput);
		ACSerializationUtils.writeString(uid, dataOutput);
		dataOutput.writeInt(blockCount);
		dataOutput.writeInt(index);
	}
}

package com.qualara.ae.mapreduce.common;

import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A map output key of two parts: a name (key1) and a number (key2, a sequence or task id), with
 * the total number of blocks when the job partitions by block (0 otherwise). Keys order by name,
 * then number.
 */
public class DualKey implements Binary {

	private String key1;
	private int key2;
	/**
	 * totalBlocks is written and read but takes no part in compareTo, equals or hashCode, so keys
	 * that differ only in it sort and group as one.
	 */
	private int totalBlocks;

	public DualKey() {
		// An empty name, not null, so compareTo and hashCode work before readFields fills the key
		// in.
		this("", 0, 0);
	}

	public DualKey(String key1, int key2) {
		this(key1, key2, 0);
	}

	public DualKey(String key1, int key2, int totalBlocks) {
		this.key1 = key1;
		this.key2 = key2;
		this.totalBlocks = totalBlocks;
	}

	public String getKey1() {
		return key1;
	}

	public int getKey2() {
		return key2;
	}

	public int getTotalBlocks() {
		return totalBlocks;
	}

	@Override
	public void writeFields(DataOutput out) throws IOException {
		// The write order must match readFields. writeUTF throws UTFDataFormatException for a name
		// whose modified UTF-8 form exceeds 65535 bytes.
		out.writeUTF(key1);
		out.writeInt(key2);
		out.writeInt(totalBlocks);
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		key1 = in.readUTF();
		key2 = in.readInt();
		totalBlocks = in.readInt();
	}

	@Override
	public int compareTo(Binary o) {
		DualKey other = (DualKey) o;
		int c = key1.compareTo(other.key1);
		return c != 0 ? c : Integer.compare(key2, other.key2);
	}

	@Override
	public int hashCode() {
		// Example: ("a", 2) hashes to 31 * 97 + 2 = 3009.
		return 31 * key1.hashCode() + key2;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DualKey)) {
			return false;
		}
		DualKey other = (DualKey) obj;
		return key1.equals(other.key1) && key2 == other.key2;
	}

	@Override
	public String toString() {
		return "DualKey[" + key1 + ", " + key2 + ", " + totalBlocks + "]";
	}
}

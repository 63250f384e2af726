package com.qualara.ae.mapreduce.common.input;

import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A key or value that carries nothing: it writes no bytes, and all of them are equal, so a job
 * that emits it as its key sends everything to one group.
 */
public class NullWritable implements Binary {

	public NullWritable() {
	}

	/**
	 * Writes no bytes, and readFields reads none, so a record stream keeps in step.
	 */
	@Override
	public void writeFields(DataOutput out) throws IOException {
	}

	@Override
	public void readFields(DataInput in) throws IOException {
	}

	@Override
	public int compareTo(Binary o) {
		return 0;
	}

	@Override
	public int hashCode() {
		// The constant hash agrees with compareTo and equals: every instance is the same key.
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof NullWritable;
	}

	@Override
	public String toString() {
		return "(null)";
	}
}

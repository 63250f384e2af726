/*
 * Wraps an engine InputSplit so that Hadoop can serialise, size and schedule it. write stores the
 * concrete class name and then lets the split write its own fields; readFields recreates that
 * class by name through JobBuilder.makeInstance and reads the fields back in the same order.
 * Length and locations are taken from the wrapped split.
 */
package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.hadoop.job.JobBuilder;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapreduce.InputSplit;

/**
 * Hadoop implementation of an input split
 * Proxys to a custom InputSplit class
 *
 */
public class HadoopSplit extends InputSplit implements Writable {
	private com.qualara.mapreduce.input.InputSplit mrInputSplit;

	/**
	 * The no-argument constructor lets Hadoop create an empty split and fill it through
	 * readFields.
	 */
	public HadoopSplit() {
	}

	/**
	 * Constructor
	 * @param mrInputSplit
	 */
	public HadoopSplit(com.qualara.mapreduce.input.InputSplit mrInputSplit) {
		this.mrInputSplit = mrInputSplit;
	}

	/** {@inheritDoc} */
	@Override
	public void readFields(DataInput in) throws IOException {
		// This must mirror write: the UTF class name first, then the split's own fields.
		String className = in.readUTF();
		mrInputSplit = JobBuilder.makeInstance(className, com.qualara.mapreduce.input.InputSplit.class);
		// A split that does not implement Binary can be neither read nor written, and both
		// directions fail with an IOException.
		if (mrInputSplit instanceof Binary) {
			((Binary)mrInputSplit).readFields(in);
		} else {
			throw new IOException("Custom Input split (" + mrInputSplit + ") must implement Binary");
		}
	}

	/** {@inheritDoc} */
	@Override
	public void write(DataOutput out) throws IOException {
		out.writeUTF(mrInputSplit.getClass().getName());
		if (mrInputSplit instanceof Binary) {
			((Binary)mrInputSplit).writeFields(out);
		} else {
			throw new IOException("Custom Input split (" + mrInputSplit + ") must implement Binary");
		}
	}

	/** {@inheritDoc} */
	@Override
	public long getLength() throws IOException, InterruptedException {
		return mrInputSplit.getSplitSize();
	}

	/** {@inheritDoc} */
	@Override
	public String[] getLocations() throws IOException, InterruptedException {
		return mrInputSplit.getLocations();
	}

	public com.qualara.mapreduce.input.InputSplit getMrInputSplit() {
		return mrInputSplit;
	}
}

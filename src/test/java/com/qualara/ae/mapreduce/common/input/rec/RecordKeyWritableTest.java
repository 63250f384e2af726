package com.qualara.ae.mapreduce.common.input.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/** Record keys read one after another into the same instance, as a read loop does. */
public class RecordKeyWritableTest {

	/** A key without branch or counters, read after one with both, reports neither. */
	@Test
	public void reusedKeyHoldsOnlyTheLastRecord() throws Exception {
		RecordKeyWritable first = new RecordKeyWritable(1, "part-0", "b1");
		first.setMetaCounter("errors", 2);
		// Built without a branch and with no counters set.
		RecordKeyWritable second = new RecordKeyWritable(2, "part-0");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		first.writeFields(out);
		second.writeFields(out);
		out.flush();

		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		// One instance reads both records. readFields must clear the branch and counters the
		// second record lacks, or those of the first would remain.
		RecordKeyWritable key = new RecordKeyWritable();
		key.readFields(in);
		key.readFields(in);

		assertEquals(2, key.getPosition());
		assertNull(key.getBranch());
		assertEquals(0, key.getMetaCounters().size());
	}
}

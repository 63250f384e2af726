package com.qualara.ac.tsc.output;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Collections;

import org.junit.Test;

import com.qualara.ac.acbase.tuple.Tuple2;

public class OutputStatsTest {

	@Test
	public void iterationHistoryIsReadBack() throws Exception {
		// one iteration with log-likelihood 1.5 and estimates 0.1, 0.2, written as the mapper
		// sends it and read into a new object as the reducer does
		OutputStats stats = new OutputStats();
		stats.setItrHist4NonExpert(Collections.singletonList(new Tuple2<Double, double[]>(1.5, new double[] { 0.1, 0.2 })));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The write order of writeObject and the read order of readObject must match field for
		// field, or the history comes back shifted.
		stats.writeObject(new DataOutputStream(bytes));

		OutputStats read = new OutputStats();
		read.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(1, read.getItrHis4NonExpertEstParams().size());
		// The tolerance is 0.0 because the estimates must come back exactly as written.
		assertArrayEquals(new double[] { 0.1, 0.2 }, read.getItrHis4NonExpertEstParams().get(0), 0.0);
	}
}

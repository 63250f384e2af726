package com.qualara.ac.svm.model;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A design matrix written out and read back into an empty one expands a record into the same row as the matrix it
 * was written from: with a covariate and a three-category factor, and with covariates and an empty factor list.
 */
public class SVMDesignMatrixTest {

	@Test
	public void readBackMatrixExpandsRecordsLikeTheWrittenOne() throws Exception {
		double[] record = { 2.5, 1.0, 0.0 };
		// Expected row: a leading 1, field 0's value 2.5, then field 1's value 1.0 as the second
		// of three indicator columns.
		SVMDesignMatrix mixed = new SVMDesignMatrix(Arrays.asList(1), Arrays.asList(0), Arrays.asList(3), true, 2);
		assertArrayEquals(new double[] { 1, 2.5, 0, 1, 0 }, expand(readBack(mixed), record), 0.0);
		List<Integer> noFactors = new ArrayList<Integer>();
		// The same empty list is passed for both factor arguments. Field 2's value 0.0 is not in
		// the row.
		SVMDesignMatrix covariates = new SVMDesignMatrix(noFactors, Arrays.asList(0, 1), noFactors, true, 2);
		assertArrayEquals(new double[] { 1, 2.5, 1.0 }, expand(readBack(covariates), record), 0.0);
	}

	private static SVMDesignMatrix readBack(SVMDesignMatrix matrix) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		matrix.writeObject(new DataOutputStream(bytes));
		SVMDesignMatrix copy = new SVMDesignMatrix();
		copy.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		return copy;
	}

	private static double[] expand(SVMDesignMatrix matrix, double[] record) {
		// The row is sized by the read-back matrix, so a lost column count changes its length and
		// fails the comparison.
		double[] row = new double[matrix.getNParameters()];
		matrix.expandRowX(record, row);
		return row;
	}
}

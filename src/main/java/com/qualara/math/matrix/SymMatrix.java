package com.qualara.math.matrix;

/**
 * A symmetric matrix.
 */
public interface SymMatrix extends BaseMatrix {

	/**
	 * Returns the storage array of the matrix.
	 */
	double[] getMatrix();

	/**
	 * Returns v' S v.
	 */
	double computeVSV(double[] v);

	/**
	 * Returns v' S v for the sparse vector whose entries values[k] sit at positions indices[k].
	 */
	double computeVSV(int[] indices, double[] values);
}

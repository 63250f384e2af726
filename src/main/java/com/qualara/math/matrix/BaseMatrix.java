package com.qualara.math.matrix;

/**
 * A matrix of doubles addressed by row and column.
 */
public interface BaseMatrix {

	int getNRows();

	int getNCols();

	/**
	 * Rows and columns count from 0, as DenseRectMatrix stores them.
	 */
	double getElem(int row, int col);

	void setElem(int row, int col, double value);
}

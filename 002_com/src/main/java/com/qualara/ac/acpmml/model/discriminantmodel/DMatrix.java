package com.qualara.ac.acpmml.model.discriminantmodel;

/**
 * 
 * Class {@code DMatrix} represents a two dimensional matrix, providing methods for accessing and adjusting its elements.
 * 
 */
public class DMatrix {
	
	/**
	 * About the double-precision machine epsilon.
	 */
	private static final double DEPS = 2.22045E-16; 
	
	private double[][] fDMatrix;
	/**
	 * Scratch buffer kept beside the data; the copy constructor does not allocate it.
	 */
	private double[][] fTempMatrix;
	private int fNRow; 
	private int fNCol;

	/**
	 * Creates an {@code DMatrix} with specified size
	 * 
	 * @param nRow
	 *            the number of row in this {@code DMatrix}
	 * @param nCol
	 *            the number of col in this {@code DMatrix}
	 */
	public DMatrix(int nRow, int nCol) {
		this.fNRow = nRow;
		this.fNCol = nCol;
		this.fDMatrix = new double[nRow][nCol];
		this.fTempMatrix = new double[nRow][nCol];

		for (int i = 0; i < nRow; i++) {
			for (int j = 0; j < nCol; j++) {
				this.fDMatrix[i][j] = 0.0;
				this.fTempMatrix[i][j] = 0.0;
			}
		}
	}

	/**
	 * Creates an {@code DMatrix} initialized from another {@code DMatrix}
	 * 
	 * @param source
	 *            a source {@code DMatrix} used for initialization
	 */
	public DMatrix(DMatrix source) {
		this.fNRow = source.fNRow;
		this.fNCol = source.fNCol;
		this.fDMatrix = new double[this.fNRow][this.fNCol];

		for (int i = 0; i < this.fNRow; i++) {
			for (int j = 0; j < this.fNCol; j++) {
				this.fDMatrix[i][j] = 0.0;
			}
		}
	
		this.set(source);
	}

	/**
	 * Adds two {@code DMatrix}s and stores the result, a = a + m1
	 * 
	 * @param m1
	 *            the {@code DMatrix} adjusted on
	 */
	public void add(DMatrix m1) {
		for (int i = 0; i < this.fNRow; i++) {
			for (int j = 0; j < this.fNCol; j++) {
				this.fDMatrix[i][j] += m1.fDMatrix[i][j];
			}
		}
	}

	/**
	 * Subtracts two {@code DMatrix}s and stores the result, a = m1 - m2
	 * 
	 * @param m1
	 *            the {@code DMatrix} adjusted on
	 * @param m2
	 *            the {@code DMatrix} as a subtrahend
	 */
	public void sub(DMatrix m1, DMatrix m2) {
		for (int i = 0; i < this.fNRow; i++) {
			for (int j = 0; j < this.fNCol; j++) {
				this.fDMatrix[i][j] = m1.fDMatrix[i][j] - m2.fDMatrix[i][j];
			}
		}
	}

	/**
	 * Multiplies two {@code DMatrix}s and stores the result, a = a * m1
	 * 
	 * @param m1
	 *            the {@code DMatrix} multiplied on
	 */
	public void mul(DMatrix m1) {
		// Safe with this as m1 because the product goes into a new array before replacing the
		// data.
		this.mul(this, m1);
	}

	/**
	 * Multiplies two {@code DMatrix}s and stores the result, a = m1 * m2
	 * 
	 * @param m1
	 *            the {@code DMatrix} multiplied on
	 * @param m2
	 *            the {@code DMatrix} m1 multiplied by
	 */
	public void mul(DMatrix m1, DMatrix m2) {
		// Result is this matrix's size; m1 must have as many columns as m2 has rows, and m1 may be
		// this matrix because the product is built in a new array.
		double[][] fTempMatrix = new double[this.fNRow][this.fNCol];

		for (int i = 0; i < this.fNRow; i++) // resultRowCount
		{
			for (int j = 0; j < this.fNCol; j++) // resultColumnCount
			{
				double sum = 0;

				for (int k = 0; k < m1.fNCol; k++) // Count should be same
													// for both matrices
				{
					double t1 = m1.fDMatrix[i][k];
					double t2 = m2.fDMatrix[k][j];

					sum += t1 * t2;
				}

				fTempMatrix[i][j] = sum;
			}
		}
		// The data array is replaced, so no caller may still hold the old rows.
		this.fDMatrix = fTempMatrix;
	}

	/**
	 * Multiplies two {@code DMatrix}s and stores the result, a = m1 * m2 <br>
	 * m2 will be transposed during access to its elements
	 * 
	 * @param m1
	 *            the {@code DMatrix} multiplied on
	 * @param m2
	 *            the {@code DMatrix} m1 multiplied by
	 */
	public void mulTransposeRight(DMatrix m1, DMatrix m2) {
		// Writes results in place, so this must not be m1 or m2, or elements would be read after
		// being overwritten.
		for (int i = 0; i < this.fNRow; i++) // resultRowCount
		{
			for (int j = 0; j < this.fNCol; j++) // resultColumnCount
			{
				double sum = 0;

				for (int k = 0; k < m1.fNCol; k++) // Count should be same
													// for both matrices
				{
					double t1 = m1.fDMatrix[i][k];
					double t2 = m2.fDMatrix[j][k];

					sum += t1 * t2;
				}

				this.fDMatrix[i][j] = sum;
			}
		}
	}

	/**
	 * Sets this {@code DMatrix} to an identity {@code DMatrix}
	 */
	public void setIdentity() {
		this.setZero();
		// Ones go on the main diagonal only up to the smaller dimension, so non-square matrices
		// get a partial identity.
		int min = this.fNRow;

		if (this.fNRow > this.fNCol) {
			min = this.fNCol;
		}
		for (int i = 0; i < min; i++) {
			this.fDMatrix[i][i] = 1.0;
		}
	}

	/**
	 * Sets this {@code DMatrix} to zero matrix
	 */
	public void setZero() {
		for (int i = 0; i < this.fNRow; i++) {
			for (int j = 0; j < this.fNCol; j++) {
				this.fDMatrix[i][j] = 0.0;
			}
		}
	}

	/**
	 * Copies sub {@code DMatrix} for this {@code DMatrix} to another {@code DMatrix}
	 * 
	 * @param rowSource
	 * 			  the row index to copy from
	 * @param colSource
	 * 			  the column index to copy from
	 * @param numRow
	 * 			  the row to copy
	 * @param numCol
	 *            the column to copy
	 * @param rowDest
	 * 			  the row index to copy to
	 * @param colDest
	 *            the column index to copy to
	 * @param target
	 *            the target {@code DMatrix} 
	 */
	public void copySubMatrix(int rowSource, int colSource, int numRow, int numCol, int rowDest, int colDest, DMatrix target) {
		// No bounds check; both ranges must fit inside their matrices.
		for (int i = 0; i < numRow; i++) {
			for (int j = 0; j < numCol; j++) {
				target.fDMatrix[i + rowDest][j + colDest] = this.fDMatrix[i + rowSource][j + colSource];
			}
		}
	}

	/**
	 * Sets this {@code DMatrix} with another {@code DMatrix}, a = m1
	 * 
	 * @param m1
	 *            the given {@code DMatrix}
	 */
	public void set(DMatrix m1) {
		for (int i = 0; i < this.fNRow; i++) {
			for (int j = 0; j < this.fNCol; j++) {
				this.fDMatrix[i][j] = m1.fDMatrix[i][j];
			}
		}
	}

	/**
	 * Gets the element with given position.
	 * 
	 * @param row
	 *            row index
     * @param column
     *            colum Index
	 * 
	 * @return the element on row-column position
	 */
	public double getElement(int row, int column)
	{
		return this.fDMatrix[row][column];
	}
	
	/**
	 * Sets the element with given position with given value.
	 * 
     * @param row
     *            row index
     * @param column
     *            colum Index
     * @param value
     *            the value to be set
	 */
	public void setElement(int row, int column, double value)
	{
		this.fDMatrix[row][column] = value;
	}

	/**
	 * Calculates and returns the determinant of this {@code DMatrix}
	 * 
	 * @return the determinant of this {@code DMatrix}
	 */
	public double det() {
		// Recursive Gaussian elimination; assumes a square matrix with at least one row.
		if (this.fNRow == 1) {
			return this.getElement(0, 0);
		}

		DMatrix a = new DMatrix(this);
		double sg = 1;

		int i;
		// Finds the first row with a non-zero leading element to use as pivot; if none, the first
		// column is zero and so is the determinant.
		for (i = 0; i < this.fNRow && a.getElement(i, 0) == 0; i++) {
		}

		if (i == this.fNRow) {
			return 0;
		}

		// Swapping two rows flips the sign of the determinant.
		if (i > 0) {
			for (int j = 0; j < this.fNCol; j++) {
				double t = a.getElement(0, j);
				a.setElement(0, j, a.getElement(i, j));
				a.setElement(i, j, t);
			}
			sg = -1;
		}
		DMatrix b = new DMatrix(this.fNRow - 1, this.fNCol - 1);

		a.copySubMatrix(1, 1, this.fNRow - 1, this.fNCol - 1, 0, 0, b);
		double a00 = a.getElement(0, 0);

		// Eliminates the first column: each lower row minus its multiple of row 0 leaves the minor
		// whose determinant times a00 gives this one, e.g. [[2,1],[4,3]] gives 2 * (3 - 4/2*1) =
		// 2.
		for (i = 1; i < this.fNRow; i++) {
			for (int j = 1; j < this.fNRow; j++) {
				double t = a.getElement(i, j);
				t -= a.getElement(i, 0) / a00 * a.getElement(0, j);
				b.setElement(i - 1, j - 1, t);
			}
		}
		return sg * a00 * b.det();
	}
}

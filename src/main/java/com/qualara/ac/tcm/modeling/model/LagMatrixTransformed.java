/*
 * Caches every row of a lag matrix at construction, using the parent's mean-centered normalized
 * rows, and then serves getRow from that cache. addSeries is refused, since the cache is fixed at
 * the current column count.
 */
package com.qualara.ac.tcm.modeling.model;

/**
 * LagMatrix with mean-centering and normalization
 *
 */
public class LagMatrixTransformed extends LagMatrix {
	private double[][] transformedData = null;

	/**
	 * Constructor
	 *
	 * @param other
	 */
	public LagMatrixTransformed(LagMatrix other) {
		super(other);
		transformedData = new double[rows][columns];
		for (int r = 0; r < rows; r++) {
			// Calls super.getRow explicitly, because this class's own getRow reads the cache that
			// is still being filled.
			super.getRow(r, transformedData[r]);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.qualara.ac.tcm.modeling.model.LagMatrix#addSeries(com.qualara.ac.tcm.
	 * modeling.model.TimeSeriesData)
	 */
	@Override
	public void addSeries(TimeSeriesData timeSeriesData) {
		throw new UnsupportedOperationException();
	}

	/**
	 * @param rowIndex
	 * @param row
	 */
	@Override
	public void getRow(int rowIndex, double[] row) {
		for (int i = 0; i < columns; i++) {
			row[i] = transformedData[rowIndex][i];
		}
	}

}

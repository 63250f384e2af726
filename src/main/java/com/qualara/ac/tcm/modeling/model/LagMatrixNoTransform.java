package com.qualara.ac.tcm.modeling.model;

/**
 * LagMatrix without mean-centering and normalization
 *
 */
public class LagMatrixNoTransform extends LagMatrix {

	/**
	 * Constructor
	 * @param lagMatrix
	 */
	public LagMatrixNoTransform(LagMatrix lagMatrix) {
		super(lagMatrix);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.tcm.modeling.model.LagMatrix#getRow(int, double[])
	 */
	@Override
	public void getRow(int rowIndex, double[] row) {
		int j = 0;
		for (TimeSeriesData d : data) {
			double t[] = d.toArray();
			// Within each block the most recent value goes first: for lag 3 and row r, row gets
			// t[r+2], t[r+1], t[r].
			int idx = j + lag - 1;
			for (int i = 0; i < lag; i++) {
				row[idx - i] = t[rowIndex + i];
			}
			j = j + lag;
		}
	}

}

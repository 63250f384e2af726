package com.qualara.ac.tcm.modeling.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Lag matrix of one or more time series
 * 
 */
public class LagMatrix {
	protected List<TimeSeriesData> data = new ArrayList<TimeSeriesData>();
	protected int lag = -1;
	protected int rows = -1;
	protected int columns = -1;

	/**
	 * Constructor
	 * 
	 * @param lag
	 * @param numberOfTimePoints
	 */
	public LagMatrix(final int lag, final int numberOfTimePoints) {
		this.lag = lag;
		// Each row needs lag earlier points, so only numberOfTimePoints - lag rows exist; a lag at
		// or above the point count gives zero or negative rows.
		this.rows = numberOfTimePoints - this.lag;
	}

	/**
	 * Constructor
	 * 
	 * @param other
	 */
	public LagMatrix(LagMatrix other) {
		super();
		// Shares the series list with the source rather than copying it, so adding a series to one
		// changes the other.
		this.data = other.data;
		this.lag = other.lag;
		this.rows = other.rows;
		this.columns = other.columns;
	}

	/**
	 * @param timeSeriesData
	 */
	public void addSeries(TimeSeriesData timeSeriesData) {
		data.add(timeSeriesData);
		// Each series adds lag columns, laid out series by series.
		this.columns = lag * data.size();
	}

	/**
	 * @param idx
	 * @return the timeSeriesData
	 */
	public TimeSeriesData getSeries(int idx) {
		return data.get(idx);
	}

	/**
	 * @return number of rows
	 */
	public int getNumberOfRows() {
		return rows;
	}

	/**
	 * @return number of columns
	 */
	public int getNumberOfColumns() {
		return columns;
	}

	/**
	 * get a row of lag matrix with mean-centering and normalization
	 * 
	 * @param rowIndex
	 * @param row
	 */
	public void getRow(int rowIndex, double[] row) {
		int j = 0;
		for (TimeSeriesData d : data) {
			for (int i = 0; i < lag; i++) {
				row[j++] = d.getMeanCenteredNormalizedValue(rowIndex, i, lag);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("varID=[");
		for (TimeSeriesData d : data) {
			sb.append(d.getFieldID());
			sb.append(",");
		}
		return "LagMatrix [" + sb.toString() + "], lag=" + lag + ", rows="
				+ rows + ", columns=" + columns + "]";
	}
}

/*
 * Holds one pass's running averages of products of model outputs, plus the number of record pairs
 * behind them. For each output class it keeps the mean squared sample score and the mean
 * sample-by-resample product. For each predictor and class it keeps the mean sample-by-mixed
 * product. PIAnalyzer fills the package-private fields directly, and PICalculator weights and
 * merges several instances. setup must run before the fields are touched directly.
 */
package com.qualara.ac.pi.evaluation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PIStatistics implements ACSerializable {

    private static final long serialVersionUID = 5700958815358144306L;

    // average y1y1, estimated E(Y^2)
    double[] averageY1Y1 = null;

    // average y1y2, estimated E(Y)^2
    double[] averageY1Y2 = null;

    // matrix averageY1Y3, estimated E (E (Y | X) ^ 2)
    double[][] averageY1Y3 = null;

    // pairs number of resample, equal to valid record number / 2
    double numOfRecordPairs = 0.0;

    /**
     * Allocates zeroed arrays: M rows (predictors) by R columns (classes) for averageY1Y3.
     */
    public void setup(int M, int R) {
        averageY1Y1 = new double[R];
        averageY1Y2 = new double[R];

        averageY1Y3 = new double[M][R];
        for (int i = 0; i < M; i++) {
            averageY1Y3[i] = new double[R];
        }
    }

    /**
     * Arrays.asList on a double[] gives a one-element list holding the array itself, not boxed
     * values; the same holds for averageY1Y2.
     */
    public List<double[]> getAverageY1Y1() {
        return Arrays.asList(averageY1Y1);
    }

    public List<double[]> getAverageY1Y2() {
        return Arrays.asList(averageY1Y2);
    }

    /**
     * Copies into boxed lists, taking every row's length from row 0, which works for the equal
     * rows that setup creates.
     */
    public ArrayList<ArrayList<Double>> getAverageY1Y3() {
        ArrayList<ArrayList<Double>> averageY1Y3 = new ArrayList<ArrayList<Double>>();
        for (int i = 0; i < this.averageY1Y3.length; i++) {
            int length = this.averageY1Y3[0].length;
            ArrayList<Double> list = new ArrayList<Double>();
            for (int j = 0; j < length; j++) {
                list.add(this.averageY1Y3[i][j]);
            }
            averageY1Y3.add(list);
        }
        return averageY1Y3;
    }

    public double getNumOfRecordPairs() {
        return numOfRecordPairs;
    }

    /**
     * Copies the input, so later changes to the caller's array do not reach this object.
     */
    public void setAverageY1Y1(double[] averageY1Y1) {
        int length = averageY1Y1.length;
        this.averageY1Y1 = new double[length];
        for (int i = 0; i < length; i++) {
            this.averageY1Y1[i] = averageY1Y1[i];
        }
    }

    public void setAverageY1Y2(double[] averageY1Y2) {
        int length = averageY1Y2.length;
        this.averageY1Y2 = new double[length];
        for (int i = 0; i < length; i++) {
            this.averageY1Y2[i] = averageY1Y2[i];
        }
    }

    /**
     * Here R counts rows and M columns, the reverse of setup's naming. The copy keeps the input's
     * shape and uses the first row's length for every row.
     */
    public void setAverageY1Y3(double[][] averageY1Y3) {
        int R = averageY1Y3.length;
        int M = averageY1Y3[0].length;
        this.averageY1Y3 = new double[R][M];
        for (int i = 0; i < R; i++) {
            this.averageY1Y3[i] = new double[M];
            for (int j = 0; j < M; j++) {
                this.averageY1Y3[i][j] = averageY1Y3[i][j];
            }
        }
    }

    public void setNumOfRecordPairs(double numOfRecordPairs) {
        this.numOfRecordPairs = numOfRecordPairs;
    }

    /**
     * Writes, in order, the Y1Y1 array, the Y1Y2 array, the row count, each row and the pair
     * count; readObject reads them back in that order.
     */
    @Override
	public void writeObject(DataOutput dataOutput) throws IOException {
    	ACSerializationUtils.writeDoubleArray(averageY1Y1, dataOutput);
    	ACSerializationUtils.writeDoubleArray(averageY1Y2, dataOutput);
		dataOutput.writeInt(averageY1Y3.length);
		for (int i = 0; i < averageY1Y3.length; i++) {
			ACSerializationUtils.writeDoubleArray(averageY1Y3[i], dataOutput);
		}
		dataOutput.writeDouble(numOfRecordPairs);
	}

	/**
	 * Reads into this instance and returns this; each row comes back with its own stored length.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		averageY1Y1 = ACSerializationUtils.readDoubleArray(dataInput);
		averageY1Y2 = ACSerializationUtils.readDoubleArray(dataInput);
		int R = dataInput.readInt();
		averageY1Y3 = new double[R][];
		for (int i = 0; i < averageY1Y3.length; i++) {
			averageY1Y3[i] = ACSerializationUtils.readDoubleArray(dataInput);
		}
		numOfRecordPairs = dataInput.readDouble();
		return this;
	}
}

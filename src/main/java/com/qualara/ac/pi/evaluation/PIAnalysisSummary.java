/*
 * Counts the records seen in a predictor importance pass: all records read, those dropped for a
 * missing predictor value, and the pairs formed from the rest. PIAnalyzer fills one instance per
 * pass, and PICalculator adds several together field by field. It is serialized as three doubles
 * in a fixed order.
 */
package com.qualara.ac.pi.evaluation;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PIAnalysisSummary implements ACSerializable {

    private static final long serialVersionUID = -725007553875053197L;

    // number of records filtered out because of missing values
    double numOfFilteredRecords = 0.0;

    // total record number
    double numOfRecords = 0.0;

    // pairs number of resample record number
    double numOfRecordPairs = 0.0;

    public void setNumOfFilteredRecords(double numOfFilteredRecords) {
        this.numOfFilteredRecords = numOfFilteredRecords;
    }

    public double getNumOfFilteredRecords() {
        return numOfFilteredRecords;
    }

    public void setNumOfRecords(double numOfRecords) {
        this.numOfRecords = numOfRecords;
    }

    public double getNumOfRecords() {
        return numOfRecords;
    }

    public void setNumOfRecordPairs(double numOfRecordPairs) {
        this.numOfRecordPairs = numOfRecordPairs;
    }

    public double getNumOfRecordPairs() {
        return numOfRecordPairs;
    }

    /**
     * Writes the three counts in the order filtered, total, pairs, and readObject reads them back
     * in exactly that order.
     */
    @Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(numOfFilteredRecords);
		dataOutput.writeDouble(numOfRecords);
		dataOutput.writeDouble(numOfRecordPairs);
	}

	/**
	 * Overwrites all three counts on this instance instead of building a new one, and returns
	 * this.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		numOfFilteredRecords = dataInput.readDouble();
		numOfRecords = dataInput.readDouble();
		numOfRecordPairs = dataInput.readDouble();
		return this;
	}
}

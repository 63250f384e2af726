/*
 * Pairs each predictor name with its importance by position, so importanceValues[i] belongs to
 * predictorNames.get(i). PICalculator fills it through setup and direct field access. It is
 * serialized as the name list followed by the value array.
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

public class PIValues implements ACSerializable {

	private static final long serialVersionUID = 5206221135049783621L;

	ArrayList<String> predictorNames = null;
    double[] importanceValues = null;

    /**
     * Keeps the given list itself and allocates zeroed values of matching length.
     */
    public void setup(ArrayList<String> predictorNames) {
        this.predictorNames = predictorNames;

        importanceValues = new double[predictorNames.size()];
    }

    public ArrayList<String> getPredictorNames() {
        return predictorNames;
    }

    /**
     * Returns a one-element list holding the whole array, not one entry per predictor.
     */
    public List<double[]> getImportanceValues() {
        return Arrays.asList(importanceValues);
    }

    public void setPredictorNames(ArrayList<String> names) {
        predictorNames = names;
    }

    /**
     * Copies the values but leaves the names as they are, so the caller must keep both lengths
     * equal.
     */
    public void setImportanceValues(double[] importanceValues) {
        this.importanceValues = new double[importanceValues.length];
        for(int i = 0; i < importanceValues.length; i++) {
            this.importanceValues[i] = importanceValues[i];
        }
    }

    /**
     * An unknown name gives 0.0, the same as a predictor with zero importance. For a repeated
     * name, the first match wins.
     */
    public double getImportanceValueByName(String name) {
        int index = this.predictorNames.indexOf(name);
        return index == -1 ? 0.0 : this.importanceValues[index];
    }

	/**
	 * Names are written first, then values; readObject reads them back in that order.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeStringList(predictorNames, dataOutput);
		ACSerializationUtils.writeDoubleArray(importanceValues, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		predictorNames = ACSerializationUtils.readStringArrayList(dataInput);
		importanceValues = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}
}

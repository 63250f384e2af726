/*
 * Keeps a weighted count for each category of a categorical target. The constructor sizes one slot
 * per encoded category and rejects other measure levels. update adds a weight to the slot named by
 * the target value, merge adds another instance's counts slot by slot, and the array is serialized
 * as a whole.
 */
package com.qualara.ac.generalizedlinear.modelpreparation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.settings.GLESettings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TargetDistCount implements Mergeable<TargetDistCount>, ACSerializable {

	private static final long serialVersionUID = -4791735649682265924L;
	
	private double distCounts[] = null;
	private int nMerged = 1;
	
	public TargetDistCount() {
		//Empty constructor
	}
	
	public TargetDistCount(GLESettings settings,VarList varList) {
		MeasureLevel measureLevel = varList.getVar(settings.getDependent()).getMeasureLevel();
		if (measureLevel.equals(MeasureLevel.Flag) || measureLevel.equals(MeasureLevel.Nominal)
				|| measureLevel.equals(MeasureLevel.Ordinal)) {
			// The target value must already be an encoded index from 0 to the number of categories
			// minus 1.
			distCounts = new double[varList.getTarget().getEncoder().getNumOfCategories()];
		} else {
			throw new ACException("Invalid distribution", ACMessages.INTERNAL_ERROR);
		}
	}
	
	public void update(double y, double f) {
		// The cast truncates: y = 2.0 with f = 1.5 adds 1.5 to distCounts[2]. A y outside the
		// array's range throws ArrayIndexOutOfBoundsException.
		distCounts[(int) y] += f;
	}
	
	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public void merge(TargetDistCount result) {
		double[] addedVals = result.getDistCounts();
		// Loops over this array's length, so the argument's array must be at least that long.
		for (int i = 0; i < distCounts.length; i++) {
			distCounts[i] += addedVals[i];
		}
		nMerged++;
	}
	
	@Override
	public Object readObject(final DataInput dataInput) throws IOException {
		distCounts = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}

	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(distCounts,dataOutput);
	}

	public double[] getDistCounts() {
		return distCounts;
	}


}

/*
 * Carries the results of a time-variable transformation as data: a final time-interval label, a
 * list of bin strings and a list of doubles. apply returns every value unchanged, so the rule's
 * content is reached through its getters. writeObject and readObject store the two names and these
 * three fields in one fixed order. equals and hashCode compare the same three fields plus the
 * superclass state.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TimeVarTransRule extends AbstractTransformRule
		implements TransformRule, ACSerializable {

	private static final long serialVersionUID = 2928566054795801531L;

	/**
	 * Defaults are an "unknown" label and empty lists until the constructor or readObject replaces
	 * them.
	 */
	private String finalTimeInterval = "unknown";
	private List<String> timeVarBinList = new ArrayList<String>();
	private List<Double> distValueList = new ArrayList<Double>();

	public TimeVarTransRule() {
	}

	public TimeVarTransRule(String finalTimeInterval, List<String> timeVarBinList,
			List<Double> distValueList) {
		super();
		this.finalTimeInterval = finalTimeInterval;
		// The lists are stored as passed, not copied, so the caller and the rule share them.
		// equals and hashCode both accept null lists.
		this.timeVarBinList = timeVarBinList;
		this.distValueList = distValueList;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(originalName, dataOutput);
		ACSerializationUtils.writeString(newName, dataOutput);
		// Field order here must match readObject, which reads the fields back in this same
		// sequence.
		ACSerializationUtils.writeString(finalTimeInterval, dataOutput);
		ACSerializationUtils.writeStringList(timeVarBinList, dataOutput);
		ACSerializationUtils.writeDoubleList(distValueList, dataOutput);
	}

	@Override
	public TimeVarTransRule readObject(DataInput dataInput) throws IOException {
		originalName = ACSerializationUtils.readString(dataInput);
		newName = ACSerializationUtils.readString(dataInput);
		finalTimeInterval = ACSerializationUtils.readString(dataInput);
		// Replaces the current lists with newly read ones and returns this same object.
		timeVarBinList = ACSerializationUtils.readStringArrayList(dataInput);
		distValueList = ACSerializationUtils.readDoubleArrayList(dataInput);
		return this;
	}

	@Override
	public TransformType getType() {
		return TransformType.TIME_VAR_TRANS;
	}

	@Override
	public DataVal apply(DataVal dataVal) {
		return dataVal;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((distValueList == null) ? 0 : distValueList.hashCode());
		result = prime * result + ((finalTimeInterval == null) ? 0
				: finalTimeInterval.hashCode());
		result = prime * result
				+ ((timeVarBinList == null) ? 0 : timeVarBinList.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		TimeVarTransRule other = (TimeVarTransRule) obj;
		if (distValueList == null) {
			if (other.distValueList != null)
				return false;
		} else if (!distValueList.equals(other.distValueList))
			return false;
		if (finalTimeInterval == null) {
			if (other.finalTimeInterval != null)
				return false;
		} else if (!finalTimeInterval.equals(other.finalTimeInterval))
			return false;
		if (timeVarBinList == null) {
			if (other.timeVarBinList != null)
				return false;
		} else if (!timeVarBinList.equals(other.timeVarBinList))
			return false;
		return true;
	}

	public String getFinalTimeInterval() {
		return finalTimeInterval;
	}

	public List<String> getTimeVarBinList() {
		return timeVarBinList;
	}

	public List<Double> getDistValueList() {
		return distValueList;
	}

}

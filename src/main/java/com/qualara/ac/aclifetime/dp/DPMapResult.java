/*
 * Holds one mapper's partial summary for a (stratum, group) key: the base lifetime counts, the
 * predictor factor counts, and a time points collector chosen by class name. DPReducer reads these
 * from records and merges those with equal keys before building a DPReduceResult. Serialization
 * writes the parent fields, stratum, group, predictors, the collector's class name and the
 * collector, and readObject reads them back in the same order.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/* Implements how Data Preparation's mapper result is accumulated.
 */
public class DPMapResult extends LifeTimeBaseSummary implements Mergeable<DPMapResult> {
	private static final long serialVersionUID = 1L;
	private static final Logger log = LogManager.getLogger(DPMapResult.class);
	private int nMerged = 1;
	private ArrayList<DataVal> group = null;
	private ArrayList<DataVal> stratum = null;
	private FactorCounts predictors = null;
	private TimePointsCollector timePointsCollector = null;
	// name of instance of collectorTimepoints
	private String collectorInstanceClassName = null;

	/** Constructor */
	public DPMapResult() {
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		// Stratum is written before group here, the reverse of DPReduceResult, so the two streams
		// cannot be read with each other's readObject.
		ACSerializationUtils.writeDataValList(stratum, dataOutput);
		ACSerializationUtils.writeDataValList(group, dataOutput);
		// A null predictors field is set to an empty FactorCounts before writing, so readObject
		// always finds a block to read.
		if (null == predictors) {
			predictors = new FactorCounts();
		}
		predictors.writeObject(dataOutput);
		ACSerializationUtils.writeString(collectorInstanceClassName, dataOutput);
		// The class name written just before lets DPUtils.readObject rebuild the collector as the
		// same class on the reading side.
		DPUtils.writeObject(collectorInstanceClassName, timePointsCollector, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		stratum = ACSerializationUtils.readDataValArrayList(dataInput);
		group = ACSerializationUtils.readDataValArrayList(dataInput);
		if (null == predictors) {
			predictors = new FactorCounts();
		}
		// The instance returned by readObject becomes the field, replacing the empty one made
		// above.
		predictors = (FactorCounts) predictors.readObject(dataInput);
		collectorInstanceClassName = ACSerializationUtils.readString(dataInput);
		timePointsCollector = DPUtils.readObject(collectorInstanceClassName, dataInput);
		return this;
	}

	/**
	 * Folds another partial result with the same key into this one: parent counts, then predictor
	 * counts, then collector time points. Both objects need non-null predictors and
	 * timePointsCollector, or a NullPointerException is thrown. Group and stratum are neither
	 * compared nor changed, so the caller must check the keys first, as DPReducer does.
	 */
	@Override
	public void merge(DPMapResult other) {
		super.merge(other);
		predictors.mergeObject(other.predictors);
		timePointsCollector.merge(other.timePointsCollector);
	}

	public ArrayList<DataVal> getGroup() {
		return group;
	}

	public void setGroup(ArrayList<DataVal> group) {
		this.group = group;
	}

	public ArrayList<DataVal> getStratum() {
		return stratum;
	}

	public void setStratum(ArrayList<DataVal> stratum) {
		this.stratum = stratum;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public String toString() {
		String result = "DPMapResult: time=" + ", totalUnwCensored=" + unwCensored + ", totalUnwUnCensored=" + unwUncensored + "\n";
		// censored counts
		result += "Censored counts:\n";
		// A null stratum or group list is skipped rather than printed.
		if (stratum != null) {
			result += "\nKey: stratum id =";
			for (DataVal id : stratum) {
				result += id + " ";
			}
		}
		if (group != null) {
			result += "Key: group id =";
			for (DataVal id : group) {
				result += id + " ";
			}
		}
		return result;
	}

	public FactorCounts getPredictors() {
		return predictors;
	}

	public void setPredictors(FactorCounts predictors) {
		this.predictors = predictors;
	}

	public TimePointsCollector getTimePointsCollector() {
		return timePointsCollector;
	}

	public void setTimePointsCollector(TimePointsCollector timePointsCollector) {
		this.timePointsCollector = timePointsCollector;
	}

	/**
	 * @return the collectorInstanceClassName
	 */
	public String getCollectorInstanceClassName() {
		return collectorInstanceClassName;
	}

	/**
	 * @param collectorInstanceClassName
	 *            the collectorInstanceClassName to set
	 */
	public void setCollectorInstanceClassName(String collectorInstanceClassName) {
		this.collectorInstanceClassName = collectorInstanceClassName;
	}
}

/*
 * Holds the reduced result for one (stratum, group) key: the stratum and group value lists, the
 * base lifetime counts inherited from the parent summary, and a DPFinalStatistics block of
 * timepoint statistics. DPReducer creates one per key and fills the statistics from the merged
 * mapper result. writeObject streams the parent fields, then group, then stratum, then the
 * statistics, and readObject must read them back in that same order.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/* Implements how Data Preparation's reducer result is accumulated.
 */
public class DPReduceResult extends LifeTimeBaseSummary implements Mergeable<DPReduceResult> {
	private static final long serialVersionUID = 1L;
	private static final Logger log = LogManager.getLogger(DPReduceResult.class);
	private ArrayList<DataVal> group = null;
	private ArrayList<DataVal> stratum = null;
	DPFinalStatistics statisticTimepoints = new DPFinalStatistics();
	/**
	 * Counts how many results are folded into this one. It starts at 1 for this result, and merge
	 * adds the other side's count, so merging two fresh results gives 2.
	 */
	private int nMerged = 1;

	/** Constructor */
	public DPReduceResult() {
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		ACSerializationUtils.writeDataValList(group, dataOutput);
		ACSerializationUtils.writeDataValList(stratum, dataOutput);
		statisticTimepoints.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		group = ACSerializationUtils.readDataValArrayList(dataInput);
		stratum = ACSerializationUtils.readDataValArrayList(dataInput);
		statisticTimepoints.readObject(dataInput);
		return this;
	}

	@Override
	public void merge(DPReduceResult other) {
		// Parent counts are merged first, then the statistics block. Group and stratum are not
		// merged, so this object keeps its own key.
		super.merge(other);
		statisticTimepoints.merge(other.getStatisticTimepoints());
		nMerged += other.nMerged;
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

	public DPFinalStatistics getStatisticTimepoints() {
		return statisticTimepoints;
	}

	public void setStatisticTimepoints(DPFinalStatistics statisticTimepoints) {
		this.statisticTimepoints = statisticTimepoints;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public String toString() {
		String result = "DPReduceResult: totalUnwCensored=" + unwCensored + ", totalUnwUnCensored=" + unwUncensored + "\n";
		// censored counts
		result += "Censored counts:\n";
		result += "Interval total Counts:\n";
		return result;
	}
}

/*
 * Carries the state passed between rounds of the data preparation map-reduce, on top of the base
 * lifetime counts. This state covers statistics for each (stratum, group) index pair, the maps
 * from stratum and group value lists to their indexes, the round and algorithm type, factor
 * counts, the time points collector and subject counts. writeObject and readObject stream these
 * fields in one fixed order; null enums are written as -1 and null maps as size 0, and each method
 * must mirror the other. The getters return the maps and lists themselves, so callers update them
 * in place.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.DPMapReduceRoundType;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Serializable object sent across iterations of map reduce.
/* Implements how Data Preparation's shared data is accumulated.
 */
public class DPSharedData extends LifeTimeBaseSummary {
	private static final long serialVersionUID = 1L;
	private static final Logger log = LogManager.getLogger(DPSharedData.class);
	private TimePointsCollector timePointsCollector = null;
	// name of instance of collectorTimepoints
	private String collectorInstanceClassName = null;
	/** Statistics for each pair */
	private Map<IIPair, DPFinalStatistics> statisticTimepoints = new HashMap<IIPair, DPFinalStatistics>();
	// map between stratum vector and its index.
	private Map<ArrayList<DataVal>, Integer> stratum2Index = new HashMap<ArrayList<DataVal>, Integer>();
	// map between group vector and its index.
	private Map<ArrayList<DataVal>, Integer> group2Index = new HashMap<ArrayList<DataVal>, Integer>();
	// DP algorithm type
	private AlgorithmType algorithmType = null;
	private FactorCounts factorCounts = null;
	/** number of subjects dropped */
	private int droppedSubCount = 0;
	// the list of dropped subject IDs
	private List<DataVal> droppedSubList = new ArrayList<DataVal>();
	// total subject counts
	private int totalSubCount = 0;
	// recurrent data status
	private RecurrentDataStatus recurrentDataStatus = null;
	// subject id value for incorrect start end stop stratum.
	private DataVal incorStaSubjectID = null;
	/* It indicates this datarecord comes in which round of map reduce algorithm. */
	private DPMapReduceRoundType roundType = DPMapReduceRoundType.ROUND0;

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		writetatisticTimepoints(statisticTimepoints, dataOutput);
		writeIndexMap(stratum2Index, dataOutput);
		writeIndexMap(group2Index, dataOutput);
		dataOutput.writeInt(roundType.ordinal());
		// -1 stands for a null algorithm type.
		dataOutput.writeInt(algorithmType == null ? -1 : algorithmType.ordinal());
		// A null factorCounts is replaced by an empty one before writing, so the stream always
		// holds a block for readObject to consume. This also sets the field on the sending object.
		if (null == factorCounts) {
			factorCounts = new FactorCounts();
		}
		factorCounts.writeObject(dataOutput);
		// The collector's class name goes first because DPUtils uses it when writing the collector
		// and, on the reading side, to build an instance of that class.
		ACSerializationUtils.writeString(collectorInstanceClassName, dataOutput);
		DPUtils.writeObject(collectorInstanceClassName, timePointsCollector, dataOutput);
		dataOutput.writeInt(recurrentDataStatus == null ? -1 : recurrentDataStatus.ordinal());
		dataOutput.writeInt(droppedSubCount);
		ACSerializationUtils.writeDataValList(droppedSubList, dataOutput);
		dataOutput.writeInt(totalSubCount);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		statisticTimepoints = readStatisticTimepoints(dataInput);
		stratum2Index = readIndexMap(dataInput);
		group2Index = readIndexMap(dataInput);
		// Each read must match writeObject's order field for field; any mismatch shifts every
		// later value.
		roundType = DPMapReduceRoundType.valueOf(dataInput.readInt());
		int type = dataInput.readInt();
		// Ordinal -1 means null was written; the field then keeps its current value, which matters
		// when an object is read into more than once.
		if (type >= 0) {
			algorithmType = AlgorithmType.valueOf(type);
		}
		if (null == factorCounts) {
			factorCounts = new FactorCounts();
		}
		// The value returned by readObject replaces the field, so the empty instance made above
		// only serves to make that call.
		factorCounts = (FactorCounts) factorCounts.readObject(dataInput);
		collectorInstanceClassName = ACSerializationUtils.readString(dataInput);
		timePointsCollector = DPUtils.readObject(collectorInstanceClassName, dataInput);
		int dataStatus = dataInput.readInt();
		if (dataStatus >= 0) {
			recurrentDataStatus = recurrentDataStatus;
			recurrentDataStatus = RecurrentDataStatus.valueOf(dataStatus);
		}
		droppedSubCount = dataInput.readInt();
		// droppedSubCount is streamed separately from this list, so nothing here keeps the two in
		// step.
		droppedSubList = ACSerializationUtils.readDataValArrayList(dataInput);
		totalSubCount = dataInput.readInt();
		return this;
	}

	/**
	 * Writes the entry count, then each entry's value list and its index. A null map writes 0,
	 * which readIndexMap turns back into an empty HashMap.
	 */
	private void writeIndexMap(Map<ArrayList<DataVal>, Integer> indexMap, DataOutput dataOutput) throws IOException {
		if (indexMap == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(indexMap.size());
			for (Map.Entry<ArrayList<DataVal>, Integer> its : indexMap.entrySet()) {
				ACSerializationUtils.writeDataValList(its.getKey(), dataOutput);
				dataOutput.writeInt(its.getValue());
			}
		}
	}

	private Map<ArrayList<DataVal>, Integer> readIndexMap(DataInput dataInput) throws IOException {
		int len = dataInput.readInt();
		// A count of 0 or below yields an empty map. For a count of 2, exactly two list-and-index
		// entries are read.
		if (len > 0) {
			HashMap<ArrayList<DataVal>, Integer> map = new HashMap<ArrayList<DataVal>, Integer>();
			for (int i = 0; i < len; i++) {
				ArrayList<DataVal> key = ACSerializationUtils.readDataValArrayList(dataInput);
				int value = dataInput.readInt();
				map.put(key, value);
			}
			return map;
		} else {
			return new HashMap<ArrayList<DataVal>, Integer>();
		}

	}

	/**
	 * For each entry, writes the pair's first and second ints and then the statistics block, in
	 * the order readStatisticTimepoints expects.
	 */
	private void writetatisticTimepoints(Map<IIPair, DPFinalStatistics> intervals, DataOutput dataOutput) throws IOException {
		if (intervals == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(intervals.size());
			for (Map.Entry<IIPair, DPFinalStatistics> its : intervals.entrySet()) {
				dataOutput.writeInt(its.getKey().first);
				dataOutput.writeInt(its.getKey().second);
				its.getValue().writeObject(dataOutput);
			}
		}
	}

	private Map<IIPair, DPFinalStatistics> readStatisticTimepoints(DataInput dataInput) throws IOException {
		int len = dataInput.readInt();
		if (len > 0) {
			HashMap<IIPair, DPFinalStatistics> map = new HashMap<IIPair, DPFinalStatistics>();
			for (int i = 0; i < len; i++) {
				IIPair key = new IIPair();
				key.first = dataInput.readInt();
				key.second = dataInput.readInt();
				// Each entry gets its own new DPFinalStatistics, so entries never share a
				// statistics object.
				DPFinalStatistics stats = new DPFinalStatistics();
				stats.readObject(dataInput);
				map.put(key, stats);
			}
			return map;
		} else {
			return new HashMap<IIPair, DPFinalStatistics>();
		}
	}

	/**
	 * Returns the map itself; there is no setter, so callers add pair statistics through this
	 * reference.
	 */
	public Map<IIPair, DPFinalStatistics> getStatisticTimepoints() {
		return statisticTimepoints;
	}

	public Map<ArrayList<DataVal>, Integer> getStratum2Index() {
		return stratum2Index;
	}

	/**
	 * Replaces the map reference; the new map is what writeObject streams next.
	 */
	public void setStratum2Index(Map<ArrayList<DataVal>, Integer> stratum2Index) {
		this.stratum2Index = stratum2Index;
	}

	public Map<ArrayList<DataVal>, Integer> getGroup2Index() {
		return group2Index;
	}

	public void setGroup2Index(Map<ArrayList<DataVal>, Integer> group2Index) {
		this.group2Index = group2Index;
	}

	@Override
	public String toString() {
		// Lists only the stratum and group index of each pair; the per-pair statistics are not
		// printed.
		String result = "DPSharedData: totalUnwCensored=" + unwCensored + ", totalUnwUnCensored=" + unwUncensored + "\n";
		// censored counts
		result += "Censored counts:\n";
		result += "Interval total Counts:\n";
		// guard against a missing map
		if (statisticTimepoints != null) {
			for (Map.Entry<IIPair, DPFinalStatistics> it : statisticTimepoints.entrySet()) {
				result += "\nStratum id : " + it.getKey().first;
				result += "\nGroup id: " + it.getKey().second;
				result += "\nTimepoint: ";
			}
		}
		return result;
	}

	/**
	 * @return the algorithmType
	 */
	public AlgorithmType getAlgorithmType() {
		return algorithmType;
	}

	/**
	 * @param algorithmType
	 *            the algorithmType to set
	 */
	public void setAlgorithmType(AlgorithmType algorithmType) {
		this.algorithmType = algorithmType;
	}

	/**
	 * @return the factorCounts
	 */
	public FactorCounts getFactorCounts() {
		return factorCounts;
	}

	/**
	 * @param factorCounts
	 *            the factorCounts to set
	 */
	public void setFactorCounts(FactorCounts factorCounts) {
		this.factorCounts = factorCounts;
	}

	/**
	 * @return the timePointsCollector
	 */
	public TimePointsCollector getTimePointsCollector() {
		return timePointsCollector;
	}

	/**
	 * @param timePointsCollector
	 *            the timePointsCollector to set
	 */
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

	/**
	 * @return the droppedSubList
	 */
	public List<DataVal> getDroppedSubList() {
		return droppedSubList;
	}

	/**
	 * @param droppedSubList
	 *            the droppedSubList to set
	 */
	public void setDroppedSubList(List<DataVal> droppedSubList) {
		this.droppedSubList = droppedSubList;
	}

	/**
	 * @return the droppedSubCount
	 */
	public int getDroppedSubCount() {
		return droppedSubCount;
	}

	/**
	 * @param droppedSubCount
	 *            the droppedSubCount to set
	 */
	public void setDroppedSubCount(int droppedSubCount) {
		this.droppedSubCount = droppedSubCount;
	}

	/**
	 * @return the totalSubCount
	 */
	public int getTotalSubCount() {
		return totalSubCount;
	}

	/**
	 * @param totalSubCount
	 *            the totalSubCount to set
	 */
	public void setTotalSubCount(int totalSubCount) {
		this.totalSubCount = totalSubCount;
	}

	/**
	 * @return the roundType
	 */
	public DPMapReduceRoundType getRoundType() {
		return roundType;
	}

	/**
	 * @param roundType
	 *            the roundType to set
	 */
	public void setRoundType(DPMapReduceRoundType roundType) {
		this.roundType = roundType;
	}

	/**
	 * @return the recurrentDataStatus
	 */
	public RecurrentDataStatus getRecurrentDataStatus() {
		return recurrentDataStatus;
	}

	/**
	 * @param recurrentDataStatus
	 *            the recurrentDataStatus to set
	 */
	public void setRecurrentDataStatus(RecurrentDataStatus recurrentDataStatus) {
		this.recurrentDataStatus = recurrentDataStatus;
	}

	/**
	 * @return the incorStaSubjectID
	 */
	public DataVal getIncorStaSubjectID() {
		return incorStaSubjectID;
	}

	/**
	 * @param incorStaSubjectID
	 *            the incorStaSubjectID to set
	 */
	public void setIncorStaSubjectID(DataVal incorStaSubjectID) {
		this.incorStaSubjectID = incorStaSubjectID;
	}
}

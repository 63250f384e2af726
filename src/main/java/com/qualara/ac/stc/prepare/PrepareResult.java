/*
 * Carries the prepare results from the mappers to the reducer: time and target stats, sorted
 * locations, a neighbour table, location labels, label conflicts and the number of mapper results
 * merged in, where any part may be null. writeObject and readObject share one fixed layout, so
 * both must change together: presence flags for stats, locations and neighbours, then entry counts
 * with entries for labels and conflicts, then the merge count. merge combines partial results,
 * merging the sorted location lists and keeping the first label for each point while recording
 * disagreements as conflicts.
 */
package com.qualara.ac.stc.prepare;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stc.utils.LocationsUtils;
import com.qualara.ac.stc.utils.XYComparator;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Problem: Not readable result when stored in one data set. Should rather be a
 * data set for each info
 */
public class PrepareResult implements ACSerializable, Mergeable<PrepareResult> {

	private static final Logger log = LogManager.getLogger(PrepareResult.class);

	private static final long serialVersionUID = -8728844729811903144L;
	private Map<STPoint, DataVal> locLabels;
	private Set<Tuple2<DataVal, DataVal>> conflicts;
	private TimeTargetStats ttInfo;
	STLocations locationsLU;
	NeighborsInfo neighbors;
	/**
	 * Number of mapper results this object represents: setInfo with non-null stats sets it to 1,
	 * and merge adds the other object's count.
	 */
	private int nMerged;

	public PrepareResult(){
		locLabels = null;
		conflicts = null;
		ttInfo = null;
		locationsLU = null;
		neighbors = null;
		nMerged = 0;
	}

	public Map<STPoint, DataVal> getLocationLabels() {
		return locLabels;
	}

	/**
	 * A null point or label is ignored; the first label for a point is kept, an equal later label
	 * has no effect, and a differing one is recorded as (new, old).
	 */
	public void addLocLabel(STPoint point, DataVal label) {
		if (label == null || point == null)
			return;
		if (locLabels == null)
			locLabels = new HashMap<STPoint, DataVal>();
		DataVal oldLabel = locLabels.get(point);
		if (oldLabel == null) {
			locLabels.put(point, label);
		} else if (!oldLabel.equals(label)) {
			if (conflicts == null)
				conflicts = new HashSet<Tuple2<DataVal, DataVal>>();
			conflicts.add(new Tuple2<>(label, oldLabel));
		}
	}

	public TimeTargetStats getInfo() {
		return ttInfo;
	}

	public void setInfo(TimeTargetStats info) {
		// This sets the count to 1 rather than adding to it; a null info leaves the count
		// unchanged.
		this.ttInfo = info;
		if (info != null)
			nMerged = 1;
	}

	public STLocations getLocationsLU() {
		return locationsLU;
	}

	public void setLocationsLU(STLocations locationsLU) {
		this.locationsLU = locationsLU;
	}

	public NeighborsInfo getNeighbors() {
		return neighbors;
	}

	public void setNeighbors(NeighborsInfo neighbors) {
		this.neighbors = neighbors;
	}

	public Map<STPoint, DataVal> getLocLabels() {
		return locLabels;
	}

	public void setLocLabels(Map<STPoint, DataVal> locLabels) {
		this.locLabels = locLabels;
	}

	public Set<Tuple2<DataVal, DataVal>> getConflicts() {
		return conflicts;
	}

	public void setConflicts(Set<Tuple2<DataVal, DataVal>> conflicts) {
		this.conflicts = conflicts;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Write stats info:
		if (ttInfo == null) {
			// Each optional part starts with 1 when present and 0 when absent.
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(1);
			ttInfo.writeObject(dataOutput);
		}
		// Write locations:
		if (locationsLU == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(1);
			locationsLU.writeObject(dataOutput);
		}
		// Write neighbors:
		if (neighbors == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(1);
			neighbors.writeObject(dataOutput);
		}
		// Write labels:
		if (locLabels == null) {
			dataOutput.writeInt(0);
		} else {
			// For labels and conflicts the int is the entry count, so an empty collection writes 0
			// and reads back as null, just like a null one.
			dataOutput.writeInt(locLabels.size());
			for (Map.Entry<STPoint, DataVal> pair : locLabels.entrySet()) {
				pair.getKey().writeObject(dataOutput);
				ACSerializationUtils.writeDataVal(pair.getValue(), dataOutput);
			}
		}
		// Write conflicts:
		if (conflicts == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(conflicts.size());
			for (Tuple2<DataVal, DataVal> pair : conflicts) {
				ACSerializationUtils.writeDataVal(pair.first, dataOutput);
				ACSerializationUtils.writeDataVal(pair.second, dataOutput);
			}
		}
		dataOutput.writeInt(nMerged);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fields are filled only for parts present in the stream; absent parts keep their current
		// values, which are null after the constructor.
		int tmp = dataInput.readInt();
		// Read stats:
		if (tmp == 1) {
			ttInfo = new TimeTargetStats();
			ttInfo.readObject(dataInput);
		}
		// Read locations:
		tmp = dataInput.readInt();
		if (tmp == 1) {
			// The location list is built with the same argument the mapper uses when it creates
			// its list.
			locationsLU = new STLocations(2);
			locationsLU.readObject(dataInput);
		}
		// Read neighbors table:
		tmp = dataInput.readInt();
		if (tmp == 1) {
			neighbors = new NeighborsInfo();
			neighbors.readObject(dataInput);
		}
		// Read labels:
		// tmp contains labels size if > 0
		tmp = dataInput.readInt();
		if (tmp > 0) {
			locLabels = new HashMap<STPoint, DataVal>();
			for (int i = 0; i < tmp; i++) {
				STPoint point = new STPoint();
				point.readObject(dataInput);
				DataVal label = ACSerializationUtils.readDataVal(dataInput);
				locLabels.put(point, label);
			}
		}
		// Read conflicts
		tmp = dataInput.readInt();
		if (tmp > 0) {
			conflicts = new HashSet<>();
			for (int i = 0; i < tmp; i++) {
				DataVal one = ACSerializationUtils.readDataVal(dataInput);
				DataVal two = ACSerializationUtils.readDataVal(dataInput);
				conflicts.add(new Tuple2<>(one, two));
			}
		}
		nMerged = dataInput.readInt();
		return this;
	}

	@Override
	public void merge(PrepareResult other) {
		if(other == null)
			return;
		if (null != other.ttInfo) {
			if (null == ttInfo) {
				// The other's stats object is adopted by reference, so both results share it from
				// here on.
				ttInfo = other.ttInfo;
			} else {
				ttInfo.merge(other.ttInfo);
			}
		}
		if (null != other.locationsLU) {
			if (null != locationsLU) {
				// Both lists arrive sorted by XYComparator, so they are merged with that same
				// comparator.
				locationsLU = LocationsUtils.merge(locationsLU, other.locationsLU, new XYComparator());
			} else {
				locationsLU = other.locationsLU;
			}
		}
		if (null != other.neighbors) {
			if (null == neighbors) {
				neighbors = other.neighbors;
			} else {
				neighbors.merge(other.neighbors);
			}
		}
		if (null != other.conflicts) {
			if (null == conflicts) {
				conflicts = other.conflicts;
			} else {
				conflicts.addAll(other.conflicts);
			}
		}
		// Merge labels
		// (overwrite and possibly update conflicts)
		// 1. Add all this & other's conflicts to merged conflicts
		// 2. Add all non-conflicted other labels over empty or equal this label
		// (and on conflict add pair to conflicts)
		if (null != other.locLabels) {
			// The conflict set is created whenever the other side has labels, so it can be left
			// empty when no disagreement arises.
			if (conflicts == null)
				conflicts = new HashSet<Tuple2<DataVal, DataVal>>();
			if (null == locLabels) {
				locLabels = other.locLabels;
			} else {
				// The existing label wins: if this object maps P to A and the other maps P to B,
				// the pair (A, B) is added and P keeps A; a point missing here takes the other's
				// label.
				for (Map.Entry<STPoint, DataVal> pair : other.locLabels.entrySet()) {
					DataVal oldLabel = locLabels.get(pair.getKey());
					DataVal label = pair.getValue();
					if (oldLabel != null && !oldLabel.equals(label)) {
						conflicts.add(new Tuple2<>(oldLabel, label));
					} else if (oldLabel == null) {
						locLabels.put(pair.getKey(), pair.getValue());
					}
				}
			}
		}
		// Example: two mapper results that each carry stats give a count of 2.
		nMerged += other.nMerged;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public String toString() {
		String result = "PrepareResult [";
		if (ttInfo != null)
			result += "info=" + ttInfo;
		if (locationsLU != null)
			result += " locationsLU=" + locationsLU;
		if (neighbors != null)
			result += " neighbors=" + neighbors;
		if (locLabels != null)
			result += " Location labels for " + locLabels.size() + " locations.";
		// An empty conflict set is left out of the text.
		if (conflicts != null && !conflicts.isEmpty())
			result += " Location labels conflicts: " + conflicts.size();
		result += "]";
		return result;
	}
}

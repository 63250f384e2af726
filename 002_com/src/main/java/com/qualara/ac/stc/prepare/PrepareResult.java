/*
 * Collects what the prepare step learns about a partition (time and target statistics, a location
 * lookup, neighbor info, one label per location point and any clashing labels) and lets partial
 * results be combined and sent between tasks. A caller fills it through setInfo, setLocationsLU,
 * setNeighbors and addLocLabel. merge then folds other partial results into one, and writeObject
 * and readObject move it as a fixed sequence of flagged or counted sections. Each optional part
 * stays null until it is needed, so readers of the getters must handle null. nMerged tracks how
 * many stats-bearing results have been combined.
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

import org.apache.log4j.Logger;

/**
 * List of stats from prepare step.
 *
 */
public class PrepareResult implements ACSerializable, Mergeable<PrepareResult> {
    private static final Logger log = Logger.getLogger(PrepareResult.class);
	private static final long serialVersionUID = -8728844729811903144L;

	/**
	 * Maps each point to the first label seen for it; created lazily in addLocLabel, or taken over
	 * from another result in merge.
	 */
	private Map<STPoint, DataVal> locLabels = null;
	/**
	 * Pairs of differing labels seen for the same point; null until a clash or a label merge, so
	 * both null and empty mean no conflicts.
	 */
	private Set<Tuple2<DataVal, DataVal>> conflicts = null;
	private TimeTargetStats ttInfo = null;
	STLocations locationsLU = null;
    NeighborsInfo neighbors = null;
    /**
     * Set to 1 when setInfo receives non-null stats, summed across merge calls and carried through
     * serialization.
     */
    private int nMerged = 0;

	public Map<STPoint, DataVal> getLocationLabels() {
	    return locLabels;
	}

	/**
     * Add the label for STPoint.
     * Determine conflict if there is.
     *
     * @param point
     * @param label
     */
    public void addLocLabel(STPoint point, DataVal label) {
        // A null point or label is ignored without error, so nothing is recorded for it.
        if (label == null || point == null) return;

        if (locLabels == null) {
            locLabels = new HashMap<STPoint, DataVal>();
        }
        // The first label stored for a point is kept; a later, different label is not stored but
        // recorded as (new, old). For example, P labelled A and then B leaves P→A and adds (B, A),
        // while repeating A changes nothing.
        DataVal oldLabel = locLabels.get(point);
        if (oldLabel == null) {
            locLabels.put(point, label);
        } else if (!oldLabel.equals(label)) {
            if (conflicts == null) {
                conflicts = new HashSet<Tuple2<DataVal, DataVal>>();
            }
            conflicts.add(new Tuple2<DataVal, DataVal>(label, oldLabel));
        }
    }

    public TimeTargetStats getInfo() {
	    return ttInfo;
	}

	public void setInfo(TimeTargetStats info) {
	    this.ttInfo = info;
	    if (info != null) {
            // Marks this result as one merged unit; passing null leaves the count unchanged.
            nMerged = 1;
        }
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


    /**
     * Returns the same map as getLocationLabels.
     */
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
        // Layout that readObject must mirror exactly: a 0/1 flag before each of ttInfo,
        // locationsLU and neighbors, then a label count with point/label pairs, a conflict count
        // with label pairs, and finally nMerged.
        if (ttInfo == null) {
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(1);
            ttInfo.writeObject(dataOutput);
        }
        if (locationsLU == null) {
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(1);
            locationsLU.writeObject(dataOutput);
        }
        if (neighbors == null) {
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(1);
            neighbors.writeObject(dataOutput);
        }
        // An empty map writes count 0, the same as null, so it reads back as null.
        if (locLabels == null) {
            dataOutput.writeInt(0);
        } else {
            // number of labels
            dataOutput.writeInt(locLabels.size());
            // location vs label
            for (Map.Entry<STPoint, DataVal> pair: locLabels.entrySet()) {
                pair.getKey().writeObject(dataOutput);
                ACSerializationUtils.writeDataVal(pair.getValue(), dataOutput);
            }
        }
        // write conflicts
        if (conflicts == null) {
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(conflicts.size()); // number of conflicts
            for (Tuple2<DataVal, DataVal> pair: conflicts) { // conflict labels
                ACSerializationUtils.writeDataVal(pair.first, dataOutput);
                ACSerializationUtils.writeDataVal(pair.second, dataOutput);
            }
        }
        // Written last, after all sections, so the reader restores the merge count at the end.
        dataOutput.writeInt(nMerged);
    }


    @Override
    public Object readObject(DataInput dataInput)
            throws IOException {
        // Each section is read only when its flag is 1; a field whose section is absent keeps the
        // value this instance already held.
        int tmp = dataInput.readInt();
        if (tmp == 1) {
            ttInfo = new TimeTargetStats();
            ttInfo.readObject(dataInput);
        }

        tmp = dataInput.readInt();
        if (tmp == 1) {
            locationsLU = new STLocations(2);
            locationsLU.readObject(dataInput);
        }

        tmp = dataInput.readInt();
        if (tmp == 1) {
            neighbors = new NeighborsInfo();
            neighbors.readObject(dataInput);
        }

        tmp = dataInput.readInt();
        // A count of 0 leaves locLabels as it was rather than creating an empty map.
        if (tmp > 0) {
            locLabels = new HashMap<STPoint, DataVal>();
            for (int i = 0; i < tmp; ++i) {
                STPoint point = new STPoint();
                point.readObject(dataInput);

                DataVal label = ACSerializationUtils.readDataVal(dataInput);
                locLabels.put(point, label);
            }
        }

        // conflicts if any
        tmp = dataInput.readInt();
        if (tmp > 0) {
            conflicts = new HashSet<Tuple2<DataVal,DataVal>>();
            for (int i = 0; i < tmp; ++i) {
                DataVal one = ACSerializationUtils.readDataVal(dataInput);
                DataVal two = ACSerializationUtils.readDataVal(dataInput);
                // Pairs come back in the order they were written, first then second.
                conflicts.add(new Tuple2<DataVal, DataVal>(one, two));
            }
        }

        nMerged = dataInput.readInt();

        return this;
    }

    @Override
    public void merge(PrepareResult other) {
        // A null other is a no-op, and nMerged is left unchanged as well.
        if (other == null) return;
        
        // merge ttInfo
        if (null != other.ttInfo) {
           // When this side has no stats it takes the other's instance itself, so later merges
           // into this result also change that object; the same holds for neighbors and conflicts
           // below.
           if (null == this.ttInfo) this.ttInfo = other.ttInfo;
           else this.ttInfo.merge(other.ttInfo);
        }

        // merge locations
        if (null != other.locationsLU) {
            // Two lookups are combined by LocationsUtils.merge using XY ordering, and the returned
            // object replaces this side's reference.
            if (null != this.locationsLU)
                this.locationsLU = LocationsUtils.merge(this.locationsLU, 
                        other.locationsLU, new XYComparator());
            else this.locationsLU = other.locationsLU;
        }

        // merge neighbours info
        if (null != other.neighbors) {
           if (null == this.neighbors) this.neighbors = other.neighbors;
           else this.neighbors.merge(other.neighbors);
        }

        // merge conflicts
        if (null != other.conflicts) {
            if (null == this.conflicts) this.conflicts = other.conflicts;
            else this.conflicts.addAll(other.conflicts);
        }

        // merge labels
        if (null != other.locLabels) {
            // Creates the set before labels are compared, so after any merge that brings labels,
            // conflicts is non-null even when it is empty.
            if (this.conflicts == null) {
                this.conflicts = new HashSet<Tuple2<DataVal, DataVal>>();
            }
            if (null == this.locLabels) this.locLabels = other.locLabels;
            else {
                // For each incoming point, a new point takes the other's label and an equal label
                // changes nothing. A differing label keeps this side's value and records (this,
                // other): this P→A with other P→B gives (A, B).
                for (Map.Entry<STPoint, DataVal> pair: other.locLabels.entrySet()) {
                    DataVal oldLabel = this.locLabels.get(pair.getKey());
                    DataVal label = pair.getValue();
                    if (oldLabel == null
                            || oldLabel.equals(label)) {
                        if (oldLabel == null)
                            this.locLabels.put(pair.getKey(), pair.getValue());
                    } else {
                        // conflict
                        this.conflicts.add(new Tuple2<DataVal, DataVal>(oldLabel, label));
                    }
                }
            }
        }

        // Counts add regardless of which parts were present; 2 merged with 3 gives 5.
        nMerged += other.nMerged;
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    /**
     *
     * {@inheritDoc}
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only non-null parts appear, and labels and conflicts are reported by count rather than
        // listed.
        String result = "PrepareResult [";
        if (ttInfo != null)
            result += "info=" + ttInfo;
        if (locationsLU != null)
            result += " locationsLU=" + locationsLU;
        if (neighbors != null)
            result += " neighbors=" + neighbors;
        if (locLabels != null)
            result += " Location labels for " + locLabels.size() + " locations.";
        if (conflicts != null && !conflicts.isEmpty())
            result += " Location labels conflicts: " + conflicts.size();

        result += "]";
        return result;
    }
}

/*
 * Holds the state that all STC models share and that moves between computing nodes: case counters,
 * the observed time range, locations with their labels, label conflicts and neighbor lists, and
 * for each location a bj vector with its Fisher-information matrix. Most members are plain
 * accessors. setBjFcmj fills the slot for one location, allocates both per-location arrays on
 * first use, and needs locations to be set first. writeObject and readObject move the counters,
 * time range, bj, fcmj, locations and neighbors as one fixed sequence in which each array or
 * object is preceded by an int count or presence flag, so the two methods must keep the same
 * order.
 */
package com.qualara.ac.stc.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.datarecord.DataVal;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @ingroup SpaceTimeClustering
 *
 * This class summarizes the information for STC model, which will be exchanged between different computing nodes
 *
 */

public class STCInfo implements ACSerializable {
    private static final long serialVersionUID = 1L;
    private static final Logger log = LogManager.getLogger(STCInfo.class);
    private STLocations locations = null;
    private DataVal[] locLabels = null;
    /**
     * Pairs of location labels found in conflict. Neither serialization method touches this field
     * or locLabels, so both exist only on the node that sets them.
     */
    private Set<Tuple2<DataVal, DataVal>> labelConflicts = null;
    private int[][] neighbors = null; // Neighboring locations (at all levels) for each location in locations
    private double[][] bj = null; // Memory for bj parameters
    private DenseSymMatrix[] fcmj = null; // Memory for Fisher-info matrices for bj parameters
    private long nCases = 0L; // No. of cases
    private long nBadCases = 0L; // No. of bad cases (with missing values)
    private int nRepeatedCases = 0; // No. of repeated cases (within the same day and at same location)
    private int nConflictCases = 0; // No. of conflict cases (with same location label but different coordinates)
    /**
     * minTime and maxTime start at opposite extremes, so until they are set minTime exceeds
     * maxTime, and any real time is below minTime and above maxTime.
     */
    private double minTime = Double.MAX_VALUE; // Minimum time
    private double maxTime = -Double.MAX_VALUE; // Maximum time

    public STLocations getLocations() {
        return locations;
    }

    public void setLocations(STLocations locations) {
        this.locations = locations;
    }

    public DataVal[] getLocLabels() {
        return locLabels;
    }

    public void setLocLabels(DataVal[] locLabels) {
        this.locLabels = locLabels;
    }

    public Set<Tuple2<DataVal, DataVal>> getLabelConflicts() {
        return labelConflicts;
    }

    public void setLabelConflicts(Set<Tuple2<DataVal, DataVal>> labelConflicts) {
        this.labelConflicts = labelConflicts;
    }

    public int[][] getNeighbors() {
        return neighbors;
    }

    public void setNeighbors(int[][] neighbors) {
        this.neighbors = neighbors;
    }

    public double[][] getBj() {
        return bj;
    }

    public void setBj(double[][] bj) {
        this.bj = bj;
    }

    public void setBjFcmj(double[] b_j, DenseSymMatrix fcm_j, STPoint loc) {
        // A null locations counts as zero locations, so both cases stop here with an internal
        // error and the arrays are never sized to zero.
        final int nLocations = (locations == null) ? 0 : locations.getNLocations();
        if (nLocations == 0) {
            log.error("STCInfo: No locations exist when setBjFcmj() is attempted.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // Both arrays are allocated only when absent, with one slot per location. An array already
        // present, for example one set through setBj or readObject, is reused at its existing
        // length. With 3 locations the first call creates bj[3][] and fcmj[3], and slots for
        // locations not yet set stay null.
        if (bj == null)
            bj = new double[nLocations][];
        if (fcmj == null)
            fcmj = new DenseSymMatrix[nLocations];
        // The slot is the location's position in locations. A negative index means loc is not
        // among them, and the call fails before either array is written.
        final int index = locations.searchLocationIndex(loc);
        if (index < 0) {
            log.error("STCInfo.setBjFcmj(): The location is not found.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // b_j and fcm_j are stored by reference, so later changes the caller makes to them show
        // through here.
        bj[index] = b_j;
        fcmj[index] = fcm_j;
    }

    public DenseSymMatrix[] getFcmj() {
        return fcmj;
    }

    public void setFcmj(DenseSymMatrix[] fcmj) {
        this.fcmj = fcmj;
    }

    public long getNCases() {
        return nCases;
    }

    public void setNCases(long nCases) {
        this.nCases = nCases;
    }

    public long getNBadCases() {
        return nBadCases;
    }

    public void setNBadCases(long nBadCases) {
        this.nBadCases = nBadCases;
    }

    public int getNRepeatedCases() {
        return nRepeatedCases;
    }

    public void setNRepeatedCases(int nRepeatedCases) {
        this.nRepeatedCases = nRepeatedCases;
    }

    public int getNConflictCases() {
        return nConflictCases;
    }

    public void setNConflictCases(int nConflictCases) {
        this.nConflictCases = nConflictCases;
    }

    public int getNLocations() {
        // Reports zero instead of failing when no locations are set.
        return (locations == null) ? 0 : locations.getNLocations();
    }

    public double getMinTime() {
        return minTime;
    }

    public void setMinTime(double minTime) {
        this.minTime = minTime;
    }

    public double getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(double maxTime) {
        this.maxTime = maxTime;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Fixed header of two longs, two ints and two doubles, which readObject reads back in the
        // same order.
        dataOutput.writeLong(nCases);
        dataOutput.writeLong(nBadCases);
        dataOutput.writeInt(nRepeatedCases);
        dataOutput.writeInt(nConflictCases);
        dataOutput.writeDouble(minTime);
        dataOutput.writeDouble(maxTime);
        // A null bj and an empty bj both go out as count 0. Otherwise each row follows, written by
        // ACSerializationUtils.writeDoubleArray.
        if ((bj == null) || (bj.length == 0))
            dataOutput.writeInt(0);
        else {
            dataOutput.writeInt(bj.length);
            for (int i = 0; i < bj.length; ++i)
                ACSerializationUtils.writeDoubleArray(bj[i], dataOutput);
        }
        // Each fcmj entry writes itself, so every slot must hold a matrix when this runs.
        if (fcmj == null)
            dataOutput.writeInt(0);
        else {
            dataOutput.writeInt(fcmj.length);
            for (int i = 0; i < fcmj.length; ++i)
                fcmj[i].writeObject(dataOutput);
        }
        // Locations are marked by a presence flag of 1 or 0 rather than by a count.
        if (locations == null)
            dataOutput.writeInt(0);
        else {
            dataOutput.writeInt(1);
            locations.writeObject(dataOutput);
        }

        if (neighbors == null)
            dataOutput.writeInt(0);
        else {
            dataOutput.writeInt(neighbors.length);
            for (int i = 0; i < neighbors.length; ++i)
                ACSerializationUtils.writeIntArray(neighbors[i], dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.nCases = dataInput.readLong();
        this.nBadCases = dataInput.readLong();
        this.nRepeatedCases = dataInput.readInt();
        this.nConflictCases = dataInput.readInt();
        this.minTime = dataInput.readDouble();
        this.maxTime = dataInput.readDouble();
        // Each section begins with a count. A count of zero skips the section and leaves that
        // field as it was before the call, so an instance that is read into again keeps its
        // earlier value.
        int temp = dataInput.readInt();
        if (temp > 0) {
            bj = new double[temp][];
            for (int i = 0; i < temp; ++i)
                bj[i] = ACSerializationUtils.readDoubleArray(dataInput);
        }
        temp = dataInput.readInt();
        if (temp > 0) {
            fcmj = new DenseSymMatrix[temp];
            for (int i = 0; i < temp; ++i) {
                fcmj[i] = new DenseSymMatrix();
                fcmj[i].readObject(dataInput);
            }
        }
        temp = dataInput.readInt();
        if (temp > 0) {
            // Locations are rebuilt as a new STLocations, which then reads its own fields from the
            // stream.
            locations = new STLocations(2);
            locations.readObject(dataInput);
        }
        temp = dataInput.readInt();
        if (temp > 0) {
            neighbors = new int[temp][];
            for (int i = 0; i < temp; ++i)
                neighbors[i] = ACSerializationUtils.readIntArray(dataInput);
        }

        // Returns this same instance, filled in place.
        return this;
    }

}

/*
 * Carries the shared results of a spatio-temporal cluster run and serializes them through
 * ACSerializable: case counts, time range, locations, neighbor lists, and per-location bj vectors
 * and fcmj matrices. setBjFcmj fills the per-location arrays by looking up a point's index in the
 * locations, so locations must be set first. writeObject and readObject use one fixed field order,
 * with a count or presence flag before each optional part. The location labels and label conflicts
 * are not serialized.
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

import org.apache.log4j.Logger;

public class STCInfo implements ACSerializable{

	private static final long serialVersionUID = 1L;

	private static final Logger log = Logger.getLogger(STCInfo.class);
	
	private STLocations locations = null; /* Locations and some info */
	
	private DataVal[] locLabels = null; /* Location labels for display */
	
	private Set<Tuple2<DataVal, DataVal>> labelConflicts = null; /* Conflicting location label pairs */
	
	private int[][] neighbors = null;
	
	private double[][] bj = null;
	
	private DenseSymMatrix[] fcmj = null;
	
	private long nCases = 0; /* # of valid cases */

	private long nBadCases = 0; /* # of cases with invalid data values */

	private int nRepeatedCases = 0; /* # of eliminated repeated cases with the same time and location */

	private int nConflictCases = 0; /* # of eliminated conflicting cases with the same time and
									   location but different dataval */
	
	private double minTime = Double.MAX_VALUE;

	/**
	 * minTime and maxTime start at opposite extremes, so any real time is below the first and
	 * above the second.
	 */
	private double maxTime = -Double.MAX_VALUE;
	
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

	public void setLabelConflicts(final Set<Tuple2<DataVal, DataVal>> labelConflicts) {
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
	
	public void setBjFcmj(final double[] b_j, final DenseSymMatrix fcm_j, final STPoint loc) {
		// Arrays are sized from the location count on the first call only; a null locations object
		// counts as zero and is rejected.
		int nLocations = (locations == null) ? 0 : locations.getNLocations();
		
		if (nLocations == 0) {
			log.error("STCInfo: No locations exist when setBjFcmj() is attempted.");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (bj == null)
			bj = new double[nLocations][];
		
		if (fcmj == null)
			fcmj = new DenseSymMatrix[nLocations];
		
		// Example: with three locations and loc found at index 1, bj[1] and fcmj[1] are set, and
		// the other slots stay null until their own calls.
		int index = locations.searchLocationIndex(loc);
		
		// A negative index means the point is not among the locations, so the call fails instead
		// of writing to any slot.
		if (index < 0) {
			log.error("STCInfo.setBjFcmj(): The location is not found.");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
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
		if(locations == null) 
			return 0;
		return locations.getNLocations();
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
		// Fields go out in a fixed order that readObject reads back the same way; changing one
		// side means changing the other.
		dataOutput.writeLong(nCases);
		dataOutput.writeLong(nBadCases);
		dataOutput.writeInt(nRepeatedCases);
		dataOutput.writeInt(nConflictCases);
		dataOutput.writeDouble(minTime);
		dataOutput.writeDouble(maxTime);
		
		// A null bj and an empty bj both write a count of 0.
		if(bj == null || bj.length == 0) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(bj.length);
			for(int i = 0; i < bj.length; i++) {
				ACSerializationUtils.writeDoubleArray(bj[i], dataOutput);
			}
		}
		
		if (fcmj == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(fcmj.length);
			for(int i = 0; i < fcmj.length; i++) {
				// Each matrix writes itself; readObject rebuilds it starting from an empty
				// DenseSymMatrix.
				fcmj[i].writeObject(dataOutput);
			}
		}
		
		if (locations == null) {
			dataOutput.writeInt(0);
		} else {
			// Locations are written as a flag of 1 followed by the object, or as 0 when absent.
			dataOutput.writeInt(1);
			locations.writeObject(dataOutput);
		}
		
		if(neighbors == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(neighbors.length);
			for(int i = 0; i < neighbors.length; i++) {
				ACSerializationUtils.writeIntArray(neighbors[i], dataOutput);
			}
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		nCases = dataInput.readLong();
		nBadCases = dataInput.readLong();
		nRepeatedCases = dataInput.readInt();
		nConflictCases = dataInput.readInt();
		minTime = dataInput.readDouble();
		maxTime = dataInput.readDouble();
		
		int temp = dataInput.readInt();
		// A count of 0 leaves bj as it was instead of setting it to null; the same holds for each
		// optional part below.
		if(temp > 0) {
			bj = new double[temp][];
			for(int i = 0; i < temp; i++) {
				bj[i] = ACSerializationUtils.readDoubleArray(dataInput);
			}
		}
		
		temp = dataInput.readInt();
		if(temp > 0) {
			fcmj = new DenseSymMatrix[temp];
			for(int i = 0; i < temp; i++) {
				fcmj[i] = new DenseSymMatrix();
				fcmj[i].readObject(dataInput);
			}
		}
		
		temp = dataInput.readInt();
		if(temp > 0) {
			locations = new STLocations(2);
			locations.readObject(dataInput);
		}
		
		temp = dataInput.readInt();
		if(temp > 0) {
			neighbors = new int[temp][];
			for(int i = 0; i < temp; i++) {
				neighbors[i] = ACSerializationUtils.readIntArray(dataInput);
			}
		}
		
		// Returns this same object, now filled in.
		return this;
	}

}

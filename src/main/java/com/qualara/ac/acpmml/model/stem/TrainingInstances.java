/*
 * Gathers the training-data facts a spatio-temporal model needs: the timer range, the spatial
 * dimension, per-axis location variables with their coordinate arrays, record counts and external
 * file names. Coordinates are stored per axis and joined into points on demand by getPoint, which
 * checks that the arrays needed for the current dimension exist and match in length. The dimension
 * can be fixed once, through the constructor or setDimension, and it decides how many axes
 * getPoint reads.
 */
package com.qualara.ac.acpmml.model.stem;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;

import java.io.Serializable;
import java.util.Arrays;

public class TrainingInstances implements Serializable {
	private TimerIndex timer = null;
	private int numOfMissingRecords = 0;
	private int dimension = 0;// 2 or 3 once set, 0 otherwise
	private Variable areaSize = null;

	private Variable locationU = null;
	private Variable locationV = null;
	private Variable locationW = null;

	private double[] coordinateU = null;// x coordinates
	private double[] coordinateV = null;// y coordinates
	private double[] coordinateW = null;// z coordinates

	private int length = 0;// record count
	private int L = 0;
	private int N = 0;
	private int D = 0;

	private String extCSVfile = "";
	private String extXMLFile = "";

	public TrainingInstances() {
		
	}
	
	/**
	 * Any value other than 2 or 3 leaves the dimension at 0, so setDimension can still fix it
	 * later.
	 */
	public TrainingInstances(int dimension) {
		if (dimension == 2 || dimension == 3) {
			this.dimension = dimension;
		}
	}

	/* Begin getter/setter methods */
	public TimerIndex getTimer() {
		return timer;
	}

	public void setTimer(TimerIndex timer) {
		this.timer = timer;
	}

	public int getNumOfMissingRecords() {
		return numOfMissingRecords;
	}

	public void setNumOfMissingRecords(int numOfMissingRecords) {
		this.numOfMissingRecords = numOfMissingRecords;
	}

	/**
	 * The four values are stored as given, with no checks between them.
	 */
	public void setRecordsInfo(int length, int L, int N, int D) {
		this.length = length;
		this.L = L;
		this.N = N;
		this.D = D;
	}

	/**
	 * The first valid value wins and later calls are ignored, so after setDimension(3) a call with
	 * 2 still returns 3. The return value shows which dimension is in force.
	 */
	public int setDimension(int dimension) {
		if (this.dimension == 0 && (dimension == 2 || dimension == 3)) {
			this.dimension = dimension;
		}
		return this.dimension;
	}

	public int getDimension() {
		return dimension;
	}

	/**
	 * Any dimension other than 2, including an unset 0, takes the three-axis branch and needs W
	 * coordinates. An index outside the arrays raises the usual array bounds exception.
	 */
	public double[] getPoint(int index) {
		double[] point = null;
		if (dimension == 2) {
			if (coordinateU == null || coordinateV == null
					|| coordinateU.length != coordinateV.length)
				throw new ACException(ACMessages.INTERNAL_ERROR);
			point = new double[2];
			point[0] = coordinateU[index];
			point[1] = coordinateV[index];
		} else {
			if (coordinateU == null || coordinateV == null
					|| coordinateW == null
					|| coordinateU.length != coordinateV.length
					|| coordinateV.length != coordinateW.length)
				throw new ACException(ACMessages.INTERNAL_ERROR);
			point = new double[3];
			point[0] = coordinateU[index];
			point[1] = coordinateV[index];
			point[2] = coordinateW[index];
		}

		return point;
	}

	/**
	 * Each add call replaces both the variable and its array for that axis rather than appending
	 * to them.
	 */
	public void addUCoordinates(Variable location, double[] coordinates) {
		locationU = location;
		coordinateU = coordinates;
	}

	public void addVCoordinates(Variable location, double[] coordinates) {
		locationV = location;
		coordinateV = coordinates;
	}

	public void addWCoordinates(Variable location, double[] coordinates) {
		locationW = location;
		coordinateW = coordinates;
	}

	public Variable getLocationU() {
		return locationU;
	}

	public Variable getLocationV() {
		return locationV;
	}

	public Variable getLocationW() {
		return locationW;
	}

	public Variable getAreaSize() {
		return areaSize;
	}

	public void setAreaSize(Variable areaSize) {
		this.areaSize = areaSize;
	}

	/**
	 * The count comes from the U array alone, so addUCoordinates must be called first.
	 */
	public int getNLocations() {
		return coordinateU.length;
	}

	public String getExtCSVfile() {
		return extCSVfile;
	}

	public void setExtCSVfile(String extCSVfile) {
		this.extCSVfile = extCSVfile;
	}

	public String getExtXMLFile() {
		return extXMLFile;
	}

	public void setExtXMLFile(String extXMLFile) {
		this.extXMLFile = extXMLFile;
	}

	public int getLength() {
		return length;
	}

	public int getL() {
		return L;
	}

	public int getN() {
		return N;
	}

	public int getD() {
		return D;
	}
	
	@Override
	public String toString() {
		return "TrainingInstances [timer=" + timer + ", numOfMissingRecords="
				+ numOfMissingRecords + ", dimension=" + dimension
				+ ", locationU=" + locationU + ", locationV=" + locationV
				+ ", locationW=" + locationW + ", coordinateU="
				+ Arrays.toString(coordinateU) + ", coordinateV="
				+ Arrays.toString(coordinateV) + ", coordinateW="
				+ Arrays.toString(coordinateW) + ", length=" + length + ", L="
				+ L + ", N=" + N + ", D=" + D + ", extCSVfile=" + extCSVfile
				+ ", extXMLFile=" + extXMLFile + "]";
	}

}

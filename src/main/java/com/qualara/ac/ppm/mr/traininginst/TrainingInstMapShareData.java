package com.qualara.ac.ppm.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.mr.detectmissing.LocationMeanModeResults;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** 
 * Shared data between driver and mapper job.
 */
public class TrainingInstMapShareData implements ACSerializable{

	private static final long serialVersionUID = 5510467566883408749L;
		
	/**
	 * Locations. 
	 */
	private PPMLocations stLocations;
	
	/** 
	 * Means and modes of predictors per location. 
	 */
	private  LocationMeanModeResults locationMeans;
	
	/** 
	 * Max time index; 
	 */
	private int maxTimeIndex=0;
		
	/** 
	 * Default constructor. 
	 */
	public TrainingInstMapShareData() {
	}
	
	/** 
	 * Constructor. 
	 * 
	 * @param stLocations Input locations.
	 * @param locationMeans - Means and modes of predictors per location
	 * @param maxTimeIndex - Max time index
	 */
	public TrainingInstMapShareData(PPMLocations stLocations, LocationMeanModeResults locationMeans, int maxTimeIndex) {
		this.stLocations = stLocations;
		this.locationMeans = locationMeans;
		this.maxTimeIndex = maxTimeIndex;
	}
	
	/**
	 * Gets spatial and temporal locations.
	 * @return  stLocations
	 */
	public PPMLocations getStLocations() {
		return stLocations;
	}

	/**
	 * Gets the location means.
	 * @return the locationMeans
	 */
	public LocationMeanModeResults getLocationMeans() {
		return locationMeans;
	}
	
	/**
	 *{@inheritDoc}
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Fields are written in a fixed order that readObject must read back in the same order;
		// both stLocations and locationMeans must be non-null.
		stLocations.writeObject(dataOutput);
		locationMeans.writeObject(dataOutput);
		dataOutput.writeInt(maxTimeIndex);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// New instances are created before reading, so the values built by the constructor are
		// replaced.
		stLocations = new PPMLocations();
		stLocations.readObject(dataInput);
		locationMeans = new LocationMeanModeResults();
		locationMeans.readObject(dataInput);
		maxTimeIndex = dataInput.readInt();
		return this;
	}

	/**
	 * Get the maximum time index
	 * @return the maximum time index
	 */
	public int getMaxTimeIndex() {
		return maxTimeIndex;
	}

	/** 
	 * Set the maximum time index
	 * @param maxTimeIndex
	 */
	public void setMaxTimeIndex(int maxTimeIndex) {
		this.maxTimeIndex = maxTimeIndex;
	}

}

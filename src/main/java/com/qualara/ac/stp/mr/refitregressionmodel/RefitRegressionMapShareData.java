/*
 * Bundles the data every mapper of the refit needs: the locations, the per-location mean or mode
 * values used for imputation, and the time blocks. It serializes them in that order. readObject
 * replaces each field with a freshly read instance in the same order, so the two methods must be
 * changed together.
 */
package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.stp.base.STTimeBlocks;
import com.qualara.ac.stp.mr.detectmissing.LocationMeanModeResults;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RefitRegressionMapShareData implements ACSerializable {

	private static final long serialVersionUID = -7133678956357713475L;
	
	private STLocations stLocations;
	
	private LocationMeanModeResults locationMeans;
	
	private STTimeBlocks timeBlocks;

	
	/**
	 * Used with readObject; until that runs, all three fields are null.
	 */
	public RefitRegressionMapShareData(){
	}
	
	public RefitRegressionMapShareData(STLocations stLocations,
			LocationMeanModeResults locationMeans, STTimeBlocks timeBlocks) {
		this.stLocations = stLocations;
		this.locationMeans = locationMeans;
		this.timeBlocks = timeBlocks;
	}


	public STLocations getStLocations() {
		return stLocations;
	}

	public LocationMeanModeResults getLocationMeans() {
		return locationMeans;
	}

	public STTimeBlocks getTimeBlocks() {
		return timeBlocks;
	}
	
	/**
	 * Time blocks are the only field with a setter. The locations and means are set only by the
	 * constructor or by readObject.
	 */
	public void setTimeBlocks(STTimeBlocks timeBlocks){
		this.timeBlocks = timeBlocks;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		stLocations.writeObject(dataOutput);
		locationMeans.writeObject(dataOutput);
		timeBlocks.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		stLocations = new STLocations();
		stLocations.readObject(dataInput);
		locationMeans = new LocationMeanModeResults();
		locationMeans.readObject(dataInput);
		timeBlocks = new STTimeBlocks();
		timeBlocks.readObject(dataInput);
		return this;
	}

	
	
}

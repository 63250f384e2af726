package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.base.PPMTimeBlocks;
import com.qualara.ac.ppm.mr.detectmissing.LocationMeanModeResults;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class extends {@link ACSerializable}, to store the shared data, i.e.
 * locations, time blocks and locationMeans, to the mappers. It should be read into
 * memory at the stage of mapper initialization, and be used for at mappers in
 * computing stage.
 */
public class RefitRegressionMapShareData implements ACSerializable {

	private static final long serialVersionUID = -7133678956357713475L;
	private PPMLocations stLocations;
	private LocationMeanModeResults locationMeans;
	private PPMTimeBlocks timeBlocks;

	public RefitRegressionMapShareData() {
	}

	public RefitRegressionMapShareData(PPMLocations stLocations, LocationMeanModeResults locationMeans,
			PPMTimeBlocks timeBlocks) {
		this.stLocations = stLocations;
		this.locationMeans = locationMeans;
		this.timeBlocks = timeBlocks;
	}

	public PPMLocations getStLocations() {
		return stLocations;
	}

	public LocationMeanModeResults getLocationMeans() {
		return locationMeans;
	}

	public PPMTimeBlocks getTimeBlocks() {
		return timeBlocks;
	}

	public void setTimeBlocks(PPMTimeBlocks timeBlocks) {
		this.timeBlocks = timeBlocks;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Written as locations, means, time blocks; readObject must keep this order.
		stLocations.writeObject(dataOutput);
		locationMeans.writeObject(dataOutput);
		timeBlocks.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		stLocations = new PPMLocations();
		stLocations.readObject(dataInput);
		locationMeans = new LocationMeanModeResults();
		locationMeans.readObject(dataInput);
		timeBlocks = new PPMTimeBlocks();
		timeBlocks.readObject(dataInput);
		return this;
	}
}

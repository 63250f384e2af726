/*
 * Bundles the autoregressive share data and the time blocks that the mappers share. writeObject
 * writes the two parts back to back, and readObject reads them into new objects in the same order.
 */
package com.qualara.ac.ppm.mr.estimatecovariance;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.ppm.base.PPMTimeBlocks;
import com.qualara.ac.ppm.mr.fitarmodel.AutoRegresiveShareData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Map shared data of the covariance estimation, the AR model refit and the post estimation: the
 * autoregressive share data with the time blocks.
 */
public class EstimateCovMapShareData implements ACSerializable {

	private static final long serialVersionUID = 1577891358561476885L;

	private AutoRegresiveShareData autoRegresiveShareData;

	private PPMTimeBlocks timeBlocks;

	/**
	 * The empty constructor leaves both parts null; readObject fills them in.
	 */
	public EstimateCovMapShareData() {
	}

	public EstimateCovMapShareData(
			AutoRegresiveShareData autoRegresiveShareData, PPMTimeBlocks timeBlocks) {
		this.autoRegresiveShareData = autoRegresiveShareData;
		this.timeBlocks = timeBlocks;
	}

	public AutoRegresiveShareData getAutoRegresiveShareData() {
		return autoRegresiveShareData;
	}

	public PPMTimeBlocks getTimeBlocks() {
		return timeBlocks;
	}

	public void setTimeBlocks(PPMTimeBlocks timeBlocks) {
		this.timeBlocks = timeBlocks;
	}

	/**
	 * Both parts must be set before this is called, because each one writes itself.
	 */
	@Override
	public void writeObject(DataOutput out) throws IOException {
		// The share data goes first and the time blocks second. readObject depends on this order,
		// so changing one side without the other would mix up the streams.
		this.autoRegresiveShareData.writeObject(out);
		this.timeBlocks.writeObject(out);
	}

	@Override
	public Object readObject(DataInput in) throws IOException {
		// New instances are made before reading, so whatever was held before is replaced and not
		// added to.
		this.autoRegresiveShareData = new AutoRegresiveShareData();
		this.autoRegresiveShareData.readObject(in);

		this.timeBlocks = new PPMTimeBlocks();
		this.timeBlocks.readObject(in);
		return this;
	}

}

/*
 * Bundles the autoregressive share data with the time blocks so both travel together as one
 * serialized object. writeObject writes the autoregressive part first and the time blocks second;
 * readObject builds a fresh instance of each and reads them in that order.
 */
package com.qualara.ac.stp.mr.fitmodelcheckgoodness;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.stp.base.STTimeBlocks;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveShareData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FitModelCheckShareData implements ACSerializable {

	private static final long serialVersionUID = 1577891358561476884L;

	private AutoRegresiveShareData autoRegresiveShareData;

	private STTimeBlocks timeBlocks;

	public FitModelCheckShareData() {
	}

	public FitModelCheckShareData(
			AutoRegresiveShareData autoRegresiveShareData, STTimeBlocks timeBlocks) {
		this.autoRegresiveShareData = autoRegresiveShareData;
		this.timeBlocks = timeBlocks;
	}

	public AutoRegresiveShareData getAutoRegresiveShareData() {
		return autoRegresiveShareData;
	}

	public STTimeBlocks getTimeBlocks() {
		return timeBlocks;
	}

	public void setTimeBlocks(STTimeBlocks timeBlocks) {
		this.timeBlocks = timeBlocks;
	}

	@Override
	public void writeObject(DataOutput out) throws IOException {
		// Both fields must be non-null here; an instance made with the no-argument constructor has
		// neither until readObject runs.
		this.autoRegresiveShareData.writeObject(out);
		this.timeBlocks.writeObject(out);
	}

	@Override
	public Object readObject(DataInput in) throws IOException {
		this.autoRegresiveShareData = new AutoRegresiveShareData();
		this.autoRegresiveShareData.readObject(in);

		this.timeBlocks = new STTimeBlocks();
		this.timeBlocks.readObject(in);
		return this;
	}

}

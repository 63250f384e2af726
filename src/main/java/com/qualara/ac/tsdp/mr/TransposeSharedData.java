/*
 * Carries the time range, the split metadata, the refined start/end times and the input DataModel
 * as one ACSerializable object. writeObject and readObject must keep the same field order: time
 * range, refined start/end time, split metadata list, and then the data model as length-prefixed
 * UTF-8 XML. readObject fills this instance in place and returns it, and the no-argument
 * constructor gives an empty instance to read into.
 */
package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsdp.computation.Range;
import com.qualara.ac.tsdp.computation.RefinedStartEndTime;
import com.qualara.ac.tsdp.computation.SplitMetaInfo;
import com.qualara.datamodel.DataModel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Shared data between mapper, reducer and output channel. 
 * Contains the date\time metadata calculated by mappers.
 * 
 */
public class TransposeSharedData implements ACSerializable {
	private static final long serialVersionUID = -9182932202592182382L;
	
	private Range timeRange;
	private List<SplitMetaInfo> splitMetaInfos;
	private DataModel inDataModel;
	private RefinedStartEndTime refinedStartEndTime;
	
	public TransposeSharedData() { }

	/**
	 * Constructor for transpose shared data.
	 * @param timeRange start-end date range
	 * @param splitMetaInfos split metadata list
	 * @param inDataModel data model of the input data
	 * @param refinedStartEndTime refined date range
	 */
	public TransposeSharedData(Range timeRange, List<SplitMetaInfo> splitMetaInfos, DataModel inDataModel, RefinedStartEndTime refinedStartEndTime) {
		this.timeRange = timeRange;
		this.splitMetaInfos = splitMetaInfos;
		this.inDataModel = inDataModel;
		this.refinedStartEndTime = refinedStartEndTime;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(Range.class, timeRange, dataOutput);
		ACSerializationUtils.writeObject(RefinedStartEndTime.class, refinedStartEndTime, dataOutput);
		ACSerializationUtils.writeObjectList(SplitMetaInfo.class, splitMetaInfos, dataOutput);
		
		// The DataModel goes out as its XML text, encoded UTF-8, with the byte count first so the
		// reader knows how many bytes to take.
		byte[] strBytes = inDataModel.toXmlString().getBytes("UTF-8");
		dataOutput.writeInt(strBytes.length);
		dataOutput.write(strBytes);
	}

	@Override
	public TransposeSharedData readObject(DataInput dataInput) throws IOException {
		timeRange = ACSerializationUtils.readObject(Range.class, dataInput);
		refinedStartEndTime = ACSerializationUtils.readObject(RefinedStartEndTime.class, dataInput);
		splitMetaInfos = ACSerializationUtils.readObjectArrayList(SplitMetaInfo.class, dataInput);
		String dataModelStr = null;
	
		// A length of zero or less reads no bytes and leaves the XML text empty.
		int len = dataInput.readInt();
		if(len > 0){
			byte[] buf = new byte[len];
			dataInput.readFully(buf);
			dataModelStr = new String(buf, "UTF-8");
		}else{
			dataModelStr = "";
		}

		// A new DataModel is always built, which replaces any model this instance held before.
		inDataModel = new DataModel();
		inDataModel.fromXMLString(dataModelStr);		
			
		return this;
	}

	public Range getTimeRange() {
		return timeRange;
	}
	
	public List<SplitMetaInfo> getSplitMetaInfos() {
		return splitMetaInfos;
	}

	public DataModel getInDataModel() {
		return inDataModel;
	}
	
	public RefinedStartEndTime getRefinedStartEndTime() {
		return refinedStartEndTime;
	}
}

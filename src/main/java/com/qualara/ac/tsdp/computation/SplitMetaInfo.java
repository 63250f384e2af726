/*
 * Holds one split's values and time range, and derives a compact string key by encoding each split
 * value to an integer. Callers build it with the two-argument constructor, then call encodeSplitID
 * with one encoder per split value before reading getEncodedSplitID. The fields are written and
 * read in a fixed order so an instance can be rebuilt from a data stream.
 */
package com.qualara.ac.tsdp.computation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Split meta info class for storage of encoded split IDs and the time range for the split.
 * This class implements ACSerializable, so it can be serialized and de-serialized.
 *
 */
public class SplitMetaInfo implements ACSerializable{
	private static final long serialVersionUID = 1L;
	protected SplitID splitID;
	protected Range timeRange;
	/**
	 * Null until encodeSplitID, set or readObject assigns it.
	 */
	protected String encodedSplitID;
	
	public SplitMetaInfo(){
		
	}
	
	public SplitMetaInfo(SplitID splitID, Range timeRange){
		this.splitID = splitID;
		this.timeRange = timeRange;		
	}	
	
	/**
	 * Encoders are matched to split values by position, so a size mismatch throws INTERNAL_ERROR.
	 * A value its encoder rejects is dropped rather than failing, so the key can have fewer parts
	 * than the split ID.
	 */
	public void encodeSplitID(List<CategoricalEncoder> encoder){
		List<DataVal> splitValList = splitID.getSplitValueList();
		List<DataVal> encodeSplitValList = new ArrayList<DataVal>(splitValList.size());
		if(splitValList.size() != encoder.size()) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		for(int i=0; i<splitValList.size(); i++){
			DataVal val = splitValList.get(i);
			if(encoder.get(i).isValidValue(val)) {
				DataVal newVal = new IntVal((int)encoder.get(i).encode(val));
				encodeSplitValList.add(newVal);
			}
		}
		encodedSplitID = formatSplitID(new SplitID(encodeSplitValList));
	}
	
	/**
	 * Afterwards both instances share the same SplitID and Range objects rather than copies.
	 */
	public void set(SplitMetaInfo info) {
		if(info == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		this.splitID = info.getSplitID();
		this.timeRange = info.getTimeRange();
		this.encodedSplitID = info.getEncodedSplitID();
	}
	
	public SplitID getSplitID(){
		return splitID;
	}
	
	public Range getTimeRange(){
		return timeRange;
	}
	
	public String getEncodedSplitID() {
		return encodedSplitID;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// readObject must read these three fields in this same order.
		ACSerializationUtils.writeObject(SplitID.class, splitID, dataOutput);
		ACSerializationUtils.writeObject(Range.class, timeRange, dataOutput);
		ACSerializationUtils.writeString(encodedSplitID, dataOutput);
	}

	@Override
	public SplitMetaInfo readObject(DataInput dataInput) throws IOException {
		splitID = ACSerializationUtils.readObject(SplitID.class, dataInput);
		timeRange = ACSerializationUtils.readObject(Range.class, dataInput);
		encodedSplitID = ACSerializationUtils.readString(dataInput);
		
		return this;
	}
	
	/**
	 * Generate a string-based split ID from a SplitID object.
     *
	 * @param id SplitID object to be converted to a string.
     * @return Formatted string split ID.
	 */
	private String formatSplitID(SplitID id){
		int[] keyId = new int[id.asList().size()];	
		List<DataVal>splits = id.asList();
		for(int i=0; i<splits.size(); i++){
			// Each value's string form must parse as an integer, otherwise Integer.valueOf throws
			// NumberFormatException.
			keyId[i] = Integer.valueOf(splits.get(i).toString());
		}
		//transform to the container key
		String key = TSDPUtils.generateContainerKey(keyId);
		return key;
	}
}

/*
 * Bundles a map from String to lists of strings and a DataSummaryResult into one ACSerializable
 * value. writeObject writes the map first and the summary second, and readObject reads them back
 * in that same order. The no-argument constructor leaves both null until readObject fills them.
 */
package com.qualara.ac.sdp.datadescriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.sdp.base.SDPSerializationUtils;
import com.qualara.ac.sdp.datasummary.DataSummaryResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DataDescriptiveSharedData implements ACSerializable {
	private static final long serialVersionUID = -2184716720928606007L;

	private Map<String, List<String>> inputForTargetList = null;
	private DataSummaryResult dsResult = null;
	
	public DataDescriptiveSharedData() {
	    // Delegates with two nulls, so a blank instance exists for readObject to populate.
	    this(null, null);
    }
	
	public DataDescriptiveSharedData(Map<String, List<String>> inputForTargetList, DataSummaryResult dsResult) {
	    this.inputForTargetList = inputForTargetList;
	    this.dsResult = dsResult;
    }
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SDPSerializationUtils.writeMapStringListObject(inputForTargetList, dataOutput);
		ACSerializationUtils.writeObject(DataSummaryResult.class, dsResult, dataOutput);
	}

	@Override
	public DataDescriptiveSharedData readObject(DataInput dataInput) throws IOException {
		// On a null input neither field is touched, and this instance is returned unchanged.
		if(null != dataInput) {
			inputForTargetList = SDPSerializationUtils.readHashMapStringListObject(dataInput);
			dsResult = ACSerializationUtils.readObject(DataSummaryResult.class, dataInput);
	    }
		
		return this;
	}

	public Map<String, List<String>> getInputForTargetList() {
    	return inputForTargetList;
    }

	public DataSummaryResult getDsResult() {
    	return dsResult;
    }
}

package com.qualara.ac.sdc.settings;

public interface SDCParamConstants {
	
	// Indicate the job type: computing the group frequency or merging small
	// group
	public static final String MRJOB_TYPE = "mrJobType";
	// The number of combined select fields partition that each reducer
	// handles.
	public static final String NUM_FIELDS_PER_REDUCER = "numOfRecordsPerReducer";
	
	// The field names for combined multiple select fields
	public static final String INPUT_FIELD_LIST = "inputFieldList";
}

package com.qualara.ae.mapreduce.common.join;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordUtils;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JoinUtils {

	//log
	private static final Logger log = LogManager.getLogger(JoinUtils.class);

	/**
	 * Get the position for the fields to be merged or joined.
	 * @param outputDM , the data model for the output stream.
	 * @param jobProperties, job properties
	 * @param branchName, input branch name
	 * @return the position of the merged or joined fields.
	 */
	public static int[] getOutputFieldPositions(DataModel outputDM, JobProperties jobProperties, String branchName) {
		int[] positions = null;
		List<String> outputfields = loadOutputFields(jobProperties, branchName);
		if (!outputfields.isEmpty()) {
			positions = new int[ outputfields.size() ];
			int i=0;
			for (String fieldName : outputfields) {
				// Positions follow the numbered order of the output field properties, and a
				// missing name gets whatever getFieldPos returns for it.
				positions[i++] = outputDM.getFields().getFieldPos(fieldName);
			}
		}
		// Returns null, not an empty array, when the branch defines no output fields.
		return positions;
	}

	/**
	 * 
	 * @param jobProperties, job properties
	 * @param branchName, input branch name
	 * @param inputDM , the data model for the state file.
	 * @return the position of the field on which the join operation will be 
	 * performed.
	 */
	public static int[] getMatchingFieldsPos(JobProperties jobProperties, String branchName, DataModel inputDM) {		  
		// Iteration follows insertion order because the set is a LinkedHashSet, so positions keep
		// the property order.
		Set<String> matchingFields = loadMatchingFields(jobProperties, branchName);
		int[] matchingFieldsPos = new int [ matchingFields.size() ];
			
		Fields fields =  inputDM.getFields();
		int i=0;
		for (String fieldName : matchingFields) {				 
			matchingFieldsPos[i] = fields.getFieldPos(fieldName);
			i++;
		}		
		return matchingFieldsPos;
	}

	/**
	 * Get the join fields that matched on the left and right side 
	 * of the matching conditions for the side of the data set.
	 * @param jobProperties, job properties
	 * @param branchName, input branch name
	 * @return Set of string with all the fields that can be matched.
	 */
	private static Set<String> loadMatchingFields(JobProperties jobProperties, String branchName){
		Set<String> mFields = new LinkedHashSet<String>();			
		// A missing @join-size counts as zero, which logs an error and returns an empty set. A
		// non-numeric value throws NumberFormatException.
		int countFields = (jobProperties.get("@join-size") != null ? 
				Integer.parseInt(jobProperties.get("@join-size")) : 0);

		if (countFields == 0){
			if (log.isEnabled(Level.ERROR))
				log.error("There is no valid criteria for join");
		}
		for (int i=0; i < countFields; i++) {
			StringBuilder lKey = new StringBuilder();
			// Keys are numbered from 1, for example "@join-L-1-branchA" for the first condition of
			// branch "branchA".
			lKey.append("@join-L-").append(i+1).append("-").append(branchName);
			StringBuilder rKey = new StringBuilder();
			rKey.append("@join-R-").append(i+1).append("-").append(branchName);
			String hasLField = jobProperties.get(lKey.toString());
			String hasRField = jobProperties.get(rKey.toString());
				// A field named on both the left and right side is kept only once by the set.
				if (hasLField != null ) mFields.add(hasLField);			
				if (hasRField != null ) mFields.add(hasRField);
			}			
			return mFields;
	}
	
	/**
	 * Get the fields that will be used to merge the data set,
	 * belonging to the input branch.
	 * @param jobProperties, job properties
	 * @param branchName, input branch name
	 * @return list of strings with all the fields that can be matched for merging, belongs to the branch name. 
	 */
	private static List<String> loadOutputFields(JobProperties jobProperties, String branchName){
		List<String> fields = new ArrayList<String>();
		String strItems = jobProperties.get("@outputStreamFieldsOf-" + branchName, "");
		// The field count is parsed only when the count property is present and not empty.
		if (!strItems.isEmpty()){			
			int items = Integer.valueOf( jobProperties.get("@outputStreamFieldsOf-" + branchName) );
			for (int i=0; i < items; i++) {
				StringBuilder key = new StringBuilder("@outputField").append("-").append(i+1).append("-").append(branchName);
				String field = jobProperties.get(key.toString());
				// Missing or empty numbered entries are logged and skipped, so the list can be
				// shorter than the declared count.
				if (field != null && !field.isEmpty()){ 
					fields.add(field);
				}else {
					if (log.isEnabled(Level.ERROR)) log.error("The value of field: "+key.toString()+"is empty");
				}			
			}	
		}			
		return fields;
	}

	/**
	 * Create a tuple of key and value ,  in order to continue the  mapreduce 
	 * process of the join feature. The key will be the fields 
	 * to perform the join or merge.
	 * @param rec, record from the dataset
	 * @param matchingFieldsPos, position of the fields that take part in the 
	 * join or merge operation.
	 * @param brachName, input branch name
	 * @param outputFieldPositions, list of the fields that will be merged or joined.
	 * @param joinType, Join, Merge or Cartesian operation
	 * @return a tuple value with the BinRecord for the mappers.
	 */
	public static Tuple2<Binary, Binary> getJoinMapRecordTuple(Record rec, int[] matchingFieldsPos, String brachName, int[] outputFieldPositions, JoinExecutionPlan.JoinType joinType){
		boolean anyNull = false;
		
		List<DataVal> joinFieldsVals = new ArrayList<DataVal>();
		for (int position: matchingFieldsPos) {
			DataVal fieldValue = rec.getField(position);
			joinFieldsVals.add(	fieldValue );
			if (fieldValue.isNull()) anyNull = true;
		}
		
		String joinFieldValue = RecordUtils.fastEncodeDataVals(joinFieldsVals);
		// An empty encoded key skips the record, except in Cartesian joins, where every record
		// shares the empty key.
		if (joinFieldValue.length() <= 0 && !joinType.equals(JoinExecutionPlan.JoinType.Cartesian)) return null;

		// A key containing a null value gets the branch name appended, so null keys from different
		// branches never match each other.
		if (anyNull)  
			joinFieldValue += brachName;

		//create a record Record with the fields required
		List<DataVal> dVals = new ArrayList<DataVal>();
		// A null array of output positions gives a record with no fields.
		for(int i = 0; i < ((null != outputFieldPositions) ? outputFieldPositions.length : 0); i++)
			dVals.add(rec.getField(outputFieldPositions[i]));
		Record outRec = new RecordUtils.ListValsRecord(dVals);

		JoinBinRecord toBeJoined = new JoinBinRecord(brachName, outRec);
		return new Tuple2<Binary, Binary>(new Text(joinFieldValue), toBeJoined);
	}
}

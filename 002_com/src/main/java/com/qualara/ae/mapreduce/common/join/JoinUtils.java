/*
 * Reads join settings for a branch from job properties and uses them to build map-side join
 * output. Matching-field and output-field names are stored under numbered property keys, and they
 * are resolved to positions in a data model. getJoinMapRecordTuple then uses those positions to
 * encode each record's join key and to project a branch-tagged output record.
 */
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Utility methods universal for reducer and combiner
 *
 */
public class JoinUtils {
	
	private static final Logger log = Logger.getLogger(JoinUtils.class);
	
	/**
	 * Positions follow the property order of the output fields, and each name is resolved against
	 * outputDM. Returns null, not an empty array, when the branch declares no output fields, and
	 * getJoinMapRecordTuple treats null as no output columns.
	 */
	public static int[] getOutputFieldPositions(DataModel outputDM, JobProperties jobProperties, String branchName) {
		int[] positions = null;
		List<String> outputfields = loadOutputFields(jobProperties, branchName);
		if (!outputfields.isEmpty()) {
			positions = new int[outputfields.size()];
			int i = 0;
			for (String fieldName : outputfields) {
				positions[i++] = outputDM.getFields().getFieldPos(fieldName);
			}
		}
		return positions;
	}
	
	/**
	 * get Matching Fields Position
	 */
	public static int[] getMatchingFieldsPos(JobProperties jobProperties, String branchName, DataModel inputDM) {
		// Positions follow the LinkedHashSet insertion order. Within each criterion the left field
		// comes before the right field, and a name used more than once appears only once.
		Set<String> matchingFields = loadMatchingFields(jobProperties, branchName);
		int[] matchingFieldsPos = new int[matchingFields.size()];
		Fields fields = inputDM.getFields();
		int i = 0;
		for (String fieldName : matchingFields) {
			matchingFieldsPos[i] = fields.getFieldPos(fieldName);
			i++;
		}
		return matchingFieldsPos;
	}
	
	private static Set<String> loadMatchingFields(JobProperties jobProperties, String branchName) {
		Set<String> mFields = new LinkedHashSet<String>();
		// A missing @join-size counts as zero criteria, which only logs an error and returns an
		// empty set. A value that is not a number throws NumberFormatException.
		int countFields = jobProperties.get("@join-size") != null ? 
				Integer.parseInt(jobProperties.get("@join-size")) : 0;
		if (countFields == 0 && log.isEnabledFor(Level.ERROR)) {
			log.error("There is no valid criteria for join");
		}
		
		for (int i = 0; i < countFields; i++) {
			StringBuilder lKey = new StringBuilder();
			// Keys are 1-based. For example, criterion 0 of branch B reads @join-L-1-B and
			// @join-R-1-B, and either key may be absent.
			lKey.append("@join-L-").append(i + 1).append("-").append(branchName);
			StringBuilder rKey = new StringBuilder();
			rKey.append("@join-R-").append(i + 1).append("-").append(branchName);
			String hasLField = jobProperties.get(lKey.toString());
			String hasRField = jobProperties.get(rKey.toString());
			if (hasLField != null) {
				mFields.add(hasLField);
			}
			if (hasRField != null) {
				mFields.add(hasRField);
			}				
		}

		return mFields;
	}

	/**
	 * Get output fields of the given branch
	 */
	private static List<String> loadOutputFields(JobProperties jobProperties, String branchName) {
		List<String> fields = new ArrayList<String>();
		String strItems = jobProperties.get("@outputStreamFieldsOf-" + branchName, "");
		if (!strItems.isEmpty()) {
			// The count is read again without a default, which is only reached because the
			// non-empty check passed. A non-numeric count throws NumberFormatException.
			int items = Integer.valueOf(jobProperties.get("@outputStreamFieldsOf-" + branchName));
			for (int i = 0; i < items; i++) {
				String field = jobProperties.get("@outputField-" + (i + 1) + "-" + branchName);
				// Blank entries are logged and skipped, so the list can be shorter than the
				// declared count. For example, a count of 3 with an empty @outputField-2 gives two
				// fields.
				if (field != null && !field.isEmpty()) {
					fields.add(field);
				} else if (log.isEnabledFor(Level.ERROR)) {
					log.error("The value of field: @outputField-" + (i + 1) + "-" + branchName + "is empty");	
				}
			}
		}
		return fields;
	}
	
	/**
	 * Builds the join key and the branch-tagged output record for a map record.
	 */
	public static Tuple2<Binary, Binary> getJoinMapRecordTuple(Record rec,
			int[] matchingFieldsPos, String brachName, int[] outputFieldPositions,
			JoinExecutionPlan.JoinType joinType) {
		boolean anyNull = false;
		List<DataVal> joinFieldsVals = new ArrayList<DataVal>();
		for (int position : matchingFieldsPos) {
			DataVal fieldValue = rec.getField(position);
			joinFieldsVals.add(fieldValue);
			if (fieldValue.isNull()) {
				anyNull = true;
			}
		}
		String joinFieldValue = RecordUtils.fastEncodeDataVals(joinFieldsVals);
		// An empty encoded key drops the record by returning null, unless the join is Cartesian,
		// where records with an empty key still go out and share that key.
		if (!(joinFieldValue.length() > 0 || joinType.equals(JoinExecutionPlan.JoinType.Cartesian))) {
			return null;
		}
		// When any join value is null, the branch name is appended to the key. As a result, such
		// keys from different branches differ and do not meet each other in the join.
		if (anyNull) {
			joinFieldValue = joinFieldValue + brachName; //To make unique
		}
		List<DataVal> dVals = new ArrayList<DataVal>();
        // A null positions array gives a record with no values.
        for (int i = 0; i < (null != outputFieldPositions ? outputFieldPositions.length : 0); i++) {
            dVals.add(rec.getField(outputFieldPositions[i]));
        }
        Record outRec = new RecordUtils.ListValsRecord(dVals);
		JoinBinRecord toBeJoined = new JoinBinRecord(brachName, outRec);
		return new Tuple2<Binary, Binary>(new Text(joinFieldValue), toBeJoined);
	}
	
}

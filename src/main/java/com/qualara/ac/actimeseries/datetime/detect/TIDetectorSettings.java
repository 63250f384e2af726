/*
 * Holds every setting used by time interval detection. The constructor fills defaults, and
 * parseParameters then replaces them from a Parameters object, resolving field names to VarList
 * indices and checking them. parseParameters also fills the set that isTimeField reads, so
 * isTimeField only reports parsed fields once parsing has run. addDerivedTimeField can extend that
 * set afterwards.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.actimeseries.datetime.PeriodCalculateRule;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * All settings that will be used in the time interval detection process.
 */
public class TIDetectorSettings {
	
	/**
	 * These names are shared with TIDSupportedParams, which declares the names from here down to
	 * THRESHOLD_BETA.
	 */
	public static final String STD_DATE_TIME_FIELD_LIST = "stdDateTimeFieldList";
	public static final String NON_STD_DATE_TIME_FIELD_LIST = "nonStdDateTimeFieldList";
	public static final String NUM_OF_SAMPLES = "numOfSamples";
	public static final String PERIOD_CALCULATE_RULE = "periodCalculateRule";
	public static final String MAX_NUM_TIME_FIELDS = "maxNumOfTimeFields";
	
	public static final String THRESHOLD_ALPHA = "thresholdAlpha";
	public static final String THRESHOLD_BETA = "thresholdBeta";
	
	/**
	 * parseParameters does not read these two names, so it leaves diffNumValueThreshold and
	 * missingValueThreshold at their constructor values of 8 and 0.5.
	 */
	public static final String DIFF_NUM_VALUE_THRESHOLD = "tfDiffNumValueThreshold";
	public static final String MISSING_VALUE_THRESHOLD = "tmMissingValueThreshold";
	
	/**
	 * VarList indices of the standard fields, one per field; each passed the date/time storage
	 * check.
	 */
	protected List<Integer> stdTimeIndexList;
	/**
	 * Each inner list is a group of numeric field indices that together make one non-standard time
	 * field, and the whole group counts as one field towards maxNumOfTimeFields.
	 */
	protected List<List<Integer>> nonStdTimeIndexList;
	
	// the number of samples for the big data 
	protected int numOfSamples;
	
	// the rule for calculating period
	protected PeriodCalculateRule periodRule;
	
	// parsing fails when the number of time fields exceeds maxNumOfTimeFields
	protected int maxNumOfTimeFields;

	/**
	 * If the ratio of times which are exactly the same to the standard interval
	 * is greater than the <code>thresholdAlpha</code>, we can treat that
	 * timeline is equally-spaced.
	 */
	protected double thresholdAlpha;
	
	/**
	 * For next time, if there exists more than <code>thresholdBeta</code> of
	 * that some next times are accurate integral multiples of standard
	 * interval. We can treat it that all next times are accurate integral
	 * multiples of standard interval.
	 */
	protected double thresholdBeta;
	
	
	protected int diffNumValueThreshold;
	protected double missingValueThreshold;
	
	/**
	 * Union of every parsed index from both lists plus any derived index added later; isTimeField
	 * reads it.
	 */
	private HashSet<Integer> timeFieldSet;
	
	public TIDetectorSettings() {
		stdTimeIndexList = new ArrayList<Integer>();
		nonStdTimeIndexList = new ArrayList<List<Integer>>();
		
		numOfSamples = 5000;
		periodRule = PeriodCalculateRule.OPT_0;
		maxNumOfTimeFields = 5;
		
		thresholdAlpha = 0.9;
		thresholdBeta = 0.9;
		
		diffNumValueThreshold = 8;
		missingValueThreshold = 0.5;
		timeFieldSet = new HashSet<Integer>();
	}
	
	/**
	 * Throws ACException for an unknown name, a list-valued field, wrong storage or too many time
	 * fields. Null or empty names are skipped, and a list is only replaced when its parameter is
	 * present; otherwise the constructor's empty list stays.
	 */
	public void parseParameters(final Parameters params, final VarList varList) {
		ParamParser p = ParamParser.getParser(params);
		
		if (p.hasParam(STD_DATE_TIME_FIELD_LIST)) {
			List<String> stdTimeFieldList = p.getStringList(STD_DATE_TIME_FIELD_LIST);
			// The list is replaced rather than appended to, so a second call drops the indices
			// from the first.
			stdTimeIndexList = new ArrayList<Integer>(stdTimeFieldList.size());
			for (String name : stdTimeFieldList) {
				if (!isValidString(name))
					continue;
				
				int index = getVarIndex(name, varList);
				Variable var = varList.getVar(index);
				if (var.isList())
					throw new ACException(ACMessages.METADATA_VAR_IN_PARAM_NOT_SUPPORT_LIST_FIELD, 
							name, STD_DATE_TIME_FIELD_LIST);
				
				// Standard fields must have date/time storage, while non-standard parts below must
				// be numeric.
				if (!var.isDateTime())
					throw new ACException(ACMessages.METADATA_VAR_WRONG_STORAGE, name);
				
				stdTimeIndexList.add(index);
			}
		}
		
		if (p.hasParam(NON_STD_DATE_TIME_FIELD_LIST)) {
			List<List<String>> nonStdTimeFieldList = p.getStringListList(NON_STD_DATE_TIME_FIELD_LIST);
			nonStdTimeIndexList = new ArrayList<List<Integer>>(nonStdTimeFieldList.size());
			for (List<String> subList : nonStdTimeFieldList) {
				// Null groups are skipped without error.
				if (subList == null)
					continue;
				
				List<Integer> nonStdTime = new ArrayList<Integer>();
				for (String name : subList) {
					if (!isValidString(name))
						continue;
					
					int index = getVarIndex(name, varList);
					Variable var = varList.getVar(index);
					if (var.isList())
						throw new ACException(ACMessages.METADATA_VAR_IN_PARAM_NOT_SUPPORT_LIST_FIELD, 
								name, NON_STD_DATE_TIME_FIELD_LIST);
					
					if (!var.isNumeric())
						throw new ACException(ACMessages.METADATA_VAR_WRONG_STORAGE, name);
					
					nonStdTime.add(index);
				}
				// A group whose names were all null or empty adds nothing and so does not count
				// towards the maximum.
				if (!nonStdTime.isEmpty())
					nonStdTimeIndexList.add(nonStdTime);
			}
		}
		
		numOfSamples = p.getInt(NUM_OF_SAMPLES);
		// Enum valueOf needs the string to match a constant name exactly, otherwise it throws
		// IllegalArgumentException.
		periodRule = PeriodCalculateRule.valueOf(p.getString(PERIOD_CALCULATE_RULE));
		maxNumOfTimeFields = p.getInt(MAX_NUM_TIME_FIELDS);
		thresholdAlpha = p.getDouble(THRESHOLD_ALPHA);
		thresholdBeta = p.getDouble(THRESHOLD_BETA);
		
		// Example: three standard fields plus two groups of three fields each give 3 + 2 = 5,
		// which passes the default maximum of 5; a third group would make 6 and throw.
		if (getNumOfTimeFields() > maxNumOfTimeFields)
			throw new ACException(ACMessages.EXCEED_MAX_NUM_TIME_FIELDS, maxNumOfTimeFields);
		
		// add all time variables and derived variables to this set
		timeFieldSet.addAll(stdTimeIndexList);
		// Each group contributes all its member indices, so isTimeField is true for every
		// component field, not just the group.
		for (List<Integer> subList : nonStdTimeIndexList)
			timeFieldSet.addAll(subList);
	}
	
	public boolean isTimeField(int index) {
		return timeFieldSet.contains(index);
	}
	
	/**
	 * Lets later steps mark extra columns so that isTimeField also returns true for them.
	 */
	public void addDerivedTimeField(int index) {
		timeFieldSet.add(index);
	}
	
	public List<Integer> getStdTimeIndexList() {
		return stdTimeIndexList;
	}

	public List<List<Integer>> getNonStdTimeIndexList() {
		return nonStdTimeIndexList;
	}
	
	/**
	 * Groups count once each, matching the check in parseParameters.
	 */
	public int getNumOfTimeFields() {
		return stdTimeIndexList.size() + nonStdTimeIndexList.size();
	}
	public int getNumOfStdTimeFields() {
		return stdTimeIndexList.size();
	}
	
	public int getNumOfSamples() {
		return numOfSamples;
	}
	
	public PeriodCalculateRule getPeriodRule() {
		return periodRule;
	}
	protected int getMaxNumOfTimeFields() {
		return maxNumOfTimeFields;
	}
	protected double getThresholdAlpha() {
		return thresholdAlpha;
	}
	
	protected double getThresholdBeta() {
		return thresholdBeta;
	}
	public int getDiffNumValueThreshold() {
		return diffNumValueThreshold;
	}
	public double getMissingValueThreshold() {
		return missingValueThreshold;
	}
	
	private boolean isValidString(String value) {
		return value != null && !value.isEmpty();
	}
	
	/**
	 * A negative indexOf result becomes an exception, so callers only ever get a usable index.
	 */
	private int getVarIndex(String name, VarList varList) {
		int result = varList.indexOf(name);
		if (result < 0)
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, name);
		return result;
	}
	
}

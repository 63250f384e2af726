/*
 * Tag vocabulary for SRF statistics XML. It adds to the inherited StatXMLTags an element pair for
 * listing files, a type attribute, and value strings for statistics such as record counts and
 * percentages.
 */
package com.qualara.ac.srf.output;

import com.qualara.ac.acbase.tags.StatXMLTags;

public interface SRFStatXMLTags  extends StatXMLTags{
	

	/**
	 * Element names for a group of files and for a single file, plus the name of a type attribute.
	 */
	public static final String ELE_FILES = "Files";
	public static final String ELE_FILE = "File";
	public static final String ATT_TYPE = "type";
	public static final String VAL_THETA = "theta";
	public static final String VAL_LOGLIKELIHOOD = "logLikelihood";
	public static final String VAL_LOCATIONS = "locations";
	public static final String VAL_PROBABILITY = "probability";
	public static final String VAL_CLUSTER_ASSIGEND = "clusterAssigned";
	public static final String VAL_FALL_INTO_CLUSTER = "fallIntoCluster";
	public static final String VAL_BETAS = "betas";
	public static final String VAL_INCLUDE_RECORDS = "includedRecords";
	public static final String VAL_INCLUDE_PERCENT = "includedPercent";
	public static final String VAL_EXCLUDE_RECORDS = "ExcludedRecords";
	public static final String VAL_EXCLUDE_PERCENT = "ExcludedPercent";
	
	/**
	 * These strings are written exactly as spelled. Several of them begin with a capital letter
	 * while the earlier ones do not, so any code that matches them by string must keep the case.
	 */
	public static final String VAL_TOTAL_RECORDS = "TotalRecords";
	public static final String VAL_REGULAR_RECORDS = "RegularRecords";
	public static final String VAL_REGULAR_PERCENT = "RegularPercent";
	public static final String VAL_REPEATED_RECORDS = "RepeatedRecords";
	public static final String VAL_REPEATED_PERCENT = "RepeatedPercent";
	public static final String VAL_CONFLICT_RECORDS = "ConflictRecords";
	public static final String VAL_CONFLICT_PERCENT = "ConflictPercent";
	
	public static final String VAL_STARTING_POINT = "StartingPoint";
	public static final String VAL_ENDING_POINT = "EndingPoint";
	public static final String VAL_AVERAGE_NUMBER_OF_TIME_POINTS_PER_LOCATION = "AverageNumberOfTimePointsPerLocation";
	public static final String VAL_TOTAL_NUMBER_OF_VALID_LOCATIONS = "TotalNumberOfValidLocations";

}

/*
 * Names the JSON keys and StatXML statistic labels used by the model JSON writer and the StatXML
 * exporter, on top of the tags inherited from StatXMLTags.
 */
package com.qualara.ac.stc.output;

import com.qualara.ac.acbase.tags.StatXMLTags;

/**
 * 
 * define statXML Tags.
 */
public interface STCStatXMLTags extends StatXMLTags {
    
    /*
     * Files
     */
    public static final String ELE_FILES                             = "Files";
    /**
     * File
     */
    public static final String ELE_FILE                              =  "File";
    
    /*
     * type
     */
    public static final String ATT_TYPE                              =  "type";
    /**
     * theta, logLikelihood, probability, clusterAssigned, fallIntoCluster and betas are the
     * top-level keys of each model's JSON object, written in that order.
     */
    public static final String VAL_THETA                             = "theta";
    /*
     * logLikelihood
     */
    public static final String VAL_LOGLIKELIHOOD                     = "logLikelihood";
    /*
     * locations
     */
    public static final String VAL_LOCATIONS                         = "locations";
    /**
     * probability holds one array of per-cluster values for each location; clusterAssigned and
     * fallIntoCluster are derived from it as the index of each location's largest value and the
     * number of locations at each index.
     */
    public static final String VAL_PROBABILITY                       = "probability";
    public static final String VAL_CLUSTER_ASSIGEND = "clusterAssigned";
    public static final String VAL_FALL_INTO_CLUSTER                 = "fallIntoCluster";
    public static final String VAL_BETAS                             = "betas";
    
    
    
    /**
     * These labels name the statistic elements in the ModelDiagnostics section; spelling and case
     * are written out as they stand, so changing one changes the output format.
     */
    public static final String VAL_INCLUDE_RECORDS                   = "includedRecords";
    public static final String VAL_INCLUDE_PERCENT                   = "includedPercent";
    public static final String VAL_EXCLUDE_RECORDS                   = "ExcludedRecords";
    public static final String VAL_EXCLUDE_PERCENT                   = "ExcludedPercent";
    public static final String VAL_TOTAL_RECORDS                     = "TotalRecords";
    public static final String VAL_REGULAR_RECORDS                   = "RegularRecords";
    public static final String VAL_REGULAR_PERCENT                   = "RegularPercent";
    public static final String VAL_REPEATED_RECORDS                  = "RepeatedRecords";
    public static final String VAL_REPEATED_PERCENT                  = "RepeatedPercent";
    public static final String VAL_CONFLICT_RECORDS                  = "ConflictRecords";
    public static final String VAL_CONFLICT_PERCENT                  = "ConflictPercent";
    public static final String VAL_STARTING_POINT                    = "StartingPoint";
    public static final String VAL_ENDING_POINT                      = "EndingPoint";
    /**
     * The value under this label is regular records divided by locations, or 0.0 when there are no
     * locations.
     */
    public static final String VAL_AVERAGE_NUMBER_OF_TIME_POINTS_PER_LOCATION =
        "AverageNumberOfTimePointsPerLocation";
    public static final String VAL_TOTAL_NUMBER_OF_VALID_LOCATIONS = "TotalNumberOfValidLocations";
}

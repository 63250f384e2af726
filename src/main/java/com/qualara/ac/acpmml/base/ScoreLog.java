package com.qualara.ac.acpmml.base;

import com.qualara.ac.acbase.mr.ACMRJobsLog;

import org.apache.log4j.Logger;

/**
 * Score timing related logging.
 *
 * Records model parsing and dataset scoring times and writes them
 * to the debug log and to standard output.
 * 
 */
public class ScoreLog {
	/**
	 * Log
	 */
    private static final Logger log = Logger.getLogger(ACMRJobsLog.class);
    
    /**
     * Start processing time
     */
    private long startTime = 0;

    /**
     * Parse Model Time
     */
    private long parseModelTime = 0;
    
    /**
     * Score Dataset Time
     */
    private long scoreDataSetTime = 0;

    /**
     * Model Type
     */
    private String modelType = "";
    
    /**
     * Predictors
     */
    private int predictors = 0;
        
    /**
     * Default constructor
     */
    public ScoreLog() {
    	// Timing starts at construction, so the parse time covers everything up to loadModel.
    	startTime = System.currentTimeMillis();
    }

    /**
     * Signal and note on completing model loading
     * @param type model type
     * @param count predictors count
     */
    public void loadModel(String type, int count) {
    	long endTime = System.currentTimeMillis();
    	parseModelTime = endTime - startTime;
    	// The clock is restarted so the scoring time excludes model parsing.
    	startTime = System.currentTimeMillis();
    	modelType = type;
    	predictors = count;
     }

    /**
     * Signal and note on completing scoring records
     * @param records records count (per scoring method)
     */
    public void scoreRecords(long records) {
    	long endTime = System.currentTimeMillis();
    	scoreDataSetTime = endTime - startTime;
    	// After reset, a second scoreRecords without a new loadModel measures from the epoch.
    	startTime = 0;
    	dumpLogInfo(records);
    }

    /**
     * Create/write/dump the log information
     * @param recordCounts records count
     */
	private void dumpLogInfo(long recordCounts) {
		// Each record's time is included only when the record count is positive, which avoids
		// dividing by zero.
		String caption = "";
		long eachRecordTime = 0;
		if (recordCounts > 0) {
			// This is integer division in milliseconds, so 5 ms over 10 records gives 0.
			eachRecordTime = scoreDataSetTime/recordCounts;
    		caption = "ModelType, Predictors, ParseModel, RecordCounts, ScoreDataSet, EachRecord";
    	} else {
    		caption = "ModelType, Predictors, ParseModel, RecordCounts, ScoreDataSet";
    	}
		log.debug(caption);
		// Each line is written both to the debug log and to standard output, whatever the log
		// level.
		System.out.println(caption);
		String comma = ", ";
		if (recordCounts > 0) {
			log.debug(modelType + comma + predictors + comma + parseModelTime + comma + recordCounts + comma + 
					scoreDataSetTime + comma + eachRecordTime);
			System.out.println(modelType + comma + predictors + comma + parseModelTime + comma + recordCounts + comma + 
				scoreDataSetTime + comma + eachRecordTime);
		} else {
			log.debug(modelType + comma + predictors + comma + parseModelTime + comma + recordCounts + comma + 
					scoreDataSetTime);
			System.out.println(modelType + comma + predictors + comma + parseModelTime + comma + recordCounts + comma + 
				scoreDataSetTime);
		}
	}
}

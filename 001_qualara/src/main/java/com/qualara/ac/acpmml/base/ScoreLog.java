package com.qualara.ac.acpmml.base;

import com.qualara.ac.acbase.mr.ACMRJobsLog;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The timing log utilities implementation
 */
public class ScoreLog {
	/**
	 * The logger is obtained under the ACMRJobsLog class name, so these timings appear under that
	 * logger's configuration rather than under ScoreLog.
	 */
	private static final Logger log = LogManager.getLogger(ACMRJobsLog.class);
    private long startTime = 0;
    private long parseModelTime = 0;
    private long scoreDataSetTime = 0;
	private String modelType = "";
	private int predictors = 0;
    
    /**
     * Timing starts at construction, so the parse-model interval covers everything between
     * creating this object and calling loadModel.
     */
    public ScoreLog() {
        startTime = System.currentTimeMillis();
    }

    /**
     * End the parse model procedure and begin the score records procedure
     * @param modelType   The model type string
     * @param predictors    The predictors list size
     */
    public void loadModel(String modelType, int predictors) {
        long endTime = System.currentTimeMillis();
        parseModelTime = endTime - startTime;
        // The clock is restarted here so the scoring interval excludes model parsing; loadModel is
        // expected before scoreRecords.
        startTime = System.currentTimeMillis();
        
        this.modelType = modelType;
        this.predictors = predictors;
    }

    /**
     * End the score records procedure
     * @param recordCounts  The number of records
     */
    public void scoreRecords(long recordCounts) {
        long endTime = System.currentTimeMillis();
        scoreDataSetTime = endTime - startTime;
        // Start time is reset to zero, so calling scoreRecords again without loadModel measures
        // from the epoch.
        startTime = 0;

        dumpLogInfo(recordCounts);
    }
    
    /**
     * Dump the timing information to the debug log and the standard output
     * @param recordCounts The number of records
     */
    private void dumpLogInfo(long recordCounts) {
    	String caption = "";
        long eachRecordTime = 0;

        // The per-record column appears only for a positive count, which avoids division by zero;
        // the integer division truncates, so 250 ms over 1000 records reports 0.
        if (recordCounts > 0) {
            eachRecordTime = scoreDataSetTime / recordCounts;
            caption = "ModelType, Predictors, ParseModel, RecordCounts, ScoreDataSet, EachRecord";
        } else {
            caption = "ModelType, Predictors, ParseModel, RecordCounts, ScoreDataSet";
        }

        log.debug(caption);
        // Each line goes both to the debug log and to standard output, in the same comma-separated
        // layout as the caption.
        System.out.println(caption);
        
        String comma = ", ";
        
        if (recordCounts > 0) {
        	log.debug(modelType + comma + predictors + comma + parseModelTime + comma + recordCounts + comma + scoreDataSetTime + comma + eachRecordTime);
            System.out.println(modelType + comma + predictors + comma + parseModelTime + comma + recordCounts + comma + scoreDataSetTime + comma + eachRecordTime);
        } 
        else {
        	log.debug(modelType + comma + predictors + comma + parseModelTime + comma + recordCounts + comma + scoreDataSetTime);
            System.out.println(modelType + comma + predictors + comma + parseModelTime + comma + recordCounts + comma + scoreDataSetTime);
        }
    }
}

/*
 * Map step of the linear preparation pass. It parses the settings, reads the shared PrepareState,
 * and streams the filtered records into a single PrepareResult. That result gathers weighted case
 * counts, the target range, FactorTables statistics and univariate statistics. initMapper must run
 * before processRecords. getMapperResults hands the result over and then clears the field.
 */
package com.qualara.ac.linear.prepare;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.correlationmatrix.CorrMatUniStats;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

import org.apache.log4j.Logger;

public class PrepareMapper implements Mapper {
    private final static Logger log = Logger.getLogger(PrepareMapper.class);
    /**
     * Column indices into each record; -1 means no such weight variable. All three are set from
     * the shared state and settings in initMapper.
     */
    private int freqWeightIndex = -1;
    private int regrWeightIndex = -1;
    private int targetIndex = -1;
    private PrepareResult prepareResult = null;

    private double[] designRowValues = null;
    private int[] designIndices = null;

    private double[] designNonZeroValues = null;
    private boolean bUseIntercept = true;
    private VarList varList = null;
    private String taskId;
    private double freqWeightSum = 0.0;
	

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;
        this.taskId = LinearUtils.getTaskId(parameters);

        final LinearSettings settings = new LinearSettings();
        settings.parseParameters(parameters, varList);

        // Without shared data, only an empty PrepareResult is made: the indices keep their
        // defaults and no univariate statistics object is attached.
        if (sharedData == null) {
            prepareResult = new PrepareResult();
            return;
        }


        final PrepareState theState = LinearUtils.readObject(PrepareState.class, sharedData);
        // Model effects from the shared state replace those parsed from the parameters, and this
        // must happen before PrepareResult is built, so its tables follow the shared effects.
        settings.getRegSettings().setModelEffects(theState.getModelEffects());

        prepareResult = new PrepareResult(settings);

        // The weight indices come from the shared state, while the target index comes from the
        // parsed settings.
        this.freqWeightIndex = theState.getFrequencyWeightVar();
        this.regrWeightIndex = theState.getRegrWeightVar();
        this.targetIndex = settings.getRegSettings().getDependent();
        this.bUseIntercept = theState.isInterceptUse();
        prepareResult.setUniStats(new CorrMatUniStats(varList));
    }


    @Override
    public void processRecords(RecordIterator recordIterator) {

    	FilterRecordIterator filterRecordIterator = new FilterRecordIterator(recordIterator, varList);
        // With no valid records the loop is skipped and the counts are still copied below.
        while (filterRecordIterator.hasNext()) {
            final double[] record = filterRecordIterator.next();
            processRecord(record);
        }
        
        if (log.isDebugEnabled()) {
            log.debug("Records = " + filterRecordIterator.getNValidRecords());
        }
       
        // Total counts include the records the filter rejected, while valid counts cover only
        // those passed to processRecord.
        prepareResult.setUnweightedTotalRecords(filterRecordIterator.getNTotalRecords());
        prepareResult.setUnweightedValidRecords(filterRecordIterator.getNValidRecords());
        prepareResult.setWeightedTotalRecords(filterRecordIterator.getNWeightedTotalRecords());
        prepareResult.setWeightedValidRecords(filterRecordIterator.getNWeightedValidRecords());  
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        final Map<String, ACSerializable> result = LinearUtils.createResults(taskId, prepareResult);

        // The field is cleared after handing over, so a second call gets results built from null.
        prepareResult = null;

        return result;
    }

    public void processRecord(double[] record) {
        logTraceRecord(record);

        // Example: a frequency weight of 3 and a regression weight of 0.5 add 3 to the case count
        // and 1.5 to the total count.
        double weight = 1.0;

        if (freqWeightIndex >= 0)
            weight = record[freqWeightIndex];


        // Keeps the frequency-only weight before the regression weight is multiplied in.
        final double freWeight = weight;

        if (regrWeightIndex >= 0) {
            weight *= record[regrWeightIndex];
        }

        prepareResult.updateCaseCount(freWeight);
        prepareResult.updateCaseTotalCount(weight);
        prepareResult.updateTargetRange(record[targetIndex]);
        prepareResult.updateFindAllParams(record);
        prepareResult.getUniStats().updateForRecord(record);
        
        
    }

    /**
     * Builds ": v0, v1, ..." only when trace logging is on; the first value is written without a
     * separator and each later one after a comma.
     */
    private void logTraceRecord(double[] record) {
        if (log.isTraceEnabled()) {
            StringBuilder sb = new StringBuilder(2 + record.length * 2);
            sb.append(": ");
            sb.append(record[0]);

            for (int i = 1; i < record.length; i++) {
                sb.append(", ");
                sb.append(record[i]);
            }
            log.trace(sb.toString());
        }
    }

  

    /**
     * Returns null once getMapperResults has been called.
     */
    public PrepareResult getPrepareResult() {
        return this.prepareResult;
    }
}

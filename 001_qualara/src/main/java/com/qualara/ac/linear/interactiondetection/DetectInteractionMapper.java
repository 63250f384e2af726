/*
 * Feeds each filtered record to every two-factor and covariate-factor interaction held by a
 * DetectInteractionResult, then returns that result keyed by task id. The result comes only from
 * shared DetectInteractionState. Without shared data it stays null, processRecords does nothing
 * and getMapperResults passes null on. getMapperResults clears the field, so it belongs after all
 * processRecords calls.
 */
package com.qualara.ac.linear.interactiondetection;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmath.accumstats.InteractCovarFactorForContTarget;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DetectInteractionMapper implements Mapper {
	
	private static final Logger log = LogManager.getLogger(DetectInteractionMapper.class);
	

	private VarList varList = null;
	private DetectInteractionResult interDetecResult = null;
	private String taskId;

	@Override
	public void initMapper(Parameters properties, VarList varList, DataInput sharedData) {
		this.varList = varList;
		this.taskId = LinearUtils.getTaskId(properties);
		if(sharedData == null)
			return;
		
		DetectInteractionState jobState = LinearUtils.readObject(DetectInteractionState.class, sharedData);
		interDetecResult = new DetectInteractionResult(jobState);
	}

	@Override
	public void processRecords(RecordIterator records) {
		FilterRecordIterator iter = new FilterRecordIterator(records, varList);
        // Returning before the counters are set up covers both an empty batch and a mapper
        // initialised without shared state.
        if (!iter.hasNext() || interDetecResult == null) return;
        
        final boolean bMarkNonMissingInBlockDeletion = true;
        int skipRecs = 0;
        InteractTwoFactorsForContTarget interTwoFactors = null;
		int numTwoFactor = 0;
		// The list sizes are read once before the loop; a null list counts as zero interactions,
		// so its loop body never runs.
		if(interDetecResult.getTwoFactorInter() != null)
			numTwoFactor = interDetecResult.getTwoFactorInter().size();
        InteractCovarFactorForContTarget interCovarFactor = null;
		int numCovariateFactor = 0;
		if(interDetecResult.getCovariateFactorInter() != null)
			numCovariateFactor = interDetecResult.getCovariateFactorInter().size();
        
        double[] record;
		while(iter.hasNext()){
			record = iter.next();
            
            //for two-factor
            int i = 0;
            // Each interaction is updated independently, so one record can raise skipRecs several
            // times: a record rejected by two two-factor and one covariate-factor interaction adds
            // 3.
            for (i=0; i<numTwoFactor; i++) {
                // Elements are cast to the continuous-target accumulator types, so the lists must
                // hold only those types.
                interTwoFactors = (InteractTwoFactorsForContTarget) interDetecResult.getTwoFactorInter().get(i);
                if (!interTwoFactors.update(record, bMarkNonMissingInBlockDeletion)) {
                    skipRecs ++;
                }
            }
            
            //for covariate-factor
            for (i=0; i<numCovariateFactor; i++) {
                interCovarFactor = (InteractCovarFactorForContTarget) interDetecResult.getCovariateFactorInter().get(i);
                if (!interCovarFactor.update(record, bMarkNonMissingInBlockDeletion)) {
                    skipRecs ++;
                }
            }
		}

		// The counts go to the log only at debug level, and the string concatenation is skipped
		// otherwise.
		if(log.isDebugEnabled()){
			log.debug("Records = " + iter.getNValidRecords());
			log.debug("SkipRecs = " + skipRecs);
		}
	}
	/**
	 * Get Results
	 * @return map of Results keyed by task id
	 */
	@Override
    public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> result = LinearUtils.createResults(taskId, interDetecResult);
		this.interDetecResult = null;
		return result;
	}
	

}

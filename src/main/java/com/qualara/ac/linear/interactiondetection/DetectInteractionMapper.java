/*
 * Accumulates interaction statistics over one mapper's share of the records. initMapper stores the
 * variable list and task id, and when shared data is present it reads a DetectInteractionState and
 * builds a DetectInteractionResult of accumulators from it. processRecords feeds each filtered
 * record to every two-factor and covariate-factor accumulator. getMapperResults then hands the
 * result out under the task id and drops its own reference.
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

import org.apache.log4j.Logger;

public class DetectInteractionMapper implements Mapper {
    private static final Logger log = Logger.getLogger(DetectInteractionMapper.class);

    private VarList varList = null;

    private DetectInteractionResult interDetecResult = null;
    private String taskId;

    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;
        taskId = LinearUtils.getTaskId(parameters);
        // Without shared data no result is built, so processRecords returns at once and
        // getMapperResults passes a null result.
        if (sharedData == null) {
            return;
        }
        DetectInteractionState jobState = LinearUtils.readObject(DetectInteractionState.class, sharedData);
        interDetecResult = new DetectInteractionResult(jobState);
    }

    public void processRecords(RecordIterator recordIterator) {
        double[] record;
        FilterRecordIterator filterRecordIterator = new FilterRecordIterator(recordIterator, this.varList);

        // Nothing is accumulated when no record passes the variable-list filter or when no job
        // state was read.
        if (filterRecordIterator.hasNext() == false || interDetecResult == null) {
            return;
        }

        // Compute number of records skipped
        int skipRecs = 0;
        int i, numTwoFactor;
        InteractTwoFactorsForContTarget interTwoFactors = null;
        numTwoFactor = 0;
        // A null list in the result means that kind of interaction has no accumulators in this
        // job, so its count stays 0 and its loop is skipped.
        if (interDetecResult.getTwoFactorInter() != null) {
            numTwoFactor = interDetecResult.getTwoFactorInter().size();
        }
        int numCovariateFactor;
        InteractCovarFactorForContTarget interCovarFactor = null;
        numCovariateFactor = 0;
        if (interDetecResult.getCovariateFactorInter() != null) {
            numCovariateFactor = interDetecResult.getCovariateFactorInter().size();
        }

        // Each record goes to every accumulator, and skipRecs counts rejections per accumulator
        // rather than per record. For example, one record rejected by 3 accumulators adds 3.
        while (filterRecordIterator.hasNext()) {
            record = (double[]) filterRecordIterator.next();

            for (i = 0; i < numTwoFactor; i++) {
                interTwoFactors = (InteractTwoFactorsForContTarget) interDetecResult.getTwoFactorInter().get(i);
                if (interTwoFactors.update(record, true) == false) {
                    skipRecs++;
                }
            }
            for (i = 0; i < numCovariateFactor; i++) {
                interCovarFactor = (InteractCovarFactorForContTarget)interDetecResult.getCovariateFactorInter().get(i);
                if (interCovarFactor.update(record, true) == false) {
                    skipRecs++;
                }
            }
        }

        // Both counts are built and logged only at debug level.
        if (log.isDebugEnabled()) {
            log.debug("Records = " + filterRecordIterator.getNValidRecords());
            log.debug("SkipRecs = " + skipRecs);
        }
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        Map<String, ACSerializable> result = LinearUtils.createResults(taskId, interDetecResult);
        // Clearing the field passes the accumulators to the returned map, so a second call yields
        // a null result.
        interDetecResult = null;
        return result;
    }
}

package com.qualara.ac.stp.mr.fitregression;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpMapResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Accumulates the provisional means of the expanded design rows in the map phase.
 *
 */
public class FitRegressionMapperResult extends StpMapResult {
    private static final Logger log = LogManager.getLogger(FitRegressionMapperResult.class);

    private RegMapperShareData regMapperShareData;
    private int taskId;

    // The provisional means holder.
    private ProvMeansState provMeans;

    // The design matrix and related data holders.
    private LiteDesignMatrix designMatrix;
    private double[] designRowValues;
    private int[] designIndices;
    private double[] designNonZeroValues;

    @Override
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
        super.init(parameters, varList, sharedData);

        // Obtain the task ID and the shared data.
        taskId = STPUtils.getTaskId(parameters);
        regMapperShareData = STPUtils.readObject(RegMapperShareData.class, sharedData);

        // Initialize the design matrix holder.
        designMatrix = regMapperShareData.getDesignMatrix();
        // One slot more than the parameter count holds the response value that expandRowXY appends
        // after the predictors.
        designRowValues = new double[designMatrix.getNParameters() + 1];

        // Initialize temporary design row data storage.
        designIndices = new int[designMatrix.getNEffects() + 1];
        designNonZeroValues = new double[designMatrix.getNEffects() + 1];

        // Initialize the provisional means.
        provMeans = new ProvMeansState(new ProvMeans(designMatrix.getNParameters() + 1,
            designMatrix.hasIntercept()));

        if (log.isDebugEnabled()) {
            log.debug("Intercept : " + designMatrix.hasIntercept());
            log.debug("Parameters : " + (regMapperShareData.getDesignMatrix().getNParameters() + 1));
            // Integer arithmetic truncates, so 3 covariates over 7 parameters logs 42; zero
            // parameters would throw on division.
            log.debug("Percent of Covariates : " + designMatrix.getNCovariates() * 100 / designMatrix.getNParameters());
        }
    }

    /**
     * Space-time variant is unused here; records arrive through the single-argument overload,
     * which extracts location and time itself.
     */
    @Override
    public void updateResult(double[] values, STPoint point, double time) {
        // Intentionally empty; records are processed by updateResult(double[]).
    }

    /**
     * Records with missing location or time, an invalid location, or a missing target or predictor
     * are dropped silently; only a failed expansion or update raises an error.
     */
    @Override
    public void updateResult(double[] values) {
        STPoint location = getLocationValue(values);
        double time = getTimeIndexValue(values);

        // If space-time data is available in record, check for missing coordinates or time.
        // The missing checks must be performed before the invalid location check.
        if (STPUtils.hasMissingValue(location) || MissingValue.isMissing(time)) {
            return;
        }

        // Check for invalid coordinates.
        if (regMapperShareData.getInvalidSet().getInvalidLocations().contains(location)) {
            return;
        }

        // Check for missing input values in the record.
        if (STPUtils.hasMissingValue(values, indexesOfTargetAndPredictors)) {
            return;
        }

        // Expand the record into a design row using the design matrix information
        // and add it to the provisional means.
        boolean suc = false;
        // With an intercept the dense expansion is used; without it the sparse indices and values
        // form feeds the accumulator.
        if (designMatrix.hasIntercept()) {
            suc = designMatrix.expandRowXY(values, designRowValues);
            if (suc) {
                suc = provMeans.getProvMeans().update(designRowValues, 1.0);
            }
        } else {
            suc = designMatrix.expandRowXY(values, designIndices, designNonZeroValues);
            if (suc) {
                suc = provMeans.getProvMeans().update(designNonZeroValues, designIndices, 1.0);
            }
        }

        // Any failure aborts the whole task rather than skipping the record, so the cross-products
        // are never partial.
        if (!suc) {
            log.error("Failed to update cross-products matrix.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        return;
    }

    /**
     * A single record keyed by task ID carries this mapper's accumulated state to the reducer.
     */
    @Override
    public List<MultiSortRecord> getResult() {
        List<MultiSortRecord> ret = new ArrayList<MultiSortRecord>();
        ret.add(new MultiSortRecord(STPUtils.intsToDataVals(new int[] { taskId }), null, null,
            provMeans));

        return ret;
    }
}

/*
 * Accumulates regression cross-product statistics on the map side. init reads the shared design
 * matrix and invalid-location set and sizes the working buffers; updateResult then filters each
 * record and expands it into design values that update a ProvMeans accumulator with weight 1.0;
 * getResult emits the accumulator as a single record keyed by the task id.
 */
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

import org.apache.log4j.Logger;

public class FitRegressionMapperResult extends StpMapResult {
	private static final Logger log = Logger.getLogger(FitRegressionMapperResult.class);
	
	private RegMapperShareData regMapperShareData;
	private int taskId;
	private ProvMeansState provMeans;
	private LiteDesignMatrix designMatrix;
	private double[] designRowValues;
	private int[] designIndices;
	private double[] designNonZeroValues;

	@Override
	public void init(Parameters parameters, VarList varList, DataInput shareData) {
		super.init(parameters, varList, shareData);
		this.taskId = STPUtils.getTaskId(parameters);
		this.regMapperShareData = STPUtils.readObject(RegMapperShareData.class, shareData);
		this.designMatrix = regMapperShareData.getDesignMatrix();
		// Buffers are allocated once and reused for every record, so their contents hold only
		// until the next updateResult call; each has one slot more than the parameter or effect
		// count.
		this.designRowValues = new double[this.designMatrix.getNParameters() + 1];
		this.designIndices = new int[this.designMatrix.getNEffects() + 1];
		this.designNonZeroValues = new double[this.designMatrix.getNEffects() + 1];
		this.provMeans = new ProvMeansState(new ProvMeans(this.designMatrix.getNParameters() + 1, designMatrix.hasIntercept()));
		if (log.isDebugEnabled()) {
			log.debug("Intercept : " + designMatrix.hasIntercept());
			log.debug("Parameters : " + (regMapperShareData.getDesignMatrix().getNParameters() + 1));
			// Integer arithmetic: with 3 covariates and 8 parameters this logs 300/8 = 37.
			log.debug("Percent of Covariates : " + this.designMatrix.getNCovariates() * 100 / designMatrix.getNParameters());
		}
	}

	// Not used: records are accumulated in updateResult(double[]).
	@Override
	public void updateResult(double[] record, STPoint location, double timeIndex) {
	}

	@Override
	public void updateResult(double[] doubleRecord) {
		STPoint location = getLocationValue(doubleRecord);
		double timeIndex = getTimeIndexValue(doubleRecord);
		// Records with a missing location or time index, a location in the invalid set, or a
		// missing target or predictor value are skipped and never reach the accumulator.
		if (STPUtils.hasMissingValue(location) || MissingValue.isMissing(timeIndex)) {
			return;
		}
		if (this.regMapperShareData.getInvalidSet().getInvalidLocations().contains(location)) {
			return;
		}
		if (STPUtils.hasMissingValue(doubleRecord, this.indexesOfTargetAndPredictors)) {
			return;
		}
		boolean suc = false;
		// With an intercept the row is expanded into the full value buffer; without one it goes
		// into the index and value arrays sized by the effect count, and the update uses those
		// indices.
		if (this.designMatrix.hasIntercept()) {
			suc = this.designMatrix.expandRowXY(doubleRecord, designRowValues);
			if (suc) {
			    suc = this.provMeans.getProvMeans().update(designRowValues, 1.0);
			}
		} else {
			suc = this.designMatrix.expandRowXY(doubleRecord, designIndices, designNonZeroValues);
			if (suc) {
			    suc = this.provMeans.getProvMeans().update(designNonZeroValues, designIndices, 1.0);
			}
		}
		// A failed expansion or update is treated as an internal error and stops the task.
		if (!suc) {
			log.error("Failed to update cross-products matrix.");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	@Override
	public List<MultiSortRecord> getResult() {
		List<MultiSortRecord> result = new ArrayList<MultiSortRecord>();
		result.add(new MultiSortRecord(STPUtils.intsToDataVals(new int[]{this.taskId}), null, null, this.provMeans));
		return result;
	}
}

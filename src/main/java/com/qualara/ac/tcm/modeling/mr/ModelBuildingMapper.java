/*
 * Selects lagged predictors for each target series by a greedy forward search over a channel's
 * records, then builds the final models. A first pass loads the series that the preselection
 * filter accepts, and a ModelManager fits the models. While any model is incomplete, each further
 * pass rescans every record. It scores each candidate predictor against every model that lists it,
 * using the squared residual norm of a Cholesky solve, and keeps the cheapest one per target. The
 * winners are added to the manager after each pass, and runner-ups go to a Top23Keeper when
 * top-2/top-3 export is enabled.
 */
package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.modeling.model.Factorization;
import com.qualara.ac.tcm.modeling.model.LagMatrix;
import com.qualara.ac.tcm.modeling.model.LagMatrixTransformed;
import com.qualara.ac.tcm.modeling.model.ModelManager;
import com.qualara.ac.tcm.modeling.model.TCMLogger;
import com.qualara.ac.tcm.modeling.model.TimeSeriesData;
import com.qualara.ac.tcm.modeling.parameter.ComplexField;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.statistics.MathFun;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ModelBuildingMapper {

	private static final Logger log = Logger.getLogger(ModelBuildingMapper.class);

	protected Settings setting = null;
	protected VarList varList = null;
	private ModelManager modelManager = null;

	/**
	 * Holds, for each incomplete target, the cost a candidate must beat in the current pass and
	 * the best candidate found so far; it stays null when the first fit completes every model.
	 */
	private Map<FieldID, ModelUpdateInfo> costs = null;
	private Top23Keeper top23Keeper = new Top23Keeper();
	private boolean updateTop23 = false;

	public ModelBuildingMapper(Settings setting, VarList varList, CancelInfo cancelInfo) {
		this.setting = setting;
		this.varList = varList;
		this.updateTop23 = setting.isExportTop23();
	}

	@SuppressWarnings("resource")
	public void processData(RecordChannel recordChannel) {
		log.debug("+");
		RecordIterator recordIterator = recordChannel.getRecordIterator();

		// An empty channel returns before the manager is created, so getModelManager then returns
		// null.
		if (!recordIterator.hasNext()) {
			log.debug("RECORD_NO_RECORD");
			return;
		}

		int recordCount = 0;
		SeriesRecordIterator seriesRecordIterator;

		int numberOfTimePoints = setting.getNumberOfTimePoints();
		int lag = setting.getMaxLag();
		double[] beta = new double[lag];
		// Scratch buffers that every Cholesky call reuses and overwrites; with 100 time points and
		// a max lag of 5, beta holds 5 coefficients and residual holds 95 values.
		double[] residual = new double[numberOfTimePoints - lag];
		double epsilon = setting.getEpsilon2();
		Map<FieldID, TimeSeriesData> allData = new HashMap<FieldID, TimeSeriesData>();

		FieldID fieldID;
		boolean isEncoded = setting.isDataEncoded();
		int[] dimMetricFieldIndex = setting.getDimensionMetricFieldIndex();
		PreselectedFieldFilter preselectedFieldFilter = new PreselectedFieldFilter(setting.getFieldList(), setting.getMaxNumberOfPredictor());
		seriesRecordIterator = new SeriesRecordIterator(recordIterator, setting.getDimFieldIndexList(), setting.getMetricFieldIndex(),
				setting.getValuesFieldIndex(), null);
		SeriesRecord record;
		log.debug("startLoop");
		while (seriesRecordIterator.hasNext()) {
			record = seriesRecordIterator.next();
			fieldID = ParameterParser.getFieldID(varList, record, isEncoded, dimMetricFieldIndex);
			if (preselectedFieldFilter.accept(fieldID)) {
				double[] data = record.getSeriesData();
				allData.put(fieldID, new TimeSeriesData(fieldID, data, lag));
			}
			recordCount++;
		}
		log.debug("recordCount: " + recordCount);

		modelManager = new ModelManager(setting, varList, allData);
		modelManager.updateModel();

		// If the first fit already completes every model, no costs map is built and the selection
		// loop is skipped.
		boolean stop = modelManager.isAllModelComplete();
		if (!stop) {
			costs = new HashMap<FieldID, ModelUpdateInfo>();
			for (ComplexField cf : setting.getFieldList()) {
				FieldID target = cf.getTarget();
				// Each incomplete target starts with its model's current cost as the bar a new
				// predictor must beat.
				if (modelManager.isIncompleteModel(target))
					costs.put(target, new ModelUpdateInfo(modelManager.getModelParameter(target).getCosts()));
			}
		}

		boolean newPredictorAdded = false;
		log.debug("startLoop2");
		while (!stop) {
			// Each pass asks the channel for a new iterator so that every record is scored again
			// against the updated residuals.
			recordIterator = recordChannel.getRecordIterator();
			seriesRecordIterator = new SeriesRecordIterator(recordIterator, setting.getDimFieldIndexList(), setting.getMetricFieldIndex(),
					setting.getValuesFieldIndex(), null);
			while (seriesRecordIterator.hasNext()) {
				record = seriesRecordIterator.next();
				FieldID predictorID = ParameterParser.getFieldID(varList, record, isEncoded, dimMetricFieldIndex);
				// skip records without a field ID
				if (predictorID == null) {
					continue;
				}
				// Series loaded in the first pass or committed earlier are reused; for any other
				// record, the series is built here just for scoring.
				TimeSeriesData t = allData.get(predictorID);
				if (t == null) {
					double[] data = record.getSeriesData();
					t = new TimeSeriesData(predictorID, data, lag);
				}

				// The lag matrix is built lazily, at most once per record, and shared by every
				// model that treats this record as a candidate.
				LagMatrix lmt = null;
				for (ArgMinParameter m : modelManager.getModelParameters()) {
					if (m.isCandidatePredictor(predictorID)) {
						if (lmt == null) {
							LagMatrix lm = new LagMatrix(lag, numberOfTimePoints);
							lm.addSeries(t);
							lmt = new LagMatrixTransformed(lm);
						}

						// The cost is the squared Euclidean norm of the residual left after
						// regressing the model's current residual on this predictor's lags.
						Factorization.cholesky(m.getResidual(), lmt, beta, residual);
						double l2Norm = MathFun.dNrm2(residual.length, residual, 0, 1);
						double cost = l2Norm * l2Norm;

						FieldID target = m.getTarget();
						// A candidate replaces the target's best only if it undercuts that best by
						// more than epsilon: with a best of 10.0 and epsilon 0.01, a cost of 9.995
						// is rejected and 9.98 is accepted.
						if (cost + epsilon < costs.get(target).getCosts()) {
							// The candidate being displaced becomes a runner-up, but only once
							// some predictor has been accepted during this run and only when the
							// entry already holds a candidate.
							if (updateTop23 && newPredictorAdded && costs.get(target).isValid()) {
								ModelUpdateInfo i = costs.get(target);
								top23Keeper.update(target, i.getData().getFieldID(), i.getCosts());
							}
							costs.get(target).update(cost, t);
							newPredictorAdded = true;
						} else if (updateTop23 && cost + epsilon < m.getCosts()) {
							top23Keeper.update(target, predictorID, cost);
						}
						if (log.isTraceEnabled()) {
							log.trace("target:" + m.getTarget() + " predictor:" + predictorID + ", cost:" + cost);
						}
						if (log.isTraceEnabled()) {
							log.trace("residual:" + Arrays.toString(residual));
							log.trace("beta:" + Arrays.toString(beta));
						}
					}
				}
			} // end of record iterator
			// After the full scan, each target's winner is stored in allData so its series is
			// reused in later passes, and it is added to that target's model.
			for (FieldID target : costs.keySet()) {
				ModelUpdateInfo m = costs.get(target);
				if (m.isValid()) {
					FieldID predictor = m.getData().getFieldID();
					allData.put(predictor, m.getData());
					modelManager.addPredictor(target, predictor);
					if (log.isTraceEnabled()) {
						log.trace("addPredictor:");
						log.trace("target:" + target + " predictor:" + predictor + ", cost:" + m.getCosts());
					}
				}
			}

			modelManager.updateModel();
			stop = modelManager.isAllModelComplete();

			// Before the next pass, targets that gained a predictor and are still incomplete take
			// the model's new cost as their bar, while other targets keep the old one; every
			// candidate slot is then cleared so the next pass starts empty.
			if (!stop) {
				for (FieldID target : costs.keySet()) {
					ModelUpdateInfo m = costs.get(target);
					if (m.isValid() && modelManager.isIncompleteModel(target)) {
						m.update(modelManager.getModelParameter(target).getCosts(), null);
					}
					m.reset();
				}
			}
		} // end of while
		// The runner-ups are handed to the manager before the AR model is built and the result is
		// logged.
		modelManager.setTop2Top3(top23Keeper);
		modelManager.buildARModel();
		TCMLogger.log(modelManager, setting);
		log.debug("-");
	}

	public ModelManager getModelManager() {
		return modelManager;
	}

	/**
	 * Holds one target's cost to beat and the series that achieved it; valid means some predictor
	 * beat the bar in the current pass.
	 */
	private class ModelUpdateInfo {
		TimeSeriesData data = null;
		double costs = Double.MAX_VALUE;

		public ModelUpdateInfo(double cost) {
			this.costs = cost;
		}

		public void update(double costs, TimeSeriesData data) {
			this.costs = costs;
			this.data = data;
		}

		public TimeSeriesData getData() {
			return data;
		}

		public double getCosts() {
			return costs;
		}

		public boolean isValid() {
			return data != null;
		}

		public void reset() {
			this.data = null;
		}
	}

}

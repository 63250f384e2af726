/*
 * Builds the models on a single node by forward selection over one record channel. A first pass
 * loads the preselected series and builds the initial models. Each later round rescans every
 * record, scores every candidate predictor against each incomplete model's residual, and records
 * the cheapest one per target that beats that target's current bar. It then adds those predictors
 * and refits. The rounds end when the model manager reports all models complete; the runner-ups
 * are then attached and the final AR models are built and logged.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelBuildingMapper {

	private static final Logger log = LogManager.getLogger(ModelBuildingMapper.class);

	protected Settings setting = null;
	protected VarList varList = null;
	
	private ModelManager modelManager = null;

	/**
	 * Maps each target that was incomplete at the start to its bar, the cost a candidate must
	 * beat, and to the predictor chosen in the current round.
	 */
	private Map<FieldID, ModelUpdateInfo> costs = null;
	private Top23Keeper top23Keeper = new Top23Keeper();
	private boolean updateTop23 = false;

	
	public ModelBuildingMapper(Settings setting, VarList varList, CancelInfo cancelInfo) {
		this.setting = setting;
		this.varList = varList;
		updateTop23 = setting.isExportTop23();
	}


	public void processData(RecordChannel recordChannel) {
		log.debug("+");
		
		// The channel is asked for a fresh iterator in every round, so it must allow the records
		// to be read more than once.
		RecordIterator recordIterator = recordChannel.getRecordIterator();
		
		if (!recordIterator.hasNext()) {
			log.debug("RECORD_NO_RECORD");
			return;
		}

		int recordCount = 0;	
		
		int numberOfTimePoints = setting.getNumberOfTimePoints();
		int lag = setting.getMaxLag();
		double[] beta = new double[lag];
		double[] residual = new double[numberOfTimePoints - lag];
		double epsilon = setting.getEpsilon2();
		
		Map<FieldID, TimeSeriesData> allData = new HashMap<FieldID, TimeSeriesData>();
		
		boolean isEncoded = setting.isDataEncoded();
		int[] dimMetricFieldIndex = setting.getDimensionMetricFieldIndex();
		
		PreselectedFieldFilter preselectedFieldFilter = new PreselectedFieldFilter(setting.getFieldList(), setting.getMaxNumberOfPredictor());
		
		SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(
				recordIterator, setting.getDimFieldIndexList(), 
				setting.getMetricFieldIndex(), setting.getValuesFieldIndex(), null);
		
		
		log.debug("startLoop");
		
		while (seriesRecordIterator.hasNext()) {
			
			SeriesRecord record = seriesRecordIterator.next();
			FieldID fieldID = ParameterParser.getFieldID(varList, record, isEncoded, dimMetricFieldIndex);

			if (preselectedFieldFilter.accept(fieldID)) {
				double[] data = record.getSeriesData();
				allData.put(fieldID, new TimeSeriesData(fieldID, data, lag));
			}
			recordCount++;
		}		
		
		log.debug("recordCount: " + recordCount);
		
		// The first models use only the preselected series loaded in the pass above.
		modelManager = new ModelManager(setting, varList, allData);
		modelManager.updateModel();

		boolean stop = modelManager.isAllModelComplete();
		if (!stop) {
			// Each bar starts at that model's current cost.
			costs = new HashMap<FieldID, ModelUpdateInfo>();
			
			for (ComplexField cf : setting.getFieldList()) {
				FieldID target = cf.getTarget();
				if(modelManager.isIncompleteModel(target))
					costs.put(target, new ModelUpdateInfo(modelManager.getModelParameter(target).getCosts()));
			}
		}
		
		// Set on the first improvement and never cleared afterwards.
		boolean newPredictorAdded = false;
		
		log.debug("startLoop2");
		
		while (!stop) {
			recordIterator = recordChannel.getRecordIterator();
			
			seriesRecordIterator = new SeriesRecordIterator(
					recordIterator, setting.getDimFieldIndexList(), 
					setting.getMetricFieldIndex(), setting.getValuesFieldIndex(), null);

			while (seriesRecordIterator.hasNext()) {
				SeriesRecord record = seriesRecordIterator.next();
				FieldID predictorID = ParameterParser.getFieldID(varList, record, 
						isEncoded, dimMetricFieldIndex);

				if (predictorID != null) {
					// A series already loaded is reused; otherwise it is built from the record.
					TimeSeriesData t = allData.get(predictorID);
					if (t == null) {
						double[] data = record.getSeriesData();
						t = new TimeSeriesData(predictorID, data, lag);
					}
					LagMatrix lmt = null;

					for (ArgMinParameter m : modelManager.getModelParameters())
						if (m.isCandidatePredictor(predictorID)) {
							if (lmt == null) {
								LagMatrix lm = new LagMatrix(lag, numberOfTimePoints);
								lm.addSeries(t);
								lmt = new LagMatrixTransformed(lm);
							}
							Factorization.cholesky(m.getResidual(), lmt, beta, residual);
							double l2Norm = MathFun.dNrm2(residual.length, residual, 0, 1);
							double cost = l2Norm*l2Norm;
							FieldID target = m.getTarget();

							// Example: with a bar of 10 and epsilon 0.5, cost 8 wins (8.5 < 10)
							// and the bar becomes 8. A later cost of 7.8 then fails (8.3 is not
							// below 8) and, if below the model cost minus epsilon, becomes a
							// runner-up.
							if (cost + epsilon < costs.get(target).getCosts()) {
								// When a new candidate wins, the predictor it displaces from this
								// round goes to the runner-up keeper.
								if (updateTop23 && newPredictorAdded) {
									ModelUpdateInfo info = costs.get(target);
									// only a predictor already chosen for this target can be displaced
									if (info.isValid())
										top23Keeper.update(target, info.getData().getFieldID(), info.getCosts());
								}
								// The bar drops to the new cost, so later candidates in this round
								// must beat it.
								costs.get(target).update(cost, t);
								newPredictorAdded = true;
							} else if (updateTop23 && cost + epsilon < m.getCosts()) {
								top23Keeper.update(target, predictorID, cost);
							}
							
							if (log.isTraceEnabled()) log.trace("target:" + m.getTarget() + " predictor:" + predictorID + ", cost:" + cost);
							if (log.isTraceEnabled()) log.trace("residual:" + Arrays.toString(residual));
							if (log.isTraceEnabled()) log.trace("beta:" + Arrays.toString(beta));
						}
				}
			}

			// Every target that found a winner this round gets that predictor, and its series
			// joins allData for later rounds.
			for (FieldID target : costs.keySet()) {
				ModelUpdateInfo m = costs.get(target);
				if(m.isValid()) {
					FieldID predictor = m.getData().getFieldID();
					allData.put(predictor, m.getData());
					modelManager.addPredictor(target, predictor);
					
					if (log.isTraceEnabled()) log.trace("addPredictor:");
					if (log.isTraceEnabled()) log.trace("target:" + target + " predictor:" + predictor + ", cost:" + m.getCosts());
				}
			}
	
			modelManager.updateModel();
			
			stop = modelManager.isAllModelComplete();
			
			if(!stop){
				for (FieldID target : costs.keySet()){ 
					ModelUpdateInfo m = costs.get(target);
					// Targets that got a predictor and are still incomplete take the refitted
					// model cost as their next bar. Other targets keep their last bar, and every
					// entry's chosen series is cleared.
					if(m.isValid() && modelManager.isIncompleteModel(target))
						m.update(modelManager.getModelParameter(target).getCosts(), null);
					
					m.reset();
				}
			}
			
		}
		
		// Runner-ups are attached before the final AR models are built.
		modelManager.setTop2Top3(top23Keeper);
		
		modelManager.buildARModel();
		
		TCMLogger.log(modelManager, setting);
		
		log.debug("-");
	}
	

	/**
	 * This is null if processData has not run or returned early on an empty channel.
	 */
	public ModelManager getModelManager(){
		return modelManager;
	}
	
	/**
	 * Holds a target's bar and the series chosen for it in the current round. A bar can be set
	 * without a series, which marks that no choice has been made.
	 */
	private class ModelUpdateInfo {
		TimeSeriesData data = null;
		double costs = Double.MAX_VALUE;
		
		public ModelUpdateInfo(double cost) {
			costs = cost;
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
		
		/**
		 * Only the choice is cleared; the bar carries over into the next round.
		 */
		public void reset() {
			data = null;
		}
	}
}

/*
 * Searches, in one data partition, for the best next predictor for each model target. init must
 * run first: it loads the model parameters from the shared record. processData then fits each
 * incoming series against the residual of every model that lists it as a candidate and keeps the
 * lowest-cost predictor per target. It also keeps the series data of those winners and, if
 * enabled, the runner-up candidates. getResult packs the winners, their series and any runner-ups
 * into one result map for a reducer.
 */
package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.modeling.model.Factorization;
import com.qualara.ac.tcm.modeling.model.LagMatrix;
import com.qualara.ac.tcm.modeling.model.LagMatrixTransformed;
import com.qualara.ac.tcm.modeling.model.TimeSeriesData;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.MathFun;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ArgMinMapper extends Mapper {
	
	private static final Logger log = LogManager.getLogger(ArgMinMapper.class);
	
	/**
	 * Set by init and read by every processData call, so processData fails if init has not run.
	 */
	private List<ArgMinParameter> modelInfo = null;
	
	/**
	 * Best result per target across all processData calls on this instance. A target gets an entry
	 * only after some predictor beats that model's own cost by more than epsilon.
	 */
	private Map<FieldID, ArgMinResult> localBestPredictorInfo = new HashMap<FieldID, ArgMinResult>();
	private Top23Keeper top23Keeper = new Top23Keeper();
	private boolean updateTop23 = false;
	
	/**
	 * Series of every predictor that was a best at some point, keyed by predictor. Entries stay
	 * when that predictor is later displaced, so getResult filters them.
	 */
	private Map<FieldID, TimeSeriesData> localBestPredictorData = new HashMap<FieldID, TimeSeriesData>();
	
	
	private boolean hasRecordInIterator = false;
	
	public ArgMinMapper(Settings setting, VarList varList, CancelInfo cancelInfo) {
		this.setting = setting;
		this.varList = varList;
	}
	
	@Override
	public void init(RecordIterator mapperSharedData) {
	    	
	    // Only the first shared record is read; it must deserialize as an ArgMinParameterList.
	    ArgMinParameterList parameterList = ACSerializationUtils.readObject(
	    		ArgMinParameterList.class, (Record) mapperSharedData.next());
	    modelInfo = parameterList.getModelInfo();	    
	}

	@Override
	public void processData(RecordIterator recordIterator) {
		log.debug("+");

		if (!recordIterator.hasNext()) {
			log.debug("RECORD_NO_RECORD");
			return;
		}

		hasRecordInIterator = true;

		int recordCount = 0;

		// to prevent dropping same predictor to data list. 
		Set<FieldID> preselectedVars = new HashSet<FieldID>();
		// The set starts with each model's target and its already selected predictors, so their
		// series are never saved again.
		for (ArgMinParameter m : modelInfo) {
			preselectedVars.add(m.getTarget());
			preselectedVars.addAll(m.getSelectedPredictorList());
		}
		updateTop23 = setting.isExportTop23();
		int numberOfTimePoints = setting.getNumberOfTimePoints();
		int lag = setting.getMaxLag();
		// beta and residual are scratch buffers that each Cholesky call overwrites. The residual
		// has one slot per time point after the first lag points: 24 points with lag 4 give 20
		// slots.
		double[] beta = new double[lag];
		double[] residual = new double[numberOfTimePoints - lag];
		double epsilon = setting.getEpsilon2();
		
		boolean isEncoded = setting.isDataEncoded();
		int[] dimMetricFieldIndex = setting.getDimensionMetricFieldIndex();
		
		SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(
				recordIterator, setting.getDimFieldIndexList(), 
				setting.getMetricFieldIndex(), setting.getValuesFieldIndex(), null);
		
		
		log.debug("startLoop");
		
		while (seriesRecordIterator.hasNext()) {
			SeriesRecord record = seriesRecordIterator.next();

			FieldID predictorID = ParameterParser.getFieldID(varList, record, 
					isEncoded, dimMetricFieldIndex);
			if (predictorID != null) {
				double[] data = record.getSeriesData();
				TimeSeriesData t = new TimeSeriesData(predictorID, data, lag);
				// The lag matrix is built lazily, at most once per record, and shared by all
				// models that accept this predictor.
				LagMatrix lmt = null;

				for (ArgMinParameter m : modelInfo)
					if (m.isCandidatePredictor(predictorID)) {
						if (lmt == null) {
							LagMatrix lm = new LagMatrix(lag, numberOfTimePoints);
							lm.addSeries(t);
							lmt = new LagMatrixTransformed(lm);
						}						
						Factorization.cholesky(m.getResidual(), lmt, beta, residual);
						double l2Norm = MathFun.dNrm2(residual.length, residual, 0, 1);
						// The cost is the residual sum of squares, the squared Euclidean norm of
						// the residual.
						double cost = l2Norm*l2Norm;
						boolean saveData = false;
						FieldID targetIndex = m.getTarget();
						ArgMinResult r = localBestPredictorInfo.get(targetIndex);
						// The first winner for a target must beat the model's current cost by more
						// than epsilon. With a model cost of 10 and epsilon 0.01, a cost of 9.995
						// is rejected, since 10.005 is not below 10.
						if (r == null) {
							if (cost + epsilon < m.getCosts()) {
								r = new ArgMinResult(targetIndex, predictorID, cost);
								localBestPredictorInfo.put(targetIndex, r);
								saveData = true;
							}
						} else {
							if (cost + epsilon < r.getCost()) {
								// The displaced best is handed to the keeper before its fields are
								// overwritten in place.
								if (updateTop23) top23Keeper.update(r);
								r.updatePredictorInfo(predictorID, cost);
								saveData = true;
							} else if (updateTop23 && cost + epsilon < m.getCosts()){
								top23Keeper.update(targetIndex, predictorID, cost);
							}
						}
						if (saveData) {
							// Each new predictor's series is stored once; a later win by the same
							// predictor adds nothing.
							if (!preselectedVars.contains(predictorID)) {
								localBestPredictorData.put(predictorID, t);
								preselectedVars.add(predictorID);
							}
						}
						
						if (log.isTraceEnabled()) log.trace(
							"target:" + targetIndex + 
							" predictor:" + predictorID + 
							", cost:" + cost);
						if (log.isTraceEnabled()) log.trace("residual:" + Arrays.toString(residual));
						if (log.isTraceEnabled()) log.trace("beta:" + Arrays.toString(beta));
					}
			}
			// Records whose predictor ID is null are counted as well.
			recordCount++;
		}		
		
		log.debug("recordCount: " + recordCount);
		
	}
	

	@Override
	public Map<String, ACSerializable> getResult() {
		log.debug("+");
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		
		// The result stays empty unless some processData call saw at least one record.
		if(hasRecordInIterator) {
			
			log.debug("number_of_local_best_predictor:" + localBestPredictorInfo.size());
			for (ArgMinResult r:localBestPredictorInfo.values()) {
				// Each key is the map size before the insert, so keys run "0", "1", "2" across all
				// three sections.
				result.put(Integer.toString(result.size()), r);
				if (log.isTraceEnabled()) log.trace(r.toString());
			}
			
			// A series is sent only if its predictor is still the best for some target. The break
			// sends it once even when it wins several targets.
			for (TimeSeriesData r:localBestPredictorData.values()) {
				for (ArgMinResult ri : localBestPredictorInfo.values()) {
					if (ri.getPredictorFieldID().equals(r.getFieldID())) {
						ArgMinResult copy = new ArgMinResult(r);
						result.put(Integer.toString(result.size()), copy);
						if (log.isTraceEnabled()) log.trace(copy.toString());
						break;
					}					
				}
			}
	
			// The keeper adds its runner-up entries into the same map under further keys.
			if (updateTop23) top23Keeper.export(result);
		}
		
		log.info("size_of_result:" + result.size());
		
		return result;
	}

}

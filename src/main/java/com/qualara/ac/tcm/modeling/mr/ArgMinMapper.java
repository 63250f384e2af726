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

import org.apache.log4j.Logger;

/**
 * The mapper for Argument minimization.
 * It processes data in stages, the later stages have received the information of all previous stages.
 *
 */
public class ArgMinMapper extends Mapper{
	private static final Logger log = Logger.getLogger(ArgMinMapper.class);
	private List<ArgMinParameter> modelInfo = null;
	private Map<FieldID, ArgMinResult> localBestPredictorInfo = new HashMap<FieldID, ArgMinResult>();
	private Top23Keeper top23Keeper = new Top23Keeper();
	private boolean updateTop23 = false;
	private Map<FieldID,TimeSeriesData> localBestPredictorData = new HashMap<FieldID,TimeSeriesData>();
	private boolean hasRecordInIterator = false;

	/**
	 * A constructor as required for MR tasks
	 * @param setting parameters of this task
	 * @param varList A variable list about data meta
	 * @param cancelInfo cancelInfo to cancel
	 */
	public ArgMinMapper(Settings setting, VarList varList, CancelInfo cancelInfo) {
		this.setting = setting;
		this.varList = varList;
	}
	
	/**
	 * see base class
	 */
	@Override
	public void init(RecordIterator mapperSharedData) {
		// The shared data is expected to hold at least one record, which is an
		// ArgMinParameterList.
		ArgMinParameterList s = ACSerializationUtils.readObject(ArgMinParameterList.class, (Record)mapperSharedData.next());
		modelInfo = s.getModelInfo();
	}

	/**
	 * see base class
	 */
	@Override
	public void processData(RecordIterator recordIterator) {
		log.debug("+");
		if (!recordIterator.hasNext()) {
			log.debug("RECORD_NO_RECORD");
			return;
		}
		hasRecordInIterator = true;
		int recordCount = 0;
		
		// pre-selected variables for model information
		Set<FieldID> preselectedVars = new HashSet<FieldID>();
		for(ArgMinParameter m : modelInfo) {
			preselectedVars.add(m.getTarget());
			preselectedVars.addAll(m.getSelectedPredictorList());
		}
		
		// initialization
		updateTop23 = setting.isExportTop23();
		int numberOfTimePoints = setting.getNumberOfTimePoints();
		int lag = setting.getMaxLag();
		double[] beta = new double[lag];
		// There is one residual per usable row, numberOfTimePoints - lag. It is reused for every
		// target and predictor pair.
		double[] residual = new double[numberOfTimePoints - lag];
		// A candidate only counts when its cost beats the reference by more than epsilon. This
		// keeps near-ties from swapping the best predictor.
		double epsilon = setting.getEpsilon2();
		boolean isEncoded = setting.isDataEncoded();
		int[] dimMetricFieldIndex = setting.getDimensionMetricFieldIndex();

		// transform data into time series
		SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(recordIterator, 
			setting.getDimFieldIndexList(), setting.getMetricFieldIndex(), setting.getValuesFieldIndex(), null);

		log.debug("startLoop");
		while (seriesRecordIterator.hasNext()) {
			SeriesRecord record = seriesRecordIterator.next();
			FieldID predictorID = ParameterParser.getFieldID(varList, record, isEncoded, dimMetricFieldIndex);
			if(predictorID != null) 
			{
				double[] data = record.getSeriesData();
				TimeSeriesData t = new TimeSeriesData(predictorID, data, lag); // for every predictor, computes mean and standard deviation
				LagMatrix lmt = null;
				for(ArgMinParameter m : modelInfo) 
				{
					// lmt is built lazily once per record and then shared by every target that
					// accepts this predictor.
					if(m.isCandidatePredictor(predictorID)) 
					{
						if(lmt == null) 
						{	// transform only when a prediction cost must be computed
							LagMatrix lm = new LagMatrix(lag, numberOfTimePoints);
							lm.addSeries(t);
							lmt = new LagMatrixTransformed(lm);
						}
						// get optimal beta and residual for this target and predictor
						Factorization.cholesky(m.getResidual(), lmt, beta, residual); // beta contains coefficients
						double l2Norm = MathFun.dNrm2(residual.length, residual, 0, 1);
						double cost = l2Norm*l2Norm; // prediction cost of current predictor and target
						boolean saveData = false;
						FieldID targetIndex = m.getTarget();
						ArgMinResult r = localBestPredictorInfo.get(targetIndex);
						// Entries in localBestPredictorInfo persist across processData calls, so
						// later rounds compare against the best cost already held, not just
						// m.getCosts().
						if(r == null) {	// target not saved before, this is the first time for a target, in the first iteration this always happens for every target
							if(cost + epsilon < m.getCosts()) {
								r = new ArgMinResult(targetIndex, predictorID, cost);
								localBestPredictorInfo.put(targetIndex, r);
								saveData = true;
							}
						} else if(cost + epsilon < r.getCost()){ // a better predictor found
							if(updateTop23) {
								// The displaced best predictor is handed to top23Keeper before it
								// is overwritten. Reversing these two lines would lose it.
								top23Keeper.update(r); // Top2/Top3 previous round
							}
							r.updatePredictorInfo(predictorID, cost); // Top1 current round
							saveData = true;
						} else if(updateTop23 && cost + epsilon < m.getCosts()) { // Top2/Top3 current round
							top23Keeper.update(targetIndex, predictorID, cost);
						}
						
						// Series data is kept once per predictor and never for preselected
						// variables. Adding the id to preselectedVars stops a later target from
						// storing it again.
						if(saveData && !preselectedVars.contains(predictorID)) {
							localBestPredictorData.put(predictorID, t);
							preselectedVars.add(predictorID);
						}
						if(log.isTraceEnabled()) {
							log.trace("target:" + targetIndex + " predictor:" + predictorID + ", cost:" + cost);
						}
						if(log.isTraceEnabled()) {
							log.trace("residual:" + Arrays.toString(residual));
							log.trace("beta:" + Arrays.toString(beta));
						}
					}
				}
			}
			recordCount++;
		}
		log.debug("recordCount: " + recordCount);
	}
	
	/**
	 * see base class
	 */
	@Override
	public Map<String,ACSerializable> getResult() {
		log.debug("+");
		Map<String,ACSerializable> result = new HashMap<String,ACSerializable>();
		if(hasRecordInIterator) {
			// print information of local_best_predictor
			log.debug("number_of_local_best_predictor:" + localBestPredictorInfo.size());
			
			// the following code create part of result. If change, also change the reducer's method to merge data correctly
			for(ArgMinResult r : localBestPredictorInfo.values()) {
				// Keys are consecutive counters, so data entries and Top2/Top3 entries that follow
				// do not collide. The reducer tells entries apart with isData, not with the key.
				result.put(Integer.toString(result.size()), r);
				if(log.isTraceEnabled()) {
					log.trace(r.toString());
				}
			}
			
			// add the series data of predictors that are still a local best predictor
			for(TimeSeriesData r : localBestPredictorData.values()) {
				for(ArgMinResult ri : localBestPredictorInfo.values()) {
					if(ri.getPredictorFieldID().equals(r.getFieldID())) {
						ArgMinResult a = new ArgMinResult(r);
						result.put(Integer.toString(result.size()), a);
						if(log.isTraceEnabled()) {
							log.trace(a.toString());
						}
						break;
					}
				}
			}
			
			if(updateTop23) {
				top23Keeper.export(result);
			}
		}
		
		log.info("size_of_result:" + result.size());
		return result;
	}
}

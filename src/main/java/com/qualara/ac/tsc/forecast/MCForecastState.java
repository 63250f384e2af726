package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.CompStatus.RetCode;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.croston.MCSettings;
import com.qualara.ac.tsc.model.croston.MCUtils;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.ac.tsc.spec.MCModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * class serves as model state in forecasting step.
 */
public class MCForecastState extends ForecastState implements ACSerializable {

	private MCModelSpec m_modelSpec;
	private double[] m_parmVector;
	private double dsVariance;
	
	private double[] m_parmSEVector = null;
	private WIESSmState m_dsState;	//state after last non-missing value
	private WIESSmState m_dsInitState;	//the 0-step initial state
	private WIESSmState m_tiState;
	private WIESSmState m_tiInitState; //the 0-step initial state
	
	/** default constructor of the class */
	public MCForecastState() {  
		
	}
	
	/** constructor of the class */
	public MCForecastState(MCModelSpec modelSpec, double[] parmVector,
			double dsVariance, double[] parmSEVector, WIESSmState dsState,
			WIESSmState dsInitState, WIESSmState tiState,
			WIESSmState tiInitState) {
		super();
		m_modelSpec = modelSpec;
		m_parmVector = parmVector;
		this.dsVariance = dsVariance;
		m_parmSEVector = parmSEVector;
		m_dsState = dsState;
		m_dsInitState = dsInitState;
		m_tiState = tiState;
		m_tiInitState = tiInitState;
	}

	@Override
	public TSModelSpec GetModelSpec() {
		return m_modelSpec;
	}
	
	/**
	 * Gets model specification.
	 *
	 * @return MCModelSpec
	 */
	public MCModelSpec GetMCModelSpec() {
		return m_modelSpec;
	}
	
	@Override
	public double[] GetParmVector() {
		return m_parmVector;
	}

	@Override
	public double[] GetParmSEVector() {
		return m_parmSEVector;
	}
	
	public WIESSmState GetDSState() {
		return m_dsState;
	}
	/**
	 * Gets the initial level state, i.e. the 0-step initial level state
	 * @return the initial level state
	 */
	public WIESSmState GetDSInitState() {
		return m_dsInitState;
	}
	
	public WIESSmState GetTIState() {
		return m_tiState;
	}
	/**
	 * Gets the initial interval state, i.e. the 0-step initial interval state
	 * @return the initial interval state
	 */
	public WIESSmState GetTIInitState() {
		return m_tiInitState;
	}
	
	@Override
	public void Forecast(TSDataSeriesArray predictors, int horizon,
			TSDataSeries forecasts, TSDataSeries predVar) {

	}

	/***
	 * Forecasts dependent TS variable
	 * 
	 * @param ySeries the TSDataSeries of dependent variable
	 * @param estimateSpan the estimation span.
	 * @param useSpan the span to compute forecasts.
	 * @param isFit true if we want to fit the model. (It means computing forecasts of estimation span.)
	 * @param isForecast true if we want to do forecast. 
	 * @param isInterVal true if we want to compute intervals as well. 
	 * @param forecasts the computed forecasts.
	 * @param forecastInterVal the computed forecast intervals. 
	 * @param confidenceLevel the confidence level for computing intervals. 
	 * @param fcstStatus [out]computation status for forecasting. 
	 */
	public void Forecast(TSDataSeries ySeries, TSSpan estimateSpan,
			TSSpan useSpan, Boolean isFit, Boolean isForecast, Boolean isInterVal,
			Boolean isResidual, TSDataSeries forecasts,
			TSDataSeriesArray forecastInterVal, TSDataSeries residual,
			double confidenceLevel, CompStatus fcstStatus) {
		fcstStatus.Reset(RetCode.kRCOK);
		// Values are shifted by the series minimum before the Croston split, and the minimum is
		// added back to every forecast, so the zeros that count as "no demand" are values equal to
		// the minimum.
		double min = ArrayUtils.min(ySeries.get());
		TSDataSeries newYSeries = new TSDataSeries(MCUtils.extractValue(ySeries.get(), min));
		
		RetCode dataCode = RetCode.kRCOK;
		fillMissing(newYSeries, estimateSpan, useSpan);

		TSDataSeries yFitted = new TSDataSeries();
		
		if (dataCode == RetCode.kRCOK) {	
		}
		if (dataCode != RetCode.kRCOK) {
			fcstStatus.Reset(dataCode);
		} else {
			int forecastLen = newYSeries.Length();
			if(forecastLen < (useSpan.Length() + useSpan.LeadTime())) { 
				forecastLen = (useSpan.Length() + useSpan.LeadTime()); 
			}

			if (forecasts.Length() < forecastLen) {	
				forecasts.SetLength(forecastLen);
			} 

			for (int t = 0; t < forecastLen; t++) {
				forecasts.SetMissing(t);
			}
			
			// The in-sample path reruns smoothing over the whole shifted series. It is also taken
			// for a pure forecast when the estimation end is negative, which means there is no
			// fitted end state to continue from.
			if (isFit || (isForecast && (estimateSpan.End() < 0))){
				 TSSpan extSpan = new TSSpan(useSpan.Begin(), useSpan.Length() + useSpan.LeadTime());
				 TSDataSeries dsSeries = new TSDataSeries();
				 TSDataSeries dsPredict = new TSDataSeries();
				 TSDataSeries tiSeries = new TSDataSeries();
				 TSDataSeries tiPredict = new TSDataSeries();
				 MCUtils.getDemandSizeAndInterValSeries(newYSeries, dsSeries, tiSeries);
				 TSSpan dsSpan = new TSSpan(0, dsSeries.Length());
				 // The demand-size series is smoothed with parameter 0. The interval series uses
				 // parameter 1 only when more than two parameters exist; otherwise it reuses
				 // parameter 0.
				 double[] parmVector = new double[]{this.m_parmVector[0]};
				 WIESSmState dsState = this.m_dsInitState;
				 WIESSmState tiState = this.m_tiInitState;
				 if( ! isUseInitState(estimateSpan, useSpan)){
					 dsState = this.m_dsState;
					 tiState = this.m_tiState;
				 }
				 forecast(dsSeries, dsSpan, parmVector, dsState, false, dsPredict, fcstStatus);
				 if(fcstStatus.GetRetCode() == RetCode.kRCOK){
					 if(this.m_parmVector.length > 2){
						 parmVector[0] = this.m_parmVector[1];
					 }else{
						 parmVector[0] = this.m_parmVector[0];
					 }
					 forecast(tiSeries, dsSpan, parmVector, tiState, false, tiPredict, fcstStatus);
				 }
				 if(fcstStatus.GetRetCode() ==RetCode.kRCOK){
					int dsIdx = 0;
					int k = 0;
					for(int t = useSpan.Begin(); t < useSpan.End(); t++){
						// dsIdx counts the non-zero demands seen so far. Each period forecasts
						// from the smoothed state after the previous demand, so periods before the
						// first demand get NaN.
						if(newYSeries.get(t) == 0){
							if(dsIdx ==0){
								forecasts.set(t, Double.NaN);
							}else{
								double value = Predict(dsPredict.get(dsIdx-1), tiPredict.get(dsIdx-1));
								forecasts.set(t, value + min);
							}
						}else {
							if(dsIdx == 0){
								forecasts.set(t, Double.NaN);
							}else{
								double value = Predict(dsPredict.get(dsIdx-1), tiPredict.get(dsIdx-1));
								forecasts.set(t, value + min);
							}
							dsIdx++;
						}
						k++;
					}
					if(useSpan.LeadTime() > 0 ){
						k = 0;
						// Every out-of-sample period gets one flat value taken from the state
						// after the last demand in the span.
						double value = Predict(dsPredict.get(dsSpan.End() - 1), tiPredict.get(dsSpan.End() - 1));
						for(int t = useSpan.End(); t < extSpan.End(); t++){
							forecasts.set(t, value + min);
							k++;
						}
					}
					if(isInterVal){
						List<TSDataSeries> interValList = computeIntervals(useSpan.Length(), useSpan.LeadTime(), this.dsVariance, tiSeries, dsPredict, tiPredict, forecasts, confidenceLevel);
					     for(TSDataSeries interValDS : interValList){
					    	 TSDataSeries tsSeries = new TSDataSeries(forecastLen);
					    	 System.arraycopy(interValDS.get(), 0, tsSeries.get(), 0, interValDS.get().length);
					    	 forecastInterVal.add(tsSeries);
					     }
					}
					if(isFit && isResidual){
						residual.SetLength(forecastLen);
						for (int t = 0; t < forecastLen; t++) {
							// A residual is written only where both the shifted observation and
							// the forecast exist. The minimum is added back to the shifted
							// observation so both are on the original scale.
							if(t < newYSeries.Length() && !MissingValue.isMissing(newYSeries.get(t)) &&
									!MissingValue.isMissing(forecasts.get(t))){
								residual.set(t, newYSeries.get(t) + min - forecasts.get(t));
							}else{
								residual.SetMissing(t);
							}							
						}
					}
				 }
			}else if(isForecast){
				// The states are cloned so that updating them with new data leaves the stored
				// end-of-estimation states unchanged for later calls.
				WIESSmState dsState = this.m_dsState.clone();
				WIESSmState tiState = this.m_tiState.clone();
				TSDataSeries predicted = new TSDataSeries();
				if( useSpan.End() <= estimateSpan.End()) {
					// The use span ends inside the estimation span, so the stored states are used
					// directly and the results are written from the estimation end onward.
					forecast(this.m_dsState, this.m_tiState, useSpan, predicted);
					for(int i = 0; i < predicted.Length(); i++){
						forecasts.set(i + estimateSpan.End(), predicted.get(i) + min);
					}	
				}else{
					// Observations between the estimation end and the use end are smoothed into
					// the cloned states (updateSate = true) before the flat forecast is taken.
					int updateLen = useSpan.End() - estimateSpan.End();
					double[] updateData = TSUtils.getPartData(newYSeries.get(), estimateSpan.End(), updateLen);
					TSDataSeries updataSeries = new TSDataSeries(updateData);
					TSDataSeries dsSeries = new TSDataSeries();
					TSDataSeries dsPredict = new TSDataSeries();
				    TSDataSeries tiSeries = new TSDataSeries();
					TSDataSeries tiPredict = new TSDataSeries();
					MCUtils.getDemandSizeAndInterValSeries(updataSeries, dsSeries, tiSeries);
					TSSpan dsSpan = new TSSpan(0, dsSeries.Length());
					double[] parmVector = new double[]{this.m_parmVector[0]};
				    forecast(dsSeries, dsSpan, parmVector, dsState, true, dsPredict, fcstStatus);
					if(fcstStatus.GetRetCode() == RetCode.kRCOK){
						if(this.m_parmVector.length > 2){
							parmVector[0] = this.m_parmVector[1];
						}else{
							parmVector[0] = this.m_parmVector[0];
						}
						forecast(tiSeries, dsSpan, parmVector, tiState, true, tiPredict, fcstStatus);
					}
					forecast(dsState, tiState, useSpan, predicted);
					for(int i = 0; i < predicted.Length(); i++){
						forecasts.set(i + useSpan.End(), predicted.get(i) + min);
					}	
				}
				if(isInterVal){
					// The minimum is added so the bounds are built around forecasts on the
					// original scale.
					for(int i = 0; i < predicted.Length(); i++) predicted.add(i, min);
					List<TSDataSeries> interValList  = computeOutIntervals(this.dsVariance, dsState.Level(), tiState.Level(), predicted, confidenceLevel);
					for(TSDataSeries interValDS : interValList){
				    	 TSDataSeries tsSeries = new TSDataSeries(forecastLen);
				    	 System.arraycopy(interValDS.get(), 0, tsSeries.get(), 0, interValDS.get().length);
				    	 forecastInterVal.add(tsSeries);
				     }
				}	
			}
		}
	}

	/**
	 * Compute the forecast value with demand series and interval series.
	 * @param dsTValue the forecasted Demand series
	 * @param tiTValue the forecasted interval series
	 * @return the forecast value
	 */
	private double Predict(double dsTValue, double tiTValue) {
		double result = Double.NaN;
		// The interval parameter is chosen the same way as in the in-sample interval smoothing.
		double beta = this.m_parmVector.length > 2 ? this.m_parmVector[1]: this.m_parmVector[0];
		switch(this.m_modelSpec.GetCrostonType()){
		case regular:
		case log:
			// Croston estimate: smoothed demand size divided by smoothed interval. The sba and sbj
			// types scale this down by a bias factor built from the interval parameter; with beta
			// = 0.2, sba gives 0.9 and sbj about 0.889.
			result = dsTValue / tiTValue;
			break;
		case sba:
			result = (1 - beta / 2) * (dsTValue / tiTValue);
			break;
		case sbj:
			result = (1 - beta /(2 - beta)) * (dsTValue / tiTValue);
			break;
		}
		return result;		
	}
	
	private boolean isUseInitState(TSSpan estimateSpan, TSSpan useSpan) {
		boolean ret = true;
		int estimate0Idx = estimateSpan.Begin();
		int estimateTIdx = estimateSpan.End();
		int beginIdx = useSpan.Begin();
		// A use span starting after the estimation end can only continue from the final states.
		if( beginIdx >  estimateTIdx){
			ret = false;
		}else{
			// Use the 0-step initial states when the use span starts in the first half of the
			// estimation span; from the midpoint on, the end-of-estimation states are used. With
			// estimation 0..100, a begin of 49 uses the initial states and 50 uses the final ones.
			if(beginIdx >= (estimate0Idx + estimateTIdx)/2){
				ret = false;
			}
		}
		
		return ret;
	}

	private void fillMissing(TSDataSeries ySeries,
			TSSpan	estimateSpan, TSSpan useSpan) {
		int estimateTIdx = estimateSpan.End();
		int forecastIdx = useSpan.End();
		int forecastSpan = forecastIdx - estimateTIdx;
		
		/*extend y data for missing locations only by forecasts*/
		if(forecastSpan > 0){
			// The span has zero length, so only the lead time decides how many flat forecasts come
			// back.
			TSSpan span = new TSSpan(0,0,useSpan.LeadTime());
			TSDataSeries forecasts = new TSDataSeries();
			forecast(this.m_dsState, this.m_tiState, span, forecasts);
			// Missing values past the estimation end are replaced by the flat out-of-sample
			// forecast, so the later split into demand sizes and intervals sees no gaps. Index
			// i - estimateTIdx maps the first point after the estimation end to lead 0. With a
			// negative estimation end the loop starts at 0 and the offset still counts leads from
			// the estimation end, so it is never negative.
			for (int i = Math.max(estimateTIdx, 0); i < forecastIdx; ++i){ 
				if ((i < ySeries.Length()) && (ySeries.IsMissing(i))){
					ySeries.set(i, forecasts.get(i - estimateTIdx)); 
				} 
			} 
		}
	}
	
	/**
	 * forecast with current state
	 * 
	 * @param dsState the current state of the demand series to make forecast.
	 * @param tiState the current state of the demand interval series to make forecast.
	 * @param useSpan the span for forecasting.
	 * @param forecasts [out] where to save the mean values of forecasts.
	 */
	private void forecast(WIESSmState dsState, WIESSmState tiState, TSSpan useSpan,
			TSDataSeries forecasts) {
		int forecastSpan = useSpan.LeadTime();
		
		if(forecastSpan > 0){
			if(forecasts.Length() == 0){
				forecasts.SetLength(forecastSpan);
			}
			double[] parmVector = new double[]{this.m_parmVector[0]};
			double dsTValue = Predict(parmVector, useSpan.LeadTime(), dsState);
			// This reads m_parmVector[1] without a length check, so a single-parameter vector
			// fails here.
			parmVector[0] = this.m_parmVector[1];
			double tiTValue = Predict(parmVector, useSpan.LeadTime(), tiState);
			double value = Predict(dsTValue, tiTValue);
			// All steps get the same value, because the Croston forecast is flat over the horizon.
			for(int t = 0; t < forecastSpan; t++){
				forecasts.set(t, value);
			}
		}
	}
	
	
	/**
	 * forecasts Z transferred series for prediction 
	 *  
	 * @param ySeries [in] The TSDataSeries of the Z transferred series of dependent variable.
	 * @param useSpan [in] The span to compute forecasts.
	 * @param parmVector [in] The parameter values in the state equations.
	 * @param smSate [in, out] The state before the beginning of forecasting span.
	 * @param updateSate [in] true: need to update the state before forecasting; not update state, otherwise.
	 * @param forecasts [out] where to save the mean values of forecasts.
	 * @param fcstStatus [out] computation status for forecasting.
	 */
	private void forecast(TSDataSeries ySeries, TSSpan useSpan,double[] parmVector, 
			WIESSmState smSate, boolean updateSate, TSDataSeries forecasts, CompStatus fcstStatus) {
		TSSpan effSpan = new TSSpan();
		RetCode dataCode = RetCode.kRCOK;
		

		effSpan.assign(useSpan);
		
		TSSpan extSpan = new TSSpan(effSpan.Begin(), effSpan.Length() + effSpan.LeadTime());
	
		if(!forecasts.HasSpan(extSpan)){
			forecasts.SetLength(extSpan);
		}
		for (int t = extSpan.Begin(); t < extSpan.End(); t++){
			forecasts.SetMissing(t);
		}
		// The caller's state stays unchanged unless updateSate asks for the final level to be
		// copied back.
		WIESSmState fcstSmState = smSate.clone();
		for(int t = effSpan.Begin(); t < effSpan.End(); t++){
			// Without a state update, the first point is forecast from the incoming state as it
			// is, and that first observation is never absorbed. With an update, every observation
			// is absorbed before its value is stored.
			if(t == effSpan.Begin() && !updateSate){
				forecasts.set(t, Predict(m_parmVector, 1, fcstSmState));
			}else{     
				if (ySeries.IsMissing(t)) {	
					UpdateSmState(parmVector, fcstSmState);  
				} else {	
					UpdateSmState(parmVector, ySeries.get(t), fcstSmState);  
				}
				forecasts.set(t, Predict(m_parmVector, 1, fcstSmState));
			}
		}
		if(updateSate){
			// Only the level is written back into the caller's state.
			smSate.SetLevel(fcstSmState.Level());
		}
		if(effSpan.LeadTime() > 0){
			for(int t = effSpan.End(), i=0; t < extSpan.End(); t++, i++){
				forecasts.set(t, Predict(parmVector, i+1, fcstSmState));
			}
		}
		fcstStatus.Reset(dataCode);
	}

	/**
	 * update the level in the state of Croston method
	 * @param parmVector the estimated parameter value. 
	 * @param y One Z transferred observed value.
	 * @param smState [in,out] the current state to be updated.
	 */
	void UpdateSmState(double[] parmVector, double y, WIESSmState smState){
		double newLevel = 0;
		if(this.m_modelSpec.GetCrostonType() == MCSettings.CrostonType.log){
			// The log variant smooths in log space, so the observation and the current level must
			// both be positive.
			newLevel = Math.exp(parmVector[0] * Math.log(y) + (1 - parmVector[0])*Math.log(smState.Level()));
		}else{
			newLevel = parmVector[0] * y + (1 - parmVector[0])*smState.Level();
		}
		smState.SetLevel(newLevel);
	}

	/**
	 * When there is missing value, not update the level in the state of Croston method
	 * @param parmVector the estimated parameter value. 
	 * @param smState [in,out] the current state not be updated.
	 */
	void UpdateSmState(double[] parmVector, WIESSmState smState){
		
	}
	
	@Override
	public BFSharedConst.ForecastStateType getType() {
		return BFSharedConst.ForecastStateType.MC;
	}

	@Override
	public TSDataSeries getPredNoise() {
		return null;
	}

	@Override
	public TSDataSeries getFutureTF() {
		return null;
	}

	@Override
	public TSDataSeries getOutlierEffect() {
		return null;
	}

	double Predict(double[] parmVector, int leadTime, WIESSmState smState) {
		return smState.Level();
	}

	@Override
	public void Accept(ForecastStateVisitor visitor) {

	}

	public double getDsVariance() {
		return dsVariance;
	}

	/**
	 * compute forecast intervals in and out of the sample.
	 * 
	 * @param t the length of the in-sample span
	 * @param k the number of steps beyond the in-sample span
	 * @param varianceOfDS the variance of the demand size series
	 * @param tiSerials the demand interval series
	 * @param dsForecast the forecasts of the demand size series
	 * @param tiForecast the forecasts of the demand interval series
	 * @param yForecast the forecasts of the dependent series
	 * @param confidenceLevel the confidence level for computing intervals
	 * @return lower and upper bounds, two pairs of series
	 */
	public List<TSDataSeries> computeIntervals(int t, int k, double varianceOfDS,
			TSDataSeries tiSerials, TSDataSeries dsForecast,
			TSDataSeries tiForecast, TSDataSeries yForecast,
			double confidenceLevel) {
		List<TSDataSeries> intervals = new ArrayList<TSDataSeries>();  //lower and upper intervals
		intervals.add(new TSDataSeries(t+k));
		intervals.add(new TSDataSeries(t+k));
		intervals.add(new TSDataSeries(t+k));
		intervals.add(new TSDataSeries(t+k));
		double percentile = DistributionFunctions.idfNorm(1-(1-confidenceLevel)/2, 0, 1);
		TSDataSeries forecastDSVariance = 
			MCUtils.computeForecastDSVariance(t, this.m_parmVector, varianceOfDS,
					tiSerials, dsForecast, tiForecast);
		for(int i = 0; i < t; i++){
			intervals.get(0).set(i, yForecast.get(i) - percentile * Math.sqrt(forecastDSVariance.get(i)));
			intervals.get(1).set(i, yForecast.get(i) + percentile * Math.sqrt(forecastDSVariance.get(i)));
			intervals.get(2).set(i, yForecast.get(i) - percentile * Math.sqrt(forecastDSVariance.get(i)));
			intervals.get(3).set(i, yForecast.get(i) + percentile * Math.sqrt(forecastDSVariance.get(i)));
		}
		double tiLast = tiForecast.get(tiForecast.Length() - 1);
		double dsLast = dsForecast.get(dsForecast.Length() - 1);
		// Out-of-sample variance term that depends only on the last interval and demand-size
		// forecasts; with tiLast = 1 it is zero, so a demand every period adds nothing here.
		double tmp = (tiLast - 1)*dsLast*dsLast;
		for(int i = t; i < t + k; i++){
			// Bounds 0 and 1 reuse the last in-sample variance for every out-of-sample step, so
			// their width stays fixed; bounds 2 and 3 widen with kInd.
			intervals.get(0).set(i, yForecast.get(i) - percentile * Math.sqrt(forecastDSVariance.get(forecastDSVariance.Length() - 1 )));
			intervals.get(1).set(i, yForecast.get(i) + percentile * Math.sqrt(forecastDSVariance.get(forecastDSVariance.Length() - 1 )));
			// Step index beyond the sample. This is i - t + 1, so the first step past the sample
			// gives kInd = 1 and the alpha-squared term vanishes.
			int kInd = i - t + 1;
			double varOutSample = (tmp + varianceOfDS * ((tiLast) + m_parmVector[0]*m_parmVector[0] * (kInd -1)))/(tiLast*tiLast);
			intervals.get(2).set(i,  yForecast.get(i) - percentile * Math.sqrt(varOutSample));
			intervals.get(3).set(i,  yForecast.get(i) + percentile * Math.sqrt(varOutSample));
		}
		return intervals;
		
	}
	/**
	 * compute forecast intervals based on previous training length of data series.
	 * 
	 * @param varianceOfDS the variance of the demand size series
	 * @param dsForecast the forecasted demand size level
	 * @param tiForecast the forecasted demand interval level
	 * @param yForecast the forecasts of the dependent series
	 * @param confidenceLevel the confidence level for computing intervals
	 * @return lower and upper bounds, two pairs of series
	 */
	public List<TSDataSeries> computeOutIntervals(double varianceOfDS, double dsForecast, double tiForecast,
			TSDataSeries yForecast,
			double confidenceLevel) {
		List<TSDataSeries> intervals = new ArrayList<TSDataSeries>();  //lower and upper intervals
		intervals.add(new TSDataSeries(yForecast.Length()));
		intervals.add(new TSDataSeries(yForecast.Length()));
		
		intervals.add(new TSDataSeries(yForecast.Length()));
		intervals.add(new TSDataSeries(yForecast.Length()));
		double percentile = DistributionFunctions.idfNorm(1-(1-confidenceLevel)/2, 0, 1);
		
		// Bounds 0 and 1 use one variance for all steps, built from parameter 0 on demand size and
		// parameter 1 on the interval. This reads m_parmVector[1], so the vector must hold at
		// least two entries.
		double numerator1 = this.m_parmVector[0]*varianceOfDS;
		double denominator1 = (2 - this.m_parmVector[0])*tiForecast*tiForecast;
		double numerator2 = this.m_parmVector[1]*(tiForecast -1) * dsForecast * dsForecast;
		double denominator2 = (2 - this.m_parmVector[1]) * Math.pow(tiForecast, 3) ;
		
		double varianceLarge = numerator1/denominator1 + numerator2/denominator2;
		double tmp = (tiForecast - 1)*dsForecast*dsForecast;
		for(int i = 0; i < yForecast.Length(); i++){
			intervals.get(0).set(i, yForecast.get(i) - percentile * Math.sqrt(varianceLarge));
			intervals.get(1).set(i, yForecast.get(i) + percentile * Math.sqrt(varianceLarge));
			// The step count starts at i = 0, so the first future point gets variance (tmp +
			// varianceOfDS * tiForecast) / tiForecast^2 and each later step adds alpha^2 *
			// varianceOfDS / tiForecast^2.
			double varOutSample = (tmp + varianceOfDS * (tiForecast + m_parmVector[0]*m_parmVector[0] * (i))) / (tiForecast * tiForecast);
		    intervals.get(2).set(i, yForecast.get(i) - percentile * Math.sqrt(varOutSample));
			intervals.get(3).set(i, yForecast.get(i) + percentile * Math.sqrt(varOutSample));
		}	
		return intervals;
		
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The field order must match writeObject exactly.
		super.readObject(dataInput);
		m_modelSpec = (MCModelSpec)ACSerializationUtils.readObject(MCModelSpec.class, dataInput);
		m_parmVector = ACSerializationUtils.readDoubleArray(dataInput);
		this.dsVariance = dataInput.readDouble();
		m_parmSEVector = ACSerializationUtils.readDoubleArray(dataInput);
		m_dsState = (WIESSmState) ACSerializationUtils.readObject(WIESSmState.class, dataInput);
		m_dsInitState = (WIESSmState) ACSerializationUtils.readObject(WIESSmState.class, dataInput);
		m_tiState = (WIESSmState) ACSerializationUtils.readObject(WIESSmState.class, dataInput);
		m_tiInitState = (WIESSmState) ACSerializationUtils.readObject(WIESSmState.class, dataInput);
	    return this;
	}


	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The field order must match readObject exactly.
		super.writeObject(dataOutput);
		ACSerializationUtils.writeObject(MCModelSpec.class, m_modelSpec, dataOutput);
		ACSerializationUtils.writeDoubleArray(m_parmVector, dataOutput);
		dataOutput.writeDouble(this.dsVariance);
		ACSerializationUtils.writeDoubleArray(m_parmSEVector, dataOutput);
		ACSerializationUtils.writeObject(WIESSmState.class, m_dsState, dataOutput);
		ACSerializationUtils.writeObject(WIESSmState.class, m_dsInitState, dataOutput);
		ACSerializationUtils.writeObject(WIESSmState.class, m_tiState, dataOutput);
		ACSerializationUtils.writeObject(WIESSmState.class, m_tiInitState, dataOutput);
	}

	@Override
	public String toString() {
		return "MCForecastState [m_modelSpec=" + m_modelSpec + ", m_parmVector="
				+ Arrays.toString(m_parmVector) +  ", m_parmSEVector="
				+ Arrays.toString(m_parmSEVector) + ", m_dsState=" + m_dsState
				+ ", m_dsInitState=" + m_dsInitState + ", m_tiState=" + m_tiState
				+ ", m_tiInitState=" + m_tiInitState + "]";
	}

}

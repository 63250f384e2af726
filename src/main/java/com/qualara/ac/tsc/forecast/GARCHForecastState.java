package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.garch.GARCHState;
import com.qualara.ac.tsc.spec.GARCHModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Forecast state for GARCH model. Contain all the neccessary information for
 * model forecasting.
 */
public class GARCHForecastState extends ForecastState implements ACSerializable{

	/**
	 * Fixed stream version id for Java serialization; the binary layout itself is set by
	 * writeObject and readObject below.
	 */
	private static final long serialVersionUID = 2419784317255031406L;
	
	/** Specification of the model. */
	private GARCHModelSpec modelSpec = null;
	/** Parameter estimates. */
	private double[] parmVector;
	/** Standard errors of parameter estimates. */
	private double[] fParmSEVector;
	/** The freedom of the model. */	
	private int freedom = 0;

	/** Residual variances state. */
	private GARCHState varianceState = null;	
	
	/**
	 * Arrays and state are stored as given, so later changes by the caller or by the forecasting
	 * code show up here. freedom stays 0 unless readObject sets it, which selects normal rather
	 * than t quantiles.
	 */
	public GARCHForecastState(GARCHModelSpec modelSpec, double[] parmVector, double[] fParmSEVector, GARCHState varianceState){
		
		this.modelSpec = modelSpec;
		this.parmVector = parmVector;
		this.fParmSEVector = fParmSEVector;
		this.varianceState = varianceState;
	}

	@Override
	public TSModelSpec GetModelSpec() {
		return modelSpec;
	}

	@Override
	public double[] GetParmVector() {
		return parmVector;
	}

	@Override
	public double[] GetParmSEVector() {
		return fParmSEVector;
	}

	@Override
	public void Forecast(TSDataSeriesArray predictors, int horizon,
			TSDataSeries forecasts, TSDataSeries predVar) {
		
	}

	@Override
	public void Accept(ForecastStateVisitor visitor) {
		
	}

	@Override
	public BFSharedConst.ForecastStateType getType() {
		return null;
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
	
	/** 
	 * Interface for generating predictions during internal evaluation. This
	 * method must be implemented by each model since each model has a different
	 * model spec type.
	 * 
     * @param ySeries			[In/Out]	Dependent variable series.
     * @param estimateSpan		[In] 		Active estimation span.
     * @param useSpan			[In] 		Active use span.
     * @param isFit				[In]		Forecast starting from the beginning.
     * @param isFitInterval		[In]		Forecast confidence interval starting
     * 										from the beginning.
     * @param isForecast		[In]		Forecast starting from end of estimation
     * 										span, if the use span is beyond the 
     * 										estimation span, it returns an
     * 										discontinuous prediction.
     * @param isForecastInterVal[In]		Forecast confidence interval starting
     * 										from the end of estimation span.
     * @param isResidual		[In]		Whether the residual vector will be
     * 										computed(produced).
     * @param forecasts			[In/Out] 	Model predictions,types are 
     * 										already allocated to handle the
     * 										overlap of relative and absolute span.
     * @param forecastLowerLimits [In/Out] 	Lower confidence limits.
     * @param forecastUpperLimits [In/Out] 	Upper confidence limits.
     * @param residual			[In/Out] 	Nonlinear model Residual vector.When
     * 										successful output from forecasting
     * 										routine, it's residual vector will
     * 										have a length of (effUseSpan.End()+1)
     * 										that residual above x.Length() has
     * 										NaN present
     * @param fcstStatus		[In] 		Return code.
	 */
	public void Forecast(TSDataSeries ySeries, TSSpan estimateSpan, TSSpan useSpan,
			Boolean isFit, Boolean isFitInterval, Boolean isForecast,
			Boolean isForecastInterVal, Boolean isResidual,
			TSDataSeries forecasts, TSDataSeries forecastLowerLimits,
			TSDataSeries forecastUpperLimits, TSDataSeries residual,
			TSDataSeries variance, double confidenceLevel, CompStatus fcstStatus) {
		
		// Start from success so only a later failure can change the return code.
		fcstStatus.Reset(CompStatus.RetCode.kRCOK);
		
	    CompStatus.RetCode dataCode = CompStatus.RetCode.kRCOK;
	    
	    // Fill in missing futures stuff with kStepPrediction.
	    fillMissing(ySeries, estimateSpan, useSpan, varianceState, modelSpec);
	    
	    if (dataCode != CompStatus.RetCode.kRCOK) {		
	        fcstStatus.Reset(dataCode);   		    			
	    }
	    else {
	        // Allocate arrays to handle the overlap of relative and absolute span
	        int forecastLen = ySeries.Length();
	        // Output must cover the longer of the observed series and use span plus lead time,
	        // e.g. 100 observations with a 100-point span and 12 lead steps give 112.
	        if (forecastLen < (useSpan.Length() + useSpan.LeadTime())) {
	            forecastLen = (useSpan.Length() + useSpan.LeadTime());
	        }
	        
	        // Outputs are only grown, never shrunk, and all are grown together so they stay
	        // index-aligned.
	        if (forecasts.Length() < forecastLen) {
	            forecasts.SetLength(forecastLen);	            
	            variance.SetLength(forecastLen);  
	            
	            // Limit series are resized only when some interval is asked for, so without one
	            // they keep their current length.
	            if (isFitInterval || isForecastInterVal) {
	              	forecastLowerLimits.SetLength(forecastLen);
	            	forecastUpperLimits.SetLength(forecastLen);
	            }
	        }
	        
	        // Forecast in full length when no "from" option and ESWin end is negative
	        if (!isFit && !isFitInterval && !isResidual && (!isForecast || estimateSpan.End() >= 0)) { 
	            if (isForecast || isForecastInterVal) {
	                // A use span ending inside the estimation span needs no state catch-up;
	                // otherwise the state is first rolled forward over the gap.
	                if (useSpan.End() <= estimateSpan.End()) {
                        forecast(ySeries, useSpan, parmVector, modelSpec, varianceState, forecasts, variance);		                
	                }
	                else {
		              forecast(ySeries, useSpan, estimateSpan, parmVector, varianceState, true, forecasts, variance, fcstStatus);
	                }
		
	                if(isForecastInterVal){
		                double distPercent = getDistPercent(confidenceLevel, freedom);
		                // Limits are written only for the lead steps after the observed data, at
		                // forecast plus or minus quantile times the standard deviation.
		                for (int i = ySeries.Length(); i < (useSpan.LeadTime() + ySeries.Length()); ++i){
			                forecastLowerLimits.set(i, forecasts.get(i) - distPercent * Math.sqrt(variance.get(i)));
			                forecastUpperLimits.set(i, forecasts.get(i) + distPercent * Math.sqrt(variance.get(i)));
		                }
	                }
	            }
	        }
	        else {
	            // Full length forecasts
	        	forecast(parmVector, modelSpec.getArOrder(), modelSpec.getMaOrder(), modelSpec.getGarchArOrder(), modelSpec.getGarchMaOrder(), ySeries, useSpan, forecasts, variance, fcstStatus);                                
	            // Intervals and residuals are filled only after a successful full-length forecast.
	            if (fcstStatus.GetRetCode() == CompStatus.RetCode.kRCOK) {
	                if (isFitInterval || isForecastInterVal) {
	                    double distPercent = getDistPercent(confidenceLevel, freedom);
	                    
	                    if (isFitInterval) {
	                        // Fit intervals cover the whole output when forecast intervals are
	                        // also wanted, otherwise only the observed part.
	                        int len = forecastLen;
	                        if (!isForecastInterVal) {
	                            len = ySeries.Length();
	                        }

	                        for (int i = 0; i < len; ++i) {
	                            forecastLowerLimits.set(i, forecasts.get(i) - distPercent * Math.sqrt(variance.get(i)));
	                            forecastUpperLimits.set(i, forecasts.get(i) + distPercent * Math.sqrt(variance.get(i))) ;
	                        }
	                    }
	                    else {
	                        for (int i = ySeries.Length(); i < forecastLen; ++i) {
	                            forecastLowerLimits.set(i, (forecasts.get(i) - distPercent * Math.sqrt(variance.get(i))));
	                            forecastUpperLimits.set(i, (forecasts.get(i) + distPercent * Math.sqrt(variance.get(i)))) ;
	                        }
	                    }	                  
	                }
	            
	                if (isResidual) {
	                    residual.SetLength(forecastLen);
	              
	                    // Past the observed data, or where either value is missing, the residual
	                    // is set missing, so the vector keeps forecastLen entries.
	                    for (int t = 0; t < forecastLen; ++t){
	                        if ((t < ySeries.Length())&&(!MissingValue.isMissing(ySeries.get(t))) && (!MissingValue.isMissing(forecasts.get(t)))) {
	                            residual.set(t, ySeries.get(t) - forecasts.get(t)) ;
	                        }
	                    	else {
	                    	    residual.SetMissing(t);
	                    	}
	                    }
	                }
	            }
	        }
	    }
	}
	
	/** 
     * Interface for generating predictions over the estimation span for missing 
     * values.
     * 
     * @param ySeries				[In/Out] 	Dependent variable series.
     * @param estimateSpan			[In]		Estimation span.
     * @param useSpan				[In] 		Active use span.
     * @param garchState			[In]		Residual states.
     * @param modelSpec  			[In]		Model specification.
	 */
	private void fillMissing(TSDataSeries ySeries, TSSpan estimateSpan,
			TSSpan useSpan, GARCHState garchState, GARCHModelSpec modelSpec) {
		// Only the part of the use span past the estimation end is filled; with forecastSpan of
		// zero or less the series is left unchanged.
		int estimateTIdx = estimateSpan.End();
		int forecastIdx = useSpan.End();
		int forecastSpan = forecastIdx - estimateTIdx;
		if(forecastSpan>0){
			int garch_p = modelSpec.getGarchMaOrder();
			int garch_q = modelSpec.getGarchArOrder();
			int ar_P = modelSpec.getArOrder();
			
			// Note that the GARCH order arguments here come from the MA and AR getters, the
			// reverse of the other callers.
			double[] forecastedVals = kStepPredict(garchState.getPastVals(),parmVector, forecastSpan, garch_p, garch_q, ar_P);
			
			if(estimateTIdx>=0){
				// Note: kStepPredict may return arrays starting from t=0.
				for(int i = estimateTIdx; i < forecastIdx; ++i){
					// Only missing observed values are replaced; real data and indices past the
					// series end are kept.
					if(i < ySeries.Length() && ySeries.IsMissing(i))
						ySeries.set(i, forecastedVals[i- estimateTIdx]);
				}
			}
			else{
				// A negative estimation end shifts the offset, e.g. an end of -2 reads
				// forecastedVals[i + 2].
				for(int i = 0; i < forecastIdx; ++i){
					if(i < ySeries.Length() && ySeries.IsMissing(i))
						ySeries.set(i, forecastedVals[i- estimateTIdx]);
				}
			}
		}
		return;
	}
	
	/** 
     * Interface for generating forecast. This method must be implemented by 
     * each model since each model has a different model spec type.
     * 
     * @param ySeries				[In]		Dependent variable series.
     * @param useSpan				[In] 		Active use span.
     * @param parmVector			[In]		Parameter estimates vector.
     * @param modelSpec				[In]		Model Spec.
     * @param state					[In]		Residual variance state.
     * @param forecasts				[In/Out]	Model predictions.
     * @param variance  			[In/Out]	Predicted variances.
	 */
	private void forecast(TSDataSeries ySeries, TSSpan useSpan,
			double[] parmVector, GARCHModelSpec modelSpec, GARCHState state,
			TSDataSeries forecasts, TSDataSeries variance) {
		// Nothing is written when the lead time is zero or negative.
		int forecastSpan = useSpan.LeadTime();
		if(forecastSpan>0){
			int ar_P = modelSpec.getArOrder();
			int garch_p = modelSpec.getGarchArOrder();
			int garch_q = modelSpec.getGarchMaOrder();
				
			double[] forecastedVals = kStepPredict(state.getPastVals(),parmVector, forecastSpan, garch_p, garch_q, ar_P);
				
			// Predictions go into the last forecastSpan slots of the forecast buffer, so its
			// length must already include the lead steps.
			System.arraycopy(forecastedVals, 0,forecasts.get(), forecasts.Length()- forecastSpan, forecastSpan);
			
			//		Compute variances from the forecasts
			double[] residual = state.getResidual();
			// The state's variance history is shifted in place, so repeated calls keep moving it
			// forward.
			double[] pastVariance = state.getPastVariance();
			for(int index = 0; index < forecastSpan; ++index) {
				// Each step's variance is pushed into the history before the next step, so later
				// steps build on earlier predicted variances.
				double pred_var = computeVariance(index, residual, pastVariance, garch_p, garch_q, parmVector);
				shiftUpdateArray(pastVariance, pred_var);
				
				variance.set(ySeries.Length()+ index, pred_var);
			}
		}
		
		return;
	}

	/** 
     * Interface for generating predictions during internal evaluation.  This
     * method must be implemented by each model since each model has a different
     * model spec type.
     * 
     * @param ySeries				[In]		Dependent variable series.
     * @param useSpan				[In] 		Active use span.
     * @param estimateSpan			[In]		Estimation span.
     * @param parmVector			[In]		Parameter estimates vector.
     * @param state					[In]		Residual variance state.
     * @param updateSate			[In]		Update the garch state of the 
     * 											model to reflect the one step 
     * 											eswin estimates
     * @param forecasts				[In/Out]						
     * 
     */
	private void forecast(TSDataSeries ySeries, TSSpan useSpan,
			TSSpan estimateSpan, double[] parmVector, GARCHState state, boolean updateSate,
			TSDataSeries forecasts, TSDataSeries variance, CompStatus fcstStatus) {
		// Stays kRCOK throughout, so this method always reports success.
		CompStatus.RetCode dataCode = CompStatus.RetCode.kRCOK;
		
		// the following code segment are based on the assumption 
		// that residual.lenght >= ar_Q, pastvalues.length >=ar_P,
		// pastVariance.length >=gach_q. pastresidual.length =gach_p
		
		int ar_P = modelSpec.getArOrder();
		// Code below expects residual length at least ar_Q, past values at least ar_P, variance
		// history at least the GARCH q order.
		int ar_Q = modelSpec.getMaOrder();
		int garch_p = modelSpec.getGarchArOrder();
		int garch_q = modelSpec.getGarchMaOrder();
				
		double[] residual = state.getResidual();
		double[] pastVariance = state.getPastVariance();
		double[] pastVals = state.getPastVals();
			
		if(updateSate){
			// Number of steps from the estimation end to the use span end; the state is rolled
			// forward once per step.
			int updateLen = useSpan.End() - estimateSpan.End();
			TSUtils.getPartData(residual, residual.length-ar_Q, ar_Q);
				// Update garch state of the model to reflect the one step eswin estimates
			for(int index = 0; index < updateLen; ++index){
				// Parameter layout: [0] variance constant, then the two GARCH blocks, then the
				// mean constant at 1 + garch_p + garch_q, then AR, then MA coefficients.
				double pred_Y = parmVector[1 + garch_p + garch_q];
				double pred_Var = parmVector[0];
				// compute mean prediction
				// compute the auto regression values up to order P
					for (int i = 1; i <= ar_P; ++i) {
						// Steps already inside the update window read the series; earlier lags
						// read the stored past values.
						if (index - i >= 0){
							pred_Y += parmVector[1 + garch_p + garch_q + i] * ySeries.get(estimateSpan.End()+ index - i);
						}
						else{
							pred_Y += parmVector[1 + garch_p + garch_q + i] * pastVals[pastVals.length+ index - i];
						}
			        
					}
				// (garch)Add on the moving average MA(Q) values of residual
					for (int i = 1; i <= ar_Q; ++i){
						pred_Y += parmVector[1 + garch_p+ garch_q + ar_P + i]* residual[residual.length- i];
					}
					
					for (int i = 1; i <= garch_p ; ++i){
						pred_Var += parmVector[i]*Math.pow(residual[residual.length-i], 2);
					}
					
					for(int i=1; i<=garch_q; ++i){
						pred_Var += parmVector[garch_p+ i]*pastVariance[pastVariance.length-i];
					}
						
					// The new residual is the observed value minus its one-step mean prediction;
					// residual and variance histories advance together.
					shiftUpdateArray(residual, ySeries.get(estimateSpan.End()+ index) - pred_Y);
					shiftUpdateArray(pastVariance, pred_Var);
			}
		}
			
		// compute kstep prediction
		kStepPredict(ySeries, useSpan, parmVector, garch_p, garch_q, ar_P, forecasts);
			
		// The lead-step means from the state's past values overwrite the tail written by the
		// series-based prediction just above.
		double[] forecastedVals = kStepPredict(state.getPastVals(), parmVector, useSpan.LeadTime(), garch_p, garch_q, ar_P);
		int forecastSpan = useSpan.LeadTime();
		System.arraycopy(forecastedVals, 0, forecasts.get(), forecasts.Length() - forecastSpan, forecastSpan);
		
		// Compute variances from the forecasts
		for(int index = 0; index < useSpan.LeadTime(); ++index) {
			double pred_Var = computeVariance(index, residual, pastVariance, garch_p, garch_q, parmVector);
			shiftUpdateArray(pastVariance, pred_Var);
			variance.set(ySeries.Length()+ index, pred_Var);
		}
			
		fcstStatus.Reset(dataCode);
		
		return;
	}
	
	/**
	 * Drops the oldest entry at index 0 and appends the newest at the end, keeping the length; an
	 * empty array throws.
	 */
	private void shiftUpdateArray(double[] values, double last){
		for(int i=0; i<values.length-1; ++i){
			values[i] = values[i+1];
		}
		values[values.length-1] = last;
	}
	
    /** 
     * Generate forecast over the "Use Span" taking the unobserved data into 
     * consideration. 
     * 
     * @remarks
     * 		This includes all forecasts, even those computed on non-missing data.
     * 
     * @param parms			[In]		Array of parameters of the model.
     * @param ar_P			[In]		Non-seasonal AR order.
     * @param ma_Q			[In]		Non-seasonal MA order.
     * @param garch_p		[In]		GARCH order p, the number of past 
     * 									residual variance.
     * @param garch_q		[In]		GACCH order q, the number od past 
     * 									residual square.
     * @param x				[In]		Dependent variable.
     * @param useSpan		[Inc]		Active use span.
     * @param fcstx			[Inc]		Forecast values with range x.span.
     * @param fcstVar		[Inc]		Predicted variance series.
     * @param fcstStatus	[Out]		Return code and message.
     * 
     */
	public static void forecast(double[] parms,int ar_P,int ma_Q, int garch_p, 
			int garch_q,TSDataSeries x,TSSpan useSpan,TSDataSeries fcstx,
			TSDataSeries fcstVar, CompStatus fcstStatus){
	    // generate forecasts for the use span
	    double initVar = 0;
		// In-sample one-step means; lags before the series start are skipped rather than filled.
		for (int index = 0; index < x.Length(); ++index) {
			double pred_Y = parms[1 + garch_p + garch_q];
			// compute mean prediction
			// compute the auto regression values up to order P
			for (int i = 1; i <= ar_P; ++i) {
				if (index - i >= 0) // otherwise forecast x(t-i) if missing
									// forecast is unknown
				{
					pred_Y += parms[1 + garch_p + garch_q + i] * x.get(index- i);
				}
			}

			// also add on the moving average MA(Q) values of residual
			for (int i = 1; i <= ma_Q; ++i) {
				if (index - i >= 0){
					pred_Y += parms[1 + garch_p + garch_q + ar_P + i]
										* (x.get(index- i) - fcstx.get(index- i));
				}
			}
			fcstx.set(index,  pred_Y);
			
			// Mean squared one-step error over the series, used as the variance for lags before
			// the start.
			initVar += 1.0/x.Length()*Math.pow((x.get(index)- pred_Y), 2);
		}
		
		// Compute variances for the observed data
		for(int index=0; index<x.Length(); ++index){
			// Variance is the constant plus weighted squared past errors and weighted past
			// variances, with initVar standing in for lags before index 0.
			double pred_var = parms[0];
			for(int i=1; i<=garch_q; ++i){
				if(index-i>=0){
					pred_var += parms[i] * Math.pow(x.get(index-i)-fcstx.get(index-i), 2);
				}
				else{
					pred_var += parms[i] * initVar;
				}
			}
			
			for(int i=1; i<=garch_p; ++i){
				if(index-i>=0){
					pred_var += parms[garch_q+i]*fcstVar.get(index-i);
				}
				else{
					pred_var += parms[garch_q+i]*initVar;
				}
			}
			
			fcstVar.set(index, pred_var);
		}

		// compute kstep prediction
		for (int index = 0; index < useSpan.LeadTime(); ++index) {
			double pred_Y = parms[1 + garch_p + garch_q];
			
			// compute mean prediction
			// compute the auto regression values up to order P
			for (int i = 1; i <= ar_P; ++i) {
				if (index - i >= 0) // otherwise forecast x(t-i) if missing
									// forecast is unknown
				{
					pred_Y += parms[1 + garch_p + garch_q + i]
									* fcstx.get(x.Length()+ index - i);
				}
				else{
					pred_Y += parms[1 + garch_p + garch_q + i]
						* x.get(x.Length()+ index - i);
				}
			}

			fcstx.set(x.Length()+ index, pred_Y);
		}
		
		// Compute variances for the "kstep" forecast span
		for (int index = 0; index < useSpan.LeadTime(); ++index) {
			// Past the data, squared errors are unknown, so lags inside the horizon use predicted
			// variance in their place.
			double pred_var = parms[0];
			for(int i=1; i<=garch_q; ++i){
				if(index-i>=0){
					pred_var += parms[i] * fcstVar.get(x.Length()+index-i);
				}
				else{
					pred_var += parms[i] * Math.pow(x.get(x.Length()+index-i)-fcstx.get(x.Length()+index-i), 2);
				}
			}
			for(int i=1; i<=garch_p ; ++i){
				pred_var += parms[garch_q+i]*fcstVar.get(x.Length()+index-i);
			}
			fcstVar.set(x.Length()+index, pred_var);
		}
	}

	/** 
	 * Generate kStep ahead forecasts on an arma model.
	 * 
	 * @param ySeries	           [In/Out]	Input data series.
	 * @param useSpan              [In]		Use span.
	 * @param parmVector 		   [In]		Parameters.
	 * @param garch_p		       [In]		GARCH order p, the number of past residual variance.
	 * @param garch_q	           [In]		GACCH order q, the number od past residual square.
	 * @param ar_P                 [In]		Non-seasonal AR order.
	 * @param forecasts            [In/Out]
	 * 
	 */
    private void kStepPredict(TSDataSeries ySeries, TSSpan useSpan,
			double[] parmVector, int garch_p, int garch_q, int ar_P,
			TSDataSeries forecasts) {
		
    	// Writes lead-step means after the observed data; forecasts must already reach
    	// ySeries.Length() + lead time.
    	int forecastSpan = useSpan.LeadTime();
		for (int index = 0; index < forecastSpan; ++index) {
			double pred_Y = parmVector[1 + garch_p + garch_q];
			
			// compute mean prediction
			// compute the auto regression values up to order P
			for (int i = 1; i <= ar_P; ++i) {
				if (index - i >= 0) // otherwise forecast x(t-i) if missing
									// forecast is unknown
				{
					pred_Y += parmVector[1 + garch_p + garch_q + i]
									* forecasts.get(ySeries.Length() + index - i);
				}
				else{
					pred_Y += parmVector[1 + garch_p + garch_q + i]
						* ySeries.get(ySeries.Length() + index - i);
				}
			}

			forecasts.set(ySeries.Length() + index, pred_Y);
		}
	}
    /** 
	 * Generate kStep ahead forecasts on an arma model.
	 * 
	 * @param pastVals	           [In]			Past values of the series.
	 * @param parmVector 		   [In]			Parameters.
	 * @param forecastSpan         [In]			Forecast span.
	 * @param garch_p		       [In]			GARCH order p, the number of past residual variance.
	 * @param garch_q	           [In]			GACCH order q, the number od past residual square.
	 * @param ar_P                 [In]			Non-seasonal AR order.
	 * 
	 */
	private double[] kStepPredict(double[] pastVals, double[] parmVector,
			int forecastSpan, int garch_p, int garch_q, int ar_P) {
		// Recursive forecast: lags within the horizon use earlier forecasts, older lags come from
		// the end of pastVals, which must hold at least ar_P values.
		double[] forecastedVals = new double[forecastSpan];
		for (int index = 0; index < forecastSpan; ++index) {
			double pred_Y = parmVector[1 + garch_p + garch_q];
			
			// compute mean prediction
			// compute the auto regression values up to order P
			for (int i = 1; i <= ar_P; ++i) {
				if (index - i >= 0) // otherwise forecast x(t-i) if missing
									// forecast is unknown
				{
					pred_Y += parmVector[1 + garch_p + garch_q + i]
									* forecastedVals[index - i];
				}
				else{
					pred_Y += parmVector[1 + garch_p + garch_q + i]
						* pastVals[pastVals.length + index - i];
				}
			}

			forecastedVals[index] = pred_Y;
		}
		return forecastedVals;
	}
	
	/**
	 * For index 0 every ARCH lag reads a stored residual; from index i on, lag i switches to the
	 * stored variance history.
	 */
	private double computeVariance(int index, double[] residual,
			double[] pastVariance, int garch_p, int garch_q,
			double[] parmVector) {
		double pred_var = parmVector[0];
		for(int i=1; i<=garch_q; ++i){
			if(index-i>=0){
				pred_var += parmVector[i] * pastVariance[pastVariance.length - i];
			}
			else{
				pred_var += parmVector[i] * Math.pow(residual[residual.length+ index-i], 2);
			}
		}
		for(int i=1; i<=garch_p ; ++i){
			pred_var += parmVector[garch_q+i]*pastVariance[pastVariance.length - i];
		}
		return pred_var;
	}
    
	private double getDistPercent(double confidenceLevel, double freedom){
		// Levels outside the open interval (0, 1) fall back to 0.95.
		if (confidenceLevel <= 0 || 1 <= confidenceLevel) {
			confidenceLevel = 0.95; // Set default if out of bounds
	    }
		// Two-sided quantile, e.g. 0.95 gives 0.975, about 1.96 under the standard normal.
		double confidenceHalf = 0.5 * (confidenceLevel + 1);
	    double distPercentile = 0;
	    // Zero degrees of freedom means the normal quantile; any other value uses Student's t.
	    if(freedom !=0){
	        double dF = freedom;
	        distPercentile = DistributionFunctions.idfT(confidenceHalf,dF);
	    }
	    else{
	        distPercentile = DistributionFunctions.idfNorm(confidenceHalf, 0, 1);
	    }
		return distPercentile;
	}

	public GARCHState getGarchStats() {
		return varianceState;
	}

    /** De-serializes the object from the supplied binary stream 
     * 
     * @param dsc binary stream to agent model state in
     */ 
    @Override
    public Object readObject(DataInput dsc)    throws  IOException {
    	
    	// The base class fields come first; fields must be read in exactly the order writeObject
    	// writes them.
    	super.readObject(dsc);
    	
        //read modelSpec
    	modelSpec = ACSerializationUtils.readObject(GARCHModelSpec.class, dsc);

       //Read in model parameter array 
        parmVector = ACSerializationUtils.readDoubleArray(dsc);
        
        //Read in standard errors
        fParmSEVector = ACSerializationUtils.readDoubleArray(dsc);

        //Read in degree of freedom 
        freedom = dsc.readInt();
        
        //Read in variance state
        varianceState = ACSerializationUtils.readObject(GARCHState.class, dsc);
        
        return this;
    }

    /** Serializes the object to the supplied binary stream 
     * 
     * @param dsc binary stream to agent model state out to
     */ 
    @Override
    public void writeObject(DataOutput dsc)   throws  IOException {
    	    	
    	// Field order here defines the binary format and must match readObject.
    	super.writeObject(dsc);
    	
    	ACSerializationUtils.writeObject(GARCHModelSpec.class, modelSpec, dsc);
    	ACSerializationUtils.writeDoubleArray(parmVector, dsc);
    	ACSerializationUtils.writeDoubleArray(fParmSEVector, dsc);
        dsc.writeInt(freedom);
        ACSerializationUtils.writeObject(GARCHState.class, varianceState, dsc);
    }

}

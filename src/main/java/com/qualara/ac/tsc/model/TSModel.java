package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.ac.tsc.model.CompStatus.RetCode;

/**
 * TSModel - Abstract interface for estimating time series models.
 */
@FromCppClass("TSModel")
public abstract class TSModel {
	
	/**
	 * Season Length
	 */
	private int fSeasonLength;
	
	/**
	 * Second Season Length
	 */
	private int fSecondSeasonLength;
	
	/**
	 * Transform spec
	 */
	private TSTransformSpec fYTransformSpec;
	
	/**
	 * Goodness of Fit Statistics
	 */
	protected double[] fGOFStats;
	
	/**
	 * ASE statistic, NaN until set
	*/
	protected double ase = Double.NaN;
	
	/**
	 * Delegates with a second season length of 1, the single-seasonal default.
	 */
	protected TSModel(int seasonLength) {
		this(seasonLength, 1);
	}
	
	protected TSModel(int seasonLength,int secondSeasonLength){
		fGOFStats = new double[2];
		// A zero season length is stored as 1 so later season arithmetic never sees zero; negative
		// values are kept as given.
		fSeasonLength = (seasonLength != 0) ? seasonLength : 1;
		// The same zero-to-1 rule applies to the second season length.
		fSecondSeasonLength = (secondSeasonLength != 0) ? secondSeasonLength : 1;
		fYTransformSpec = new TSTransformSpec();
	}
	
	/**
	 * SetParm normally sets a model parameter to the passed
	 * value.  This method returns true if the value was set
	 * properly, returns false otherwise.
	 * @param parmIndex - the index of the parameter to change.
	 * @param parmValue - the new value for the the parameter.
	 * @return            true if the value was set
	 */
	public abstract boolean SetParm(int parmIndex, double parmValue);
	
	/**
	 * SetParmAll normally sets a model's parameters to the passed vector's contents.<br>
	 * Caller is responsible for ensuring that the passed vector contains
	 * the same number of elements as the number of changeable parameters.
	 * @param vec - A vector (perhaps an array) containing all parameter values.
	 * @param bLBBounded - true if a parameter set has already been 
	 * 		bounded by the log of its lower bound.
	 * @return true if the values were set
	 */
	public abstract boolean SetParmAll(double[] vec, boolean bLBBounded) ;
	
	/**
	 * see above
	 */
	public boolean SetParmAll(double[] vec) {
		// Defaults to values that are not log-bounded.
		return SetParmAll(vec, false) ;
	}
	
	/**
	 * Standard error estimates for model parameters.
	 */
	public abstract boolean SetParmSEAll(double[] seVec, boolean bLBBounded);
	
    /**
     * see above
     */
    public boolean SetParmSEAll(double[] seVec) {
    	// Defaults to standard errors that are not log-bounded.
    	return SetParmSEAll(seVec, false) ;
    }
  
    
	/**
	 * Explicitly sets the innovation variance parameter to the
	 * passed value.
	 * @param theVariance - the new value of the innovation variance.
	 * @return           - true if successful, false if not.
	 * @see #SetParm
	 */
	public abstract boolean SetParmVar(double theVariance) ;
	
	/**
	 * GetParm returns the value of the given model parameter.
	 * @param parmIndex - the parameter index of the value to return.
	 * @return the current value of the given parameter.
	 * @see #SetParm
	 */
	public abstract double GetParm(int parmIndex);
	
	/**
	 * GetParmAll returns the value of all parameters in the given vector.
	 * See SetParmAll - caller is responsible for passing in appropriate
	 * vector (one of sufficient length!)
	 * @param vec     - a vector capable of holding all parameter values
	 * @param bLBBounded - if true, returns values in LBLogBounded scale,
	 * 							if false, converts to model originated scale.
	 */
	public abstract void GetParmAll(double[] vec, boolean  bLBBounded) ;
	
	/**
	 * see above
	 */
	public abstract void GetParmAll(VADouble vec, boolean  bLBBounded) ;
	
	/**
	 * see above
	 */
	public void GetParmAll(double[] vec) {
		// Defaults to the model's own scale rather than the log-bounded one.
		GetParmAll(vec, false) ;
	}

	/**
	 * see above
	 */
	public void GetParmAll(VADouble vec) {
		// Defaults to the model's own scale rather than the log-bounded one.
		GetParmAll(vec, false) ;
	}

	/**
	 * GetParmSEAll returns the value of all parameter standard errors
	 * 	for this model, in the previously established (if any) order.
	 * @param seVec      - a vector capable of holding length (parm_count) doubles,
	 * 					corresponding to the S.E for each
	 * 					parameter.
	 * @param bLBBounded - if true, returns values in LBLogBounded scale,
	 * 							if false, converts to model originated scale.
	 */
    public abstract void GetParmSEAll(VADouble seVec, boolean  bLBBounded) ;
    
    /**
     * see above
     */
    public void GetParmSEAll(VADouble seVec) {
    	// Defaults to the model's own scale rather than the log-bounded one.
    	GetParmSEAll(seVec, false) ;
    }
    
    /**
	 * SeasonLength - return the season length of the model.
	 * This is the number of time periods that constitute a season. <br>
	 * i.e: for Monthly data this value would commonly be 12, for quarterly
	 * data it would be 4, etc. <br>
	 * A season length of 0 given to the constructor is stored as 1.
     */
    public int SeasonLength() {
    	return fSeasonLength ;
    }
    
    /**
     * Never returns 0, because the constructor stores a zero as 1.
     */
    public int SecondSeasonLength() {
    	return fSecondSeasonLength ;
    }
    
    
    /**
	 * ParmCount - return the number of parameters involved in this model.
	 * @param  bLBBounded    -- if true, then parameters bounded by the log of
	 * 							their lower bound will be ignored.
	 * @return   parameter count, a non-negative integer.
	 */
	public abstract int ParmCount(boolean bLBBounded) ;
	
	/**
	 * see above
	 */
	public int ParmCount() {
		// Counts every parameter, including the log-bounded ones.
		return ParmCount(false) ;
	}
	
	
	/**
	 * ParmCountLB - same as ParmCount(false).
	 */
	public int ParmCountLB() {
		// Kept as an alias of ParmCount(false).
		return ParmCount(false);
	}
	
	
	/**
	 * XSeriesCount - return the number of x time series contributing
	 * to this model.
	 * Return value is non-negative
	 * @return non-negative integer, the number of x series used.
	 */
	public abstract int XSeriesCount() ;
	
	/**
	 * Set initial values of parameters before estimation.
	 * @param ySeries    - double array of y-component data
	 * @param xSeriesVec - vector of ts, entry "i" is x-sequence #i.
	 * @param estSpan    - span for parameter estimation
	 */
	public abstract RetCode SetInitial(TSDataSeries ySeries, 
            TSDataSeriesArray xSeriesVec, TSSpan estSpan) ;

	/**
	 * Estimate - compute model parameters values, goodness of fit statistics.
	 * Given an estimation span, set internal values for the full
	 * transfer function parameters, & related data such as fitted
	 * values, residual sequence, GOF statistics, variance etc.
	 * The optional force-transform argument sets whether the function may
	 * overwrite non-TS_f_none transform function specs.  Setting to false
	 * prevents this, & overrides model intelligence features to some degree.
	 * @param ySeries y-component data
	 * @param xSeries vector of x-component data sequences
	 * @param estSpan estimation span
	 * @param forceTransform a boolean indicating if the transform should be forced
	 * @param degreesOfFreedom integer 
	 * @param returnStatus CompStatus to return error status to caller
	 */
	public abstract void Estimate(TSDataSeries ySeries,TSDataSeriesArray xSeries,
			TSSpan estSpan,boolean forceTransform,int[] degreesOfFreedom,
									CompStatus returnStatus);

	/**
	 * Forecast - compute point forecasts and predictive variance mean estimates.
	 * Given model parameter values, model form & predictive data time span,
	 * (perhaps past the end, bridging historical data, or both),
	 * compute all pt forecasts, squared standard error of
	 * the (one-step-ahead minus actual) prediction error (predicted variance).
	 * @param ySeries     - the y data
	 * @param xSeries     - vector of x data
	 * @param predSpan    - the span of points for which to calc predictions.
	 * @param forecasts  - a TSDataSeries to return forecast means.
	 * @param predVariance - a TSDataSeries to return pred variance
	 * @param returnStatus - a CompStatus object to return error status to caller
	 */
	public abstract void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeries, 
            TSSpan predSpan, TSDataSeries forecasts,
            TSDataSeries predVariance, CompStatus returnStatus);

	/**
	 * Forecast - compute point forecasts and predictive variance mean estimates.
	 * Given existing model parameter values, model form & predictive data span,
	 * (perhaps past the end, bridging historical data, or both),
	 * compute all pt forecasts, squared standard error of
	 * the (one-step-ahead minus actual) prediction error (predicted variance).
	 * Similar to the above but includes predicted x forecasts.
	 * @param ySeries     - the y data
	 * @param xSeries     - vector of x data
	 * @param predSpan    - the span of points for which to calc predictions.
	 * @param forecasts  - a TSDataSeries to return forecast means.
	 * @param xForecasts  - a TSDataSeriesArray to return x forecast means.
	 * @param predVariance - a TSDataSeries to return pred variance
	 * @param returnStatus - a CompStatus object to return error status to caller
	 */
	public abstract void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeries, 
	        TSSpan predSpan, TSDataSeries forecasts, TSDataSeriesArray xForecasts, 
	        TSDataSeries predVariance, CompStatus returnStatus);

	/**
	 * Compute Residuals for an arbitrary parameter set as required by 
	 * some gradient computation routines.
	 * @param theResiduals - return array of newly computed residuals.
	 * @param theParms     - array where element #i is parm #i, passed in.
	 * @param ySeries      - TSDataSeries of y-component data
	 * @param xSeries      - x-dependent sequences
	 * @param estSpan      - span over which to perform the estimation.
	 *     @return true if successful, false if out of valid parameter range,
	 *	or other problem occurs..
	 */
	public abstract boolean GResiduals(double[] theResiduals, double[] theParms,
										TSDataSeries ySeries, TSDataSeriesArray xSeries, TSSpan estSpan) ;
	
	/**
	 * Return a Boolean indicating whether the given parameter set
	 * is admissible (stationary & invertible).
	 * @param parmArray - a double array of parameter values
	 * @return - true if the parameter set is legal for the current model
	 * 		(viz stationary & invertability). False otherwise.
	 */
	public abstract boolean ParmsAdmissible(double[] parmArray) ;
	
	/**
	 * Compute the model residuals and their predicted variance over the given span.
	 * @param ySeries - y data for estimating the series residuals
	 * @param xSeries - vector of x-dependent sequences corresponding to this function.
	 * @param resSpan - the time span (within the estimation span over
	 * 					which the GOF is desired.
	 * @param residuals - return array: residuals starting at zero.
	 * @param pVariance - return array: predicted variance to evaluate stdev
	 * 						(indexed as starting at zero)
	 * @param returnStatus - CompStatus to return error status to caller
	 */
	public abstract void GetModelResiduals(TSDataSeries ySeries,
							TSDataSeriesArray xSeries, TSSpan resSpan,
							TSDataSeries residuals, TSDataSeries pVariance, 
							CompStatus returnStatus) ;
	
	/**
	 * Inspect an input set of time series data sequences, counting problem values.
	 *  Perform routine checks that ensure the y & x data are acceptible.
	 * @param ySeries - the y-component data
	 * @param xSeries - vector of x-dependent sequences
	 * @param estSpan - span for estimation
	 * @param dataSpan -span for fcasts
	 * @param problemCounts - receives the problem counts; any non-zero value
	 * 		indicates that a significant problem with one of the series exists.
	 * @return the result code of the inspection
	 */
	public abstract RetCode InspectSeries(TSDataSeries ySeries, TSDataSeriesArray xSeries,
									TSSpan estSpan, TSSpan dataSpan, int[] problemCounts);
	
	/**
	 * BackTransform converts forecasted values expressed in
	 * transformed space to values in the original space, using the
	 * predicted variance.<br>
	 * Nothing is done when the y transform is kNone.<br>
	 * The forecast sequence is modified in place.<br>
	 * Only the part of the span (including lead time) that lies within both
	 * forecasts and predVariance is transformed.
	 * @param forecasts    - forecasts, unadjusted
	 * @param predVariance - predicted variance values
	 * @param finalSpan    - span over which forecast & predVar are defined.
	 * @return             - true if successful, else false.
	 */
	public boolean BackTransform(TSDataSeries forecasts, 
			TSDataSeries predVariance, TSSpan finalSpan)  {
	
		// With no transform, nothing is changed and the result is true.
		boolean retCode = true;
		if (GetYTransformSpec().GetFunctionType() != TSFunctionType.kNone) {
			// Span to back-transform, including the lead time.
			TSSpan rSpan = 
			    new TSSpan(finalSpan.Begin(), finalSpan.Length() + finalSpan.LeadTime());
			//Restrict the indexes to vector ordinals
			rSpan.Restrict(new TSSpan(0, forecasts.Length()));
			// Restricting to both lengths keeps reads from either series inside bounds; for
			// example, a span of 10 plus lead 5 against 12 forecasts and 14 variances covers
			// indexes 0 to 11.
			rSpan.Restrict(new TSSpan(0, predVariance.Length()));
			// Both arrays are taken from the restricted begin so the means and variances stay
			// aligned element by element.
			double[] pF = forecasts.PointerToArray(rSpan.Begin());
			double[] pV = predVariance.PointerToArray(rSpan.Begin());
			// Back-transformed values go to a separate buffer, so the forecast input is not
			// overwritten while it is being read.
			double[] pY = new double[rSpan.Length()];
			 // Get the backtransformed mean.
			retCode = GetYTransformSpec().GaussBackTransform(pF, pV, pY, rSpan.Length());
			// Copy back
			int pos = 0;
			// Writes the values back in place over the same restricted span, even when the
			// back-transform reports failure.
			for (int i = rSpan.Begin(); i < rSpan.End(); i++) {
			     forecasts.set(i, pY[pos++]);
			}
		}
		return retCode;
	}
	
	/**
	 * Return a full transform spec used by this model that includes
	 * the stored transform type.  This allows procedures to access the
	 * exact transformation without having to know anything about the
	 * model's internals.  The Transform should not have changed since
	 * Estimation.
	 * @return full y transform specification - includes building blocks plus
	 * 		offset and scale factor.
	 */
	public abstract TSTransformSpec GetFullYTransformSpec() ;

	/**
	 * return current goodness of fit statistics.
	 * Returns the array fGOFStats itself, not a copy.
	 * Note that no attempt is made to return meaningful results if the model
	 * has not been properly estimated.
	 * @return an array of statistics that describe the goodness of fit of the
	 * 		model to the data originally used to estimate it.
	 * @see #Estimate
	 */
	
    public double[] GetGOFStats() {
    	// Callers share this array, so any change they make alters the model's statistics.
    	return fGOFStats ;
    }
    
	public TSTransformSpec GetYTransformSpec() {
		return fYTransformSpec;
	}
	
	public void SetYTransformSpec(TSTransformSpec ytransformSpec) {
		// Estimation may replace this spec when the transform is forced, so BackTransform uses
		// whichever spec is set at that time.
		this.fYTransformSpec = ytransformSpec;
	}

	public double getAse() {
		return ase;
	}

	/**
	 * Stays NaN until this is called; the builder copies the value into its estimation info
	 * regardless.
	 */
	public void setAse(double ase) {
		this.ase = ase;
	}
	
	
}

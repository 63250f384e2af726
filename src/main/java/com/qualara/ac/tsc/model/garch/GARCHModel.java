/*
 * Fits a model with an ARMA mean and GARCH variance to a plain array of observations through
 * GARCHOptimizer. It keeps the estimated parameters, standard errors, warnings, iteration history,
 * final objective value and stop reason. After fitting, setGarchState runs
 * GARCHForecastState.forecast over the whole series and keeps the trailing observations, residuals
 * and conditional variances as a GARCHState, which makeGarchState and toTSFModel package with the
 * model orders. Forecast and GetModelResiduals call the same forecast routine with the stored
 * parameters, so fParmVector must be set, by Estimate or SetParmAll, before they run.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.GARCHForecastState;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.CompStatus.RetCode;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSModel;
import com.qualara.ac.tsc.model.TSPolynomial;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.spec.GARCHModelSpec;

import java.util.ArrayList;
import java.util.List;

public class GARCHModel extends TSModel{

	/**
	 * Estimated parameters; in the mixed case the GARCH block sits at indices 0..p+q and the ARMA
	 * block follows, which is the layout ParmsAdmissible assumes.
	 */
	private double[] fParmVector;
	/**
	 * Standard errors, one per entry of fParmVector, set by Estimate or SetParmSEAll.
	 */
	private double[] fParmSEVector;	
	private CompStatus fStatus = new CompStatus();
	//constructor params
	private GARCHSettings settings = null;
	/**
	 * Trailing state captured by setGarchState; it stays null until that method runs, and
	 * makeGarchState passes it on as it is.
	 */
	private GARCHState garchState = null;
	// warning message from estimation
	private ArrayList<String> fWarnings = new ArrayList<String>();
	//final objective function value of GARCH model
	private List<Tuple2<Double, double[]>> iterationHist = null;
	private double finalObjFunValue = 0.0;
	//estimation stop reason.
	private ConverCrit stopReason = ConverCrit.NOT_ALL;


	public GARCHModel(GARCHSettings settings)
	{
		  super(1); // non-seasonal
		  this.settings =settings;
	}
	/**
	 * This constructor leaves settings null.
	 */
	protected GARCHModel(int seasonLength) {
		super(seasonLength);
	}

	@Override
	public boolean SetParm(int parmIndex, double parm) {
		return false;
	}

	@Override
	public boolean SetParmAll(double[] parmVector, boolean incVariance) {
		fParmVector =parmVector;
		return false;
	}

	@Override
	public boolean SetParmSEAll(double[] parmSEVector, boolean incVariance) {
		fParmSEVector = parmSEVector;
		return false;
	}

	@Override
	public boolean SetParmVar(double eVariance) {
		return false;
	}

	@Override
	public double GetParm(int parmIndex) {
		return 0;
	}

	@Override
	public void GetParmAll(double[] parmVector, boolean incVariance) {
		 // Copies as many entries as the caller's array holds, so that array must be no longer
		 // than fParmVector; incVariance has no effect.
		 for (int i = 0; i < parmVector.length; i++) {
	            parmVector[i] = fParmVector[i];
	        }
	}

	@Override
	public void GetParmAll(VADouble parmVector, boolean incVariance) {
		parmVector.assign(fParmVector);
	}

	@Override
	public void GetParmSEAll(VADouble parmSEVector, boolean incVariance) {
		parmSEVector.assign(fParmSEVector);
	}

	@Override
	public int ParmCount(boolean incVariance) {
		 // Counts the stored vector, so a NullPointerException follows if no parameters have been
		 // set yet.
		 return fParmVector.length;
	}

	@Override
	public int XSeriesCount() {
		return 0;
	}

	@Override
	public RetCode SetInitial(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan) {
		return null;
	}

	@Override
	public void Estimate(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan, boolean initialize,
			int[] degreesOfFreedom, CompStatus estStatus) {
	}
	
	 /**
     * 
     * @param ySeries		y values. sorted in chronological order
     * @param initParam		initial params
     * @param isInModel		which parameter is in  model
     */
	public void Estimate(double[] ySeries, double[] initParam,boolean[] isInModel,
			int[] degreesOfFreedom, CompStatus estStatus)
	{
		 // Delegates with isSaveStatus true, so the forecast state is captured after fitting.
		 Estimate(ySeries,initParam,isInModel,degreesOfFreedom,true,estStatus);
	}
	
	public void Estimate(double[] ySeries, double[] initParam,boolean[] isInModel,
			int[] degreesOfFreedom,boolean isSaveStatus, CompStatus estStatus) {
		// A new optimizer is built on each call; isInModel tells it which entries of initParam
		// take part in the fit.
		GARCHOptimizer optimizer = new GARCHOptimizer(settings, isInModel);

		optimizer.runOptimizer(initParam, ySeries);
		fParmVector = optimizer.getEstParams();
		
		iterationHist = optimizer.getIterationHist();
		//add warnings
		if(!this.ParmsAdmissible(fParmVector)){
			fWarnings.add(Messages.STATIONARY_NOT_MEET.getCode());
		}
			
		// Running out of either iterations or step halvings is reported with the same warning
		// code.
		if(optimizer.getStopReason().equals(ConverCrit.MAX_ITERATIONS) || optimizer.getStopReason().equals(ConverCrit.MAX_STEPHALVING))
			fWarnings.add(Messages.MAX_ITERATION_REACH.getCode());
		stopReason = optimizer.getStopReason();
		
		// The square root of each diagonal entry of the matrix from getHessianGI becomes the
		// standard error of the matching parameter; the diagonal array is overwritten in place.
		double[] diagonal = optimizer.getHessianGI().getDiagonal();
		for (int i = 0; i < diagonal.length; i++) {
			diagonal[i] = Math.sqrt(diagonal[i]);
		}
		fParmSEVector =diagonal;
		// degreesOfFreedom is a one-element out-parameter: for example, 500 observations and 5
		// parameters give 495.
		degreesOfFreedom[0] = ySeries.length - fParmVector.length;
		finalObjFunValue = optimizer.getFinalObjFun();
		
		if(isSaveStatus)
		{
			setGarchState(new TSDataSeries(ySeries));
		}
	}
	
	public void setGarchState(TSDataSeries ySeries) {
		int ar_P = settings.getAr_P();
        int ma_Q = settings.getMa_Q();
        int garch_p = settings.getGarch_p();
        int garch_q = settings.getGarch_q();
		//past values
		TSSpan effSpan = new TSSpan(0, ySeries.Length());
		TSDataSeries forecasts = new TSDataSeries();
		forecasts.SetLength(ySeries.Length());
		TSDataSeries predVariance = new TSDataSeries();
		predVariance.SetLength(ySeries.Length());
		CompStatus fcstStatus = new CompStatus();
		// Produces in-sample forecasts and conditional variances over the full series; the
		// residual and variance loops below read these.
		GARCHForecastState.forecast(fParmVector, ar_P, ma_Q, garch_p, garch_q, ySeries, effSpan, forecasts, predVariance, fcstStatus);
		int len = ar_P;
		double[] pastVals = new double[len];
		int beginPos = 0;
		// Takes the last ar_P observations in chronological order: with length 100 and ar_P 2,
		// pastVals holds y[98] and y[99].
		beginPos = ySeries.Length() - len;
		for(int i=0; i < len; i++) {
			pastVals[i] = ySeries.get(beginPos + i);
		}
		
        //past residuals
		len = ma_Q>garch_q ? ma_Q:garch_q;
		double[] residual = new double[len];
		beginPos = ySeries.Length() - len;
        for(int i=0; i < len; i++) {
        	// Each residual is the observation minus its in-sample forecast at the same position.
        	residual[i] = ySeries.get(beginPos + i)-forecasts.get(beginPos + i);
        }
		
		
		//past variance
        len = garch_p;
		double[] variance = new double[len];
		beginPos = ySeries.Length() - len;
        for(int i=0; i < len; i++) {
        	variance[i] = predVariance.get(beginPos + i);
        }
        
		garchState = new GARCHState(pastVals, residual, variance);
	}
	@Override
	public void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan, TSDataSeries forecasts,
			TSDataSeries predVariance, CompStatus fcstStatus) {
	}

	@Override
	public void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan, TSDataSeries forecasts,
			TSDataSeriesArray preForecasts, TSDataSeries predVariance, CompStatus fcstStatus) {
	    fcstStatus.Reset(RetCode.kRCOK);
        RetCode dataCode;
        TSSpan effSpan = new TSSpan();
        dataCode = RetCode.kRCOK;
        effSpan.assign(useSpan);

        if (dataCode != CompStatus.RetCode.kRCOK) {
            fcstStatus.Reset(dataCode);
        } else {
            // The output span covers the data span plus the lead time: a span of length 100 with
            // lead time 10 needs 110 slots.
            TSSpan extSpan = new TSSpan(effSpan.Begin(),
                    effSpan.Length() + effSpan.LeadTime());
            if (!forecasts.HasSpan(extSpan)) {
                forecasts.SetLength(extSpan);
            }
            if (!predVariance.HasSpan(extSpan)) {
            	predVariance.SetLength(extSpan);
            }
            // Every slot starts missing, so positions the forecast routine does not fill stay
            // missing instead of holding stale values.
            for (int t = extSpan.Begin(); t < extSpan.End(); t++) {
                forecasts.SetMissing(t);
                predVariance.SetMissing(t);
            }
            int ar_P = settings.getAr_P();
            int ma_Q = settings.getMa_Q();
            int garch_p = settings.getGarch_p();
            int garch_q = settings.getGarch_q();

            GARCHForecastState.forecast(fParmVector, ar_P, ma_Q, garch_p, garch_q, ySeries, effSpan, forecasts, predVariance, fcstStatus);
            
        }
	}

	@Override
	public boolean GResiduals(double[] parmVector, double[] fullResVec, TSDataSeries ySeries,
			TSDataSeriesArray xSeriesArray, TSSpan useSpan) {
		return false;
	}

	@Override
	public boolean ParmsAdmissible(double[] parmVector) {
        if (null == parmVector)
            return false;
        int p = settings.getGarch_p();
        int q = settings.getGarch_q();
        int P = settings.getAr_P();
        int Q = settings.getMa_Q();
        // A zero-order GARCH part means only the ARMA check applies, and a zero-order ARMA part
        // means only the GARCH check applies; with both present, both checks must pass.
        if((p < 1) && (q < 1))
        	return ArmaParmsAdmissible(parmVector, P, Q);
        else if((P < 1) && (Q < 1))
        	return GarchParmsAdmissible(parmVector, p, q);
        else {
        	 // parmArray corresponds to GarchParamArray + ArmaParamArray
        	if(parmVector.length<p+q+1)
        		return false;
        	if(!GarchParmsAdmissible(parmVector, p, q))
        		return false;
        	
        	// The ARMA block is whatever follows the p+q+1 GARCH entries, so its length is taken
        	// from the vector and not from P and Q.
        	int armaOrderLength = parmVector.length -(p+q+1);
        	double[] armaParms = new double[armaOrderLength];
        	System.arraycopy(parmVector, p+q+1, armaParms, 0, armaOrderLength);
        	return ArmaParmsAdmissible(armaParms, P,Q);
    	}
	}

	@Override
	public void GetModelResiduals(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan,
			TSDataSeries residuals, TSDataSeries residVariance, CompStatus resStatus) {
		resStatus.Reset(RetCode.kRCOK);
        TSSpan effSpan = new TSSpan();
        effSpan.assign(useSpan);
        TSDataSeries forecasts = new TSDataSeries();
        // forecasts is new, so it is always sized here; residVariance is sized only when residuals
        // lacks the span.
        if (!forecasts.HasSpan(effSpan)) {
            forecasts.SetLength(effSpan);
        }
        if (!residuals.HasSpan(effSpan)) {
            residuals.SetLength(effSpan);
            residVariance.SetLength(effSpan);
        }
        for (int t = effSpan.Begin(); t < effSpan.End(); t++) {
            forecasts.SetMissing(t);
            residuals.SetMissing(t);
        }
        int ar_P = settings.getAr_P();
        int ma_Q = settings.getMa_Q();
        int garch_p = settings.getGarch_p();
        int garch_q = settings.getGarch_q();

        GARCHForecastState.forecast(fParmVector, ar_P, ma_Q, garch_p, garch_q, ySeries, effSpan, forecasts, residVariance, resStatus);
        
        // A residual is written only where both the observation and its forecast exist; other
        // positions stay missing.
        for (int t = effSpan.Begin(); t < effSpan.End(); t++) {
            if (!ySeries.IsMissing(t) && !forecasts.IsMissing(t))
                residuals.set(t, ySeries.get(t) - forecasts.get(t));
        }
	}

	@Override
	public RetCode InspectSeries(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan,
			TSSpan effectiveSpan, int[] iFirstBadX) {
		return null;
	}

	@Override
	public TSTransformSpec GetFullYTransformSpec() {
        return new TSTransformSpec();
	}

	public GARCHForecastState makeGarchState() {

		// Bundles the model orders with the parameters, standard errors and captured state;
		// garchState is null if setGarchState has not run.
		GARCHModelSpec modelSpec = new GARCHModelSpec(settings.getAr_P(), settings.getMa_Q(),settings.getGarch_p(), settings.getGarch_q());
		//create garch intermediate model
		return new GARCHForecastState(modelSpec, fParmVector, fParmSEVector, garchState);
	}
	
	public GARCHTSFModel toTSFModel(EstimationInfo estimationInfo){
		GARCHForecastState garchForecast = makeGarchState();
			return new GARCHTSFModel(estimationInfo,garchForecast);
	}
	
    
    /**
     *  Check parameter vector admissibility for stationarity and
     *  invertibility.
     */
    public boolean ArmaParmsAdmissible(double[] parmVector, int p, int q) {
        // Index 0 is not used by the root checks; AR coefficients are read from 1..p and MA
        // coefficients from p+1..p+q.
        if (null == parmVector)
            return false;
        if((p < 1) && (q < 1))
        	return false;
        if(parmVector.length<p+q+1)
        	return false;
        
        // Builds the polynomials 1 + c1 z + ... + ck z^k from the stored coefficients;
        // stationarity and invertibility hold when every root lies outside the unit circle.
        double[] arCoeffsWithOne = new double[p+1];
        double[] maCoeffsWithOne = new double[q+1];
        arCoeffsWithOne[0] = 1.0;
        maCoeffsWithOne[0] = 1.0;
        for (int i = 1; i <= p; i++)
            arCoeffsWithOne[i] = parmVector[i];
        for (int i = 1; i <= q; i++)
            maCoeffsWithOne[i] = parmVector[i+p];
        
        TSPolynomial arPoly = new TSPolynomial(arCoeffsWithOne);
        TSPolynomial maPoly = new TSPolynomial(maCoeffsWithOne);
        // A zero order skips the root test for that side, so an MA-only or AR-only model is judged
        // by one polynomial.
        boolean isStationary = (0 == p) ? true :arPoly.AllRootsOutUnit();
        if (!isStationary)
            return false;
        boolean isInvertible = (0 == q) ? true : maPoly.AllRootsOutUnit();
        if (!isInvertible)
            return false;
      
        return true;
    }
    
    
    /**
     * check whether garch param meets the condition
     */
    public boolean GarchParmsAdmissible(double[] parmVector, int p, int q) {
        if (null == parmVector)
            return false;
        if((p < 1) && (q < 1))
        	return false;
        if(parmVector.length<p+q+1)
        	return false;
    	// The constant at index 0 must be strictly positive.
    	if(parmVector[0]<=0)
        	return false;

        double sumAlphaBeta=0;
        int sumPQ = p+q;
        // Each ARCH and GARCH coefficient must lie in [0, 1], and their sum must stay below 1: for
        // GARCH(1,1), [0.1, 0.2, 0.7] sums to 0.9 and passes, while [0.1, 0.3, 0.7] sums to 1.0
        // and fails.
        for (int i = 1; i <= sumPQ; i++){
        	if(parmVector[i]<0 || parmVector[i]>1)
        		return false;
        	sumAlphaBeta += parmVector[i];
        }

        if(sumAlphaBeta>=1)
        	return false;

        return true;
    }
    /**
     * Returns the live list, so callers see later additions and can change it.
     */
    public ArrayList<String> getWarnings() {
		return fWarnings;
	}
	public double getFinalObjFunValue() {
		return finalObjFunValue;
	}
	public List<Tuple2<Double,double[]>> getIterationHist() {
		return iterationHist;
	}
	public ConverCrit getStopReason() {
		return stopReason;
	}
}

package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.model.arima.AMDiffNDelay;
import com.qualara.ac.tsc.model.arima.AMPolyLag;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.model.arima.AMTransferFunc;
import com.qualara.ac.tsc.model.arima.ARMAMath;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.outlier.VCLevels;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Forecasting state of an ARMA/ARX model.
 */

@FromCppClass("ARMAForecastState")
public class ARMAForecastState extends ForecastState 
{
	protected AMModelSpec			m_amModelSpec;
	protected double[] 				m_parmVector;
	protected double[] 				m_parmSEVector;
	protected List<PredictorHistory> m_xHistories;
	protected double[]			 	m_targetDiffCoeffs;
	protected double[]				m_actualZ;
	protected double[]				m_predZ;
	protected TSDataSeries 			m_predNoise = new TSDataSeries();
	protected TSDataSeries 			m_futureTF = new TSDataSeries();
	protected TSDataSeries 			m_outlierEffect = new TSDataSeries();
	
	public ARMAForecastState()
	{
	}
	
	/**
	 * Constructor - constructs by setting members.
	 * 
	 * @param estimationSpan
	 * 		Span that has been used for parameter estimation for this state.
	 * @param modelSpec
	 * 		Model specification.
	 * @param parmVector
	 * 		Parameter vector.
	 * @param parmSEVector
	 * 		Parameter vector SE elements
	 * @param actualZ
	 *		Actual values prepared for calibration or estimation.
	 * @param predZ
	 *		Predicted values prepared for calibration or estimation.
	 **/		
	ARMAForecastState(TSSpan estimationSpan, AMModelSpec modelSpec, 
			double[] parmVector, double[] parmSEVector,double[] actualZ, 
			double[] predZ)
	{
		super(estimationSpan);	
		m_amModelSpec = modelSpec;
		m_parmVector = parmVector;
		m_parmSEVector = parmSEVector;
		// One history slot per predictor, so the Get and Set XHistory calls can index them by
		// predictor number.
		m_xHistories = ACUtils.newList(modelSpec.GetXCount(), PredictorHistory.class);
		m_actualZ = actualZ;
		m_predZ = predZ;
	}
	
	public void Accept(ForecastStateVisitor visitor)
	{
	}

	public void Forecast(TSDataSeriesArray predictors,
            			 int horizon, TSDataSeries forecasts,
            			 TSDataSeries predVar)
	{
	}
	
	/**
	 * Returns model specification.
	 *
	 * @return
	 * 		Model specification.
	 **/
	public TSModelSpec GetModelSpec()
	{
		return m_amModelSpec;
	}

	/**
	 * Returns parameter SE vector.
	 *
	 * @return
	 * 		Parameter SE vector.
	 **/
	public double[] GetParmSEVector()
	{
		return m_parmSEVector;
	}
	
	/**
	 * Returns parameter vector.
	 *
	 * @return
	 * 		Parameter vector.
	 **/
	public double[] GetParmVector()
	{
		return m_parmVector;
	}

	public double[] getTargetDiffCoeffs() {
		return m_targetDiffCoeffs;
	}
	
	/**
	 * Sets the target series' differencing coefficients.
	 **/
	public void setTargetDiffCoeffs(double[] diffCoeffs)
	{
		m_targetDiffCoeffs = diffCoeffs;
	}

	/**
	 * Returns Forecast state type.
	 *
	 * @return The type;  i.e. ARMA.
	 **/
	public BFSharedConst.ForecastStateType getType()
	{
		return BFSharedConst.ForecastStateType.ARMA;
	}
	
	/**
	 * Return ARMA model specification.
	 * 
	 * @return ARMA model specification.
	 **/
	 public AMModelSpec GetAMModelSpec()
	 {
		 return m_amModelSpec;
	 }

	/**
	 * Returns actualZ
	 * 
	 * @return actualZ
	 **/
     public double[] GetActualZ()
     {
		return m_actualZ;
	}
     /**
      * Returns predZ
      * 
      * @return predZ
      **/
     public double[] GetPredZ()
     {
		return m_predZ;
	}
     
 	/**
 	 * Returns the final values used for prediction for indexed predictor.
	 *
 	 * <p><code>finalX</code> - Final X values.
 	 * <p><code>finalTFInput</code> - Final input to transfer function for numerator
 	 * term.
 	 *
 	 * @param xIndex
 	 * 		Zero-based index of predictor to get values for.
 	 * @param pFinalX
 	 * 		holder for Final X values.
 	 * @param pFinalTFInput
 	 *      holder for Final input to transfer function for numerator term.
 	 **/
   public void GetXHistory(int xIndex, VADouble pFinalX, VADouble pFinalTFInput)
   {
	   // An index at or past the predictor count clears the holders instead of throwing; a
	   // negative index is not checked.
	   if (xIndex < m_amModelSpec.GetXCount()) {
	    // The holders attach the stored arrays rather than copying them, so changes made through
	    // them reach this state.
	    pFinalX.attach(m_xHistories.get(xIndex).m_X);
		pFinalTFInput.attach(m_xHistories.get(xIndex).m_tfInput);
	   } else {
		   pFinalX.clear();
		   pFinalTFInput.clear();
	   }
   }
   
   /**
	 * Returns the final values used for prediction for indexed predictor,
	 * include three additional vectors:
	 * <p><code>omaV</code> - Final omega coeffients.
 	 * <p><code>deltaV</code> - Final delta coeffients from transfer function for numerator
 	 * term.
 	 * <p><code>diffCoffs</code> - Differencing coeffients.
 	 *
 	 * <p><code>finalX</code> - Final X values.
 	 * <p><code>finalTFInput</code> - Final input to transfer function for numerator
 	 * term.
 	 *
 	 * @param xIndex
 	 * 		Zero-based index of predictor to get values for.
 	 * @param pFinalX
 	 * 		holder for Final X values.
 	 * @param pFinalTFInput
 	 *      holder for Final input to transfer function for numerator term.
 	 *  @param pOmaga
 	 *     holder for Final omega coeffients. 
 	 *  @param pDelta
 	 *     holder for Final delta coeffients from transfer function for numerator term
 	 * 
 	 * @param pDiffCoffs
 	 *     holder for differencing coeffient vector
 	 */
   public void GetXHistory(int xIndex, VADouble pFinalX, VADouble pFinalTFInput,
		   VADouble pOmaga, VADouble pDelta, VADouble pDiffCoffs)
   {
	   if (xIndex < m_amModelSpec.GetXCount()) {
		 pFinalX.attach(m_xHistories.get(xIndex).m_X);
		 pFinalTFInput.attach(m_xHistories.get(xIndex).m_tfInput);
		 pOmaga.attach(m_xHistories.get(xIndex).m_omaV);
		 pDelta.attach(m_xHistories.get(xIndex).m_deltaV);
		 pDiffCoffs.attach(m_xHistories.get(xIndex).m_diffCoffs);
	   } else {
		 pFinalX.clear();
		 pFinalTFInput.clear();
		 pOmaga.clear();
		 pDelta.clear();	 
		 pDiffCoffs.clear();	 
	   }
	   
   }
	 
	 /**
	 * Set member values with final values used for prediction for
	 * indexed predictor.
	 *
	 * @param xIndex
	 * 		Zero-based index of predictor to get values for.
	 * @param finalX
	 * 		Final X values.
	 * @param finalTFInput
	 * 		Final input to transfer function for numerator term.
	 **/
	   public void SetXHistory(int xIndex, double[] finalX, 
			   double[] finalTFInput)
	   {
		   // An out-of-range index is ignored without error.
		   if (xIndex < m_amModelSpec.GetXCount()) {
			   // Inputs are cloned, so the caller may reuse its arrays afterwards; a null array
			   // throws here.
			   m_xHistories.get(xIndex).m_X = finalX.clone();
			   m_xHistories.get(xIndex).m_tfInput = finalTFInput.clone();
		   }
	   }

	   /**
		 * Set member values with final values used for prediction for
		 * indexed predictor, include three additional vectors.
		 *
		 * @param xIndex
		 * 		Zero-based index of predictor to get values for.
		 * @param finalX
		 * 		Final X values.
		 * @param finalTFInput
		 * 		Final input to transfer function for numerator term.
		 * @param omagV
		 * 		Final omega coeffients. 
 	 	 	 *  @param deltaV
 	 	 	 *     Final delta coeffients from transfer function for numerator term
 	 	 	 *  @param diffCoffs
 	 	 	 *     Differencing coeffient vector
		 **/
		   public void SetXHistory(int xIndex, double[] finalX, 
				   double[] finalTFInput, double[] omagV, double[] deltaV, 
				   double[] diffCoffs)
		   {
			   if (xIndex < m_amModelSpec.GetXCount()) {
				   m_xHistories.get(xIndex).m_X = finalX.clone();
				   m_xHistories.get(xIndex).m_tfInput = finalTFInput.clone();
				   m_xHistories.get(xIndex).m_omaV = omagV.clone();
				   m_xHistories.get(xIndex).m_deltaV = deltaV.clone();  
				   m_xHistories.get(xIndex).m_diffCoffs = diffCoffs.clone();  
			   }
		   }
	 

 	/**
 	 * Returns true if the model has at least one variance change outlier.
 	 **/
 	protected boolean HasVCOutliers()
 	{
 		TSOutlierSpecList outlierList = m_amModelSpec.GetOutliers();

 		return outlierList.GetOutlierSpecCount(
 								BFSharedConst.OutlierType.kOVariance) > 0;
 	}

 	/**
 	 * Returns true if y has any type of differencing.
 	 **/
 	 protected boolean HasDifference()
 	 {
 		int[] nonSeasonalDiff = {0}, seasonalDiff = {0}, secondSeasonalDiff = {0};
 		m_amModelSpec.GetYDiff(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff);

 		return nonSeasonalDiff[0] > 0 || seasonalDiff[0] > 0 || secondSeasonalDiff[0] > 0;
 	 }
 	
 	/**
 	 * Returns ARMA or ARIMA polynomials.
 	 */
 	 public void GetARMAPolynomials(AMPolyLag arPoly, AMPolyLag maPoly)
 	 {
 		 double[] pParmVector = m_parmVector;
 		 int parmCount = m_parmVector.length;
 		 int seasonLength, secondSeasonLength;
 		 int nParmsLeft, nParmsReqd;
 		 int parmIndex;
 		 AMPowers[] pNonSeasonalPowers = {null};
 		 AMPowers[] pSeasonalPowers = {null};
 		 AMPowers[] pSecondSeasonalPowers = {null};
 		 
 		seasonLength = m_amModelSpec.GetSeasonLength();
 		secondSeasonLength = m_amModelSpec.GetSecondSeasonLength();
 		// GetARStruct returns the index of the first AR coefficient; SetCoeffs reads from there,
 		// with the count of remaining parameters as its bound.
 		parmIndex = m_amModelSpec.GetARStruct(pNonSeasonalPowers, pSeasonalPowers, pSecondSeasonalPowers);
 		arPoly.Reset(pNonSeasonalPowers[0], pSeasonalPowers[0], seasonLength, pSecondSeasonalPowers[0], secondSeasonLength);
 		nParmsLeft = parmCount - parmIndex;
 		nParmsReqd = arPoly.SetCoeffs(pParmVector, nParmsLeft, parmIndex);
 		 
 		// The holders are cleared so AR powers cannot carry over if GetMAStruct leaves a slot
 		// unset.
 		pNonSeasonalPowers[0] = null;
 		pSeasonalPowers[0] = null;
 		pSecondSeasonalPowers[0] = null;
 		parmIndex = m_amModelSpec.GetMAStruct(pNonSeasonalPowers, pSeasonalPowers, pSecondSeasonalPowers);
 		maPoly.Reset(pNonSeasonalPowers[0], pSeasonalPowers[0], seasonLength, pSecondSeasonalPowers[0], secondSeasonLength);
 		nParmsLeft = parmCount - parmIndex;
 		nParmsReqd = maPoly.SetCoeffs(pParmVector, nParmsLeft, parmIndex);
 	 }

 	/**
 	 * Returns the multiple regression predicted noise series or the ARIMA
 	 * predicted series for the Span used to fit the model.
 	 **/
 	 public TSDataSeries getPredNoise()
 	 {
 		 return m_predNoise;
 	 }
 	 
 	 public TSDataSeries getFutureTF()
 	 {
 		 return  m_futureTF;
 	 }
 	 
 	 public TSDataSeries getOutlierEffect()
 	 {
 		 return m_outlierEffect; 
 	 }
 	 /**
 	 * Returns special differencing spec derived from
 	 * yDiff  model difference plus no delay.
 	 *
 	 * @param yDiff
 	 * 		Y difference degrees returned.
 	 **/
 	 protected void GetYDiff(AMDiffNDelay yDiff)
 	 {
 		 int seasonLength, secondSeasonLength;
 		 int[] nonSeasonalDiff = {0};
 		 int[] seasonalDiff = {0};
 		 int[] secondSeasonalDiff = {0};
 		 
 		seasonLength = m_amModelSpec.GetSeasonLength();
 		secondSeasonLength = m_amModelSpec.GetSecondSeasonLength();
 		m_amModelSpec.GetYDiff(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff);
 		yDiff.Reset(nonSeasonalDiff[0], seasonalDiff[0], secondSeasonalDiff[0], 
 					0, // delay
 					seasonLength, secondSeasonLength);
 	 }
     
 	 /**
 	 * Returns model outlier specifications, including values possibly
 	 * extracted from the parameter vector.
 	 *
 	 * @param outlierList
 	 * 		Outlier specification list.
 	 **/
 	 protected void GetOutlierList(TSOutlierSpecList outlierList)
 	 {
 		 outlierList.assign(m_amModelSpec.GetOutliers());
 		 if (outlierList.GetOutlierSpecCount() > 0) {
 			 final int outParmIndex = m_amModelSpec.GetOutlierParmIndex();
 			 // A negative index means outlier values are not in the parameter vector, and the list
 			 // keeps the values copied from the model spec.
 			 if (outParmIndex >= 0) {
 				 final int outParmCount = outlierList.GetOutlierParmCount();
 				 final int totParmCount = m_parmVector.length;
 				 outlierList.SetOutlierParmValues(m_parmVector, outParmCount, outParmIndex);
 			 }
 		 }
 	 }

 	/**
 	 * Returns model variance change vcLevels, Variance changes only,
 	 * including values from the parameter vector.
 	 *
 	 * @param vcLevels
 	 * 		Variance Change outlier levels arg.
 	 **/
 	 protected void GetVCLevels(VCLevels vcLevels)
 	 {
 		 TSOutlierSpecList outlierList = m_amModelSpec.GetOutliers();
 		 vcLevels.assign(new VCLevels(outlierList));
 		 
 		 final int vcCount = vcLevels.GetVCCount();
 		 if (vcCount > 0) {
 			 final int outParmIndex = m_amModelSpec.GetOutlierParmIndex();
 			 if (outParmIndex >= 0) {
 				 final int ixFirstVC =
 						 outlierList.GetOutlierSpecIndex(
 								 BFSharedConst.OutlierType.kOVariance);
 				 // The first variance-change parameter lies at the outlier block start plus its
 				 // offset inside that block; the VC coefficients are read as vcCount consecutive
 				 // values.
 				 int vcParmIndex = 
 						 outlierList.ParameterVectorIndex(ixFirstVC, 0);
 				 vcParmIndex += outParmIndex;
 				 
 				 vcLevels.SetCoeffs(m_parmVector, vcCount, vcParmIndex);
 			 }
 		 }
 	 }
     
 	/**
 	 * Returns model error variance, the last element of the parameter vector.
 	 **/
 	 protected double GetErrorVariance()
 	 {
 		 // Assumes a non-empty parameter vector whose last entry is the error variance; an empty
 		 // vector throws.
 		 return m_parmVector[m_parmVector.length - 1];
 	 }
     
 	/**
 	 * Returns model transfer function.
 	 *
 	 * @param xIndex
 	 * 		Zero-based index of predictor to get the transfer function for.
 	 * @param transferFunc
 	 * 		Model transfer function.
 	 **/
 	 public void GetTransferFunction(int xIndex,
                                   AMTransferFunc transferFunc)
 	 {
 		 double[] pParmVector = m_parmVector;
 		 int parmCount = m_parmVector.length;
 		 int nParmsLeft, parmIndex;
 		 AMPowers[] pNonSeasonalPowers = {null};
 		 AMPowers[] pSeasonalPowers = {null};
 		 int[] nonSeasonalDiff = {0};
 		 int[] seasonalDiff = {0};
 		 int[] delay = {0};
 		 
 		 if (xIndex < m_amModelSpec.GetXCount()) {
 			 parmIndex = m_amModelSpec.GetXNumerator(xIndex, pNonSeasonalPowers, pSeasonalPowers);
 			 transferFunc.SetNumerator(pNonSeasonalPowers[0], pSeasonalPowers[0]);
 			 // Cleared for the same reason before the denominator query reuses the holders.
 			 pNonSeasonalPowers[0] = null;
 			 pSeasonalPowers[0] = null;
 			 
 			 m_amModelSpec.GetXDenominator(xIndex, pNonSeasonalPowers, pSeasonalPowers);
 			 transferFunc.SetDenominator(pNonSeasonalPowers[0], pSeasonalPowers[0]);
 			 
 			 m_amModelSpec.GetXDiffNDelay(xIndex, nonSeasonalDiff, seasonalDiff, delay);
 			 transferFunc.SetDiffNDelay(nonSeasonalDiff[0], seasonalDiff[0], delay[0]);
 			 // The index from GetXNumerator is stepped back by one before the coefficients are
 			 // read; this offset follows the parameter layout of GetXNumerator and must change
 			 // with it.
 			 parmIndex--;
 			 nParmsLeft = parmCount - parmIndex;
 			 transferFunc.SetCoeffs(pParmVector, nParmsLeft, parmIndex);
 		 }
 	 }

 	/**
 	 * Returns mean of calibration series, or 0 if the model has no mean.
 	 **/
 	 protected double GetMeanY()
 	 {
 		 double meanY = 0.0;
 		 int parmIndex;
 		 boolean[] meanYPresent = {false};
 		 
 		// The returned index is used only when the mean is reported present.
 		parmIndex = m_amModelSpec.GetMeanYPresent(meanYPresent);
 		if (meanYPresent[0])
 			meanY = m_parmVector[parmIndex];
     
 		return meanY;
 	 }

 	/**
 	 * Stores in tfInput transfer function input for one predictor.
 	 *
 	 * @param xIndex
 	 * 		Predictor zero-based index.
 	 * @param horizon
 	 * 		Number of periods to forecast ahead.
 	 * @param futureX
 	 * 		Future predictor values.
 	 * @param tfInput
 	 * 		Transfer function input..
     *
 	 * @return
 	 * 		True if no missing value; otherwise false.
 	 **/
 	 public boolean OneTFInput(int xIndex, int horizon, TSDataSeries futureX, TSDataSeries tfInput)
 	 {
 		 boolean tfOK = true;
       
 		 final int perDef = m_estimationSpan.LeadTime();
 		 final int horizonPlus = horizon + perDef;
 		 final int seasonLength = m_amModelSpec.GetSeasonLength();
 		 AMTransferFunc transferFunc = new AMTransferFunc(seasonLength);
 		 
 		 GetTransferFunction(xIndex, transferFunc);
 		 int[] degDiffNDelay = {0};
 		 int[] degNumerator = {0};
 		 int[] degDenominator = {0};
 		 transferFunc.GetMaxDegrees(degDiffNDelay, degNumerator, degDenominator);
 		 int maxLag = degDiffNDelay[0] + degNumerator[0];
 		 if (degDenominator[0] > maxLag)
 			 maxLag = degDenominator[0];
 		 TSDataSeries trXSeries = new TSDataSeries(maxLag + horizonPlus);
       
 		 TSTransformSpec xFunction = m_amModelSpec.GetXTransformSpec(xIndex);
 		 double[] finalX = m_xHistories.get(xIndex).m_X;
 		 final int unusedForX = maxLag - (degDiffNDelay[0] + degNumerator[0]);
 		 int t;
 		 // The series is laid out as maxLag history slots, then perDef deficit periods, then the
 		 // horizon; slots below unusedForX are never filled because this predictor needs fewer
 		 // than maxLag lags of X. Example: diff+delay 2, numerator 1, denominator 4 gives maxLag 4
 		 // and unusedForX 1, so finalX must hold at least 3 + perDef values.
 		 for (t = unusedForX; tfOK && t < maxLag + horizonPlus; t++) {
 			 // Indices before maxLag + perDef come from the stored history, so finalX must also
 			 // cover the deficit periods; later indices come from futureX starting at its index 0.
 			 if (t < maxLag + perDef) {
 				 trXSeries.set(t, finalX[t-unusedForX]);
 			 }
 			 else {
 				 trXSeries.set(t, futureX.get(t-maxLag-perDef));
 			 }
 			 // The model transform is applied after the raw value is stored, so history and future
 			 // values are transformed the same way; a missing result stops the loop and the method
 			 // returns false.
 			 trXSeries.set(t, xFunction.FuncTransform(trXSeries.get(t)));
 			 if (trXSeries.IsMissing(t))
				 tfOK = false;
 		 }
     		 
     		 
 		 if (tfOK) {
 			 TSSpan extSpan = new TSSpan(unusedForX,maxLag + horizonPlus - unusedForX);
 			 TSDataSeries trDiffXSeries = new TSDataSeries(extSpan);
 			 transferFunc.DifferenceOp(trXSeries, trDiffXSeries, extSpan);
       
 			 TSDataSeries tfInputSeries = new TSDataSeries(maxLag + horizonPlus);
 			 double[] finalTFInput = m_xHistories.get(xIndex).m_tfInput;
 			 // Only the last degDenominator stored TF inputs seed the denominator recursion;
 			 // earlier slots stay unset. Example: maxLag 4, denominator 2 gives unusedForTF 2, so
 			 // finalTFInput[0..1] fill slots 2 and 3.
 			 final int unusedForTF = maxLag - degDenominator[0];
 			 for (t = unusedForTF; tfOK && t < maxLag; t++) {
 				 tfInputSeries.set(t, finalTFInput[t-unusedForTF]);
 				 if (tfInputSeries.IsMissing(t)) {
 					 tfOK = false;
 				 }
 			 }
 			 if (tfOK) {
 				 // The recursion runs over horizonPlus periods after the maxLag seed slots, and
 				 // results are copied out from maxLag onward, so tfInput has deficit periods
 				 // first, then the horizon.
 				 TSSpan span = new TSSpan(0,maxLag,horizonPlus);
 				 transferFunc.NonDifferenceOpInitialized(trDiffXSeries,tfInputSeries,span);
 				 for (t = 0; t < horizonPlus; t++)
 					 tfInput.set(t, tfInputSeries.get(maxLag+t));
 			 }
 		 }
 		 return tfOK;
 	 }

 	/***
 	 * Stores in cumulativeTFInput the cumulative transfer function input,
 	 * adjusted for lead time, for all predictors.  This is applicable as part
 	 * of the mu term during forecasting.  Both model transformations and
 	 * transfer functions apply.
 	 *
 	 * @param futureXs
 	 * 		Vector of predictor values for forecast period.
 	 * @param horizon
 	 * 		Number of periods to forecast ahead.
 	 * @param cumulativeTFInput
 	 * 		Cumulative transfer function input.
     *
 	 * @return
 	 * 		True if no missing value; otherwise false.
 	 **/
 	 public boolean TotalTFInput(TSDataSeriesArray futureXs, int horizon, 
                               TSDataSeries cumulativeTFInput)
 	 {
 		 boolean tfOK = true;
 		 int xIndex, t;
 		 
 		 final int horizonPlus = horizon + m_estimationSpan.LeadTime();
 		 final int xCount = m_amModelSpec.GetXCount();
 		 cumulativeTFInput.SetLength(horizonPlus);
 		 cumulativeTFInput.fill(0.0);
 		 TSDataSeries tfInput = new TSDataSeries(horizonPlus);
 		 
 		 // Stops at the first predictor with a missing input; cumulativeTFInput then holds only
 		 // partial sums and must not be used.
 		 for (xIndex = 0; tfOK && xIndex < xCount; xIndex++) {
 			 tfOK = OneTFInput(xIndex, horizon, futureXs.get(xIndex), tfInput);
 			 if (tfOK) {
 				 for (t = 0; t < horizonPlus; t++)
 					 cumulativeTFInput.add(t, tfInput.get(t));
 			 }
 		 }
    
 		 return tfOK;
 	 }

 	/**
 	 * Computes mu, the adjusted, transformed sum of outlier effects,
 	 * if any, transfer function inputs for predictors,
 	 * and mean y, as applicable from the model.
 	 *
 	 * @param futureXs
	 * 		Future Predictors values.	
 	 * @param horizon
 	 * 		Number of periods to forecast ahead.
 	 * @param arPoly
 	 * 		AR polynomial.
 	 * @param maPoly
 	 * 		MA polynomial.
 	 * @param mu
 	 * 		returned mu
     *
 	 * @return
 	 * 		True if no missing value; otherwise false.
 	 **/
 	 public boolean ComputeMu(TSDataSeriesArray futureXs, int horizon, 
 			 						AMPolyLag arPoly, AMPolyLag maPoly,
 			 						TSDataSeries mu)
 	 {
 		 int i;
       
 		 // The transfer-function sum is written straight into mu, and outliers and the mean are
 		 // added on top.
 		 boolean muOK = TotalTFInput(futureXs, horizon, mu);
       
 		 if (muOK) {
 			 final int horizonPlus = horizon + m_estimationSpan.LeadTime(); 
 			 TSOutlierSpecList outlierList = new TSOutlierSpecList();
 			 GetOutlierList(outlierList);
       
 			 // m_outlierEffect is reset to zeros on every call, so it holds only this call's
 			 // effects and stays zero when there are no deterministic outliers.
 			 m_outlierEffect.SetLength(horizonPlus);
			  for (i = 0; i < m_outlierEffect.Length(); i ++) 
				 m_outlierEffect.set(i, 0.0);
      
			 if (outlierList.GetDetOutlierSpecCount() > 0) {
 				 AMDiffNDelay yDiff = new AMDiffNDelay();
 				 GetYDiff(yDiff);
         
 				 int diffLoss = yDiff.MaxDegree();
 				 final int seasonLength = m_amModelSpec.GetSeasonLength();
 				 // pad with diffLoss to handle differencing
 				 TSSpan outSpan = new TSSpan(0, diffLoss + horizonPlus); 

 				 // Time zero of outSpan maps to diffLoss periods before the end of estimation, so
 				 // index i + diffLoss is forecast period i.
 				 final int tOffset = m_estimationSpan.End() - diffLoss;

 				 TSDataSeries outlierEffects = new TSDataSeries(outSpan);
 				 TSDataSeries workSeries = new TSDataSeries(outSpan);

 				 ARMAMath.DetOutlierEffects(outlierList, yDiff, arPoly, maPoly,
         								  seasonLength, outSpan, false, tOffset,
         								  outlierEffects, workSeries);

 				 for (i = 0; i < horizonPlus; i++)
 				 { 
 					 // Outlier effects and the mean are added only where the transfer-function sum
 					 // is present, so a missing value in mu stays missing.
 					 if (!mu.IsMissing(i))
					 {
 						 mu.add(i, outlierEffects.get(i + diffLoss));
 						// also save it in m_outlierEffect
 						 m_outlierEffect.add(i, outlierEffects.get(i + diffLoss));
					 }
 				 }
 			 }
 			 final double meanY = GetMeanY();
 			 for (i = 0; i < horizonPlus; i++) {
 				 if (!mu.IsMissing(i))
 					 mu.add(i, meanY);
 			 }
 		 }
 		 return muOK;
 	 }

	/***
 	 * Collates m_actualZ and m_predZ, which may not be of the same length, in
 	 * historicalZ.  Specifically  all  zero-based  i  must be considered  such  that
 	 * 0 <= i < m_actualZ.length().  If missing  m_actualZ[i] and i < m_predZ.length(),
 	 * use m_predZ[i]; otherwise use m_actualZ[i].
 	 *
	 * @param historicalZ
 	 * 		m_actualZ and m_predZ spliced.
 	 **/
 	 protected void GetHistoricalZ(TSDataSeries historicalZ)
 	 {
 		 int i;
 		 
 		 // The result always has m_actualZ's length; a longer m_predZ is ignored past that point,
 		 // and a shorter one leaves later missing actual values missing.
 		 final int histLength = m_actualZ.length;
 		final int predLength = m_predZ.length;
 		 
 		 historicalZ.SetLength(histLength);
 		 for (i = 0; i < histLength; i ++)
 		 {
 			 historicalZ.set(i, m_actualZ[i]);
 			 if (i < predLength)
 			 {
 				 if (historicalZ.IsMissing(i))
				 {
	 				 historicalZ.set(i, m_predZ[i]);
 				 }
 			 }
 		 }
 	 }
     
 	/**
 	 * Stores in etaZHat, per VC specs in vcLevels, the time series of
 	 * multiple-step predictions of zeta, the adjusted noise series, in form of
 	 * step-ahead estimates using a CLS-style color conversion where true zeta
 	 * values are used to calculate forecasts rather than predicted zeta values.
 	 *
 	 * @param horizon
 	 * 		Number of periods to forecast ahead.
 	 * @param vcLevels
 	 * 		Variance changes' levels prior to outliers detection if any.
 	 * @param etaZHat
 	 * 		Current estimate of zeta - zeta hat, or eta.
 	 **/
 	 protected void ComputeCLSStyleEtaZ(int horizon,
            						  VCLevels vcLevels,
            						  TSDataSeries etaZHat)
 	 {
 		 final int horizonPlus = horizon + m_estimationSpan.LeadTime();
 		 etaZHat.SetLength(horizonPlus);
      
 		 AMPolyLag arPoly = new AMPolyLag();
 		 AMPolyLag maPoly = new AMPolyLag();
 		 GetARMAPolynomials(arPoly, maPoly);
 		 final int t1stForecast = m_estimationSpan.End();
      
 		 // Define polynomial weights to use for computing forecasts
 		 AMDiffNDelay yDiff = new AMDiffNDelay();
 		 GetYDiff(yDiff);
 		 VADouble psiWeights = new VADouble();
 		 // Psi weights up to lag horizonPlus - 1 are enough for every step from the first forecast
 		 // period.
 		 ARMAMath.PolyRatioWeights(maPoly, arPoly, yDiff.GetDiffPoly(),
                               psiWeights, horizonPlus - 1);

 		 // CLS-style eta starting at the first forecast period
 		 ARMAMath.MultiStepEtaCLS(t1stForecast, horizonPlus,
                               psiWeights, vcLevels, t1stForecast,
                              etaZHat);
 	 }

 	/**
 	 * If the forecast and predictions series need to be adjusted for the
 	 * deficiency period then drop it.  Otherwise leave everything for consumption
 	 * as is.
 	 *
 	 * @param forecasts
 	 * 		The predicted values.
 	 * @param predVar
 	 * 		The predicted error variances.
 	 **/
 	 protected void DropDeficitPeriod(TSDataSeries forecasts,
                                    TSDataSeries predVar)
 	 {
 		 final int horizonPlus = forecasts.Length();
 		 final int perDef = m_estimationSpan.LeadTime();
       
 		 // With no lead time the series are left as they are. Otherwise the first perDef values
 		 // are dropped. Example: length 8, perDef 2 keeps values 2..7 as 0..5.
 		 if (perDef > 0) {
 			 // Copies are taken before shortening, because SetLength changes the series that are
 			 // read from.
 			 final TSDataSeries forecastsPlus = forecasts.clone();
 			 final TSDataSeries predVarPlus = predVar.clone();
 			 forecasts.SetLength(horizonPlus - perDef);
 			 predVar.SetLength(horizonPlus - perDef);
 			 for (int i = 0; i < horizonPlus - perDef; i++) {
 				 forecasts.set(i, forecastsPlus.get(perDef+i));
 				 predVar.set(i, predVarPlus.get(perDef+i));
 			 }
 		 }
 	 }

		@Override
		public Object readObject(DataInput dataInput) throws IOException
		{
			super.readObject(dataInput);
			// The fields are read in the same order writeObject writes them; the two must change
			// together.
			m_amModelSpec = ACSerializationUtils.readObject(
					AMModelSpec.class, dataInput);
			m_parmVector = ACSerializationUtils.readDoubleArray(dataInput);
			m_parmSEVector = ACSerializationUtils.readDoubleArray(dataInput);
			m_targetDiffCoeffs = ACSerializationUtils.readDoubleArray(dataInput);
			m_actualZ = ACSerializationUtils.readDoubleArray(dataInput);
			m_predZ = ACSerializationUtils.readDoubleArray(dataInput);
			m_predNoise = new TSDataSeries(ACSerializationUtils
					.readDoubleArray(dataInput));
			m_futureTF = new TSDataSeries(ACSerializationUtils
					.readDoubleArray(dataInput));
			m_outlierEffect = new TSDataSeries(ACSerializationUtils
					.readDoubleArray(dataInput));
			return this;
		}

		@Override
		public void writeObject(DataOutput dataOutput)
		throws IOException
		{
			super.writeObject(dataOutput);
			ACSerializationUtils.writeObject(AMModelSpec.class,
					m_amModelSpec,
					dataOutput);
			ACSerializationUtils.writeDoubleArray(m_parmVector,
					dataOutput);
			ACSerializationUtils.writeDoubleArray(m_parmSEVector,
					dataOutput);
			ACSerializationUtils.writeDoubleArray(m_targetDiffCoeffs,
					dataOutput);
			ACSerializationUtils.writeDoubleArray(m_actualZ,
					dataOutput);
			ACSerializationUtils.writeDoubleArray(m_predZ,
					dataOutput);
			// The time series are stored as bare value arrays, so only their values survive a
			// round trip.
			ACSerializationUtils.writeDoubleArray(m_predNoise.get(), dataOutput);
			ACSerializationUtils.writeDoubleArray(m_futureTF.get(), dataOutput);
			ACSerializationUtils.writeDoubleArray(m_outlierEffect.get(), dataOutput);
		}

}

package com.qualara.ac.paramdistfit.medianrank;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.MedianRankEstimation;
import com.qualara.ac.paramdistfit.enums.MethodToObtainMedianRank;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class implements the median rank regression algorithm.
 * 
 */
public class StandardMedianRankRegression {

	private PDFSettings          settings;

	/**
	 * Number of records in data
	 */
	private int                  nRecs                    = 0;

	/**
	 * Sample size
	 */
	private double               sampleSize               = 0.0;

	/**
	 * Number of mean order numbers
	 */
	private int                  nMONs                    = 0;

	/**
	 * Mean order numbers
	 */
	private double               mons[]                   = null;

	/**
	 * Failure times
	 */
	private double               failureTimes[]           = null;

	/**
	 * Median rank
	 */
	private double               medianRanks[]            = null;

	/**
	 * Distribution type
	 */
	private DistributionType     distType                 = DistributionType.WEIBULL;

	/**
	 * Method used to obtain median rank
	 */
	private MethodToObtainMedianRank mrEstMethod = MethodToObtainMedianRank.BETAFDISTRIBUTION;


	/**
	 * Array of distribution parameters:
	 * For two-parameter distributions: two entries
	 * For exponential: [lambda]
	 */
	private double               params[];

	/**
	 * The x-variable in the regression model
	 */
	private double               rankRegressionX[]   = null;


	/**
	 * The y-variable in the regression model
	 */
	private double               rankRegressionY[]   = null;

	private double               corrCoeff           = MissingValue.getMissing();

	private double               intercept           = MissingValue.getMissing();

	private double               slope               = MissingValue.getMissing();

	/**
	 * Logger reference
	 */
	private static final Logger  log                     = LogManager.getLogger( StandardMedianRankRegression.class );


	public StandardMedianRankRegression(){

	}

	/**
	 * Constructor
	 * @param settings
	 * @param distType
	 */
	public StandardMedianRankRegression(PDFSettings settings, DistributionType distType){ 
		this.settings = settings;
		// Exponential has a single parameter (lambda); every other type stores two entries,
		// each missing until a fit succeeds.
		setDistType(distType);
		// settings must be non-null here and in every estimator; the no-argument constructor
		// leaves settings and params null, so estimation on such an instance fails.
		mrEstMethod = this.settings.getObtainMedianRankMethod();
	}


	/**
	 * Compute mean order number for data with failure and non-failure frequencies
	 * @param freqF             Failure frequency 
	 * @param freqR             Non-failure frequency
 	 * @param failTimes         Failure time
	 */
	public void computeMON(double freqF[], double freqR[], double failTimes[]){

		// reset
		reset();

		// A null input leaves the object in its reset state without raising an error; a length
		// mismatch raises an internal error instead.
		if (freqF==null || freqR==null || failTimes==null){
			return;
		}

		nRecs = freqF.length;
		if (nRecs!= freqR.length){
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		if (nRecs!= failTimes.length){
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}

		// compute sample size 
		// and count number of mean order numbers
		sampleSize = 0.0;
		nMONs  = 0; 
		for (int j=0; j<nRecs; j++){
			sampleSize += freqF[j] + freqR[j];
			// Only rows with a nonzero failure count produce a mean order number, so nMONs can be
			// smaller than nRecs, while sampleSize counts failures and survivors.
			if (freqF[j]!= 0.0){
				nMONs ++;
			}
		}		
		// With no failures mons, failureTimes and medianRanks stay null and nMONs stays 0, so
		// later estimation steps run on empty arrays.
		if (nMONs ==0){
			return;
		}

		mons = new double[nMONs];
		failureTimes = new double[nMONs];	
		int iMON = 0;
		double freqSum = 0.0;	
		for (int j=0; j<nRecs; j++){
			double freqCur = freqF[j];
			if (freqCur == 0.0) {
				// Suspended (non-failure) counts give no MON of their own but enter freqSum, which
				// shrinks the denominator and enlarges later increments; rows must therefore
				// arrive in time order.
				freqSum += freqR[j];
				continue;
			}
			double prevMON = (iMON>0) ? mons[iMON-1] : 0.0;
			// Mean order number recurrence: each failure row advances from the previous MON by (N
			// + 1 - prevMON) / (N + 1 - items already passed) per failure in the row, so suspended
			// items earlier in order raise the step. Example: N = 10, first row 1 failure gives
			// 11/11 = 1.0; after 2 suspensions, next row 1 failure gives 1 + 10/(11 - 3) = 2.25.
			mons[iMON] = prevMON + (sampleSize + 1.0 - prevMON) / (sampleSize + 1.0 - freqSum) * freqCur;
			freqSum += freqCur + freqR[j];
			failureTimes[iMON] = failTimes[j];	
			iMON++;
		}	
	}


	/**
	 * Compute mean order number for data with failure frequencies only
	 * @param freqF             Failure frequency
	 * @param failTimes         Failure time
	 */
	public void computeMON(double freqF[], double failTimes[]){

		// reset
		reset();

		if (freqF==null  || failTimes==null){
			return;
		}

		nRecs = freqF.length;
		if (nRecs != failTimes.length){
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}

		// compute sample size 
		// and count number of mean order numbers
		sampleSize = 0.0;
		nMONs  = 0; 
		for (int j=0; j<nRecs; j++){
			sampleSize += freqF[j];
			if (freqF[j]!= 0.0){
				nMONs ++;
			}
		}		
		if (nMONs ==0){
			return;
		}

		mons = new double[nMONs];
		failureTimes = new double[nMONs];	
		int iMON = 0;
		double freqSum = 0.0;	
		for (int j=0; j<nRecs; j++){
			double freqCur = freqF[j];
			if (freqCur == 0.0) {
				continue;
			}
			double prevMON = (iMON>0) ? mons[iMON-1] : 0.0;
			// With failures only, freqSum equals prevMON, so the step is exactly freqCur and MONs
			// are plain cumulative counts (rows of 2, 1, 3 give 2, 3, 6).
			mons[iMON] = prevMON + (sampleSize + 1.0 - prevMON) / (sampleSize + 1.0 - freqSum) * freqCur;
			freqSum += freqCur;
			failureTimes[iMON] = failTimes[j];	
			iMON++;
		}	
	}



	/**
	 * Set MON variables.
	 * @param mons
	 * @param failureTimes
	 * @param freq
	 * @param sampleSize  
	 */
	public boolean setMONs(double[] mons, double[] failureTimes, double[] freq, double sampleSize){
		boolean result = true;
		// The arrays are stored by reference, so later changes by the caller show through the
		// getters. freq is only checked for length and is not otherwise used.
		if (mons == null || failureTimes==null || freq ==null) {
			result = false;
		} else if (mons.length != failureTimes.length || mons.length != freq.length) {
			result = false;
		}

		if (result == true) {
			reset();
			nMONs = mons.length;
			this.mons = mons;
			this.failureTimes = failureTimes;
			this.sampleSize = sampleSize;
		}
		
		return result;
	}


	/**
	 * Reset the computed values
	 */
	public void reset(){
		nRecs = 0;
		sampleSize = 0.0;
		nMONs  = 0;
		// failureTimes, params and the regression results are not cleared here; they keep values
		// from the previous fit until they are overwritten.
		mons = null;
		medianRanks = null;
	}

	/**
	 * Estimate median rank for each mean order number
	 */
	public void estimateMedianRanks(){
		if (nMONs == 0 || mons == null) {
			return;
		}

		// Entries left missing here, such as mon == 0 or a missing F quantile, flow unchecked into
		// the log transforms of the distribution estimators.
		medianRanks = new double[nMONs];

		if (mrEstMethod == MethodToObtainMedianRank.BETAFDISTRIBUTION) {
			double prob = 0.5;
			for( int iMON=0; iMON < nMONs; ++ iMON ){
				double mon = mons[ iMON ];
				double medRank = MissingValue.getMissing();
				if( mon != 0 )
				{
					// Median of a beta(mon, N + 1 - mon) variable expressed through the F
					// quantile; this needs 0 < mon < N + 1, and mon == 0 is skipped, leaving the
					// rank missing.
					double df1 = 2 * ( sampleSize + 1 - mon );
					double df2 = 2 * mon;
					double icdfF = DistributionFunctions.idfF( prob, df1, df2 );
					if( ! MissingValue.isMissing( icdfF ))
					{
						double ratio = ( sampleSize + 1 - mon ) / mon;
						// Example: N = 1, mon = 1 gives df1 = df2 = 2, the median of F(2, 2) is 1,
						// ratio = 1, so the rank is 1 / (1 + 1) = 0.5.
						medRank = 1 / ( 1 + ratio * icdfF );
					}
				}
				medianRanks[ iMON ] = medRank;
			}
		} else {
			if (mrEstMethod == MethodToObtainMedianRank.BERNARD) { 
				for (int iMON = 0; iMON<nMONs; iMON++){
					// Bernard approximation (i - 0.3) / (N + 0.4); for example mon = 1, N = 10
					// gives 0.7 / 10.4, about 0.067. Any other method leaves every entry as the
					// 0.0 from allocation.
					medianRanks[iMON] = (mons[iMON] - 0.3)/(sampleSize + 0.4);  	
				}
			}
		}
	}


	/**
	 * Estimate distribution params.
	 */
	public void estimateDistParams (){

		//perform the estimation
		rankRegressionX = new double[nMONs];
		// Both arrays must be sized before dispatch because each estimator fills them. computeMON
		// and estimateMedianRanks must have run first, or the estimators read null or stale
		// arrays.
		rankRegressionY = new double[nMONs];
		if (distType == DistributionType.WEIBULL){
			estimateWeibull ();

		} else if (distType == DistributionType.EXPONENTIAL) {
			estimateExponential ();

		} else if (distType == DistributionType.LOGLOGISTIC) {
			estimateLogLogistic ();

		} else { //lognormal
			// Any distribution type not listed above is fitted as lognormal.
			estimateLogNormal ();
		}
	}

	/**
	 * Estimate Weibull alpha and beta
	 * RRX or RRY depending on a pdf setting
	 */
	public void estimateWeibull (){

		//initialize
		params[0] = MissingValue.getMissing();
		params[1] = MissingValue.getMissing();

		//check settings
		boolean isRRY = (settings.getMedianRankEstimationMethod() == MedianRankEstimation.RRY);

		OnePredictorLR rr = new OnePredictorLR(isRRY);

		//construct input to one-predictor linear regression
		for (int i=0; i<nMONs; i++){
			double x = Math.log(failureTimes[i]);
			// Weibull linearisation: ln(-ln(1 - F)) = beta ln t - beta ln alpha, with ln t as x.
			// This requires t > 0 and 0 < F < 1.
			double y = Math.log(-Math.log(1.0-medianRanks[i]));
			
			rankRegressionX[i] = x;
			rankRegressionY[i] = y;


			//update the estimate
			rr.update(x, y);
		}

		//run the LR
		rr.estimate();
		double coefA = rr.getCoefA(); 
		double coefB = rr.getCoefB();

		//store correlation coefficient
		corrCoeff = rr.getCorrXY();

		//store intercept and slope
		intercept = coefA; 
		slope     = coefB;

		//check for existence
		if (MissingValue.isMissing(coefA) || MissingValue.isMissing(coefB)) {
			return;
		}

		//store beta and alpha
		if (isRRY) {
			//RRY
			params[1] = coefB; //beta

			//easy alpha and beta must exist if we got coefA and coefB 
			params[0] = Math.exp(-coefA/coefB); //alpha

		} else {
			//RRT
			params[1] = 1.0/coefB; //beta = 1/coefB
			params[0] = Math.exp(coefA);  //alpha = exp(coefA)
		}


		//return
		return;
	}

	/**
	 * Estimate log normal parameters
	 * RRX or RRY depending on a pdf setting
	 */
	public void estimateLogNormal (){

		//initialize
		params[0] = MissingValue.getMissing();
		params[1] = MissingValue.getMissing();

		//check settings
		boolean isRRY = (settings.getMedianRankEstimationMethod() == MedianRankEstimation.RRY);

		OnePredictorLR rr = new OnePredictorLR(isRRY);

		//construct input to one-predictor linear regression
		for (int i=0; i<nMONs; i++){
			double x = Math.log(failureTimes[i]);
			// Lognormal linearisation: the standard normal quantile of F equals (ln t - mu) /
			// sigma.
			double y = DistributionFunctions.idfStdNorm(medianRanks[i]);
			
			rankRegressionX[i] = x;
			rankRegressionY[i] = y;
			
			//update the estimate
			rr.update(x, y);
		}

		//run the LR
		rr.estimate();
		double coefA = rr.getCoefA(); 
		double coefB = rr.getCoefB();

		//store correlation coefficient
		corrCoeff = rr.getCorrXY();

		//store intercept and slope
		intercept = coefA; 
		slope     = coefB;

		//check for existence
		if (MissingValue.isMissing(coefA) || MissingValue.isMissing(coefB)) {
			return;
		}

		if (isRRY) {
			//RRY
			params[0] = -coefA/coefB;  //mu
			params[1] = 1.0/coefB;     //sigma

		} else {
			//RRT
			params[0] =  coefA;    
			params[1] = coefB;    
		}

		//return
		return;
	}


	/**
	 * Estimate log logistic
	 * RRX or RRY depending on a pdf setting
	 */
	public void estimateLogLogistic (){
		//initialize
		params[0] = MissingValue.getMissing();
		params[1] = MissingValue.getMissing();

		//check settings
		boolean isRRY = (settings.getMedianRankEstimationMethod() == MedianRankEstimation.RRY);

		OnePredictorLR rr = new OnePredictorLR(isRRY);

		//construct input to one-predictor linear regression
		for (int i=0; i<nMONs; i++){
			double x = Math.log(failureTimes[i]);
			// Log-logistic linearisation uses the logit of the median rank against ln t.
			double y = Math.log(medianRanks[i]) - Math.log(1.0-medianRanks[i]);
			
			rankRegressionX[i] = x;
			rankRegressionY[i] = y;
			
			//update the estimate
			rr.update(x, y);
		}

		//run the LR
		rr.estimate();
		double coefA = rr.getCoefA(); 
		double coefB = rr.getCoefB();

		//store correlation coefficient
		corrCoeff = rr.getCorrXY();

		//store intercept and slope
		intercept = coefA; 
		slope     = coefB;

		//check for existence
		if (MissingValue.isMissing(coefA) || MissingValue.isMissing(coefB)) {
			return;
		}

		if (isRRY) {
			//RRY

			//easy alpha and beta must exist if we got coefA and coefB 
			params[0] = -coefA/coefB; //alpha
			params[1] = 1.0/coefB;    //beta

		} else {
			//RRT
			params[0] = coefA;       //alpha
			params[1] = coefB;       //beta
		}

		//return
		return;
	}

	/**
	 * Regression coefficients for exponential distribution
	 * RRX or RRY depending on a pdf setting
	 */
	public void estimateExponential () {

		//initialize
		params[0] = MissingValue.getMissing();

		//check settings
		boolean isRRY = (settings.getMedianRankEstimationMethod() == MedianRankEstimation.RRY);

		OnePredictorLR rr = new OnePredictorLR(isRRY);

		//regression through the origin
		rr.setHasIntercept(false);

		//construct input to one-predictor linear regression
		for (int i=0; i<nMONs; i++) {
			double x =  failureTimes[i];
			// Here x is raw time, not its log, and y is non-positive, so the slope is negative and
			// lambda comes out positive.
			double y = Math.log(1.0-medianRanks[i]);  
			
			rankRegressionX[i] = x;
			rankRegressionY[i] = y;
			
			//update the estimate
			rr.update(x, y);
		}

		//run the LR
		rr.estimate();

		//get the coefficients
		double coefA = rr.getCoefA();
		double coefB = rr.getCoefB();

		//store correlation coefficient
		corrCoeff = rr.getCorrXY();

		//store intercept and slope
		intercept = coefA; 
		slope     = coefB;

		//check for existence
		if (MissingValue.isMissing(coefA) || MissingValue.isMissing(coefB)) {
			return;
		}

		if (isRRY) {
			//RRY
			params[0] = -coefB;      //lambda
		} else {
			//RRT
			params[0] = -1.0/coefB;  //lambda
		}


		//return
		return;
	}


	/**
	 *Compute R square
	 *@return Correlation coefficient r square
	 */
	public double getRSquared(){
		//missing unless computed here
		double result = MissingValue.getMissing();

		//check for X and Y passed in 
		if (rankRegressionY != null) {

			//check settings
			boolean isRRY = (settings.getMedianRankEstimationMethod() == MedianRankEstimation.RRY);

			//note how the orientation of the RRY / RRT determines the x and y
			if (isRRY) {			
				// computeRSquared takes the response first, so the argument order follows the
				// regression orientation so that residuals use the same intercept and slope as the
				// fit.
				result = computeRSquared(rankRegressionY, rankRegressionX, intercept, slope);
			} else {
				result = computeRSquared(rankRegressionX, rankRegressionY, intercept, slope);
			}
		}

		return result;
	}


	public int getNMONs() {
		return nMONs;
	}



	public double[] getMONs() {
		return mons;
	}



	public double getSampleSize() {
		return sampleSize;
	}


	/**
	 * Method used to obtain median rank
	 * @param mrEstMethod
	 */
	public void setMREstMethod(MethodToObtainMedianRank mrEstMethod){
		this.mrEstMethod = mrEstMethod;
	}

	/**
	* Method used to obtain median rank
	* @return
	*/
	public MethodToObtainMedianRank getMREstMethod(){
		return mrEstMethod;
	}



	/**
	 * Distribution type
	 * @param distType
	 */
	public void setDistType(DistributionType distType) {
		this.distType = distType;
		int nParams = distType == DistributionType.EXPONENTIAL ? 1 : 2;
		if (params == null || params.length != nParams) {
			params = ArrayUtils.newArray(MissingValue.getMissing(), nParams);
		}
	}

	/**
	 * Distribution type
	 * @return  distType
	 */
	public DistributionType getDistType() {
		return distType;
	}


	public double[] getMedianRanks() {
		return medianRanks;
	}


	public double[] getFailureTimes() {
		return failureTimes;
	}

	public double[] getRankRegressionX() {
		return rankRegressionX;
	}


	public double[] getRankRegressionY() {
		return rankRegressionY;
	}


	/**
	 * Correlation coeff between y and x
	 */
	public double getCorrCoeff() {
		return corrCoeff;
	}


	public double getIntercept() {
		return intercept;
	}

	public double getSlope() {
		return slope;
	}


	/**
	 * Compute R square
	 * @param y
	 * @param x
	 * @param intercept
	 * @param slope
	 * @return
	 */
	private double computeRSquared(double y[], double x[], double intercept, double slope){
		int n = y.length;
		double ssResid = 0.0;
		double sumY = 0.0;
		double sumYY = 0.0;

		for (int i = 0; i < n; i++) {
			double yi = y[i];
			double resid = yi - (intercept + slope * x[i]);
			ssResid += resid * resid;
			sumY += yi;
			sumYY += yi * yi;
		}

		// ssTotal = sum of y squared minus (sum of y) squared over n. With constant y it is 0 and
		// R squared stays 0 rather than dividing by zero.
		double ssTotal = sumYY - sumY * sumY / n;
		
		double result = 0.0;
		if (ssTotal != 0.0) {
			result = 1.0 - (ssResid/ssTotal);
		}
		
		if (settings.isDebug()) {
			if (settings.isPrintScreen()) {
				System.out.print("\n");
				System.out.print("\n computeRSquared before correction = " + result);
				System.out.print("\n");
				if (result > 1.0 || result < 0.0){
					System.out.print("\n Rsquared out of bound" );
					System.out.print("\n target length = " + n);
					System.out.print("\n target: ");
					displayArrayD(y);
					System.out.print("\n");
					System.out.print("\n predictor: ");
					displayArrayD(x);
					System.out.print("\n");
					System.out.print("\n intercept = " + intercept);
					System.out.print("\n slope = " + slope);
					System.out.print("\n");
					System.out.print("\n SS total = " + ssTotal);
					System.out.print("\n SS resid = " + ssResid);
					System.out.print("\n SSresid/SStotal = " + (ssResid/ssTotal));
					System.out.print("\n 1-SSresid/SStotal = " + (1.0 - (ssResid/ssTotal)));
					System.out.print("\n");
				}
				// With two points a fitted line passes through both, so R squared of exactly 1 is
				// expected rather than a sign of error.
				if (result == 1.0 && n == 2) {
					System.out.print("\n target length = " + n);
					System.out.print("\n Rsquared = 1 because there are only 2 data points (exact fit)");
					System.out.print("\n target: ");
					displayArrayD(y);
					System.out.print("\n");
					System.out.print("\n predictor: ");
					displayArrayD(x);
					System.out.print("\n");
					System.out.print("\n intercept = " + intercept);
					System.out.print("\n slope = " + slope);
					System.out.print("\n");
					System.out.print("\n SS total = " + ssTotal);
					System.out.print("\n SS resid = " + ssResid);
					System.out.print("\n SSresid/SStotal = " + (ssResid/ssTotal));
					System.out.print("\n 1-SSresid/SStotal = " + (1.0 - (ssResid/ssTotal)));
					System.out.print("\n");
				}
			} // end if print
			log.info("\n");
			log.info("\n computeRSquared before correction = " + result);
			log.info("\n");
			if (result > 1.0 || result < 0.0){
				log.info("\n Rsquared out of bound" );
				log.info("\n target length = " + n);
				log.info("\n target: ");
				logArrayD(y);
				log.info("\n");
				log.info("\n predictor: ");
				logArrayD(x);
				log.info("\n");
				log.info("\n intercept = " + intercept);
				log.info("\n slope = " + slope);
				log.info("\n");
				log.info("\n SS total = " + ssTotal);
				log.info("\n SS resid = " + ssResid);
				log.info("\n SSresid/SStotal = " + (ssResid/ssTotal));
				log.info("\n 1-SSresid/SStotal = " + (1.0 - (ssResid/ssTotal)));
				log.info("\n");
			}
			if (result == 1.0 && n == 2) {
				log.info("\n target length = " + n);
				log.info("\n Rsquared = 1 because there are only 2 data points (exact fit)");
				log.info("\n target: ");
				logArrayD(y);
				log.info("\n");
				log.info("\n predictor: ");
				logArrayD(x);
				log.info("\n");
				log.info("\n intercept = " + intercept);
				log.info("\n slope = " + slope);
				log.info("\n");
				log.info("\n SS total = " + ssTotal);
				log.info("\n SS resid = " + ssResid);
				log.info("\n SSresid/SStotal = " + (ssResid/ssTotal));
				log.info("\n 1-SSresid/SStotal = " + (1.0 - (ssResid/ssTotal)));
				log.info("\n");
			}
		}

		// The raw value can fall outside [0, 1], for example in a fit through the origin or from
		// rounding, so it is clamped after the debug output has shown the unclamped value.
		result = Math.min(result,  1.0);
		result = Math.max(result,  0.0);

		return result;
	}


	/**
	 * Returns a boolean indicating whether the current MR regression
	 * model is RRY orientation.
	 * @return
	 */
	public boolean getRRYModelIndicator() {
		return (settings.getMedianRankEstimationMethod() == MedianRankEstimation.RRY);
	}



	/**
	 * Display an array 
	 */
	public static void displayArrayD(double[] dArray){
		System.out.print("\n ");
		for (int i = 0; i < dArray.length; i++) {
			System.out.print(dArray[i] + " ");
		}
	}

	/**
	 * Display an array to the log
	 */
	public static void logArrayD(double[] dArray){
		log.info("\n ");
		for (int i = 0; i < dArray.length; i++) {
			log.info(dArray[i] + " ");
		}
	}



	/**
	 * @return Distribution parameter array
	 */
	public double[] getParams(){
		return params;
	}
}

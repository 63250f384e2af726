/*
 * Fits a one- or two-parameter life distribution by linear regression on ranks of failure times.
 * Calls must run in order: computeMON or setMONs fills the MONs, failure times and sample size;
 * estimateMedianRanks turns each MON into a median rank; estimateDistParams transforms each time
 * and rank pair for the chosen distribution, regresses one on the other and maps the intercept and
 * slope to params. The mons, failureTimes, medianRanks and rankRegression arrays are parallel,
 * with one slot per record that has a nonzero failure count. The settings choose whether Y is
 * regressed on X or X on Y, and that choice decides both the parameter mapping and which array
 * getRSquared treats as the target.
 */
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

import org.apache.log4j.Logger;

/**
 * The purpose of this java class is to perform rank regression analysis.
 * The user can choose either X on Y or Y on X regression.
 * The engine also takes care of Bernard's or the beta distribution method
 * for median rank estimation.
 */

public class StandardMedianRankRegression {
	private PDFSettings settings;
	private int nRecs=0;
	/**
	 * Total units in the data: failures plus suspensions in the three-array computeMON, failures
	 * only in the two-array one, or the value passed to setMONs.
	 */
	private double sampleSize=0.0;
	/**
	 * Number of records with a nonzero failure count, and so the length of every parallel array.
	 */
	private int nMONs=0;
	private double[] mons=null;
	private double[] failureTimes=null;
	private double[] medianRanks=null;
	private DistributionType distType=DistributionType.WEIBULL;
	private MethodToObtainMedianRank mrEstMethod=MethodToObtainMedianRank.BETAFDISTRIBUTION;
	/**
	 * Fitted parameters, sized by setDistType: length 1 for the exponential and 2 otherwise.
	 * Entries stay missing when the regression yields a missing coefficient.
	 */
	private double[] params;
	private double[] rankRegressionX=null;
	private double[] rankRegressionY=null;
	/**
	 * Regression results from the last estimate call. Intercept and slope are in the direction the
	 * settings choose, and getRSquared relies on that.
	 */
	private double corrCoeff=MissingValue.getMissing();
	private double intercept=MissingValue.getMissing();
	private double slope=MissingValue.getMissing();
	
	private static final Logger log = Logger.getLogger(StandardMedianRankRegression.class);
	
	/**
	 * Leaves settings and params null. The estimate methods read both, so with this constructor
	 * only the MON and median-rank steps can run.
	 */
	public StandardMedianRankRegression() {
	}
	
	public StandardMedianRankRegression(PDFSettings	settings, DistributionType distType){
		this.settings=settings;
		//since StandardMedianRankRegression only works for distributions with 1 or 2 parameters
		//so either 1 or 2 initial values need to be provided
		// The exponential distribution has one parameter. All other types get two, filled with
		// missing values until a fit succeeds.
		setDistType(distType);
		// The median-rank method is read from settings only here; setMREstMethod can change it
		// before estimateMedianRanks runs.
		mrEstMethod=this.settings.getObtainMedianRankMethod();
	}
	
	/**
	 * Each record holds freqF failures and freqR suspensions at one time. Null input leaves the
	 * object reset with no MONs, and arrays of unequal length throw. freqSum counts every unit,
	 * failed or suspended, in earlier records, so suspensions raise the increment for later
	 * failures. Example: freqF {1,0,1}, freqR {0,1,0}, sample size 3: the first MON is
	 * 0+(4-0)/(4-0)*1 = 1; the suspension makes freqSum 2; the second MON is 1+(4-1)/(4-2)*1 =
	 * 2.5.
	 */
	public void computeMON(double[] freqF, double[] freqR, double[] failTimes){
		this.reset();
		if(freqF==null||freqR==null||failTimes==null)
			return;
		nRecs=freqF.length;
		if(nRecs!=freqR.length)
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		if(nRecs!=failTimes.length)
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		sampleSize=0.0;
		nMONs=0;
		for(int j=0;j<nRecs;j++){
			this.sampleSize=this.sampleSize+freqF[j]+freqR[j];
			if(freqF[j]!=0)
				this.nMONs++;
		}
		// With no failures, mons stays null and nMONs stays 0, which estimateMedianRanks treats as
		// nothing to do.
		if(this.nMONs==0)
			return;
		this.mons=new double[nMONs];
		this.failureTimes=new double[nMONs];
		int iMON=0;
		double freqSum=0.0;
		for(int j=0;j<nRecs;j++){
			double freqCur=freqF[j];
			if(freqCur==0){
				// A record with no failures adds its suspensions to freqSum but produces no MON.
				freqSum=freqSum+freqR[j];
			}else{
				double prevMON=iMON>0?mons[iMON-1]:0.0;
				mons[iMON]=prevMON+(sampleSize+1.0-prevMON)/(sampleSize+1.0-freqSum)*freqCur;
				// freqSum is updated after the MON, so the current record's own units do not
				// shrink its increment.
				freqSum=freqSum+freqCur+freqR[j];
				failureTimes[iMON]=failTimes[j];
				iMON++;
			}
		}
	}

	/**
	 * Variant without suspensions: freqSum grows only by earlier failures, so each MON equals the
	 * cumulative failure count. Example: freqF {2,1} gives 0+4/4*2 = 2, then 2+(4-2)/(4-2)*1 = 3.
	 */
	public void computeMON(double[] freqF, double[] failTimes){
		this.reset();
		if(freqF==null||failTimes==null)
			return;
		nRecs=freqF.length;
		if(nRecs!=failTimes.length){
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		sampleSize=0.0;
		nMONs=0;
		for(int j=0;j<nRecs;j++){
			this.sampleSize=this.sampleSize+freqF[j];
			if(freqF[j]!=0)
				this.nMONs++;
		}
		if(this.nMONs==0)
			return;
		this.mons=new double[nMONs];
		this.failureTimes=new double[nMONs];
		int iMON=0;
		double freqSum=0.0;
		for(int j=0;j<nRecs;j++){
			double freqCur=freqF[j];
			if(freqCur!=0){
				double prevMON=iMON>0?mons[iMON-1]:0.0;
				mons[iMON]=prevMON+(sampleSize+1.0-prevMON)/(sampleSize+1.0-freqSum)*freqCur;
				freqSum=freqSum+freqCur;
				failureTimes[iMON]=failTimes[j];
				iMON++;
			}
		}
	}

	/**
	 * Stores the given arrays themselves, not copies. Returns false with no change when any array
	 * is null or their lengths differ; freq is checked only for length.
	 */
	public boolean setMONs(double[] mons, double[] failureTimes, double[] freq, double sampleSize){
		boolean result=mons!=null&&failureTimes!=null&&freq!=null;
		result=result&&mons.length==failureTimes.length&&mons.length==freq.length;
		if(result){
			this.reset();
			this.nMONs=mons.length;
			this.mons=mons;
			this.failureTimes=failureTimes;
			this.sampleSize=sampleSize;
		}
		return result;
	}

	/**
	 * Clears only the counts, mons and medianRanks. failureTimes, params and the regression
	 * results keep their previous values until a later step overwrites them.
	 */
	public void reset(){
		nRecs=0;
		sampleSize=0.0;
		nMONs=0;
		mons=null;
		medianRanks=null;
	}

	/**
	 * Needs MONs from computeMON or setMONs. With none it returns and leaves medianRanks null, as
	 * both of those methods have already reset it.
	 */
	public void estimateMedianRanks(){
		//check constraints
		if(this.nMONs==0||this.mons==null)
			return;
		//go ahead to perform estimation
		this.medianRanks=new double[nMONs];
		// Beta-F method: each rank is 1/(1+ratio*F), where F is the inverse F distribution at
		// probability 0.5 with degrees of freedom 2(n+1-mon) and 2mon. A zero MON or a missing
		// inverse leaves that rank missing.
		if(this.mrEstMethod==MethodToObtainMedianRank.BETAFDISTRIBUTION){
			double prob=0.5;
			for(int iMON=0;iMON<nMONs;iMON++){
				double mon=this.mons[iMON];
				double medRank=MissingValue.getMissing();
				if(mon==0){
					//medRank is set to missing
				}else{
					double df1=2.0*(this.sampleSize+1.0-mon);
					double df2=2.0*mon;
					double icdfF=DistributionFunctions.idfF(prob, df1, df2);
					if(!MissingValue.isMissing(icdfF)){
						double ratio=(this.sampleSize+1.0-mon)/mon;
						medRank=1.0/(1.0+ratio*icdfF);
					}
				}
				this.medianRanks[iMON]=medRank;
			}
		}else if(this.mrEstMethod==MethodToObtainMedianRank.BERNARD){
			for(int iMON=0;iMON<nMONs;iMON++){
				this.medianRanks[iMON]=(this.mons[iMON]-0.3)/(sampleSize+0.4);
			}
		}
		return;
	}
	
	/**
	 * Reads failureTimes and medianRanks up to nMONs entries, so estimateMedianRanks must run
	 * first. Any distribution type other than Weibull, exponential and log-logistic is fitted as
	 * log-normal.
	 */
	public void estimateDistParams(){
		this.rankRegressionX=new double[this.nMONs];
		this.rankRegressionY=new double[this.nMONs];
		if(this.distType==DistributionType.WEIBULL){
			this.estimateWeibull();
		}else if(this.distType==DistributionType.EXPONENTIAL){
			this.estimateExponential();
		}else if(this.distType==DistributionType.LOGLOGISTIC){
			this.estimateLogLogistic();
		}else{
			this.estimateLogNormal();
		}
	}
	
	public void estimateWeibull(){
		this.params[0]=MissingValue.getMissing();
		this.params[1]=MissingValue.getMissing();
		// getRSquared repeats this test, so the setting must stay the same between estimating and
		// reading R-squared.
		boolean isRRY=this.settings.getMedianRankEstimationMethod()==MedianRankEstimation.RRY;
		OnePredictorLR rr=new OnePredictorLR(isRRY);
		for(int i=0;i<this.nMONs;i++){
			double x=Math.log(this.failureTimes[i]);
			// Linearises the Weibull CDF: ln(-ln(1-F)) = shape*ln t - shape*ln(scale).
			double y=Math.log(-Math.log(1.0-this.medianRanks[i]));
			this.rankRegressionX[i]=x;
			this.rankRegressionY[i]=y;
			rr.update(x, y);
		}
		rr.estimate();
		double coefA=rr.getCoefA();
		double coefB=rr.getCoefB();
		this.corrCoeff=rr.getCorrXY();
		this.intercept=coefA;
		this.slope=coefB;
		if(MissingValue.isMissing(coefA)||MissingValue.isMissing(coefB))
			return;
		// Y on X: the slope is the shape and the intercept is -shape*ln(scale). X on Y: ln t =
		// ln(scale) + y/shape. Example (Y on X): intercept -4.6 and slope 2 give shape 2 and scale
		// exp(2.3) ≈ 9.97. params[0] is the scale, which matches WeibullProbFunction.setParams
		// reading it as alpha in t/alpha.
		if(isRRY){
			this.params[1]=coefB;
			this.params[0]=Math.exp(-coefA/coefB);
		}else{
			this.params[1]=1.0/coefB;
			this.params[0]=Math.exp(coefA);
		}
	}

	public void estimateLogNormal(){
		this.params[0]=MissingValue.getMissing();
		this.params[1]=MissingValue.getMissing();
		boolean isRRY=this.settings.getMedianRankEstimationMethod()==MedianRankEstimation.RRY;
		OnePredictorLR rr=new OnePredictorLR(isRRY);
		for(int i=0;i<this.nMONs;i++){
			double x=Math.log(this.failureTimes[i]);
			// y is the standard normal quantile of the median rank, so y = (ln t - params[0]) /
			// params[1].
			double y=DistributionFunctions.idfStdNorm(this.medianRanks[i]);
			this.rankRegressionX[i]=x;
			this.rankRegressionY[i]=y;
			rr.update(x, y);
		}
		rr.estimate();
		double coefA=rr.getCoefA();
		double coefB=rr.getCoefB();
		this.corrCoeff=rr.getCorrXY();
		this.intercept=coefA;
		this.slope=coefB;
		if(MissingValue.isMissing(coefA)||MissingValue.isMissing(coefB))
			return;
		// Y on X: y = -mu/sigma + ln t/sigma, so mu = -intercept/slope and sigma = 1/slope. X on Y
		// gives both directly. Example: intercept -4 and slope 2 give mu 2 and sigma 0.5.
		if(isRRY){
			this.params[0]=-coefA/coefB;
			this.params[1]=1.0/coefB;
		}else{
			this.params[0]=coefA;
			this.params[1]=coefB;
		}
	}

	public void estimateLogLogistic(){
		this.params[0]=MissingValue.getMissing();
		this.params[1]=MissingValue.getMissing();
		boolean isRRY=this.settings.getMedianRankEstimationMethod()==MedianRankEstimation.RRY;
		OnePredictorLR rr=new OnePredictorLR(isRRY);
		for(int i=0;i<this.nMONs;i++){
			double x=Math.log(this.failureTimes[i]);
			// y is the logit of the median rank, which is linear in ln t for the log-logistic. The
			// params follow the same mapping as in estimateLogNormal.
			double y=Math.log(this.medianRanks[i])-Math.log(1.0-this.medianRanks[i]);
			this.rankRegressionX[i]=x;
			this.rankRegressionY[i]=y;
			rr.update(x, y);
		}
		rr.estimate();
		double coefA=rr.getCoefA();
		double coefB=rr.getCoefB();
		this.corrCoeff=rr.getCorrXY();
		this.intercept=coefA;
		this.slope=coefB;
		if(MissingValue.isMissing(coefA)||MissingValue.isMissing(coefB))
			return;
		if(isRRY){
			this.params[0]=-coefA/coefB;
			this.params[1]=1.0/coefB;
		}else{
			this.params[0]=coefA;
			this.params[1]=coefB;
		}
	}
	
	public void estimateExponential(){
		this.params[0]=MissingValue.getMissing();
		boolean isRRY=this.settings.getMedianRankEstimationMethod()==MedianRankEstimation.RRY;
		OnePredictorLR rr=new OnePredictorLR(isRRY);
		// There is no intercept because ln(1-F) = -rate*t passes through the origin.
		rr.setHasIntercept(false);
		for(int i=0;i<this.nMONs;i++){
			double x=this.failureTimes[i];
			double y=Math.log(1.0-this.medianRanks[i]);
			this.rankRegressionX[i]=x;
			this.rankRegressionY[i]=y;
			rr.update(x, y);
		}
		rr.estimate();
		double coefA=rr.getCoefA();
		double coefB=rr.getCoefB();
		this.corrCoeff=rr.getCorrXY();
		this.intercept=coefA;
		this.slope=coefB;
		if(MissingValue.isMissing(coefA)||MissingValue.isMissing(coefB))
			return;
		// Y on X the slope is -rate; X on Y it is -1/rate. Example: a Y-on-X slope of -0.02 gives
		// rate 0.02, and an X-on-Y slope of -50 gives the same rate.
		if(isRRY){
			this.params[0]=-coefB;
		}else{
			this.params[0]=-1.0/coefB;
		}
	}

	/**
	 * Returns missing before any estimate call. Otherwise it recomputes R-squared from the stored
	 * arrays, intercept and slope, with the target chosen by the current RRY setting.
	 */
	public double getRSquared(){
		double result=MissingValue.getMissing();
		if(this.rankRegressionY==null)
			return result;
		boolean isRRY=this.settings.getMedianRankEstimationMethod()==MedianRankEstimation.RRY;
		if(isRRY){
			result=this.computeRSquared(this.rankRegressionY, this.rankRegressionX,this.intercept,this.slope);
		}else{
			result=this.computeRSquared(this.rankRegressionX, this.rankRegressionY,this.intercept,this.slope);
		}
		return result;
	}
	
	public int getNMONs(){
		return this.nMONs;
	}
	
	public double[] getMONs(){
		return this.mons;
	}
	
	public double getSampleSize(){
		return this.sampleSize;
	}
	
	public void setMREstMethod(MethodToObtainMedianRank mrEstMethod){
		this.mrEstMethod=mrEstMethod;
	}

	public MethodToObtainMedianRank getMREstMethod(){
		return this.mrEstMethod;
	}
	
	/**
	 * The array is replaced only when its length changes. Switching between two-parameter types
	 * therefore keeps the earlier values until the next fit overwrites them.
	 */
	public void setDistType(DistributionType distType){
		this.distType=distType;
		int nParams=distType==DistributionType.EXPONENTIAL?1:2;
		if(this.params==null||this.params.length!=nParams){
			this.params=ArrayUtils.newArray(MissingValue.getMissing(), nParams);
		}
	}

	public DistributionType getDistType(){
		return this.distType;
	}

	public double[] getMedianRanks(){
		return this.medianRanks;
	}

	
	public double[] getFailureTimes(){
		return this.failureTimes;
	}
	
	public double[] getRankRegressionX(){
		return this.rankRegressionX;
	}

	public double[] getRankRegressionY(){
		return this.rankRegressionY;
	}

	public double getCorrCoeff(){
		return this.corrCoeff;
	}

	public double getIntercept(){
		return this.intercept;
	}

	public double getSlope(){
		return this.slope;
	}

	/**
	 * R-squared is 1 - SSresid/SStotal, with SStotal taken from the sum and the sum of squares.
	 * Example: target {1,2,3} gives SStotal 14 - 36/3 = 2. A constant target has SStotal 0 and
	 * yields 0.
	 */
	private double computeRSquared(double[] target, double[] predictor, double intercept,double slope){
		int n=target.length;
		//compute ss resid
		double ssResid=0.0;
		double sumY=0.0;
		double sumYY=0.0;
		for(int i=0;i<n;i++){
			double y=target[i];
			double resid=y-(intercept+slope*predictor[i]);
			ssResid=ssResid+resid*resid;
			sumY=sumY+y;
			sumYY=sumYY+y*y;
		}
		double ssTotal=sumYY-sumY*sumY/n;
		double result=0.0;
		if(ssTotal!=0.0)
			result=1.0-ssResid/ssTotal;
		// Diagnostics only. Screen output needs both flags, while logging needs only the debug
		// flag. Both report out-of-range values and two-point exact fits before clamping.
		if(this.settings.isDebug()){
			if(this.settings.isPrintScreen()){
				System.out.print("\n");
				System.out.print("\n computeRSquared before correction = "+result);
				System.out.print("\n");
				if(result>1.0||result<0.0){
					System.out.print("\n Rsquared out of bound");
					System.out.print("\n target length = "+n);
					System.out.print("\n target: ");
					displayArrayD(target);
					System.out.print("\n");
					System.out.print("\n predictor: ");
					displayArrayD(predictor);
					System.out.print("\n");
					System.out.print("\n intercept = "+intercept);
					System.out.print("\n slope = "+slope);
					System.out.print("\n");
					System.out.print("\n SS total = "+ssTotal);
					System.out.print("\n SS resid = "+ssResid);
					System.out.print("\n SSresid/SStotal = "+ssResid/ssTotal);
					System.out.print("\n 1-SSresid/SStotal = "+(1.0-ssResid/ssTotal));
					System.out.print("\n");
				}
				if(result==1.0&&n==2){
					System.out.print("\n target length = "+n);
					System.out.print("\n Rsquared = 1 because there are only 2 data points (exact fit)");
					System.out.print("\n target: ");
					displayArrayD(target);
					System.out.print("\n");
					System.out.print("\n predictor: ");
					displayArrayD(predictor);
					System.out.print("\n");
					System.out.print("\n intercept = "+intercept);
					System.out.print("\n slope = "+slope);
					System.out.print("\n");
					System.out.print("\n SS total = "+ssTotal);
					System.out.print("\n SS resid = "+ssResid);
					System.out.print("\n SSresid/SStotal = "+ssResid/ssTotal);
					System.out.print("\n 1-SSresid/SStotal = "+(1.0-ssResid/ssTotal));
					System.out.print("\n");
				}
			}
			log.info("\n");
			log.info("\n computeRSquared before correction = "+result);
			log.info("\n");
			if(result>1.0||result<0.0){
				log.info("\n Rsquared out of bound");
				log.info("\n target length = "+n);
				log.info("\n target: ");
				logArrayD(target);
				log.info("\n");
				log.info("\n predictor: ");
				logArrayD(predictor);
				log.info("\n");
				log.info("\n intercept = "+intercept);
				log.info("\n slope = "+slope);
				log.info("\n");
				log.info("\n SS total = "+ssTotal);
				log.info("\n SS resid = "+ssResid);
				log.info("\n SSresid/SStotal = "+ssResid/ssTotal);
				log.info("\n 1-SSresid/SStotal = "+(1.0-ssResid/ssTotal));
				log.info("\n");
			}
			if(result==1.0&&n==2){
				log.info("\n target length = "+n);
				log.info("\n Rsquared = 1 because there are only 2 data points (exact fit)");
				log.info("\n target: ");
				logArrayD(target);
				log.info("\n");
				log.info("\n predictor: ");
				logArrayD(predictor);
				log.info("\n");
				log.info("\n intercept = "+intercept);
				log.info("\n slope = "+slope);
				log.info("\n");
				log.info("\n SS total = "+ssTotal);
				log.info("\n SS resid = "+ssResid);
				log.info("\n SSresid/SStotal = "+ssResid/ssTotal);
				log.info("\n 1-SSresid/SStotal = "+(1.0-ssResid/ssTotal));
				log.info("\n");
			}
		}
		// Clamping keeps the returned value within [0, 1] whatever the residuals are.
		result=Math.min(result, 1.0);
		result=Math.max(result, 0.0);
		return result;
	}
	
	public boolean getRRYModelIndicator(){
		return this.settings.getMedianRankEstimationMethod()==MedianRankEstimation.RRY;
	}

	public static void displayArrayD(double[] dArray){
		System.out.print("\n ");
		for(int i=0;i<dArray.length;i++){
			System.out.print(dArray[i]+" ");
		}
	}
	
	/**
	 * Writes each value as its own log entry.
	 */
	public static void logArrayD(double[] dArray){
		log.info("\n ");
		for(int i=0;i<dArray.length;i++){
			log.info(dArray[i]+" ");
		}
	}

	public double[] getParams(){
		return this.params;
	}
	
}

package com.qualara.ac.paramregresmodel.output;

import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Parameter estimate information of the PRM (Parametric Regression Model) model*/

public class Inference {
    /** Generated SAC extension settings*/
    PRMSettings settings = null;
    /** DesignMatrix, where records that have null/sysmis/missing values of any predictor X/Z 
     * will be removed.*/
    LiteDesignMatrix designMatrix = null;
    
    /** Holding regressionmodel parameter stats information*/
    private List<RegrParameterStats> paramStatsList = new ArrayList<RegrParameterStats>();
    
        
    /** sigma estimate for each of the strata*/
    private List<RegrParameterStats> scaleParam = new ArrayList<RegrParameterStats>();
    /** estimate for theta */
    private RegrParameterStats scaleParamTheta = null;
    
    /** estimate for beta*/
    private double[] estParams;
    /** sigma vector*/
    private double[] sigma = null;
    /** theta vector*/
    private double[] theta = null;
    
    /** inverse of the hessian matrix*/
    private  DenseSymMatrix hessianMatrixInv = null;
    private CCBitSet redun = null;
    /**flag for large p model or traditional model*/
    private boolean isLargeP = false;
    /**whether or not the output is AFT*/
    private boolean isAFTOutput = true;
    private Map<Integer, List<DataVal>> index2Stratum = null;
    
    /** Constructor 
     * @param settings SAC Extension model setting
     * @param designMatrix DesignMatrix, where records that have  not-numeric/Missing values of 
     * any predictor X/Z will be removed.
     * @param hessianMatrixInv inverse of the hessian matrix
     * @param estParams estimate for beta
     * @param scaleParam the estimate of sigma
     * @param scaleParamTheta the estimate of theta
     * @param isLargeP flag of whether it is large p model or traditional model
     * @param redun Bit array for redundancy
     * @param isAFTOutput whether or not output is AFT
     * @param index2Stratum index 2 stratum which varList includes only 
     * strata and id field which will not be used for model
     */
    public Inference(PRMSettings settings, LiteDesignMatrix designMatrix,  DenseSymMatrix hessianMatrixInv,
                        double[] estParams, double[] scaleParam, double[] scaleParamTheta, boolean isLargeP, CCBitSet redun,
                        boolean isAFTOutput, Map<Integer, List<DataVal>> index2Stratum){
        this.index2Stratum = index2Stratum;
        this.settings = settings;
        this.designMatrix = designMatrix;
        this.hessianMatrixInv = hessianMatrixInv;
        this.estParams = estParams;
        this.sigma = scaleParam;
        this.theta =scaleParamTheta;
        this.redun = redun;
        this.isAFTOutput = isAFTOutput;
        this.isLargeP = isLargeP;
        
        //the parameter stats for large p model is different than traditional model
        if (isLargeP)
            fillParamStatsLargeP();
        else
            fillParamStatsSmallP();
    }
    
    /** fillParamStatsSmallP for the traditional model. Updates the values for RegressionParameterStats and scaleParam, exp*/
    private void fillParamStatsSmallP(){
        // A sigLevel of 0.05 gives prob 0.975 and a percentile of about 1.96, used for all
        // intervals below.
        double sig4CI = settings.getSigLevel4CI();
        double prob = 1.0 - sig4CI / 2.0;
        double percentile = DistributionFunctions.idfNorm(prob, 0, 1);
        int paramNum = -1;
        
        // The count of regression parameters is the Hessian size minus the trailing scale rows:
        // none for AFT Exponential, one per stratum sigma for a strata AFT model, one sigma
        // otherwise, and for non-AFT output also one theta (Exponential non-AFT drops only theta).
        if (settings.getDistType() == DistributionType.EXPONENTIAL) {
            if(isAFTOutput()){
                paramNum = hessianMatrixInv.getNRows(); //[nxn]
            }else{
                paramNum = hessianMatrixInv.getNRows() - 1;//[nxn]
            }
        } else {
            if(isAFTOutput()){
                if(isStrataModel()){
                    paramNum = hessianMatrixInv.getNRows() - getSigma().length; //[nxn]
                } else{
                    paramNum = hessianMatrixInv.getNRows() - 1; //[nxn: sigma,theta dependent]
                }
            } else{
                paramNum = hessianMatrixInv.getNRows() - 2; //[nxn: sigma,theta dependent]
            }
        }
        
        int iPar = 0;
        for (iPar = 0; iPar < paramNum; iPar++) {
            RegrParameterStats paramStats = new RegrParameterStats();
            this.paramStatsList.add(paramStats);
            // The flag is the negation of the bit, so a set bit in redun marks a parameter that is
            // kept, not redundant.
            paramStats.setRedundantFlag(!redun.get(iPar));
            double parEst = estParams[iPar];
            // Estimates of dropped parameters are reported as 0 and then get no standard error,
            // interval, test or degree of freedom.
            if(!redun.isIn(iPar))
                parEst = 0;
            paramStats.setParameterIndex(iPar);
            paramStats.setParameterEstimate(parEst);
            double stdErr = MissingValue.getMissing();
            if (parEst != 0) {
                double variance = hessianMatrixInv.getElem(iPar, iPar);
                // A negative diagonal variance gives a missing standard error rather than NaN from
                // sqrt.
                if (variance < 0)
                    stdErr = MissingValue.getMissing();
                else
                    stdErr = Math.sqrt(variance);
                paramStats.setStandardError(stdErr);

                double upper = MissingValue.getMissing();
                double lower = MissingValue.getMissing();
                if(!MissingValue.isMissing(stdErr)) {
                    upper = (parEst + percentile * stdErr); //upper = beta + z(1-a/2) * var
                    lower = (parEst - percentile * stdErr); //lower = beta - z(1-a/2) * var
                }
                paramStats.setConfIntervalUpper(upper);
                paramStats.setConfIntervalLower(lower);

                // Exponentiated bounds are capped at Double.MAX_VALUE so overflow is reported as a
                // finite value.
                double expval = Math.exp(upper);
                if (Double.isInfinite(expval))
                    expval = Double.MAX_VALUE;
                paramStats.setExpConfIntervalUpper(expval);

                expval = Math.exp(lower);
                if (Double.isInfinite(expval))
                    expval = Double.MAX_VALUE;
                paramStats.setExpConfIntervalLower(expval);
                
                double chiSquareStat = MissingValue.getMissing();
                double sig = MissingValue.getMissing();
                // A zero standard error would divide by zero, so the Wald statistic stays missing;
                // the p-value is the upper tail of chi-square with 1 df.
                if (!MissingValue.isMissing(stdErr) && stdErr > 0) {
                    chiSquareStat = (parEst / stdErr) * (parEst / stdErr);
                    sig = DistributionFunctions.cdfChi(chiSquareStat, 1.0);
                    sig = 1 - sig;
                }
                paramStats.setChiSqurareStat(chiSquareStat);
                paramStats.setSignificance(sig);
                //make DF = 1.0 for non-redundant parameter.
                if(redun.get(iPar))
                    paramStats.setDegreeFreedom(1.0);
            }
        }
               
        // Scale parameters sit in the Hessian rows right after the regression parameters, in sigma
        // order, then theta.
        int scaleParamIndex = paramNum;
        double stdErrScaleParam;
        double stdErrScaleParamTheta;
        if (isAFTOutput()) {
            if (settings.getDistType() != DistributionType.EXPONENTIAL) {
                for (int i = 0; i < sigma.length; i++) {
                    scaleParam.add(new RegrParameterStats());
                    // AFT sigma rows are in a transformed scale; the delta method turns the
                    // variance into 2*sqrt(sigma*var) for sigma itself.
                    stdErrScaleParam = 2 * Math.sqrt(sigma[i] * hessianMatrixInv.getElem(scaleParamIndex, scaleParamIndex));
                    setScaleParamEst(scaleParam.get(i), sigma[i], stdErrScaleParam, percentile, scaleParamIndex);
                    scaleParamIndex++;
                }
            }

        } else { //isAFTOutput is false

            if (settings.getDistType() != DistributionType.EXPONENTIAL) {
                scaleParam.add(new RegrParameterStats());
                stdErrScaleParam = Math.sqrt(sigma[0] * sigma[0] * hessianMatrixInv.getElem(scaleParamIndex, scaleParamIndex));
                setScaleParamEst(scaleParam.get(0), sigma[0], stdErrScaleParam, percentile, scaleParamIndex);
                // theta follows the single sigma row; for Exponential there is no sigma, so theta
                // uses row paramNum directly.
                scaleParamIndex = paramNum + 1;
            }

            scaleParamTheta = new RegrParameterStats();
            // theta must have at least one element when output is not AFT.
            stdErrScaleParamTheta = Math.sqrt(theta[0] * theta[0] * hessianMatrixInv.getElem(scaleParamIndex, scaleParamIndex));
            setScaleParamEst(scaleParamTheta, theta[0], stdErrScaleParamTheta, percentile, scaleParamIndex);
        }
    }
    
    /** method for filling scaleparameters 
     * @param param the parameter stats to fill
     * @param paramValue the estimate of the scale parameter
     * @param stdErr the standard error of the estimate
     * @param percentile the normal percentile for the confidence interval
     * @param index the index of the scale parameter in the hessian matrix*/
  
    private void setScaleParamEst(RegrParameterStats param, double paramValue, double stdErr, 
                                double percentile, int index){
        double lower = MissingValue.getMissing(); //initialize
        double upper = MissingValue.getMissing(); //initialize
        if(!MissingValue.isMissing(stdErr)){
            // The interval is multiplicative around the estimate, e.g. value 2, stdErr 0.2,
            // percentile 1.96 gives about 1.64 to 2.43, so both bounds stay positive for a
            // positive value; a zero value divides by zero.
            lower = paramValue / Math.exp(percentile * stdErr / paramValue);
            upper = paramValue * Math.exp(percentile * stdErr / paramValue);
        }
        param.setConfIntervalUpper(upper);
        param.setConfIntervalLower(lower);
        param.setParameterEstimate(paramValue);
        param.setRedundantFlag(false);
        param.setStandardError(stdErr);
    }
    
    
    /** creating parameter stats for large p model. 
    * Information filled here will be used for Large P model outputs. Note that in this method:
    * 1. standard error, chisquare, significance, lower/upper confidence interval are all missed for 
    * large p model.
    * 2. only the estimates of sigma and theta are filled
    * 3. df = 1.0 for every parameter.
    */
    private void fillParamStatsLargeP(){
        //Large P Model, E, W and LN: no ghost para; LL: one paired 
        //sigma: [# of strata x 1]
        //theta: scalar
        
        int numOfParam = -1;
        // Same parameter count rule as the traditional model, but taken from the length of
        // estParams since no Hessian is used.
        if (settings.getDistType() == DistributionType.EXPONENTIAL) {
            if(isAFTOutput()){
                numOfParam = estParams.length; //[nxn]
            }else{
                numOfParam = estParams.length - 1;//[nxn]
            }
        } else {
            if(isAFTOutput()){
                if(isStrataModel()){
                    numOfParam = estParams.length - getSigma().length; //[nxn]
                } else{
                    numOfParam = estParams.length - 1; //[nxn: sigma,theta dependent]
                }
            } else{
                numOfParam = estParams.length - 2; //[nxn: sigma,theta dependent]
            }
        }
        
        //estParams = alpha: parameter estimates
        for (int i = 0; i < numOfParam; i++) {
            RegrParameterStats paramStats = new RegrParameterStats();
            this.paramStatsList.add(paramStats);
            paramStats.setParameterIndex(i);
            // Only the estimate, redundancy flag and df are filled; standard errors and intervals
            // stay unset for large p.
            paramStats.setRedundantFlag(!redun.get(i));
            //swap value to 0 if parameter is redundant.
            double parEst = estParams[i];
            if(!redun.isIn(i))
                parEst = 0;
            paramStats.setParameterEstimate(parEst);
            //DF is 1.0 for every parameter
            paramStats.setDegreeFreedom(1.0);
        }
        if (settings.getDistType() != DistributionType.EXPONENTIAL) {
            for(int i=0; i<sigma.length;i++){
                scaleParam.add(new RegrParameterStats()); //sigma info [num of str x1]
                scaleParam.get(i).setParameterEstimate(sigma[i]);
            }
        }
        if(!isAFTOutput()){
            scaleParamTheta = new RegrParameterStats(); //theta info [1]
            scaleParamTheta.setParameterEstimate(theta[0]);
        }
    }
     
               

     /** Returns the Designmatrix;
     * @return DesigmMatrix with no missing values */
    public LiteDesignMatrix getDesignMatrix() {
        return designMatrix;
    }
    
    /** Set DesignMatrix
     * @param designMatrix where there are no missing value records*/
    public void setDesignMatrix(LiteDesignMatrix designMatrix) {
        this.designMatrix=designMatrix;
    }
    
    /** Returns the inverse of the Hessian matrix.
     * @return The inverse of the Hessian matrix.
     */
    public DenseSymMatrix getHessianMatrixInv() {
        return hessianMatrixInv;
    }
    
    /** Returns the estimated parameters with stats
     * @return estimated parameters with stats
     */
    public List<RegrParameterStats> getParamStatsList() {
         return paramStatsList;
    } 
     
    /** Return estimated parameters (beta values)
     * @return estimated parameters (beta values)
     */
    public double[] getAlpha() {
         return estParams;
    } 
    
    /** Return estimated parameters (sigma values)
     * @return estimated parameters (sigma values)
     */
   public List<RegrParameterStats> getScaleParamStats() {
             return scaleParam;
   } 
   
   /** Return estimated parameters (theta values)
     * @return estimated parameters (theta values)
     */
   public RegrParameterStats getScaleParamThetaStats() {
             return scaleParamTheta;
   } 
   
    /** Return estimated parameters (sigma values)
     * @return estimated parameters (sigma values)
     */
    public double[] getSigma() {
         return sigma;
    } 
    
    /** Return estimated parameters (theta values)
     * @return estimated parameters (theta values)
     */
    public double[] getTheta() {
         return theta;
    } 
    
    /** Return redundant status
     * @return redundant status for each parameter
     */
    public CCBitSet getRedun() {
         return redun;
    }
    
    /** Return if model is large P model 
     * @return large P model status
     */
    public boolean isLargeP() {
         return isLargeP;
    }
    
    /** Return if output is AFT or not
     * @return is is AFT model or not
     */
    public boolean isAFTOutput() {
         return isAFTOutput;
    } 
    
    /** Return if model is strata model or not
     * @return is it strata model of not
     */
    public boolean isStrataModel() {
         // A model counts as stratified exactly when the stratum map was supplied, whether or not
         // it has entries.
         return index2Stratum != null;
    }     
    /** Return index2Stratum map, where each of the strata and id information was
     * added to variable list
     * @return index2Stratum map
     */
    public Map<Integer, List<DataVal>> getIndex2Stratum(){
        return index2Stratum;
    }
}

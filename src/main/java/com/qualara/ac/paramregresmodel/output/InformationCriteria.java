package com.qualara.ac.paramregresmodel.output;

import com.qualara.ac.paramregresmodel.base.PRMMessageService;
import com.qualara.ac.paramregresmodel.i18n.Messages;
import com.qualara.math.MissingValue;

/** 
 * This class is for the information criteria of parametric regression model procedure
 * computers the value for AICValue, AICCValue, BICValue and CAICValue.
 * Each method returns a missing value if its input is invalid.
 */

public class InformationCriteria {
    private double loglikehood = 0d; 
    private long NValue = 0; 
    private int DValue = 0;
    private PRMMessageService messageServ = PRMMessageService.getInstance();
    
    /**
     * Constructor
     * @param loglikehood the log likelihood
     * @param N the sample size
     * @param D the number of parameters
     */
    public InformationCriteria (double loglikehood,long N,int D){
        this.loglikehood = loglikehood;
        this.NValue = N;
        this.DValue = D;
    }
    
    /**
     * 
     * get computed value of AIC (Akaike's Information Criterion)
     *  get invalid when the loglikehood is sys_missing
     * @return AIC computed value
     */
    public double getAICValue(){
        double result = MissingValue.getMissing();
        
       if (!MissingValue.isMissing(loglikehood) ){
            // AIC = 2D - 2LL, e.g. D = 3, LL = -100 gives 206.
            result = 2 * (DValue - loglikehood);
       }
        return result;
    }
    
     /** 
     * get AICC (AIC plus a correction for small samples)
     * invalid on the following cases:
     * 1) Sample size =< # of param + 1 (a warning is sent)
     * 2) sys_missing value in loglikehood
      * 
     * @return computed value of AICC  
     */
    public double getAICCValue(){
        double result = MissingValue.getMissing();
        // Evaluated in double, so N - D - 1 cannot overflow; zero or negative means the correction
        // is undefined.
        double denom = NValue - DValue - 1;
        
        // A warning is sent each time this is called with too small a sample, even if the log
        // likelihood is missing.
        if (denom <= 0){
            messageServ.sendWarningMessage(Messages.AICC_INVALID);
        }else if (!MissingValue.isMissing(loglikehood)){
                // E.g. N = 50, D = 3 gives 206 + 24/46, about 206.52; the 2*D*(D+1) product is
                // integer but divided by a double.
                result = getAICValue() + 2 * DValue * (DValue + 1) / denom;
        }  
        return result;
    }
     
    /**
     * 
     * get BIC (Bayesian information Criterion)
     * @return BIC computed value
     */
    public double getBICValue(){
        double result = MissingValue.getMissing();
       // log of N needs N > 0, otherwise the result stays missing.
       if (!MissingValue.isMissing(loglikehood) && (NValue > 0) ){
            result = DValue * Math.log(NValue) - 2 * loglikehood;
       }
        return result;
    }
    
    /**
     * get CAIC (Consistent AIC)
     * @return CAIC value 
     */
    public double getCAICValue(){
        double result = MissingValue.getMissing();
        if (!MissingValue.isMissing(loglikehood) && (NValue > 0) ){
            // CAIC adds D on top of BIC, e.g. N = 100, D = 3, LL = -100 gives about 216.82.
            result = DValue * (Math.log(NValue) + 1) - 2 * loglikehood;
        }
        return result;
    }
}

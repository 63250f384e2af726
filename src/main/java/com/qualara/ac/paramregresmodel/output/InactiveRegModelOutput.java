package com.qualara.ac.paramregresmodel.output;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.paramregresmodel.base.enums.AFTRLTType;
import com.qualara.ac.paramregresmodel.base.enums.Crit4DistSel;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.base.enums.FrailtyDistribution;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.math.MissingValue;

import java.util.List;

/** 
 * This class contains the information about the inactive model.
 * Information contains the settings, log likelihood, information criteria value
 * whether it is aft model and aftRLTType.
 * 
 * @see ActiveRegModelOutput
 */

public class InactiveRegModelOutput {
    
    /** Parametric Regression Model Procedure Settings */
    private PRMSettings settings = null;
    /** Is the final updated model converged or not */
    private boolean isConvergence = false;
    /** Is this model is active model or not*/
    private boolean isActiveModel = false;
    /** The value of the maximum logarithm likelihood for this model*/
    private double logLikelihood = MissingValue.getMissing();
    /** The list of information criteria values of this model*/
    private List<Tuple2<Crit4DistSel, Double>> criteriaValues;
    /** Indicates whether it is Accelerated Failure Time (AFT) model or it is a Random-effect Frailty 
    model (i.e., ghost variable outputs). Default is AFT.
    */
    private AFTRLTType aftRLTType = AFTRLTType.AFT;
    /** The distribution type used in this model
    */
    private DistributionType distributionType;
    
    
    /** 
     * The distributions Sequence to calculate the modelID
    */
    private static final DistributionType[] distSeq = new DistributionType[]{DistributionType.EXPONENTIAL,  DistributionType.WEIBULL, 
        DistributionType.LOGNORMAL, DistributionType.LOGLOGISTIC};
    
    /**
     * Constructor
     * @param prmSettings The PRMSettings
     * @param distributionType The distribution Type
     */
    protected InactiveRegModelOutput(PRMSettings prmSettings, DistributionType distributionType){
        // The settings object is kept by reference, so getModelID reads the frailty distribution
        // from whatever state it holds when called.
        settings = prmSettings;
        this.distributionType = distributionType;
    }
    
    /**
     * Get the PRM Settings.
     * @return The PRM Settings.
     */
    public PRMSettings getSettings(){
        return settings;
    }
    
    /**
     * Get the Distribution Type.
     * @return The Distribution Type.
     */
    public DistributionType getDistType(){
        return distributionType;
    }
    
    /**
     * Set the Distribution Type.
     * @param distType The Distribution Type.
     */
    public void setDistType(DistributionType distType){
        this.distributionType = distType;
    }
    /**
     * Set Log Likliehood of this model
     * @param logLH the log likliehood
     */
    public void setLogLikliehood(double logLH){
        this.logLikelihood = logLH;
    }
    /**
     * Get the Log Likliehood of this model
     * @return The Log Likliehood of this model
     */
    public double getLogLikelihood(){
        return logLikelihood;
    }
    
    /**
     * Get the Criteria Values of this model
     * @return the Criteria Values of this model
     */
    public List<Tuple2<Crit4DistSel,Double>> getCriteriaValue(){
        return criteriaValues;
    }
    /**
     * Set the Criteria Value of this model
     * @param criteriaValue the Criteria Values of this model
     */
    public void setCriteriaValue(List<Tuple2<Crit4DistSel,Double>> criteriaValue){
        // The list is stored by reference; later changes by the caller show up here.
        this.criteriaValues = criteriaValue;
    }
    
    /**
     * Return whether this model is active or not
     * @return whether this model is active or not
     */
    public boolean isActiveModel(){
        return isActiveModel;
    }
    
    /**
     * Return whether this model is converged or not
     * @return whether this model is converged or not
     */
    public boolean isConvergence(){
        return isConvergence;
    }
    
    /**
     * Set the value whether this model is converged or not
     * @param isConverge the value whether this model is converged or not
     */
    public void setConvergence(boolean isConverge) {
        this.isConvergence = isConverge;
    }
    
    /**
     * get the AFTRLTType of this model, if the model is AFT or Random-effect Frailty model
     * @return the AFTRLTType of this model, if the model is AFT or Random-effect Frailty model
     */
    public AFTRLTType getAFTRLTType() {
        return aftRLTType;
    }
    
    /**
     * set the AFTRLTType of this model, if the model is AFT or Random-effect Frailty model
     * @param aftRLTType the AFTRLTType of this model, if the model is AFT or Random-effect Frailty model
     */
    public void setAFTRLTType(AFTRLTType aftRLTType) {
        this.aftRLTType = aftRLTType;
    }
    
    /**
     * Set this model to be active model or not
     * @param isActiveModel the value indicates that this model is active.
     */
    protected void setActiveModel(boolean isActiveModel) {
        // Protected so only this package decides which model is active; PRMOutputStats keeps at
        // most one active entry.
        this.isActiveModel = isActiveModel;
    }
    
    /**
     * Get the model Id number. A formula is used to calculate the 
     * modelID: e.g. for Exponential, Weibull, LogNormal, LogLogistic AFT model
     * distribution id are respectively 101, 102, 103, 104, gamma frailty
     * model is 211, 212, 213, 214, and any other frailty model is 221, 222, 223, 224
     * @return the modelID
     */
    public int getModelID(){
        // The ID is built as first + mid + last, e.g. a Weibull model with non-Gamma frailty gives
        // 200 + 20 + 2 = 222, and an AFT lognormal gives 100 + 0 + 3 = 103.
        int mid =  0;
        int first = 100;
        // Any type other than RLT takes the AFT numbering; getSettings() must be non-null on the
        // RLT branch.
        if (aftRLTType.equals(AFTRLTType.RLT)){
            first = 200;
            if (getSettings().getFrailtyDist().equals(FrailtyDistribution.Gamma)){
                mid = 10;
            }else{
                mid = 20;
            }
        }else{
            first = 100;
        }
        
        // last starts at 1 and stays 1 if the distribution is not in distSeq (or is null), so an
        // unlisted distribution gets the same ID as Exponential.
        int last = 1;
        // The order of distSeq fixes the last digit; reordering it changes every model ID.
        for (int i =0; i < distSeq.length; i++){
            if (distSeq[i].equals(distributionType)){
                last += i;
                break;
            }
        }
        return first + mid + last;
    }
}

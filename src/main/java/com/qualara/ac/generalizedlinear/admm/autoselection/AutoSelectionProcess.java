/*
 * Drives automatic ADMM model selection as a step-by-step state machine over three stages: lambda
 * selection, distribution and link combination selection, and variable selection. For the current
 * step, getExecutionPlan builds a plan through the matching process object, and postAnalyze passes
 * the run's results back to that same object. The caller reads the outcome and moves to the next
 * step with setStep, because this class never changes the step itself. getLambda stores the best
 * estimated parameters from lambda selection, and those become the starting values for the plans
 * built in the two later steps.
 */
package com.qualara.ac.generalizedlinear.admm.autoselection;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.admm.base.ADMMUtils;
import com.qualara.ac.generalizedlinear.admm.base.BuildMultipleADMMProcess;
import com.qualara.ac.generalizedlinear.admm.lambdawarmselection.LambdaWarmSelectionProcess;
import com.qualara.ac.generalizedlinear.admm.variableselection.ADMMVariableSelectionProcess;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncList;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AutoSelectionProcess {
    
    /**
     * Finish has no branch in getExecutionPlan or postAnalyze, so in that step no plan is built
     * and results are ignored.
     */
    public enum AutoSelectionStep {
        LambdaSelection, DistLinkCombSelection, VariableSelection, Finish
    }
    
    private DistLinkFuncList distLinkFuncList = null;
    /**
     * Created once on first use and reused across lambda-selection rounds, unless
     * reStartLambdaSelect replaces it.
     */
    private LambdaWarmSelectionProcess process4LambdaSel = null;
    /**
     * Rebuilt on every getExecutionPlan call in its step. postAnalyze and the getters read the
     * most recently built one.
     */
    private BuildMultipleADMMProcess process4DistLinkSel = null;
    private ADMMVariableSelectionProcess varSelProcess = null;
    private AutoSelectionStep autoSep = AutoSelectionStep.LambdaSelection;
    
    private double[] lambdaList = null;
    private List<Tuple2<Double, Double>> lambda1Lambda2List = null;
    
    private GLESettings settings = null;
    private ContainerService containerService = null;
    private RecordChannel cachedData = null;
    private MutableParameters parameters = null;
    private VarList varList = null;
    private boolean tgtIsCat = false;
    private DesignMatrix designMatrix = null;
    private int[] effectIndex = null;
    private double[] depFreqCount = null;
    private boolean useSample = false;
    private double totalFreq = 0;
    
    private DistLinkFuncComb distLinkCombInRules = null;
    
    private ArrayList<ModelEffect> selectedEffects = null;
    
    private ADMMUtils admmUtils = null;

    /**
     * Filled by getLambda and passed as initial parameters to the distribution-link and
     * variable-selection plans. It stays null if getLambda is not called after lambda selection
     * finishes and before the step changes.
     */
    private double[] optimParams = null;
    
    /**
     * Keeps the given references without copying them, so arrays such as lambdaList and
     * effectIndex are shared with the caller.
     */
    public AutoSelectionProcess(MutableParameters parameters, GLESettings settings, ContainerService containerService,
            RecordChannel cachedData, DistLinkFuncList distLinkFuncList, boolean tgtIsCat,
            boolean useSample, DesignMatrix designMatrix, int[] effectIndex, double[] depFreqCount, VarList varList,
            double totalFreq, double[] lambdaList, List<Tuple2<Double, Double>> lambda1Lambda2List) {
        
        this.parameters = parameters;
        
        this.settings = settings;
        this.containerService = containerService;
        this.cachedData = cachedData;
           
        this.distLinkFuncList = distLinkFuncList;
        
        this.tgtIsCat = tgtIsCat;
        this.useSample = useSample;
        this.designMatrix = designMatrix;
        this.effectIndex = effectIndex;
        this.depFreqCount = depFreqCount;
        this.varList = varList;
        this.totalFreq = totalFreq;
        
        this.lambdaList = lambdaList;
        this.lambda1Lambda2List = lambda1Lambda2List;
        
        this.admmUtils = new ADMMUtils();
    }
    
    /**
     * initParams is used only in the lambda step and isLargeP only in the distribution-link step.
     * The later steps start from optimParams instead. Returns null in the Finish step.
     */
    public ExecutionPlan getExecutionPlan(ACSerializable mapperSharedData, double[] initParams, CCBitSet initRedun, boolean isLargeP, boolean hasCaseCount){
        ExecutionPlan ep = null;
        
        if(this.autoSep == AutoSelectionStep.LambdaSelection){
            // Created only when absent, so repeated calls during lambda selection keep one process
            // and its accumulated state.
            if(this.process4LambdaSel == null){
                this.process4LambdaSel = new LambdaWarmSelectionProcess(this.parameters, this.settings,
                        this.containerService, this.cachedData, this.tgtIsCat,
                        this.useSample, this.designMatrix, this.effectIndex, this.depFreqCount, this.varList, this.totalFreq,
                        this.lambdaList, this.lambda1Lambda2List);
            }            
            ep = this.process4LambdaSel.getExecutionPlan(mapperSharedData, initParams, initRedun, hasCaseCount);
        }else if(this.autoSep == AutoSelectionStep.DistLinkCombSelection){
            // A new process is built on each call from the current designMatrix, so a matrix set
            // through setDesignMatrix is used here.
            this.process4DistLinkSel = new BuildMultipleADMMProcess(this.parameters, this.settings,
                    this.containerService, this.cachedData, this.tgtIsCat,
                    this.useSample, this.designMatrix, this.effectIndex, this.depFreqCount, this.varList, this.totalFreq);
            ep = this.process4DistLinkSel.createModelEstPlanForDistLinkList(this.distLinkFuncList, mapperSharedData, this.optimParams, initRedun, isLargeP, hasCaseCount);
        }else if(this.autoSep == AutoSelectionStep.VariableSelection){
            this.varSelProcess = new ADMMVariableSelectionProcess(this.settings, this.varList, this.designMatrix,
                    this.containerService, this.tgtIsCat, this.useSample);
            ep = this.varSelProcess.getExecutionPlan(this.parameters, mapperSharedData, this.optimParams, initRedun, hasCaseCount);
        }
        
        return ep;
    }
    
    /**
     * Must follow getExecutionPlan for the same step, because it calls the process object that
     * method created.
     */
    public void postAnalyze(DirectorExecutionResults results){
        if(this.autoSep == AutoSelectionStep.LambdaSelection){
            this.process4LambdaSel.generateLambdaWarmSelectionResult(results);
        }else if(this.autoSep == AutoSelectionStep.DistLinkCombSelection){
            this.process4DistLinkSel.generateASEValues(results);
        }else if(this.autoSep == AutoSelectionStep.VariableSelection){
            // Each CONTAINER result is processed in turn and overwrites selectedEffects, so the
            // last container result decides the selected effects. Results of other types are
            // skipped.
            Iterator<DirectorExecutionResults.Result> it = results.iterator();
            while (it.hasNext()) {
                DirectorExecutionResults.Result result = (DirectorExecutionResults.Result) it.next();
                if(result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER){
                    this.varSelProcess.generateVariableSelectionResults(result);
                    this.selectedEffects = this.varSelProcess.generateOutputEffects();              
                }
            }
        }
    }
    
    /**
     * Needs a completed distribution-link step. A choice of -1 returns null. Otherwise the chosen
     * combination is paired with effects that depend on the variable selection method: LASSO and
     * elastic net derive them from the estimated parameters, ridge keeps every configured effect,
     * and any other method leaves the effect list null.
     */
    public Tuple2<DistLinkFuncComb, ArrayList<ModelEffect>> getDistLinkEffectSelected() {
        Tuple2<DistLinkFuncComb, ArrayList<ModelEffect>> result = null;
        int choice = this.process4DistLinkSel.getChoice();
        if(choice != -1){
            DistLinkFuncComb res = this.distLinkFuncList.getDistLinkFuncList().get(choice);
            List<Double> estParams = this.process4DistLinkSel.getOptimEstimatedParams();
            VariableSelectionMethod method = this.settings.getADMMSettings().getVariableSelectionMethod();
            ArrayList<ModelEffect> modelEffect = null;
            if (method.equals(VariableSelectionMethod.LASSO) || method.equals(VariableSelectionMethod.ELASTIC_NET)) {
                Tuple2<ArrayList<ModelEffect>, ArrayList<Double>> selectedResults = 
                        this.admmUtils.generateOutputEffects(this.settings, this.designMatrix, estParams, this.varList.getNumOfTargetCategories());
                modelEffect = selectedResults.first;
            }else if (method.equals(VariableSelectionMethod.RIDGE)) {
                modelEffect = (ArrayList<ModelEffect>) this.settings.getModelEffects();
            }
            
            result = new Tuple2<DistLinkFuncComb, ArrayList<ModelEffect>>(res, modelEffect);
        }
        
        return result;
    }
    
    public DistLinkFuncComb getDistLinkInRules(){
        return this.distLinkCombInRules;
    }
    
    /**
     * Returns three NaN values unless lambda selection has finished and the step is still
     * LambdaSelection. In that case it also copies the best estimated parameters into optimParams,
     * so it must be called before setStep moves on. A lambda plan must have been built first.
     */
    public double[] getLambda(){
        double[] res = new double[]{Double.NaN,Double.NaN,Double.NaN};
        if(this.process4LambdaSel.isFinish() && this.autoSep == AutoSelectionStep.LambdaSelection){
            res = this.process4LambdaSel.getLambda();
            Tuple2<List<Double>,CCBitSet> estParams = this.process4LambdaSel.getOptimEstimatedParams();
            if(estParams.first != null){
                // Unboxes the list into a new array. If there are no estimates, the previous
                // optimParams is kept.
                this.optimParams = new double[estParams.first.size()];
                for(int i = 0; i < this.optimParams.length; i ++){
                    this.optimParams[i] = estParams.first.get(i);
                }
            }
        }
        
        return res;
    }
    
    public ArrayList<ModelEffect> getSelectedEffects(){
        return this.selectedEffects;
    }
    
    public AutoSelectionStep getStep() {
        return this.autoSep;
    }
    
    public void setStep(AutoSelectionStep step) {
        this.autoSep = step;
    }
    
    /**
     * Builds a fresh lambda process that covers every configured effect in place of the
     * effectIndex given to the constructor. For example, four effects give indices {0, 1, 2, 3}.
     */
    public void reStartLambdaSelect(){
        int[] effectIndex = new int[this.settings.getModelEffects().size()];
        for(int i = 0; i < this.settings.getModelEffects().size(); i ++){
            effectIndex[i] = i;
        }
        
        this.process4LambdaSel = new LambdaWarmSelectionProcess(this.parameters, this.settings,
                this.containerService, this.cachedData, this.tgtIsCat,
                this.useSample, this.designMatrix, effectIndex, this.depFreqCount, this.varList, this.totalFreq,
                this.lambdaList, this.lambda1Lambda2List);
    }
    
    /**
     * Writes the current settings into the shared parameters. Each entry is removed before it is
     * set, so only one value per name remains.
     */
    public void updateDistLinkParameter(){
        if(this.settings.getDistributionType() != null) {
            this.parameters.removeParameter("distribution");
            String dist = this.settings.getDistributionType().toString();
            // Nominal and ordinal targets are both written as MULTINOMIAL.
            if(this.settings.getDistributionType().equals(DistributionType.NOMINAL)||this.settings.getDistributionType().equals(DistributionType.ORDINAL))
                dist="MULTINOMIAL";
            this.parameters.setParameter(Parameter.makeStringParam("distribution", dist));
        }
        
        if (this.settings.getLinkFunctionType() != null) {
            this.parameters.removeParameter("linkFunction");
            this.parameters.setParameter(Parameter.makeStringParam("linkFunction", this.settings.getLinkFunctionType().toString()));
        }
        
        // linkParam and scaleParaFixedValue are always rewritten. The string entries change only
        // when their setting is non-null; otherwise they keep their earlier value.
        this.parameters.removeParameter("linkParam");
        this.parameters.setParameter(Parameter.makeRealParam("linkParam", this.settings.getLinkParam()));
        
        if (this.settings.getScaleParaEstType() != null) {
            this.parameters.removeParameter("scaleParaEst");
            this.parameters.setParameter(Parameter.makeStringParam("scaleParaEst",
                    this.settings.getScaleParaEstType().toString()));
        }
        
        this.parameters.removeParameter("scaleParaFixedValue");
        this.parameters.setParameter(Parameter.makeRealParam("scaleParaFixedValue", 
                this.settings.getScaleParaFixedValue()));
        
        // Calling equals on the constant keeps a null distribution from throwing. distParam is
        // written as the negative binomial ancillary value here and as the Tweedie parameter
        // below.
        if(DistributionType.NEG_BINOMIAL.equals(this.settings.getDistributionType())){
            this.parameters.removeParameter("negBinomAncFixedVal");
            this.parameters.setParameter(Parameter.makeRealParam("negBinomAncFixedVal", this.settings.getDistParam()));

            if(this.settings.getNegBinomAncParaEst() != null) {
                this.parameters.removeParameter("negBinomAncParaEst");
                this.parameters.setParameter(Parameter.makeStringParam("negBinomAncParaEst", this.settings.getNegBinomAncParaEst().toString()));
            }
        }
        
        if(DistributionType.TWEEDIE.equals(this.settings.getDistributionType())){
            this.parameters.removeParameter("tweedieParam");
            this.parameters.setParameter(Parameter.makeRealParam("tweedieParam", this.settings.getDistParam()));
        }
    }
    
    public MutableParameters getParameters() {
        return this.parameters;
    }
    
    /**
     * Affects only process objects built after this call. An existing lambda process is not given
     * the new matrix.
     */
    public void setDesignMatrix(DesignMatrix designMatrix){
        this.designMatrix = designMatrix;
    }
    
    /**
     * Each minimum ASE comes from the process object of its step, which must already have been
     * created.
     */
    public double getMinASEForLambdaSelection(){
        return this.process4LambdaSel.getMinASE();
    }
    
    public double getMinASEForModelSelection(){
        return this.process4DistLinkSel.getMinASE();
    }
}

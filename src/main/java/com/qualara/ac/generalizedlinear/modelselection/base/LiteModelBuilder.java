/*
 * Fits one generalized linear model on a chosen subset of the full model's effects by driving a
 * ModelBuilder through a state machine in which every state makes one full pass over a fresh
 * iterator from the record channel. The constructor replaces the settings' effect list with the
 * subset and keeps a copy of the full list. buildModel applies one distribution and link
 * combination to the shared settings. It then runs preparation, and either closed-form linear
 * regression or initial values followed by repeated estimation passes. An optional deviance or
 * Pearson scale pass and an optional X'WX pass follow. Finally it copies the estimates into fields
 * read through the getters and puts the full effect list back into the settings.
 */
package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.estimation.EstimationMRResult;
import com.qualara.ac.generalizedlinear.estimation.EstimationSharedData;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueSharedData;
import com.qualara.ac.generalizedlinear.linear.LinearRegMRResult;
import com.qualara.ac.generalizedlinear.model.ModelBuilder;
import com.qualara.ac.generalizedlinear.modelpreparation.ModelPreMRResult;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.optimizer.GLEOptAccumStats;
import com.qualara.ac.generalizedlinear.postestimation.ModelEffectTestXXMat;
import com.qualara.ac.generalizedlinear.postestimation.PostDeviancePearsonResult;
import com.qualara.ac.generalizedlinear.postestimation.PostEstimationSharedData;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

public class LiteModelBuilder {
    /**
     * buildModel's loop runs until a case sets STOP; each case chooses the next state from the
     * distribution, the scale estimation type, convergence and isTwoWay.
     */
    private enum ModelState {MODEL_PREPARATION, COMPUTE_INITIAL_VALUE, LINEAR_REGRESSION,
        ESTIMATION, POST_DEVIANCE_PEARSON, XTWXMAT, STOP};
    private ModelState modelState = null;
    private GLESettings settings = null;
    private VarList varList = null;
    RecordChannel recordChannel = null;
    private double[] beta = null;
    private double[] gradient = null;
    private DenseSymMatrix hessian = null;
    private DenseSymMatrix covMatrix = null;
    private DesignMatrix designMatrix = null;
    private int totalFreq = 0;
    private double[] targetDistCount = null;
    /**
     * Set to 1 for Fisher scoring and 2 otherwise after linear regression; after estimation it is
     * copied from the optimizer instead.
     */
    private int accumStatsIndicator = 0;
    /**
     * Stays 1.0 unless the distribution is negative binomial (k) or normal, inverse Gaussian,
     * gamma or Tweedie (phi).
     */
    private double estPhiK = 1.0;
    /**
     * Assigned only in the estimation state, so the linear-regression path leaves it at its
     * previous value, null on a first build.
     */
    private CCBitSet redun = null;
    private double logLikelihood = Double.NaN;
    /**
     * Copy of the full effect list, restored into settings at the end of every buildModel.
     */
    private ArrayList<ModelEffect> preModelEffect = null;
    /**
     * Subset of effects, reapplied to settings at the start of every buildModel because the
     * previous call restored the full list.
     */
    private ArrayList<ModelEffect> liteModelEffect = null;
    /**
     * Set when an estimation pass sees bad records and no good ones; nothing in this class sets it
     * back to false, so it stays true for later builds on the same instance.
     */
    private boolean invalidComb = false;
    private boolean isTwoWay = false; 
    /**
     * Filled only when isTwoWay is true and the XTWXMAT state runs.
     */
    private DenseSymMatrix xtwxMat = null;
    
    /**
     * Constructor.
     * @param settings GLESettings
     * @param varList VarList
     * @param recordChannel RecordChannel
     * @param modelEffects model effect indices in the full model
     * @param totalFreq total frequency of the records
     * @param targetDistCount target(s) distribution in the records
     */
    public LiteModelBuilder(GLESettings settings, VarList varList, RecordChannel recordChannel,
            int[] modelEffects, int totalFreq, double[] targetDistCount, boolean isTwoWay) {
        this.settings = settings;
        this.varList = varList;
        this.recordChannel = recordChannel;
        this.totalFreq = totalFreq;
        this.targetDistCount = targetDistCount;
        
        // The full list is copied before settings is changed on the next lines, so it can still be
        // restored afterwards.
        preModelEffect = new ArrayList<ModelEffect>();
        for (ModelEffect me : settings.getModelEffects()) {
            preModelEffect.add(me);
        }
        ArrayList<ModelEffect> me = new ArrayList<ModelEffect>();
        // Each entry is an index into the full list: an out-of-range index throws, and a repeated
        // index adds the same effect twice, e.g. {0, 2, 2} yields three entries.
        for (int i : modelEffects) {
            me.add(settings.getModelEffects().get(i));
        }
        // From here until the first buildModel finishes, the shared settings hold only the subset.
        this.settings.setModelEffects(me);
        liteModelEffect = me;
        
        modelState = ModelState.MODEL_PREPARATION;
        this.isTwoWay = isTwoWay; 
    }
    
    /**
     * Build an GLE model.
     * @param distLinkFunc combination of distribution type and link function
     * @param doInnerPart whether to do inner part or not
     */
    public void buildModel(DistLinkFuncComb distLinkFunc, boolean doInnerPart) {
        settings.setModelEffects(liteModelEffect);
        settings.setDistributionType(distLinkFunc.getDistributionType());
        settings.setDistParam(distLinkFunc.getDistParam());
        settings.setLinkFunctionType(distLinkFunc.getLinkFunctionType());
        settings.setLinkParam(distLinkFunc.getLinkParam());
        settings.setScaleParaEstType(distLinkFunc.getScaleParaEstType());
        settings.setScaleParaFixedValue(distLinkFunc.getFixedScaleParam());
        settings.setNegBinomAncParaEst(distLinkFunc.getNegBinomAncParaEst());
        // k is estimated only for negative binomial with an MLE ancillary parameter, e.g. negative
        // binomial with a fixed ancillary value sets estNegbinK to false.
        if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL
                && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
            settings.setEstNegbinK(true);
        } else {
            settings.setEstNegbinK(false);
        }
        // phi is estimated only for the families with a free scale parameter and only under MLE;
        // Poisson or binomial always get false.
        if (settings.getScaleParaEstType() == ScaleParaEstType.MLE &&
                (settings.getDistributionType() == DistributionType.NORMAL
                || settings.getDistributionType() == DistributionType.GAMMA
                || settings.getDistributionType() == DistributionType.TWEEDIE
                || settings.getDistributionType() == DistributionType.INVERSE_GAUSS)) {
            settings.setEstPhi(true);
        } else {
            settings.setEstPhi(false);
        }
        // The intercept is switched off for ordinal models and nothing here switches it back on,
        // so later builds on the same settings keep it off.
        if (settings.getDistributionType().equals(DistributionType.ORDINAL)) {
            settings.setInterceptUse(false);
        }
        
        // A new ModelBuilder per call, so no optimizer state is carried from one combination to
        // the next.
        ModelBuilder modelBuilder = new ModelBuilder(settings, varList);
        GLEMRResult result = null;
        DistributionType distType = settings.getDistributionType();
        // Reset so a repeated call starts again from preparation rather than from the STOP left by
        // the last call.
        modelState = ModelState.MODEL_PREPARATION;
        while (modelState != ModelState.STOP) {
            // A fresh iterator is needed on every loop turn because each state consumes its
            // iterator in one complete pass.
            FilterRecordIterator filterIterator = new GLEFilterRecordIterator(recordChannel.getRecordIterator(),
                    varList, settings, doInnerPart, totalFreq, targetDistCount, true);
            
            switch (modelState) {
                case MODEL_PREPARATION: {
                    ///////////////////////////////////////////
                    // Model Preparation
                    ///////////////////////////////////////////
                    result = new ModelPreMRResult(settings, varList);
                    result.updateForIterator(filterIterator);
                    
                    modelBuilder.completeModelPreparation((ModelPreMRResult) result);
                    designMatrix = modelBuilder.getDesignMatrix();
                    
                    LinkFunctionType linkFun = settings.getLinkFunctionType();
                    // Normal with identity link has a closed-form fit, so the initial-value and
                    // iterative estimation states are skipped.
                    if (distType == DistributionType.NORMAL
                            && linkFun == LinkFunctionType.IDENTITY) {
                        modelState = ModelState.LINEAR_REGRESSION;
                    } else {
                        // -----Check using specified initial values
                        boolean useSpecInitVals = settings.getParaEstInitialValues().size() > 0;
                        if (useSpecInitVals) {
                            modelState = ModelState.ESTIMATION;
                            // setup beta
                            List<Double> userSpecBeta = settings.getParaEstInitialValues();
                            double[] paramEst = new double[userSpecBeta.size()];
                            for (int i=0; i<userSpecBeta.size(); i++) {
                                paramEst[i] = userSpecBeta.get(i);
                            }
                            modelBuilder.setupOptimizer(paramEst);
                        } else {
                            // Generalized Linear Regression, Compute Initial Values
                            modelState = ModelState.COMPUTE_INITIAL_VALUE;
                        }
                    }
                }
                break;
                case LINEAR_REGRESSION:
                    ///////////////////////////////////////////
                    // Linear Regression
                    ///////////////////////////////////////////
                    result = new LinearRegMRResult(settings, varList, designMatrix);
                    result.updateForIterator(filterIterator);
                    result.computeAfterMR();
                    modelBuilder.setLinearRegStats((LinearRegMRResult) result);
                    
                    // The results are captured here because this path never reaches the ESTIMATION
                    // case, which otherwise does the capture.
                    beta = modelBuilder.getParamEstimation();
                    gradient = modelBuilder.getGradient();
                    hessian = modelBuilder.getHessian();
                    covMatrix = modelBuilder.getCovMatrix();
                    if (settings.getOptSettings().getHessianMethod() == HessianCompMethod.FISHER_SCORING) {
                        accumStatsIndicator = 1;
                    } else {
                        accumStatsIndicator = 2;
                    }
                                        
                    // Deviance and Pearson scale estimates need one more data pass; otherwise only
                    // the two-way matrix pass, if any, remains.
                    if (settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE
                            || settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE) {
                        modelState = ModelState.POST_DEVIANCE_PEARSON;
                    } else if (isTwoWay) {
                        modelState = ModelState.XTWXMAT;
                    } else {
                        modelState = ModelState.STOP;
                    }
                    
                    break;
                case COMPUTE_INITIAL_VALUE:
                    ///////////////////////////////////////////
                    // Compute Initial Values
                    ///////////////////////////////////////////
                    result = new InitialValueMRResult(settings, varList, new InitialValueSharedData(
                            modelBuilder.getDesignMatrix(), false, false));
                    result.updateForIterator(filterIterator);
                    result.computeAfterMR();
                    // Stores the initial estimates, redundancy flags and initial model estimate,
                    // then starts the optimizer from those estimates for the first estimation
                    // pass.
                    modelBuilder.setInitialValue(((InitialValueMRResult) result).getParamEstimation(),
                            ((InitialValueMRResult) result).getRedundancy(),
                            ((InitialValueMRResult) result).getInitialModelEst());
                    modelState = ModelState.ESTIMATION;
                    modelBuilder.setupOptimizer(modelBuilder.getParamEstimation());
                    
                    break;
                case ESTIMATION:
                    ///////////////////////////////////////////
                    // ESTIMATION
                    ///////////////////////////////////////////
                    result = new EstimationMRResult(settings, varList, new EstimationSharedData(
                            modelBuilder.getDesignMatrix(), modelBuilder.getParamEstimation(),
                            modelBuilder.getPreParamEst(), modelBuilder.getPassiveOptimizer().getEstParamsChgForStepHalving(),
                            modelBuilder.getRedundancy(), modelBuilder.getPassiveOptimizer().getAccumStatsIndicator(),
                            modelBuilder.getMinjTweedie(), modelBuilder.getMaxjTweedie(),
                            modelBuilder.getMaxLogz(), modelBuilder.getMinLogz(),
                            modelBuilder.getMaxj(), modelBuilder.getMinj()));
                    result.updateForIterator(filterIterator);
                    result.computeAfterMR();
                    GLEOptAccumStats optAccumStats = ((EstimationMRResult) result).getOptAccumStats();
                    // Convergence is checked first, but the bad-record test below takes priority,
                    // so a pass with only bad records ends the build even if it converged.
                    boolean isConv = modelBuilder.checkForEstConvergence(optAccumStats, false);
                    // Example: 5 bad and 0 good records marks the combination invalid and keeps
                    // the current estimates; 5 bad and 1 good falls through to the convergence
                    // test.
                    if (optAccumStats.getNBadRecords() > 0 && optAccumStats.getNGoodRecords() == 0) {
                        invalidComb = true;
                        beta = modelBuilder.getParamEstimation();
                        gradient = modelBuilder.getGradient();
                        hessian = modelBuilder.getHessian();
                        covMatrix = modelBuilder.getCovMatrix();
                        redun = modelBuilder.getRedundancy();
                        accumStatsIndicator = modelBuilder.getPassiveOptimizer().getAccumStatsIndicator();
                        if (isTwoWay) {
                            modelState = ModelState.XTWXMAT;
                        } else {
                            modelState = ModelState.STOP;
                        }
                    } else if (isConv) {
                        beta = modelBuilder.getParamEstimation();
                        gradient = modelBuilder.getGradient();
                        hessian = modelBuilder.getHessian();
                        covMatrix = modelBuilder.getCovMatrix();
                        redun = modelBuilder.getRedundancy();
                        accumStatsIndicator = modelBuilder.getPassiveOptimizer().getAccumStatsIndicator();
                        if (settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE
                                || settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE) {
                            modelState = ModelState.POST_DEVIANCE_PEARSON;
                        } else if (isTwoWay) {
                            modelState = ModelState.XTWXMAT;
                        } else {
                            modelState = ModelState.STOP;
                        }
                    } else {
                        // not converged yet, continue iteration
                        modelState = ModelState.ESTIMATION;
                    }
                    break;
                case POST_DEVIANCE_PEARSON:
                    ///////////////////////////////////////////
                    // POST_DEVIANCE_PEARSON
                    ///////////////////////////////////////////
                    result = new PostDeviancePearsonResult(settings, varList,
                        new PostEstimationSharedData(
                            modelBuilder.getDesignMatrix(), modelBuilder.getParamEstimation(),
                            modelBuilder.getRedundancy(), modelBuilder.getTarDistCount(),
                            modelBuilder.getInitModelEst(), modelBuilder.getLogLikelihoodVal(),
                            modelBuilder.getPhi(), modelBuilder.getPhiForInterceptOnly(),
                            modelBuilder.getMinjTweedie(), modelBuilder.getMaxjTweedie(),
                            modelBuilder.getHessian(), modelBuilder.getNValidFreqRecords()));
                    result.updateForIterator(filterIterator);
                    result.computeAfterMR();
                    //Completion step for Post Deviance Pearson, and update model fitting values
                    modelBuilder.completePostDeviancePearson((PostDeviancePearsonResult) result);
                    if (isTwoWay) {
                        modelState = ModelState.XTWXMAT;
                    } else {
                        modelState = ModelState.STOP;
                    }
                    break;
                case XTWXMAT:
                    // Uses the beta and redun captured by this class rather than querying
                    // modelBuilder, so the matrix reflects the estimates taken at the end of
                    // estimation or regression.
                    ModelEffectTestXXMat xxMatResult = new ModelEffectTestXXMat(redun, settings, designMatrix, beta);
                    // Records are fed one at a time here instead of through updateForIterator.
                    while (filterIterator.hasNext()) {
                        double[] record = filterIterator.next();
                        xxMatResult.updateForRecord(record);
                    }
                    xtwxMat = xxMatResult.getXWXMatix();
                    
                    modelState = ModelState.STOP;
                    break;
                default:
                    break;
            }
        }       
        
        // The ancillary value is read once after the loop ends, whichever path reached STOP.
        if (distType == DistributionType.NEG_BINOMIAL) {
            estPhiK = modelBuilder.getK();
        } else if (distType == DistributionType.NORMAL || distType == DistributionType.INVERSE_GAUSS
                || distType == DistributionType.GAMMA || distType == DistributionType.TWEEDIE) {
            estPhiK = modelBuilder.getPhi();
        }
        logLikelihood = modelBuilder.getLogLikelihoodVal(); 
        
        // Must run after the capture above, since it trims the captured beta, gradient and
        // hessian.
        slimEstStats();
        
        // Restores the full effect list so other users of the shared settings see the original
        // model.
        settings.setModelEffects(preModelEffect);
    }
    
    /**
     * Its condition is true exactly when buildModel set estPhi or estNegbinK. In that case the
     * last entry of beta and gradient is dropped, and the hessian is replaced by
     * extractFirstNRows' result. Example: a beta of length 4 becomes its first 3 entries.
     */
    private void slimEstStats() {
        DistributionType distType = settings.getDistributionType();
        if (((distType == DistributionType.NORMAL
                    || distType == DistributionType.INVERSE_GAUSS
                    || distType == DistributionType.GAMMA
                    || distType == DistributionType.TWEEDIE) &&
                    settings.getScaleParaEstType() == ScaleParaEstType.MLE)
                || (distType == DistributionType.NEG_BINOMIAL &&
                    settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE)) {
            if (beta != null && beta.length > 0) {
                double[] tmpVec = new double[beta.length - 1];
                System.arraycopy(beta, 0, tmpVec, 0, beta.length -1);
                // The clone is required because tmpVec is reused for the gradient next, which
                // would otherwise overwrite beta's values.
                beta = tmpVec.clone();
                
                // tmpVec was sized from beta, so gradient must have the same length as beta or the
                // copy fails or leaves stale entries.
                System.arraycopy(gradient, 0, tmpVec, 0, gradient.length - 1);
                gradient = tmpVec.clone();
            }
            if (hessian != null) {
                DenseSymMatrix hess = hessian.extractFirstNRows();
                hessian = hess.clone();
            }
        }
    }
    
    /**
     * Trimmed by slimEstStats when phi or k was estimated; null if no build has run.
     */
    public double[] getBeta() {
        return beta;
    }

    public double[] getGradient() {
        return gradient;
    }

    public DenseSymMatrix getHessian() {
        return hessian;
    }

    public DenseSymMatrix getCovMatrix() {
        return covMatrix;
    }

    public DesignMatrix getDesignMatrix() {
        return designMatrix;
    }

    public int getAccumStatsIndicator() {
        return accumStatsIndicator;
    }

    /**
     * k for negative binomial, phi for the scale families, otherwise 1.0.
     */
    public double getEstPhiK() {
        return estPhiK;
    }

    /**
     * Null when no build has passed through the estimation state.
     */
    public CCBitSet getRedun() {
        return redun;
    }

    /**
     * NaN until buildModel has run.
     */
    public double getLogLikelihood() {
        return logLikelihood;
    }

    public boolean isInvalidComb() {
        return invalidComb;
    }

    /**
     * Null unless the instance was created with isTwoWay true and a build has run.
     */
    public DenseSymMatrix getXtwxMat() {
        return xtwxMat;
    }
}

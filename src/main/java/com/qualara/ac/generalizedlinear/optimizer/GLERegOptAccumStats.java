/*
 * Accumulates the log-likelihood, gradient and Hessian of a generalized linear model, record by
 * record, for one or more parameter vectors. The constructor builds the adapters, the
 * log-likelihood, variance and link functions, and fixes the scale phi. updateForIterator resets
 * the counters and binomial probability extremes, passes every record to update, then reads the
 * summed log-likelihood back from the log-likelihood functions. accumStatsIndicator selects the
 * work: 3 evaluates only log-likelihoods per parameter set, 4 adds the gradient, and 1 and 2 add
 * Hessian weights. An estimated scale or dispersion sits last in the parameter vector and gets its
 * own gradient entry and Hessian row.
 */
package com.qualara.ac.generalizedlinear.optimizer;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.LLType;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;

public class GLERegOptAccumStats extends GLEOptAccumStats {
    private static final long serialVersionUID = -1300850687799096340L;
    
    private GLESettings settings = null;
    private YAdapter yAdapter = null;
    private ArrayList<YAdapter> yAdapterList = null;
    private VarianceFunc varFunc = null;
    private LinkFunction linkFunc = null;
    /**
     * Scale divisor in the gradient and Hessian weights: the last parameter when an estimated
     * non-negative-binomial scale exists, the fixed value when the scale is FIXED, otherwise 1.
     */
    private double phi = 1;
    /**
     * True when the last parameter is an estimated dispersion (negative binomial) or scale
     * (normal, inverse Gaussian, gamma, Tweedie); it turns on the tau gradient entry, deriv1Tau,
     * deriv2Tau and the tau Hessian row.
     */
    private boolean havePhi = false;
    /**
     * Only indices for which isIn returns true receive gradient, Hessian and deriv2BetaTau
     * contributions.
     */
    private CCBitSet redun = null;
    private DesignMatrix designMatrix = null;
    private LogLikeFunc logLikeFunc = null;
    private ArrayList<LogLikeFunc> logLikeFuncList = null;
    private DistributionType distType = null;
    private LinkFunctionType linkType = null;
    /**
     * Holds the distribution parameter when the variance function is built; for POWER and
     * ODDS_POWER links it is then replaced by the link parameter, and that final value is what the
     * negative-binomial mixed derivative in update reads.
     */
    private double param = 0;
    /**
     * Running sums of the first and second log-likelihood derivatives in tau over every record
     * this instance has seen; updateForIterator does not reset them.
     */
    private double deriv1Tau = 0;
    private double deriv2Tau = 0;
    /**
     * Running sum, per non-tau parameter, of the mixed beta-tau second derivative; allocated only
     * when havePhi is true.
     */
    private double[] deriv2BetaTau;
    
    /**
     * Candidate parameter vectors; with indicator 3 each gets its own adapter and log-likelihood
     * function, otherwise only the first is used.
     */
    ArrayList<double[]> estParamsArray = null;
    
    private int[] nonZeroInds = null; // For each record we need an array to
                                      // gather its non-zero entries of X, but
                                      // since the array is reusable, there is
                                      // no point in allocating a new array on
                                      // each iteration.
    private double[] nonZeroVals = null;
    
    /**
     * Default constructor.
     */
    public GLERegOptAccumStats() {
    }
    
    /**
     * rangeJ supplies, per parameter set, the integer pair handed to the log-likelihood factory,
     * so it needs an entry for each set used (only the first when the indicator is not 3).
     */
    public GLERegOptAccumStats(ArrayList<double[]> estParamsArray,
            CCBitSet redun, GLESettings settings, DesignMatrix designMatrix,
            int accumStatsIndicator, ArrayList<Tuple2<Integer, Integer>> rangeJ) {
        super((estParamsArray.get(0)).length, accumStatsIndicator);
        this.estParams = estParamsArray.get(0);
        this.estParamsArray = estParamsArray;
        this.redun = redun;
        this.accumStatsIndicator = accumStatsIndicator;
        this.settings = settings;
        this.designMatrix = designMatrix;
        
        distType = this.settings.getDistributionType();
        linkType = this.settings.getLinkFunctionType();
        this.param = this.settings.getDistParam();
        // Indicator 3: one adapter and one log-likelihood function per
        // parameter set.
        if (accumStatsIndicator == 3) {
            // One objective value per parameter set, filled at the end of updateForIterator.
            this.objFunSHValues = new double[estParamsArray.size()];
            yAdapterList = new ArrayList<YAdapter>();
            logLikeFuncList = new ArrayList<LogLikeFunc>();
            
            for (int i = 0; i < estParamsArray.size(); i++) {
                double[] beta = estParamsArray.get(i);
                // With an MLE negative-binomial dispersion each set carries its own value in its
                // last slot; param ends up holding the last set's value, which is also what
                // varFunc is built with below.
                if (distType == DistributionType.NEG_BINOMIAL
                        && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
                    // For NB, the dispersion parameter
                    // value is the last value in the beta array.
                    this.param = beta[beta.length - 1];
                }
                yAdapterList.add(new YAdapter(settings, designMatrix, beta));
                logLikeFuncList
                        .add(LogLikeFactory.createLogLikeFunc(distType,
                                this.param, linkType,
                                (rangeJ.get(i)).first.intValue(), ((rangeJ
                                        .get(i)).second).intValue()));
            }
        }
        else {
            if (distType == DistributionType.NEG_BINOMIAL
                    && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
                this.param = this.estParams[this.estParams.length - 1];
            }
            yAdapter = new YAdapter(settings, designMatrix, estParams);
            logLikeFunc = LogLikeFactory.createLogLikeFunc(distType, this.param,
                    linkType, ((rangeJ.get(0)).first).intValue(),
                    ((rangeJ.get(0)).second).intValue());
        }
        // Built with the distribution parameter before the link override below, so the variance
        // and link functions can receive different parameters.
        this.varFunc = VarianceFunctionFactory.createVarianceFunction(distType,
                this.param);
        if (linkType == LinkFunctionType.POWER
                || linkType == LinkFunctionType.ODDS_POWER)
            this.param = this.settings.getLinkParam();
        this.linkFunc = LinkFunctionFactory.createLinkFunction(linkType,
                this.param);
        // An estimated scale or dispersion parameter is the last element of
        // the parameter vector.
        if (distType == DistributionType.NEG_BINOMIAL
                && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE)
            this.havePhi = true;
        
        // A scale MLE only applies to these four distributions; for any other, havePhi stays false
        // here and no tau terms are accumulated unless the negative-binomial case above set it.
        if (settings.getScaleParaEstType() == ScaleParaEstType.MLE
                && (distType == DistributionType.NORMAL
                        || distType == DistributionType.INVERSE_GAUSS
                        || distType == DistributionType.GAMMA || distType == DistributionType.TWEEDIE))
            this.havePhi = true;
        
        int nParams = this.estParams.length;
        // A negative-binomial estimated dispersion is not used as phi; phi then comes from the
        // fixed scale setting or defaults to 1, while the dispersion reaches the log-likelihood
        // and variance functions through param.
        if (havePhi && distType != DistributionType.NEG_BINOMIAL) {
            this.phi = this.estParams[nParams - 1];
        }
        else if (this.settings.getScaleParaEstType() == ScaleParaEstType.FIXED) {
            this.phi = this.settings.getScaleParaFixedValue();
        }
        else {
            this.phi = 1;
        }
        // Sized to exclude the tau slot, so its length plus one equals the parameter count; the
        // Hessian layout check in update relies on that.
        if (havePhi)
            deriv2BetaTau = new double[nParams - 1];
        
        // Initialize the log-likelihood functions with the scale parameter.
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < logLikeFuncList.size(); i++) {
                if (havePhi) {
                    // With indicator 3 each non-negative-binomial function is initialized with its
                    // own set's scale; sets ending in 0.8 and 1.2 get 0.8 and 1.2, while phi holds
                    // only the first set's value.
                    if (distType != DistributionType.NEG_BINOMIAL) {
                        logLikeFuncList.get(i)
                                .initialize(
                                        estParamsArray.get(i)[nParams - 1]);
                    }
                    else {
                        logLikeFuncList.get(i).initialize(this.phi);
                    }
                }
                else {
                    logLikeFuncList.get(i).initialize(this.phi);
                }
            }
        }
        else {
            logLikeFunc.initialize(this.phi);
        }
        // Buffers sized to the fixed-effect count and refilled by expandRowX for every record.
        nonZeroInds = new int[designMatrix.getNFixedEffects()];
        nonZeroVals = new double[designMatrix.getNFixedEffects()];
    }
    
    @Override
    public void updateForIterator(Traversable<double[]> iter) {
    	nGoodRecords = 0;
    	nBadRecords = 0;
    	// Probability extremes start at the infinities so the first tracked record sets them;
    	// compProbMin has no matching maximum.
    	obsRespProbMin = Double.POSITIVE_INFINITY;
    	obsRespProbMax = Double.NEGATIVE_INFINITY;
    	compProbMin = Double.POSITIVE_INFINITY;
    	
        while (iter.hasNext()) {
            double[] record = iter.next();
            // update ignores this weight; record weights come from the adapters.
            double weight = 0;
            boolean res = update(record, weight);
            
            if (res) {
                nGoodRecords++;
            } else {
                nBadRecords++;
            }
        }
        // Objective values come from the log-likelihood functions' own running totals, not from
        // the return values of update.
        if (this.accumStatsIndicator == 3) {
            for (int i = 0; i < this.objFunSHValues.length; i++) {
                this.objFunSHValues[i] = this.logLikeFuncList.get(i)
                        .getKernelValue();
                if (this.settings.getLogLikeFuncType() == LLType.FULL
                        && !MissingValue.isMissing(this.logLikeFuncList.get(i)
                                .getNonKernelPart()))
                    this.objFunSHValues[i] += this.logLikeFuncList.get(i)
                            .getNonKernelPart();
            }
        }
        else {
            this.objFun = this.logLikeFunc.getKernelValue();
            // A missing kernel total counts as 0 so objFun stays numeric; the indicator 3 values
            // are stored as returned.
            if (MissingValue.isMissing(objFun))
                objFun = 0;
            if (this.settings.getLogLikeFuncType() == LLType.FULL
                    && !MissingValue.isMissing(this.logLikeFunc
                            .getNonKernelPart()))
                this.objFun += this.logLikeFunc.getNonKernelPart();
        }
    }
    
    /**
     * Not supported; use update(double[], double).
     */
    @Override
    public boolean update(double[] record) {throw new UnsupportedOperationException();}
    
    /**
     * Update hessian, gradient and logLike based on given record. Reports
     * whether operation as successful or not.
     *
     * @param record the row to accumulate stats from
     * @param weight not used
     */
    @Override
    public boolean update(double[] record, double weight) {
        boolean bResult = true;
        boolean invalidKernal = false;
        // A record that cannot be expanded into non-zero design entries is rejected before any
        // total changes.
        bResult = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals,
                settings.isTransformEffects());
        if (bResult) {
            double dependent = -1;
            double trials = 0;
            double weightVal = 1;
            double omega = 1;
            double mu = 0;
            
            if (accumStatsIndicator != 3) {
                dependent = yAdapter.getY(record);
                trials = yAdapter.getTrial(record);
                weightVal = yAdapter.getFrequencyWeight(record);
                // omega folds the trial count into the regression weight, so weight 2 with 5
                // trials contributes 10 to every weighted term.
                omega = yAdapter.getRegressionWeight(record) * trials;
                mu = yAdapter.computeMu(nonZeroInds, nonZeroVals, record);
                if (mu < 0) // recompute
                    mu = yAdapter.computeMu(nonZeroInds, nonZeroVals, record);
                
                double kernel = 0;
                kernel = logLikeFunc.incrKernel(dependent, mu, weightVal, omega);
                // A missing kernel increment does not reject the record; binomial records then
                // stop below, while other distributions still accumulate derivatives, and the
                // non-kernel part is still updated under FULL.
                if (MissingValue.isMissing(kernel)) {
                    invalidKernal = true;
                    bResult = true;// the record is still accepted
                }
                
                if (settings.getLogLikeFuncType() == LLType.FULL)
                    updateNonKernelLL(logLikeFunc, yAdapter, record);
                
                // Probability extremes are tracked only for accepted binomial records whose mean
                // lies in [0,1].
                if (distType == DistributionType.BINOMIAL && bResult && mu >= 0
                        && mu <= 1) {
                    double obsProb = 0;
                    double minProb = 0;
                    // obsProb is the fitted probability of the observed category: with mu 0.3 it
                    // is 0.3 for a non-zero category and 0.7 otherwise, and minProb is 0.3 either
                    // way.
                    if (settings.getDepValByCategory(dependent) != 0) {
                        obsProb = mu;
                    }
                    else {
                        obsProb = 1 - mu;
                    }
                    minProb = Math.min(mu, 1 - mu);
                    if (settings.isSingleDependentForBinomial()) {
                        if (obsProb < obsRespProbMin)
                            obsRespProbMin = obsProb;
                        if (obsProb > obsRespProbMax)
                            obsRespProbMax = obsProb;
                        if (minProb < compProbMin)
                            compProbMin = minProb;
                    }
                    // Such a record counts as good but adds nothing to the gradient or Hessian.
                    if (invalidKernal) {
                        return bResult;
                    }
                }
            }
            else {
                // Indicator 3 only accumulates log-likelihoods per set; none of the derivative
                // blocks below run for it, bResult stays true whatever the kernel, and the
                // non-kernel part is updated only for valid kernels.
                for (int i = 0; i < this.yAdapterList.size(); i++) {
                    dependent = this.yAdapterList.get(i).getY(record);
                    trials = this.yAdapterList.get(i).getTrial(record);
                    weightVal = this.yAdapterList.get(i)
                            .getFrequencyWeight(record);
                    omega = this.yAdapterList.get(i)
                            .getRegressionWeight(record) * trials;
                    mu = this.yAdapterList.get(i).computeMu(nonZeroInds,
                            nonZeroVals, record);
                    double kernel = 0;
                    kernel = this.logLikeFuncList.get(i).incrKernel(dependent,
                            mu, weightVal, omega);
                    if (MissingValue.isMissing(kernel)) {
                        bResult = true;
                    }
                    else {
                        if (settings.getLogLikeFuncType() == LLType.FULL)
                            updateNonKernelLL(this.logLikeFuncList.get(i),
                                    this.yAdapterList.get(i), record);
                    }
                }
            }
            
            // Indicators 1, 2 and 4 accumulate derivatives at the mean mu of the single parameter
            // set.
            if (accumStatsIndicator == 1
                    || accumStatsIndicator == 2
                    || accumStatsIndicator == 4) {
                if (bResult) {
                    double variance = 0;
                    double variance1st = 0;
                    double link1st = 0;
                    double link2nd = 0;
                    variance = varFunc.compute(mu);
                    variance1st = varFunc.get1stDerivativeValue(mu);
                    link1st = linkFunc.get1stDerivativeValue(mu);
                    link2nd = linkFunc.get2ndDerivativeValue(mu);
                    // Indicator 4 needs only the gradient, so only the variance and first link
                    // derivative must be valid; 1 and 2 also need the derivatives used by
                    // ComputeW. A non-positive variance or zero link derivative rejects the record
                    // before the divisions below.
                    if (accumStatsIndicator == 4) {
                        if (MissingValue.isMissing(variance)
                                || MissingValue.isMissing(link1st)
                                || variance <= 0
                                || link1st == 0.0) {
                            bResult = false;
                        }
                    }
                    else {
                        if (MissingValue.isMissing(variance)
                                || MissingValue.isMissing(variance1st)
                                || MissingValue.isMissing(link1st)
                                || MissingValue.isMissing(link2nd)
                                || variance <= 0
                                || link1st == 0.0) {
                            bResult = false;
                        }
                    }
                    
                    if (bResult) {
                        // The tau derivative is checked first, so a record with an invalid
                        // derivative changes neither deriv1Tau nor the beta gradient.
                        if (havePhi) {
                            double firstDeriv = logLikeFunc
                                    .get1stDerivativeValue(mu, dependent,
                                            weightVal, omega);
                            if (MissingValue.isMissing(firstDeriv)) {
                                bResult = false; // An invalid derivative
                                                 // rejects the record.
                            }
                            if (bResult) {
                                deriv1Tau += firstDeriv;
                            }
                        }
                        
                        if (bResult) {
                            // Score per unit design value: with weights 1, y 2, mu 1.5, variance
                            // 1.5, link derivative 1/1.5 and phi 1 it is 0.5/(1.5*0.667) = 0.5,
                            // added times each non-zero design value.
                            double gradPart = weightVal * omega
                                    * (dependent - mu)
                                    / (variance * link1st * phi);
                            for (int i = 0; i < nonZeroInds.length; i++) {
                                if (redun.isIn(nonZeroInds[i]))
                                    gradient[nonZeroInds[i]] += nonZeroVals[i]
                                            * gradPart;
                            }
                            if (havePhi) {
                                // The tau entry is overwritten with the running total rather than
                                // incremented, so it equals the sum over all records so far.
                                gradient[this.nEstParams - 1] = deriv1Tau;
                            }
                        
                            if (accumStatsIndicator == 1
                                    || accumStatsIndicator == 2) {
                                if (havePhi) {
                                    double vecPart = 0;
                                    // Mixed beta-tau term: the negative-binomial link uses
                                    // w*omega*mu/phi, other negative-binomial links use
                                    // -(w*omega/phi)*param/(1+param*mu)^2*(y-mu)/g', and every
                                    // other distribution uses the negated score part.
                                    if (distType == DistributionType.NEG_BINOMIAL) {
                                        if (linkType == LinkFunctionType.NEG_BINOMIAL) {
                                            vecPart = weightVal * omega * mu / phi;
                                        }
                                        else {
                                            double work1 = -(weightVal * omega)
                                                    / phi;
                                            double work2 = 1 + param * mu;
                                            work2 = param / (work2 * work2);
                                            work2 = work1 * work2;
                                            work1 = (dependent - mu) / link1st;
                                            vecPart = work2 * work1;
                                        }
                                    }
                                    else {
                                        vecPart = -weightVal
                                                * omega
                                                * (dependent - mu)
                                                / (variance * link1st * phi);
                                    }
                                    for (int i = 0; i < nonZeroInds.length; i++) {
                                        if (redun.isIn(nonZeroInds[i]))
                                            deriv2BetaTau[nonZeroInds[i]] = nonZeroVals[i]
                                                    * vecPart
                                                    + deriv2BetaTau[nonZeroInds[i]];
                                    }
                                    // An invalid second tau derivative rejects the record after
                                    // its mixed terms were already added to deriv2BetaTau.
                                    double secDerivative = logLikeFunc
                                            .get2ndDerivativeValue(mu, dependent,
                                                    weightVal, omega);
                                    if (MissingValue.isMissing(secDerivative)) {
                                        bResult = false; // An invalid derivative
                                                         // rejects the record.
                                    }
                                    else {
                                        deriv2Tau += secDerivative;
                                    }
                                }
                                if (bResult) {
                                    // The beta block receives the ComputeW weight, limited to
                                    // indices accepted by redun.
                                    double wValue = ComputeW(weightVal, omega,
                                            dependent, mu, variance, variance1st,
                                            link1st, link2nd);
                                    hessian.updateXXSparseNonRedun(
                                            nonZeroInds.length, nonZeroInds,
                                            nonZeroVals, redun, wValue);
                                    
                                    if (bResult && havePhi) {// Set the hessian for
                                                                // the Tau
                                                                // parameter.
                                        int i;
                                        // hessPartLen counts a packed triangle of the first
                                        // nRows-1 rows; the check requires the remainder to hold
                                        // the nRows-1 mixed terms plus the tau diagonal, so 4 rows
                                        // need 6 + 3 + 1 = 10 entries. Any other length leaves the
                                        // tau row untouched.
                                        int hessLen = hessian.getMatrix().length;
                                        int hessPartLen = hessian.getNRows()
                                                * (hessian.getNRows() - 1) / 2;
                                        if (hessLen == (hessPartLen
                                                + deriv2BetaTau.length + 1)) {
                                            // The tail is overwritten with negated running sums
                                            // for each record, so it reflects all records accepted
                                            // so far.
                                            for (i = hessPartLen; i < (hessLen - 1); i++)
                                                hessian.getMatrix()[i] = -deriv2BetaTau[i
                                                        - hessPartLen];
                                            hessian.getMatrix()[hessLen -
                                                    1] = -deriv2Tau;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return bResult;
    }
    
    /*
     * Computes the Hessian weight of a record; indicator 2 adds the
     * observed-information correction to the expected-information weight.
     */
    private double ComputeW(double weightVal, double omega, double dependent,
            double mu, double variance, double variance1st, double link1st,
            double link2nd) {
        double woiValue = 0;
        // Expected-information weight w*omega/(phi*g'^2*V): with weights 1, phi 1, g' 2 and V 0.5
        // it is 1/(4*0.5) = 0.5.
        double weiValue = weightVal * omega / phi / link1st;
        weiValue /= variance;
        weiValue /= link1st;
        
        // Indicator 2 adds w*omega*(y-mu)/phi times (g''/(g'^3*V) + V'/(g'^2*V^2)); for an
        // indicator other than 1 or 2 the weight stays 0.
        if (accumStatsIndicator == 2) {
            double coef1 = link2nd / link1st;
            coef1 /= link1st;
            coef1 /= link1st;
            coef1 /= variance;
            double coef2 = variance1st / link1st;
            coef2 /= variance;
            coef2 /= link1st;
            coef2 /= variance;
            
            woiValue = weiValue + weightVal * omega * (dependent - mu) / phi
                    * (coef1 + coef2);
        }
        else if (accumStatsIndicator == 1) {
            woiValue = weiValue;
        }
        
        return woiValue;
    }
    
    /*
     * Incrementally adds the nonKernel part of the likelihood to the stats
     * structure.
     */
    private void updateNonKernelLL(LogLikeFunc logLFunc, YAdapter yadpter,
            double[] record) {
        double y = yadpter.getY(record);
        double freqVal = yadpter.getFrequencyWeight(record);
        double omega = yadpter.getRegressionWeight(record);
        double LLNonKernel = 0;
        // Grouped binomial data passes omega times trials as the weight, the trial count, and the
        // raw dependent column value.
        if (distType == DistributionType.BINOMIAL
                && (settings.getDependentType() == DependentType.EVENTS_TRIALS || settings
                .getDependentType() == DependentType.EVENTS_CONSTANT)) {
            LLNonKernel = logLFunc.incrNonKernelPart(y, freqVal, omega
                    * yadpter.getTrial(record), yadpter.getTrial(record), record[settings.getDependent()]);
        }
        else if (distType == DistributionType.BINOMIAL
                && settings.isSingleDependentForBinomial()) {
        	// A single binomial dependent passes the event flag 0 when y equals exactly 1 and 1
        	// otherwise.
        	double eventVal = 1;
        	if(Double.compare(y, 1) == 0)
        		eventVal = 0;
            LLNonKernel = logLFunc.incrNonKernelPart(y, freqVal, omega,
                    yadpter.getTrial(record), eventVal);
        }
        else {
            LLNonKernel = logLFunc.incrNonKernelPart(y, freqVal, omega);
        }
        
        // The returned increment is only checked here; the totals read later come from
        // logLFunc.getNonKernelPart().
        if (MissingValue.isMissing(LLNonKernel)) {
            // An invalid non kernel part is ignored.
        }
    }
}

/*
 * Fits lifetime distributions to each group of mapper output and collects one result per group.
 * initReducer reads the shared data (variable list, group index map and job type) and parses the
 * settings. mergeMapperResults then reads records in order and merges neighbouring records that
 * share a key. The key is the group number, or the compare-group pair in post-estimation jobs. It
 * calls processGroup whenever the key changes and once at the end. processGroup stores a
 * PDFReduceResult in resMap, caches its records in theData, then fits by MRR or MLE, which may
 * mean choosing among four distributions and testing fit against a generalized model. Every
 * estimation method reads theData, so cacheData must run before any of them for the current group.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.ModelSelectionCriterion;
import com.qualara.ac.paramdistfit.enums.PDFDistributionType;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;
import com.qualara.ac.paramdistfit.mle.GeneralizedGammaInitValues;
import com.qualara.ac.paramdistfit.mle.GzLogisticInitValues;
import com.qualara.ac.paramdistfit.mle.LBFGSLocalOptimizerHelper;
import com.qualara.ac.paramdistfit.mle.PDFAccumStatsFactory;
import com.qualara.ac.paramdistfit.mle.PDFEstimatorHelper;
import com.qualara.ac.paramdistfit.mle.PDFInitValues;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDFReducer implements Reducer {
    private static final Logger log = LogManager.getLogger(PDFReducer.class);

    /**
     * Running merge of the records for the current key; null until the first record arrives, which
     * is how mergeMapperResults spots the first record.
     */
    protected PDFMapResult mapperResult = null;
    protected PDFSettings settings = null;
    /**
     * Results keyed by group number as text, or by "first_second" in post-estimation jobs. A
     * TreeMap orders these as strings, so "10" sorts before "2".
     */
    protected Map<String, ACSerializable> resMap = new TreeMap<>();
    /**
     * Group number of the current key; stays -1 until the first record is read.
     */
    protected int group = -1;
    /**
     * Current merge key, compared with each new record in post-estimation jobs only; plain jobs
     * compare group numbers instead.
     */
    private String key = "";
    protected IIPair compareGroup;

    //data structures to perform model estimation functions
    private LTDataStoreImpl theData = null;
    /**
     * Shared data as read in initReducer; supplies the variable list, the group index map and the
     * job type.
     */
    private PDFSharedData pdfSharedData = null;
    private VarList varList = null;
    /**
     * Inverse of the shared group-to-index map, used only to render group values in messages;
     * stays null when the shared data has no such map.
     */
    private Map<Integer, ArrayList<DataVal>> indexToGroup;

    /**
     * True for post-estimation jobs, which key by compare-group pair, take the distribution from
     * the mapper result and skip AUTO selection and confidence intervals.
     */
    private boolean postEstJob = false;

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        log.debug("\nPDFReducer.initReducer");

        PDFParameterParser parser = new PDFParameterParser();
        settings = new PDFSettings();
        pdfSharedData = new PDFSharedData();
        try {
            pdfSharedData.readObject(sharedData);
            if (pdfSharedData.getDPSharedData().getGroup2Index() != null) {
                this.indexToGroup =
                        DPUtils.swapKeyAndValue(pdfSharedData.getDPSharedData().getGroup2Index());
            }
            this.varList = pdfSharedData.getVarList();
            parser.parsePDF(settings, parameters, this.varList);
            postEstJob = pdfSharedData.getMrJobType() == MapReduceJob.POST_ESTIMATION;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Relies on records with the same key arriving next to each other. A key that comes back after
     * a different key is processed a second time and its resMap entry is replaced.
     */
    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        log.debug("PDFReducer: mergeMapperResult start");
        while (iterator.hasNext()) {
            PDFMapResult res = createMapResultObject(iterator);
            if (this.mapperResult == null) {
                this.mapperResult = res;
                this.key = String.valueOf(mapperResult.getGroup());
                this.group = this.mapperResult.getGroup();
                // In post-estimation jobs the key is the compare pair, e.g. (1, 4) gives "1_4",
                // and the group number is not used to split.
                if (postEstJob) {
                    this.compareGroup = res.getCompareGroups();
                    this.key = String.valueOf(compareGroup.first) + "_" + String.valueOf(compareGroup.second);
                }
                continue;
            }
            // A key change closes the current group. Example: groups 1, 1, 2 merge the first two
            // records, process group 1 when the third record arrives, and leave group 2 for the
            // final call.
            if ((postEstJob && !getKey(res.getCompareGroups()).equals(key))
                    || (!postEstJob && res.getGroup() != this.group)) {
                processGroup();
                this.mapperResult = res;
                this.key = String.valueOf(mapperResult.getGroup());
                this.group = this.mapperResult.getGroup();
                if (postEstJob) {
                    this.compareGroup = this.mapperResult.getCompareGroups();
                    this.key = String.valueOf(compareGroup.first) + "_" + String.valueOf(compareGroup.second);
                }
                continue;
            }
            mapperResult.merge(res);
        }
        // With an empty iterator mapperResult is still null, so this call returns without adding
        // anything.
        processGroup(); //process last group
        log.debug("PDFReducer: mergeMapperResult end");
    }

    private String getKey(IIPair grp) {
        return String.valueOf(grp.first) + "_" + String.valueOf(grp.second);
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        log.debug("[PDFReducer] getReduceResults()");
        return resMap;
    }

    public LTDataStoreImpl getTheData() {
        return theData;
    }

    /**
     * The result is put into resMap before estimating. A zero-weight group therefore still gets an
     * entry, and every later change to the same result object shows through that entry.
     */
    void processGroup() {
        if (null == mapperResult) {
            return;
        }
        String key = Integer.toString(group);
        PDFReduceResult result = new PDFReduceResult();
        result.merge(mapperResult);
        result.setGroup(group);
        result.setDistribution(mapperResult.getDistType());
        if (postEstJob) {
            key = getKey(mapperResult.getCompareGroups());
        }
        resMap.put(key, result);

        result.computeWTotal();
        // Groups with no total weight are kept in resMap unfitted.
        if (result.getTotalWCount() == 0) {
            log.debug("Result is empty for group " + group);
            return;
        }
        log.debug("Result for group " + group + " has N=" + result.getTotalWCount());
        // Plain jobs use the configured distribution, which may be AUTO. Post-estimation jobs
        // reuse the distribution carried by the mapper result.
        DistributionType dist = settings.getDistributionType();
        if (postEstJob) {
            dist = result.getDistribution();
        }
        //do model estimation
        result.setEstMethod(settings.getParamEstimationMethod());
        result.setDistribution(dist);
        //initialize data structures for model estimations
        cacheData(result);
        // MRR runs only when it is requested and has2Failures holds. Otherwise the group falls
        // back to MLE and the method is recorded as MLE.
        if (settings.getParamEstimationMethod() == ParamEstimationMethod.MRR && result.has2Failures()) {
            //perform MRR estimation
            estimateMRR(result, dist);
        } else {
            result.setEstMethod(ParamEstimationMethod.MLE);
            //perform MLE estimation
            estimateMLE(result, dist, true, !postEstJob);
            result.getGroupRes().setTotalW(result.getTotalWCount());
            PDFUtils.computeAICandBIC(result.getGroupRes());
            //re-estimate with Generalized Gamma if requested (valid only for single-distribution runs)
            if (result.isModelBuilt() && !postEstJob
                    && settings.getFlagOfExportGoodnessOfFit()
                    && settings.getDistributionType() != DistributionType.AUTO) {
                estimateGoodnessOfFit(result, result.getGroupRes());
            }
        }
    } //end of processGroup

    /**
     * Recomputes the log-likelihood, total weight and AIC/BIC for MRR parameters by running the
     * distribution's accumulator over the cached records. A clone is transformed so the stored
     * parameters keep their scale.
     */
    void computeLLAfterMRR(PDFGroupResult result) {
        double[] pars = result.getParams();
        double[] params = pars.clone();
        DistributionType dt = result.getDistribution();
        PDFUtils.transformParams(params, PDFDistributionType.fromDistType(dt, false));
        BaseOptAccumStats accumStats = PDFAccumStatsFactory.createAccumStats(dt, params, 0, false, false);
        Traversable<double[]> iter = theData.getIterator();
        while (iter.hasNext()) {
            accumStats.update(iter.next());
        }
        double ll = accumStats.getObjFun();
        result.setLogLikelihood(ll);
        result.setTotalW(accumStats.getAccumWeight());
        PDFUtils.computeAICandBIC(result);

        // For log-logistic the stored (mu, sigma) pair is converted only after the likelihood has
        // been computed from it.
        if (dt == DistributionType.LOGLOGISTIC) {
            convertMuSigma2AB4LogLog(result.getParams());
        }
    }

    /**
     * Converts in place: alpha = exp(mu) and beta = 1/sigma. For example {0.0, 0.5} becomes {1.0,
     * 2.0}. It needs at least two elements and a nonzero sigma.
     */
    void convertMuSigma2AB4LogLog(double[] pars) {
        if (settings.isDebug()) {
            System.out.print("\nCalled convertMuSigma2AB4LogLog with pars=" + Arrays.toString(pars));
        }
        double alpha = Math.exp(pars[0]);
        double beta = 1 / pars[1];
        pars[0] = alpha;
        pars[1] = beta;
    }

    /**
     * Compares the fitted model with a larger model and returns that model's log-likelihood, or
     * missing. Non-exponential fits use a three-parameter L-BFGS fit; exponential fits are
     * compared against a Weibull MLE.
     */
    private double estimateGoodnessOfFit(PDFReduceResult result, PDFGroupResult grRes) {
        //re-estimate with Generalized Gamma
        if (grRes == null) {
            grRes = result.getGroupRes();
        }
        DistributionType dist = grRes.getDistribution();
        System.out.print("\nStart estimating goodness of fit for " + dist.toString());
        double origLL = grRes.getLogLikelihood();
        double generalizedLL = MissingValue.getMissing();
        if (dist != DistributionType.EXPONENTIAL) {
            PDFInitValues starter = null;
            // Seeds differ: Weibull starts from its fitted parameters, lognormal only from the
            // data scan below, and log-logistic from the stored mu/sigma.
            switch (dist) {
                case WEIBULL: {
                    starter = new GeneralizedGammaInitValues(result.getParams());
                    break;
                }
                case LOGNORMAL: {
                    starter = new GeneralizedGammaInitValues();
                    break;
                }
                case LOGLOGISTIC: {
                    starter = new GzLogisticInitValues(result.getLogLogMuSigma());
                    break;
                }
            }


            // Only the Weibull and lognormal starters scan the cached records; the log-logistic
            // starter works from its mu/sigma alone.
            if (dist != DistributionType.LOGLOGISTIC) {
                Traversable<double[]> iter;
                iter = theData.getIterator();
                while (iter.hasNext()) {
                    starter.updateForRecord(iter.next());
                }
            }
            // On failure this returns missing before the modelSelected flag is touched.
            boolean ok = starter.computeInitValues();
            if (!ok) {
                if (settings.isDebug()) {
                    if (settings.isPrintScreen()) System.out.print("\nGeneralized Gamma initial values not computed, group=" + group + "\n");
                    log.info("Generalized Gamma initial values not computed, group=" + group + "\n");
                }
                System.out.print("Failed to compute initial values for Gen.Gamma");
                return MissingValue.getMissing();
            }
            double[] params = starter.getInitValues();
            if (settings.isDebug()) {
                if (settings.isPrintScreen())
                    System.out.print("\nGeneralized distribution initial values computed: " + params[0] + ", " + params[1] + ", " + params[2] + ", group=" + group + "\n");
                log.info("\nGeneralized distribution initial values computed: " + params[0] + ", " + params[1] + ", " + params[2] + ", group=" + group + "\n");
            }

            LBFGSLocalOptimizerHelper helper = new LBFGSLocalOptimizerHelper(settings, group);
            helper.setTheData(theData);
            // Initial values are moved onto the parameter scale chosen by fromDistType with its
            // second argument true before the optimizer sees them.
            PDFUtils.transformParams(params, PDFDistributionType.fromDistType(dist, true));
            ConverCrit stopReason = helper.runOptimizer(result.getTruncationTimes(), params, dist);
            if (settings.isDebug()) {
                if (settings.isPrintScreen()) System.out.print("\nGeneralized distribution stop reason = " + stopReason);
            }
            System.out.print("\nGen. distr. stop reason=" + stopReason);
            boolean converged = PDFUtils.hasConverged(stopReason);
            if (converged) {
                // The negated final objective serves as the generalized log-likelihood compared
                // with origLL.
                generalizedLL = -helper.getOptimizer().getObjFunFinal();
                if (settings.isDebug()) {
                    if (settings.isPrintScreen()) System.out.print("\nGeneralized distr. loglikelihood = " + generalizedLL);
                }
                System.out.print("\nGeneralized distr. LogLik = " + generalizedLL);
            }

            // A Weibull fit gets a second start when the first did not converge or scored below
            // the Weibull likelihood. Scale 100 and shape 2 give mu = ln 100 ≈ 4.605, sigma = 0.5
            // and start [4.605, ln 0.5 ≈ -0.693, 0].
            if ((!converged || generalizedLL < origLL) && dist == DistributionType.WEIBULL) {
                //retry with initial values derived from the Weibull estimates
                double[] ggPar = new double[3];
                double[] weibPars = result.getParams();
                double mu = Math.log(weibPars[0]);
                double sigma = 1 / weibPars[1];
                ggPar[0] = mu;
                ggPar[1] = Math.log(sigma);
                ggPar[2] = 0.0;
                System.out.print("\nNow trying init values: [" + mu + ", " + sigma + ", " + 1.0 + "]");
                stopReason = helper.runOptimizer(result.getTruncationTimes(), ggPar, dist);
                if (settings.isDebug()) {
                    if (settings.isPrintScreen()) System.out.print("\nGeneralized Gamma stop reason after Weibull init values= " + stopReason);
                }
                System.out.print("\nGen. Gamma stop reason=" + stopReason);
                converged = PDFUtils.hasConverged(stopReason);
                if (converged) {
                    generalizedLL = -helper.getOptimizer().getObjFunFinal();
                    System.out.print("\nGeneralized Gamma LL = " + generalizedLL);
                }
            }
        } else if (dist == DistributionType.EXPONENTIAL) {
            // The result's group result is swapped for a temporary Weibull one so estimateMLE
            // fills that one. The exponential result and the MLE method are put back afterwards.
            PDFGroupResult expRes = result.getGroupRes();
            //do Weibull
            PDFGroupResult tmpRes = new PDFGroupResult();
            tmpRes.setDistribution(DistributionType.WEIBULL);
            result.setGroupRes(tmpRes);
            estimateMLE(result, DistributionType.WEIBULL, false, false);
            generalizedLL = result.getLogLikelihood();
            result.setGroupRes(expRes);
            result.setEstMethod(ParamEstimationMethod.MLE);
        }

        // The goodness test runs only when a generalized likelihood was obtained; otherwise the
        // model is marked not selected.
        if (!MissingValue.isMissing(generalizedLL)) {
            PDFUtils.computeGoodnessTest(origLL, generalizedLL, result.getGroupRes(), settings.isDebug(), log);
            result.getGroupRes().setModelSelected(true);
        } else {
            result.getGroupRes().setModelSelected(false);
        }
        return generalizedLL;
    }

    /**
     * Fits by MLE on theData, using AUTO selection or the one distribution given. In
     * post-estimation jobs, AUTO leaves the result unfitted.
     */
    void estimateMLE(PDFReduceResult result, DistributionType dist, boolean checkInitValues, boolean computeCI) {
        PDFEstimatorHelper helper = new PDFEstimatorHelper(this.settings, this.group);
        helper.setTheData(this.theData);
        //generate string values of group values, for error and warning messages
        String groupStr = null;
        // Group values are spelled out only for plain groups with a non-empty index map; otherwise
        // messages get a null group string.
        if (result.getCompareGroups() == null && indexToGroup != null
                && indexToGroup.size() > 0) {
            groupStr = PDFUtils.group2String(this.varList, this.settings.getGroupFieldIndexes(),
                    this.indexToGroup.get(result.getGroup()));
        }

        if (dist == DistributionType.AUTO && !postEstJob) {
            selectDistributionMLE(helper, result, groupStr);
        } else if (dist != DistributionType.AUTO) {
            helper.estimateMLE(result, result.getGroupRes(), dist, groupStr, checkInitValues, computeCI);
        }

        // A result already marked MRR has its likelihood and AIC/BIC recomputed from the cached
        // records.
        if (result.getEstMethod() == ParamEstimationMethod.MRR) {
            //recompute LL and AIC
            computeLLAfterMRR(result.getGroupRes());
        }
    }

    /**
     * Fits Weibull, exponential, lognormal and log-logistic in that order. Each gets a fresh group
     * result, installed on the result before fitting, with AIC/BIC for those that build. Weibull
     * starts marked selected. If none build, the log-logistic result stays installed.
     */
    private void selectDistributionMLE(PDFEstimatorHelper helper, PDFReduceResult result,
                                       String groupStr) {
        ArrayList<PDFGroupResult> successModels = new ArrayList<>();
        double totalW = result.getTotalWCount();
        DistributionType dist = DistributionType.WEIBULL;
        PDFGroupResult wRes = new PDFGroupResult();
        wRes.setDistribution(DistributionType.WEIBULL);
        wRes.setGroup(group);
        wRes.setTotalW(totalW);
        wRes.setModelSelected(true);
        result.setGroupRes(wRes);
        helper.estimateMLE(result, wRes, dist, groupStr, false, true);
        if (wRes.isModelBuilt()) {
            PDFUtils.computeAICandBIC(wRes);
            successModels.add(wRes);
        }
        dist = DistributionType.EXPONENTIAL;
        PDFGroupResult expRes = new PDFGroupResult();
        expRes.setDistribution(DistributionType.EXPONENTIAL);
        expRes.setGroup(group);
        expRes.setTotalW(totalW);
        expRes.setModelSelected(false);
        result.setGroupRes(expRes);
        helper.estimateMLE(result, expRes, dist, groupStr, false, true);
        if (expRes.isModelBuilt()) {
            PDFUtils.computeAICandBIC(expRes);
            successModels.add(expRes);
        }
        dist = DistributionType.LOGNORMAL;
        PDFGroupResult lnRes = new PDFGroupResult();
        lnRes.setDistribution(DistributionType.LOGNORMAL);
        lnRes.setGroup(group);
        lnRes.setTotalW(totalW);
        lnRes.setModelSelected(false);
        result.setGroupRes(lnRes);
        helper.estimateMLE(result, lnRes, dist, groupStr, false, true);
        if (lnRes.isModelBuilt()) {
            PDFUtils.computeAICandBIC(lnRes);
            successModels.add(lnRes);
        }
        dist = DistributionType.LOGLOGISTIC;
        PDFGroupResult llRes = new PDFGroupResult();
        llRes.setDistribution(DistributionType.LOGLOGISTIC);
        llRes.setGroup(group);
        llRes.setTotalW(totalW);
        llRes.setModelSelected(false);
        result.setGroupRes(llRes);
        helper.estimateMLE(result, llRes, dist, groupStr, false, true);
        if (llRes.isModelBuilt()) {
            PDFUtils.computeAICandBIC(llRes);
            successModels.add(llRes);
        }
        //select best model
        if (successModels.size() == 1) {
            successModels.get(0).setModelSelected(true);
            result.setGroupRes(successModels.get(0));
            result.setDistribution(successModels.get(0).getDistribution());
            result.setModelBuilt(true);
        } else if (successModels.size() > 1) {
            boolean resultSuccess = result.isModelBuilt();
            result.setModelBuilt(true);
            // The lowest AIC, or BIC for any other setting, wins, and a tie keeps the earlier
            // model. Example AICs: Weibull 210, exponential 215, lognormal 208. Lognormal is
            // chosen and the other two become otherModels.
            boolean useAic =
                    settings.getModelSelectionCriterion() == ModelSelectionCriterion.AIC;
            double minCrit = Double.MAX_VALUE;
            int minIndex = -1;
            for (int i = 0; i < successModels.size(); i++) {
                double crit =
                        useAic ? successModels.get(i).getAic() : successModels.get(i).getBic();
                if (crit < minCrit) {
                    minCrit = crit;
                    minIndex = i;
                }
            }
            // minIndex stays -1 only when no criterion is below Double.MAX_VALUE, e.g. every value
            // is NaN or infinite.
            if (minIndex >= 0) {
                result.setGroupRes(successModels.get(minIndex));
                result.setDistribution(successModels.get(minIndex).getDistribution());
                result.getGroupRes().setModelSelected(true);
                successModels.remove(minIndex);
                result.setOtherModels(successModels);
            } else { //no winner model selected
                result.setModelBuilt(false);
                result.getGroupRes().setModelBuilt(resultSuccess); //put back previous flag
                result.setOtherModels(successModels);
            }
        }
    }

    /**
     * Fits by MRR with AUTO or the one distribution given, then recomputes the log-likelihood for
     * the chosen model and, under AUTO, for each alternative. The method is set to MRR last in
     * every case.
     */
    void estimateMRR(PDFReduceResult result, DistributionType dist) {
        PDFEstimatorHelper helper = new PDFEstimatorHelper(this.settings, this.group);
        helper.setTheData(this.theData);
        if (dist == DistributionType.AUTO) {
            selectDistributionMRR(helper, result);
        } else {
            helper.estimateMRR(result, null, dist, false);
        }
        if (result.isModelBuilt()) {
            //compute LL
            computeLLAfterMRR(result.getGroupRes());
            if (dist == DistributionType.AUTO && result.getOtherModels() != null) {
                for (PDFGroupResult res : result.getOtherModels()) {
                    computeLLAfterMRR(res);
                }
            }
        }
        result.setEstMethod(ParamEstimationMethod.MRR);
    }

    /**
     * Fits exponential, Weibull, lognormal and log-logistic in that order, each into a fresh group
     * result installed before fitting. With several successes it keeps the highest regression
     * R-squared.
     */
    private void selectDistributionMRR(PDFEstimatorHelper helper, PDFReduceResult result) {
        //fit each distribution and select the best model
        ArrayList<PDFGroupResult> successModels = new ArrayList<>();
        double totalW = result.getTotalWCount();
        DistributionType dist = DistributionType.EXPONENTIAL;
        PDFGroupResult expRes = new PDFGroupResult();
        expRes.setDistribution(DistributionType.EXPONENTIAL);
        expRes.setGroup(group);
        expRes.setTotalW(totalW);
        expRes.setModelSelected(true);
        result.setGroupRes(expRes);
        helper.estimateMRR(result, expRes, dist, false);
        if (expRes.isModelBuilt()) {
            successModels.add(expRes);
        }
        dist = DistributionType.WEIBULL;
        PDFGroupResult wRes = new PDFGroupResult();
        wRes.setDistribution(DistributionType.WEIBULL);
        wRes.setGroup(group);
        wRes.setTotalW(totalW);
        wRes.setModelSelected(false);
        result.setGroupRes(wRes);
        helper.estimateMRR(result, wRes, dist, false);
        if (wRes.isModelBuilt()) {
            successModels.add(wRes);
        }
        //fit LN
        dist = DistributionType.LOGNORMAL;
        PDFGroupResult lnRes = new PDFGroupResult();
        lnRes.setDistribution(DistributionType.LOGNORMAL);
        lnRes.setGroup(group);
        lnRes.setTotalW(totalW);
        lnRes.setModelSelected(false);
        result.setGroupRes(lnRes);
        helper.estimateMRR(result, lnRes, dist, false);
        if (lnRes.isModelBuilt()) {
            successModels.add(lnRes);
        }
        dist = DistributionType.LOGLOGISTIC;
        PDFGroupResult llRes = new PDFGroupResult();
        llRes.setDistribution(DistributionType.LOGLOGISTIC);
        llRes.setGroup(group);
        llRes.setTotalW(totalW);
        llRes.setModelSelected(false);
        result.setGroupRes(llRes);
        helper.estimateMRR(result, llRes, dist, false);
        if (llRes.isModelBuilt()) {
            successModels.add(llRes);
        }
        //if success on several models, choose by r2
        if (successModels.size() == 1) {
            successModels.get(0).setModelSelected(true);
            result.setGroupRes(successModels.get(0));
            result.setDistribution(successModels.get(0).getDistribution());
            result.setModelBuilt(true);
        } else if (successModels.size() > 1) {
            result.setModelBuilt(true);
            // Only a strictly higher R-squared replaces the leader, so ties favour the earlier
            // model. Example: 0.91, 0.95, 0.95 picks Weibull, index 1.
            double r2 = successModels.get(0).getMrrInfo().getRSquared();
            int index = 0;
            for (int i = 1; i < successModels.size(); i++) {
                PDFGroupResult res = successModels.get(i);
                if (res.getMrrInfo().getRSquared() > r2) {
                    index = i;
                    r2 = res.getMrrInfo().getRSquared();
                }
            }
            successModels.get(index).setModelSelected(true);
            result.setGroupRes(successModels.get(index));
            result.setDistribution(successModels.get(index).getDistribution());
            successModels.remove(index);
            result.setOtherModels(successModels);
        }
    }

    /**
     * Consumes one record; a record that does not deserialize as PDFMapResult aborts the reduce
     * with an ACException.
     */
    private PDFMapResult createMapResultObject(RecordIterator iterator) {
        PDFMapResult mapRes = null;

        Record keyedRecord = iterator.next();
        mapRes = ACSerializationUtils.readObject(PDFMapResult.class, keyedRecord);
        if (mapRes == null) {
            log.error("PDFReducer: record is not OPAQUE, can't create mapper result.");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        return mapRes;
    }

    /**
     * Rebuilds theData from the merged uncensored, left-, right- and interval-censored records and
     * the time points, replacing the previous group's store.
     */
    void cacheData(PDFMapResult result) {
        PDFUtils utils = new PDFUtils();
        utils.cacheRecords(result.getUncensored(), result.getLeftCensored(), result.getRightCensored(), result.getIntervalCensored(), result.getTimePoints());
        this.theData = utils.getTheStore();
    }
}

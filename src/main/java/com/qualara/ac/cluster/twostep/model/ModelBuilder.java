/*
 * Drives a TwoStep clustering run from feature filtering to exportable statistics. settings is the
 * shared, mutable state: prepareMRJobs may switch its distance measure, and consumeMRResults
 * narrows its feature indexes and sets the case count after feature selection. mapperState mirrors
 * those indexes for the mappers. The expected order is featureFiltering (optional), then prepare
 * and consume FEATURE_SELECTION, then DISTRIBUTION_CLUSTERING, whose result becomes outputStats.
 * computeModelEvaluation and both exporter getters read outputStats, so they work only after the
 * clustering result is consumed.
 */
package com.qualara.ac.cluster.twostep.model;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.featureprepare.DEResult;
import com.qualara.ac.cluster.twostep.featureprepare.DEStatXMLHandle;
import com.qualara.ac.cluster.twostep.featureprepare.FeatureFiltering;
import com.qualara.ac.cluster.twostep.i18n.Messages;
import com.qualara.ac.cluster.twostep.mapreduce.DCFinalizerResult;
import com.qualara.ac.cluster.twostep.mapreduce.FSFinalizerResult;
import com.qualara.ac.cluster.twostep.mapreduce.MapperState;
import com.qualara.ac.cluster.twostep.model.criterion.AICIndex;
import com.qualara.ac.cluster.twostep.model.criterion.BICIndex;
import com.qualara.ac.cluster.twostep.model.criterion.ModelCriterionIndex;
import com.qualara.ac.cluster.twostep.model.dist.Distance;
import com.qualara.ac.cluster.twostep.model.evaluation.AcrossFeatureImportance;
import com.qualara.ac.cluster.twostep.model.evaluation.WithinFeatureImportance;
import com.qualara.ac.cluster.twostep.output.PMMLExporter;
import com.qualara.ac.cluster.twostep.output.StatXMLExporter;
import com.qualara.ac.cluster.twostep.settings.Criterion;
import com.qualara.ac.cluster.twostep.settings.DistMeasure;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is used for controlling the flow of entire modeling
 *
 */
public class ModelBuilder {
    private static final Logger log = LogManager.getLogger(ModelBuilder.class);

    private TwoStepSettings settings;

    private VarList varList;

    /**
     * State handed to the mappers of both jobs. It holds the continuous and categorical index
     * arrays and, after feature selection, the case count. It is set to null once clustering
     * results arrive.
     */
    private MapperState mapperState;

    /**
     * Filled only from the DISTRIBUTION_CLUSTERING result and null until then.
     */
    private OutputStats outputStats;

    public ModelBuilder(TwoStepSettings settings, VarList varList) {
        this.settings = settings;
        this.varList = varList;
        mapperState = new MapperState();
        // Seeded from settings so that a run without featureFiltering still hands the initial
        // indexes to the mappers.
        mapperState.setCatVarIndex(settings.getCatVarIndex());
        mapperState.setContVarIndex(settings.getContVarIndex());
    }

    /**
     * Feature Filtering before train the model.
     * 
     * @param inputContainer
     */
    public void featureFiltering(ReadableContainer inputContainer) {
        DEStatXMLHandle deParse = new DEStatXMLHandle(varList, settings, inputContainer);
        deParse.parseInfo();
        List<DEResult> deResult = deParse.getDeRes();
        FeatureFiltering fFilter = new FeatureFiltering(deResult, settings, varList);
        fFilter.filtering();

        // Re-read after filtering so that mapperState holds the index arrays settings has once
        // filtering is done.
        mapperState.setContVarIndex(settings.getContVarIndex());
        mapperState.setCatVarIndex(settings.getCatVarIndex());
    }

    /**
     * Preparing the two Map-Reduce jobs used in the TwoStep Modeling
     * 
     * @param jobType
     *            the type of Map-Reduce job
     * @param parameters
     * @return the container with the mapper and reducer state data
     */
    public Tuple2<ACSerializable, ACSerializable> prepareMRJobs(MapReduceJob jobType, MutableParameters parameters) {
        ACSerializable mapState = null;
        ACSerializable redState = null;
        // Euclidean distance is not kept when any categorical variable is present. Both the job
        // parameters and settings switch to log-likelihood, so the mappers and the later local
        // steps agree. A warning goes out if a message service exists.
        if (settings.getCatVarIndex().length > 0 && settings.getDistMeasure() == DistMeasure.EUCLIDEAN) {
            parameters.setParameter(Parameter.makeStringParam("distMeasure", DistMeasure.LOGLIKELIHOOD.toString()));
            settings.setDistMeasure(DistMeasure.LOGLIKELIHOOD);
            if (settings.hasMsgService()) {
                settings.getMsgService().sendWarningMessage(Messages.CE_EUCLIDEAN_DISTANCE_AND_CATVAR);
            }
        }
        // Only the two TwoStep jobs get state: mappers receive mapperState and reducers the
        // variable list. Any other job type gets a pair of nulls.
        switch (jobType) {
        case FEATURE_SELECTION:
        case DISTRIBUTION_CLUSTERING:
            mapState = mapperState;
            redState = varList;
            break;
        default:
            break;
        }
        // The job name parameter is set for every job type.
        parameters.setParameter(Parameter.makeStringParam("jobName", jobType.toString()));
        return new Tuple2<>(mapState, redState);
    }

    /**
     * Processing the job results
     * 
     * @param jobType
     * @param result
     */
    public void consumeMRResults(MapReduceJob jobType, ACSerializable result) {
        switch (jobType) {
        case FEATURE_SELECTION:
            // The cast assumes the finalizer for FEATURE_SELECTION returns an FSFinalizerResult.
            FSFinalizerResult fs = (FSFinalizerResult) result;
            int[] contVarIndexOld = settings.getContVarIndex();
            int[] catVarIndexOld = settings.getCatVarIndex();
            int[] contVarIndex = fs.getContVarIndex();
            int[] catVarIndex = fs.getCatVarIndex();
            // The case count is stored whether or not any feature survives.
            settings.setNumOfCases(fs.getnCases());
            mapperState.setnCases(fs.getnCases());
            // When selection drops every feature, only a warning is sent and the previous index
            // arrays stay in place, so clustering still has features to use.
            if (contVarIndex.length == 0 && catVarIndex.length == 0) {
                if (settings.hasMsgService()) {
                    settings.getMsgService().sendWarningMessage(Messages.CE_NO_FEATURE_LEFT_AFTER_AFS);
                }
            } else {
                // Dropped variables are searched for only when an array shrank. Each old position
                // missing from the new array gets the adaptive-feature-selection reason under its
                // variable name. Example: old continuous [2, 5, 7] and new [2, 7] record a reason
                // for variable 5.
                if (contVarIndex.length < contVarIndexOld.length) {
                    for (int pos : contVarIndexOld) {
                        if (ArrayUtils.indexOf(contVarIndex, pos) == -1) {
                            settings.addFilteringReason(varList.getVar(pos).getName(), FilteringReasons.ADAPTIVE_FEATURE_SELECTION);
                        }
                    }
                }
                if (catVarIndex.length < catVarIndexOld.length) {
                    for (int pos : catVarIndexOld) {
                        if (ArrayUtils.indexOf(catVarIndex, pos) == -1) {
                            settings.addFilteringReason(varList.getVar(pos).getName(), FilteringReasons.ADAPTIVE_FEATURE_SELECTION);
                        }
                    }
                }
                // settings and mapperState are updated together so that the next job's mappers and
                // the local evaluation see the same features.
                mapperState.setContVarIndex(contVarIndex);
                mapperState.setCatVarIndex(catVarIndex);
                settings.setContVarIndex(contVarIndex);
                settings.setCatVarIndex(catVarIndex);
            }
            if (log.isDebugEnabled()) {
                log.debug("continous vars after feature selection: " + Arrays.toString(settings.getContVarIndex()));
                log.debug("categorical vars after feature selection: " + Arrays.toString(settings.getCatVarIndex()));
            }
            break;
        case DISTRIBUTION_CLUSTERING:
            // After this, any later prepareMRJobs for either TwoStep job would hand the mappers
            // null.
            mapperState = null;
            // This part is used for process the cluster and outlier
            DCFinalizerResult r = (DCFinalizerResult) result;
            outputStats = new OutputStats(varList, settings);
            outputStats.setFinalClusters(r.getFinalSubclusters());
            outputStats.setFinalOutliers(r.getFinalOutliers());
            outputStats.setTotalCount(r.getNumCases());
            outputStats.setTotalExcludedCount(r.getNumExcludedCasee());
            outputStats.setOutlierStrength(r.getOutlierStrength());
            outputStats.setContVarMin(r.getContVarMin());
            outputStats.setContVarMax(r.getContVarMax());
            outputStats.setClusterGoodness(r.getClusterGoodness());
            outputStats.setModelGoodness(r.getModelGoodnesss());
            outputStats.setDisThresholds(r.getDisThresholds());
            outputStats.setNumOfActualOutliers(r.getNumOfActualOutliers());
            outputStats.setNumOutlierClusters(r.getNumOutlierClusters());
            // Excluded cases only trigger a warning; their count stays in outputStats either way.
            if (outputStats.getTotalExcludedCount() > 0 && settings.hasMsgService()) {
                settings.getMsgService().sendWarningMessage(Messages.CE_RECORDS_EXCLUDED);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Compute model parameters
     */
    public void computeModelEvaluation() {
        // Requires outputStats from consumeMRResults(DISTRIBUTION_CLUSTERING). With no final
        // clusters, none of the evaluation setters are called. Tightness and importance must be
        // computed before computeRanking, which ranks them.
        if (outputStats.getNumOfClusters() > 0) {
            computeClusterTightness();

            computeClusterImportanse();
            computeCriterion();

            computeAcrossFeatureImportance();
            computeWithinFeatureImportance();

            computeRanking();
        }
    }

    /**
     * Computes the tightness for each cluster
     */
    private void computeClusterTightness() {
        double[] tightness = new double[outputStats.getNumOfClusters()];
        // The distance measure follows settings, which prepareMRJobs may have switched to
        // log-likelihood.
        Distance dist = settings.createDistance();
        for (int i = 0; i < outputStats.getNumOfClusters(); ++i) {
            tightness[i] = dist.getTightness(outputStats.getFinalClusters().get(i));
        }
        outputStats.setClusterTightness(tightness);
    }

    /**
     * Computes cluster importance according to the dispersion index they know.
     */
    private void computeClusterImportanse() {
        double[] importance = new double[outputStats.getNumOfClusters()];
        ModelCriterionIndex ci = null;
        // Any criterion other than AIC falls back to BIC.
        if (settings.getCriterion() == Criterion.AIC) {
            ci = new AICIndex(varList, settings);
        } else {
            ci = new BICIndex(varList, settings);
        }
        // oneAll becomes a single cluster that holds every case. It is the baseline against which
        // each cluster's criterion is compared.
        CFEntry oneAll = new CFEntry(settings.getContVarIndex(), settings.getCatVarIndex(), settings.getCatVarCntIndex());
        double IC0 = 0;
        double[] ICk = new double[outputStats.getNumOfClusters()];
        double diffMax = -Double.MAX_VALUE;

        for (int i = 0; i < outputStats.getNumOfClusters(); ++i) {
            oneAll.merge(outputStats.getFinalClusters().get(i).clone());
        }
        int numCont = 0;
        int numCat = 0;
        if (settings.getContVarIndex() != null) {
            numCont = settings.getContVarIndex().length;
        }
        if (settings.getCatVarIndex() != null) {
            numCat = settings.getCatVarIndex().length;
        }

        // Features are numbered continuous first, then categorical. A position i below numCont is
        // continuous index i; any other position is categorical index i - numCont. The position is
        // passed along with the variable index.
        for (int i = 0; i < numCont + numCat; ++i) {
            if (i < numCont) {
                IC0 += ci.getOneCluCI0FeaK(oneAll, settings.getContVarIndex()[i], i, oneAll.getN());
            } else {
                IC0 += ci.getOneCluCI0FeaK(oneAll, settings.getCatVarIndex()[i - numCont], i, oneAll.getN());
            }
        }
        for (int i = 0; i < outputStats.getNumOfClusters(); ++i) {
            for (int j = 0; j < numCont + numCat; ++j) {
                if (j < numCont) {
                    ICk[i] += ci.getOneClusterCIFeatrueK(outputStats.getFinalClusters(), i, settings.getContVarIndex()[j], j, oneAll.getN());
                } else {
                    ICk[i] += ci.getOneClusterCIFeatrueK(outputStats.getFinalClusters(), i, settings.getCatVarIndex()[j - numCont], j, oneAll.getN());
                }
            }
            // diffMax tracks the largest drop IC0 - ICk over all clusters.
            if (diffMax < IC0 - ICk[i]) {
                diffMax = IC0 - ICk[i];
            }
        }

        for (int i = 0; i < outputStats.getNumOfClusters(); ++i) {
            // Importance is each cluster's drop scaled by the largest drop, with negatives clamped
            // to 0. Example: IC0 = 100 and ICk = [60, 80, 110] give drops 40, 20 and -10, so
            // diffMax is 40 and importance is [1.0, 0.5, 0].
            importance[i] = (IC0 - ICk[i]) / diffMax;
            if (importance[i] < 0) {
                importance[i] = 0;
            }
        }
        outputStats.setClusterImportance(importance);
    }

    /**
     * Computes the model criterion
     */
    private void computeCriterion() {
        double modelCri = 0;
        double[] cluCri = new double[outputStats.getNumOfClusters()];
        ModelCriterionIndex ci = null;
        if (settings.getCriterion() == Criterion.AIC) {
            ci = new AICIndex(varList, settings);
        } else {
            ci = new BICIndex(varList, settings);
        }
        // A model-level criterion over all final clusters, then one value per cluster using the
        // total case count.
        modelCri = ci.getCriterionIndex(outputStats.getFinalClusters());
        for (int i = 0; i < outputStats.getNumOfClusters(); ++i) {
            cluCri[i] = ci.getOneClusterCI(outputStats.getFinalClusters(), i, outputStats.getTotalCount());
        }
        outputStats.setModelCriterion(modelCri);
        outputStats.setClusterCriterion(cluCri);
    }

    /**
     * Calculate the across feature importance and set the value to the output stats container.
     */
    private void computeAcrossFeatureImportance() {
        double[] acrossFeaImp = null;
        // The field is left null when there are no clusters.
        if (outputStats.getNumOfClusters() > 0) {
            AcrossFeatureImportance acrImp = new AcrossFeatureImportance(varList, settings, outputStats.getFinalClusters());
            acrossFeaImp = acrImp.getAllFeatureImportance();
        }
        outputStats.setModelFieldImportance(acrossFeaImp);
    }

    /**
     * Calculate the within clusters feature importance and set the value to the output stats container
     */
    private void computeWithinFeatureImportance() {
        // One array per cluster, in cluster order; the list is empty when there are no clusters.
        List<double[]> withinFeaImp = new ArrayList<double[]>();
        if (outputStats.getNumOfClusters() > 0) {
            WithinFeatureImportance inImp = new WithinFeatureImportance(varList, settings, outputStats.getFinalClusters());
            for (int i = 0; i < outputStats.getNumOfClusters(); ++i) {
                double[] oneCluImp = null;
                oneCluImp = inImp.getAllFeatureImportance(outputStats.getFinalClusters(), i, outputStats.getTotalCount());
                withinFeaImp.add(oneCluImp);
            }
        }
        outputStats.setInClusterFieldImportance(withinFeaImp);
    }

    /**
     * Computes all ranking if applicable
     * 
     */
    private void computeRanking() {
        if (outputStats.getNumOfClusters() > 0) {
            // Each ranking lists the original 1-based cluster positions in ascending order of the
            // value, as produced by rankingArray.
            outputStats.setClusterTightnessRank(rankingArray(outputStats.getClusterTightness()));
            outputStats.setClusterImportanceRank(rankingArray(outputStats.getClusterImportance()));
            outputStats.setClusterGoodnessRank(rankingArray(outputStats.getClusterGoodness()));
        }

        if (outputStats.getNumOfOutliers() > 0) {
            // The outlier size and strength rankings use the same ascending order over outlier
            // positions.
            double[] cluSize = new double[outputStats.getNumOfOutliers()];
            double[] cluStrength = new double[outputStats.getNumOfOutliers()];
            for (int i = 0; i < outputStats.getNumOfOutliers(); ++i) {
                cluSize[i] = outputStats.getFinalOutliers().get(i).getSize();
                cluStrength[i] = outputStats.getFinalOutliers().get(i).getStrength();
            }
            outputStats.setOutlierSizeRank(rankingArray(cluSize));
            outputStats.setOutlierStrenghRank(rankingArray(cluStrength));

            // Grouping needs at least one cluster, since tInd starts at cluster 0. It also needs
            // probability arrays at least as long as the cluster count.
            int[] numOfGroups = new int[outputStats.getNumOfClusters()];

            int[] nearestClu = new int[outputStats.getNumOfOutliers()];
            for (int i = 0; i < outputStats.getNumOfOutliers(); ++i) {
                OutlierStats out = outputStats.getFinalOutliers().get(i);
                int tInd = 0;
                // The nearest cluster is the one with the highest probability. Because the
                // comparison is strict, ties go to the lowest cluster index.
                for (int j = 1; j < outputStats.getNumOfClusters(); ++j) {
                    if (out.getProbabilities()[j] > out.getProbabilities()[tInd]) {
                        tInd = j;
                    }
                }
                nearestClu[i] = tInd;
                // This is used for storing the number of outlier in each clu.
                ++numOfGroups[tInd];
            }

            // Each cluster gets an array sized to its outlier count, filled with 1-based outlier
            // numbers in outlier order. Example: nearestClu [1, 0, 1] with two clusters gives
            // counts [1, 2] and groups [[2], [1, 3]].
            List<int[]> outlierGroup = new ArrayList<int[]>();
            for (int i = 0; i < numOfGroups.length; ++i) {
                outlierGroup.add(new int[numOfGroups[i]]);
            }
            int[] ind4EachClu = new int[outputStats.getNumOfClusters()];
            for (int i = 0; i < nearestClu.length; ++i) {
                int cluInd = nearestClu[i];
                // ind4EachClu holds the next free slot in each cluster's array.
                outlierGroup.get(cluInd)[ind4EachClu[cluInd]++] = i + 1;
            }
            outputStats.setOutlierGrouping(outlierGroup);
        }
    }

    /**
     * Calculate the ranking of the values in an array
     * 
     * @param arr
     *            The array of the original values
     * @return The ranking array, the ranking is started from 1
     */
    private int[] rankingArray(double[] arr) {
        // Returns null for a null or empty array.
        int[] rk = null;
        if (arr != null && arr.length > 0) {
            // Sorting works on a clone so the caller's array is not reordered.
            double[] tmpArr = arr.clone();
            rk = new int[tmpArr.length];
            for (int i = 0; i < rk.length; ++i) {
                rk[i] = i + 1;
            }
            int tInt = 0;
            double tDou = 0;
            // Selection sort in ascending order. Every swap in tmpArr is mirrored in rk, so rk[k]
            // ends as the 1-based original position of the k-th smallest value, not the rank of
            // element k. Example: [3.0, 1.0, 2.0] gives [2, 3, 1].
            for (int i = 0; i < rk.length; ++i) {
                int smallInd = i;
                for (int j = rk.length - 1; j > i; --j) {
                    if (tmpArr[j] < tmpArr[smallInd]) {
                        smallInd = j;
                    }
                }

                if (smallInd != i) {
                    tDou = tmpArr[i];
                    tmpArr[i] = tmpArr[smallInd];
                    tmpArr[smallInd] = tDou;

                    tInt = rk[i];
                    rk[i] = rk[smallInd];
                    rk[smallInd] = tInt;
                }

            }
        }
        return rk;
    }

    /**
     * Create PMMLExporter
     * 
     * @param appInfo
     *            Application informations
     * @return
     */
    public XMLExporter getPMMLExpoter(final ApplicationInfo appInfo) {
        // Reads outputStats, which is null until the clustering results are consumed.
        return new PMMLExporter(outputStats, settings, varList, appInfo);
    }

    /**
     * Create StatXMLExporter
     * 
     * @param parameters
     *            Task parameters
     * @param dataModel
     *            Application DataModel
     * @return
     */
    public XMLExporter getStatXMLExporter(final Parameters parameters, final DataModel dataModel) {
        // Has the same outputStats precondition as the PMML exporter.
        return new StatXMLExporter(parameters, dataModel, outputStats);
    }

}

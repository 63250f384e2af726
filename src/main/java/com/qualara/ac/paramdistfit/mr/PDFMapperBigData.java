/*
 * Feeds survival records into per-group accumulators for parametric distribution fitting, with the
 * phase chosen by the MapReduceJob passed to the constructor. initMapper must run first: it parses
 * the PDF settings, deserializes that phase's shared data and builds either groupStats (one result
 * per group and distribution) or compareGroupStats (where each compared pair's result is listed
 * under both of its groups). processRecords then filters each record through the base mapper,
 * encodes its group and pushes a four-value row of begin time, end or truncation time, frequency
 * and status code into every result for that group. Once the input is exhausted, the results are
 * written into mapResMap under keys built from the group and distribution name, or from the
 * compared pair.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseMapper;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.mle.GeneralizedGammaInitValues;
import com.qualara.ac.paramdistfit.mle.GzGammaAccumStats;
import com.qualara.ac.paramdistfit.mle.GzLogLogisticAccumStats;
import com.qualara.ac.paramdistfit.mle.PDFAccumStatsFactory;
import com.qualara.ac.paramdistfit.mle.PDFInitValues;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds per-task mutable state: dist is rewritten entry by entry while auto or compare results are
 * built, and the record array is refilled for every input row.
 */
public class PDFMapperBigData extends LifeTimeBaseMapper {
    private static final Logger log = LogManager.getLogger(PDFMapperBigData.class);
    //key为编码后的组索引，value为该组的各个结果
    private HashMap<Integer, List<PDFMapResultBigData>> groupStats = null;
    /**
     * Keyed by group index; a compared pair's single result object is stored in the lists of both
     * groups of the pair, so rows from either group update it.
     */
    private HashMap<Integer, List<PDFMapResultBigData>> compareGroupStats = null;

    /**
     * Replaced by the configured distribution in initMapper, then overwritten per entry in auto
     * mode and in the compare paths, so after init it holds whichever distribution was set last.
     */
    private DistributionType dist = DistributionType.WEIBULL;
    /**
     * Scratch row shared by all updates: [0] begin time, [1] end time or truncation time, [2]
     * frequency, [3] status as an integer; it is refilled before each record's results are
     * updated.
     */
    private double[] record = new double[4];

    private MapReduceJob mrJob = null;
    private boolean hasTruncation = false;
    private boolean noGroupField = false;
    private boolean forGoodness = false;
    private boolean isAuto = false;
    private boolean collectDataInfo = false;
    /**
     * Bits are addressed by the same index as the estimation entries (group*4+i in auto mode);
     * initResultMap reads it only when forGoodness is set.
     */
    private CCBitSet modelConvergeWhenGoodnessOfFit = null;
    /**
     * Inverse of group2Index, used in initEstimResultMap only to log a readable label for each
     * group.
     */
    private Map<Integer, List<DataVal>> index2Group = null;

    public PDFMapperBigData(MapReduceJob mrJob) {
        this.mrJob = mrJob;
        // Only the two goodness-of-fit jobs set this; it changes which accumulators and init-value
        // helpers the factory builds and which models are skipped.
        this.forGoodness = mrJob == MapReduceJob.BIG_DATA_GOODNESS_INIT ||
                mrJob == MapReduceJob.BIG_DATA_GOODNESS_ESTIMATION;
    }

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        log.info("\nPDFMapperBigData.initMapper, mrJob:" + mrJob.name());
        intermediateMap = null;
        PDFParameterParser parser = new PDFParameterParser();
        settings = new PDFSettings();
        parser.parsePDF((PDFSettings) settings, parameters, varList);
        this.varList = varList;
        this.parameters = parameters;
        // A negative truncation field index means no truncation column, so updateCount then sends
        // the end time in slot 1.
        hasTruncation = settings.getTruncationFieldIndex() >= 0;

        dist = ((PDFSettings) settings).getDistributionType();
        if (dist == DistributionType.AUTO) {
            isAuto = true;
        }

        initFromSettings(settings);
        initEncoder();
        // 接下来初始化 AccumStats
        if (sharedData != null) {
            // The three estimation jobs read PDFSharedDataBigData; plain estimation and goodness
            // estimation build groupStats, while group-compare estimation builds
            // compareGroupStats.
            if (mrJob == MapReduceJob.BIG_DATA_ESTIMATION ||
                    mrJob == MapReduceJob.BIG_DATA_GOODNESS_ESTIMATION ||
                    mrJob == MapReduceJob.BIG_DATA_GROUP_COMP_ESTIMATION) {
                PDFSharedDataBigData pdfSharedData = ACSerializationUtils.readObjectDirect(PDFSharedDataBigData.class, sharedData);
                collectDataInfo = pdfSharedData.isCollectDataInfo();
                modelConvergeWhenGoodnessOfFit = pdfSharedData.getModelConverge();
                group2Index = pdfSharedData.getDPSharedData().getGroup2Index();
                index2Group = DPUtils.swapKeyAndValue(group2Index);
                if (group2Index == null || group2Index.size() == 0) {
                    noGroupField = true;
                }
                //如果是做估计
                if (mrJob == MapReduceJob.BIG_DATA_ESTIMATION || mrJob == MapReduceJob.BIG_DATA_GOODNESS_ESTIMATION) {
                    initEstimResultMap(pdfSharedData);
                } else {
                    initGroupCompareEstiResultMap(pdfSharedData);
                }
            } else if (mrJob == MapReduceJob.BIG_DATA_GOODNESS_INIT) {
                PDFSharedDataBigData pdfSharedData = ACSerializationUtils.readObjectDirect(PDFSharedDataBigData.class, sharedData);
                modelConvergeWhenGoodnessOfFit = pdfSharedData.getModelConverge();
                group2Index = pdfSharedData.getDPSharedData().getGroup2Index();
                if (group2Index == null || group2Index.size() == 0) {
                    noGroupField = true;
                }
                initResultMap(pdfSharedData.getDPSharedData().getStatisticTimepoints(), pdfSharedData.getEstParams());
            } else if (mrJob == MapReduceJob.BIG_DATA_INIT_VALUES ||
                    mrJob == MapReduceJob.BIG_DATA_GROUP_COMP_INIT) {
                PDFSharedData pdfSharedData = ACSerializationUtils.readObjectDirect(PDFSharedData.class, sharedData);
                collectDataInfo = pdfSharedData.isCollectDataInfo();
                group2Index = pdfSharedData.getDPSharedData().getGroup2Index();
                if (group2Index == null || group2Index.size() == 0) {
                    noGroupField = true;
                }
                if (mrJob == MapReduceJob.BIG_DATA_INIT_VALUES) {
                    initResultMap(pdfSharedData.getDPSharedData().getStatisticTimepoints(), null);
                } else {
                    initResultMapGroupCompare(pdfSharedData.getCompareGroups());
                }
            }

            // Starts the inherited time fields as missing before the first record is read.
            endTime = beginTime = MissingValue.getMissing();
        } else {
            // Every job requires shared data; without it initialization fails with a serialization
            // error.
            log.error("No shared data given to PDFMapperBigData!");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
    }

    /**
     * Builds one configured accumulator per estParams entry and files it under its group; the
     * entry key is the estimation index, which in auto mode packs group and distribution as
     * group*4+i.
     */
    void initEstimResultMap(PDFSharedDataBigData pdfSharedData) {
        groupStats = new HashMap<Integer, List<PDFMapResultBigData>>();
        Map<Integer, Integer> accumStatIndicator = pdfSharedData.getAccumStatsIndicator();
        Map<Integer, double[]> estChanges = pdfSharedData.getEstChanges();
        CCBitSet modelConverge = pdfSharedData.getModelConverge();
        for (Map.Entry<Integer, double[]> it : pdfSharedData.getEstParams().entrySet()) {
            int index = it.getKey();
            int group = index;
            if (isAuto) {
                //0..3 -> 0;
                group = index / 4;
            }
            double[] parEstim = it.getValue();
            // The indicator map must contain every estParams key; a missing entry makes the
            // unboxing to int throw.
            int accumIndicator = accumStatIndicator.get(index);
            //auto模式，0,1,2,3
            if (isAuto) {
                // For example, index 10 gives group 10/4 = 2 and distribution slot 10 % 4 = 2,
                // which is LOGNORMAL.
                dist = getDistByIndex4Auto(index);
            }
            BaseOptAccumStats accStat = PDFAccumStatsFactory.createAccumStats(dist, parEstim, accumIndicator,
                    forGoodness, hasTruncation);
            // Every accumulator here is set not to minimize, with six step halvings and an initial
            // step of -1; indicator 3 then replaces that step.
            accStat.setMinimizeObjFun(false);
            accStat.setNStepHalvings(6);
            accStat.setInitStep(-1);

            // Indicator 3 carries a parameter change from the previous round, so a change vector
            // for the same index is mandatory; without one the mapper fails with an internal
            // error.
            if (accumIndicator == 3) {
                double[] change = estChanges.get(index);
                if (change == null) {
                    log.error("PDFMapperBigData: no change info when indicator=3");
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                accStat.setEstParamsChg(change);
                accStat.setEstParamsCur(parEstim);
                accStat.setInitStep(pdfSharedData.getCoef());
                // The generalized gamma and generalized log-logistic accumulators replace the
                // shared coefficient with their own per-index initial coefficient, which must be
                // present and stored as a Double.
                if (accStat instanceof GzGammaAccumStats) {
                    ((GzGammaAccumStats) accStat).setInitStep((Double) pdfSharedData.getInitCoef().get(index));
                } else if (accStat instanceof GzLogLogisticAccumStats) {
                    ((GzLogLogisticAccumStats) accStat).setInitStep((Double) pdfSharedData.getInitCoef().get(index));
                }
            }
            // The label is logged before the no-group rewrite below, so it uses the decoded group
            // that matches index2Group.
            if (group != -1 && index2Group != null && index2Group.size() != 0) {
                String groupStr = PDFUtils.group2String(varList, groupIndexes, index2Group.get(group));
                log.info("Current Group:" + groupStr);
            }
            // Reset runs after all step and parameter settings so the accumulator starts this pass
            // with the chosen indicator.
            accStat.reset(accumIndicator);
            PDFMapResultBigData res = new PDFMapResultBigData();
            res.setDistType(dist);
            // Without a group field every result is filed under -1, the key that outputResults
            // treats as the overall group.
            if (noGroupField) {
                group = -1;
            }
            res.setGroup(group);
            res.setAccumStats(accStat);
            List<PDFMapResultBigData> results = groupStats.get(group);
            if (results == null) {
                results = new ArrayList<PDFMapResultBigData>();
            }
            results.add(res);
            groupStats.put(group, results);
        }
        // When data info is requested and no -1 entry exists, a placeholder with no accumulator is
        // added so outputResults has a result on which to record the overall counts.
        if (collectDataInfo) {
            List<PDFMapResultBigData> results = groupStats.get(-1);
            if (results == null) {
                results = new ArrayList<PDFMapResultBigData>();
                PDFMapResultBigData res = new PDFMapResultBigData();
                res.setDistType(DistributionType.WEIBULL);
                res.setGroup(-1);
                res.setAccumStats(null);
                results.add(res);
                groupStats.put(-1, results);
            }
        }
    }

    /**
     * Builds one accumulator per compared pair that has estimated parameters, taking the pair's
     * optimization index as its group, and registers the same result under both groups of the
     * pair.
     */
    void initGroupCompareEstiResultMap(PDFSharedDataBigData pdfSharedData) {
        compareGroupStats = new HashMap<Integer, List<PDFMapResultBigData>>();
        Map<Integer, Integer> accumStatIndicator = pdfSharedData.getAccumStatsIndicator();
        Map<Integer, double[]> estChanges = pdfSharedData.getEstChanges();
        Map<Integer, double[]> estParams = pdfSharedData.getEstParams();
        Map<IIPair, DistributionType> compDist = pdfSharedData.getCompareGroupDists();
        for (Map.Entry<IIPair, Integer> it : pdfSharedData.getOptimCompareGroups().entrySet()) {
            int index = it.getValue();
            double[] parEstim = estParams.get(index);
            dist = compDist.get(it.getKey());
            // Pairs without parameters are skipped; unlike initEstimResultMap, the initial step is
            // left as set by the factory unless the indicator is 3.
            if (parEstim != null) {
                int accumIndicator = accumStatIndicator.get(index);
                BaseOptAccumStats accStat = PDFAccumStatsFactory.createAccumStats(dist, parEstim, accumIndicator,
                        forGoodness, hasTruncation);
                accStat.setMinimizeObjFun(false);
                accStat.setNStepHalvings(6);
                if (accumIndicator == 3) {
                    double[] change = estChanges.get(index);
                    if (change == null) {
                        log.error("PDFMapperBigData: no change info when indicator=3");
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                    accStat.setEstParamsChg(change);
                    accStat.setEstParamsCur(parEstim);
                    accStat.setInitStep(pdfSharedData.getCoef());
                }
                accStat.reset(accumIndicator);
                PDFMapResultBigData res = new PDFMapResultBigData();
                res.setDistType(dist);
                res.setCompareGroup(it.getKey());
                res.setGroup(index);
                res.setAccumStats(accStat);
                // If both groups of a pair are equal, the result is added twice to one list and so
                // is updated twice for each row.
                List<PDFMapResultBigData> firstUpds = compareGroupStats.get(it.getKey().first);
                if (firstUpds == null) {
                    firstUpds = new ArrayList<PDFMapResultBigData>();
                    firstUpds.add(res);
                    compareGroupStats.put(it.getKey().first, firstUpds);
                } else {
                    firstUpds.add(res);
                }
                List<PDFMapResultBigData> secondUpds = compareGroupStats.get(it.getKey().second);
                if (secondUpds == null) {
                    secondUpds = new ArrayList<PDFMapResultBigData>();
                    secondUpds.add(res);
                    compareGroupStats.put(it.getKey().second, secondUpds);
                } else {
                    secondUpds.add(res);
                }
            }
        }
    }

    /**
     * Creates init-value collectors per group taken from the second element of each statistics
     * key; in auto mode it makes one per distribution, and in goodness mode it skips models that
     * did not converge.
     */
    void initResultMap(Map<IIPair, DPFinalStatistics> sharedInfo, Map<Integer, double[]> modelParams) {
        DistributionType[] allDist = new DistributionType[4];
        allDist[0] = DistributionType.EXPONENTIAL;
        allDist[1] = DistributionType.WEIBULL;
        allDist[2] = DistributionType.LOGNORMAL;
        allDist[3] = DistributionType.LOGLOGISTIC;
        int index = 0;
        groupStats = new HashMap<Integer, List<PDFMapResultBigData>>();
        for (Map.Entry<IIPair, DPFinalStatistics> it : sharedInfo.entrySet()) {
            int group = it.getKey().second;
            index = group;
            // A -1 group is kept, as index 0, only when there is no group field; otherwise entries
            // for group -1 are skipped.
            if (group == -1 && noGroupField) {
                index = 0;
            }
            if (index == -1) {
                continue;
            }
            // Auto mode gives each group four slots, index = group*4 + i; group 3 gives indexes 12
            // to 15, and the no-group case uses 0 to 3.
            if (isAuto) {
                for (int i = 0; i < allDist.length; i++) {
                    if (group == -1) {
                        index = i;
                    } else {
                        index = group * 4 + i;
                    }
                    // During goodness of fit, non-converged models and the log-logistic slot (i ==
                    // 3) get no collector.
                    if ((forGoodness && !modelConvergeWhenGoodnessOfFit.get(index)) ||
                            (forGoodness && i == 3)) {
                        continue;
                    }
                    dist = allDist[i];
                    PDFMapResultBigData res = new PDFMapResultBigData();
                    res.setDistType(dist);
                    res.setGroup(group);
                    PDFInitValues helper = PDFAccumStatsFactory.createInitValues(dist, forGoodness);
                    // For Weibull in goodness mode the factory helper is cast to
                    // GeneralizedGammaInitValues and seeded with the group's fitted Weibull
                    // parameters, looked up by group rather than by slot index.
                    if (dist == DistributionType.WEIBULL && forGoodness) {
                        GeneralizedGammaInitValues init = (GeneralizedGammaInitValues) helper;
                        init.setWeibullParams(modelParams.get(group));
                    }
                    res.setInitValuesHelper(helper);
                    List<PDFMapResultBigData> results = groupStats.get(group);
                    if (results == null) {
                        results = new ArrayList<PDFMapResultBigData>();
                    }
                    results.add(res);
                    groupStats.put(group, results);
                }
            } else {
                // Without auto mode the convergence bit is read at the group index, or at 0 when
                // there is no group field.
                if (forGoodness && !modelConvergeWhenGoodnessOfFit.get(index)) {
                    continue;
                }
                PDFMapResultBigData res = new PDFMapResultBigData();
                res.setDistType(dist);
                res.setGroup(group);
                PDFInitValues helper = PDFAccumStatsFactory.createInitValues(dist, forGoodness);
                if (dist == DistributionType.WEIBULL && forGoodness) {
                    GeneralizedGammaInitValues init = (GeneralizedGammaInitValues) helper;
                    init.setWeibullParams(modelParams.get(group));
                }
                res.setInitValuesHelper(helper);
                List<PDFMapResultBigData> results = groupStats.get(group);
                if (results == null) {
                    results = new ArrayList<PDFMapResultBigData>();
                }
                results.add(res);
                groupStats.put(group, results);
            }
        }
        // Same overall-count placeholder as in initEstimResultMap, added only if no -1 list exists
        // yet.
        if (collectDataInfo) {
            List<PDFMapResultBigData> results = groupStats.get(-1);
            if (results == null) {
                results = new ArrayList<PDFMapResultBigData>();
                PDFMapResultBigData res = new PDFMapResultBigData();
                res.setDistType(DistributionType.WEIBULL);
                res.setGroup(-1);
                res.setAccumStats(null);
                results.add(res);
                groupStats.put(-1, results);
            }
        }
    }

    /**
     * Gives every pair a running number across all distributions in the map's iteration order; two
     * distributions with 2 and 3 pairs get groups 0 to 4.
     */
    void initResultMapGroupCompare(Map<DistributionType, List<IIPair>> compareGroups) {
        compareGroupStats = new HashMap<Integer, List<PDFMapResultBigData>>();
        int group = 0;
        for (Map.Entry<DistributionType, List<IIPair>> it : compareGroups.entrySet()) {
            DistributionType dist = it.getKey();
            List<IIPair> pairs = it.getValue();
            for (int i = 0; i < pairs.size(); ++i) {
                IIPair compGroup = pairs.get(i);
                PDFMapResultBigData res = new PDFMapResultBigData();
                res.setDistType(dist);
                res.setCompareGroup(compGroup);
                res.setGroup(group);
                res.setInitValuesHelper(PDFAccumStatsFactory.createInitValues(dist, forGoodness));
                List<PDFMapResultBigData> firstUpds = compareGroupStats.get(compGroup.first);
                if (firstUpds == null) {
                    firstUpds = new ArrayList<PDFMapResultBigData>();
                    firstUpds.add(res);
                    compareGroupStats.put(compGroup.first, firstUpds);
                } else {
                    firstUpds.add(res);
                }
                List<PDFMapResultBigData> secondUpds = compareGroupStats.get(compGroup.second);
                if (secondUpds == null) {
                    secondUpds = new ArrayList<PDFMapResultBigData>();
                    secondUpds.add(res);
                    compareGroupStats.put(compGroup.second, secondUpds);
                } else {
                    secondUpds.add(res);
                }

                group++;
            }
        }

    }

    /**
     * Runs the per-record pass and then publishes results; records that preprocessRecord rejects
     * are skipped here without being counted.
     */
    @Override
    public void processRecords(RecordIterator recordIterator) {
        Record record = null;
        while (recordIterator.hasNext()) {
            record = (Record) recordIterator.next();
            if (!super.preprocessRecord(record)) {
                continue;
            }

            // A group that cannot be encoded under the missing-value treatment counts as excluded,
            // adding its frequency to excludedW and one to excludedUW.
            Integer encodedGroup = DPUtils.encodeArray(record, groupIndexes, groupEncoder,
                    settings.getGroupMissingTreatment(), group2Index);
            if (encodedGroup == null) {
                excludedW += fValue;
                ++excludedUW;
                continue;
            }
            // The accumulators are updated before the base statistics, both with the status and
            // times that preprocessRecord left on the mapper.
            updateCount(encodedGroup);

            //update统计量：截尾，状态等
            super.updateStatistic(status);
        }
        // Only the group-compare jobs leave groupStats null, so that case publishes
        // compareGroupStats instead.
        if (groupStats == null) {
            outputGroupResults();
        } else {
            outputResults();
        }
        log.debug("\nPDFMapperBigData: end processRecords()");
    }

    /**
     * Keys take the form group_DISTRIBUTION, such as 0_EXPONENTIAL; the -1 result without a
     * compared pair also receives the overall drop, total and censoring counts computed by
     * calcStatistic.
     */
    private void outputResults() {
        for (Map.Entry<Integer, List<PDFMapResultBigData>> it : groupStats.entrySet()) {
            int group = it.getKey();
            List<PDFMapResultBigData> results = it.getValue();
            for (int i = 0; i < results.size(); ++i) {
                PDFMapResultBigData result = results.get(i);
                //key = 0_EXPONENTIAL
                String theKey = Integer.toString(group) + "_" + result.getDistType().name();

                if (group == -1 && result.getCompareGroup() == null) {
                    calcStatistic();
                    result.setDropCount(excludedUW);
                    result.setDropFreq(excludedW);
                    result.setTotalCount(totalUW);
                    result.setTotalFreq(totalW);
                    result.setConflicted((conflicted));
                    result.setUnwUncensored(unwUncensored);
                    result.setUnwRightcensored(unwRightcensored);
                    result.setUnwLeftcensored(unwLeftcensored);
                    result.setUnwIntervalcensored(unwIntervalcensored);
                }
                // Compared-pair results are keyed first_second instead, so the distribution name
                // is not part of their key.
                IIPair compGroup = result.getCompareGroup();
                if (compGroup != null) {
                    theKey = compGroup.first + "_" + compGroup.second;
                }
                mapResMap.put(theKey, result);
            }
        }
    }

    /**
     * Each pair's result appears in two group lists but is put under the same first_second key
     * both times, so mapResMap holds one entry per pair.
     */
    private void outputGroupResults() {
        for (Map.Entry<Integer, List<PDFMapResultBigData>> it : compareGroupStats.entrySet()) {
            int group = it.getKey();
            List<PDFMapResultBigData> results = it.getValue();
            for (int i = 0; i < results.size(); ++i) {
                PDFMapResultBigData result = results.get(i);
                String theKey = Integer.toString(group);
                IIPair compGroup = result.getCompareGroup();
                if (compGroup != null) {
                    theKey = compGroup.first + "_" + compGroup.second;
                }
                mapResMap.put(theKey, result);
            }
        }

    }

    /**
     * key就是encode后的组索引
     */
    void updateCount(Integer key) {
        // In the compare jobs a row only reaches results whose pair contains this group; groups
        // that are in no pair are ignored.
        if (compareGroupStats != null) {
            record[0] = beginTime;
            // With a truncation field, slot 1 carries the truncation time in place of the end
            // time.
            if (hasTruncation) {
                record[1] = this.truncateTime;
            } else {
                record[1] = endTime;
            }
            record[2] = fValue;
            record[3] = PDFUtils.statusToInt(status);

            List<PDFMapResultBigData> results = compareGroupStats.get(key);
            if (results != null) {
                for (int i = 0; i < results.size(); ++i) {
                    PDFMapResultBigData result = results.get(i);
                    result.update(record);
                }
            }
        } else {
            // A group with no results list still passes through the loop, with nothing updated.
            List<PDFMapResultBigData> results = groupStats.get(key);
            if (results == null) {
                results = new ArrayList<PDFMapResultBigData>();
            }
            record[0] = beginTime;
            if (hasTruncation) {
                record[1] = this.truncateTime;
            } else {
                record[1] = endTime;
            }
            record[2] = fValue;
            record[3] = PDFUtils.statusToInt(status);

            for (int i = 0; i < results.size(); ++i) {
                PDFMapResultBigData result = results.get(i);
                result.update(record);
            }
        }
        // totalW grows by the frequency of every row that gets this far, even when no result took
        // it.
        totalW += fValue;
    }

    /**
     * 只针对auto模式
     */
    private DistributionType getDistByIndex4Auto(int index) {
        // Slots 0 to 3 map to EXPONENTIAL, WEIBULL, LOGNORMAL and LOGLOGISTIC, matching the order
        // used in initResultMap; a negative index gives a negative remainder and returns null.
        int i = index % 4;
        DistributionType ret = null;
        switch (i) {
            case 0:
                ret = DistributionType.EXPONENTIAL;
                break;
            case 1:
                ret = DistributionType.WEIBULL;
                break;
            case 2:
                ret = DistributionType.LOGNORMAL;
                break;
            case 3:
                ret = DistributionType.LOGLOGISTIC;
                break;
        }
        return ret;
    }

    /**
     * Right, left and interval censoring count as censored; any other status does not.
     */
    @Override
    public boolean isCensoredStatus(StatusType status) {
        return status == StatusType.RightCensored ||
                status == StatusType.LeftCensored ||
                status == StatusType.IntervalCensored;
    }

    @Override
    public boolean isExcludedStatus(StatusType status) {
        // none（空）的status都去掉吧
        return status == StatusType.None;
    }

    @Override
    public boolean isExcludedTime(double beginTime, double endTime) {
        // Times are dropped when both are missing, when begin exceeds end, or when a present time
        // is zero or negative; begin 5 with end 3 is dropped, while a missing begin with end 4 is
        // kept.
        if (MissingValue.isMissing(beginTime) && MissingValue.isMissing(endTime) ||
                !MissingValue.isMissing(beginTime) && !MissingValue.isMissing(endTime) && beginTime > endTime ||
                !MissingValue.isMissing(endTime) && 0 >= endTime ||
                !MissingValue.isMissing(beginTime) && 0 >= beginTime) {
            return true;
        }
        return false;
    }

    /**
     * Package-level accessors expose the built result maps and the flags set during initMapper.
     */
    HashMap<Integer, List<PDFMapResultBigData>> getGroupStats() {
        return groupStats;
    }

    HashMap<Integer, List<PDFMapResultBigData>> getCompareGroupStats() {
        return compareGroupStats;
    }

    boolean isHasTruncation() {
        return hasTruncation;
    }

    boolean isNoGroupField() {
        return noGroupField;
    }

    boolean isForGoodness() {
        return forGoodness;
    }
}

/*
 * Scores candidate root series for a target series at given outlier time points. For each
 * candidate, run asks ScenarioAnalysis for the paths and minimum distance to the target, derives
 * the time window each outlier needs, and collects the models the candidate requires. Candidates
 * are handled in batches: once more than MAX_MODELS model entries have gathered, or at the last
 * candidate, the batch's models are loaded, the data is read over the union of the batch's
 * windows, and a scenario is run from each candidate at each outlier. Only non-negative scores are
 * kept, and all of them are merged into one RCAResult.
 */
package com.qualara.ac.tcm.analysis.rca;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.analysis.mapreduce.RCAResult;
import com.qualara.ac.tcm.analysis.mapreduce.SAResults;
import com.qualara.ac.tcm.analysis.parameter.RCASettings;
import com.qualara.ac.tcm.analysis.parameter.SASettings;
import com.qualara.ac.tcm.analysis.sa.ScenarioAnalysis;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Root cause analysis: scores candidate root series of a target series by running scenario analysis
 * from each candidate at the outlier time points. Models are loaded and data is read in batches.
 */
public class RootCauseAnalysis {
    private static final Logger log = LogManager.getLogger(RootCauseAnalysis.class);

    private StatXMLParser statXML;
    private ReadableContainer pmmlContainer;
    private RCASettings settings;
    private TargetPredictorGraph graph;
    private VarList varList;
    private RecordChannel recordChannel;
    private int[] dimMetricFieldIndex;
    private int valuesFieldIndex;
    private int lag;
    /**
     * Batch threshold on collected model entries. It is checked after a candidate's entries are
     * added, so a batch can go above it.
     */
    private final int MAX_MODELS = 1000;

    public RootCauseAnalysis(RCASettings settings, StatXMLParser statXML, ReadableContainer pmmlContainer,
            TargetPredictorGraph graph, VarList varList, RecordChannel recordChannel) {
        this.settings = settings;
        this.statXML = statXML;
        this.pmmlContainer = pmmlContainer;
        this.graph = graph;
        this.varList = varList;
        lag = settings.getLag();
        this.recordChannel = recordChannel;

        // Column positions of the dimension and metric fields and of the value field, passed to
        // every FieldRecordIterator built in run.
        dimMetricFieldIndex = Utility.getDimMetricFieldIndex(varList, this.statXML.getDimFields(),
                this.statXML.getMetricField());
        valuesFieldIndex = varList.indexOf(this.statXML.getValueField());

        if (log.isDebugEnabled()) {
            log.debug("dimMetricFieldIndex: " + Arrays.toString(dimMetricFieldIndex));
            log.debug("valuesFieldIndex: " + valuesFieldIndex);
        }
    }

    /**
     * points are outlier time point indexes, series the candidate roots in order, and target the
     * affected series. A candidate with no usable time point adds nothing to the result.
     */
    public RCAResult run(int[] points, List<FieldID> series, FieldID target) {
        RCAResult result = new RCAResult();

        // One settings object serves all scenario runs; its time range fields are overwritten
        // before each computation.
        SASettings saSettings = new SASettings();
        saSettings.setComputeARModel(true);
        saSettings.setLag(this.lag);
        saSettings.setYongestGeneration(settings.getOldestGeneration());
        saSettings.setMethod(settings.getMethod());
        saSettings.setNumOfTimePoints(settings.getNumOfTimePoints());
        ScenarioAnalysis sa = new ScenarioAnalysis(saSettings, statXML, pmmlContainer, graph, varList);

        // Paths, level pairs and minimum levels per candidate are kept for the whole run, because
        // a batch's scoring loop needs them after collection.
        Map<FieldID, Set<List<Integer>>> allPathes = new HashMap<FieldID, Set<List<Integer>>>(series.size());
        Map<FieldID, IIPair> allPairLevels = new HashMap<FieldID, IIPair>(series.size());
        Set<FieldID> allEntries = new HashSet<FieldID>();
        List<FieldID> selected = new ArrayList<FieldID>();
        Map<FieldID, Integer> allLevels = new HashMap<FieldID, Integer>(series.size());
        // Union of the current batch's windows. They start at empty extremes so the first valid
        // window replaces them, and they are reset after each batch.
        int tbmAll = Integer.MAX_VALUE, temAll = Integer.MIN_VALUE, tsmAll = Integer.MIN_VALUE;
        // The target's model estimate and tilde value per time point do not depend on the
        // candidate, so each is computed once and reused across candidates and batches.
        Map<Integer, Double> preVals = new HashMap<Integer, Double>(points.length);
        Map<Integer, Double> tildeVals = new HashMap<Integer, Double>(points.length);
        for (int i = 0; i < series.size(); ++i) {
            FieldID root = series.get(i);
            if (log.isDebugEnabled()) {
                log.debug("The root series: " + root);
            }

            IIPair pairLevel = new IIPair();
            Set<List<Integer>> pathes = sa.collectRooteSet(root, target, pairLevel);
            // The first value of the level pair is the minimum distance from this candidate to the
            // target.
            int level = pairLevel.first;
            allLevels.put(root, level);

            allPathes.put(root, pathes);
            allPairLevels.put(root, pairLevel);

            if (log.isDebugEnabled()) {
                log.debug("The min distance: " + level);
            }

            int tbm = Integer.MAX_VALUE, tem = Integer.MIN_VALUE, tsm = Integer.MIN_VALUE;
            for (int t : points) {
                // Window for outlier t at distance level: begin tb = t - lag - level + 1, end te =
                // t - level + 1, furthest ts = t + 1. With t=20, lag=3 and level=2 this gives 16,
                // 19 and 21. With t=4 the begin is 0, which is below lag, so that point is
                // skipped.
                int tb = t - lag - level + 1, te = t - level + 1, ts = t + 1;
                if (tb >= lag) { // ignore this sereis if tb < lag.
                    if (tb < tbm) {
                        tbm = tb;
                    }
                    if (te > tem) {
                        tem = te;
                    }
                    if (ts > tsm) {
                        tsm = ts;
                    }
                }
            }
            if (log.isDebugEnabled()) {
                log.debug("tbm=" + tbm + ", tem=" + tem + ", tsm=" + tsm);
            }

            // tbm keeps MAX_VALUE only when every point was skipped; such a candidate is neither
            // selected nor given models.
            if (tbm != Integer.MAX_VALUE) { // if it is possible to run scenario_analysis.
                if (tbm < tbmAll) {
                    tbmAll = tbm;
                }
                if (tem > temAll) {
                    temAll = tem;
                }
                if (tsm > tsmAll) {
                    tsmAll = tsm;
                }
                // Collects the model entries this candidate needs over its own widest window.
                Set<FieldID> entrySet = sa.collectModels(root, target, pathes, tbm, tem, tsm);
                allEntries.addAll(entrySet);
                selected.add(root);
            }

            // The batch runs when at least one candidate is selected and either the entry count
            // has passed MAX_MODELS or this is the last candidate. A last candidate without a
            // valid window still triggers the batch for earlier selected ones.
            if (!selected.isEmpty() && (allEntries.size() > MAX_MODELS || i == series.size() - 1)) {
                // process the batch when too many models are collected or at the last series.
                sa.loadModels(allEntries); // load the collected models.

                // A new iterator over the record channel is built for each batch, so the data is
                // read again for every batch.
                FieldRecordIterator seriesRecordIterator= new FieldRecordIterator(
                    this.varList, statXML.getVarList(), recordChannel.getRecordIterator(),
                    this.dimMetricFieldIndex, this.valuesFieldIndex, this.settings.isDataEncoded());

                if (log.isDebugEnabled()) {
                    log.debug("tbmAll=" + tbmAll + ", temAll=" + temAll + ", tsmAll=" + tsmAll);
                }
                // The range is the union of the batch's windows and is set before the data is
                // read.
                sa.setDataRange(tbmAll, temAll, tsmAll);
                sa.readData(seriesRecordIterator, target);

                for (FieldID rootSelected : selected) {
                    for (int t : points) {
                        int minLevel = allLevels.get(rootSelected);
                        if (log.isDebugEnabled()) {
                            log.debug("rootSelected:" + rootSelected + " minLevel: " + minLevel);
                        }
                        // Same window as during collection, so points skipped there are skipped
                        // here too.
                        int tb = t - lag - minLevel + 1, te = t - minLevel + 1, ts = t + 1;
                        if (tb < lag) {
                            if (log.isDebugEnabled()) {
                                log.debug("Ignore this sereis at " + t + " because tb=" + tb
                                        + " that is less than lag=" + lag);
                            }
                            // ignore this t if tb<lag.
                            continue;
                        }

                        saSettings.setStartTimePointIndex(tb);
                        saSettings.setEndTimePointIndex(te);
                        saSettings.setFurthestTimePointIndex(ts);
                        sa.setSettings(saSettings);
                        // Forecasts from the previous candidate or time point are cleared before
                        // the new scenario run.
                        sa.clearForecasts();

                        SAResults saResults = new SAResults();
                        sa.computeScenarioValues(saResults, rootSelected, target, allPathes.get(rootSelected),
                            allPairLevels.get(rootSelected));
                        // The scenario value is the last value of the target's computed series.
                        double saVal = ArrayUtils.back(saResults.get(target).getValues());

                        // preVal and tildeVal are cached per time point.
                        Double preValObj = preVals.get(t);
                        // On a cache miss the estimate is the last element of the TCM model fit of
                        // the target from t to t + 1.
                        if (preValObj == null) {
                            // use TCM model to estimate target.
                            preValObj = ArrayUtils.back(sa.fitTCMModel(target, t, t + 1));
                            preVals.put(t, preValObj);
                        }
                        double preVal = preValObj;
                        // The tilde value is cached in the same way and computed only on the first
                        // request for t.
                        Double tildeValObj = tildeVals.get(t);
                        if (tildeValObj == null) {
                            tildeValObj = sa.computeTildeValue(target, t);
                            tildeVals.put(t, tildeValObj);
                        }
                        double tildeVal = tildeValObj;

                        // The score is how much closer the scenario value lies to the tilde value
                        // than the model estimate does. With preVal=10 and tildeVal=4, saVal=5
                        // gives 6 - 1 = 5; saVal=12 gives 6 - 8 = -2.
                        double maxVal = Math.abs(preVal - tildeVal) - Math.abs(saVal - tildeVal);
                        if (log.isDebugEnabled()) {
                            log.debug("t=" + t + " saVal=" + saVal + " preVal=" + preVal + " tildeVal=" + tildeVal
                                    + " maxVal=" + maxVal);
                        }
                        // Negative scores are dropped; zero and positive ones are merged as the
                        // score for this candidate at t.
                        if (maxVal >= 0) {
                            result.merge(new RCAResult(t, rootSelected, maxVal));
                        }
                    }
                }

                // clear
                selected.clear();
                // The batch's candidates, model entries and window go back to their empty values
                // for the next batch. The per-point caches and per-candidate maps are kept.
                allEntries.clear();
                tbmAll = Integer.MAX_VALUE;
                temAll = Integer.MIN_VALUE;
                tsmAll = Integer.MIN_VALUE;
            }
        }

        return result;
    }

}

/*
 * Forecasts a target series under a scenario in which a root series takes substituted values from
 * the start point to the end point, then carries those values forward through lagged linear models
 * linked by a target-predictor graph. run first collects graph paths between root and target and
 * the set of series whose models are needed. It then loads those models, reads a window of data
 * for them, and optionally forecasts raw values from the original data before the scenario values.
 * Forecasts are memoised per series in the forecasts map as (value, variance) pairs, so
 * clearForecasts must run between passes that should not share results. setSettings must precede
 * setDataRange, because the window is derived from the settings' time points.
 */
package com.qualara.ac.tcm.analysis.sa;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.analysis.mapreduce.SAResult;
import com.qualara.ac.tcm.analysis.mapreduce.SAResults;
import com.qualara.ac.tcm.analysis.parameter.SASettings;
import com.qualara.ac.tcm.analysis.parameter.SubstitutedValuesMethod;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.modeling.model.ARModel;
import com.qualara.ac.tcm.modeling.model.TimeSeriesData;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.model.ARScoreModel;
import com.qualara.ac.tcm.score.model.ModelManager;
import com.qualara.ac.tcm.score.model.Predictor;
import com.qualara.ac.tcm.score.model.TCMScoreModel;
import com.qualara.ac.tcm.score.model.TCMScoreTimeSeriesData;
import com.qualara.analyticframework.api.container.ReadableContainer;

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
 * This routine provides reentrant api to conduct scenario analysis on particular series.
 */
public class ScenarioAnalysis {
    
    private static final Logger log = LogManager.getLogger(ScenarioAnalysis.class);
    private StatXMLParser statXML;
    private SASettings settings;
    /**
     * Stays null unless substituted values are read from data; readData matches records against
     * it.
     */
    private FieldID substitutedValueFieldID = null;
    private ReadableContainer pmmlContainer;
    
    /**
     * The variable list of the data being scored, while statXML.getVarList() gives the one used at
     * build time.
     */
    private VarList varList;
    
    private TargetPredictorGraph graph;
    
    /**
     * The number of time points in the original data.
     */
    private int T;
    
    /**
     * The total number of time points used, T when only the original data is read,
     * otherwise the configured number of time points.
     */
    private int newT;
    
    /**
     * The first time point.
     */
    private int tb;

    /**
     * The last time point.
     */
    private int te;
    
    /**
     * The time point targeted for scenario analysis.
     */
    private int ts;
    
    /**
     * The lag.
     */
    private int lag;
    
    /**
     * The max generations distance with targeted series.
     */
    private int distance;
    
    /**
     * The probability used in the computation of T distribution.
     */
    private double prob = 0.05;
    
    /**
     * Holds the loaded models and the data window of each series; it drops every stored series
     * whenever the window moves.
     */
    private ModelManager modelManager;
    
    /**
     * For each series, a list of (value, variance) pairs indexed by point - (tb - space); a null
     * slot means not yet computed. Substituted root values live here too, which lets them override
     * observed data.
     */
    private Map<FieldID, List<DDPair>> forecasts = new HashMap<FieldID, List<DDPair>>();
    
    /**
     * Both bounds start at 0, so the first setDataRange call clears stored series only if the new
     * window differs from [0, 0). Stored arrays are offset by this value, so the datum at point p
     * sits at index p - dataBegin.
     */
    private int dataBegin;
    
    private int dataEnd;
    
    /**
     * Created lazily by buildARModel and read by getARModel and computeTildeValue.
     */
    private Map<FieldID, ARModel> arModels;
    /**
     * Compute scenario analysis.
     * @param settings
     * @param statXML
     * @param pmmlContainer 
     * @param graph 
     * @param varList 
     */
    public ScenarioAnalysis(SASettings settings, StatXMLParser statXML, 
            ReadableContainer pmmlContainer, TargetPredictorGraph graph, VarList varList) {
        this.statXML = statXML;
        this.pmmlContainer = pmmlContainer;
        this.graph = graph;
        this.varList = varList;
        // These indices refer to the scoring variable list, which the model manager uses to match
        // records to models.
        int[] dimMetricFieldIndex = Utility.getDimMetricFieldIndex(varList, statXML
                .getDimFields(), statXML.getMetricField());
        int valuesFieldIndex = varList.indexOf(statXML.getValueField());
        if(log.isDebugEnabled()) {
            log.debug("dimMetricFieldIndex: " + Arrays.toString(dimMetricFieldIndex));
            log.debug("valuesFieldIndex: " + valuesFieldIndex);
        }
        VarList buildVarList = statXML.getVarList();
        int[] dimMetricFieldValueIndex = Utility.getDimMetricFieldValueIndex(
                buildVarList, statXML.getDimFields(), statXML.getDimMetricFieldIndex());
        // The root's substitute series is looked up by the build-time dimension indices together
        // with the value indices just computed.
        if(settings.isGetSubstitutedValuesFromData()) {
            substitutedValueFieldID = Utility.getFieldID(varList, settings.getSubstitutedValuesSeries(), statXML.getDimMetricFieldIndex(), dimMetricFieldValueIndex);
        }
        
        // T has to be set before setSettings, which derives newT from it.
        T = statXML.getT();
        modelManager = new ModelManager(this.varList, statXML.getVarList(), dimMetricFieldIndex);
        setSettings(settings);
        // Uses the tb, te and ts that setSettings has just assigned.
        setDataRange(tb, te, ts);
    }
    
    
    /**
     * The data window is not recomputed here, so a change to the time points takes effect only
     * after setDataRange is called.
     */
    public void setSettings(SASettings settings) {
        this.settings = settings;
        this.lag = settings.getLag();
        tb = settings.getStartTimePointIndex();
        te = settings.getEndTimePointIndex();
        ts = settings.getFurthestTimePointIndex();
        distance = settings.getYongestGeneration();
        // Turns a two-sided confidence level into an upper quantile probability, e.g. 0.95 gives
        // 0.975.
        prob = 0.5 + settings.getConfidenceLevel() / 2.0;
        newT = settings.isReadOnlyOriginalData() ? T : settings.getNumOfTimePoints();
        
        if(log.isDebugEnabled()) { 
            log.debug("T=" + T + ", lag=" + lag + ", tb=" + tb + ", te=" + te + ", ts=" + ts + ", distance=" + distance + ", newT=" + newT);
        }
    }
    
    public void setDataRange(int tbm, int tem, int tsm) {
        boolean hasSubstitutedValues = settings.getSubstitutedValues() != null || settings.isGetSubstitutedValuesFromData();
        // The range starts lag points before tbm so that a forecast at tbm itself has its lagged
        // inputs. This holds with substituted values too, since the target is forecast at tbm
        // when no path links root to target; there tbm may also be lag - 1, the first forecast
        // through a path then coming at tbm + 1, so the range begins at 0 at the earliest.
        // For example, with tbm=10 and lag=3, the range begins at 7.
        int newBegin = hasSubstitutedValues ? Math.max(tbm - lag, 0) : tbm - lag;
        // Data is needed only up to the point before the furthest target point, capped at newT;
        // e.g. tsm=20 and newT=15 give 15.
        int newEnd = Math.min(tsm - 1, newT);
        // When the range starts at or beyond the data's end, only the last lag points are kept,
        // e.g. newT=50 and lag=3 give [47, 50).
        if(tbm >= newT) {
            // There is no need to deal with substituted values when forecast original data.
            newBegin = newT - lag;
            newEnd = newT;
        }
        // Stored series are cleared only when the window moves, so a repeated run over the same
        // range keeps data already read, and readData skips those series.
        if(newBegin != dataBegin || newEnd != dataEnd) {
            dataBegin = newBegin;
            dataEnd = newEnd;
            modelManager.clearAllTimeSeries();
        }
        if(log.isDebugEnabled()) { 
            log.debug("[dataBegin, dataEnd)=[" + dataBegin + ", " + dataEnd + ")");
        }
    }
    
    
    /**
     * Run the scenario analysis.
     * @param seriesRecordIterator 
     * @param rootSeries
     * @param target
     * @return
     */
    public SAResults run(FieldRecordIterator seriesRecordIterator, FieldID rootSeries, FieldID target) {
        SAResults saResults = new SAResults();
        IIPair pairLevel = new IIPair();
        // pairLevel receives the shortest and longest path lengths, which later set where the
        // target's forecasts begin and how many intermediate steps are pre-forecast.
        Set<List<Integer>> pathes = collectRooteSet(rootSeries, target, pairLevel);
        Set<FieldID> entrySet = collectModels(rootSeries, target, pathes, tb, te, ts);
        // Models are loaded before data is read, since readData keeps only records whose series
        // the model manager reports through containTimeSeries.
        loadModels(entrySet);
        readData(seriesRecordIterator, target);
        // Clears results cached by an earlier run so they cannot be reused.
        clearForecasts();
        if(settings.isRawValues()) {
            // computeRawValues clears the cache when it finishes, so the scenario pass does not
            // reuse forecasts made from original data.
            computeRawValues(saResults, target, pairLevel.first);
        }
        computeScenarioValues(saResults, rootSeries, target, pathes, pairLevel);
        return saResults;
    }

    public void clearForecasts() {
        forecasts.clear();
    }

    private void addAssocationSeries(Set<Integer> entryIndexSet, int node, int point) {
        // A point beyond the observed data needs the predictors the graph lists for its offset
        // past T; e.g. T=100 and point 103 ask for offset 3.
        if(point > T) {
            final Set<Integer> predictors;
            predictors = graph.getPredictorIndexSet(graph.getSeries(node), point - T);
            entryIndexSet.addAll(predictors);
        }
    }

    /**
     * @param rootSeries
     * @param target
     * @param pair receives the minimum and maximum path level
     * @return
     */
    public Set<List<Integer>> collectRooteSet(FieldID rootSeries, FieldID target, IIPair pair) {
        // Each path is a list of graph node indices, and its level is its node count.
        Set<List<Integer>> pathes = graph.getRouteSet(target.toString(), rootSeries.toString(), distance);
        if(log.isDebugEnabled()) {
            log.debug("The target series: " + target + ", paths: " + pathes.size());
        }
        int minLevel = Integer.MAX_VALUE;
        int maxLevel = 0;
        for(List<Integer> path : pathes) {
            int level = path.size();
            if(minLevel > level) {
                minLevel = level;
            }
            if(maxLevel < level) {
                maxLevel = level;
            }
        }
        
        // With no path, minLevel would still hold Integer.MAX_VALUE, so both levels are reset to
        // 0.
        if(pathes.isEmpty()) {
            maxLevel = 0;
            minLevel = 0;
            if(rootSeries.equals(target)) {
                // Self forecast.
                Set<Integer> predictors = graph.getPredictorIndexSet(target.toString());
                // A root that is also the target gets a one-node path of level 1, but only when
                // the target lists itself among its own predictors.
                if(predictors.contains(graph.getSeriesIndex(target.toString()))) {
                    maxLevel = 1;
                    minLevel = 1;
                    List<Integer> path = new ArrayList<Integer>(1);
                    path.add(graph.getSeriesIndex(target.toString()));
                    pathes.add(path);
                }
            }
        }
        pair.first = minLevel;
        pair.second = maxLevel;
        return pathes;
    }

    /**
     * @param rootSeries
     * @param target
     * @param pathes
     * @param tbm 
     * @param tem 
     * @param tsm 
     * @return
     */
    public Set<FieldID> collectModels(FieldID rootSeries, FieldID target,
            Set<List<Integer>> pathes, int tbm, int tem, int tsm) {
        Set<Integer> entryIndexSet = new HashSet<Integer>();
        for(List<Integer> path : pathes) {
            final int level = path.size();
            for(int i = 0; i < level; i++) {
                Integer node = path.get(i);
                entryIndexSet.add(node);
                // A node at position i of a path is forecast as late as tsm - 1 - i; if that lies
                // past T, its predictors for that offset are needed too. E.g. tsm=105, T=100, i=2
                // gives point 102, offset 2.
                if((tsm - 1 - i) > T) {
                    addAssocationSeries(entryIndexSet, node, tsm - 1 - i);
                }
            }
        }
        Integer node = graph.getSeriesIndex(rootSeries.toString());
        entryIndexSet.add(node);
        // The root is forecast from tbm on, and the target up to tsm - 1, so each adds predictors
        // only when that point is past T.
        if((tbm) > T) {
            addAssocationSeries(entryIndexSet, node, tbm);
        }
        node = graph.getSeriesIndex(target.toString());
        entryIndexSet.add(node);
        if((tsm - 1) > T) {
            addAssocationSeries(entryIndexSet, node, tsm - 1);
        }
        
        
        // Node indices are turned into FieldIDs by series name, the key the model manager uses.
        Set<FieldID> entrySet = new HashSet<FieldID>(entryIndexSet.size());
        for(Integer nodeIndex : entryIndexSet) {
            entrySet.add(new FieldID(graph.getSeries(nodeIndex)));
        }
        log.debug("The needed models size: " + entrySet.size());
        return entrySet;
    }

    /**
     * @param entrySet
     */
    public void loadModels(Set<FieldID> entrySet) {
        modelManager.getModels(pmmlContainer, entrySet);
    }


    public ModelManager getModelManager() {
        return modelManager;
    }

    /**
     * @param saResults 
     * @param target
     * @param minLevel
     */
    public void computeRawValues(SAResults saResults, FieldID target, int minLevel) {
        // Output covers points tb+minLevel up to ts-1; e.g. tb=10, minLevel=2, ts=15 gives three
        // values, for points 12, 13 and 14.
        if(tb + minLevel < ts) {
            SAResult sar = saResults.get(target);
            if(sar == null) {
                sar = new SAResult();
                saResults.add(target, sar);
            }
            
            // Raw values.
            double[] values = new double[ts - tb - minLevel];
            for(int i = tb + minLevel; i < ts; i++) {
                // useOriginal=true makes lookups of points before T bypass the cache and read
                // observed data.
                values[i - tb - minLevel] = forecastSeries(target, i, true, true).first;
            }
            sar.setRawValues(values);
            clearForecasts();
        }
    }

    /**
     * @param saResults
     * @param rootSeries
     * @param target
     * @param pathes
     * @param pairLevel
     */
    public void computeScenarioValues(SAResults saResults, FieldID rootSeries,
            FieldID target, Set<List<Integer>> pathes, IIPair pairLevel) {
        int minLevel = pairLevel.first;
        int maxLevel = pairLevel.second;
        
        // The number of cache slots ahead of tb: lag, plus any gap between the data's end and tb.
        // E.g. T=100, tb=103, lag=3 give 6.
        int space = tb > T ? lag + tb - T : lag;
        List<DDPair> dArr = new ArrayList<DDPair>(space + ts - tb);
        // The root's list goes into the cache first, so forecastSeries finds the substituted
        // values in place of its data.
        forecasts.put(rootSeries, dArr);
        double[] substitutedValues = settings.getSubstitutedValues();
        if(substitutedValues == null ) {
            substitutedValues = computeSubstitutedValues(rootSeries);
            if(log.isDebugEnabled()) {
                log.debug("substitutedValues=" + Arrays.toString(substitutedValues));
            }
        }
        
        // Padding to space entries puts the first substituted value at index space, which maps to
        // point tb.
        ACUtils.resize(dArr, space);
        for(int i = 0; i < substitutedValues.length; i++) {
            // Zero variance marks the substituted values as known exactly, so they add no spread
            // to the intervals.
            dArr.add(new DDPair(substitutedValues[i], 0));
        }
     
        // Forecast unobserved substituted exogenous time series.
        if(tb > T) {
            // Fills the root's points between the data's end and tb, which land at cache indices
            // lag to space-1.
            for(int i = T; i < tb; i++) {
                forecastSeries(rootSeries, i, true, false);
            }
        }
   
        // Forecast predictors of predictors.
        for(int i = tb; i < ts - 1; i++) {
            for(int j = 1; j < maxLevel; j++) {
                if(i + j < ts - 1) {
                    for(List<Integer> path : pathes) {
                        int level = path.size();
                        if(j < level) {
                            String node = graph.getSeries(path.get(level - j - 1));
                            forecastSeries(new FieldID(node), i + j, true, false);
                        }
                    }
                }
            }
        }
        
        if(tb + minLevel < ts) {
            
            SAResult sar = saResults.get(target);
            if(sar == null) {
                sar = new SAResult();
                saResults.add(target, sar);
            }
            sar.setMinLevel(minLevel);
            
            boolean isConfidenceIntervals = settings.isConfidenceIntervals();
            TCMScoreModel model = modelManager.getTCMModel(target);
            // Arrays are indexed by point - tb - minLevel, as in computeRawValues.
            double[] values = new double[ts - tb - minLevel];   
            double[] lowerCI = isConfidenceIntervals ? new double[ts - tb - minLevel] : null;
            double[] upperCI = isConfidenceIntervals ? new double[ts - tb - minLevel] : null;
            // A target without a TCM model is forecast by its AR model, whose degrees of freedom
            // the intervals take.
            double dF = 0;
            if(isConfidenceIntervals) {
                dF = model != null ? model.getdF() : modelManager.getARModel(target).getdF();
            }
            for(int i = tb + minLevel; i < ts; i++) {
                // With useOriginal=false, cached substituted root values replace observed data
                // throughout the recursion.
                DDPair pair = forecastSeries(target, i, true, false);
                values[i - tb - minLevel] = pair.first;
                if(isConfidenceIntervals) {
                    // Each bound comes from the forecast value, its accumulated variance, the
                    // quantile probability and the model's degrees of freedom.
                    lowerCI[i - tb - minLevel] = TCMScoreUtils.computeLowerInterVal(values[i - tb - minLevel], pair.second, prob, dF);
                    upperCI[i - tb - minLevel] = TCMScoreUtils.computeUpperInterVal(values[i - tb - minLevel], pair.second, prob, dF);
                }
            }
            sar.setValues(values);
            sar.setLowerCI(lowerCI);
            sar.setUpperCI(upperCI);
        }
    }
    
    /**
     * @param seriesRecordIterator
     * @param target
     */
    public void readData(FieldRecordIterator seriesRecordIterator, FieldID target) {

        while (seriesRecordIterator.hasNext()) {
            FieldRecord record = seriesRecordIterator.next();
            FieldID fid = record.getFieldID();
            // A series gets data only if the manager tracks it and does not already hold data, so
            // an unchanged window is not read again.
            if(modelManager.containTimeSeries(fid) && !modelManager.containTimeSeriesData(fid)) {
                // The AR model is fitted once, on the target's whole series rather than the
                // window, and only when none exists yet.
                if(settings.isComputeARModel() && fid.equals(target) && (getARModel(target) == null)) {
                    buildARModel(target, new TimeSeriesData(fid, record.getSeriesData(), lag));
                }
                
                // Only the data within [dataBegin, dataEnd) is kept.
                double[] data = record.getSeriesData(dataBegin, dataEnd);
                TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(fid, data, true, false);
                this.modelManager.addTimeSeries(ts);
            }
            // The substitute series supplies te - tb values from the configured start; e.g.
            // start=5, tb=10, te=14 reads indices 5 to 8. Storing them in the settings means later
            // records and later runs skip this step.
            if(settings.isGetSubstitutedValuesFromData() && settings.getSubstitutedValues() == null && fid.equals(substitutedValueFieldID)) {
                int start = settings.getSubstitutedValuesStartIndexInSeries();
                int end = start + settings.getEndTimePointIndex() - settings.getStartTimePointIndex();
                double[] substitutedValues = record.getSeriesData(start, end);
                settings.setSubstitutedValues(substitutedValues);
            }
        }
        // Reached when substituted values were to come from data but no record matched the
        // substitute series.
        if(settings.isGetSubstitutedValuesFromData() && settings.getSubstitutedValues() == null) {
            throw new ACException(Messages.SERIES_NOT_FIND_IN_DATA, Utility.getDimMetricFieldValue(varList, substitutedValueFieldID, statXML.getDimMetricFieldIndex()));
        }
    }
    
    /**
     * @param series
     * @param point
     * @param forecast
     * @param useOriginal
     * @return
     */
    private DDPair forecastSeries(FieldID series, int point, boolean forecast, boolean useOriginal) {
        
        
        // Same layout as computeScenarioValues: cache index = point - (tb - space). E.g. T=100,
        // tb=103, lag=3 give span 97, so point 103 sits at index 6.
        final int space = tb > T ? lag + tb - T : lag;
        
        // The time series index offset in the collection.
        int span = tb - space;
        int pt = point - span;

        List<DDPair> dArr = forecasts.get(series);
        if(dArr == null) {
            dArr = new ArrayList<DDPair>(space + ts - tb);
            forecasts.put(series, dArr);
        } else {
            // A cached entry wins unless original data is requested for a point before T. This is
            // how substituted root values override data in the scenario pass.
            if(pt < dArr.size() && (!useOriginal || point >= T)) {
                final DDPair r = dArr.get(pt);
                if(r != null) {
                    return r;
                }
            }
        }
        double predictedVal = Double.NaN;
        double variance = 0;
        DDPair result = null;
        // Observed points are read from the stored window at point - dataBegin with zero variance
        // and are not cached; points from T on are always forecast.
        if(!forecast && point < T) {
            final TCMScoreTimeSeriesData ts = this.modelManager.getTimeSeries(series);
            if(ts == null) {
                throw new ACException(Messages.SERIES_NOT_FIND_IN_DATA, Utility.getDimMetricFieldValue(statXML.getVarList(), series, statXML.getDimMetricFieldIndex()));
            }
            final double[] predictorVal = ts.toArray();
            
            result = new DDPair(predictorVal[point - dataBegin], variance);
        } else {
            boolean isConfidenceIntervals = settings.isConfidenceIntervals();
            TCMScoreModel scoreModel = modelManager.getTCMModel(series);
            if(scoreModel != null) { 
                // The forecast is the intercept plus, for each predictor, beta[j] times its value
                // at point - lag + j. E.g. lag=3 and point 20 use points 17, 18 and 19.
                List<Predictor> predictors = scoreModel.getPredictors();
                predictedVal = scoreModel.getIntercept();
                if(isConfidenceIntervals) {
                    // Variance starts from the residual mean square and adds each input's variance
                    // scaled by beta squared.
                    variance = scoreModel.getResidualSumSquares() / scoreModel.getdF();
                }
                for(Predictor predictor : predictors) {
                    final double[] beta = predictor.getBetas();
                    for(int j = 0; j < lag; j++) {
                        // Inputs are requested with forecast=false, so earlier points come from
                        // data or the cache and later ones recurse into forecasts.
                        DDPair pair = forecastSeries(predictor.getName(), point - lag + j, false, useOriginal);
                        predictedVal += beta[j] * pair.first;
                        if(isConfidenceIntervals) {
                            variance += pair.second * beta[j] * beta[j];
                        }
                    }
                }
            } else {
                // A series without a TCM model falls back to its AR model, which has a single
                // predictor.
                ARScoreModel arModel = modelManager.getARModel(series);
                if(isConfidenceIntervals) {
                    variance = arModel.getResidualSumSquares() / arModel.getdF();
                }
                Predictor predictor = arModel.getPredictor();
                final double[] beta = predictor.getBetas();
                predictedVal = arModel.getIntercept();
                for(int j = 0; j < lag; j++) {
                    DDPair pair = forecastSeries(predictor.getName(), point - lag + j, false, useOriginal);
                    predictedVal += beta[j] * pair.first;
                    if(isConfidenceIntervals) {
                        variance += pair.second * beta[j] * beta[j];
                    }
                }
                
            }
            // The list grows so that pt is a valid index before the result is stored.
            if(pt + 1 > dArr.size()) {
                ACUtils.resize(dArr, pt + 1);
            }
            result = new DDPair(predictedVal, variance);

            dArr.set(pt, result);
        }
        return result;
    }

    /**
     * @param series
     * @return
     */
    private double[] computeSubstitutedValues(FieldID series) {
        double[] result = null;
        SubstitutedValuesMethod method = settings.getMethod();
        switch (method) {
            case FIRST_PREDICTED:
                // FIRST_PREDICTED fits only point tb and repeats that value te - tb times; any
                // other method besides ALL_PREDICTED leaves the result null.
                result = ArrayUtils.newArray(te - tb, fitTCMModel(series, tb, tb+1)[0]);
                
                break;
            case ALL_PREDICTED:
                result = fitTCMModel(series, tb, te);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Produces in-sample fitted values for points start to end-1 from observed data only. The
     * window has to reach back to start - lag; e.g. start=10, lag=3, dataBegin=7 make i=0, j=0
     * read index 0.
     */
    public double[] fitTCMModel(FieldID series, int start, int end) {
        double[] fittedVals = null;
        TCMScoreModel scoreModel = modelManager.getTCMModel(series);
        if(scoreModel != null) { 
            List<Predictor> predictors = scoreModel.getPredictors();

            fittedVals = ArrayUtils.newArray(end - start, scoreModel.getIntercept());
            for(Predictor predictor : predictors) {
                final TCMScoreTimeSeriesData ts = this.modelManager.getTimeSeries(predictor.getName());
                if(ts == null) {
                    throw new ACException(Messages.SERIES_NOT_FIND_IN_DATA, Utility.getDimMetricFieldValue(statXML.getVarList(), predictor.getName(), statXML.getDimMetricFieldIndex()));
                }
                final double[] predictorVal = ts.toArray();
                final double[] beta = predictor.getBetas();
                for(int i = 0; i < fittedVals.length; i++) {
                    double tmpVal = fittedVals[i];
                    for(int j = 0; j < lag; j++) {
                        tmpVal += (beta[j] * predictorVal[i + start - lag + j - dataBegin]);
                    }
                    fittedVals[i] = tmpVal;
                }
            }
        } else {
            ARScoreModel arModel = modelManager.getARModel(series);

            fittedVals = ArrayUtils.newArray(end - start, arModel.getIntercept());
            Predictor predictor = arModel.getPredictor();
            final TCMScoreTimeSeriesData ts = this.modelManager.getTimeSeries(predictor.getName());
            if(ts == null) {
                throw new ACException(Messages.SERIES_NOT_FIND_IN_DATA, Utility.getDimMetricFieldValue(statXML.getVarList(), predictor.getName(), statXML.getDimMetricFieldIndex()));
            }
            final double[] predictorVal = ts.toArray();
            final double[] beta = predictor.getBetas();
            for(int i = 0; i < fittedVals.length; i++) {
                double tmpVal = fittedVals[i];
                for(int j = 0; j < lag; j++) {
                    tmpVal += beta[j] * predictorVal[i + start - lag + j - dataBegin];
                }
                fittedVals[i] = tmpVal;
            }
        }
        return fittedVals;
    }

    
    /**
     * The model is fitted with maxLag=lag over T points, without a covariance matrix, and is kept
     * in arModels for later lookups.
     */
    private ARModel buildARModel(FieldID series, TimeSeriesData data) {
        Settings buildModelSettings = new Settings();
        buildModelSettings.setMaxLag(lag);
        buildModelSettings.setNumberOfTimePoints(T); 
        buildModelSettings.setExportCovarianceMatrix(false);
        
        ARModel result = new ARModel(buildModelSettings, data);
        if(this.arModels == null) {
            arModels = new HashMap<FieldID, ARModel>();
        }
        this.arModels.put(series, result);
        return result;
    }

    private ARModel getARModel(FieldID series) {
        ARModel result = null;
        if(this.arModels != null) {
            result = this.arModels.get(series);
        }
        return result;
    }

    /**
     * @param series
     * @param point
     * @return
     */
    public double computeTildeValue(FieldID series, int point) {
        // The one-step AR value from observed data. It returns a result only after readData has
        // built an AR model for this series.
        double result = 0;
        ARModel arModel = getARModel(series);
        result = arModel.getIntercept();
        double[] beta = arModel.getGamma();
        final TCMScoreTimeSeriesData ts = this.modelManager.getTimeSeries(series);
        if(ts == null) {
            throw new ACException(Messages.SERIES_NOT_FIND_IN_DATA, Utility.getDimMetricFieldValue(statXML.getVarList(), series, statXML.getDimMetricFieldIndex()));
        }
        final double[] predictorVal = ts.toArray();
        double tmpVal = result;
        for(int j = 0; j < lag; j++) {
            // The coefficients are reversed, so gamma[0] multiplies point-1; e.g. lag=2 and point
            // 10 give gamma[1]*x8 + gamma[0]*x9.
            tmpVal += (beta[lag - j - 1] * predictorVal[point - lag + j - dataBegin]);
        }
        result = tmpVal;
        return result;
    }
}

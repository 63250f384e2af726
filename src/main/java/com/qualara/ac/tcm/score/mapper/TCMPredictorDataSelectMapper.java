/*
 * Reads time-series records from the input channel and keeps each series that resolves to a
 * FieldID and is a predictor of at least one target in the target-predictor graph. It then reads
 * TCMScoreSharedData from the shared-data channel and groups the kept predictors under every
 * shared key whose target list contains one of their targets, wrapping each group as
 * SelectedPredictorsData. getResultIter yields these groups lazily, one key at a time, with the
 * full series. getResult builds them all at once into a map and, for FORECAST jobs, cuts each
 * series to a maxLag window whose tail is filled with forecasts from earlier steps. Each call
 * opens the input record iterator and reads the shared data once.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.model.TCMScoreTimeSeriesData;
import com.qualara.ac.tcm.score.mr.MRJobType;
import com.qualara.ac.tcm.score.mr.TCMScoreSharedData;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 读取输入数据，输出与预测数据相同key的所有原始的predictor的数据，写给Reducer。
 */
public class TCMPredictorDataSelectMapper {

    /**
     * Supplies the field indexes, encoding flag, job type, max lag, forecast step and interval
     * flag read by both result methods.
     */
    private TCMScoreSettings settings = null;
    private VarList inputDataVarList = null;
    private VarList builtModelVarList = null;
    private TargetPredictorGraph targetPredictGraph = null;
    /**
     * Each call to getResultIter or getResult takes a new record iterator from this channel.
     */
    private RecordChannel inputRecordChannel = null;
    private RecordChannel sharedDataChannel = null;

    public TCMPredictorDataSelectMapper(TCMScoreSettings settings,
                                        VarList inputDataVarList, VarList builtModelVarList,
                                        TargetPredictorGraph targetPredictGraph,
                                        RecordChannel inputRecordChannel,
                                        RecordChannel sharedDataChannel) {
        super();
        this.settings = settings;
        this.inputDataVarList = inputDataVarList;
        this.builtModelVarList = builtModelVarList;
        this.targetPredictGraph = targetPredictGraph;
        this.inputRecordChannel = inputRecordChannel;
        this.sharedDataChannel = sharedDataChannel;
    }

    public Traversable<Tuple2<String, ACSerializable>> getResultIter() {

        // All entries but the last are dimension fields and the last is the metric field, so {3,
        // 5, 7} gives dimensions [3, 5] and metric 7; a single entry leaves dimFieldIndex null,
        // and the array needs at least one entry.
        int[] dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
        List<Integer> dimFieldIndex = null;
        if (dimMetricFieldIndex.length > 1) {
            dimFieldIndex = new ArrayList<Integer>();
            for (int i = 0; i < dimMetricFieldIndex.length - 1; i++) {
                dimFieldIndex.add(dimMetricFieldIndex[i]);
            }
        }

        SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(
                inputRecordChannel.getRecordIterator(), dimFieldIndex,
                dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                settings.getValueFieldIndex(), null);

        boolean isEncoded = settings.isDataEncoded();
        // Every qualifying predictor series is held in memory here before any key is produced.
        List<TCMScoreTimeSeriesData> predictorData = new ArrayList<TCMScoreTimeSeriesData>();
        while (seriesRecordIterator.hasNext()) {
            SeriesRecord record = seriesRecordIterator.next();
            // Records whose series ID cannot be resolved come back as null and are skipped.
            FieldID seriesID = TCMScoreUtils.getFieldID(inputDataVarList,
                                                        record,
                                                        isEncoded,
                                                        dimMetricFieldIndex,
                                                        builtModelVarList);
            if (seriesID == null) {
                continue;
            }

            // A null index set means the series predicts no target, and an empty series set is
            // treated the same way.
            Set<Integer> targetsIndex = targetPredictGraph.getTargetIndexSet(seriesID.toString());
            if (targetsIndex == null) {
                continue;
            }
            Set<String> targets = targetPredictGraph.getSeriesSet(targetsIndex);
            if (targets.size() == 0) {
                continue;
            }

            double[] data = record.getSeriesData();
            TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(seriesID, data, true, false);
            predictorData.add(ts);
        }

        // Read only after the input loop, so the anonymous traversable below captures both the
        // finished predictor list and the shared key-to-targets map.
        final TCMScoreSharedData sharedData = ComponentUtils.readObject(TCMScoreSharedData.class,
                                                                        sharedDataChannel);

        Traversable<Tuple2<String, ACSerializable>> traversable = new Traversable<Tuple2<String, ACSerializable>>() {

            // Keys are visited in the iteration order of the map returned by the shared data.
            Map<String, List<String>> sharedKey4Targets = sharedData.getKeyTargetsInfo();
            Iterator<Map.Entry<String, List<String>>> iter = sharedKey4Targets.entrySet().iterator();
            List<TCMScoreTimeSeriesData> crePredictorDatas = new ArrayList<TCMScoreTimeSeriesData>();
            String curKey = null;

            // Each call advances past keys until one selects at least one predictor, so keys with
            // no matching predictor are never returned. Calling it twice without next skips a key,
            // so it must be called exactly once before each next.
            @Override
            public boolean hasNext() {
                boolean ret = false;
                while (iter.hasNext()) {
                    Map.Entry<String, List<String>> keyTargets = iter.next();
                    String key = keyTargets.getKey();
                    List<String> targets = keyTargets.getValue();
                    getPredictorDataForNewKey(targets);
                    if (crePredictorDatas.size() > 0) {
                        ret = true;
                        curKey = key;
                        break;
                    }
                }
                return ret;
            }

            @Override
            public Tuple2<String, ACSerializable> next() {
                // Does not advance; it wraps the key and list left by the last hasNext that
                // returned true, and curKey is still null if hasNext was never called.
                return new Tuple2<String, ACSerializable>(curKey, new SelectedPredictorsData(curKey, crePredictorDatas));
            }

            // Clears and refills the shared selection list; a predictor is added once, on its
            // first target found in the key's list, and the break stops it being added again for
            // its other targets.
            private void getPredictorDataForNewKey(List<String> newKeyTargets) {
                crePredictorDatas.clear();
                for (TCMScoreTimeSeriesData tsData : predictorData) {
                    Set<String> targets = targetPredictGraph.getSeriesSet(targetPredictGraph.getTargetIndexSet(tsData.getName().toString()));
                    if (targets.size() == 0) {
                        continue;
                    }
                    for (String target : targets) {
                        if (newKeyTargets.contains(target)) {
                            crePredictorDatas.add(tsData);
                            break;
                        }
                    }
                }
            }
        };


        return traversable;
    }

    /**
     * Eager form of the same selection, but the series data depends on the job type and forecast
     * step.
     */
    public Map<String, ACSerializable> getResult() {
        TCMScoreSharedData sharedData = ComponentUtils.readObject(TCMScoreSharedData.class,
                                                                  sharedDataChannel);
        Map<String, List<String>> sharedKey4Targets = sharedData.getKeyTargetsInfo();
        Map<FieldID, double[]> forecastedVals = sharedData.getForecastedValues();


        int maxLag = settings.getMaxLag();
        // Counts the forecasts made before the current step, so step 3 gives 2.
        int forecastedSteps = settings.getCurForecastStep() - 1;
        boolean isForecastInterval = settings.getForecastInterval();
        Map<String, List<TCMScoreTimeSeriesData>> predictorsData = new HashMap<String, List<TCMScoreTimeSeriesData>>();

        int[] dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
        List<Integer> dimFieldIndex = null;
        if (dimMetricFieldIndex.length > 1) {
            dimFieldIndex = new ArrayList<Integer>();
            for (int i = 0; i < dimMetricFieldIndex.length - 1; i++) {
                dimFieldIndex.add(dimMetricFieldIndex[i]);
            }
        }

        SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(
                inputRecordChannel.getRecordIterator(), dimFieldIndex,
                dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                settings.getValueFieldIndex(), null);

        boolean isEncoded = settings.isDataEncoded();

        while (seriesRecordIterator.hasNext()) {
            SeriesRecord record = seriesRecordIterator.next();
            FieldID seriesID = TCMScoreUtils.getFieldID(inputDataVarList,
                                                        record,
                                                        isEncoded,
                                                        dimMetricFieldIndex,
                                                        builtModelVarList);
            if (seriesID == null) {
                continue;
            }

            Set<Integer> targetsIndex = targetPredictGraph.getTargetIndexSet(seriesID.toString());
            if (targetsIndex == null) {
                continue;
            }
            Set<String> targets = targetPredictGraph.getSeriesSet(targetsIndex);
            if (targets.size() == 0) {
                continue;
            }

            double[] data = null;
            // FIT and RE_ESTIMATE keep the full series; for any job type other than these and
            // FORECAST, data stays null.
            if (settings.getCurJobType().compareTo(MRJobType.FIT) == 0
                    || settings.getCurJobType().compareTo(MRJobType.RE_ESTIMATE) == 0 ) {
                data = record.getSeriesData();
            } else if (settings.getCurJobType().compareTo(MRJobType.FORECAST) == 0) {
                double[] seriesData = record.getSeriesData();
                // At the first forecast step only observed values are used. With 10 values and
                // maxLag 4, beginPos is 6 and indices 6 to 9 fill data[0..3], so the series needs
                // at least maxLag values.
                if (settings.getCurForecastStep() == 1) {
                    int valLen = seriesData.length;
                    data = new double[maxLag];
                    int beginPos = valLen - maxLag;
                    for (int j = beginPos; j < valLen; j++) {
                        data[j - beginPos] = seriesData[j];
                    }
                } else {
                    // Later steps shift the window by the forecasts already made. With 10 values,
                    // maxLag 4 and step 3, forecastedSteps is 2, so indices 8 and 9 fill
                    // data[0..1] and the two earlier forecasts fill data[2..3]; forecastedSteps
                    // must not exceed maxLag.
                    data = new double[maxLag];
                    int valLen = seriesData.length;
                    int beginPos = valLen - maxLag + forecastedSteps;
                    for (int j = beginPos; j < valLen; j++) {
                        data[j - beginPos] = seriesData[j];
                    }
                    int filledLen = maxLag - forecastedSteps;
                    // Forecasts from earlier steps come from the shared data and are keyed by the
                    // same FieldID built above.
                    double[] vals = forecastedVals.get(seriesID);
                    if (vals == null) {
                        continue;  // 不在模型中，后面没数据，无需预测。
                    }
                    // With intervals, each step takes two slots and the second of each pair is
                    // used, so step j reads index 1 + 2j, which is 1, 3, 5 and so on. Without
                    // intervals, step j reads index j.
                    if (isForecastInterval) {
                        for (int j = 0; j < forecastedSteps; j++) {
                            data[j + filledLen] = vals[1 + j * 2];
                        }
                    } else {
                        for (int j = 0; j < forecastedSteps; j++) {
                            data[j + filledLen] = vals[j];
                        }
                    }
                }
            }
            // One object per record is shared by every key that selects it.
            TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(
                    seriesID, data, true, false);

            // Every target is checked against every shared key, so the cost grows with targets
            // times keys times list length. The contains check stops the same predictor from being
            // added again when several of its targets map to one key.
            for (String target : targets) {
                for (Map.Entry<String, List<String>> entry : sharedKey4Targets.entrySet()) {
                    if (entry.getValue().contains(target) == true) {
                        String key = entry.getKey();
                        if (predictorsData.containsKey(key)) {
                            if(predictorsData.get(key).contains(ts) == false){
                                predictorsData.get(key).add(ts);
                            }
                        } else {
                            List<TCMScoreTimeSeriesData> tsDataList = new ArrayList<TCMScoreTimeSeriesData>();
                            tsDataList.add(ts);
                            predictorsData.put(key, tsDataList);
                        }
                    }
                }
            }
        }

        // Only keys that received at least one predictor appear in the returned map.
        Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();
        for (Map.Entry<String, List<TCMScoreTimeSeriesData>> entry : predictorsData.entrySet()) {
            mapResult.put(entry.getKey(), new SelectedPredictorsData(entry.getKey(), entry.getValue()));
        }
        return mapResult;
    }

}

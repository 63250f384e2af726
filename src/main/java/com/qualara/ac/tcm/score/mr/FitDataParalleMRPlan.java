/*
 * Prepares shared data for a data-parallel fit job by splitting the entry names into groups keyed
 * "0", "1" and so on. It serializes those groups with the input variable list into one blob for
 * mappers and one for reducers. The group map is built once in the constructor, and both getters
 * reuse it.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FitDataParalleMRPlan extends TCMScoreDataParallePlan {

    private TCMScoreSettings settings = null;
    private int maxMapFitAbility = 200;
    private List<String> entryNameList;
    private TCMScoreSharedData forecastedData = null;
    private Map<String, List<String>> keyTargetsInfo = null;
    private VarList inputVarList = null;

    public FitDataParalleMRPlan(Parameters parameters, TCMScoreSettings settings, VarList varList,
            List<String> entryNameList, ContainerChannel containerChannel,
            TCMScoreSharedData forecastedData) {
        super(parameters, containerChannel);
        this.parameters = parameters;
        this.settings = settings;
        inputVarList = varList;
        this.entryNameList = entryNameList;
        this.containerChannel = containerChannel;
        this.forecastedData = forecastedData;

        // The configured per-mapper fit limit replaces the default of 200 before grouping, since
        // grouping runs at the end of the constructor.
        maxMapFitAbility = this.settings.getMapMaxFitModels();

        // Grouping uses the capacity fields as they stand when the constructor runs; the cached
        // map is never rebuilt.
        getSharedKeyTargetsInfo();
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        Tuple2<String, InputStream> reducerSharedData = null;
        // Existing forecast data is given the groups and variable list and then serialized;
        // without it, a fresh empty shared-data object carries them instead.
        if (forecastedData != null) {
            forecastedData.AddKeyTargetsInfo(keyTargetsInfo);
            forecastedData.setVarList(inputVarList);
            reducerSharedData = TCMScoreUtils.generateSharedData("DataParallelReduceSharedData",
                    forecastedData);
        } else {
            reducerSharedData = TCMScoreUtils.generateSharedData("DataParallelReduceSharedData",
                    new TCMScoreSharedData(0, 0, null, false, false, inputVarList,
                            keyTargetsInfo));
        }

        return reducerSharedData;
    }

    /**
     * 将模型所需数据均衡分配到不同的Reducer
     */
    private Map<String, List<String>> getSharedKeyTargetsInfo() {
        if (keyTargetsInfo == null) {
            keyTargetsInfo = new HashMap<String, List<String>>();
            int entriesOfEachMapper = 0;
            if (maxMapCapacity == 1) {
                // Group size is names divided by reduce capacity, minus one unless map capacity is
                // 1, then capped at the fit limit. With 10 names and 3 reducers, map capacity 1
                // gives size 3 and groups 3, 3, 3, 1, while other capacities give size 2 and five
                // groups.
                entriesOfEachMapper = entryNameList.size() / maxReduceCapacity;
            } else {
                entriesOfEachMapper = (entryNameList.size() / maxReduceCapacity) - 1;
            }

            if (entriesOfEachMapper > maxMapFitAbility) {
                entriesOfEachMapper = maxMapFitAbility;
            }

            int num = 0;
            List<String> targetList = null;
            int reducerID = 0;
            for (String name : entryNameList) {
                // A group opens whenever the counter is zero and closes after exactly the group
                // size of names; if that size is zero or less, each name gets its own group.
                if (num == 0) {
                    targetList = new ArrayList<String>();
                    keyTargetsInfo.put(Integer.toString(reducerID), targetList);
                    reducerID++;
                }

                if (++num >= entriesOfEachMapper) {
                    targetList.add(name);
                    num = 0;
                } else {
                    targetList.add(name);
                }
            }
        }

        return keyTargetsInfo;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return TCMScoreUtils.generateSharedData("DataParallelMapSharedData",
                new TCMScoreSharedData(0, 0, null, false, false, inputVarList, keyTargetsInfo));
    }

}

/*
 * Prepares shared data for a data-parallel forecast job. It groups the entry names into numbered
 * groups, spreads the names in arEntryNameList over those groups, and serializes the result with
 * the input variable list for both mappers and reducers. Forecast data, when given, is reused as
 * the carrier. The group map is built on the first getter call and cached.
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

public class ForecastDataParalleMRPlan extends TCMScoreDataParallePlan{
    TCMScoreSettings settings = null;
    private int maxMapForecastAbility = 2000;
    private List<String> entryNameList;
    private List<String> arEntryNameList;
    private TCMScoreSharedData forecastedData = null;
    private Map<String, List<String>> keyTargetsInfo = null;
    private VarList inputVarList = null;
    
    public ForecastDataParalleMRPlan(Parameters parameters, TCMScoreSettings settings,
            VarList varList, List<String> entryNameList, List<String> arEntryNameList,
            ContainerChannel containerChannel, TCMScoreSharedData forecastedData) {
        super(parameters, containerChannel);
        this.parameters = parameters;
        this.settings = settings;
        inputVarList = varList;
        this.entryNameList = entryNameList;
        this.arEntryNameList = arEntryNameList;
        this.containerChannel = containerChannel;
        this.forecastedData = forecastedData;
        
        // The forecast group cap comes from the same per-mapper fit limit setting, replacing the
        // default of 2000.
        maxMapForecastAbility = this.settings.getMapMaxFitModels();
    }
    
    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        Tuple2<String, InputStream> reducerSharedData = null;
        if (forecastedData != null) {
            forecastedData.AddKeyTargetsInfo(getSharedKeyTargetsInfo());
            forecastedData.setVarList(inputVarList);
            reducerSharedData = TCMScoreUtils.generateSharedData("DataParallelReduceSharedData",
                    forecastedData);
        } else {
            reducerSharedData = TCMScoreUtils.generateSharedData("DataParallelReduceSharedData",
                    new TCMScoreSharedData(0, 0, null, false, false, inputVarList, getSharedKeyTargetsInfo()));
        }
        
        return reducerSharedData;
    }
    
    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        if (forecastedData != null) {
            // Both getters modify and serialize the same forecastedData object and pass it the
            // same cached group map.
            forecastedData.AddKeyTargetsInfo(getSharedKeyTargetsInfo());
            forecastedData.setVarList(inputVarList);
            return TCMScoreUtils.generateSharedData("DataParallelMapSharedData", forecastedData);
        } else {
            return TCMScoreUtils.generateSharedData("DataParallelMapSharedData", new TCMScoreSharedData(0, 0, null, false, false, inputVarList, getSharedKeyTargetsInfo()));
        }
    }
    
    /**
     * 将模型所需数据均衡分配到不同的Reducer
     */
    private Map<String, List<String>> getSharedKeyTargetsInfo() {
        // Built on first use, so the capacity fields are read as they are at that moment, not at
        // construction.
        if (keyTargetsInfo == null) {
            keyTargetsInfo = new HashMap<String, List<String>>();
            int entriesOfEachMapper = 0;
            if (maxMapCapacity == 1) {
                // Grouping matches the fit plan: with 10 names, 3 reducers and map capacity 2, the
                // size is 10/3 - 1 = 2, giving five groups of 2, capped by the limit.
                entriesOfEachMapper = entryNameList.size() / maxReduceCapacity;
            } else {
                entriesOfEachMapper = (entryNameList.size() / maxReduceCapacity) - 1;
            }
            
            if (entriesOfEachMapper > maxMapForecastAbility) {
                entriesOfEachMapper = maxMapForecastAbility;
            }
            
            int num = 0;
            List<String> targetList = null;
            int reducerID = 0;
            for (String name : entryNameList) {
                if (num == 0) {
                    targetList = new ArrayList<String>();
                    keyTargetsInfo.put(Integer.toString(reducerID), targetList);
                    reducerID++;
                }
                
                // A group closes after exactly the group size of names; a size of zero or less
                // puts each name in its own group.
                if (++num >= entriesOfEachMapper) {
                    targetList.add(name);
                    num = 0;
                } else {
                    targetList.add(name);
                }
            }
            
            // for multistep forecast 需要根据Reducer个数调整代理模型的Mapper个数
            if (arEntryNameList != null && arEntryNameList.size() != 0) {
                int arEntriesOfEachReducer = 0;
                // With more names in arEntryNameList than groups and more than one group, the
                // quota is names divided by groups minus one. For example, 9 names over 4 groups
                // gives 3, so groups "0", "1" and "2" get 3 each and "3" gets none. Otherwise the
                // quota is 1, handing out names round-robin, or all to "0" when only one group
                // exists.
                if (arEntryNameList.size() > keyTargetsInfo.size() && keyTargetsInfo.size() != 1) {
                    arEntriesOfEachReducer = arEntryNameList.size() / (keyTargetsInfo.size() - 1);
                } else {
                    arEntriesOfEachReducer = 1;
                }
                
                int index = 0;
                int key = 0;
                while (index < arEntryNameList.size()) {
                    int i = 0;
                    while (i < arEntriesOfEachReducer && index < arEntryNameList.size()) {
                        // Each round fills one group up to the quota, and key modulo the group
                        // count wraps back to group "0": 5 names over 4 groups gives quota 5/3 =
                        // 1, so keys 0 to 4 land on groups 0, 1, 2, 3, 0.
                        keyTargetsInfo.get(Integer.toString(key % keyTargetsInfo.size())).add(arEntryNameList.get(index));
                        index++;
                        i++;
                    }
                    key++;
                }
            }
        }
        
        return keyTargetsInfo;
    }
}

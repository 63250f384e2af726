/*
 * Reestimation plan that splits the entry names into groups keyed by reducer id strings ("0", "1",
 * ...). The grouping is computed lazily by getSharedKeyTargetsInfo, cached in keyTargetsInfo, and
 * wrapped in a TCMScoreSharedData for both the mapper and the reducer shared data. Group size
 * comes from the inherited map and reduce capacities and is capped by the per-mapper reestimation
 * limit.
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
import java.util.Properties;

public class ReestimateDataParalleMRPlan extends TCMScoreDataParallePlan {
    TCMScoreSettings settings = null;
    protected Properties properties;
    /**
     * Upper bound on names per group; the default is replaced by the settings value in the
     * constructor.
     */
    private int maxMapReestimateAbility = 200;
    private List<String> entryNameList;
    /**
     * Null until first requested, then reused so mapper and reducer shared data hold the same
     * grouping.
     */
    private Map<String, List<String>> keyTargetsInfo = null;
    private VarList inputVarList = null;
   
     
	public ReestimateDataParalleMRPlan(Parameters parameters, TCMScoreSettings settings, VarList varList, List<String> entryNameList, ContainerChannel containerChannel){
    	super(parameters, containerChannel);
    	this.parameters = parameters;
    	this.settings = settings;
    	this.inputVarList = varList;
    	this.entryNameList = entryNameList;
    	this.containerChannel = containerChannel;
    	this.maxMapReestimateAbility = settings.getMapMaxReestimateModels();     	
    	// Groups are built once on first request, after the job capacities are set, so that both
    	// the mapper and the reducer shared data carry the same grouping.
	}
	
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		Tuple2<String, InputStream> reducerSharedData = null;
		reducerSharedData = TCMScoreUtils.generateSharedData("DataParallelReduceSharedData", 
				new TCMScoreSharedData(0, 0, null, false, false, inputVarList, getSharedKeyTargetsInfo()));				
	
		return reducerSharedData;
	}
	
	private Map<String, List<String>> getSharedKeyTargetsInfo() {
		if(keyTargetsInfo == null) {
			keyTargetsInfo = new HashMap<String, List<String>>();
			int entriesOfEachMapper = 0;
			// Example: with 10 names and a reduce capacity of 3, one map slot gives 10/3 = 3 per
			// group, while more slots give 10/3 - 1 = 2.
			if (maxMapCapacity == 1) {
				entriesOfEachMapper = entryNameList.size()/maxReduceCapacity;
			} else {
				entriesOfEachMapper = entryNameList.size()/maxReduceCapacity -1;
			}
			if (entriesOfEachMapper > maxMapReestimateAbility){
				entriesOfEachMapper = maxMapReestimateAbility;
			}
			
			// split the entries into groups keyed by reducer id
			int num = 0;
			List<String> targetList = null;
			int reducerID = 0;
			for(String name : this.entryNameList) {
				if(num == 0) {
					targetList = new ArrayList<String>();
					keyTargetsInfo.put(Integer.toString(reducerID), targetList);
					reducerID++;	        		
				}
				if(++num >= entriesOfEachMapper) {
					targetList.add(name);
					num = 0;
				} else {
					targetList.add(name);
				}		        		    				        		
			}
			// The three fixed file names are added only to group "0", after the entry names.
			keyTargetsInfo.get("0").add("StatXML.xml");
			keyTargetsInfo.get("0").add("TCMGraph.json");
			keyTargetsInfo.get("0").add("TSDPOutput.json");
		}
		return keyTargetsInfo;
	}
	
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Uses the same cached grouping as the reducer side, under a different shared-data name.
		return TCMScoreUtils.generateSharedData("DataParallelMapSharedData", 
				new TCMScoreSharedData(0, 0, null, false, false, inputVarList, getSharedKeyTargetsInfo()));	
	}
}

/*
 * Ranks the models of one group of entries by the configured fit statistic and keeps the best
 * topN. selectModels loads the models through ModelManager, maps each model's field id string to
 * its statistic, sorts best-first and fills fieldIDArray and valueArray. The other two methods
 * only read those arrays, so selectModels must run first or they see null. getSelectedModel packs
 * the result as a SelectRes, the same type getTopNModelsInfo merges.
 */
package com.qualara.ac.tcm.summary.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.score.model.ModelManager;
import com.qualara.ac.tcm.score.model.TCMScoreModel;
import com.qualara.ac.tcm.summary.base.SummaryUtils;
import com.qualara.ac.tcm.summary.output.SelectRes;
import com.qualara.ac.tcm.summary.parameter.SummarySetting;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModelSelectorMapper{
	private SummarySetting setting = null;
	private ReadableContainer tcmxmlCon = null;
	private TargetPredictorGraph targetPredictGraph = null;
	private List<String> entryNameList = null;
	private ModelManager modelMgr = null;
	private String[] fieldIDArray = null;
	private double[] valueArray = null;

	public ModelSelectorMapper(SummarySetting setting, ReadableContainer tcmxmlCon, 
			TargetPredictorGraph targetPredictGraph, List<String> entryNameList) {
		this.setting = setting;
		this.tcmxmlCon = tcmxmlCon;
		this.targetPredictGraph = targetPredictGraph;
		this.entryNameList = entryNameList;
		
		this.modelMgr = new ModelManager();
	}
	
	
	public void selectModels() {
		int topN = 0;
		// topN is bounded both by the count of all target series and by the number of entries in
		// this group.
		topN = SummaryUtils.getNumberOfTopN(setting,targetPredictGraph.getAllTargetSeries().size(), entryNameList.size());
		modelMgr.getModels(tcmxmlCon, entryNameList, 0 , entryNameList.size());
		
		Map<FieldID,TCMScoreModel> modelsMap = modelMgr.getTCMModels();
		Set<FieldID>  fieldIDSet= modelsMap.keySet();
		
		Map<String, Double> modelStatMap = new HashMap<String, Double>();
		// A fit statistic type other than the five listed adds nothing, which leaves the map
		// empty.
		for(FieldID fieldID : fieldIDSet) {
			if (setting.getFitStatType().equals("RSQUARE")) {
				modelStatMap.put(fieldID.toString(), modelsMap.get(fieldID).getrSquare());
			} else if(setting.getFitStatType().equals("AIC")) {
				modelStatMap.put(fieldID.toString(), modelsMap.get(fieldID).getAic());
			} else if(setting.getFitStatType().equals("BIC")) {
				modelStatMap.put(fieldID.toString(), modelsMap.get(fieldID).getBic());
			} else if(setting.getFitStatType().equals("RMSE")) {
				modelStatMap.put(fieldID.toString(), modelsMap.get(fieldID).getRmse());
			} else if(setting.getFitStatType().equals("RMSPE")) {
				modelStatMap.put(fieldID.toString(), modelsMap.get(fieldID).getRmspe());
			} 
		}
		
		Map<String, Double> sortedMap = null;
		// R-square ranks larger as better, so it is sorted descending; every other statistic is
		// sorted ascending, matching isTop in SummaryUtils.
		if (setting.getFitStatType().equals("RSQUARE")) {
			sortedMap = SummaryUtils.sortMapByValue(modelStatMap, false);
		} else {
			sortedMap = SummaryUtils.sortMapByValue(modelStatMap, true);
		}
		
		sortedMap.size();
		// The arrays are sized topN even if fewer models come back, so unfilled trailing slots
		// keep null and 0.0.
		fieldIDArray = new String[topN];
    	valueArray = new double[topN];
		Iterator<Map.Entry<String, Double>> iter = sortedMap.entrySet()
				.iterator();
		 Map.Entry<String, Double> entry = null;
		// The sorted map iterates best-first, so its first topN entries are the selection.
		for (int index = 0;iter.hasNext() && index < topN; index++) {
			entry = iter.next();
			fieldIDArray[index] = entry.getKey();
			valueArray[index] = entry.getValue();
		}
		
	}
	
	
	public  Map<String, ACSerializable> getSelectedModel() {
		Map<String, ACSerializable> selectedRes = new HashMap<String, ACSerializable>();
		// The result is keyed by the first entry name, so entryNameList must not be empty; the
		// reported count is the array length, topN.
		selectedRes.put(entryNameList.get(0), new SelectRes(fieldIDArray.length,
				fieldIDArray, valueArray));
		
		return selectedRes;
	}


	public void getSelectModel(List<String> selectedModelNameList, List<Double> statsValueList) {
		for(int i = 0 ;i < fieldIDArray.length;i++) {
			selectedModelNameList.add(fieldIDArray[i]);
			statsValueList.add(valueArray[i]);
			
		}
	}
}

/*
 * Indexes the data groups described as "TopRule" by their ruleId statistic, building one
 * MayLayerRule per group from the shared settings parameters and name map. addTopRules replaces
 * any earlier map, so getTopRules(Integer) must be called after it.
 */
package com.qualara.ac.output.gsar.data.maplayer;

import com.qualara.ac.output.xmldata.statxml.OutputXmlParameter;
import com.qualara.ac.output.xmldata.statxml.common.DataGroup;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapLayerTopRule {
	/*
	 * the key is the ruleid
	 * such as : 1 ,2, 3...
	 */
	private Map<Integer,MayLayerRule> topRules;
	public Map<Integer,MayLayerRule> getTopRules() {
		return topRules;
	}
	public void setTopRules(Map<Integer,MayLayerRule> topRules) {
		this.topRules = topRules;
	}
	public void addTopRules(List<DataGroup> dataGroupList,Map<String,OutputXmlParameter> settingParameter,Map<String,String> GcoNameList) {
		topRules = new HashMap<Integer,MayLayerRule>();
		for(DataGroup dataGroup: dataGroupList){
			if(dataGroup.getDescription().equals("TopRule")){
				MayLayerRule rule=new MayLayerRule(dataGroup,settingParameter,GcoNameList);	
				// The ruleId statistic is truncated to an int key, and a repeated ruleId keeps the
				// last group's rule.
				topRules.put(dataGroup.getStatistic(StatisticName.newValueOf("ruleId")).intValue(), rule);
			}
		}
	}
	public MayLayerRule getTopRules(Integer ruleId){
		return topRules.get(ruleId);
	}
	
}

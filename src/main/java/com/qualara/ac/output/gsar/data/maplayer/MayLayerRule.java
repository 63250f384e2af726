/*
 * Turns one rule data group into three map-layer objects: rule, antecedent and
 * consequent-difference. Each object holds lists of long ids grouped by source name, an optional
 * event id list and optional event scatter plots. The constructor first checks for bivariate data,
 * because that flag decides how setMapLayerObject treats the event field. It then fills each
 * object from the coordinate group with the matching description, and when scatter plots exist it
 * adds them from the matching bivariate data.
 */
package com.qualara.ac.output.gsar.data.maplayer;

import com.qualara.ac.output.xmldata.statxml.OutputXmlParameter;
import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.CoordinatesGroup;
import com.qualara.ac.output.xmldata.statxml.common.DataGroup;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MayLayerRule {
	/*
	 * if have the scatter plots, it should be true
	 */
	private Boolean ScatterPlots;
	public MayLayerRule(DataGroup dataGroup,
			Map<String, OutputXmlParameter> settingParameter, Map<String,String> GcoNameList) {
		ScatterPlots=false;
		ruleObjects=new MapLayerObject();
		antObjects=new MapLayerObject();
		consObjects=new MapLayerObject();
		// Only the first multivariate entry is read, so the group must have at least one.
		MultivariateData multivariateData=(MultivariateData)dataGroup.getMultivariateDataList().get(0);
		List<BivariateData> bivariateDataList=dataGroup.getBivariateDataList();
		if(bivariateDataList!=null&&bivariateDataList.size()>0){
			// Must be set before setMapLayerObject runs, because with scatter plots the event
			// field is grouped like any other field instead of being kept as event ids.
			ScatterPlots=true;
		}
		// The settings must contain EventLocId and EventCoordinates with EventLocX and EventLocY
		// attributes, or these lookups throw NullPointerException.
		String EventName=settingParameter.get("EventLocId").getValue();
		for(CoordinatesGroup coordinatesGroup: multivariateData.getCoordinatesGroup()){
			if(coordinatesGroup.getDescription().equals("RuleObjects")){
				setMapLayerObject(ruleObjects,coordinatesGroup.getCoordinatesList(),EventName,GcoNameList);
			} else if(coordinatesGroup.getDescription().equals("AntObjects")){
				setMapLayerObject(antObjects,coordinatesGroup.getCoordinatesList(),EventName,GcoNameList);
			}else if(coordinatesGroup.getDescription().equals("ConsDiffRuleObjects")){
				setMapLayerObject(consObjects,coordinatesGroup.getCoordinatesList(),EventName,GcoNameList);
			}
		}
		String LOC_X=settingParameter.get("EventCoordinates").getStructuredValue().getAttribute("EventLocX").getValue();
		String LOC_Y=settingParameter.get("EventCoordinates").getStructuredValue().getAttribute("EventLocY").getValue();
		if(ScatterPlots){
			for(BivariateData bivariateData: bivariateDataList){
				if(bivariateData.getDescription().equals("RuleEventsScatter")){
					addMapLayerEventScatterPlots(ruleObjects,bivariateData.getCoordinatesList(),LOC_X,LOC_Y);
				} else if(bivariateData.getDescription().equals("AntEventsScatter")){
					addMapLayerEventScatterPlots(antObjects,bivariateData.getCoordinatesList(),LOC_X,LOC_Y);
				}else if(bivariateData.getDescription().equals("ConsDiffRuleEventsScatter")){
					addMapLayerEventScatterPlots(consObjects,bivariateData.getCoordinatesList(),LOC_X,LOC_Y);
				}
			}
		}
				
	}
	
	private void addMapLayerEventScatterPlots(MapLayerObject object,List<Coordinates> coordinates,String LOC_X,String LOC_Y){
		MapLayerEventScatterPlots eventScatterPlots=new MapLayerEventScatterPlots();
		for(Coordinates coordinate:coordinates){
			// The frequency feature is tested first, so such a coordinate goes to the frequencies
			// even if its field matches a location name.
			if(coordinate.getFeature().equals("frequency")){
				eventScatterPlots.setFreqs(coordinate.getArray().asDoubleListArray());
			}else if(coordinate.getField().equals(LOC_X)){
				eventScatterPlots.setLATs(coordinate.getArray().asDoubleListArray());
			}else if(coordinate.getField().equals(LOC_Y)){
				eventScatterPlots.setLONGs(coordinate.getArray().asDoubleListArray());
			}
		}
		// Replaces any plots set earlier, so a repeated bivariate description keeps only the last
		// one.
		object.setEventplots(eventScatterPlots);
	}
	
	private void setMapLayerObject(MapLayerObject object,List<Coordinates> coordinates,String EventName,Map<String,String> GcoNameList){
		Map<String,List<Long>> geolists=new HashMap<String,List<Long>>();
		List<Long> event=null;
		for(Coordinates coordinate:coordinates){
			String fieldName;
			// Falls back to the statistic name when the coordinate has no field.
			if(coordinate.getField()==null){
				fieldName=coordinate.getStatistic();
			}else{
				fieldName=coordinate.getField();
			}
			// The comparison ignores case, and if several coordinates match, the last one wins.
			if(!ScatterPlots&&fieldName.equalsIgnoreCase(EventName)){
				event=coordinate.getArray().asLongListArray();
			}else{
				// A name missing from GcoNameList yields a null key, which HashMap accepts, so all
				// such coordinates are merged under null.
				String sourceName=GcoNameList.get(fieldName);
				if(geolists.containsKey(sourceName)){
					List<Long> lists=geolists.get(sourceName);
					// Merges without repeating ids already stored: existing [1,2,3] and new [2,4]
					// become [1,3] and then [1,3,2,4].
					lists.removeAll(coordinate.getArray().asLongListArray());
					lists.addAll(coordinate.getArray().asLongListArray());
				}else{
					geolists.put(sourceName, coordinate.getArray().asLongListArray());
				}
			}
		}
		// Stays null when scatter plots exist or no coordinate matched the event name.
		object.setEventId(event);
		object.setGeolist(geolists);
	}
	
	private MapLayerObject ruleObjects;
	public MapLayerObject getRuleObjects() {
		return ruleObjects;
	}
	public void setRuleObjects(MapLayerObject ruleObjects) {
		this.ruleObjects = ruleObjects;
	}
	private MapLayerObject antObjects;
	public MapLayerObject getAntObjects() {
		return antObjects;
	}
	public void setAntObjects(MapLayerObject antObjects) {
		this.antObjects = antObjects;
	}
	private MapLayerObject consObjects;
	public MapLayerObject getConsObjects() {
		return consObjects;
	}
	public void setConsObjects(MapLayerObject consObjects) {
		this.consObjects = consObjects;
	}
	public Boolean getScatterPlots() {
		return ScatterPlots;
	}
	public void setScatterPlots(Boolean scatterPlots) {
		ScatterPlots = scatterPlots;
	}
}

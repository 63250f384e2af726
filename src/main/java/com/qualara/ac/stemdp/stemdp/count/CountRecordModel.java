/*
 * Builds the field list of a count output data model, either from scratch or by rewriting the
 * fields of an existing input model. The second constructor assembles the index, key and region
 * fields, then five generated fields (time index, count, region size, latitude, longitude). Their
 * names come from the parameter parser, with fixed defaults. The first constructor only stores the
 * input fields, a range map and the parser. createCountOutPutDataModel must then be called to fill
 * fields. It swaps the count, coordinate and area fields for copies that carry min/max ranges from
 * the map, using setRange.
 */
package com.qualara.ac.stemdp.stemdp.count;

import com.qualara.ac.stemdp.stemdp.base.MutableBaseFieldContent;
import com.qualara.ac.stemdp.stemdp.base.MutableField;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountRecordModel extends DataModel{
	/**
	 * Input fields, assigned only by the first constructor. createCountOutPutDataModel iterates
	 * them, so it must follow that constructor.
	 */
	private Fields fieldsList;
	/**
	 * Replaced by the first constructor's map. Keys read are minCount/maxCount, minXVal/maxXVal,
	 * minYVal/maxYVal and minAreaVal/maxAreaVal.
	 */
	private Map<String,Double> rangeMap = new HashMap<String,Double>();
	private StemdpParamParser paramParser;
	
	public CountRecordModel(DataModel inputDM, Map<String,Double> rangeValMap,
							StemdpParamParser paramParser){
		fieldsList = inputDM.getFields();
		rangeMap = rangeValMap;
		this.paramParser = paramParser;
	}
	
	public CountRecordModel(final List<String> keyList, final List<String> regionNameList, final DataModel inputDM, 
							final int indexFieldIndex, final StemdpParamParser paramParser){
		fields = new Fields(){
			{
				Field indexField = inputDM.getFields().getField(indexFieldIndex);
				String indexFieldName = indexField.getName();
				// Avoids adding the index field twice when it is also a key. With index "id" and
				// keys ["id","zone"], "id" is added once, in the key loop.
				if(!keyList.contains(indexFieldName)){
					addField(indexField);
				}
				for(String key : keyList){
					Field inputDMField = inputDM.getFields().getField(key);
					if(inputDMField!=null){
						addField(inputDMField);
					}
				}
				if(regionNameList!=null&&regionNameList.size()>0){
					for(String regionName : regionNameList){
						Field inputDMField = inputDM.getFields().getField(regionName);
						if(inputDMField!=null){
							addField(inputDMField);
						}
					}
				}
				String strTimeIndex = paramParser.getNewTimeIndexFieldName();
				if(strTimeIndex == null || strTimeIndex.equals("")){
					strTimeIndex = "countOutputModelTimeIndex";
				}
				addField(new Field(strTimeIndex, Measure.CONTINUOUS, Storage.INT, Role.INPUT));
				
				String strCountVal = paramParser.getNewTargetFieldName();
				if(strCountVal == null || strCountVal.equals("")){
					strCountVal = "countOutputModuleCountValue";
				}
				addField(new Field(strCountVal, Measure.CONTINUOUS, Storage.INT, Role.INPUT));
				
				// Area name falls back twice: the new area name, then the layout area name, then a
				// fixed default.
				String strRegionSize = paramParser.getNewAreaFieldName();
				if(strRegionSize == null || strRegionSize.equals("")){
					strRegionSize = paramParser.getLayoutAreaFieldName();
					if(strRegionSize == null || strRegionSize.equals("")){
						strRegionSize = "outputDataModelRegionSize";
					}
				}
				addField(new Field(strRegionSize, Measure.CONTINUOUS, Storage.REAL, Role.INPUT));

				String posLatName = "";
				String posLangName = "";
				List<String> arrPosFieldName = paramParser.getNewCoordinatesFieldName();
				// Exactly two names are needed, latitude first and then longitude. An empty list
				// or a list of three names falls back to both defaults.
				if(arrPosFieldName != null && arrPosFieldName.size() == 2){
					posLatName = arrPosFieldName.get(0);
					posLangName = arrPosFieldName.get(1);
				}
				else{
					posLatName = "centroidOutputDataModelLatitude";
					posLangName = "centroidOutputDataModelLongitude";
				}

				addField(new Field(posLatName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT));
				addField(new Field(posLangName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT));
			}
		};
	}
	
	/**
	 * Rebuilds fields in the same order as the input fields. A field is replaced only when its
	 * name equals one of the five resolved names, tested in the order count, latitude, longitude,
	 * time index, area.
	 */
	public void createCountOutPutDataModel(){
		fields = new Fields(){
			{
				int numberFields = fieldsList.getNumberOfFields();
				
				String posLatName = "";
				String posLangName = "";
				List<String> arrPosFieldName = paramParser.getNewCoordinatesFieldName();
				if(arrPosFieldName != null && arrPosFieldName.size() == 2){
					posLatName = arrPosFieldName.get(0);
					posLangName = arrPosFieldName.get(1);
				}
				else{
					posLatName = "centroidOutputDataModelLatitude";
					posLangName = "centroidOutputDataModelLongitude";
				}
				
				String strRegionSize = paramParser.getNewAreaFieldName();
				if(strRegionSize == null || strRegionSize.equals("")){
					strRegionSize = paramParser.getLayoutAreaFieldName();
					if(strRegionSize == null || strRegionSize.equals("")){
						strRegionSize = "outputDataModelRegionSize";
					}
				}

				String strCountVal = paramParser.getNewTargetFieldName();
				if(strCountVal == null || strCountVal.equals("")){
					strCountVal = "countOutputModuleCountValue";
				}

				String strTimeIndex = paramParser.getNewTimeIndexFieldName();
				if(strTimeIndex == null || strTimeIndex.equals("")){
					strTimeIndex = "countOutputModelTimeIndex";
				}

				for (int iLoop = 0; iLoop < numberFields; iLoop++) {
					Field field = fieldsList.getField(iLoop);
					String fieldName = field.getName();
					
					 //Create a DIFFERENT field if you are modifying an existing field.
					if (fieldName.equals(strCountVal)){
						Field dynaVariableField = new Field(strCountVal, Measure.CONTINUOUS, 
								Storage.INT, Role.INPUT);
						// The map values are unboxed into setRange's double parameters, so both
						// keys must be present whenever this field exists. For minCount 0 and
						// maxCount 50, the count field becomes an INT field ranged [0, 50].
						MutableField mDynamicVariable = setRange(dynaVariableField, rangeMap.get("minCount"), 
									rangeMap.get("maxCount"));
						addField(mDynamicVariable);
					}
					else if (fieldName.equals(posLatName)){
						Field field_latitude = new Field(posLatName, Measure.CONTINUOUS,
								Storage.REAL, Role.INPUT);
						MutableField mfield_latitude = setRange(field_latitude, rangeMap.get("minXVal"), 
									rangeMap.get("maxXVal"));
						addField(mfield_latitude);
					}else if (fieldName.equals(posLangName)){
						Field field_longitude = new Field(posLangName, Measure.CONTINUOUS,
								Storage.REAL, Role.INPUT);
						MutableField mfield_longitude = setRange(field_longitude, rangeMap.get("minYVal"), 
									rangeMap.get("maxYVal"));
						addField(mfield_longitude);
					}
					else if (fieldName.equals(strTimeIndex)) {
						// Time index is rebuilt as an INT field with no range.
						Field field_TimeIndex = new Field(strTimeIndex, Measure.CONTINUOUS,
								Storage.INT, Role.INPUT);
						addField(field_TimeIndex);
					}
					else if (fieldName.equals(strRegionSize)) {
						Field field_regionSize = new Field(strRegionSize, Measure.CONTINUOUS,
								Storage.REAL, Role.INPUT);						
						MutableField mRegionSize = setRange(field_regionSize, rangeMap.get("minAreaVal"), 
								rangeMap.get("maxAreaVal"));
						addField(mRegionSize);
					}
					else {
						addField(field); // Leave field with no changes as is. 
					}
				}//end of for loop
			}	
		};
	}
	
	/**
	 * Wraps the field in a MutableField and gives it a mutable copy of its base content whose
	 * range is set to [minVal, maxVal]. The caller adds the returned field in place of the
	 * original.
	 */
	private MutableField setRange(Field rangeField, double minVal, double maxVal){
		Range.Builder rngBuilder = new Range.Builder();
		rngBuilder.setMaxValue(maxVal);
		rngBuilder.setMinValue(minVal);
		Range range = rngBuilder.build();
		MutableBaseFieldContent mbfc = new MutableBaseFieldContent(rangeField.getBaseFieldContent());
		mbfc.setRange(range);
		MutableField mField = new MutableField(rangeField);
		mField.setBaseFieldContent(mbfc);
		return mField;
	}
}

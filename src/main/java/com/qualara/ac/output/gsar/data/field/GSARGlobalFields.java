package com.qualara.ac.output.gsar.data.field;

import com.qualara.ac.outputdeprecated.common.data.field.gsar.GSARTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GSAR global fields object , it has maps between fields, models and transformation models
 *
 */
public class GSARGlobalFields {
	/**
	 * key: source name, value: the original field names coming from that source.
	 * A GSARField name may be "gen_1", so the source name and original name are used to identify it.
	 */
	private Map<String,List<String>> source_originalFieldsMap;
	/**
	 * GSAR field name to GSAR field.
	 */
	private Map<String, GSARField> fieldsMap;
	/**
	 * field name to its related GTT transformation
	 */
	private Map<String,GSARTransformation> fieldTransformationMap;
	/**
	 * fields list
	 */
	private List<GSARField> fieldsList;
	/**
	 * Builds the lookup maps at once, so a null list leaves every map null.
	 */
	public GSARGlobalFields(List<GSARField> fieldsList){
		this.setfieldsList(fieldsList);
	}
	
	public List<GSARField> getfieldsList(){
		return this.fieldsList;
	}
	
		
	/**
	 * Replaces both maps on each call; on a null list fieldsMap keeps whatever the previous list
	 * built.
	 */
	public void setfieldsList(List<GSARField> fieldsList){
		this.fieldsList = fieldsList;
		
		if (fieldsList == null) {
			this.source_originalFieldsMap = null;
			return;
		}
		
		this.source_originalFieldsMap = new HashMap<String, List<String>>();
		
		this.fieldsMap = new HashMap<String, GSARField>();	
		
		// A later field with the same name replaces an earlier one in fieldsMap, while the source
		// map keeps each original name only once per source.
		for (Integer i = 0; i <  fieldsList.size(); i++) {
			GSARField field = fieldsList.get(i);
			if (field == null) {
				continue;
			}
			
			// The source name is the key, so fields without a source are grouped under a null key.
			this.source_originalFieldsMap = updateMap(this.source_originalFieldsMap, field.getOriginalName(),field.getSourceName());
			
			this.fieldsMap.put( field.getName(), field);
			
		}
	
	}
	public Map<String, List<String>> getSourceOriginalFieldsMap()
	{
		return source_originalFieldsMap;
	}
	
	
	/**
	 * Duplicates are detected by toString, so "a" added twice under key "s" gives {s=[a]}; the
	 * same map object is returned after being changed in place.
	 */
	public static <T> Map<String, List<T>> updateMap(Map<String, List<T>> map, T fieldValue , String keyValue) {
		List<T> fields = map.get(keyValue);
		if (null == fields) {
			fields = new ArrayList<T>();
			map.put(keyValue, fields);				
		}
		
		boolean isExist = false;
		for (T field: fields) {
			if (0 == field.toString().compareTo(fieldValue.toString())) {
				isExist = true;
				break;
			}
		}
		
		if (!isExist) {
			fields.add(fieldValue);
		}
		return map;
	}
	
	
	public GSARField getField(String fieldName) {
		if(this.fieldsMap == null) {
			return null;
		}
		return this.fieldsMap.get(fieldName);
	}
	

	public List<String> getSourceName() {
		if (null == this.source_originalFieldsMap)
		{
			return null;
		}
		return new ArrayList<String>(this.source_originalFieldsMap.keySet());
	}
	
	public List<String> getOriginalFieldsNameListBySource(String sourceName) {
		if(this.source_originalFieldsMap == null) {
			return null;
		}
		return this.source_originalFieldsMap.get(sourceName);
	}
	/** try to clone field list, if the field not in current object, it will be null
	 *  
	 * @param fieldsList names of the fields to copy
	 * @return new global fields holding the named fields
	 */
	public GSARGlobalFields createGSARGlobalFields(List<String> fieldsList){
		GSARGlobalFields globalFields = new GSARGlobalFields(null);
		List<GSARField> fields = new ArrayList<GSARField>();
		for (String fieldName: fieldsList) {
			fields.add(this.getField(fieldName));
		}
		globalFields.setfieldsList(fields);
		return globalFields;
	}
	
	
	/**
	 * Gives one name per distinct source and original pair, choosing a non-generated field when
	 * one exists; for example, "x" and "gen_1" both from x in source S give ["x"].
	 */
	public List<String> fieldNameListAfterFilter() {
		List<String> fieldNames = new ArrayList<String>();
		// Throws when the fields list was null, because getSourceName then returns null.
		for (String source: getSourceName()) {
			for (String original: getOriginalFieldsNameListBySource(source)) {
				fieldNames.add(getField(source, original).getName());
			}
		}
		return fieldNames;
	}
	//names of the fields with the given original name that come from the given source or have no source
	public List<String> getFieldList(String source,String original)
	{
		List<String> resultlist = new ArrayList<String>();
		for(GSARField field:this.fieldsList)
		{
			// Fields with no source match every source, so they appear in each source's result.
			if(field.getOriginalName().equals(original))
			{
				if(field.getSourceName()==null)
				{
					resultlist.add(field.getName());
					continue;
				}
				if(field.getSourceName()!=null && field.getSourceName().equals(source))
				{
					resultlist.add(field.getName());
				}
			}
		}
		return resultlist;
	}
	
	//matching field, preferring one that is not a generated field
	private GSARField getField(String source,String original)
	{
		List<GSARField> resultlist = new ArrayList<GSARField>();
		for(GSARField field:this.fieldsList)
		{
			if(field.getOriginalName().equals(original))
			{
				if(field.getSourceName()==null)
				{
					resultlist.add(field);
					continue;
				}
				if(field.getSourceName()!=null && field.getSourceName().equals(source))
				{
					resultlist.add(field);
				}
			}
		}
		
		for(GSARField field:resultlist)
		{
			// Any name containing "gen" counts as generated, not only names that start with it.
			if(!field.getName().contains("gen"))
			{
				return field;
			}
		}
		// Throws when nothing matches; callers pass only pairs taken from the source map.
		return resultlist.get(0);
	}
	
	public Map<String, GSARTransformation> getFieldTransformationMap() {
		return fieldTransformationMap;
	}
	public void setFieldTransformationMap(
			Map<String, GSARTransformation> fieldTransformationMap) {
		this.fieldTransformationMap = fieldTransformationMap;
	}
}

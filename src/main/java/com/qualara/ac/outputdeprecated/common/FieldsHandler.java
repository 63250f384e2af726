/*
 * Builds one list of output field descriptions from up to three sources: a PMML data dictionary,
 * an input-records data model and a list of StatXML fields. Each source is first turned into
 * StatXML Field objects carrying name, label, measure, storage and value/label pairs, then merged
 * into statFields by name. The first non-null source sets the list, and later sources add only
 * names not yet present, so earlier sources win a clash. getFields() returns that same mutable
 * list.
 */
package com.qualara.ac.outputdeprecated.common;

import com.qualara.ac.output.xmldata.pmml.common.DataType;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.Value;
import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.PlainValue;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datamodel.ValueLabels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FieldsHandler{
	
	private List<OutputDataModelField> statFields;
	
	/**
	 * A null list leaves statFields null until a later merge supplies one.
	 */
	public FieldsHandler(List<Field> xmlfields){
		statFields = toOutputDataModelFieldList(xmlfields);
	}
	
	/**
	 * A null StatXML leaves statFields null, so the first non-null merged source becomes the base
	 * list.
	 */
	public FieldsHandler(StatXML stateXml){
		if(stateXml==null)
			statFields = null;
		else
			statFields = toOutputDataModelFieldList(stateXml.getDataModel().getFieldList());
	}
	
	public List<OutputDataModelField> getFields() {
		return statFields;		
	}
	
	/**
	 * Merge order sets precedence: dictionary, then input records, then the StatXML list; a field
	 * named age in all three keeps the dictionary's version unless the constructor already added
	 * one.
	 */
	public List<OutputDataModelField> getFields(DataDictionary dataDictionary, com.qualara.datamodel.DataModel dataModel, List<Field> xmlfields){
		mergeDataDictionary(dataDictionary);
		mergeInputRecordsDataModel(dataModel);
		mergeDPDataModel(xmlfields);
		
		return statFields;		
	}
	
	public void mergeInputRecordsDataModel(com.qualara.datamodel.DataModel dataModel){
		List<Field> xmlfields = handle(dataModel);
		mergeFields(xmlfields);
	}
	
	public void mergeDataDictionary(DataDictionary dataDictionary){
		List<Field> dictionaryfields = handle(dataDictionary);
		mergeFields(dictionaryfields);
	}
	
	public void mergeDPDataModel(List<Field> xmlfields){
		mergeFields(xmlfields);
	}
	
	private Field handleCommon(com.qualara.datamodel.Field field){
		Field dataField = new Field();
		
		dataField.setName(field.getName());
		
		dataField.setDisplayLabel(field.getDisplayLabel());
		
		// Enum.valueOf needs the measure text to equal a Field_Type constant name exactly;
		// otherwise IllegalArgumentException reaches the caller.
		dataField.setMeasure(Field.Field_Type.valueOf(field.getMeasure().getValue()));
		
		dataField.setStorage(Field.Field_Storage.valueOf(field.getStorage().getValue()));
		
		if(null != field.getBaseFieldContent()){
			ValidValues values = field.getBaseFieldContent().getValues();
			ValueLabels valueLabels = field.getBaseFieldContent().getValueLabels();
			// Value pairs are set only when both values and labels exist.
			if(values != null && valueLabels != null){
				dataField.setValueList(toValueList(values, valueLabels));
			}
		}
		
		return dataField;
	}
	
	/**
	 * @Description: 将个数相等的ValidValues和ValueLabels转换成Value
	 *  	   用以将两者做为一组输出
	 * @param valueList
	 * @param valueLabels
	 * @return
	 * @return List<Value>
	 */
	private static List<Value> toValueList(final ValidValues valueList, final ValueLabels valueLabels){
		if(valueList == null || valueLabels == null)
			return null;
		
		List<Value> values = new ArrayList<Value>();
		
		if(valueList != null){
			Iterator<ValidValue> it = valueList.iterator();
			Iterator<PlainValue> labelsIt = valueLabels.getPlainValues().iterator();
			// Pairs match by position and stop at the shorter sequence: three values with two
			// labels give two Value entries.
			while(it.hasNext() && labelsIt.hasNext()){
				Value retValue = new Value();
				ValidValue value = it.next();
				PlainValue label = labelsIt.next();
				
				retValue.setValue(value.toString());//TODO 没有将ValidValue的getRawValue取出
				retValue.setDisplayLabel(label.getDisplayLabel());
				values.add(retValue);
			}
		}
		return values;
	}
	
	/**
	 * Linear scan by exact, case-sensitive name, so each merge costs existing size times incoming
	 * size comparisons.
	 */
	private boolean isContain(List<OutputDataModelField> destinates,Field inField){
		for (OutputDataModelField destinate : destinates) {
			if(destinate.getName().equals(inField.getName()))
				return true;
		}
		return false;
	}
	
	/**
	 * Returns null for a null model so that mergeFields skips the source.
	 */
	private List<Field> handle(com.qualara.datamodel.DataModel dataModel){
		if(dataModel==null)
			return null;
			
		List<Field> fields = new ArrayList<Field>();
		Fields dataModelFields = dataModel.getFields();
		for (com.qualara.datamodel.Field field : dataModelFields) {
			Field dataField = new Field();
			dataField = handleCommon(field);
						
			fields.add(dataField);
		}
		return fields;
	}
	
	private List<Field> handle(DataDictionary dataDictionary){
		if(dataDictionary==null)
			return null;
			
		List<Field> fields = new ArrayList<Field>();
		List<DataField> dictionaryfields = dataDictionary.getDataFieldList();
		for (DataField field : dictionaryfields) {
			Field dataField = new Field();
			dataField = handleCommon(field);
			
			fields.add(dataField);
		}
		return fields;
	}
	
	/**
	 * PMML variant: measure comes from the optype enum name, storage from the data type, and each
	 * dictionary Value supplies its value and display value.
	 */
	private Field handleCommon(DataField field){
		Field dataField = new Field();
		
		dataField.setName(field.getName());
		
		dataField.setDisplayLabel(field.getDisplayName());
		
		dataField.setMeasure(Field.Field_Type.valueOf(field.getOptype().name()));
		
		// Storage can be null here, because toFieldStorage returns null for a data type it does
		// not recognise.
		dataField.setStorage(toFieldStorage(field.getDataType()));
		
		if(null != field.getValueList()){
			List<com.qualara.ac.output.xmldata.pmml.dictionary.Value> values = field.getValueList();
			if(values != null){
				dataField.setValueList(toValueList_DataDictionary(values));
			}
		}
		return dataField;
	}
	
	private List<Value> toValueList_DataDictionary(List<com.qualara.ac.output.xmldata.pmml.dictionary.Value> valueList){
		if(valueList == null)
			return null;
		
		List<Value> values = new ArrayList<Value>();
		
		if(valueList != null){
			Iterator<com.qualara.ac.output.xmldata.pmml.dictionary.Value> it = valueList.iterator();
			while(it.hasNext() ){
				Value valueTemp = new Value();
				com.qualara.ac.output.xmldata.pmml.dictionary.Value value = it.next();
				
				valueTemp.setValue(value.getValue());
				valueTemp.setDisplayLabel(value.getDisplayValue());
				
				values.add(valueTemp);
			}
		}
		return values;
	}
	
	/**
	 * Maps the data type text by exact string match: date formats to date, dateTime formats to
	 * timestamp, double, float and numerical to real, time formats to time, and __MISSING__ to
	 * unknown. For example, dateTimeSecondsSince[1970] gives timestamp. Any other text, or any
	 * exception such as one from a null dataType, gives null.
	 */
	private Field.Field_Storage toFieldStorage(DataType dataType){
		try{
			if(dataType.toString().equals("date".toString())||dataType.toString().equals("yyyyMMdd".toString())
					||dataType.toString().equals("dateDaysSince[0]".toString())||dataType.toString().equals("dateDaysSince[1960]".toString())
					||dataType.toString().equals("dateDaysSince[1970]".toString())||dataType.toString().equals("dateDaysSince[1980]".toString())){
				return Field.Field_Storage.date;
			}
			
			if(dataType.toString().equals("dateTime".toString())||dataType.toString().equals("yyyyMMddHHmmss".toString())
					||dataType.toString().equals("dateTimeSecondsSince[0]".toString())||dataType.toString().equals("dateTimeSecondsSince[1960]".toString())
					||dataType.toString().equals("dateTimeSecondsSince[1970]".toString())||dataType.toString().equals("dateTimeSecondsSince[1980]".toString())){
				return Field.Field_Storage.timestamp;
			}
			
			if(dataType.toString().equals("double".toString())||dataType.toString().equals("float".toString())||dataType.toString().equals("numerical".toString())){
				return Field.Field_Storage.real;
			}
			
			if(dataType.toString().equals("integer".toString())){
				return Field.Field_Storage.integer;
			}
			
			if(dataType.toString().equals("string".toString())){
				return Field.Field_Storage.string;
			}
			
			if(dataType.toString().equals("time".toString())||dataType.toString().equals("HHmmss".toString())||dataType.toString().equals("timeSeconds".toString())){
				return Field.Field_Storage.time;
			}
			
			if(dataType.toString().equals("__MISSING__".toString())){
				return Field.Field_Storage.unknown;
			}
			
			return null;
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * When statFields is null it takes the converted incoming list, and the loop below then finds
	 * every name already present and adds nothing. Duplicate names within that first list are
	 * kept, while a later source's second field of one name is skipped because its first was just
	 * added.
	 */
	private void mergeFields(List<Field> fields){
		// set fields if they are not set yet
		if (statFields == null)
			 statFields = toOutputDataModelFieldList(fields);
		
		if(null == statFields || null == fields)
			return;
		
		for (Field field : fields) {
			if(isContain(statFields, field))
				continue;
			statFields.add(new OutputDataModelField(field));
		}
	}
	
	/**
	 * Wraps each Field one to one without checking names; a null list gives null.
	 */
	private List<OutputDataModelField> toOutputDataModelFieldList(List<Field> fields){
		if(fields==null)return null;
		
		List<OutputDataModelField> ret = new ArrayList<OutputDataModelField>();
		for (Field field : fields) {
			ret.add(new OutputDataModelField(field));
		}
		
		return ret;
	}
}

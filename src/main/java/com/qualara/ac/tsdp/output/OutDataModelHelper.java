/*
 * Builds the output data model for series output: one field for each split field, then one for
 * each remaining dimension field, an optional metric field, and a real-valued list field that
 * holds each series' points. buildOutputDataModel must run before any getter, because the getters
 * return fields that are only assigned during that build and stay null until then. The anonymous
 * DataModel and Fields initializers take formats, groups, counts, summaries and case sensitivity
 * from the input model, and as a side effect they set this helper's name fields. createField can
 * re-encode a variable's categories as integer codes, and updateField rebuilds the field with the
 * input field's format.
 */
package com.qualara.ac.tsdp.output;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.UniqueNameGenerator;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.datamodel.BaseField;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.FieldFormat;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;

public class OutDataModelHelper {

	/**
	 * Assigned only by buildOutputDataModel.
	 */
	DataModel outputDataModel;

	List<String> splitFieldNameList;
	/**
	 * Holds only the dimension names that come after the split names, as filled by the loop in
	 * buildOutputDataModel.
	 */
	List<String> dimFieldNameList;
	/**
	 * Stays null when no metric field indexes are configured, because no metric field is added
	 * then.
	 */
	String		 metricFieldName;
	String		 valuesFieldName;
	
	public void buildOutputDataModel(final TSDPSettings settings, final VarList varList, final DataModel inDataModel)
	{
		// The metric and values field names both come from this one generator, which is given the
		// full dimension name list.
		final UniqueNameGenerator nameGenerator = new UniqueNameGenerator(settings.getDimFieldNameList());							
		int extendNum = 0;
		if(settings.isExtendRecords())
			extendNum = settings.getExtendRecordNum();
		// Element count of the values list; for example, 12 converted points with 3 extension
		// records give 15 elements, and with extension off extendNum stays 0.
		final int numOfPoints = settings.getOutputConvertor().getNumOfPoints() + extendNum;
		
		// The instance initializers assign the model's inherited members directly, and the
		// unqualified name-list assignments inside them write to this helper's fields.
		this.outputDataModel =  new DataModel() {
			
			{				
				this.fieldFormats = inDataModel.getFieldFormats();
				this.fieldGroups = inDataModel.getFieldGroups();
				this.recordCounts = inDataModel.getRecordCounts();
				this.dataSummaries = inDataModel.getDataSummaries();
				this.graphBuilder = inDataModel.getMetaGraphBuilder();
				
				this.fields = new Fields() {
					{
						// The input fields are looked up by variable name only to read each
						// field's format.
						Fields fields = inDataModel.getFields();
						isCaseSensitive = fields.isCaseSensitive();
						isCaseSensitiveSet = fields.isCaseSensitiveSet();
						
						splitFieldNameList = settings.getSplitFieldNameList();
						
						// Split fields are added first, in index-list order, so the output field
						// order is split, dimension, metric, values.
						for(Integer index : settings.getSplitFieldIndexList()) {
							FieldFormat fieldFormat = fields.getField(varList.getVar(index).getName()).getBaseFieldContent().getFieldFormat();
							Field field = createField(varList.getVar(index), settings.isEncodeSeriesID());
							// This replaces the created field's format with the format of the
							// matching input field.
							Field mField = updateField(field,fieldFormat, settings.isEncodeSeriesID());
							this.addField(mField);
						}
						
						List<String> totalDimFieldNameList = settings.getDimFieldNameList();						
						dimFieldNameList = new ArrayList<String>();
						List<Integer> dimFieldIndexList = new ArrayList<Integer>();
					
						// The first splitFieldNameList.size() entries of the dimension lists are
						// treated as the split fields and skipped, with names and indexes paired
						// by position; for example, dims [region, store, sku] with split [region]
						// leave [store, sku].
						for(int i = splitFieldNameList.size(); i < totalDimFieldNameList.size(); i++){
							dimFieldNameList.add(totalDimFieldNameList.get(i));
							dimFieldIndexList.add(settings.getDimFieldIndexList().get(i));
						}
					
						for(Integer index : dimFieldIndexList) {
							FieldFormat fieldFormat = fields.getField(varList.getVar(index).getName()).getBaseFieldContent().getFieldFormat();
							Field field = createField(varList.getVar(index), settings.isEncodeSeriesID());
							Field mField = updateField(field,fieldFormat, settings.isEncodeSeriesID());
							this.addField(mField);
						}
						
						
						// When no metric indexes exist, metricFieldName is never assigned.
						if (settings.getMetricFieldIndexList().size() > 0) {
						
							metricFieldName = nameGenerator.getUniqueName("metricField");
																	
							Variable metricVar = createMetricVar(settings, metricFieldName);
							
							// The metric field skips updateField because it has no input field
							// whose format could be taken.
							this.addField(createField(metricVar, settings.isEncodeSeriesID()));
						}
						
		
						// The values field is a continuous real LIST sized to numOfPoints, added
						// last.
						Field.Builder fieldBuilder = new Field.Builder();

						valuesFieldName = nameGenerator.getUniqueName("valuesField");
						
						fieldBuilder.setName(valuesFieldName);
						fieldBuilder.setDisplayLabel(valuesFieldName);
						fieldBuilder.setMeasure(Measure.CONTINUOUS);
						fieldBuilder.setRole(Role.NONE);
						fieldBuilder.setStorage(Storage.REAL);
						fieldBuilder.setStructure(Structure.LIST);
						fieldBuilder.setElementCount(numOfPoints);

						this.addField(fieldBuilder.build());
					}

				};
			}	
			
		};
			
	}

	public DataModel getOutputDataModel() {
		return outputDataModel;
	}

	public List<String> getSplitFieldNameList() {
		return splitFieldNameList;
	}

	public List<String> getDimFieldNameList() {
		return dimFieldNameList;
	}

	public String getMetricFieldName() {
		return metricFieldName;
	}

	public String getValuesFieldName() {
		return valuesFieldName;
	}
	
	/**
	 * Without encoding the variable converts directly. With encoding, a clone gets Integer storage
	 * and a new categorical encoder: the integers 0 to n-1 are encoded and labelled with the
	 * original categories decoded as strings, so "east" and "west" become 0 and 1 with those
	 * labels. The field is built from the clone, with the original variable passed alongside.
	 */
	private Field createField(Variable var, boolean isEncode){
		if(!isEncode){
			
			return VarListHelper.createField(var);
			
		} else {
			
			Encoder orgEncoder = var.getEncoder();
			
			Variable newVar = var.clone();

			newVar.setStorage(VariableStorage.Integer);
			
			Encoder newEncoder = new CategoricalEncoder();

			List<String> labels = new ArrayList<String>(orgEncoder.getNumOfCategories());
			
			for(int i = 0; i < orgEncoder.getNumOfCategories(); i++){
				newEncoder.encode(new IntVal(i));
				labels.add(orgEncoder.decode(i).toString());
			}

			newEncoder.setValueLabels(labels);
			
			newVar.setEncoder(newEncoder);
			
			return VarListHelper.createField(newVar, var);
		}
	}
	
	/**
	 * Nominal string variable whose categorical encoder receives the metric names in settings
	 * order.
	 */
	private Variable createMetricVar(final TSDPSettings settings, String name){
		Variable result =  new Variable(name, name, MeasureLevel.Nominal);
		
		result.setStorage(VariableStorage.String);
		Encoder encoder = new CategoricalEncoder();
		for(String metricName : settings.getMetricFieldNameList())
			encoder.encode(new StringVal(metricName));
		result.setEncoder(encoder);
		
		return result;
	}
	
	/**
	 * Continuous fields keep their range and all others keep their value list. In the encoded
	 * branch, content is read from the field's base field, and the rebuilt content with the new
	 * format replaces the base field's content while the field's own content is kept. In the other
	 * branch, the field's own content is rebuilt and replaced, and the base field is reused as is.
	 */
	private Field updateField(Field f, FieldFormat format,  boolean isEncode) {
		BaseFieldContent.Builder baseFieldContentBuilder = new BaseFieldContent.Builder();
		Field.Builder fieldBuilder = new Field.Builder();
		if(isEncode){
			
			if (Measure.CONTINUOUS == f.getMeasure())
				baseFieldContentBuilder = baseFieldContentBuilder.setRange(f.getBaseField().getBaseFieldContent().getRange());

			if (Measure.CONTINUOUS != f.getMeasure())
				baseFieldContentBuilder = baseFieldContentBuilder.setValues(f.getBaseField().getBaseFieldContent().getValues());

			baseFieldContentBuilder.setMissingValues(f.getBaseField().getBaseFieldContent().getMissingValues())
					.setValueLabels(f.getBaseField().getBaseFieldContent().getValueLabels())
					.setFieldFormat(format)
					.setGeoElement(f.getBaseField().getBaseFieldContent().getGeoElement());

			BaseField.Builder baseFieldBuilder = new BaseField.Builder();
			baseFieldBuilder.setName(f.getBaseField().getName()).setRole(f.getBaseField().getRole())
					.setStorage(f.getBaseField().getStorage()).setMeasure(f.getBaseField().getMeasure())
					.setDisplayLabel(f.getBaseField().getDisplayLabel())
					.setBaseFieldContent(baseFieldContentBuilder.build());

			fieldBuilder = fieldBuilder.setName(f.getName()).setMeasure(f.getMeasure()).setStorage(f.getStorage())
					.setRole(f.getRole()).setMaxStringLength(f.getMaxStringLength())
					.setDisplayLabel(f.getDisplayLabel()).setBaseField(baseFieldBuilder.build())
					.setBaseFieldContent(f.getBaseFieldContent());

			// Primitive fields leave structure and depth at the builder's defaults.
			if (f.getStructure() != Structure.PRIMITIVE)
				fieldBuilder = fieldBuilder.setStructure(f.getStructure()).setDepth(f.getDepth());
			
			
		} else {
			
			if (Measure.CONTINUOUS == f.getMeasure())
				baseFieldContentBuilder = baseFieldContentBuilder.setRange(f.getBaseFieldContent().getRange());

			if (Measure.CONTINUOUS != f.getMeasure())
				baseFieldContentBuilder = baseFieldContentBuilder.setValues(f.getBaseFieldContent().getValues());

			baseFieldContentBuilder.setMissingValues(f.getBaseFieldContent().getMissingValues())
					.setValueLabels(f.getBaseFieldContent().getValueLabels())
					.setFieldFormat(format)
					.setGeoElement(f.getBaseFieldContent().getGeoElement());
	
			fieldBuilder = fieldBuilder.setName(f.getName()).setMeasure(f.getMeasure()).setStorage(f.getStorage())
					.setRole(f.getRole()).setMaxStringLength(f.getMaxStringLength()).setDisplayLabel(f.getDisplayLabel())
					.setBaseField(f.getBaseField()).setBaseFieldContent(baseFieldContentBuilder.build());
	
			if (f.getStructure() != Structure.PRIMITIVE)
				fieldBuilder = fieldBuilder.setStructure(f.getStructure()).setDepth(f.getDepth());

		}

		Field field = fieldBuilder.build();
		return field;
	}
			
}

package com.qualara.ac.tsdp.output;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.UniqueNameGenerator;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.tsdp.settings.SplitTimeInfo;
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

/**
 * This class helps build the output data model.
 */
public class OutDataModelHelper {
	
	DataModel outputDataModel;
	
	List<String> splitFieldNameList;
	
	List<String> dimFieldNameList;
	
	String metricFieldName;
	
	String valuesFieldName;

	/**
	 * Build output data model with the user settings, variable list of subsetted columns from the
	 * preprocessing action, and the input data model.
	 * @param settings This class contains the settings from a user
	 * @param varList VarList object for building column fields
	 * @param inDataModel Input datamodel for keeping metadata in the output datamodel.
	 */
	public void buildOutputDataModel(
			final TSDPSettings settings,
			final VarList varList,
			final DataModel inDataModel) {
    	// Create unique names for metric and value fields
    	UniqueNameGenerator nameGenerator = new UniqueNameGenerator(settings.getDimFieldNameList());
    	// Determine the output data record max length
    	final int numOfPoints = getMaxLen(settings);
    	
        // Define new metadata to be output
        outputDataModel = new DataModel() {{
        	// Copy field formats
        	fieldFormats = inDataModel.getFieldFormats();
        	// Copy field groups
        	fieldGroups = inDataModel.getFieldGroups();
			// Copy record counts, if any
        	recordCounts = inDataModel.getRecordCounts();
        	// Copy statistics, if any
        	dataSummaries = inDataModel.getDataSummaries();
        	// Copy graph builder
        	graphBuilder = inDataModel.getMetaGraphBuilder();
        	
        	// Output fields
        	fields = new Fields() {{
        		// Keep the original field object
            	Fields fields = inDataModel.getFields();

            	// Add split field(s), which come from input dimension fields
            	splitFieldNameList = settings.getSplitFieldNameList();
            	// Split fields are added first, in the order of the split index list, so they lead
            	// the output field list.
            	List<Integer> splitFieldIndexList = settings.getSplitFieldIndexList();
            	for (Integer index:splitFieldIndexList) {
            		// The format is looked up on the input fields by variable name, so every split
            		// variable must exist in the input data model or getField has nothing to
            		// return.
            		FieldFormat fieldFormat = fields.getField(varList.getVar(index).getName()).getBaseFieldContent().getFieldFormat();
            		Field field = createField(varList.getVar(index), settings.isEncodeSeriesID());
            		Field mField = updateField(field, fieldFormat, settings.isEncodeSeriesID());
            		addField(mField);
            	}
            	
            	// Add dimension fields to it
            	List<String> totalDimFieldNameList = settings.getDimFieldNameList();
            	// The dimension lists in the settings hold the split fields first; dropping the
            	// first splitFieldNameList.size() entries leaves only the non-split dimensions.
            	// For example, with 3 dimensions of which 1 is a split field, entries 1 and 2 are
            	// kept.
            	dimFieldNameList = new ArrayList<>();
            	List<Integer> dimFieldIndexList = new ArrayList<>();
            	// Remove the split field(s)
            	for (int i = splitFieldNameList.size(); i < totalDimFieldNameList.size(); i++) {
            		dimFieldNameList.add(totalDimFieldNameList.get(i));
            		// The index list is read at the same position as the name list, so both lists
            		// must be the same length and in the same order.
            		dimFieldIndexList.add(settings.getDimFieldIndexList().get(i));
            	}            	
            	for (Integer index:dimFieldIndexList) {
            		FieldFormat fieldFormat = fields.getField(varList.getVar(index).getName()).getBaseFieldContent().getFieldFormat();
            		Field field = createField(varList.getVar(index), settings.isEncodeSeriesID());
            		Field mField = updateField(field, fieldFormat, settings.isEncodeSeriesID());
                	addField(mField);
            	}
            	
            	// The metric field is only created when there are metric fields; otherwise
            	// metricFieldName stays null.
            	if (settings.getMetricFieldIndexList().size() > 0) {
	            	// Create unique names for metric and value fields
	            	metricFieldName = nameGenerator.getUniqueName("metricField");
	            	// create var
	            	Variable metricVar = createMetricVar(settings, metricFieldName);
	            	// The metric variable is built here with its own categorical encoder, so no
	            	// input format is copied onto it.
	            	Field field = createField(metricVar, settings.isEncodeSeriesID());
            		addField(field);
            	}
            	
            	// The values field always comes last: a continuous real list with one element per
            	// time point, whose length comes from getMaxLen.
            	Field.Builder builder = new Field.Builder();
            	// The names are made unique against the dimension field names, so "valuesField"
            	// gets a different name if a dimension already uses it.
            	valuesFieldName = nameGenerator.getUniqueName("valuesField");
            	builder.setName(valuesFieldName);
            	builder.setDisplayLabel(valuesFieldName);
            	builder.setMeasure(Measure.CONTINUOUS);
            	builder.setRole(Role.NONE);
            	builder.setStorage(Storage.REAL);
            	builder.setStructure(Structure.LIST);
            	builder.setElementCount(numOfPoints);  
            	
            	addField(builder.build());
			}};
        }};
    }
	
	/**
	 * Returns the new output data model.
	 * @return outputDataModel
	 */
	public DataModel getOutputDataModel() {
		return outputDataModel;
	}

	/**
	 * Returns the names of dimension fields that are used as the output split fields.
	 * @return splitFieldNameList
	 */
	public List<String> getSplitFieldNameList() {
		return splitFieldNameList;
	}

	/**
	 * Returns the names of dimension fields that are used as the output dimension fields,
	 * which are the split fields excluded.
	 * @return dimFieldNameList
	 */
	public List<String> getDimFieldNameList() {
		return dimFieldNameList;
	}

	/**
	 * Returns the new name of the metric column field.
	 * @return metricFieldName
	 */
	public String getMetricFieldName() {
		return metricFieldName;
	}
	
	/**
	 * Returns the new name of the value column field.
	 * @return valuesFieldName
	 */
	public String getValuesFieldName() {
		return valuesFieldName;
	}
	
	/**
	 * Create Field object with the given Variable object.
	 */
	private Field createField(Variable var, boolean isEncode) {
		// Without encoding, the variable is turned into a field as it is.
		if (!isEncode) {
			return VarListHelper.createField(var);
		}
		Encoder orgEncoder = var.getEncoder();
		// A clone is changed so the caller's variable keeps its own storage and encoder.
		Variable newVar = (Variable)var.clone();
		newVar.setStorage(VariableStorage.Integer);
		Encoder newEncoder = new CategoricalEncoder();
		List<String> labels = new ArrayList<>(orgEncoder.getNumOfCategories());
		// Each category i becomes integer code i, and its label is the original decoded value. For
		// example, categories "A","B" become 0 and 1 with labels "A" and "B".
		for (int i = 0; i < orgEncoder.getNumOfCategories(); i++) {
			newEncoder.encode(new IntVal(i));
			labels.add(orgEncoder.decode(i).toString());
		}
		newEncoder.setValueLabels(labels);
		newVar.setEncoder(newEncoder);
		// The original variable is passed as well as the new one, which createField uses together
		// with the integer-coded copy.
		return VarListHelper.createField(newVar, var);
	}
	
	/**
	 * Create metric Variable with the given name.
	 * @param settings The metric fields information.
	 */
	private Variable createMetricVar(
			final TSDPSettings settings,
			final String name) {
		Variable result = new Variable(
				name,
				name,
				MeasureLevel.Nominal);

		result.setStorage(VariableStorage.String);
		Encoder encoder = new CategoricalEncoder();
		
		// Categories are encoded in the order of the metric name list, so each metric's code is
		// its position in that list.
		for (String metricName : settings.getMetricFieldNameList()) {
			encoder.encode(new StringVal(metricName));
		}

		result.setEncoder(encoder);
		return result;
	}
	
	/**
	 * Keep the field format if keeping the original in the output.
	 * @param f Field to be updated.
	 * @param format FieldFormat which could be from the input data and should be kept in the output.
	 * @return Populated field
	 */
	private Field updateField(Field f, FieldFormat format, boolean isEncode) {
		BaseFieldContent.Builder baseFieldContentBuilder = new BaseFieldContent.Builder();
		Field.Builder fieldBuilder = new Field.Builder();
		
		// With encoding, the range, values and labels are read from the base field, which keeps
		// the original input metadata, while the top-level content is kept as it is.
		if (isEncode) {
	        if (Measure.CONTINUOUS == f.getMeasure()) {
	        	// Copy range
	        	baseFieldContentBuilder = baseFieldContentBuilder.setRange(f.getBaseField().getBaseFieldContent().getRange());
	        }
	        if (Measure.CONTINUOUS != f.getMeasure()) {
	        	baseFieldContentBuilder = baseFieldContentBuilder.setValues(f.getBaseField().getBaseFieldContent().getValues());
	        }
	        baseFieldContentBuilder.setMissingValues(f.getBaseField().getBaseFieldContent().getMissingValues())
				        		.setValueLabels(f.getBaseField().getBaseFieldContent().getValueLabels())
				        		.setFieldFormat(format)
				        		.setGeoElement(f.getBaseField().getBaseFieldContent().getGeoElement());
	        BaseField.Builder baseFieldBuilder = new BaseField.Builder();
	        baseFieldBuilder.setName(f.getBaseField().getName())
	                    	.setRole(f.getBaseField().getRole())
	                    	.setStorage(f.getBaseField().getStorage())
	                    	.setMeasure(f.getBaseField().getMeasure())
	                    	.setDisplayLabel(f.getBaseField().getDisplayLabel())
	                    	.setBaseFieldContent(baseFieldContentBuilder.build());
	        fieldBuilder = fieldBuilder.setName(f.getName())
	        					.setMeasure(f.getMeasure())
	        					.setStorage(f.getStorage())
	        					.setRole(f.getRole())
	        					// Only apply to string data anyway
	        					.setMaxStringLength(f.getMaxStringLength())
	        					.setDisplayLabel(f.getDisplayLabel())
	        					.setBaseField(baseFieldBuilder.build())
	        					.setBaseFieldContent(f.getBaseFieldContent());
	
	        // Structure and depth are only set for non-primitive fields; primitive fields keep the
	        // builder default.
	        if (f.getStructure() != Structure.PRIMITIVE) {
	        	fieldBuilder = fieldBuilder.setStructure(f.getStructure())
						        		.setDepth(f.getDepth());
	        }
		}
		else {
	        // Without encoding, the field's own content is rebuilt with the input format, and the
	        // base field is kept unchanged.
	        if (Measure.CONTINUOUS == f.getMeasure()) {
	        	// Copy range
	        	baseFieldContentBuilder = baseFieldContentBuilder.setRange(f.getBaseFieldContent().getRange());
	        }
	        if (Measure.CONTINUOUS != f.getMeasure()) {
	        	baseFieldContentBuilder = baseFieldContentBuilder.setValues(f.getBaseFieldContent().getValues());
	        }
	        baseFieldContentBuilder.setMissingValues(f.getBaseFieldContent().getMissingValues())
				        		.setValueLabels(f.getBaseFieldContent().getValueLabels())
				        		.setFieldFormat(format)
				        		.setGeoElement(f.getBaseFieldContent().getGeoElement());
		
	        fieldBuilder = fieldBuilder.setName(f.getName())
	        					.setMeasure(f.getMeasure())
	        					.setStorage(f.getStorage())
	        					.setRole(f.getRole())
	        					// Only apply to string data anyway
	        					.setMaxStringLength(f.getMaxStringLength())
	        					.setDisplayLabel(f.getDisplayLabel())
	        					.setBaseField(f.getBaseField())
	        					.setBaseFieldContent(baseFieldContentBuilder.build());
	
	        if (f.getStructure() != Structure.PRIMITIVE) {
	        	fieldBuilder = fieldBuilder.setStructure(f.getStructure())
						        		.setDepth(f.getDepth());
	        }
		}
        Field field = fieldBuilder.build();
        
		return field;
	}
	
	/**
	 * Get the maximal length of the values list field.
	 */
	private int getMaxLen(TSDPSettings settings) {
    	int extendNum = 0;
    	if (settings.isExtendRecords()) {
    		extendNum = settings.getExtendRecordNum();
    	}
    	// Without per-split time ranges, the length is the converted points plus any extension.
    	// For example, 100 points extended by 12 gives 112.
    	final int numOfPoints = settings.getOutputConvertor().getNumOfPoints() + extendNum;
    	
    	// When per-split ranges exist, the longest inclusive range is used instead, and the
    	// extension count is ignored. For example, start 3 and end 10 gives length 8.
    	if (settings.getSplitFieldNameList().size() > 0) {
    		List<SplitTimeInfo> splitTimeInfos = settings.getSplitTimeInfos();
    		if (splitTimeInfos != null && splitTimeInfos.size() > 0) {
    			int maxLen = 0;
    			for (int i = 0; i < splitTimeInfos.size(); i++) {
    				SplitTimeInfo stInfo = splitTimeInfos.get(i);
    				int startIndex = stInfo.getStartTimeIndex();
    				int endIndex = stInfo.getEndTimeIndex();
    				int len = endIndex - startIndex + 1;
    				if (len > maxLen) {
    					maxLen = len;
    				}
    			}
    			return maxLen;
    		}
    	}
    	
    	return numOfPoints;
	}
}

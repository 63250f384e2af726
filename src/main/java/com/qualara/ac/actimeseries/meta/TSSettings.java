/*
 * Turns time-series parameters into field positions within a VarList: dimension fields, an
 * optional metric field and a required list-typed values field, whose element count becomes
 * valuesLength. parseAndValidateParams resets all state, resolves each name through getFieldIndex,
 * which throws when the name is absent, reads the series filter list and then validates. Filter
 * parsing needs the dimension and metric indexes to be set already, so that order must be kept.
 * Each filter is stored as a map from a position among the dimensions, followed by the metric, to
 * the set of values it accepts.
 */
package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The helper class to parse and validate the parameters
 * for Time Series
 * 
 */
public class TSSettings {
	protected ParamParser parser;
	protected VarList varList;	
	/**
	 * Indexes into varList of the dimension fields, kept in parameter order; empty when no usable
	 * names are given.
	 */
	protected List<Integer> dimFieldIndexList;
	/**
	 * -1 after a reset, until a metric field name resolves.
	 */
	protected int metricFieldIndex;
	protected int valuesFieldIndex;

	/**
	 * One map per filter entry: key is the dimension's position in dimFieldIndexList, or the
	 * dimension count for the metric field, and value is the set of accepted values.
	 */
	protected List<Map<Integer, Set<DataVal>>> filterDataList;	
	
	/**
	 * Set from the values field's list encoder element count.
	 */
	protected int valuesLength = 0;
	
	public void parseAndValidateParams(Parameters params, DataModel dataModel)
	{
		// Builds the variable list from the data model and parameters, then runs the same parsing
		// as the VarList overload.
		VarList varList = VarListHelper.createVarList(dataModel, params);
	        parseAndValidateParams(params, varList);
	}

	public void parseAndValidateParams(Parameters params, VarList varList)
	{
		// Must run first so a reused instance drops indexes and filters from an earlier call;
		// validateParameters relies on the -1 markers set here.
		resetAllSettings();
		this.varList = varList;
		parser = ParamParser.getParser(params);
		
		List<String> dimFieldNameList = parser.getStringList(TSSupportedParams.DIM_FIELD_LIST);
		for(String name : dimFieldNameList){
			// Null or empty names are skipped rather than rejected, while a name not in varList
			// throws.
			if(isValidString(name))
				dimFieldIndexList.add(getFieldIndex(name, varList));
		}
		
		String fieldName = parser.getString(TSSupportedParams.METRIC_FIELD);
		if(isValidString(fieldName))
			metricFieldIndex = getFieldIndex(fieldName, varList);
		
		fieldName = parser.getString(TSSupportedParams.VALUES_FIELD);
		if(isValidString(fieldName)){
			valuesFieldIndex = getFieldIndex(fieldName, varList);
			Variable valuesVar = varList.getVar(valuesFieldIndex);
			// The values field must be a list variable, because its encoder is cast to ListEncoder
			// just below.
			if(valuesVar.isList() == false)
				throw new ACException(ACMessages.SETTINGS_INVALID_VALUES_FORMAT);
			
			ListEncoder listEncoder = (ListEncoder)valuesVar.getEncoder();
			int count = listEncoder.getElementCount();
			valuesLength = count;
		}		
		
		// Runs after the indexes are known so each filter field can be mapped to its dimension or
		// metric position.
		parseFilterDataList(params);
		validateParameters();
	}	
	
	//getters
	public ParamParser getParser(){
		return parser;
	}
	
	public List<Integer> getDimFieldIndexList(){
		return dimFieldIndexList;
	}
	
	public int getNumOfDims(){
		return dimFieldIndexList.size();
	}
	
	public int getMetricFieldIndex(){
		return metricFieldIndex;
	}
	
	public int getValuesFieldIndex(){
		return valuesFieldIndex;
	}
	
	public VarList getVarList(){
		return varList;
	}

	/**
	 * Get the list of filters in the setting file.
	 * @return the filter, or null when no filters are defined
	 */
	public SeriesFilter getDefaultFilter() {
		SeriesFilter result = null;
		// Returns null rather than an empty filter when no filter entries were parsed.
		if (filterDataList != null && !filterDataList.isEmpty())
			result = new DefaultSeriesFilter(filterDataList);		
		return result;
	}
	
	public int getValuesLength(){
		return valuesLength;
	}

	public List<Map<Integer, Set<DataVal>>> getFilterDataList() {
		return filterDataList;
	}

	public void setFilterDataList(List<Map<Integer, Set<DataVal>>> filterDataList) {
		this.filterDataList=filterDataList;
	}
	
	protected void validateParameters(){
		// A series needs at least one dimension or a metric to be identified, and a values field
		// in every case.
		if(dimFieldIndexList.size() == 0 && metricFieldIndex < 0)
			throw new ACException(ACMessages.SETTINGS_INVALID_DIM_METRIC_FIELD);

		if(valuesFieldIndex < 0)
			throw new ACException(ACMessages.SETTINGS_INVALID_VALUES_FIELD);		
	}
	
	protected void resetAllSettings(){
		// New collections are assigned instead of clearing, so lists handed out by earlier getter
		// calls keep their contents.
		this.dimFieldIndexList = new ArrayList<Integer>();
		this.metricFieldIndex = -1;
		this.valuesFieldIndex = -1;
		this.filterDataList = new ArrayList<Map<Integer, Set<DataVal>>>();
	}	
	
	protected void parseFilterDataList(Parameters params) {
		Parameter param = params.getParameter(TSSupportedParams.SERIES_FILTER_LIST);
		// A missing parameter or a non-list value leaves filterDataList empty.
		if (param != null && param.getValue() != null && param.getValue() instanceof ListParamValue) {
			ListParamValue listValues = (ListParamValue) param.getValue();
			for (ParamValue val : listValues) {
				// Entries that are not Parameters carrying a value are skipped.
				if (val!=null && val instanceof Parameter && ((Parameter)val).getValue()!=null) {
					Map<Integer, Set<DataVal>> result = parserFilterData(((Parameter)val).getValue());
					this.filterDataList.add(result);
				}
			}
		}
	}

	protected Map<Integer, Set<DataVal>> parserFilterData(ParamValue filterParam) {
		// Example: dimensions at indexes [4, 7] and metric at 2; a struct naming field 7 gets key
		// 1 and one naming the metric gets key 2, and two structs with the same key merge their
		// values.
		Map<Integer, Set<DataVal>> result = new HashMap<Integer, Set<DataVal>>();
		if (filterParam instanceof ListParamValue) {
			ListParamValue list = (ListParamValue) filterParam;
			for (ParamValue value : list) {
				if (value instanceof StructParamValue) {
					StructParamValue struct = (StructParamValue) value;
					ParamParser structParser = ParamParser.getParser(new Parameters(struct));
					int dimIndex = -1;	
					String field = structParser.getString(TSSupportedParams.SERIES_FILTER_FIELD);
					Integer index = getFieldIndex(field, varList);
					// The metric is checked before the dimensions; a field that is neither throws
					// SETTINGS_ERROR.
					if (index.intValue()==this.metricFieldIndex){
						if(dimFieldIndexList == null)
							dimIndex = 0;
						else
							dimIndex = dimFieldIndexList.size();
					}
					else if(dimFieldIndexList != null && dimFieldIndexList.contains(index)){
						dimIndex = dimFieldIndexList.indexOf(index);
					}
					else
						throw new ACException(ACMessages.SETTINGS_ERROR);
					
					Set<DataVal> filterValues = new HashSet<DataVal>();
					List<String> svalues = structParser.getStringList(TSSupportedParams.SERIES_FILTER_VALUE);
					// Values are converted with the storage of the named field, and blank ones are
					// dropped.
					if(dimIndex>=0 && svalues!=null && !svalues.isEmpty() ){
						for (String sv : svalues) {
							if (isValidString(sv))
								filterValues.add(VarListHelper.toDataVal(sv, varList.getVar(index.intValue()).getStorage()));
						}
					}
					// A key is added only when at least one value survives, so an entry with no
					// values adds nothing for that field.
					if (dimIndex>=0 && !filterValues.isEmpty()) {
						Set<DataVal> set = result.get(dimIndex);
						if (set != null) {
							set.addAll(filterValues);
						} else
							result.put(dimIndex, filterValues);
					}
				}
			}
		}
		return result;
	}

	protected Integer getFieldIndex(String fieldName, VarList varList){
		int index = varList.indexOf(fieldName);
		if(index < 0)
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, fieldName);
		return index;
	}

	protected boolean isValidString(String name){
		// True only for a non-null, non-empty string; whitespace-only names count as valid.
		return name != null && name.isEmpty() == false && name != "";
	}

	protected boolean isValidSeriesID(SeriesID id){
		boolean isValid = true;
		// Invalid when both parts are null or any dimension value is null; a non-null dimension
		// list passes even when the metric value is null.
		if(id.getDimValueList() == null && id.getMetricValue() == null)
			isValid = false;
		else {
			if(id.getDimValueList() != null){
				for(DataVal val : id.getDimValueList()){
					if(val == null)
						isValid = false;
				}
			}
		}
		
		return isValid;
	}
}

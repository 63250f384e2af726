/*
 * Holds a data model's field list and its shared field formats, and renders them to JSON by
 * passing itself as data to OutputJsonGenerator.GeneratorWithoutLocale with the template path from
 * velocityPath. getFieldByName looks up a field by exact name.
 */
package com.qualara.ac.outputdeprecated.common;

import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;
import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;

import java.util.List;

public class DataModel {
    private List<? extends OutputDataModelField> fieldList;
    
    private FieldFormats fieldFormats; 
    
    static final String COMMON_VELOCITY_PATH = "/com/qualara/ac/output/velocity/template/common/CommonDataModel.vm";
    
    /**
     * Both arguments are stored as passed; fieldFormats can be replaced later through
     * setFieldFormats.
     */
    public DataModel(List<? extends OutputDataModelField> fieldList, FieldFormats fieldFormats) {
        this.fieldList = fieldList;
        this.fieldFormats = fieldFormats;
    }

	/**
	 * @Description: 获取vm模板路径
	 * @return String
	 */
	public String velocityPath(){
		return COMMON_VELOCITY_PATH;
	}
	
    public List<? extends OutputDataModelField> getFieldList() {
        return fieldList;
    }
    
    public String generateDataModel() {
    	// The path comes from velocityPath() rather than the constant, so a subclass that
    	// overrides velocityPath changes the template used.
    	return OutputJsonGenerator.GeneratorWithoutLocale(this.velocityPath(), this);
	}
    
    public String typeOfDataModel(){
    	return "DATAMODEL";
    }

    /**
     * Returns the first field whose name matches exactly, or null when none does; a field with a
     * null name throws.
     */
    public OutputDataModelField getFieldByName(String fieldName) {
        for (OutputDataModelField field: fieldList) {
            if (field.getName().equals(fieldName))
            	return field;
        }
        return null;
    }

	public FieldFormats getFieldFormats() {
		return fieldFormats;
	}
	
	public void setFieldFormats(FieldFormats dataValueFormats) {
		this.fieldFormats = dataValueFormats;
	}
}

/*
 * Holds the field list and field formats of a data model. To produce text it passes itself, with
 * the path of a common Velocity template, to OutputJsonGenerator.GeneratorWithoutLocale and
 * returns that string. Fields can also be looked up by name.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;

import java.util.List;

public class DataModel {

    private List<? extends OutputDataModelField> fieldList;
    private FieldFormats fieldFormats;
    static final String COMMON_VELOCITY_PATH = "/com/qualara/ac/output/velocity/template/common/CommonDataModel.vm";

    public DataModel( List<? extends OutputDataModelField> fieldList, FieldFormats fieldFormats ) {
        this.fieldList = fieldList;
        this.fieldFormats = fieldFormats;
    }

    /**
     * generateDataModel reads the template location through this call, so a subclass that
     * overrides it changes which template is used.
     */
    public String velocityPath() {
        return COMMON_VELOCITY_PATH;
    }

    public List<? extends OutputDataModelField> getFieldList() {
        return this.fieldList;
    }

    public String generateDataModel() {
        return OutputJsonGenerator.GeneratorWithoutLocale( velocityPath(), this );
    }

    public String typeOfDataModel() {
        return "DATAMODEL";
    }

    /**
     * Linear search by exact, case-sensitive name. Returns the first matching field, or null when
     * none matches.
     */
    public OutputDataModelField getFieldByName( String fieldName ) {
        for( OutputDataModelField field : this.fieldList ) {
            if( field.getName().equals( fieldName ) )
                return field;
        }
        return null;
    }

    public FieldFormats getFieldFormats() {
        return fieldFormats;
    }

    public void setFieldFormats( FieldFormats fieldFormats ) {
        this.fieldFormats = fieldFormats;
    }

}

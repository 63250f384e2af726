/*
 * Builds one list of data model fields. It starts from a given field list or from a StatXML data
 * model, then merges in fields from a PMML data dictionary and from further field lists. Merging
 * is by name: a field whose name is already held is skipped, so the source that adds a name first
 * decides its definition. Dictionary fields are first converted to Field objects, mapping display
 * name, optype, data type and value list, and each Field is then wrapped in an
 * OutputDataModelField. The list stays null until some source supplies fields.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;
import com.qualara.ac.output.xmldata.pmml.common.DataType;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.dictionary.Value;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FieldsHandler {

    private List<OutputDataModelField> statFields;

    public FieldsHandler( List<Field> xmlfields ) {
        statFields = toOutputDataModelFieldList( xmlfields );
    }

    /**
     * A null StatXML leaves the list null, and a later merge then sets it from the first non-null
     * field list.
     */
    public FieldsHandler( StatXML stateXml ) {
        if( stateXml == null ) {
            statFields = null;
        } else {
            statFields = toOutputDataModelFieldList( stateXml.getDataModel().getFieldList() );
        }
    }

    public List<OutputDataModelField> getFields() {
        return statFields;
    }

    /**
     * The dictionary is merged before the xml fields. So for a name found in both and not already
     * held, the dictionary's definition is kept.
     */
    public List<OutputDataModelField> getFields( DataDictionary dataDictionary, List<Field> xmlfields ) {
        mergeDataDictionary( dataDictionary );
        mergeDPDataModel( xmlfields );
        return statFields;
    }

    public void mergeDataDictionary( DataDictionary dataDictionary ) {
        List<Field> dictionaryFields = handle( dataDictionary );
        mergeFields( dictionaryFields );
    }

    public void mergeDPDataModel( List<Field> xmlfields ) {
        mergeFields( xmlfields );
    }

    /**
     * Exact, case-sensitive name comparison by linear scan, so merging n fields into a list of m
     * costs about n times m comparisons.
     */
    private boolean isContain( List<OutputDataModelField> destinates, Field inField ) {
        for( OutputDataModelField destinate : destinates ) {
            if( destinate.getName().equals( inField.getName() ) )
                return true;
        }
        return false;
    }

    /**
     * Returns null for a null dictionary, which mergeFields then ignores. Otherwise it returns one
     * Field per dictionary field, in the dictionary's order.
     */
    private List<Field> handle( DataDictionary dataDictionary ) {
        if( dataDictionary == null )
            return null;
        List<Field> fields = new ArrayList<Field>();
        List<DataField> dictionaryfields = dataDictionary.getDataFieldList();
        Field dataField;
        for( DataField field : dictionaryfields ) {
            dataField = new Field();
            dataField = handleCommon( field );
            fields.add( dataField );
        }
        return fields;
    }

    /**
     * The measure comes from Field_Type.valueOf on the optype's name, which throws
     * IllegalArgumentException when Field_Type has no constant of that name. The storage comes
     * from toFieldStorage and may be null.
     */
    private Field handleCommon( DataField field ) {
        Field dataField = new Field();
        dataField.setName( field.getName() );
        dataField.setDisplayLabel( field.getDisplayName() );
        dataField.setMeasure( Field.Field_Type.valueOf( field.getOptype().name() ) );
        dataField.setStorage( toFieldStorage( field.getDataType() ) );
        if( null != field.getValueList() ) {
            List<Value> values = field.getValueList();
            if( values != null ) {
                dataField.setValueList( toValueList_DataDictionary( values ) );
            }
        }
        return dataField;
    }

    /**
     * Copies each value and its display value into a statxml Value, keeping the original order.
     */
    private List<com.qualara.ac.output.xmldata.statxml.datamodel.Value> toValueList_DataDictionary(
            List<Value> valueList ) {
        if( valueList == null )
            return null;
        List<com.qualara.ac.output.xmldata.statxml.datamodel.Value> values = new ArrayList<com.qualara.ac.output.xmldata.statxml.datamodel.Value>();
        if( valueList != null ) {
            Iterator<Value> it = valueList.iterator();
            while( it.hasNext() ) {
                com.qualara.ac.output.xmldata.statxml.datamodel.Value valueTemp = new com.qualara.ac.output.xmldata.statxml.datamodel.Value();
                Value value = it.next();
                valueTemp.setValue( value.getValue() );
                valueTemp.setDisplayLabel( value.getDisplayValue() );
                values.add( valueTemp );
            }
        }
        return values;
    }

    /**
     * Compares the string form of the data type against fixed names. The date and dateDaysSince
     * forms map to date, dateTime and the dateTimeSecondsSince forms map to timestamp, double,
     * float and numerical map to real, the time forms map to time, and __MISSING__ maps to
     * unknown. For example "dateTimeSecondsSince[1970]" gives timestamp and "float" gives real.
     * Any other name, or an exception such as one from a null data type, gives null.
     */
    private Field.Field_Storage toFieldStorage( DataType dataType ) {
        try {
            if( dataType.toString().equals( "date" )
                    || dataType.toString().equals( "yyyyMMdd" )
                    || dataType.toString().equals( "dateDaysSince[0]" )
                    || dataType.toString().equals( "dateDaysSince[1960]" )
                    || dataType.toString().equals( "dateDaysSince[1970]" )
                    || dataType.toString().equals( "dateDaysSince[1980]" ) ) {
                return Field.Field_Storage.date;
            } else if( dataType.toString().equals( "dateTime" )
                    || dataType.toString().equals( "yyyyMMddHHmmss" )
                    || dataType.toString().equals( "dateTimeSecondsSince[0]" )
                    || dataType.toString().equals( "dateTimeSecondsSince[1960]" )
                    || dataType.toString().equals( "dateTimeSecondsSince[1970]" )
                    || dataType.toString().equals( "dateTimeSecondsSince[1980]" ) ) {
                return Field.Field_Storage.timestamp;
            } else if( dataType.toString().equals( "double" )
                    || dataType.toString().equals( "float" )
                    || dataType.toString().equals( "numerical" ) ) {
                return Field.Field_Storage.real;
            } else if( dataType.toString().equals( "integer" ) ) {
                return Field.Field_Storage.integer;
            } else if( dataType.toString().equals( "string" ) ) {
                return Field.Field_Storage.string;
            } else if( dataType.toString().equals( "time" )
                    || dataType.toString().equals( "HHmmss" )
                    || dataType.toString().equals( "timeSeconds" ) ) {
                return Field.Field_Storage.time;
            } else if( dataType.toString().equals( "__MISSING__" ) ) {
                return Field.Field_Storage.unknown;
            } else {
                return null;
            }
        } catch( Exception e ) {
            return null;
        }
    }

    /**
     * When no list exists yet, the incoming fields become the list as they are, duplicate names
     * included, because only later additions are checked. The loop then finds every name already
     * present and adds nothing. Otherwise each field with a new name is appended in order, and a
     * name already held is never replaced. A null input changes nothing.
     */
    private void mergeFields( List<Field> fields ) {
        if( statFields == null ) {
            statFields = toOutputDataModelFieldList( fields );
        }
        if( null != statFields && null != fields ) {
            for( Field field : fields ) {
                if( !isContain( statFields, field ) ) {
                    statFields.add( new OutputDataModelField( field ) );
                }
            }
        }
    }

    /**
     * Returns null for null input, otherwise a new list with one wrapper per field in the same
     * order.
     */
    private List<OutputDataModelField> toOutputDataModelFieldList( List<Field> fields ) {
        if( fields == null )
            return null;

        List<OutputDataModelField> ret = new ArrayList<OutputDataModelField>();
        for( Field field : fields ) {
            ret.add( new OutputDataModelField( field ) );
        }
        return ret;
    }
}

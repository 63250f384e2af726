/*
 * Lists a model's data fields and the declared field count, with lookup by name and checks of a
 * field's optype.
 */
package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.NonNegativeInteger;
import com.qualara.ac.output.xmldata.pmml.type.Optype_Type;

import java.util.List;

@Copyright
public class DataDictionary {
    private NonNegativeInteger numberOfFields;

    private List<DataField> dataFieldList;

    public void setDataFieldList(List<DataField> dataFieldList) {
        this.dataFieldList = dataFieldList;
    }

    /**
     * Requires setNumberOfFields to have run first, since the value is unwrapped from the
     * NonNegativeInteger built there.
     */
    public int getNumberOfFields() {
        return numberOfFields.getValue();
    }

    public void setNumberOfFields(int numberOfFields) {
        this.numberOfFields = NonNegativeInteger.parse(numberOfFields);
    }

    public List<DataField> getDataFieldList() {
        return dataFieldList;
    }

    /**
     * Linear scan returning the first field whose name equals the argument, or null; the name must
     * be non-null because equals is called on it.
     */
    public DataField getDataField(String name) {
        for (DataField df : dataFieldList) {
            if (name.equals(df.getName())) {
                return df;
            }
        }
        return null;
    }

    // not check field exist.
    public boolean isFieldContinuous(String fieldName) {
        DataField df = getDataField(fieldName);
        return df.getOptype() == Optype_Type.continuous;
    }

    // not check field exist.
    public boolean isFieldOrdinal(String fieldName) {
        DataField df = getDataField(fieldName);
        return df.getOptype() == Optype_Type.ordinal;
    }
}

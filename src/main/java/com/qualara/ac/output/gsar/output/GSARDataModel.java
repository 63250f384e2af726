/*
 * Wraps a list of GSARField entries as a DataModel. Each entry's underlying field goes to the base
 * class, and a name-to-entry map is kept for looking up a field's original name and predicate.
 * Instances come only from create.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;
import com.qualara.ac.outputdeprecated.common.DataModel;
import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GSARDataModel extends DataModel {
    Map<String, GSARField> gsarDataModelList;

    private GSARDataModel(List<OutputDataModelField> fieldList, FieldFormats fieldFormats) {
        super(fieldList, fieldFormats);
    }

    private void setGSARDataModelList(Map<String, GSARField> gsarDataModelList) {
        this.gsarDataModelList = gsarDataModelList;
    }

    /**
     * The name must be one passed to create. For any other name the map gives null, and this call
     * throws NullPointerException.
     */
    public String getOriginalName(String name) {
        return gsarDataModelList.get(name).getOriginalName();
    }

    /**
     * A null predicate is returned as an empty string. Names follow the same rule as in
     * getOriginalName.
     */
    public String getPredicateName(String name) {
        if (gsarDataModelList.get(name).getPredicate() ==null) {
            return "";
        }
        return gsarDataModelList.get(name).getPredicate();

    }

    /**
     * The map is keyed by field name, so with duplicate names the later entry wins in lookups
     * while the base field list keeps both.
     */
    public static GSARDataModel create(List<GSARField> GSARFieldList, FieldFormats fieldFormats) {

        Map<String, GSARField> gsarDataModelList = new HashMap<String, GSARField>();
        List<OutputDataModelField> fieldList = new ArrayList<OutputDataModelField>();
        for (GSARField field : GSARFieldList) {
            fieldList.add(field.getField());
            gsarDataModelList.put(field.getName(), field);
        }
        GSARDataModel gsarDataModel = new GSARDataModel(fieldList, fieldFormats);
        gsarDataModel.setGSARDataModelList(gsarDataModelList);
        return gsarDataModel;

    }

    public String typeOfDataModel() {
        return "GSARDATAMODEL";
    }

}

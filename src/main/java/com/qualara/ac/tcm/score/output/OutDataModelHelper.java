/*
 * Builds the output data model for scoring by copying each input variable into a field, in input
 * order. The one exception is the configured value field, which becomes a real-valued continuous
 * list field sized to the element count of the input list variable. When the data is encoded and a
 * variable uses a categorical encoder, its field is rebuilt with integer storage and a new encoder
 * whose labels come from decoding each original category index. buildOutputDataModel must run
 * before getOutputDataModel or getValuesFieldName return its results.
 */
package com.qualara.ac.tcm.score.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.IntVal;

import java.util.ArrayList;
import java.util.List;

public class OutDataModelHelper {

    DataModel outputDataModel = null;
    List<String> dimFieldNameList = null;
    String metricFieldName = null;
    String valuesFieldName = null;

    /**
     * build the output data model
     *
     * @param settings
     *            Procedure level settings
     * @param varList
     *            Input data model VarList
     */
    public void buildOutputDataModel(final TCMScoreSettings settings, final VarList varList) {
        // The element count is read from the variable at the settings' value field index, so the
        // output list has the same length as the input list.
        final int numOfPoints = Utility.getListVariableElementCount(varList, settings.getValueFieldIndex());
        // The anonymous subclasses fill the fields in their instance initializers, so the output
        // fields follow varList order exactly.
        outputDataModel = new DataModel() {
            {
                fields = new Fields() {
                    {
                        // add fields from varlist
                        for (int index = 0; index < varList.size(); index++) {
                            Variable var = varList.getVar(index);
                            // The match is an exact, case-sensitive name comparison; if no
                            // variable has this name, valuesFieldName is not assigned here and no
                            // list field is added.
                            if (var.getName().equals(settings.getValueField())) {
                                // create value field for output
                                Field.Builder fieldBuilder = new Field.Builder();
                                // The outer instance is named explicitly because this code runs
                                // inside two nested anonymous classes.
                                OutDataModelHelper.this.valuesFieldName = settings.getValueField();
                                fieldBuilder.setName(OutDataModelHelper.this.valuesFieldName);
                                fieldBuilder.setMeasure(Measure.CONTINUOUS);
                                fieldBuilder.setRole(Role.NONE);
                                fieldBuilder.setStorage(Storage.REAL);
                                fieldBuilder.setStructure(Structure.LIST);
                                fieldBuilder.setElementCount(numOfPoints);
                                addField(fieldBuilder.build());
                            } else {
                                addField(OutDataModelHelper.this.createField(var, settings.isDataEncoded()));
                            }
                        }
                    }
                };
            }
        };
    }

    /**
     * get the constructed output data model
     *
     * @return DataModel
     */
    public DataModel getOutputDataModel() {
        return outputDataModel;
    }

    /**
     * get the dimension field name list of the output datamodel
     *
     * @return List<String>
     */
    public List<String> getDimFieldNameList() {
        return dimFieldNameList;
    }

    /**
     * get the metric field name of the output datamodel
     *
     * @return String
     */
    public String getMetricFieldName() {
        return metricFieldName;
    }

    /**
     * get the values field name of the output datamodel
     *
     * @return String
     */
    public String getValuesFieldName() {
        return valuesFieldName;
    }

    /**
     * Returns the plain field unless the data is encoded and the variable has a categorical
     * encoder; only that case gets an integer-coded copy.
     */
    private Field createField(Variable var, boolean isEncode) {
        Encoder orgEncoder = var.getEncoder();
        // A null encoder fails the instanceof test, so such a variable takes the plain path.
        if (!isEncode || !(orgEncoder instanceof CategoricalEncoder)) {
            return VarListHelper.createField(var);
        } else {
            Variable newVar = var.clone();
            newVar.setStorage(VariableStorage.Integer);

            Encoder newEncoder = new CategoricalEncoder();
            List<String> labels = new ArrayList<String>(orgEncoder.getNumOfCategories());
            // For each category index i, the integer i is fed to the new encoder and the label is
            // the original's decoded value for i; three categories give integers 0, 1, 2 with the
            // original labels in that order.
            for (int i = 0; i < orgEncoder.getNumOfCategories(); i++) {
                newEncoder.encode(new IntVal(i));
                labels.add(orgEncoder.decode(i).toString());
            }
            newEncoder.setValueLabels(labels);
            newVar.setEncoder(newEncoder);

            // the original variable gets no role in the output
            Variable orgVar = var.clone();
            orgVar.setRole(VariableRole.None);

            // The integer-coded variable and the role-less copy of the original are combined into
            // one field.
            return VarListHelper.createField(newVar, orgVar);
        }
    }

}

/*
 * Builds the output DataModel for forecast records, with one field per variable of the given var
 * list, in the same order. The value field is built here as a real-valued list field whose element
 * count is read from the var list. Every other variable goes through createField, which for
 * encoded data turns a categorical variable into an integer-coded one labelled with the original
 * category text. buildOutputDataModel must run before the getters are read.
 */
package com.qualara.ac.tcm.ar.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.ar.parameter.ARSetting;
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
    DataModel             outputDataModel;

    List<String>                     dimFieldNameList;
    String                           metricFieldName;
    /**
     * Stays null until buildOutputDataModel finds a variable whose name equals the settings' value
     * field.
     */
    String                           valuesFieldName;

    public void buildOutputDataModel(ARSetting settings, final VarList varList) {
        // The count is taken once, before the loop, from the variable at the settings' value field
        // index. When OutRecordChannelFactory calls this method, that list is the output var list,
        // whose value variable was already re-encoded with the original count plus the forecast
        // span.
        final int outFNumOfPoints = Utility.getListVariableElementCount(
                varList, settings.getValueFieldIndex());
        // Double-brace initialization: the instance initializers of the anonymous subclasses
        // assign the inherited fields member, so the whole field list exists as soon as
        // construction ends.
        outputDataModel = new DataModel() {
            {
                fields = new Fields() {
                    {

                        for (int index = 0; index < varList.size(); index++) {
                            Variable var = varList.getVar(index);
                            // The value field is matched by name here, but its count is read by
                            // index above, so both settings must refer to the same variable.
                            if (var.getName().equals(settings.getValueField())) {
                                // build the list field directly instead of via VarListHelper
                                Field.Builder fieldBuilder = new Field.Builder();
                                valuesFieldName = settings.getValueField();
                                fieldBuilder.setName(valuesFieldName);
                                fieldBuilder.setMeasure(Measure.CONTINUOUS);
                                fieldBuilder.setRole(Role.NONE);
                                fieldBuilder.setStorage(Storage.REAL);
                                fieldBuilder.setStructure(Structure.LIST);
                                fieldBuilder.setElementCount(outFNumOfPoints);
                                addField(fieldBuilder.build());
                            } else {
                                addField(createField(var,
                                        settings.isDataEncoded()));
                            }
                        }
                    }
                };
            }
        };
    }

    public DataModel getOutputDataModel() {
        return outputDataModel;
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
     * Returns the plain field unless the data is encoded and the variable has a categorical
     * encoder. In that case a clone gets integer storage and a fresh categorical encoder whose
     * codes 0..n-1 are labelled, position by position, with the original decoded values; for
     * categories "east" and "west" this gives code 0 labelled "east" and code 1 labelled "west". A
     * second clone with role None is passed as the original variable.
     */
    private Field createField(Variable var, boolean isEncode) {
        Encoder orgEncoder = var.getEncoder();
        if (!isEncode || !(orgEncoder instanceof CategoricalEncoder)) {
            return VarListHelper.createField(var);
        }
        Variable newVar = var.clone();
        newVar.setStorage(VariableStorage.Integer);
        Encoder newEncoder = new CategoricalEncoder();
        List<String> labels = new ArrayList<String>(
                orgEncoder.getNumOfCategories());
        for (int i = 0; i < orgEncoder.getNumOfCategories(); i++) {
            newEncoder.encode(new IntVal(i));
            labels.add(orgEncoder.decode(i).toString());
        }
        newEncoder.setValueLabels(labels);
        newVar.setEncoder(newEncoder);
        // set original role to none
        Variable orgVar = var.clone();
        orgVar.setRole(VariableRole.None);
        return VarListHelper.createField(newVar, orgVar);
    }
}

/*
 * Reorders the category codes of categorical variables and builds a data model that matches them.
 * adjustEncodersForVarList gives each categorical target and input a new encoder whose categories
 * are sorted by value, in the target or factor sort order of the settings. createNewDataModel then
 * copies a model whose categorical input and target fields take their value lists from those
 * encoders. The two calls share state only through the variables, so createNewDataModel must
 * follow the adjustment for the values to match the codes.
 */
package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rebuilds the encoders of categorical targets and factors so that their category codes follow
 * the target and factor sort orders of the settings, and the data model that matches them.
 */
public class GLEDataModelHelper {
    /**
     * Supplies the target and factor sort orders.
     */
    private GLESettings settings;

    public GLEDataModelHelper(GLESettings settings) {
        this.settings = settings;
    }

    /**
     * Categorical targets follow the target sort order, categorical inputs the factor sort order;
     * other variables keep their encoders.
     */
    public void adjustEncodersForVarList(VarList varList) {
        for (Variable targetVar : varList.getTargets()) {
            adjustEncoder(targetVar, settings.getTargetSortOrder());
        }
        for (Variable inputVar : varList.getInputs()) {
            adjustEncoder(inputVar, settings.getFactorSortOrder());
        }
    }

    /**
     * Copies the model with the same fields, except that categorical input and target fields take
     * the values of their new encoders. Field i is matched to variable i.
     */
    public DataModel createNewDataModel(final DataModel orgDataModel, final VarList varList) {
        // Double-brace initialisation: an anonymous subclass of DataModel whose initializer sets
        // its fields. Summaries, formats, groups and record counts come from the original model.
        return new DataModel() {{
            dataSummaries = orgDataModel.getDataSummaries();
            fieldFormats = orgDataModel.getFieldFormats();
            fieldGroups = orgDataModel.getFieldGroups();

            final Fields orgFields = orgDataModel.getFields();
            fields = new Fields() {{
                isCaseSensitive = orgFields.isCaseSensitive();
                isCaseSensitiveSet = orgFields.isCaseSensitiveSet();
                // Field i is paired with variable i, so the variable list must hold one variable
                // per field, in field order.
                int i = 0;
                for (Field orgField : orgFields) {
                    Variable var = varList.getVar(i);
                    // Categorical variables in other roles, and all non-categorical ones, keep
                    // their original field.
                    if (var.isCategorical() && (var.isInput() || var.isTarget())) {
                        addField(createNewField(orgField, var));
                    } else {
                        addField(orgField);
                    }
                    i++;
                }
            }};

            recordCounts = orgDataModel.getRecordCounts();
        }};
    }

    private void adjustEncoder(Variable var, final SortOrderType sortType) {
        if (var.isCategorical()) {
            Encoder orgEncoder = var.getEncoder();
            // The pairs are taken by code, 0 to numOfCats - 1, so before sorting each pair's list
            // position equals its old code.
            int numOfCats = orgEncoder.getNumOfCategories();
            List<Tuple2<DataVal, String>> valueAndLabels = new ArrayList<Tuple2<DataVal, String>>(numOfCats);
            for (int i = 0; i < numOfCats; i++) {
                valueAndLabels.add(new Tuple2<DataVal, String>(orgEncoder.decode(i), orgEncoder.getLabelOfValue(i)));
            }
            // Stable sort: values that compare equal keep their encoder order.
            Collections.sort(valueAndLabels, new Comparator<Tuple2<DataVal, String>>() {
                @Override
                public int compare(Tuple2<DataVal, String> object1, Tuple2<DataVal, String> object2) {
                    // Values are ordered by DataVal.compareTo and reversed for DESCENDING; any
                    // other sort type sorts ascending. For example, old codes 0:b, 1:a, 2:c become
                    // a, b, c ascending, so a takes code 0; descending they become c, b, a.
                    int result = object1._1().compareTo(object2._1());
                    return sortType == SortOrderType.DESCENDING ? -result : result;
                }
            });
            // The variable keeps the new encoder, which createBaseFieldContent later reads to
            // build the field values.
            var.setEncoder(createNewCategoricalEncoder(valueAndLabels, orgEncoder));
        }
    }

    /**
     * Codes of the new encoder follow list order; the missing-value and validity settings are
     * copied from the original.
     */
    private Encoder createNewCategoricalEncoder(List<Tuple2<DataVal, String>> valueAndLabels, Encoder orgEncoder) {
        List<DataVal> valueList = new ArrayList<DataVal>(valueAndLabels.size());
        List<String> labelList = new ArrayList<String>(valueAndLabels.size());
        for (Tuple2<DataVal, String> tup2 : valueAndLabels) {
            valueList.add(tup2._1());
            labelList.add(tup2._2());
        }
        // Position in the sorted list becomes the new code.
        Encoder newEncoder = new CategoricalEncoder(valueList);
        newEncoder.setValueLabels(labelList);
        newEncoder.setMissingValueReplacement(orgEncoder.getMissingValueReplacement());
        newEncoder.setTrueValue(orgEncoder.getTrueValue());
        newEncoder.setIncludeNotValid(orgEncoder.isIncludeNotValid());
        newEncoder.setIncludeUMissing(orgEncoder.isIncludeUMissing());
        newEncoder.setValidInterval(orgEncoder.getValidInterval());
        List<Interval> missIntervals = orgEncoder.getMissingIntervals();
        // A null interval list adds nothing.
        if (missIntervals != null) {
            for (Interval interval : missIntervals) {
                newEncoder.addMissingInterval(interval);
            }
        }
        List<DataVal> missValues = orgEncoder.getMissingValues();
        List<String> missLabels = orgEncoder.getMissingValueLabels();
        if (missValues != null) {
            int i = 0;
            for (DataVal value : missValues) {
                String label = null;
                // Labels pair with missing values by position. A missing value past the end of the
                // label list, or with no label list, gets a null label, so three missing values
                // with one label give a label to the first only.
                if (missLabels != null && i < missLabels.size()) {
                    label = missLabels.get(i);
                }
                newEncoder.addMissingValue(value, label);
                i++;
            }
        }
        return newEncoder;
    }

    private Field createNewField(final Field orgField, final Variable var) {
        // Every property but the base field content is taken from the original field.
        return new Field() {{
            displayLabel = orgField.getDisplayLabel();
            maxStringLength = orgField.getMaxStringLength();
            measure = orgField.getMeasure();
            name = orgField.getName();
            role = orgField.getRole();
            storage = orgField.getStorage();
            subRole = orgField.getSubRole();
            baseField = orgField.getBaseField();
            baseFieldContent = createBaseFieldContent(orgField.getBaseFieldContent(), var);
        }};
    }

    /**
     * The values list is made again from the reordered encoder; value labels are cleared.
     */
    private BaseFieldContent createBaseFieldContent(final BaseFieldContent orgContent, final Variable var) {
        return new BaseFieldContent() {{
            continuousStatistics = orgContent.getContinuousStatistics();
            discreteStatistics = orgContent.getDiscreteStatistics();
            displayLabels = orgContent.getDisplayLabels();
            fieldFormat = orgContent.getFieldFormat();
            missingValues = orgContent.getMissingValues();
            modelField = orgContent.getModelField();
            range = orgContent.getRange();
            // Value labels are dropped and the valid values are rebuilt from the variable's
            // current encoder, which must already be the reordered one. The variable's flag
            // setting is passed to VarListHelper.createValidValues.
            valueLabels = null;
            values = VarListHelper.createValidValues(var.getEncoder(), var.isFlag());
        }};
    }
}

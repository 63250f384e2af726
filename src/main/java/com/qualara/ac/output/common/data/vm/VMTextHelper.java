/*
 * Converts labels and raw value lists into VMText pieces for templated output. convertToVMText is
 * the main path: it escapes a label, then chooses between a translated literal, a reference to a
 * data-model field, or a composite of field, separator and typed value. newDataText and the list
 * helpers build the typed value pieces directly.
 */
package com.qualara.ac.output.common.data.vm;

import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmlhelper.StringUtils;

import java.util.ArrayList;
import java.util.List;
import com.qualara.ac.outputdeprecated.common.data.vm.NumericDataText;
import com.qualara.ac.outputdeprecated.common.data.vm.StringDataText;
import com.qualara.ac.outputdeprecated.common.data.vm.StringText;
import com.qualara.ac.outputdeprecated.common.data.vm.VMText;
import com.qualara.ac.outputdeprecated.common.data.vm.VariableText;

public class VMTextHelper {
    /**
     * Null input gives null. Otherwise each string becomes one VariableText, keeping order.
     */
    public static List<VariableText> toVariableText(List<String> texts) {
        if (texts == null) {
            return null;
        }
        List<VariableText> ret = new ArrayList<VariableText>();
        for (String text : texts) {
            ret.add(new VariableText(text));
        }
        return ret;
    }

    /**
     * Pairs texts and varaibles by index into StringDataText(text, variable). A null for either
     * list, or a size mismatch, returns null instead of a partial list.
     */
    public static List<StringDataText> toStringDataText(List<String> texts, List<String> varaibles) {
        if (texts == null || varaibles == null) {
            return null;
        }
        if (texts.size() != varaibles.size()) {
            return null;
        }
        List<StringDataText> ret = new ArrayList<StringDataText>();
        for (int i = 0; i < texts.size(); ++i) {
            ret.add(new StringDataText(texts.get(i), varaibles.get(i)));
        }
        return ret;
    }

    /**
     * Wraps the string in a $processor.process("...") call expression, inserting it between the
     * quotes as-is.
     */
    public static String addTranslateProcessor(String str) {
        return String.format("$processor.process(\"%s\")", str);
    }

    public static VMText convertToVMText(DataModel dataModel, String label) {
        return convertToVMText(dataModel, "=", label);
    }

    /**
     * Checks run in order: no data model or no fields gives a translated literal, and a label that
     * is itself a field name gives a VariableText. Otherwise a separator split is tried. Field
     * lookups use the escaped label.
     */
    public static VMText convertToVMText(DataModel dataModel, String seperator, String label) {
        label = StringUtils.escapeChars(label);
        if (dataModel == null || dataModel.getFieldList().size() <= 0) {
            return new StringText(addTranslateProcessor(label));
        }
        if (dataModel.getFieldByName(label) != null) {
            return new VariableText(label);
        }
        if (seperator != null && label.contains(seperator)) {

            CompositeText ret = new CompositeText();
            // split treats seperator as a regular expression and drops trailing empty parts. So
            // "Gender=" gives one part and falls back to a literal, and "a=b=c" gives three parts
            // and also falls back.
            String[] subStrs = label.split(seperator);
            if (subStrs.length == 2) {
                OutputDataModelField field = dataModel.getFieldByName(subStrs[0]);
                if (field != null) {
                    ret.addchildrens(new VariableText(subStrs[0]));
                    ret.addchildrens(new StringText(seperator));
                    // Example: label "Gender=F" with a string-stored field Gender yields
                    // VariableText Gender, StringText "=", and StringDataText("F", "Gender"). Any
                    // other storage gives NumericDataText instead.
                    if (field.getStorage().equals(Field.Field_Storage.string)) {
                        ret.addchildrens(new StringDataText(subStrs[1], field.getName()));
                    } else {
                        ret.addchildrens(new NumericDataText(subStrs[1], field.getName()));
                    }
                    return ret;
                } else {
                    return new StringText(addTranslateProcessor(label));
                }
            }
            return new StringText(addTranslateProcessor(label));
        }

        return new StringText(addTranslateProcessor(label));
    }

    /**
     * Integer, real, date, time and timestamp storage all produce NumericDataText. Any other
     * storage, including null, produces StringDataText. Both take the value first and the variable
     * name second.
     */
    public static VMText newDataText(Field.Field_Storage storage, String variableName, String value) {
        VMText result = null;
        if (storage == Field.Field_Storage.integer || storage == Field.Field_Storage.real) {
            result = new NumericDataText(value, variableName);
        } else if (storage == Field.Field_Storage.date || storage == Field.Field_Storage.time || storage == Field.Field_Storage.timestamp) {
            result = new NumericDataText(value, variableName);
        } else {
            result = new StringDataText(value, variableName);
        }
        return result;
    }
}

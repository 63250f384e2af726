package com.qualara.output.vis.common.view;

import java.util.ArrayList;
import java.util.List;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.DataModel;
import com.qualara.output.spec.generated.DataModelField;
import com.qualara.output.spec.generated.DataModelValue;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.spec.generated.TemplateFieldSpec;

/**
 * The base of a chart view's data: from the chart template's data (its fields and its values, one JSON array per
 * column) and the data model of the output (its fields' value labels) a view makes the fields and rows it hands to the
 * visualization, and the data of an event on its items.
 */
public abstract class ViewDataDriver {

    /** The chart template's data, one part for each data source of the template. */
    protected TemplateDataSpec[] templateDataArray;

    /** The data model of the output, whose fields give the categories of the template's fields. */
    protected DataModel dataModelProvider;

    /** Makes the view's fields and rows from the template's data; param holds the view's interactions. */
    public abstract void processData(String sourceID, Object param);

    public abstract List<List<Number>> getRows();

    public abstract List<OutPutDataProviderField> getFields();

    /** The data of an event on items of the view, or null. */
    public abstract ViewInteractivityResult getEventRawData(String event, SceneItem[] items);

    /** Whether the view's fields are made only when the visualization asks for them. */
    public boolean dataFieldLazyLoading() {
        return true;
    }

    /** The value in a column (values hold one array per column) at a row; null where there is none. */
    protected Object getObjectFrom2DArray(JSONArray values, int column, int row) {
        // A missing array, a column past the end or a non-array column gives null. Column and row
        // must not be negative.
        if (values == null || column >= values.size() || !(values.get(column) instanceof List)) {
            return null;
        }
        List<?> columnValues = (List<?>) values.get(column);
        return row < columnValues.size() ? columnValues.get(row) : null;
    }

    protected Integer parseObjectAsInt(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof Number) {
            // Fractions are truncated toward zero: 2.9 gives 2 and -2.9 gives -2.
            return Integer.valueOf(((Number) value).intValue());
        }
        String text = value.toString().trim();
        if (text.length() == 0) {
            return null;
        }
        // Text is parsed as a double first, so "3.7" gives 3. Values beyond the int range clamp to
        // Integer.MAX_VALUE or MIN_VALUE, and "NaN" gives 0.
        return Integer.valueOf((int) Double.parseDouble(text));
    }

    protected Double parseObjectAsDouble(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof Number) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        String text = value.toString().trim();
        if (text.length() == 0) {
            return null;
        }
        // Blank text gives null rather than 0. Other text that is not a number throws
        // NumberFormatException.
        return Double.valueOf(text);
    }

    protected String parseObjectAsString(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * The categories of a template field: the labels (else the values) of the values of the data model's field of
     * that name, from the value at startIndex on; none when the data model lacks the field.
     */
    protected List<String> getFieldCatAsStringList(DataModel dataModel, TemplateFieldSpec field, int startIndex) {
        List<String> categories = new ArrayList<String>();
        DataModelField modelField = getModelField(dataModel, field);
        if (modelField != null && modelField.values != null) {
            // startIndex must not be negative. A startIndex of 1 leaves out values[0], and one
            // past the length gives an empty list.
            for (int i = startIndex; i < modelField.values.length; i++) {
                DataModelValue value = modelField.values[i];
                categories.add(value.displayLabel != null ? value.displayLabel : value.value);
            }
        }
        return categories;
    }

    /**
     * The categories of a template field whose value labels are JSON objects: the member key of each label, between
     * prefix and suffix (a label that is no JSON object is taken as it is).
     */
    protected String[] getFieldMappedCatAsStringList(DataModel dataModel, TemplateFieldSpec field, String key, String prefix, String suffix) {
        List<String> categories = new ArrayList<String>();
        for (String label : getFieldCatAsStringList(dataModel, field, 0)) {
            String text = label;
            // Only labels starting with '{' after trimming are parsed. A missing key gives "", and
            // a label that fails to parse or is no object is kept whole.
            if (label != null && label.trim().startsWith("{")) {
                try {
                    Object mapped = ((JSONObject) JSON.parse(label)).get(key);
                    text = mapped == null ? "" : mapped.toString();
                } catch (Exception e) {
                    text = label;
                }
            }
            // Prefix and suffix wrap every category: "(" and ")" turn "a" into "(a)".
            categories.add(prefix + text + suffix);
        }
        return categories.toArray(new String[0]);
    }

    private static DataModelField getModelField(DataModel dataModel, TemplateFieldSpec field) {
        if (dataModel == null || dataModel.fields == null || field == null || field.name == null) {
            return null;
        }
        for (DataModelField modelField : dataModel.fields) {
            // Names must match exactly, and the first matching field wins.
            if (field.name.equals(modelField.name)) {
                return modelField;
            }
        }
        return null;
    }
}

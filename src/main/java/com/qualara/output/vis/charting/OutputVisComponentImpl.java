/*
 * Builds a chart specification by filling the data sources of a copied template, and caches the
 * result until an input changes. Each setter except setLocale stores its input and clears the
 * cache. When the cache is empty, getViewSpec rebuilds it with no interactions. showView reads the
 * template's data parts, makes the optional driver, then fills each source of the copy in order:
 * an external source of the same id comes first, else the driver's output, else the template part
 * at the same position. External sources that the template never names are appended last, and
 * filterBars interactions trim the rows of every source filled from data.
 */
package com.qualara.output.vis.charting;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.output.spec.generated.AbstractSpec;
import com.qualara.output.spec.generated.DataModel;
import com.qualara.output.spec.generated.DataModelField;
import com.qualara.output.spec.generated.DataModelValue;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.view.ViewDataDriver;

/**
 * The chart template engine. A chart template is a JSON object of three members:
 * <ul>
 * <li>"visTemplate": the chart's specification without its data: its "data" array names each data source by "id"
 * (the chart's grammar refers to the sources' field ids);</li>
 * <li>"dataArray": the data of the template, one part for each data source in the same order: its "fields" (name,
 * min, max) and its "values", one array for each field;</li>
 * <li>"viewDataDriver" (optional): the class of the view's {@link ViewDataDriver}, which makes each source's fields
 * and rows from the template's data and the interactions.</li>
 * </ul>
 * Without a driver, each field of a part becomes a field of its source, of the field's name: a field of the data model
 * with values, or a field whose values are texts, is categorical (its categories are the model's values, else the texts
 * in the order they come, and the rows hold their indexes); other fields are numeric, with the template's min and max.
 * The rows of the source hold the fields' values in the order of the fields.
 */
public class OutputVisComponentImpl implements OutputVisComponent {

    /**
     * Returned by getLocale only; showView never reads it, and setLocale does not clear the cached
     * spec.
     */
    private String locale;
    private JSONObject viewStatJSON;
    /**
     * Null when no model JSON was given, since makeSpec returns null for null; fillSource then
     * finds no model fields, and drivers receive null.
     */
    private DataModel dataModel;
    /**
     * Chooses the model's display labels over names for field labels and categories; only sources
     * filled from template parts use it, since driver fields carry their own labels.
     */
    private boolean displayLabels;
    /**
     * Insertion-ordered, so unclaimed sources are appended in the order they were added; adding an
     * id again replaces the earlier source.
     */
    private final Map<String, JSONObject> externalSources = new LinkedHashMap<String, JSONObject>();
    /**
     * The cached specification; null until built, and whenever no template is set.
     */
    private JSONObject viewSpec;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public void setViewStatJSON(JSONObject viewStatJSON) {
        this.viewStatJSON = viewStatJSON;
        // Dropping the cached spec here and in the other setters makes the next getViewSpec
        // rebuild it without interactions.
        viewSpec = null;
    }

    public void setViewDataModelJSON(JSONObject dataModelJSON) {
        dataModel = AbstractSpec.makeSpec(dataModelJSON, DataModel.class);
        viewSpec = null;
    }

    public void displayFieldAndValueLabel(boolean display) {
        displayLabels = display;
        viewSpec = null;
    }

    public void addExternalSource(String id, JSONObject source) {
        externalSources.put(id, source);
        viewSpec = null;
    }

    public JSONObject getViewSpec() {
        // With no template, showView leaves this null, so every call tries again; a spec built by
        // showView with interactions is returned as it is until an input changes.
        if (viewSpec == null) {
            showView(new ArrayList<Object>());
        }
        return viewSpec;
    }

    @SuppressWarnings("unchecked")
    public void showView(List<?> interactions) {
        // Cleared before the template check, so a call without a template never leaves an older
        // spec behind.
        viewSpec = null;
        if (viewStatJSON == null) {
            return;
        }
        JSONArray actions = new JSONArray();
        // Items that are not JSON objects are dropped so filterRows can cast every action; the
        // same array goes to the driver as its interactions.
        if (interactions != null) {
            for (Object interaction : interactions) {
                if (interaction instanceof JSONObject) {
                    actions.add(interaction);
                }
            }
        }
        // dataArray must be a JSON array of objects; a missing one gives no parts, so only the
        // driver or external data can fill sources.
        TemplateDataSpec[] templateData = readTemplateData((JSONArray) viewStatJSON.get("dataArray"));
        // A fresh driver is made on each build, holding this build's template parts and the
        // current model.
        ViewDataDriver driver = makeDriver((String) viewStatJSON.get("viewDataDriver"), templateData);

        // Working on a serialized copy keeps the stored template unchanged across builds; a
        // missing visTemplate starts from an empty object.
        JSONObject spec = copy((JSONObject) viewStatJSON.get("visTemplate"));
        JSONArray sources = (JSONArray) spec.get("data");
        // Without a data array in the template, one source is made for each data part, with ids
        // source, source1 and source2 for three parts.
        if (sources == null) {
            sources = new JSONArray();
            for (int i = 0; i < templateData.length; i++) {
                JSONObject source = new JSONObject();
                source.put("id", i == 0 ? "source" : "source" + i);
                sources.add(source);
            }
            spec.put("data", sources);
        }
        // A working copy: sources claimed by template ids are removed from it, leaving only the
        // unclaimed ones to append, while externalSources stays whole for later builds.
        Map<String, JSONObject> external = new LinkedHashMap<String, JSONObject>(externalSources);
        for (int i = 0; i < sources.size(); i++) {
            JSONObject source = (JSONObject) sources.get(i);
            String id = (String) source.get("id");
            if (external.containsKey(id)) {
                source.putAll(external.remove(id));
                // The external members overwrite the template's, so the template's id is put back
                // in case the external object carries its own.
                source.put("id", id);
            } else if (driver != null) {
                JSONObject param = new JSONObject();
                param.put("sourceId", id);
                param.put("interactions", actions);
                // Fields and rows are read straight after processData for this id, before the
                // driver is asked for the next source.
                driver.processData(id, param);
                source.put("fields", driverFields(driver.getFields()));
                source.put("rows", filterRows(driverRows(driver.getRows()), actions));
            } else if (i < templateData.length) {
                fillSource(source, templateData[i], actions);
            }
        }
        for (Map.Entry<String, JSONObject> entry : external.entrySet()) {
            JSONObject source = new JSONObject(entry.getValue());
            // An appended source takes its map key as its id.
            source.put("id", entry.getKey());
            sources.add(source);
        }
        viewSpec = spec;
    }

    /**
     * One part for each entry of dataArray, in order, so part i fills source i.
     */
    private static TemplateDataSpec[] readTemplateData(JSONArray dataArray) {
        if (dataArray == null) {
            return new TemplateDataSpec[0];
        }
        TemplateDataSpec[] templateData = new TemplateDataSpec[dataArray.size()];
        for (int i = 0; i < templateData.length; i++) {
            templateData[i] = AbstractSpec.makeSpec((JSONObject) dataArray.get(i), TemplateDataSpec.class);
        }
        return templateData;
    }

    /** The template's driver with its data; the drivers hold the data in their protected members, without setters. */
    private ViewDataDriver makeDriver(String className, TemplateDataSpec[] templateData) {
        // No class name means no driver, and sources are filled straight from the template parts.
        if (className == null || className.length() == 0) {
            return null;
        }
        try {
            // The class needs a no-argument constructor that can be called; a class that is not a
            // ViewDataDriver fails the cast with a ClassCastException, which is not wrapped.
            ViewDataDriver driver = (ViewDataDriver) Class.forName(className).getDeclaredConstructor().newInstance();
            // A missing or unwritable member fails here and is reported as an
            // IllegalArgumentException naming the class.
            setMember(driver, "templateDataArray", templateData);
            setMember(driver, "dataModelProvider", dataModel);
            return driver;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("the chart template's data driver " + className + " cannot be made", e);
        }
    }

    private static void setMember(ViewDataDriver driver, String name, Object value) throws ReflectiveOperationException {
        // The member is looked up on ViewDataDriver itself, so it must be declared there and not
        // in the subclass; setAccessible lets its protected members be written.
        Field field = ViewDataDriver.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(driver, value);
    }

    /** The fields and rows of a source from its part of the template's data. */
    @SuppressWarnings("unchecked")
    private void fillSource(JSONObject source, TemplateDataSpec data, JSONArray actions) {
        // Missing fields or values give an empty source; values is a list of columns matched to
        // fields by position.
        TemplateFieldSpec[] fieldSpecs = data.fields == null ? new TemplateFieldSpec[0] : data.fields;
        List<?> columns = data.values instanceof List ? (List<?>) data.values : new ArrayList<Object>();
        JSONArray fields = new JSONArray();
        List<List<Object>> values = new ArrayList<List<Object>>();
        int rowCount = 0;
        for (int f = 0; f < fieldSpecs.length; f++) {
            // A missing or non-list column still yields the field, with null in every row.
            List<?> column = f < columns.size() && columns.get(f) instanceof List ? (List<?>) columns.get(f)
                    : new ArrayList<Object>();
            // The longest column sets the row count; shorter ones are padded with null, so columns
            // of 3 and 2 values give 3 rows whose last row has null as its second value.
            rowCount = Math.max(rowCount, column.size());
            TemplateFieldSpec fieldSpec = fieldSpecs[f];
            DataModelField modelField = modelField(fieldSpec.name);
            JSONObject field = new JSONObject();
            field.put("id", fieldSpec.name);
            field.put("label", displayLabels && modelField != null && modelField.displayLabel != null
                    ? modelField.displayLabel : fieldSpec.name);
            List<Object> fieldValues = new ArrayList<Object>();
            // A model field with values is categorical: its categories follow the model's order,
            // and column values are indexes into them, truncated to int, so 2, 2.0 and the text 2
            // all give 2, and 1.7 gives 1.
            if (modelField != null && modelField.values != null) {
                JSONArray categories = new JSONArray();
                for (DataModelValue value : modelField.values) {
                    categories.add(displayLabels && value.displayLabel != null ? value.displayLabel : value.value);
                }
                field.put("categories", categories);
                for (Object value : column) {
                    fieldValues.add(value == null ? null : Integer.valueOf(((Number) asNumber(value)).intValue()));
                }
            } else if (hasText(column)) {
                JSONArray categories = new JSONArray();
                for (Object value : column) {
                    if (value == null) {
                        fieldValues.add(null);
                        continue;
                    }
                    // Categories keep the order in which values first appear; indexOf compares
                    // texts, so the number 3 and the text 3 share a category.
                    int index = categories.indexOf(value.toString());
                    if (index < 0) {
                        index = categories.size();
                        categories.add(value.toString());
                    }
                    fieldValues.add(Integer.valueOf(index));
                }
                field.put("categories", categories);
            } else {
                // Only numeric fields carry min and max, converted the same way as the values.
                if (fieldSpec.min != null) {
                    field.put("min", asNumber(fieldSpec.min));
                }
                if (fieldSpec.max != null) {
                    field.put("max", asNumber(fieldSpec.max));
                }
                for (Object value : column) {
                    // Numbers stay as they are, and null stays null.
                    fieldValues.add(asNumber(value));
                }
            }
            fields.add(field);
            values.add(fieldValues);
        }
        // Columns are turned into rows: row r holds value r of each field, in the order of the
        // fields.
        JSONArray rows = new JSONArray();
        for (int r = 0; r < rowCount; r++) {
            JSONArray row = new JSONArray();
            for (List<Object> fieldValues : values) {
                row.add(r < fieldValues.size() ? fieldValues.get(r) : null);
            }
            rows.add(row);
        }
        source.put("fields", fields);
        // Filtering comes after the full row build, so the first filter's indexes count from the
        // first row of the column data.
        source.put("rows", filterRows(rows, actions));
    }

    /**
     * The first model field with the name wins; later ones with the same name are never seen.
     */
    private DataModelField modelField(String name) {
        if (dataModel == null || dataModel.fields == null || name == null) {
            return null;
        }
        for (DataModelField field : dataModel.fields) {
            if (name.equals(field.name)) {
                return field;
            }
        }
        return null;
    }

    private static boolean hasText(List<?> column) {
        for (Object value : column) {
            // Only String instances count; numbers and booleans do not.
            if (value instanceof String) {
                return true;
            }
        }
        return false;
    }

    /**
     * Numbers and null pass through, blank text becomes null, and other text is parsed as a
     * Double, so 12 becomes 12.0; text that is not a number throws NumberFormatException.
     */
    private static Object asNumber(Object value) {
        if (value == null || value instanceof Number) {
            return value;
        }
        String text = value.toString().trim();
        return text.length() == 0 ? null : Double.valueOf(text);
    }

    /** The rows the "filterBars" interactions keep: from beginRowIndex to endRowIndex, both kept. */
    @SuppressWarnings("unchecked")
    private static JSONArray filterRows(JSONArray rows, JSONArray actions) {
        // Each filterBars action narrows the rows the previous one kept: on 10 rows, a filter of
        // 2..5 keeps four rows, and a following 1..2 keeps the original rows 3 and 4; other
        // actions leave the rows alone.
        JSONArray kept = rows;
        for (Object action : actions) {
            JSONObject interaction = (JSONObject) action;
            if (!"filterBars".equals(interaction.get("name")) || !(interaction.get("param") instanceof Map)) {
                continue;
            }
            Map<?, ?> param = (Map<?, ?>) interaction.get("param");
            // Both indexes must be present as numbers and are clamped to the rows there are: on 5
            // rows, -2..10 keeps all five, and a begin past the end keeps none.
            int begin = Math.max(0, ((Number) param.get("beginRowIndex")).intValue());
            int end = Math.min(kept.size() - 1, ((Number) param.get("endRowIndex")).intValue());
            JSONArray filtered = new JSONArray();
            for (int r = begin; r <= end; r++) {
                filtered.add(kept.get(r));
            }
            kept = filtered;
        }
        return kept;
    }

    @SuppressWarnings("unchecked")
    private static JSONArray driverFields(List<OutPutDataProviderField> providerFields) {
        JSONArray fields = new JSONArray();
        if (providerFields == null) {
            return fields;
        }
        for (OutPutDataProviderField providerField : providerFields) {
            JSONObject field = new JSONObject();
            field.put("id", providerField.getName());
            // The label falls back to the field's name.
            putIfSet(field, "label", providerField.getLabel() != null ? providerField.getLabel() : providerField.getName());
            if (providerField.getCategories() != null) {
                JSONArray categories = new JSONArray();
                for (String category : providerField.getCategories()) {
                    categories.add(category);
                }
                field.put("categories", categories);
            }
            // Optional attributes appear only when set, so the spec holds no null members for
            // them.
            putIfSet(field, "min", providerField.getMin());
            putIfSet(field, "max", providerField.getMax());
            putIfSet(field, "numericPattern", providerField.getNumericPattern());
            putIfSet(field, "scientificPattern", providerField.getScientificPattern());
            putIfSet(field, "scientific", providerField.getScientific());
            putIfSet(field, "unit", providerField.getUnit());
            fields.add(field);
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static void putIfSet(JSONObject object, String key, Object value) {
        if (value != null) {
            object.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static JSONArray driverRows(List<List<Number>> driverRows) {
        JSONArray rows = new JSONArray();
        if (driverRows != null) {
            for (List<Number> driverRow : driverRows) {
                rows.add(new JSONArray(driverRow));
            }
        }
        return rows;
    }

    /**
     * A null template gives an empty object; otherwise serializing and parsing give a copy
     * independent of the original, and an IOException becomes an IllegalArgumentException.
     */
    private static JSONObject copy(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            return JSONObject.parse(json.serialize());
        } catch (IOException e) {
            throw new IllegalArgumentException("the chart template's specification cannot be copied", e);
        }
    }
}

package com.qualara.output.vis.common.dataprovider;

import com.ibm.json.java.JSONObject;

/**
 * A field (column) of the rows a chart view hands to the visualization: its name and label, its categories (the texts
 * that a categorical column's values index), the range of a numeric column, its display patterns, the range outside
 * which its values show in scientific form (lower and upper), and its unit.
 */
public class OutPutDataProviderField {

    private final String name;
    private String label;
    private String[] categories;
    private Number min;
    private Number max;
    private String numericPattern;
    private String scientificPattern;
    private JSONObject scientific;
    private String unit;

    public OutPutDataProviderField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String[] getCategories() {
        return categories;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public Number getMin() {
        return min;
    }

    /**
     * This takes any object, so a minimum given as text still ends up a Number; see toNumber.
     */
    public void setMin(Object min) {
        this.min = toNumber(min);
    }

    public Number getMax() {
        return max;
    }

    /**
     * This is converted the same way as the minimum.
     */
    public void setMax(Object max) {
        this.max = toNumber(max);
    }

    public String getNumericPattern() {
        return numericPattern;
    }

    public void setNumericPattern(String numericPattern) {
        this.numericPattern = numericPattern;
    }

    public String getScientificPattern() {
        return scientificPattern;
    }

    public void setScientificPattern(String scientificPattern) {
        this.scientificPattern = scientificPattern;
    }

    public JSONObject getScientific() {
        return scientific;
    }

    public void setScientific(JSONObject scientific) {
        this.scientific = scientific;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Numbers and null are kept as they are. Anything else is parsed from its text as a Double, so
     * "12" gives 12.0. Text that is not a number throws NumberFormatException.
     */
    private static Number toNumber(Object value) {
        if (value == null || value instanceof Number) {
            return (Number) value;
        }
        return Double.valueOf(value.toString());
    }
}

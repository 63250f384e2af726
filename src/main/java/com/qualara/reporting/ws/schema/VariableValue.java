/*
 * Answers retrievePromptValues for one variable: the VariableName it belongs to and the
 * ValueDescription array offered for it, each null until set.
 */
package com.qualara.reporting.ws.schema;

/**
 * The values the server offers for a report variable.
 */
public class VariableValue implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private VariableName variableName;

    private ValueDescription[] values;

    public VariableValue() {
    }

    public VariableName getVariableName() {
        return variableName;
    }

    public void setVariableName(VariableName variableName) {
        this.variableName = variableName;
    }

    public ValueDescription[] getValues() {
        return values;
    }

    /**
     * The array is kept as given, not copied.
     */
    public void setValues(ValueDescription[] values) {
        this.values = values;
    }
}

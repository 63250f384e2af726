/*
 * Describes one report variable: its VariableName, its data type as a string, the PromptProperties
 * that shape its prompt, and the values it may be chosen from. A VariableGroupType holds these in
 * an array.
 */
package com.qualara.reporting.ws.schema;

/**
 * A variable of a report: its name, data type, prompt and selection values.
 */
public class ReportVariable implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private VariableName variableName;

    private String variableDataType;

    private PromptProperties promptProperties;

    /**
     * Like the other fields, this array is held as given and is null until set, so an empty array
     * and null stay distinct.
     */
    private ValueDescription[] selectionValues;

    public ReportVariable() {
    }

    public VariableName getVariableName() {
        return variableName;
    }

    public void setVariableName(VariableName variableName) {
        this.variableName = variableName;
    }

    public String getVariableDataType() {
        return variableDataType;
    }

    public void setVariableDataType(String variableDataType) {
        this.variableDataType = variableDataType;
    }

    public PromptProperties getPromptProperties() {
        return promptProperties;
    }

    public void setPromptProperties(PromptProperties promptProperties) {
        this.promptProperties = promptProperties;
    }

    public ValueDescription[] getSelectionValues() {
        return selectionValues;
    }

    public void setSelectionValues(ValueDescription[] selectionValues) {
        this.selectionValues = selectionValues;
    }
}

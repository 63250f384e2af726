/*
 * Carries the prompt settings of one report variable as a plain bean held by ReportVariable, with
 * getters and setters only and no checks between fields.
 */
package com.qualara.reporting.ws.schema;

/**
 * How a report variable is prompted for: its text, help, type, format and default values.
 */
public class PromptProperties implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String text;

    private String helpText;

    /**
     * promptType and valueType are free strings, and nothing here limits them to a fixed set of
     * values.
     */
    private String promptType;

    private String valueType;

    private String formatPattern;

    /**
     * The three flags are Boolean rather than boolean, so null marks a flag that was never set and
     * must be handled apart from false. Unboxing a null flag straight into a boolean throws
     * NullPointerException.
     */
    private Boolean acceptAnswersOnlyFromList;

    private Boolean hasSelectionValues;

    private Boolean nullCapable;

    /**
     * The setter keeps the array it is given rather than a copy, so changes the caller makes show
     * through the getter; the field is null until set.
     */
    private ValueDescription[] defaultValues;

    public PromptProperties() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getPromptType() {
        return promptType;
    }

    public void setPromptType(String promptType) {
        this.promptType = promptType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getFormatPattern() {
        return formatPattern;
    }

    public void setFormatPattern(String formatPattern) {
        this.formatPattern = formatPattern;
    }

    public Boolean getAcceptAnswersOnlyFromList() {
        return acceptAnswersOnlyFromList;
    }

    public void setAcceptAnswersOnlyFromList(Boolean acceptAnswersOnlyFromList) {
        this.acceptAnswersOnlyFromList = acceptAnswersOnlyFromList;
    }

    public Boolean getHasSelectionValues() {
        return hasSelectionValues;
    }

    public void setHasSelectionValues(Boolean hasSelectionValues) {
        this.hasSelectionValues = hasSelectionValues;
    }

    public Boolean getNullCapable() {
        return nullCapable;
    }

    public void setNullCapable(Boolean nullCapable) {
        this.nullCapable = nullCapable;
    }

    public ValueDescription[] getDefaultValues() {
        return defaultValues;
    }

    public void setDefaultValues(ValueDescription[] defaultValues) {
        this.defaultValues = defaultValues;
    }
}

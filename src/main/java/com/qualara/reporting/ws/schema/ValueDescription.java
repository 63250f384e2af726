/*
 * Pairs a prompt value with the text describing it. Arrays of these serve as selection values,
 * default values and the answers of the prompt-value calls, and both strings are null until set.
 */
package com.qualara.reporting.ws.schema;

/**
 * A prompt value and the text that describes it.
 */
public class ValueDescription implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String value;

    private String description;

    public ValueDescription() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

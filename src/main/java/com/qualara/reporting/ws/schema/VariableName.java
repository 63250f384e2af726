/*
 * Wraps the single string that names a report variable, used both in requests for prompt values
 * and in their answers.
 */
package com.qualara.reporting.ws.schema;

/**
 * The name of a report variable.
 */
public class VariableName implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public VariableName() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

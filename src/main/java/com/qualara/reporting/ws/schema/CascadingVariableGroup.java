package com.qualara.reporting.ws.schema;

/**
 * A group of report variables whose values depend on the ones before them.
 */
public class CascadingVariableGroup extends VariableGroupType implements java.io.Serializable {

    /**
     * This class adds no fields; its type alone marks a group as cascading.
     */
    private static final long serialVersionUID = 1L;

    public CascadingVariableGroup() {
    }
}

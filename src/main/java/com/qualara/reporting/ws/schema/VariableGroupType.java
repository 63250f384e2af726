/*
 * Names a group of report variables and holds them as an array in the order given. ReportMetadata
 * lists the groups, and CascadingVariableGroup extends this type without adding fields.
 */
package com.qualara.reporting.ws.schema;

/**
 * A group of report variables that are prompted for together.
 */
public class VariableGroupType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private ReportVariable[] reportVariables;

    public VariableGroupType() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ReportVariable[] getReportVariables() {
        return reportVariables;
    }

    public void setReportVariables(ReportVariable[] reportVariables) {
        this.reportVariables = reportVariables;
    }
}

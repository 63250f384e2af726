/*
 * Holds the data sets and variable groups of one report, as returned by getSelectedReportMetadata.
 * Both arrays stay null until set, so callers must check for null, unlike with the JAXB
 * ReportMetadata, whose getters create empty lists.
 */
package com.qualara.reporting.ws.schema;

/**
 * What a report needs: its data sets and its groups of variables.
 */
public class ReportMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private DataSet[] dataSets;

    private VariableGroupType[] variableGroups;

    public ReportMetadata() {
    }

    public DataSet[] getDataSets() {
        return dataSets;
    }

    public void setDataSets(DataSet[] dataSets) {
        this.dataSets = dataSets;
    }

    public VariableGroupType[] getVariableGroups() {
        return variableGroups;
    }

    public void setVariableGroups(VariableGroupType[] variableGroups) {
        this.variableGroups = variableGroups;
    }
}

package com.qualara.reporting.ws.schema;

/**
 * A data source of a report: its name and whether it needs credentials.
 */
public class DataSource implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * A primitive, so an unset value is false and cannot be told apart from an explicit false. The
     * Boolean flags in PromptProperties can tell them apart.
     */
    private boolean isCredentialRequired;

    public DataSource() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsCredentialRequired() {
        return isCredentialRequired;
    }

    public void setIsCredentialRequired(boolean isCredentialRequired) {
        this.isCredentialRequired = isCredentialRequired;
    }
}

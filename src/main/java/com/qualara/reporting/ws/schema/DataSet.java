package com.qualara.reporting.ws.schema;

/**
 * A data set of a report and the data source it reads.
 */
public class DataSet implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * Null until set; nothing here creates a default data source. The no-argument constructor lets
     * the bean be built empty and filled later.
     */
    private DataSource dataSource;

    public DataSet() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}

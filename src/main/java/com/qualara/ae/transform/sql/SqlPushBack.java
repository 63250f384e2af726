/*
 * Bundles a named SQL push-back: its database properties, one SQL statement and the data models it
 * yields, reported under the sql environment.
 */
package com.qualara.ae.transform.sql;

import com.qualara.ae.sql.api.SqlStatement;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.code.PushBack;

import java.util.Arrays;
import java.util.Collection;

/**
 * PushBack data structure for SQL.
 * 
 */
public class SqlPushBack implements PushBack {

    private Collection<DataModel> dataModel;
    private String name;
    private DatabaseInfo databaseInfo;
    private SqlStatement statement;

    public SqlPushBack(String name, DatabaseInfo databaseInfo, SqlStatement statement, Collection<DataModel> dataModel) {
        this.name = name;
        this.databaseInfo = databaseInfo;
        this.statement = statement;
        this.dataModel = dataModel;
    }

    /**
     * Arrays.asList wraps the given array in a fixed-size list, so calling with no models gives an
     * empty list rather than null.
     */
    public SqlPushBack(String name, DatabaseInfo databaseInfo, SqlStatement statement, DataModel... dataModel) {
        this.name = name;
        this.databaseInfo = databaseInfo;
        this.statement = statement;
        this.dataModel = Arrays.asList(dataModel);
    }

    /**
     * Leaves the statement and data models null, so getQuery and getDataModel return null for such
     * instances.
     */
    public SqlPushBack(String name, DatabaseInfo databaseInfo) {
        this.name = name;
        this.databaseInfo = databaseInfo;
    }

    public Collection<DataModel> getDataModel() {
        return dataModel;
    }

    public DatabaseInfo getDatabaseInfo() {
        return databaseInfo;
    }

    public SqlStatement getQuery() {
        return statement;
    }

    @Override
    public String toString() {
        // DatabaseInfo has no toString of its own, so the databaseInfo part prints the object's
        // class name and hash.
        return "SqlPushTransform [ name=" + name + ", databaseInfo=" + databaseInfo + ", statement=" + statement + "]";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getEnvironmentName() {
        return "sql";
    }
}

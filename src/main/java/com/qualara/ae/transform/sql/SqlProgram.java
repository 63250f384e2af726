package com.qualara.ae.transform.sql;

import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.sql.api.SqlStatement;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.generators.Destination;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A SqlProgram represents a series of SQLStatements that can be executed in
 * series and can return a set of DataModels.
 * 
 *         This is not thread safe.
 */
class SqlProgram {
    /** The ConnectionFactory for accessing the DB. */
    private ConnectionFactory connectionFactory;

    /**
     * The list of statements to execute in order of execution, mapped to the
     * PushbackGenerator that created them.
     */
    protected LinkedHashMap<String, SqlStatement> statements;

    /** The datamodels that were returned by the last push back. */
    protected Collection<DataModel> dataModels;

    /** From the target workflow template. */
    protected Destination.DestinationInfo destinationInfo;

    /** From the target workflow template. */
    protected Map<String, String> sourceInfo;

    /**
     * PushBackGenerator currently accepting statements. This need not be the
     * last PushBackGenerator accepting these statements.
     */
    protected PushBackGenerator lastPBG = null;

    /**
     * Get a factory to execute the SQL statements in the program.
     * 
     * @return a ConnectionFactory to use to execute a SQL program.
     */
    public ConnectionFactory getConnectionFactory() {
        // The factory is created on first use from sourceInfo and then cached; while sourceInfo is
        // null the result is null.
        if (connectionFactory == null && sourceInfo != null) {
            connectionFactory = ConnectionFactory.getConnectionFactory(sourceInfo);
        }
        return connectionFactory;
    }

    /**
     * Gets the collection of SqlStatements in order of potential execution that
     * consists of the SQL to be executed, mapped to the {@link PushBackGenerator} that
     * created them.
     * 
     * @return Collection of SQLStatements to be executed.
     */
    public LinkedHashMap<String, SqlStatement> getSqlStatement() {
        return statements;
    }

    /**
     * Get the created or modified DataModel if returned by execution of the
     * program.
     * 
     * @return the DataModel created/modified by execution of the program.
     */
    public Collection<DataModel> getDataModels() {
        return dataModels;
    }

    /**
     * From the target workflow template.
     * 
     * @return Destination for this program to write to.
     */
    public Destination.DestinationInfo getDestinationInfo() {
        return destinationInfo;
    }

    /**
     * Get the SQL form of the Program. This is not the same as Executing the
     * SQL to perform the actions in the program. This is the actual SQL
     * language form of the Program.
     * 
     * This will return the SQL statements in order of potential execution; the
     * actual execution order or quantity of in the execution of the SQL may be
     * different as the execution process may have intermediate steps, such as
     * materializing tables, for example.
     * 
     * @return the program as a list of SQL statements in order of potential
     *         execution.
     */
    public List<String> toSqls() {
        ArrayList<String> sqls = new ArrayList<String>();
        // Iteration follows LinkedHashMap insertion order, which is the execution order. Null
        // statements are skipped, so the list can be shorter than the map.
        for (Iterator<Map.Entry<String, SqlStatement>> it = statements.entrySet().iterator(); it.hasNext();) {
            SqlStatement value = it.next().getValue();
            if (value != null) {
                sqls.add(value.asSql());
            }
        }

        return sqls;
    }
}

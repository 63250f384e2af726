package com.qualara.ae.sqlpartitioning;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class GenericPartitionHelper implements PartitionHelper {
    private static final Logger log = Logger.getLogger(GenericPartitionHelper.class);

    protected Connection conn = null;

    /**
     * If there is a mechanism for listing partitions provided by that db, call it
     * to grab the partitions and turn them into our abstraction.
     *
     * @param schemaName
     * @param tableName
     * @return a list of partition objects that can be passed to getBasicPartitionQueries
     */
    protected abstract List<Partition> scanRangePartitions(String schemaName, String tableName);

    /**
     * If there is a mechanism for detecting storage partitions provided by that db, call it
     * @return a list of partition objects
     */
    protected abstract List<Partition> scanStoragePartitions(String schemaName,
            String tableName, int numPartitions);
    
    /**
     * Turn a hash partitioning scheme on that db into a list of partitions.
     * @return a list of partition objects
     */
    protected abstract List<Partition> scanHashPartitions(String schemaName,
            String tableName, int numPartitions, boolean usePrimaryKey);
    

    /**
     * Turn a limit offset partitioning scheme on that db into a list of partitions.
     * @return a list of partition objects
     */
    protected abstract List<Partition> scanLimitOffsetPartitions(String schemaName,
            String tableName, long numPartitions);
   

    GenericPartitionHelper(Connection conn) {
        this.conn = conn;
    }  
    
    
    
    protected void close() {
        if (conn != null) {
            try {
                conn.close();
                conn = null;
            } catch (SQLException e) {
                if (log.isEnabledFor(Level.DEBUG))
                    log.debug("Failing to close the connection.", e);
            }
        }
    }
    
    
    
    /**
     * Bias-sensitive callers get only strategies that cover each row exactly once in key order or
     * by key hash; the others may also try range partitions or guess a non-key hash column.
     */
    protected List<QuerySplitStrategy> getDefaultQuerySplitStrategies(boolean isBiasSensitive) {
        if (isBiasSensitive) {
            return Arrays.asList(
                QuerySplitStrategy.SPLIT_BY_HASH_PRIMARY_KEY,
                QuerySplitStrategy.LIMIT_OFFSET);
        }

        return Arrays.asList(
                QuerySplitStrategy.SPLIT_BY_RANGE_PARTITION,
                QuerySplitStrategy.SPLIT_BY_HASH_PRIMARY_KEY,
                QuerySplitStrategy.SPLIT_BY_HASH_NONKEY);

    }
    
    @Override
    public String[] createQuerySplits(String schemaAndTableName, int partitionCount) {
        // With no strategy given, only limit/offset splitting is tried.
        List<QuerySplitStrategy> defaultStrategies = new ArrayList<PartitionHelper.QuerySplitStrategy>();
        defaultStrategies.add(QuerySplitStrategy.LIMIT_OFFSET);
        return createQuerySplits(schemaAndTableName, partitionCount, defaultStrategies);
    }
    

    /**
     * Create a simple query for each partition to read all the rows within it.
     * 
     * @param schemaName
     * @param tableName
     * @param partitions
     * @return one select statement per partition
     */
    public static String[] getBasicPartitionQueries(String schemaName, String tableName, List<Partition> partitions) {
        String[] queries = new String[partitions.size()];
        for (int i=0; i<partitions.size(); i++) {
            queries[i] = partitions.get(i).getSimpleSelect(schemaName, tableName);
        }
        return queries;
    }
    
    /**
     * A null identifier is rendered as "null" inside quotes.
     */
    public static String quote(String identifier) {
        // embedded double quotes are doubled so the identifier stays a single token
        String escaped = identifier == null ? null : identifier.replace("\"", "\"\"");
        return "\"" + escaped + "\"";
    }

    public static String singlequote(String identifier) {
        return "\'" + identifier + "\'";
    }
    
    public String getSelectQuery(String schemaName, String tableName) {
        return getSelectSql(schemaName, tableName);
    }

    public static String getSelectSql(String schemaName, String tableName) {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT * FROM ");
        if (schemaName != null && !schemaName.equals("")) {
            buf.append(quote(schemaName));
            buf.append(".");
        }
        buf.append(quote(tableName));
        return buf.toString();
    }
    
    public static List<String> getPrimaryKeys(Connection conn, String schemaName, String tableName) {
        List<String> pkCols = new ArrayList<String>();
        
        ResultSet r = null;
        try {
            DatabaseMetaData dbm = conn.getMetaData();
            
            //get primary keys
            r = dbm.getPrimaryKeys(null, (schemaName.equals("") ? null : schemaName), tableName);
            while (r.next()) {
                pkCols.add(r.getString("COLUMN_NAME"));
            }
        } catch (SQLException ex) { // primary key lookup failed, report none
            if (log.isEnabledFor(Level.DEBUG))
                log.debug(ex);
            // Clears rows read before the failure, so a failed lookup reports an empty list, never
            // a partial one.
            pkCols.clear();
        } finally {
            try {
                if (r != null) 
                    r.close();
            } catch (SQLException e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Failing to close resultset in getPrimaryKeys.", e);
                }
            }
        }
        
        return pkCols;
    }
  
    
    public static List<String> getColumns(Connection conn, String schemaName, 
            String tableName) {
        List<String> cols = new ArrayList<String>();
        
        ResultSet r = null;
        try {
            DatabaseMetaData dbm = conn.getMetaData();
            
            if (schemaName.equals("")) schemaName = null;
            
            //get all columns
            r = dbm.getColumns(null, schemaName, tableName, null);
            while (r.next()) {
                cols.add(r.getString("COLUMN_NAME"));
            }
        } catch (SQLException ex) { // column lookup failed, report none
            if (log.isEnabledFor(Level.DEBUG))
                log.debug(ex);
            // As in getPrimaryKeys, a failure returns an empty list, never a partial one.
            cols.clear();
        } finally {
            try {
                if (r != null) 
                    r.close();
            } catch (SQLException e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Failing to close resultset in getColumns.", e);
                }
            }
        }
        
        return cols;
    }

    
    /**
     * Split up the fully qualified table name to schema and table components
     * 
     * @param schemaAndTableName
     * @return an array containing schema name and table name where schemaName in first and tableName is second
     */
    public static String[] splitSchemaAndTableName(String schemaAndTableName) {
        String[] result = new String[2];
        // Splits at the first dot only, so "a.b.c" gives schema "a" and table "b.c"; with no dot
        // the schema is the empty string.
        int pos = schemaAndTableName.indexOf('.');
        if (pos >= 0){
            result[0] = schemaAndTableName.substring(0, pos);
            result[1] = schemaAndTableName.substring(pos + 1);
        }
        else{
            result[0] = "";
            result[1] = schemaAndTableName;
        }
        return result;
    }
    
    /**
     * Use quote function to escape a schema and table name and combine them
     * 
     * @param schemaName
     * @param tableName
     * @return quoted schema and table name string
     */
    public static String combineSchemaAndTableName(String schemaName,String tableName){
        StringBuffer schemaAndTableName = new StringBuffer();
        if (schemaName != null && !schemaName.equals("")) {
            schemaAndTableName.append(quote(schemaName));
            schemaAndTableName.append(".");
        }
        schemaAndTableName.append(quote(tableName));
        return schemaAndTableName.toString();
    }
    
    public static String getQuotedIdentifierList(List<String> identifiers){
        StringBuffer identifierList = new StringBuffer();
        for(String identifier: identifiers){
            // Adds a comma before every identifier except the first, since each quoted identifier
            // is at least two characters long.
            if(!identifierList.toString().equals("")){
                identifierList.append(",");
            }
            identifierList.append(quote(identifier));
        }
        return identifierList.toString();
    }

    
    /**
     * A class to represent limit offset, which is used by the limit offset partition scanning logic.
     */
    public static class LimitOffset {
        private long limit;
        private long offset;
        
        public LimitOffset(long limit, long offset) {
            this.limit = limit;
            this.offset = offset;
        }
        
        long getLimit() {
            return limit;
        }

        long getOffset() {
            return offset;
        }

    }
    
    /**
     * A helper method for scanning limit and offset for dividing a table by rows.
     * @param schemaName
     * @param tableName
     * @param partitionCount
     * @return see class LimitOffset
     */
    public static List<LimitOffset> scanLimitOffsets(String schemaName, String tableName,
            long partitionCount, Connection conn) {
        
        try {
            List<LimitOffset> partitions = new ArrayList<LimitOffset>();
            
             
            String schemaTable = quote(tableName);
            if (schemaName != null && !schemaName.equals("")) {
                schemaTable = quote(schemaName) + "." + quote(tableName);
            }
           
            
            Statement stmt = conn.createStatement();
            ResultSet rs = null;
            
            long count = -1;
            try {
                String sql = "SELECT COUNT(*) FROM " + schemaTable;
                rs = stmt.executeQuery(sql);
                if (rs.next())
                    count = rs.getLong(1);
            } finally {
                if (rs != null)
                    rs.close();
                stmt.close();
            }
            
            // count stays -1 when COUNT(*) returns no row, and the method then reports failure.
            if (count < 0) // getting count failed, have no idea how many chunks we need
                return null;
            
            
            // Integer division puts the remainder in the last chunk: 103 rows in 4 partitions
            // gives limits 25, 25, 25, 28.
            long partitionSize = count / partitionCount;
            // When there are fewer rows than partitions, each chunk holds one row, and the loop
            // stops once offset reaches count, so fewer chunks are returned; an empty table
            // returns an empty list.
            if (partitionSize < 1)
                partitionSize = 1;
            
            long offset = 0;
            // A partitionCount of zero would divide by zero above; callers only reach here with
            // counts greater than one.
            for (int i=0; i<partitionCount && offset < count; i++) {
                long limit = partitionSize;
                // The last chunk takes every remaining row, so the row count is covered exactly.
                if (i == (partitionCount - 1) )
                    limit = count - offset;
                
                partitions.add(new LimitOffset(limit, offset));
                offset += limit;
            }
            
            return partitions; 
        } catch (SQLException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Fail scaning limit offset partitions...", e);
            }
            return null;
        } 
        
    }

    
    @Override
    public String[] createQuerySplits(String schemaAndTableName,
            int partitionCount, List<QuerySplitStrategy> splitStrategies) {
        
        List<Partition> partitions = null;
        
        String[] schemaTable = splitSchemaAndTableName(schemaAndTableName);
        String schemaName = schemaTable[0];
        String tableName = schemaTable[1];
        
        try {
        
            // Strategies are tried in list order; the first whose first query prepares with at
            // least one column wins.
            if (partitionCount > 1) {  //we will only try to split when partition count greater than one.
                for (QuerySplitStrategy strategy : splitStrategies) {
                    switch (strategy) {
                        case LIMIT_OFFSET:
                            partitions = scanLimitOffsetPartitions(schemaName, tableName, partitionCount);
                            break;
                        case SPLIT_BY_RANGE_PARTITION:
                            partitions = scanRangePartitions(schemaName, tableName);
                            break;
                        case SPLIT_BY_HASH_NONKEY:
                            partitions = scanHashPartitions(schemaName, tableName, partitionCount, false);
                            break;
                        case SPLIT_BY_HASH_PRIMARY_KEY:
                            partitions = scanHashPartitions(schemaName, tableName, partitionCount, true);
                            break;
                        case SPLIT_BY_STORAGE:
                            partitions = scanStoragePartitions(schemaName, tableName, partitionCount);
                            break;
                        default:
                            break;
                    }
                    
                    if (partitions != null) {
                        String[] sqlQueries = GenericPartitionHelper.getBasicPartitionQueries(schemaTable[0], schemaTable[1], partitions);
                        // Only the first query is prepared as a check; the other partitions are
                        // assumed to share its shape.
                        if (sqlQueries.length > 0 && verifyQuery(sqlQueries[0]))
                            return sqlQueries;    
                    }
                } 
            }
            
            // in case partition is not used or partition schemes all failed,
            // simply read all the rows.
           return new String[] {getSelectQuery(schemaName, tableName)};
        
        } finally {
            // The connection is closed after every call, so this helper can split only one table
            // per instance.
            close();
        }
    }
    
   
    /**
     * Check to make sure when a query is run, it doesn't return
     * an "invalid" resultset.
     * 
     * @param sql
     * @return true if the statement prepares and has at least one column
     */
    public boolean verifyQuery(String sql) {
        
        PreparedStatement s = null;
        try {
            s = conn.prepareStatement(sql);
            ResultSetMetaData md = s.getMetaData();
            // Only preparation and column metadata are checked; the query is never run.
            return (md.getColumnCount() > 0);
        } catch (SQLException ex) {
            if (log.isEnabledFor(Level.DEBUG))
                log.debug(ex);
            return false;
        } finally {
            try {
                if (s != null) 
                    s.close();
            } catch (SQLException e) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Failing to close PreparedStatement during verify query", e);
                }
            }
        }
        
    }

    @Override
    public String[] createQuerySplits(String schemaAndTableName, int queryCount,
            boolean isBiasSensitive) {
        List<QuerySplitStrategy> splitStrategies = getDefaultQuerySplitStrategies(isBiasSensitive);
        return createQuerySplits(schemaAndTableName, queryCount, splitStrategies);
    }
    

}

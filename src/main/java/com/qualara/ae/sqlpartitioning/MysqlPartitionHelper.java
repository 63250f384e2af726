/*
 * Builds MySQL-specific partitions so that a table can be read in separate pieces. The range and
 * hash scans read the table's partition names from INFORMATION_SCHEMA.PARTITIONS and wrap each
 * name in a MysqlNamedPartition, whose select adds MySQL's PARTITION clause. The limit/offset scan
 * pairs the primary key columns with the windows returned by the inherited scanLimitOffsets,
 * giving one MysqlLimitOffsetPartition per window. All scans run on the connection held by the
 * parent class, and a SQL failure during a scan yields null.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MysqlPartitionHelper extends GenericPartitionHelper {
    private static final Logger log = Logger.getLogger(MysqlPartitionHelper.class); 
    
    MysqlPartitionHelper(Connection conn) {
        super(conn);
    }

    /**
     * Omits the schema prefix when the schema is null or empty, so ("", "orders") gives "SELECT *
     * FROM orders" and ("sales", "orders") gives "SELECT * FROM sales.orders".
     */
    @Override
    public String getSelectQuery(String schemaName, String tableName) {
        StringBuffer buf = new StringBuffer("SELECT * FROM ");
        if (schemaName != null && !schemaName.equals("")) {
            buf.append(schemaName);
            buf.append(".");
        }
        buf.append(tableName);
        return buf.toString();
    }

    /**
     * Inner, non-static class, so instances need an enclosing helper; the scans below create them
     * with the helper as that enclosing instance.
     */
    public class MysqlNamedPartition extends NamedPartition {    
        public MysqlNamedPartition(String partitionName) {
            super(partitionName);
        }
        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            // The query is passed through unchanged, so the restriction to this partition exists
            // only in getSimpleSelect.
            return query;            
        }

        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            // For schema "sales", table "orders" and partition "p0", this yields "SELECT * FROM
            // sales.orders PARTITION(p0)".
            return getSelectSql(schemaName, tableName) + " PARTITION(" + getPartitionName() + ")";
            
        }
    }
    
    /**
     * Gives the same text as getSelectQuery; the partition classes use it to build their inner
     * queries.
     */
    static public String getSelectSql(String schemaName, String tableName) {
        StringBuffer buf = new StringBuffer("SELECT * FROM ");
        if (schemaName != null && ! schemaName.equals("")) {
            buf.append(schemaName);
            buf.append(".");
        }
        buf.append(tableName); 
        return buf.toString();
    }

    @Override
    protected List<Partition> scanRangePartitions(String schemaName,
            String tableName) {
        try {
            ArrayList<Partition> existPartitions = new ArrayList<Partition>(); 
            // The lookup filters on TABLE_NAME and TABLE_SCHEMA; an empty or null schema means the
            // current database.
            String getRangePartition = "SELECT PARTITION_NAME FROM INFORMATION_SCHEMA.PARTITIONS  WHERE TABLE_NAME =?"
                    + " AND TABLE_SCHEMA = IFNULL(NULLIF(?, ''), DATABASE())"
                    + " AND PARTITIONING_METHOD='RANGE'";
            PreparedStatement stmt = conn.prepareStatement(getRangePartition);
            ResultSet rs = null;
            try {
                stmt.setString(1, tableName);
                // The second parameter feeds the NULLIF/IFNULL filter in the query text.
                stmt.setString(2, schemaName);
                rs = stmt.executeQuery();
                String partitionName;
                while(rs.next()) {
                    partitionName = rs.getString(1).trim();
                    existPartitions.add(new MysqlNamedPartition(partitionName)); 
                }
                
                // With no RANGE partitions this returns an empty list, not null; null is returned
                // only when the lookup throws.
                return existPartitions;
            } finally {
                if(rs != null ) {
                    rs.close();
                }
                stmt.close();
            }                       
        } catch (SQLException e) {
            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("Fail scanning range partitions...");
            }
        }
        return null;
    }
    
    /**
     * MySQL storage partitions are not built here; this returns null.
     */
    protected List<Partition> scanStoragePartitions(String schemaName, String tableName, int numPartitions) {
        return null;
    }
    
    /**
     * Same lookup as scanRangePartitions but filtered to HASH, giving one partition per hash
     * partition row found.
     */
    @Override
    protected List<Partition> scanHashPartitions(String schemaName,
            String tableName, int numPartitions, boolean usePrimaryKey) {
        try {
            ArrayList<Partition> existPartitions = new ArrayList<Partition>(); 
            String getHashPartition = "SELECT PARTITION_NAME FROM INFORMATION_SCHEMA.PARTITIONS  WHERE TABLE_NAME =?"
                    + " AND TABLE_SCHEMA = IFNULL(NULLIF(?, ''), DATABASE())"
                    + " AND PARTITIONING_METHOD='HASH'";
            PreparedStatement stmt = conn.prepareStatement(getHashPartition);
            ResultSet rs = null;
            try {
                stmt.setString(1, tableName);
                stmt.setString(2, schemaName);
                rs = stmt.executeQuery();
                String partitionName;
                while(rs.next()) {
                    partitionName = rs.getString(1).trim();
                    existPartitions.add(new MysqlNamedPartition(partitionName)); 
                }
                
                return existPartitions;
            } finally {
                if(rs != null ) {
                    rs.close();
                }
                stmt.close();
            }                       
        } catch (SQLException e) {
            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("Fail scanning range partitions...");
            }
        }
        return null;
    }

    public class MysqlLimitOffsetPartition extends LimitOffsetPartition {

        public MysqlLimitOffsetPartition(long limit, long offset,
                List<String> sortColumns, List<String> selectColumns) {
            super(limit, offset, sortColumns, selectColumns);
            
        }
        
        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            String iq = getSelectSql(schemaName, tableName);

            StringBuffer selectFields = new StringBuffer();
            // Columns are read again through the connection on each call and joined with commas,
            // so the outer select leaves out the helper rnum column.
            List<String> fieldNames = getColumns(conn, schemaName, tableName);
            for (int i = 0; i < fieldNames.size(); i++) {
                if (i > 0) {
                    selectFields.append(",");
                }
                selectFields.append(fieldNames.get(i));
            }

            // The inner subquery sorts by the key columns and keeps the first offset+limit rows.
            // Joining (SELECT @curRow := 0) resets the session counter in each statement, and each
            // row then gets the next rnum. The outer filter keeps rnum >= offset+1. For example,
            // offset 100 and limit 50 give limit 150 and rnum >= 101, which is rows 101 to 150.
            String template = new String(
                "select " + selectFields.toString() + 
                " from ( select " +
                "a.*,  @curRow := @curRow + 1 AS  rnum " +
                "    from ( select * from ( {QUERY} ) a order by {KEYCOLUMNS} limit {OFFSET_PLUS_LIMIT} ) a JOIN (SELECT @curRow := 0) r  " +
                "    where @curRow+1 <= ({OFFSET_PLUS_LIMIT}) " +
                "    order by {KEYCOLUMNS} ) as b" +
                " where rnum  >= {OFFSET_PLUS_1}");
            // Each key column gets the "a." prefix because the sorted derived table is aliased a,
            // so ["id", "ts"] becomes "a.id, a.ts".
            StringBuffer keyColumns = new StringBuffer();
            for (String keyColumn : getSortColumns()) {
                if (keyColumns.length() != 0) {
                    keyColumns.append(", ");
                }
                keyColumns.append("a.");
                keyColumns.append(keyColumn);
            }
            // String.replace replaces every occurrence, so {KEYCOLUMNS} and {OFFSET_PLUS_LIMIT}
            // are filled in at both places in the template.
            return template.replace("{QUERY}", iq)
                        .replace("{OFFSET_PLUS_LIMIT}", "" + (getOffset() + getLimit()))
                        .replace("{OFFSET_PLUS_1}", "" + (getOffset() + 1))
                        .replace("{KEYCOLUMNS}", keyColumns.toString());
        }

        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            // Returns a new SqlQuery built from the given one through addTableLike, not the query
            // object itself.
            final SqlQuery q = new SqlQuery();

            q.addTableLike(query);

            return q;
        }
        
    }
    
    @Override
    protected List<Partition> scanLimitOffsetPartitions(String schemaName,
            String tableName, long partitionCount) {
        final List<Partition> partitions = new ArrayList<Partition>();
        List<String> pkCols = getPrimaryKeys(conn, schemaName, tableName);

        // Without primary key columns the windows would have no columns to sort by, so no
        // limit/offset partitions are produced.
        if (pkCols.size() == 0) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
            }
            return null;
        }
        final List<String> selectColumns = getColumns(conn, schemaName, tableName);

        // A null result from the window calculation is passed on to the caller as null.
        final List<LimitOffset> offsets = scanLimitOffsets(schemaName,
                tableName, partitionCount, conn);
        if (offsets == null) {
            return null;
        }

        // Each window becomes one partition, and all of them share the same key and column lists.
        for (LimitOffset o : offsets) {
            partitions.add(new MysqlLimitOffsetPartition(o.getLimit(),
                    o.getOffset(), pkCols, selectColumns));
        }
        return partitions;
    }
}

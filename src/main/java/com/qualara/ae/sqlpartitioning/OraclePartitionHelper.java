/*
 * Splits one Oracle table into slices that can each be read on their own, where each slice renders
 * a plain SELECT string or extends a SqlQuery. The hash and range scans first check the connected
 * user's partition catalog, and when the table is partitioned that way they return one named
 * partition for each existing partition. Otherwise the hash scan computes numPartitions buckets on
 * a primary-key column or a sampled column. The limit/offset scan pages the table in primary-key
 * order, using offsets from the inherited scanLimitOffsets. Any scan can return null to decline,
 * and every scan and every inner partition class uses the conn field held by the superclass.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlFunction;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.condition.MatchCondition;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.expr.IntegerExpr;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Oracle flavour: uses existing HASH/RANGE partitions when present, otherwise computes hash
 * buckets with ORA_HASH, and falls back to ROWNUM paging.
 */
public class OraclePartitionHelper extends GenericPartitionHelper {
    private static final Logger log = Logger.getLogger(OraclePartitionHelper.class); 
    
    /**
     * Package-private constructor; the connection is passed to GenericPartitionHelper and is later
     * read through conn by the scans and the inner partition classes.
     */
    OraclePartitionHelper(Connection conn) {
        super(conn);
    }

    /**
     * One bucket of a computed hash split; a row belongs to bucket MOD(ORA_HASH(col,1024,0), n).
     */
    public class OracleHashPartition extends HashPartition {
        /**
         * partitionNum should lie between 0 and numPartitions-1 for any row to match, because MOD
         * of the non-negative hash by numPartitions only gives values in that range.
         */
        public OracleHashPartition(String colName, int partitionNum, int numPartitions) {
            super(colName, partitionNum, numPartitions);
        }

        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            // ORA_HASH with max bucket 1024 gives values 0 to 1024; MOD by n then spreads them,
            // e.g. n=4 maps hash 1025-range values onto buckets 0 to 3.
            return getSelectSql(schemaName, tableName) + " WHERE (MOD(ORA_HASH(" +
                    quote(getHashColumnName()) + ",1024,0)," + getNumPartitions() + ")=" + getPartitionNumber() + ")";
        }

        /**
         * Adds the same bucket filter as getSimpleSelect, built as SqlFunction and IntegerExpr
         * nodes, as a condition on the given query and returns that same object.
         */
        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            final String columnName = getHashColumnName();
            // The column name is quoted here, as in getSimpleSelect.
            final Expr col = new Expr() {
                // The quoted name is appended only when the expression is rendered into SQL, not
                // when the condition is built.
                public void toSql(SqlRenderContext context) {
                    context.append(quote(columnName));
                }
            };
            // Uses the same arguments as the text form (max bucket 1024, seed 0), so both forms
            // put each row in the same bucket.
            final SqlFunction func1 = new SqlFunction("ORA_HASH", col, new IntegerExpr(1024L), new IntegerExpr(0L));
            final SqlFunction func2 = new SqlFunction("MOD", func1, new IntegerExpr((long) getNumPartitions()));
        
            query.addCondition(new MatchCondition(func2, "=", new IntegerExpr((long) getPartitionNumber())));
            return query;
        }
    }
    
    /**
     * Order of preference: existing HASH partitions, then a single primary-key column, then a
     * sampled column unless usePrimaryKey is set. Example: for an unpartitioned table with primary
     * key ID and numPartitions 3, it returns buckets 0, 1 and 2 hashed on ID.
     */
    @Override
    protected List<Partition> scanHashPartitions(String schemaName, String tableName, int numPartitions, boolean usePrimaryKey) {
        
        String hashCol = "";
        List<String> pkCols = new ArrayList<String>();
        try {
            DatabaseMetaData dbm = conn.getMetaData();
            // USER_PART_TABLES lists only tables owned by the connected user, so schemaName plays
            // no part in this check, and tableName is compared as given, so its case must match
            // the catalog's.
            String checkIfExistHashPartition = "SELECT  TABLE_NAME, PARTITION_COUNT FROM USER_PART_TABLES" + 
                    " WHERE TABLE_NAME =? AND PARTITIONING_TYPE='HASH'";            
            PreparedStatement stmt = conn.prepareStatement(checkIfExistHashPartition);
            PreparedStatement partitionStmt = null;
            ResultSet rs = null;
            ResultSet rsOfUserPartitions = null;
            try {
                stmt.setString(1, tableName);
                rs = stmt.executeQuery();
                // If the table already has HASH partitions, their names are returned and
                // numPartitions is ignored.
                if (rs.next()) {
                    // Partition names are listed by table name alone, without the
                    // partitioning-type filter used in the check above.
                    String getPartitionNameSql = "SELECT PARTITION_NAME FROM USER_TAB_PARTITIONS WHERE " + " TABLE_NAME =?";
                    partitionStmt = conn.prepareStatement(getPartitionNameSql);
                    partitionStmt.setString(1, tableName);
                    rsOfUserPartitions = partitionStmt.executeQuery();
                    ArrayList<Partition> existPartitions = new ArrayList<Partition>();
                    String partitionName;
                    while (rsOfUserPartitions.next()) {
                        // Names are trimmed because they are placed as-is into PARTITION(...)
                        // text.
                        partitionName = rsOfUserPartitions.getString(1).trim();
                        existPartitions.add(new OracleNamedPartition(partitionName));
                    }
                    // Returning from inside the try block still runs the finally block, so the
                    // statements and result sets are closed first.
                    return existPartitions;
                }
            } finally {
                // Result sets are closed before their statements; partitionStmt and
                // rsOfUserPartitions stay null when the table had no HASH entry.
                if (rs != null) {
                    rs.close();
                }
                if (rsOfUserPartitions != null) {
                    rsOfUserPartitions.close();
                }
                if (partitionStmt != null) {
                    partitionStmt.close();
                }
                stmt.close();
            }
            // Only the first primary-key row is read, so pkCols never holds more than one entry
            // and composite keys are treated like a single key.
            ResultSet r = dbm.getPrimaryKeys("", schemaName, tableName);
            if (r.next()) {
                pkCols.add(r.getString("COLUMN_NAME"));
            }
        } catch (SQLException ex) {
            // Any metadata failure means the strategy is declined silently, without logging.
            return null;
        }

        // Reached only when the table has no existing HASH partitioning. A single key column is
        // hashed whether or not usePrimaryKey is set.
        if (pkCols.size() == 1) {
            hashCol = pkCols.get(0);
        } else if (usePrimaryKey) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("No single primary key found.  Exit scanHashPartitions.");
            }
            return null;
        } else {
            // Without a usable key and when not forced to use one, a column is chosen from sampled
            // rows.
            hashCol = findPartitionColumn(schemaName, tableName);
            if(hashCol == null) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Unable to find hashable column.  Exit scanHashPartitions.");
                }
                return null;
            }
        }
        
        ArrayList<Partition> partitions = new ArrayList<Partition>();
        // Creates exactly numPartitions buckets numbered 0 to n-1, covering every MOD result.
        for (int i = 0; i < numPartitions; i++) {
            partitions.add(new OracleHashPartition(hashCol, i, numPartitions));
        }
        return partitions;
    }
    
    /**
     * Builds a quoted sample query and lets TableSampler choose the column; a null from the
     * sampler is returned unchanged to scanHashPartitions. Unlike getSelectQuery, the schema and
     * table names are quoted here, and the schema is skipped when it is null or empty.
     */
    private String findPartitionColumn(String schemaName, String tableName) {
        final StringBuffer sampleQuery = new StringBuffer("SELECT * FROM ");
        if (schemaName != null && ! schemaName.isEmpty()) {
            sampleQuery.append(quote(schemaName) + ".");
        } 
        sampleQuery.append(quote(tableName));
        // ROWNUM limits the sample to 10000 rows so the column search stays cheap on large tables.
        sampleQuery.append(" WHERE ROWNUM <= 10000");

        TableSampler ts = new TableSampler();
        return ts.findPartitionColumn(conn, sampleQuery.toString());        
    }

    /**
     * Wraps one existing Oracle partition. extendQuery leaves the query unchanged, so the
     * restriction to this partition exists only in the text that getSimpleSelect returns.
     */
    public class OracleNamedPartition extends NamedPartition {
        public OracleNamedPartition(String partitionName) {
            super(partitionName);
        }

        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            return query;
        }

        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            // Oracle's PARTITION(name) clause restricts the scan to one existing partition.
            return getSelectSql(schemaName, tableName) + " PARTITION(" + getPartitionName() + ")";
        }
    }

    /**
     * One page of the table in sort-column order; scanLimitOffsetPartitions passes the primary-key
     * columns as sortColumns.
     */
    public class OracleLimitOffsetPartition extends LimitOffsetPartition {

        public OracleLimitOffsetPartition(long limit, long offset,
                List<String> sortColumns, List<String> selectColumns) {
            super(limit, offset, sortColumns, selectColumns);
            
        }
        
        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            String iq = getSelectSql(schemaName, tableName);

            StringBuffer selectFields = new StringBuffer();
            // Column names are fetched again from the connection rather than taken from the stored
            // select columns, and the outer select list names them so that the helper column rnum
            // is left out of the result.
            List<String> fieldNames = getColumns(conn, schemaName, tableName);
            for (int i = 0; i < fieldNames.size(); i++) {
                if (i > 0) {
                    selectFields.append(",");
                }
                selectFields.append(quote(fieldNames.get(i)));
            }

            // Rows are sorted in an inner query block before ROWNUM is assigned, so the cut at
            // offset+limit applies after sorting.
            String template = new String(
                "select " + selectFields.toString() + 
                " from ( select /*+ FIRST_ROWS(n) */ " +
                "a.*, ROWNUM rnum " +
                "    from ( select * from ( {QUERY} ) a order by {KEYCOLUMNS} ) a " +
                "    where ROWNUM <= ({OFFSET_PLUS_LIMIT}) ) " + 
                "where rnum  >= {OFFSET_PLUS_1}");
            // Each sort column is prefixed with the inner alias a, so ID and SEQ become "a.ID,
            // a.SEQ"; these names are not quoted, unlike the select list.
            StringBuffer keyColumns = new StringBuffer();
            for (String keyColumn : getSortColumns()) {
                if (keyColumns.length() != 0) {
                    keyColumns.append(", ");
                }
                keyColumns.append("a.");
                keyColumns.append(keyColumn);
            }
            // Example: offset 0 and limit 500 give ROWNUM <= 500 and rnum >= 1.
            return template.replace("{QUERY}", iq)
                        .replace("{OFFSET_PLUS_LIMIT}", "" + (getOffset() + getLimit()))
                        .replace("{OFFSET_PLUS_1}", "" + (getOffset() + 1))
                        .replace("{KEYCOLUMNS}", keyColumns.toString());
        }

        /**
         * Returns a new SqlQuery set up by addTableLike from the given one; no limit, offset or
         * ordering is added, so paging exists only in getSimpleSelect.
         */
        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            final SqlQuery q = new SqlQuery();

            q.addTableLike(query);

            return q;
        }
        
    }
    /**
     * Always returns null, so this helper never offers the storage-slice strategy.
     */
    @Override
    protected List<Partition> scanStoragePartitions(String schemaName,
            String tableName, int numPartitions) {
        return null;
    }

    /**
     * Unlike the other scans, this override is public. Each LimitOffset becomes one page that
     * shares the same key and column lists, e.g. offsets 0 and 500 with limit 500 give two pages
     * that cover rows 1 to 1000.
     */
    @Override
    public List<Partition> scanLimitOffsetPartitions(String schemaName,
            String tableName, long partitionCount) {
        final List<Partition> partitions = new ArrayList<Partition>();
        List<String> pkCols = getPrimaryKeys(conn, schemaName, tableName);

        // Paging requires primary-key sort columns; with none the strategy declines.
        if (pkCols.size() == 0) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
            }
            return null;
        }
        // Read once here and handed to every page, while getSimpleSelect reads the columns again
        // for its own select list.
        final List<String> selectColumns = getColumns(conn, schemaName, tableName);

        final List<LimitOffset> offsets = scanLimitOffsets(schemaName,
                tableName, partitionCount, conn);
        if (offsets == null) {
            return null;
        }

        for (LimitOffset o : offsets) {
            partitions.add(new OracleLimitOffsetPartition(o.getLimit(),
                    o.getOffset(), pkCols, selectColumns));
        }
        return partitions;
    }

    /**
     * Errors are logged at debug level and answered with null, so a caller cannot tell a failed
     * lookup from a table without RANGE partitioning.
     */
    @Override
    protected List<Partition> scanRangePartitions(String schemaName,
            String tableName) {
        try {
            // Mirrors the hash check but for RANGE; a table with no RANGE entry gives null, not an
            // empty list.
            String checkIfExistHashPartition = "SELECT TABLE_NAME, PARTITION_COUNT FROM USER_PART_TABLES WHERE TABLE_NAME =?"
                    + " AND PARTITIONING_TYPE='RANGE'";
            PreparedStatement stmt = conn.prepareStatement(checkIfExistHashPartition);
            PreparedStatement partitionStmt = null;
            ResultSet rs = null;
            ResultSet rsOfUserPartitions = null;
            try {
                stmt.setString(1, tableName);
                rs = stmt.executeQuery();
                if (rs.next()) {
                    // As in the hash scan, partition names are fetched by table name alone.
                    String getPartitionNameSql = "SELECT PARTITION_NAME FROM USER_TAB_PARTITIONS WHERE  TABLE_NAME =?";
                    partitionStmt = conn.prepareStatement(getPartitionNameSql);
                    partitionStmt.setString(1, tableName);
                    rsOfUserPartitions = partitionStmt.executeQuery();
                    ArrayList<Partition> existPartitions = new ArrayList<Partition>();
                    String partitionName;
                    while (rsOfUserPartitions.next()) {
                        partitionName = rsOfUserPartitions.getString(1).trim();
                        existPartitions.add(new OracleNamedPartition(partitionName));
                    }
                    
                    // The finally block still closes both statements and both result sets before
                    // this list reaches the caller.
                    return existPartitions;
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
                if(rsOfUserPartitions != null) {
                    rsOfUserPartitions.close();
                }
                if (partitionStmt != null) {
                    partitionStmt.close();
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
}

/*
 * Builds Netezza partitions by data slice or by row-number window; range and hash scans return
 * null. The storage scan counts rows per datasliceid and, when more than one slice holds rows,
 * spreads the slices round-robin over at most numPartitions partitions. Each storage partition's
 * select filters rows by its slice ids. Each limit/offset partition numbers rows with ROW_NUMBER()
 * ordered by the primary key and selects one BETWEEN window. The scans share the connection held
 * by the parent class.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class NetezzaPartitionHelper extends GenericPartitionHelper {
    private static final Logger log = Logger.getLogger(NetezzaPartitionHelper.class); 

    NetezzaPartitionHelper(Connection conn) {
        super(conn);
    }
    
    /**
     * Returns the same order whatever isBiasSensitive is: storage split first, then limit/offset.
     */
    @Override
    protected List<QuerySplitStrategy> getDefaultQuerySplitStrategies(boolean isBiasSensitive) {
        
        return Arrays.asList(   
                PartitionHelper.QuerySplitStrategy.SPLIT_BY_STORAGE,
                PartitionHelper.QuerySplitStrategy.LIMIT_OFFSET
                );

    }

    @Override
    protected List<Partition> scanRangePartitions(String schemaName, String tableName) {
        return null;
    }

    /**
     * Holds the data slice ids that scanStoragePartitions assigns to this partition.
     */
    public class NetezzaStoragePartition implements Partition {
        List<Long> spus = new ArrayList<Long>();
        public void addSpu(long spu) {
            spus.add(spu);            
        }
        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            // A partition with no slices yields null instead of a WHERE clause with no conditions.
            if(spus.size() == 0) return null;

            StringBuffer query = new StringBuffer("SELECT * FROM " + combineSchemaAndTableName(schemaName, tableName));
            query.append(" WHERE ");
            // Slices [1, 3] give "... WHERE datasliceid = 1 OR datasliceid = 3".
            for (int i=0; i<spus.size(); i++) {
                if (i>0) query.append(" OR ");
                query.append("datasliceid = " + spus.get(i));
            }
            return query.toString();
        }

        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            return null;
        }
    }
    
    @Override
    protected List<Partition> scanStoragePartitions(String schemaName,
            String tableName, int numPartitions) {
        // see if there is more than one data slice (SPU) holding rows of our table.
        String queryAmpTemplate = "SELECT datasliceid, COUNT(*) AS NROWS FROM __TABLE__  GROUP BY datasliceid";
        // Only the first column, datasliceid, is read; the row count is not used by the code
        // below.
        String queryAmpSql = queryAmpTemplate.replace("__TABLE__", combineSchemaAndTableName(schemaName, tableName));
        
        List<Long> spus = new ArrayList<Long>();
        try {
            Statement stmt = conn.createStatement();
            ResultSet rs = null;
            try {
                rs = stmt.executeQuery(queryAmpSql);
                while (rs.next()) {
                    long spu = rs.getLong(1);
                    spus.add(spu);
                }
            } finally {
                if(rs != null) {
                    rs.close();
                }
                stmt.close();
            }
        } catch (SQLException e) {
            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("scanStoragePartitions failed:" + e.getMessage());
            }
            return null;
        }
        
        // With zero or one slice there is nothing to split by storage, so null is returned.
        if (spus.size() <= 1) {
            return null;
        }
        
        List<Partition> storagePartitions = new ArrayList<Partition>();
        // Creates the smaller of numPartitions and the slice count, so no partition is left
        // without a slice.
        for (int i = 0 ; i<numPartitions; i++) {
            if (i<spus.size()) {
                storagePartitions.add(new NetezzaStoragePartition());
            }
        }
        
        // Slices are dealt round-robin: 5 slices into 2 partitions gives partition 0 slices 0, 2,
        // 4 and partition 1 slices 1, 3.
        for (int i=0; i< spus.size(); i++) {
            ((NetezzaStoragePartition)
             storagePartitions.get( i % storagePartitions.size())).addSpu(spus.get(i));
        }
        
        return storagePartitions;
    }

    @Override
    protected List<Partition> scanHashPartitions(String schemaName,
            String tableName, int numPartitions, boolean usePrimaryKey) {
        return null;
    }

    @Override
    public List<Partition> scanLimitOffsetPartitions(String schemaName,
            String tableName, long partitionCount) {
        final List<Partition> partitions = new ArrayList<Partition>();
        final List<String> pkCols = getPrimaryKeys(conn, schemaName, tableName);

        // Row numbering needs key columns to order by, so a table without a primary key yields
        // null.
        if (pkCols.size() == 0) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
            }
            return null;
        }
        final List<String> tableCols = getColumns(conn, schemaName, tableName);

        final List<LimitOffset> offsets = scanLimitOffsets(schemaName, tableName, partitionCount, conn);
        if (offsets == null) {
            return null;
        }
        
        for (LimitOffset o : offsets) {        
            partitions.add(new NetezzaLimitOffsetPartition(o.getLimit(), o.getOffset(), pkCols, tableCols));
        }
        return partitions;
    }

    public class NetezzaLimitOffsetPartition extends LimitOffsetPartition {

        public NetezzaLimitOffsetPartition(long limit, long offset,
                List<String> sortColumns, List<String> selectColumns) {
            super(limit, offset, sortColumns, selectColumns);
        }

        @Override
        public String getSimpleSelect(String schemaName, String tableName) {

            // Column names are quoted so that the same text works in the inner and the outer
            // select.
            final String selectColumns = getQuotedIdentifierList(getSelectColumns());
            String sortBy = "";
            if (getSortColumns().size() > 0) {
                sortBy = getQuotedIdentifierList(getSortColumns());
                // ROW_NUMBER() numbers rows by the key order, giving each row a stable position
                // from 1 upward.
                final StringBuffer innerQuery = new StringBuffer("SELECT " + selectColumns + " , ROW_NUMBER() OVER (ORDER BY " + sortBy + ") AS ae_part_row_number FROM ");
                if (schemaName != null && ! schemaName.equals("")) {
                    innerQuery.append(quote(schemaName));
                    innerQuery.append(".");
                }
                innerQuery.append(quote(tableName));
                
                final StringBuffer outerQuery = new StringBuffer("SELECT ");
                outerQuery.append(selectColumns.toString());
                outerQuery.append(" FROM (");
                outerQuery.append(innerQuery);
                outerQuery.append(") T");
                // BETWEEN is inclusive, so offset 100 and limit 50 give "BETWEEN 101 AND 150",
                // which is exactly 50 rows.
                outerQuery.append(" WHERE ae_part_row_number BETWEEN " + (getOffset() + 1) + " AND " + (getOffset() + getLimit()));
                
                return outerQuery.toString();
            } else {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("There is no key column to sort data by. This may cause invalid results due ti an unsorted result set");
                }
            }
            return null;
        }
        
        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            return null;
        }
        
    }
}

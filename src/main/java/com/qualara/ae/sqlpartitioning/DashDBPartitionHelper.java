/*
 * Builds one SELECT per partition of a table, using two schemes: row-number windows in primary-key
 * order, and the MOD of a hash of one column. The base class's createQuerySplits calls the scan
 * methods below in strategy order. A null result makes it try the next strategy, while a list has
 * its first query checked by verifyQuery. Limit-offset partitions take their sort and select
 * columns from JDBC metadata. Hash partitions use the single primary-key column, or a column found
 * by sampling when a primary key isn't required. Range and storage scans return null.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.Column;
import com.qualara.ae.sql.api.Order;
import com.qualara.ae.sql.api.SqlFunction;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.condition.BetweenCondition;
import com.qualara.ae.sql.condition.MatchCondition;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.expr.IntegerExpr;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DashDBPartitionHelper extends GenericPartitionHelper {

    private static final Logger log = Logger.getLogger(DashDBPartitionHelper.class);

    
    /**
     * Selects one window of rows by their ROW_NUMBER in primary-key order, so the windows from
     * scanLimitOffsets together cover the counted rows.
     */
    public static class DashDBLimitOffsetPartition extends LimitOffsetPartition {

        public DashDBLimitOffsetPartition(long limit, long offset,
                List<String> sortColumns, List<String> selectColumns) {
            super(limit, offset, sortColumns, selectColumns);
        }

        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            // Without sort columns the row numbering has no defined order, so null is returned
            // instead of a statement.
            if (this.getSortColumns().size() == 0) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("There is no column to sort data by. This may cause invalid results due to an unsorted result set.");
                }
                return null;
            }
            
            if (this.selectColumns.size() == 0) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("There are no columns in the table. This may cause invalid results.");
                }
                return null;
            }

            // Example: sort [ID], columns [ID, NAME], schema S, table T1, offset 20, limit 10
            // gives SELECT T."ID", T."NAME" FROM (SELECT T.*, ROW_NUMBER() OVER (ORDER BY "ID") as
            // ROWNUM FROM "S"."T1" T)T WHERE ROWNUM BETWEEN 21 AND 30.
            StringBuffer buf = new StringBuffer();

            buf.append("SELECT ");
            //select column name one by one; each name gets quoted
            for (String col : selectColumns) {
                buf.append("T." + quote(col) + ", ");
            }

            // These two deletes strip the trailing ", " left after the last column, which relies
            // on the non-empty check above.
            buf.deleteCharAt(buf.length()-1);
            buf.deleteCharAt(buf.length()-1);
            
            buf.append(" FROM (SELECT T.*, ROW_NUMBER() OVER (ORDER BY ");
            
            for (int i=0; i<this.getSortColumns().size(); i++) {
                if (i > 0) {
                    buf.append(",");
                }
                buf.append(quote(this.getSortColumns().get(i)));
            }

            buf.append(") as ROWNUM FROM ");

            // A null or empty schema leaves the table name unqualified.
            if (schemaName != null && schemaName.length() > 0) {
                buf.append(quote(schemaName) + ".");
            }
            buf.append(quote(tableName));

            buf.append(" T)T WHERE ROWNUM BETWEEN ");
            buf.append((this.getOffset() + 1) + " AND " + (this.getOffset() + this.getLimit()));
            return buf.toString();
        }

        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            // The first table of the query becomes the owner of the sort columns used in the
            // orders added below.
            Table t = query.getAllTables().get(0);
            // Row numbers start at 1, so offset 20 with limit 10 gives 21 through 30, matching
            // the range in getSimpleSelect.
            BetweenCondition bc = new BetweenCondition( new Expr() {

                @Override
                public void toSql(SqlRenderContext context) {
                    context.append(" ROWNUMBER() OVER (ORDER BY " + getQuotedIdentifierList(getSortColumns()) + ") ");
                }
                
            }, getOffset()+1, getOffset()+getLimit());
            query.addCondition(bc);
            // Each sort column is also added to the query as an Order on table t.
            for (String sortCol : this.getSortColumns()) {
                Order ord = new Order(new Column(t, sortCol), true);
                query.addOrder(ord);
            }
            return query;
        }
        
    }
    
    /**
     * Selects rows whose column hash, taken modulo the partition count, equals this partition's
     * number.
     */
    public static class DashDBHashPartition extends HashPartition {

        public DashDBHashPartition(String colName, int partitionNum,
                int numPartitions) {
            super(colName, partitionNum, numPartitions);
        }

        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            // Example: column ID, 4 partitions, partition 2 gives SELECT * FROM "S"."T1" WHERE
            // (MOD(DBMS_UTILITY.GET_HASH_VALUE("ID",0,1024),4)=2).
            return GenericPartitionHelper.getSelectSql(schemaName, tableName)
                    + " WHERE (MOD(DBMS_UTILITY.GET_HASH_VALUE(" + GenericPartitionHelper.quote(this.getHashColumnName()) + ",0,1024),"
                    + this.getNumPartitions()
                    + ")=" + this.getPartitionNumber() + ")";
        }

        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            // This is copied to a final local so the anonymous Expr below can capture it.
            final String columnName = this.getHashColumnName();
            Expr col = new Expr() {

                @Override
                public void toSql(SqlRenderContext context) {
                    // The column name is quoted here, as in getSimpleSelect.
                    context.append(GenericPartitionHelper.quote(columnName));
                }
            };
            // Builds the same predicate as getSimpleSelect, as nested function expressions:
            // MOD(hash, n) = partition number.
            SqlFunction func1 = new SqlFunction("DBMS_UTILITY.GET_HASH_VALUE", col, new IntegerExpr(0L), new IntegerExpr(1024L));
            SqlFunction func2 = new SqlFunction("MOD", func1, new IntegerExpr(this.getNumPartitions()));

            query.addCondition(new MatchCondition(func2, "=",
                    new IntegerExpr(this.getPartitionNumber())));

            return query;
        }
    }

 
    /**
     * The connection is kept by the base class and closed by close() when createQuerySplits
     * finishes.
     */
    DashDBPartitionHelper(Connection conn) {
        super(conn);
    }

    
    /**
     * Samples at most 10000 rows and passes the query to TableSampler. A null result means no
     * column was chosen, which scanHashPartitions treats as failure.
     */
    private String findPartitionColumn(String schemaName, String tableName) {
        StringBuffer sampleQuery = new StringBuffer("SELECT * FROM ");
        if (schemaName != null && ! schemaName.isEmpty() ) {
            sampleQuery.append(quote(schemaName) + ".");
        }
        sampleQuery.append(quote(tableName));
        sampleQuery.append(" FETCH FIRST 10000 ROWS ONLY");
        
        TableSampler ts = new TableSampler();
        return ts.findPartitionColumn(conn, sampleQuery.toString());
    }
    


    /**
     * Returning null makes createQuerySplits move on to the next strategy.
     */
    @Override
    public List<Partition> scanRangePartitions(String schemaName,
            String tableName) {
        // not implemented
        return null;
    }
    
    
    @Override
    public List<Partition> scanLimitOffsetPartitions(String schemaName,
            String tableName, long partitionCount) {
      
        List<Partition> partitions = new ArrayList();
        // Primary-key columns give ROW_NUMBER a deterministic order. A failed metadata lookup also
        // yields an empty list, which ends this scan.
        List<String> pkCols = getPrimaryKeys(conn, schemaName, tableName);
        
        //limit offset only worked for accessing a range when the table contains a primary key
        if (pkCols.size() == 0) {
            if (log.isEnabledFor(Level.DEBUG)) 
                log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
            return null;
        }
        
        List<String> columns = getColumns(conn, schemaName, tableName);
        
        // Example: 105 rows and 4 partitions give a size of 26, offsets 0, 26 and 52 with limit
        // 26, and a last window at 78 with limit 27. Null means the row count failed.
        List<LimitOffset> offsets = scanLimitOffsets(schemaName, tableName, partitionCount, conn);
        
        if (offsets == null)
            return null;
        

        // Every partition shares the same pkCols and columns lists.
        for (LimitOffset o : offsets) {
            partitions.add(new DashDBLimitOffsetPartition(o.getLimit(), o.getOffset(), 
                    pkCols, columns));
        }
        return partitions;
    }
    

    /**
     * Null sends createQuerySplits on to the next strategy.
     */
    @Override
    protected List<Partition> scanStoragePartitions(String schemaName,
            String tableName, int numPartitions) {
        /* not implemented */
        return null;
    }

    @Override
    protected List<Partition> scanHashPartitions(String schemaName,
            String tableName, int numPartitions, boolean usePrimaryKey) {

        String hashCol = "";
        List<String> pkCols = getPrimaryKeys(conn, schemaName, tableName);
        
        // Only a table with exactly one primary-key column uses it directly. A composite key or no
        // key falls through.
        if (pkCols.size() == 1) {
            hashCol = pkCols.get(0);
        } else {  // more than one primary key or no primary key at all
            // usePrimaryKey is true for SPLIT_BY_HASH_PRIMARY_KEY, and that strategy gives up
            // rather than guessing a column.
            if (usePrimaryKey) {
                if (log.isEnabledFor(Level.DEBUG)) 
                    log.debug("No single primary key found.  Exit scanHashPartitions.");
                return null;
            } else {
                // the job is trying to guess the partition column
                hashCol = findPartitionColumn(schemaName, tableName);
                if (hashCol == null) {  //cannot find a good column for hash partitioning easy
                    if (log.isEnabledFor(Level.DEBUG)) 
                        log.debug("Unable to find hashable column.  Exit scanHashPartitions.");
                    return null;
                }
            }
        }
        
        
        
        ArrayList<Partition> partitions = new ArrayList<Partition>();
        // Partition numbers run from 0 to numPartitions-1, one for each MOD remainder.
        for (int i = 0; i < numPartitions; i++) {
            partitions.add(new DashDBHashPartition(hashCol, i, numPartitions));
        }
        return partitions;
    }
    
}

/*
 * Builds DB2-specific ways to split one table into partitions for parallel reading, and the SQL
 * each partition uses to pick its rows. The scan methods use the connection given to the
 * constructor to read primary keys, a row sample, limit and offset sizes or the partition catalog,
 * and they return a list of partitions or null when that way does not apply. A hash partition
 * filters on MOD of a hashed column, a limit-offset partition on a row number window over the key
 * columns, and a range partition on boundaries from the catalog. Each partition renders either as
 * a plain SELECT string or by adding a condition to a given SqlQuery.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Partition helper for DB2 databases.
 */
public class DB2PartitionHelper extends GenericPartitionHelper {
	private static final Logger log = Logger.getLogger(DB2PartitionHelper.class);

	DB2PartitionHelper(Connection conn){
		super(conn);
	}
	
	/**
	 * One slice of a hash split: rows whose hashed column value, taken modulo the partition count,
	 * equals this partition's number.
	 */
	public static class DB2HashPartition extends HashPartition{
		public DB2HashPartition(String colName, int partNum, int numParts){
			super(colName,partNum,numParts);
		}

		@Override
		public String getSimpleSelect(String schemaName, String tableName) {
		    // With 4 partitions and number 2, the WHERE keeps rows where
		    // MOD(GET_HASH_VALUE(col,0,1024),4)=2; because scanHashPartitions makes numbers 0 to
		    // n-1, the n slices together cover every residue once.
		    return getSelectSql(schemaName, tableName)
		            + " WHERE (MOD(DBMS_UTILITY.GET_HASH_VALUE(" + GenericPartitionHelper.quote(getHashColumnName()) + ",0,1024)," + getNumPartitions() + ")=" + getPartitionNumber() + ")";
		}

        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            final String columnName = getHashColumnName();
            // The column name is quoted here, as in getSimpleSelect.
            Expr col = new Expr(){
                @Override
                public void toSql(SqlRenderContext context) {
                    context.append(GenericPartitionHelper.quote(columnName));
                }
            };
            SqlFunction func1 = new SqlFunction("DBMS_UTILITY.GET_HASH_VALUE",  //$NON-NLS-1$
                    col,
                    new IntegerExpr(0),
                    new IntegerExpr(1024));
            SqlFunction func2 = new SqlFunction("MOD", //$NON-NLS-1$
                    func1,
                    new IntegerExpr(getNumPartitions()));
            // The given query is changed in place and then returned; the predicate tree matches
            // the string built in getSimpleSelect.
            query.addCondition(new MatchCondition(func2, "=", new IntegerExpr(getPartitionNumber())));
            return query;
        }
	}

    /**
     * One window of a limit-offset split, numbering rows by the sort columns and keeping positions
     * offset+1 to offset+limit.
     */
    public static class DB2LimitOffsetPartition extends LimitOffsetPartition {
        public DB2LimitOffsetPartition(long limit, long offset, List<String> sortColumns, List<String> selectColumns){
            super(limit, offset, sortColumns, selectColumns);
        }
        
        @Override
        public String getSimpleSelect(String schemaName, String tableName) {
            // Without sort columns the numbering has no defined order, and without select columns
            // the column list would be empty, so both cases return null instead of SQL.
            if (getSortColumns().size() == 0) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("There is no column to sort data by. This may cause invalid results due to an unsorted result set.");
                }
                return null;
            } else if (selectColumns.size() == 0) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("There are no columns in the table. This may cause invalid results.");
                }
                return null;
            }
            // Names that differ from their upper-case form go through quote; all-upper-case names
            // are written as they are. Sort columns below are always quoted.
            if (schemaName != null && !schemaName.toUpperCase().equals(schemaName)) {
                schemaName = GenericPartitionHelper.quote(schemaName);
            }
            if (!tableName.toUpperCase().equals(tableName)) {
                tableName = GenericPartitionHelper.quote(tableName);
            }
            StringBuffer buf = new StringBuffer();
            buf.append("SELECT ");
            for (String col : selectColumns) {
                if (!col.toUpperCase().equals(col)) {
                    col = GenericPartitionHelper.quote(col);
                }
                buf.append("T." + col + ", ");
            }
            // The loop leaves a trailing ", ", and these two deletes remove its space and comma.
            buf.deleteCharAt(buf.length() - 1);
            buf.deleteCharAt(buf.length() - 1);
            buf.append(" FROM (SELECT T.*, ROW_NUMBER() OVER (ORDER BY ");
            for (int i = 0; i < getSortColumns().size(); i++) {
                if (i > 0) {
                    buf.append(",");
                }
                buf.append(GenericPartitionHelper.quote(getSortColumns().get(i)));
            }
            buf.append(") as ROWNUM FROM ");
            if (schemaName != null && schemaName.length() > 0) {
                buf.append(schemaName + ".");
            }
            buf.append(tableName);
            buf.append(" T)T WHERE ROWNUM BETWEEN ");
            // Evaluation runs left to right, so getOffset() + 1L is added as a number before it
            // meets the string; the parentheses keep the upper bound numeric too. Offset 100 and
            // limit 50 give BETWEEN 101 AND 150.
            buf.append(getOffset() + 1L + " AND " + (getOffset() + getLimit()));
            return buf.toString();
        }

        @Override
        public SqlQuery extendQuery(SqlQuery query) {
            // Needs a query with at least one table; the first one owns the sort columns used for
            // ordering.
            Table t = query.getAllTables().get(0);
            // Adds the same window as a BETWEEN on a row number over the quoted sort columns, with
            // bounds offset+1 and offset+limit.
            query.addCondition(new BetweenCondition(new Expr(){

                @Override
                public void toSql(SqlRenderContext context) {
                    context.append(" ROWNUMBER() OVER (ORDER BY " + GenericPartitionHelper.getQuotedIdentifierList(getSortColumns()) + ") ");
                }
                
            }, getOffset() + 1L, getOffset() + getLimit()));
            // One Order per sort column, in list order, on the first table.
            for (String sortCol : getSortColumns()) {
                query.addOrder(new Order(new Column(t, sortCol), true));
            }
            return query;
        }
    }
    
	/**
	 * Samples at most 10000 rows of the table, qualified by schema only when it is non-empty, and
	 * lets TableSampler pick a column from them; returns whatever it picks, possibly null.
	 */
	private String findPartitionColumn (String schemaName, String tableName){
		StringBuffer sampleQuery = new StringBuffer("SELECT * FROM ");
		if ((schemaName!=null) && (!schemaName.isEmpty())){
			sampleQuery.append(quote(schemaName)+".");
		}
		sampleQuery.append(quote(tableName));
		sampleQuery.append(" FETCH FIRST 10000 ROWS ONLY");
    	TableSampler ts = new TableSampler();
		String partitionColumn = ts.findPartitionColumn(conn, sampleQuery.toString());
		return partitionColumn;
	}
	
    /**
     * Don't do storage partitions, so return null.
     */
    @Override
    protected List<Partition> scanStoragePartitions(String schemaName, String tableName, int numPartitionsSuggested) {
        return null;
    }

    @Override
    protected List<Partition> scanHashPartitions(String schemaName, String tableName, int numPartitionsSuggested, boolean forceUsePrimaryKey) {
        // Exactly one primary key column is used directly; a composite or missing key either ends
        // the scan when the key is forced, or falls back to a sampled column.
        List<Partition> partitions = null;
        String hashCol = "";
        List<String> pkCols = GenericPartitionHelper.getPrimaryKeys(conn, schemaName, tableName);
        if (pkCols.size() == 1){
        	hashCol = pkCols.get(0);
        } else {
        	if (forceUsePrimaryKey){
        		if (log.isEnabledFor(Level.DEBUG))
        			log.debug("No single primary key found.  Exit scanHashPartitions.");
        		return null;
        	}
        	hashCol = findPartitionColumn(schemaName, tableName);
        	if (hashCol == null){
        		if (log.isEnabledFor(Level.DEBUG))
        			log.debug("Unable to find hashable column.  Exit scanHashPartitions.");
        		return null;
        	}
        }
		partitions = new ArrayList<Partition>();
	    // With 3 suggested partitions this makes hash partitions 0, 1 and 2, each told the total
	    // is 3; a count of zero or less gives an empty list, not null.
	    for (int i = 0 ; i < numPartitionsSuggested ; i++){
	    	partitions.add(new DB2HashPartition(hashCol,i,numPartitionsSuggested));
	    }
		return partitions;
    }

    /**
     * Figure out the data distribution.
     * Currently, only works if all partitions are in a single column.
     * E.g. (columnname) values(value1, value2), (value3), ...
     * @param schemaName
     * @param tableName
     * @return Partition list if success (if failed, will return NULL). 
     */
    @Override
    public List<Partition> scanRangePartitions(String schemaName, String tableName) {
    	{
	    	Statement stmt = null;
	    	ResultSet rs1 = null;
	        try {
	        	List<String> partitionExpressions = new ArrayList<String>();
	            stmt = conn.createStatement();
	            // Reads every partition expression in key sequence order and filters in Java: a
	            // null or empty schema matches any schema, while the table name must match exactly
	            // after trimming.
	            try {
	            	//get partition expression
	                rs1 = stmt.executeQuery("SELECT TABSCHEMA, TABNAME, DATAPARTITIONEXPRESSION FROM SYSCAT.DATAPARTITIONEXPRESSION ORDER BY DATAPARTITIONKEYSEQ ASC");
	                while (rs1.next()){
                        final String pSchemaName = rs1.getString(1).trim();
                        if (schemaName != null && !schemaName.equals("") && !pSchemaName.equals(schemaName)){
                               continue;         // not the partition we're looking for...
                        }
	                    final String pTableName = rs1.getString(2).trim();
	                    if (!pTableName.equals(tableName)){
                           continue; // not the partition we're looking for...
                        }
                        final String pExpr = rs1.getString(3).trim();
	                    partitionExpressions.add( pExpr );
	                }
	            }
	            finally {
	                if (rs1 != null)
	                    rs1.close();
	                stmt.close();
	            }
	            
		        List<Partition> partitions = new ArrayList<Partition>();
		        stmt = conn.createStatement();
		        ResultSet rs = null;
	            try {
                    // Each catalog row for the table becomes one RangePartition, sharing the
                    // expression list read above.
                    rs = stmt.executeQuery("SELECT TABSCHEMA, TABNAME, LOWVALUE, LOWINCLUSIVE, HIGHVALUE, HIGHINCLUSIVE FROM SYSCAT.DATAPARTITIONS");
                    while (rs.next()) {
                       final String pSchemaName = rs.getString(1).trim();
                       if ((schemaName != null) && (!schemaName.equals("")) && (!pSchemaName.equals(schemaName))){
                           continue;               // not the partition we're looking for...
                       }
                       final String pTableName = rs.getString(2).trim();
                       if (!pTableName.equals(tableName)){
                           continue;
                       }
                       final String lowValue = rs.getString(3).trim();
                       final String lowValueInclusive = rs.getString(4).trim();
                       // The high value is not trimmed here, but parseLimitValues trims each piece
                       // it returns.
                       final String highValue  = rs.getString(5);
                       final String highValueInclusive = rs.getString(6).trim();
                       List<String> lowValues = parseLimitValues( lowValue );
                       List<String> highValues = parseLimitValues( highValue );
                       // A row passes when either bound holds a single value; if neither does, the
                       // whole scan gives up and returns null, and the finally below still closes
                       // rs and stmt.
                       if(lowValues.size() ==1 || highValues.size() ==1) {
                           RangePartition range = new RangePartition(
                                   partitionExpressions, 
                                   lowValues,
                                   lowValueInclusive.equals("Y"), //$NON-NLS-1$
                                   highValues,
                                   highValueInclusive.equals("Y")); //$NON-NLS-1$
                           partitions.add(range);
                       }else{
                           return null;
                       }
                   }
                }
                finally {
                    if (rs != null)
                        rs.close();
                    stmt.close();
                }
		        // Fewer than two ranges gives no useful split, so the method then falls through to
		        // return null.
		        if (partitions.size() >= 2){
		        	return partitions;
		        }
            } catch (SQLException e) {
                // A catalog read error is only logged at debug level, and the method returns null.
                if (log.isEnabledFor(Level.DEBUG))
                	log.debug("Fail scaning range partitions...", e);
            }
    	}
    	return null;
    }

    @Override
    public List<Partition> scanLimitOffsetPartitions(String schemaName, String tableName, long datasize) {
        // The primary key columns serve as the sort columns, so each window numbers rows by the
        // key; a table without a key gets no limit-offset split.
        List<Partition> partitions = new ArrayList<Partition>();
        List<String> pkCols = GenericPartitionHelper.getPrimaryKeys(conn, schemaName, tableName);
        if (pkCols.size() == 0) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
            }
            return null;
        }
        List<String> columns = GenericPartitionHelper.getColumns(conn, schemaName, tableName);
        List<LimitOffset> offsets = GenericPartitionHelper.scanLimitOffsets(schemaName, tableName, datasize, conn);
        // A null from scanLimitOffsets is passed on as null; otherwise each limit and offset pair
        // becomes one partition.
        if (offsets == null) {
            return null;
        }
        for (LimitOffset o : offsets) {
            partitions.add(new DB2LimitOffsetPartition(o.getLimit(), o.getOffset(), pkCols, columns));
        }
        return partitions;
    }

    /**
     * Helper routine to parse a DB2-format set of partition boundary values;
     * MINVALUE and MAXVALUE become null.
     * Ex, of an input: "'SMITH', '10'"
     */
	protected List<String> parseLimitValues (String value) {
		// Splits on commas outside single quotes, keeping the quote characters: "'A,B', MAXVALUE"
		// gives 'A,B' and null. A null or empty input gives an empty list; a comma at the start
		// still adds an empty piece, so ",5" gives "" and 5.
		List<String> values = new ArrayList<String>();
		if ((value!=null) && (!value.isEmpty())){
			boolean quoting = false;
			StringBuffer v = new StringBuffer("");
			for (int i = 0 ; i< value.length() ; i++){
				char c = value.charAt(i);
				switch (c) {
			      case '\'':
			    	  quoting = !quoting;
			    	  v.append(c);
			    	  break;
			    		  
			      case ',':
				      if (!quoting){
				    	  values.add(interpretLimitValue(v.toString().trim()));
				    	  v.setLength(0);
				      }
				      else {
				    	  v.append(c);
				      }
				      break;

			      default:
			    	  v.append(c);
				}
			}
	    	// Text after the last comma is added only when it is non-empty after trimming, so a
	    	// trailing comma adds no empty piece.
	    	String finalval = v.toString().trim();
	    	if (finalval.length()>0){
	    		values.add(interpretLimitValue(finalval));
	    	}
		}
		
		return values;
	}

	protected static String interpretLimitValue (String limitValue){
    	// The match is exact and case-sensitive, so a quoted 'MAXVALUE' stays a value.
    	if (limitValue.equals("MINVALUE") || limitValue.equals("MAXVALUE")){
    		return null;
    	} else {
    		return limitValue;
    	}
    }
}

/*
 * Describes one slice of a table as lower and upper bounds on a list of expressions and renders it
 * as a SELECT whose WHERE clause joins every non-null bound with AND.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

import java.util.List;

public class RangePartition implements Partition {
    /**
     * The three lists are parallel: index i of lowValues and highValues bounds the expression at
     * index i, so both value lists need at least as many entries as partitionExpressions.
     */
    private List<String> partitionExpressions;
    private List<String> lowValues;
    /**
     * Each inclusive flag applies to every expression alike.
     */
    private boolean lowInclusive = false;
    private List<String> highValues;
    private boolean highInclusive = false;
    
    public RangePartition(List<String> partitionExpressions, 
    					  List<String> lowValues,
    					  boolean lowInclusive,
    					  List<String> highValues,
    					  boolean highInclusive) {
        this.partitionExpressions = partitionExpressions;
        this.lowValues = lowValues;
        this.highValues = highValues;
        this.lowInclusive = lowInclusive;
        this.highInclusive = highInclusive;
    }

    @Override
	public String getSimpleSelect(String schemaName, String tableName) {
        String where = "";
        boolean first = true;
        
        for (int i = 0; i < this.partitionExpressions.size(); i++) {
        	String partitionExpression = GenericPartitionHelper.quote(this.partitionExpressions.get(i));
        	// Bound values go into the SQL text exactly as given, so each must already be a valid
        	// SQL literal, while only the expression passes through quote.
        	String lowValue = this.lowValues.get(i);
        	String highValue = this.highValues.get(i);
        	
        	// A null bound leaves that side of the range open
        	if (lowValue != null) {
        		if (!first) {
        			where = where + " AND ";
        		}
        		else {
        			first = false;
        		}
        		where = where + partitionExpression + (lowInclusive ? ">=" : ">") + lowValue;
        	}
        	if (highValue != null) {
        		if (!first) {
        			where = where + " AND ";
        		}
        		else {
        			first = false;
        		}
        		where = where + partitionExpression + (highInclusive ? "<=" : "<") + highValue;
        	}
        }
        
        // For one expression A with low 10 inclusive and high 20 exclusive, the clause reads
        // quoted A>=10 AND quoted A<20.
        return GenericPartitionHelper.getSelectSql(schemaName, tableName) + " WHERE " + where;
    }

    @Override
	public SqlQuery extendQuery(SqlQuery query) {
    	return null;
    }
}

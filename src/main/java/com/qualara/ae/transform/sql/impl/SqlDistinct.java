/*
 * Turns a distinct step into SQL by wrapping the previous query in three levels. The innermost
 * level is a copy of the previous query with an added ROW_NUMBER() OVER (PARTITION BY key columns
 * ORDER BY sort columns) column. The middle level selects the original columns plus that number
 * and filters on it according to the mode. The outer level selects only the original columns
 * again, so the extra number is not in the result. init must run before generateSqlPushBack,
 * because the field and mode settings set there are read during generation.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.api.Column;
import com.qualara.ae.sql.api.SqlFunction;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.condition.StringCondition;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.generators.Distinct;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SqlDistinct extends SqlPushBackGenerator implements Distinct {

	public SqlDistinct() {
		super("distinct");
	}

	@Override
	public PushBackGenerator build() {
		return new SqlDistinct();
	}

	/**
	 * Key and sort field settings from init; null until init is called, and generateSqlPushBack
	 * dereferences it.
	 */
	private Distinct.DistinctFieldsConf distinctFieldsConf;
	private String distinctModeConf;
	
	@Override
	public void init(Distinct.DistinctFieldsConf conf, String modeConf) {
		distinctFieldsConf = conf;
		distinctModeConf = modeConf;
	}
	
	@Override
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        pPushBack = super.generateSqlPushBack(previous, pPushBack);
        
        SqlQuery pQuery = (SqlQuery) pPushBack.getQuery();
        String dbType = SqlUtils.getDBType(pPushBack);

		List<String> keyFields = distinctFieldsConf.getGroupByFieldInfo();
		List<Tuple2<String, Boolean>> sortFields = distinctFieldsConf.getSecondarySortFieldInfo();
		final String mode = distinctModeConf;
		
		final List<Selectable	>	keyColumns	=	new ArrayList<Selectable	>();
		Iterator<String> itr = keyFields.iterator();
		while (itr.hasNext()) {
			String name = itr.next();
			
			// Each name is first mapped with SqlQuirks.getName for the database type. Names with
			// no matching selection in the previous query are skipped, so if none match, the
			// PARTITION BY list renders empty.
			Selectable sel = pQuery.getSelection(SqlQuirks.getName(dbType,name));
			if (sel != null)
				keyColumns.add(sel);
		}

		final List<Tuple2<Selectable, Boolean>>	sortColumns = new ArrayList<Tuple2<Selectable, Boolean>>();
		Iterator<Tuple2<String, Boolean>> itr2 = sortFields.iterator();
		while (itr2.hasNext()) {
			Tuple2<String, Boolean> tp = itr2.next();
			String name = tp._1();
			Boolean descending = tp._2();
			
			Selectable sel = pQuery.getSelection(SqlQuirks.getName(dbType,name));
			// The Boolean flag is true for descending order and is unboxed when rendering, so it
			// must not be null.
			if (sel != null)
				sortColumns.add(new Tuple2<Selectable, Boolean>(sel, descending));
		}

		// Renders the window expression from the lists captured above. For example, key [A] and
		// sort [(B, true)] render " ROW_NUMBER() OVER ( PARTITION BY A ORDER BY B DESC )",
		// followed by the alias clause.
		SqlFunction rowNumberOver	=	new	SqlFunction("ROW_NUMBER_OVER","ROW_NUMBER"){
			@Override
			public void toSql(SqlRenderContext context) {
				context.append(" ROW_NUMBER() OVER ( PARTITION BY ");
				for	(	int	i=0;i<keyColumns.size();i++){
					if	(i>0){
						context.append(", ");
					}
					keyColumns.get(i).toSqlWithoutAlias(context);
				}
				int sLen = sortColumns.size();
				if (sLen > 0){
					context.append(" ORDER BY ");
					for	(int j=0;j<sLen;j++){
						if	(j>0){
							context.append(", ");
						}
						sortColumns.get(j)._1().toSqlWithoutAlias(context);
						if (sortColumns.get(j)._2()) {
							context.append(" DESC");
						} else {
							context.append(" ASC");
						}
					}
				}
				
				
				context.append(" )");
				
        		// Quotable database types get the alias in double quotes; other types use
        		// SqlQuirks.quotateStringForDBType.
        		if (SqlQuirks.isQuotable(dbType)){
					context.append(" AS ").append("\"").append ("ROW_NUMBER").append("\"");
        		} else {
        			context.append(" AS ").append(SqlQuirks.quotateStringForDBType(dbType,"ROW_NUMBER"));
        		}
			}
		};

		// Works on a copy, so pQuery keeps its original selection, which the two outer levels
		// reuse.
		SqlQuery queryWithRowNumber =	pQuery.copy();
		queryWithRowNumber.addSelection(rowNumberOver);

		SqlQuery queryWithRowNumberFirst = new SqlQuery();
		queryWithRowNumberFirst.addTableLike(queryWithRowNumber);
		queryWithRowNumberFirst.addSelections(pQuery.getSelection());
		
		// The only table of the middle query is the inner query, so ROW_NUMBER is read from it as
		// a plain column.
		Table t	=	queryWithRowNumberFirst.getAllTables().get(0);
		queryWithRowNumberFirst.addSelection(new	Column(t,"ROW_NUMBER","ROW_NUMBER"));
		
		// The condition text refers to the inner query as T0. "includeFirst" keeps only the first
		// row of each partition, and "discardFirst" keeps every row after it. Any other mode
		// appends nothing.
		StringCondition cdtRowFirst = new StringCondition("") {
			@Override
			public void toSql(SqlRenderContext context) {
				if	( mode.equals("includeFirst")	)	{
					//We	include	rows	that	ROW_NUMBER	==	1
					context.append(" (T0.ROW_NUMBER=1) ");
				}	else	if	( mode.equals("discardFirst")) {
					//We	discard	rows	that	ROW_NUMBER	==	1
					context.append(" (T0.ROW_NUMBER>1) ");
				}
			}
		};
		queryWithRowNumberFirst.addCondition(cdtRowFirst);

		// Reselecting only pQuery's columns drops ROW_NUMBER from the final output.
		SqlQuery queryRet = new SqlQuery();
		queryRet.addTableLike(queryWithRowNumberFirst);
		queryRet.addSelections(pQuery.getSelection());
		
        // Stored in the inherited sqlPushBack field as well as returned.
        sqlPushBack = new SqlPushBack("distinct", pPushBack.getDatabaseInfo(), queryRet, pPushBack.getDataModel());
        return sqlPushBack;
	}

}

/*
 * Adds ORDER BY entries to a copy of the previous push back's query, one per configured sort
 * field, in configuration order. A field that is already ordered is skipped. Otherwise it is
 * looked up first as a column of the query's tables, then as a selection alias, so renamed columns
 * can still be sorted. Each order may be preceded by an extra order on a database-specific
 * SortNull function of the same expression.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.api.Order;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.function.DefaultSqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.generators.Sort;
import com.qualara.utilities.functional.Tuple2;

import java.util.List;

public class SqlSort extends SqlPushBackGenerator implements Sort {

    /**
     * Supplies the ordered list of (field name, flag) pairs; the flag is passed unchanged to each
     * Order.
     */
    private SortFieldsConf conf;
    
    
    public SqlSort() {
        super("sort");
    }
    
    @Override
    public void init(SortFieldsConf conf) {
        this.conf = conf;
    }

    @Override
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        pPushBack = super.generateSqlPushBack(previous, pPushBack);
        // When the query has no tables, no order is added and the copy is returned as it is.
        SqlQuery pQuery = (SqlQuery) pPushBack.getQuery().copy();
        if (pQuery != null && pQuery.getAllTables().size() > 0) {
            List<Table> tables = pQuery.getAllTables();
            List<Tuple2<String, Boolean>> list = this.conf.getSortFieldInfo();
            String dbType = pPushBack.getDatabaseInfo().getProperty("db.databasetype");
            for (Tuple2<String, Boolean> tuple2 : list) {
                String name =  tuple2._1();
                // existOrder keeps a name that is already ordered from getting a second ORDER BY
                // entry.
                boolean isFound = pQuery.existOrder(name);
                if (!isFound) {
                    // Only the first table that has the column is used; the labelled break ends
                    // the scan there.
                    outer:
                    for (int i = 0; i < tables.size(); i++) {
                        if (tables.get(i).exist(tuple2._1())) {
                            // The SortNull order is added before the column order, so it is
                            // compared first. Without a SortNull mapping for the database type,
                            // only the column order is added.
                            Expr sortNull = createSortNull(tables.get(i).getColumn(tuple2._1()), dbType, pQuery);
                            if (sortNull != null) {
                                pQuery.addOrder(new Order(sortNull, tuple2._2()));
                            } 
                            pQuery.addOrder(tables.get(i), tuple2._1(), tuple2._2());
                            isFound = true;
                            break outer;
                        }
                    }
                }
                
                // cover the situation of rename in sort
                if (!isFound) {
                    // Matches by alias, e.g. a selection price * 2 AS total sorted by total; the
                    // selection itself becomes the order expression.
                    List<Selectable> listSel = pQuery.getSelection();
                    for (Selectable selectable : listSel) {
                        if (name.equals(selectable.getAlias())) {
                            Expr sortNull = createSortNull(selectable, dbType, pQuery);
                            if (sortNull != null) {
                                pQuery.addOrder(new Order(sortNull, tuple2._2()));
                            }
                            pQuery.addOrder(
                                    new Order(selectable, tuple2._2()));
                            isFound = true;
                            break;
                        } 
                    }
                }                
            }
        }

        sqlPushBack = new SqlPushBack(
                "sort",
                pPushBack.getDatabaseInfo(),
                pQuery,
                pPushBack.getDataModel());
        
        return sqlPushBack;
    }

    @Override
    public PushBackGenerator build() {
        return new SqlSort();
    }
    
    /**
     * Looks up the SQL definition mapped from the ASL function SortNull for dbtype. It then
     * appends the selection, rendered without its alias, as a character argument and wraps the
     * rendered call in an Expr. It returns null when no mapping exists.
     */
    private Expr createSortNull(final Selectable sel, String dbtype, SqlQuery query) {
        final SqlFunctionDef sqlFunctionDef = SqlUtils.asl2SqlFunction("SortNull", dbtype);
        if(sqlFunctionDef != null) {
            sqlFunctionDef.appendArgument(
            new DefaultSqlArgumentDef(
                    com.qualara.ae.sql.utils.SqlUtils.toSqlWithoutAlias(sel),
                    SqlArgumentDef.SqlType.Chr, SqlArgumentDef.SqlType.Chr));
            return new Expr() {
                @Override
                public void toSql(SqlRenderContext context) {
                    context.append(sqlFunctionDef.toSql());
                }
                @Override
                public String getExpr() {
                    return sqlFunctionDef.toSql();
                }
                @Override
                public String getAlias() {
                    return super.getAlias();
                }
            };
        } else {
            return null;
        }
    }

}

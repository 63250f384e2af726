/*
 * Turns ASL compiler terms into SQL text for a given database type, and adds row-limit and
 * sampling clauses to SqlQuery objects. aslExpToSqlExp recurses over the term tree. Function
 * calls, strings, named constants and conditionals are rendered through SqlFunctionDef objects
 * taken from the SqlFunctionHolder for the dbtype. Each function argument is tagged with a
 * SqlType, taken from the term class, the data model storage of a field, or the return type of an
 * ASL function. Field names resolve against the query's selection and tables, and are quoted when
 * SqlQuirks says the dialect allows it.
 */
package com.qualara.ae.transform.sql.utils;

import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.terms.Bool;
import com.qualara.ae.asl.compiler.terms.Case;
import com.qualara.ae.asl.compiler.terms.Chr;
import com.qualara.ae.asl.compiler.terms.Conditional;
import com.qualara.ae.asl.compiler.terms.Field;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.FuncArg;
import com.qualara.ae.asl.compiler.terms.Int;
import com.qualara.ae.asl.compiler.terms.Literal;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Num;
import com.qualara.ae.asl.compiler.terms.Real;
import com.qualara.ae.asl.compiler.terms.Str;
import com.qualara.ae.asl.compiler.terms.TList;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.api.Column;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.condition.StringCondition;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.expr.StringExpr;
import com.qualara.ae.sql.function.DefaultSqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.SqlFunctionHolder;
import com.qualara.ae.sql.function.SqlFunctionRegistrar;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.transform.sql.DatabaseInfo;
import com.qualara.ae.transform.sql.SqlMessages;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqlUtils {

    /**
     * Maps ASL boolean values to SQL predicates that are always true or always false, so a Bool
     * literal can stand where SQL needs a condition.
     */
    private static final Map<Object, String> KEY_MAPPING;

    static {
        KEY_MAPPING = new HashMap<Object, String>();
        KEY_MAPPING.put(Boolean.TRUE, "(1=1)");
        KEY_MAPPING.put(Boolean.FALSE, "(1=2)");
    }

	/**
	 * An unregistered dbtype throws SqlFunctionException. When the holder lacks the name,
	 * getFunction's result is returned as is; only the Func and Name branches of aslExpToSqlExp
	 * test that result for null.
	 */
	public static SqlFunctionDef asl2SqlFunction(String name, String dbtype) {
		SqlFunctionHolder fh = ( (SqlFunctionRegistrar) ServiceRegistrar.get().getService(SqlFunctionRegistrar.class)).getSqlFunctionHolder(dbtype);
		if(fh == null) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.NOT_SUPPORT_ASL_FUNCTION, new Object[]{dbtype + "." + name }));
		}
		return fh.getFunction(name);
	}

	/**
	 * ASL expression to Database expression convertor.
	 */
    public static String aslExpToSqlExp(Term term, SqlQuery query, String dbtype, Collection<DataModel> datamodels) {

        StringBuilder sb = new StringBuilder();
        // Each argument is translated recursively and appended in order. The final SQL comes from
        // the function def's own toSql, so argument order and types are dialect-specific.
        if (term instanceof Func) {
            Func op = (Func) term;
            FuncArg members = op.getArgs();
            String name = op.getName();

            SqlFunctionDef sfd = asl2SqlFunction(name, dbtype);
            if (sfd == null) {
                throw new EvaluationException(new LocMsg(SqlMessages.CANNOT_CONVVERT, new Object[] {term})).setBadTerm(term);
            }
            for (FuncArg fa = members; !fa.isEmpty(); fa = fa.getRest()) {
                FuncArg arg = fa;
                // Types that the term class alone cannot settle are refined. A Field takes its
                // data model storage, a Func takes its ASL return type, and a list takes its first
                // element's type. Any of these may come back null when nothing is found.
                SqlType type = getSqlType(arg.getArg());
                if (type == SqlType.Field) {
                    type = parseSqlType(arg.getArg(), datamodels);
                } else if (type == SqlType.Func) {
                    type = parseFunctionType(arg.getArg());
                } else if (type == SqlType.List) {
                    type = parseListSqlType(arg.getArg(), datamodels);
                }

            	String sql = aslExpToSqlExp(arg.getArg(), query, dbtype, datamodels);
            	// Both the refined type and the raw term type are passed. Example: Field AGE
            	// stored as INT gives its toSqlName text, type Int and raw type Field.
            	SqlArgumentDef sqlArgumentDef = new DefaultSqlArgumentDef(sql, type, getSqlType(arg.getArg()));
            	sfd.appendArgument(sqlArgumentDef);
            }

            sb.append(sfd.toSql());

        } else if (term instanceof Field) {

            Field op = (Field) term;

            // For a Field whose field part is a function, the parent's string form is passed as
            // the dbtype of the recursive call, not the caller's dbtype.
            if (op.getField() instanceof Func) {
                sb.append(aslExpToSqlExp(op.getField(), query, op.getParent().toString(), datamodels));
            } else {
                // lookForExpr is true, so a selection expression aliased with this name is used,
                // in parentheses, ahead of any column.
                sb.append(toSqlName(op.getFieldName().getValue(), query, true, dbtype));
            }

        } else if (term instanceof Str) {

            String expr = ((Str) term).getValue();

            // String values go unquoted to the dialect's toUnicode function, which builds the SQL
            // literal text.
            SqlFunctionDef sfd = asl2SqlFunction("toUnicode", dbtype);
           	SqlArgumentDef sqlArgumentDef = new DefaultSqlArgumentDef(expr, SqlType.Str);
           	sfd.appendArgument(sqlArgumentDef);
           	sb.append(sfd.toSql());

        } else if (term instanceof Chr) {
			// A character becomes a single-quoted literal, escaped by StringUtils.escapeChar.
			sb.append('\'').append(StringUtils.escapeChar(((Chr) term).getValue())).append('\'');
        } else if (term instanceof Literal) {
            boolean isAppended = false;
            if (term instanceof Bool) {
                // Only Bool values present in KEY_MAPPING are replaced, so true gives (1=1). Other
                // literals fall through to the term's toString.
                final String str = KEY_MAPPING.get(((Bool) term).getValue());
                if (str != null) {
                    sb.append(str);
                    isAppended = true;
                }
            }
            if (!isAppended) {
                sb.append(term.toString());
            }
        } else if (term instanceof Conditional) {
            Conditional cond = (Conditional) term;
            sb.append(makeConditional(cond, 0, dbtype, query, datamodels));
        } else if (term instanceof Tuple) {
            Tuple t = (Tuple) term;
            // Example: a tuple of 1 and 2 yields "( 1, 2 )", while a TList of the same members
            // yields "( 1,2 )".
            sb.append("( ");
            Term[] members = t.getMembers();
            for (int i = 0; i < members.length; i++) {
                if (i > 0)
                    sb.append(", ");
                sb.append(aslExpToSqlExp(members[i], query, dbtype, datamodels));
            }
            sb.append(" )");

        } else if (term instanceof TList) {
            TList list = (TList) term;
            Term[] members = list.getMembers();
            sb.append("( ");
            for(int i = 0; i < members.length; i++) {
            	if(i > 0) sb.append(",");
                sb.append(aslExpToSqlExp(members[i], query, dbtype, datamodels));
            }
            sb.append(" )");
        } else if (term instanceof Name) {
            Name n = (Name) term;
			// A name that the dialect defines as a function is replaced by that function's SQL
			// with no arguments; otherwise the name itself is written. Both forms are wrapped in
			// parentheses.
			SqlFunctionDef nameFunctionDef = asl2SqlFunction(n.getValue(), dbtype);
            sb.append("( ");
            if(nameFunctionDef != null){
            	sb.append(nameFunctionDef.toSql());
            }else{
            	sb.append(n.getValue());
            }
            sb.append(" )");
        } else if (term instanceof Nothing) {
            // Nothing becomes NULL. Any other term kind throws EvaluationException carrying the
            // term as the bad term.
            sb.append("NULL");
        }
        else {
            throw new EvaluationException(new LocMsg(SqlMessages.CANNOT_CONVVERT, new Object[] {term})).setBadTerm(term);
        }
        return sb.toString();
    }


    private static String makeConditional(Conditional cond, int pos, String dbtype, SqlQuery query, Collection<DataModel> datamodels) {
    	Case[] cases = cond.getCases();
    	// Each case becomes one argument of the dialect's toCondition, in case order. A case whose
    	// condition is Nothing becomes an ELSE argument; the rest become WHEN-THEN arguments.
    	// Example: (x>1 -> 'a'), (Nothing -> 'b') give "WHEN ... THEN ... " then "ELSE ...".
    	SqlFunctionDef sfd = asl2SqlFunction("toCondition", dbtype);
    	for (int idx = 0; idx < cases.length; idx++) {
        	String sql = null;
        	SqlType type = null;
        	int i = idx;
        	if(cases[i].getCondition() instanceof Nothing) {
        		sql = "ELSE " + aslExpToSqlExp(cases[i].getExpression(), query, dbtype, datamodels);
        		type = SqlType.Nothing;
            }else{
        		sql = "WHEN " + aslExpToSqlExp(cases[i].getCondition(), query, dbtype, datamodels) + " THEN " +  aslExpToSqlExp(cases[i].getExpression(), query, dbtype, datamodels) + " ";
        		type = SqlType.Condition;
            }

    		SqlArgumentDef sqlArgumentDef = new DefaultSqlArgumentDef(sql, type);
    		sfd.appendArgument(sqlArgumentDef);
    	}

    	return sfd.toSql();
    }

	/**
	 * The name first passes through SqlQuirks.getName. With lookForExpr, a non-blank aliased
	 * expression is returned in parentheses. Otherwise a selected column of that name is qualified
	 * with the query alias. Failing both, the name is prefixed with the alias of the first table
	 * that has it, or left bare. Example: amount found in table T1 on a non-quotable dialect gives
	 * T1.amount.
	 */
	public static String toSqlName(String name, SqlQuery query, boolean lookForExpr, String dbtype) {

		name = SqlQuirks.getName(dbtype, name);

        if (lookForExpr) {
            String expr = getExprByAlias(name, query);
            if (expr != null && expr.trim().length() > 0) {
                return '(' + expr + ')';
            }
        } else {
            // null means no selected column matched, so resolution falls through to the table
            // lookup.
            String expr = toSqlName(name, query, dbtype);

            if (expr != null) {
                return expr;
            }
        }

        String tableAlias = getTableAlias(name, query.getAllTables());
        if (tableAlias != null && tableAlias.length() != 0) {
        	String ret = tableAlias + '.' + name;
        	if(SqlQuirks.isQuotable(dbtype)) {
        		ret = tableAlias + '.'+com.qualara.ae.sql.utils.SqlUtils.quotateString(name);
        	}
			return ret;
        }

		if(SqlQuirks.isQuotable(dbtype)) {
			name = com.qualara.ae.sql.utils.SqlUtils.quotateString(name);
		}
        return name;

    }

    /**
     * Only Column selectables are checked, and the first one with an equal name wins. The empty
     * initial value of ret is never returned.
     */
    private static String toSqlName(String name, SqlQuery query, String dbtype) {
        String ret = "";
        List<Selectable> selectables = query.getSelection();
        for (Selectable selectable : selectables) {
            if (selectable instanceof Column) {
                if (name.equals(((Column) selectable).getName())) {
                	if(SqlQuirks.isQuotable(dbtype)) {
                    	ret = query.getAlias() + '.'+com.qualara.ae.sql.utils.SqlUtils.quotateString(name);
            		} else {
            			ret = query.getAlias() + '.'+ name;
            		}
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * Tables are searched in list order, so when several tables have the name, the first one's
     * alias is used.
     */
    private static String getTableAlias(String name, List<Table> fromClauses) {

        for (Table table : fromClauses) {
            if (table.exist(name)) {
                return table.getAlias();
            }
        }

        return null;
    }

    /**
     * Only Expr selectables are matched, by alias rather than by name. An empty result is treated
     * by the caller like no match.
     */
    private static String getExprByAlias(String name, SqlQuery query) {
        String ret = "";
        List<Selectable> selectables = query.getSelection();
        for (Selectable selectable : selectables) {
            if (selectable instanceof Expr) {
                if (name.equals(selectable.getAlias())) {
                    ret = ((Expr) selectable).getExpr();
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * The first matching instanceof check decides, so a term matching several classes gets the
     * earliest tested type. Anything unmatched, such as a Conditional, is Unknown.
     */
    private static SqlType getSqlType(final Term tt) {
        SqlType type = null;
        if (tt instanceof Func) {
            type = SqlType.Func;
        } else if (tt instanceof Chr) {
        	type = SqlType.Chr;
        } else if (tt instanceof Str) {
            type = SqlType.Str;
        } else if (tt instanceof Int) {
            type = SqlType.Int;
        } else if (tt instanceof Real) {
        	type = SqlType.Real;
        } else if (tt instanceof Num) {
            type = SqlType.Num;
        } else if (tt instanceof Bool) {
            type = SqlType.Bool;
        } else if (tt instanceof Literal) {
            type = SqlType.Literal;
        } else if (tt instanceof Field) {
            type = SqlType.Field;
        } else if (tt instanceof TList) {
            type = SqlType.List;
        } else if (tt instanceof com.qualara.ae.asl.compiler.terms.Nothing) {
            type = SqlType.Nothing;
        } else {
        	type = SqlType.Unknown;
        }
        return type;
    }

    /**
     * Returns the NO property of the pushback's database info, or T0 when the pushback is null or
     * the property is absent.
     */
    public static String generateSeqNumber(SqlPushBack pushback) {
        String aliasNum = null;

        if(pushback != null) {
        	aliasNum = pushback.getDatabaseInfo().getProperty("NO");
        }

        if(aliasNum == null) {
        	aliasNum = "T0";
        }
        return aliasNum;
    }


    /**
     * With a null pushback, generateSeqNumber(null) always yields T0, so the new DatabaseInfo has
     * NO set to T0.
     */
    public static DatabaseInfo getDatabaseInfo(SqlPushBack sqlPushBack) {

        DatabaseInfo databaseInfo = null;
        if(sqlPushBack != null) {
        	databaseInfo = sqlPushBack.getDatabaseInfo();
        } else {
        	databaseInfo = new DatabaseInfo();
        	databaseInfo.setProperty("NO", generateSeqNumber(sqlPushBack));
        }
		return databaseInfo;
	}

	/**
	 * The pushback must be non-null, and the result is null if db.databasetype is not set.
	 */
	public static String getDBType(SqlPushBack pushback) {
		return pushback.getDatabaseInfo().getProperty("db.databasetype");
	}

	/**
	 * Does nothing unless max is positive and dbtype is given. The dialect's topRows SQL for max
	 * is attached in a place that depends on the database. Types containing db2 use the fetch
	 * selection, oracle adds it as a WHERE condition, sqlserver and teradata use the top
	 * selection, netezza uses the order select, and all others use the fetch selection. Example:
	 * max 100 on oracle adds topRows(100) SQL as a condition.
	 */
	public static void addTopRowsCondition(SqlQuery query, Long max, String dbtype) {
		if (max != null && max > 0 && dbtype != null) {
			SqlFunctionHolder fh = ((SqlFunctionRegistrar) ServiceRegistrar.get().getService(SqlFunctionRegistrar.class)).getSqlFunctionHolder(dbtype);
			SqlFunctionDef sqlFunctionDef = fh.getFunction("topRows");
			SqlArgumentDef argumentDef = new DefaultSqlArgumentDef(String.valueOf(max), SqlType.Int);
			sqlFunctionDef.appendArgument(argumentDef);
			String sqlExp = sqlFunctionDef.toSql();
			// quote is overridden to return its input unchanged, so the generated clause goes into
			// the query as raw SQL.
			StringExpr stringExpr = new StringExpr(sqlExp){
				@Override
				protected String quote(String str) {
					return str;
				}
			};
			if(dbtype != null && dbtype.contains("db2")){
				query.setFetchSelection(stringExpr);
			}else if("oracle".equals(dbtype)){
				query.addCondition(new StringCondition(sqlExp));
			}
			else if("sqlserver".equals(dbtype) || "teradata".equals(dbtype))
				query.setTopSelection(stringExpr);
			else if("netezza".equals(dbtype)){
				query.setOrderSelect(stringExpr);
			} else{
				query.setFetchSelection(stringExpr);
			}
		}
	}

	public static void addSamplingRowsCondition(SqlQuery query, Integer seed, Double ratio, String dbtype) {
		// seed must be non-null and ratio within 0 to 1 inclusive, and the dialect must define
		// samplingRows. The built condition is added only for dialects outside the listed group;
		// for those listed it is built here and discarded.
		if (seed != null && ratio != null && !(ratio < 0) && !(ratio > 1)) {
			SqlFunctionHolder fh = ((SqlFunctionRegistrar) ServiceRegistrar.get().getService(SqlFunctionRegistrar.class)).getSqlFunctionHolder(dbtype);
			SqlFunctionDef sqlFunctionDef = fh.getFunction("samplingRows");
			if(sqlFunctionDef != null){
				sqlFunctionDef.appendArgument(new DefaultSqlArgumentDef(String.valueOf(seed), SqlType.Int));
				sqlFunctionDef.appendArgument(new DefaultSqlArgumentDef(String.valueOf(ratio), SqlType.Real));
				String sqlExp = sqlFunctionDef.toSql();

				// these databases get no sampling condition in the where clause
				if((dbtype != null && dbtype.contains("db2")) || "oracle".equals(dbtype) || "sqlserver".equals(dbtype) || "teradata".equals(dbtype) || "netezza".equals(dbtype)){
				}else{
					query.addCondition(new StringCondition(sqlExp));
				}
			}
		}
	}

	/**
	 * Looks up the ASL function by name in the FunctionHolder service and maps its declared return
	 * type.
	 */
	private static SqlType parseFunctionType(Term tt){
		Func fun = (Func)tt;
		Type type = ((FunctionHolder)ServiceRegistrar.get().getService(FunctionHolder.class)).getFunction(fun.getName()).getType().getReturnType();

		return parseType(type);
	}

	/**
	 * Function types are unwrapped recursively until a plain type remains. Checks run top to
	 * bottom and the first match wins, and types outside this list give null.
	 */
	private static SqlType parseType(Type type) {

		if(type instanceof FunctionType) {
			FunctionType functionType = (FunctionType)type;
			type = functionType.getReturnType();
			return parseType(type);
		} else if(type instanceof BooleanType){
			return SqlType.Bool;
		} else if(type instanceof CharType){
			return SqlType.Chr;
		} else if(type instanceof DateType){
			return SqlType.Date;
		} else if(type instanceof IntType){
			return SqlType.Int;
		} else if(type instanceof NumberType){
			return SqlType.Num;
		} else if(type instanceof RealType){
			return SqlType.Real;
		} else if(type instanceof StringType){
			return SqlType.Str;
		} else if(type instanceof TimestampType){
			return SqlType.Timestamp;
		} else if(type instanceof TimeType){
			return SqlType.Time;
		}

		return null;
	}
	/**
	 * Every data model is searched without breaking, so when several define the field, the last
	 * one's storage wins. Storages not listed, a missing field or null datamodels all give null.
	 */
	private static SqlType parseSqlType(Term tt, Collection<DataModel> datamodels){
		Storage storage = null;
		if(tt instanceof Field && datamodels != null){
			Field field = (Field)tt;
			for(DataModel dataModel : datamodels){
				com.qualara.datamodel.Field df = dataModel.getFields().getField(field.getFieldName().getValue());
				if(df != null)
					storage = df.getStorage();
			}
		}
		if(storage != null){
			switch(storage){
			case INT:
				return SqlType.Int;
			case REAL:
				return SqlType.Real;
			case STRING:
				return SqlType.Str;
			case DATE:
				return SqlType.Date;
			case TIME:
				return SqlType.Time;
			case TIMESTAMP:
				return SqlType.Timestamp;
			case UNKNOWN:
				return SqlType.Unknown;
			default:
				break;
			}
		}

		return null;
	}

	/**
	 * A list takes the type of its first element, refined in the same way as function arguments.
	 * An empty list or null datamodels gives null.
	 */
	private static SqlType parseListSqlType(Term tm, Collection<DataModel> datamodels){
		SqlType type = null;
		if(tm instanceof TList && datamodels != null){
			TList tList = (TList) tm;
			Term[] members = tList.getMembers();
			if(members.length != 0){
				type = getSqlType(members[0]);
    			if(type == SqlType.Field){
						type = parseSqlType(members[0], datamodels);
				}else if(type == SqlType.Func){
					type = parseFunctionType(members[0]);
				}else if(type == SqlType.List){
					type = parseListSqlType(members[0], datamodels);
				}
			}
		}
		return type;
	}

	public static com.qualara.datamodel.Field getField(Collection<DataModel> dataModels, String fieldName) {

			// A null or empty model collection and a null or blank name all return null.
			if (dataModels == null || dataModels.isEmpty() || fieldName == null || fieldName.trim().isEmpty()) {
				return null;
			}

			// use exactly match
			for (DataModel dataModel : dataModels) {

				// An exact name match in any model is preferred over a case-insensitive one.
				// Example: Age finds nothing here when the field is AGE, and is found in the
				// second pass.
				com.qualara.datamodel.Field f = dataModel.getFields().getField(fieldName);
				if (f != null) {
					return f;
				}
			}

			// use name equalsIgnoreCase
			for (DataModel dataModel : dataModels) {

				for (com.qualara.datamodel.Field f : dataModel.getFields()) {
					if (f.getName().equalsIgnoreCase(fieldName)) {
						return f;
					}
				}
			}

			return null;
		}

	/**
	 * Returns null when getField finds no field.
	 */
	public static Storage getStorage(Collection<DataModel> datamodels, String fieldName) {
		com.qualara.datamodel.Field f = getField(datamodels, fieldName);
		if (f != null) {
			return f.getStorage();
		}
		return null;
	}

}

/*
 * Turns an aggregate step into SQL by copying the previous stage's query and making it the source
 * of a new query. That new query selects the SQL aggregates and groups by the KEY fields. init
 * must supply the AggregateConf first, because generateSqlPushBack and the data-model helpers both
 * read its (field, function, alias) tuples. SUM, MIN, MAX and COUNT map straight to SqlFunction.
 * Mean, standard deviation, count-non-null, variance and sum of squares are looked up per database
 * type through the registered SqlFunctionHolder. The output data model is built from the same
 * tuples, using the input field metadata to choose storage, measure and list structure for each
 * alias.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.aslfunctionsprovider.transform.AggregateFunc;
import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.api.Column;
import com.qualara.ae.sql.api.SqlFunction;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.expr.StringExpr;
import com.qualara.ae.sql.function.DefaultSqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.SqlFunctionHolder;
import com.qualara.ae.sql.function.SqlFunctionRegistrar;
import com.qualara.ae.sql.utils.SqlUtils;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.Aggregate;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;

public class SqlAggregate extends SqlPushBackGenerator implements Aggregate {

	/**
	 * Set by init and null on instances made by the constructor or by build, so init must run
	 * before generateSqlPushBack.
	 */
	private AggregateConf conf;

	public SqlAggregate() {
		super("aggregate");
	}

	@Override
	public void init(AggregateConf conf) {
		this.conf = conf;
	}

	/**
	 * Builds a selection for an aggregate whose SQL text differs per database. It fetches the
	 * named definition from the holder for that dbtype and appends the column as its Real
	 * argument. The SQL is rendered once here, so every later render reuses the same string. For
	 * example, functionName "mean" with alias "avg" renders as the holder's mean SQL followed by
	 * AS "avg" on a quotable database.
	 */
	private Expr generateExpr(final SqlFunctionHolder functionHolder,
			final String functionName, final String alias,
			final String dbtype, final Column column) {
		SqlFunctionDef sqlFunctionDef = functionHolder
				.getFunction(functionName);
		sqlFunctionDef.appendArgument(new DefaultSqlArgumentDef(SqlUtils
				.toSql(column), SqlArgumentDef.SqlType.Real));
		final String sql = sqlFunctionDef.toSql();

		Expr e = new Expr() {

			@Override
			public void toSql(SqlRenderContext context) {
				// Quotable databases get the alias wrapped in double quotes; others get it bare.
				if (SqlQuirks.isQuotable(dbtype)) {
					context.append(sql).append(" AS ").append("\"")
							.append(alias).append("\"");
				} else {
					context.append(sql).append(" AS ").append(alias);
				}
			}

			public void toSqlWithoutAlias(SqlRenderContext context) {
				context.append(sql);
			}

			public String getAlias() {
				return alias;
			}

			public String getExpr() {
				return sql;
			}

			// Only the argument column's table is reported; the alias adds no table.
			public void addReferencedTablesTo(Set<Table> tables) {
				tables.add(column.getTable());
			}
		};
		return e;
	}

	@Override
	protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous,
			SqlPushBack pushBack) {
		pushBack = super.generateSqlPushBack(previous, pushBack);
		// The source query is taken from the superclass's push-back and copied before it is
		// wrapped by addTableLike below.
		SqlQuery sourceQuery = (SqlQuery) pushBack.getQuery().copy();
		Table table = null;
		String dbtype = com.qualara.ae.transform.sql.utils.SqlUtils.getDBType(pushBack);
		// Columns are qualified by the source query's alias when it has one, otherwise by the
		// alias of its first table. If neither exists, table stays null and every Column is built
		// with a null table.
		if (sourceQuery.getAlias() != null
				&& sourceQuery.getAlias().length() > 0) {
			table = new Table(sourceQuery.getAlias(), dbtype);
		} else if (sourceQuery.getAllTables().size() > 0) {
			Table preTable = sourceQuery.getAllTables().get(0);
			table = new Table(preTable.getAlias(), dbtype);
		}

		SqlQuery query = new SqlQuery();
		SqlFunctionHolder functionHolder = ((SqlFunctionRegistrar) ServiceRegistrar
				.get().getService(SqlFunctionRegistrar.class))
				.getSqlFunctionHolder(dbtype);
		// Each tuple is (input field name, function name, output alias). For example, field sales
		// with the SUM function and alias total adds SUM over sales named total, provided the
		// source query selects sales.
		for (Tuple3<String, String, String> pair : conf.getAllFields()) {
			String functionName = pair._2();
			String fieldName = pair._1();
			String alias = pair._3();
			Column column = new Column(table, fieldName);
			// Fields the source query does not select are skipped, except for a case-insensitive
			// "count", which becomes COUNT(*) under the alias.
			if (sourceQuery.existSelection(fieldName)) {
				AggregateFunc.Funcs fun = AggregateFunc.Funcs
						.getFunction(functionName);
				if (AggregateFunc.Funcs.SUM == fun) {
					query.addSelection(new SqlFunction("SUM", alias, column)
							.withDatabaseType(dbtype));
				} else if (AggregateFunc.Funcs.MEAN == fun) {
					query.addSelection(generateExpr(functionHolder, "mean",
							alias, dbtype, column));
				} else if (AggregateFunc.Funcs.MIN == fun) {
					query.addSelection(new SqlFunction("MIN", alias, column)
							.withDatabaseType(dbtype));
				} else if (AggregateFunc.Funcs.MAX == fun) {
					query.addSelection(new SqlFunction("MAX", alias, column)
							.withDatabaseType(dbtype));
				} else if (AggregateFunc.Funcs.STDDEV == fun) {
					query.addSelection(generateExpr(functionHolder, "sdev",
							alias, dbtype, column));
				} else if (AggregateFunc.Funcs.COUNT == fun) {
					query
							.addSelection(new SqlFunction("COUNT", alias,
									column)
									.withDatabaseType(dbtype));
				} else if (AggregateFunc.Funcs.COUNTNONNULL == fun) {
					query.addSelection(generateExpr(functionHolder,
							"countnonnull", alias, dbtype, column));
				} else if (AggregateFunc.Funcs.VARIANCE == fun) {
					query.addSelection(generateExpr(functionHolder,
							"variance", alias, dbtype, column));
				} else if (AggregateFunc.Funcs.SUM_OF_SQUAREAS == fun) {
					query.addSelection(generateExpr(functionHolder,
							"sumOfSquares", alias, dbtype, column));
				} else if (AggregateFunc.Funcs.KEY == fun) {
					// A KEY field is both grouped on and selected under its alias.
					Column keyColumn = new Column(table, fieldName, alias);
					query.addToGroupBy(keyColumn);
					query.addColumn(table, fieldName, alias);
				} else {
					// The inherited sqlPushBack is set to the incoming push-back before throwing,
					// so it holds the last completed stage rather than a partial aggregate. Any
					// function not listed above, including a null from getFunction, aborts the
					// whole step.
					sqlPushBack = pushBack;
					LocMsg locMsg = new LocMsg(
							SqlFuncdefMessages.NOT_SUPPORT_ASL_FUNCTION,
							functionName);
					throw new PushBackGenerationException(locMsg);
				}
			} else {
				if ("count".equalsIgnoreCase(functionName)) {
					query
							.addSelection(new SqlFunction("COUNT", alias,
									new StringExpr("*"))
									.withDatabaseType(dbtype));
				}
			}
		}

		// KEY is the only branch that adds to the group-by, so this runs when no KEY tuple matched
		// a selected field.
		if (query.getGroupby().size() == 0)
			query.addToGroupBy(null);

		// The copied source query becomes what the aggregate selects from.
		query.addTableLike(sourceQuery);
		// An output data model is built only when a previous generator exists; otherwise the
		// push-back carries null.
		sqlPushBack = new SqlPushBack("aggregate", pushBack.getDatabaseInfo(), query,
				previous != null ? createDataModels(conf, pushBack
						.getDataModel()) : null);
		return sqlPushBack;
	}

	@Override
	public PushBackGenerator build() {
		return new SqlAggregate();
	}

	/**
	 * Exactly one output model is returned, whatever the number of input models.
	 */
	private Collection<DataModel> createDataModels(AggregateConf conf,
			Collection<DataModel> dataModels) {
		List<DataModel> outDataModels = new ArrayList<DataModel>();
		outDataModels.add(getOutputDataModel(conf, dataModels));
		return outDataModels;
	}

	/**
	 * Builds the output fields in tuple order. COUNT and COUNTNONNULL always give an INT
	 * continuous field, and other recognised functions take their metadata from getOutputField.
	 * Tuples whose function is unrecognised, or whose input field is found in no model, are left
	 * out. Field formats come from the first input model, so dataModels must not be empty or
	 * next() throws NoSuchElementException.
	 */
	private DataModel getOutputDataModel(final AggregateConf conf,
			final Collection<DataModel> dataModels) {
		final List<Field> fieldsList = new ArrayList<Field>();

		for (final Tuple3<String, String, String> pair : conf.getAllFields()) {
			final String functionName = pair._2();
			final String alias = pair._3();

			AggregateFunc.Funcs fun = AggregateFunc.Funcs
					.getFunction(functionName);

			if (fun != null) {
				// count and countnonnull is applicable to all types of fields
				if (AggregateFunc.Funcs.COUNT == fun
						|| AggregateFunc.Funcs.COUNTNONNULL == fun) {
					final Storage fieldType = Storage.INT;
					final Measure fieldMeasure = Measure.CONTINUOUS;
					Field field = new Field() {
						{
							name = alias;
							storage = fieldType;
							measure = fieldMeasure;
							role = Role.INPUT;
						}
					};
					fieldsList.add(field);
				} else {

					Field field = getOutputField(pair, dataModels);
					if (field != null)
						fieldsList.add(field);
				}
			}

		}

		DataModel dataModel = dataModels.iterator().next();
		DataModel outDataModel = new DataModel() {
			{
				fieldFormats = dataModel.getFieldFormats();
				fields = new Fields(fieldsList.toArray(new Field[0]));
			}
		};

		return outDataModel;
	}

	/**
	 * Searches the models in iteration order for the first one holding a field named by the
	 * tuple's first element. It then derives an output field named by the alias from that field
	 * and the function. Returns null when no model has the field or the function name is unknown.
	 */
	private Field getOutputField(final Tuple3<String, String, String> pair,
			final Collection<DataModel> dataModels) {
		Iterator<DataModel> itr = dataModels.iterator();
		Field inputField = null;
		AggregateFunc.Funcs function = null;
		while (itr.hasNext()) {
			DataModel dataModel = itr.next();
			inputField = dataModel.getFields().getField(pair._1());
			function = AggregateFunc.Funcs.getFunction(pair._2());

			if (inputField != null && function != null)
				break;

		}

		if (inputField != null && function != null) {
			final Field tempField = inputField;
			final AggregateFunc.Funcs tempFunction = function;
			final BaseFieldContent origContent = inputField.getBaseFieldContent();

			Field field = new Field() {
				{
					name = pair._3();
					switch (tempFunction) {
					// KEY keeps the input field's full metadata, including range and values.
					case KEY:
						measure = tempField.getMeasure();
						storage = tempField.getStorage();
						displayLabel = tempField.getDisplayLabel();
						role = tempField.getRole();
						baseField = tempField.getBaseField();
						if (origContent != null) {
							baseFieldContent = new BaseFieldContent() {
								{
									range = origContent.getRange();
									values = origContent.getValues();
									missingValues = origContent
											.getMissingValues();
									valueLabels = origContent.getValueLabels();
									fieldFormat = origContent.getFieldFormat();
								}
							};
						}

						break;
					// Measure, storage, labels, missing values and format carry over from the
					// input, but range and values are not copied. MODE, POOL and MERGE
					// additionally produce lists.
					case MIN:
					case MAX:
					case SECONDLARGEST:
					case THIRDLARGEST:
					case MODE:
					case POOL:
					case MERGE:
						measure = tempField.getMeasure();
						storage = tempField.getStorage();
						role = Role.INPUT;
						baseField = tempField.getBaseField();
						if (origContent != null) {
							baseFieldContent = new BaseFieldContent() {
								{
									missingValues = origContent
											.getMissingValues();
									valueLabels = origContent.getValueLabels();
									fieldFormat = origContent.getFieldFormat();
								}
							};
						}
						if (tempFunction == AggregateFunc.Funcs.MODE) {
							structure = Structure.LIST;
							depth = 0;
						} else if (tempFunction == AggregateFunc.Funcs.POOL) {
							structure = Structure.LIST;
							// POOL nests one level deeper than a list input: a LIST field of depth
							// 2 gives depth 3, while a non-list field gives a LIST of depth 0.
							depth = (tempField.getStructure() == Structure.LIST) ? tempField
									.getDepth() + 1
									: 0;
						} else if (tempFunction == AggregateFunc.Funcs.MERGE) {
							structure = Structure.LIST;
							depth = tempField.getDepth();
						}
						break;
					case SUM:
						measure = Measure.CONTINUOUS;
						// SUM keeps INT for integer inputs and widens any other storage to REAL.
						storage = (tempField.getStorage() == Storage.INT) ? Storage.INT
								: Storage.REAL;
						role = Role.INPUT;
						break;
					case SUM_OF_SQUAREAS:
					case MEAN:
					case STDDEV:
					case VARIANCE:
					case PERCENTILE:
						// These statistics are always REAL, whatever the input storage.
						measure = Measure.CONTINUOUS;
						storage = Storage.REAL;
						role = Role.INPUT;
						break;
					default:
						// Any other function leaves the field with only its name set.
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("This function is not handled: "
									+ tempFunction);
						}
					}
				}
			};
			return field;

		}
		return null;
	}

}

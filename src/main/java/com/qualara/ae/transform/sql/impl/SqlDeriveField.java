/*
 * Pushes a derived-field step into SQL by translating the new field's ASL expression into SQL
 * text. That text is added as an aliased selection on a copy of the previous stage's query. init
 * supplies the field's name and type and the dependency terms. The expression is dug out of those
 * terms and converted with SqlUtils.aslExpToSqlExp against the source query and data model. The
 * new field then joins one output data model, with storage chosen from its ASL type. assimilate
 * merges consecutive derive steps into SqlMultipleDerives, which runs them in order, each on the
 * previous one's output, and reports how many finished when one fails.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.transform.sql.SqlMessages;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.exceptions.PartialAssimilatedGenerationException;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.DeriveField;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Level;

public class SqlDeriveField extends SqlPushBackGenerator implements DeriveField {

	/**
	 * Both set by init and read by generateSqlPushBack; null until init runs.
	 */
	private RecordType.FieldType newField;
	private Set<Term> dependencies;

	public SqlDeriveField() {
		super("deriveField");
	}

	@Override
	public void init(RecordType.FieldType newField, Integer randomSeed,
			Set<Term> dependencies) {
		this.newField = newField;
		this.dependencies = dependencies;

	}

	@Override
	protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous,
			SqlPushBack pushBack) {
		pushBack = super.generateSqlPushBack(previous, pushBack);
		final String dbtype = SqlUtils.getDBType(pushBack);
		// The name is adjusted for the target database before use, and the same adjusted name
		// serves as the SQL alias and the data-model field name, keeping them in step.
		final String newFieldName = SqlQuirks.getName(dbtype, newField
				.getName());

		Type newFieldType = newField.getType();
		SqlQuery sourceQuery = (SqlQuery) pushBack.getQuery().copy();

		// With no tables, the table is built from the source query's alias; otherwise the first
		// table is used. Only addReferencedTablesTo reads it.
		final Table table;
		if (sourceQuery.getAllTables().isEmpty()) {
			table = new Table(sourceQuery.getAlias(), dbtype);
		} else {
			table = sourceQuery.getAllTables().get(0);
		}
		Term lambda = getLambdaFromDependencies(dependencies);
		try {
			final String sql = SqlUtils.aslExpToSqlExp(lambda, sourceQuery,
					dbtype, pushBack.getDataModel());
			sourceQuery.addSelection(new Expr() {

				public void toSqlWithoutAlias(SqlRenderContext context) {
					context.append(sql);
				}

				public void toSql(SqlRenderContext context) {
					// Non-quotable databases pass the alias through quotateStringForDBType;
					// quotable ones wrap it in plain double quotes.
					if (!SqlQuirks.isQuotable(dbtype)) {
						context.append(sql).append(" AS ").append(
								SqlQuirks.quotateStringForDBType(dbtype,
										newFieldName));
					} else {
						context.append(sql).append(" AS ").append("\"").append(
								newFieldName).append("\"");
					}
				}

				public String getAlias() {
					return newFieldName;
				}

				public String getExpr() {
					return sql;
				}

				public void addReferencedTablesTo(Set<Table> tables) {
					tables.add(table);
				}
			});
		} catch (SqlFunctionException e) {
			// A conversion error from the SQL function layer is reported with its own message,
			// while any other failure is reported with just the field name. Both keep the incoming
			// push-back in sqlPushBack and log in US English before throwing.
			sqlPushBack = pushBack;
			LocMsg locMsg= new LocMsg(SqlMessages.CONVVERT_FAILURE, e.getLocalizedMessage()) ;
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(locMsg.getLocalizedMessage(Locale.US));
			}
			PushBackGenerationException pbe = new PushBackGenerationException(
					locMsg);
			throw pbe;
		} catch (Exception e) {
			sqlPushBack = pushBack;
			LocMsg locMsg= new LocMsg(SqlMessages.CANNOT_CONVVERT, newFieldName) ;
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(locMsg.getLocalizedMessage(Locale.US));
			}
			PushBackGenerationException pbe = new PushBackGenerationException(
					locMsg);
			throw pbe;
		}
		// The new field goes to the first data model in iteration order (index 0); the other
		// models pass through unchanged.
		Collection<DataModel> dataModels = updateDataModels(pushBack
				.getDataModel(), 0, newFieldName, newFieldType);
		sqlPushBack = new SqlPushBack("deriveField", pushBack.getDatabaseInfo(),
				sourceQuery, dataModels);
		return sqlPushBack;
	}

	/**
	 * Returns the field expression from the first dependency with this shape: a value declaration
	 * whose expression is a lambda, whose body is another lambda, whose body is a tuple. The
	 * expression is the tuple's second member. For instance, a declaration bound to a lambda
	 * returning a lambda returning (r, price * qty) yields price * qty. Returns null if no
	 * dependency has this shape, and with several matches the set's iteration order decides.
	 */
	private Term getLambdaFromDependencies(Set<Term> dependencies) {
		Term lambda = null;
		Iterator<Term> iterator = dependencies.iterator();
		while (iterator.hasNext()) {
			Term term = iterator.next();
			if (term instanceof ValueDecl) {
				term = ((ValueDecl) term).getExpression();
			} else {
				continue;
			}
			if (term instanceof Lambda) {
				term = ((Lambda) term).getExpression();
			} else {
				continue;
			}
			if (term instanceof Lambda) {
				term = ((Lambda) term).getExpression();
			} else {
				continue;
			}
			if (term instanceof Tuple) {
				// We have now been able to switch down to the lowest lambda
				return ((Tuple) term).getMembers()[1];
			}
		}
		return lambda;
	}

	private Collection<DataModel> updateDataModels(
			Collection<DataModel> inDataModels, int index,
			String fieldName, Type type) {

		// Results are collected in a HashSet, so the returned collection keeps no input order and
		// models equal by equals() merge into one.
		Set<DataModel> outDataModels = new HashSet<DataModel>();
		Iterator<DataModel> iterator = inDataModels.iterator();
		int i = 0;
		while (iterator.hasNext()) {
			DataModel dm = iterator.next();
			if (i == index) {
				outDataModels.add(updateDataModel(dm, fieldName, type));
			} else {
				outDataModels.add(dm);
			}
			i++;
		}
		return outDataModels;
	}

	private DataModel updateDataModel(DataModel dataModel,
			final String fieldName, final Type type) {
		// Measure follows storage: STRING becomes DISCRETE, and everything else, including DATE
		// and TIME, becomes CONTINUOUS.
		return dataModel.withFields(new Field[] { new Field() {
			{
				name = fieldName;
				storage = typeToStorage(type);
				role = Role.INPUT;
				if (Storage.STRING != storage) {
					measure = Measure.CONTINUOUS;
				} else {
					measure = Measure.DISCRETE;
				}
			}
		} });
	}

	private Storage typeToStorage(Type type) {
		// RealType and NumberType both give REAL, CharType joins StringType as STRING, and any
		// type not listed falls back to STRING.
		if (type instanceof RealType || type instanceof NumberType)
			return Storage.REAL;
		else if (type instanceof IntType)
			return Storage.INT;
		else if (type instanceof StringType)
			return Storage.STRING;
		else if (type instanceof CharType)
			return Storage.STRING;
		else if (type instanceof DateType)
			return Storage.DATE;
		else if (type instanceof TimeType)
			return Storage.TIME;
		else if (type instanceof TimestampType)
			return Storage.TIMESTAMP;
		else if (type instanceof NothingType)
			return Storage.UNKNOWN;
		else
			return Storage.STRING;
	}

	@Override
	public PushBackGenerator build() {
		return new SqlDeriveField();
	}

	@Override
	public PushBackGenerator assimilate(PushBackGenerator other) {
		// Only another SqlDeriveField can be merged, and the pair becomes one SqlMultipleDerives;
		// any other generator gets null.
		if (other instanceof SqlDeriveField) {
			SqlDeriveField otherDerive = (SqlDeriveField) other;
			return new SqlMultipleDerives(this, otherDerive);
		}
		return null;
	}

	public static class SqlMultipleDerives extends SqlDeriveField {
		/**
		 * Member derives in the order they were merged; this list, not the inherited newField or
		 * dependencies, drives generation.
		 */
		private List<SqlDeriveField> list = new ArrayList<SqlDeriveField>();

		public SqlMultipleDerives(SqlDeriveField... others) {
			list.addAll(Arrays.asList(others));
		}

		@Override
		public PushBackGenerator assimilate(PushBackGenerator other) {
			// Further derives are appended and the same instance is returned, so a run of derive
			// steps collapses into one generator.
			if (other instanceof SqlDeriveField) {
				SqlDeriveField otherDerive = (SqlDeriveField) other;
				this.list.add(otherDerive);
				return this;
			}
			return null;
		}

		@Override
		protected SqlPushBack generateSqlPushBack(
				SqlPushBackGenerator previous, SqlPushBack pushBack) {
			// Each member receives the push-back produced by the one before it, with that member
			// as its predecessor, so each derive extends the query the previous one built. count
			// holds how many members have finished; if the third of four fails, the
			// PartialAssimilatedGenerationException carries 2.
			SqlPushBackGenerator last = previous;
			int count = 0;
			boolean existException = false;
			for (SqlDeriveField sql : list) {
				try {
					pushBack = sql.generateSqlPushBack(last, pushBack);
					count++;
				} catch (PushBackGenerationException e) {
					existException = true;
					PartialAssimilatedGenerationException pae = new PartialAssimilatedGenerationException(
							e.getLocMsg(), count);
					throw pae;
				}finally{
					// On failure this copies the failing member's pPushBack onto this generator;
					// on success existException stays false and nothing is copied.
					if(sql.pPushBack != null && existException){
						pPushBack = sql.pPushBack;
					}
				}
				last = sql;
			}

			// This generator's own sqlPushBack takes the final result only after every member
			// succeeds.
			sqlPushBack = pushBack;
			return pushBack;
		}
	}

}

/*
 * Adds or overwrites one output field of a SQL push back. It wraps the previous query as subquery
 * T0, re-selects its named columns, then appends or substitutes a column computed from an ASL
 * expression translated to SQL. init stores the target field and the dependency terms, and
 * generateSqlPushBack must run after it. Generation extracts the expression from the dependencies,
 * translates it against the wrapper query, then updates the first data model so its field list
 * matches the new selection. Translation failures are logged and rethrown as
 * PushBackGenerationException.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.api.Column;
import com.qualara.ae.sql.api.SqlFunction;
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
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.ReclassifyField;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Level;

public class SqlReclassifyField extends SqlPushBackGenerator implements ReclassifyField {
    /**
     * Name and ASL type of the field to create or overwrite; the type decides the storage and
     * measure of the data model field.
     */
    private RecordType.FieldType newField;

    /**
     * Terms searched by getLambdaFromDependencies for the expression that computes the field.
     */
    private Set<Term> dependencies;

    public SqlReclassifyField() {
        super("reclassifyField");
    }

    /**
     * Returns a new, unconfigured instance, so init has to be called on it before it can generate.
     */
    public PushBackGenerator build() {
        return new SqlReclassifyField();
    }

    @Override
    public void init(RecordType.FieldType newField, Integer randomSeed, Set<Term> dependencies) {
        this.newField = newField;
        this.dependencies = dependencies;
    }

    @Override
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        // The parent step runs first, so pPushBack is the result the wrapper query is built on.
        pPushBack = super.generateSqlPushBack(previous, pPushBack);

        final String newFieldName = newField.getName();
        Type newFieldType = newField.getType();
        final String dbtype = SqlUtils.getDBType(pPushBack);
        // The wrapper is built from the result of copy() rather than from the previous push back's
        // query object.
        SqlQuery pQuery = (SqlQuery)pPushBack.getQuery().copy();
        Term lambda = getLambdaFromDependencies(dependencies);

        // Wrapping the previous query as a subquery aliased T0 lets the new expression refer to
        // that query's output columns by name.
        SqlQuery queryReclassify = new SqlQuery();
        queryReclassify.addTableLike(pQuery); // add .. as t0
        queryReclassify.setAlias("T0");
        Table t;
        // When the wrapper reports no tables, a Table named after the alias is made, so the
        // re-selected columns are still qualified by T0.
        if (queryReclassify.getAllTables().isEmpty()) {
            t = new Table(queryReclassify.getAlias(), dbtype);
        } else {
            t = queryReclassify.getAllTables().get(0);
        }

        // Only Column, SqlFunction and Expr selections yield a name (see getAllSelName), so only
        // those are carried into the wrapper.
        List<String> selNames = getAllSelName(pQuery);
        // put all original column as selection
        for (int i=0; i<selNames.size(); i++) {
            String sColName = selNames.get(i);
            queryReclassify.addSelection(new Column(t, sColName, sColName));
        }
        // Set when a selection with the new field's name already exists; it picks in-place
        // replacement over appending in the data model update.
        boolean bIsReplace = false;

        try {
            // Translated against the wrapper query, so column references in the expression resolve
            // to T0's output columns.
            final String sql = SqlUtils.aslExpToSqlExp(lambda, queryReclassify, dbtype, pPushBack.getDataModel());

            // replace or add ?
            Selectable selection = queryReclassify.getSelection(newFieldName);
            // Renders the translated SQL with the field name as alias; for example, with sql "a +
            // b" and field score it renders a + b AS "score" on quotable database types and a + b
            // AS score otherwise.
            Selectable newSelection = new Expr() {
                public void toSqlWithoutAlias(SqlRenderContext context) {
                    context.append(sql);
                }

                public void toSql(SqlRenderContext context) {
                    if (SqlQuirks.isQuotable(dbtype)) {
                        context.append(sql).append(" AS ").append("\"").append(newFieldName).append("\"");
                    } else {
                        context.append(sql).append(" AS ").append(newFieldName);
                    }
                }

                public String getAlias() {
                    return newFieldName;
                }

                @Override
                public String getExpr() {
                    return sql;
                }
            };

            // Replacing in place keeps the column at its old position, matching
            // updateDataModelReplace, which keeps the field at its old position too.
            if (selection != null) {
                // replace
                queryReclassify.updateSelection(selection, newSelection);
                bIsReplace = true;
            } else {
                // add new column
                queryReclassify.addSelection(newSelection);
            }
        } catch (SqlFunctionException e) {
            // A function conversion error reports the exception's own message; any other failure
            // below reports only the field name. Both are logged at WARN in US English before
            // being rethrown.
            LocMsg locMsg = new LocMsg(
                    SqlMessages.CONVVERT_FAILURE,
                    new Object[] { e.getLocalizedMessage() }
            );
            if (log.isEnabledFor(Level.WARN)) {
                log.warn(locMsg.getLocalizedMessage(Locale.US));
            }
            throw new PushBackGenerationException(locMsg);
        } catch (Exception e) {
            LocMsg locMsg = new LocMsg(
                    SqlMessages.CANNOT_CONVVERT,
                    new Object[] { newFieldName });
            if (log.isEnabledFor(Level.WARN)) {
                log.warn(locMsg.getLocalizedMessage(Locale.US));
            }
            throw new PushBackGenerationException(locMsg);
        }

        if (log.isEnabledFor(Level.DEBUG)) log.debug("sql reclassify, before reclassify datamodel: " + pPushBack.getDataModel().toString());
        // Only the data model at iteration position 0 is changed; any others are passed through as
        // they are.
        Collection<DataModel> dataModels = updateDataModels(pPushBack.getDataModel(), 0, newFieldName, newFieldType, bIsReplace);

        if (log.isEnabledFor(Level.DEBUG)) log.debug("sql reclassify, updated datamodel: " + dataModels.toString());

        // The result carries the wrapper query and the updated models under the previous push
        // back's database info.
        sqlPushBack = new SqlPushBack(
                "reclassifyField",
                pPushBack.getDatabaseInfo(),
                queryReclassify,
                dataModels
        );
        return sqlPushBack;
    }

    /**
     * Collects output names in selection order: a Column's name, a SqlFunction's column name or an
     * Expr's alias; any other selection type is left out.
     */
    private List<String> getAllSelName(SqlQuery query) {
        List<String> selNames = new ArrayList<String>();
        for (int i=0; i<query.getSelection().size(); i++) {
            Selectable sl = query.getSelection().get(i);
            if (sl instanceof Column) {
                selNames.add(((Column) sl).getName());
            } else if (sl instanceof SqlFunction) {
                selNames.add(((SqlFunction)sl).getColumnName());
            } else if (sl instanceof Expr) {
                selNames.add((((Expr)sl).getAlias()));
            }
        }
        return selNames;
    }

    /**
     * Walks the dependencies in iterator order and returns the second tuple member of the first
     * ValueDecl whose expression is a Lambda whose body is another Lambda whose body is a Tuple.
     * For a declaration of the form λ.λ.(x, e), it returns e. If no dependency has that shape, it
     * returns null.
     */
    private Term getLambdaFromDependencies(Set<Term> dependencies) {
        Term lambda = null;
        Iterator<Term> iterator = dependencies.iterator();
        while (iterator.hasNext()) {
            Term term = iterator.next();
            if (term instanceof ValueDecl) {
                ValueDecl<?> vdecl = (ValueDecl<?>)term;
                term = vdecl.getExpression();
                if (term instanceof Lambda) {
                    Lambda lmd = (Lambda)term;
                    term = lmd.getExpression();
                    if (term instanceof Lambda) {
                        Lambda lmd2 = (Lambda)term;
                        term = lmd2.getExpression();
                        if (term instanceof Tuple) {
                            Tuple tuple = (Tuple)term;
                            return tuple.getMembers()[1];
                        }
                    }
                }
            }
        }
        return lambda;
    }

    /**
     * Copies the models into a HashSet, swapping the one at iteration position index for its
     * updated version. Because the result is a HashSet, its iteration order follows hashing, not
     * the input order.
     */
    private Collection<DataModel> updateDataModels(Collection<DataModel> inDataModels, int index, String fieldName, Type type, boolean bIsReplace) {
        Set<DataModel> outDataModels = new HashSet<DataModel>();
        Iterator<DataModel> iterator = inDataModels.iterator();
        int i = 0;
        while(iterator.hasNext()) {
            DataModel dm = iterator.next();
            if (i == index) {
                if (bIsReplace) {
                    outDataModels.add(updateDataModelReplace(dm, fieldName, type));
                } else {
                    outDataModels.add(updateDataModel(dm, fieldName, type));
                }
            } else {
                outDataModels.add(dm);
            }
            i ++;
        }
        return outDataModels;
    }

    /**
     * Adds the new field through withFields and returns what withFields returns. The field is an
     * INPUT. It is DISCRETE when stored as STRING and CONTINUOUS otherwise, so an IntType gives
     * INT/CONTINUOUS, and a CharType gives STRING/DISCRETE.
     */
    private DataModel updateDataModel(DataModel dataModel, final String fieldName, final Type type) {
        return dataModel.withFields(new Field[]{
                new Field() {{
                    name = fieldName;
                    storage = SqlReclassifyField.this.typeToStorage(type);
                    role = Role.INPUT;
                    if (Storage.STRING != storage) {
                        measure = Measure.CONTINUOUS;
                    } else {
                        measure = Measure.DISCRETE;
                    }
                }}
        });
    }

    /**
     * need this function to replace the field directly rather than add a new column at the end
     */
    private DataModel updateDataModelReplace(DataModel dataModel, final String fieldName, final Type type) {

        // Built with the same storage, role and measure rules as in updateDataModel.
        Field updatedField = new Field() {{
            name = fieldName;
            storage = SqlReclassifyField.this.typeToStorage(type);
            role = Role.INPUT;
            if (Storage.STRING != storage) {
                measure = Measure.CONTINUOUS;
            } else {
                measure = Measure.DISCRETE;
            }
        }};

        // Rebuilds the field list in its original order, passing each field to withFields one at a
        // time. The field whose name equals fieldName exactly, case included, is swapped for
        // updatedField.
        DataModel dm = new DataModel();
        Fields fields = dataModel.getFields();
        int nFieldNum = fields.getNumberOfFields();
        for (int i = 0; i < nFieldNum; i ++) {
            Field extField = fields.getField(i);
            if (extField.getName().equals(fieldName)) {
                dm.withFields(new Field[] {
                    updatedField
                });
            } else {
                dm.withFields(new Field[] {
                    extField
                });
            }
        }
        return dm;
    }

    /**
     * The first matching type check wins. RealType and NumberType both map to REAL, and StringType
     * and CharType both map to STRING.
     */
    private Storage typeToStorage(Type type) {
        if (type instanceof RealType) {
            return Storage.REAL;
        } else if (type instanceof NumberType) {
            return Storage.REAL;
        } else if (type instanceof IntType) {
            return Storage.INT;
        } else if (type instanceof StringType) {
            return Storage.STRING;
        } else if (type instanceof CharType) {
            return Storage.STRING;
        } else if (type instanceof DateType) {
            return Storage.DATE;
        } else if (type instanceof TimeType) {
            return Storage.TIME;
        } else if (type instanceof TimestampType) {
            return Storage.TIMESTAMP;
        } else {
            // any other type is treated as string
            return Storage.STRING;
        }
    }

}

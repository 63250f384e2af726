package com.qualara.ae.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.aslfunctions.Hash;
import com.qualara.ae.sql.api.JoinSqlQuery;
import com.qualara.ae.sql.api.Order;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.condition.MatchCondition;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.expr.IntegerExpr;
import com.qualara.ae.sql.function.DefaultSqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.SqlFunctionRegistrar;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.pushback.generators.Join;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SQL queries built with the query API and the SQL function definitions that the SQL module
 * registers, run over an in-memory database in PostgreSQL mode.
 */
public class SqlQueryTest {

    private static final String DB = "postgresql";
    private static Connection conn;

    @BeforeClass
    public static void setUp() throws Exception {
        // As SqlModule does once push-back is available.
        ServiceRegistrar.get().registerService(SqlFunctionRegistrar.class, new SqlFunctionRegistrar());
        conn = DriverManager.getConnection("jdbc:h2:mem:h10sql;MODE=PostgreSQL;DATABASE_TO_LOWER=TRUE");
        Statement st = conn.createStatement();
        st.execute("create table sales (id int, region varchar(10), amount double precision, qty int)");
        st.execute("insert into sales values (1, 'east', 2.5, 4), (2, 'east', 10.0, 1), (3, 'west', 1.5, 2), (4, 'west', 3.0, 3)");
        st.execute("create table regions (region varchar(10), manager varchar(10))");
        st.execute("insert into regions values ('east', 'ann'), ('west', 'bob')");
    }

    @AfterClass
    public static void tearDown() throws Exception {
        conn.close();
    }

    private static String rows(String sql) throws Exception {
        StringBuilder sb = new StringBuilder();
        ResultSet rs = conn.createStatement().executeQuery(sql);
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            for (int i = 1; i <= n; i++) {
                sb.append(i > 1 ? "," : "").append(rs.getObject(i));
            }
            sb.append(';');
        }
        return sb.toString();
    }

    /**
     * The SQL of a derive expression, found as SqlDeriveField finds it: the value of the tuple the
     * inner lambda returns.
     */
    private static String derive(String expr, SqlQuery query) {
        String program = "val d = (c : Record {}) => (r : Record {\"region\" : String, \"amount\" : Real, \"qty\" : Int}) => (\"d\", "
                + expr + ")";
        FunctionHolder fh = new FunctionHolder();
        fh.addFunction(new Hash());
        Term t = new AslCompiler(fh).compile(program).getDefinitions().getDeclaredValue("d").getExpression();
        Term value = ((Tuple) ((Lambda) ((Lambda) t).getExpression()).getExpression()).getMembers()[1];
        DataModel dm = new DataModel.Builder().setFields(new Fields(new Field("region", Measure.NOMINAL, Storage.STRING, Role.INPUT),
                new Field("amount", Measure.CONTINUOUS, Storage.REAL, Role.INPUT),
                new Field("qty", Measure.CONTINUOUS, Storage.INT, Role.INPUT))).build();
        return SqlUtils.aslExpToSqlExp(value, query, DB, Collections.singletonList(dm));
    }

    private static Expr expr(final String sql, final String alias, final Table table) {
        return new Expr() {
            public void toSql(SqlRenderContext context) {
                context.append(sql).append(" AS ").append(alias);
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

            public void addReferencedTablesTo(Set<Table> tables) {
                tables.add(table);
            }
        };
    }

    private static SqlQuery sales(String alias) {
        SqlQuery q = new SqlQuery();
        Table s = new Table("sales", "s", DB);
        q.addColumn(s, "id", "id");
        q.addColumn(s, "region", "region");
        q.addColumn(s, "amount", "amount");
        q.addColumn(s, "qty", "qty");
        q.setAlias(alias);
        return q;
    }

    @Test
    public void derivesFiltersGroupsAndJoins() throws Exception {
        // derive and filter
        SqlQuery q = sales("d");
        Table s = q.getAllTables().get(0);
        q.addSelection(expr(derive("r.amount * r.qty", q), "total", s));
        q.addSelection(expr(derive("match { case r.qty > 2 => \"big\" case _ => \"small\" }", q), "size", s));
        q.addCondition(new MatchCondition(s.getColumn("qty"), ">", new IntegerExpr(1)));
        q.addOrder(new Order(s.getColumn("id"), Order.ASCENDING));
        assertEquals("1,east,2.5,4,10.0,big;3,west,1.5,2,3.0,small;4,west,3.0,3,9.0,big;", rows(q.asSql()));

        // group the derived query by region with the dialect's mean
        SqlQuery g = new SqlQuery();
        g.addTableLike(q);
        Table d = new Table("d", DB);
        g.addColumn(d, "region", "region");
        SqlFunctionDef mean = ((SqlFunctionRegistrar) ServiceRegistrar.get().getService(SqlFunctionRegistrar.class))
                .getSqlFunctionHolder(DB).getFunction("mean");
        mean.appendArgument(new DefaultSqlArgumentDef("d.\"total\"", SqlType.Real));
        g.addSelection(expr(mean.toSql(), "avg_total", d));
        g.addToGroupBy(d.getColumn("region"));
        g.addOrder(new Order(d.getColumn("region"), Order.ASCENDING));
        assertEquals("east,10.0;west,6.0;", rows(g.asSql()));

        // join the sales with the regions on the region
        SqlQuery r = new SqlQuery();
        Table rt = new Table("regions", "g", DB);
        r.addColumn(rt, "region", "region");
        r.addColumn(rt, "manager", "manager");
        r.setAlias("m");
        Map<String, SqlQuery> queries = new LinkedHashMap<String, SqlQuery>();
        queries.put("a", sales("a"));
        queries.put("b", r);
        Tuple2<Join.MatchField, Join.MatchField> on = new Tuple2<Join.MatchField, Join.MatchField>(field("a", "region"), field("b", "region"));
        JoinSqlQuery j = new JoinSqlQuery.JoinSqlQueryBuilder().setJoinType(JoinSqlQuery.SqlJoinType.INNER)
                .setQueryMap(queries).setMatch(Collections.singletonList(on)).setDbType(DB).build();
        j.addColumn(new Table("a", DB), "id", "id");
        j.addColumn(new Table("b", DB), "manager", "manager");
        j.addOrder(new Order(new Table("a", DB).getColumn("id"), Order.ASCENDING));
        assertEquals("1,ann;2,ann;3,bob;4,bob;", rows(j.asSql()));
    }

    @Test
    public void rejectsAFunctionWithoutSql() {
        try {
            derive("hash(r.region)", sales("d"));
            fail();
        } catch (SqlFunctionException e) {
            // expected
        }
    }

    @Test
    public void rendersTheFunctionsOfEachDatabase() {
        SqlFunctionRegistrar reg = (SqlFunctionRegistrar) ServiceRegistrar.get().getService(SqlFunctionRegistrar.class);
        // DB2 divides two integers to an integer, so its division goes through DOUBLE
        SqlFunctionDef div = reg.getSqlFunctionHolder("db2").getFunction("/");
        div.appendArgument(new DefaultSqlArgumentDef("a", SqlType.Int));
        div.appendArgument(new DefaultSqlArgumentDef("b", SqlType.Int));
        assertEquals("(DOUBLE(a) / (b))", div.toSql());
        SqlFunctionDef eq = reg.getSqlFunctionHolder("mysql").getFunction("==");
        eq.appendArgument(new DefaultSqlArgumentDef("'x'", SqlType.Str));
        eq.appendArgument(new DefaultSqlArgumentDef("1", SqlType.Int));
        try {
            eq.toSql();
            fail();
        } catch (SqlFunctionException e) {
            // a string and a number are not comparable
        }
    }

    private static Join.MatchField field(final String source, final String name) {
        return new Join.MatchField() {
            public String getDataSource() {
                return source;
            }

            public String getField() {
                return name;
            }
        };
    }
}

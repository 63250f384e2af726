/*
 * Boots the server once for the class with a temporary root folder and a set list of modules. It
 * fills an in-memory H2 database with two tables and registers a data source for each through the
 * client API. run submits an ASL program and polls until it stops being in progress, and rows runs
 * read, steps and write, then returns the CSV text. The remaining tests drive the SQL layer
 * directly: they translate a compiled ASL expression, render single functions per database and run
 * hand-built SqlQuery objects on the shared connection. The connection and the API are static, set
 * in boot(), and shared by every test.
 */
package com.qualara.ae.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.aslfunctions.Hash;
import com.qualara.ae.boot.Boot;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.encryption.provider.EncryptKeystorePassword;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.sql.api.SqlFunction;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.DateTimeExpr;
import com.qualara.ae.sql.expr.StringExpr;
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
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SQL from the server's start: Boot starts the SQL module (and the join shell, whose director the join function needs),
 * data sources over tables of an in-memory database (in PostgreSQL mode) are registered through the client API, and
 * the steps of an ASL program that reads them (a join of two included) are
 * pushed back into one SQL query, run by the database, whose rows are written to a CSV file.
 */
public class SqlQueryTest {

    /**
     * The database type given to tables, data sources and expression translation alike.
     */
    private static final String DB = "postgresql";

    /**
     * H2 in PostgreSQL mode. DATABASE_TO_LOWER folds unquoted names to lower case, and
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs, even with no
     * connection open. The data sources and the test connection share this URL and so reach the
     * same data.
     */
    private static final String URL = "jdbc:h2:mem:h9sql;MODE=PostgreSQL;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1;USER=sa;PASSWORD=pw";

    /**
     * The shared start of a context record type, left open. Each definition adds its own members
     * and then the closing brace; "total", for example, adds genRecordId before "}".
     */
    private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real";

    /**
     * Opened in boot() and closed in shutDown().
     */
    private static Connection conn;

    private static ApiStub api;

    @BeforeClass
    public static void boot() throws Exception {
        // A fresh folder per run, so files from earlier runs cannot affect results.
        File root = Files.createTempDirectory("sql").toFile();
        Properties config = new Properties();
        config.setProperty("root.folder.path", root.getAbsolutePath());
        config.setProperty("ae.temp.path", new File(root, "tmp").getAbsolutePath());
        config.setProperty("af.components.path", new File(root, "af").getAbsolutePath());
        config.setProperty("encryption.keystore", new File(root, "keystore.jceks").getAbsolutePath());
        // The keystore password is stored in its encrypted form.
        config.setProperty("encryption.keystore.password", EncryptKeystorePassword.encryptKeystorePassword("changeit"));
        config.setProperty("ae.modules", "servicedefs,embeddedstore,pathservice,fsProjectVersioning,objectstore,localfilesystem,"
                + "notification,fshistorystore,defaultenvselector,orchestrator,localClient,aslfunctionsprovider,validation,iodata,"
                + "delimitedparser,csvwriter,afcomponentloader,binreadwriteinjector,asbfparser,asbfwriter,encryptionprovider,sqltransformationenv,"
                + "hadoopmapreduce,mapreducejoin");
        // Lookups through ServiceRegistrar work only after bootstrap returns.
        Boot.bootstrap(new Boot.Setup.Builder().setConfig(config).build());
        // An admin user with default admin permissions, so it may create data sources and run
        // programs.
        User user = new User(new Consumer("ibm"), "local").withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS));
        api = ServiceRegistrar.get().getService(LocalClientService.class).getClient(user, Locale.ENGLISH);

        // The same URL as the data sources, so the tables made here are the ones the programs
        // read.
        conn = DriverManager.getConnection(URL);
        Statement st = conn.createStatement();
        st.execute("create table sales (id int, region varchar(10), amount double precision, qty int)");
        // Four sales rows with quantities 4, 1, 2 and 3. The filter and aggregate checks below
        // depend on these values.
        st.execute("insert into sales values (1, 'east', 2.5, 4), (2, 'east', 10.0, 1), (3, 'west', 1.5, 2), (4, 'west', 3.0, 3)");
        st.execute("create table regions (region varchar(10), manager varchar(10))");
        st.execute("insert into regions values ('east', 'ann'), ('west', 'bob')");
        // Declares each field in the table's column order.
        table("sales", "<Field name='id' measure='continuous' storage='integer' role='input'/>"
                + "<Field name='region' measure='nominal' storage='string' role='input'/>"
                + "<Field name='amount' measure='continuous' storage='real' role='input'/>"
                + "<Field name='qty' measure='continuous' storage='integer' role='input'/>");
        table("regions", "<Field name='region' measure='nominal' storage='string' role='input'/>"
                + "<Field name='manager' measure='nominal' storage='string' role='input'/>");
    }

    /** A data source over a table; it keeps the connection settings among its system attributes (its password encrypted). */
    private static void table(String name, String fields) throws Exception {
        DataSourceApi sources = api.getDataSourceApi();
        DataSourceInfo info = new DataSourceInfo(name, DataSourceType.sql);
        info.addSystemAttribute("db.databasetype", DB);
        info.addSystemAttribute("db.tablename", name);
        info.addSystemAttribute("db.servername", "mem");
        info.addSystemAttribute("db.serverport", "0");
        info.addSystemAttribute("db.databasename", "h9sql");
        info.addSystemAttribute("db.username", "sa");
        info.addSystemAttribute("db.password", "pw");
        info.addSystemAttribute("dbconfig.jdbcclass", "org.h2.Driver");
        info.addSystemAttribute("dbconfig.jdbcurl", URL);
        // The data model is set by the same name once the data source exists.
        sources.createDataSource(info);
        sources.setDataModelXML(name, "<DataModel><Fields>" + fields + "</Fields></DataModel>");
    }

    @AfterClass
    public static void shutDown() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the database itself in place after this.
        conn.close();
    }

    /** Runs the program to its end and gives its status code. */
    private static String run(String program) throws Exception {
        // Submits the program to project "public" and keeps the id to poll.
        String id = api.getAnalyticApi().submitExecution(new ExecutionInfoImpl(program, "public", "job", Locale.ENGLISH, true), null)
                .getExecutionId();
        String code;
        do {
            // Sleeps before each check, so the status is first read 100 ms after submission.
            Thread.sleep(100);
            code = api.getAnalyticApi().getExecutionStatus(id).getStatusCode().getCode();
        } while (code.equals(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode()));
        return code;
    }

    /** Runs read(sales)->STEPS->write and gives the CSV text written. */
    private static String rows(String defs, String steps, String name) throws Exception {
        String uri = "project://public/" + name + ".csv";
        // The run must complete before the file is read, or there is nothing to read.
        assertEquals(ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode(),
                run(defs + "read({ \"dataSource\" : \"sales\" })->" + steps + "->write({ \"dataDestination\": \"" + uri + "\" })"));
        try (InputStream in = api.getFileApi().getFileContent(new Path(uri), null, null).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The SQL of a derive expression, found as SqlDeriveField finds it: the value of the tuple the
     * inner lambda returns.
     */
    private static String derive(String expr, SqlQuery query) {
        String program = "val d = (c : Record {}) => (r : Record {\"region\" : String, \"amount\" : Real, \"qty\" : Int}) => (\"d\", "
                + expr + ")";
        FunctionHolder fh = new FunctionHolder();
        // Registering hash lets the program compile, so any rejection of hash comes from the SQL
        // translation, not the compiler.
        fh.addFunction(new Hash());
        Term t = new AslCompiler(fh).compile(program).getDefinitions().getDeclaredValue("d").getExpression();
        // Unwraps the outer lambda (context), then the inner lambda (record), then the tuple, and
        // takes member 1, the expression itself.
        Term value = ((Tuple) ((Lambda) ((Lambda) t).getExpression()).getExpression()).getMembers()[1];
        DataModel dm = new DataModel.Builder().setFields(new Fields(new Field("region", Measure.NOMINAL, Storage.STRING, Role.INPUT),
                new Field("amount", Measure.CONTINUOUS, Storage.REAL, Role.INPUT),
                new Field("qty", Measure.CONTINUOUS, Storage.INT, Role.INPUT))).build();
        // The single input model tells the translation the types of region, amount and qty.
        return SqlUtils.aslExpToSqlExp(value, query, DB, Collections.singletonList(dm));
    }

    /**
     * Selects the four sales columns from table "sales" aliased "s". The alias set on the query
     * lets it serve as a sub-query.
     */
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
    public void filtersDerivesAndGroupsInTheDatabase() throws Exception {
        // big keeps rows with qty over 1, total is amount times qty, and label is upper(region)
        // followed by "!".
        String defs = "val big = " + CTX + "}) => (r : Record {\"qty\" : Int}) => r.qty > 1\n"
                + "val total = " + CTX + ", \"genRecordId\" : () => Int}) => (r : Record {\"amount\" : Real, \"qty\" : Int}) => (\"total\", r.amount * r.qty)\n"
                + "val label = " + CTX + ", \"genRecordId\" : () => Int}) => (r : Record {\"region\" : String}) => (\"label\", concat(upper(r.region))(\"!\"))\n";
        // Row 2 has qty 1 and is dropped. The totals are 2.5*4 = 10.0, 1.5*2 = 3.0 and 3.0*3 =
        // 9.0, each added after the table's columns.
        assertEquals("1,east,2.5,4,10.0\n3,west,1.5,2,3.0\n4,west,3.0,3,9.0\n",
                rows(defs, "filterRecords({})(big)->deriveField({})(total)", "derived"));
        // EAST! has only row 1, so the mean is 10.0 and the count 1. WEST! has rows 3 and 4, so
        // the mean is (3.0+9.0)/2 = 6.0 and the count 2. Only the key and the two outputs are
        // written.
        assertEquals("EAST!,10.0,1\nWEST!,6.0,2\n", rows(defs, "filterRecords({})(big)->deriveField({})(total)->deriveField({})(label)"
                + "->aggregate({ \"keys\": [\"label\"], \"output\": [ { \"outName\": \"avg\", \"function\": \"mean\", \"field\": \"total\" }, "
                + "{ \"outName\": \"n\", \"function\": \"count\" } ] })", "grouped"));
    }

    /** The join of two data sources over the same database is pushed into one SQL query. */
    @Test
    public void joinsTheTables() throws Exception {
        String uri = "project://public/joined.csv";
        // Every sales region is in regions, so all four sales rows match and each gets its
        // manager.
        assertEquals(ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode(),
                run("join({ \"matchFields\": [ { \"a\": \"region\", \"b\": \"region\" } ], "
                        + "\"outputFields\": { \"a\": [ \"id\" ], \"b\": [ \"manager\" ] } })"
                        + "([ (\"a\", read({ \"dataSource\" : \"sales\" })), (\"b\", read({ \"dataSource\" : \"regions\" })) ])"
                        + "->write({ \"dataDestination\": \"" + uri + "\" })"));
        try (InputStream in = api.getFileApi().getFileContent(new Path(uri), null, null).getInputStream()) {
            String[] rows = new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n");
            // The query fixes no row order, so rows are sorted before they are compared.
            Arrays.sort(rows);
            assertEquals("[1,ann, 2,ann, 3,bob, 4,bob]", Arrays.toString(rows));
        }
    }

    /** A left join whose type is given in lower case keeps the records of "a" that match nothing in "b". */
    @Test
    public void leftJoinsTheTablesWithTheTypeInLowerCase() throws Exception {
        // Keeps only the east row of regions, so sales rows 3 and 4 (west) match nothing.
        String defs = "val east = " + CTX + "}) => (r : Record {\"region\" : String}) => r.region == \"east\"\n";
        String uri = "project://public/leftjoined.csv";
        assertEquals(ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode(),
                run(defs + "join({ \"matchFields\": [ { \"a\": \"region\", \"b\": \"region\" } ], "
                        + "\"outputFields\": { \"a\": [ \"id\" ], \"b\": [ \"manager\" ] }, \"joinType\": \"outer\", \"nonMatchingSources\": [ \"a\" ] })"
                        + "([ (\"a\", read({ \"dataSource\" : \"sales\" })), (\"b\", read({ \"dataSource\" : \"regions\" })->filterRecords({})(east)) ])"
                        + "->write({ \"dataDestination\": \"" + uri + "\" })"));
        try (InputStream in = api.getFileApi().getFileContent(new Path(uri), null, null).getInputStream()) {
            String[] rows = new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n");
            Arrays.sort(rows);
            // Rows 3 and 4 are kept with an empty manager, because "a" is named as the
            // non-matching source.
            assertEquals("[1,ann, 2,ann, 3,, 4,]", Arrays.toString(rows));
        }
    }

    @Test
    public void rejectsAFunctionWithoutSql() {
        try {
            // The translation, not the compiler, rejects hash, and the message names the function.
            derive("hash(r.region)", sales("d"));
            fail();
        } catch (SqlFunctionException e) {
            assertEquals("The ASL function hash has no SQL form.", e.getLocalizedMessage(Locale.ENGLISH));
        }
    }

    @Test
    public void rendersTheFunctionsOfEachDatabase() {
        // The registry is filled at boot and holds one function holder per database type.
        SqlFunctionRegistrar reg = ServiceRegistrar.get().getService(SqlFunctionRegistrar.class);
        // DB2 divides two integers to an integer, so its division goes through DOUBLE
        SqlFunctionDef div = reg.getSqlFunctionHolder("db2").getFunction("/");
        // Each argument is SQL text with its type, appended in call order.
        div.appendArgument(new DefaultSqlArgumentDef("a", SqlType.Int));
        div.appendArgument(new DefaultSqlArgumentDef("b", SqlType.Int));
        assertEquals("(DOUBLE(a) / (b))", div.toSql());
        // MySQL equality of a string and an integer has to fail when rendered to SQL.
        SqlFunctionDef eq = reg.getSqlFunctionHolder("mysql").getFunction("==");
        eq.appendArgument(new DefaultSqlArgumentDef("'x'", SqlType.Str));
        eq.appendArgument(new DefaultSqlArgumentDef("1", SqlType.Int));
        try {
            eq.toSql();
            fail();
        } catch (SqlFunctionException e) {
            // a string and a number are not comparable
        }
        SqlFunctionDef sub = reg.getSqlFunctionHolder("mysql").getFunction("isSubString");
        sub.appendArgument(new DefaultSqlArgumentDef("'b'", SqlType.Str));
        sub.appendArgument(new DefaultSqlArgumentDef("'abc'", SqlType.Str));
        // SQL POSITION counts from 1 and gives 0 when the text is missing. Subtracting 1 makes 'b'
        // in 'abc' give 1, and a missing substring give -1.
        assertEquals("(position('b' IN 'abc')-1)", sub.toSql());
        // 7 ms are .007 s
        SqlRenderContext at = new SqlRenderContext("");
        // Date(1000007) is 1000 seconds and 7 ms after the epoch. The milliseconds do not depend
        // on the time zone, so only the literal's end is checked.
        new DateTimeExpr(new Date(1000007)).toSql(at);
        assertTrue(at.toSql().endsWith(".007'"));
    }

    /** The Hive countEqual of a value in an empty list runs as a count of none. */
    @Test
    public void countsNoneInAnEmptyList() throws Exception {
        // The Hive rendering is run here on H2, so it must also be valid SQL there.
        SqlFunctionDef count = ServiceRegistrar.get().getService(SqlFunctionRegistrar.class).getSqlFunctionHolder("hive").getFunction("countEqual");
        count.appendArgument(new DefaultSqlArgumentDef("region", SqlType.Str));
        // SQL text for an empty list.
        count.appendArgument(new DefaultSqlArgumentDef("(  )", null, SqlType.List));
        // One result row per sales row. The first row shows 0 matches in the empty list.
        ResultSet rs = conn.createStatement().executeQuery("select " + count.toSql() + " from sales");
        rs.next();
        assertEquals(0, rs.getInt(1));
    }

    /** Two sub-queries in one FROM are run by the database. */
    @Test
    public void countsOverTwoSubQueries() throws Exception {
        SqlQuery q = new SqlQuery();
        // COUNT(*), output under the name n.
        q.addSelection(new SqlFunction("COUNT", "n", new StringExpr("*")).withDatabaseType(DB));
        q.addTableLike(sales("a"));
        // Two sub-queries with no join condition form a cross product, 4 × 4 = 16 rows.
        q.addTableLike(sales("b"));
        ResultSet rs = conn.createStatement().executeQuery(q.asSql());
        rs.next();
        assertEquals(16, rs.getInt(1));
    }
}

/*
 * Turns a chain of pushback generators into a SqlProgram and runs its "write" insert against the
 * remote database. The rows go to one of three places: straight into a destination database, into
 * a temporary table in the source database, or into files written by a DataStore. generateCode
 * walks the generators in order, passing each one the previous SqlPushBack, and collects their
 * queries, source and destination info and output data model. execute picks the output path from
 * the destination type and database support, then returns a PushBackResult whose locations are
 * built lazily from that outcome and whose close drops a temporary table that was written. The
 * fields program, dataModel, dataStore, progress and context are shared state, so init must run
 * before execute, and the private helpers rely on execute having already set program and
 * dataStore.
 */
package com.qualara.ae.transform.sql;

import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.ae.helpers.db.DBStoreOperation;
import com.qualara.ae.helpers.db.DBStoreUtils;
import com.qualara.ae.helpers.db.SqlProgress;
import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sql.api.SqlInsert;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.SqlStatement;
import com.qualara.ae.sql.utils.SqlUtils;
import com.qualara.ae.transform.sql.impl.SqlReadPushBack;
import com.qualara.ae.transform.sql.readwrite.DataStore;
import com.qualara.ae.transform.sql.util.fn.FNAdjustarFactory;
import com.qualara.ae.transform.sql.utils.PbNotificationHandler;
import com.qualara.ae.transform.sql.utils.tz.TZAdjustar;
import com.qualara.ae.transform.sql.utils.tz.TZAdjustarFactory;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.DecimalSymbol;
import com.qualara.datamodel.DecoratedFormat;
import com.qualara.datamodel.DecoratedFormatType;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.FieldFormat;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.FormatAlignmentType;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.NumberGroupingSymbol;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.PushBackProgress;
import com.qualara.pushback.PushBackResult;
import com.qualara.pushback.PushBackRunner;
import com.qualara.pushback.generators.Destination;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.utilities.thread.ThreadScope;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A PushBackRunner to generate and execute all the queries against the remote DB
 */
public class SqlRunner implements PushBackRunner {

    private static final Logger          log           = Logger.getLogger(SqlRunner.class);

    /**
     * Set only by cancel and read at three points: before the insert runs, before the SQL history
     * entry is added, and after writing, where it makes execute return null. A cancel that arrives
     * while a statement is running does not interrupt that statement.
     */
    private boolean                      isCanceled    = false;

    /**
     * Output data model of the run. generateCode sets it from the last generator that has an out
     * data model, and makeMetaData may replace it in the database and temp-table paths. It formats
     * the file rows and is what the returned result's getDataModel hands out.
     */
    private DataModel                    dataModel;
    /**
     * Set by execute from generateCode. Every output helper reads sourceInfo, destinationInfo,
     * dataModels and the connection factory from it, so none of them can run before execute.
     */
    private SqlProgram                   program;
    /**
     * Supplied by init; execute dereferences it for the DataStore, the execution id, the user, the
     * intermediate flag and the history entry.
     */
    private RunnerContext                context;

    /**
     * Key looked up in the destination attributes only on the cross-database insert path; a
     * missing value is treated as "ignore".
     */
    public final static String           ACTIONONBATCHFAIL_PARAMETER = "actionOnBatchFail";

    /**
     * Kept in a field so the SqlProgress callbacks created inside the transaction scopes can
     * forward row counts to the caller's progress listener.
     */
    private PushBackProgress             progress;

    /**
     * Created fresh in each execute from the destination info; it stores the data model and the
     * sequential or parallel record output.
     */
    private DataStore dataStore;

    /**
     * Only stores the context; nothing else is prepared here, so this must be called before
     * execute.
     */
    @Override
    public void init(RunnerContext ci) {
        context = ci;
    }

    /**
     * Only raises the flag; running queries and writes are left to finish, and the flag takes
     * effect at execute's next check.
     */
    @Override
    public void cancel() {
        isCanceled = true;
    }

    /**
     * Builds the program inside NamesTypesScope.doWith with a fresh, empty name-to-Storage map, so
     * each generation starts without types recorded by an earlier one. Statements go into a
     * LinkedHashMap keyed by the pushback name, so they keep pipeline order. A repeated name
     * replaces the earlier statement but keeps that statement's original position. With no
     * generators, the program has no statements, a null lastPBG, and dataModel is set to null.
     */
    public SqlProgram generateCode(final Iterable<PushBackGenerator> transforms) {

        return NamesTypesScope.get().doWith(new HashMap<String, Storage>(),
                new ThreadScope.Scope<SqlProgram>() {
                    @Override
                    public SqlProgram apply() {

                        LinkedHashMap<String, SqlStatement> map = new LinkedHashMap<String, SqlStatement>();
                        SqlProgram prog = new SqlProgram();
                        SqlPushBack spb = null;
                        // Create data model from last SqlPushback output data
                        DataModel lastDataModel = null;

                        for (PushBackGenerator pb : transforms) {
                            // The first generator receives null; each later one receives the
                            // SqlPushBack produced by the one before it, which is how the queries
                            // nest into a single chain.
                            spb = (SqlPushBack) pb.generate(spb);

                            // The source attributes come from the first location of the read
                            // step's source info; a read step without any location makes next()
                            // throw NoSuchElementException.
                            if (spb instanceof SqlReadPushBack) {
                                prog.sourceInfo = ((SqlReadPushBack) spb)
                                        .getSourceInfo().getLocations().iterator()
                                        .next().getAttributes();
                            } else if (spb instanceof SqlWriteTransform) {
                                // Only the write step supplies the destination info and the data
                                // models that makeMetaData and the DB store later use.
                                prog.destinationInfo = ((SqlWriteTransform) spb)
                                        .getDestinationInfo();
                                prog.dataModels = spb.getDataModel();
                            }

                            // Fallback for getting source info
                            // If source is not SQL
                            if (prog.sourceInfo == null) {
                                // Fills the source info from the database properties of whichever
                                // step comes first when that step is not a read step. A read step
                                // that comes later still overwrites this value on the line above.
                                prog.sourceInfo = spb.getDatabaseInfo()
                                        .getProperties();
                            }
                            
                            // Every step contributes its query; execute later looks up the insert
                            // under the name "write".
                            map.put(spb.getName(), spb.getQuery());
                            prog.lastPBG = pb;

                            // Keeps the most recent non-null out data model, so a trailing
                            // generator without a model leaves an earlier model in place.
                            if (pb != null && pb.getOutDataModel() != null) {
                                lastDataModel = pb.getOutDataModel();
                            }
                            
                        }

                        dataModel = prog.lastPBG != null ? lastDataModel : null;
                        prog.statements = map;

                        return prog;
                    }
                });
    }

    /**
     * The order matters. Progress starts at 0, the program and its history are generated, and the
     * DataStore is created from the program's destination. The "write" insert then runs on exactly
     * one output path. Progress is set to 100 whether or not an insert existed or ran.
     */
    @Override
    public PushBackResult execute(Iterable<PushBackGenerator> pushBacks,
            PushBackProgress progress) {
        this.progress = progress;
        progress.onProgress(0);
        this.program = generateCode(pushBacks);
        outputPushbackSqlHistory();

        //create a datastore
        dataStore = new DataStore(program.getDestinationInfo(), context);
        // The cast assumes the statement stored under "write" is an insert. Without a write step
        // this is null, and nothing is executed.
        SqlInsert sqlInsert = (SqlInsert) program.getSqlStatement().get("write");

        boolean tempTableWritingWasSuccesful = false;
        if (sqlInsert != null && !isCanceled) {
            // handle single insert only for a run

            if (log.isEnabledFor(Level.INFO)) {
                log.info(sqlInsert.getSqlQuery().asSql());
            }

            // A destination of type "sql" takes the direct database path and never tries the
            // temp-table or file paths.
            if (program.destinationInfo.getType().equals("sql")) {
                // output directly into a database
                outputPushbackResultIntoDB(sqlInsert);
            } else {

                // 1. Try to write pushback data in a temporary table in source
                // database. If this fails, the SQL pushback result is written
                // into a file instead.
                // Currently pushback data can be written into a temporary
                // table for supported databases only.
                if (DatabaseHelpers.supportsParallelRead(sqlInsert.getTable().getDatabaseType())) {
                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("Output SQl pushback data in temp table");
                    }
                    // Returns false on any failure of the insert, which lets the file fallback
                    // below run instead.
                    tempTableWritingWasSuccesful = outputPushbackResultInTempTable(sqlInsert);
                    if (tempTableWritingWasSuccesful) {
                        // The table is recorded against the root execution id when the engine
                        // reports one, and against the current execution id otherwise. For
                        // example, a nested run "child" whose root is "root" registers under
                        // "root".
                        String execId = context.getExecutionId();
                        AnalyticEngine engine = (AnalyticEngine) ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
                        String rootExecId = engine.getRootExecution(context.getUser(), execId);
                        execId = (rootExecId == null) ? execId : rootExecId;
                        // The tuple holds schema and table; only the table part identifies the
                        // temporary table in the registration and in the log.
                        Tuple2<String, String> tpl = getTempTableName(program, sqlInsert);
                        PbNotificationHandler.TemporaryTable tempTableInfo = new PbNotificationHandler.TemporaryTable(execId, tpl._2());
                        // Register the temporary table
                        PbNotificationHandler.logTemporaryTable(tempTableInfo, program.sourceInfo);
                        if (log.isEnabledFor(Level.INFO)) {
                            log.info("Record temporary table to delete later, execId: " + execId + ", table: " + tpl._2());
                        }
                    }
                }
                // 2. Run pushback query and write result into a file
                // Write result into a file for all SQL databases
                if (!tempTableWritingWasSuccesful) {
                    // Runs when the database does not support parallel read or when the temp-table
                    // write returned false.
                    tempTableWritingWasSuccesful = outputPushbackResultIntoFile(sqlInsert);
                }
            }
        }
        // Reached on every path, including a cancel and a missing insert.
        progress.onProgress(100);

        // A cancel seen here yields no result object, so the caller gets nothing to close and
        // close never runs for a temp table written above.
        if (isCanceled) {
            return null;
        }
        
        // Copied into an effectively final local so the anonymous result below can read it.
        final boolean finalTempTableWritingWasSuccesful = tempTableWritingWasSuccesful;
        // The result computes its locations on each call rather than once, so any work inside
        // getLocations repeats if it is called again.
        return new PushBackResult() {
            @Override
            public LocInfo[] getLocations() {
                // Room for the data location plus an optional data-model location.
                List<LocInfo> locs = new ArrayList<LocInfo>(2);
                String dbType = sqlInsert.getTable().getDatabaseType();
                LocInfo destLocInfo = program.getDestinationInfo().getDestination();
                if (destLocInfo instanceof FileLocInfo) {
                    // A temp table is used as the source only when the database type supports
                    // parallel read and the write flag is true.
                    if (DatabaseHelpers.supportsParallelRead(dbType) && finalTempTableWritingWasSuccesful) {
                        // In case of temporary table, create HCatLocInfo instead of FileLocInfo
                        if (log.isEnabledFor(Level.DEBUG)) {
                            log.debug(" Create HCatLocInfo for temp table " + program.sourceInfo.get("db.tablename"));
                        }
                        LocInfo locInfo = buildParallelReadLocInfo(sqlInsert, program);
                        
                        //if intermediate , return the temporary table
                        if (context.isIntermediate()) {
                            // Intermediate steps read the temp table directly through the HCatalog
                            // location instead of copying it into files.
                            locs.add(locInfo);
                        } else {
                            //go ahead write data to files
                            if (log.isEnabledFor(Level.DEBUG)) {
                                log.debug("Store data in mutiple files for temp table");
                            }
                            
                            // Copies the temp table into the destination files; this runs on every
                            // call to getLocations in this branch.
                            dataStore.parallelStoreData(locInfo, dataModel);
                            
                            // The file location returned carries a parser configuration so the
                            // written files can be read back.
                            locs.add(buildFileLocInfo((FileLocInfo) destLocInfo));
                        }                        
                    } else {
                      //the temporary table is not generated
                        if (context.isIntermediate()) {
                            // Without a temp table, an intermediate step reads the pushback query
                            // itself through the source database's SQL reader.
                            locs.add(buildSqlLocInfo(sqlInsert, program));
                        } else {
                            locs.add(buildFileLocInfo((FileLocInfo) destLocInfo));
                        }
                    }
                } else {
                    // Non-file destinations, such as a direct database destination, are returned
                    // exactly as the program holds them.
                    locs.add(destLocInfo);
                }

                // check to see if user specified the destination for data model (sql output)
                LocInfo dataModelLocInfo = program.getDestinationInfo().getDataModelDestination();
                // A data-model destination is added only when one is configured; a plain
                // FileLocInfo is rewrapped below as a DataModelFileLocInfo with an absolute path.
                if (dataModelLocInfo instanceof DataModelFileLocInfo) {
                    locs.add(dataModelLocInfo);
                } else if (dataModelLocInfo instanceof FileLocInfo) {
                    // change the type to DataModelFileLocInfo
                    FileLocInfo locInfo = (FileLocInfo) dataModelLocInfo;
                    locs.add(new DataModelFileLocInfo(locInfo.getPath().asAbsolute(), locInfo.getAttributes(), locInfo.getReadProps()));
                }

                return locs.toArray(new LocInfo[locs.size()]);
            }

            @Override
            public DataModel getDataModel() {
                return dataModel;
            }

            @Override
            public void close() {
                // Drops the table only when the write flag is true; the name is recomputed with
                // getTempTableName so it matches the one used at registration.
                if (finalTempTableWritingWasSuccesful) {
                    // Remove temporary table
                    Tuple2<String, String> tpl = getTempTableName(program, sqlInsert);
                    deleteTempTable(tpl);
                }
            }

        };
    }

    /*
     * Builds an HCatalog location for reading the temporary table.
     */
    private LocInfo buildParallelReadLocInfo(SqlInsert insertStm, SqlProgram program) {
        // Set table name and database name for reading this temp table from HCatalog source
        Tuple2<String, String> tpl = getTempTableName(program, insertStm);
       
        // The schema becomes the HCatalog database name and the table part becomes the HCatalog
        // table name.
        Map<String, String> props = new HashMap<String, String>(2);
        props.put("com.ibm.spss.ae.hcatalog.database", tpl._1());
        props.put("com.ibm.spss.ae.hcatalog.tablename", tpl._2());
        // The reader provider is looked up by the type set on ReadData, so "hcatalog" selects the
        // provider that builds this location.
        ReadData readData = new ReadData.Builder().setDataModel(dataModel).setAttributes(props).setType("hcatalog").build();
        DataReadProvider drp = ((DataReadProviderService) 
                ServiceRegistrar.get().getService(DataReadProviderService.class)).getProvider(readData.getType());
        // buildLoc receives nulls for its other two arguments, and the location is bound to the
        // context user.
        return drp.buildLoc(readData, null, null).withUser(context.getUser());
    }

    private LocInfo buildSqlLocInfo(SqlInsert insertStm, SqlProgram program) {
        // Read the pushback query through the SQL reader of the source database
        Map<String, String> props = new HashMap<String, String>(program.sourceInfo);
        // The props are a new HashMap built from the source info, so adding the fallback SQL
        // leaves program.sourceInfo unchanged. The value added is the insert's SELECT text, not
        // the insert itself.
        props.put("db.fallback.sql", insertStm.getSqlQuery().asSql());

        ReadData readData = new ReadData.Builder().setDataModel(dataModel).setAttributes(props).setType("sql").build();
        DataReadProvider drp = ((DataReadProviderService) 
                ServiceRegistrar.get().getService(DataReadProviderService.class)).getProvider(readData.getType());
        return drp.buildLoc(readData, null, null).withUser(context.getUser());
    }

    /**
     * Derives (schema, table) for the temporary table from the insert's table name, the source
     * table name, and db.username. Examples: "STAGE.T1" on a non-BIGSQL source gives
     * ("STAGE","T1"); the same name on a BIGSQL source with user "etl" gives ("ETL","T1"). A name
     * "T1" with source table "SALES.ORDERS" gives ("SALES","T1"), and with source table "ORDERS"
     * gives (username upper-cased, "T1").
     */
    private static Tuple2<String, String> getTempTableName(SqlProgram program, SqlInsert insertStm) {
        // Set table name and database name for reading this temp table from HCatalog source
        String dbOriginalName = insertStm.getTable().getName();
        String sourceTableName = program.sourceInfo.get("db.tablename");
        String sourceDBType =  program.sourceInfo.get("db.databasetype");
        boolean bIsBigSQL = false;
        // Both the BIGSQL and BIGSQL_KNOX types count; for them the schema is always replaced by
        // the upper-cased db.username.
        if (DBStoreUtils.DBTYPE.BIGSQL.getValue().equals(sourceDBType) || DBStoreUtils.DBTYPE.BIGSQL_KNOX.getValue().equals(sourceDBType)) {
            bIsBigSQL = true;
        }
        // Table is given in schema.table or table notation or a mixed
        String schema = null;
        String table = dbOriginalName;
        // Splits at the first dot, so "a.b.c" gives schema "a" and table "b.c". A leading dot
        // gives index 0, which is treated as having no schema.
        int index = dbOriginalName.indexOf('.');
        if (index > 0) {
            schema = dbOriginalName.substring(0, index);
            table = dbOriginalName.substring(index + 1);
            if (bIsBigSQL) {
                // Set default schema to user name for Big Insight
                String bigsqlUser =  program.sourceInfo.get("db.username");
                schema = bigsqlUser.toUpperCase();
            }
        } 
        if (schema == null) {
            // If not defined take schema name from source info
            index = sourceTableName.indexOf('.');
            if (index > 0) { 
                schema = sourceTableName.substring(0, index);
                if (bIsBigSQL) {
                    // Set default schema to user name for Big Insight
                    String bigsqlUser =  program.sourceInfo.get("db.username");
                    schema = bigsqlUser.toUpperCase();
                } 
            } else { // just set it to the user name
                String bigsqlUser =  program.sourceInfo.get("db.username");
                schema = bigsqlUser.toUpperCase();
            }
        }
        return new Tuple2<String, String>(schema, table);
    }

    
    
    /**
     * Adds a parser configuration only when the read properties have no "parser" entry; otherwise
     * the location is returned untouched, including its original path. The parser name comes from
     * the "type" attribute, or failing that from FileUtils.getNameAndExtension on the last path
     * segment. It is kept only if IODataService creates a parser for it; otherwise the defaults
     * "asbf" and AsbfParser stay.
     */
    private FileLocInfo buildFileLocInfo(FileLocInfo locInfo) {

        // The put calls below write into the Properties object returned by getReadProps.
        Properties props = locInfo.getReadProps();
        // if parser not defined use iodata to build parser configuration
        if (props.get("parser") == null) {
            String defaultParserClass = "com.qualara.ae.asbfparser.AsbfParser";
            String defaultParserName = "asbf";
            String parserName = (String) locInfo.getAttributes().get("type");
            if (parserName == null || parserName.isEmpty()) {
                parserName = (String) FileUtils.getNameAndExtension(locInfo.getPath().lastPart())._2();
            }
            if (parserName != null && !parserName.isEmpty()) {
                Parser parser = ((IODataService) ServiceRegistrar.get().getService(IODataService.class)).createParser(parserName);
                if (parser != null) {
                    defaultParserName = parserName;
                    defaultParserClass = parser.getClass().getCanonicalName();
                }
            }
            Properties config = new Properties();
            config.setProperty("class", defaultParserClass);
            config.setProperty("name", defaultParserName);
            // A SeqParser also needs a "decompressor" entry naming the sequence-file codec.
            if (defaultParserClass.equals("com.qualara.ae.seqparser.SeqParser")) {
                Properties decompressor = new Properties();
                decompressor.put("name", "seq");
                decompressor.put("class", "com.qualara.ae.datacompressor.codec.SequenceFileCompressor");
                props.put("decompressor", decompressor);
            }
            props.put("parser", config);
            // Only this branch turns the path into an absolute path.
            return new FileLocInfo(locInfo.getPath().asAbsolute(), locInfo.getAttributes(), props);
        }
        return locInfo;
    }

    private void outputPushbackSqlHistory() {
        // Joins the program's SQL scripts with newlines, with no trailing newline, and stores them
        // as UTF-8 under the history key "sql". Nothing is written when the list is null or empty,
        // or when the run is canceled.
        List<String> pushbackScripts = program.toSqls();
        if (pushbackScripts != null && pushbackScripts.size() > 0) {
            try {
                StringBuilder sb = new StringBuilder();
                int i = 0;
                for (String line : pushbackScripts) {
                    if (i > 0) {
                        sb.append("\n");
                    }
                    sb.append(line);
                    i++;
                }
                if (!isCanceled) {
                    context.addHistoryEntry("sql", new ByteArrayInputStream(sb.toString().getBytes("UTF-8")));
                }
            } catch (Exception e) {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Unable to commit pushback scripts to history", e);
                }
            }
        }
    }

    /**
     * Writes the insert's result into the destination database inside a store transaction. The
     * query always runs first so its metadata can build the data model. For the same database, the
     * connection is released right away and the destination is filled by passing the SQL text to
     * writeToTable. For a different database, the open result set is streamed into writeToTable,
     * and the connection and result set stay open until the second finally block.
     */
    private void outputPushbackResultIntoDB(final SqlInsert sqlInsert) {
        Transaction<Boolean> tx = ((StoreProvider) ServiceRegistrar
                .get().getService(StoreProvider.class)).getTransaction();

        tx.run(new TxScope<Boolean>() {
            @Override
            public Boolean wrap(Store storage) {
                ResultSet rs = null;
                Connection connection = null;
                Statement statement = null;
                int totalRowCount;

                // Decided before any connection is opened because both finally blocks depend on it
                // to choose when resources are freed.
                boolean isSameDb = isSameDBInfo();

                final SqlQuery query = sqlInsert.getSqlQuery();

                try {
                    connection = program.getConnectionFactory().getConnection();
                    statement = connection.createStatement();

                    String q = query.asSql();
                    rs = statement.executeQuery(q);
                    ResultSetMetaData rsm = rs.getMetaData();

                    // The data model is rebuilt from the result metadata and stored only when a
                    // data-model destination is configured; otherwise dataModel keeps the value
                    // from generateCode.
                    if (program.destinationInfo.getDataModelDestination() != null) {
                        // Generate Data Model from given Source Result Set Meta data
                        dataModel = makeMetaData(rsm, sqlInsert
                                .getTable().getDatabaseType(),
                                program.dataModels);
                        
                        dataStore.storeDataModel(dataModel);
                        
                    }
                    // This is the JDBC fetch size, not a row count; see getFetchedSize.
                    totalRowCount = getFetchedSize(rs);
                } catch (LocException le) {
                    // The connection is released before rethrowing so a failed query does not hold
                    // it; a LocException passes through unchanged, while any other exception is
                    // wrapped.
                    program.getConnectionFactory().release(connection);
                    throw le;
                } catch (Exception e) {
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Cannot write the data info file, messsage:"
                                + e.getMessage());
                    }
                    program.getConnectionFactory().release(connection);
                    throw new LocException(
                            SqlMessages.ANALYTIC_EXECUTION_SQL_FAILED, e);
                } finally {
                    // release the connection now if it is same DB,
                    // otherwise the result set is still needed below.
                    if (isSameDb) {
                        // Same-database runs no longer need the result set, because the insert
                        // below re-runs the SQL text on the destination side.
                        program.getConnectionFactory().release(connection);
                        if (rs != null) {
                            try {
                                rs.close();
                            } catch (SQLException e) {
                                if (log.isEnabledFor(Level.DEBUG)) {
                                    log.debug("Error on close the ResultSet");
                                }
                            }
                        }
                        if (statement != null) {
                            try {
                                statement.close();
                            } catch (SQLException e) {
                                if (log.isEnabledFor(Level.DEBUG)) {
                                    log.debug("Error on close the statement");
                                }
                            }
                        }
                    }
                }

                // Process inserting into DBTable
                Map<String, String> dataSoucreAttributes = program.destinationInfo
                        .getDestination().getAttributes();

                DBStoreOperation dbStoreOperation = new DBStoreOperation(
                        dataSoucreAttributes);

                try {
                    // Create table and insert data into DBTable
                    Collection<DataModel> dataModels = program.dataModels;
                    // Boolean.valueOf yields true only for "true", ignoring case; a missing
                    // attribute yields false, so an existing table is dropped only when overwrite
                    // is explicitly true.
                    Boolean overwrite = Boolean
                            .valueOf(dataSoucreAttributes.get("overwrite"));

                    if (overwrite && dbStoreOperation.isExistTable()) {
                        dbStoreOperation.dropTable();
                    }

                    if (isSameDb) {
                        // store to same source db
                        dbStoreOperation.writeToTable(dataModels,
                                query.asSql());

                    } else {
                        String batchActionValue = dataSoucreAttributes
                                .get(ACTIONONBATCHFAIL_PARAMETER);
                        // A missing value becomes "ignore", and the result is then passed through
                        // StringUtils.unquote before being used as the batch action.
                        batchActionValue = batchActionValue == null ? "ignore" : batchActionValue;
                        String batchAction = StringUtils
                                .unquote(batchActionValue);

                        dbStoreOperation.writeToTable(dataModels, rs,
                                batchAction, new SqlProgress() {
                                    // lc holds the count from the previous call, so a progress
                                    // value is sent only when a call's count is at least 10000
                                    // above the count of the call before it. The value sent is the
                                    // count divided by totalRowCount in integer division; for
                                    // example, 20000 divided by Integer.MAX_VALUE is 0.
                                    long lc = 0L;

                                    @Override
                                    public void onProgress(long prgs) {
                                        if (prgs - 10000L >= lc) {
                                            progress.onProgress(prgs
                                                    / totalRowCount);
                                        }
                                        lc = prgs;
                                    }
                                });
                    }
                } catch (LocException le) {
                    throw le;
                } catch (Exception e) {
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Cannot write the data info file, messsage:"
                                + e.getMessage());
                    }
                    throw new LocException(
                            SqlMessages.ANALYTIC_EXECUTION_SQL_FAILED, e);
                } finally {
                    // release the connection if it is not same db
                    if (!isSameDb) {
                        // On the cross-database path the connection, result set and statement are
                        // freed only here, after the rows have been streamed. dbStoreOperation is
                        // released on every path.
                        program.getConnectionFactory().release(connection);
                        if (rs != null) {
                            try {
                                rs.close();
                            } catch (SQLException e) {
                                if (log.isEnabledFor(Level.DEBUG)) {
                                    log.debug("Error on close the ResultSet");
                                }
                            }
                        }
                        if (statement != null) {
                            try {
                                statement.close();
                            } catch (SQLException e) {
                                if (log.isEnabledFor(Level.DEBUG)) {
                                    log.debug("Error on close the statement");
                                }
                            }
                        }
                    }
                    dbStoreOperation.release();
                }

                return true;
            }

            // Compares database type, server, port and database name as exact, case-sensitive
            // strings, so a port of "5432" and one of "05432" count as different databases.
            private boolean isSameDBInfo() {

                Map<String, String> sourceInfo = program.sourceInfo;
                Destination.DestinationInfo destinationInfo = program.destinationInfo;
                LocInfo destinationLocInfo = destinationInfo.getDestination();
                Map<String, String> destinationAttributes = destinationLocInfo
                        .getAttributes();

                String sourceDbType = sourceInfo.get("db.databasetype");
                String sourceDbServer = sourceInfo.get("db.servername");
                String sourceDbPort = sourceInfo.get("db.serverport");
                String sourceDbName = sourceInfo.get("db.databasename");

                String destinationDbType = destinationAttributes
                        .get("db.databasetype");
                String destinationDbServer = destinationAttributes
                        .get("db.servername");
                String destinationDbPort = destinationAttributes
                        .get("db.serverport");
                String destinationDbName = destinationAttributes
                        .get("db.databasename");

                return sourceDbType.equals(destinationDbType)
                        && sourceDbServer.equals(destinationDbServer)
                        && sourceDbPort.equals(destinationDbPort)
                        && sourceDbName.equals(destinationDbName);
            }

        }); //end tx.run

    }

    /**
     * Issues DROP TABLE on schema.table, with the name quoted by SqlUtils.quotateTableName, in its
     * own transaction. A failure is logged at ERROR and not rethrown, so closing the result never
     * fails because of the drop. The method returns true on both paths.
     */
    private void deleteTempTable(final Tuple2<String, String> tableInfo) {
        Transaction<Boolean> tx = ((StoreProvider) ServiceRegistrar
                .get().getService(StoreProvider.class)).getTransaction();

        tx.run(new TxScope<Boolean>() {

            @Override
            public Boolean wrap(Store arg0) {
                Connection connection = null;
                Statement statement = null;
                try {
                    connection = program.getConnectionFactory().getConnection();
                    statement = connection.createStatement();
                    String table = tableInfo._1() + '.'+ tableInfo._2();
                    String statementStr = "DROP TABLE " +  SqlUtils.quotateTableName(table);
                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("Executing statement: " + statementStr);
                    }
                    statement.execute(statementStr);
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info("Executed statement");
                    }
                    
                    return true;
                } catch (Exception e) {
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Cannot delete temporary table " + e.getMessage(), e);
                    }
                } finally {
                    program.getConnectionFactory().release(connection);
                    if (statement != null) {
                        try {
                            statement.close();
                        } catch (SQLException e) {
                            if (log.isEnabledFor(Level.DEBUG)) {
                                log.debug("Error on close the statement");
                            }
                        }
                    }
                }

                return true;
            }
        });
    }

       
    /**
     * An intermediate destination returns true without running any query, because the next step
     * reads from the source instead. Otherwise the query runs and its rows stream into the
     * DataStore through outputPushbackData.
     */
    private boolean outputPushbackResultIntoFile(final SqlInsert state) {
        //case: intermediate data
        if (program.destinationInfo.isIntermediate()) {
            return true;
        }
      
        final SqlQuery query = state.getSqlQuery();
        final String dbType = state.getTable().getDatabaseType();
        Transaction<Boolean> tx = ((StoreProvider) ServiceRegistrar
                .get().getService(StoreProvider.class)).getTransaction();

        return tx.run(new TxScope<Boolean>() {
            @Override
            public Boolean wrap(Store arg0) {
                Connection connection = null;
                ResultSet rs = null;
                Statement statement = null;
                try {
                    connection = program.getConnectionFactory().getConnection();
                    statement = connection.createStatement();
                    String q = query.asSql();

                    if (SqlQuirks.getPrimaryDatabaseType(dbType) == "impala" && !q.endsWith(";")) {
                        q = q + ";";
                    }
                    rs = statement.executeQuery(q);
                
                    // Checked after the query has run; any null model among the program's data
                    // models fails the run with ANALYTIC_EXECUTION_SQL_FAILED.
                    if (program.dataModels != null && containsNullDataModel(program.dataModels)) {
                        throw new LocException(SqlMessages.ANALYTIC_EXECUTION_SQL_FAILED);
                    }
                    // Fetch size stands in for the row total here; see getFetchedSize.
                    final long totalRowCount = getFetchedSize(rs);
                  
                    // The TZAdjustar is chosen by database type, and rows are shaped by the field
                    // dataModel from generateCode, because this path never rebuilds the model.
                    outputPushbackData(rs, dataModel, TZAdjustarFactory.getTZAdjustar(dbType),  new SqlProgress() {
                        long lc = 0L;

                        @Override
                        public void onProgress(long prgs) {
                            if (prgs - 10000L >= lc) {
                                progress.onProgress(prgs / totalRowCount);
                            }
                            lc = prgs;
                        }
                    });
                } catch (LocException le) {
                    throw le;
                } catch (Exception e) {
                    throw new LocException(SqlMessages.ANALYTIC_EXECUTION_SQL_FAILED, e);
                } finally {
                    // The connection is released before the result set and statement are closed;
                    // close failures are logged only at DEBUG.
                    program.getConnectionFactory().release(connection);
                    if (rs != null) {
                        try {
                            rs.close();
                        } catch (SQLException e) {
                            if (log.isEnabledFor(Level.DEBUG)) {
                                log.debug("Error on close the ResultSet");
                            }
                        }
                    }
                    if (statement != null) {
                        try {
                            statement.close();
                        } catch (SQLException e) {
                            if (log.isEnabledFor(Level.DEBUG)) {
                                log.debug("Error on close the statement");
                            }
                        }
                    } 
                }
                return true;
            }

        });

    }
    
    /**
     * Scans the whole collection; an empty collection gives false.
     */
    private boolean  containsNullDataModel(Collection<DataModel> dataModels) {
        boolean result = false;
        
        for (DataModel dataModel : dataModels) {
            if (dataModel == null) {
                result = true;
            }
        }
        
        return result;
    }

    /**
     * Executes the full insert (state.asSql, not just its SELECT) so the source database fills the
     * temporary table. It then prepares the SELECT only to read its column metadata without
     * running it. A metadata failure is logged as a warning and leaves dataModel as it was, while
     * the method still returns true. Any failure of the insert itself returns false, which lets
     * execute fall back to the file path.
     */
    private boolean outputPushbackResultInTempTable(final SqlInsert state) {
        Transaction<Boolean> tx = ((StoreProvider) ServiceRegistrar
                .get().getService(StoreProvider.class)).getTransaction();

        return tx.run(new TxScope<Boolean>() {
            @Override
            public Boolean wrap(Store arg0) {
                Connection connection = null;
                Statement  statement = null;
                
                try {
                    connection = program.getConnectionFactory().getConnection();
                    statement = connection.createStatement();
                    String q = state.asSql();
                    
                    statement.execute(q);
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info("Compute DataModel");
                    }
                    // Try to get the data model in source database
                    String sqlQuery = state.getSqlQuery().asSql();
                    PreparedStatement prePareStat = null;
                    try {
                        prePareStat = connection.prepareStatement(sqlQuery);
                        // JDBC allows getMetaData to return null when a driver cannot describe an
                        // unexecuted statement; that case is warned about and skipped.
                        ResultSetMetaData metaData = prePareStat.getMetaData();
                        if (metaData != null) {
                            dataModel = makeMetaData(metaData, state.getTable().getDatabaseType(), program.dataModels);
                            
                            dataStore.storeDataModel(dataModel);
                        } else {
                            if (log.isEnabledFor(Level.WARN)) {
                                log.warn("Can not compute output data model for following operation: " + sqlQuery);
                            }
                        }
                    } catch (Exception ex) {
                        // Remote db may not support this, the metadata is not available
                        if (log.isEnabledFor(Level.WARN)) {
                            log.warn("Can not compute output data model for following operation: " + sqlQuery, ex);
                        }
                    } finally {
                         if (prePareStat != null) {
                             try {
                                 prePareStat.close();
                             } catch (SQLException e) {
                                 if (log.isEnabledFor(Level.DEBUG)) {
                                     log.debug("Error on close the prePareStat statement");
                                 }
                             }
                         }
                    }
                    
                } catch (LocException le) {
                    // A LocException is turned into false here rather than rethrown, so the caller
                    // falls back to writing a file.
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Can not write the data into temporary table: " + le.getMessage());
                    }
                    return false;
                } catch (Exception e) {
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Cannot write the data into temporary table: " + e.getMessage());
                    }
                    return false;
                } finally {
                    if (statement != null) {
                        try {
                            statement.close();
                        } catch (SQLException e) {
                            if (log.isEnabledFor(Level.DEBUG)) {
                                log.debug("Error on close the statement");
                            }
                        }
                    }
                    // This path closes the statement before releasing the connection.
                    program.getConnectionFactory().release(connection);
                }

                return true;
            }
        });
    }

    /**
     * Generate DataModel corresponding the metadata corresponding to the
     * source of the SQLst statement
     * 
     * @param metaData
     *            Contains the metadata corresponding to the ResultSet from the
     *            SQL statement executed against the remote DB
     * @return DataModel from the metadata
     * @throws SQLException
     */

    private static DataModel makeMetaData(final ResultSetMetaData metaData,
            String databaseType, final Collection<DataModel> dataModels)
            throws SQLException {
        // Columns are numbered from 1 in JDBC, so the loop index i maps to column i + 1.
        final int colCount = metaData.getColumnCount();
        final String dbType = databaseType;

        Fields field = new Fields() {
            {
                for (int i = 0; i < colCount; i++) {
                    final int index = i;
                    // The column label is passed through the database type's FNAdjustar to get the
                    // field name used for the lookup and the new field.
                    String fieldName = FNAdjustarFactory.getAdjustar(dbType)
                            .getFieldName(metaData.getColumnLabel(index + 1));
                    // A field found in the incoming data models under the same name is reused as
                    // is, keeping its storage, measure and format; only unmatched columns get a
                    // type from JDBC metadata.
                    Field field = com.qualara.ae.transform.sql.utils.SqlUtils.getField(dataModels, fieldName);
                    if (field != null) {
                        addField(field);
                        continue;
                    }

                    addField(new Field() {
                        {
                            name = fieldName;
                            role = Role.INPUT;

                            int sqlColumnType = metaData.getColumnType(index + 1);
                            int scale = metaData.getScale(index + 1);
                            // Integer types and BIT map to INT; floating types map to REAL;
                            // character types map to STRING; date, time and timestamp map one to
                            // one.
                            switch (sqlColumnType) {
                                case Types.BIGINT :
                                case Types.TINYINT :
                                case Types.SMALLINT :
                                case Types.INTEGER :
                                case Types.BIT :
                                    storage = Storage.INT;
                                    break;
                                case Types.FLOAT :
                                case Types.DOUBLE :
                                case Types.REAL :
                                case 100 : // vendor-specific float type
                                case 101 : // vendor-specific double type
                                    storage = Storage.REAL;
                                    break;
                                case Types.CHAR :
                                case Types.VARCHAR :
                                case Types.NCHAR :
                                case Types.NVARCHAR :
                                case Types.LONGVARCHAR :
                                case Types.LONGNVARCHAR :
                                    storage = Storage.STRING;
                                    break;
                                case Types.DATE :
                                    storage = Storage.DATE;
                                    break;
                                case Types.TIME :
                                    storage = Storage.TIME;
                                    break;
                                case Types.TIMESTAMP :
                                    storage = Storage.TIMESTAMP;
                                    break;
                                case Types.DECIMAL :
                                case Types.NUMERIC :
                                    // The scale decides the storage: DECIMAL(10,0) becomes INT and
                                    // DECIMAL(10,2) becomes REAL.
                                    if (scale == 0) {
                                        storage = Storage.INT;
                                    } else {
                                        storage = Storage.REAL;
                                    }
                                    break;                              
                                default :
                                    // Any other JDBC type, such as BOOLEAN or BLOB, is UNKNOWN,
                                    // and formatDBOutput reads UNKNOWN columns as strings.
                                    storage = Storage.UNKNOWN;
                                    break;
                            }

                            // Only STRING fields are discrete; UNKNOWN fields get a continuous
                            // measure too.
                            measure = (Storage.STRING == storage)
                                    ? Measure.DISCRETE
                                    : Measure.CONTINUOUS;
                            // Non-null only for currency columns; see getFieldFormat.
                            baseFieldContent = getFieldFormat(metaData, index + 1);
                        }
                    });
                }
            }
        };

        return new DataModel() {
            {
                fields = field;
                // Summaries, field formats, field groups and record counts come from the first
                // model the collection yields, and only when that model is not null.
                if (!dataModels.isEmpty()) {
                    DataModel dm = dataModels.iterator().next();
                    if (dm != null) {
                        dataSummaries = dm.getDataSummaries();
                        fieldFormats = dm.getFieldFormats();
                        fieldGroups = dm.getFieldGroups();
                        recordCounts = dm.getRecordCounts();
                    }
                }
            }
        };

    }

    /**
     * Returns null for non-currency columns. For a currency column the format is named from the
     * zero-based column position, so column 3 gives "DEC2". The decimal places are the absolute
     * JDBC scale, so scale -2 gives 2. The width is -1, and the symbols and alignment are left to
     * locale and AUTO.
     */
    private static BaseFieldContent getFieldFormat(
            final ResultSetMetaData resultSetMetaData, final int index)
            throws SQLException {
        BaseFieldContent baseFieldContent = null;

        if (resultSetMetaData.isCurrency(index)) {
            baseFieldContent = new BaseFieldContent() {
                {
                    fieldFormat = new FieldFormat() {
                        {
                            decoratedFormat = new DecoratedFormat() {
                                {
                                    name = "DEC" + (index - 1);
                                    formatType = DecoratedFormatType.CURRENCY;
                                    decimalPlaces = Math
                                            .abs(resultSetMetaData.getScale(index));
                                    width = -1;
                                    decimalSymbol = DecimalSymbol.LOCAL;
                                    groupingSymbol = NumberGroupingSymbol.LOCAL;
                                    alignment = FormatAlignmentType.AUTO;
                                }
                            };
                        }
                    };
                }
            };
        }

        return baseFieldContent;
    }

    private void outputPushbackData(final ResultSet rs,
            final DataModel dataMod, final TZAdjustar tzAdjustar, final SqlProgress sqlProgress) {
        
        // Rows are handed to the DataStore as one channel named "sql.data", which pulls them from
        // the open result set while the transaction still holds the connection.
        dataStore.sequentialStoreData(new RecordChannel() {
            @Override
            public String getName() {
                return "sql.data";
            }
            @Override
            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    // consumed is true when no row is buffered. hasNext reads one row ahead and
                    // clears the flag, so repeated hasNext calls do not skip rows.
                    Record current = null;
                    boolean consumed = true;
                    long readRows = 0 ;


                    @Override
                    public boolean hasNext() {
                        try {
                            if (consumed == false) {
                                return true;
                            }

                            if (rs.next()) {
                                current = formatDBOutput(rs, dataMod, tzAdjustar);
                                consumed = false;
                                return true;
                            } else {
                                return false;
                            }
                        } catch (SQLException e) {
                            if (log.isEnabledFor(Level.ERROR)) {
                                log.error("SQlException ", e);
                            }
                            throw new LocException(SqlMessages.ANALYTIC_EXECUTION_SQL_FAILED, e);
                        }
                    }

                    @Override
                    public Record next() {
                        try {
                            // Calling next without hasNext reads the row itself; at the end of the
                            // result set it returns null instead of throwing.
                            if (consumed) {
                                if (rs.next()) {
                                    current = formatDBOutput(rs, dataMod, tzAdjustar);
                                } else {
                                    return null;
                                }
                            }
                            consumed = true;
                            // Counts each record handed out, and that running count is what the
                            // progress throttle receives.
                            readRows++;
                            sqlProgress.onProgress(readRows);
                            return current;
                        } catch (SQLException e) {
                            throw new LocException(SqlMessages.ANALYTIC_EXECUTION_SQL_FAILED, e);
                        }
                    }

                    @Override
                    public float getProgress() {
                        // Always 0; progress is reported through sqlProgress instead.
                        return 0;
                    }
                    };
            }
            
            @Override
            public DataModel getDataModel() {
                return dataMod;
            }
        });
    }

    // adjust value to the correct field type in the data model
    private Record formatDBOutput(final ResultSet rs,
            final DataModel dataModel, final TZAdjustar tzAdjustar)
            throws SQLException {
        // Values are added in column order, so position pos in the record matches column pos + 1.
        final List<DataVal> fields = new ArrayList<DataVal>();
        ResultSetMetaData meta = rs.getMetaData();
        final int numFields = meta.getColumnCount();

        final Fields dmFields = dataModel.getFields();

        for (int index = 1; index <= numFields; index++) {
            // The data model is matched by position, not by name: field i - 1 supplies the storage
            // for column i.
            Field field = dmFields.getField(index - 1);
            Storage storage = null;
            if (field != null) {
                storage = field.getStorage();
            }
            switch (storage) {
                case STRING:
                    String str = rs.getString(index);
                    // wasNull must be checked after each getter, because JDBC getters return 0 or
                    // null for SQL NULL and only wasNull tells them apart.
                    if (!rs.wasNull()) {
                        fields.add(new StringVal(str));
                    } else {
                        fields.add(StringVal.makeNull());
                    }
                    break;
                case INT:
                    long llong = rs.getLong(index);
                    if (!rs.wasNull()) {
                        fields.add(new IntVal(llong));
                    } else {
                        fields.add(IntVal.makeNull());
                    }
                    break;
                case REAL:
                    // A non-null getObject result is used as a Number; otherwise getDouble is
                    // called, which sets wasNull for the check below. Going through toString means
                    // a BigDecimal like 12.50 becomes the double 12.5.
                    Number ddouble = rs.getObject(index) == null
                            ? Double.valueOf(rs.getDouble(index))
                            : (Number) rs.getObject(index);
                    if (!rs.wasNull()) {
                        // always convert the real value by double
                        fields.add(new RealVal(Double.parseDouble(ddouble.toString())));
                    } else {
                        fields.add(RealVal.makeNull());
                    }
                    break;
                case DATE:
                    // Dates are read with a UTC calendar through SqlQuirks for the database type,
                    // shifted by adjustDate, then converted by DateTimeHelper.convertToCFDate.
                    Date date = SqlQuirks.getDate(tzAdjustar.getDatabaseType(), rs, index,
                            Calendar.getInstance(TimeZone.getTimeZone("UTC")));
                    if (!rs.wasNull()) {
                        fields.add(new DateVal(DateTimeHelper.convertToCFDate(
                                Long.valueOf(tzAdjustar.adjustDate(date
                                        .getTime())).doubleValue())));
                    } else {
                        fields.add(DateVal.makeNull());
                    }
                    break;
                case TIME:
                    // Times and timestamps use adjust rather than adjustDate before
                    // convertToCFTimeTimestamp.
                    Time time = SqlQuirks.getTime(tzAdjustar.getDatabaseType(), rs, index, Calendar.getInstance(TimeZone.getTimeZone("UTC")));
                    if (!rs.wasNull()) {
                        fields.add(new TimeVal(DateTimeHelper.convertToCFTimeTimestamp(Long.valueOf(tzAdjustar.adjust(time.getTime())).doubleValue())));
                    } else {
                        fields.add(TimeVal.makeNull());
                    }
                    break;
                case TIMESTAMP:
                    Timestamp timestamp = SqlQuirks.getTimestamp(tzAdjustar.getDatabaseType(), rs, index, Calendar.getInstance(TimeZone.getTimeZone("UTC")));
                    if (!rs.wasNull()) {
                        fields.add(new TimestampVal(DateTimeHelper.convertToCFTimeTimestamp(Long.valueOf(tzAdjustar.adjust(timestamp.getTime())).doubleValue())));
                    } else {
                        fields.add(TimestampVal.makeNull());
                    }
                    break;
                case UNKNOWN:
                    String unknown = rs.getString(index);
                    if (!rs.wasNull()) {
                        fields.add(new StringVal(unknown));
                    } else {
                        fields.add(StringVal.makeNull());
                    }
                    break;
                default:
                    break;
            }
        }

        // getNumFields reports the result set's column count, and getField reads from the list
        // built above.
        return new Record() {
            @Override
            public DataVal getField(int pos) {
                return fields.get(pos);
            }

            @Override
            public int getNumFields() {
                return numFields;
            }
        };
    }

    /*
     * Calculate the ResultSet's Fetch size
     */
    private int getFetchedSize(ResultSet resultSet) {
        // Returns the JDBC fetch size, which is a fetch hint rather than a row count. A null
        // result set, a fetch size of zero or less, or any exception gives Integer.MAX_VALUE; with
        // fetch size 0, for example, progress is divided by 2147483647.
        if (resultSet == null) {
            return Integer.MAX_VALUE;
        }

        try {
            int row = resultSet.getFetchSize();
            row = row <= 0 ? Integer.MAX_VALUE : row;
            return row;
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }
}

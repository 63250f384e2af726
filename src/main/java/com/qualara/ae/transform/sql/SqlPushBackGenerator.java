/*
 * Builds SQL push-back state for a chain of generators and turns it into a stream component that
 * reads the query's result. A generator gets its source push-back either directly or from the
 * previous generator through generateSqlPushBack, which stores it in pPushBack. validate can then
 * prepare the query stored in sqlPushBack against its database to check that it yields columns.
 * generateReadComponent uses pPushBack in one of two ways: databases that support parallel reads
 * have the query copied into a temporary Hadoop table read through HCatalog, and all others get a
 * database component that runs the SQL through its JDBC driver. getInputLocations and
 * getInputDataModel expose the same pPushBack to callers.
 */
package com.qualara.ae.transform.sql;

import com.qualara.ae.hadoopcommon.ConfigLocator;
import com.qualara.ae.hcatalogcommon.HCatalogProperty;
import com.qualara.ae.hcatalogmetastore.ConfigurationLoader;
import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.transform.sql.reader.SqlLocInfo;
import com.qualara.ae.transform.sql.utils.PbNotificationHandler;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.FallbackPushGenerator;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.PushBackGeneratorBuilder;
import com.qualara.pushback.code.PushBack;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Base generator that creates <code>SqlPushBack</code> objects for the sql modules. Subclasses decide which
 * kind of <code>SqlPushBack</code> is generated.
 */
public abstract class SqlPushBackGenerator implements FallbackPushGenerator, PushBackGenerator, PushBackGeneratorBuilder {

    protected static final Logger   log         = Logger.getLogger(SqlPushBackGenerator.class);
    /**
     * Counter for temporary table names, starting at the millisecond clock when the class loads;
     * getAndIncrement gives each call in this JVM its own suffix, even across threads.
     */
    private static AtomicLong       atomicLong  = new AtomicLong(System.currentTimeMillis());

    /**
     * Source push-back set by generateSqlPushBack; generateReadComponent, getInputDataModel and
     * getInputLocations read it and treat null as nothing to read.
     */
    protected SqlPushBack           pPushBack;
    /**
     * Checked by validate, generate and getSqlPushBack; while it is null they call
     * generateSqlPushBack, and validateSql returns false.
     */
    protected SqlPushBack           sqlPushBack;
    protected String                name;
    protected DataModel             outDataModel;

    /**
     * Constructs an SQL generator.
     * 
     * @param name
     *            name of this generator
     */
    public SqlPushBackGenerator(String name) {
        this.name = name;
    }

    /**
     * Generates an SqlPushBack based on the expected type of the generator.
     * 
     * @param previous
     *            generator whose push back is used when <code>pPushBack</code> is null
     * @param pPushBack
     *            the source push back, may be null
     * @return The <code>SqlPushBack</code> stored by this generator
     */
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        // An explicit source wins; the previous generator's push-back is used only when none is
        // passed, and with both null the stored value becomes null.
        if (pPushBack == null && previous != null) {
            pPushBack = previous.getSqlPushBack();
        }
        this.pPushBack = pPushBack;
        return this.pPushBack;
    }

    @Override
    public SqlPushBackGenerator validate(PushBackGenerator previous) {

        // Runs only while sqlPushBack is unset and only when the previous generator is SQL-based;
        // in every other case the generator is returned unchanged.
        if (sqlPushBack == null && previous instanceof SqlPushBackGenerator)
        {
            generateSqlPushBack((SqlPushBackGenerator) previous, null);
            validateSql();
        }
        return this;
    }

    /** prepares the SQL statement to determine if the SQL is valid
     * @return true if the statement yields result columns (or executes successfully on netezza/sybaseiq), false otherwise
     */
    protected boolean validateSql()
    {
        //fail if sql does not exist
        if (sqlPushBack == null || sqlPushBack.getQuery() == null)
        {
            // With no query there is nothing to prepare, so validation reports false without
            // opening a connection.
            return false;
        }
        ConnectionFactory factory=null;
        Connection conn=null;
        PreparedStatement preparedStatement=null;
        try {
            String sql = sqlPushBack.getQuery().asSql();
            // The factory is chosen from the push-back's own database properties, so the statement
            // is prepared on the database the query targets.
            factory=ConnectionFactory.getConnectionFactory(sqlPushBack.getDatabaseInfo().getProperties());
            conn=factory.getConnection();
            preparedStatement=conn.prepareStatement(sql);

            String dbType = SqlUtils.getDBType(sqlPushBack);

            // Metadata tells whether the prepared statement produces columns; for example, a
            // SELECT of two columns gives a count of 2 and so returns true.
            ResultSetMetaData metaData=getResultSetMetaData(preparedStatement, dbType);
            if (metaData == null)
            {
                //no meta data available, so execute the statement for these dbs
                if (dbType.equalsIgnoreCase("netezza") || dbType.equalsIgnoreCase("sybaseiq")) 
                {
                    // Netezza and Sybase IQ are validated by running the statement; execute
                    // returns true only when its first result is a result set.
                    return preparedStatement.execute();
                } 
                else 
                {
                    // Other databases that give no metadata fail validation.
                    return false;
                } 
            }
            return metaData.getColumnCount()>0;
        }
        catch (SQLException e)
        {
            // SQL errors surface as a PushBackGenerationException carrying the driver's message.
            throw new PushBackGenerationException(new LocMsg(SqlMessages.ANALYTIC_VALIDATION_SQL_FAILED, new Object[]{e.getMessage()}));

        }
        catch(Throwable t)
        {
            // Any other failure, including runtime errors from the factory, is wrapped the same
            // way, so callers see one exception type.
            throw new PushBackGenerationException(new LocMsg(SqlMessages.ANALYTIC_VALIDATION_SQL_FAILED, new Object[]{t.getMessage()}));
        }
        finally
        {

            if (preparedStatement!=null)
            {
                try
                {
                    // Close errors are ignored so they cannot replace the validation result or the
                    // exception already being thrown.
                    preparedStatement.close();
                }
                catch (SQLException e) 
                {
                }
            }
            if (conn!=null && factory!=null)
            {
                // The connection goes back to the factory it came from instead of being closed
                // directly.
                factory.release(conn);
            }
        }

    }

    /**
     * gets meta data from sql, some dbs cannot give meta data without execution of the sql
     * @param preparedStatement
     * @param dbType
     * @return the meta data, or null if it is not available for hive or an unknown db type
     * @throws Exception
     */
    private ResultSetMetaData getResultSetMetaData(PreparedStatement preparedStatement, String dbType) throws Exception
    {
        ResultSetMetaData result=null;
        try
        {
            // Some drivers cannot describe a statement before running it, so this call can fail.
            result=preparedStatement.getMetaData();
        }
        catch (Exception e) 
        {
            //Hive does not support meta data unless it runs the statement
            if(!StringUtils.isEmpty(dbType) && !dbType.equalsIgnoreCase("hive"))
            {
                // Failures are rethrown for every named database except Hive; for Hive or an empty
                // type they are swallowed and null is returned, which validateSql then handles.
                throw e;
            }
        }

        return result;
    }

    @Override
    public PushBack generate(PushBack previous) {
        if (sqlPushBack == null) {
            // The incoming push-back is cast to SqlPushBack, so a push-back of another type raises
            // ClassCastException; the method returns the sqlPushBack field, not the value just
            // stored.
            generateSqlPushBack(null, (SqlPushBack) previous);
        }
        return sqlPushBack;
    }

    public PushBackGenerator assimilate(PushBackGenerator other) {
        // Returns null in every case, so this generator never merges with another.
        return null;
    }

    public String getName() {
        return this.name;
    }

    public String getEnvironmentName() {
        return "sql";
    }

    public SqlPushBack getSqlPushBack() {
        if (sqlPushBack == null) {
            // Neither a source nor a previous generator is passed here, so this sets pPushBack to
            // null.
            generateSqlPushBack(null, null);
        }
        return sqlPushBack;
    }

    /**
     * Generate read component stream component for sql pushback.
     */
    public StreamComponent generateReadComponent(final String execId) {
        // Fewer than three database properties counts as incomplete connection info; null tells
        // the caller there is no component to run.
        if (pPushBack == null || pPushBack.getQuery()==null || pPushBack.getDatabaseInfo() == null ||
                pPushBack.getDatabaseInfo().getProperties() == null || pPushBack.getDatabaseInfo().getProperties().size() < 3) {
            return null;
        } else {
            if(log.isEnabledFor(Level.INFO)){
                log.info(pPushBack.getQuery().asSql());
            }

            final String dbType = SqlUtils.getDBType(pPushBack);

            // The database type alone decides between the HCatalog path and the plain JDBC path.
            boolean bSupportParallelRead = DatabaseHelpers.supportsParallelRead(dbType);

            if (bSupportParallelRead){

                // parallel read
                Map<String, String> parameterValues = pPushBack.getDatabaseInfo().getProperties();
                // The user name is also used as the HCatalog database name of the temporary table.
                final String userName = parameterValues.get("db.username");

                // A new name is made on each call, so repeated reads never create the same table
                // twice.
                final String sTempTableName=temporaryTableName();

                String sTempResult = pPushBack.getQuery().asSql();

                // The name is quoted as a delimited identifier; for example, SELECT a FROM t
                // becomes CREATE HADOOP TABLE "AS_TEMP_…" AS SELECT a FROM t.
                String sSQL = "CREATE HADOOP TABLE \"" + sTempTableName + "\" AS " + sTempResult;

                // execute the sql in data source

                Connection connection = null;
                Statement statement = null;
                ConnectionFactory connectionFactory ;
                connectionFactory = ConnectionFactory.getConnectionFactory(pPushBack.getDatabaseInfo().getProperties());
                try{
                    connection = connectionFactory.getConnection();
                    statement = connection.createStatement();
                    if(log.isEnabledFor(Level.INFO)){
                        log.info("Create temporary table via SQL: " + sSQL);
                    }

                    statement.execute(sSQL);
                    if(log.isEnabledFor(Level.INFO)){
                        log.info("Temporary table " + userName + ":"+ sTempTableName + " is created by execution " + execId);
                    }
                } catch(LocException le){
                    if(log.isEnabledFor(Level.ERROR)){
                        log.error("Cannot write data into temporary table: " + le.getMessage());
                    }
                    // A LocException is rethrown unchanged so its localized message survives; any
                    // other failure is wrapped in a RuntimeException below.
                    throw le;
                } catch(Exception e){
                    if(log.isEnabledFor(Level.ERROR)){
                        log.error("Cannot write the data into temporary table: " + e.getMessage());
                    }
                    throw new RuntimeException(e);
                }finally{
                    if(statement != null)try {statement.close();} catch(SQLException ex){if(log.isEnabledFor(Level.DEBUG)) log.debug("Error on close the statement");}
                    // The connection is released even when creation failed, and the statement
                    // close error is only logged.
                    connectionFactory.release(connection);
                }

                if(log.isEnabledFor(Level.INFO)){
                    log.info("Record temporary table to delete later, execID: " + execId + ", table: " + sTempTableName);
                }
                PbNotificationHandler.TemporaryTable tempTableInfo = new PbNotificationHandler.TemporaryTable(execId, sTempTableName);
                // The table is recorded with the execution id and the database properties only
                // after it was created, so a failed creation registers nothing for later deletion.
                PbNotificationHandler.logTemporaryTable(tempTableInfo, parameterValues);

                return new StreamComponent(){
                    {
                        // The same id is used in both branches; only the module and component
                        // differ.
                        this.id = "sqlpusback";
                        this.moduleId = "hcatalogread";
                        this.componentId = "hcatalogread";
                        this.parameters = createParameters();
                    }

                    /**
                     * @return parameters for hcatalog read component
                     */
                    private Parameters createParameters()
                    {
                        List<Parameter> params = new ArrayList<Parameter>();
                        // Database and table names are lowercased to match how Hive stores
                        // identifiers, so the reader finds the table created above.
                        params.add(Parameter.makeStringParam("com.ibm.spss.ae.hcatalog.database", userName.toLowerCase()));
                        params.add(Parameter.makeStringParam("com.ibm.spss.ae.hcatalog.tablename", sTempTableName.toLowerCase()));

                        // The metastore URIs, SASL flag and Kerberos principal are copied from the
                        // Hive configuration, so the reader talks to that metastore.
                        Map<String, String> configuration = ConfigurationLoader.load(ConfigLocator.Component.HIVE);
                        String uris = configuration.get(HCatalogProperty.URIS.getPropertyName());
                        params.add(Parameter.makeStringParam(HCatalogProperty.URIS.getPropertyName(), uris));

                        String sasl = configuration.get(HCatalogProperty.SASL_ENABLED.getPropertyName());
                        params.add(Parameter.makeStringParam(HCatalogProperty.SASL_ENABLED.getPropertyName(), sasl));

                        String princ = configuration.get(HCatalogProperty.KERBEROS_PRINCIPAL.getPropertyName());
                        params.add(Parameter.makeStringParam(HCatalogProperty.KERBEROS_PRINCIPAL.getPropertyName(), princ));

                        // The Hive proxy-user hosts and groups come from the Hadoop configuration
                        // and are passed through as given.
                        Map<String, String> configuration_hadoop = ConfigurationLoader.load(ConfigLocator.Component.HADOOP);
                        String hivehosts = configuration_hadoop.get("hadoop.proxyuser.hive.hosts");
                        params.add(Parameter.makeStringParam("hadoop.proxyuser.hive.hosts", hivehosts));

                        String hivegroups = configuration_hadoop.get("hadoop.proxyuser.hive.groups");
                        params.add(Parameter.makeStringParam("hadoop.proxyuser.hive.groups", hivegroups));

                        Parameters parameters = new Parameters(params);
                        return parameters;
                    }
                };

            }else{
                // handle other DB sources, use old way to collect data

                return new StreamComponent(){
                    {
                        this.id = "sqlpusback";
                        this.moduleId = "dbcomponent";
                        this.componentId = "dbcomponent";
                        this.parameters = createParameters();
                    }

                    private Parameters createParameters()
                    {
                        String driverClass, driverUrl, strParam;
                        // retrieve the whole db properties
                        ConnectionFactory factory = ConnectionFactory.getConnectionFactory(pPushBack.getDatabaseInfo()
                                .getProperties());
                        // Driver class and URL come from a factory built on the same properties
                        // that validateSql uses.
                        driverClass = factory.getConnectionProperties().getDriverClassName();
                        driverUrl = factory.getConnectionProperties().getUrl();
                        int startRecord;
                        int maxRecordsCount;
                        List<Parameter> params = new ArrayList<Parameter>();
                        // driver class name
    
                        params.add(Parameter.makeStringParam("driver", driverClass));
                        // db url
                        String strToken = pPushBack.getDatabaseInfo().getProperty("db.kerberos.token");
                        if (strToken != null) {
                            StringBuffer tempUrl = new StringBuffer(driverUrl);
                            tempUrl.append(";db.kerberos.token=" + strToken);
                            params.add(Parameter.makeStringParam("connection", tempUrl.toString()));
                        } else {
                            params.add(Parameter.makeStringParam("connection", driverUrl));
                        }
                        // start record
                        strParam = pPushBack.getDatabaseInfo().getProperty("startRecord");
                        // Missing or non-numeric values parse to -1 and the parameter is left out;
                        // an explicit -1 is left out the same way.
                        startRecord = parseInt(strParam);
                        if (startRecord != -1) {
                            params.add(Parameter.makeIntParam("startRecord", startRecord));
                        }
    
                        // max records count
                        strParam = pPushBack.getDatabaseInfo().getProperty("maxRecordsCount");
                        // Same rule as startRecord: "500" adds maxRecordsCount 500, while a
                        // missing or blank value adds nothing.
                        maxRecordsCount = parseInt(strParam);
                        if (maxRecordsCount != -1) {
                            params.add(Parameter.makeIntParam("maxRecordsCount", maxRecordsCount));
                        }
    
                        // sql statement.
                        params.add(Parameter.makeStringParam("sqlStatement", pPushBack.getQuery()
                                .asSql()));
                        Parameters parameters = new Parameters(params);
                        return parameters;
                    }
                };


            }

        }
    }

    private static String temporaryTableName() {
        StringBuilder sb = new StringBuilder();

        String memberName = Config.getString("ae.cluster.member.name", "DefaultClusterMember");
        // Produces AS_TEMP_<hash of member name>_<counter>; with the counter at 1000, two calls
        // end in _1000 and then _1001.
        sb.append("AS_TEMP_").append(Math.abs(memberName.hashCode())).append('_').append(atomicLong.getAndIncrement());
        return sb.toString();

    }

    /***
     * @return int parsed from strParam or -1 if unparsable
     */
    private int parseInt(String strParam)
    {
        try{
            // A null input throws inside trim and is caught, so it also yields -1; surrounding
            // spaces are removed, so " 25 " gives 25.
            return Integer.parseInt(strParam.trim());
        }catch (Exception e) 
        {
        }

        return -1;
    }

    public DataModel getInputDataModel() {
        if (pPushBack != null) {
            Collection<DataModel> dataModels = pPushBack.getDataModel();
            // Only the first data model in iteration order is returned; an empty or null
            // collection gives null.
            if (dataModels != null && dataModels.size() > 0)
                return dataModels.iterator().next();
        }
        return null;
    }

    public Collection<LocInfo> getInputLocations() {
        if (pPushBack != null && pPushBack.getDatabaseInfo() != null && pPushBack.getDatabaseInfo().getProperties() != null) {
            // The location is built from the connection properties alone; the query is added as an
            // attribute below.
            LocInfo locInfo = new SqlLocInfo(pPushBack.getDatabaseInfo().getProperties());

            if (pPushBack != null && pPushBack.getQuery()!=null) {
                String sql = pPushBack.getQuery().asSql();
                //add simple sql
                if (sql!=null && !sql.isEmpty())
                {
                    // Non-empty SQL is attached as db.fallback.sql so the location carries the
                    // query it reads.
                    locInfo.addAttribute("db.fallback.sql", pPushBack.getQuery().asSql());
                }
            }
            return Collections.singleton(locInfo);
        }
        // Without database info there is no location, and the result is null rather than an empty
        // collection.
        return null;
    }

    public boolean isNotConsanguinity(SqlPushBack pbt, List<DatabaseInfo> dbTypeList) {
        // Returns true as soon as one entry differs from the push-back's database info; an empty
        // list, or one whose entries are all equal, gives false.
        for (DatabaseInfo item : dbTypeList) {
            if (!pbt.getDatabaseInfo().equals(item)) {
                return true;
            }
        }
        return false;
    }

    public void setOutDataModel(DataModel dataModel) {
        // Stored only for getOutDataModel; nothing else in this class reads it.
        this.outDataModel=dataModel;
    }

    @Override
    public DataModel getOutDataModel() {
        return this.outDataModel;
    }
}

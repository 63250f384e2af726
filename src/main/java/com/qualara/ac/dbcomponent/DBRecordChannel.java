/*
 * Runs one SQL query over JDBC and serves its rows as records. init loads the driver, connects
 * with retries (as a Kerberos subject when the URL carries a token) and executes the query. When
 * no data model was given, init derives one from the result metadata. Each iterator from
 * getRecordIterator reads a result set row by row, applying the start offset and row limit through
 * counters kept on the channel, and closes its own set when rows run out. close releases the
 * listed result sets, the statement and the connection.
 */
package com.qualara.ac.dbcomponent;

import com.qualara.ac.dbcomponent.i18n.Messages;
import com.qualara.ae.helpers.db.DBReadOperation;
import com.qualara.ae.helpers.db.LoginUtils;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.i18n.LocMsg;

import java.io.Closeable;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import javax.security.auth.Subject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DBRecordChannel implements RecordChannel, Closeable {

    private static final Logger log = Logger.getLogger(DBRecordChannel.class);

    private String driver;
    private String connectionString;
    private String sqlStatement;
    private long startRecord;
    private long maxRecords;
    /**
     * recordsRead counts rows returned and is reset by init. skippedRecords counts every row
     * advanced, whether skipped or returned, and is never reset. Both therefore carry over across
     * iterators of one channel.
     */
    private long recordsRead;
    private long skippedRecords;
    private long maxConnection;
    private long taskId;

    private Connection con;
    private Statement stmt;
    private ResultSet results = null;
    /**
     * Result sets that close() must release. init adds the one it opens, and an iterator removes
     * its set once it has closed it itself.
     */
    List<ResultSet> resultSetsList = new ArrayList<ResultSet>();
    private DataModel inputDataModel = null;
    private DataModel localDataModel = null;

    /**
     * Leaves maxConnection and taskId at 0, so a channel built by this or the six-argument
     * constructor takes tryConnection's delayed path (0 >= 0).
     */
    public DBRecordChannel(DataModel dataModelIn, String driver, String connectionString, String sqlStatement) {
        this.driver = driver;
        this.connectionString = connectionString;
        this.sqlStatement = sqlStatement;
        this.inputDataModel = dataModelIn;
        this.startRecord = -1;
        this.maxRecords = -1;
    }

    public DBRecordChannel(DataModel dataModelIn, String driver, String connectionString, String sqlStatement, long maxRecords, long startRecord) {
        this(dataModelIn, driver, connectionString, sqlStatement);
        this.startRecord = startRecord;
        this.maxRecords = maxRecords;
    }

    public DBRecordChannel(DataModel dataModelIn, String driver, String connectionString, String sqlStatement, long maxRecords, long startRecord,
            long maxConnection, long taskId) {
        // maxRecords is assigned again below because the delegated call is passed maxConnection in
        // its place.
        this(dataModelIn, driver, connectionString, sqlStatement, maxConnection, startRecord);
        this.maxConnection = maxConnection;
        this.taskId = taskId;
        this.maxRecords = maxRecords;

    }

    public void init() {
        this.recordsRead = 0;
        try {
            if (this.driver != null && !"".equals(this.driver)) {
                // Instantiating the class runs its static initialization, which for JDBC drivers
                // normally registers them with DriverManager before the connection is made.
                Class.forName(this.driver).newInstance();
            }
            if (con == null) {
                con = tryConnection();
            }
            stmt = con.createStatement();
            if (log.isEnabledFor(Level.INFO)) {
                log.info("Executing: " + sqlStatement);
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("support multiple open cursors:" + this.supportsMultipleOpenResults(con));
            }
            // This result set is kept in results for the first iterator; later iterators run the
            // query again.
            results = stmt.executeQuery(this.sqlStatement);
            if (this.inputDataModel == null) {
                String databaseType = null;
                if (connectionString != null) {
                    // The second colon-separated part is taken as the database type, so
                    // jdbc:db2:sample gives db2. With fewer than three parts the type stays null.
                    String[] parts = connectionString.split(":");
                    if (parts.length > 2) {
                        databaseType = parts[1];
                    }
                }
                this.localDataModel = DBReadOperation.makeLocalDataModel(results.getMetaData(), databaseType);
            }
            if (log.isEnabledFor(Level.INFO)) {
                log.info(this.sqlStatement);
            }
            resultSetsList.add(results);
        } catch (ClassNotFoundException classNotFound) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(classNotFound);
            }
            throw new ComponentException(new LocMsg(Messages.DRIVER_CLASS_NOT_FOUND, this.driver));
        } catch (IllegalAccessException illAccEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(illAccEx);
            }
            throw new ComponentException(new LocMsg(Messages.DRIVER_INSTANCE_NOT_OBTAINED));
        } catch (InstantiationException instantEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(instantEx);
            }
            throw new ComponentException(new LocMsg(Messages.DRIVER_INSTANCE_NOT_OBTAINED));
        } catch (SQLException sqlEx) {
            int errorCode = sqlEx.getErrorCode();
            if (this.driver.indexOf("com.ibm.db2") > -1 && errorCode == -20441) { //$NON-NLS-1$
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error(sqlEx);
                }
                throw new ComponentException(new LocMsg(Messages.UNSUPPORTED_COMPLEX_DATA_TYPE));
            } else {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn(sqlEx);
                }
                throw new ComponentException(new LocMsg(Messages.SQL_EXCEPTION, sqlEx));
            }
        } catch (PrivilegedActionException privEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(privEx);
            }
            throw new ComponentException(new LocMsg(Messages.SQL_EXCEPTION, privEx));
        }
    }

    /**
     * Only the DEBUG log line in init uses this; a failing metadata call reports false.
     */
    private boolean supportsMultipleOpenResults(Connection con) {
        boolean ret = false;
        try {
            ret = con.getMetaData().supportsMultipleOpenResults();
        } catch (SQLException ignored) {
            // assume false
        }

        return ret;
    }

    @Override
    public String getName() {
        return "DBRead";
    }

    @Override
    public RecordIterator getRecordIterator() {
        // resultSet and stmt belong to this iterator. hasRecord marks a row that hasNext has
        // fetched but next has not yet handed out.
        return new RecordIterator() {

            private volatile boolean hasRecord = false; // indicates whether a record has already been fetched
            private Record record = null;
            private ResultSet resultSet = null;
            private Statement stmt = null;

            {
                // The first iterator takes over the result set that init opened and clears the
                // field, so every later iterator re-executes the query. The first iterator's stmt
                // stays null, which leaves the channel's statement for close() to release.
                if (results != null) {
                    resultSet = results;
                    results = null;
                } else {
                    try {
                        // With a Netezza driver, the channel's statement and connection are closed
                        // and replaced by a new DriverManager connection, without the retries or
                        // Kerberos handling of tryConnection. Other drivers open another statement
                        // on the existing connection.
                        if (DBRecordChannel.this.driver != null && DBRecordChannel.this.driver.indexOf("org.netezza.Driver") > -1) {//$NON-NLS-1$

                            if (DBRecordChannel.this.stmt != null)
                                DBRecordChannel.this.stmt.close();

                            if (DBRecordChannel.this.con != null)
                                DBRecordChannel.this.con.close();

                            DBRecordChannel.this.con = DriverManager.getConnection(DBRecordChannel.this.connectionString);
                            stmt = DBRecordChannel.this.con.createStatement();
                            resultSet = stmt.executeQuery(DBRecordChannel.this.sqlStatement);

                        } else {

                            stmt = DBRecordChannel.this.con.createStatement();
                            resultSet = stmt.executeQuery(DBRecordChannel.this.sqlStatement);
                        }
                    } catch (SQLException sqlEx) {
                        if (DBRecordChannel.this.driver != null && DBRecordChannel.this.driver.indexOf("org.apache.hive.jdbc") > -1 && sqlEx.getErrorCode() == 40000) { //$NON-NLS-1$
                            if (DBRecordChannel.log.isEnabledFor(Level.WARN)) {
                                DBRecordChannel.log.warn(sqlEx);
                            }
                            throw new ComponentException(new LocMsg(Messages.SQL_EXCEPTION, sqlEx));


                        } else {
                            if (DBRecordChannel.log.isEnabledFor(Level.WARN)) {
                                DBRecordChannel.log.warn(sqlEx);
                            }
                            throw new ComponentException(new LocMsg(Messages.SQL_EXCEPTION, sqlEx));
                        }

                    }

                }

            }

            @Override
            public boolean hasNext() {
                if (!hasRecord) { // check if we already fetched a value
                    hasRecord = fetchNext(); // fetch a value
                }
                return hasRecord;
            }

            // Returns false without touching the result set once maxRecords rows were read (if
            // maxRecords is non-negative). Otherwise it advances, repeating while startRecord >= 0
            // and skippedRecords <= startRecord. With startRecord 2 the counter reaches 1, 2, then
            // 3, so the third row is the first one returned. A null result set yields false.
            private boolean limitedOffsetFetch(ResultSet resultSet) throws SQLException {
                if (maxRecords < 0 || recordsRead < maxRecords) {
                    boolean fetched = false;
                    do {
                        if (resultSet != null) {

                            fetched = resultSet.next();
                            skippedRecords++;
                        }
                    } while (fetched && startRecord >= 0 && skippedRecords <= startRecord);
                    return fetched;
                }
                return false;
            }

            @Override
            public Record next() {
                // A row prefetched by hasNext is returned as is; otherwise fetchNext runs here.
                // hasRecord is then cleared so the following hasNext fetches a fresh row.
                if (!hasRecord) {
                    fetchNext();
                }
                hasRecord = false;
                return record;
            }

            private boolean fetchNext() {
                boolean exists = false;
                try {
                    // From here on inputDataModel holds the model actually used, so getDataModel
                    // returns that same model either way.
                    if (inputDataModel == null) {
                        inputDataModel = localDataModel;
                    }
                    exists = limitedOffsetFetch(resultSet);
                    if (exists) {
                        record = DBReadOperation.fetch(resultSet, inputDataModel);
                        recordsRead++;
                    } else {
                        // Running out of rows or reaching the limit closes this iterator's result
                        // set and statement. The connection stays open until the channel itself is
                        // closed.
                        close();
                    }
                    return exists;
                } catch (SQLException sqlEx) {
                    if (DBRecordChannel.log.isEnabledFor(Level.ERROR)) {
                        DBRecordChannel.log.error("Sql Exception " + sqlEx);
                    }
                    throw new ComponentException(new LocMsg(Messages.SQL_EXCEPTION, sqlEx.toString()), sqlEx);
                }
            }

            public float getProgress() {
                return 0;
            }

            private void close() {
                if (resultSet != null) {
                    try {
                        resultSet.close();
                        // Removing the set from the list keeps the channel's close() from closing
                        // it a second time.
                        resultSetsList.remove(resultSet);
                    } catch (SQLException e) {
                        if (log.isEnabledFor(Level.ERROR)) {
                            log.error("Fail to close DB resultset ", e);
                        }
                    }
                }
                if (stmt != null) {
                    try {
                        stmt.close();
                    } catch (SQLException e) {
                        if (log.isEnabledFor(Level.ERROR)) {
                            log.error("Fail to close DB statement ", e);
                        }
                    }
                }
            }

        };
    }

    @Override
    public DataModel getDataModel() {
        // Before init this is the constructor's model, possibly null. After init without an input
        // model it is the one derived from the metadata.
        return this.inputDataModel == null ? this.localDataModel : this.inputDataModel;
    }

    /**
     * Reads the date's fields in the default time zone and sets the same year, month, day, time of
     * day and era on a UTC calendar whose Gregorian change is moved to the earliest instant. The
     * result is the UTC millis of that wall-clock reading under Gregorian rules throughout, with
     * no Julian shift for early dates.
     */
    private static long getProlepticTime(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);

        GregorianCalendar gc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        gc.clear();
        gc.setGregorianChange(new java.sql.Date(Long.MIN_VALUE));

        gc.set(Calendar.YEAR, c.get(Calendar.YEAR));
        gc.set(Calendar.MONTH, c.get(Calendar.MONTH));
        gc.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
        gc.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
        gc.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        gc.set(Calendar.SECOND, c.get(Calendar.SECOND));
        gc.set(Calendar.MILLISECOND, c.get(Calendar.MILLISECOND));
        gc.set(Calendar.ERA, c.get(Calendar.ERA));

        long ret = gc.getTimeInMillis();
        return ret;
    }

    @Override
    public void close() {

        // Errors on any resource are logged and swallowed so the rest are still closed. stmt and
        // con are set to null, so a second call does nothing further.
        for (ResultSet resultSet : resultSetsList) {
            if (resultSet != null) {
                try {
                    resultSet.close();
                } catch (Exception sqlEx) {
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Fail to close DB statement ", sqlEx);
                    }
                }
                resultSet = null;
            }
        }
        resultSetsList.clear();

        if (this.stmt != null) {
            try {
                this.stmt.close();
            } catch (Exception e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Fail to close DB statement ", e);
                }
            }
            this.stmt = null;
        }

        if (this.con != null) {
            try {
                this.con.close();
            } catch (Exception sqlEx) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Fail to close DB connection ", sqlEx);
                }
            }
            this.con = null;
        }
    }

    /**
     * Connects by instantiating the driver class and calling connect with empty properties,
     * bypassing DriverManager. getConnection runs it through Subject.doAs, so the connect happens
     * as the given subject.
     */
    private class JDBCConnectAction implements PrivilegedExceptionAction<Connection> {

        String driverClassName;
        String JDBCURL;

        public JDBCConnectAction(String jdbcDriverClassName, String url) {
            driverClassName = jdbcDriverClassName;
            JDBCURL = url;
        }

        @Override
        public Connection run() throws Exception {
            Connection con = null;
            final Driver driver;
            driver = (Driver) Class.forName(driverClassName).newInstance();
            con = driver.connect(JDBCURL, new Properties());

            return con;
        }
    }

    private Connection getConnection() throws PrivilegedActionException {
        Connection tryConn = null;
        try {
            String tempConnectionString = this.connectionString;
            // A URL such as jdbc:db2:sample;db.kerberos.token=T splits into the plain URL
            // jdbc:db2:sample and the token T. The subject is then looked up with T and db2, the
            // second colon-separated part. Strings without the marker, or with it more than once,
            // go to DriverManager unchanged.
            String[] parts = tempConnectionString.split(";db.kerberos.token=");
            if (parts.length == 2) {
                Subject doAsSubject = LoginUtils.getSubject(parts[1], this.connectionString.split(":")[1]);
                if (doAsSubject == null) {
                    throw new SecurityException("A JDBC Connection cannot be obtained. Kerberos connection required. Subject=null");
                }
                tryConn = Subject.doAs(doAsSubject, new JDBCConnectAction(this.driver, parts[0]));
            } else {
                tryConn = DriverManager.getConnection(this.connectionString);
            }
            return tryConn;
        } catch (SQLException e) {
            return null;
        }
    }

    private Connection tryConnection() throws PrivilegedActionException, SQLException {
        Connection con = null;
        int tryCount = 0;

        // num is the number of retries after the first attempt, so normally there are 3 attempts
        // with 3-second pauses. When taskId >= maxConnection, for example task 5 with db.maxsplits
        // 4, it first waits 30 seconds and then allows 11 attempts.
        int num = 2;
        if (this.taskId >= this.maxConnection) {
            this.noop(30000);
            num = 10;
        }
        while (((con = getConnection()) == null) && tryCount++ < num) {
            this.noop(3000);
        }

        // getConnection signals failure with null, which is turned here into an SQLException that
        // init reports as SQL_EXCEPTION.
        if (con == null) {
            throw new SQLException("no connection");
        }
        return con;
    }

    /**
     * Interruption is swallowed, so the wait just ends early and the retries continue.
     */
    private void noop(long time) {
        try {
            Thread.sleep(time);
        } catch (Exception e) {
            // NOP
        }

    }
}

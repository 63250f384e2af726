/*
 * Reads the rows of a SQL query as key/record pairs for a map-reduce task. init loads an optional
 * data model from the job properties, opens a JDBC connection (under a Kerberos subject when the
 * URL carries a token) and runs the split's query. hasNext and next then step through the result
 * set one row at a time, turning each row into a DBRecord keyed by a running counter, after a
 * first pair that has no record. When rows run out, a fetch fails or init fails, close releases
 * the result set, statement and connection.
 */
package com.qualara.ae.transform.sql.mapreduce;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.helpers.db.LoginUtils;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.transform.sql.utils.ChildFirstClassLoader;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.input.BranchInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.net.URLClassLoader;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.security.auth.Subject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SqlRecordReader implements RecordReader<RecordKeyWritable, BinRecord>, Closeable {
   private static final Logger log = Logger.getLogger(SqlRecordReader.class);

   /**
    * Set by init; close closes it but keeps the reference, so rsIsClosed is what stops further
    * reads.
    */
   public ResultSet resultSet;
   /**
    * -1 means the record-less first pair has not been produced yet; after that it counts rows and
    * becomes each key's number, starting at 0 for the first row.
    */
   private int counter = -1;

   private Connection conn = null;

   private Statement stmt = null;
   private DataModel dataModel = null;
   private String branchId;
   private volatile boolean hasRecord = false;
   private volatile boolean rsIsClosed = false;

   Pair<RecordKeyWritable, BinRecord> record = null;

   /**
    * The path comes from "input.data.model" or, if that is unset, from the per-branch key for this
    * reader's branch; with neither, dataModel stays null and each DBRecord builds its own model
    * from the row's metadata. Any failure reading or parsing the model becomes a RuntimeException.
    */
   private void setup(JobProperties jobProperties) {
      try {
         FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
         String dmPath = jobProperties.get("input.data.model");
         if (dmPath == null && branchId != null) {
            dmPath = jobProperties.get("input.mapper.branch.dm." + branchId);
         }
         if (!StringUtils.isEmpty(dmPath)) {
            DataModel dataModel = new DataModel();
            String readDM = PropertyUtils.readFileProperty(new Path(dmPath), fs);
            dataModel.fromXMLString(readDM);
            this.dataModel = dataModel;
         }
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void init(InputSplit inputSplit, TaskContext ctx) {
      // branchId has to be set before setup runs, because setup uses it to pick the per-branch
      // model key.
      branchId = inputSplit instanceof BranchInputSplit
            ? ((BranchInputSplit) inputSplit).getBranch() : null;
      setup(ctx.getJobProperties());
      SqlSplit split = (SqlSplit) inputSplit;

      // Load the JDBC driver
      try {
         Class.forName(split.getDriverClass());
         ClassLoader loader = makeClassLoader(ctx.getJobProperties());
         String connectionString = split.getDriverUrl();
         // Exactly two parts means parts[0] is the real URL and parts[1] the token; a missing
         // marker, an empty trailing token (split drops trailing empties) or a repeated marker
         // leaves the whole string for a plain connection.
         String[] parts = connectionString.split(";db.kerberos.token=");
         if (parts.length == 2) {
            // Kerberos enabled.
            Subject doAsSubject =
                  LoginUtils.getSubject(parts[1], connectionString.split(":")[1]);
            if (doAsSubject == null) {
               throw new SecurityException(
                     "A JDBC Connection cannot be obtained. Kerberos connection required. Subject=null");
            }
            try {
               conn = Subject.doAs(doAsSubject, new JDBCConnectAction(split.getDriverClass(),
                     parts[0], loader));
            } catch (PrivilegedActionException e) {
               throw new SecurityException(e.getCause());
            }

         } else {
            // No kerberos.
            conn = tryCreateConnection(split, loader);
         }
         stmt = conn.createStatement();
         String q = split.getQuery();
         if (log.isEnabledFor(Level.INFO)) {
            log.info("Executing split SQL: " + q);
         }
         resultSet = stmt.executeQuery(q);
      } catch (ClassNotFoundException e) {
         if (log.isEnabledFor(Level.ERROR)) {
            log.error("Driver class was not found in classpath " + split.getDriverClass(), e);
         }
         // Each failure path closes whatever was already opened before rethrowing as a
         // RuntimeException, so a failed init does not leave the connection or statement open.
         close();
         throw new RuntimeException(e);
      } catch (SQLException e) {
         if (log.isEnabledFor(Level.ERROR)) {
            log.error("Split query failed: " + split.getQuery(), e);
         }
         close();
         throw new RuntimeException(e);
      } catch (Exception e) {
         if (log.isEnabledFor(Level.ERROR)) {
            log.error("Cannot fetch the result data", e);
         }
         close();
         throw new RuntimeException(e);
      }
   }

   @Override
   public float getProgress() {
      // Progress is always reported as 0.
      return 0;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.qualara.mapreduce.input.RecordReader#hasNext()
    */
   @Override
   public boolean hasNext() {
      // A fetched row stays pending in hasRecord until next consumes it, so repeated hasNext calls
      // do not skip rows.
      if (!hasRecord) {
         hasRecord = fetchNext();
      }
      return hasRecord;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.qualara.mapreduce.input.RecordReader#next()
    */
   @Override
   public Pair<RecordKeyWritable, BinRecord> next() {
      // Without a prior hasNext, next fetches on its own; clearing hasRecord marks the pair as
      // consumed, so the following hasNext fetches a fresh row.
      if (!hasRecord) {
         fetchNext();
      }
      hasRecord = false;
      return record;
   }

   private boolean fetchNext() {
      // The first call, before any resultSet.next(), yields a pair keyed -1 with a null record and
      // reports true.
      if (counter == -1) {
         // the first pair carries no data record
         record = new Pair<RecordKeyWritable, BinRecord>(
               new RecordKeyWritable(counter, "", branchId), null);
         counter++;
         return true;
      } else {
         // Once close has run, rsIsClosed makes every later fetch return false without touching
         // the result set.
         if (!rsIsClosed) {
            try {
               // hasRecord is set here directly as well as through the return value, so it is
               // already false after exhaustion or an error.
               hasRecord = resultSet.next();
               if (hasRecord) {
                  DBRecord dbr = new DBRecord();
                  // Each row gets a fresh DBRecord; with a null model, its readFields builds one
                  // from this row's result set metadata.
                  dbr.setDataModel(this.dataModel);
                  dbr.readFields(resultSet);
                  record =
                        new Pair<RecordKeyWritable, BinRecord>(
                              new RecordKeyWritable(counter, "", branchId), dbr);
                  counter++;
               } else {
                  // Reaching the end of the rows releases all resources at once, without waiting
                  // for an explicit close call.
                  close();
               }
            } catch (SQLException e) {
               if (log.isEnabledFor(Level.ERROR)) {
                  log.error("Fail getting next record from resultset", e);
               }
               // A read error ends the iteration the same way exhaustion does: it is logged, not
               // thrown.
               hasRecord = false;
               close();
            }
            return hasRecord;
         }
      }
      return false;
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.io.Closeable#close()
    */
   @Override
   public void close() {
      // Each resource is closed in its own try, so one failure is logged and the rest are still
      // closed. rsIsClosed is set first so fetchNext stops even if resultSet.close throws, and
      // statement and connection are nulled so a second close skips them.
      if (resultSet != null) {
         try {
            rsIsClosed = true;

            resultSet.close();
         } catch (SQLException e) {
            if (log.isEnabledFor(Level.ERROR)) {
               log.error("Fail closing resultset", e);
            }
         }

      }
      if (stmt != null) {
         try {
            stmt.close();
         } catch (SQLException e) {
            if (log.isEnabledFor(Level.ERROR)) {
               log.error("Fail closing statement", e);
            }
         }
         stmt = null;
      }
      if (conn != null) {
         try {
            conn.close();
         } catch (SQLException e) {
            if (log.isEnabledFor(Level.ERROR)) {
               log.error("Fail closing connection", e);
            }
         }
         conn = null;
      }
   }

   // This class is used to connect to the JDBC drivers under Kerberos support.
   private class JDBCConnectAction implements PrivilegedExceptionAction<Connection> {
      String driverClassName;
      String JDBCURL;
      ClassLoader loader;

      public JDBCConnectAction(String jdbcDriverClassName, String url, ClassLoader loader) {
         this.driverClassName = jdbcDriverClassName;
         this.JDBCURL = url;
         this.loader = loader;
      }

      @Override
      public Connection run() throws Exception {
         Connection con = null;

         // A new driver instance comes from the given loader, not from DriverManager, and connects
         // with empty properties; run executes inside Subject.doAs, so the connection is made as
         // that subject.
         Driver driver = (Driver) loader.loadClass(driverClassName).newInstance();
         con = driver.connect(JDBCURL, new java.util.Properties());
         return con;
      }

   }

   /**
    * Attempts to connect to the db, trying up to three times.
    * 
    * @param split the split holding the driver class and URL
    * @param loader the class loader used to load the driver
    * @return the connection
    * @throws Exception the last failure if no attempt succeeded
    */
   private Connection tryCreateConnection(SqlSplit split, ClassLoader loader) throws Exception {
      int i;
      Connection conn = null;
      Exception sqlException = null;
      // The driver is created once and its connect is tried up to three times in a row with no
      // pause; the first success returns, and if all three throw, the last exception is rethrown.
      Driver driver = (Driver) loader.loadClass(split.getDriverClass()).newInstance();
      for (i = 0; i < 3; i++) {
         try {
            conn = driver.connect(split.getDriverUrl(), new java.util.Properties());
            return conn;
         } catch (Exception e) {
            sqlException = e;
            if (log.isEnabledFor(Level.WARN)) {
               log.warn("Cannot connect db");
            }
         }
      }
      throw sqlException;
   }

   private ClassLoader makeClassLoader(JobProperties props) {
      ClassLoader callerLoader = getClass().getClassLoader();
      ClassLoader loader = callerLoader;
      // Only a URLClassLoader gets wrapped, in a child-first loader configured with the package
      // list from "classloader.spark.child.first.packages"; any other loader is used unchanged.
      if (callerLoader instanceof URLClassLoader) {
         loader = new ChildFirstClassLoader((URLClassLoader) callerLoader,
               props.get("classloader.spark.child.first.packages"));
      }

      return loader;

   }

}

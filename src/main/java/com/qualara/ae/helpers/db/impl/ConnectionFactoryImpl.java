/*
 * Creates JDBC connections from a parameter map and, when the connectionreusable property is true,
 * keeps released connections in a lock-free queue for reuse. getConnection first drains that queue
 * for an open connection and otherwise calls createConnection. createConnection loads the driver
 * once, then connects either directly or, when config key as.db.connect.method equals Kerberos,
 * inside Subject.doAs with the subject from the connection properties. release either returns a
 * connection to the queue or closes it, and clearConnections empties the queue on destroy and on a
 * password change. Any exception while connecting is rethrown as AeSqlExecption.
 */
package com.qualara.ae.helpers.db.impl;

import com.qualara.ae.dbhelpers.i18n.Messages;
import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.helpers.db.exception.AeSqlExecption;
import com.qualara.ae.helpers.db.properties.JDBCConnectionProperties;
import com.qualara.ae.helpers.db.properties.JDBCConnectionPropertiesFactory;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.thread.ThreadScope;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Level;

public class ConnectionFactoryImpl
    extends ConnectionFactory implements Closeable
{
    /**
     * Replaced wholesale by the update methods and set to null by destroy; createConnection reads
     * it on every call.
     */
    private JDBCConnectionProperties connectionProperties;
    /**
     * Loaded lazily by the first createConnection and reused by later calls until destroy
     * deregisters and clears it.
     */
    private Driver driver;
    /**
     * Idle released connections, filled only when the factory is reusable; a
     * ConcurrentLinkedQueue, so offer and poll from different threads need no extra locking.
     */
    private final ConcurrentLinkedQueue<Connection> connections = new ConcurrentLinkedQueue<>(); 

    public ConnectionFactoryImpl(Map<String, String> parameterValues)
    {
        connectionProperties =
            JDBCConnectionPropertiesFactory
                .getJDBCConnectionProperties(parameterValues);
        // parseBoolean yields true only for the text true in any letter case, and a missing key
        // defaults to false, so pooling stays off unless configured; the flag goes into the
        // inherited isReusable field.
        this.isReusable = Boolean.parseBoolean(connectionProperties.getRawProperties().getProperty("connectionreusable", "false"));
    }

    @Override
    public Connection getConnection()
    {
        return new ThreadScope.Scope<Connection>() {
             @Override
            public Connection apply() {
                 Connection con;
                 // Pooled connections that are closed, or whose isClosed throws, are dropped from
                 // the queue without being closed, and polling continues; once the queue is empty,
                 // or when the factory is not reusable, a new connection is created.
                 while (isReusable() && (con = connections.poll()) != null)
                     try {if (!con.isClosed()) return con;}
                     catch (Exception e) {}
                return createConnection();
            }
        }.apply();
    }

    @Override
    public void destroy()
    {
        // Afterwards the properties are null, so an update method must supply new properties
        // before the factory can connect again.
        clearConnections();
        if (driver != null) {
          try {
            DriverManager.deregisterDriver(driver);
          }
          catch (Exception e) {
            if(log.isEnabledFor(Level.ERROR)) {
              log.error("Failed to deregister driver", e);
            }
          }
          // Cleared even when deregistration failed, so a later createConnection loads a fresh
          // driver instance.
          driver = null;
        }         
        connectionProperties = null;
    }

    private Connection createConnection()
    {
        if(log.isEnabledFor(Level.DEBUG)) {
            log.debug("ConnectionFactoryImpl.createConnection Entry, connectionProperties=" + connectionProperties);
        }
        Connection connection = null;
        // Any exception while loading, such as an unknown class name or a failing constructor, is
        // logged and rethrown as AeSqlExecption carrying the class name and the cause.
        if(driver == null) {
            try {
                if(log.isEnabledFor(Level.DEBUG)) {
                    log.debug("ConnectionFactoryImpl.createConnection: driver class = " + connectionProperties.getDriverClassName());
                }
                driver = (Driver) Class.forName(connectionProperties.getDriverClassName()).newInstance();
                if(driver == null) {
                    if(log.isEnabledFor(Level.DEBUG)) {
                        log.debug("ConnectionFactoryImpl.createConnection: driver class not found.");
                    }
                    driver = DriverManager.getDriver(connectionProperties.getUrl());
                }
                if(driver != null) {
                    if(log.isEnabledFor(Level.DEBUG)) {
                        log.debug("ConnectionFactoryImpl.createConnection: driver obtained = " + driver.getClass().getName());
                    }
                }
                else {
                    if(log.isEnabledFor(Level.DEBUG)) {
                        log.debug("ConnectionFactoryImpl.createConnection: driver is null.");
                    }                    
                }
            }
            catch (Exception e) {
                if (log.isEnabledFor(Level.ERROR)) {
                log
                    .error("Failed to load JDBC driver class "
                        + connectionProperties.getDriverClassName(), e);
                }
                throw new AeSqlExecption(new LocMsg(Messages.JDBC_DRIVER_LOAD_ERROR,
                    new Object[] {connectionProperties.getDriverClassName(),
                        e}));
            }
        }

        try
        {
            // Only a configured value equal to Kerberos, ignoring case, takes the Kerberos path; a
            // missing key or any other value connects directly with the loaded driver.
            String useKerberos = Config.getString("as.db.connect.method", null);
            if (useKerberos != null && (useKerberos == null || useKerberos.equalsIgnoreCase("Kerberos"))) {
                Subject subject = connectionProperties.getJavaSubjectforUser();
                if(log.isEnabledFor(Level.DEBUG)) {
                    log.debug("ConnectionFactoryImpl.createConnection: using Kerberos, subject=" + subject);
                }
                // The SecurityException thrown here is caught by the outer handler and surfaces as
                // AeSqlExecption with JDBC_CONNECTION_ERROR.
                if(subject == null) {
                    if(log.isEnabledFor(Level.DEBUG)) {
                        log.debug("ConnectionFactoryImpl.createConnection: null subject");
                    }
                    throw new SecurityException("A JDBC Connection cannot be obtained. Kerberos connection required. Subject=null");
                }
                
                try {
                    // doAs runs JDBCConnectAction as the given subject, and any checked exception
                    // from run arrives wrapped in PrivilegedActionException.
                    connection = Subject.doAs(subject, new JDBCConnectAction(connectionProperties.getDriverClassName(), connectionProperties.getUrl(), connectionProperties.getProperties()));
                    if(log.isEnabledFor(Level.DEBUG)) {
                        log.debug("ConnectionFactoryImpl.createConnection: using Kerberos, connection=" + connection);
                    }
                } catch(Exception e) {
                    if(log.isEnabledFor(Level.DEBUG)) {
                        log.debug("ConnectionFactoryImpl.createConnection: caught exception1", e);
                    }

                    String name = e.getClass().getName();
                    // A wrapped privileged-action failure is rethrown with its cause; any other
                    // exception is rethrown as is.
                    if (name.contains("PrivilegedActionException")) {
                       throw new SecurityException(e.getCause()); //pass through the cause of the exception
                    }
                    throw e;
                }           
            } else {
                if(log.isEnabledFor(Level.DEBUG)) {
                    log.debug("ConnectionFactoryImpl.createConnection: non-kerberos");
                }
                // Driver.connect returns null when the driver does not accept the URL, so
                // createConnection can return null without throwing.
                connection = driver.connect(connectionProperties.getUrl(),
                    connectionProperties.getProperties());
            }
        }
        catch (Exception e)
        {
            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("ConnectionFactoryImpl.createConnection: caught exception2", e);
            }            
            
            String name = e.getClass().getName();
            final String logMsg = "Failed to create a new JDBC connection: ";
            // The class name is matched by substring, ignoring case, so any exception whose name
            // contains this text gets its message masked.
            if (name.toLowerCase(Locale.ROOT).contains("sqlsyntaxerrorexception")) {
                
                //mask SQL SyntaxException in case of password
                String message = e.getMessage();
                // Example: for the message user=a;password=secret;db=x, pos1 skips the 9
                // characters of password=, pos2 is the next semicolon, and every occurrence of
                // secret becomes six asterisks; with no later semicolon the mask runs to the end
                // of the message.
                String newMsg = message;
                int passwordPos = message == null ? -1 : message.indexOf("password=");
                if (passwordPos >= 0) {
                    int pos1 = passwordPos + 9;
                    int pos2 = message.indexOf(";", pos1);
                    if (pos2 < 0) {
                        pos2 = message.length();
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < (pos2 - pos1); i++) { sb.append('*'); }
                    newMsg = message.replace(message.substring(pos1,pos2), sb.toString());
                }
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error(logMsg + newMsg);
                }
                // Unlike the general case below, neither the stack trace nor the exception is
                // passed on, since both would carry the unmasked message.
                throw new AeSqlExecption(new LocMsg(Messages.JDBC_CONNECTION_ERROR, new Object[] { newMsg }));
            }
            
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(logMsg + e.getMessage(),e);
            }
            // Other failures, including the SecurityException from the Kerberos path, pass both
            // message and exception as localized message arguments; the exception is not attached
            // as the cause.
            throw new AeSqlExecption(new LocMsg(Messages.JDBC_CONNECTION_ERROR, new Object[] { e.getMessage(),e }));

        }
        if(log.isEnabledFor(Level.DEBUG)) {
            log.debug("ConnectionFactoryImpl.createConnection: returnValue=" + connection);
        }
        return connection;
    }

    @Override
    public JDBCConnectionProperties getConnectionProperties()
    {
        return this.connectionProperties;
    }

    @Override
    public Boolean release(final Connection con)
    {
        return new ThreadScope.Scope<Boolean>() {
            @Override
            public Boolean apply() {
                try
                {
                    // Returns false for null or already closed connections and for any exception
                    // from isClosed or close; such connections are never queued.
                    if(con==null || con.isClosed())
                        return false;
                    // Without pooling the connection is closed and true is returned.
                    if(!isReusable()) {
                        con.close();
                        return true;
                    }
                }
                catch (Exception e)
                {
                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("Failed to relase connection", e);
                    }
                    return false;
                }
                // ConcurrentLinkedQueue is unbounded, so offer always succeeds and this returns
                // true.
                return connections.offer(con);
            }
        }.apply();
    }

    @Override
    public void close()
    {
        // Lets try-with-resources end the factory exactly as destroy does.
        destroy();
    }

    @Override
    protected void updatePropertiesForPassword(final Map<String, String> parameterValues)
    {
        new ThreadScope.Scope<JDBCConnectionProperties>() {
            @Override
            public JDBCConnectionProperties apply() {
                // Pooled connections were opened with the old properties, so they are closed
                // before the new properties take effect; the loaded driver is kept.
                clearConnections();
                connectionProperties =
                        JDBCConnectionPropertiesFactory
                            .getJDBCConnectionProperties(parameterValues);
                return connectionProperties;
            }
        }.apply();
    }

    @Override
    protected void updateConnectionProperties(
        final Map<String, String> parameterValues)
    {
        new ThreadScope.Scope<JDBCConnectionProperties>() {
            @Override
            public JDBCConnectionProperties apply() {
                // Unlike updatePropertiesForPassword, the pool is left alone, so connections
                // opened with the previous properties can still be handed out by getConnection.
                connectionProperties =
                        JDBCConnectionPropertiesFactory
                            .getJDBCConnectionProperties(parameterValues);
                return connectionProperties;
            }
        }.apply();
    }
    
    private void clearConnections() {
        Connection con = null;
        // Polls until the queue is empty, closing each open connection; a close failure is logged
        // at debug and the loop moves on to the next one.
        while ((con = connections.poll()) != null) {
            try
            {
                if (!con.isClosed()) {
                    con.close();
                }
            }
            catch (Exception e)
            {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Failed to close connection", e);
                }
            }
            con = null;
        }
        connections.clear();
    }


    private KerberosTicket convertStrTokenToKerberosTicket(String strToken) {

        KerberosTicket kt = null;
        byte[] bytes = null;
        try {
          String base64EncodedString = new String(Base64.decodeBase64(strToken.getBytes("UTF-8")));            
          bytes = Base64.decodeBase64(base64EncodedString);
        }catch(UnsupportedEncodingException e) {
          if (log.isEnabledFor(Level.ERROR)) {
            log.error("Unable to convert serialized token. "+e);
          }
          return kt;
        }
      
        if((bytes!=null)&&(bytes.length>0)) {
          try {
            kt =
            (KerberosTicket) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();            
          } catch(IOException ioe) {
            if (log.isEnabledFor(Level.ERROR)) {
              log.error("Unable to convert serialized token. "+ioe);
            }            
            return kt;
          }
          catch(ClassNotFoundException cnfe) {
            if (log.isEnabledFor(Level.ERROR)) {
              log.error("Unable to convert serialized token. "+cnfe);
            }                        
            return kt;
          }
          catch(ClassCastException clce) {
            if (log.isEnabledFor(Level.ERROR)) {
              log.error("Unable to convert serialized token. "+clce);
            }              
            return kt;
          }
        
          return kt;            
        }

        return kt;
      }

  /**
   * Opens a connection inside Subject.doAs: the constructor captures the driver class, URL and
   * properties, and doAs later calls run.
   */
  private class JDBCConnectAction implements PrivilegedExceptionAction<Connection>
  {
    String driverClassName;
    String JDBCURL;
    Properties driverProperties;
    
    public JDBCConnectAction(String jdbcDriverClassName, String url, Properties prop) {        
      driverClassName = jdbcDriverClassName;
      JDBCURL = url;
      driverProperties = prop;
      
      if(log.isEnabledFor(Level.DEBUG)) {
          // only property names are logged so that credentials stay out of the log
          log.debug("ConnectionFactoryImpl.<Init>: JDBCURL=" + url + ", driverClassName=" + driverClassName + ", driverProperties="
              + (driverProperties == null ? null : driverProperties.stringPropertyNames()));
      }        
    }           
      
      @Override
      public Connection run() throws Exception         {
      
          Connection con = null;
          // JDBC drivers register themselves with DriverManager when their class is loaded, which
          // lets the lookup below find this one.
          Driver driver = (Driver) Class.forName(driverClassName).newInstance();
          // DriverManager.getDriver returns a registered driver that accepts the URL and throws
          // SQLException if none does; doAs hands that to createConnection wrapped in
          // PrivilegedActionException.
          driver = DriverManager.getDriver(JDBCURL);
          if(log.isEnabledFor(Level.DEBUG)) {
              log.debug("ConnectionFactoryImpl.run: JDBCURL=" + JDBCURL);
          }
          
          con = driver.connect(JDBCURL,new Properties());
          return con;
      }
  }
}

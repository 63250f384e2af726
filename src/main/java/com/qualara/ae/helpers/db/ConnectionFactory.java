/*
 * Keeps one process-wide cache of JDBC connection factories, so that callers passing the same
 * connection parameters share a factory. getConnectionFactory locks the shared map and builds a
 * ConProps key from the parameter map. On a hit it pushes either a changed password or the other
 * fresh parameters into the cached factory. On a miss it builds a ConnectionFactoryImpl and caches
 * it only if it reports itself reusable. A JVM shutdown hook destroys every factory still in the
 * map, and subclasses supply the connection handling and the update callbacks.
 */
package com.qualara.ae.helpers.db;

import com.qualara.ae.helpers.db.impl.ConnectionFactoryImpl;
import com.qualara.ae.helpers.db.properties.JDBCConnectionProperties;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.thread.ThreadScope;

import java.io.Closeable;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class ConnectionFactory implements Closeable {
    
	protected static final Logger log = Logger.getLogger(ConnectionFactory.class);
	
	/**
	 * Each value pairs the stored key with its factory. The stored key is kept because the lookup
	 * key is a new object on every call, and the password comparison and update must act on the
	 * key that stays in the map. Lookups and inserts in getConnectionFactory happen while holding
	 * this map's monitor.
	 */
	private static final Map<ConProps, Tuple2<ConProps, ConnectionFactory>> map = new HashMap<ConProps, Tuple2<ConProps, ConnectionFactory>>();
    
    static {
        // On JVM exit every cached factory is destroyed; only reusable factories were put in the
        // map, so others are not reached here.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            { setName("ConnectionFactory - shudownHook"); }
            @Override
            public void run() {
                Set<Map.Entry<ConProps, Tuple2<ConProps, ConnectionFactory>>> entries = map.entrySet();
                for(Map.Entry<ConProps, Tuple2<ConProps, ConnectionFactory>> entry: entries) {
                    entry.getValue()._2().destroy();
                }
                map.clear();
                if(log.isEnabledFor(Level.DEBUG)){
                	log.debug("Cleanuped all the connecitons!");
                }
            }
        });
    }
    
    public abstract JDBCConnectionProperties getConnectionProperties();
    public abstract Connection getConnection();
    public abstract Boolean release(Connection con);
    public abstract void destroy();
    
    /**
     * Called on a cache hit when the caller's non-null password differs from the cached one. It
     * receives the caller's full parameter map.
     */
    protected abstract void updatePropertiesForPassword(Map<String, String> con);
    /**
     * Called on every other cache hit, including one where the caller passes no password. This is
     * how a reused factory sees values that the key ignores, such as the writable flag or the
     * table name.
     */
    protected abstract void updateConnectionProperties(Map<String, String> con);

	/**
	 * Subclasses set this. While it stays false, getConnectionFactory never caches the factory.
	 */
	protected boolean isReusable = false;
	
    public boolean isReusable()
    {
    	return isReusable;
    }

    /**
     * The anonymous ThreadScope.Scope is created and applied at once, so its result is returned
     * directly to the caller.
     */
    public static final ConnectionFactory getConnectionFactory(final Map<String, String> parameterValues) {
        return new ThreadScope.Scope<ConnectionFactory>() {
            @Override
            public ConnectionFactory apply() {
              // Holding the lock across lookup, update and insert means two threads asking with
              // equal keys cannot both miss and each cache a separate factory. A slow
              // ConnectionFactoryImpl constructor blocks all other callers for the same reason.
              synchronized (map) {
                // The key leaves out password and Kerberos token, so a changed password still
                // finds the same cached factory.
                ConProps newConProps = new ConProps(parameterValues);
                Tuple2<ConProps, ConnectionFactory> cached = map.get(newConProps);
                if (log.isEnabledFor(Level.DEBUG))
                	log.debug("Returns a ConnectionFactory!, connection information:" + newConProps.toString());
                // Example: a first call for user app with password a caches a factory. A second
                // call with password b hits, needUpdateConnection is true, and the stored key's
                // password becomes b. A third call with no password hits, and only
                // updateConnectionProperties runs.
                if (cached != null) {
                    // A new non-null password differing from the cached one is copied into the key
                    // and pushed to the factory; otherwise the factory only refreshes its other
                    // connection properties.
                    if (newConProps.needUpdateConnection(cached._1())) {
                        // Changing the stored key in place does not move it within the HashMap,
                        // because password plays no part in hashCode.
                        cached._1().setPassword(newConProps.getPassword());
                        cached._2().updatePropertiesForPassword(parameterValues);
                    } else {
                        cached._2().updateConnectionProperties(parameterValues);
                    }
                    return cached._2();
                }
                ConnectionFactory newFactory = new ConnectionFactoryImpl(parameterValues);
                // Non-reusable factories are returned uncached, so each call builds a new one and
                // the caller must destroy it.
                if (newFactory.isReusable()) // only put it in if it is reusable
                	map.put(newConProps, new Tuple2<ConProps, ConnectionFactory>(newConProps, newFactory));
                return newFactory;
              }
            }
        }.apply();
    }
    
    /**
     * Cache key built from the connection parameters; all fields except password may be null.
     */
    private static final class ConProps {
        /**
         * All fields come straight from the parameter map, so an absent key gives null here.
         */
        private final String  databasetype;
        private final String  servername;
        private final String  serverport;
        private final String  databasename;
        private final String  username;
        /**
         * This is the only non-final field, because a cached key must take on a new password
         * through setPassword.
         */
        private String  password;
        private final String  connecttype;
        /**
         * The Kerberos token is read only by toString, so requests that differ only in their token
         * share one cache entry.
         */
        private final String  kerberostoken;
        
        public ConProps(Map<String, String> parameterValues) {
            this.databasetype = parameterValues.get(DatabaseConstant.DB_DATABASETYPE);
            this.servername = parameterValues.get(DatabaseConstant.DB_SERVERNAME);
            this.serverport = parameterValues.get(DatabaseConstant.DB_SERVERPORT);
            this.databasename = parameterValues.get(DatabaseConstant.DB_DATABASENAME);
            this.username = parameterValues.get(DatabaseConstant.DB_USERNAME);
            this.password = parameterValues.get(DatabaseConstant.DB_PASSWORD);
            this.connecttype = parameterValues.get(DatabaseConstant.DB_CONNECT_TYPE);
            this.kerberostoken = parameterValues.get(DatabaseConstant.DB_KERBEROS_TOKEN);
        }
        /**
         * True only when the keys match and this password is non-null and differs; a null new
         * password never triggers an update.
         */
        public final boolean needUpdateConnection(ConProps cProperties) {
            // On the cache path this equality already holds because map.get matched. The password
            // test therefore decides the result: a null password returns false, and so does one
            // equal to the cached password.
            if (this.equals(cProperties)) {
                if (password != null && !password.equals(cProperties.password)) {
                    return true;
                } 
            }
            return false;
        }
        public String getPassword() {
            return password;
        }
        public void setPassword(String password) {
            this.password = password;
        }
        /**
         * Password and Kerberos token are kept out of hashCode and equals so the key stays stable
         * when setPassword changes it inside the map.
         */
        @Override
        public int hashCode() {
            // Nulls hash as 0, so a map carrying none of the six keys hashes to 31^6 = 887503681.
            // The six fields are the same ones compared in equals, which keeps the two consistent.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((databasename == null) ? 0 : databasename.hashCode());
            result = prime * result + ((databasetype == null) ? 0 : databasetype.hashCode());
            result = prime * result + ((servername == null) ? 0 : servername.hashCode());
            result = prime * result + ((serverport == null) ? 0 : serverport.hashCode());
            result = prime * result + ((username == null) ? 0 : username.hashCode());
            result = prime * result + ((connecttype == null) ? 0 : connecttype.hashCode());
            return result;
        }
        @Override
        public boolean equals(Object obj) {
            // The comparison is null-safe field by field: two nulls match, and a null never
            // matches a non-null value. The getClass check stops any other type from being treated
            // as equal.
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ConProps other = (ConProps) obj;
            if (databasename == null) {
                if (other.databasename != null)
                    return false;
            } else if (!databasename.equals(other.databasename))
                return false;
            if (databasetype == null) {
                if (other.databasetype != null)
                    return false;
            } else if (!databasetype.equals(other.databasetype))
                return false;
            if (servername == null) {
                if (other.servername != null)
                    return false;
            } else if (!servername.equals(other.servername))
                return false;
            if (serverport == null) {
                if (other.serverport != null)
                    return false;
            } else if (!serverport.equals(other.serverport))
                return false;
            if (username == null) {
                if (other.username != null)
                    return false;
            } else if (!username.equals(other.username))
                return false;
            if (connecttype == null) {
                if (other.connecttype != null)
                    return false;
            } else if (!connecttype.equals(other.connecttype))
                return false;
            return true;
        }
        @Override
        public String toString() {
            // Secrets are masked so the key can be logged.
            return "ConProps [databasetype=" + this.databasetype
                    + ", servername=" + this.servername
                    + ", serverport=" + this.serverport
                    + ", databasename=" + this.databasename
                    + ", username=" + this.username
                    + (this.connecttype != null ? ", connecttype=" + this.connecttype : "") 
                    + ", password=" + "*******"
                    + (this.kerberostoken != null ? "kerberostoken=" + "*******" : "") 
                    + "]";
        }
    }
    
    /**
     * These are the keys callers use in the parameter map. ConProps reads only the database type,
     * server, port, database name, user, password, connect type and Kerberos token keys.
     */
    public interface DatabaseConstant {
    	/**
    	 * Neither this key nor the existence-check key below is read in this file. Both reach a
    	 * factory only through its constructor or the update callbacks.
    	 */
    	public static final String DB_ISWRITABLE 	= "writable";
    	public static final String DB_CHECKEXISTTABLE 	= "db.isexisttable";
        public static final String DB_DATABASETYPE 	= "db.databasetype";
        public static final String DB_SERVERNAME 	= "db.servername";
        public static final String DB_SERVERPORT 	= "db.serverport";
        public static final String DB_DATABASENAME 	= "db.databasename";
        public static final String DB_USERNAME 		= "db.username";
        public static final String DB_PASSWORD 		= "db.password";
        public static final String DB_TABLENAME 		= "db.tablename";
        //Oracle specific
        public static final String DB_CONNECT_TYPE      = "db.orcl.connecttype";
        public static final String DB_KERBEROS_TOKEN  = "db.kerberos.token";
    }
    
}

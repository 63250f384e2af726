/*
 * Reports whether the Hadoop job tracker can be reached, as a health-status bean. The constructor
 * builds a JobConf and a JobClient once, under a Kerberos login when the configuration asks for
 * one, and keeps any failure message. Each isAvailable or reportError call goes through getError,
 * which repeats the login step when needed and then asks the cluster for its status through
 * getErrorString. A null result from that chain means healthy. The jobClient field is shared
 * between calls and may be created later by a probe if the constructor did not create it.
 */
package com.qualara.mapreduce.hadoop.monitoring;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.mapreduce.hadoop.HadoopmapreduceMessages;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.locale.LocaleUtils;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.Locale;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapred.ClusterStatus;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HadoopJobTrackerHealthStatus implements HadoopJobTrackerHealthStatusMBean {

    private static final Logger log = Logger.getLogger( HadoopJobTrackerHealthStatus.class );

    private JobClient           jobClient       = null;
    /**
     * Message from a failure in the constructor; getErrorString returns it only when no client
     * exists at probe time.
     */
    private String              initialError    = null;
    private JobConf             jobConf         = null;

    public HadoopJobTrackerHealthStatus() {
        try {
            Configuration configuration = ConfigUtils.buildConfiguration();
            // Classes named in this configuration are resolved through the loader that loaded the
            // Hadoop mapred classes.
            configuration.setClassLoader( ClusterStatus.class.getClassLoader() );
            jobConf = new JobConf( configuration, HadoopJobTrackerHealthStatus.class );
            Configuration config = ConfigUtils.buildConfiguration();
            // With Kerberos authentication the client is created inside FileSystemAuth.auth, using
            // the configured hdfs.user and hdfs.keytab; otherwise it is built directly.
            if ( "kerberos".equals( config.get( "hadoop.security.authentication" ) ) ) {
                FileSystemAuth fsa = (FileSystemAuth) ServiceRegistrar.get().getService( FileSystemAuth.class );
                jobClient = (JobClient) fsa.auth( Config.getString( "hdfs.user" ), Config.getString( "hdfs.keytab" ),
                        new FileSystemAuth.Callback<JobClient>() {
                            @Override
                            public JobClient call() {
                                try {
                                    return new JobClient( jobConf );
                                } catch ( IOException e ) {
                                    return null;
                                }
                            }
                        } );
            } else {
                jobClient = new JobClient( jobConf );
            }

        } catch ( Throwable throwable ) {
            // Any Throwable, Errors included, is kept rather than thrown, so the bean is still
            // created and can report the cause on later probes.
            initialError = throwable.getMessage();
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( initialError );
            }
        }
    }

    @Override
    public boolean isAvailable() {
        boolean isHealthy = true; // assume it's healthy
        long startTime = System.currentTimeMillis();
        // Healthy exactly when a fresh probe yields no error message; the timing around it only
        // feeds trace logging.
        isHealthy = ( getError( ) == null );

        long endTime = System.currentTimeMillis();

        if ( log.isEnabledFor( Level.TRACE ) ) {
            log.trace( "Analytic Server Service Health: Name = ["
                    + HadoopJobTrackerHealthStatusMonitor.OBJECT_NAME
                    + "] Time (ms) = " + ( endTime - startTime ) );
        }
        return isHealthy;
    }

    @Override
    public String reportError( String localeName ) {
        String error = getError( );
        // A null error means nothing to report, so null is returned as is.
        if ( error == null ) {
            return error;
        } else {
            // For an error text E the result is the localized cannot-access-cluster header, a
            // newline, then E.
            Locale locale = LocaleUtils.valueOf( localeName );
            LocMsg locMsg = new LocMsg( HadoopmapreduceMessages.CANNOT_ACCESS_HADOOP_CLUSTER );
            String message = locMsg.getLocalizedMessage( locale );
            message = message + "\n" + error;
            return message;
        }
    }

    private String getError( ) {
        String error = null;
        Configuration config = ConfigUtils.buildConfiguration();
        // The authentication setting is read again on every probe, so the cluster check runs under
        // a Kerberos login whenever that is configured.
        if ( "kerberos".equals( config.get( "hadoop.security.authentication" ) ) ) {
            FileSystemAuth fsa = (FileSystemAuth) ServiceRegistrar.get().getService( FileSystemAuth.class );
            error = (String) fsa.auth( Config.getString( "hdfs.user" ), Config.getString( "hdfs.keytab" ),
                    new FileSystemAuth.Callback<String>() {
                        @Override
                        public String call() {
                            return getErrorString();
                        }
                    } );
        } else {
            error = getErrorString();
        }
        return error;
    }

    private String getErrorString() {
        String error = null;
        try {

            // Client creation is retried here when it did not happen in the constructor, so a
            // cluster that comes up later can still be reported healthy.
            if ( jobClient == null) {
                jobClient = new JobClient( jobConf );
            }
            if ( jobClient != null ) {
                // Fetching the detailed cluster status calls the job tracker; an unreachable
                // tracker shows up as an exception caught below.
                ClusterStatus clusterStatus = jobClient.getClusterStatus( true );
                clusterStatus.getJobTrackerStatus();
            } else {
                return initialError;
            }
        } catch ( Throwable throwable ) {
            if ( log.isEnabledFor( Level.ERROR ) ) {
                log.error( throwable.getMessage() );
            }
            error = throwable.getMessage();
            // A Throwable without a message falls back to its class name, so a caught failure
            // never comes back as null, which would read as healthy.
            if ( error == null ) {
                return throwable.getClass().getName();
            }
        }
        return error;
    }
}

/*
 * Exposes the health of the Hadoop job tracker through an MBean. The constructor builds a JobConf
 * and a JobClient, and it records any failure message in initialError. isAvailable and reportError
 * both call getError. getError makes a live cluster status request and runs it inside a
 * FileSystemAuth login when Kerberos is configured. If the constructor left the client null, a
 * later check tries to create it again.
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
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HadoopJobTrackerHealthStatus implements HadoopJobTrackerHealthStatusMBean {
	private static final Logger log = LogManager.getLogger(HadoopJobTrackerHealthStatus.class);

	private JobClient jobClient = null;
	private String initialError = null;
	private JobConf jobConf = null;
	
	public HadoopJobTrackerHealthStatus() {
		try {
			Configuration configuration = ConfigUtils.buildConfiguration();
			// Makes the configuration load classes through the class loader that loaded Hadoop's
			// ClusterStatus.
			configuration.setClassLoader(ClusterStatus.class.getClassLoader());
			jobConf = new JobConf(configuration, HadoopJobTrackerHealthStatus.class);
			
			// This second configuration is read only to find the authentication mode.
			Configuration config = ConfigUtils.buildConfiguration();
			if ("kerberos".equals(config.get("hadoop.security.authentication"))){
				FileSystemAuth fsa = ServiceRegistrar.get().getService(FileSystemAuth.class);
				jobClient = fsa.auth(Config.getString("hdfs.user"), Config.getString("hdfs.keytab"), new FileSystemAuth.Callback<JobClient>() {
					@Override
					public JobClient call() {
						try {
							return new JobClient(jobConf);
						} 
						catch (IOException e) {
							// An IOException here leaves jobClient null, so getErrorString tries
							// to build the client again on the next check.
							return null;
						}
					}
				});
			}
			else {
				jobClient = new JobClient(jobConf);
			}
		}
		catch(Throwable throwable) {
			// The message can be null. The field is returned only by a branch in getErrorString.
			initialError = throwable.getMessage();
			if(log.isEnabled(Level.ERROR)) { log.error(initialError); }
		}
	}

	@Override
	public boolean isAvailable() {
		boolean isHealthy = true;
		String error;
		long startTime = System.currentTimeMillis();

		error = getError();

		// Healthy means the probe produced no error string.
		isHealthy = error == null; //no error, then success

		long endTime = System.currentTimeMillis();
		if(log.isEnabled(Level.TRACE)) {
			log.trace("Analytic Server Service Health: Name = [" + HadoopJobTrackerHealthStatusMonitor.OBJECT_NAME + "] Time (ms) = " + (endTime - startTime));
		}
		return isHealthy;
	}

	@Override
	public String reportError(String localeName) {
		String error = getError();
		// A null result means the cluster answered, so there is nothing to report.
		if(error == null) return null;

		Locale locale = LocaleUtils.valueOf(localeName);
		LocMsg locMsg = new LocMsg(HadoopmapreduceMessages.CANNOT_ACCESS_HADOOP_CLUSTER);
		String message = locMsg.getLocalizedMessage(locale);
		// The localized header comes first, followed by the raw error text on its own line.
		message += "\n" + error;

		return message;
	}

	private String getError() {
		String error = null;
		Configuration config = ConfigUtils.buildConfiguration();
		// The same login rule as in the constructor applies, so the probe runs as the configured
		// HDFS user and keytab under Kerberos.
		if ("kerberos".equals(config.get("hadoop.security.authentication"))) {
			FileSystemAuth fsa = ServiceRegistrar.get().getService(FileSystemAuth.class);
			error = fsa.auth(Config.getString("hdfs.user"), Config.getString("hdfs.keytab"), new FileSystemAuth.Callback<String>() {
				@Override
				public String call() {
					return getErrorString();
				}
			});
		}
		else {
			error = getErrorString();
		}
		return error;
	}

	private String getErrorString() {
		String error = null;
		try {
			if (this.jobClient == null) {
				this.jobClient = new JobClient(this.jobConf);
			}
			if (this.jobClient != null) {
				ClusterStatus clusterStatus = this.jobClient.getClusterStatus(true);
				// The returned status is not used; the probe counts as passed if these calls throw
				// nothing.
				clusterStatus.getJobTrackerStatus();
			} else {
				return this.initialError;
			}
		}
		catch(Throwable throwable) {
			if(log.isEnabled(Level.ERROR)) { log.error(throwable.getMessage()); }
			error = throwable.getMessage();
			// Exceptions without a message fall back to their class name, so a
			// NullPointerException with no text reports "java.lang.NullPointerException".
			if(error == null) error = throwable.getClass().getName();
		}
		return error;
	}
}

/*
 * Reports metastore health for monitoring by pinging the metastore through one shared
 * HCatalogMetaData instance. isAvailable and reportError each trigger a fresh ping via getError,
 * which is synchronized so pings on the shared instance do not overlap. A failure is reduced to
 * one line of text, and reportError puts a localized cannot-access message in front of it.
 */
package com.qualara.ae.hcatalogmetastore.monitoring;

import com.qualara.ae.hcatalogmetastore.HCatalogMetaData;
import com.qualara.ae.hcatalogmetastore.HCatalogMetastoreMessages;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.locale.LocaleUtils;

import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HCatalogMetastoreHealthStatus implements HCatalogMetastoreHealthStatusMBean {

	private static final Logger log = Logger.getLogger(HCatalogMetastoreHealthStatus.class);
	
	private HCatalogMetaData hCatalogMetaData = new HCatalogMetaData();
	
	private synchronized String getError()
	{
		String error = null;
		try {
			hCatalogMetaData.ping();
		} catch (Throwable t) {
			// Any Throwable, errors included, counts as unhealthy rather than escaping to the
			// caller.
			error = createStackTrace(t);
			
		}
		
		return error;
	}
	
	private String createStackTrace(Throwable t){
		String text = t.getMessage();
		if (text == null) {
			text = t.toString();
		}
		// Only the first line is kept, so a message "a\nb" reports just "a"; toString is the
		// fallback when the message is null.
		String parts[] = text.split("\n");
		
		return parts[0];
	}
	
	public boolean isAvailable() {
		long                  startTime = System.currentTimeMillis();

		boolean isHealthy = true;
		isHealthy = getError() == null;

		long                  endTime = System.currentTimeMillis();
		
		// The ping duration is only logged at TRACE level.
		if (log.isEnabledFor(Level.TRACE))
		{
			log.trace("Analytic Server Service Health: " + "Name = [" + HCatalogMetastoreHealthStatusMonitor.OBJECT_NAME + "] " + "Time (ms) = "
					+ (endTime - startTime));
		}		
		return isHealthy;
	}

	
	public String reportError(String localeName) {
		String error = getError();
		if (error == null)
		{
			return null;
		}
		
		Locale locale = LocaleUtils.valueOf(localeName);
		LocMsg locMsg = new LocMsg(HCatalogMetastoreMessages.CANNOT_ACCESS_HCATALOG);
		String message = locMsg.getLocalizedMessage(locale);
		message = message + "\n" + error;
		return message;
	}

}

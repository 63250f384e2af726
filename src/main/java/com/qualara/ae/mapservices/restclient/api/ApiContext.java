package com.qualara.ae.mapservices.restclient.api;

import com.qualara.utilities.strings.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Properties;

/**
 * Settings used to connect to the map service
 */
public class ApiContext {
	
	protected Properties properties;
	protected Locale locale;
	
	public ApiContext() {
		properties = new Properties();
	}
	
	/**
	 * @return the decoded query URL
	 */
	public String getQueryURL() {
		// Stored encoded by setQuueryURL, so it is decoded here with the same platform
		// file.encoding; if none was set the property is null and later URL building fails.
		String urlStr = properties.getProperty("queryURL");   //$NON-NLS-1$;
		try {
			// On an unsupported encoding the raw stored value is returned still encoded.
			String encode = System.getProperty("file.encoding");   //$NON-NLS-1$
			urlStr = URLDecoder.decode(urlStr, encode);
		} catch (UnsupportedEncodingException error) {
		}
		return urlStr;
	}
	
	/**
	 * Stores the query URL in encoded form
	 * @param url the query URL
	 */
	public void setQuueryURL(String url) {
		String urlStr = url;
		try {
			String encode = System.getProperty("file.encoding");   //$NON-NLS-1$
			// Encoding uses file.encoding, so getQueryURL must run under the same setting to
			// round-trip.
			urlStr = URLEncoder.encode(url, encode);
		} catch (UnsupportedEncodingException error) {
			urlStr = url;
		}
		properties.setProperty("queryURL", urlStr);   //$NON-NLS-1$;
	}
	
	public Integer getPagination() {
		// The page number is kept as a string in the properties and converted back on read.
		return StringUtils.toInt(properties.getProperty("pagination"));   //$NON-NLS-1$;
	}
	
	public void setPagination(int pageNumber) {
		properties.setProperty("pagination", String.valueOf(pageNumber));   //$NON-NLS-1$;
	}
	
	public Locale getLocale() {
		// Nothing in this class sets the locale, so it stays null unless a subclass assigns it.
		return locale;
	}
	
	
	/**
	 * @return the properties
	 */
	private Properties getProperties() {
		return properties;
	}


}

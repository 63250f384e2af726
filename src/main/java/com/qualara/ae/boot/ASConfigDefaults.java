package com.qualara.ae.boot;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Default server settings, shipped as the resource ASConfigDefaults.properties beside this class.
 * A value may name another setting as ${name}; it is resolved against the loaded properties first,
 * then against the other defaults.
 */
public class ASConfigDefaults {

	private static final Logger log = Logger.getLogger(ASConfigDefaults.class);

	static final String RESOURCE = "ASConfigDefaults.properties";

	/**
	 * The properties loaded into Config, set by Boot before the defaults are built.
	 */
	static Properties props = new Properties();

	static Map<String, String> buildASConfigDefaults() {
		Properties defaults = new Properties();
		InputStream in = ASConfigDefaults.class.getResourceAsStream(RESOURCE);
		// A missing resource is only logged, and the defaults are then empty.
		if (in != null) {
			try {
				defaults.load(in);
			} catch (Exception e) {
				// An unreadable resource is thrown as IllegalStateException rather than giving
				// partial defaults.
				throw new IllegalStateException(e);
			} finally {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		} else {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Default settings " + RESOURCE + " not found");
			}
		}
		Map<String, String> map = new HashMap<String, String>();
		for (String name : defaults.stringPropertyNames()) {
			map.put(name, resolve(defaults.getProperty(name), defaults));
		}
		return map;
	}

	private static String resolve(String value, Properties defaults) {
		StringBuilder sb = new StringBuilder();
		int pos = 0;
		int start;
		// Each ${name} is replaced once, left to right. Replaced text is not scanned again. A "${"
		// without a closing brace ends the scan and the rest is copied as it is.
		while ((start = value.indexOf("${", pos)) >= 0) {
			int end = value.indexOf('}', start);
			if (end < 0) {
				break;
			}
			String name = value.substring(start + 2, end);
			// Lookup order: loaded props, then system properties, then the other defaults; an
			// unknown name becomes empty text. With home=/opt, "${home}/logs" gives "/opt/logs".
			String v = props != null ? props.getProperty(name) : null;
			if (v == null) {
				v = System.getProperty(name, defaults.getProperty(name, ""));
			}
			sb.append(value, pos, start).append(v);
			pos = end + 1;
		}
		sb.append(value.substring(pos));
		return sb.toString();
	}
}

package com.qualara.vis.util;

import org.apache.log4j.Logger;

/**
 * The log of the visualization library.
 */
public class Log {

	/**
	 * One logger, under the package name, for the whole library.
	 */
	private static final Logger logger = Logger.getLogger("com.qualara.vis");

	private Log() {
	}

	public static void warning(String message) {
		logger.warn(message);
	}
}

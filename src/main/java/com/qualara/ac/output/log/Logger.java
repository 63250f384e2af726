package com.qualara.ac.output.log;

import org.apache.logging.log4j.LogManager;

/**
 * The logger of the output generators, writing through log4j.
 */
public class Logger {

	private final org.apache.logging.log4j.Logger logger;

	/**
	 * Package-private, so loggers are made through LoggerFactory.
	 */
	Logger(Class<?> clazz) {
		this.logger = LogManager.getLogger(clazz);
	}

	public void trace(String message) {
		logger.trace(message);
	}

	/**
	 * Only debug takes a throwable.
	 */
	public void debug(String message, Throwable t) {
		logger.debug(message, t);
	}

	/**
	 * Writes the message at info level.
	 */
	public void log(String message) {
		logger.info(message);
	}
}

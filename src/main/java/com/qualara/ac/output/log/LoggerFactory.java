package com.qualara.ac.output.log;

/**
 * Gives the logger of a class.
 */
public class LoggerFactory {

	public static Logger getLogger(Class<?> clazz) {
		// A new wrapper on each call. Log4j gives the same underlying logger for the same class.
		return new Logger(clazz);
	}
}

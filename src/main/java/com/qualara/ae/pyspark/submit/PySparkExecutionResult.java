/*
 * Outcome of a PySpark run: iterable over its passages, with message, error, exception, exit value
 * and status flags.
 */
package com.qualara.ae.pyspark.submit;

public interface PySparkExecutionResult extends Iterable<Passage> {
	String getMessage();
	String getError();
	boolean isCanceled();
	boolean isSuccessful();
	PySparkException getException();
	Integer exitValue();
}

/*
 * Callback contract for a PySpark run that reports progress, success with its output passages,
 * errors, output messages and cancellation.
 */
package com.qualara.ae.pyspark.submit;

import com.qualara.utilities.control.Progressable;

import java.util.Iterator;

public interface PySparkExecutionListener extends Progressable {
	void onSucessful(Iterator<Passage> output);
	void onError(String error, PySparkException exception);
	void onOutput(String message);
	void onCancel();
}

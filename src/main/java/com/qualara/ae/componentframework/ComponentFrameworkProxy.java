/*
 * Contract for driving one framework execution: run it, score records from an iterator through a
 * callback, poll status, cancel, and read the output data model as a string.
 */
package com.qualara.ae.componentframework;

import com.qualara.ae.componentframework.analytic.Record;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.utilities.functional.Function1;

public interface ComponentFrameworkProxy {
	
	public void execute();
	public void score(RecordIterator input, Function1<Record, Boolean> callback);
	public ComponentFrameworkEvent getStatus();
	public void cancelExecute();
    public String getOuputDataModel();
}

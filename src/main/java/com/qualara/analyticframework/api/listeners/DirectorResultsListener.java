/*
 * Execution listener that additionally receives a director's execution results through onSuccess.
 */
package com.qualara.analyticframework.api.listeners;

import com.qualara.analyticframework.directorapi.DirectorExecutionResults;

public interface DirectorResultsListener extends ExecutionListener
{
    public void onSuccess(DirectorExecutionResults results);
}

/*
 * Implements the execution, error, progress, message, cancel and results listener interfaces with
 * empty callbacks, so one object can be registered for every event and ignore them all. Subclasses
 * can override only the callbacks they need. onSuccess receives the collected results but neither
 * reads nor closes them.
 */
package com.qualara.analyticframework.directorrunner;

import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.listeners.CancelListener;
import com.qualara.analyticframework.api.listeners.DirectorResultsListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;

/**
 * No-op listener for the lifecycle of a director execution.
 * 
 *
 */
public class DirectorExecutionListener implements ExecutionListener,
  ErrorListener,
  ProgressListener,
  MessageListener,
  CancelListener,
  DirectorResultsListener
{

  @Override
  public void onMessage(String moduleId, String entityId, Message message) {}

  @Override
  public void onProgress(float progress) {}

  @Override
  public void onError(Throwable t) {}

  @Override
  public void onCancel() {}

  @Override
  public void onSuccess(DirectorExecutionResults results) {}

}

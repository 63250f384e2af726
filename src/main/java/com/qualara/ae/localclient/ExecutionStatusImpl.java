/*
 * Mutable base for ExecutionStatus values: setters fill in the elapsed time, id, message, result
 * and status code, and the getters return them. setCancelled and setComplete each install an
 * anonymous StatusCode with a fixed application code and sub-code. Its message is localized each
 * time getMessage is called, using the locale captured when the status was set.
 */
package com.qualara.ae.localclient;

import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.StatusCode;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Locale;

abstract class ExecutionStatusImpl implements ExecutionStatus{
	private long elapsedTime;
	private String executionId;
	private StatusCode statusCode;
	private String message;
	private ExecutionResults result;
	private boolean cancelled;
	
	/**
	 * @param result the result to set
	 */
	public void setResult(ExecutionResults result) {
		this.result = result;
	}
	
	/**
	 * @param elapsedTime the elapsedTime to set
	 */
	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}
	
	/**
	 * @param executionId the executionId to set
	 */
	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}
	
	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * The status code is set to canceled only when cancelled is true.
	 */
	public void setCancelled(boolean cancelled, final Locale locale) {
		this.cancelled = cancelled;
		// Passing false only clears the flag; any status code already set stays in place.
		if (!cancelled)
			return;
		
		setStatusCode(new StatusCode(){
			
			@Override
			public String getCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_CANCELED.getCode();
			}
	
			@Override
			public String getMessage() {
				// The locale is passed through as is, without the English fallback that
				// setComplete applies.
				String message = new LocMsg(ApplicationCode.ANALYTIC_EXECUTION_CANCELED).getLocalizedMessage(locale);
				return message;
			}
			
			public String getSubCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_CANCELED.getSubCode();
			}
			
			public String explain() {
				// No further explanation is given for a cancellation.
				return null;
			}
		});
	}
	
	/**
	 * Replaces any status code already set, including a cancelled one, but leaves the cancelled
	 * flag untouched, so isCanceled can still return true.
	 */
	public void setComplete(final Locale locale) {
		
		setStatusCode(new StatusCode(){
			
			@Override
			public String getCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode();
			}
	
			@Override
			public String getMessage() {
				Locale curLocale = locale;
				// A null locale falls back to English for the completion message.
				if (curLocale == null)
					curLocale = Locale.ENGLISH;
				String message = new LocMsg(ApplicationCode.ANALYTIC_EXECUTION_COMPLETED).getLocalizedMessage(curLocale);
				return message;
			}
			
			public String getSubCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getSubCode();
			}
			
			public String explain() {
				return null;
			}
		});
	}
	
	/**
	 * This free-text message is separate from the message the StatusCode produces.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	public long getElapsedTime() {
		return elapsedTime;
	}
	/* (non-Javadoc)
	 * @see com.qualara.ae.client.meta.ExecutionStatus#getExecutionId()
	 */
	@Override
	public String getExecutionId() {
		return executionId;
	}
	/* (non-Javadoc)
	 * @see com.qualara.ae.client.meta.ExecutionStatus#getStatusCode()
	 */
	@Override
	public StatusCode getStatusCode() {
		return statusCode;
	}
	public String getMessage() {
		return message;
	}
	public ExecutionResults getResult() {
		return result;
	}
	public boolean isCanceled() {
		return cancelled;
	}
	
	
}

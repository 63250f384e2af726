/*
 * Mutable status shared between the context that creates it and the monitor callbacks that update
 * it. Subclasses supply start time, progress, description, project and intermediate results. This
 * class holds the id, status code, message, result and cancel flag, set through plain setters. The
 * two status-code helpers build codes whose message is localised when read rather than when set.
 */
package com.qualara.ae.taclient.local;

import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.StatusCode;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Locale;

public abstract class ExecutionStatusImpl implements ExecutionStatus {

	/**
	 * Stays 0 unless setElapsedTime is called.
	 */
	private long elapsedTime;
	private String executionId;
	private StatusCode statusCode;
	private String message;
	private boolean cancelled;
	private ExecutionResults result;

	public void setResult(ExecutionResults result) {
		this.result = result;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Sets the flag and replaces any earlier code, such as completed or an error, with the
	 * cancelled code; getMessage localises with the given locale on each call.
	 */
	public void setCancelled(boolean cancelled, final Locale locale) {
		this.cancelled = cancelled;
		setStatusCode(new StatusCode() {

			@Override
			public String getCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_CANCELED.getCode();
			}

			@Override
			public String getMessage() {
				String message = new LocMsg(com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_CANCELED).getLocalizedMessage(locale);
				return message;
			}

			@Override
			public String getSubCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_CANCELED.getSubCode();
			}

			@Override
			public String explain() {
				return null;
			}
		});
	}

	/**
	 * Installs the completed code; a null locale falls back to English when the message is read.
	 * Example: setComplete(null) followed by getMessage() uses Locale.ENGLISH.
	 */
	public void setComplete(final Locale locale) {
		setStatusCode(new StatusCode() {

			@Override
			public String getCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode();
			}

			@Override
			public String getMessage() {
				Locale curLocale = locale;
				if (curLocale == null) {
					curLocale = Locale.ENGLISH;
				}
				String message = new LocMsg(com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_COMPLETED).getLocalizedMessage(curLocale);
				return message;
			}

			@Override
			public String getSubCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getSubCode();
			}

			@Override
			public String explain() {
				return null;
			}
		});
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public long getElapsedTime() {
		return elapsedTime;
	}

	@Override
	public String getExecutionId() {
		return executionId;
	}

	@Override
	public StatusCode getStatusCode() {
		return statusCode;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public ExecutionResults getResult() {
		return result;
	}

	@Override
	public boolean isCanceled() {
		return cancelled;
	}

	/**
	 * Separate from statusCode and stays null until setMessageCode is called.
	 */
	private String messageCode;

	@Override
	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}
}

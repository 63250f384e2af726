/*
 * Stores an execution's id, status code, message, cancelled flag, results and elapsed time behind
 * plain setters, and the getters return them exactly as set. setCancelled and setComplete install
 * anonymous StatusCode objects built from fixed application codes. Their messages are looked up
 * through LocMsg with the locale given to the setter. All three status setters go through
 * setStatusCode, so whichever runs last decides the code. Nothing is synchronized.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.StatusCode;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Locale;

/**
 * Mutable holder for execution state; subclasses supply the rest of ExecutionStatus.
 */
abstract class ExecutionStatusImpl  implements ExecutionStatus {

	private String executionId;
	private StatusCode statusCode;
	private String message;
	/**
	 * This is kept apart from statusCode: setComplete does not clear it, so isCanceled can stay
	 * true after a completed code is set.
	 */
	private boolean cancelled;
	private ExecutionResults result;
	private long elapsedTime;

	public void setResult(ExecutionResults r) {
		this.result = r;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public void setExecutionId(String id) {
		this.executionId = id;
	}

	public void setStatusCode(final StatusCode code) {
		this.statusCode = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * This always sets the cancelled status code, even when cancelled is false, and replaces any
	 * earlier code.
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
				// The message is localized on each call, using the locale captured when the status
				// was set.
				String message = new LocMsg(
						ApplicationCode.ANALYTIC_EXECUTION_CANCELED, new Object[0])
						.getLocalizedMessage(locale);
				return message;
			}

			@Override
			public String getSubCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_CANCELED.getSubCode();
			}

			@Override
			public String explain() {
				// There is no further explanation for this code.
				return null;
			}

		});
	}

	/**
	 * Only the status code changes here. The cancelled flag, message and result are left as they
	 * were.
	 */
	public void setComplete(final Locale locale) {
		setStatusCode(new StatusCode() {

			@Override
			public String getCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode();
			}

			@Override
			public String getMessage() {
				// This is looked up again on every call with the locale captured at setComplete,
				// so the text follows that locale rather than the caller's.
				String message = new LocMsg(
						ApplicationCode.ANALYTIC_EXECUTION_COMPLETED, new Object[0])
						.getLocalizedMessage(locale);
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
		// This is only the text given to setMessage, never the status code's localized message.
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

}

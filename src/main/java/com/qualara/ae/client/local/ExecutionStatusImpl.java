package com.qualara.ae.client.local;

import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.StatusCode;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Locale;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mutable status of one execution, filled in by the monitor as engine events arrive; subclasses
 * supply start time, progress, description, project and intermediate results.
 */
public abstract class ExecutionStatusImpl implements ExecutionStatus {

    private static Logger log = LogManager.getLogger(ExecutionStatusImpl.class);

    private long elapsedTime;

	private String executionId;
	private StatusCode statusCode;
	private String message;
	private boolean cancelled;
	private ExecutionResults result;
	private String messageCode;

	/**
	 * Sets the results of the execution.
	 * 
	 * @param result the result instance to set.
	 */
	public void setResult(ExecutionResults result) {
		this.result = result;
	}

	/**
	 * Sets the elapsed time of this executing job.
	 * 
	 * @param elapsedTime the elapsed time.
	 */
	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	/**
	 * Sets the ID of this executing job.
	 * 
	 * @param executionId the ID to set.
	 */
	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	/**
	 * Sets the job's StatusCode instance.
	 * 
	 * @param statusCode the code instance.
	 */
	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Sets whether the associated job has been cancelled
	 * 
	 * @param cancelled whether the job has been cancelled.
	 */
	public void setCancelled(boolean cancelled, final Locale locale) {
		this.cancelled = cancelled;
		 this.setStatusCode( new StatusCode() {
			
			@Override
			public java.lang.String getCode() {
				return ApplicationCode.ANALYTIC_EXECUTION_CANCELED.getCode();
			}
			
			@Override
			public java.lang.String getMessage() {
				String  message= new LocMsg(ApplicationCode.ANALYTIC_EXECUTION_CANCELED).getLocalizedMessage(locale);
				return message;
			}
			
			@Override
			public java.lang.String getSubCode() {
		
				return ApplicationCode.ANALYTIC_EXECUTION_CANCELED.getSubCode();
			}


			@Override
			public java.lang.String explain() {
				
				return null;
			}
		 });
	}

	/**
	 * Sets the completed code; a null locale falls back to English when the message is read, and
	 * the message is localized on each read.
	 */
	public void setComplete(final Locale locale) {

		 this.setStatusCode( new StatusCode() {
				
				@Override
				public java.lang.String getCode() {
					return ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode();
				}
				
				@Override
				public java.lang.String getMessage() {
					String  message;
					Locale curLocale=locale;
					if (locale==null) {
						curLocale=Locale.ENGLISH;
					}
					message= new LocMsg(ApplicationCode.ANALYTIC_EXECUTION_COMPLETED).getLocalizedMessage(curLocale);
					return message;
				}

				@Override
				public java.lang.String getSubCode() {
			
					return ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getSubCode();
				}


				@Override
				public java.lang.String explain() {
					
					return null;
				}
			 });

        }

	/**
	 * Sets the message generated from the job's execution
	 * 
	 * @param message the message instance.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the elapsed time of the job.
	 */
	public long getElapsedTime() {
		return elapsedTime;
	}

	/**
	 * @return the ID of the job that was executed.
	 */
	public String getExecutionId() {
		return executionId;
	}

	/**
	 * @return the instance of the job's StatusCode.
	 */
	public StatusCode getStatusCode() {
		return statusCode;
	}

	/**
	 * @return the message produced from the executed job.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the results of the executed job.
	 */
	public ExecutionResults getResult() {
		return result;
	}

	/**
	 * @return whether the job was cancelled.
	 */
	public boolean isCanceled() {
		return cancelled;
	}
	
	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

}

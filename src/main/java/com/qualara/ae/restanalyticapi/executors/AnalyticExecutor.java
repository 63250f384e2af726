/*
 * Base class for the analytic REST executors. It gives subclasses an execution listener bound to
 * one HTTP session and an optional init callback. The listener keeps the execution id it receives
 * in onInit and passes it to the callback. On success it closes the results and logs them under
 * the session's user scope. All other listener events are accepted and ignored.
 */
package com.qualara.ae.restanalyticapi.executors;

import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExtendedExecutionListener;
import com.qualara.ae.client.meta.IntermediateResultsExecutionListener;
import com.qualara.ae.client.meta.JobInfo;
import com.qualara.ae.client.meta.JobListener;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.rest.RestExecutorIndication;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.thread.ThreadScope;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class AnalyticExecutor implements DefaultRequestExecutor {

	private static Logger log = Logger.getLogger(AnalyticExecutor.class);

	@SuppressWarnings("unused")
	private ExecutionProgress setProgressErrorMessage(final ExecutionProgress progress_) {
		return new ExecutionProgress() {
			public float getPercent() {
				return progress_ != null ? progress_.getPercent() : 0f;
			}
		};
	}

	/**
	 * Returns a new listener on each call, so no listener state is shared between executions.
	 * session_ is dereferenced here when debug is on and always in onSuccess, so it must not be
	 * null.
	 */
	protected ExtendedExecutionListener getExecutionListener(HTTPSession session_,
			Function1<String, String> initCallback_) {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Returning new AnalyticExecutor.ExecutionListener for HttpSession " + session_.getSessionId());
		}
		return new Listener(session_, initCallback_);
	}

	/**
	 * Execution listener that records the execution id, passes it to the init
	 * callback and closes the results on success.
	 */
	private class Listener implements ExtendedExecutionListener, IntermediateResultsExecutionListener, JobListener,
			RestExecutorIndication {

		@SuppressWarnings("unused")
		private long start;
		/**
		 * Set only by onInit. If onSuccess runs without a prior onInit, the success log shows null
		 * here.
		 */
		private String ivExecutionId;
		private HTTPSession session;
		private Function1<String, String> initCallback;

		private Listener(HTTPSession session_, Function1<String, String> initCallback_) {
			session = session_;
			initCallback = initCallback_;
		}

		/**
		 * Starts at 0 percent, and no method in this listener replaces it.
		 */
		ExecutionProgress lastProgress = new ExecutionProgress() {
			public float getPercent() {
				return 0f;
			}
		};

		@Override
		public void onInit(String executionId_) {
			start = System.currentTimeMillis();
			ivExecutionId = executionId_;
			// The callback is optional; a null callback simply skips the id hand-off.
			if (initCallback != null) {
				initCallback.apply(executionId_);
			}
		}

		@Override
		public void onProgress(Progress progress_) {
		}

		@Override
		public void onMessage(String message_) {
		}

		@Override
		public void onError(String code_, String message_, String explain_) {
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onSuccess(ExecutionResults results_) {
			// Stays null when the session has no user, and doWith is then called with null.
			User usrContext = null;
			if (session.getUser() != null) {
				usrContext = session.getUser();
			}
			// Runs the close and the log inside the user scope of the session's user.
			UserScope.get().doWith(usrContext, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					// The results are closed before the log line, so the logged text is produced
					// from the already-closed results.
					results_.close();
					if (log.isEnabledFor(Level.INFO)) {
						log.info("Execution " + ivExecutionId + " DONE with success - [" + results_ + "]");
					}
					return null;
				}
			});
		}

		@Override
		public void onMessageExtended(String messageCode_, String fullMessage_) {
		}

		@Override
		public void onIntermediateResults(ExecutionResults results_) {
		}

		@Override
		public void onJobInfo(JobInfo jobInfo_) {
		}
	}

}

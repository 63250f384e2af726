/*
 * Wraps an optional ExecutionMonitor, forwarding every callback to it when one is present, and
 * keeps one execution's entry in the consumer job counter. onInit records the execution id,
 * onStart checks the concurrent-jobs quota and registers the id, and onSuccess, onError and
 * onCancel remove it again. onInit must run before onStart for the job to be counted, because
 * addJob ignores a null id.
 */
package com.qualara.ae.client.local.quota.consumer;

import com.qualara.ae.client.exception.ConsumerApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.security.User;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * {@link QuotaAwareMonitorProxy} wraps an {@link ExecutionMonitor} and handles CMPE quotas by throwing
 * a {@link ConsumerApiException} in the onStart method if the CMPE quota was exceeded.
 * for each instance of this proxy only one execution can be added to {@link ConsumerQuotaInfoStore}.
 */
public class QuotaAwareMonitorProxy implements ExecutionMonitor {
	/**
	 * Stays null until onInit; while it is null the end callbacks skip deleteJob.
	 */
	private String executionId = null;
	private ExecutionMonitor monitor;
	/**
	 * Once set, later onStart calls on this proxy skip both the quota check and the add.
	 */
	private volatile boolean executionStarted = false;
	private User user = null;

	/**
	 * QuotaAwareMonitorProxy CTOR
	 * @param monitor original monitor
	 */
	public QuotaAwareMonitorProxy(ExecutionMonitor monitor, User user) {
		this.monitor = monitor;
		this.user = user;
	}

	@Override
	public void onInit(ExecutionInfo executionInfo) {
		if(monitor!=null){
			monitor.onInit(executionInfo);
		}
		// executionInfo must be non-null here; the id it carries is the key later used in the
		// counter.
		executionId = executionInfo.getExecutionId();
	}

	@Override
	public void onSuccess(ExecutionResults results) {
		if(monitor!=null){
			monitor.onSuccess(results);
		}
		// The job is removed only if an id was recorded, which keeps the counter matching what
		// onStart added.
		if (executionId != null) {
			ConsumerQuotaInfoStore.getInstance().deleteJob(user.getConsumer(), executionId);
		}
	}

	@Override
	public void onError(LocException cause) {
		if(monitor!=null){
			monitor.onError(cause);
		}
		if (executionId != null) {
			ConsumerQuotaInfoStore.getInstance().deleteJob(user.getConsumer(), executionId);
		}
	}

	@Override
	public void onProgress(ExecutionProgress progress) {
		if(monitor!=null){
			monitor.onProgress(progress);
		}		
	}

	@Override
	public void onDataModel(DataModel dataModel) {
		if(monitor!=null){
			monitor.onDataModel(dataModel);
		}
	}

	@Override
	public void onMessage(LocMsg message) {
		if(monitor!=null){
			monitor.onMessage(message);
		}
	}

	@Override
	public void onCancel() {
		if(monitor!=null){
			monitor.onCancel();
		}
		if (executionId != null) {
			ConsumerQuotaInfoStore.getInstance().deleteJob(user.getConsumer(), executionId);
		}
	}

	@Override
	public void onResumeState(String stepName, ResumeWritable resumable) {
		if(monitor!=null){
			monitor.onResumeState(stepName, resumable);
		}
	}

	@Override
	public void onStart() {
		// The wrapped monitor is notified before the quota check, so it sees onStart even when the
		// check throws.
		if(monitor!=null){
			monitor.onStart();
		}

		if (!executionStarted) {
			// The flag is set before the check, so after a quota exception a repeated onStart
			// neither checks again nor adds the job.
			executionStarted = true; // add job execution to job counter.
			// Locking the shared singleton makes read-count-then-add one step for all proxies, so
			// two starts cannot both pass when only one slot is free.
			synchronized (ConsumerQuotaInfoStore.getInstance()) {
				// verify max parallel execution quota didn't exceed
				Tuple2<Integer, Long> quotaTpl = ConsumerQuotaInfoStore.getConsumerMaxParallelExecutionQuotas(user);
				// With limit 5 and count 5 the quota is exceeded; a missing limit or a limit of 0
				// or less means no limit is enforced.
				boolean isCMPExecExceeded = quotaTpl._2() != null && quotaTpl._1() != null && quotaTpl._2() > 0 && quotaTpl._1() >= quotaTpl._2();
				if (isCMPExecExceeded) {
					throw new ConsumerApiException(ApplicationCode.CONSUMER_CONCURRENT_JOBS_QUOTA_EXCEEDED);
				}
				ConsumerQuotaInfoStore.getInstance().addJob(user.getConsumer(), executionId);
			}
		}
	}

	/**
	 * Does nothing and is not forwarded to the wrapped monitor.
	 */
	public void onRelease(){
	}
	
	@Override
	public void onIntermediateResults(ExecutionResults results){
		if(monitor!=null){
			monitor.onIntermediateResults(results);
		}
	}
}

/*
 * Callback surface through which a running execution reports progress events, interactive
 * messages, container contents as text or bytes and the output data model; it can also start a
 * distributed job and be asked for progress.
 */
package com.qualara.ae.componentframework;

public interface  NotificationCallback {
	public void 			notifyProgress(ComponentFrameworkEvent event);
	public void 			interactiveNotify(String msgComp);
	public void			   			notifyContainer(String containerName, String containerData);
	public void			   			notifyContainer(String containerName, byte[] containerData);
	public void			   			notifyDataModel(String dataModelString);

	/**
	 * Receives the plan's specifications and payloads as one ExecDistributedPlanSetting and
	 * answers with an int result.
	 */
	public int 			invokeJob(ExecDistributedPlanSetting planSetting);
	public int			getProgress();
}

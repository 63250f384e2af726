package com.qualara.ae.orchestrator.shell.local;

import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.MsgType;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.CancelListener;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.DataModelListener;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Receives component callbacks during a local run and passes them on to the runner's execution
 * tracker. Containers are written to the file system only outside no-data mode and only when a
 * tracker exists, by matching them to the execution's output containers and otherwise to an output
 * stream container of the same name. Messages, progress and data models go straight to the
 * tracker.
 */
public class LocalExecutionListener implements CancelListener, ContainerListener, MessageListener, ProgressListener,
		DataModelListener {

	private static final Logger log = LogManager.getLogger(LocalExecutionListener.class);

	private LocalExecutionContext ctx;
	protected LocalShellRunner shell;
	/**
	 * Highest progress reported so far; it starts at 0, so a progress of 0 is never forwarded.
	 */
	private float oldProgress;

	public LocalExecutionListener(LocalShellRunner shell, LocalExecutionContext ctx) {
		this.shell = shell;
		this.ctx = ctx;
	}

	@Override
	public void onContainer(String id, String channelName, ReadableContainer container) {
		// In no-data mode the container is returned at once, without being opened or closed.
		if (ctx.isNoDataMode()) {
			if (log.isEnabled(Level.WARN)) {
				log.warn("Current execution is in NO DATA mode. Skip containers... ");
			}
			return;
		}
		// Containers without an id, or arriving when there is no tracker, are skipped entirely.
		if (ctx.localEnv.tracker != null && id != null) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Notify interactive container (" + id + "): ");
			}

			container.open();
			try {

				String containerName = container.getName();

				Collection<ContainerData> it = ctx.localEnv.localExecution.getOutputContainersById(id);
				int size = it.size();
				boolean bTrackerNotified = false;
				for (ContainerData containerData : it) {
					String cDataName = containerData.getName();
					// A container without a name matches only when it is the sole candidate: with
					// one entry named null, any container name matches it.
					if (containerName.equals(cDataName) || (size == 1 && cDataName == null)) {

						// write only exported
						if (containerData.isExport()) {
							Path path = containerData.locationAsPath();
							writeContainer(path, container);
						}
						// A match counts as handled even when it is not exported, which prevents
						// the stream-container fallback.
						bTrackerNotified = true;
						break;
					}
				}

				// no matching output container: fall back to an output stream container of the same name
				if (!bTrackerNotified) {
					ContainerData externalContainer = ctx.localEnv.localExecution
							.getOutputStreamContainerByName(containerName);
					if (externalContainer != null) {

						Path path = new Path(externalContainer.getLocation());
						writeContainer(path, container);

					} else {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Execution tracker was not notified for container. Container not found "
									+ containerName);
						}
					}
				}
			} finally {
				IOUtils.close(container);
			}
		}
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Container notification done");
		}
	}

	private void writeContainer(Path path, ReadableContainer container) {
		ExecutionInfo info = ctx.localEnv.setting.getExecutionInfo();
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		// Relative paths are placed under the context path; the parent folder is created before
		// the file is written from the container's stream.
		Path newPath = path.isAbsolute() ? path : info.getContextPath().concat(path);
		fs.createFolder(newPath.dropLast(), true);
		fs.createFile(container.asInputStream(), newPath, true);
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onMessage(String moduleId, String componentId, Message message) {
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Component message [" + moduleId + ":" + componentId + ":" + message.getMsgType() + "]"
					+ message.getLocMsg());
		}
		// When "af.warn.messages.as.errors" is "true" in any letter case, a warning throws before
		// the tracker sees it.
		if ("true".equalsIgnoreCase(Config.getString("af.warn.messages.as.errors"))
				&& message.getMsgType() == MsgType.WARN) {
			throw new LocException(message.getLocMsg());
		}
		shell.tracker.notifyMessage(message.getLocMsg());
	}

	@Override
	public void onProgress(float progress) {
		// Only increases are forwarded: the sequence 0.2, 0.1, 0.5 notifies 0.2 and 0.5.
		if (progress > oldProgress) {
			oldProgress = progress;
			shell.tracker.notifyProgress(new ExecutionProgress() {

				@Override
				public float getPercent() {
					return progress;
				}
			});
		}
	}

	@Override
	public void onDataModel(String id, String channelName, DataModel dataModel) {
		shell.tracker.notifyDataModel(dataModel);
	}

}

/*
 * Receives containers produced by a model-building stream and saves those holding a PMML model or
 * stat XML to files under the execution's temp folder. Paths come from the job properties at
 * construction, while withKey and withEmitter are chained on afterwards. The key defaults to 0 and
 * forms part of every file name, so it must be set before containers arrive to keep names apart.
 * The whole raw content of a matching container is written, and the file's URI is kept for
 * getPmmlPath or getStatXmlPath. Failures are logged and reported to the task context but never
 * rethrown.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Listener class for container output
 */
public class ScatterListener implements ContainerListener, ErrorListener, ProgressListener {

	private static final Logger log = Logger.getLogger(ScatterListener.class);

	/**
	 * Suffix added to every stored file name, which keeps the outputs of listeners with different
	 * keys apart when container ids share their last path part.
	 */
	private int key = 0;

	private Path tempPath = null;
	private Path projectPath = null;
	private String executionId = null;

	protected TaskContext jobContext;
	private String pmmlPath = null;
	private String statxmlPath = null;
	private Emitter<NullWritable, TaskOutput> emitter;

	public ScatterListener(TaskContext context) {
		jobContext = context;
		JobProperties jobProperties = context.getJobProperties();
		// Absolute temp folder formed from the context path followed by the execution temp path.
		tempPath = new Path(jobProperties.get("context.path")).concat(new Path(jobProperties.get("execution.temp.path"))).asAbsolute();
		executionId = jobProperties.get("execution.id");
		projectPath = new Path(jobProperties.get("context.path"));
	}

	public ScatterListener withKey(int key) {
		this.key = key;
		return this;
	}

	public ScatterListener withEmitter(Emitter<NullWritable, TaskOutput> emitter) {
		this.emitter = emitter;
		return this;
	}

	@Override
	public void onProgress(float progress) {
		// The emitter is optional, and without one progress reports are ignored.
		if (emitter != null) {
			// Notify emitter of progress so that the job status is updated.
			emitter.inProgress();
		}
	}

	@Override
	public void onError(Throwable t) {

	}

	@Override
	public void onContainer(String id, String channelName, ReadableContainer container) {
		try {
			container.open();
			// The full container bytes are read before any entry lookup, and it is these bytes,
			// not a single entry, that get stored.
			byte[] containerContent = IOUtils.toRawBytes(container.asInputStream());
			ContainerReadEntry pmmlContent = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
			// Falls back to a literal PMML mime type string when no entry matches the constant's
			// type.
			pmmlContent = pmmlContent == null ? container.getEntryByMimeType("application/vnd.spss.pmml+xml") : pmmlContent;
			ContainerReadEntry statXmlContent = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType());
			Path uriPath = new Path(id);
			// A PMML entry takes precedence, so a container holding both PMML and stat XML is
			// stored only as "pmml" and only pmmlPath is set.
			if (pmmlContent != null) {
				Path cPath = makeContainerPath(uriPath, executionId, "pmml");
				storeRawData(containerContent, projectPath.concat(cPath).asString());
				// This is set even when storeRawData found an existing file and wrote nothing, so
				// the path then points at the file stored first.
				pmmlPath = cPath.asUri();
			} else if (statXmlContent != null) {
				Path cPath = makeContainerPath(uriPath, executionId, "statxml");
				storeRawData(containerContent, projectPath.concat(cPath).asString());
				statxmlPath = cPath.asUri();
			}

		} catch (Exception e) {
			if (log.isEnabledFor(Level.FATAL)) {
				log.fatal("Cannot process container ", e);
			}
			if (jobContext != null) {
				jobContext.notifyMessage("Cannot process container ", e);
			}
			// Ignore
		} finally {
			// The container is closed on every path, including after a failure.
			IOUtils.close(container);
		}
	}

	/**
	 * Returns true only when it wrote the file; an existing file at dmPath is left untouched and
	 * false is returned.
	 */
	private boolean storeRawData(byte[] data, String dmPath) throws IOException {

		OutputStream out = null;

		boolean stored = false;

		try {
			final FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);

			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Storing : " + dmPath);
			}

			// Store file only if it does not exist yet
			if (!fs.exists(new Path(dmPath))) {
				out = new BufferedOutputStream(fs.createFile(new Path(dmPath), true));
				out.write(data);
				stored = true;
			}
		} finally {
			IOUtils.close(out);
		}

		return stored;

	}

	private Path makeContainerPath(final Path in, final String executionId, final String contType) {
		// For an id ending in "m1", type "pmml" and key 3, the name is "m1.pmml_3", placed under
		// the temp folder, then the execution id, then "model-building-out/base-models".
		final String fileName = in.lastPart() + "." + contType + "_" + key;
		final Path filePath = tempPath.appendPart(executionId).appendPart("model-building-out").appendPart("base-models").appendPart(fileName);
		return filePath;
	}

	String getPmmlPath() {
		return pmmlPath;
	}

	String getStatXmlPath() {
		return statxmlPath;
	}
}

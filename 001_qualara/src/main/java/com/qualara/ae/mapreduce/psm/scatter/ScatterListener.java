/*
 * Receives containers from an analytic run and saves the raw bytes of each one that holds a PMML
 * or StatXML entry as a file under the execution's temp folder. It also remembers the URI of the
 * latest file of each kind for the package-level getters. The constructor reads the context path,
 * temp path and execution id from the job properties. withKey and withEmitter are chained setters
 * that should run before containers arrive, since the key goes into every file name and progress
 * is forwarded only once an emitter is set.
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
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Listener that stores generated PMML and StatXML containers
 * 
 */
public class ScatterListener implements ContainerListener, ErrorListener, ProgressListener {
	private static final Logger log = LogManager.getLogger(ScatterListener.class);
	/**
	 * Suffix added to every stored file name, so listeners with different keys write distinct
	 * files for the same container id; stays 0 unless withKey is called.
	 */
	private int key = 0;
	/**
	 * Absolute folder made from the context path followed by the execution temp path; every path
	 * built by makeContainerPath starts here.
	 */
	private Path tempPath = null;
	private Path projectPath = null;
	private String executionId = null;
	protected TaskContext jobContext;
	/**
	 * URI of the latest PMML file path recorded by onContainer; null until a PMML container
	 * arrives, and each later one replaces it.
	 */
	private String pmmlPath = null;
	/**
	 * Same as pmmlPath but for containers stored as StatXML.
	 */
	private String statxmlPath = null;
	private Emitter<NullWritable, TaskOutput> emitter;
	
	public ScatterListener(TaskContext context) {
		this.jobContext = context;
		JobProperties jobProperties = context.getJobProperties();
		this.tempPath = new Path(jobProperties.get("context.path"))
			.concat(new Path(jobProperties.get("execution.temp.path")))
			.asAbsolute();
		this.executionId = jobProperties.get("execution.id");
		this.projectPath = new Path(jobProperties.get("context.path"));
	}
	
	public ScatterListener withKey(int key) {
		this.key = key;
		return this;
	}
	
	public ScatterListener withEmitter(Emitter<NullWritable, TaskOutput> emitter) {
		this.emitter = emitter;
		return this;
	}
	
	/*
	 * @see com.qualara.analyticframework.api.listeners.ProgressListener#onProgress(float)
	 */
	@Override
	public void onProgress(float progress) {
		// The progress value itself is dropped; only a bare progress signal reaches the emitter,
		// and nothing happens before withEmitter.
		if (emitter != null) {
			emitter.inProgress();
		}
	}

	/*
	 * @see com.qualara.analyticframework.api.listeners.ErrorListener#onError(Throwable)
	 */
	@Override
	public void onError(Throwable t) {
	}

	/*
	 * @see com.qualara.analyticframework.api.listeners.ContainerListener#onContainer
	 */
	@Override
	public void onContainer(String id, String channelName, ReadableContainer container) {
		try {
			container.open();
			// The whole container is read into memory before its entries are inspected, and these
			// bytes, not the PMML or StatXML entry alone, are what gets stored.
			byte[] containerContent = IOUtils.toRawBytes(container.asInputStream());
			ContainerReadEntry pmmlContent = container.getEntryByMimeType(
				MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
			// If no entry matches the PMML type from MimeType, a second lookup tries a literal
			// PMML MIME string instead.
			pmmlContent = pmmlContent == null ? container.getEntryByMimeType(
				"application/vnd.spss.pmml+xml") : pmmlContent;
			ContainerReadEntry statXmlContent = container.getEntryByMimeType(
				MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType());
			
			Path uriPath = new Path(id);

			// PMML takes precedence: a container holding both PMML and StatXML entries is stored
			// once, as a pmml file, and a container with neither is read but not saved.
			if (pmmlContent != null) {
				Path cPath = makeContainerPath(uriPath, executionId, "pmml");
				storeRawData(containerContent, this.projectPath.concat(cPath).asString());
				// The URI is recorded even when storeRawData skipped the write because a file
				// already existed at that path.
				pmmlPath = cPath.asUri();
			} else if (statXmlContent != null) {
				Path cPath = makeContainerPath(uriPath, executionId, "statxml");
				storeRawData(containerContent, this.projectPath.concat(cPath).asString());
				statxmlPath = cPath.asUri();
			}
		} catch (Exception e) {
			// Any failure, including open or read errors, is logged and passed to the task context
			// as a message rather than rethrown, so one bad container does not stop later ones.
			if (log.isEnabled(Level.FATAL))
				log.fatal("Cannot process container ", e);
			
			if (jobContext != null) {
				jobContext.notifyMessage("Cannot process container ", e);
			}
		} finally {
			// Closing in finally releases the container whether it was stored, skipped or failed.
			IOUtils.close(container);
		}	
	}
	
	/**
	 * Writes the data to the given path unless a file already exists there.
	 * 
	 * @return true if the file was written
	 */
	private boolean storeRawData(byte[] data, String dmPath) throws IOException {
		OutputStream out = null;
		boolean bRet = false;
		
		try {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Storing : " + dmPath);
			}
			// An existing file is left untouched and the method returns false; onContainer does
			// not look at the result.
			if (!fs.exists(new Path(dmPath))) {
				out = new BufferedOutputStream(fs.createFile(new Path(dmPath), true));
				out.write(data);
				bRet = true;
			} 
		} finally {
			// Closing here also flushes the buffered stream; out stays null when nothing was
			// written.
			IOUtils.close(out);
		}
		
		return bRet;
	}
	
	/**
	 * Builds the container file path under the execution temp folder
	 */
	private Path makeContainerPath(Path in, String executionId, String contType) {
		Path filePath = null;
		// Example: a container id whose last part is "model1", type "statxml" and key 2 gives
		// "model1.statxml_2", placed under tempPath, then the execution id, then
		// model-building-out/base-models.
		String fileName = in.lastPart() + "." + contType + "_" + key;

		filePath = this.tempPath
				.appendPart(executionId)
				.appendPart("model-building-out")
				.appendPart("base-models")
				.appendPart(fileName);

		return filePath;
	}
	
	/**
	 * PMML URI path
	 */
	String getPmmlPath() {
		return pmmlPath;
	}
	
	/**
	 * StatXML Uri path
	 */
	String getStatXmlPath() {
		return statxmlPath;
	}
}

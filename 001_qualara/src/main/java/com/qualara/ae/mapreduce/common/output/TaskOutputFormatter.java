package com.qualara.ae.mapreduce.common.output;

import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.mapreduce.Context;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.output.RecordWriter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Writes map reduce task outputs to storage; the {@link RecordWriter} key is
 * ignored and each value is written to its own file.
 *
 */
public class TaskOutputFormatter implements OutputFormat<NullWritable, TaskOutput> {

	/** The Constant log. */
	private static final Logger log = LogManager.getLogger(TaskOutputFormatter.class);

	/** The record writer. */
	private final RecordWriter<NullWritable, TaskOutput> recordWriter = new RecordWriter<NullWritable, TaskOutput>() {

		@Override
		public void write(NullWritable key, TaskOutput value) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Reducer outputs value: " + value);
			}
			store(value);
		}

		@Override
		public void close(TaskContext ctx) {
			// No-operation
		}

	};

	/** The context. */
	private Context context;

	/**
	 * Gets the record writer.
	 *
	 * @param ctx
	 *            the task context
	 * @return the record writer
	 */
	@Override
	public RecordWriter<NullWritable, TaskOutput> getRecordWriter(TaskContext ctx) {
		context = ctx;
		return recordWriter;
	}

	/**
	 * Store write the taskOutput to the job output folder.
	 *
	 * @param value
	 *            the value
	 */
	@SuppressWarnings("resource")
	protected void store(TaskOutput value) {
		if (value != null) {
			FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
			DataOutputStream os = null;
			// The job property must be set before any value arrives; getRecordWriter has to have
			// run first, or context is null here.
			String outputPath = context.getJobProperties().get("project.temp.output.dir");

			try {
				try {
					// Several tasks may create the same folder concurrently, so a failure here is
					// logged and ignored; a real problem surfaces when the file is created below.
					fs.createFolder(new Path(outputPath.toString() + "/parts"), true);
				} catch (Exception ex) {
					if (log.isEnabled(Level.WARN)) {
						log.warn("Preventing unsynchronized temp folder creation...");
					}
				}

				// A fresh GUID per value gives each output its own file, so concurrent writers
				// never share a file name.
				Path outputFilePath = new Path(outputPath.toString() + "/parts/" + StringUtils.generateGUID());
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("Writing results to (" + outputFilePath + "): " + value.toString());
				}

				OutputStream ostream = new BufferedOutputStream(fs.createFile(outputFilePath, true));
				os = new DataOutputStream(ostream);
				value.writeFields(os);
				os.flush();
			} catch (Exception e) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("Cannot write job output to : " + outputPath, e);
				}
				if (context != null) {
					context.notifyMessage("Output format error ", e);
				}
			} finally {
				IOUtils.close(os);
			}
		}
	}

	/**
	 * Gets the task outputs from output folder.
	 *
	 * @param outputFolder
	 *            the output folder
	 * @return the task outputs
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static List<TaskOutput> getTaskOutputs(String outputFolder) throws IOException {
		// process the output of the job
		List<TaskOutput> results = new ArrayList<TaskOutput>();
		Path dataFolder = new Path(outputFolder).appendPart("parts");
		FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

		// A missing parts folder and an empty one both yield an empty list rather than an error.
		List<Path> outputs = fs.exists(dataFolder) ? fs.readFolder(dataFolder) : null;
		if (outputs == null || outputs.size() < 1) {
			return results;
		}
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Reading " + outputs.size() + " output files from " + dataFolder);
		}

		for (Path outFile : outputs) {
			DataInputStream dis = null;
			try {
				// readFolder entries are joined onto dataFolder, so they are treated as names
				// relative to it.
				Path outPath = dataFolder.appendPart(outFile.toString());
				// Check if output is folder, skip it.
				FileSystemMeta metaInfo = fs.getMetaData(outPath);
				// Subfolders are skipped; every other entry must hold exactly one serialized
				// TaskOutput or readFields fails and the IOException propagates.
				if (!metaInfo.isDir()) {
					dis = new DataInputStream(new BufferedInputStream(fs.readFile(outPath)));
					TaskOutput output = new TaskOutput();
					output.readFields(dis);
					results.add(output);
				}
			} finally {
				IOUtils.close(dis);
			}
		}
		return results;
	}

}

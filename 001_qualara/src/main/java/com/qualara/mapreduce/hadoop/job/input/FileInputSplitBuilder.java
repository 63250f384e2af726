/*
 * Turns one file location into engine input splits by letting Hadoop's FileInputFormat compute the
 * block splits and then wrapping each non-empty one. The public getInputSplits reads the record
 * reader class and the root folder from the configuration, builds a throwaway Job and hands off to
 * the private overload. That overload escapes the location path and decides whether files may be
 * split, using an anonymous FileInputFormat driven by the location's parser and decompressor read
 * properties. It then copies each Hadoop FileSplit's path, offset, length, hosts and the
 * location's branch into a FileBlockInputSplit.
 */
package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.iodatadef.parser.AtomicDataParser;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.json.JsonHelper;
import com.qualara.mapreduce.hadoop.job.BlobKey;
import com.qualara.mapreduce.hadoop.job.BlobValue;
import com.qualara.mapreduce.hadoop.job.HadoopJobRunner;
import com.qualara.mapreduce.input.FileBlockInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileInputSplitBuilder implements InputSplitBuilder<Configuration> {
	private static final Logger log = LogManager.getLogger(HadoopJobRunner.class);
	private static final String ROOT_FOLDER_PATH = "root.folder.path";

	@Override
	public Collection<InputSplit> getInputSplits(LocInfo loc, Configuration config)
			throws IOException, InterruptedException {
		// Callers must pass a FileLocInfo; any other LocInfo fails here with ClassCastException.
		final FileLocInfo locInfo = (FileLocInfo) loc;

		final String recordReader = config.get("record.reader.class");
		// The Job, named by a fresh GUID, only carries the configuration and the input path for
		// FileInputFormat.getSplits; it is not submitted here.
		Job fakeJob = Job.getInstance(config, StringUtils.generateGUID());

		// A missing root.folder.path gives new Path(null), which Hadoop rejects with
		// IllegalArgumentException before any split is computed; the resulting path only appears
		// in the debug log.
		Path analyticRootPath = new Path(config.get(ROOT_FOLDER_PATH));

		final Path locInfoPath = new Path(locInfo.getPath().asString());
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("analyticRootPath :" + analyticRootPath.toString() + "locInfoPath :" + locInfoPath.toString());
		}
		return getInputSplits(fakeJob, locInfo, recordReader);

	}

	private Collection<InputSplit> getInputSplits(Job job, final FileLocInfo locInfo, final String recordReader)
			throws IOException {
		final List<InputSplit> newSplits = new ArrayList<>();
		// The read properties hold nested Properties under the keys parser and decompressor, both
		// read below.
		final Properties parser = locInfo.getReadProps();

		@SuppressWarnings("unchecked")
		List<org.apache.hadoop.mapreduce.InputSplit> hadoopSplits = null;

		@SuppressWarnings("unchecked")
		Properties decompressorInfo = (Properties) parser.get("decompressor");

		// Captured as a final local so the anonymous isSplitable below can use it.
		final String decompressorName = (decompressorInfo != null) ? decompressorInfo.getProperty("name") : null;

		// Escaped so that FileInputFormat, which expands glob patterns in input paths, reads the
		// location literally.
		FileInputFormat.addInputPath(job, new Path(escapeFileLocation(locInfo.getPath().asString())));

		hadoopSplits = new FileInputFormat<BlobKey, BlobValue>() {
			@Override
			public org.apache.hadoop.mapreduce.RecordReader<BlobKey, BlobValue> createRecordReader(
					org.apache.hadoop.mapreduce.InputSplit split, TaskAttemptContext context)
					throws IOException, InterruptedException {
				// only used to compute the splits, so no reader is needed
				return null;
			}

			// The checks run in order and the first false wins: an atomic parser, then a codec
			// that reports itself unsplittable, then small bz2 or cmx input. A parser class that
			// cannot be loaded is only logged, and the decompressor checks still decide.
			@Override
			protected boolean isSplitable(JobContext ctx, Path file) {
				// a file is not split when its parser must read it whole
				// (AtomicDataParser) or its decompressor cannot be split

				@SuppressWarnings("unchecked")
				Properties parserInfo = (Properties) parser.get("parser");
				final String parserClass = (parserInfo != null) ? parserInfo.getProperty("class") : null;

				if (parserClass != null) {
					try {
						final Parser recorder = (Parser) Class.forName(parserClass).newInstance();
						if (recorder instanceof AtomicDataParser) {
							return false;
						}
					} catch (Exception e) {
						if (log.isEnabled(Level.DEBUG)) {
							log.debug("Cannot instantiate parser: " + parserClass, e);
						}
					}
				} else {
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("No parser class for: " + parserInfo);
					}
				}

				if (decompressorName != null) {
					DataCompressorCodec dataCompressorCodec = ServiceRegistrar.get()
							.getService(DataCompressorService.class).createCompressor(decompressorName);
					if (dataCompressorCodec != null && !dataCompressorCodec.isSplittable()) {
						return false;
					}

					// small bz2 and cmx files are not split
					if (decompressorName.equals("bz2") || decompressorName.equals("cmx")) {
						// The size is the whole location's, not that of the file argument, so with
						// size 40000 every file of a bz2 location stays one split, while 70000
						// lets it be split.
						if (locInfo.getSize() < 65536) {
							return false;
						}
					}
				}

				return true;
			}
		}.getSplits(job);

		// wrap the splits into our own
		int splitID = 0;
		// FileInputFormat's own getSplits produces FileSplit objects, so the cast holds.
		for (org.apache.hadoop.mapreduce.InputSplit hs : hadoopSplits) {
			org.apache.hadoop.mapreduce.lib.input.FileSplit fs = (org.apache.hadoop.mapreduce.lib.input.FileSplit) hs;

			// Empty splits are dropped and use no ID: split lengths 0, 100 and 50 give IDs 0 and
			// 1.
			if (fs.getLength() > 0) {
				FileBlockInputSplit.Builder fileBlockInputSplitBuilder = new FileBlockInputSplit.Builder()
						.setPath(fs.getPath().toUri().getPath()).setSplitStart(fs.getStart())
						.setSplitSize(fs.getLength()).setSplitId(splitID++).setLocations(fs.getLocations())
						.setBranchId(locInfo.getBranch());

				// fall back to the binary record reader when none is configured
				if (recordReader == null)
					fileBlockInputSplitBuilder = fileBlockInputSplitBuilder
							.setRecordReaderClass("com.qualara.ae.mapreduce.common.input.rec.BinRecordReader");
				else
					fileBlockInputSplitBuilder = fileBlockInputSplitBuilder.setRecordReaderClass(recordReader);

				// Both fields receive the JSON of the full read properties, which contain the
				// parser and decompressor entries read above.
				fileBlockInputSplitBuilder = fileBlockInputSplitBuilder.setParserInfo(JsonHelper.propsToJson(parser))
						.setDecompressorClass(JsonHelper.propsToJson(locInfo.getReadProps()));

				newSplits.add(fileBlockInputSplitBuilder.build());
			}
		}

		return newSplits;
	}

	/**
	 * Prefixes each glob metacharacter with a backslash: data[1].txt becomes data\[1\].txt and
	 * a*.csv becomes a\*.csv.
	 */
	private static String escapeFileLocation(String location) {
		return location.replaceAll("(\\*|\\?|\\[|\\]|\\{|\\})", "\\\\$1");
	}
}

/*
 * Produces one record channel whose iterator reads the files listed under the input data parameter
 * in turn. Each file is opened through the file system provider, scoped to the current user when
 * one is set, and optionally through a decompressor codec, then read by a parser made by
 * reflection. Records pass through a RecordConverter when the execution's model or the parser's
 * model is known, and the skip and limit apply across all files together. Cancel, called from
 * another thread, ends the iteration at the next hasNext.
 */
package com.qualara.ae.iodata.component;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.recordconverter.RecordConverter;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Reads the records of a data source's files: each entry of "inputData" names a file (location)
 * and the parser that reads it (its class and config); the parser's records are converted to the
 * data model the execution gives on the component's input channel. "startRecord" skips records
 * and "maxRecordsCount" stops after that many.
 */
public class DataReadComponent implements AnalyticComponent, RecordProducer {

	private static final Logger log = Logger.getLogger(DataReadComponent.class);

	/**
	 * Set by init; the parameter helpers treat null as no parameters.
	 */
	private Parameters parameters;
	/**
	 * Comes from setInputData or, failing that, from the first file's parser in getDataModel; open
	 * reads it to build each file's converter.
	 */
	private DataModel dataModel;
	/**
	 * Volatile because cancel may run on a thread other than the one iterating.
	 */
	private volatile boolean canceled = false;

	@Override
	public ComponentDescriptor getDescriptor() {
		return new DataReadComponentDescriptor();
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.parameters = parameters;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		// no containers are read
	}

	/**
	 * The data model of the records comes with the (empty) channel that the execution hands to
	 * its start node.
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		if (inputData != null) {
			Traversable<RecordChannel> channels = inputData.build();
			// Only the first channel's model is used.
			if (channels.hasNext()) {
				dataModel = channels.next().getDataModel();
			}
		}
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		final RecordChannel channel = new RecordChannel() {
			public String getName() {
				String name = stringParam(DataReadComponentDescriptor.CHANNEL_NAME);
				return name != null ? name : DataReadComponentDescriptor.COMPONENT_ID;
			}

			// Each call starts a new iterator from the first file, so the channel can be read more
			// than once.
			public RecordIterator getRecordIterator() {
				return new FilesIterator(inputFiles());
			}

			public DataModel getDataModel() {
				// Without a model on its input channel (as when a task reads back the shared data
				// of its stream), the records keep the model their first file carries.
				List<Properties> files = inputFiles();
				// Opens the first file only to ask its parser for a model, then closes it; once
				// found, the model is kept and later iterators convert to it.
				if (dataModel == null && !files.isEmpty()) {
					FilesIterator first = new FilesIterator(files);
					first.open(files.get(0));
					if (first.parser instanceof DataModelProvider) {
						dataModel = ((DataModelProvider) first.parser).getDataModel();
					}
					first.close();
				}
				return dataModel;
			}
		};
		// Yields the single channel once.
		return new Traversable<RecordChannel>() {
			private boolean more = true;

			public boolean hasNext() {
				return more;
			}

			public RecordChannel next() {
				more = false;
				return channel;
			}
		};
	}

	@Override
	public void cancel() {
		canceled = true;
	}

	@Override
	public void release() {
	}

	private String stringParam(String name) {
		Parameter p = parameters == null ? null : parameters.getParameter(name);
		// The raw value is turned into text with String.valueOf, so numeric parameters come back
		// as their decimal form.
		return p == null || p.getValue() == null ? null : String.valueOf(p.getValue().getRawValue());
	}

	private long longParam(String name, long defaultValue) {
		String value = stringParam(name);
		// A value that is not a whole number makes Long.parseLong throw NumberFormatException.
		return value == null ? defaultValue : Long.parseLong(value);
	}

	/**
	 * The read settings of each file: location, parser (class, config) and converter.
	 */
	private List<Properties> inputFiles() {
		List<Properties> files = new ArrayList<Properties>();
		Parameter p = parameters == null ? null : parameters.getParameter(DataReadComponentDescriptor.INPUT_DATA);
		// A missing or non-list parameter gives an empty list, and list entries that are not
		// structs are skipped.
		if (p != null && p.getValue() instanceof ListParamValue) {
			for (ParamValue v : (ListParamValue) p.getValue()) {
				if (v instanceof StructParamValue) {
					files.add(((StructParamValue) v).getRawValue());
				}
			}
		}
		return files;
	}

	/**
	 * Reads the files one after the other, each through its own parser.
	 */
	private class FilesIterator implements RecordIterator, Closeable {

		private final List<Properties> files;
		private final long start;
		/**
		 * -1, the default, means no limit.
		 */
		private final long max;
		private int fileIndex = 0;
		/**
		 * Counts records taken across all files, skipped ones included, so startRecord is global:
		 * with startRecord 10 and a first file of 4 records, all 4 are skipped, then the first 6
		 * of the next file.
		 */
		private long read = 0;
		/**
		 * Counts records handed out, checked against max.
		 */
		private long given = 0;
		private InputStream input;
		private Parser parser;
		private Iterator<Record> records;
		private RecordConverter converter;

		FilesIterator(List<Properties> files) {
			this.files = files;
			this.start = longParam(DataReadComponentDescriptor.START_RECORD, 0);
			this.max = longParam(DataReadComponentDescriptor.MAX_RECORDS_COUNT, -1);
		}

		public boolean hasNext() {
			// Releases the current file as soon as iteration stops for a cancel or the limit.
			if (canceled || (max >= 0 && given >= max)) {
				close();
				return false;
			}
			// An empty or fully skipped file falls through to open the next one, until a record is
			// found or the list ends.
			while (true) {
				while (records != null && records.hasNext() && read < start) {
					records.next();
					read++;
				}
				if (records != null && records.hasNext()) {
					return true;
				}
				if (fileIndex >= files.size()) {
					close();
					return false;
				}
				open(files.get(fileIndex++));
			}
		}

		public Record next() {
			// Returns null, not an exception, once the files are exhausted.
			if (!hasNext()) {
				return null;
			}
			// Also raising read keeps it at or above start, so the skip loop in hasNext does
			// nothing for later records.
			read++;
			given++;
			Record r = records.next();
			return converter != null ? converter.process(r) : r;
		}

		public float getProgress() {
			if (files.isEmpty()) {
				return 1f;
			}
			float current = parser != null ? parser.getProgress() : 0f;
			// With 4 files, the second one open (fileIndex 2) and its parser halfway, this gives
			// (1 + 0.5) / 4 = 0.375.
			return Math.max(0, fileIndex - 1 + current) / files.size();
		}

		@SuppressWarnings("unchecked")
		private void open(Properties file) {
			// Releases the previous file's parser and stream before the next one is opened.
			close();
			Path path = new Path((String) file.get("location"));
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			Object user = UserScope.get() != null ? UserScope.get().getValue() : null;
			if (user instanceof User) {
				fs = fs.getInstance((User) user);
			}
			Properties parserProps = (Properties) file.get("parser");
			Properties config = new Properties();
			// Put before the file's own config, so a startPos given there wins.
			config.put("startPos", 0);
			if (parserProps != null && parserProps.get("config") instanceof Map) {
				config.putAll((Map<Object, Object>) parserProps.get("config"));
			}
			String parserClass = parserProps != null ? parserProps.getProperty("class") : null;
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Reading " + path + " with " + parserClass);
			}
			try {
				// A missing class name fails here too, and ends in the same IllegalStateException.
				parser = (Parser) Class.forName(parserClass).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("Cannot make the parser " + parserClass + " of " + path, e);
			}
			// a compressed file is read through the codec its "decompressor" entry names by class
			Properties decompressor = (Properties) file.get("decompressor");
			if (decompressor != null) {
				// The codec opens the file itself from the path and the file system provider,
				// rather than from a stream.
				DataCompressorCodec codec = ClassLoadingUtils.makeInstance(DataCompressorCodec.class, decompressor.getProperty("class"));
				codec.init(new DataCompressorSetup().getBuilder().setFilePath(path.asString()).setFileSystemProvider(fs).build());
				input = new BufferedInputStream(codec.createInputStream());
			} else {
				input = new BufferedInputStream(fs.readFile(path));
			}
			// The parser gets its stream and settings before it is asked for an iterator or a
			// model.
			parser.init(input, config);
			records = parser.iterator();
			DataModel parserModel = parser instanceof DataModelProvider ? ((DataModelProvider) parser).getDataModel() : null;
			Properties converterProps = file.get("converter") instanceof Properties ? (Properties) file.get("converter") : new Properties();
			// With neither model known, records are handed out as the parser gives them; the
			// converter settings default to empty.
			converter = dataModel != null || parserModel != null ? new RecordConverter(dataModel, parserModel, converterProps) : null;
		}

		public void close() {
			if (parser instanceof Closeable) {
				IOUtils.close((Closeable) parser);
			}
			IOUtils.close(input);
			parser = null;
			input = null;
			// Clearing records makes hasNext open the next file instead of reading a closed one.
			records = null;
		}
	}
}

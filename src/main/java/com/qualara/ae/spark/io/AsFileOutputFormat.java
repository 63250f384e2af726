package com.qualara.ae.spark.io;

import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.ChecksumFileSystem;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;

/**
 * Writes the records of a Spark shell as files at the shell's output location, in the format of
 * that location: its data writer (the one registered under the location's extension, else the
 * binary record writer) writes one file per partition, named with that extension. A record comes
 * as its fields' values in order, typed by the storages of the output data model that the job's
 * configuration holds under "DATAMODEL.HEADER"; the key (a record's group) is not written.
 */
public class AsFileOutputFormat extends FileOutputFormat<IntWritable, List<Object>> {

	public static final String VALUE_CLASS = "valueClass";
	public static final String WRITER_CLASS = "asfile.writer.class";
	public static final String EXTENSION = "asfile.extension";
	public static final String DATAMODEL_HEADER = "DATAMODEL.HEADER";

	private static final String DEFAULT_WRITER = "asbf";

	/**
	 * The output properties of a write to the given location (null: the shell's own location):
	 * the class of the records' values, the writer of the location's format and the files'
	 * extension. No success marker is written, so the location holds only the data files.
	 */
	public static Map<String, String> buildOutputProps(FileLocInfo location) {
		// The extension of the location's last path part picks the writer. With no location, no
		// extension, or no writer registered for it, the binary record writer's extension is used
		// instead.
		String name = location == null ? "" : FileUtils.getNameAndExtension(location.getPath().lastPart())._2();
		IODataService service = ServiceRegistrar.get().getService(IODataService.class);
		if (name == null || name.isEmpty() || !service.hasRegisteredWriter(name)) {
			name = DEFAULT_WRITER;
		}
		Map<String, String> props = new HashMap<String, String>();
		props.put(VALUE_CLASS, List.class.getName());
		// Only the writer's class name goes into the properties; each task makes its own writer
		// from it in getRecordWriter.
		props.put(WRITER_CLASS, service.createWriter(name).getClass().getName());
		props.put(EXTENSION, name);
		// Without this, Hadoop's committer would add a _SUCCESS file beside the data files.
		props.put("mapreduce.fileoutputcommitter.marksuccessfuljobs", "false");
		return props;
	}

	@Override
	public RecordWriter<IntWritable, List<Object>> getRecordWriter(TaskAttemptContext job) throws IOException,
			InterruptedException {
		Configuration conf = job.getConfiguration();
		DataModel dm = new DataModel();
		// Precondition: the job configuration holds the output data model under DATAMODEL_HEADER.
		// Each value is typed by the storage of the field at its position.
		dm.fromXMLString(conf.get(DATAMODEL_HEADER));
		final Fields fields = dm.getFields();
		// One file per task attempt, in the attempt's work directory, ending with the writer's
		// extension, for example part-r-00003.csv.
		Path file = getDefaultWorkFile(job, "." + conf.get(EXTENSION, DEFAULT_WRITER));
		FileSystem fs = file.getFileSystem(conf);
		// the data files only, without checksum files beside them
		if (fs instanceof ChecksumFileSystem) {
			fs = ((ChecksumFileSystem) fs).getRawFileSystem();
		}
		// overwrite is false, so an existing file at this path makes create fail rather than be
		// replaced.
		OutputStream out = fs.create(file, false);
		// With no writer class in the configuration, the binary record writer is used.
		final Writer writer = ClassLoadingUtils.makeInstance(Writer.class,
				conf.get(WRITER_CLASS, "com.qualara.ae.asbfwriter.AsbfWriter"));
		// The writer takes the stream; close only calls writer.close() and never closes out
		// itself.
		writer.init(out, dm, new Properties());
		return new RecordWriter<IntWritable, List<Object>>() {
			@Override
			public void write(IntWritable key, List<Object> values) {
				final DataVal[] vals = new DataVal[values.size()];
				for (int i = 0; i < vals.length; i++) {
					// Values beyond the model's fields get Storage.UNKNOWN, so a longer record
					// still converts, typed by each value's own Java class.
					vals[i] = toDataVal(values.get(i), i < fields.getNumberOfFields() ? fields.getField(i).getStorage()
							: Storage.UNKNOWN);
				}
				// The record reads from vals, which is filled completely before the write and not
				// changed after.
				writer.write(new Record() {
					@Override
					public DataVal getField(int pos) {
						return vals[pos];
					}

					@Override
					public int getNumFields() {
						return vals.length;
					}
				});
			}

			@Override
			public void close(TaskAttemptContext context) throws IOException {
				writer.close();
			}
		};
	}

	/**
	 * A field's value (a plain Java value: number, string, bytes or list; null for a missing
	 * value) as the value of its storage.
	 */
	static DataVal toDataVal(Object value, Storage storage) {
		// List elements are typed by their own class, not by the field's storage: a String as
		// STRING, everything else as REAL. The list's type is that of its first element, or REAL
		// when the list is empty.
		if (value instanceof List) {
			List<DataVal> vals = new ArrayList<DataVal>();
			for (Object v : (List<?>) value) {
				vals.add(toDataVal(v, v instanceof String ? Storage.STRING : Storage.REAL));
			}
			return new ListVal(vals.isEmpty() ? DataVal.DataType.REAL : vals.get(0).getDataType(), vals);
		}
		if (value instanceof ByteBuffer) {
			return new OpaqueVal((ByteBuffer) value);
		}
		if (value instanceof Number) {
			double d = ((Number) value).doubleValue();
			switch (storage) {
			// longValue cuts off the fraction toward zero: 2.9 gives 2 and -2.9 gives -2.
			case INT:
				return new IntVal(((Number) value).longValue());
			// Dates, times and timestamps arrive as numbers and are passed on as doubles.
			case DATE:
				return new DateVal(d);
			case TIME:
				return new TimeVal(d);
			case TIMESTAMP:
				return new TimestampVal(d);
			case STRING:
				return new StringVal(value.toString());
			// Under any other storage (REAL, UNKNOWN ...), a Double or Float becomes a real and
			// every other Number an integer. A Long under REAL therefore stays an IntVal.
			default:
				return value instanceof Double || value instanceof Float ? new RealVal(d)
						: new IntVal(((Number) value).longValue());
			}
		}
		// Any other non-null value becomes its text, whatever the storage.
		if (value != null) {
			return new StringVal(value.toString());
		}
		// Only null reaches here. It becomes the null of the field's storage, and a real null for
		// UNKNOWN or any storage not listed.
		switch (storage) {
		case INT:
			return IntVal.makeNull();
		case STRING:
			return StringVal.makeNull();
		case DATE:
			return DateVal.makeNull();
		case TIME:
			return TimeVal.makeNull();
		case TIMESTAMP:
			return TimestampVal.makeNull();
		case BYTES:
			return OpaqueVal.makeNull();
		default:
			return RealVal.makeNull();
		}
	}
}

package com.qualara.ae.spark.io;

import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;

/**
 * Writes the records of a Spark shell as files of delimited text at the shell's output location,
 * one line per record (the record's field values in order) and one file per partition, named
 * with the extension of the parser that reads them back (csv). The key (a record's group) is not
 * written.
 */
public class AsFileOutputFormat extends FileOutputFormat<IntWritable, List<Object>> {

	public static final String VALUE_CLASS = "valueClass";
	public static final String EXTENSION = "asfile.extension";
	public static final String DELIMITER = "asfile.delimiter";

	/**
	 * The output properties of a write to the given location (null: the shell's own location):
	 * the class of the records' values, the files' extension and delimiter (the location's read
	 * property "delimiter", else a comma). No success marker is written, so the location holds
	 * only the data files.
	 */
	public static Map<String, String> buildOutputProps(FileLocInfo location) {
		Map<String, String> props = new HashMap<String, String>();
		props.put(VALUE_CLASS, List.class.getName());
		props.put(EXTENSION, "csv");
		String delimiter = location == null ? null : location.getReadProps().getProperty("delimiter");
		props.put(DELIMITER, delimiter == null || delimiter.isEmpty() ? "," : delimiter);
		props.put("mapreduce.fileoutputcommitter.marksuccessfuljobs", "false");
		return props;
	}

	@Override
	public RecordWriter<IntWritable, List<Object>> getRecordWriter(TaskAttemptContext job) throws IOException,
			InterruptedException {
		Configuration conf = job.getConfiguration();
		final String delimiter = conf.get(DELIMITER, ",");
		Path file = getDefaultWorkFile(job, "." + conf.get(EXTENSION, "csv"));
		FileSystem fs = file.getFileSystem(conf);
		final FSDataOutputStream out = fs.create(file, false);
		return new RecordWriter<IntWritable, List<Object>>() {
			@Override
			public void write(IntWritable key, List<Object> values) throws IOException {
				StringBuilder line = new StringBuilder();
				for (int i = 0; i < values.size(); i++) {
					if (i > 0) {
						line.append(delimiter);
					}
					line.append(toText(values.get(i), delimiter));
				}
				line.append('\n');
				out.write(line.toString().getBytes(StandardCharsets.UTF_8));
			}

			@Override
			public void close(TaskAttemptContext context) throws IOException {
				out.close();
			}
		};
	}

	/**
	 * A value as text: empty for a missing value, quoted (quotes doubled) when it holds the
	 * delimiter, a quote or a line break.
	 */
	static String toText(Object value, String delimiter) {
		if (value == null) {
			return "";
		}
		String s = value.toString();
		if (s.contains(delimiter) || s.indexOf('"') >= 0 || s.indexOf('\n') >= 0 || s.indexOf('\r') >= 0) {
			return "\"" + s.replace("\"", "\"\"") + "\"";
		}
		return s;
	}
}

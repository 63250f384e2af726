/*
 * Stores each reducer TaskOutput as its own GUID-named file under the "parts" folder of the
 * "project.temp.output.dir" job property. The static getTaskOutputs reads every regular file in
 * that folder back into TaskOutput objects. getRecordWriter must be called before any write,
 * because store reads the job properties from the context it saves. Write errors are logged and
 * reported to the context instead of thrown, while read errors propagate to the caller.
 */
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
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class TaskOutputFormatter implements OutputFormat<NullWritable,TaskOutput> {

    private static final Logger log = Logger.getLogger(TaskOutputFormatter.class);
    /**
     * The writer sends each value to store and keeps no state of its own; its close does nothing.
     */
    private final RecordWriter<NullWritable,TaskOutput> recordWriter = new RecordWriter<NullWritable,TaskOutput>() {
        @Override
        public void write(NullWritable key,TaskOutput value) {
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Reducer outputs value: " + value);
            store(value);
        }

        public void close(TaskContext ctx) {
        }
    };
    private Context context;

    public RecordWriter<NullWritable,TaskOutput> getRecordWriter(TaskContext ctx) {
        this.context = ctx;
        return recordWriter;
    }

    protected void store(TaskOutput value) {
        // Null values are skipped without writing a file or logging.
        if (value != null) {
            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            DataOutputStream os = null;
            String outputPath = context.getJobProperties().get("project.temp.output.dir");
            try {
                // A failure to create the parts folder only logs a warning. Writing then proceeds,
                // and it fails later only if the folder is truly missing.
                try {
                    fs.createFolder(new Path(outputPath.toString() + "/parts"), true);
                } catch (Exception ex) {
                    if (log.isEnabledFor(Level.WARN))
                        log.warn("Preventing unsynchronized temp folder creation...");
                }
                // A new GUID per call gives each stored value a separate file, so writers never
                // append to a shared file.
                Path outputFilePath = new Path(outputPath.toString() + "/parts/" + StringUtils.generateGUID());
                if (log.isEnabledFor(Level.DEBUG))
                    log.debug("Writing results to (" + outputFilePath + "): " + value.toString());
                OutputStream ostream = new BufferedOutputStream(fs.createFile(outputFilePath, true));
                os = new DataOutputStream(ostream);
                value.writeFields(os);
                // The stream is flushed inside the try so that buffered bytes reach the file
                // before the finally block closes it.
                os.flush();
            } catch (Exception e) {
                if (log.isEnabledFor(Level.ERROR))
                    log.error("Cannot write job output to : " + outputPath, e);
                // Errors go to the context's message channel as well as the log; the caller of
                // write never sees an exception.
                if (context != null)
                    context.notifyMessage("Output format error ", e);
            } finally {
                // os stays null if the file could not be created, and the close helper is still
                // called with it.
                IOUtils.close(new Closeable[]{os});
            }
        }
    }

    /**
     * Returns an empty list when the parts folder does not exist or holds no entries.
     * Subdirectories are skipped, and each file is decoded with readFields. An exception from any
     * file stops the whole read, after the open stream is closed.
     */
    public static List<TaskOutput> getTaskOutputs(String outputFolder) throws IOException {
        List<TaskOutput> results = new ArrayList<TaskOutput>();
        Path dataFolder = new Path(outputFolder).appendPart("parts");
        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
        List<Path> outputs = fs.exists(dataFolder) ? fs.readFolder(dataFolder) : null;
        if (outputs != null && outputs.size() >= 1) {
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Reading " + outputs.size() + " output files from " + dataFolder);
            for (Path outFile : outputs) {
                DataInputStream dis = null;
                try {
                    // The entries from readFolder are appended to the parts folder path, so they
                    // are treated as names relative to that folder.
                    Path outPath = dataFolder.appendPart(outFile.toString());
                    FileSystemMeta metaInfo = fs.getMetaData(outPath);
                    if (!metaInfo.isDir()) {
                        InputStream is = new BufferedInputStream(fs.readFile(outPath));
                        dis = new DataInputStream(is);
                        TaskOutput output = new TaskOutput();
                        output.readFields(dis);
                        results.add(output);
                    }
                } finally {
                    IOUtils.close(new Closeable[]{dis});
                }
            }
            return results;
        }
        return results;
    }
}

/*
 * Receives the containers an analytic execution produces and saves each one as an ensemble StatXML
 * or PMML file, chosen by the mime type of its entries. For a recognised container it records the
 * output URI in the shared TaskOutput under a configurable id and writes the stream through the
 * FileSystemProvider. Progress callbacks tell the emitter the task is still progressing. Execution
 * errors and write failures are logged and passed to the ErrorAware owner instead of being thrown.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ModelingExecutionListener implements ContainerListener, ErrorListener, ProgressListener {

    private static final Logger log = Logger.getLogger(ModelingExecutionListener.class);

    private FileSystemProvider fs = null;
    private ErrorAware errorAware;


    /**
     * May be null; progress callbacks are then dropped.
     */
    private Emitter<NullWritable, TaskOutput> emitter;

    private Path tempPath;

    private Path outPmmlPath;
    private Path outStatXmlPath;

    private TaskOutput out;

    


    /**
     * Default ids under which the output URIs are recorded; the longer constructor replaces both.
     */
    private String taskOutPMMLId = "ENSEMBLE-PMML-PATH";

    private String taskOutStatXmlId = "ENSEMBLE-STATXML-PATH";

    public ModelingExecutionListener(Path tempPath, Path outPmmlPath,
            Path outStatXmlPath,
            Emitter<NullWritable, TaskOutput> emitter,
            TaskOutput out,
            FileSystemProvider fs,
            ErrorAware errorAware) {

        this.fs = fs;
        this.errorAware = errorAware;
        this.emitter = emitter;
        this.tempPath = tempPath;
        this.outPmmlPath = outPmmlPath;
        this.outStatXmlPath = outStatXmlPath;
        this.out = out;

    }

    /**
     * Delegates to the shorter constructor first, then overrides the two ids, so passing null
     * stores null as the id.
     */
    public ModelingExecutionListener(Path tempPath, Path outPmmlPath,
            Path outStatXmlPath,
            Emitter<NullWritable, TaskOutput> emitter,
            TaskOutput out,
            FileSystemProvider fs,
            ErrorAware errorAware, String taskOutPmmlId, String taskOutStatXmlId) {

        this(tempPath,
                outPmmlPath,
                outStatXmlPath,
                emitter,
                out,
                fs,
                errorAware);
        this.taskOutPMMLId = taskOutPmmlId;
        this.taskOutStatXmlId = taskOutStatXmlId;

    }

    public void onProgress(float progress) {
        if (emitter != null) {
            emitter.inProgress();
        }
    }

    public void onError(Throwable t) {
        if (log.isEnabledFor(Level.ERROR)) {
            log.error(t);  
        }
        this.errorAware.notifyError(t);

    }

    /**
     * Writes a produced PMML or StatXML container to its output path.
     * 
     * @param id java.lang.String
     * @param channelName java.lang.String
     * @param container com.qualara.analyticframework.api.container.ReadableContainer
     */
    public void onContainer(String id, String channelName, ReadableContainer container) {
        try {
            container.open();
            // StatXML wins when a container holds both kinds of entry, because it is tested first
            // below.
            boolean isPMML = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()) != null;
            boolean isStatXml = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()) != null;

            // The literal mime string is tried only when neither standard type matched.
            if (!isPMML && !isStatXml) {
                isPMML = container.getEntryByMimeType("application/vnd.spss.pmml+xml") != null;
            }
            Path physicalPath = null;

            if (isStatXml) {
                // The URI is recorded before the file is written, so a failed write still leaves
                // the item in out.
                out.addItem(taskOutStatXmlId, outStatXmlPath.asUri());
                physicalPath = outStatXmlPath;

            } else if (isPMML) {
                physicalPath = outPmmlPath;
                out.addItem(taskOutPMMLId, outPmmlPath.asUri());
            }
            // An unrecognised container adds no item and writes nothing; only a warning is logged.
            if (physicalPath != null) {
                fs.createFile(container.asInputStream(), physicalPath, true);

            } else {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Unknows container was produced ");
                }
            }
        } catch (Exception e) {

            // Failures are reported to the owner and are not rethrown to the caller.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Cannot write container ",
                        e);
            }
            errorAware.notifyError(e);
        } finally {
            // The container is closed in every case, including after an exception from open.
            IOUtils.close(container);
        }
    }

}

package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.strings.StringUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Listener for the ranking run: it stores the StatXML container under the project path and adds
 * the model weight to the mapper output.
 */
public class RankingExecutionListener implements ContainerListener, ErrorListener, ProgressListener {

    private static final Logger log = Logger.getLogger(RankingExecutionListener.class);

    private TaskOutput mapOutput = null;

    private Path filePath = null;

    private Path projectPath = null;

    private Emitter<Text, TaskOutput> emitter = null;

    private ErrorAware errAware = null;

    private FileSystemProvider fs = null;

    /**
     * Ranking listener constructor
     * 
     * @param localProjectPath project path the file path is resolved against
     * @param output
     * @param filePath reference to file where the container will be saved
     * @param emitter
     * @param errAware
     * @param fs
     */
    public RankingExecutionListener(Path localProjectPath, TaskOutput output, Path filePath,
            Emitter<Text, TaskOutput> emitter, ErrorAware errAware, FileSystemProvider fs) {
        this.mapOutput = output;

        this.filePath = filePath;
        this.projectPath = localProjectPath;
        this.emitter = emitter;
        this.errAware = errAware;
        this.fs = fs;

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
        errAware.notifyError(t);
    }

    /**
     * Writes a produced StatXML container and records its model weight.
     * 
     * @param id java.lang.String
     * @param channelName java.lang.String
     * @param container com.qualara.analyticframework.api.container.ReadableContainer
     */
    public void onContainer(String id, String channelName, ReadableContainer container) {
        try {
            container.open();
            ContainerReadEntry statxml = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType());
            // Containers without a StatXML entry are ignored without any log entry.
            if (statxml != null) {
                // The target is filePath resolved against projectPath, not filePath by itself.
                String physicalPath = projectPath.concat(filePath).asString();

                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Add scored container on hdfs: " + physicalPath);
                }
                // Read weight from metadata
                Double weight = extractWeight(container);

                // With a null output the weight is only logged and not recorded.
                if (mapOutput != null) {
                    mapOutput.addItem("WEIGHT", weight.toString());
                }
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Model weight: " + weight.toString());
                }
                fs.createFile(container.asInputStream(), new Path(physicalPath), true);

            }
        } finally {

            IOUtils.close(container);

        }
    }

    /**
     * Reads weight from container metadata. If data is not found -1 is returned.
     * 
     * @param container
     * @return the model weight
     */
    private static Double extractWeight(ReadableContainer container) {
        // A missing or non-numeric "ModelWeight" attribute gives -1.0.
        String modelWeight = container.getMetaData().getAttribute("ModelWeight");

        return StringUtils.toDouble(modelWeight, -1.0);
    }
}

package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.stream.StreamComponent;

/**
 * A director that writes records in its post analysis through the writer the execution gives it.
 */
public interface PostAnalysisRecordWriter {

    /**
     * Given by the execution before the post analysis writes its records.
     */
    public void setWriterInfo(WriterInfo writerInfo);

    /**
     * The writer component of the execution and the result it wrote.
     */
    public interface WriterInfo {

        /**
         * The result the writer component wrote during the run.
         */
        public DirectorExecutionResults.Result resultFromWriter();

        public StreamComponent writerComponent();
    }
}

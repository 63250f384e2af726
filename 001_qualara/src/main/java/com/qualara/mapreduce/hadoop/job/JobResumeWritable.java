/*
 * Exposes the monitor's HadoopJobRunner as the resume writer, so saving resume state writes the
 * runner's jobId through its write method.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatWriter;

import java.io.DataOutput;

class JobResumeWritable implements ResumeWritable {
    final MonitorThread monitor;

    JobResumeWritable(MonitorThread monitor) {
        this.monitor = monitor;
    }

    @Override
    public FormatWriter<DataOutput> getResumeWriter() {
        return monitor.runner;
    }
}

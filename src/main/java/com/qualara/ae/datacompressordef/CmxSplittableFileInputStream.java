package com.qualara.ae.datacompressordef;

import com.qualara.mapreduce.input.FileBlockInputSplit;
import com.qualara.mapreduce.task.TaskContext;

/**
 * A splittable stream of the cmx format, which needs the split and the task to find its blocks.
 */
public abstract class CmxSplittableFileInputStream extends SplittableFileInputStream {

    /**
     * Gives the stream the split and the task it needs to find its blocks.
     */
    public abstract void initialize(FileBlockInputSplit split, TaskContext context);
}

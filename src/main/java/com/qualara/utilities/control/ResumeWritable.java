package com.qualara.utilities.control;

import com.qualara.utilities.format.FormatWriter;

import java.io.DataOutput;

/** A task whose state can be written out, to be resumed later. */
public interface ResumeWritable {

  /**
   * Gives the writer that saves this task's state to a DataOutput.
   */
  FormatWriter<DataOutput> getResumeWriter();
}

package com.qualara.utilities.control;

import com.qualara.utilities.format.FormatReader;

import java.io.DataInput;

/** A task whose state can be read back, to resume it. */
public interface ResumeReadable {

  /**
   * Gives the reader that restores this task's state from a DataInput.
   */
  FormatReader<DataInput> getResumeReader();
}

package com.qualara.analyticframework.directorapi;

import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;

/**
 * A director whose state is saved with the execution and restored when the execution resumes.
 */
public interface ResumableDirector extends ResumeReadable, ResumeWritable {
}

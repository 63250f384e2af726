package com.qualara.analyticframework.directorapi;

/**
 * A director whose plan is run again, with the results of the previous run, until it is
 * finished.
 */
public interface IterativeExecutionDirector extends ExecutionDirector {

    /**
     * Checked after each run; true stops running the plan again.
     */
    public boolean finished();

    public int getNumIterationsHint();
}

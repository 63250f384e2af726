package com.qualara.mapreduce.task;

/**
 * A task that is told which input branch it works on.
 */
public interface BranchAwareTask {

    /**
     * Gets the same branch name that BranchAwareKey and BranchInputSplit give.
     */
    public void setBranchName(String branchName);
}

package com.qualara.mapreduce.input;

/**
 * A key that tells which input branch it comes from.
 */
public interface BranchAwareKey {

    /**
     * Names the input branch this key was produced from.
     */
    public String getBranch();
}

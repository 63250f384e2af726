package com.qualara.analyticframework.directorapi;

/**
 * A director that tells whether its post operations can share a pass with the next run.
 */
public interface PostOperationsAssist {

    /**
     * True lets the post operations run in the same pass as the next run.
     */
    public boolean canPiggyback();
}

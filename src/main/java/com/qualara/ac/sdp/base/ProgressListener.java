package com.qualara.ac.sdp.base;

/**
 * The progress listener.
 *
 */
public class ProgressListener {
    /**
     * Progress starts at 0, and setProgress stores any value without checking its range.
     */
    private float progress = 0;

    /**
     * Get the progress of current job.
     * 
     * @return the progress generated of current job.
     */
    public float getProgress() {
        return progress;
    }

    /**
     * Set the progress of current job.
     * 
     * @param progress the progress of current job
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }
}

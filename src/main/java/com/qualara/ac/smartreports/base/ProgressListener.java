package com.qualara.ac.smartreports.base;

/**
 * ProgressListener is a counter class and is responsible for remembering the progress information of a job. 
 */
public class ProgressListener {

    /**
     * Starts at zero; the setter stores any value without clamping it to a range.
     */
    private float progress = 0.0f;
    public float getProgress() {
        return progress;
    }
    public void setProgress(float progress) {
        this.progress = progress;
    }
}

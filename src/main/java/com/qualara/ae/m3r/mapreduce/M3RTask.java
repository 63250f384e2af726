package com.qualara.ae.m3r.mapreduce;

import com.qualara.ae.security.User;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Task;

/**
 * Map reduce task using M3R serialization approach
 */
public class M3RTask {
    /**
     * General settings that a mapper/reducer needs in order to properly handle
     * client
     */
    public static class Settings {
        /**
         * Fields are package-private so mapper and reducer read them directly.
         */
        User user;
        JobProperties props;
        /**
         * Gives the task id and the task instance this mapper or reducer runs.
         */
        M3RJob.TaskView task;
        int jobId;

        /**
         * Base settings for a map reduce task
         * 
         * @param user User inherited by mapper/reducer
         * @param props Job properties
         * @param mapper Task
         * @param jobId job identifier
         */
        public Settings(User user, JobProperties props, M3RJob.TaskView mapper, int jobId) {
            this.user = user;
            this.props = props;
            this.task = mapper;
            this.jobId = jobId;
        }
    }

    protected Settings settings;

    /**
     * Constructs the map reduce task
     * 
     * @param settings Base job settings for the map reduce job
     */
    protected M3RTask(Settings settings) {
        this.settings = settings;
    }

    /**
     * Releases an AE M3R task
     * 
     * @param t task to release, may be null
     */
    protected void release(Task t) {
        // Null tasks are ignored, so release may be called on a task that was never set.
        if (t != null) {
            t.release();
        }
    }
}

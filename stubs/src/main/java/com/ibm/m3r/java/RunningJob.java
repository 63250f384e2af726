// Stand-in for com.ibm.m3r.java.RunningJob (the maker's main-memory map-reduce engine API): a submitted job and its state.
package com.ibm.m3r.java;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A submitted job. States: 1 submitted, 2 starting, 3 running, 4 succeeded, 5 failed, 6 killed.
 */
public class RunningJob {

    public static final int SUBMITTED = 1;
    public static final int STARTING = 2;
    public static final int RUNNING = 3;
    public static final int SUCCEEDED = 4;
    public static final int FAILED = 5;
    public static final int KILLED = 6;

    private final Counters counters = new Counters();
    private final List<TaskInfo> mapTasks = new ArrayList<TaskInfo>();
    private final List<TaskInfo> reduceTasks = new ArrayList<TaskInfo>();
    private final List<Throwable> failures = new ArrayList<Throwable>();
    private int state = SUBMITTED;

    public synchronized int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
        notifyAll();
    }

    public Counters getCounters() {
        return counters;
    }

    /** The tasks of one type: 1 map tasks, 2 reduce tasks. */
    public synchronized List<TaskInfo> getTaskInfos(int type) {
        return Collections.unmodifiableList(new ArrayList<TaskInfo>(type == 1 ? mapTasks : reduceTasks));
    }

    public synchronized void addTaskInfo(int type, TaskInfo info) {
        (type == 1 ? mapTasks : reduceTasks).add(info);
    }

    /** Marks the job failed with the given cause. */
    public synchronized void fail(Throwable cause) {
        failures.add(cause);
        setState(FAILED);
    }

    /** Waits until the job has ended (succeeded, failed or killed). */
    public synchronized void waitForCompletion() {
        while (state < SUCCEEDED) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public synchronized void kill() {
        if (state < SUCCEEDED) {
            setState(KILLED);
        }
    }

    /** Throws the failures of a failed job, and an exception for a killed one. */
    public synchronized void throwUncheckedIfFailed() {
        if (state == FAILED) {
            throw new MultipleExceptions(failures);
        }
        if (state == KILLED) {
            throw new IllegalStateException("job was killed");
        }
    }
}

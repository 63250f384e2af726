// Stand-in for com.ibm.m3r.java.TaskInfo (the maker's main-memory map-reduce engine API): the times of one finished task.
package com.ibm.m3r.java;

public class TaskInfo {

    private final int rank;
    private final long startTime;
    private final long endTime;

    public TaskInfo(int rank, long startTime, long endTime) {
        this.rank = rank;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int rank() {
        return rank;
    }

    public long startTime() {
        return startTime;
    }

    public long endTime() {
        return endTime;
    }
}

// Stand-in for com.ibm.m3r.java.impl.X10Engine (the maker's main-memory map-reduce engine). No such engine runs on these machines:
// this plain stand-in starts and stops, and every job submitted to it fails at once, saying so.
package com.ibm.m3r.java.impl;

import com.ibm.m3r.java.RunningJob;

public class X10Engine {

    private static X10Engine engine;

    private int nativeThreadsPerPlace = 1;

    private X10Engine() {
    }

    public static synchronized void start() {
        if (engine == null) {
            engine = new X10Engine();
        }
    }

    public static synchronized void stop() {
        engine = null;
    }

    public static synchronized X10Engine getEngine() {
        if (engine == null) {
            throw new IllegalStateException("M3R engine not started");
        }
        return engine;
    }

    public void setNativeThreadsPerPlace(int threads) {
        nativeThreadsPerPlace = threads;
    }

    public int getNativeThreadsPerPlace() {
        return nativeThreadsPerPlace;
    }

    /** Takes a job; with no engine to run it, the job ends failed. */
    public RunningJob submit(Object job) {
        RunningJob running = new RunningJob();
        running.fail(new UnsupportedOperationException("no M3R engine is installed to run " + job));
        return running;
    }
}

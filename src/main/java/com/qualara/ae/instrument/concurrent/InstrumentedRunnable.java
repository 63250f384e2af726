/*
 * Wraps a task so each run sits between the timer's start and end calls; the finally block reaches
 * end even if the task throws.
 */
package com.qualara.ae.instrument.concurrent;

class InstrumentedRunnable implements Runnable {
    private final Runnable task;
    private final WaitTimer timer = new WaitTimer();

    InstrumentedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        timer.start();
        try {
            task.run();
        } finally {
            timer.end();
        }
    }

    WaitTimer getTimer() {
        return timer;
    }
}

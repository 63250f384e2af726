package com.qualara.ae.instrument.concurrent;

/**
 * Times a task: from its creation to its start (the wait) and from its start to its end (the
 * run), in milliseconds.
 */
class WaitTimer {

	private final long created = System.currentTimeMillis();
	/**
	 * -1 means "not yet". Until start() and end() have run, the wait and run times read 0.
	 */
	private long started = -1;
	private long ended = -1;

	void start() {
		started = System.currentTimeMillis();
	}

	void end() {
		ended = System.currentTimeMillis();
	}

	long getWaitTime() {
		return started < 0 ? 0 : started - created;
	}

	long getRunTime() {
		return started < 0 || ended < 0 ? 0 : ended - started;
	}
}

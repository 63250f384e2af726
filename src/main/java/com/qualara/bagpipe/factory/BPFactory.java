package com.qualara.bagpipe.factory;

import java.util.HashMap;
import java.util.Map;

import com.ibm.statistics.lighttable.data.LightTableListener;

/**
 * Hands the pivot table data that the back end sends (the payload of a combined message) to the
 * native table builder, and tells the table listener registered under a table id when that table
 * has been built. The native side calls tableComplete once a table's data has arrived.
 */
public class BPFactory {

	static {
		try {
			// the same library as PivotTable and DisplayHeadings; whichever class is first loads it
			System.loadLibrary("jniviewer");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static BPFactory sFactory = null;

	/** Listeners by table id, each waiting for its table's data. */
	private final Map<Long, LightTableListener> mListeners = new HashMap<Long, LightTableListener>();

	public static synchronized BPFactory get() {
		if (sFactory == null) {
			sFactory = new BPFactory();
		}
		return sFactory;
	}

	/**
	 * Registers the listener of a table; it is told when the table's data is complete.
	 */
	public void addTableListener(Long tableId, LightTableListener listener) {
		synchronized (mListeners) {
			mListeners.put(tableId, listener);
		}
	}

	/**
	 * Passes a message's data to the native table builder.
	 */
	public void ProcessMessage(byte[] data) {
		if (data == null || data.length == 0)
			return;
		ProcessData(data);
	}

	/**
	 * Called by the native builder for a table: its listener gets the table's handle, and a
	 * complete table's listener is dropped.
	 */
	public void tableComplete(long tableId, long tableHandle, boolean complete) {
		LightTableListener listener;
		synchronized (mListeners) {
			listener = complete ? mListeners.remove(Long.valueOf(tableId)) : mListeners.get(Long.valueOf(tableId));
		}
		if (listener != null)
			listener.tableComplete(tableId, tableHandle, complete);
	}

	private native void ProcessData(byte[] data);
}

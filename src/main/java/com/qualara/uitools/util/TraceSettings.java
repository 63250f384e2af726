package com.qualara.uitools.util;

/**
 * The trace switches of the user interface tools and the desktop client. A message is traced
 * when its level shares a bit with the trace mask (system property "jc.trace"), to the console;
 * the file trace mask (system property "jc.filetrace") writes to the file named by
 * "jc.tracefile" instead. Performance messages use the bits of PERFORMANCE.
 */
public class TraceSettings
{
	/** The levels of the performance trace. */
	public static final int PERFORMANCE = 3145728;

	/**
	 * Read once when the class loads; afterwards only the console mask can change, through
	 * setTrace.
	 */
	private static int sTrace = Integer.getInteger("jc.trace", 0).intValue();
	private static int sFileTrace = Integer.getInteger("jc.filetrace", 0).intValue();

	public static void setTrace(int mask)
	{
		sTrace = mask;
	}

	public static boolean getTrace(int level)
	{
		return (sTrace & level) != 0;
	}

	public static boolean getFileTrace(int level)
	{
		return (sFileTrace & level) != 0;
	}

	/**
	 * Traces the message whatever its level, as long as any trace is on.
	 */
	public static void trace(String msg)
	{
		if (sTrace != 0 || sFileTrace != 0)
			write(msg, sFileTrace != 0);
	}

	public static void trace1(String msg, int level)
	{
		if (getTrace(level))
			write(msg, false);
		if (getFileTrace(level))
			write(msg, true);
	}

	/**
	 * Traces the message with the time in milliseconds when the performance trace is on.
	 */
	public static void tracePerformance(String msg)
	{
		trace1(System.currentTimeMillis() + " " + msg, PERFORMANCE);
	}

	private static synchronized void write(String msg, boolean toFile)
	{
		// Without jc.tracefile, or when the file can't be written, the file trace goes to the
		// console.
		String file = System.getProperty("jc.tracefile");
		if (toFile && file != null)
		{
			try (java.io.FileWriter w = new java.io.FileWriter(file, true))
			{
				w.write(msg + System.lineSeparator());
				return;
			}
			catch (java.io.IOException e)
			{
				// falls back to the console
			}
		}
		System.err.println(msg);
	}
}

package com.qualara.shared.core_tools.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * A thread that copies a stream (a child process's output or errors) to a print stream until the
 * stream ends, so that the process never blocks on a full pipe.
 */
public class ConsumeStream extends Thread
{
	private final InputStream mIn;
	private final PrintStream mOut;

	public ConsumeStream(InputStream in, PrintStream out)
	{
		mIn = in;
		mOut = out;
		// A daemon thread, so a stream left open never keeps the JVM from exiting.
		setDaemon(true);
	}

	@Override
	public void run()
	{
		byte[] buffer = new byte[4096];
		try
		{
			int n;
			// read blocks until data comes and returns -1 at the end of the stream, which stops
			// the loop.
			while ((n = mIn.read(buffer)) > 0)
				mOut.write(buffer, 0, n);
			mOut.flush();
		}
		catch (IOException e)
		{
			// the process has ended
		}
	}
}

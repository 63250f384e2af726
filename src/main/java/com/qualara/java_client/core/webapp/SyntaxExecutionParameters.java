package com.qualara.java_client.core.webapp;

import java.io.OutputStream;

/**
 * What a server connection needs to run a syntax for the portal and hand its output back: how
 * long to wait for it, the output's type (its OMS format: HTML, SAV, XML, PDF ...), the file or
 * stream it goes to, whether it is written in Unicode, and the locale and output language it is
 * written in.
 */
public class SyntaxExecutionParameters {

	/**
	 * Set only by the constructor; there are no setters.
	 */
	private int mWaitTime;
	private String mOutputType;
	private String mOutputFilename;
	private OutputStream mOutputStream;
	private boolean mUnicode;
	private String mLocale;
	private String mOutputLanguage;

	/**
	 * @param waitTime How long to wait for the syntax to run, in milliseconds.
	 * @param outputType The output's OMS format (HTML, SAV, XML ...).
	 * @param outputFilename The file the output is copied to; null where it goes to a stream.
	 * @param outputStream The stream the output is copied to; null where it goes to a file.
	 * @param unicode Whether the output is written in Unicode.
	 * @param locale The locale the server writes in.
	 * @param outputLanguage The language of the output.
	 */
	public SyntaxExecutionParameters(int waitTime, String outputType, String outputFilename, OutputStream outputStream,
			boolean unicode, String locale, String outputLanguage) {
		// Nothing is checked here. Both outputFilename and outputStream are kept as given, so
		// whoever writes the output must test which of the two is null. The wait time is in
		// milliseconds.
		mWaitTime = waitTime;
		mOutputType = outputType;
		mOutputFilename = outputFilename;
		mOutputStream = outputStream;
		mUnicode = unicode;
		mLocale = locale;
		mOutputLanguage = outputLanguage;
	}

	public int getWaitTime() {
		return mWaitTime;
	}

	public String getOutputType() {
		return mOutputType;
	}

	public String getOutputFilename() {
		return mOutputFilename;
	}

	public OutputStream getOutputStream() {
		// The stream belongs to the caller; this class neither opens nor closes it.
		return mOutputStream;
	}

	public boolean isUnicode() {
		return mUnicode;
	}

	public String getLocale() {
		return mLocale;
	}

	public String getOutputLanguage() {
		return mOutputLanguage;
	}
}

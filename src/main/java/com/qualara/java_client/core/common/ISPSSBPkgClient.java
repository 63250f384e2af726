package com.qualara.java_client.core.common;

import java.util.Properties;

/**
 * A client that runs a syntax job on a remote statistics server for a caller that holds no
 * window: the job's parameters (server, credentials, syntax file, output) are given as
 * properties and checked, its macro variables added, then the job runs (connect, run the
 * syntax, copy the results, disconnect) and tells its error code.
 */
public interface ISPSSBPkgClient {

	/** Takes the job's parameters. */
	void initialize(Properties parameters);

	/**
	 * Checks the parameters on the client's side.
	 * @return true if all are right
	 */
	boolean validate();

	/** Defines a macro variable of the submitted syntax. */
	void addJobVariable(String name, boolean quoteValue, String valueStr);

	/**
	 * Runs the job.
	 * @return true if it completed without errors
	 */
	boolean RunRemoteSPSSBSyntaxCommand();

	/** The error code of the last run; 0 for none. */
	int getErrorCode();

	/**
	 * Disconnects from the server.
	 * @return true if disconnected
	 */
	boolean DisconnectFromServer();
}

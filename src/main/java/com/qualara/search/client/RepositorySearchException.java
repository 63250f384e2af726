/*
 * Checked exception the search client throws when reaching or querying the search service fails.
 * Every constructor hands its arguments unchanged to Exception.
 */
package com.qualara.search.client;

import com.qualara.repository.Copyright;

/**
 * 
 * Search API.
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositorySearchException
		extends
			Exception {

	public RepositorySearchException() {
		super();
	}

	/**
	 * The cause form is how remote, URL and service-setup failures are wrapped, so callers can
	 * reach the underlying error through getCause.
	 */
	public RepositorySearchException( final String message,
			final Throwable cause) {
		super( message, cause);

	}

	public RepositorySearchException( final String message) {
		super( message);

	}

	public RepositorySearchException( final Throwable cause) {
		super( cause);

	}

}

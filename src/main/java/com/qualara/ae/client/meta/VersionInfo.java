package com.qualara.ae.client.meta;

/**
 * A version number of the server or the client; the same version information as the text
 * analytics client's, under the name the client API uses.
 */
public class VersionInfo extends com.qualara.ae.taclient.meta.VersionInfo {

	public VersionInfo(String version) {
		super(version);
	}
}

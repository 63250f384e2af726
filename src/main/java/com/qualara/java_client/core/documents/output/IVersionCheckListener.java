package com.qualara.java_client.core.documents.output;

/**
 * Told of the first bytes of an output document being read, to check the version that wrote it.
 */
public interface IVersionCheckListener
{
	/**
	 * bytes: the first bytes read from the document, for the version that wrote it.
	 */
	void checkVersion(byte[] bytes);
}

package com.qualara.ae.localclient.commands;

import com.qualara.analyticframework.api.listeners.ExecutionListener;

import java.io.IOException;

/**
 * Callback receiving raw file bytes; implementations may throw IOException to report failures
 * while handling them.
 */
public interface FileContentListener extends ExecutionListener  {

	/**
	 *  Called with file content.
	 * 
	 * @param bytes The content data
	 * @throws IOException if an IO error occurs
	 */
	public void onFileContent(byte[] bytes) throws IOException;

}

package com.qualara.java_client.core.script.messaging;

import java.util.Vector;

/**
 * Handles the calls that scripts make to the client through its RPC server.
 */
public interface IRPCMessageHandler {

	/**
	 * Handles one call.
	 * @param method The method the script called.
	 * @param params Its parameters, in order.
	 * @return The call's result.
	 * @throws Exception The call's failure, which goes back to the script.
	 */
	Object handleMessage( String method, Vector<Object> params ) throws Exception;
}

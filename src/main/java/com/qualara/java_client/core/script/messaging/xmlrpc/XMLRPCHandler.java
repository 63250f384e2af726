package com.qualara.java_client.core.script.messaging.xmlrpc;

import com.qualara.java_client.core.script.messaging.IRPCMessageHandler;

import java.util.Vector;

import org.apache.xmlrpc.XmlRpcHandler;

/**
 * The XML-RPC web server's handler of all calls: it hands each call to the message handler of the
 * client's XML-RPC server.
 */
public class XMLRPCHandler implements XmlRpcHandler {

	/**
	 * The library passes a raw Vector, and its elements are not checked here.
	 */
	@SuppressWarnings("unchecked")
	public Object execute( String method, Vector params ) throws Exception {
		// The handler comes from the single XMLRPCServer instance on every call.
		IRPCMessageHandler handler = XMLRPCServer.getXMLRPCServer().getRPCMessageHandler();
		// Without a handler the call fails, and that failure goes back to the script.
		if (handler == null)
			throw new IllegalStateException("No message handler for " + method);
		return handler.handleMessage( method, (Vector<Object>) params );
	}
}

package com.qualara.java_client.core.script.messaging;

import java.util.Map;

/**
 * The client's server for the calls of scripts running outside it: set up with its parameters
 * and message handler, started and stopped, and open only to the clients it accepts.
 */
public interface IRPCServer {

	/**
	 * Takes the server's parameters (the server names the keys it reads).
	 * @throws IllegalArgumentException For a parameter of the wrong kind or value.
	 */
	void initialize( Map<String,Object> initParams ) throws IllegalArgumentException;

	boolean isStarted();

	/**
	 * Must be called before startServer, which throws IllegalStateException without a handler.
	 */
	void setRPCMessageHandler( IRPCMessageHandler msgHandler ) throws IllegalArgumentException;

	/**
	 * XMLRPCHandler reads this on every call, so a newly set handler takes the next call.
	 */
	IRPCMessageHandler getRPCMessageHandler();

	/**
	 * Starts the server.
	 * @return false when it was already started.
	 * @throws IllegalStateException When no message handler was set.
	 */
	boolean startServer() throws IllegalStateException;

	void stopServer();

	/** Lets a client address call the server. */
	void acceptClient( String clientAddress );
}

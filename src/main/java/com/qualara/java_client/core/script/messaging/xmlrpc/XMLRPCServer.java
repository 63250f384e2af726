package com.qualara.java_client.core.script.messaging.xmlrpc;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.script.messaging.IRPCMessageHandler;

import java.util.Map;

import org.apache.xmlrpc.XmlRpc;

/**
 * Shared XML-RPC server; callers configure it through initialize or setRPCMessageHandler before
 * startServer, and isStarted is simply whether a web server object exists.
 */
public class XMLRPCServer implements IXMLRPCServer {

	// ----- Interface constants -----
	/**
	 * The <tt>initialize</tt> method parameter key for the port number to be used by the RPC server.
	 */
	public static final String PARAM_KEY_PORT = "Port";

	/**
	 * The <tt>initialize</tt> method parameter key for the MessageHandler to be used by the RPC server.
	 */
	public static final String PARAM_KEY_MSG_HANDLER = "RPCMessageHandler";
	// ---------------------------------------
	
	/**
	 * The web server object used for the implementation of the XMLRPC Server.
	 */
	private InnerWebServer mWebServer;
	
	/**
	 * The port number for the WebServer
	 */
	private int mWebServerPort;
	
	/**
	 * The MessageHandler registered with the server
	 */
	private IRPCMessageHandler mMessageHandler;
	
	/**
	 * The thread group name to be used with the XML-RPC Server.
	 */
	private String mThreadGroupName = "XML-RPC Runner";

	/**
	 * Returns the shared instance of the XMLRPCServer.
	 * Said instance should be initialized and started before use.
	 * @return The shared XML-RPC server instance.
	 */
	public static IXMLRPCServer getXMLRPCServer() {
		return XMLRPCServerHolder.XMLRPC_SERVER;
	}
	public static void setXMLRPCServer(IXMLRPCServer server) {
		// Replaces the shared instance for every later caller of getXMLRPCServer; an already
		// started server held by the old instance is not stopped here.
		XMLRPCServerHolder.XMLRPC_SERVER = server;
	}

	/**
	 * Holder class so the shared instance is created on first access to getXMLRPCServer.
	 */
	private static class XMLRPCServerHolder {
		/**
		 * An initialized XML-RPC server instance that could be used with
		 * every Java Base component.
		 */
		static IXMLRPCServer XMLRPC_SERVER = new XMLRPCServer();
	}

	/**
	 * Private constructor used for singleton instantiation.
	 */
	private XMLRPCServer()	{
	}

	/** 
	 * {@inheritDoc}
	 */
	public void initialize( Map<String,Object> initParams ) throws IllegalArgumentException {
		// Extract the parameters and store them for future use
		Object temp;

		// Absent keys leave the current values untouched, so initialize can be called with a
		// partial map.
		temp = initParams.get( PARAM_KEY_PORT );
		if (temp != null) {
			try {
				// The port must be boxed as an Integer; any other type, including Long or String,
				// is reported as an invalid Port parameter.
				int port = (Integer)temp;
				// Zero is accepted and means the operating system chooses the port at start.
				if (port < 0) throw new IllegalArgumentException("Negative Port parameter was passed.");
				
				mWebServerPort = port;
			}
			catch (ClassCastException e ) {
				throw new IllegalArgumentException("Invalid Port parameter was passed.", e);
			}
		}
		
		temp = initParams.get( PARAM_KEY_MSG_HANDLER );
		if (temp != null) {
			try {
				mMessageHandler = (IRPCMessageHandler)temp;
			}
			catch (ClassCastException e ) {
				throw new IllegalArgumentException("Invalid MessageHandler was passed.", e);
			}
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	public boolean isStarted() {
		return (mWebServer != null);
	}

	/** 
	 * {@inheritDoc}
	 */
	public void setRPCMessageHandler( IRPCMessageHandler msgHandler ) throws IllegalArgumentException {
		if (msgHandler == null) throw new
			IllegalArgumentException("A null MessageHandler cannot be set.");
		
		mMessageHandler = msgHandler;
	}

	/** 
	 * {@inheritDoc}
	 */
	public boolean startServer() throws IllegalStateException {
		// A second start is a no-op that returns false rather than creating another web server.
		if (isStarted()) return false;
		
		// The handler must be set first, either through initialize or setRPCMessageHandler.
		if (mMessageHandler == null) throw new
			IllegalStateException("The message handler was not set before calling startServer.");

		// These XmlRpc settings are static and apply to every XML-RPC use in the process, not just
		// this server.
		XmlRpc.setKeepAlive(true);

        // Set encoding to UTF-8.
        XmlRpc.setDefaultInputEncoding("UTF-8");
		mWebServer = new InnerWebServer( mWebServerPort );
		mWebServer.addHandler( "$default", new XMLRPCHandler() );
		// Paranoid mode rejects every client not added through acceptClient, so only the IPv4 and
		// IPv6 loopback addresses are let in by default.
		mWebServer.setParanoid( true );
		mWebServer.acceptClient( "127.0.0.1" );

        // Accept the IPv6 loopback address as well.
		mWebServer.acceptClient( "0:0:0:0:0:0:0:1" );
		mWebServer.start();
		
		// Set the WebServerPort
		if (mWebServerPort == 0) mWebServerPort = mWebServer.mSystemAssignedPort;
		ComponentState.trace1("XMLRPC server listening on port - " + mWebServerPort, 32768);
		
		return true;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void stopServer() {
		if (mWebServer != null) {
			mWebServer.shutdown();
			mWebServer = null;
			// After a stop the port is 0, so a restart without a new initialize lets the system
			// pick a port again.
			mWebServerPort = 0; // reset the port number
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	public int getServerPortNumber() {
		return mWebServerPort;
	}

	/** 
	 * {@inheritDoc}
	 */
	public IRPCMessageHandler getRPCMessageHandler() {
		return mMessageHandler;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void acceptClient( String clientAddress )
	{
		// Calls made before startServer are dropped; clients must be added after the server
		// exists.
		if (mWebServer != null) {
			mWebServer.acceptClient( clientAddress );
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	public String getThreadGroupName() {
		return mThreadGroupName;
	}
	
}

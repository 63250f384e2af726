package com.qualara.java_client.core.script.messaging.xmlrpc;

import com.qualara.java_client.core.script.messaging.IRPCServer;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.xmlrpc.WebServer;

/**
 * Interface that a XML-RPC capable server should implement.
 */
public interface IXMLRPCServer extends IRPCServer {

	/**
	 * Returns the port number on which the server is listening.
	 * @return	The server port number.
	 */
	public int getServerPortNumber();

	/**
	 * Returns the thread group name to be used with the XML-RPC Server.
	 * @return	The thread group name.
	 */
	public String getThreadGroupName();

	
	/**
	 * The <tt>WebServer</tt> extended class used internally for XMLRPC implementation.
	 */
	class InnerWebServer extends WebServer {
		
		/**
		 * The system assigned port number used for the server, if port 0 is used in the constructor.
		 */
		protected int mSystemAssignedPort = 0;
		
		/**
		 * Constructor which creates an XML-RPC WEB Server to listen to the given port.
		 * @param port The port number to listen to. If 0 is specified, the operating system should allocate a free port.
		 */
		public InnerWebServer( int port )	{	
			super( port );
		}

        /** 
         * {@inheritDoc}
         */
		protected ServerSocket createServerSocket( int port, int backlog, InetAddress bindAddress ) throws Exception {
			ServerSocket ss = new ServerSocket( port, backlog, bindAddress );
			
			if (port == 0) {
				// When the requested port is 0 the operating system picks one, so the actual port
				// is read back from the bound socket; for any other port the field stays 0.
				mSystemAssignedPort = ss.getLocalPort();
			}
			return ss;
		}
	}
	
	
}

package com.qualara.java_client.core.server;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.IServerProxy;
import com.qualara.java_client.core.common.fopen.RemoteFileSystemView;
import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;
import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.SpssVLMapRegistry;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.uitools.util.TraceSettings;

import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;
import java.util.Vector;

public class DataServerProxy implements IServerProxy {

	/**
	 * Lazily created default proxy; getDataProxy is not synchronized, unlike the registry methods
	 * below.
	 */
	private static DataServerProxy sProxy = null;
	/**
	 * Registry of additional proxies; a proxy's id is its current index, so removing one shifts
	 * the ids of all later entries.
	 */
	private static Vector<IServerProxy> sDataServerProxies = new Vector<IServerProxy>();

	private IServerComm mServerComm = null;
	private static boolean sUseServerAdmin = false;
	private static boolean sUseStatisticsPortal = false;
	
	public static DataServerProxy getDataProxy() {
		if (sProxy == null){
			sProxy = new DataServerProxy();
		}
		return sProxy;
	}

	/**
	 * Connect to the given server and log on.
	 * @return true if the connection and logon were successful, false otherwise
	 */
	public boolean connect(ServerObject serverObject) {
		try	{
			if(mServerComm == null) {
				// When no locale is set yet, setSPSSLocale is called with null before the
				// connection is created.
				if (ComponentState.getSPSSLocale() == null)
					ComponentState.setSPSSLocale(null);
				// Unconnected, getPkgMgr is the first made: each connection of the proxy keeps it,
				// so the syntax, data and output managers that listen to it hear the new packages.
				mServerComm = new RemoteServerComm(PackageMgr.getPkgMgr());
				// The charset is fixed when the connection object is created; a later reconnect
				// keeps the same object.
				mServerComm.setCharsetName(ComponentState.getCurrentCharsetName());
			}
			if (serverObject.isLocalServer()) {
				if (!mServerComm.localLogon(serverObject)) {
                    return false;
				}
			}
			else
			{
				if (!mServerComm.logon(serverObject)) {
					return false;
				}
			}
			// The startup preferences and MRU list are loaded only after a successful logon.
			new ExecStartupPreferences();
			MRUMgr.getMRUMgr().load();
			
			return true;
		}
		catch(UnknownHostException e) {
			// Unknown host, communication and other failures map to distinct error codes, and none
			// is rethrown.
			ErrorDispatcher.getErrorDispatcher().dispatchError((short) -21);
			return false;
		}
		catch(IOException e) {
			ErrorDispatcher.getErrorDispatcher().dispatchError((short) -27);
			return false;
		} 
		catch(Exception e) {
			ErrorDispatcher.getErrorDispatcher().dispatchError((short) -6);
			e.printStackTrace();
			
			return false;
		}
	}

	/**
	 * reconnect to a server
	 * @param serverObject
	 * @return true if reconnect is successful or there is no connection, false otherwise
	 */
	public boolean reconnect(ServerObject serverObject) {
		// With no connection object there is nothing to resume, so this reports success.
		boolean success = true;
		try	{
			if(mServerComm != null) {
				success = mServerComm.reconnect(serverObject);
			}
			return success;
		}
		catch(IOException e) {
			ErrorDispatcher.getErrorDispatcher().dispatchError((short) -27);
			return false;
		} 
		catch(Exception e) {
			ErrorDispatcher.getErrorDispatcher().dispatchError((short) -6);
			e.printStackTrace();
			
			return false;
		}
	}

/**
 * Disconnect from the server by logging off
 */
public boolean disconnect() {
	return disconnect(true);	
}

public boolean disconnect(boolean undoAll) {
	RemoteFileSystemView.resetFileSystem();
	if (undoAll) {
		// When undoAll is set, local document state is cleared before logoff, even when there is
		// no connection.
		SpssVLMapRegistry.getRegistry().clear(); 
		DataMgr.getDataMgr().clearAllDocuments();
		MRUMgr.getMRUMgr().clear();
	}
	if(mServerComm != null) {
		TraceSettings.trace1("DataServerProxy: disconnect calling logoff", 15);
	}
	// The connection is dropped even when logoff fails, so the proxy always ends up disconnected.
	boolean success = mServerComm != null && mServerComm.logoff(); 
	mServerComm = null;
	
	return success;
	}
/**
 * Whether we are connected to the server
 * @return true if connected, false otherwise
 */
public boolean isConnected() {
	return (mServerComm != null) && mServerComm.isConnected();
}

/**
 * Whether we are connected to a remote server (i.e. not a local one)
 * @return true if connected
 */
public boolean isRemoteConnection() {
	return (isConnected() && mServerComm.isRemote());
}

/**
 * Whether we are connected to through the admin connector 
 * @return true if connected to admin port
 */
public boolean isAdminConnection() {
	// The admin flag is static and shared by every proxy, so it reflects the most recent setter or
	// admin connect on any proxy.
	return (isConnected() && sUseServerAdmin);
}

/**
 * Retrieves the ServerObject that was used to establish this connection, 
 * @return ServerObject or null if not currently connected
 */
public ServerObject getServerObject() {
	if (mServerComm == null) {
		 return null;
	}
	return mServerComm.getServerObject();
}

public final IServerComm getServerConnection() {
	return mServerComm;
}

public DataMsgWrapper sendSynchronousMessage(IDataMsg data, String encoding, short msgType) {
    // A null result means either that there is no connection or whatever the connection itself
    // returns on failure.
    if (mServerComm == null)
        return null;

    return mServerComm.sendSynchronousMessage(data, encoding, msgType, null);
}

public boolean sendAsyncMessage(IDataMsg data, short msgType) {
    return (mServerComm != null) && mServerComm.sendAsyncMessage(data, msgType, null);
}
/**
 * Private constructor for the singleton instance.
 *
 */
private DataServerProxy() {}
public static synchronized int getDataServerProxyId(DataServerProxy p) {
	return sDataServerProxies.indexOf(p);
}

public static synchronized IServerProxy getDataServerProxy(int id) {
	return sDataServerProxies.get(id);
}

public static synchronized IServerProxy createDataServerProxy() {
	// Makes sure the default proxy exists before additional ones are registered.
	getDataProxy();
	DataServerProxy p = new DataServerProxy();
	sDataServerProxies.add(p);
	return p;
}
public static synchronized boolean removeDataServerProxy(IServerProxy p) {
	boolean success = false;
	if (p != null) {
		// This returns true for any non-null argument, whether or not it was in the registry.
		sDataServerProxies.remove(p);
		success = true;
	}
	return success;
}
public static synchronized int getDataServerProxySize(){
	return sDataServerProxies.size();
}
public boolean connect(ServerObject serverObject, boolean useCommonAdminSocket, boolean useSeverAdmin) {
	// The flag is set before the connect attempt and is not reset if the attempt fails.
	DataServerProxy.sUseServerAdmin = useSeverAdmin;
	try	{
		if(mServerComm == null) {
			if (ComponentState.getSPSSLocale() == null)
				ComponentState.setSPSSLocale(null);
			mServerComm = new RemoteServerComm();
			mServerComm.setCharsetName(ComponentState.getCurrentCharsetName());
		}

		if (!mServerComm.logon(serverObject, useCommonAdminSocket, useSeverAdmin)) {
			return false;
		}
		return true;
	}

	catch(UnknownHostException e) {
		ErrorDispatcher.getErrorDispatcher().dispatchError((short) -21);
		return false;
	}
	catch(IOException e) {
		ErrorDispatcher.getErrorDispatcher().dispatchError((short) -27);
		return false;
	} 
	catch(Exception e) {
		ErrorDispatcher.getErrorDispatcher().dispatchError((short) -6);
		e.printStackTrace();
		
		return false;
	}
}

public boolean disconnectCommonAdmin() {
	boolean success = mServerComm != null && mServerComm.logoffCommonAdmin();
	mServerComm = null;
	return success;
}
/**
 * 
 * @return true if the connection is using the Server Admin server
 */
public static boolean isServerAdmin() {
	return sUseServerAdmin;
}
public static void setUseServerAdmin(boolean useAdmin) {
	sUseServerAdmin = useAdmin;
}
public static boolean isStatisticsPortal() {
	return sUseStatisticsPortal;
}
public static void useStatisticsPortal() {
	sUseStatisticsPortal = true;
	sUseServerAdmin=false;
}
public static synchronized boolean disconnectCommonAdmin(SocketChannel sc) {
	RemoteServerComm p2;
	for (IServerProxy p : sDataServerProxies) {
		// Each registered proxy's connection is cast to RemoteServerComm; the socket is compared
		// by identity.
		p2 = (RemoteServerComm)p.getServerConnection();
		if (p2 != null) {
			SocketChannel sc2 = p2.getSocketChannel();
			if (sc2!=null && sc2 == sc) {
				return p2.logoffCommonAdmin();
			}
		}
	}
	// A socket that matches no registered proxy counts as success.
	return true;
	
}
// for multiple sessions 
public static DataServerProxy getServerProxyMulti() { return new DataServerProxy(); } public boolean
connectServerMulti(ServerObject m_serverObject, String session_id)
{ sUseStatisticsPortal = true; if (mServerComm != null) return false; mServerComm = new
RemoteServerComm();
((RemoteServerComm)mServerComm).setConnectionID(session_id); if (mServerComm == null){ return
false; } try { if (!mServerComm.logon(m_serverObject, true, false)) return false;
// Packages are loaded only after a successful logon through the common admin socket.
mServerComm.loadPackages();
  return true; } catch(IOException e){  return false; }
}
  public boolean disconnectServerMulti()
  { boolean success = mServerComm != null && mServerComm.logoffCommonAdmin();
  // Drops the connection even when logoff fails.
  mServerComm = null; return success; }
  public Vector<IServerProxy> getsDataServerProxies() { return sDataServerProxies; }
  
}

package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.server.IAsyncAdapter;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.RouteInfo;
import com.qualara.uitools.util.TraceSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * A package of the back end as the client holds it: the server connection it is reached over,
 * the route of its messages (the handle the client gave its proxy, the handles the server gave
 * it), and the listeners of the messages the server sends it.
 */
public class BasePkg implements IPackage {

	private final IServerComm mServerComm;
	private final short mPackageId;
	private final int mBofUserId;
	private final String mBofAlias;
	private final RouteInfo mRouteInfo = new RouteInfo();
	private final List<IPackageListener> mListeners = new ArrayList<IPackageListener>();

	/**
	 * @param serverComm The connection the package is reached over.
	 * @param pkId The package's id as the server reported it.
	 * @param bofUserId The handle the client gave the package's proxy.
	 * @param bofAlias The package's name.
	 */
	BasePkg(IServerComm serverComm, short pkId, int bofUserId, String bofAlias) {
		mServerComm = serverComm;
		mPackageId = pkId;
		mBofUserId = bofUserId;
		mBofAlias = bofAlias;
		// The route's client handle must equal getClientProxyHandle, because PackageMgr routes
		// incoming messages by comparing the two.
		mRouteInfo.mClientProxyHandle = bofUserId;
	}

	/**
	 * Takes the server's handles of the package's proxy, which route the messages sent to it.
	 */
	void setServerHandles(int serverProxyHandle, short serverRouteHandle) {
		mRouteInfo.mServerProxyHandle = serverProxyHandle;
		mRouteInfo.mServerRouteHandle = serverRouteHandle;
	}

	/**
	 * Returns the package's name, not its numeric id. Subclasses return fixed names.
	 */
	public String getPackageId() {
		return mBofAlias;
	}

	public short getPkId() {
		return mPackageId;
	}

	public int getClientProxyHandle() {
		return mBofUserId;
	}

	public RouteInfo getRouteInfo() {
		return mRouteInfo;
	}

	public IServerComm getServer() {
		return mServerComm;
	}

	public boolean isRemote() {
		// A package without a connection counts as local.
		return mServerComm != null && mServerComm.isRemote();
	}

	public boolean sendAsyncMessage(IDataMsg dataMsg) {
		// Without a connection, every send reports failure (false or null) instead of throwing.
		if (mServerComm == null) {
			return false;
		}
		return mServerComm.sendAsyncMessage(dataMsg, dataMsg.getVerb(), mRouteInfo);
	}

	public DataMsgWrapper sendSynchronousMessage(IDataMsg dataMsg, String encoding) {
		if (mServerComm == null) {
			return null;
		}
		return mServerComm.sendSynchronousMessage(dataMsg, encoding, dataMsg.getVerb(), mRouteInfo);
	}

	public DataMsgWrapper sendSynchronousMessage(IDataMsg dataMsg, String encoding, int timeout) {
		if (mServerComm == null) {
			return null;
		}
		return mServerComm.sendSynchronousMessage(dataMsg, encoding, dataMsg.getVerb(), mRouteInfo, timeout);
	}

	public boolean sendSynchronousResponse(IDataMsg dataMsg) {
		if (mServerComm == null) {
			return false;
		}
		return mServerComm.sendSynchronousResponse(dataMsg, dataMsg.getVerb(), mRouteInfo);
	}

	public DataMsgWrapper sendAsyncMessageAndWait(IDataMsg dataMsg, IAsyncAdapter adapter) {
		if (mServerComm == null) {
			return null;
		}
		return mServerComm.sendAsyncMessageAndWait(dataMsg, adapter, mRouteInfo);
	}

	public DataMsgWrapper sendAsyncMessageAndWait(IDataMsg dataMsg, IAsyncAdapter adapter, int timeout) {
		if (mServerComm == null) {
			return null;
		}
		return mServerComm.sendAsyncMessageAndWait(dataMsg, adapter, mRouteInfo, timeout);
	}

	public void addPackageListener(IPackageListener listener) {
		synchronized (mListeners) {
			// A listener added twice is kept once, so it is never asked twice about one message.
			if (!mListeners.contains(listener)) {
				mListeners.add(listener);
			}
		}
	}

	public void removePackageListener(IPackageListener listener) {
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}

	/**
	 * Hands a message the server sent to the package's listeners, until one handles it.
	 * @return Whether a listener handled it.
	 */
	public boolean dispatchServerDataMsg(DataMsgWrapper dwrap) {
		List<IPackageListener> listeners;
		synchronized (mListeners) {
			// The copy is taken under the lock, so listeners may add or remove listeners from
			// inside processMessage.
			listeners = new ArrayList<IPackageListener>(mListeners);
		}
		// Listeners are asked in the order they were added. The first that returns true stops the
		// rest.
		for (IPackageListener listener : listeners) {
			if (listener.processMessage(dwrap)) {
				return true;
			}
		}
		TraceSettings.trace1("BasePkg " + mBofAlias + ": no listener took " + dwrap.getDataMsg().signature(), 3840);
		return false;
	}

	/**
	 * Drops the package's listeners once the package is closed.
	 */
	void close() {
		synchronized (mListeners) {
			mListeners.clear();
		}
	}
}

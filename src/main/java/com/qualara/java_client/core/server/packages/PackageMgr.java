package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.server.DataReadThread;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.MsgReceiverThread;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.PackageRequestDataMsg;
import com.qualara.java_client.core.server.messages.ProxyInfoDataMsg;
import com.qualara.uitools.util.TraceSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The packages of one server connection: each is asked of the server once, by name, and kept
 * until it is closed. Listeners are told when a package starts and when it closes. Messages the
 * server sends are handed to the package whose proxy they are routed to.
 */
public class PackageMgr {

	/** The package managers of the open connections, in the order they were made. */
	private static final List<PackageMgr> sPkgMgrs = new ArrayList<PackageMgr>();

	/** The request type of a package load (the master's spawn request is type 2). */
	private static final short LOAD_PACKAGE_REQUEST = 1;

	/** The handle the client gives the statistics package's proxy (see BackendPkg). */
	private static final int BACKEND_PROXY_HANDLE = 4;

	private final Map<String, BasePkg> mPackages = new LinkedHashMap<String, BasePkg>();
	private final List<IPkgMgrListener> mListeners = new ArrayList<IPkgMgrListener>();
	/**
	 * Other packages' handles start past the backend's fixed handle, so none ever collides with
	 * it. The first other package gets 5, the next 6.
	 */
	private int mNextProxyHandle = BACKEND_PROXY_HANDLE + 1;

	private PackageMgr() {
	}

	/**
	 * Makes the package manager of a new connection.
	 */
	public static PackageMgr createNewPkgMgr() {
		PackageMgr mgr = new PackageMgr();
		synchronized (sPkgMgrs) {
			sPkgMgrs.add(mgr);
		}
		return mgr;
	}

	/**
	 * Drops the package manager of a connection that closes, closing its packages.
	 */
	public static void removePkgMgrFromContainer(PackageMgr mgr) {
		if (mgr == null) {
			return;
		}
		mgr.closeAllPackages();
		synchronized (sPkgMgrs) {
			sPkgMgrs.remove(mgr);
		}
	}

	/**
	 * The package manager of the current connection: the connection of the thread that reads or
	 * processes its messages, else the data server proxy's connection, else the first made.
	 */
	public static PackageMgr getPkgMgr() {
		IServerComm comm = null;
		Thread current = Thread.currentThread();
		if (current instanceof DataReadThread) {
			comm = ((DataReadThread) current).getServerConnection();
		} else if (current instanceof MsgReceiverThread) {
			comm = ((MsgReceiverThread) current).getServerConnection();
		} else {
			DataServerProxy proxy = DataServerProxy.getDataProxy();
			if (proxy != null) {
				comm = proxy.getServerConnection();
			}
		}
		// A connection may have no manager of its own. The first manager made is the fallback.
		if (comm != null && comm.getPkgMgr() != null) {
			return comm.getPkgMgr();
		}
		synchronized (sPkgMgrs) {
			// The method never returns null: with no manager yet, one is made and kept as the
			// first.
			if (sPkgMgrs.isEmpty()) {
				sPkgMgrs.add(new PackageMgr());
			}
			return sPkgMgrs.get(0);
		}
	}

	public void addPkgMgrListener(IPkgMgrListener listener) {
		synchronized (mListeners) {
			if (!mListeners.contains(listener)) {
				mListeners.add(listener);
			}
		}
	}

	public void removePkgMgrListener(IPkgMgrListener listener) {
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}

	/**
	 * The package of the given name, asked of the server the first time. Listeners are told of a
	 * package newly started.
	 *
	 * @param comm The connection; null for the connection whose packages this manager holds.
	 * @param packageId The package's name (SpsswPackage, FileOpenPkg, UtilityPkg ...).
	 * @return The package; null where the server did not start it.
	 */
	public IPackage getPackage(IServerComm comm, String packageId) {
		// A connection that has its own manager is always served by that manager, so one
		// connection never holds a package twice.
		if (comm != null && comm.getPkgMgr() != null && comm.getPkgMgr() != this) {
			return comm.getPkgMgr().getPackage(comm, packageId);
		}
		BasePkg pkg;
		// The lookup and the server request run under one lock, so two threads asking for the same
		// package send only one request.
		synchronized (this) {
			pkg = mPackages.get(packageId);
			if (pkg != null) {
				return pkg;
			}
			if (comm == null) {
				DataServerProxy proxy = DataServerProxy.getDataProxy();
				comm = (proxy != null) ? proxy.getServerConnection() : null;
			}
			if (comm == null || !comm.isConnected()) {
				return null;
			}
			// SpsswPackage always gets handle 4. Any other name uses up the next handle even if
			// the request below fails.
			int proxyHandle = packageId.equals("SpsswPackage") ? BACKEND_PROXY_HANDLE : mNextProxyHandle++;

			PackageRequestDataMsg request = new PackageRequestDataMsg();
			request.initialize(LOAD_PACKAGE_REQUEST, packageId, proxyHandle);
			// The route is null because the package has no server handles yet. The call waits for
			// the server's VProxyInfo answer.
			DataMsgWrapper answer = comm.sendSynchronousMessage(request, "VFramework::VProxyInfo", request.getVerb(), null);
			if (answer == null || !(answer.getDataMsg() instanceof ProxyInfoDataMsg)) {
				TraceSettings.trace1("PackageMgr: the server did not start " + packageId, 3840);
				return null;
			}
			ProxyInfoDataMsg info = (ProxyInfoDataMsg) answer.getDataMsg();
			pkg = makePackage(comm, info.getPackageId(), proxyHandle, packageId);
			pkg.setServerHandles(info.getServerProxyHandle(), info.getServerRouteHandle());
			answer.reset();
			mPackages.put(packageId, pkg);
		}
		// Listeners are told outside the lock, so a slow listener does not hold up other threads
		// asking for packages.
		for (IPkgMgrListener listener : listeners()) {
			listener.initializePackage(packageId);
		}
		return pkg;
	}

	/**
	 * Maps known names to their classes. Any other name gets a plain BasePkg.
	 */
	private static BasePkg makePackage(IServerComm comm, short pkId, int proxyHandle, String packageId) {
		if (packageId.equals("SpsswPackage")) {
			return new BackendPkg(comm, pkId, proxyHandle, packageId);
		}
		if (packageId.equals("FileOpenPkg")) {
			return new FOpenPkg(comm, pkId, proxyHandle, packageId);
		}
		if (packageId.equals("UtilityPkg")) {
			return new UtilityPkg(comm, pkId, proxyHandle, packageId);
		}
		if (packageId.equals("DataEditorPkg")) {
			return new DataEditorPkg(comm, pkId, proxyHandle, packageId);
		}
		if (packageId.equals("SpssbPackage")) {
			return new SPSSBPkg(comm, pkId, proxyHandle, packageId);
		}
		return new BasePkg(comm, pkId, proxyHandle, packageId);
	}

	/**
	 * Hands a message the server sent to the package its route names.
	 * @return Whether a package handled it.
	 */
	public boolean dispatchServerDataMsg(DataMsgWrapper wrapper) {
		List<BasePkg> packages;
		synchronized (this) {
			packages = new ArrayList<BasePkg>(mPackages.values());
		}
		// Only packages whose client proxy handle matches the message's route are asked.
		int handle = wrapper.getRouteInfo().mClientProxyHandle;
		for (BasePkg pkg : packages) {
			if (pkg.getClientProxyHandle() == handle && pkg.dispatchServerDataMsg(wrapper)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Closes every package: listeners are told first, then the packages are dropped.
	 */
	public void closeAllPackages() {
		List<String> names;
		synchronized (this) {
			names = new ArrayList<String>(mPackages.keySet());
		}
		// Every listener hears of every package, in the order the packages were requested, before
		// any package is closed.
		for (String name : names) {
			for (IPkgMgrListener listener : listeners()) {
				listener.closePackage(name);
			}
		}
		synchronized (this) {
			for (BasePkg pkg : mPackages.values()) {
				pkg.close();
			}
			mPackages.clear();
			// The handle counter is reset, so packages requested after this get handles from 5
			// again.
			mNextProxyHandle = BACKEND_PROXY_HANDLE + 1;
		}
	}

	private List<IPkgMgrListener> listeners() {
		synchronized (mListeners) {
			return new ArrayList<IPkgMgrListener>(mListeners);
		}
	}
}

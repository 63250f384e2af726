package com.qualara.java_client.core.common;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.server.ServerObject;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The servers the client may log on to: the local server first, then the remote servers stored
 * in the core user preferences (node "servers", a child per server with its name, description,
 * port and whether it is the default), and which one the client works with now.
 */
public class LogonMgr
{
	private static LogonMgr sLogonMgr = null;

	private final List<ServerObject> mServers = new ArrayList<ServerObject>();
	private int mCurrentServerIndex = 0;

	private LogonMgr()
	{
		// The local server must stay at index 0: it is the current server at start, and
		// getDefaultServer falls back to mServers.get(0).
		ServerObject local = new ServerObject("localhost", "", 0);
		local.setLocalServer(true);
		mServers.add(local);

		boolean defaultFound = false;
		Preferences servers = PrefsMgr.getPrefsMgr().getCoreUserPrefs().node("servers");
		try
		{
			for (String child : servers.childrenNames())
			{
				Preferences p = servers.node(child);
				String name = p.get("name", "");
				// A stored server with no name is skipped and takes no index.
				if (name.length() == 0)
					continue;
				ServerObject so = new ServerObject(name, p.get("desc", ""), p.getInt("port", 0));
				// Only the first child marked default, in childrenNames order, becomes the
				// default; any later one is added as an ordinary server.
				if (p.getBoolean("default", false) && !defaultFound)
				{
					so.setDefaultServer(true);
					defaultFound = true;
				}
				mServers.add(so);
			}
		}
		catch (BackingStoreException e)
		{
			// When the children cannot be listed, only the local server remains.
			ComponentState.trace1("LogonMgr: the stored servers could not be read", 15);
		}
		// With no stored default the local server becomes it, so exactly one server is the
		// default.
		if (!defaultFound)
			local.setDefaultServer(true);
	}

	public static synchronized LogonMgr getLogonMgr()
	{
		if (sLogonMgr == null)
			sLogonMgr = new LogonMgr();
		return sLogonMgr;
	}

	/** The server of that index; null for an index out of the list. */
	public synchronized ServerObject getServer(int index)
	{
		if (index < 0 || index >= mServers.size())
			return null;
		return mServers.get(index);
	}

	/** The index of the server (as ServerObject.equals compares them); -1 where it is not in the list. */
	public synchronized int getServerIndex(ServerObject server)
	{
		for (int i = 0; i < mServers.size(); i++)
		{
			if (mServers.get(i).equals(server))
				return i;
		}
		return -1;
	}

	/** The default server: the one stored as default, else the local server. */
	public synchronized ServerObject getDefaultServer()
	{
		for (ServerObject so : mServers)
		{
			if (so.isDefaultServer())
				return so;
		}
		return mServers.get(0);
	}

	public synchronized int getCurrentServerIndex()
	{
		return mCurrentServerIndex;
	}

	/** Makes the server of that index the current one; an index out of the list is ignored. */
	public synchronized void setCurrentServerIndex(int index)
	{
		if (index >= 0 && index < mServers.size())
			mCurrentServerIndex = index;
	}
}

package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.packages.BackendPkg;
import com.qualara.java_client.core.server.packages.UtilityPkg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import org.apache.log4j.Logger;

/**
 * The files of the server the client is connected to, as the client reaches them: a temporary
 * file name in the server's temporary folder, copies of server files to this machine or to a
 * stream, deletions. The files of a server on this machine are reached directly; a remote
 * server's through its utility package, whose file messages carry no fields in this client, so
 * that a remote file is neither named, copied nor deleted (false or null is answered).
 */
public class UtilityProxy {

	private static final Logger sLogger = Logger.getLogger(UtilityProxy.class);

	private final IServerComm mServerComm;
	private final UtilityPkg mUtilityPkg;
	private final BackendPkg mBackendPkg;

	/**
	 * The proxy of the connection's utility and statistics packages.
	 */
	public UtilityProxy(UtilityPkg utilityPkg, BackendPkg backendPkg) {
		mUtilityPkg = utilityPkg;
		mBackendPkg = backendPkg;
		// The server is taken from the utility package first and from the backend package
		// otherwise; it is null where both are null.
		mServerComm = (utilityPkg != null) ? utilityPkg.getServer() : ((backendPkg != null) ? backendPkg.getServer() : null);
	}

	/**
	 * The proxy of a connection's packages.
	 */
	public UtilityProxy(IServerComm serverComm) {
		mServerComm = serverComm;
		mUtilityPkg = (serverComm != null) ? serverComm.getUtilityPkg() : null;
		mBackendPkg = (serverComm != null) ? serverComm.getBackendPkg() : null;
	}

	/**
	 * The proxy of the data server proxy's connection (one made for it where the connection did
	 * not load its packages' proxies); null where there is no connection.
	 */
	public static UtilityProxy getUtilProxy() {
		IServerComm comm = DataServerProxy.getDataProxy().getServerConnection();
		if (comm == null) {
			return null;
		}
		UtilityProxy proxy = comm.getUtilityProxy();
		// A proxy made here is not stored in the connection, so a new one is made on each call
		// while the connection has none.
		return (proxy != null) ? proxy : new UtilityProxy(comm);
	}

	/** Whether the server's files are this machine's. */
	private boolean isLocal() {
		// A missing or disconnected server counts as not local, so every file operation answers
		// false or null.
		if (mServerComm == null || !mServerComm.isConnected()) {
			return false;
		}
		ServerObject so = mServerComm.getServerObject();
		// A remote connection still counts as local where its server object is marked as the local
		// server.
		return !mServerComm.isRemote() || (so != null && so.isLocalServer());
	}

	/**
	 * The server's temporary folder, as the server reports it at logon; the machine's where it
	 * reports none.
	 */
	public String getServerTemporaryPath() {
		if (!isLocal()) {
			return null;
		}
		// Null or empty falls back to this JVM's temporary folder.
		String dir = mServerComm.GetValueFromAppRegistry(IServerComm.SRM_TmpDirectoryKey, "");
		if (dir == null || dir.length() == 0) {
			dir = System.getProperty("java.io.tmpdir");
		}
		return dir;
	}

	/**
	 * A new file name in the server's temporary folder (the file is made, empty).
	 */
	public String getServerTemporaryFileName() {
		String dir = getServerTemporaryPath();
		if (dir == null) {
			return null;
		}
		try {
			// The file is made on disk (for example spss123.tmp); deleting it is up to the caller.
			return File.createTempFile("spss", ".tmp", new File(dir)).getAbsolutePath();
		} catch (IOException e) {
			sLogger.error("No temporary file on the server: " + e.getMessage());
			return null;
		}
	}

	/**
	 * Copies a server file to a file of this machine.
	 * @param compressed whether the copy travels compressed (a direct copy is never)
	 * @return Whether it was copied.
	 */
	public boolean copyServerFile(String serverFile, String localFile, boolean compressed) {
		// Checked here as well, so that the local file is not made or truncated when the copy
		// cannot happen.
		if (!isLocal() || serverFile == null || localFile == null) {
			return false;
		}
		OutputStream out = null;
		try {
			// An existing local file is truncated.
			out = new FileOutputStream(localFile);
			return copyServerFile(serverFile, localFile, out, compressed);
		} catch (IOException e) {
			sLogger.error("Cannot copy " + serverFile + " to " + localFile + ": " + e.getMessage());
			return false;
		} finally {
			// This stream is owned here. The result is already decided, so a failure to close it
			// is ignored.
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignore) {
				}
			}
		}
	}

	/**
	 * Copies a server file to a stream (the local file name is not used).
	 * @return Whether it was copied.
	 */
	public boolean copyServerFile(String serverFile, String localFile, OutputStream out, boolean compressed) {
		// The caller's stream is flushed but never closed here.
		if (!isLocal() || serverFile == null || out == null) {
			return false;
		}
		File source = new File(serverFile);
		// A folder or a missing file answers false before any byte is written.
		if (!source.isFile()) {
			return false;
		}
		try {
			// The compressed flag plays no part in a direct copy.
			Files.copy(source.toPath(), out);
			out.flush();
			return true;
		} catch (IOException e) {
			sLogger.error("Cannot copy " + serverFile + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * Deletes a server file or an empty server folder.
	 * @return Whether it was deleted.
	 */
	public boolean deleteServerFile(String serverFile) {
		if (!isLocal() || serverFile == null) {
			return false;
		}
		// File.delete removes only an empty folder, and answers false rather than throwing.
		return new File(serverFile).delete();
	}
}

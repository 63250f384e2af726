package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.server.IServerComm;

/**
 * The client's side of the file open package (the server's file system: folders, files, file access).
 */
public class FOpenPkg extends BasePkg {

	FOpenPkg(IServerComm serverComm, short pkId, int bofUserId, String bofAlias) {
		super(serverComm, pkId, bofUserId, bofAlias);
	}

	/**
	 * The same fixed name that PackageMgr keys this package under.
	 */
	public String getPackageId() {
		return "FileOpenPkg";
	}
}

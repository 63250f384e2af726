package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.server.IServerComm;

/**
 * The client's side of the utility package (the server's temporary files, copies and deletions of server files).
 */
public class UtilityPkg extends BasePkg {

	UtilityPkg(IServerComm serverComm, short pkId, int bofUserId, String bofAlias) {
		super(serverComm, pkId, bofUserId, bofAlias);
	}

	/**
	 * The same fixed name that PackageMgr keys this package under, whatever alias it was given.
	 */
	public String getPackageId() {
		return "UtilityPkg";
	}
}

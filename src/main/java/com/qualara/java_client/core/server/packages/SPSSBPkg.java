package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.server.IServerComm;

/**
 * The client's side of the production facility package (background jobs and their output).
 */
public class SPSSBPkg extends BasePkg {

	SPSSBPkg(IServerComm serverComm, short pkId, int bofUserId, String bofAlias) {
		super(serverComm, pkId, bofUserId, bofAlias);
	}

	/**
	 * The same fixed name that PackageMgr keys this package under.
	 */
	public String getPackageId() {
		return "SpssbPackage";
	}
}

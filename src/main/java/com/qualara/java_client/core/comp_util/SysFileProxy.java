package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.sysfilemsg.PmmlToSyntaxRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.PmmlToSyntaxResponse;
import com.qualara.java_client.core.server.packages.IPackage;
import com.qualara.java_client.core.server.packages.PackageMgr;

/**
 * The client's side of the server's system file package: what the server works out of the files
 * it reads, such as the syntax a PMML document stands for.
 */
public class SysFileProxy {

	private static SysFileProxy sSysFileProxy = null;

	private SysFileProxy() {
	}

	/**
	 * Synchronized so that concurrent first calls make only one instance.
	 */
	public static synchronized SysFileProxy getSysFileProxy() {
		if (sSysFileProxy == null) {
			sSysFileProxy = new SysFileProxy();
		}
		return sSysFileProxy;
	}

	/**
	 * The syntax a PMML document stands for, as the server converts it.
	 * @param noKeywordAnalysis Whether the keywords are left unanalysed.
	 * @return The syntax; null where the server is not reached or converts nothing.
	 */
	public String convertPmmlToSyntax(String pmml, boolean noKeywordAnalysis) {
		// Null where the connection has not loaded this package.
		IPackage pkg = PackageMgr.getPkgMgr().getPackage(null, "SysFilePkg");
		if (pkg == null) {
			return null;
		}
		PmmlToSyntaxRequest request = new PmmlToSyntaxRequest();
		request.initialize(pmml, noKeywordAnalysis);
		// The type name must match the type of the server's reply.
		DataMsgWrapper answer = pkg.sendSynchronousMessage(request, "VSerializable::PmmlToSyntaxResponse");
		// A reply of another type counts as no result.
		if (answer == null || !(answer.getDataMsg() instanceof PmmlToSyntaxResponse)) {
			return null;
		}
		String syntax = ((PmmlToSyntaxResponse) answer.getDataMsg()).getSyntax();
		// An empty conversion answers null as well, so callers need only test for null.
		return (syntax == null || syntax.length() == 0) ? null : syntax;
	}
}

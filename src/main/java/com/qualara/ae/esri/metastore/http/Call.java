/*
 * A deferred request that HttpCon.send runs, yielding an HttpResp or a LocException.
 */
package com.qualara.ae.esri.metastore.http;

import com.qualara.utilities.i18n.LocException;

public interface Call {
	HttpResp apply() throws LocException;
}

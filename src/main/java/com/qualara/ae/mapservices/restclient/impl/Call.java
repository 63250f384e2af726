/*
 * This is one deferred request step that returns a RestResponse or throws
 * EsriClientRequestException.
 */
package com.qualara.ae.mapservices.restclient.impl;

import com.qualara.ae.mapservices.restclient.exception.EsriClientRequestException;

interface Call {
	public RestResponse apply() throws EsriClientRequestException;
}

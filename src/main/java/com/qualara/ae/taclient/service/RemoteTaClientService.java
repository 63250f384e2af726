/*
 * Contract for obtaining an ApiStub configured from a set of Properties.
 */
package com.qualara.ae.taclient.service;

import com.qualara.ae.taclient.ApiStub;

import java.util.Properties;

public interface RemoteTaClientService {

	public ApiStub getClient(Properties props);
}

package com.qualara.ae.taclient;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.taclient.meta.VersionInfo;

import java.util.Collection;

/**
 *
 * This interface definition contains the operations available
 * in analytical engine context.
 *
 */
public interface ApiStub {

	/**
	 * Login onto analytical engine. 
	 * 
	 * @return collection of names returned by the login
	 * @throws ApiException
	 */
	Collection<String>  login() throws ApiException;

	/**
	 * Logout from analytical engine.
	 * 
	 * @throws ApiException
	 */
	void logout() throws ApiException;

	/**
	 * Return an instance of TA client API.
	 * 
	 * @return an TA client API instance 
	 */
	public TaClientApi getTaClientApi();

	/**
	 * Returns an instance of Category Builder client API.
	 * 
	 * @return an instance of Category Builder client API.
	 */
	public CategoryBuilderClientApi getCatBuilderApi();
	
	/**
	 * Returns an instance of Cluster Builder client API.
	 * 
	 * @return an instance of Cluster Builder client API.
	 */
	public ClusterBuilderClientApi getClusterBuilderApi();

	/**
	 * Returns an instance of Interactive scoring client API.
	 * 
	 * @return an instance of Interactive scoring client API.
	 */
	public InteractiveScoringClientApi getInteractiveScoringApi();
	
	/**
	 * Returns an instance of Data Display client API.
	 * 
	 * @return an instance of Data Display API.
	 */
	public DataDisplayClientApi getDataDisplayApi();
	
	/**
	 * Return the AE context name.
	 * 
	 * @return AE context name
	 */
	String getContext();

	/**
	 * Return chunk size for data uploads.
	 * 
	 * @return upload chunk size
	 */
	int getUploadChunkSize();

	/**
	 * Return server version.
	 * 
	 * @return server version information
	 */
	VersionInfo getServerVersion();

	/**
	 * Return client version.
	 * 
	 * @return client version information
	 */
	VersionInfo getClientVersion();

}

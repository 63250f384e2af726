package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.VersionInfo;

import java.util.Collection;
import java.util.Locale;

/**
 * The client API of the server, local or remote: log in and out, and reach each part of the API.
 */
public interface ApiStub {

	Collection<String> login() throws ApiException;

	void logout() throws ApiException;

	/**
	 * Each part of the API is reached through one getter below. Unlike login and logout, none of
	 * these getters declares ApiException.
	 */
	AnalyticApi getAnalyticApi();

	FileApi getFileApi();

	NativeFileApi getNativeFileApi();

	ConsumerApi getConsumerApi();

	DataSourceApi getDataSourceApi();

	HealthApi getHealthApi();

	ProjectApi getProjectApi();

	SecurityApi getSecurityApi();

	ContainerApi getContainerApi();

	CoordinateSystemApi getCoordinateSystemApi();

	ServerManagementApi getServerManagementApi();

	UserManagementApi getUserManagementApi();

	String getContext();

	int getUploadChunkSize();

	/**
	 * Both versions come back as VersionInfo, so server and client can be compared directly.
	 */
	VersionInfo getServerVersion();

	VersionInfo getClientVersion();

	Locale getLocale();
}


package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ContainerContent;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

/**
 * The containers of the client API: create, read and delete containers and their entries.
 */
public interface ContainerApi {

	/**
	 * How a container is stored: a zip file, or an entry of the object store.
	 */
	enum ContainerType {
		/**
		 * The constant names are lowercase; name() and valueOf() use them exactly as written, so
		 * renaming one changes its text form.
		 */
		zip, objectstore
	}

	void createContainer(Path path, ContainerType type) throws ApiException;

	void createContainer(Path path, ContainerType type, Map<String, String> attributes) throws ApiException;

	void openContainer(Path path) throws ApiException;

	void closeContainer(Path path) throws ApiException;

	ContainerContent getContainerItemContent(Path path, String key) throws ApiException;

	void putContainerItemContent(Path path, String key, String mimeType, InputStream content) throws ApiException;

	Collection<String> getContainerKeys(Path path) throws ApiException;

	/**
	 * Returns only an int count, whereas getContainerKeys returns the keys themselves.
	 */
	int getContainerKeyCount(Path path) throws ApiException;

	Map<String, String> getContainerAttributes(Path path) throws ApiException;

	void putContainerAttributes(Path path, Map<String, String> attributes, boolean replaceAll) throws ApiException;
}


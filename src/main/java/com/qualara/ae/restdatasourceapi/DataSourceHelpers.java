package com.qualara.ae.restdatasourceapi;

import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/*
 * Static Helper methods to be used across multiple classes
 *
 */
public class DataSourceHelpers {

	// Create a datasource
	// Allow the creator to add paths while creating the datasource.
	public static boolean createDataSource(DataSourcesStore dStorage, DataSource dataSource, String... paths)
			throws PersistenceException {
		// The data source is created before paths are added. If addPaths fails, the data source is
		// already stored and the exception propagates. The method never returns false.
		dStorage.createDataSource(dataSource);
		dStorage.addPaths(dataSource.getName(), paths);
		return true;
	}

	// Get the datasource paths for a data source
	public static Collection<String> getDataSourcePaths(DataSourcesStore dStorage, String dataSourceName)
			throws PersistenceException {
		return dStorage.getDataSourcePaths(new DataSource(dataSourceName));
	}

	// Indicates whether the user's name matches (ignoring case) one of the
	// authors of the data source dsName
	public static boolean isParticipant(DataSourcesStore dStorage, User user, String dsName) {
		// A persistence failure is treated as the user not being an author, so access is denied
		// rather than an error being raised.
		try {
			Collection<Principal> participants = dStorage.getDataSourceAuthors(dsName);
			for (Principal p : participants) {
				// Names are compared ignoring case.
				if (p.getName().equalsIgnoreCase(user.getName())) {
					return true;
				}
			}
		} catch (PersistenceException e) {
			return false;
		}
		return false;
	}

	/**
	 * Check if the user's permission has manage any datasource set, or if
	 * manage datasource is set and the user is an author of the dsName
	 * 
	 * @param dStorage the data source store
	 * @param user the user to check
	 * @param dsName the data source name
	 * @return true if the user either has manage_any_datasource is set, or
	 *         manage_datasource is set and the user is an author of the
	 *         dsName.
	 */
	public static boolean hasDataSourceAccess(DataSourcesStore dStorage, User user, String dsName) {
		// MANAGE_ANY_DATASOURCE grants access without looking up the authors. MANAGE_DATASOURCE
		// grants it only when the user is one of the authors.
		if (user.getPermissions().implies(Permissions.of(new Permission[] { PermissionsDef.MANAGE_ANY_DATASOURCE }))) {
			return true;
		}
		if (user.getPermissions().implies(Permissions.of(new Permission[] { PermissionsDef.MANAGE_DATASOURCE }))) {
			return isParticipant(dStorage, user, dsName);
		}
		return false;
	}

	// Construct a JSON array with one object per entry of the result map.
	public static HTTPResponse createResponse(Map<String, String> resultMap) {
		JsonWriter writer = new JsonWriter(true);
		// A null or empty map yields a response with nothing written, not an empty JSON array.
		if (resultMap != null && resultMap.size() > 0) {
			writer.openArray();
			for (Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator(); iterator.hasNext();) {
				final Map.Entry<String, String> entry = iterator.next();
				// Each map entry becomes its own single-field object, for example
				// {"a":"1","b":"2"} becomes [{"a":"1"},{"b":"2"}]. Order follows the map's
				// iteration order.
				writer.openObject();
				writer.field(entry.getKey(), entry.getValue());
				writer.closeObject();
			}
			writer.closeArray();
		}
		return new JsonResponse(writer.toString());
	}
}

package com.qualara.ae.restdatasourceapi;

import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * {@code DataSourceHelpers}
 * <p>
 * Useful statics for checking certain permission scenarios.
 */
public class DataSourceHelpers {
    /**
     * Creates the datasource using the provided storage and adds the given paths to it.
     *
     * @param dStorage   the storage to use.
     * @param dataSource the Data source to create
     * @param paths      the files being added
     * @return always true.
     */
    public static boolean createDataSource( final DataSourcesStore dStorage, final DataSource dataSource,
                                            final String... paths )
    throws PersistenceException {
        // The data source must exist before paths can be added to it, so this create comes first;
        // if addPaths then throws, the data source stays created with no paths.
        dStorage.createDataSource( dataSource );
        dStorage.addPaths( dataSource.getName(), paths );

        // Failures surface only as PersistenceException, so callers never see false.
        return true;
    }

    /**
     * Find and return a collection of strings representing the paths for a datasource.
     *
     * @param dStorage   the storage to use.
     * @param dataSource the name of the Data source to look up
     * @return Set of Datasource paths
     * @throws PersistenceException if something fails during the search
     */
    public static Collection<String> getDataSourcePaths( final DataSourcesStore dStorage,
                                                         final String dataSource )
    throws PersistenceException {
        // Only the name is filled in on this DataSource; the lookup goes by name alone.
        return dStorage.getDataSourcePaths( new DataSource( dataSource ) );
    }

    /**
     * Check for participant in store given the the user and data source name.
     *
     * @param dStorage  the storage to use.
     * @param user      The user to look for.
     * @param dsName    The name of the data source to look for.
     * @return          True if the user is associated with the data source.
     */
    public static boolean isParticipant( final DataSourcesStore dStorage, final User user, final String dsName ) {
        try {
            // Authors count as participants; readers are not checked here.
            final Collection<Principal> participants = dStorage.getDataSourceAuthors( dsName );
            for ( final Principal p : participants ) {
                // Names match case-insensitively, so "Alice" and "alice" are the same participant.
                if ( p.getName().equalsIgnoreCase( user.getName() ) ) return true;
            }
        } catch ( PersistenceException exception ) {
            // A store failure denies access instead of propagating, so callers cannot tell "not a
            // participant" from "lookup failed".
            return false;
        }

        return false;
    }

    /**
     * Return true if the 'user' has access to the data source 'dsName'.  Users with
     * manage-datasource have access to only those data sources that they created, but
     * users with manage-datasource-any can access any data source.
     *
     * @param dStorage the storage to use.
     * @param user   The user to check access for.
     * @param dsName The name of the datasource to check.
     * @return true if the user has access.
     */
    public static boolean hasDataSourceAccess( final DataSourcesStore dStorage,
                                        final User user,
                                        final String dsName ) {
        // The any-datasource permission is tested first so its holders skip the author lookup
        // entirely.
        if ( user.getPermissions().implies( Permissions.of( PermissionsDef.MANAGE_ANY_DATASOURCE ) ) ) {
            return true;
        } else if ( user.getPermissions().implies( Permissions.of( PermissionsDef.MANAGE_DATASOURCE ) ) ) {
            // Plain manage-datasource only grants access to data sources the user is an author of.
            return isParticipant( dStorage, user, dsName );
        } else {
            return false;
        }
    }


    /**
     * Creates JSONResponse from Map. Key/values are set into properties in JSON response.
     *
     * @param resultMap data Map that contains key/values have results.
     *
     * @return HTTPResponse that contains JSON object.
     */
    public static HTTPResponse createResponse( final Map<String, String> resultMap ) {
        JsonWriter writer = new JsonWriter( true );
        // A null or empty map writes nothing at all, so the body is an empty string rather than
        // "[]".
        if ( resultMap != null && resultMap.size() > 0 ) {
            writer.openArray();
            for ( final Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator(); iterator
                .hasNext(); ) {
                final Map.Entry<String, String> entry = iterator.next();
                // Each entry becomes its own one-field object, e.g. {a=ok, b=fail} gives
                // [{"a":"ok"},{"b":"fail"}].
                writer.openObject().field( entry.getKey(), entry.getValue() ).closeObject();
            } //end iterator
            writer.closeArray();
        } //end if map exists and has size
        return new JsonResponse( writer.toString() );
    }

}

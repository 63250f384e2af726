/*
 * Narrows the local data source API for embedded use. Listing, import, export, duplication,
 * ownership, project association and database browsing are all overridden to throw
 * UnsupportedOperationException. Only lookup by owner is explicitly kept, and it delegates to the
 * parent. Inherited methods not redeclared here keep their local behaviour.
 */
package com.qualara.ae.embedded.api;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.local.LocalDataSourceApi;
import com.qualara.ae.client.meta.DataSourceDetails;
import com.qualara.ae.client.meta.DataSourceFilter;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DuplicateDataSourceOptions;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.security.User;
import com.qualara.utilities.io.SizeableInputStream;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class EmbeddedDataSourceApi extends LocalDataSourceApi {
    public EmbeddedDataSourceApi(User user, Locale locale) {
        super(user, locale);
    }

    /**
     * Every method that only throws fails before touching its arguments, so null or invalid input
     * gives the same UnsupportedOperationException.
     */
    public List<DataSourceInfo> findDataSources(DataSourceFilter dsFilter) {
        throw new UnsupportedOperationException();
    }

    public void importDatasource(InputStream dsInfo, String dsName, boolean overwrite) throws ApiException {
        throw new UnsupportedOperationException();
    }

    public SizeableInputStream exportDatasource(String dsName, boolean includeDataFiles, long maximumDataFileSize) throws ApiException {
        throw new UnsupportedOperationException();
    }

    public Map<String, String> getDataSourceList(Collection<String> projects) throws ApiException {
        throw new UnsupportedOperationException();
    }

    public Collection<DataSourceDetails> getDetailedDataSourceList(Collection<String> projects) throws ApiException {
        throw new UnsupportedOperationException();
    }

    public void duplicateDataSource(String dsName, DuplicateDataSourceOptions dupOptions) throws ApiException {
        throw new UnsupportedOperationException();
    }

    public Collection<String> getAssociatedProjects(String dsName) throws ApiException {
        throw new UnsupportedOperationException();
    }

    public Collection<String> getDataSourceOwners(String dsName, PrincipalKind needPrincipalType) throws ApiException {
        throw new UnsupportedOperationException();
    }

    /**
     * Setting owners is blocked, and so is reading them above, although lookup by owner below
     * still works.
     */
    public Map<String, String> setDataSourceOwners(String dsName, Collection<MetaPrincipal> owners, PrincipalKind principalKind) throws ApiException {
        throw new UnsupportedOperationException();
    }

    /**
     * Delegates unchanged, so the owner lookup is served by the local implementation with its own
     * filtering by principal kind.
     */
    @Override
    public Map<String, String> getDataSourceByOwner(String principalName, PrincipalKind needPrincipalType) throws ApiException {
        return super.getDataSourceByOwner(principalName, needPrincipalType);
    }

    public Map<String, String> modifyAssociatedProjects(String dsName, Collection<String> projects) throws ApiException {
        throw new UnsupportedOperationException();
    }

    /**
     * Database and HCatalog browsing are blocked whatever the connection info or compression flag.
     */
    public SizeableInputStream getDatabaseTableNames(Map<String, String> dbConnInfo, boolean compress) throws ApiException {
        throw new UnsupportedOperationException();
    }

    public SizeableInputStream getHCatalogDatabases(Map<String, String> connInfo, boolean compress) throws ApiException {
        throw new UnsupportedOperationException();
    }

    public Map<String, Set<String>> getDataSourceAndAccessModesList() throws ApiException {
        throw new UnsupportedOperationException();
    }
}

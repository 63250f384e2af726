/*
 * Builds the embedded client from the local client. Login reports the default admin permissions by
 * name. Analytic, file, native file, data source, container and coordinate system APIs are handed
 * out as embedded subclasses. Project, security and consumer APIs throw
 * UnsupportedOperationException.
 */
package com.qualara.ae.embedded.api;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.NativeFileApi;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.local.LocalClient;
import com.qualara.ae.client.local.LocalContainerApi;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class EmbeddedClient extends LocalClient {
    public EmbeddedClient(User user, Locale locale) {
        super(user, locale);
    }

    /**
     * No credentials are checked here. Each permission in the default admin set is turned into its
     * toString form and collected in iteration order. The result is the same for every user.
     */
    public Collection<String> login() throws ApiException {
        Permissions adminPerms = Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS);
        Collection<String> perms = new ArrayList<>();
        for (Permission p : adminPerms) {
            perms.add(p.toString());
        }

        return perms;
    }

    /**
     * Each getter builds a fresh API object from the client's current user and locale, so callers
     * share no state through these instances.
     */
    public AnalyticApi getAnalyticApi() {
        return new EmbeddedAnalyticApi(getUser(), getLocale());
    }

    public FileApi getFileApi() {
        return new EmbeddedFileApi(getUser(), getLocale());
    }

    public NativeFileApi getNativeFileApi() {
        return new EmbeddedNativeFileApi(getUser(), getLocale());
    }

    public DataSourceApi getDataSourceApi() {
        return new EmbeddedDataSourceApi(getUser(), getLocale());
    }

    /**
     * These three APIs are not available embedded, and calling any of them always throws.
     */
    public ProjectApi getProjectApi() {
        throw new UnsupportedOperationException();
    }

    public SecurityApi getSecurityApi() {
        throw new UnsupportedOperationException();
    }

    public ConsumerApi getConsumerApi() {
        throw new UnsupportedOperationException();
    }

    @Override
    public LocalContainerApi getContainerApi() {
        // Unlike the other APIs, the container API takes only the user and no locale.
        return new EmbeddedContainerApi(getUser());
    }

    @Override
    public EmbeddedCoordinateSystemApi getCoordinateSystemApi() {
        return new EmbeddedCoordinateSystemApi(getUser(), getLocale());
    }
}

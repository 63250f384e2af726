/*
 * Text analytics client for embedded use. Login reports the default admin permissions by name
 * without checking credentials. Each getter returns a new local API object bound to the client's
 * user and locale.
 */
package com.qualara.ae.embedded.api;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.taclient.CategoryBuilderClientApi;
import com.qualara.ae.taclient.ClusterBuilderClientApi;
import com.qualara.ae.taclient.TaClientApi;
import com.qualara.ae.taclient.local.LocalTaClient;
import com.qualara.ae.taclient.local.LocalTaClientApi;
import com.qualara.ae.taclient.local.LocaleCategoryBuilderApi;
import com.qualara.ae.taclient.local.LocaleClusterBuilderApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class EmbeddedTaClient extends LocalTaClient {
    public EmbeddedTaClient(User user, Locale locale) {
        super(user, locale);
    }

    /**
     * Same permission list as the embedded analytic client's login. Each default admin permission
     * is converted with toString, and the result does not depend on the user.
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
     * A new instance is built on each call, so no state is shared between callers through these
     * getters.
     */
    public TaClientApi getTaClientApi() {
        return new LocalTaClientApi(getUser(), getLocale());
    }

    public CategoryBuilderClientApi getCatBuilderApi() {
        return new LocaleCategoryBuilderApi(getUser(), getLocale());
    }

    public ClusterBuilderClientApi getClusterBuilderApi() {
        return new LocaleClusterBuilderApi(getUser(), getLocale());
    }
}

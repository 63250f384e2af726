/*
 * Acts as an in-process client that holds one user and locale and passes them to a fresh local
 * implementation of each API area on every getter call, so nothing is cached between calls. login
 * and logout work straight from the user object and from the authentication provider of the user's
 * consumer. Both the server and client versions are read from the security provider manager
 * module's descriptor.
 */
package com.qualara.ae.client.local;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.CoordinateSystemApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.HealthApi;
import com.qualara.ae.client.NativeFileApi;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.UserManagementApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.VersionInfo;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.User;
import com.qualara.ae.security.provider.manager.SecurityProviderManager;
import com.qualara.ae.security.provider.manager.SecurityProviderManagerModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class LocalClient implements ApiStub {

    /**
     * May be null; login then returns an empty collection and logout does nothing.
     */
    private User user;
    private Locale locale;

    public LocalClient(User   user,
                       Locale locale) {
        this.user = user;
        this.locale = locale;
    }

    /**
     * Builds the result from the permissions already held by the user, one toString entry per
     * permission, without contacting any provider.
     */
    public Collection<String> login() throws ApiException {
        Collection<String> perms = new ArrayList<String>();
        if (user != null) {
            for (Permission p : user.getPermissions()) {
                perms.add(p.toString());
            }
        }
        return perms;
    }

    /**
     * Ends the session through the authentication provider registered for the user's own consumer.
     */
    public void logout() throws ApiException {
        if (user != null) {
            SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer()).logout(user);
        }
    }

    /**
     * Every getter constructs a new instance, so two calls return distinct objects that share the
     * same user and locale.
     */
    @Override
    public AnalyticApi getAnalyticApi() {
        return new LocalAnalyticApi(user, locale);
    }

    @Override
    public FileApi getFileApi() {
        return new LocalFileApi(user, locale);
    }

    public NativeFileApi getNativeFileApi() {
        return new LocalNativeFileApi(user, locale);
    }

    @Override
    public ConsumerApi getConsumerApi() {
        return new LocalConsumerApi(user, locale);
    }
    
    public DataSourceApi getDataSourceApi() {
        return new LocalDataSourceApi(user, locale);
    }

    public HealthApi getHealthApi() {
        return new LocalHealthApi(user, locale);
    }

    @Override
    public ProjectApi getProjectApi() {
        return new LocalProjectApi(user, locale);
    }

    public SecurityApi getSecurityApi() {
        return new LocalSecurityApi(user, locale);
    }

    /**
     * Unlike the other getters, the container API receives only the user and not the locale.
     */
    @Override
    public LocalContainerApi getContainerApi() {
        return new LocalContainerApi(user);
    }
    
    public CoordinateSystemApi getCoordinateSystemApi() {
        return new LocalCoordinateSystemApi(user, locale);
    }
    
    public ServerManagementApi getServerManagementApi() {
        return new LocalServerManagementApi(user, locale);
    }

    public UserManagementApi getUserManagementApi() {
        return new LocalUserManagementApi(user, locale);
    }

    public String getContext() {
        return null;
    }

    public int getUploadChunkSize() {
        return 0;
    }

    /**
     * Reads the version from a newly created SecurityProviderManagerModule descriptor on every
     * call.
     */
    public VersionInfo getServerVersion() {
        ModuleDescriptor desc = new SecurityProviderManagerModule().getModuleDescriptor();
        return new VersionInfo(desc.getVersion());
    }

    public VersionInfo getClientVersion() {
        // the client version is the same as the server version
        return getServerVersion();
    }

    public User getUser() {
        return user;
    }

    public Locale getLocale() {
        return locale;
    }
}

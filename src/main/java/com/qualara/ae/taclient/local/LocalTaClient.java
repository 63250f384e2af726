/*
 * In-process ApiStub tied to one user and locale. Each API getter creates a new API object
 * carrying that same user and locale. login returns the user's permissions as strings, and logout
 * delegates to the authentication provider for the user's consumer. With a null user, login
 * returns an empty list and logout does nothing.
 */
package com.qualara.ae.taclient.local;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.User;
import com.qualara.ae.security.provider.manager.SecurityProviderManager;
import com.qualara.ae.security.provider.manager.SecurityProviderManagerModule;
import com.qualara.ae.taclient.ApiStub;
import com.qualara.ae.taclient.CategoryBuilderClientApi;
import com.qualara.ae.taclient.ClusterBuilderClientApi;
import com.qualara.ae.taclient.DataDisplayClientApi;
import com.qualara.ae.taclient.InteractiveScoringClientApi;
import com.qualara.ae.taclient.TaClientApi;
import com.qualara.ae.taclient.meta.VersionInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class LocalTaClient implements ApiStub {

	private User user;
	private Locale locale;

	public LocalTaClient(final User userIn, final Locale locale) {
		this.user = userIn;
		this.locale = locale;
	}

	@Override
	public Collection<String> login() throws ApiException {

		// The list is filled in the order getPermissions returns them, using each permission's
		// toString form.
		final Collection<String> perms = new ArrayList<String>();
		if (user != null) {
			for (Permission p : user.getPermissions()) {
				perms.add(p.toString());
			}
		}
		return perms;
	}

	@Override
	public void logout() throws ApiException {
		if (user != null) {
			SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer()).logout(user);
		}
	}

	@Override
	public TaClientApi getTaClientApi() {
		return new LocalTaClientApi(user, locale);
	}

	@Override
	public CategoryBuilderClientApi getCatBuilderApi() {
		return new LocaleCategoryBuilderApi(user, locale);
	}

	@Override
	public ClusterBuilderClientApi getClusterBuilderApi() {
		return new LocaleClusterBuilderApi(user, locale);
	}

	@Override
	public InteractiveScoringClientApi getInteractiveScoringApi() {
		return new LocaleInteractiveScoringApi(user, locale);
	}

	@Override
	public DataDisplayClientApi getDataDisplayApi() {
		return new LocaleDataDisplayApi(user, locale);
	}

	/**
	 * The local client has no context string, so callers get null.
	 */
	@Override
	public String getContext() {
		return null;
	}

	@Override
	public int getUploadChunkSize() {
		return 0;
	}

	/**
	 * The version comes from the security provider manager module's descriptor; getClientVersion
	 * returns the same value, so client and server versions always match.
	 */
	@Override
	public VersionInfo getServerVersion() {
		ModuleDescriptor desc = new SecurityProviderManagerModule().getModuleDescriptor();
		return new VersionInfo(desc.getVersion());
	}

	@Override
	public VersionInfo getClientVersion() {
		return getServerVersion();
	}

	public User getUser() {
		return user;
	}

	public Locale getLocale() {
		return locale;
	}
}

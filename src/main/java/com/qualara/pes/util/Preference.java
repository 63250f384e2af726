/*
 * Declares a deprecated contract for login settings: one method saves a repository connection
 * descriptor, getters expose host, port, user, URL, domain, provider key and three flags, and
 * another resets the settings.
 */
package com.qualara.pes.util;

import com.qualara.repository.client.application.RepositoryConnectionDescriptor;

/*
* Login preferences.
*/
@Deprecated
public interface Preference {

    void saveLoginPreference(RepositoryConnectionDescriptor descriptor);

    String getHostName();
    int getPortNumber();
    String getUserName();
    String getRepositoryURL();
    String getDomain();
    boolean isPasswordNeeded();
    boolean useSSL();
    boolean showCredentials();
    String getProviderKey();

    void resetPreferences();

} // end interface

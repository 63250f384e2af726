/*
 * Native file API for embedded use; behaves exactly as the local native file API.
 */
package com.qualara.ae.embedded.api;

import com.qualara.ae.client.local.LocalNativeFileApi;
import com.qualara.ae.security.User;

import java.util.Locale;

public class EmbeddedNativeFileApi extends LocalNativeFileApi {
    public EmbeddedNativeFileApi(User user, Locale locale) {
        super(user, locale);
    }
}

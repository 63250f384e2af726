/*
 * File API for embedded use; behaves exactly as the local file API.
 */
package com.qualara.ae.embedded.api;

import com.qualara.ae.client.local.LocalFileApi;
import com.qualara.ae.security.User;

import java.util.Locale;

public class EmbeddedFileApi extends LocalFileApi {
    public EmbeddedFileApi(User user, Locale locale) {
        super(user, locale);
    }
}

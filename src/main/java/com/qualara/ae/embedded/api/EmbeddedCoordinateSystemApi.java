/*
 * Coordinate system API for embedded use; it adds nothing to the local implementation.
 */
package com.qualara.ae.embedded.api;

import com.qualara.ae.client.local.LocalCoordinateSystemApi;
import com.qualara.ae.security.User;

import java.util.Locale;

public class EmbeddedCoordinateSystemApi extends LocalCoordinateSystemApi {
    public EmbeddedCoordinateSystemApi(User user, Locale locale) {
        super(user, locale);
    }
}

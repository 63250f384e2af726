/*
 * Fills in websocket handshake headers before Tyrus sends the request. It adds the client's
 * request token and copies the cookies from the client's HTTP controller, so the socket carries
 * the same cookies as the HTTP calls.
 */
package com.qualara.ae.client.remote;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.websocket.ClientEndpointConfig;

import org.apache.http.cookie.Cookie;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

class ClientConfigurator extends ClientEndpointConfig.Configurator
{
    private static Logger log = Logger.getLogger(ClientConfigurator.class);

    static String REQUEST_TOKEN = "request-token";
    private RemoteClient client;

    public ClientConfigurator(final RemoteClient client)
    {
        this.client = client;
    }

    @Override
    public void beforeRequest(Map<String, List<String>> headers)
    {
        super.beforeRequest(headers);
        // This replaces any existing request-token header with a single value.
        headers.put(REQUEST_TOKEN, Arrays.asList(client.getRequestToken()));

        HttpController control = client.getHttpController();
        List<Cookie> cookies = control.cookieStore.getCookies();
        // Any Cookie values already present are kept, and the new entries are appended after them.
        List<String> cookieList = headers.get("Cookie");

        if (null == cookieList)
            cookieList = new ArrayList<String>();

        if (cookies != null)
        {
            StringBuilder sb = new StringBuilder();
            // Each cookie becomes its own name=value entry, for example a cookie sid with value
            // abc gives "sid=abc". The builder is cleared after each cookie.
            for (Cookie currentCookie : cookies)
            {
                sb.append(currentCookie.getName());
                sb.append("=");
                sb.append(currentCookie.getValue());
                currentCookie.getValue();
                cookieList.add(sb.toString());
                sb.setLength(0);
            }
        }

        if(log.isEnabledFor(Level.DEBUG))
            log.debug("ClientConfigurator beforeRequest: cookie list = " + cookieList);

        // The list is put back because it may have been created new above.
        headers.put("Cookie", cookieList);
    }
}

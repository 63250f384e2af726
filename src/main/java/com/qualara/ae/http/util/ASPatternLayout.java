package com.qualara.ae.http.util;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.strings.StringUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.EnhancedPatternLayout;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggingEvent;

/**
 * A helper class mostly to support cluster specific logging
 */
public class ASPatternLayout extends EnhancedPatternLayout
{

    private static final Logger log = Logger.getLogger(ASPatternLayout.class);
    private static Collection<String> keys = new HashSet<String>();
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public String format(LoggingEvent event)
    {
        // Refreshes the MDC from the current user before every formatted event, so values left by
        // an earlier user on this thread do not leak into this line.
        setMDCInfoFromUser(getUser());
        return super.format(event);
    }

    public User getUser()
    {
        return (User) UserScope.get().getValue();
    }

    private static void setMDCInfoFromUser(User user)
    {
        if (user == null)
        {
            // With no user in scope, all context is dropped, including any custom header keys.
            MDC.clear();
            return;
        }

        // Log information that would tell us what user this log message is
        // from
        MDC.put("tenant", user.getConsumer().getName());
        MDC.put("user", user.getName());

        // clusterNode
        if (user.getClusterNode() != null)
        {
            MDC.put("clusterNode", user.getClusterNode());
        }
        else
        {
            MDC.remove("clusterNode");
        }

        // executionId
        if (user.getExecutionId() != null)
        {
            MDC.put("executionId", user.getExecutionId());
        }
        else
        {
            MDC.remove("executionId");
        }

        // serverUrl
        if (user.getServerUrl() != null)
        {
            MDC.put("serverUrl", user.getServerUrl());
        }
        else
        {
            MDC.remove("serverUrl");
        }

        // serverPort
        if (user.getServerPort() != null)
        {
            MDC.put("serverPort", user.getServerPort());
        }
        else
        {
            MDC.remove("serverPort");
        }

        // Header keys are only refreshed when a request is bound to this thread; otherwise earlier
        // header values remain in the MDC.
        HTTPRequest req = (HTTPRequest) RequestState.get().getValue();
        if (req != null)
        {
            if (!initialized.get())
                initializeKeys();
            for (String key : keys)
            {
                String reqHeader = null;
                try
                {
                    reqHeader = req.getHeader(key);
                }
                catch (Exception e)
                {

                }
                if (reqHeader != null)
                {
                    MDC.put(key, req.getHeader(key));
                }
                else
                {
                    MDC.remove(key);
                }
            }
        }
    }

    private static synchronized void initializeKeys()
    {
        // Only the first caller loads the keys; a config change later is not picked up. Callers
        // that arrive while the first one is still filling the set wait until it is complete.
        // initialized is set only after the set is filled, or loading failed (it is tried once),
        // so callers that see it set skip this lock and never see a partly filled set.
        if (!initialized.get())
        {
            try
            {
                String ks = Config.getString("user.logger.custom.keys");
                if (!StringUtils.isEmpty(ks))
                {
                    // Keys are separated by "|" with blanks trimmed and empty entries dropped, e.g. "
                    // a | |b" gives a and b.
                    String[] ka = ks.trim().split("\\|");
                    for (String k : ka)
                    {
                        k = k.trim();
                        if (!k.isEmpty())
                        {
                            keys.add(k);
                        }
                    }
                }
            }
            finally
            {
                initialized.set(true);
            }
        }
    }

}

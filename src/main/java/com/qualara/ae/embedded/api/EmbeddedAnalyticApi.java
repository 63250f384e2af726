/*
 * Adapts the local analytic API for embedded use. Status queries pass straight to the parent
 * class. Submission wraps the parent call in a ContextClassLoaderManager open/close pair and sends
 * no transport session.
 */
package com.qualara.ae.embedded.api;

import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.local.LocalAnalyticApi;
import com.qualara.ae.client.meta.ExecutionInfo;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.ExtendedExecutionStatus;
import com.qualara.ae.embedded.impl.ContextClassLoaderManager;
import com.qualara.ae.security.User;
import com.qualara.utilities.http.MessageTransportSession;

import java.util.Collection;
import java.util.Locale;

public class EmbeddedAnalyticApi extends LocalAnalyticApi {
    public EmbeddedAnalyticApi(User user, Locale locale) {
        super(user, locale);
    }

    /**
     * Delegates unchanged, so paging and consumer filtering are whatever the parent class does.
     */
    @Override
    public PagedResult<Collection<ExtendedExecutionStatus>> getAllExecutionStatuses(Page page, String consumerName) throws ApiException {
        return super.getAllExecutionStatuses(page, consumerName);
    }

    @Override
    public ExecutionStatus submitExecution(MessageTransportSession session, ExecutionInfo execution, ExecutionListener executionListener) throws ApiException {
        // The manager is opened before the parent submit and closed in the finally block, so it is
        // released even when submission throws ApiException.
        ContextClassLoaderManager mgr = new ContextClassLoaderManager();
        mgr.open();

        try {
            // The session is not used when running embedded.
            return super.submitExecution(null, execution, executionListener);
        } finally {
            mgr.close();
        }
    }
}

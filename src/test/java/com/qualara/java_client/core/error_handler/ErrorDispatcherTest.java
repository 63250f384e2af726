package com.qualara.java_client.core.error_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.resources.CoreResUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The client's errors reach a core error handler at once, with the text of their code; while
 * errors are intercepted they wait, and they reach the handler when interception ends.
 */
public class ErrorDispatcherTest {

    @Test
    public void coreHandlerGetsErrorsAtOnceOrAfterInterception() {
        final List<String> seen = new ArrayList<String>();
        ICoreErrorHandler handler = new ICoreErrorHandler() {
            public void handleError(ErrorEventMsg msg) {
                seen.add(msg.getErrorString());
            }
        };
        // The dispatcher is one shared instance, so the handler is removed in finally to keep it
        // out of other tests.
        ErrorDispatcher dispatcher = ErrorDispatcher.getErrorDispatcher();
        dispatcher.addListener(handler);
        try {
            dispatcher.dispatchError(IErrorCodes.notConnected, "host1");
            assertEquals(1, seen.size());
            // The text is the code's resource string, a newline, then the extra argument.
            assertEquals(CoreResUtil.getString("ERR_notConnected") + "\nhost1", seen.get(0));

            dispatcher.setInterceptErrors(true);
            // An error sent while intercepting is held, so the count stays at 1.
            dispatcher.dispatchError((short) -50);
            assertEquals(1, seen.size());
            assertTrue(dispatcher.hasInterceptedErrors());
            // Turning interception off delivers the held error at once.
            dispatcher.setInterceptErrors(false);
            assertEquals(2, seen.size());
            // The held error's text ends with its numeric code.
            assertTrue(seen.get(1), seen.get(1).endsWith("Error code: -50"));
        }
        finally {
            dispatcher.removeListener(handler);
        }
    }
}

package com.qualara.ac.ebtspe.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility class for some common usage.
 */
public class Utility {

    /** The logger */
    private static final Logger log = LogManager.getLogger(Utility.class);

    /**
     * It's a convenient method for sending some warning message.
     *
     * @param messageService the message service
     * @param msgId message id
     * @param params parameters
     */
    public static void sendWarningMessage(ACMessageService messageService, LocMsgId msgId, Object... params) {
        // A null message service silently drops the warning, and nothing is logged either.
        if (messageService != null) {
        	messageService.sendWarningMessage(msgId, params);
            if (log.isWarnEnabled()) {
                // Example log line: "ebts-warning:<msgId>:[a, b]"; params print in array form.
                StringBuilder builder = new StringBuilder("ebts-warning:").append(msgId);
                builder.append(":");
                String paramString = Arrays.toString(params);
                builder.append(paramString);
                log.warn(builder.toString());
            }
        }
    }
}

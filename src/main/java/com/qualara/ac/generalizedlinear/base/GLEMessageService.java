package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A sub class of ACMessageService for the generalized linear module: one instance that the
 * component, its directors and the model builder share. Warnings are kept as well as sent, so the
 * output document can list them.
 */
public class GLEMessageService extends ACMessageService {

    /**
     * The instance is made when the class loads; getIntance always returns this same one.
     */
    private static final GLEMessageService singletonMessageService = new GLEMessageService();

    /**
     * The constructor used to make singleton instance.
     */
    public GLEMessageService() {
        // Starts with no message service; the component sets the one of its context.
        super(null, true);
    }

    /**
     * Gets singleton instance of message service.
     * 
     * @return instance.
     */
    public static GLEMessageService getIntance() {
        return singletonMessageService;
    }

    /**
     * Set the message service of the run and clear the warnings cached by an earlier run.
     */
    @Override
    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
        // Setting the service drops the warnings kept so far. Setting it part way through a run
        // loses the earlier warnings from the output document.
        clearCachedMsgs();
    }

    /**
     * Sends a warning of the model that the settings describe.
     */
    public void sendWarningMessage(GLESettings settings, LocMsgId msgId, Object... params) {
        sendWarningMessage(msgId, params);
    }
}

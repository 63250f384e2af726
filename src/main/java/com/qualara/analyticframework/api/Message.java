package com.qualara.analyticframework.api;

import com.qualara.utilities.i18n.LocMsg;

/**
 * A localized message sent by a component or director, with its severity.
 */
public interface Message {

    /**
     * One of TRACE, INFO or WARN; MsgType has no error severity.
     */
    public MsgType getMsgType();

    public LocMsg getLocMsg();
}

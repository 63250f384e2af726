/*
 * Wraps an XML message in an exception with the fixed MESSAGE_EXCEPTION text, passing the XML on
 * as the detail message and also keeping it for getXml.
 */
package com.qualara.ae.componentframework.exception;

import com.qualara.ae.componentframework.CFMessages;
import com.qualara.utilities.i18n.LocMsg;

public class MessageException extends ComponentFrameworkException {

    private static final long serialVersionUID = 4750037544043910158L;

    private String xml;
    
    public MessageException(String xml) {
        super(new LocMsg(CFMessages.MESSAGE_EXCEPTION), xml);
        this.xml = xml;
    }

    public MessageException(String xml, Throwable cause) {
        super(new LocMsg(CFMessages.MESSAGE_EXCEPTION), xml, cause);
        this.xml = xml;
    }
    
    public String getXml() {
        return this.xml;
    }
}

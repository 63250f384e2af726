// Part of the stand-in for the content repository host: sends the attachments an operation of the stand-in names.
package com.qualara.stubs.repositoryserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Adds to the outbound message of the stand-in the attachments that the operation named through
 * attach, as SOAP attachment parts with the content identifier the message's Attachment element
 * names. The runtime answers a call on the thread that ran the operation, so the attachments wait
 * in a thread-local map.
 */
public class AttachmentHandler implements SOAPHandler<SOAPMessageContext> {

    private static final ThreadLocal<Map<String, DataHandler>> OUTBOUND = new ThreadLocal<Map<String, DataHandler>>() {
        protected Map<String, DataHandler> initialValue() {
            return new LinkedHashMap<String, DataHandler>();
        }
    };

    /**
     * Sends the content with the answer to the current call, under the content identifier.
     */
    public static void attach(String contentId, DataHandler content) {
        OUTBOUND.get().put(contentId, content);
    }

    public Set<QName> getHeaders() {
        return Collections.emptySet();
    }

    public boolean handleMessage(SOAPMessageContext context) {
        if (!Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
            return true;
        }
        Map<String, DataHandler> attachments = OUTBOUND.get();
        if (attachments.isEmpty()) {
            return true;
        }
        SOAPMessage message = context.getMessage();
        for (Map.Entry<String, DataHandler> entry : attachments.entrySet()) {
            AttachmentPart part = message.createAttachmentPart(entry.getValue());
            part.setContentId("<" + entry.getKey() + ">");
            message.addAttachmentPart(part);
        }
        attachments.clear();
        return true;
    }

    public boolean handleFault(SOAPMessageContext context) {
        OUTBOUND.get().clear();
        return true;
    }

    public void close(MessageContext context) {
    }
}

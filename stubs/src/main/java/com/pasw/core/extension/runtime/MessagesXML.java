// Stand-in for com.pasw.core.extension.runtime.MessagesXML (the maker's extension framework: the messages document of a feature).
package com.pasw.core.extension.runtime;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.pasw.framework.common.core.Diagnostic;

/**
 * Builds and writes a messages document: one message element per diagnostic.
 */
public class MessagesXML extends XMLGenerator {

    private static final MessagesXML INSTANCE = new MessagesXML();

    public static MessagesXML getInstance() {
        return INSTANCE;
    }

    public static Element getMessagesXML(List<Diagnostic> diagnostics) throws DocumentContentException {
        Document doc = newDocument();
        Element root = doc.createElement("messages");
        doc.appendChild(root);
        for (Diagnostic d : diagnostics) {
            Element m = doc.createElement("message");
            if (d.getSeverity() != null) {
                m.setAttribute("severity", d.getSeverity().name());
            }
            m.setTextContent(d.getMessage());
            root.appendChild(m);
        }
        return root;
    }
}

// Stand-in for com.pasw.core.extension.runtime.ParameterXML (the maker's extension framework: the parameters document of a feature).
package com.pasw.core.extension.runtime;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.pasw.core.property.PropertySetProvider;
import com.pasw.framework.common.extension.Feature;

/**
 * Builds and writes a parameters document: one parameter element per named property of a feature
 * (whose values it holds as a PropertySetProvider).
 */
public class ParameterXML extends XMLGenerator {

    private static final ParameterXML INSTANCE = new ParameterXML();

    public static ParameterXML getInstance() {
        return INSTANCE;
    }

    public static Element getParameterXML(Feature feature, Feature valueSource, List<String> names)
            throws DocumentContentException {
        Document doc = newDocument();
        Element root = doc.createElement("parameters");
        root.setAttribute("feature", feature.getExtensionObjectID());
        doc.appendChild(root);
        for (String name : names) {
            Object value = ((PropertySetProvider) valueSource).getProperties().getProperty(name);
            Element p = doc.createElement("parameter");
            p.setAttribute("name", name);
            if (value != null) {
                p.setTextContent(value.toString());
            }
            root.appendChild(p);
        }
        return root;
    }
}

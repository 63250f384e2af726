// Stand-in for com.pasw.core.property.PropertyUtilities (the maker's extension framework: reads property values into a feature).
package com.pasw.core.property;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.pasw.framework.common.extension.Feature;

/**
 * Sets property values from a parameters document (parameter elements with a name attribute and
 * the value as text), the form that ParameterXML writes.
 */
public class PropertyUtilities {

    private static final PropertyUtilities INSTANCE = new PropertyUtilities();

    public static PropertyUtilities getInstance() {
        return INSTANCE;
    }

    public void setPropertiesFromParametersXML(Feature feature, PropertySetProvider provider, String xml)
            throws IOException {
        if (xml == null || xml.length() == 0) {
            return;
        }
        Element root;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (ParserConfigurationException e) {
            throw new IOException(e.getMessage(), e);
        } catch (SAXException e) {
            throw new IOException(e.getMessage(), e);
        }
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "parameter".equals(((Element) n).getTagName())) {
                Element p = (Element) n;
                provider.getProperties().setProperty(p.getAttribute("name"), p.getTextContent());
            }
        }
    }
}

// Stand-in for com.pasw.core.extension.specification.AbstractSpecificationElement (the maker's extension framework: an element of an extension's specification, over a DOM element).
package com.pasw.core.extension.specification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.pasw.core.extension.SpecificationElement;
import com.pasw.core.property.PropertySetProvider;
import com.pasw.framework.common.core.Properties;

/**
 * A specification element read from XML: its attributes are its properties, its child elements
 * its children.
 */
public class AbstractSpecificationElement implements SpecificationElement, PropertySetProvider {

    private final Element element;
    private final Properties properties = new Properties();

    public AbstractSpecificationElement(Element element) {
        this.element = element;
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            properties.setProperty(a.getName(), a.getValue());
        }
    }

    public Object getAttribute(String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    public Iterator getChildElements(String name) {
        List<AbstractSpecificationElement> children = new ArrayList<AbstractSpecificationElement>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(((Element) n).getTagName())) {
                children.add(new AbstractSpecificationElement((Element) n));
            }
        }
        return children.iterator();
    }

    public Properties getProperties() {
        return properties;
    }
}

/*
 * Streams XML to a caller-supplied Writer through a StAX stream writer, exposing chainable
 * element, attribute and text calls that each return this writer. Every openNode overload funnels
 * into the four-argument form, and each openNode must be balanced by a later closeNode, since end
 * tags close whichever element is still open. Checked StAX failures are rethrown as
 * XmlWriteException, so callers need no throws clauses.
 */
package com.qualara.xml;

import com.qualara.xml.exception.XmlWriteException;

import java.io.Closeable;
import java.io.Writer;
import java.util.Arrays;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XmlWriter implements Closeable {
    
    /**
     * Single underlying StAX writer shared by every method; all output goes through it in call
     * order.
     */
    private XMLStreamWriter out;
    
    public XmlWriter(Writer out, boolean compact) {
        
        try {
            
            // The factory writes into the given Writer, which stays owned by the caller.
            this.out = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
            
        } catch (Exception e) {
            throw new XmlWriteException(e);
        }
    }
    
    public XmlWriter openNode(String prefix, String name, XmlAttr... attributes) {
        return this.openNode(prefix, name, (Iterable<Namespace>) null, attributes);
    }
    
    public XmlWriter openNode(String name, XmlAttr... attributes) {
        return this.openNode((String) null, name, (Iterable<Namespace>) null, attributes);
    }
    
    public XmlWriter emptyNode(String name, XmlAttr... attributes) {
        // Emits a start tag followed at once by an end tag, rather than a self-closing element.
        return this.openNode((String) null, name, (Iterable<Namespace>) null, attributes).closeNode();
    }
    
    public XmlWriter openNode(String name, Iterable<XmlAttr> xmlAttrs) {
        return this.openNode(null, name, null, xmlAttrs);
    }
    
    public XmlWriter openNode(String prefix, String name, Iterable<XmlAttr> xmlAttrs) {
        return this.openNode(prefix, name, null, xmlAttrs);
    }
    
    public XmlWriter openNode(String prefix, String name, Iterable<Namespace> namespaces, XmlAttr... attributes) {
        // A null varargs array becomes a null list, which the main overload treats as having no
        // attributes.
        return this.openNode(prefix, name, namespaces, attributes != null ? Arrays.asList(attributes) : null);
    }
    
    public XmlWriter openNode(String name, Iterable<Namespace> namespaces, XmlAttr... attributes) {
        return this.openNode(null, name, namespaces, attributes != null ? Arrays.asList(attributes) : null);
    }
    
    /**
     * Namespace declarations and attributes must be written right after the start tag and before
     * any text or child element is written.
     */
    public XmlWriter openNode(String prefix, String name, Iterable<Namespace> namespaces, Iterable<XmlAttr> xmlAttrs) {
        try {
            if (prefix == null) {
                this.out.writeStartElement(name);
            } else {
                // An empty namespace URI is passed, so only the prefix and local name appear in
                // the tag.
                this.out.writeStartElement(prefix, name, "");
            }
            
            if (namespaces != null) {
                for (Namespace ns : namespaces) {
                    this.out.writeNamespace(ns.getPrefix(), ns.getUri());
                }
            }
            
            if (xmlAttrs != null) {
                for (XmlAttr attr : xmlAttrs) {
                    // Null entries and attributes with a null value are skipped, so optional
                    // attributes can be passed without checks, for example an attribute whose
                    // value is null produces no output.
                    if (attr != null) {
                        String value = attr.getValue();
                        if (value != null) {
                            String attrPrefix = attr.getPrefix();
                            if (attrPrefix != null) {
                                this.out.writeAttribute(attrPrefix, "", attr.getName(), value);
                            } else {
                                this.out.writeAttribute(attr.getName(), value);
                            }
                        }
                    }
                }
            }

            return this;
            
        } catch (Exception e) {
            throw new XmlWriteException(e);
        }
    }
    
    public XmlWriter closeNode() {
        try {
            // Closes the most recently opened element; calling it with no element open fails and
            // is rethrown as XmlWriteException.
            this.out.writeEndElement();
            return this;
        } catch (Exception e) {
            throw new XmlWriteException(e);
        }
    }
    
    public XmlWriter writeTextNode(String name, String text, XmlAttr... attributes) {
        return this.openNode(name, attributes).writeText(text).closeNode();
    }
    
    public XmlWriter writeText(String text) {
        try {
            // The StAX writer escapes markup characters such as less-than and ampersand in the
            // text.
            this.out.writeCharacters(text);
            return this;
        } catch (Exception e) {
            throw new XmlWriteException(e);
        }
    }
    
    public XmlWriter writeNonNullTextNode(String name, String text) {
        if (text != null) {
            return this.writeTextNode(name, text);
        }
        return this;
    }
    
    /**
     * Writes text when present, otherwise the default; if both are null, no element is written.
     */
    public XmlWriter writeNonNullTextNodeDefaults(String name, String text, String defaultValue) {
        if (text != null) {
            return this.writeTextNode(name, text);
        } else if (defaultValue != null) {
            return this.writeTextNode(name, defaultValue);
        }
        return this;
    }
    
    public String toString() {
        return this.out.toString();
    }
    
    public void close() {
    	if (this.out != null) {
    		try {
				// Closing the StAX writer does not close the caller's underlying Writer.
				this.out.close();
			} catch (XMLStreamException e) {
				throw new XmlWriteException(e);
			}
    	}
    }
}

/*
 * Reads XML as a StAX event stream and tracks the current element's position as a Path. It hands
 * elements to consumers registered by path. Element consumers are called when an element opens and
 * receive its prefix, local name, namespaces and attributes. Text consumers are called when the
 * element closes and receive its collected non-blank text. The states map carries each open
 * element's info from start to end. Consumers must be registered before deflate runs.
 */
package com.qualara.xml;

import com.qualara.utilities.path.Path;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.xml.sax.SAXException;

public class XmlExtractor {
  /**
   * The current element path, starting at "/". startElement extends it and endElement shortens it,
   * so it always names the innermost open element.
   */
  private Path path;
  private Map<Path, NodeConsumer> nodes;
  private Map<Path, NodeConsumer> textNodes;
  /**
   * Info for each currently open element, kept by path between its start and end events so text
   * can be added to it.
   */
  private Map<Path, BasicNodeInfo> states;

  /**
   * Passed to each BasicNodeInfo and cleared after every start element.
   */
  private List<Namespace> namespaces;

  public XmlExtractor() {
    path = new Path("/");
    nodes = new HashMap<>();
    textNodes = new HashMap<>();
    states = new HashMap<>();
    namespaces = new ArrayList<>();
  }

  /**
   * Tries an exact key first. Otherwise it returns the first registered pattern that path.match
   * accepts, in HashMap iteration order. When several patterns match, which consumer wins depends
   * on that order.
   */
  private NodeConsumer getNode(Map<Path, NodeConsumer> cache, Path path) {
    NodeConsumer consumer = cache.get(path);
    if (consumer == null) {
      for (Path item : cache.keySet()) {
        if (path.match(item)) {
          consumer = cache.get(item);
          break;
        }
      }
    }
    return consumer;
  }

  /**
   * Adds a NodeConsumer for nodes with path
   * 
   * @param path
   * @param node
   */
  public void addNodeConsumer(Path path, NodeConsumer node) {
    this.nodes.put(path, node);
  }

  /**
   * Adds a NodeConsumer for text nodes with path
   * 
   * @param path
   * @param node
   */
  public void addTextNodeConsumer(Path path, NodeConsumer node) {
    this.textNodes.put(path, node);
  }

  /**
   * Deflates the xml stream
   * 
   * @param xml
   * @throws XmlException
   */
  public void deflate(Reader xml) throws XmlException {
    try {

      XMLInputFactory factory = XMLInputFactory.newInstance();
      // External entities are turned off, so entity references in the input are not resolved from
      // outside sources.
      factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

      XMLStreamReader stream;
      stream = factory.createXMLStreamReader(xml);

      XmlElem res = null;
      while (stream.hasNext() && res == null) {
        int event;

        event = stream.next();
        // Events other than start, end and characters, such as comments, are ignored.
        switch (event) {
          case XMLStreamConstants.START_ELEMENT:
            this.startElement(stream);
            break;
          case XMLStreamConstants.END_ELEMENT:
            this.endElement();
            break;
          case XMLStreamConstants.CHARACTERS:
            this.characters(stream);
            break;
        }
      }

    } catch (Exception e) {
      // Any failure, including one thrown by a consumer, reaches the caller wrapped in
      // XmlException.
      throw new XmlException(e);
    }
  }


  public void startElement(XMLStreamReader stream) {
    String localName = stream.getLocalName();
    QName name = stream.getName();

    path = path.appendPart(localName);

    List<XmlAttr> attrs;
    attrs = new ArrayList<>();

    for (int i = 0; i < stream.getAttributeCount(); i++) {
      String prefix = stream.getAttributePrefix(i);
      // Whitespace-only prefixes become null as well as empty ones; makeAttr by itself would only
      // map the empty string to null.
      prefix = prefix == null || prefix.trim().length() == 0 ? null : prefix;
      String attrName = stream.getAttributeLocalName(i);
      String value = stream.getAttributeValue(i);

      attrs.add(XmlHelpers.makeAttr(prefix, attrName, value));
    }

    BasicNodeInfo nodeInfo;

    // The name keeps its prefix, but the path uses only the local name, so prefixed and unprefixed
    // elements with the same local name share a path.
    nodeInfo = new BasicNodeInfo(name.getPrefix(), name.getLocalPart(), namespaces, attrs);
    NodeConsumer node = getNode(nodes, path);
    if (node != null) {
      // Called before any of this element's text has been read.
      node.consume(path, nodeInfo);
    }

    states.put(path, nodeInfo);
    namespaces.clear();
  }

  public void endElement() {
    // The text consumer fires only when some text was collected. The state is then dropped and the
    // path popped, so a later sibling with the same name starts fresh.
    NodeConsumer node = getNode(textNodes, path);
    NodeInfo state = states.get(path);
    if (state != null && node != null && state.getText() != null) {
      node.consume(path, state);
    }
    states.remove(path);
    path = path.dropLast();
  }

  public void characters(XMLStreamReader stream) throws SAXException {
    // Text is kept only when a text consumer matches the current path. Whitespace-only chunks are
    // skipped, and the remaining chunks append to the element's info, including text that follows
    // child elements.
    NodeConsumer node = getNode(textNodes, path);
    if (node != null) {
      BasicNodeInfo state = states.get(path);
      if (state != null) {
        String s = stream.getText();
        if (!s.trim().equals("")) {
          state.addText(s);
        }
      }
    }
  }
}

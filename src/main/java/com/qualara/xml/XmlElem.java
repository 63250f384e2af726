/*
 * Models an element with optional prefix, name, attribute list and children inherited from
 * XmlNode, and builds such trees from a StAX stream. fromReader keeps a stack of open nodes: start
 * tags attach to the top and push, text attaches to the top, and end tags pop, apply post
 * transforms and stop at the root's end. findBy queries the tree with slash paths matched on local
 * names, and toXml writes the element and its children through an XmlWriter.
 */
package com.qualara.xml;

import com.qualara.utilities.path.Path;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class XmlElem extends XmlNode {

	/**
	 * Null when the element has no prefix; fromReader turns an empty prefix into null.
	 */
	protected String name;
	protected String prefix;
	protected List<XmlAttr> attrs = new ArrayList<XmlAttr>();

	public XmlElem(String name) {
		this.name = name;
	}

	public XmlElem(String name, XmlAttr... attrs) {
		this.name = name;
		this.attrs.addAll(Arrays.asList(attrs));
	}

	public XmlElem(String prefix, String name) {
		this.prefix = prefix;
		this.name = name;
	}

	public static XmlNode fromReader(Reader reader) throws XmlException {
		return fromReader(reader, new XmlTransform[] {});
	}

	public static XmlNode fromReader(Reader reader, XmlTransform... transform) throws XmlException {
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// external entities are never resolved
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader xmlStreamReader = inputFactory.createXMLStreamReader(reader);

			List<XmlNode> hierarchy = new ArrayList<XmlNode>();

			XmlNode res = null;

			// Stops as soon as the root element has closed, so content after it is not read.
			while (xmlStreamReader.hasNext() && res == null) {

				int size = hierarchy.size();

				switch (xmlStreamReader.next()) {
					case XMLStreamReader.START_ELEMENT:

						String elemPrefix = xmlStreamReader.getPrefix();
						XmlElem elem = new XmlElem(elemPrefix == null || elemPrefix.trim().length() == 0 ? null : elemPrefix, xmlStreamReader.getLocalName());

						int nsCount = xmlStreamReader.getNamespaceCount();
						for (int i = 0; i < nsCount; i++) {
							String prefix = xmlStreamReader.getNamespacePrefix(i);
							String uri = xmlStreamReader.getNamespaceURI(i);

							// Namespace declarations become attributes: the default one is named
							// "xmlns" with no prefix, a prefixed one gets prefix "xmlns" and the
							// declared prefix as its name.
							if (prefix == null) {
								elem.getAttrs().add(XmlHelpers.makeAttr(prefix, "xmlns", uri));
							} else {
								elem.getAttrs().add(XmlHelpers.makeAttr("xmlns", prefix, uri));
							}
						}

						int count = xmlStreamReader.getAttributeCount();
						for (int i = 0; i < count; i++) {
							QName name = xmlStreamReader.getAttributeName(i);
							String prefix = name.getPrefix();

							if (prefix != null) {
								// An empty attribute prefix is stored as null, the same no-prefix
								// form used for elements.
								prefix = prefix.trim().length() == 0 ? null : prefix;
							}

							elem.getAttrs().add(XmlHelpers.makeAttr(prefix, name.getLocalPart(), xmlStreamReader.getAttributeValue(i)));
						}

						XmlNode parent = null;
						// With an empty stack this is the root: it gets no parent and no
						// transforms and goes straight onto the stack.
						if (size > 0) {
							parent = hierarchy.get(size - 1);

							// A transform returning null drops the element; it is still kept on the
							// stack, detached, so that its closing tag stays matched.
							if (transform != null) {
								XmlNode currentNode = elem;
								for (XmlTransform t : transform) {
									// Transforms other than XmlPostTransform run in array order,
									// each receiving the previous one's result; post transforms
									// wait for the end tag.
									if (!(t instanceof XmlPostTransform)) {
										currentNode = t.transform(currentNode);
									}
								}

								if (currentNode != null) {
									parent.addChilds(currentNode);
									hierarchy.add(currentNode);
								} else {
									hierarchy.add(elem);
								}
							} else {
								parent.addChilds(elem);
								hierarchy.add(elem);
							}
						} else {
							hierarchy.add(elem);
						}
						break;
					case XMLStreamReader.END_ELEMENT:

						// Size 1 means the root is closing, so it becomes the result and post
						// transforms are not applied to it.
						if (size == 1) {
							res = hierarchy.get(0);
						} else {

							XmlNode node = hierarchy.remove(size - 1);
							XmlNode oldNode = node;
							for (XmlTransform t : transform) {
								if (t instanceof XmlPostTransform) {
									node = t.transform(node);
								}
							}
							// The post-transformed node takes the place of the original under its
							// parent, and a null one removes it; a dropped element has no parent and
							// is skipped.
							if (oldNode.getParent() != null) {
								if (node != null) {
									oldNode.getParent().replaceChild(oldNode, node);
								} else {
									oldNode.getParent().removeChild(oldNode);
								}
							}
						}

						break;
					case XMLStreamReader.CHARACTERS:

						parent = hierarchy.get(size - 1);

						String text = xmlStreamReader.getText();

						if (text != null) {
							// Text is trimmed, so whitespace-only runs between elements produce no
							// node.
							text = text.trim();

							if (text.length() > 0) {
								XmlText xmlText = new XmlText(text);

								if (transform != null) {
									XmlNode currentNode = xmlText;

									// Unlike elements, text nodes go through every transform, post
									// ones included, right away.
									for (XmlTransform t : transform) {
										currentNode = t.transform(currentNode);
									}

									if (currentNode != null) {
										parent.addChilds(currentNode);
									}
								} else {
									parent.addChilds(xmlText);
								}
							}
						}
						break;
				}
			}

			return res;
		} catch (Exception e) {
			throw new XmlException(e);
		}
	}

	public void toXml(XmlWriter writer) {
		writer.openNode(prefix, name, attrs);
		XmlHelpers.writeNodeSequence(writer, childs);
		writer.closeNode();

	}

	public XmlElemSeq findBy(Path path) {
		return getNodes(path, null, this);
	}

	public XmlElemSeq findBy(Path path, XmlPredicate predicate) {
		return getNodes(path, predicate, this);
	}

	/**
	 * The first path part is tested against this node; the last part selects matching nodes, earlier
	 * parts descend into child elements with the rest of the path.
	 */
	private XmlElemSeq getNodes(Path path, XmlPredicate predicate, XmlElem node) {

		XmlElemSeq res = new XmlElemSeq();

		boolean isLast = path.size() == 1;

		if (!path.isEmpty()) {

			if (match(node, path.getPart(0))) {
				if (isLast) {

					// The predicate is checked only on nodes matching the final part.
					if (predicate != null) {

						if (predicate.satisfy(node)) {
							res.add(node);
						}

					} else {
						res.add(node);
					}

				} else {
					for (XmlNode xmlNode : node.childs) {
						if (xmlNode.isElem()) {
							// Example: "/Parameter/ListValue/StructuredValue" from a Parameter
							// element checks Parameter here, calls itself on each child element
							// with "ListValue/StructuredValue", and collects every StructuredValue
							// two levels down.
							res.concat(getNodes(path.dropFirst(), predicate, xmlNode.asElem()));
						}
					}
				}
			}
		}

		return res;
	}

	/**
	 * Compares the local name only; the prefix is ignored.
	 */
	private boolean match(XmlElem x, String part) {
		return x.getName().equals(part);
	}

	@Override
	public XmlElem addChilds(XmlNode... nodes) {
		super.addChilds(nodes);
		return this;
	}

	@Override
	public XmlElem addAfter(XmlNode... nodes) {
		super.addAfter(nodes);
		return this;
	}

	@Override
	public XmlElem addBefore(XmlNode... nodes) {
		super.addBefore(nodes);
		return this;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public List<XmlAttr> getAttrs() {
		return attrs;
	}

	public XmlElem addAttr(XmlAttr attr) {
		if (attr != null) {
			attrs.add(attr);
		}
		return this;
	}

	public XmlElem addAttrs(XmlAttr... attr) {
		if (attr != null) {
			for (XmlAttr xmlAttr : attr) {
				attrs.add(xmlAttr);
			}
		}
		return this;
	}

	/**
	 * Matches by name only, sets the value on every attribute with that name, and appends the
	 * given attribute when none matches.
	 */
	public XmlElem updateAttr(XmlAttr updaterAttr) {
		boolean foundAttr = false;
		for (XmlAttr attr : attrs) {
			if (attr.getName().equals(updaterAttr.getName())) {
				foundAttr = true;
				attr.setValue(updaterAttr.getValue());
			}
		}

		if (!foundAttr) {
			attrs.add(updaterAttr);
		}

		return this;
	}

	public String getAttr(String name) {
		return getAttr(name, null);
	}

	public String getAttr(String name, String defaultValue) {

		// Returns the first attribute whose name matches, regardless of prefix.
		for (XmlAttr attr : attrs) {
			if (attr.getName().equals(name)) {
				return attr.getValue();
			}
		}

		return defaultValue;
	}

	public boolean hasAttribute(XmlAttr attr) {
		// Uses List.contains, so XmlAttr's equals decides what counts as the same attribute.
		return attrs.contains(attr);
	}

	/**
	 * Deep copy: each attribute and child is copied rather than shared.
	 */
	public XmlElem copy() {
		XmlElem e = new XmlElem(name);

		for (XmlAttr attr : attrs) {
			e.attrs.add(attr.copy());
		}

		for (XmlNode kid : childs) {
			e.addChilds(kid.copy());
		}

		return e;
	}
}

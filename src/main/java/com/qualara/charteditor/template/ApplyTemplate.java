package com.qualara.charteditor.template;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Restyles a chart specification with a template: each element of the template gives its
 * attributes (all but id) to the elements of the specification at the same place, that is with
 * the same element names down from the root and, where the template names one, the same role.
 */
public class ApplyTemplate
{
	/**
	 * Only the specification is changed and returned. When the two roots have different names, it
	 * comes back re-serialised but otherwise as it was.
	 */
	public String apply(String specXml, String templateXml) throws Exception
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Document spec = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(specXml)));
		Document template = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(templateXml)));
		Element specRoot = spec.getDocumentElement();
		Element templateRoot = template.getDocumentElement();
		// Names are compared without prefixes, so the same element under another prefix still
		// matches.
		if (name(specRoot).equals(name(templateRoot)))
		{
			applyTo(templateRoot, specRoot);
		}
		StringWriter out = new StringWriter();
		javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
		// The result starts at the root element. A caller that needs a declaration must add one.
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		t.transform(new DOMSource(spec), new StreamResult(out));
		return out.toString();
	}

	private void applyTo(Element templateElement, Element specElement)
	{
		NamedNodeMap attrs = templateElement.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
		{
			Attr a = (Attr) attrs.item(i);
			// getLocalName is null for a node made without namespaces, and the qualified name
			// stands in then.
			String n = a.getLocalName() != null ? a.getLocalName() : a.getName();
			// The specification keeps its own id. Namespace declarations are not copied as
			// attributes.
			if (!"id".equals(n) && !n.startsWith("xmlns"))
			{
				// setAttribute takes no namespace, so the attribute lands unprefixed and
				// overwrites one of the same name.
				specElement.setAttribute(n, a.getValue());
			}
		}
		for (Element tChild : children(templateElement))
		{
			// getAttribute gives an empty string when role is absent, so a template child without
			// a role matches every child of the same name.
			String role = tChild.getAttribute("role");
			// Every matching child of the specification is restyled, not only the first. A
			// template child with no match changes nothing.
			for (Element sChild : children(specElement))
			{
				if (name(sChild).equals(name(tChild)) && (role.length() == 0 || role.equals(sChild.getAttribute("role"))))
				{
					applyTo(tChild, sChild);
				}
			}
		}
	}

	/**
	 * Only element children count; text and comments between them are skipped.
	 */
	private static List<Element> children(Element e)
	{
		List<Element> out = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
		{
			Node n = nl.item(i);
			if (n instanceof Element)
				out.add((Element) n);
		}
		return out;
	}

	private static String name(Element e)
	{
		return e.getLocalName() != null ? e.getLocalName() : e.getTagName();
	}
}

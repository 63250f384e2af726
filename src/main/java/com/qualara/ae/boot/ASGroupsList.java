/*
 * Parses a cluster file with the JDK DOM parser into an ordered map from each cluster name to the
 * trimmed text of its member elements. The constructor does all the parsing, so a built instance
 * already holds the whole map.
 */
package com.qualara.ae.boot;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The cluster groups of analytics-cluster.xml:
 * <pre>
 * &lt;clusters&gt;
 *   &lt;cluster name="c1"&gt;&lt;member&gt;host1&lt;/member&gt;&lt;member&gt;host2&lt;/member&gt;&lt;/cluster&gt;
 * &lt;/clusters&gt;
 * </pre>
 */
public class ASGroupsList {

	/**
	 * Keeps file order; a cluster name given twice keeps its first position, but the later member
	 * list replaces the earlier one.
	 */
	private Map<String, ArrayList<String>> clusters = new LinkedHashMap<String, ArrayList<String>>();

	public ASGroupsList(File clusterFile) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(clusterFile);
		// Searches all descendants of the root, not only its direct children.
		NodeList list = doc.getDocumentElement().getElementsByTagName("cluster");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			String name = e.getAttribute("name").trim();
			// An absent name attribute reads as the empty string, so it fails here just as a blank
			// name does.
			if (name.isEmpty()) {
				throw new XMLSyntaxException("A cluster entry of " + clusterFile + " has no name");
			}
			ArrayList<String> members = new ArrayList<String>();
			// A cluster with no member elements maps to an empty list.
			NodeList memberList = e.getElementsByTagName("member");
			for (int j = 0; j < memberList.getLength(); j++) {
				members.add(memberList.item(j).getTextContent().trim());
			}
			clusters.put(name, members);
		}
	}

	public Map<String, ArrayList<String>> getClusterMap() {
		return clusters;
	}
}

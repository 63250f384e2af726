/*
 * Parses a modules file with the JDK DOM parser into an ordered map from module name to an enabled
 * flag, and can return the enabled subset. All parsing happens in the constructor, so the maps are
 * complete once it returns.
 */
package com.qualara.ae.boot;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The module list of ASModules.xml:
 * <pre>
 * &lt;modules&gt;
 *   &lt;module name="orchestrator" enabled="true"/&gt;
 * &lt;/modules&gt;
 * </pre>
 * A module without the enabled attribute is enabled. The order of the file is kept.
 */
public class ASModuleList {

	private Map<String, Boolean> modules = new LinkedHashMap<String, Boolean>();

	public ASModuleList(File modulesFile) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(modulesFile);
		// Matches module elements at any depth under the root.
		NodeList list = doc.getDocumentElement().getElementsByTagName("module");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			String name = e.getAttribute("name").trim();
			if (name.isEmpty()) {
				throw new XMLSyntaxException("A module entry of " + modulesFile + " has no name");
			}
			String enabled = e.getAttribute("enabled").trim();
			// Only an absent or blank attribute defaults to true; any other text except "true" in
			// any case, for example "yes", parses as false. A repeated name keeps its first
			// position and its last value.
			modules.put(name, enabled.isEmpty() || Boolean.parseBoolean(enabled));
		}
	}

	/**
	 * Returns the live map, disabled modules included.
	 */
	public Map<String, Boolean> getModuleMap() {
		return modules;
	}

	/**
	 * Builds a new map on each call, in file order, holding only the entries whose flag is true.
	 */
	public Map<String, Boolean> getEnableModuleMap() {
		Map<String, Boolean> enabled = new LinkedHashMap<String, Boolean>();
		for (Map.Entry<String, Boolean> entry : modules.entrySet()) {
			if (entry.getValue()) {
				enabled.put(entry.getKey(), entry.getValue());
			}
		}
		return enabled;
	}
}

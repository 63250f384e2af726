package com.qualara.vis.modelviewer.datamodel;

import com.qualara.vis.Source;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.util.ArraySource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A Bayesian network of the document: the conditional table of each node, the links from
 * parents to children, and the node the user chose.
 */
@Copyright
public class BayesNetModel {

	private final Map<String, ConditionalTable> tables = new LinkedHashMap<String, ConditionalTable>();
	private final List<String[]> links = new ArrayList<String[]>();
	private BayesianNodeInfo nodeInfo;

	void addConditionalTable(ConditionalTable table) {
		tables.put(table.getAttFieldName(), table);
	}

	void addLink(String parent, String child) {
		for (String[] l : links) {
			if (l[0].equals(parent) && l[1].equals(child)) {
				return;
			}
		}
		links.add(new String[] { parent, child });
	}

	/** The names of the nodes that have a table; empty when the document holds no network. */
	public Set<String> getConditionalTableNames() {
		return Collections.unmodifiableSet(tables.keySet());
	}

	public ConditionalTable getConditionalTable(String name) {
		return tables.get(name);
	}

	/** The links (columns from, to); null when the document holds no network. */
	public Source getBayesianLinkSource() {
		if (tables.isEmpty()) {
			return null;
		}
		return new ArraySource(new String[] { "from", "to" }, new ArrayList<String[]>(links), "linkSource");
	}

	public Source getLinkSource() {
		return getBayesianLinkSource();
	}

	/**
	 * The probability of each value of each node (columns Nodes, value, probability): the mean
	 * over the rows of its table.
	 */
	public Source getCptSource() {
		List<String[]> rows = new ArrayList<String[]>();
		for (ConditionalTable ct : tables.values()) {
			String[] names = ct.getNames();
			int parents = ct.getParentsNumber();
			double[] sums = new double[names.length - parents];
			for (String row : ct.getRowList()) {
				String[] cells = row.split(";", -1);
				for (int i = parents; i < names.length && i < cells.length; i++) {
					sums[i - parents] += Double.parseDouble(cells[i].trim());
				}
			}
			int n = Math.max(ct.getRowList().size(), 1);
			for (int i = parents; i < names.length; i++) {
				rows.add(new String[] { ct.getAttFieldName(), names[i], String.valueOf(sums[i - parents] / n) });
			}
		}
		return new ArraySource(new String[] { "Nodes", "value", "probability" }, rows, "cptSource");
	}

	public BayesianNodeInfo getBayesianNodeInfo() {
		return nodeInfo;
	}

	public void setBayesianNodeInfo(BayesianNodeInfo nodeInfo) {
		this.nodeInfo = nodeInfo;
	}
}

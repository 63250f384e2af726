/*
 * Reads a PMML model document into what the model viewer shows and tells the views when that
 * changes. load parses the XML, then read fills the data and derived fields, then the mining
 * schema and either the first ClusteringModel or, when there is none, the first
 * BayesianNetworkModel, and throws when it finds neither. Every lookup of the document goes
 * through children, which takes only direct child elements by local name. The parsed fields back
 * getField and the display names, and listeners registered here receive every change and refresh
 * notice.
 */
package com.qualara.vis.modelviewer.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.common.DataField;
import com.qualara.vis.modelviewer.datamodel.common.DerivedField;
import com.qualara.vis.modelviewer.datamodel.common.Discretize;
import com.qualara.vis.modelviewer.datamodel.common.DiscretizeBin;
import com.qualara.vis.modelviewer.datamodel.common.Field;
import com.qualara.vis.modelviewer.datamodel.common.Interval;
import com.qualara.vis.modelviewer.datamodel.common.MiningField;
import com.qualara.vis.modelviewer.datamodel.common.Value;
import com.qualara.vis.modelviewer.datamodel.interaction.VisualizationShape;
import com.qualara.vis.modelviewer.datamodel.statxml.StatXML;
import com.qualara.vis.modelviewer.util.format.FieldFormatHelper;
import com.qualara.vis.modelviewer.util.format.FormatterFactory;
import com.qualara.vis.modelviewer.view.ViewType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * What the model viewer shows of a model document (PMML): the fields of its data dictionary,
 * the fields it derives, and its model. Views listen to it and are built again when it changes.
 */
@Copyright
public class DataModel {

	private static final Logger logger = LogManager.getLogger(DataModel.class);

	/** How the cells of the clusters view show the predictors. */
	public enum ClusterViewType {
		cellsDistribution, cellsMinimal
	}

	private final Locale uiLocale;
	private final Locale outputLocale;
	/**
	 * Kept in document order; a repeated name replaces the earlier field but keeps its first
	 * position.
	 */
	private final Map<String, DataField> dataFields = new LinkedHashMap<String, DataField>();
	private final Map<String, DerivedField> derivedFields = new LinkedHashMap<String, DerivedField>();
	/**
	 * Stays null unless the document holds a ClusteringModel.
	 */
	private ClusteringModel clusteringModel;
	/**
	 * Always present, so callers need no null check; it holds no tables when the document has no
	 * network.
	 */
	private final BayesNetModel bayesNetModel = new BayesNetModel();
	private final Map<String, MiningField> miningSchema = new LinkedHashMap<String, MiningField>();
	private List<VisualizationShape> selectionShapes = new ArrayList<VisualizationShape>();
	private String modelName;
	private StatXML statXML;
	/**
	 * Field initializers run before the constructor body, so uiLocale and outputLocale are still
	 * null when these two are constructed.
	 */
	private final FieldFormatHelper fieldFormatHelper = new FieldFormatHelper(this);
	private final FormatterFactory formatterFactory = new FormatterFactory(this);
	/**
	 * Copy-on-write, so a listener may add or remove listeners while a notice is being delivered;
	 * the loop goes on over the list as it was when the loop began.
	 */
	private final List<DataModelListener> listeners = new CopyOnWriteArrayList<DataModelListener>();

	public DataModel(Locale uiLocale, Locale outputLocale) {
		this.uiLocale = uiLocale;
		this.outputLocale = outputLocale;
	}

	/**
	 * Reads a model document.
	 * @throws Exception when the document is not XML or holds no model the viewer knows
	 */
	public static DataModel load(InputStream in, Locale uiLocale, Locale outputLocale) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// Secure processing is on, external general and parameter entities are off, and loading an
		// external DTD is off, so parsing reads nothing outside the given stream.
		dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setXIncludeAware(false);
		// Throws the parser's exception when the stream is not well-formed XML.
		Document doc = dbf.newDocumentBuilder().parse(in);
		DataModel model = new DataModel(uiLocale, outputLocale);
		model.read(doc.getDocumentElement());
		return model;
	}

	private void read(Element pmml) {
		// Only direct children of the root are read; the fields of several DataDictionary elements
		// are merged into one map.
		for (Element dd : children(pmml, "DataDictionary")) {
			for (Element f : children(dd, "DataField")) {
				DataField field = new DataField(f.getAttribute("name"));
				readField(field, f);
				dataFields.put(field.getName(), field);
			}
		}
		for (Element td : children(pmml, "TransformationDictionary")) {
			for (Element f : children(td, "DerivedField")) {
				DerivedField field = new DerivedField(f.getAttribute("name"));
				readField(field, f);
				// When a field has several MapValues or Discretize elements, the last one read is
				// the one that stays.
				for (Element mv : children(f, "MapValues")) {
					field.setMapValues(readMapValues(mv));
				}
				for (Element d : children(f, "Discretize")) {
					field.setDiscretize(readDiscretize(d));
				}
				derivedFields.put(field.getName(), field);
			}
		}
		boolean network = false;
		for (Element cm : children(pmml, "ClusteringModel")) {
			modelName = cm.getAttribute("modelName");
			readMiningSchema(cm);
			clusteringModel = readClusteringModel(cm);
			// Only the first ClusteringModel is read.
			break;
		}
		for (Element bn : children(pmml, "BayesianNetworkModel")) {
			// Once a clustering model has been read, no network is read, even when the document
			// also holds one.
			if (clusteringModel != null) {
				break;
			}
			modelName = bn.getAttribute("modelName");
			readMiningSchema(bn);
			readBayesianNetwork(bn);
			network = true;
			break;
		}
		if (clusteringModel == null && !network) {
			throw new IllegalArgumentException("The document holds no model the viewer shows");
		}
		logger.debug("read model " + modelName + ": " + dataFields.size() + " fields, "
				+ miningSchema.size() + " mining fields");
	}

	private void readField(Field field, Element f) {
		field.setDisplayName(f.getAttribute("displayName"));
		field.setOptype(f.getAttribute("optype"));
		field.setDataType(f.getAttribute("dataType"));
		// DOM getAttribute returns an empty string for an absent attribute, so a Value with no
		// displayValue gets "" rather than null.
		for (Element v : children(f, "Value")) {
			field.addValue(new Value(v.getAttribute("value"), v.getAttribute("displayValue")));
		}
	}

	private Map<String, String> readMapValues(Element mv) {
		String out = mv.getAttribute("outputColumn");
		String in = null;
		// The column of the last FieldColumnPair is the key column; when there is none, in stays
		// null and no row yields a key, so the map is empty.
		for (Element pair : children(mv, "FieldColumnPair")) {
			in = pair.getAttribute("column");
		}
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Element table : children(mv, "InlineTable")) {
			for (Element row : children(table, "row")) {
				String key = null;
				String value = null;
				// All element children of the row are taken and matched to the key and output
				// columns by local name.
				for (Element col : children(row, null)) {
					if (col.getLocalName().equals(in)) {
						key = col.getTextContent().trim();
					} else if (col.getLocalName().equals(out)) {
						value = col.getTextContent().trim();
					}
				}
				// A row without the key column is skipped; a row without the output column maps
				// its key to null.
				if (key != null) {
					map.put(key, value);
				}
			}
		}
		return map;
	}

	private Discretize readDiscretize(Element d) {
		Discretize discretize = new Discretize(d.getAttribute("field"));
		for (Element bin : children(d, "DiscretizeBin")) {
			for (Element in : children(bin, "Interval")) {
				discretize.addBin(new DiscretizeBin(bin.getAttribute("binValue"), new Interval(in.getAttribute("closure"),
						number(in.getAttribute("leftMargin")), number(in.getAttribute("rightMargin")))));
			}
		}
		return discretize;
	}

	private static Double number(String s) {
		// An absent attribute arrives here as "", which becomes null; text that is not a number
		// makes Double.valueOf throw NumberFormatException.
		return s == null || s.length() == 0 ? null : Double.valueOf(s.trim());
	}

	private void readMiningSchema(Element model) {
		for (Element ms : children(model, "MiningSchema")) {
			for (Element mf : children(ms, "MiningField")) {
				String name = mf.getAttribute("name");
				// A repeated mining field name replaces the earlier entry.
				miningSchema.put(name, new MiningField(name, MiningField.FieldUsageType.fromValue(mf.getAttribute("usageType")),
						number(mf.getAttribute("importance"))));
			}
		}
	}

	/**
	 * Reads the discrete nodes of a network: a node's table has a column per parent and per value
	 * of the node, and a row per combination of parent values (one row for a node without parents).
	 */
	private void readBayesianNetwork(Element bn) {
		// Example: node B with parent A and two rows, each with a ParentValue for A (a1, then a2)
		// and ValueProbability entries b1 0.2 and b2 0.8, gives columns A, b1, b2, a parent count
		// of 1 and the rows "a1;0.2;0.8" and "a2;0.2;0.8".
		for (Element nodes : children(bn, "BayesianNetworkNodes")) {
			for (Element node : children(nodes, "DiscreteNode")) {
				String name = node.getAttribute("name");
				List<String> parents = new ArrayList<String>();
				List<String> values = new ArrayList<String>();
				List<Element> rows = children(node, "DiscreteConditionalProbability");
				for (Element row : rows) {
					for (Element pv : children(row, "ParentValue")) {
						if (!parents.contains(pv.getAttribute("parent"))) {
							parents.add(pv.getAttribute("parent"));
						}
					}
					for (Element vp : children(row, "ValueProbability")) {
						if (!values.contains(vp.getAttribute("value"))) {
							values.add(vp.getAttribute("value"));
						}
					}
				}
				// A node without parents lists its probabilities directly under the node; these
				// values are added after any gathered from rows, with no duplicate check.
				for (Element vp : children(node, "ValueProbability")) {
					values.add(vp.getAttribute("value"));
				}
				List<String> names = new ArrayList<String>(parents);
				names.addAll(values);
				ConditionalTable ct = new ConditionalTable(name, names.toArray(new String[names.size()]), parents.size());
				List<String> rowList = new ArrayList<String>();
				// A node without rows gets a single row made only of its own probabilities, such
				// as "0.3;0.7".
				if (rows.isEmpty()) {
					rowList.add(probabilities(node, values, new StringBuilder()));
				}
				for (Element row : rows) {
					StringBuilder sb = new StringBuilder();
					for (String parent : parents) {
						for (Element pv : children(row, "ParentValue")) {
							if (parent.equals(pv.getAttribute("parent"))) {
								sb.append(pv.getAttribute("value"));
							}
						}
						// The separator is appended even when the row has no value for this
						// parent, so every value column keeps its position.
						sb.append(';');
					}
					rowList.add(probabilities(row, values, sb));
				}
				ct.setRowList(rowList);
				bayesNetModel.addConditionalTable(ct);
				for (String parent : parents) {
					// addLink ignores a parent–child pair it already holds.
					bayesNetModel.addLink(parent, name);
				}
			}
		}
	}

	/**
	 * Appends the probability of each value in the order of values, joined by ';' with no trailing
	 * separator; a value the element does not list leaves an empty cell.
	 */
	private String probabilities(Element e, List<String> values, StringBuilder sb) {
		for (int i = 0; i < values.size(); i++) {
			for (Element vp : children(e, "ValueProbability")) {
				if (values.get(i).equals(vp.getAttribute("value"))) {
					sb.append(vp.getAttribute("probability").trim());
				}
			}
			if (i < values.size() - 1) {
				sb.append(';');
			}
		}
		return sb.toString();
	}

	private ClusteringModel readClusteringModel(Element cm) {
		ClusteringModel model = new ClusteringModel();
		List<String> centerFields = new ArrayList<String>();
		for (Element cf : children(cm, "ClusteringField")) {
			// An absent isCenterField reads as "", which is not "false", so the field counts as a
			// center.
			if (!"false".equals(cf.getAttribute("isCenterField"))) {
				centerFields.add(cf.getAttribute("field"));
			}
		}
		Set<String> predictors = new HashSet<String>(centerFields);
		for (Element ms : children(cm, "MiningSchema")) {
			for (Element mf : children(ms, "MiningField")) {
				String name = mf.getAttribute("name");
				// Mining fields with no data or derived field of that name are ignored.
				Field field = getField(name);
				if (field == null) {
					continue;
				}
				String usage = mf.getAttribute("usageType");
				// Supplementary, predicted and target fields become evaluation fields that may be
				// shown beside the predictors, never predictors.
				if ("supplementary".equals(usage) || "predicted".equals(usage) || "target".equals(usage)) {
					model.addEvalFeature(new Feature(field));
				} else if (centerFields.isEmpty()) {
					predictors.add(name);
					centerFields.add(name);
				}
			}
		}
		// Features follow the order of centerFields, which is also the order that the entries of
		// each cluster's Array follow.
		for (String name : centerFields) {
			Field field = getField(name);
			if (field != null && predictors.contains(name)) {
				model.addFeature(new Feature(field));
			}
		}
		int n = 0;
		for (Element c : children(cm, "Cluster")) {
			// Counts every cluster, named or not, so a third cluster without a name is called
			// "cluster-3".
			n++;
			String name = c.getAttribute("name");
			Cluster cluster = new Cluster(name.length() > 0 ? name : "cluster-" + n);
			if (c.hasAttribute("size")) {
				// A size that is not an integer makes parseInt throw NumberFormatException and
				// aborts the whole load.
				cluster.setSize(Integer.parseInt(c.getAttribute("size").trim()));
			}
			for (Element array : children(c, "Array")) {
				List<String> values = splitArray(array.getTextContent());
				// Entries are matched to centers by position; entries beyond the number of centers
				// are dropped, and a later Array overwrites centers set by an earlier one.
				for (int i = 0; i < values.size() && i < centerFields.size(); i++) {
					cluster.setCenter(centerFields.get(i), values.get(i));
				}
			}
			model.addCluster(cluster);
		}
		return model;
	}

	/** The entries of a PMML Array: separated by blanks, a quoted entry may hold blanks. */
	private static List<String> splitArray(String text) {
		// Example: the text 2 "New York" "say \"hi\"" gives three entries: 2, New York and say
		// "hi". A quote inside an entry joins both parts, so ab"c d" gives abc d.
		List<String> out = new ArrayList<String>();
		StringBuilder cur = null;
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (quoted) {
				// Inside quotes a backslash takes the next character as it is; a backslash at the
				// very end is kept as a character.
				if (ch == '\\' && i + 1 < text.length()) {
					cur.append(text.charAt(++i));
				} else if (ch == '"') {
					quoted = false;
				} else {
					cur.append(ch);
				}
			} else if (Character.isWhitespace(ch)) {
				if (cur != null) {
					out.add(cur.toString());
					cur = null;
				}
			} else {
				// The builder is made before the quote is checked, so "" yields an empty entry
				// rather than none.
				if (cur == null) {
					cur = new StringBuilder();
				}
				if (ch == '"') {
					quoted = true;
				} else {
					cur.append(ch);
				}
			}
		}
		// An entry still open at the end, including one whose quote never closed, is kept.
		if (cur != null) {
			out.add(cur.toString());
		}
		return out;
	}

	private static List<Element> children(Element e, String name) {
		List<Element> out = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node n = nl.item(i);
			// The parse is namespace-aware, so matching on the local name ignores any prefix; a
			// null name takes every child element.
			if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
				out.add((Element) n);
			}
		}
		return out;
	}

	public String getModelName() {
		return modelName;
	}

	public Locale getUiLocale() {
		return uiLocale;
	}

	public Locale getOutputLocale() {
		return outputLocale;
	}

	/** The clustering model of the document; null when it holds another kind. */
	public ClusteringModel getClusteringModel() {
		return clusteringModel;
	}

	/** The Bayesian network of the document; it has no tables when the document holds none. */
	public BayesNetModel getBayesNetModel() {
		return bayesNetModel;
	}

	/** The mining fields of the model, by name, in document order. */
	public Map<String, MiningField> getMiningSchema() {
		return Collections.unmodifiableMap(miningSchema);
	}

	/** The label of the field; the name itself when the document has no such field. */
	public String getDisplayName(String name) {
		Field field = getField(name);
		return field != null ? field.getDisplayName() : name;
	}

	/** The derived fields of the document, by name. */
	public Map<String, DerivedField> getTransformationDictionary() {
		return Collections.unmodifiableMap(derivedFields);
	}

	/** The shapes drawn over the charts to show the current selection. */
	public List<VisualizationShape> getSelectionShapes() {
		// The list itself is returned and replaced, so callers share it with the model.
		return selectionShapes;
	}

	public void setSelectionShapes(List<VisualizationShape> shapes) {
		selectionShapes = shapes;
	}

	/** The data or derived field of the name; null when the document has none. */
	public Field getField(String name) {
		// A data field takes precedence over a derived field of the same name.
		Field field = dataFields.get(name);
		return field != null ? field : derivedFields.get(name);
	}

	public DataField getDataField(String name) {
		return dataFields.get(name);
	}

	public DerivedField getDerivedField(String name) {
		return derivedFields.get(name);
	}

	/** The statistics that came with the document; null when none did. */
	public StatXML getStatXML() {
		return statXML;
	}

	public void setStatXML(StatXML statXML) {
		this.statXML = statXML;
	}

	public FieldFormatHelper getFieldFormatHelper() {
		return fieldFormatHelper;
	}

	public FormatterFactory getFormatterFactory() {
		return formatterFactory;
	}

	public void addDataModelListener(DataModelListener listener) {
		listeners.add(listener);
	}

	public void removeDataModelListener(DataModelListener listener) {
		listeners.remove(listener);
	}

	public void fireDataModelChange(DataModelChangeType type) {
		// Listeners are called on the calling thread, in the order they were added.
		for (DataModelListener l : listeners) {
			l.dataModelChanged(type);
		}
	}

	/** Has the views of the type drawn again. */
	public void refreshView(ViewType type) {
		for (DataModelListener l : listeners) {
			l.viewRefreshed(type);
		}
	}
}

/*
 * Builds a chart's specification tree from XML and gives typed access to its parts. The public
 * constructors wrap a stream or reader in one input source. The private constructor parses it with
 * a namespace-aware DOM parser, checks the root's name, and then reads the tree. Reading
 * recursively copies each element's attributes, creates a child specification for each child
 * element by looking its local name up in the shared type table, and stores its text. The
 * remaining methods add children or gather them again, most of them from the whole subtree.
 */
package com.qualara.vis.specification;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.data.DataSpecification;
import com.qualara.vis.specification.data.FilterSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.UserSourceSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.element.IntervalSpecification;
import com.qualara.vis.specification.element.LineSpecification;
import com.qualara.vis.specification.element.PointSpecification;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.format.RelabelSpecification;
import com.qualara.vis.specification.aesthetic.LabelingSpecification;
import com.qualara.vis.specification.element.PolygonSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.label.TextSpecification;
import com.qualara.vis.specification.layout.LocationSpecification;
import com.qualara.vis.specification.legend.LegendSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * The whole specification of a chart: the &lt;visualization&gt; element, its data (user sources
 * and their variables), elements (interval, point, line), axes and labels. Width and height are
 * the attributes of the same names.
 */
public class VisualizationSpecification extends ContainerFrameSpecification {

	/**
	 * Maps an element's local name to the class made for it; the static block fills it once at
	 * class load, before any parsing.
	 */
	private static final Map<String, Class<? extends AbstractSpecification>> TYPES =
		new HashMap<String, Class<? extends AbstractSpecification>>();

	static {
		// A later registration whose derived name matches an earlier one replaces it, because the
		// map holds one class per name.
		register(UserSourceSpecification.class);
		register(SourceVariableSpecification.class);
		register(FilterSpecification.class);
		register(FormatSpecification.class);
		register(RelabelSpecification.class);
		register(AxisSpecification.class);
		register(IntervalSpecification.class);
		register(PointSpecification.class);
		register(LineSpecification.class);
		register(LabelSpecification.class);
		register(TextSpecification.class);
		register(GraphSpecification.class);
		register(LabelFrameSpecification.class);
		register(LegendSpecification.class);
		register(LocationSpecification.class);
		register(StyleSpecification.class);
		register(LabelingSpecification.class);
		register(PolygonSpecification.class);
		register(ContainerFrameSpecification.class);
		register(ExtensionSpecification.class);
		register(com.qualara.vis.specification.facet.FacetingSpecification.class);
		register(com.qualara.vis.specification.facet.CrossSpecification.class);
		register(com.qualara.vis.specification.facet.NestSpecification.class);
		register(com.qualara.vis.specification.facet.UnitySpecification.class);
		register(com.qualara.vis.specification.facet.VariableReferenceSpecification.class);
		register(com.qualara.vis.specification.facet.LayerSpecification.class);
		register(com.qualara.vis.specification.facet.FacetLayoutSpecification.class);
		register(com.qualara.vis.specification.facet.FacetLevelSpecification.class);
		register(com.qualara.vis.specification.facet.TableLayoutSpecification.class);
		register(com.qualara.vis.specification.facet.SetCellPropertiesSpecification.class);
		register(com.qualara.vis.specification.facet.UnionSpecification.class);
		register(com.qualara.vis.specification.facet.IntersectSpecification.class);
		register(com.qualara.vis.specification.facet.WhereSpecification.class);
		register(com.qualara.vis.specification.facet.AlternatingSpecification.class);
		register(com.qualara.vis.specification.style.SetStyleSpecification.class);
		register(com.qualara.vis.specification.style.SetMetaDataSpecification.class);
		register(com.qualara.vis.specification.aesthetic.FootnotesSpecification.class);
		register(com.qualara.vis.specification.aesthetic.FootnoteMappingSpecification.class);
		register(com.qualara.vis.specification.aesthetic.ColorAestheticSpecification.class);
		register(TokenMappingSpecification.class);
		register(com.qualara.vis.specification.statistic.SummaryStatisticSpecification.class);
		register(com.qualara.vis.specification.statistic.SmoothStatisticSpecification.class);
		register(com.qualara.vis.specification.interaction.PopupSpecification.class);
		register(com.qualara.vis.specification.interaction.AnimationSpecification.class);
		register(com.qualara.vis.specification.legend.LegendTargetSpecification.class);
		register(com.qualara.vis.specification.element.EdgeSpecification.class);
		register(com.qualara.vis.specification.element.PathSpecification.class);
		register(com.qualara.vis.specification.data.ExpressionVariableSpecification.class);
		register(com.qualara.vis.specification.data.DelimitedFileSourceSpecification.class);
		register(com.qualara.vis.specification.data.EmbeddedSourceSpecification.class);
		register(com.qualara.vis.specification.domain.CategoricalDomainSpecification.class);
		register(com.qualara.vis.specification.domain.FixedCategorySpecification.class);
		register(com.qualara.vis.specification.guide.LineGuideSpecification.class);
	}

	/**
	 * Derives the element name from the class name. For example, "UserSourceSpecification" loses
	 * its 13-character suffix to give "UserSource", then its first letter is lowered to give
	 * "userSource". The simple name must end in "Specification" and be longer than it, or the
	 * substring and charAt calls fail.
	 */
	private static void register(Class<? extends AbstractSpecification> type) {
		String name = type.getSimpleName().substring(0, type.getSimpleName().length() - "Specification".length());
		TYPES.put(Character.toLowerCase(name.charAt(0)) + name.substring(1), type);
	}

	public VisualizationSpecification() {
	}

	/**
	 * Reads a specification from its XML; the root element must be &lt;visualization&gt;.
	 */
	public VisualizationSpecification(InputStream in) throws VisualizationException {
		// A null stream becomes a null input source, so it reaches the private constructor's
		// explicit error.
		this(in == null ? null : new InputSource(in));
	}

	/**
	 * Reads a specification from its XML text.
	 */
	public VisualizationSpecification(Reader in) throws VisualizationException {
		this(in == null ? null : new InputSource(in));
	}

	/**
	 * Parsing, the root check and reading run in this order; the object is filled only when the
	 * parse succeeds and the root name matches.
	 */
	private VisualizationSpecification(InputSource in) throws VisualizationException {
		if (in == null) {
			throw new VisualizationException("no visualization specification to read");
		}
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness makes getLocalName return names without their prefix, so
			// "v:visualization" matches as well as "visualization".
			factory.setNamespaceAware(true);
			// These settings turn on secure processing and turn off external general and parameter
			// entities, loading of external DTDs and XInclude.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			root = builder.parse(in).getDocumentElement();
		} catch (Exception e) {
			throw new VisualizationException("cannot read the visualization specification", e);
		}
		// Compares the root with the name this specification reports for itself; any other root is
		// refused before anything is read.
		if (!getElementName().equals(localName(root))) {
			throw new VisualizationException("not a visualization specification: <" + localName(root) + ">");
		}
		// Reads into this object, so the constructed instance is itself the root of the tree.
		read(this, root);
	}

	/**
	 * Nodes without a local name, such as those from non-namespace-aware creation, fall back to
	 * the node name, which may still carry a prefix.
	 */
	private static String localName(Node node) {
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
	}

	/**
	 * Depth-first, so children end up in document order under their parent.
	 */
	private static void read(AbstractSpecification spec, Element element) throws VisualizationException {
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			Node attr = attrs.item(i);
			// Skips namespace declarations ("xmlns" and "xmlns:prefix"). Other attributes are
			// stored under their local name, so a prefixed "a:width" is stored as "width".
			if (!attr.getNodeName().startsWith("xmlns")) {
				spec.setAttribute(localName(attr), attr.getNodeValue());
			}
		}
		// Text is collected from direct text and CDATA nodes only, joined across the gaps between
		// child elements; comments and processing instructions add nothing.
		StringBuilder text = new StringBuilder();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				AbstractSpecification child = create(localName(node));
				// The child is attached before its own attributes and subtree are read.
				spec.addChild(child);
				read(child, (Element) node);
			} else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(node.getNodeValue());
			}
		}
		// Whitespace-only text, such as indentation between child elements, is dropped, and
		// setText is not called at all.
		if (text.toString().trim().length() > 0) {
			// embedded data keeps its tabs and line breaks as they are
			spec.setText(spec instanceof com.qualara.vis.specification.data.EmbeddedSourceSpecification
					? text.toString() : text.toString().trim());
		}
	}

	/**
	 * An unregistered name becomes a generic specification that keeps the name, so unknown
	 * elements are kept rather than refused. A registered class needs a no-argument constructor;
	 * any failure to construct it is wrapped with the element's name.
	 */
	private static AbstractSpecification create(String name) throws VisualizationException {
		Class<? extends AbstractSpecification> type = TYPES.get(name);
		if (type == null) {
			return new GenericSpecification(name);
		}
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new VisualizationException("cannot make <" + name + ">", e);
		}
	}

	public void addData(UserSourceSpecification source) {
		addChild(source);
	}

	public void addFrame(FrameSpecification frame) {
		addChild(frame);
	}

	/** Adds an interaction (a popup ...) of the visualization's elements. */
	public void addInteraction(com.qualara.vis.specification.interaction.InteractionSpecification interaction) {
		addChild(interaction);
	}

	public com.qualara.vis.specification.interaction.InteractionSpecification[] getInteractionSpecifications() {
		return findDescendantsOfType(com.qualara.vis.specification.interaction.InteractionSpecification.class);
	}

	/** Writes the specification's XML. */
	public void writeXml(Writer writer) throws IOException {
		// Flushes but does not close the writer, which stays with the caller.
		writer.write(toXml());
		writer.flush();
	}

	/** The data sources of the visualization. */
	public DataSpecification[] getDataSpecifications() {
		// Covers the whole subtree, so sources at any depth are returned, in document order.
		return findDescendantsOfType(DataSpecification.class);
	}

	/** The locations that place the visualization itself (its own children). */
	public LocationSpecification[] getLocations() {
		// Unlike the descendant searches here, only direct children count; locations deeper in the
		// tree are left out.
		java.util.List<LocationSpecification> out = new java.util.ArrayList<LocationSpecification>();
		for (AbstractSpecification child : getChildren()) {
			if (child instanceof LocationSpecification) {
				out.add((LocationSpecification) child);
			}
		}
		return out.toArray(new LocationSpecification[out.size()]);
	}

	public ExtensionSpecification[] getExtensionSpecifications() {
		return findDescendantsOfType(ExtensionSpecification.class);
	}

	/** Adds a variable of its own to the visualization. */
	public void addVariable(SourceVariableSpecification variable) {
		addChild(variable);
	}

	public VariableSpecification[] getVariableSpecifications() {
		// Returns every kind of variable at any depth, including those inside user sources.
		return findDescendantsOfType(VariableSpecification.class);
	}

	public UserSourceSpecification[] getUserSourceSpecifications() {
		return findDescendantsOfType(UserSourceSpecification.class);
	}

	public Integer getWidth() {
		return getIntegerAttribute("width");
	}

	public Integer getHeight() {
		return getIntegerAttribute("height");
	}
}

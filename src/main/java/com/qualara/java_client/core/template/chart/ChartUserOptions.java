/*
 * Builds two chart template XML documents from the user's chart preferences and writes each to a
 * stream the caller supplies. Both public entry points start from createTemplate, which makes a
 * fresh DOM with a root "template" element. They then pass that root to a chain of private
 * builders, each appending its own elements, so the order of the calls fixes the element order in
 * the output. The default template holds grid-line and frame-line settings, while the options
 * template holds frame size and order, simple styles and the style cycles. Every preference read
 * goes through the lazily filled mPrefs node, and the builders wrap their DOM work in their own
 * try blocks, so a failing step leaves its part incomplete while the rest is still written.
 */
package com.qualara.java_client.core.template.chart;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.prefs.PrefChartUtil;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.xml.DOMFactory;
import com.qualara.java_client.core.xml.DOMWriter;
import com.qualara.java_client.core.xml.SchemaType;

import java.awt.Rectangle;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;
import java.util.prefs.Preferences;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * Creates the default chart template and the chart user option's template. The default chart
 * template applies the grid line and frame line settings, whereas the option's template applies
 * the frame layout, simple styles and style cycles specified in the chart user options.
 */
public class ChartUserOptions extends PrefDefaults {

    /**
     * Chart preferences node ("options/charts" under the UI user preferences). It stays null until
     * the first getPref* call, which fills it through getMainPrefsNode, so no constructor setup is
     * needed.
     */
    private Preferences mPrefs = null;
    
    /**
     * Returns the name of the templates folder.
     */
    public static String getTemplatesFolderName() {
        return "template";
    }

    /**
     * Creates and writes an XML document for the default chart template to the specified
     * output stream.
     */
    public void createDefaultTemplate(OutputStream stream) {
        // The four builders append to the same root in this order: category grid lines, then scale
        // grid lines, then the outer frame, then the inner frame. Reordering the calls reorders
        // the written elements.
        try {
            // If createTemplate failed it returns null. Each builder then fails inside its own
            // catch, and the getOwnerDocument call on the write line throws into the catch below,
            // so nothing is written.
            Element templateNode = createTemplate();
            createCategoryGridLines(templateNode);
            createScaleGridLines(templateNode);
            createOuterFrameLine(templateNode);
            createInnerFrameLine(templateNode);
            // The document is written even if a builder printed an error, because the builders do
            // not rethrow.
            DOMWriter.writeDOM(templateNode.getOwnerDocument(), stream);
        }

        catch (Exception e) {
            // Errors are only printed and not rethrown, so the caller cannot tell whether the
            // stream received a document.
            e.printStackTrace();
        }
    }

    /**
     * Creates and writes an XML document for the chart options template, the style cycles,
     * and the default (simple) styles to the specified output stream.
     */
    public void createOptionsTemplate(OutputStream stream) {
        try {
            // The shared style-cycle repository comes first. The four wrapper elements that follow
            // hold further copies of single cycles, rebuilt from the same preferences.
            Element templateNode = createTemplate();
            createOuterFrame(templateNode);
            createInnerFrames(templateNode);
            createSimpleStyles(templateNode);
            createStyleCycles(templateNode);
            // Each wrapper gets one cycle: setColor holds the color cycle, setDash the line-style
            // cycle, setPattern the pattern cycle and setShape the marker cycle. This order
            // differs from the order inside setStyleCycle.
            Element setColor = templateNode.getOwnerDocument().createElement("setColor");
            templateNode.appendChild(setColor);
            createColorCycle(setColor);
            Element setDash = templateNode.getOwnerDocument().createElement("setDash");
            templateNode.appendChild(setDash);
            createLineStyleCycle(setDash);
            Element setPattern = templateNode.getOwnerDocument().createElement("setPattern");
            templateNode.appendChild(setPattern);
            createPatternCycle(setPattern);
            Element setShape = templateNode.getOwnerDocument().createElement("setShape");
            templateNode.appendChild(setShape);
            createMarkerCycle(setShape);
            DOMWriter.writeDOM(templateNode.getOwnerDocument(), stream);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Element createTemplate() {
        Element rootNode = null;
        try {
        	DOMFactory domFactory = new DOMFactory();
        	// The document is created for the version 3.1 chart template schema, and the same
        	// schema supplies the namespace and location set on the root below.
        	Document doc = domFactory.createDOM(SchemaType.SCHEMA_CHART_TEMPLATE_V31);
            rootNode = doc.createElement("template");
            // The default namespace is set as a plain attribute, while xsi:schemaLocation is set
            // namespace-aware under the XML Schema instance namespace.
            rootNode.setAttribute("xmlns", SchemaType.SCHEMA_CHART_TEMPLATE_V31.getNamespace());
            rootNode.setAttributeNS(SchemaType.SCHEMA_XMLSCHEMA_INSTANCE.getNamespace(),
                                    "xsi:schemaLocation",
                                    SchemaType.SCHEMA_CHART_TEMPLATE_V31.getLocation());
            // The root must be attached to the document here, because the callers reach the
            // document through getOwnerDocument on the returned element.
            doc.appendChild(rootNode);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when creation failed, and no caller checks for that.
        return rootNode;
    }

    private void createOuterFrame(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            // comment
            String comment = "Set the Outer Frame Aspect";
            rootNode.appendChild(doc.createComment(comment));
            // add frame
            Element addFrame = doc.createElement("addFrame");
            rootNode.appendChild(addFrame);
            addFrame.setAttribute("type", "visualization");

            // The height is fixed at 500 and the width is derived from the aspect ratio. A width
            // of 625 is kept only when the ratio cannot be parsed.
            double height = 500d;
            double width = 625d;
            // The aspect ratio is stored as a string and defaults to "1.7".
            String aspectRatio = getPrefString("aspect_ratio", "1.7");

            try {
                if (mPrefs == null)
                    getMainPrefsNode();

                // Parsing uses the English locale, so the period is the decimal separator whatever
                // the default locale is. For example "1.7" gives 500 * 1.7 = 850.
                NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);
                Number aspectNumber = format.parse(aspectRatio);
                width = height * aspectNumber.doubleValue();
            }
            catch (Exception ex) {
                // A value with no leading number, such as "abc", throws on parse and lands here,
                // leaving the 500 x 625 fallback in place.
                ComponentState.trace1("Chart aspect ratio could not be parsed: " + aspectRatio, 15);
            }

            // The doubles are truncated to int, so a ratio of 1.33 gives a width of 665 rather
            // than 665.0.
            Rectangle rectBounds = new Rectangle(0, 0, (int)width, (int)height);

           Element location = doc.createElement("location");
            addFrame.appendChild(location);
            // Because the rectangle sits at the origin, "right" and "bottom" receive the width and
            // height, giving for example left 0px, top 0px, right 850px, bottom 500px.
            location.setAttribute("left", ("" + (int)rectBounds.getX()) + "px");
            location.setAttribute("top", ("" + (int)rectBounds.getY()) + "px");
            location.setAttribute("right", ("" + (int)rectBounds.getWidth()) + "px");
            location.setAttribute("bottom", ("" + (int)rectBounds.getHeight()) + "px");
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createInnerFrames(Element rootNode) {
        // Local pair of a frame type and its count, used only to drive the loop below.
        class TypeCount {
            private String mType;
            private int mCount;

            public TypeCount(String type, int count) {
                mType = type;
                mCount = count;
            }

            public String getType() {
                return mType;
            }

            public int getCount() {
                return mCount;
            }
        }

        // The list order is the output order. Types that repeat, such as legend or footnote, get
        // one addFrame per count (1, 2, 3).
        Vector<TypeCount> typeCounts = new Vector<TypeCount>();
        typeCounts.add(new TypeCount("graph", 1));
        typeCounts.add(new TypeCount("statisticsSummary", 1));
        typeCounts.add(new TypeCount("legend", 1));
        typeCounts.add(new TypeCount("legend", 2));
        typeCounts.add(new TypeCount("footnote", 1));
        typeCounts.add(new TypeCount("footnote", 2));
        typeCounts.add(new TypeCount("footnote", 3));
        typeCounts.add(new TypeCount("subtitle", 1));
        typeCounts.add(new TypeCount("title", 1));
        typeCounts.add(new TypeCount("title", 2));
        try {
            Document doc = rootNode.getOwnerDocument();
            // comment
            String comment = "Set the frame order";
            rootNode.appendChild(doc.createComment(comment));

            // Each entry becomes an empty addFrame element carrying only the type and count
            // attributes.
            for (TypeCount typeCount : typeCounts) {
                Element addFrame = doc.createElement("addFrame");
                rootNode.appendChild(addFrame);
                addFrame.setAttribute("type", typeCount.getType());
                addFrame.setAttribute("count", Integer.toString(typeCount.getCount()));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the integer "cycle_option" preference: 0 selects color cycling and 1 selects pattern
     * cycling. UNKNOWN stands for any other stored value.
     */
    private static enum CycleOption {
        COLOR(0),
        PATTERN(1),
        UNKNOWN(-1);

        private final int mOption;

        private CycleOption(int selection) {
            mOption = selection;
        }

        int value() {
            return mOption;
        }
    }

    private CycleOption getCycleOption() {
        // Preferences.getInt returns the default 0 (COLOR) when the key is missing or its value
        // cannot be parsed as an int.
        int selection = getPrefInteger("cycle_option", 0);
        for (CycleOption c : CycleOption.values())
            if (c.value() == selection)
                return c;

        // A stored value such as 2 matches no constant and ends up here.
        return CycleOption.UNKNOWN;
    }

    private void createSimpleStyles(Element rootNode) {
        // These defaults stay in effect for whichever setting the chosen option does not override.
        // Under COLOR only the color comes from preferences and the fill stays "0". Under PATTERN
        // only the fill comes from preferences and the color stays "white". Under UNKNOWN both
        // defaults are used.
        String sColor = "white";
        String sSimpleFill = "0";

        // read in the cycle option
        CycleOption option = getCycleOption();
        // These preference reads happen before the try block, so an exception from them leaves
        // this method without its catch.
        if (option == CycleOption.COLOR)
            sColor = PrefChartUtil.prefColorToXmlColor(getPrefSubNodeString("chart_colors", "simple_color", "85,150,230"));
        else if (option == CycleOption.PATTERN)
            sSimpleFill = getPrefSubNodeString("chart_patterns", "simple_fill", "6");
        else
            ComponentState.trace1("Unknown chart cycling option.", 15);

        try {
            Document doc = rootNode.getOwnerDocument();
            // comment
            String comment = "Set the simple styles";
            rootNode.appendChild(doc.createComment(comment));

            // Each chart element type gets one setStyle, keyed by id, type and, for most, a
            // subtype, and holding a single style child.
            Element setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "element_histogram_1s");
            setStyle.setAttribute("type", "histogram");
            Element style = doc.createElement("style");
            setStyle.appendChild(style);
            style.setAttribute("color", sColor);
            style.setAttribute("pattern", sSimpleFill);

            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "element_bar_1s");
            setStyle.setAttribute("subtype", "simple");
            setStyle.setAttribute("type", "bar");
            style = doc.createElement("style");
            setStyle.appendChild(style);
            style.setAttribute("color", sColor);
            style.setAttribute("pattern", sSimpleFill);

            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "element_rangebar_1s");
            setStyle.setAttribute("subtype", "simple");
            setStyle.setAttribute("type", "range");
            style = doc.createElement("style");
            setStyle.appendChild(style);
            style.setAttribute("color", sColor);
            style.setAttribute("pattern", sSimpleFill);

            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "elementGroup_boxplot_1s");
            setStyle.setAttribute("subtype", "simple");
            setStyle.setAttribute("type", "schema");
            style = doc.createElement("style");
            setStyle.appendChild(style);
            style.setAttribute("color", sColor);
            style.setAttribute("pattern", sSimpleFill);

            // This reuses the boxplot id with a different subtype, so the fence style carries a
            // color but no pattern.
            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "elementGroup_boxplot_1s");
            setStyle.setAttribute("subtype", "fenceStyle");
            setStyle.setAttribute("type", "schema");
            style = doc.createElement("style");
            setStyle.appendChild(style);
            style.setAttribute("color", sColor);

            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "element_errorbar_1s");
            setStyle.setAttribute("subtype", "simple");
            setStyle.setAttribute("type", "errorbar");
            style = doc.createElement("style");
            setStyle.appendChild(style);
            // The error bar is always black, whatever the cycle option; only its pattern follows
            // the preference.
            style.setAttribute("color", "black");
            style.setAttribute("pattern", sSimpleFill);

            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "element_simplearea_1s");
            setStyle.setAttribute("subtype", "simple");
            setStyle.setAttribute("type", "area");
            style = doc.createElement("style");
            setStyle.appendChild(style);
            style.setAttribute("color", sColor);
            style.setAttribute("pattern", sSimpleFill);

            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "element_scatter_1s");
            setStyle.setAttribute("subtype", "simple");
            setStyle.setAttribute("type", "scatter");
            style = doc.createElement("style");
            setStyle.appendChild(style);

            // A non-numeric marker preference throws here. The catch below then skips the
            // remaining line and dropline styles, leaving the styles built so far.
            int iMarker = Integer.parseInt(getPrefSubNodeString("chart_markers", "simple_marker", "5"));
            setMarkerStyle(style, iMarker);

            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "element_line_1s");
            setStyle.setAttribute("subtype", "simple");
            setStyle.setAttribute("type", "line");
            style = doc.createElement("style");
            setStyle.appendChild(style);

            // "none" from getLineDashArray means a solid line, which is written by leaving out
            // stroke-dasharray rather than writing the word.
            String sDash = PrefChartUtil.getLineDashArray(Integer.valueOf(getPrefSubNodeString("chart_lines", "simple_line", "0")));
            if (!sDash.equals("none"))
                style.setAttribute("stroke-dasharray", sDash);

            setStyle = doc.createElement("setStyle");
            rootNode.appendChild(setStyle);
            setStyle.setAttribute("id", "element_dropdownline_1s");
            setStyle.setAttribute("subtype", "interval");
            setStyle.setAttribute("type", "dropline");
            style = doc.createElement("style");
            setStyle.appendChild(style);
            // The dropline reuses the dash array of the simple line, so both always share one dash
            // setting.
            if (!sDash.equals("none"))
                style.setAttribute("stroke-dasharray", sDash);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createStyleCycles(Element rootNode) {
        // The option is read again here rather than passed in, so it reflects the preference value
        // at the time of this call.
        CycleOption option = getCycleOption();

        try {
            Document doc = rootNode.getOwnerDocument();
            // comment
            String comment = "Set the style cycle";
            rootNode.appendChild(doc.createComment(comment));

            Element setStyleCycle = doc.createElement("setStyleCycle");
            rootNode.appendChild(setStyleCycle);

            // Under UNKNOWN the createType attribute is left out entirely, and only a trace is
            // logged.
            if (option == CycleOption.COLOR)
                setStyleCycle.setAttribute("createType", "ColorsOnly");
            else if (option == CycleOption.PATTERN)
                setStyleCycle.setAttribute("createType", "PatternsOnly");
            else
                ComponentState.trace1("Unknown chart cycling option.", 15);

            // All four cycles below go into this single repository element, in the order color,
            // pattern, marker, line.
            setStyleCycle.setAttribute("id", "styleCycleRepository");

            // color cycle
            createColorCycle(setStyleCycle);
            // pattern cycle
            createPatternCycle(setStyleCycle);
            // marker cycle
            createMarkerCycle(setStyleCycle);
            // line style cycle
            createLineStyleCycle(setStyleCycle);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createColorCycle(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            Element cycle = doc.createElement("cycle");
            rootNode.appendChild(cycle);

            // The number of entries comes from the length of the inherited default array. Stored
            // preferences beyond that length are never read.
            for (int i=0 ; i<DEF_CHART_COLOR_CYCLE.length ; i++) {
            	Element style = doc.createElement("style");
                cycle.appendChild(style);
                // Keys are "Cat_" plus the index ("Cat_0", "Cat_1", and so on) under the
                // chart_colors node. A missing key falls back to the default at the same index
                // before it is converted to XML color form.
                style.setAttribute("color", PrefChartUtil.prefColorToXmlColor(getPrefSubNodeString("chart_colors", String.format("%s%s", "Cat_", i), DEF_CHART_COLOR_CYCLE[i])));
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createPatternCycle(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            Element cycle = doc.createElement("cycle");
            rootNode.appendChild(cycle);

            for (int i=0 ; i<DEF_CHART_PATTERN_CYCLE.length ; i++) {
            	Element style = doc.createElement("style");
                cycle.appendChild(style);

                // A non-numeric stored pattern throws here and ends the loop, leaving the styles
                // already appended.
                int iPattern = Integer.parseInt(getPrefSubNodeString("chart_patterns", String.format("%s%s", "Cat_", i), DEF_CHART_PATTERN_CYCLE[i]));
                // Parsing and then reformatting with the US locale normalizes the value, so a
                // stored "07" is written as "7".
                style.setAttribute("pattern", NumberFormat.getInstance(Locale.US).format(iPattern));
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createMarkerCycle(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            Element cycle = doc.createElement("cycle");
            rootNode.appendChild(cycle);

            for (int i=0 ; i<DEF_CHART_MARKER_CYCLE.length ; i++) {
            	Element style = doc.createElement("style");
                cycle.appendChild(style);

                // Each cycle entry gets its marker attributes from the same mapping that the
                // simple scatter style uses.
                int iMarker = Integer.parseInt(getPrefSubNodeString("chart_markers", String.format("%s%s", "Cat_", i), DEF_CHART_MARKER_CYCLE[i]));
                setMarkerStyle(style, iMarker);
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createLineStyleCycle(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            Element cycle = doc.createElement("cycle");
            rootNode.appendChild(cycle);

            for (int i=0 ; i<DEF_CHART_LINE_CYCLE.length ; i++) {
            	Element style = doc.createElement("style");
                cycle.appendChild(style);

                // Entries whose dash array is "none" get a style element with no attributes, which
                // keeps their position in the cycle.
                String sDash = PrefChartUtil.getLineDashArray(Integer.valueOf(getPrefSubNodeString("chart_lines", String.format("%s%s", "Cat_", i), DEF_CHART_LINE_CYCLE[i])));
                if (!sDash.equals("none"))
                    style.setAttribute("stroke-dasharray", sDash);
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one style element from a marker index. Angle, aspect and sides are written only when
     * they differ from their neutral values "0", "1" and "0", while size and symbol are always
     * written.
     */
    private void setMarkerStyle(Element styleNode, int iMarker) {
        try {
            String sAngle = PrefChartUtil.getMarkerAngle(iMarker);
            String sAspect = PrefChartUtil.getMarkerAspect(iMarker);
            String sSides = PrefChartUtil.getMarkerSides(iMarker);
            String sMarkerSize = PrefChartUtil.getMarkerSize(iMarker);
            String sSymbol = PrefChartUtil.getMarkerType(iMarker);

            if (!sAngle.equals("0"))
                styleNode.setAttribute("glyph-angle", sAngle);

            if (!sAspect.equals("1"))
                styleNode.setAttribute("glyph-aspect", sAspect);

            if (!sSides.equals("0"))
                styleNode.setAttribute("glyph-sides", sSides);

            styleNode.setAttribute("size", sMarkerSize);
            styleNode.setAttribute("symbol", sSymbol);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createCategoryGridLines(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            // add category grid lines
            if (getPrefBoolean("grid_category_axis", false)) {
                String comment = "Show Category Axis Grid Lines";
                rootNode.appendChild(doc.createComment(comment));
                createGridLines(rootNode, true);
            }
            else {
                String comment = "Do not show Category Axis Grid Lines";
                rootNode.appendChild(doc.createComment(comment));
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createScaleGridLines(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            // add scale grid lines
            if (getPrefBoolean("grid_scale_axis", true)) {
                String comment = "Show Scale Axis Grid Lines";
                rootNode.appendChild(doc.createComment(comment));
                createGridLines(rootNode, false);
            }
            else {
                String comment = "Do not show Scale Axis Grid Lines";
                rootNode.appendChild(doc.createComment(comment));
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createGridLines(Element rootNode, boolean bCategorical) {
        try {
            Document doc = rootNode.getOwnerDocument();

            // Each role x, y and z gets its own setAxisMajorTicks, so one call appends three
            // elements that differ only in role.
            String[] roleNames = {"x", "y", "z"};
            for (String roleName : roleNames) {
                Element setAxisMajorTicks = doc.createElement("setAxisMajorTicks");
                rootNode.appendChild(setAxisMajorTicks);

                Element majorTicks = doc.createElement("majorTicks");
                setAxisMajorTicks.appendChild(majorTicks);
                majorTicks.setAttribute("role", roleName);

                // The flag is written explicitly as "true" or "false" so that category and scale
                // grid lines are told apart.
                if (bCategorical)
                    majorTicks.setAttribute("categorical", "true");
                else
                    majorTicks.setAttribute("categorical", "false");

                // An empty gridLines child switches the lines on, and no line style is given here.
                majorTicks.appendChild(doc.createElement("gridLines"));
            }

        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createOuterFrameLine(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            Element addFrame = doc.createElement("addFrame");
            rootNode.appendChild(addFrame);
            addFrame.setAttribute("type", "visualization");

            // Style number 0 holds the frame line. When the frame is shown it is black at 1pt;
            // when hidden its color is transparent and no stroke width is set.
            if (getPrefBoolean("show_outer_frame", false)) {
                // comment
                String comment = "Show Outer frame";
                addFrame.appendChild(doc.createComment(comment));

                Element style = doc.createElement("style");
                addFrame.appendChild(style);
                style.setAttribute("color2", "black");
                style.setAttribute("number", "0");
                style.setAttribute("stroke-width", "1pt");
            }
            else {
                // comment
                String comment = "Do not show Outer frame";
                addFrame.appendChild(doc.createComment(comment));

                Element style = doc.createElement("style");
                addFrame.appendChild(style);
                style.setAttribute("color2", "transparent");
                style.setAttribute("number", "0");
            }

            // comment
            String comment = "Set the container (parent) style of all styles";
            addFrame.appendChild(doc.createComment(comment));

            // Style number 1 in the visualization frame carries the chart font. The font
            // preference falls back to DEF_CHART_FONT from PrefDefaults.
            Element style = doc.createElement("style");
            addFrame.appendChild(style);
            style.setAttribute("font-family", getPrefString("font_family", DEF_CHART_FONT));
            style.setAttribute("number", "1");
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createInnerFrameLine(Element rootNode) {
        try {
            Document doc = rootNode.getOwnerDocument();
            Element addFrame = doc.createElement("addFrame");
            rootNode.appendChild(addFrame);
            addFrame.setAttribute("type", "graph");

            // Only the color changes with the preference here, between black and transparent, and
            // unlike the outer frame no stroke width is set. Its style number is 1 in both cases.
            if (getPrefBoolean("show_inner_frame", false)) {
            	// comment
                String comment = "Show Inner frame";
                addFrame.appendChild(doc.createComment(comment));

                Element style = doc.createElement("style");
                addFrame.appendChild(style);
                style.setAttribute("color2", "black");
                style.setAttribute("number", "1");
            }
            else {
            	// comment
                String comment = "Do not show Inner frame";
                addFrame.appendChild(doc.createComment(comment));

                Element style = doc.createElement("style");
                addFrame.appendChild(style);
                style.setAttribute("color2", "transparent");
                style.setAttribute("number", "1");
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getPrefString(String preference, String defaultVal) {
        // Each getter fills mPrefs on first use, so any of them can be the first preference
        // access.
        if (mPrefs == null)
            getMainPrefsNode();
        return mPrefs.get(preference, defaultVal);
    }

    private int getPrefInteger(String preference, int defaultVal) {
        if (mPrefs == null)
            getMainPrefsNode();
        return mPrefs.getInt(preference, defaultVal);
    }

    private boolean getPrefBoolean(String preference, boolean defaultVal) {
        if (mPrefs == null)
            getMainPrefsNode();
        return mPrefs.getBoolean(preference, defaultVal);
    }

    private String getPrefSubNodeString(String subNode, String preference, String defaultVal) {
        if (mPrefs == null)
            getMainPrefsNode();
        // Preferences.node creates the subnode if it does not exist, and get returns the default
        // when the key is absent.
        return mPrefs.node(subNode).get(preference, defaultVal);
    }
    
    private void getMainPrefsNode() {
		// Resolves the options/charts node under the UI user preferences and caches it in mPrefs
		// for all later reads.
		mPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs()
					.node("options")
						.node("charts");
	}
}

/*
 * Builds a small color legend for a visualization that shades a bar from a negative color to a
 * positive color. It produces a 100-row data source and two frame specifications, a title label
 * and a graph, that draw the bar. createLegendSource names its rows with the same source name that
 * createLegendSpec registers in the specification, and its column names equal the LEGENDVAR1 and
 * LEGENDVAR2 strings passed to the variable definitions, so the two methods are meant to be used
 * as a pair. createLegendSpec has to define the legend variables in the specification before it
 * looks them up by id to wire the polygon.
 */
package com.qualara.vis.modelviewer.util;

import com.qualara.vis.Source;
import com.qualara.vis.action.ActionHelper;
import com.qualara.vis.action.CompositeAction;
import com.qualara.vis.action.SpecificationAction;
import com.qualara.vis.action.variable.DefineSourceVariableAction;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.ColorNaming;
import com.qualara.vis.specification.FrameSpecification;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.LabelFrameSpecification;
import com.qualara.vis.specification.LabelPurposeType;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.aesthetic.ColorAestheticSpecification;
import com.qualara.vis.specification.aesthetic.ColorScaleType;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.axis.MajorTicksSpecification;
import com.qualara.vis.specification.coordinate.CoordinatesSpecification;
import com.qualara.vis.specification.coordinate.TransposeCoordinateSpecification;
import com.qualara.vis.specification.data.UserSourceSpecification;
import com.qualara.vis.specification.dimension.DimensionSpecification;
import com.qualara.vis.specification.domain.IntervalDomainSpecification;
import com.qualara.vis.specification.element.PolygonSpecification;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.format.RelabelSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.style.StyleSpecification;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

@Copyright
public class BipolarColorLegendCreator {

	/**
	 * Low end of the color scale, applied to the bottom of the 0 to 99 range.
	 */
	public static final Color COLOR_NEGATIVE = ColorNaming.toColor("#FE9610");

	/**
	 * High end of the color scale, applied to the top of the 0 to 99 range.
	 */
	private static final Color COLOR_PISITIVE = ColorNaming.toColor("#345CB8");

	/**
	 * Used to hide the axis tick marks, the graph's main and secondary colors, and the top and
	 * bottom cell borders, so only the shaded polygon and the bound labels show.
	 */
	private static final Color COLOR_TRANSPARENT = ColorNaming.toColor("transparent");

	/**
	 * Shared source name: the ArraySource rows and the UserSourceSpecification have to match on
	 * this string for the legend to get its data.
	 */
	private static final String EMBEDDEDSOURCE = "bipolarSource";

	private static final String LEGENDVAR1 = "LegendVar1";

	private static final String LEGENDVAR2 = "LegendVar2";

	/**
	 * Ids given to the defined variables and used afterwards with ActionHelper.getVariableByID to
	 * fetch them back from the specification.
	 */
	private static final String LEGENDVAR1_ID = "x";

	private static final String LEGENDVAR2_ID = "y";

	public static ArraySource createLegendSource(List<Source> embeddedSources) {
		String[] columnNames = new String[]{"LegendVar1", "LegendVar2"};

		List<String[]> values = new ArrayList<String[]>();
		// Every row holds "0" in the first column and i in the second, so all 100 rows share one x
		// value and step through y from 0 to 99; for example, row 42 is {"0", "42"}.
		for (int i = 0; i < 100; i++) {
			values.add(new String[]{"0", String.valueOf(i)});
		}

		ArraySource arraySource = new ArraySource(columnNames, values, EMBEDDEDSOURCE);
		return arraySource;
	}

	public static List<FrameSpecification> createLegendSpec(VisualizationSpecification spec,
			String legendLabel, String lowerBoundLabel, String upperBoundLabel)
			throws VisualizationException {
		List<FrameSpecification> list = new ArrayList<FrameSpecification>();

		//create source
		spec.addData(new UserSourceSpecification(EMBEDDEDSOURCE));
		// Both variables point at the embedded source, and they must exist in spec before the
		// getVariableByID calls further down, which look them up by the ids "x" and "y".
		DefineSourceVariableAction action1 = new DefineSourceVariableAction(LEGENDVAR1, Boolean.valueOf(true),
				EMBEDDEDSOURCE, LEGENDVAR1_ID);
		DefineSourceVariableAction action2 = new DefineSourceVariableAction(LEGENDVAR2, Boolean.valueOf(false),
				EMBEDDEDSOURCE, LEGENDVAR2_ID);
		CompositeAction compositeAction = new CompositeAction(new SpecificationAction[]{action1, action2});
		// Applies the two variable definitions to spec in one step.
		compositeAction.modify(spec);

		LabelFrameSpecification labelFrameSpec = new LabelFrameSpecification();
		LabelSpecification labelSpec = new LabelSpecification();
		labelSpec.addText(legendLabel);
		labelSpec.setLabelPurpose(LabelPurposeType.TITLE);
		labelFrameSpec.setLabelChild(labelSpec);
		GraphSpecification graphSpec = new GraphSpecification();
		CoordinatesSpecification coord = new CoordinatesSpecification();
		DimensionSpecification dims1 = new DimensionSpecification();
		DimensionSpecification dims2 = new DimensionSpecification();
		AxisSpecification axis = new AxisSpecification();
		MajorTicksSpecification majorTicks = new MajorTicksSpecification();
		FormatSpecification format = new FormatSpecification();
		PolygonSpecification[] poly = new PolygonSpecification[1];
		ColorAestheticSpecification[] caes = new ColorAestheticSpecification[1];
		IntervalDomainSpecification[] domain = new IntervalDomainSpecification[1];
		StyleSpecification polygonDefault = new StyleSpecification();
		StyleSpecification axisMarkStyle = new StyleSpecification();
		StyleSpecification mainStyle = new StyleSpecification();
		StyleSpecification cellstyle = new StyleSpecification();
		poly[0] = new PolygonSpecification();
		caes[0] = new ColorAestheticSpecification();
		// The domain 0 to 99 matches the generated second-column values exactly, so the axis
		// covers the full bar with no padding.
		domain[0] = new IntervalDomainSpecification(0.0D, 99.0D);
		axisMarkStyle.setColor(COLOR_TRANSPARENT);
		mainStyle.setColor(COLOR_TRANSPARENT);
		mainStyle.setSecondaryColor(COLOR_TRANSPARENT);
		cellstyle.setBorderColorBottom(COLOR_TRANSPARENT);
		cellstyle.setBorderColorTop(COLOR_TRANSPARENT);

		// Rewrites the tick text for the raw values "0" and "99" into the caller's lower and upper
		// bound labels.
		format.addRelabeling(new RelabelSpecification("0", lowerBoundLabel));
		format.addRelabeling(new RelabelSpecification("99", upperBoundLabel));
		majorTicks.setStyle("mark", axisMarkStyle);
		// A delta of 99 on the 0 to 99 domain places ticks only at 0 and 99, which are exactly the
		// two values relabeled above.
		majorTicks.setDelta(Double.valueOf(99.0D));
		majorTicks.setLabelFormatChild(format);
		axis.setMajorTickChild(majorTicks);
		dims2.addAxis(axis);
		dims2.setDomain(domain[0]);
		dims2.setUnionDomain(false);
		coord.addDimension(dims1);
		coord.addDimension(dims2);
		// Swaps the screen directions of the two dimensions, so the 0 to 99 scale is laid out
		// along the other axis than it would be by default.
		TransposeCoordinateSpecification transpose = new TransposeCoordinateSpecification();
		coord.addCoordinateTransform(transpose);

		graphSpec.setMainStyle(mainStyle);
		graphSpec.setCellStyle(cellstyle);
		graphSpec.addCoordinates(coord);
		caes[0].setHigh(COLOR_PISITIVE);
		caes[0].setLow(COLOR_NEGATIVE);
		// With the color variable set to "y", each polygon piece gets a color from its position in
		// 0 to 99, blending from COLOR_NEGATIVE at 0 to COLOR_PISITIVE at 99 through the bipolar
		// light-gray scale.
		caes[0].setScale(ColorScaleType.BIPOLAR_LIGHTGRAY);
		caes[0].setVariable(ActionHelper.getVariableByID(spec, LEGENDVAR2_ID));
		// A zero-width stroke keeps outlines from being drawn between the adjacent polygon pieces.
		polygonDefault.setStrokeWidth(new Length(0.0F, UnitType.PT));
		poly[0].addAesthetic(caes[0]);
		poly[0].setMainStyle(polygonDefault);
		poly[0].setX(ActionHelper.getVariableByID(spec, LEGENDVAR1_ID));
		poly[0].setY(ActionHelper.getVariableByID(spec, LEGENDVAR2_ID));
		graphSpec.addElement(poly[0]);

		// The title takes its top at 0 percent, and its left and right edges are taken from the
		// graph frame.
		labelFrameSpec.addLocation(ViewUtil.createLocationSpecification(LocationPartType.HEIGHT, null));
		labelFrameSpec.addLocation(ViewUtil.createLocationSpecification(LocationPartType.TOP, new Length(0.0F,
				UnitType.PERCENT)));
		labelFrameSpec.addLocation(ViewUtil.createLocationSpecificationWithTarget(LocationPartType.LEFT,
				graphSpec, Boolean.valueOf(false)));
		labelFrameSpec.addLocation(ViewUtil.createLocationSpecificationWithTarget(LocationPartType.RIGHT,
				graphSpec, Boolean.valueOf(false)));
		/*set the height and width to a fixed pixel value*/
		graphSpec.addLocation(ViewUtil.createLocationSpecification(LocationPartType.HEIGHT,
				new Length(30.0000f, UnitType.PX)));
		graphSpec.addLocation(ViewUtil.createLocationSpecification(LocationPartType.WIDTH,
				new Length(120.000F, UnitType.PX)));
		// The graph's top is tied to the label frame, so the two frames are positioned relative to
		// each other.
		graphSpec.addLocation(ViewUtil.createLocationSpecificationWithTarget(LocationPartType.TOP,
				labelFrameSpec, Boolean.valueOf(true)));
		// Returned in order: the label frame first, then the graph.
		list.add(labelFrameSpec);
		list.add(graphSpec);

		return list;
	}


}

/*
 * Converts a chart template with VizConverter and parses the XML that results back into a
 * VisualizationSpecification. It checks that the legend target still reaches the Age variable
 * through its colour aesthetic and that the popup survives as the only interaction. It then
 * applies a maximum-size action to the parsed specification.
 */
package com.qualara.vizconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Locale;

import org.junit.Test;

import com.qualara.vis.action.general.SetVisualizationMaximumSizeAction;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.interaction.PopupSpecification;
import com.qualara.vis.specification.legend.LegendSpecification;
import com.qualara.vis.specification.legend.LegendTargetSpecification;

public class VizConverterTest {

	@Test
	public void templateConvertedKeepsItsLegendTargetAndPopup() throws Exception {
		// The legend's target names the aesthetic c, and c's variable is age, labelled Age. The
		// popup targets the point element p.
		String template = "<visualization width=\"900\" height=\"600\">"
				+ "<userSource id=\"src\"><sourceVariable id=\"age\" label=\"Age\"/></userSource>"
				+ "<point id=\"p\" position=\"age\"><colorAesthetic id=\"c\" variable=\"age\"/></point>"
				+ "<legend><legendTarget aesthetic=\"c\"/></legend>"
				+ "<popup target=\"p\" outputTemplate=\"Age: $[1]$\"><tokenMapping variable=\"age\" token=\"1\">"
				+ "<summaryStatistic role=\"summary\" method=\"mean\"/></tokenMapping></popup></visualization>";
		String xml = new VizConverter().graphBoardConverterToXml(template, Locale.ENGLISH);

		// Reading the converted XML back through the parser means the checks see what a later load
		// would see, not the converter's in-memory objects.
		VisualizationSpecification spec = new VisualizationSpecification(new StringReader(xml));
		LegendTargetSpecification target = spec.findDescendantsOfType(LegendSpecification.class)[0]
				.getLegendTargetSpecifications()[0];
		// The chain from legend target to aesthetic to variable must resolve, so a lost aesthetic
		// id would fail here.
		assertEquals("Age", target.getAesthetic().getVariable().getLabel());
		assertEquals(1, spec.getInteractionSpecifications().length);
		assertTrue(spec.getInteractionSpecifications()[0] instanceof PopupSpecification);

		// The template is 900 by 600 and the limits are 700 by 525 px. The assertions expect each
		// side to end exactly at its limit.
		new SetVisualizationMaximumSizeAction(new Length(700, UnitType.PX), new Length(525, UnitType.PX))
				.modifyWhole(spec);
		assertEquals(Integer.valueOf(700), spec.getWidth());
		assertEquals(Integer.valueOf(525), spec.getHeight());
	}
}

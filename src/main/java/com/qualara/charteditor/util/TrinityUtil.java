package com.qualara.charteditor.util;

import com.qualara.vis.specification.VisualizationSpecification;

/**
 * Conversions of chart specifications for the chart editor.
 */
public class TrinityUtil
{
	/**
	 * The specification as XML; with a declaration when asked for one.
	 */
	public static String visSpecToString(VisualizationSpecification spec, boolean withDeclaration)
	{
		// The declaration is put in front of the text as toXml gives it, without looking at that
		// text.
		String xml = spec.toXml();
		return withDeclaration ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml : xml;
	}
}

package com.qualara.charteditor.resources;

import java.util.ListResourceBundle;

/**
 * <code>contents</code> holds the English messages of the chart editor, the parent of the
 * translated bundles; keys missing here are shown as the key itself.
 */
public class LabelsBundle extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
	{ "VEError_com.qualara.viz.exceptions.StackedNegativeValueException", "The requested chart cannot be drawn because the data contain negative values." },
	{ "VEError_com.qualara.viz.exceptions.BadParameterException", "The requested chart cannot be drawn because the application made an invalid request." },
	{ "VEError_com.qualara.viz.exceptions.IncompatibleDomainException", "The requested chart cannot be drawn because it mixes data and numeric values on one axis." },
	{ "VEError_com.qualara.vizexceptions.StackedDateException", "The requested chart cannot be drawn because the data contain date values." },
	{ "VEError_com.qualara.viz.exceptions.ChartException", "The requested chart cannot be drawn." },
	{ "VEError_com.qualara.viz.exceptions.OutofMemory", "The requested chart cannot be drawn because the application ran out of memory." },
	};
}

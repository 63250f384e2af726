package com.qualara.charteditor.imageWriter;

import com.qualara.vis.ItemInfo;
import com.qualara.vis.Visualization;
import com.qualara.vis.processors.picking.InformationProcessor;
import com.qualara.vis.specification.element.ElementSpecification;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

/**
 * Writes the HTML image map of a chart image: an area for each shape the chart's elements drew,
 * titled with the element's id, so that a page can link or label them.
 */
public class ImageMapWriter
{
	private String mImageFileName = "chart";

	/** The image the map belongs to; the map is named after its file name without extension. */
	public void setImageFileName(String fileName)
	{
		mImageFileName = fileName;
	}

	public String getMapName()
	{
		String name = mImageFileName.replace('\\', '/');
		name = name.substring(name.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public String getImageMap(Visualization vis) throws Exception
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<map name=\"").append(escape(getMapName())).append("\">\n");
		for (ElementSpecification element : vis.getSpecification().findDescendantsOfType(ElementSpecification.class))
		{
			if (element.getId() == null)
				continue;
			InformationProcessor processor = InformationProcessor.getInfoProcessor(element.getId());
			vis.runProcessor(processor);
			for (ItemInfo item : processor.getItems())
			{
				Shape[] shapes = (Shape[]) item.get(ItemInfo.SHAPE_KEY);
				if (shapes == null)
					continue;
				for (int i = 0; i < shapes.length; i++)
				{
					writeArea(sb, shapes[i], element.getId() + " " + (i + 1));
				}
			}
		}
		sb.append("</map>\n");
		return sb.toString();
	}

	private void writeArea(StringBuilder sb, Shape shape, String title)
	{
		StringBuilder coords = new StringBuilder();
		String kind;
		if (shape instanceof Rectangle2D)
		{
			Rectangle r = shape.getBounds();
			kind = "rect";
			coords.append(r.x).append(',').append(r.y).append(',').append(r.x + r.width).append(',').append(r.y + r.height);
		}
		else
		{
			kind = "poly";
			double[] pt = new double[6];
			for (PathIterator it = shape.getPathIterator(null, 1.0); !it.isDone(); it.next())
			{
				if (it.currentSegment(pt) == PathIterator.SEG_CLOSE)
					continue;
				if (coords.length() > 0)
					coords.append(',');
				coords.append(Math.round(pt[0])).append(',').append(Math.round(pt[1]));
			}
		}
		sb.append("<area shape=\"").append(kind).append("\" coords=\"").append(coords)
			.append("\" alt=\"").append(escape(title)).append("\" title=\"").append(escape(title)).append("\"/>\n");
	}

	private static String escape(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}

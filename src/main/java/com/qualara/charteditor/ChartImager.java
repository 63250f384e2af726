package com.qualara.charteditor;

import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vizimager.DataFilterInfo;
import com.qualara.vizimager.VizDataProcessor;
import com.qualara.vizimager.VizDataSource;
import com.qualara.vizimager.VizImager;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * Draws the charts of output items: a visualization with the data of its processor, to an image,
 * to the XML of its specification, or to an image file.
 */
public class ChartImager extends VizImager
{
	public BufferedImage render(Visualization vis, VizDataProcessor data, int width, int height) throws Exception
	{
		return render(vis, data, width, height, false);
	}

	/**
	 * Draws the chart at the size (a non-positive size keeps the chart's own). An exported chart
	 * is drawn on white, as file formats without transparency show it.
	 */
	public BufferedImage render(Visualization vis, VizDataProcessor data, int width, int height, boolean exporting) throws Exception
	{
		if (data != null)
		{
			for (VizDataSource source : data.getSources())
			{
				vis.addUserSource(source);
			}
		}
		setRenderingHints(vis);
		if (width > 0 && height > 0)
			vis.setOutputSize(width, height);
		BufferedImage image = vis.makeImage();
		if (exporting)
		{
			BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = rgb.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, rgb.getWidth(), rgb.getHeight());
			g.drawImage(image, 0, 0, null);
			g.dispose();
			image = rgb;
		}
		return image;
	}

	/**
	 * The XML of the chart's specification at the size; the data stays with the processor.
	 */
	public String getVizString(Visualization vis, VizDataProcessor data, int width, int height)
	{
		VisualizationSpecification spec = vis.getSpecification();
		if (width > 0 && height > 0)
		{
			spec.setAttribute("width", String.valueOf(width));
			spec.setAttribute("height", String.valueOf(height));
		}
		return spec.toXml();
	}

	/**
	 * Draws the chart of a specification (zlib-compressed or plain) and its data stream into the
	 * file, in the format its extension names (png, jpg, bmp, gif).
	 * @param hilites the items to highlight, or null
	 * @param filter the data filter to apply before drawing, or null
	 * @param background the colour behind the chart, or null for white
	 * @param title the title to draw above the chart, or null for the specification's own
	 * @return false when the chart could not be drawn or no writer serves the format
	 */
	public boolean RenderToFile(byte[] spec, ByteBuffer data, String fileName, int format, int width, int height,
			String hilites, DataFilterInfo filter, Color background, String title) throws Exception
	{
		VizDataProcessor processor = new VizDataProcessor();
		processor.readDataSources(data);
		if (filter != null)
		{
			processor.setDataFilterInfo(filter);
			processor.doDataFiltering();
		}
		VisualizationSpecification vs = new VisualizationSpecification(getProperInputStream(spec));
		if (title != null)
		{
			for (com.qualara.vis.specification.label.LabelSpecification label
					: vs.findDescendantsOfType(com.qualara.vis.specification.label.LabelSpecification.class))
			{
				if ("title".equals(label.getPurpose()))
				{
					label.setText(title);
					break;
				}
			}
		}
		Visualization vis = VisualizationFactory.getInstance().makeVisualization(vs);
		BufferedImage image = render(vis, processor, width, height, false);
		if (image == null)
			return false;
		if (hilites != null && hilites.length() > 0)
			mHighlighter.renderHilites(vis, image, hilites);
		BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		g.setColor(background != null ? background : Color.WHITE);
		g.fillRect(0, 0, out.getWidth(), out.getHeight());
		g.drawImage(image, 0, 0, null);
		g.dispose();
		String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
		return ImageIO.write(out, ext, new File(fileName));
	}
}

package com.qualara.vizimager;

import com.qualara.vis.ItemInfo;
import com.qualara.vis.Visualization;
import com.qualara.vis.processors.picking.InformationProcessor;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.axis.AxisSpecification;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.UIManager;

/**
 * Draws selection highlights for visualization items onto an already rendered image: each item's
 * shapes get a coloured halo, then a white band inside it, then closed shapes are filled white.
 */
public class VizHighlighter {

	/**
	 * Draws the highlight for the items named in hilites onto the image
	 * @param theViz The visualization containing the items
	 * @param image The image to which we will render
	 * @param hilites The string containing selection IDs
	 */
	public void renderHilites(Visualization theViz, BufferedImage image, String hilites) {
		// Check parameters for validity
		Vector<ItemInfo> infos = getItemInfos(theViz, hilites);
		// An empty or unparsable ID list leaves the target image untouched.
		if (infos == null || infos.size() == 0)
			return;

        // The rest of the code works within the context of the image
        Color backColor = new Color(0x0, true);
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        // create temp image that size and transparent
        BufferedImage im = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_4BYTE_ABGR);
        
        Graphics2D graphics = im.createGraphics();
        graphics.setBackground(backColor);
        graphics.setColor(backColor);
        // The temporary layer starts fully transparent (alpha 0) so only the highlight strokes and
        // fills show when it is composited over the target.
        graphics.clearRect(0,0, imageWidth, imageHeight);

		setRenderingHints(graphics);

		// Draw the actual highlight
		drawHighlight(graphics, infos);

		// Pixels whose red, green and blue all reach at least 0xC0 are turned into 0xFFFFFF, which
		// has a zero alpha byte, so white and near-white areas of the layer become transparent and
		// the underlying image shows through them.
		TransparentFilter filter = new TransparentFilter();
		FilteredImageSource fis = new FilteredImageSource(im.getSource(), filter);
		Image returnImage = Toolkit.getDefaultToolkit().createImage(fis);

        // Composites the filtered layer at the origin; the layer has the target's exact size, so
        // no scaling happens.
        graphics = image.createGraphics();
		graphics.drawImage(returnImage, 0, 0, null);
	}

	/**
	 * Runs an info processor for each ID in hilites, gathering the ItemInfos
	 * that have shapes
	 * 
	 * @param theViz The visualization to run the processors on
	 * @param hilites The string containing selection IDs
	 * @return A vector containing the correct ItemInfos
	 */
	protected Vector<ItemInfo> getItemInfos(Visualization theViz, String hilites) {
		Vector<ItemInfo> toReturn = new Vector<ItemInfo>();
		try {
			// Tokenize the hilite string
			StringTokenizer token;
			String curID;
			// IDs are separated by ';' and empty tokens are skipped, so "a;;b" yields "a" and "b".
			token = new StringTokenizer(hilites, ";", false);
			while (token.hasMoreTokens()) {
				curID = token.nextToken();

				InformationProcessor info;
				Specification spec = theViz.getSpecification().getSpecification(curID);
				// IDs with no matching specification are ignored rather than treated as errors.
				if( spec == null )
					continue;

				// Axis specifications need the processor variant that takes an extra map; other
				// specifications use the single-argument form.
				if ( spec instanceof AxisSpecification )
					info = InformationProcessor.getInfoProcessor(curID, new HashMap());
				else
					info = InformationProcessor.getInfoProcessor(curID);
				theViz.runProcessor(info);

				Iterator<ItemInfo> iter = info.getItems().iterator();
				while (iter.hasNext()) {
					ItemInfo curInfo = iter.next();
					Shape[] shapes = (Shape[]) curInfo.get(ItemInfo.SHAPE_KEY);
					// Only items carrying at least one shape are kept, since nothing can be drawn
					// for the rest.
					if ((shapes != null) && (shapes.length > 0))
						toReturn.add(curInfo);
				}
			}
		} catch (Exception e) {
			// Any failure ends the scan but keeps the infos gathered so far, so a partial
			// highlight can still be drawn.
			e.printStackTrace();
		}
		return toReturn;
	}

	/**
	 * Draws the highlight around the source ShapeCollections
	 */
	public static void drawHighlight(Graphics2D graphics, Collection<ItemInfo> theInfos) {
		// The halo colour follows the current Swing look and feel's menu selection colour.
		Color curColor = UIManager.getColor("Menu.selectionBackground");
		float curWidth = 1;
		int border = 2;
		int width = 2;
		Iterator<ItemInfo> iter = theInfos.iterator();
		while (iter.hasNext()) {
			ItemInfo curInfo = iter.next();
			Shape[] shapes = (Shape[]) curInfo.get(ItemInfo.SHAPE_KEY);
			if ((shapes != null) && (shapes.length > 0)) {
				for (Shape shape : shapes) {
					graphics.setColor(curColor);
					// Stroke width is 1 + 2*(2+2) = 9 pixels, centred on the outline, so the halo
					// extends 4.5 pixels each side.
					graphics.setStroke(new BasicStroke(curWidth + 2 * (border + width), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					graphics.draw(getModifiedShape(shape, curInfo.getId()));
				}
			}
		}
		// This pass must run after all halos: its 5-pixel white stroke (1 + 2*2) covers the inner
		// part of every halo, leaving a 2-pixel coloured rim outside each white band.
		iter = theInfos.iterator();
		while (iter.hasNext()) {
			ItemInfo curInfo = iter.next();
			Shape[] shapes = (Shape[]) curInfo.get(ItemInfo.SHAPE_KEY);
			if ((shapes != null) && (shapes.length > 0)) {
				for (Shape shape : shapes) {
					graphics.setColor(Color.white);
					graphics.setStroke(new BasicStroke(curWidth + 2 * (border), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					graphics.draw(getModifiedShape(shape, curInfo.getId()));
				}
			}
		}
		// Fill pass runs last so closed shapes are whitened over their own strokes; the
		// transparency filter later makes those white areas see-through.
		iter = theInfos.iterator();
		while (iter.hasNext()) {
			ItemInfo curInfo = iter.next();
			Shape[] shapes = (Shape[]) curInfo.get(ItemInfo.SHAPE_KEY);
			if ((shapes == null) || (shapes.length < 0))
				continue;
			for (Shape shape : shapes) {
				// Open paths such as lines are not filled, since filling would implicitly close
				// them.
				if (!checkClosedShape(shape))
					continue;
				graphics.setColor(Color.white);
				graphics.fill(shape);
			}
		}
	}


	/**
	 * This method sets up the rendering hints on the specified graphics object
	 */
	protected void setRenderingHints(Graphics2D graphics) {
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		graphics.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		graphics.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
		graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		graphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

    /**
     * Checks whether the shape is closed. Shapes other than GeneralPath
     * count as closed; a path is closed if it has a close segment or
     * ends where it started.
     */
    private static boolean checkClosedShape(Shape shape) {
        boolean isClosed = true;

        if (shape instanceof GeneralPath) {
            isClosed = false;

            // A null transform walks the path in its own coordinates.
            PathIterator pathIterator = ((GeneralPath)shape).getPathIterator(null);

            double[] coords = new double[6];
            double[] moveToCoords = null;
            while (!pathIterator.isDone()) {
                int segment = pathIterator.currentSegment(coords);

                if (segment == PathIterator.SEG_CLOSE) {
                    isClosed = true;
                    break;
                } else if (moveToCoords == null) {
                    // Records the first segment's coordinates, which for a well-formed path is its
                    // initial moveTo.
                    moveToCoords = coords.clone();
                }
                pathIterator.next();
            }
            if (moveToCoords != null) {
                // After the loop coords holds the last segment read; its first point is compared
                // with the start point, an exact floating-point match.
                if (coords[0] == moveToCoords[0] && coords[1] == moveToCoords[1]) {
                    isClosed = true;
                }
            }
        }

        return isClosed;
    }

	/**
	 * Returns a copy of the path when selID is given and the shape is a
	 * GeneralPath.
	 * 
	 * Otherwise returns the originally generated shape.
	 */
	private static Shape getModifiedShape(Shape myShape, String selID) {
		Shape toReturn = myShape;
		// A null ID returns the original shape itself, not a copy.
		if ((selID != null) && (myShape instanceof GeneralPath)) {
			GeneralPath curPath = new GeneralPath();

			PathIterator walker = ((GeneralPath) myShape).getPathIterator(null);
			double[] coords = new double[6];
			while (!walker.isDone()) {
				int segment = walker.currentSegment(coords);

				if (segment == PathIterator.SEG_CLOSE)
					curPath.closePath();
				else if (segment == PathIterator.SEG_CUBICTO) {
					// Coordinates are narrowed to float, so the copy may lose precision relative
					// to the source path.
					curPath.curveTo((float) coords[0], (float) coords[1], (float) coords[2], (float) coords[3], (float) coords[4], (float) coords[5]);
				} else if (segment == PathIterator.SEG_LINETO) {
					curPath.lineTo((float) coords[0], (float) coords[1]);
					curPath.lineTo((float) coords[0], (float) coords[1]);
				} else if (segment == PathIterator.SEG_MOVETO) {
					curPath.moveTo((float) coords[0], (float) coords[1]);
				} else if (segment == PathIterator.SEG_QUADTO) {
					curPath.quadTo((float) coords[0], (float) coords[1], (float) coords[2], (float) coords[3]);
				}

				walker.next();
			}

			toReturn = curPath;
		}
        
		return toReturn;
	}
    
    /**
     * Image filter that maps light pixels, those with all mask bits set, to a transparent value
     * and passes others through unchanged.
     */
    class TransparentFilter extends RGBImageFilter {
        protected int rgbMask;
        
        public TransparentFilter() {
            this(0xC0C0C0);
        }
        
        public TransparentFilter(int maskRGB) {
            super();
            rgbMask = maskRGB;
            // The decision depends only on the colour, not the position, so filtering palette
            // entries of indexed images gives the same result.
            canFilterIndexColorModel = true;
        }
        
        public int filterRGB(int x, int y, int rgb) {
            if ((rgb & rgbMask) == rgbMask)
                return 0xFFFFFF;
            return rgb;
        }
    }
}

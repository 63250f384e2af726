package com.qualara.java_client.core.documents.output.export;

import com.qualara.vis.Visualization;
import com.qualara.vis.processors.Graphics2DProcessor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws a chart on a printed page at the size the page gives it: its visualization drawn
 * straight onto the page's graphics, or, for a chart without one, its picture scaled into that
 * room.
 */
public class CoreChartRenderer {
    private final CoreViewerItem mItem;
    private final int mWidth;
    private final int mHeight;

    public CoreChartRenderer(CoreViewerItem item, int width, int height) {
        mItem = item;
        mWidth = width;
        mHeight = height;
    }

    public void render(Graphics2D g) {
        // Draws on a copy of the graphics, so the clip stays off the caller's graphics. The copy
        // is disposed in the finally block.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.clipRect(0, 0, mWidth, mHeight);
            Visualization viz = mItem.acquireVisualization();
            if (viz != null) {
                // The visualization's own size is saved and restored in the finally block. Drawing
                // at the page's size then leaves it unchanged even when drawing fails.
                int width = viz.getOutputWidth();
                int height = viz.getOutputHeight();
                viz.setOutputSize(mWidth, mHeight);
                try {
                    viz.runProcessor(new Graphics2DProcessor(g2));
                } finally {
                    viz.setOutputSize(width, height);
                }
            } else {
                BufferedImage image = mItem.getCoreItem().render();
                if (image != null) {
                    g2.drawImage(image, 0, 0, mWidth, mHeight, null);
                }
            }
        } catch (Exception e) {
            // A failing chart is printed to the error stream and the rest of the page still
            // prints.
            e.printStackTrace();
        } finally {
            g2.dispose();
        }
    }
}

package com.qualara.java_client.core.documents.output.export;

import com.qualara.java_client.core.documents.output.GenericItem;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws a generic output item on a printed page: its picture scaled into the room the page gives
 * it.
 */
public class CoreGenericRenderer {
    private final GenericItem mItem;
    private final int mWidth;
    private final int mHeight;

    public CoreGenericRenderer(GenericItem item, int width, int height) {
        mItem = item;
        mWidth = width;
        mHeight = height;
    }

    public void render(Graphics2D g) {
        BufferedImage image;
        try {
            // A picture that fails to render is printed to the error stream and nothing is drawn.
            image = mItem.render();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (image != null) {
            // The picture is stretched to the room given, without keeping its aspect.
            g.drawImage(image, 0, 0, mWidth, mHeight, null);
        }
    }
}

package com.qualara.java_client.core.documents.output.export;

import com.qualara.java_client.core.documents.output.treemodel.TreeModelItem;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws one page of a tree diagram that is printed over several pages: the tree's picture is cut
 * into pages of the printable width and height, column by column and row by row.
 */
public class CoreTreeRenderer {
    private final TreeModelItem mTreeItem;
    private final int mWidth;
    private final int mHeight;

    public CoreTreeRenderer(TreeModelItem treeItem, int width, int height) {
        mTreeItem = treeItem;
        mWidth = width;
        mHeight = height;
    }

    /** Draws the tree's page (column, row) at the graphics' origin. */
    public void render(Graphics2D g, Dimension pageDim) {
        BufferedImage image;
        try {
            // The whole tree is rendered again on every call, once for each page drawn. A failure
            // or a null picture draws nothing on that page.
            image = mTreeItem.render();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (image == null) {
            return;
        }
        // pageDim carries the page's column in width and its row in height, not a size. Null means
        // the first page.
        int column = pageDim == null ? 0 : pageDim.width;
        int row = pageDim == null ? 0 : pageDim.height;
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.clipRect(0, 0, mWidth, mHeight);
            // Example: with width 500, page (2, 1) shifts the picture by (-1000, -mHeight), so its
            // third column and second row land inside the clip.
            g2.drawImage(image, -column * mWidth, -row * mHeight, null);
        } finally {
            g2.dispose();
        }
    }
}

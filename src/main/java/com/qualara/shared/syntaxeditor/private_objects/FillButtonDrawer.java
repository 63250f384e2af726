package com.qualara.shared.syntaxeditor.private_objects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws the face of a color button: a swatch of the color with a thin border.
 */
public class FillButtonDrawer
{
    /** Fills the area with the color and outlines it. */
    public void draw(Graphics g, Rectangle area, Color color)
    {
        // A null color draws nothing and leaves the area as it was.
        if (color == null)
            return;
        g.setColor(color);
        g.fillRect(area.x, area.y, area.width, area.height);
        g.setColor(Color.darkGray);
        // drawRect covers one pixel more than its width and height, so the minus one keeps the
        // outline on the swatch's last row and column.
        g.drawRect(area.x, area.y, area.width - 1, area.height - 1);
    }
}

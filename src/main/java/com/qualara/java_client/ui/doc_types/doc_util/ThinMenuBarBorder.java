package com.qualara.java_client.ui.doc_types.doc_util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * The border of a window's menu bar: one thin line at its bottom, in the colour given (the look
 * and feel's menu bar shadow).
 */
public class ThinMenuBarBorder extends AbstractBorder {
    private static final long serialVersionUID = 1L;

    private final Color mColor;

    public ThinMenuBarBorder(Color color) {
        // Without a colour the line is gray.
        mColor = color == null ? Color.GRAY : color;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // The Graphics is shared with the rest of the painting, so its colour is put back
        // afterwards.
        Color old = g.getColor();
        g.setColor(mColor);
        // This is the bottom pixel row inside the border. With y 0 and height 20 the line is at y
        // 19, in the 1-pixel bottom inset.
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.setColor(old);
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(0, 0, 1, 0);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        // Same insets as the other overload. The given object is filled instead of making a new
        // one.
        insets.set(0, 0, 1, 0);
        return insets;
    }
}

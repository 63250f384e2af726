/*
 * A JButton whose icon is a 12 by 12 filled triangle, drawn on each paint from the orientation
 * field. setArrowOrientation can therefore turn the arrow at any time, and the following repaint
 * redraws it without replacing the icon. The no-argument form points right.
 */
package com.qualara.java_client.ui.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * The arrow button between a dialog's lists: an arrow pointing the way a click moves items.
 */
public class SpssArrowButton extends JButton {
    private static final long serialVersionUID = 1L;

    /** The way the arrow points. */
    public enum ButtonOrientation {
        left, right, up, down
    }

    /**
     * Read by the icon each time it paints; a null value would make the switch throw a
     * NullPointerException.
     */
    private ButtonOrientation mOrientation;

    public SpssArrowButton() {
        this(ButtonOrientation.right);
    }

    public SpssArrowButton(ButtonOrientation orientation) {
        setArrowOrientation(orientation);
        setIcon(new Icon() {
            public int getIconWidth() {
                return 12;
            }

            public int getIconHeight() {
                return 12;
            }

            public void paintIcon(Component c, Graphics g, int x, int y) {
                Polygon p = new Polygon();
                // Each triangle spans a 12 by 12 box with a one- or two-pixel inset: left puts its
                // base at x+10 from y+1 to y+11 and its tip at (x+2, y+6). Right is the default
                // case.
                switch (mOrientation) {
                case left:
                    p.addPoint(x + 10, y + 1);
                    p.addPoint(x + 10, y + 11);
                    p.addPoint(x + 2, y + 6);
                    break;
                case up:
                    p.addPoint(x + 1, y + 10);
                    p.addPoint(x + 11, y + 10);
                    p.addPoint(x + 6, y + 2);
                    break;
                case down:
                    p.addPoint(x + 1, y + 2);
                    p.addPoint(x + 11, y + 2);
                    p.addPoint(x + 6, y + 10);
                    break;
                default:
                    p.addPoint(x + 2, y + 1);
                    p.addPoint(x + 2, y + 11);
                    p.addPoint(x + 10, y + 6);
                }
                // The colour follows the button's enabled state, so a disabled button shows a
                // light gray arrow.
                g.setColor(c.isEnabled() ? Color.DARK_GRAY : Color.LIGHT_GRAY);
                g.fillPolygon(p);
            }
        });
    }

    public void setArrowOrientation(ButtonOrientation orientation) {
        mOrientation = orientation;
        repaint();
    }

    public ButtonOrientation getArrowOrientation() {
        return mOrientation;
    }
}

package com.qualara.shared.syntaxeditor.private_objects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A button showing the color the user chose; pressing it drops down a palette of colors, and
 * choosing one makes it the button's color and tells the button's action listeners.
 */
public class DropButton extends JButton
{
    private static final long serialVersionUID = 1L;

    /** Colors in a row of the palette. */
    static final int PALETTE_COLUMNS = 6;

    private final FillButtonDrawer mDrawer;
    private Color[] mColors = new Color[0];
    private Color mUserSelectedColor = Color.black;
    private final List<ActionListener> mChosenListeners = new ArrayList<ActionListener>();

    public DropButton(FillButtonDrawer drawer)
    {
        mDrawer = drawer;
        // Goes to the JButton's own listeners, since addActionListener below is overridden. A
        // press opens the palette and tells no one.
        super.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                showPalette();
            }
        });
    }

    /** The colors of the palette, in rows of six. */
    public void setColors(Color[] colors)
    {
        // Copied, so later changes to the caller's array do not alter the palette. A null array
        // gives an empty palette.
        mColors = (colors == null) ? new Color[0] : colors.clone();
    }

    public void setUserSelectedColor(Color color)
    {
        mUserSelectedColor = color;
        repaint();
    }

    public Color getUserSelectedColor()
    {
        return mUserSelectedColor;
    }

    /** Listeners are told when a color is chosen from the palette (the press opens it). */
    public void addActionListener(ActionListener l)
    {
        // These listeners are not registered with the button, so they hear only choices, never the
        // press itself.
        mChosenListeners.add(l);
    }

    private void showPalette()
    {
        final JPopupMenu popup = new JPopupMenu();
        // Rows grow as needed: 14 colors give 3 rows of 6 and one of 2.
        JPanel palette = new JPanel(new GridLayout(0, PALETTE_COLUMNS, 2, 2));
        palette.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        for (final Color color : mColors)
        {
            JButton swatch = new JButton()
            {
                private static final long serialVersionUID = 1L;

                protected void paintComponent(Graphics g)
                {
                    // The drawer paints the whole swatch, so it has no button look.
                    mDrawer.draw(g, new Rectangle(0, 0, getWidth(), getHeight()), color);
                }
            };
            swatch.setPreferredSize(new Dimension(16, 16));
            swatch.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The palette is closed before the listeners are told.
                    popup.setVisible(false);
                    choose(color);
                }
            });
            palette.add(swatch);
        }
        popup.add(palette);
        // The palette drops down just below the button.
        popup.show(this, 0, getHeight());
    }

    /** Makes the color the button's and tells the listeners. */
    public void choose(Color color)
    {
        setUserSelectedColor(color);
        // The event carries the button's action command, as a press would.
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand());
        // Iterating a copy lets a listener add or remove listeners during the call.
        for (ActionListener l : new ArrayList<ActionListener>(mChosenListeners))
            l.actionPerformed(event);
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int inset = 5;
        // The color is drawn 5 pixels in from each edge: a 40 by 30 button gives a 30 by 20 area.
        mDrawer.draw(g, new Rectangle(inset, inset, getWidth() - 2 * inset, getHeight() - 2 * inset), mUserSelectedColor);
    }
}

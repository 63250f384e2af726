package com.qualara.uitools.controls.border;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * A panel framed by a titled border that is at least as wide as its title, so a long title is
 * never cut off by the panel's contents being narrow.
 */
public class SpssBaseTitleBorder extends JPanel {

    private static final long serialVersionUID = 1L;

    @Override
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        Border b = getBorder();
        if (b instanceof TitledBorder) {
            TitledBorder tb = (TitledBorder) b;
            Dimension title = tb.getMinimumSize(this);
            Insets in = tb.getBorderInsets(this);
            // Only the width is raised, to what the title and the border's side insets take; the
            // height stays the contents' own.
            d = new Dimension(Math.max(d.width, title.width + in.left + in.right), d.height);
        }
        return d;
    }
}

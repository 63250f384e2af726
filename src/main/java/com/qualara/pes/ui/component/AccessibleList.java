package com.qualara.pes.ui.component;

import com.qualara.pes.util.ControlUtil;
import com.qualara.repository.Copyright;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JList;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind Analytics Products: Collaboration and Deployment Services\r\n\r\n© Copyright Northwind Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Corp.\r\n\r\n")
public class AccessibleList extends JList implements FocusListener {
    /**
     * Chosen once at construction and read on every paint to pick the focus rectangle colour.
     */
    boolean mIsDefaultSelBkg;
    
    /**
     * Create a new instance of AccessibleList
     */
    public AccessibleList(boolean isDefaultSelBkg) {
        super();
        
        // Unless the default selection background is wanted, selected items
        // use the normal list background with black text.
        mIsDefaultSelBkg = isDefaultSelBkg;
        // Setting the selection colours to match the background makes selected rows look
        // unselected.
        if (!isDefaultSelBkg) {
            setSelectionBackground(getBackground());
            setSelectionForeground(Color.black);
        }
        
        // The list listens to its own focus changes so that it repaints, and so redraws or drops
        // the focus rectangle.
        addFocusListener(this);
    }
    
    @Override
    public void paintComponent(Graphics g) {
        // allow for focus to be set when I clear the selections in the list
        super.paintComponent(g);
        
        // Each paint while focused clears the selection and draws the focus marker on the first
        // row instead.
        if (hasFocus()) {
            
            Rectangle focusRect = null;
            Color focusColor = null;

            // Remove any selection
            getMinSelectionIndex();
            // A non-empty list marks row 0; an empty list gets a fixed 16-pixel-high box inset 4
            // from the left and 3 from the top.
            if (getModel().getSize() > 0) {
                focusRect = getCellBounds(0, 0);
                // This runs inside paintComponent, so any selection made while the list has focus
                // is cleared on the next repaint.
                setSelectedIndex(-1);

                if (mIsDefaultSelBkg) {
                    // The colour stays null unless the list uses the default selection background
                    // and has at least one row.
                    focusColor = Color.white;
                }
            }
            else {
                focusRect = new Rectangle(4, 3, getWidth() - 6, 16);
            }

            // Draw the focus rectangle
            ControlUtil.paintFocus(g, focusColor, this, focusRect);
        }
    }
    
    //Add FocusListener for processing the focus event.
    public void focusGained(FocusEvent e){
        repaint();
    }
    public void focusLost(FocusEvent e){
        repaint();
    }
}

package com.qualara.pes.ui.component;

import com.qualara.repository.Copyright;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.FocusManager;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/*
 * Provides the mechanism for blocking the main application window.  This
 * class acts like a glass pane that sits on top of the application pane.
 * When a block is activated, a mouse and key listener are installed
 * so all mouse and keyboard is blocked.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind Analytics Products: Collaboration and Deployment Services\r\n\r\n© Copyright Northwind Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Corp.\r\n\r\n")
public class BlockingGlassPane extends JPanel {

    /**
     * Nested block(true) calls are counted, and only the last matching block(false) removes the
     * block.
     */
    private int mBlockCount = 0;
    private BlockMouse mBlockMouse = new BlockMouse();
    private BlockKeys mBlockKeys = new BlockKeys();

    public BlockingGlassPane() {
        // The pane stays hidden until the first block, so normal input reaches the window.
        setVisible(false);
        setOpaque( false );
    }

    /**
     * Blocks or unblocks the main application window.
     * @param block
     */
    public void block(boolean block) {
        if (block) {
            // Listeners are installed only on the 0 to 1 transition, so nested blocks never
            // register them twice.
            if (mBlockCount == 0) {
                setVisible( true );
                addMouseListener( mBlockMouse );
                FocusManager.getCurrentManager().addKeyEventDispatcher(mBlockKeys);
                setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }

            mBlockCount++;
        } else {
            // There is no lower bound, so an unmatched unblock leaves the count negative and a
            // later block(true) does not install the listeners.
            mBlockCount--;
            if (mBlockCount == 0) {
                removeMouseListener( mBlockMouse);
                // Every listener and the cursor set on the 0 to 1 transition is undone here on the
                // 1 to 0 transition.
                FocusManager.getCurrentManager().removeKeyEventDispatcher(mBlockKeys);
                setCursor( Cursor.getDefaultCursor() );
                setVisible( false );
            }
        }
    }

    public boolean isBlocked() {
        if ( mBlockCount > 0 )
            return true;
        else
            return false;
    }

    public boolean isZeroBlockCount() {
        if ( mBlockCount == 0 )
            return true;
        else
            return false;
    }
    
    /**
     * Consumes mouse click on this pane to prevent propagate to the app window
     */
    private class BlockMouse extends MouseAdapter {
        /**
         * Eat the click event. Make sure clicks never make it to the frame.
         * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
         */
        public void mouseClicked(MouseEvent ev) {
            // Only clicks are consumed; presses and releases reach this listener but are not
            // consumed.
            ev.consume();
        }
    }
    
    /**
     * Consumes key event that's generated inside app window
     */
    private class BlockKeys implements KeyEventDispatcher {
        /**
         * This is a key event that originated from the app window so consume it.
         * @see java.awt.KeyEventDispatcher#dispatchKeyEvent(java.awt.event.KeyEvent)
         */
        public boolean dispatchKeyEvent(KeyEvent ev) {
            Component source = ev.getComponent();
            // Only keys from components inside the blocked window are eaten, so other windows such
            // as dialogs still get input.
            if (source != null && SwingUtilities.isDescendingFrom(source, getParent())) {
                ev.consume();
                // Returning true tells the focus manager the event is handled, so it goes no
                // further.
                return true;
            }
            return false;
        }
    }
}

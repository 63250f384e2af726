package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.ui.component.ButtonPanel;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.uitools.help.HelpLauncher;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Common base class for the PES default dialog.
 */
public abstract class BaseOptionDialog extends JDialog implements ActionListener, HelpFileMap {

    /**
     * Button panel type from the constructor: 0 makes OK the default button, 1 Store, 2 Retrieve,
     * 3 Continue; any other value leaves no default button.
     */
    private int type = 0;

    private ButtonPanel buttonPanel;

    private JPanel basePanel;

    /**
     * Starts at 1, the cancel value, so a dialog closed before any handler runs reads as
     * cancelled.
     */
    private int value = 1;

    protected WaitCursorHandler waitHandler = null;

    protected Action escapeAction = null;

	/**
	 * Creates a dialog.
	 * 
	 * @param frame
	 *            The owner frame.
	 * @param title
	 *            The dialog title.
	 * @param modal
	 *            Whether the dialog is modal or modeless.
	 * @param type
	 *            The type of button panel that the dialog uses, eg. OK Cancel
	 *            etc.
	 * @param buttonDirection
	 *            The direction passed to the button panel.
	 * @param panel
	 *            The base panel, null if you want to add it later on.
	 * @param outHelpListener
	 *            Listener for the help button.
	 */
	public BaseOptionDialog(Frame frame, String title, boolean modal, int type, int buttonDirection,
			JComponent panel, ActionListener outHelpListener) {
		super(frame, title, modal);
		init(panel, type, buttonDirection, outHelpListener);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	/**
	 * Creates a dialog.
	 * 
	 * @param dialog
	 *            The owner dialog.
	 * @param title
	 *            The dialog title.
	 * @param modal
	 *            Whether the dialog is modal or modeless.
	 * @param type
	 *            The type of button panel that the dialog uses, eg. OK Cancel
	 *            etc.
	 * @param buttonDirection
	 *            The direction passed to the button panel.
	 * @param panel
	 *            The base panel, null if you want to add it later on.
	 * @param outHelpListener
	 *            Listener for the help button.
	 */
	public BaseOptionDialog(Dialog dialog, String title, boolean modal, int type, int buttonDirection,
			JComponent panel, ActionListener outHelpListener) {
		super(dialog, title, modal);
		init(panel, type, buttonDirection, outHelpListener);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	/**
	 * Subclasses call this last in their constructors, because escapeAction is only created at the
	 * end of init and binding it earlier would map ESCAPE to null.
	 */
	protected void setOthersAtEnd() {
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
        
        //disable resizing
        this.setResizable(false);
	}
	
    private void init(JComponent panel, int type, int buttonDirection, ActionListener outHelpListener) {
        getContentPane().setLayout(new BorderLayout());
        this.type = type;

        // With false this call does nothing; only the second call, after the button panel exists,
        // adds the panel and packs.
        setBasePanel(panel, false);

        buttonPanel = new ButtonPanel(type, buttonDirection, this, outHelpListener);

        setBasePanel(panel, true);

        // Needs buttonPanel to be built already, since the switch reads its buttons.
        setDefaultButton(type);

        KeyStroke helpKey = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
        // With no outside listener, F1 falls back to this dialog's own onHelp.
        if (outHelpListener == null) {
            getRootPane().registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    onHelp();
                }
            }, helpKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        } else
            getRootPane().registerKeyboardAction(outHelpListener, helpKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        waitHandler = WaitCursorHandler.createWaitCursorHandler(this);

        escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        };

        // Closing from the title bar goes through onCancel, so the value becomes 1 rather than
        // staying at whatever was last set.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onCancel();
            }
        });
    }

    /**
     * Types 0 to 3 map to OK, Store, Retrieve and Continue; other values set no default button.
     */
    private void setDefaultButton(int type) {
        JRootPane rootPane = getRootPane();

        switch (type) {
        case 0:   //default
            rootPane.setDefaultButton(buttonPanel.getOkButton());
            break;

        case 1: 
        	rootPane.setDefaultButton(buttonPanel.getStoreButton());
            break;

        case 2:
            rootPane.setDefaultButton(buttonPanel.getRetrieveButton());
            break;

        case 3:
            rootPane.setDefaultButton(buttonPanel.getContinueButton());
            break;

        }
    }

    public WaitCursorHandler getWaitHandler() {
        return waitHandler;
    }

    public ButtonPanel getButtonPanel() {
        return buttonPanel;
    }

    /** Set dialog return value. */
    protected void setValue(int v) {
        value = v;
    }

    /** Returns the return value of the dialog:
     * 0 for OK, store or retrieve, 1 for cancel, 2 for paste,
     * -1 if the input was invalid.
     */
    public int getValue() {
        return value;
    }
    
    public void setBasePanel(JComponent panel) {
        setBasePanel(panel, true);
    }

    //Adds the panel only when addToContentPane is true
    private void setBasePanel(JComponent panel, boolean addToContentPane) {
        // Packing happens even when panel is null, so a call with null just resizes to the current
        // content.
        if (addToContentPane) {
            if (panel != null) {
                getContentPane().add(panel, BorderLayout.CENTER);
                // The cast throws ClassCastException if the component is not a JPanel, after it
                // has already been added to the content pane.
                basePanel = (JPanel) panel;
            }
            pack();
        }
    }

    public JPanel getBasePanel() {
        return basePanel;
    }

    public void removePanel(JComponent panel) {
        if (panel != null)
            getContentPane().remove(panel);
        pack();
    }

    /**
     * Called before the dialog is closed by OK, store, retrieve or paste.
     * onPaste is true when called for a paste.
     */
    public boolean isDialogValid(boolean onPaste) {
        return true;
    }

    public int getButtonType() {
        return type;
    }

    /** Set visibility of paste button.*/
    public void setPasteVisible(boolean isVisible) {
        buttonPanel.setPasteVisible(isVisible);
    }

    /** Get visibility of paste button.*/
    public boolean getPasteVisible() {
        return buttonPanel.getPasteButton().isVisible();
    }

    /** Called for all button clicks.*/
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        // Continue is handled like OK, so it returns 0 and runs the same validation.
        if (source == buttonPanel.getOkButton()) {
            onOk();
        } else if (source == buttonPanel.getStoreButton()) {
            onStore();
        } else if (source == buttonPanel.getRetrieveButton()) {
            onRetrieve();
        } else if (source == buttonPanel.getCancelButton()) {
            onCancel();
        } else if (source == buttonPanel.getHelpButton()) {
            onHelp();
        } else if (source == buttonPanel.getContinueButton()) {
            onOk();
        } else if (source == buttonPanel.getPasteButton()) {
            onPaste();
        }
    }

    /**
     * A failed check sets -1 and leaves the dialog open, so the user can correct input and retry.
     */
    public void onOk() {
        if (isDialogValid(false)) {
            value = 0;
            setVisible(false);
        } else {
            value = -1;
        }
    }

    /* Store (Save) button handler. */
    public void onStore() {
        if (isDialogValid(false)) {
            // Saved only after validation passes, so an invalid attempt never records a recent
            // path.
            saveCurrentUserPath();
            setValue(0);
            setVisible(false);
        } else {
            setValue(-1);
        }
    }

    /* Retrieve (Open) button handler. */
    public void onRetrieve() {
        // Subclasses can make Retrieve validate as a paste by overriding isPasteForStoreRetrieve.
        if (isDialogValid(isPasteForStoreRetrieve())) {
            saveCurrentUserPath();
            setValue(0);
            setVisible(false);
        } else {
            setValue(-1);
        }
    }

    public void onCancel() {
        setValue(1);
        setVisible(false);
    }

    public void onPaste() {
        if (isDialogValid(true)) {
            value = 2;
            setVisible(false);
        } else
            value = -1;
    }

    public void onHelp() {
        // endWaitCursor is not in a finally, so an exception from showHelp leaves the wait cursor
        // on.
        waitHandler.startWaitCursor();
        HelpLauncher.showHelp(0, getDialogHelpID());
        waitHandler.endWaitCursor();
    }

    public String generatePrimarySyntax() {
        return null;
    }

    public String generateSecondarySyntax() {
        return null;
    }

    // Save last used repository path of browse dialogs
    private void saveCurrentUserPath() {
        // Only browse dialogs keep a current folder; every other dialog skips saving.
        if (this instanceof AbstractBrowseDialog) {
            try {
				String recentRetrievalFolder = ((AbstractBrowseDialog) this).getCurrentFolder().getFullPathName();
				PESBrowser.saveRecentPathSession(recentRetrievalFolder);
			} catch (RepositoryServerConnectionFailedException ex) {
				DebugWindow.printStackTrace(ex);
			}
        }
    }
    
    //Whether retrieve validates the dialog as for a paste.
    public boolean isPasteForStoreRetrieve() {
    	return false;	
    }

    // Abstracts
    public abstract int getHelpID();

    abstract public String getDialogHelpID();

}

package com.qualara.pes.ui.component;

import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A ButtonPanel consisting of four buttons that are automatically added
 * to a JPanel. If <code>optionType</code> equals <code>OK_CANCEL_OPTION </code>, 
 * the ok, cancel, and help buttons are added to the panel.  Otherwise,
 * if <code>optionType</code> equals <code>STORE_CANCEL_OPTION</code>,
 * the store, cancel, and help buttons are added to the panel.
 *
 * The buttons can be layed vertically or horizonally.
 *
 * An ActionListener is added to monitor actions on ok, store, cancel and help buttons.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind Analytics Products: Collaboration and Deployment Services\r\n\r\n© Copyright Northwind Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Corp.\r\n\r\n")
public class ButtonPanel extends JPanel
{
    /*
     * The button panel can contain four option types. Each option type
     * may have different return values as detailed below.
     */
    public static final int OK_CANCEL_OPTION = 0;
    /**
     * Option types choose the first button; cancel and help are always added.
     */
    public static final int STORE_CANCEL_OPTION = 1;
    public static final int RETRIEVE_CANCEL_OPTION = 2;
    public static final int CONTINUE_CANCEL_OPTION = 3;

    /*
     * Invalid option value.
     */
    public static final int INVALID = -1;
    
    /*
     * return value if Ok is chosen.
     */
    public static final int OK_OPTION = 0;

    /**
     * Several results share the value 0, so callers must read them together with the option type.
     */
    public static final int CANCEL_OPTION = 1;

    /*
     * return value if Store is chosen.
     */
    public static final int STORE_OPTION = 0;
    
    /*
     * return value if Retrieve is chosen.
     */
    public static final int RETRIEVE_OPTION = 0;

    /**
     * The same value as RETRIEVE_CANCEL_OPTION, but this one is a result code, not an option type.
     */
    public static final int PASTE_OPTION = 2;

    /*
     * Options for setting button layout.
     */
    public static final int BUTTONS_VERTICAL = 0;
    public static final int BUTTONS_HORIZONTAL = 1;

    /**
     * Every button is built whatever the option type; only the ones that are added to the layout
     * are shown.
     */
    private JButton okButton = new JButton(UILocale.getLabel("ButtonPanel.ok"));
    private JButton cancelButton = new JButton(UILocale.getLabel("ButtonPanel.cancel"));
    private JButton storeButton = new JButton(UILocale.getLabel("ButtonPanel.store"));
    private JButton retrieveButton = new JButton(UILocale.getLabel("ButtonPanel.retrieve"));
    private JButton helpButton = new JButton(UILocale.getLabel("ButtonPanel.help"));
    private JButton continueButton = new JButton(UILocale.getLabel("ButtonPanel.continue"));
    private JButton pasteButton = new JButton(UILocale.getLabel("ButtonPanel.paste"));

    private int optionType = OK_CANCEL_OPTION;
    /**
     * These two fields hold inverted values: buttonsVertical is BUTTONS_HORIZONTAL (1) when the
     * layout is vertical. init and the is... getters depend on this.
     */
    private int buttonsVertical = BUTTONS_HORIZONTAL;
    private int buttonsHorizonal = BUTTONS_VERTICAL;
    
    /**
     * The panel is set only by the horizontal layout; it stays null for vertical, and
     * setPasteVisible then only toggles visibility.
     */
    private Panel buttonPanel;

    /**
     * This constructor does no layout; subclasses must build the panel themselves.
     */
    public ButtonPanel(){
    }

    /**
     * Creates a ButtonPanel with given <code>optionType</code>, 
     * <code>buttonLayoutDirection</code>, and a single action listener for attaching
     * to buttons.  If the <code>optionType</code> equals 
     * <code>OK_CANCEL_OPTION</code>, then ok and cancel buttons are 
     * added.  Otherwise, if <code>optionType</code> equals 
     * <code>STORE_CANCEL_OPTION</code>, then store and cancel buttons are 
     * added.
     * 
     * @param optionType either OK_CANCEL_OPTION, STORE_CANCEL_OPTION or 
     * RETRIEVE_CANCEL_OPTION, whichever is appropriate.
     * @param buttonLayoutDirection the button layout, either BUTTONS_VERTICAL or 
     * BUTTONS_HORIZONTAL.
     * @param l ActionListener that will process actions on the buttons.
     */
    public ButtonPanel(int optionType, int buttonLayoutDirection, ActionListener l) {
        this(optionType, buttonLayoutDirection, l, null);
    }

    /**
     * Creates a ButtonPanel with given <code>optionType</code> and a single action
     * listener to attach to buttons.  The default layout for buttons is 
     * BUTTONS_VERTICAL.  If the <code>optionType</code> equals 
     * <code>OK_CANCEL_OPTION</code>, then ok and cancel buttons are 
     * added. Otherwise, if <code>optionType</code> equals 
     * <code>STORE_CANCEL_OPTION</code>, then store and cancel buttons are 
     * added.
     * 
     * @param optionType either OK_CANCEL_OPTION or STORE_CANCEL_OPTION, whichever
     * is appropriate.
     * @param l ActionListener that will process actions on the buttons.
     */
    public ButtonPanel(int optionType, ActionListener l) {
        this(optionType, BUTTONS_VERTICAL, l, null);
    }

    /**
     * Creates a ButtonPanel with the given <code>optionType</code>, 
     * in addition to two action listeners.  One action listener attaches to
     * all buttons except the help button.  The help button will have the 
     * second action listener.
     */
    public ButtonPanel(int optionType,
                       ActionListener generalListener,
                       ActionListener helpListener) {
        this(optionType, BUTTONS_VERTICAL, generalListener, helpListener );
    }

    /**
     * Creates a ButtonPanel with given <code>optionType</code>, 
     * <code>buttonLayoutDirection</code>, and a single action listener for attaching
     * to buttons.  If the <code>optionType</code> equals 
     * <code>OK_CANCEL_OPTION</code>, then ok and cancel buttons are 
     * added.  Otherwise, if <code>optionType</code> equals 
     * <code>STORE_CANCEL_OPTION</code>, then store and cancel buttons are 
     * added.  This constructor also allows a second action listener that
     * will attach to the help button.
     * 
     * @param optionType either OK_CANCEL_OPTION, STORE_CANCEL_OPTION or 
     * RETRIEVE_CANCEL_OPTION, whichever is appropriate.
     * @param buttonLayoutDirection the button layout, either BUTTONS_VERTICAL or
     * BUTTONS_HORIZONTAL.
     * @param generalListener ActionListener that will process actions on the 
     * ok, cancel and help buttons.
     * @param helpListener ActionListener that will process actions on the help
     * button.
     */
    public ButtonPanel(int optionType,
                       int buttonLayoutDirection,
                       ActionListener generalListener,
                       ActionListener helpListener) {
        // Any other direction value leaves the defaults, which mean a vertical layout.
        switch (buttonLayoutDirection) {
            case BUTTONS_VERTICAL:
                buttonsVertical = BUTTONS_HORIZONTAL;
                buttonsHorizonal = BUTTONS_VERTICAL;
                break;
            case BUTTONS_HORIZONTAL:
                buttonsVertical = BUTTONS_VERTICAL;
                buttonsHorizonal = BUTTONS_HORIZONTAL;
                break;
        }
        
        // The layout flags must be set before init, because init reads them to pick the layout.
        init(optionType, generalListener, helpListener);
        
        // If the buttons are laid out horizontally, equalize the size of 
        // the ok and help buttons to that of the cancel button.  
        if (buttonLayoutDirection == BUTTONS_HORIZONTAL) {
            // This sets the current size directly, and a later layout pass may override it.
            okButton.setSize( cancelButton.getSize() );
            helpButton.setSize( cancelButton.getSize() );
        }
    }

    /**
     * Sets up the panel for the given <code>optionType</code> with
     * two listeners to handle button actions.  The inListener is added
     * to all buttons except help, which will handle help action with
     * the outHelpListener if one is given.
     * 
     * @param optionType either OK_CANCEL_OPTION or STORE_CANCEL_OPTION, whichever
     * is appropriate.
     * @param inListener ActionListener that will process actions on the 
     * ok, cancel and help buttons.
     * @param outHelpListener ActionListener that will process actions on the help
     * button.   
     */
    private void init(int optionType,
                      ActionListener inListener,
                      ActionListener outHelpListener)
    {
        JButton firstOptionButton = null;

        this.optionType = optionType;
        // The option type must be one of the four constants. Any other value leaves
        // firstOptionButton null, and the addActionListener call below throws.
        switch (optionType) {
            case OK_CANCEL_OPTION:
                firstOptionButton = okButton;
                break;

            case STORE_CANCEL_OPTION:
                firstOptionButton = storeButton;
                break;

            case RETRIEVE_CANCEL_OPTION:
                firstOptionButton = retrieveButton;
                break;
            case CONTINUE_CANCEL_OPTION:
                firstOptionButton = continueButton;
                break;
        }

        this.setLayout(new GridBagLayout());
        this.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
        firstOptionButton.addActionListener(inListener);
        // Paste starts hidden, so the horizontal branch below never adds it; setPasteVisible adds
        // it later.
        pasteButton.setVisible(false);
        pasteButton.setMnemonic(UILocale.getAccessKey("ButtonPanel.paste").intValue());
        pasteButton.addActionListener(inListener);
        cancelButton.addActionListener(inListener);
        // With no help listener, help clicks go to the general listener, which must then tell
        // buttons apart.
        if (outHelpListener == null) {
            helpButton.addActionListener(inListener);
        } else {
            helpButton.addActionListener(outHelpListener);
        }

        // The value 1 here means vertical, because of the inverted flag.
        if (buttonsVertical == 1) {
            LayoutHelper.addUsingGBL(this, firstOptionButton, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                    new Insets(0,0,5,0));
            LayoutHelper.addUsingGBL(this, pasteButton, 0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                    new Insets(0,0,5,0));
            LayoutHelper.addUsingGBL(this, cancelButton, 0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                    new Insets(0,0,5,0));
            // Only the help row has vertical weight, so any extra height collects below the
            // buttons.
            LayoutHelper.addUsingGBL(this, helpButton, 0, 3, 1, 1, 0.0, 1.0,
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                    new Insets(0,0,5,0));
        }
        else {
            // Put empty panel before and after panel that contains buttons.
            // This makes the button panel appear centered after a dialog is resized.
            LayoutHelper.addUsingGBL(this, new JPanel(),
                0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                new Insets( 0, 0, 5, 5 ) );

            JPanel buttons = new JPanel();
            buttons.setLayout( new FlowLayout( FlowLayout.CENTER ) );
            
            buttonPanel = new Panel();
            // One row with any number of columns makes every button the same width.
            buttonPanel.setLayout(new GridLayout(1, 0, 5, 5));
       
            buttonPanel.add(firstOptionButton);
            // This is always false at this point, since paste was hidden above.
            if (pasteButton.isVisible()) {
                buttonPanel.add(pasteButton);
            }
            buttonPanel.add(cancelButton);
            buttonPanel.add(helpButton);

            buttons.add(buttonPanel, BorderLayout.CENTER);
            
            // The side panels have weight 1.0 and the button strip 0.1, so about 1/21 of the extra
            // width goes to the buttons.
            LayoutHelper.addUsingGBL(this, buttons,
                1, 0, 1, 1, 0.1, 0.1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                new Insets( 0, 0, 5, 5 ) );

            LayoutHelper.addUsingGBL(this, new JPanel(),
                2, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                new Insets( 0, 0, 5, 5 ) );
        }
    }

    /**
     * Change the enabled state of both the ok and paste buttons.
     *
     */
    public void setEnabledForOkPaste(boolean b) {
       // Both buttons change together, for callers that treat paste as another kind of OK.
       okButton.setEnabled(b);
       pasteButton.setEnabled(b) ;
    }  
    
    public JButton getOkButton(){
        return okButton;
    }

    public JButton getStoreButton(){
        return storeButton;
    }

    public JButton getRetrieveButton(){
        return retrieveButton;
    }

    public JButton getCancelButton(){
        return cancelButton;
    }
    
    public JButton getHelpButton(){
        return helpButton;
    }
    public JButton getContinueButton(){
        return continueButton;
    }
    
    public JButton getPasteButton(){
        return pasteButton;
    }

    public void setPasteVisible(boolean isVisible) {
        pasteButton.setVisible(isVisible);

        if ( isVisible ) {
            if ( null != buttonPanel ) {
                // Index 1 places paste just after the first option button. Calling this twice with
                // true adds it only once, because Container.add moves a component that is already
                // present.
                buttonPanel.add( pasteButton , 1 );
            }
        }
        else {
            if ( null != buttonPanel ) {
                buttonPanel.remove( pasteButton );
            }
        }

    }
    
    public int getOptionType(){
        return optionType;
    }

    public void setOptionType(int type){
        // Only the stored value changes; the buttons that were laid out are not rebuilt.
        optionType = type;
    }
    
    public void setButtonPanel(Panel panel) {
        buttonPanel = panel;
    }
    
    public void setButtonsVertical(int vertical) {
        buttonsVertical = vertical;
    }
    
    public void setButtonsHorizonal(int horizontal) {
        buttonsHorizonal = horizontal;
    }
    
    public boolean isButtonsHorizonal() {
        if (buttonsHorizonal == BUTTONS_HORIZONTAL) {
            return true;
        }
        
        return false;
    }

    public boolean isButtonsVertical() {
        // Vertical is reported when the field holds BUTTONS_HORIZONTAL, to match the inverted
        // values set in the constructor.
        if (buttonsVertical == BUTTONS_HORIZONTAL) {
            return true;
        }
        
        return false;
    }
}

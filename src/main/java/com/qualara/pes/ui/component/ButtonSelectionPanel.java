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

import javax.swing.JButton;
import javax.swing.JPanel;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind Analytics Products: Collaboration and Deployment Services\r\n\r\n© Copyright Northwind Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Corp.\r\n\r\n")
public class ButtonSelectionPanel extends ButtonPanel {

    /**
     * Creates a ButtonSelectionPanel with the given <code>optionType</code>, 
     * in addition to two listeners to handle button actions.  The generalListener is added
     * to all buttons except help, which will handle help action with
     * the helpListener.
     * 
     * @param optionType either OK_CANCEL_OPTION or STORE_CANCEL_OPTION, whichever
     * is appropriate.
     * @param generalListener ActionListener that will process actions on the 
     * ok, cancel and help buttons.
     * @param helpListener ActionListener that will process actions on the help
     * button.   
     */
    public ButtonSelectionPanel(int optionType, int buttonLayoutDirection, ActionListener generalListener, ActionListener helpListener) {
        // The no-argument super constructor does no layout, so this class builds the whole panel
        // itself through the setters.
        super();

        // The flags are stored inverted, the same way as in ButtonPanel; any other direction keeps
        // the vertical default.
        switch (buttonLayoutDirection) {
            case BUTTONS_VERTICAL:
                setButtonsVertical(BUTTONS_HORIZONTAL);
                setButtonsHorizonal(BUTTONS_VERTICAL);
                break;
            case BUTTONS_HORIZONTAL:
                setButtonsVertical(BUTTONS_VERTICAL);
                setButtonsHorizonal(BUTTONS_HORIZONTAL);
                break;
        }
        
        // The layout flags must already be set, because initPanel branches on isButtonsVertical.
        initPanel(optionType, generalListener, helpListener);
        
        // If the buttons are laid out horizontally, equalize the size of 
        // the ok and help buttons to that of the cancel button.  
        if (buttonLayoutDirection == BUTTONS_HORIZONTAL) {
            getOkButton().setSize( getCancelButton().getSize() );
            getHelpButton().setSize( getCancelButton().getSize() );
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
    private void initPanel(int optionType, ActionListener inListener, ActionListener outHelpListener) {
        JButton firstOptionButton = null;

        setOptionType(optionType);
        // The option type must be one of the four constants; any other value leaves
        // firstOptionButton null, and the call below then throws.
        switch (optionType) {
            case OK_CANCEL_OPTION:
                firstOptionButton = getOkButton();
                break;

            case STORE_CANCEL_OPTION:
                firstOptionButton = getStoreButton();
                break;

            case RETRIEVE_CANCEL_OPTION:
                // Translatable mnemonic for the retrieve button.
                firstOptionButton = getRetrieveButton();
                // Only retrieve gets a mnemonic here, and it is added on top of the label from the
                // parent's field initialisers.
                firstOptionButton.setMnemonic(UILocale.getAccessKey("ButtonPanel.retrieve").intValue());
                break;
            case CONTINUE_CANCEL_OPTION:
                firstOptionButton = getContinueButton();
                break;
        }

        // Unlike ButtonPanel, no empty border is set, so the caller's insets decide the spacing.
        setLayout(new GridBagLayout());

        firstOptionButton.addActionListener(inListener);
        // Paste is hidden before the layout branch, so the horizontal strip starts without it.
        getPasteButton().setVisible(false);
        getPasteButton().setMnemonic(UILocale.getAccessKey("ButtonPanel.paste").intValue());
        getPasteButton().addActionListener(inListener);
        getCancelButton().addActionListener(inListener);
        if (outHelpListener == null) {
            getHelpButton().addActionListener(inListener);
        } else {
            getHelpButton().addActionListener(outHelpListener);
        }
        
        // Vertical rows have zero insets, so the buttons touch; ButtonPanel puts a 5-pixel gap
        // below each.
        if (isButtonsVertical() == true) {
            LayoutHelper.addUsingGBL(this, firstOptionButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL,
                                     GridBagConstraints.NORTHWEST, new Insets(0,0,0,0));
            LayoutHelper.addUsingGBL(this, getPasteButton(), 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL,
                                     GridBagConstraints.NORTHWEST, new Insets(0,0,0,0));
            LayoutHelper.addUsingGBL(this, getCancelButton(), 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL,
                                     GridBagConstraints.NORTHWEST, new Insets(0,0,0,0));
            // Only the help row has vertical weight, so it takes all the extra height.
            LayoutHelper.addUsingGBL(this, getHelpButton(), 0, 3, 1, 1, 0.0, 1.0, GridBagConstraints.HORIZONTAL,
                                     GridBagConstraints.NORTHEAST, new Insets(0,0,0,0));
        }
        else {
            JPanel buttons = new JPanel();
            buttons.setLayout( new FlowLayout( FlowLayout.CENTER ) );

            Panel buttonPanel = new Panel();

            // No vertical gap between the buttons.
            buttonPanel.setLayout(new GridLayout(1, 0, 5, 0));

            buttonPanel.add(firstOptionButton);
            // This is always false here because paste was just hidden.
            if (getPasteButton().isVisible()) {
                buttonPanel.add(getPasteButton());
            }
            buttonPanel.add(getCancelButton());
            buttonPanel.add(getHelpButton());
            
            buttons.add(buttonPanel, BorderLayout.CENTER);
            // The strip is passed to the parent so that setPasteVisible can insert or remove paste
            // later.
            setButtonPanel(buttonPanel);

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            // One cell filling both directions replaces the empty spacer panels that ButtonPanel
            // uses, and the centred FlowLayout keeps the strip in the middle.
            gbc.fill = GridBagConstraints.BOTH;

            int anchor = GridBagConstraints.LAST_LINE_START;
            Insets dlgInset = new Insets(0, 0, 0, 0);
            // The copied insets are all zero and the right inset is forced to 0.
            Insets insets = new Insets(dlgInset.top, dlgInset.left, dlgInset.bottom, 0);

            LayoutHelper.addUsingGBL(this, buttons, gbc, 0, 0, 1, 1, anchor, insets);
        }
    }
}

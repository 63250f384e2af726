package com.qualara.configbrowsers.dialogs;

import com.qualara.configbrowsers.resources.AbstractConfigDefinitionResource;
import com.qualara.pes.util.LayoutHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A base class for dialog boxes that create objects. 
 *
 */
public abstract class AbstractConfigCreationDialog extends JDialog implements KeyListener {
    
    /** The finish button on the dialog. */
    private JButton finishButton = null;
    /** The cancel button on the dialog. */
    private JButton cancelButton = null;
    
    /** Resources for displaying all visible things. */
    private AbstractConfigDefinitionResource resource = null;
    
    /**
     * Builds the whole dialog and blocks in initWork until it is closed, so a subclass caller can
     * read results right after the constructor returns.
     */
    protected AbstractConfigCreationDialog(AbstractConfigDefinitionResource resource, String titleReference) {
        super();
        setTitle(resource.getText(titleReference));
        this.resource = resource;
        initWork();
    }
    
    /**
     * Create a new instance of the dialog.
     * @param owner The frame that launches this one.
     */
    protected AbstractConfigCreationDialog(AbstractConfigDefinitionResource resource, Frame owner, String titleReference) {
        // Modal from the start; the title is resolved before the resource field is assigned, which
        // is why it comes from the parameter.
        super(owner, resource.getText(titleReference), true);
        this.resource = resource;
        initWork();
    }
    
    /**
     * Create a new instance of the dialog.
     * @param owner The dialog that launches this one.
     */
    protected AbstractConfigCreationDialog(AbstractConfigDefinitionResource resource, JDialog owner, String titleReference) {
        super(owner, resource.getText(titleReference), true);
        this.resource = resource;
        initWork();
    }
    
    protected AbstractConfigCreationDialog getMyself() {
        return this;
    }

    /**
     * Control passes here when the finish button is presssed, after some preliminary stuff.
     */
    protected abstract void doFinishAction();
    
    /**
     * @return The panel which holds all the data entry things.
     */
    protected abstract JPanel createInputPanel();
    
    protected AbstractConfigDefinitionResource getResource() {
        return resource;
    }
    
    /**
     * @return The standard button panel.
     */
    protected JPanel createButtonPanel() {
        JPanel buttons = new JPanel();
        buttons.setLayout(new FlowLayout(FlowLayout.CENTER));
        // The finish and cancel fields are assigned only here; before createButtonPanel runs,
        // their getters return null.
        finishButton = getResource().getJButton("finish");
        finishButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doFinishAction();
            }
        });
        
        cancelButton = getResource().getJButton("cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel only disposes; nothing is recorded, so a subclass result getter stays
                // null.
                getMyself().dispose();
            }
        });
        buttons.add(getFinishButton());
        // Adds a 5 pixel gap between the two buttons in the flow layout.
        buttons.add(Box.createVerticalStrut(5));
        buttons.add(getCancelButton());
        return buttons;
    }

    /**
     * @return The cancelButton.
     */
    public JButton getCancelButton() {
        return cancelButton;
    }
    
    /**
     * @return The finishButton. 
     */
    public JButton getFinishButton() {
        return finishButton;
    }
    
    protected void addGridComponent(JPanel parent, JComponent component, int col, int row) {
        // Note the argument order: row is passed before col to the helper, so callers give col
        // first.
        LayoutHelper.addUsingGBL(parent, component, row, col, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));
    }
    
    private Container createContentContainer() {
        JPanel content = new JPanel();
        BoxLayout box = new BoxLayout(content, BoxLayout.PAGE_AXIS);
        content.setLayout(box);
        content.add(createInputPanel());
        content.add(Box.createVerticalStrut(5));
        content.add(createButtonPanel());
        return content;
    }

    /**
     * Subclass createInputPanel runs here, during the superclass constructor, so subclass field
     * initializers have not run yet; fields set there must not carry initializers of their own or
     * they would be reset afterwards.
     */
    private void initWork() {
        getContentPane().add(createContentContainer());
        // Must follow adding the content, since only components already in the tree receive the
        // key listener.
        setCommonKeyEventsOnAllFocusables();
        // Packing before reading the preferred size gives the real laid-out size used for
        // centering.
        pack();
        setResizable(false);
        Dimension windowSize = Toolkit.getDefaultToolkit().getScreenSize();
        double width = getPreferredSize().getWidth();
        double height = getPreferredSize().getHeight();
        // Centers on the primary screen, e.g. a 1920x1080 screen and a 400x300 dialog give an
        // origin of 760,390.
        setBounds((int)(windowSize.getWidth() - width)/2, (int)(windowSize.getHeight() - height)/2, (int)width, (int)height);
        // With setModal(true), setVisible blocks until dispose, so the constructor does not return
        // while the dialog is open.
        setModal(true);
        setVisible(true);
    }

    /**
     * Handle keypresses on the dialog here, in this instance the CR and Esc keys.
     */
    public void keyPressed(KeyEvent e) {
        // Enter anywhere in the dialog runs the finish button, including its validation, as if it
        // were clicked.
        if (KeyEvent.VK_ENTER == e.getKeyCode()) {
            getFinishButton().doClick();
        } else if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
            getCancelButton().doClick();
        }
    }

    public void keyReleased(KeyEvent e) {
    }
    public void keyTyped(KeyEvent e) {
    }
    
    protected void setCommonKeyEventsOnAllFocusables() {
        // Recursively go through all components, and ones that can get
        // the focus will get a KeyListener.
        recursivelySetCommonKeyEvents(this);
    }

    private void recursivelySetCommonKeyEvents(Component component) {
        if (null != component) {
            // Set the listener if the component is focusable.
            if (component.isFocusable() && !(component instanceof JOptionPane)) {
                component.addKeyListener(this);
            }

            // Recurse if the component is a container of other components.
            if (component instanceof Container) {
                Container container = (Container) component;
                int componentCount = container.getComponentCount();
                for (int i = 0 ; i < componentCount; i++) {
                    recursivelySetCommonKeyEvents(container.getComponent(i));
                }
            }
        }
    }
    
    protected JLabel makeLabel(String labelReference, JComponent component) {
        return getResource().createJLabel(component, labelReference);
    }
    
    protected String getText(String reference) {
        return getResource().getText(reference);
    }
    
    protected String getMessage(String messageReference) {
        return getResource().getString(messageReference);
    }
    
    /**
     * Collects several validation messages and shows them together in one error popup.
     */
    protected class ErrorMessage {
        
        /** The dialog that generated this error. */
        private AbstractConfigCreationDialog owner = null;
        private StringBuffer message = new StringBuffer();
        private String title = null;
        
        public ErrorMessage(AbstractConfigCreationDialog owner, String title) {
            this.owner = owner;
            this.title = title;
        }
        
        public void addError(String err) {
            // A newline goes between messages only, never before the first.
            if (message.length() > 0) {
                message.append("\n");
            }
            message.append(err);
        }
        
        public String getErrors() {
            return message.toString();
        }
        
        public AbstractConfigCreationDialog getOwner() {
            return owner;
        }
        
        public String getTitle() {
            return title;
        }
        
        /**
         * Returns true only if something was shown, so an empty message means the input is valid.
         */
        public boolean display() {
            if (message.length() == 0) {
                return false;
            } else {
                JOptionPane.showMessageDialog(getOwner(), getErrors(), getTitle(), JOptionPane.ERROR_MESSAGE);
                return true;
            }
        }
    }
}

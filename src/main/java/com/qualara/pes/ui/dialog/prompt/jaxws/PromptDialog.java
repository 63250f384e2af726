/*
 * Builds a modal Swing form from a prompt model, with one row for each label or control, grouped,
 * and an OK, Cancel and Help button row. build lays out one GridBagLayout pane. It walks each
 * group and dispatches each variable by prompt type to a label plus a check box, radio buttons,
 * combo box, date spinner or formatted text field. Each control writes edits straight back into
 * its Variable through a listener, and the OK button's enabled state follows model.okToProceed
 * through a model change listener. completed reports whether the dialog closed through OK rather
 * than Cancel, Escape or the close box.
 */
package com.qualara.pes.ui.dialog.prompt.jaxws;

import com.qualara.pes.help.HelpUtil;
import com.qualara.pes.help.Helper;
import com.qualara.pes.ui.dialog.prompt.ModelChangeEvent;
import com.qualara.pes.ui.dialog.prompt.ModelChangeListener;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.VizUtils;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.reporting.schema.jaxb.ValueDescription;
import com.qualara.repository.Copyright;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatter;

/**
 * This class creates and maintains the prompt dialog.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class PromptDialog extends JDialog {

    /**
     * Help topic key handed to HelpUtil for both the Help button and the help keystroke.
     */
    private static final String HELP_ID = "graphboard_creating_data";

    /**
     * Size of the invisible block in column 0 that indents multi-variable groups: 20 pixels wide,
     * 10 high.
     */
    private static final Dimension groupSpacerDim = new Dimension(20, 10);

    /** model that backs this dialog */
    private PromptModel model;
    /** button to ok the dialog */
    private JButton okButton;
    /** button to cancel the dialog */
    JButton cancelButton;
    /** button to bring up help */
    JButton helpButton;
    /** help */
    private Helper helper;
    /**
     * completion status.
     *  true - prompts successfully collected.
     *  false - prompts not collected.
     */
    private boolean completed = false;

    /**
     * Create a prompt dialog.
     * 
     * @param owner dialog owner
     * @param title dialog title
     * @param model model that backs this dialog
     * @param helper help provider
     */
    public PromptDialog(Frame owner, String title, PromptModel model, Helper helper) {
        // The third argument makes the dialog modal, so a caller's setVisible(true) blocks until
        // OK, Cancel, Escape or closing hides it.
        super(owner, title, true);
        this.model = model;
        this.helper = helper;
        // Layout runs in the constructor, so the model must already hold its groups; groups added
        // to the model later get no controls here.
        build();
    }
    
    /**
     * Reads true only after OK was pressed; Cancel, Escape and the close box leave it false, so
     * callers read it once the modal dialog returns.
     */
    public boolean completed() {
    	return this.completed;
    }

    /**
     * Layout the dialog.
     */
    private void build() {

        // panel with group boxes and button panel.
        Container container = getContentPane();
        JPanel pane = new JPanel();
        container.add( pane );
        // Padding of 10 above, 20 left, 5 below and 10 right around the whole form.
        Border paneBorder = BorderFactory.createEmptyBorder(10,20,5,10);
        pane.setBorder(paneBorder);

        GridBagLayout grid = new GridBagLayout();
        pane.setLayout(grid);
        // left is one shared constraints object that every add method mutates and advances; rows
        // start in column 0 and span columns 0 to 2, anchored to the left edge.
        GridBagConstraints left = new GridBagConstraints();
        left.gridx = 0;
        left.gridy = 0;
        left.gridwidth = 3;
        left.anchor = GridBagConstraints.WEST;

        // stick in a spacer to push everything else to the left
        GridBagConstraints right = new GridBagConstraints();
        right.gridx = 3;
        right.gridy = 0;
        // The only weighted column, so column 3 soaks up any extra width and the form stays pushed
        // to the left.
        right.weightx = 1f;
        JPanel panel = new JPanel();
        // GridBagLayout keeps a copy of the constraints it is given, which is why the shared
        // objects can be changed again after each setConstraints call.
        grid.setConstraints(panel,right);
        pane.add(panel);

        // display info label about required fields.
        String requiredMsg = UILocale.getLabel(UIInternationalization.PROMPT_REQUIRED_MSG);
        JLabel label = new JLabel(requiredMsg);
        grid.setConstraints(label, left);
        pane.add(label);

        // Moves below the required-fields message before the groups start.
        left.gridy++;

        // add each group to the dialog
        for ( Group group : model.getGroups() ) {
            // Each call advances left.gridy by one row per label or control it adds, so groups
            // stack in model order.
            addGroup(pane, grid, left, group);
        }

        // layout a panel of buttons
        JPanel buttonPanel = buildButtonPanel();
        left.ipady = 4;
        // Four columns, so the button panel spans the spacer column too and its right-aligned
        // buttons reach the right edge.
        left.gridwidth = 4;
        grid.setConstraints(buttonPanel, left);
        pane.add(buttonPanel);

        // allow for a default button and escape
        getRootPane().setDefaultButton(okButton);
        // The escape action closes through the same path as Cancel, leaving completed false.
        VizUtils.registerEscapeStroke(this, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
	            cancelButtonAction();				
			}
        });

        // pack sizes the dialog from the preferred sizes of everything added above, so it must
        // come after all rows are in place.
        pack();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * A group with two or more variables gets a spacer in column 0 and its variables in columns 1
     * and 2; a single variable goes straight into column 0 with no spacer; an empty group adds
     * nothing. Example: three variables starting at gridy 4 put the spacer at column 0, row 4, and
     * the first label at column 1, row 4.
     */
    private void addGroup(JPanel pane, GridBagLayout grid, GridBagConstraints left, Group group) {
        List<Variable> variables = group.getVariables();
        if ( variables.size() > 1 ) {
            // multi-variable groups are indented behind a spacer;
            // a 1 variable group is rendered as just its variable.

            left.gridwidth = 1;
            // Placed with setConstraints directly rather than addComponent, so gridy is not
            // advanced and the spacer shares its row with the group's first label.
            Component rigidArea = Box.createRigidArea(groupSpacerDim);
            grid.setConstraints(rigidArea, left);
            pane.add(rigidArea);

            left.gridwidth = 2;
            left.gridx = 1;
            left.fill = GridBagConstraints.HORIZONTAL;
            left.ipadx = 10;

            for ( Variable variable : variables ) {
                addVariable(variable, pane, grid, left);
            }

            // Returns to column 0 and a three-column span for the next group.
            left.gridx = 0;
            left.gridwidth = 3;
        } else if ( variables.size() == 1 ){
            addVariable(variables.get(0), pane, grid, left);
        }
    }

    /**
     * RADIO_PROMPT gives radio buttons, BOOLEAN_PROMPT a check box, LIST_PROMPT a combo box, and
     * SINGLE_PROMPT a combo box when selection values exist or a text field otherwise; any other
     * type adds nothing, not even a label.
     */
    private void addVariable(Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left) {
        String type = variable.getPromptType();
        if ( "RADIO_PROMPT".equals(type) ) {
            addRadioButtons(variable, pane, grid, left);
        } else if ( "BOOLEAN_PROMPT".equals(type) ) {
            addCheckBox(variable, pane, grid, left);
        } else if ( "SINGLE_PROMPT".equals(type) ) {
            if ( variable.getHasSelectionValues() ) {
                addComboBox(variable, pane, grid, left);
            } else {
                addTextField(variable, pane, grid, left);
            }
        } else if ( "LIST_PROMPT".equals(type) ) {
            addComboBox(variable, pane, grid, left);
        }
    }

    /**
     * Adds the label row, then a date spinner when the data type yields a SimpleDateFormat,
     * otherwise a formatted text field; either way edits are pushed into the variable as they are
     * made.
     */
    private void addTextField(final Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left) {

        addLabel(variable, pane, grid, left);

        final JComponent component;

        // get the appropriate inputFormat depending on a variables data type.
        Format inputFormat = getInputFormat( variable );

        // dates are edited with a spinner, everything else with a formatted text field
        if ( inputFormat instanceof SimpleDateFormat ) {
            SpinnerDateModel spinnerDateModel = new SpinnerDateModel();
            final JSpinner spinner = new JSpinner(spinnerDateModel);
            // The editor uses the format's own pattern, so the spinner text matches the date, time
            // or timestamp style chosen for the data type.
            spinner.setEditor(new JSpinner.DateEditor(spinner,
                    ((SimpleDateFormat)inputFormat).toPattern()));
            Object value = variable.getValue();
            // With no current value the spinner starts at now and that date is stored in the
            // variable too, so an untouched date prompt still carries a value.
            if ( variable.getValue() == null ) {
                value = new Date();
                variable.setValue(value);
            }
            spinner.setValue( value );
            // Every spinner change, by arrow or committed edit, writes the new value back to the
            // variable.
            spinner.addChangeListener( new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    variable.setValue(spinner.getValue());
                }
            });
            component = spinner;
        } else {
            JFormattedTextField textField = new JFormattedTextField(inputFormat);
            Object value = variable.getValue();
            // Same defaulting for a date format that is not a SimpleDateFormat; other types keep
            // whatever value the variable holds.
            if ( inputFormat instanceof DateFormat && variable.getValue() == null ) {
                value = new Date();
                variable.setValue(value);
            }
            textField.setValue(value);
            // Width hint of 28 characters.
            textField.setColumns(28);

            // commit valid edits at once, as the value class matching the data type
            if ( textField.getFormatter() instanceof DefaultFormatter ) {

                DefaultFormatter formatter = (DefaultFormatter)textField.getFormatter();
                // With commit on valid edit the value property updates on each keystroke that
                // parses, rather than only on focus loss or Enter, which keeps the variable and
                // the OK button current while typing.
                formatter.setCommitsOnValidEdit(true);

                // The value class follows the same data type strings getInputFormat tests, so
                // committed numbers come out as the class set here, for example Integer for
                // INTEGER and Short for SMALL_INTEGER; other types keep the formatter's default.
                String type = variable.getVariableDataType();
                if ( "DECIMAL".equals(type) ) {
                    formatter.setValueClass(BigDecimal.class);
                } else if ( "DOUBLE".equals(type) ) {
                    formatter.setValueClass(Double.class);
                } else if ( "FLOAT".equals(type) ) {
                    formatter.setValueClass(Float.class);
                } else if ( "NUMERIC".equals(type) ) {
                    formatter.setValueClass(Number.class);
                } else if ( "BIG_INTEGER".equals(type) ) {
                    formatter.setValueClass(Long.class);
                } else if ( "INTEGER".equals(type) ) {
                    formatter.setValueClass(Integer.class);
                } else if ( "SMALL_INTEGER".equals(type) ) {
                    formatter.setValueClass(Short.class);
                } else if ( "TINY_INTEGER".equals(type) ) {
                    formatter.setValueClass(Byte.class);
                }

            }

            textField.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    // Only the value property is forwarded; the field also fires events for other
                    // properties such as editValid.
                    if ( evt.getPropertyName().equals("value") ) {
                        variable.setValue(evt.getNewValue());
                    }
                }
            });

            component = textField;
           
        }

        addComponent(pane, grid, left, component,variable.getHelpText());
    }

    /**
     * Picks a formatter in the default locale: DECIMAL, DOUBLE, FLOAT and NUMERIC get a number
     * format; BIG_INTEGER, INTEGER, SMALL_INTEGER and TINY_INTEGER an integer format; DATE, TIME
     * and TIMESTAMP a date, time or date-time format. Boolean, string, unknown and null types
     * return null, so the text field gets no number or date format.
     */
    public Format getInputFormat(Variable variable) {

        variable.getFormatPattern();
        String type = variable.getVariableDataType();

        if ( "DECIMAL".equals(type) ) {
            return NumberFormat.getNumberInstance();
        } else if ( "DOUBLE".equals(type) ) {
            return NumberFormat.getNumberInstance();
        } else if ( "FLOAT".equals(type) ) {
            return NumberFormat.getNumberInstance();
        } else if ( "NUMERIC".equals(type) ) {
            return NumberFormat.getNumberInstance();
        } else if ( "BIG_INTEGER".equals(type) ) {
            return NumberFormat.getIntegerInstance();
        } else if ( "INTEGER".equals(type) ) {
            return NumberFormat.getIntegerInstance();
        } else if ( "SMALL_INTEGER".equals(type) ) {
            return NumberFormat.getIntegerInstance();
        } else if ( "TINY_INTEGER".equals(type) ) {
            return NumberFormat.getIntegerInstance();
        } else if ( "DATE".equals(type) ) {
            return DateFormat.getDateInstance();
        } else if ( "TIME".equals(type) ) {
            return DateFormat.getTimeInstance();
        } else if ( "TIMESTAMP".equals(type) ) {
            return DateFormat.getDateTimeInstance();
        } else if ( "BOOLEAN".equals(type) ) {
            return null;
        } else if ( "FIXED_LENGTH_STRING".equals(type) ) {
            return null;
        } else if ( "VARIABLE_LENGTH_STRING".equals(type) ) {
            return null;
        }

        // unknown type, no input format
        return null;
    }


    /**
     * Add a labelled ComboBox for the variable.
     * @param variable
     * @param pane
     * @param grid
     * @param left GridBagConstraints
     */
    private void addComboBox(final Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left ) {

        // The label goes first so it sits on the row above the combo box.
        addLabel(variable, pane, grid, left);

        final JComboBox comboBox = new JComboBox();
        // Items come from a PromptComboBoxModel built on this variable.
        comboBox.setModel(new PromptComboBoxModel(variable));
        // Enabled state is fixed here from whether the variable's prerequisites are met at build
        // time; nothing in this class changes it later.
        comboBox.setEnabled(variable.prerequisitesMet());
        // Each selection, or typed entry when the box is editable, is written straight into the
        // variable.
        comboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // send a value changed event.
                variable.setValue(comboBox.getSelectedItem());
            }
        });

        comboBox.setEditable(variable.isEditable());

        addComponent(pane, grid, left, comboBox,variable.getHelpText());

    }

    /**
     * Places the component at the current cell and then moves left down one row, which is how
     * every add method advances the layout; a null tooltip leaves the component without one.
     */
    private void addComponent(Container pane, GridBagLayout grid, GridBagConstraints left, JComponent component,String toolTip) {
        grid.setConstraints(component, left);
        left.gridy++;
        pane.add(component);
        if ( toolTip != null ) {
            component.setToolTipText(toolTip);
        }
    }

    private void addCheckBox(final Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left ) {
        // The check box starts from the variable's current value and carries its own text, so it
        // gets no separate label row; the variable only gets a new value once the box is clicked.
        JCheckBox checkBox = new JCheckBox(variable.getLabelText());
        // Worked values: Boolean TRUE or the string "true" in any case gives a checked box; null
        // becomes the text "null" and, like any other text, parses to false, so the box starts
        // clear.
        checkBox.setSelected(Boolean.parseBoolean(String.valueOf(variable.getValue())));
        checkBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if ( e.getSource() instanceof JCheckBox) {
                    variable.setValue(((JCheckBox)e.getSource()).isSelected());
                }
            }
        });
        addComponent(pane, grid, left, checkBox,variable.getHelpText());
    }

    /**
     * One label row, then one radio button row per selection value in the variable's order; the
     * shared ButtonGroup keeps at most one selected.
     */
    private void addRadioButtons(Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left) {

        ButtonGroup group = new ButtonGroup();

        addLabel(variable, pane, grid, left);

        for ( ValueDescription desc : variable.getSelectionValues() ) {
            addRadioButton(pane, grid, left, group, variable, desc.getDescription(), desc.getValue());
        }

    }

    /**
     * Required variables get their label turned into HTML text ending in a red asterisk, matching
     * the required-fields message at the top of the form.
     */
    private void addLabel( Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left ) {

        String labelText = variable.getLabelText();
        if ( variable.isRequired() ) {
            StringBuilder builder = new StringBuilder("<html>");
            builder.append(labelText);
            builder.append("<span style=\"color: red;\">*</span></html>");
            labelText = builder.toString();
        }

        JLabel label = new JLabel(labelText);
        Insets insets = left.insets;
        // Labels alone get 10 pixels above and 6 below; the previous insets are restored
        // afterwards so controls keep their own spacing.
        left.insets = new Insets(10,0,6,0);
        addComponent(pane, grid, left, label,variable.getHelpText());
        left.insets = insets;
    }

    private void addRadioButton(Container pane, GridBagLayout grid, GridBagConstraints left,
                                ButtonGroup group, final Variable variable,
                                String title, final String value) {
        // A value with no description is shown by its raw value.
        if ( title == null ) {
            title = value;
        }
        JRadioButton button = new JRadioButton(title);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clicking stores this button's value string in the variable.
                variable.setValue(value);
            }
        });
        button.setAlignmentX(0.0F);
        // The initial selection comes from the variable's default value, not its current value; if
        // no value matches, no button starts selected.
        button.setSelected(value.equals(variable.getDefaultValue()));
        group.add(button);
        addComponent(pane, grid, left, button,variable.getHelpText());
    }

    /**
     * Create a panel with the OK | Cancel | Help buttons
     *
     * @return a JPanel with the buttons
     */
    private JPanel buildButtonPanel()  {
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints cons = new GridBagConstraints();
        cons.gridx = 0;
        cons.gridy = 0;
        cons.weightx = 1.0f;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = new Insets(4,2,4,2);

        JPanel buttonPanel = new JPanel(grid);

        // A weighted empty panel in column 0 takes the spare width and pushes the buttons to the
        // right.
        JPanel spacer = new JPanel();
        grid.setConstraints(spacer,cons);
        buttonPanel.add(spacer);

        cons.gridx++;
        cons.weightx = 0.0f;
        cons.fill = GridBagConstraints.NONE;
        cons.anchor = GridBagConstraints.EAST;

        // Button text comes from the look and feel's option pane strings, so it follows that
        // localisation.
        cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText")); //$NON-NLS-1$
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButtonAction();
            }
        });


        AbstractAction helpAction = HelpUtil.getHelpButtonAction(helper,HELP_ID);
        helpButton = new JButton(helpAction);
        // The help action is also bound to a keystroke on the root pane, so help opens without
        // clicking the button.
        HelpUtil.addHelpKeyStroke(getRootPane(),helpAction);

        okButton = new JButton(UIManager.getString("OptionPane.okButtonText")); //$NON-NLS-1$
        okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Set before closing, so a caller checking completed after the modal call returns
				// sees true.
				completed = true;
                cancelButtonAction();
			}
		});
        // OK starts enabled only when every variable in the model is ready, and the listener
        // re-checks on each model change, such as a value typed into a field.
        okButton.setEnabled(model.okToProceed());
        model.addModelChangeListener(new ModelChangeListener() {
			public void modelChanged(ModelChangeEvent event) {
	            okButton.setEnabled(model.okToProceed());
			}
        });


        // Left to right the buttons run OK, Cancel, Help, each in the next column.
        grid.setConstraints(okButton,cons);
        buttonPanel.add(okButton);
        cons.gridx++;

        grid.setConstraints(cancelButton,cons);
        buttonPanel.add(cancelButton);
        cons.gridx++;

        grid.setConstraints(helpButton,cons);
        buttonPanel.add(helpButton);

        return buttonPanel;
    }

    /**
     *cancel button action.
     */
    private void cancelButtonAction() {
        // Hiding ends the modal wait and dispose then releases the window; OK, Cancel and Escape
        // all close through here.
        setVisible(false);
        dispose();
    }

}

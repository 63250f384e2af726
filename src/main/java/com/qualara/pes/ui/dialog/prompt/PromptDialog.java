/*
 * Builds a modal Swing form with one input per prompt variable held by a PromptModel, laid out in
 * a GridBagLayout where one shared constraints object moves down a row for each added component.
 * Each input writes straight back into its Variable as the user edits, and the model's change
 * events decide whether the OK button is enabled. Construction builds and packs everything at
 * once. The caller then shows the dialog, which blocks while modal, and reads completed()
 * afterwards to learn whether OK closed it. Cancel, the Escape key and the window close button all
 * dispose the dialog without setting that flag.
 */
package com.qualara.pes.ui.dialog.prompt;

import com.qualara.pes.help.HelpUtil;
import com.qualara.pes.help.Helper;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.VizUtils;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.reporting.ws.schema.ValueDescription;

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
import java.util.Iterator;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatter;

/**
 * The dialog used to obtain parameter values for a report's prompts.
 * 
 * @see PromptModel
 */
@Deprecated
public class PromptDialog extends JDialog 
{
    private static final String HELP_ID = "graphboard_creating_data";
    /**
     * Size of the rigid area placed in column 0 before a group of several variables; its 20-pixel
     * width is what indents those variables.
     */
    private static final Dimension groupSpacerDim = new Dimension( 20, 10 );

    private PromptModel model;
    private JButton okButton;
    JButton cancelButton;
    JButton helpButton;
    private Helper helper;
    /**
     * Set to true only by the OK button's listener; it stays false on cancel, Escape or window
     * close.
     */
    private boolean completed = false;

    public PromptDialog(Frame owner, String title, PromptModel model, Helper helper) 
    {
        // The third argument makes the dialog modal, so setVisible(true) blocks the caller until
        // the dialog is hidden.
        super( owner, title, true );
        this.model = model;
        this.helper = helper;
        // The whole form is built here, so the model must already hold its groups; groups added to
        // the model later do not appear.
        build();
    }

    /**
     * Meaningful after the modal dialog has returned: true only if the user pressed OK, or pressed
     * Enter, which triggers OK as the default button.
     */
    public boolean completed() 
    {
        return completed;
    }

    private void build() 
    {
        Container container = getContentPane();
        JPanel pane = new JPanel();
        container.add( pane );
        pane.setBorder( BorderFactory.createEmptyBorder( 10, 20, 5, 10 ) );
        GridBagLayout grid = new GridBagLayout();
        pane.setLayout( grid );

        // Column 0, three columns wide and anchored left; every label and input goes through this
        // one object, whose gridy is advanced after each component.
        GridBagConstraints left = new GridBagConstraints();
        left.gridx = 0;
        left.gridy = 0;
        left.gridwidth = 3;
        left.anchor = GridBagConstraints.WEST;

        // An empty panel in column 3 with weight 1 takes all extra width, so the form's columns
        // stay packed to the left when the dialog grows.
        GridBagConstraints right = new GridBagConstraints();
        right.gridx = 3;
        right.gridy = 0;
        right.weightx = 1;

        JPanel panel = new JPanel();
        grid.setConstraints( panel, right );
        pane.add( panel );

        JLabel label = new JLabel( UILocale.getLabel( UIInternationalization.PROMPT_REQUIRED_MSG ) );
        grid.setConstraints( label, left );
        pane.add( label );
        left.gridy++;

        // Groups are laid out in model order, and each one adds its rows below the previous ones
        // through left.gridy.
        Iterator<Group> itr = model.getGroups().iterator();
        while ( itr.hasNext() )
        {
            Group group = itr.next();

            addGroup( pane, grid, left, group );
        }

        JPanel buttonPanel = buildButtonPanel();

        // The button row spans all four columns, including the stretchy column 3, so the buttons
        // can sit at the right edge.
        left.ipady = 4;
        left.gridwidth = 4;
        grid.setConstraints( buttonPanel, left );
        pane.add( buttonPanel );

        // Enter presses OK, but only while the model keeps OK enabled.
        getRootPane().setDefaultButton( okButton );
        // Escape closes the dialog the same way as Cancel, leaving completed false.
        VizUtils.registerEscapeStroke( this, new AbstractAction() 
            {
                public void actionPerformed(ActionEvent e) 
                {
                    cancelButtonAction();
                }
            } );

        // pack sizes the dialog to the preferred sizes of the components just added, so it has to
        // come after all of them.
        pack();
        setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
    }

    /**
     * Several variables are indented behind a spacer, a single variable goes in column 0 like the
     * heading text, and an empty group adds nothing.
     */
    private void addGroup( JPanel pane, GridBagLayout grid, GridBagConstraints left, Group group ) 
    {
        List<Variable> variables = group.getVariables();

        if ( variables.size() > 1 ) 
        {
            left.gridwidth = 1;
            // The spacer is placed at the current row but gridy is not advanced, so it shares a
            // row with the group's first component and only pushes the group to the right.
            Component rigidArea = Box.createRigidArea( groupSpacerDim );
            grid.setConstraints( rigidArea, left );
            pane.add( rigidArea );

            // Variables of the group occupy columns 1 and 2, stretched horizontally, with 10
            // pixels of extra width each.
            left.gridwidth = 2;
            left.gridx = 1;
            left.fill = GridBagConstraints.HORIZONTAL;
            left.ipadx = 10;
            for ( Variable variable : variables )
            {
                addVariable( variable, pane, grid, left );
            }
            
            // Restores column 0 and width 3 so the next group starts flush left again.
            left.gridx = 0;
            left.gridwidth = 3;
        }
        else if ( variables.size() == 1 ) 
        {
            Variable variable = variables.get( 0 );
            addVariable( variable, pane, grid, left );
        }
    }

    /**
     * Picks the widget from the prompt type; any type other than these four strings adds nothing,
     * not even a label. For example, a SINGLE_PROMPT with selection values gets a combo box, and
     * one without them gets a text field.
     */
    private void addVariable( Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left ) 
    {
        String type = variable.getPromptType();
        if ( "RADIO_PROMPT".equals( type ) ) 
        {
            addRadioButtons( variable, pane, grid, left );
        }
        else if ("BOOLEAN_PROMPT".equals( type ) ) 
        {
            addCheckBox(variable, pane, grid, left );
        }
        else if ("SINGLE_PROMPT".equals( type ) ) 
        {
            if (variable.getHasSelectionValues() ) 
            {
                addComboBox(variable, pane, grid, left );
            }
            else
            {
                addTextField(variable, pane, grid, left );
            }
        }
        else if ( "LIST_PROMPT".equals( type ) )
        {
            addComboBox(variable, pane, grid, left );
        }
    }

    /**
     * Adds the label, then either a date spinner or a formatted text field, wired so that every
     * accepted edit is written to the variable.
     */
    private void addTextField(final Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left ) 
    {
        addLabel(variable, pane, grid, left );
        Format inputFormat = getInputFormat( variable );
        JComponent component;
        // Date formats that are a SimpleDateFormat take this path; their pattern is reused by the
        // spinner editor, so the spinner shows dates the same way.
        if ( inputFormat instanceof SimpleDateFormat ) 
        {
            SpinnerDateModel spinnerDateModel = new SpinnerDateModel();
            final JSpinner spinner = new JSpinner(spinnerDateModel);
            spinner.setEditor( new JSpinner.DateEditor( spinner, ( ( SimpleDateFormat ) inputFormat ).toPattern() ) );
            Object value = variable.getValue();
            // A missing value is replaced by the current date and written back, so the variable
            // holds a value even if the user never touches the spinner.
            if ( variable.getValue() == null ) 
            {
                value = new java.util.Date();
                variable.setValue( value );
            }
            spinner.setValue( value );
            // Each spinner change copies the new Date into the variable.
            spinner.addChangeListener(new ChangeListener() {
              @Override
              public void stateChanged( ChangeEvent e) {
                variable.setValue(spinner.getValue());
              }
            });

            component = spinner;
        }
        else 
        {
            // With a null format (string and boolean types, or unknown ones) the field takes plain
            // text.
            final JFormattedTextField textField = new JFormattedTextField( inputFormat );
            Object value = variable.getValue();
            // Date formats that are not a SimpleDateFormat also start from the current date, which
            // is written back to the variable.
            if ( inputFormat instanceof DateFormat && variable.getValue() == null ) 
            {
                value = new java.util.Date();
                variable.setValue( value );
            }
            textField.setValue( value );
            textField.setColumns( 28 );

            if ( textField.getFormatter() instanceof DefaultFormatter ) 
            {
                DefaultFormatter f = ( DefaultFormatter ) textField.getFormatter();
                // Committing on each valid edit makes the value property change while the user
                // types, so the variable and the OK state follow without the user leaving the
                // field.
                f.setCommitsOnValidEdit( true );
                // The value class sets which type the formatter returns; for example INTEGER gives
                // Integer and DECIMAL gives BigDecimal, while types not listed keep the
                // formatter's default.
                String type = variable.getVariableDataType();

                if ( "DECIMAL".equals( type) ) 
                {
                    f.setValueClass( BigDecimal.class );
                }
                else if ( "DOUBLE".equals( type ) ) 
                {
                    f.setValueClass( Double.class );
                }
                else if ( "FLOAT".equals( type ) ) 
                {
                    f.setValueClass( Float.class );
                }
                else if ( "NUMERIC".equals( type ) ) 
                {
                    f.setValueClass( Number.class );
                }
                else if ( "BIG_INTEGER".equals( type ) ) 
                {
                    f.setValueClass( Long.class );
                }
                else if ( "INTEGER".equals( type ) ) 
                {
                    f.setValueClass( Integer.class );
                }
                else if ( "SMALL_INTEGER".equals( type ) ) 
                {
                    f.setValueClass( Short.class );
                }
                else if ( "TINY_INTEGER".equals( type ) ) 
                {
                    f.setValueClass( Byte.class );
                }
            }

            textField.addPropertyChangeListener( new PropertyChangeListener() 
                {
                    public void propertyChange( PropertyChangeEvent evt ) 
                    {
                        // Only the committed value property is copied; other property changes of
                        // the field are ignored.
                        if ( evt.getPropertyName().equals( "value" ) ) 
                        {
                            variable.setValue( evt.getNewValue() );
                        }
                    }
                } );
            component = textField;
        }
        // The label and the input get the same tooltip, taken from the variable's help text.
        addComponent(pane, grid, left, component, variable.getHelpText() );
    }

    /**
     * Maps the variable's data type to a parser: the decimal and floating types get a locale
     * number format, the integer types an integer-only format, DATE, TIME and TIMESTAMP a
     * default-locale date, time or date-time format, and every other type null.
     */
    public Format getInputFormat( Variable variable ) 
    {
        variable.getFormatPattern();
        String type = variable.getVariableDataType();

        if ( "DECIMAL".equals( type ) ) 
        {
            return NumberFormat.getNumberInstance();
        }
        else if("DOUBLE".equals( type ) ) 
        {
            return NumberFormat.getNumberInstance();
        }
        else if ( "FLOAT".equals( type ) ) 
        {
            return NumberFormat.getNumberInstance();
        }
        else if ( "NUMERIC".equals( type ) ) 
        {
            return NumberFormat.getNumberInstance();
        }
        else if("BIG_INTEGER".equals( type ) ) 
        {
            return NumberFormat.getIntegerInstance();
        }
        else if ( "INTEGER".equals( type ) ) 
        {
            return NumberFormat.getIntegerInstance();
        }
        else if ( "SMALL_INTEGER".equals( type ) ) 
        {
            return NumberFormat.getIntegerInstance();
        }
        else if("TINY_INTEGER".equals( type ) ) 
        {
            return NumberFormat.getIntegerInstance();
        }
        else if ( "DATE".equals( type ) ) 
        {
            return DateFormat.getDateInstance();
        }
        else if ( "TIME".equals( type ) ) 
        {
            return DateFormat.getTimeInstance();
        }
        else if ( "TIMESTAMP".equals( type ) ) 
        {
            return DateFormat.getDateTimeInstance();
        }
        else if ( "BOOLEAN".equals( type ) ) 
        {
            return null;
        }
        else if ( "FIXED_LENGTH_STRING".equals( type ) ) 
        {
            return null;
        }
        else if ( "VARIABLE_LENGTH_STRING".equals( type ) ) 
        {
            return null;
        }
        return null;
    }

    private void addComboBox(final Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left ) 
    {
        addLabel(variable, pane, grid, left );
        // The items come from a PromptComboBoxModel built over the variable.
        final JComboBox comboBox = new JComboBox<String>();
        comboBox.setModel( new PromptComboBoxModel( variable ) );
        // The enabled state is fixed here, from whether the variable's prerequisites are met when
        // the dialog is built.
        comboBox.setEnabled(variable.prerequisitesMet() );
        // Every action event stores whatever item is currently selected, which in an editable box
        // can be text the user typed.
        comboBox.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
              variable.setValue(comboBox.getSelectedItem());
           }
        });
        comboBox.setEditable(variable.isEditable() );
        addComponent(pane, grid, left, comboBox, variable.getHelpText() );
    }

    /**
     * Places the component with the current state of left, then moves left one row down;
     * GridBagLayout.setConstraints stores a copy, which is why callers may keep changing left
     * afterwards.
     */
    private void addComponent(Container pane, GridBagLayout grid, GridBagConstraints left, JComponent component, String toolTip ) 
    {
        grid.setConstraints( component, left );
        left.gridy++;
        pane.add( component );
        // Null help text leaves the component without a tooltip.
        if ( toolTip != null ) 
        {
            component.setToolTipText( toolTip );
        }
    }

    /**
     * The checkbox starts from the variable's current value and writes nothing until it is clicked,
     * so an untouched boolean prompt keeps the value it already had.
     */
    private void addCheckBox(final Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left) 
    {
        JCheckBox checkBox = new JCheckBox(variable.getLabelText() );
        // Any value whose string form is not "true" (ignoring case), including null, starts
        // unchecked.
        checkBox.setSelected( Boolean.parseBoolean( String.valueOf( variable.getValue() ) ) );
        checkBox.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent e) 
                {
                    Object source = e.getSource();
                    if (source instanceof JCheckBox) 
                    {
                        // The value is stored as a Boolean object, whatever type it started as.
                        variable.setValue(((JCheckBox) source).isSelected() );
                    }
                }
            });
        addComponent(pane, grid, left, checkBox, variable.getHelpText() );
    }

    /**
     * Adds one label, then one radio button per selection value, all in a single ButtonGroup so at
     * most one stays selected.
     */
    private void addRadioButtons(final Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left ) 
    {
        ButtonGroup group = new ButtonGroup();

        addLabel(variable, pane, grid, left );
        for ( ValueDescription desc : variable.getSelectionValues() ) 
        {
            addRadioButton(pane, grid, left, group, variable, desc.getDescription(), desc.getValue() );
        }
    }

    private void addLabel(Variable variable, Container pane, GridBagLayout grid, GridBagConstraints left ) 
    {
        String labelText = variable.getLabelText();

        // Required variables get an HTML label ending in a red asterisk.
        if ( variable.isRequired() ) 
        {
            labelText = new StringBuilder( "<html>" ).append( labelText ).append("<span style=\"color: red;\">*</span></html>" ).toString();
        }
        JLabel label = new JLabel( labelText );
        // Only the label gets 10 pixels of space above and 6 below; the earlier insets are
        // restored so the input that follows sits close to it.
        Insets insets = left.insets;
        left.insets = new Insets(10, 0, 6, 0 );
        addComponent(pane, grid, left, label, variable.getHelpText());
        left.insets = insets;
    }

    private void addRadioButton( Container pane, GridBagLayout grid, GridBagConstraints left, ButtonGroup group, final Variable variable, String title, final String value ) 
    {
        // A selection value without a description shows its raw value instead.
        if ( title == null ) 
        {
            title = value;
        }
        JRadioButton button = new JRadioButton( title );
        button.addActionListener( new ActionListener() 
            {
                public void actionPerformed( ActionEvent e ) 
                {
                    // Clicking stores this button's value string, not its title.
                    variable.setValue( value );
                }
            } );
        button.setAlignmentX( Component.LEFT_ALIGNMENT );
        // The initial selection follows the variable's default value, not its current value; if no
        // button matches, none starts selected.
        button.setSelected( value.equals( variable.getDefaultValue() ) );
        group.add( button );
        addComponent( pane, grid, left, button, variable.getHelpText() );
    }

    /**
     * Lays out the button row as a stretchy empty panel followed by OK, Cancel and Help, which
     * pushes the buttons to the right.
     */
    private JPanel buildButtonPanel()
    {
        GridBagLayout grid = new GridBagLayout();

        GridBagConstraints cons = new GridBagConstraints();
        cons.gridx = 0;
        cons.gridy = 0;
        // Only the spacer has weight 1, so it takes all spare width.
        cons.weightx = 1;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = new Insets( 4, 2, 4, 2 );

        JPanel buttonPanel = new JPanel( grid );

        JPanel spacer = new JPanel();
        grid.setConstraints( spacer, cons );
        buttonPanel.add( spacer );
        cons.gridx += 1;
        cons.weightx = 0;
        cons.fill = GridBagConstraints.NONE;
        cons.anchor = GridBagConstraints.EAST;

        cancelButton = new JButton( UIManager.getString( "OptionPane.cancelButtonText" ) );
        cancelButton.addActionListener( new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    cancelButtonAction();
                }
            } );

        AbstractAction helpAction = HelpUtil.getHelpButtonAction( helper, HELP_ID );
        helpButton = new JButton( helpAction );
        // The help action is also bound to a keystroke on the dialog's root pane.
        HelpUtil.addHelpKeyStroke( getRootPane(), helpAction );

        okButton = new JButton( UIManager.getString( "OptionPane.okButtonText" ) );
        okButton.addActionListener( new ActionListener() 
            {
                public void actionPerformed( ActionEvent e ) 
                {
                    // The flag is set before closing, so it is already true when the caller's
                    // blocking setVisible returns.
                    completed = true;
                    cancelButtonAction();
                }
            } );
        // OK starts enabled only if every variable already accepts its value, and it is re-checked
        // after each model change.
        okButton.setEnabled( model.okToProceed() );
        model.addModelChangeListener( new ModelChangeListener() 
            {
                public void modelChanged( ModelChangeEvent event ) 
                {
                    okButton.setEnabled( model.okToProceed() );
                }
            } );
        grid.setConstraints( okButton, cons );
        buttonPanel.add( okButton );
        cons.gridx += 1;

        grid.setConstraints( cancelButton, cons );
        buttonPanel.add( cancelButton );
        cons.gridx += 1;

        grid.setConstraints( helpButton, cons );
        buttonPanel.add( helpButton );

        return buttonPanel;
    }

    /**
     * Hides, then disposes; Cancel, OK and Escape all use this, so they differ only in the
     * completed flag.
     */
    private void cancelButtonAction()
    {
        setVisible( false );
        dispose();
    }

}

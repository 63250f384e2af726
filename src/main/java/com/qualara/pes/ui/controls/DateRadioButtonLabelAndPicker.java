package com.qualara.pes.ui.controls;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * This class contains the display of the date with the appropriate 2 radio buttons.
 * 
 * This control has 2 possible selections (radio buttons):
 * 
 * 1)No expiration date (selected by default)
 * 2)An expiration date is selected (as a text field / date picker control pair).
 * 
 * Choosing (1) will grey out the text field and date picker controls.
 * Choosing (2) will enable the text field and date picker controls.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class DateRadioButtonLabelAndPicker extends JPanel { 

    /* the date format to use when displaying the date */
    private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);

    /**  global date chooser popup */
    private static final DateChooser DATE_CHOOSER = new DateChooser(
            (Frame) null, UILocale.getLabel("IDS_CALENDAR_SELECT_DATE"));
    
    /** The date that will be displayed. */
    private Date fDate;



    /** The No Expiration radio button. */
    private JRadioButton fExpireNoneRB;

    /** The Expire by <date> radio button. */
    private JRadioButton fExpireDateRB;



    /** The button that brings up the calendar panel. */
    private CalendarButton fCalendarButton;

    /** The selected date. */
    private JTextField fSelectedDate;

    /**
     * This class represents a calendar button icon.
     */
    class CalendarButton extends JButton {

        /** The calendar icon. */
        ImageIcon fIcon = new ImageIcon(UILocale.getImageURL("StorePanel.calendar"));

        /** The calendar icon dimension. */
        Dimension fIconDimension = new Dimension(fIcon.getIconWidth(), fIcon.getIconHeight());

        /**
         * This method paints the calendar icon on the white background.
         * 
         * @param g
         *            the graphics object to display the icon
         */
        public void paint(Graphics g) {
            g.setColor(Color.white);
            // The white fill covers the whole button before the icon is drawn, so the normal
            // button face is never shown.
            g.fillRect(0, 0, getWidth(), getHeight());
            fIcon.paintIcon(this, g, 0, 0);
        }

        /**
         * This method gets the preferred size of the button.
         * 
         * @return the icon dimension
         */
        public Dimension getPreferredSize() {
            // Size is fixed to the icon, so the button never grows past the image.
            return fIconDimension;
        }

        /**
         * This method gets the minimum size of the button.
         * 
         * @return the icon dimension
         */
        public Dimension getMinimumSize() {
            return getPreferredSize();
        }
    }

    /**
     * Creates the picker showing the given date, with "No Expiration" selected.
     */
    public DateRadioButtonLabelAndPicker(Date date) {
        super();
        fDate = date;
        initGUI();
        // doClick fires the listener, which disables the controls; the two following lines disable
        // them again directly and so do not depend on that listener.
        fExpireNoneRB.doClick();
        fSelectedDate.setEnabled(false);
        fCalendarButton.setEnabled(false);
    }

    /**
     * Initializes the panel.
     */
    private void initGUI() {

        GridBagLayout thisLayout = new GridBagLayout();
        setLayout(thisLayout);

        /* "No Expiration" radio button with the associated text label. */
        fExpireNoneRB = new JRadioButton();
        fExpireNoneRB.setText(UILocale.getLabel("StorePanel.expireNone"));
        fExpireNoneRB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    DateRadioButtonLabelAndPicker.this.toggleCalendarControls(false);
            }
        });

        /* "Expire by" radio button with the associated text label. */
        fExpireDateRB = new JRadioButton();
        fExpireDateRB.setText(UILocale.getLabel("StorePanel.expireDate"));
        fExpireDateRB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    DateRadioButtonLabelAndPicker.this.toggleCalendarControls(true);
            }
        });

        /* Radio buttons are mutually exclusive. */
        ButtonGroup bg = new ButtonGroup();
        bg.add(fExpireNoneRB);
        bg.add(fExpireDateRB);

        /* text field to display current date selected. */
        fSelectedDate = new JTextField(DATE_FORMAT.format(fDate));
        // Not editable: the date changes only through the chooser, never by typing.
        fSelectedDate.setEditable(false);
        fSelectedDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The action and mouse listeners check isEnabled because a disabled text field can
                // still receive mouse clicks.
                if (fSelectedDate.isEnabled()) {
                    calendarButtonAction();
                    /* give focus back to the associated RB */
                    DateRadioButtonLabelAndPicker.this.fExpireDateRB.requestFocus();
                }
            }
        });
        fSelectedDate.setFocusable(true);
        fSelectedDate.addMouseListener(new MouseListener() {	 
        	public void mouseClicked(MouseEvent e) {doMouseAction(e);}
			public void mouseEntered(MouseEvent e) { }
			public void mouseExited(MouseEvent e) { }
			public void mousePressed(MouseEvent e) { }
			public void mouseReleased(MouseEvent e) { }
        	
			private void doMouseAction(MouseEvent e){
	            if (fSelectedDate.isEnabled()) {
	                calendarButtonAction();
	                /* give focus back to the associated RB */
	                DateRadioButtonLabelAndPicker.this.fExpireDateRB.requestFocus();
	            } 			
			}
        	
        });
        

        /* The calendar button. */
        fCalendarButton = new CalendarButton();
        fCalendarButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // No enabled check is needed here; a disabled button fires no action.
                calendarButtonAction();
                /* give focus back to the associated RB */
                DateRadioButtonLabelAndPicker.this.fExpireDateRB.requestFocus();
            }
        });

        /* add the constituent controls to this panel */
        add(fExpireNoneRB, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 35), 0, 0));

        add(fExpireDateRB, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
        add(fCalendarButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(4, 0, 5, 5), 0, 0));
        // Only the text field has weight 1.0, so it takes all the extra width; the grid columns go
        // radio, radio, text field, button even though the button is added first.
        add(fSelectedDate, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(3, 0, 5, 0), 0, 0));
    }

    /**
     * Turn the calendar controls on and off.
     * 
     * @param value
     *            turn it on, or off
     */
    protected void toggleCalendarControls(boolean value) {
        fSelectedDate.setEnabled(value);
        fCalendarButton.setEnabled(value);
    }

    /**
     * Service the calendar button action.
     */
    protected void calendarButtonAction() {
        Date newDate = DATE_CHOOSER.select(fDate);
        // A null result leaves the current date unchanged, so cancelling the chooser has no
        // effect.
        if (null == newDate) {
            return;
        } else {
            setDate(newDate);
        }
    }

    /**
     * Returns the "Expire Date" radio button instance.
     * 
     * @return the instance of the "Expire Date" JRadioButton
     */
    public JRadioButton getExpireDateRB() {
        return fExpireDateRB;
    }

    /**
     * Returns the "Expire Never" radio button instance.
     * 
     * @return the instance of the "Expire Never" JRadioButton
     */
    public JRadioButton getExpireNoneRB() {
        return fExpireNoneRB;
    }

    /**
     * Returns the selected date.
     * 
     * @return the date displayed by the picker
     */
    public Date getDate() {
        return fDate;
    }

    /**
     * Sets the date to be displayed.
     * 
     * @param date
     *            the date to be displayed.
     */
    public void setDate(Date date) {
        Date old = fDate;
        fDate = date;
        fSelectedDate.setText(DATE_FORMAT.format(date));
        // Listeners receive a "date" property change; none is fired if the old and new dates are
        // equal.
        firePropertyChange("date", old, date);

    }

}

/*
 * A combo box whose items are Swing Actions; a listener added in the constructor runs the
 * currently selected Action's actionPerformed with the combo box's event each time the combo fires
 * an action event.
 */
package com.qualara.vis.modelviewer.component;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JComboBox;

/**
 * JComboBox with actions
 * 
 */
@Copyright
public class ActionComboBox extends JComboBox
{
    public ActionComboBox(Action[] actions)
    {
        super(actions);
        addActionListener(new ComboBoxActionListener());
    }
    
    // runs the selected action when the selection changes
    class ComboBoxActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            JComboBox comboBox = (JComboBox)e.getSource();
            Action action = (Action)comboBox.getSelectedItem();
            comboBox.setSelectedItem(action);
            // The combo box's own event is passed on, so the action sees the combo box as the
            // event source.
            action.actionPerformed(e);
        }
    }
}

package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.jaxws.PrincipalPermissionsHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The modifiy permissions dialog.
 */
@Copyright("")
public class ModifyPermissionsDialog extends BaseOptionDialog {

    /** The panel with all the components */
    private JPanel panel;

    /** The owner radio button */
    private JRadioButton ownerRB;

    /** The write permissions check box */
    private JCheckBox writeCB;

    /** The modify permissions check box */
    private JCheckBox modifyCB;

    /** The delete permissions check box */
    private JCheckBox deleteCB;

    /** The read permissions radio button */
    private JRadioButton readRB;
    /**
     * The constructor.
     *
     * @param parent the parent frame of the dialog.
     * @param helpListener the help listener.
     */
    public ModifyPermissionsDialog(JFrame parent,
                                   ActionListener helpListener) {
        super(parent, UILocale.getLabel("ModifyPermissionsDialog.title"), true, 0, 1, null, helpListener);
        // init() must run first, because the layout calls below use the panel it creates.
        init();
        getContentPane().setLayout(new GridBagLayout());
        LayoutHelper.addUsingGBL(getContentPane(), panel, 0, 0, 1, 1, 0, 0, GridBagConstraints.BOTH,
                                GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0));
        LayoutHelper.addUsingGBL(getContentPane(), getButtonPanel(), 0, 1, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));
        // Owner implies every right, so picking it disables the finer check boxes; picking read
        // enables them again.
        ownerRB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                toggleCheckboxes(false);
            }
    });
        readRB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                toggleCheckboxes(true);
            }
    });
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }
    /**
     * Disabled boxes also become read-only to callers, since the setXxxChecked methods ignore
     * disabled controls.
     */
    protected void toggleCheckboxes(boolean enabled)
    {
        writeCB.setEnabled(enabled);
        deleteCB.setEnabled(enabled);
        modifyCB.setEnabled(enabled);
    }

    
    private void init()
    {
        panel = new JPanel();
        GridBagLayout panelLayout = new GridBagLayout();
        panel.setLayout(panelLayout);
        ownerRB = new JRadioButton();
        ownerRB.setText(UILocale.getLabel("ModifyPermissionsDialog.owner"));
        LayoutHelper.addUsingGBL(panel, ownerRB, 0, 0, 3, 1, 0, 0, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, new Insets(10, 20, 0, 5));
        readRB = new JRadioButton();
        readRB.setText(UILocale.getLabel("ModifyPermissionsDialog.read"));
        LayoutHelper.addUsingGBL(panel, readRB, 0, 1, 3, 1, .5, 0, GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.NORTHWEST, new Insets(5, 20, 0, 5));
        // Create the selection group
        ButtonGroup group = new ButtonGroup();
        group.add(ownerRB);
        group.add(readRB);
        writeCB = new JCheckBox();
        writeCB.setText(UILocale.getLabel("ModifyPermissionsDialog.write"));
        LayoutHelper.addUsingGBL(panel, writeCB, 1, 2, 2, 1, 0, 0, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, new Insets(5, 55, 0, 5));
        deleteCB = new JCheckBox();
        deleteCB.setText(UILocale.getLabel("ModifyPermissionsDialog.delete"));
        LayoutHelper.addUsingGBL(panel, deleteCB, 1, 3, 2, 1, 0, 0, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, new Insets(5, 55, 0, 5));
        modifyCB = new JCheckBox();
        modifyCB.setText(UILocale.getLabel("ModifyPermissionsDialog.modify"));
        LayoutHelper.addUsingGBL(panel, modifyCB, 1, 4, 2, 1, .5, 0, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, new Insets(5, 55, 5, 0));
        // This filler panel is added to the dialog itself at row 5, not to the inner panel, to
        // soak up spare space.
        LayoutHelper.addUsingGBL(this, new JPanel(), 0, 5, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, 
                                 GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 5));

    }
    /**
     * Is the Owner radio button selected
     * @return the selection state of the Owner radio button
     */
    public boolean isOwnerSelected()
    {
        return ownerRB.isSelected();
    }
    /**
     * Set the selection state of the the Owner radio button
     * @param selected the selection state
     */
    public void setOwnerSelected(boolean selected)
    {
        // A disabled button keeps its state; the call does nothing rather than failing.
        if (ownerRB.isEnabled())
        {
          ownerRB.setSelected(selected);    
        }
    }
    /**
     * Is the read radio button selected
     * @return the selection state of the Read radio button
     */
    public boolean isReadSelected()
    {
        return readRB.isSelected();
    }
    /**
     * Set the selection state of the read radio button
     * @param selected the selection state
     */
    public void setReadSelected(boolean selected)
    {
        if (readRB.isEnabled())
        {
            readRB.setSelected(selected);
        }
    }
    /**
     * Is the write check box checked
     * @return the check state of the write check box
     */
    public boolean isWriteChecked()
    {
        return writeCB.isSelected();
    }
    /**
     * Set the check state of the write check box
     * @param checked the check state
     */
    public void setWriteChecked(boolean checked)
    {
        if (writeCB.isEnabled())
        {
            writeCB.setSelected(checked);
        }
    }
    /**
     * Is the delete check box checked
     * @return the checked state of the delete check box
     */
    public boolean isDeleteChecked()
    {
        return deleteCB.isSelected();
    }
    /**
     * Set the the check state of the delete check box
     * @param checked the checked state
     */
    public void setDeleteChecked(boolean checked)
    {
        if (deleteCB.isEnabled())
        {
            deleteCB.setSelected(checked);
        }
    }
    /**
     * Is the modify check box checked
     * @return the checked state of the modify check box
     */
    public boolean isModifyChecked()
    {
        return modifyCB.isSelected();
    }
    /**
     * Set the checked state of the  modify check box
     * @param checked the checked state
     */
    public void setModifyChecked(boolean checked)
    {
        if (modifyCB.isEnabled())
        {
            modifyCB.setSelected(checked);
        }
    }
    /**
     * Get the current permission mask
     * @return the permission mask
     */
    public int getCurrentPermissionMask()
    {
        // Owner is exclusive: 0x10 alone. Otherwise bits combine, e.g. read + write + modify = 1 |
        // 2 | 8 = 11.
        int rtnVal = 0;
        if (isOwnerSelected())
        {
            // owner
            rtnVal |= 0x10;
        }
        else
        {
            if (isReadSelected())
            {
                // read
                rtnVal |= 1;
            }
            if (isWriteChecked())
            {
                // write
                rtnVal |= 2;
            }
            if (isDeleteChecked())
            {
                // delete
                rtnVal |= 4;
            }
            if (isModifyChecked())
            {
                // modify
                rtnVal |= 8;
            }
        }
        return rtnVal;
    }
    /**
     * Set the initial permissions for the dialog
     * @param permissionsHelper the helper object with the permissions
     */
    public void setInitialPermissions(PrincipalPermissionsHelper permissionsHelper) {
    	// The owner check wins: none of the other rights are applied when it is true.
    	if (permissionsHelper.isOwner()) {
    		ownerRB.setSelected(true);
    		ownerRB.requestFocus();
    		toggleCheckboxes(false);
    	} else {
    		// Write, delete and modify are set even when read is false, but the boxes keep their
    		// current enabled state in that case.
    		if (permissionsHelper.canRead()) {
    			readRB.setSelected(true);
    			readRB.requestFocus();
    			toggleCheckboxes(true);
    		}
    		if (permissionsHelper.canWrite()) {
    			writeCB.setSelected(true);
    		}
    		if (permissionsHelper.canDelete()) {
    			deleteCB.setSelected(true);
    		}
    		if (permissionsHelper.canModifyACL()) {
    			modifyCB.setSelected(true);
    		}
    	}
    }

    @Override
    public int getHelpID() {
        // Fixed help identifiers used by the help system.
        return 9246;
    }

    @Override
    public String getDialogHelpID() {
        return "idh_webhelp_pes_modify_permissions";
    }
}

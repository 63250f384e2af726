/*
 * Lets the user pick a permission level and turns the choice into a bit mask. Two grouped radio
 * buttons choose between an owner level and a read level. Three checkboxes below them add write,
 * delete and modify, and are disabled whenever the owner button is chosen. Callers seed the
 * controls with setInitialPermissions, show the dialog, then read the result through
 * getCurrentPermissionMask or the individual getters. The button panel comes from the base dialog
 * and sits under the permission panel.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.PrincipalPermissionsHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.WindowConstants;

@Copyright("")
@Deprecated
public class ModifyPermissionsDialog extends BaseOptionDialog {

	private JPanel panel;
    private JRadioButton ownerRB;
    private JCheckBox writeCB;
    private JCheckBox modifyCB;
    private JCheckBox deleteCB;
    private JRadioButton readRB;

    public ModifyPermissionsDialog(JFrame parent, ActionListener helpListener) {
        super(parent, UILocale.getLabel("ModifyPermissionsDialog.title"), true, 0,
                1, null, helpListener);

        // init must run before the layout calls below, because it creates the panel and every
        // control the listeners are attached to; reversing the order would pass null components.
        init();
        this.getContentPane().setLayout(new GridBagLayout());

        LayoutHelper.addUsingGBL(this.getContentPane(), panel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0));
        LayoutHelper.addUsingGBL(this.getContentPane(), getButtonPanel(), 0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));

        // Choosing owner disables the three checkboxes and choosing read enables them, so the
        // checkboxes can only be edited under the read level.
        ownerRB.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                toggleCheckboxes(false);
            }});

        readRB.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                toggleCheckboxes(true);
            }});
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    /**
     * Changes only the enabled state and keeps the checked state, so a box ticked under read stays
     * ticked after owner is picked, even though the mask then ignores it.
     */
    protected void toggleCheckboxes(boolean enabled){
        writeCB.setEnabled(enabled);
        deleteCB.setEnabled(enabled);
        modifyCB.setEnabled(enabled);
    }

    private void init() {
        panel = new JPanel();
        GridBagLayout panelLayout = new GridBagLayout();
        panel.setLayout(panelLayout);

        ownerRB = new JRadioButton();
        ownerRB.setText(UILocale.getLabel("ModifyPermissionsDialog.owner"));
        LayoutHelper.addUsingGBL(panel, ownerRB, 0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(10, 20, 0, 5));
        readRB = new JRadioButton();
        readRB.setText(UILocale.getLabel("ModifyPermissionsDialog.read"));
        LayoutHelper.addUsingGBL(panel, readRB, 0, 1, 3, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(5, 20, 0, 5));
        // Grouping makes the two radio buttons mutually exclusive, so selecting one clears the
        // other.
        ButtonGroup group = new ButtonGroup();
        group.add(ownerRB);
        group.add(readRB);

        writeCB = new JCheckBox();
        writeCB.setText(UILocale.getLabel("ModifyPermissionsDialog.write"));
        // The checkboxes start in column 1 with a larger left inset, which indents them under the
        // radio buttons.
        LayoutHelper.addUsingGBL(panel, writeCB, 1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(5, 55, 0, 5));
        deleteCB = new JCheckBox();
        deleteCB.setText(UILocale.getLabel("ModifyPermissionsDialog.delete"));
        LayoutHelper.addUsingGBL(panel, deleteCB, 1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(5, 55, 0, 5));
        modifyCB = new JCheckBox();
        modifyCB.setText(UILocale.getLabel("ModifyPermissionsDialog.modify"));
        LayoutHelper.addUsingGBL(panel, modifyCB, 1, 4, 2, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(5, 55, 5, 0));

        LayoutHelper.addUsingGBL(this, new JPanel(), 0, 5, 1, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 5));
    }

    public boolean isOwnerSelected() {
        return ownerRB.isSelected();
    }

    /**
     * Each setter does nothing on a disabled control, so while owner is selected the checkbox
     * setters are ignored.
     */
    public void setOwnerSelected(boolean selected) {
        if (ownerRB.isEnabled())
            ownerRB.setSelected(selected);
    }
    public boolean isReadSelected() {
        return readRB.isSelected();
    }

    public void setReadSelected(boolean selected) {
        if (readRB.isEnabled())
            readRB.setSelected(selected);
    }

    public boolean isWriteChecked() {
        return writeCB.isSelected();
    }

    public void setWriteChecked(boolean checked) {
        if (writeCB.isEnabled())
            writeCB.setSelected(checked);
    }

    public boolean isDeleteChecked() {
        return deleteCB.isSelected();
    }

    public void setDeleteChecked(boolean checked) {
        if (deleteCB.isEnabled())
            deleteCB.setSelected(checked);
    }

    public boolean isModifyChecked() {
        return modifyCB.isSelected();
    }

    public void setModifyChecked(boolean checked) {
        if (modifyCB.isEnabled())
            modifyCB.setSelected(checked);
    }

    /**
     * Owner wins outright: if it is selected the mask is 0x10 and the read and checkbox states are
     * not consulted. Otherwise each selected option sets its own bit; for example read, write and
     * modify give 1|2|8 = 11, and nothing selected gives 0.
     */
    public int getCurrentPermissionMask() {
        int rtnVal = 0;
        if (isOwnerSelected()) {
            rtnVal |= 0x10;
        } else {
            if (isReadSelected())
                rtnVal |= 1;
            if (isWriteChecked())
                rtnVal |= 2;
            if (isDeleteChecked())
                rtnVal |= 4;
            if (isModifyChecked())
                rtnVal |= 8;
        }
        return rtnVal;
    }

    /**
     * Sets controls directly rather than through the guarded setters, so it works even while a
     * control is disabled. For an owner only the owner button is set. Otherwise read, if allowed,
     * is selected and the checkboxes are enabled, and write, delete and modify are ticked
     * independently from the helper's answers. Nothing is unticked, so this expects freshly built
     * controls.
     */
    public void setInitialPermissions(PrincipalPermissionsHelper permissionsHelper) {
        if (permissionsHelper.isOwner()) {
            ownerRB.setSelected(true);
            ownerRB.requestFocus();
            toggleCheckboxes(false);
        } else {
            if (permissionsHelper.canRead()) {
                readRB.setSelected(true);
                readRB.requestFocus();
                toggleCheckboxes(true);
            }
            if (permissionsHelper.canWrite())
                writeCB.setSelected(true);
            if (permissionsHelper.canDelete())
                deleteCB.setSelected(true);
            if (permissionsHelper.canModifyACL())
                modifyCB.setSelected(true);
        }
    }

	@Override
	public int getHelpID() {
		return 9246;
	}

    /**
     * Returns a fixed help topic key, separate from the numeric id above.
     */
    public String getDialogHelpID(){
    	return "idh_webhelp_pes_modify_permissions";
    }	
}

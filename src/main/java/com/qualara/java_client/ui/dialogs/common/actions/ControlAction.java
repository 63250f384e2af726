/*
 * Base Swing action whose NAME can be a localized string looked up by the action key, through the
 * owning dialog, a given ResourceBundle or the common-dialog strings. Subclasses supply the
 * behavior by overriding actionPerformed.
 */
package com.qualara.java_client.ui.dialogs.common.actions;

import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

public abstract class ControlAction extends AbstractAction {

	/**
	 * Resource key the action was built from. The ResourceBundle and String-only constructors
	 * never assign mMainDialog, so it stays null for actions built that way.
	 */
	protected String mActionKey;
	protected BaseDialog mMainDialog;
	
	public ControlAction(BaseDialog mainDlg, String actionKey) {
		this(mainDlg, actionKey, true);
	}

	/**
	 * When setAsName is false, NAME keeps the raw key that the superclass constructor stored.
	 */
	public ControlAction(BaseDialog mainDlg, String actionKey, boolean setAsName) {
		super(actionKey);	// use for key and/or name
		this.mMainDialog = mainDlg;
		mActionKey = actionKey;
		if (setAsName) {
			putValue(NAME, mMainDialog.getResString(actionKey));
		}
	}

	public ControlAction(ResourceBundle resource, String actionKey, boolean setAsName) {
		super(actionKey);	// use for key and/or name
		mActionKey = actionKey;
		if (setAsName) {
			putValue(NAME, resource.getString(actionKey));
		}
	}

	public ControlAction(String actionKey, boolean setAsName) {
		super(actionKey);	// use for key and/or name
		mActionKey = actionKey;
		if (setAsName) {			
			putValue(NAME, ResUtil.getCommonDlgString(actionKey));
		}
	}

	public String getActionKey() {
		return mActionKey;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// to be overridden by subclasses
	}

}

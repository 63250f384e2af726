/*
 * Adds a keyboard mnemonic to ControlAction on every platform except macOS. The mnemonic is looked
 * up from an access-key resource whose name is derived from the action key. If the lookup returns
 * null, no MNEMONIC_KEY is set and the button simply has no hot key.
 */
package com.qualara.java_client.ui.dialogs.common.actions;

import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.res.UIToolResUtil;

import java.util.ResourceBundle;

public class ToggleButtonAction extends ControlAction {

	public ToggleButtonAction(BaseDialog mainDlg, String actionKey) {
		super(mainDlg, actionKey);
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			// The lookup name appends "_KEY" and swaps the first "IDS_" for "IDK_", so "IDS_BOLD"
			// is looked up as "IDK_BOLD_KEY".
			Integer accessKey = mainDlg.getDlgAccessKey((mActionKey + "_KEY").replaceFirst("IDS_", "IDK_"));
			if (accessKey != null) {
				putValue(MNEMONIC_KEY, accessKey);	// hot key
			}
		}
	}

	public ToggleButtonAction(ResourceBundle resource, String actionKey) {
		super(resource, actionKey, true);
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			Integer accessKey = (Integer) UIToolResUtil.getObject(
					((mActionKey + "_KEY").replaceFirst("IDS_", "IDK_")), resource);
			if (accessKey != null) {
				putValue(MNEMONIC_KEY, accessKey);	// hot key
			}
		}
	}
	
	/**
	 * The caller's accessKeyName is used exactly as given, with no suffix or prefix rewriting.
	 */
	public ToggleButtonAction(BaseDialog mainDlg, String actionKey, String accessKeyName) {
		super(mainDlg, actionKey);
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			Integer accessKey = mainDlg.getDlgAccessKey(accessKeyName);
			if (accessKey != null) {
				putValue(MNEMONIC_KEY, accessKey);	// hot key
			}
		}
	}

	public ToggleButtonAction(String actionKey) {
		super(actionKey, true);	// set as name too
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			// Unlike the dialog and bundle constructors, no "_KEY" suffix is added here, so
			// "IDS_BOLD" is looked up as "IDK_BOLD".
			Integer accessKey = ResUtil.getCommonDlgAccessKey(mActionKey.replaceFirst("IDS_", "IDK_"));
			if (accessKey != null) {
				putValue(MNEMONIC_KEY, accessKey);	// hot key
			}
		}
	}

	public ToggleButtonAction(String actionKey, boolean setAsName) {
		super(actionKey, setAsName);
		// A mnemonic is only looked up when the label was also taken from resources.
		if (setAsName) {
			if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
				Integer accessKey = ResUtil.getCommonDlgAccessKey(mActionKey.replaceFirst("IDS_", "IDK_"));
				if (accessKey != null) {
					putValue(MNEMONIC_KEY, accessKey);	// hot key
				}
			}
		}
	}
}

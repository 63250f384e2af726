package com.qualara.pes.util.accessibility;

import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JLabel;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class AccessibilityUtil {
	/**
	 * Convenience method for setting accessible text for components
	 * @param component
	 * @param value
	 */
    public static void setAccessibleText(Component component, Object value) {
        // A null value becomes an empty accessible name. Any value that is not a String uses its
        // toString().
        AccessibleContext accessibleContext = component.getAccessibleContext();
        if (accessibleContext != null) {
            if (value instanceof String) {
                String strValue = (String) value;
                accessibleContext.setAccessibleName(strValue == null ? "" : strValue);
            } else {
                accessibleContext.setAccessibleName(value == null ? "" : value.toString());
            }
        }
    }
	
	/**
	 * Convenience method to make a component accessible in a uniform manner.
	 * Given a JComponent, JLabel and mnemonic key string passed to the call,
	 * this call will add the mnemonic to the label and set the labelFor
	 * appropriately.
	 * 
	 * @param comp (non-null)
	 * @param label (non-null)
	 * @param prefixKey (used with UILocale to retrieve the mnemonic)
	 */
	public static void makeComponentAccessible(JComponent comp, JLabel label, String prefixKey) {
        // A null argument makes this a silent no-op.
        if (comp == null || label == null) return;

        JComponent actualComp = comp;
        // For an editable combo box, the label is pointed at the combo's editor so that the
        // mnemonic moves focus into the text field.
        if (ControlUtil.isEditableCombo(comp)){
            actualComp = ControlUtil.getComboEditor(comp);
        }
        label.setLabelFor(actualComp);
        label.setDisplayedMnemonic(UILocale.getAccessMnemonic(prefixKey));
	}
	
}

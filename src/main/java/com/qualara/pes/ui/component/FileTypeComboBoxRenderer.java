package com.qualara.pes.ui.component;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;

/**
 * Renders an item in the RepositoryFileType combo-box depending on what is passed in.  If the item is an
 * object of type RepositoryFileType, just the name is returned.  If the item is the object RepositoryFileType.OBJECT,
 * the localized "any type" label is returned.  The type name is obtained from the
 * ResourceView object
 * 
 * @see RepositoryFileType
 * @deprecated
 */
@Copyright ( "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00A9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n" )
@Deprecated
public class FileTypeComboBoxRenderer extends DefaultListCellRenderer {
	/**
	 * Used to get a properly formatted name for the repository file type.
	 */
	static final ResourceView resourceView = new ResourceView();
	/**
	 * Used to get a properly formatted "any object"  string for the repository file type.object default
	 */
	static final String ALL_OBJECTS = UILocale.getLabel( "RepositoryFileType.anyType" );
	
	static final Color ENABLED_COLOR = UIManager.getColor("Label.foreground");
	
	// Stored, but not read anywhere in this renderer.
	private final boolean fgIgnoresEnable;
	
	public FileTypeComboBoxRenderer(boolean fgIgnoresEnable) {
		this.fgIgnoresEnable = fgIgnoresEnable;
	}
	
	// Identity comparison against the RepositoryFileType.OBJECT sentinel; every other value is
	// named by resourceView.
	protected void setLabelText(Object value, JLabel label) {
		// handle support for "Any Object"
		if( value == RepositoryFileType.OBJECT ) {
			label.setText( ALL_OBJECTS );
		} else {
			label.setText( resourceView.getTypeName( value ) );
		}
	}
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
		// The superclass sets colours and selection state first; only the text is replaced
		// afterwards.
		JLabel label = (JLabel)super.getListCellRendererComponent( list, value, index, isSelected, hasFocus );
		setLabelText(value, label);
		return label;
	}
	
}

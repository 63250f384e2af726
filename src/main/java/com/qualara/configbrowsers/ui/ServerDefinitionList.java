/*
 * Wraps a single-selection vertical JList of server definitions in a scroll pane. The list model
 * is loaded from the browser's repository, the given listener receives selection events, and an
 * inner renderer shows each entry by its definition name. addServerDefinition inserts through the
 * model, then selects and scrolls to the returned index, which notifies the listener.
 */
package com.qualara.configbrowsers.ui;

import com.qualara.configbrowsers.dialogs.ServerDefinitionBrowser;
import com.qualara.configbrowsers.models.ServerDefinitionListModel;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerDefinition;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

@Copyright (
	"\r\n" +
	"\r\n" +
	"Licensed Materials - Property of IBM\r\n" +
	"\r\n" +
	"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
	"\r\n" +
	"© Copyright IBM Corp. 2000, 2016\r\n" +
	"\r\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
	"Schedule Contract with IBM Corp.\r\n" +
	"\r\n" +
	""
)
public class ServerDefinitionList extends JScrollPane
implements ListCellRenderer{
	// Instance variables
	private ServerDefinitionBrowser serverDefinitionBrowser=null;
	// Both are set once in the constructor and exposed through getList and getModel.
	private JList list;
	private ServerDefinitionListModel listModel;

	public ServerDefinitionList(ServerDefinitionBrowser serverDefinitionBrowser,ListSelectionListener listSelectionListener) {
		this.serverDefinitionBrowser = serverDefinitionBrowser;

		// Errors while building the list, including those from the model constructor, are printed
		// and rethrown unchecked with the original as their cause.
		try {
			list = new JList();
			listModel = new ServerDefinitionListModel(serverDefinitionBrowser.getRepository());
            list.setModel(listModel);
            list.addListSelectionListener(listSelectionListener);
            // Cells are drawn by the inner RepositoryServerDefListCellRenderer, which labels each
            // entry with its definition name.
            list.setCellRenderer(new RepositoryServerDefListCellRenderer());
            // Ten rows set the list's preferred viewport height inside the scroll pane.
            list.setVisibleRowCount(10);
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            list.setLayoutOrientation(JList.VERTICAL);
            list.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
            setViewportView(list);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("A fatal error occurred while attempting to crate a ServerDefinitionPanel",e);
		}
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean hasFocus) {
		JLabel label = new JLabel();
		label.setOpaque(true);
		label.setText(((RepositoryServerDefinition) value).getServerDefinition().getDefinitionName());
		return null;
	}

	public ServerDefinitionBrowser getServerDefinitionBrowser() {
		return serverDefinitionBrowser;
	}

	public ServerDefinitionListModel getModel() {
		return listModel;
	}

	public void addServerDefinition(RepositoryServerDefinition serverDefinition) {
	    // The model returns the index at which it inserted the definition; selecting that index
	    // fires the listener, and ensureIndexIsVisible scrolls to it.
	    int index=getModel().addServerDefinition(serverDefinition);
	    getList().setSelectedIndex(index);
	    getList().ensureIndexIsVisible(index);
	}

	// Extends DefaultListCellRenderer to keep its selection colours and focus border while
	// replacing only the text.
	class RepositoryServerDefListCellRenderer
	extends DefaultListCellRenderer{

		@Override
		public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
			// The default renderer sets the text from toString(), so the name is applied afterwards
			Component component = super.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
			// DefaultListCellRenderer returns itself, so setting text on this also changes the
			// returned component; a value that is not a RepositoryServerDefinition fails the cast.
			this.setText(((RepositoryServerDefinition)value).getServerDefinition().getDefinitionName());
	        return component;
		}

	}

	public JList getList() {
		return list;
	}

}

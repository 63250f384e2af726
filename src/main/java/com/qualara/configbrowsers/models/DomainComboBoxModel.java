/*
 * Acts as both the data model and the cell renderer for a domain picker combo box. The first entry
 * is a localized "none" string, followed by the repository's domains in the order getDomains
 * returns them. Domain entries are shown by their title, and any other entry keeps its default
 * text.
 */
package com.qualara.configbrowsers.models;

import com.qualara.configbrowsers.resources.AddCredentialDefinitionResources;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.schema.Domain;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;

@Copyright(
  "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class DomainComboBoxModel extends DefaultComboBoxModel implements ListCellRenderer {
  /**
   * One DefaultListCellRenderer is shared by every instance; it returns itself as the component,
   * so each call reconfigures the same label.
   */
  private static final ListCellRenderer BASE_RENDERER = new DefaultListCellRenderer();

  public DomainComboBoxModel(Repository repository) {
    java.util.List domains = null;
    try {
      domains = repository.getDomains();
    }
    catch (RepositoryServerException e) {
      // The failure is rethrown unchecked without the original as its cause, and nothing has been
      // added to the model at this point.
      throw new RuntimeException("An error occurred attempting to connect to repository to retrieve domains.");
    }
    // Added first, so the "none" string sits at index 0 and becomes the initial selection, and
    // choosing it yields a String rather than a domain.
    this.addElement(AddCredentialDefinitionResources.getInstance(null).getText("none"));
    java.util.Iterator iter = domains.iterator();
    while (iter.hasNext()) {
      this.addElement(iter.next());
    }
  }

  // START:  Custom renderer component
  @Override
  public java.awt.Component getListCellRendererComponent(javax.swing.JList list,
                                                         Object value, int index,
                                                         boolean isSelected,
                                                         boolean cellHasFocus) {
    JLabel label =
      (JLabel)BASE_RENDERER.
      getListCellRendererComponent(list, value, index, isSelected,
                                   cellHasFocus);
    // the "none" entry and an empty selection keep the default text
    if (value instanceof Domain) {
      label.setText(((Domain)value).getTitle().getValue());
    }
    return label;
  }
  // END:  Custom renderer component
}

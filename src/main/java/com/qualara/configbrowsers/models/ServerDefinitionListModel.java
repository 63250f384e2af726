/*
 * Holds the repository's server definitions of ServerType.CLEMENTINE in a list model kept in
 * ascending order of definition name. The constructor sorts the fetched list once, and
 * addServerDefinition keeps that order by inserting each new entry at its sorted position instead
 * of appending it.
 */
package com.qualara.configbrowsers.models;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryServerDefinition;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.ServerType;

import javax.swing.DefaultListModel;

@Copyright(
  "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ServerDefinitionListModel extends DefaultListModel {

  public ServerDefinitionListModel(Repository repository) {
    // this model is sortable by alphabetical order,
    // so we are going get the serverdefinitions, sort them,
    // then add them to the superclass.
    java.util.List repServDefs = null;
    try {
      repServDefs = repository.getServerDefinitions(ServerType.CLEMENTINE);
    }
    catch (RepositoryServerException e) {
      // No element has been added when this is thrown, and the original exception is not passed
      // on.
      throw new RuntimeException(
        "An error occurred building the ServerDefinitionListModel.");
    }
    java.util.Collections.sort(repServDefs, DEFINITION_NAME_COMPARATOR);
    java.util.Iterator iter = repServDefs.iterator();
    while (iter.hasNext()) {
      this.addElement(iter.next());
    }
  }

  // START:  addServerDefinition
  public int addServerDefinition(RepositoryServerDefinition repServerDefinition) {
    int index = -1; // negative until the element has been inserted
    for (int i = 0; i < this.size(); i++) {
      RepositoryServerDefinition curr = (RepositoryServerDefinition)this.get(i);
      // Inserts before the first existing entry whose name is equal or greater, so a duplicate
      // name goes ahead of its match. With names [alpha, gamma], adding beta passes alpha, stops
      // at gamma and returns 1.
      if (DEFINITION_NAME_COMPARATOR.compare(repServerDefinition, curr)<=0) {
        // we've found the proper place to put this element
        this.add(i, repServerDefinition);
        index = i;
        break;
      }
    }
    // Reached when no entry sorts at or after the new one, including when the model is empty; with
    // [alpha, gamma], adding zeta appends it and returns 2.
    if (index == -1) {
      this.addElement(repServerDefinition);
      index = this.size()-1; // last position
    }
    return index;
  }
  // END:  addServerDefinition


  public static final java.util.Comparator DEFINITION_NAME_COMPARATOR = new java.util.Comparator() {
    @Override
    public int compare(Object first, Object second) {
      RepositoryServerDefinition one = (RepositoryServerDefinition)first;
      RepositoryServerDefinition two = (RepositoryServerDefinition)second;
      // Plain String.compareTo, so the ordering is case-sensitive and every uppercase letter sorts
      // before any lowercase one, for example Zeta before alpha.
      return one.getServerDefinition().getDefinitionName().compareTo(two.getServerDefinition().getDefinitionName());
    }
  };
}

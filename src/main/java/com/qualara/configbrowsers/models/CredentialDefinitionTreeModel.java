/*
 * Builds a Swing tree of credential definitions from a repository. The root, labelled with a
 * localized title, holds one branch per domain with that domain's credentials beneath it, followed
 * by the credentials that belong to no domain. Every root child that wraps a RepositoryDomain sits
 * ahead of the other root children, and domainCount relies on that order to find where new
 * branches go. The constructor fills the tree directly, while the add methods go through
 * insertNodeInto, so registered tree listeners are notified of each insertion.
 */
package com.qualara.configbrowsers.models;

import com.qualara.configbrowsers.resources.CredentialDefinitionResources;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryCredentialDefinition;
import com.qualara.repository.client.application.RepositoryDomain;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

@Copyright(
  "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class CredentialDefinitionTreeModel extends DefaultTreeModel {
  public CredentialDefinitionTreeModel(Repository repository) {
    super(new DefaultMutableTreeNode());
    DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) this.getRoot();
    rootNode.setUserObject(CredentialDefinitionResources.getInstance(null).getText("credential.definitions"));
    java.util.List domains = null;
    try {
      domains = repository.getDomains();
      java.util.Iterator iter = domains.iterator();
      while (iter.hasNext()) {
        RepositoryDomain domain = (RepositoryDomain) iter.next();
        rootNode.add(this.createDomainBranch(domain));
      }
      java.util.List creds = repository.getCredentialDefinitions();
      java.util.Iterator credIter = creds.iterator();
      while (credIter.hasNext()) {
        rootNode.add(new DefaultMutableTreeNode(credIter.next()));
      }
    }
    catch (RepositoryServerException e) {
      // Any repository failure while loading becomes an unchecked exception, so the caller never
      // receives a partly built model; the original exception is not attached as the cause.
      throw new RuntimeException("A fatal error occurred while attempting to initialize this TreeModel.");
    }
  }

  // START:  user customization method support
  public DefaultMutableTreeNode addDomain(RepositoryDomain domain) {
    DefaultMutableTreeNode toReturn = new DefaultMutableTreeNode(domain);
    // Inserts after the last domain branch, before the credentials that belong to no domain.
    this.insertNodeInto(toReturn, (MutableTreeNode) this.getRoot(), this.domainCount((DefaultMutableTreeNode) this.getRoot()));
    return toReturn;
  }

  public DefaultMutableTreeNode addCredential(RepositoryCredentialDefinition repCredDef) {
    DefaultMutableTreeNode toReturn = new DefaultMutableTreeNode(repCredDef);
    // Appended after the last child of the root.
    this.insertNodeInto(toReturn, (MutableTreeNode) this.getRoot(), ((DefaultMutableTreeNode) this.getRoot()).getChildCount());
    return toReturn;
  }

  /**
   * A null domain routes to the root-level addCredential, which appends the credential after every
   * other root child.
   */
  public DefaultMutableTreeNode addCredential(RepositoryDomain domain, RepositoryCredentialDefinition repCredDef) {
    if (domain == null) {
      return this.addCredential(repCredDef);
    }
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) this.getRoot();
    DefaultMutableTreeNode domainBranch = null;
    for (int i = 0; i < root.getChildCount(); i++) {
      DefaultMutableTreeNode current = (DefaultMutableTreeNode) root.getChildAt(i);
      if (current.getUserObject() instanceof RepositoryDomain) {
        RepositoryDomain nodeVersion = (RepositoryDomain) current.getUserObject();
        // Branches are matched by title text, not by object identity, so a different
        // RepositoryDomain instance with the same title reuses the existing branch.
        if (nodeVersion.getDomain().getTitle().getValue().equals(domain.getDomain().getTitle().getValue())) {
          // we have our existing node!
          domainBranch = current;
          break;
        }
      }
    }
    if (domainBranch == null) {
      domainBranch = new DefaultMutableTreeNode(domain);
      // A new branch is inserted after the last domain branch, before the credentials that belong
      // to no domain.
      this.insertNodeInto(domainBranch, root, this.domainCount(root));
    }
    DefaultMutableTreeNode toReturn = new DefaultMutableTreeNode(repCredDef);
    this.insertNodeInto(toReturn, domainBranch, domainBranch.getChildCount());
    return toReturn;
  }

  // END:  user customization methods
  private int domainCount(DefaultMutableTreeNode root) {
    int count = 0;
    while (count < root.getChildCount() && ((DefaultMutableTreeNode) root.getChildAt(count)).getUserObject() instanceof RepositoryDomain) {
      count++;
    }
    return count;
  }

  /**
   * Fetches the domain's credential list, which can fail with the declared repository exceptions;
   * the children are attached with add, so no model events fire while the branch is built.
   */
  private MutableTreeNode createDomainBranch(RepositoryDomain domain) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
    DefaultMutableTreeNode domainNode = new DefaultMutableTreeNode(domain);
    java.util.Iterator iter = domain.getCredentialDefinitions().iterator();
    while (iter.hasNext()) {
      domainNode.add(new DefaultMutableTreeNode(iter.next()));
    }
    return domainNode;
  }

}

/*
 * Adds no members to ViewableTreeModel; it is a distinct type, so code can require a repository
 * folder tree model rather than any ViewableTreeModel.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.shared.ui.tree.ViewableTreeModel;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
public interface RepositoryFolderModel extends ViewableTreeModel
{
}

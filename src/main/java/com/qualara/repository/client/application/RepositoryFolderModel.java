package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.shared.ui.tree.ViewableTreeModel;

/**
 * RepositoryFolderModel represents a folder-style model for the Repository tree.
 */
@Deprecated
@Copyright(
		"\r\n" +
"\r\n" +
"Licensed Materials - Property of Acme Vendor\r\n" +
"\r\n" +
"Acme Vendor SPSS Products: Collaboration and Deployment Services\r\n" +
"\r\n" +
"\u00A9 Copyright Acme Vendor Ltd. 2000, 2016\r\n" +
"\r\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Acme Vendor Ltd.\r\n" +
"\r\n")
public interface RepositoryFolderModel extends ViewableTreeModel {
    
}

/*
 * Supplies a combo box model of all version labels. Its refresher fetches the labels from the
 * repository, shortens each to a controlled length with a limit of 40, and appends them in the
 * order returned. The model only passes that refresher to the DefaultPropertyComboBoxModel
 * constructor.
 */
package com.qualara.pes.ui.model;

import com.qualara.pes.util.StringUtil;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <code>LabelsComboBoxModel</code> extends <code>DefaultPropertyComboBoxModel</code> and models the list of all available version labels, each
 * shortened to a controlled length.
 * 
 * 
 * @see  javax.swing.ComboBoxModel
 * 
 * 
 */
@Deprecated
@Copyright("\r\n\r\n\u00a9 Copyright Example Corp.\r\n\r\n")
public class LabelsComboBoxModel extends DefaultPropertyComboBoxModel
{
    public LabelsComboBoxModel(Repository repository)
    {
        super(new VersionLabelRefresher(repository));
    }

	static class VersionLabelRefresher implements PropertyListModel.Refresher
	{
        final Repository repository;
		public VersionLabelRefresher(Repository service)
		{
			repository=service;
		}
		
		/**
		 * Any exception, from the repository call or a non-String label, returns false before
		 * anything is appended, because addAll runs only after every label has been shortened.
		 */
		@Override
		public boolean addValues(List list)
		{
			try
			{
                List allLabels = repository.getAllLabels();

                allLabels = getLengthControlledLabels(allLabels);
				
				list.addAll(allLabels);
				return true;
			}
			catch( Exception e )
			{
				return false;
			}
		}
		
        /**
         * Builds a new Vector and leaves the caller's list unchanged.
         */
        private Vector getLengthControlledLabels(List allLabels)
        {
            Vector rc = new Vector();
            
            for (Iterator it = allLabels.iterator(); it.hasNext();)
            {
                String label = (String)it.next();
                rc.add(StringUtil.getControlledLengthString(label, 40));
            }
            
            return rc;
        }
	}
}

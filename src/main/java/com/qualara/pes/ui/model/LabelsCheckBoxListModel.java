/*
 * Supplies a combo box model whose entries are check boxes. Its refresher fetches every version
 * label from the repository and appends a selected "LATEST" box, then one unselected box per label
 * in the order returned. The model only passes that refresher to the DefaultPropertyComboBoxModel
 * constructor.
 */
package com.qualara.pes.ui.model;

import com.qualara.pes.util.StringUtil;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;

/**
 * <code>LabelsCheckBoxListModel</code> extends <code>DefaultPropertyComboBoxModel</code> and models the list of all available version labels as
 * check boxes, preceded by a selected "LATEST" check box.
 * 
 * 
 * @see  javax.swing.ComboBoxModel
 * 
 */
@Deprecated
@Copyright("\r\n\r\n\u00a9 Copyright Example Corp.\r\n\r\n")
public class LabelsCheckBoxListModel extends DefaultPropertyComboBoxModel
{
	
    public LabelsCheckBoxListModel(Repository repository)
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
		 * Any exception, including one from a non-String label, returns false, and boxes appended
		 * before the failure stay in the list.
		 */
		@Override
		public boolean addValues(List list)
		{
			try
			{
                List allLabels = repository.getAllLabels();
                JCheckBox latest_label_cb = new JCheckBox(new String("LATEST"));
                latest_label_cb.setSelected(true);
				list.add(latest_label_cb);
                for( int i=0;i<allLabels.size();i++)
                  list.add( new JCheckBox((String)allLabels.get(i)));
				return true;
			}
			catch( Exception e )
			{
			    return false;
			}
		}
		
        /**
         * Passes each label to StringUtil.getControlledLengthString with a limit of 40 and
         * collects the results in a new Vector in the same order.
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

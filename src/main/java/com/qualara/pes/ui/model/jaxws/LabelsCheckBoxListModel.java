/*
 * Fills a DefaultPropertyComboBoxModel with check boxes for version labels, using the nested
 * refresher handed to the superclass constructor. The refresher's addValues adds a preselected
 * LATEST check box first, then one unselected check box per repository label, in the order
 * getAllLabels returns them.
 */
package com.qualara.pes.ui.model.jaxws;

import com.qualara.pes.ui.model.DefaultPropertyComboBoxModel;
import com.qualara.pes.ui.model.PropertyListModel;
import com.qualara.pes.util.StringUtil;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.Repository;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;

@Copyright("""
\r
\r
Licensed Materials - Property of Example Corp.\r
\r
Example Analytics Products: Collaboration and Deployment Services\r
\r
\u00a9 Copyright Example Corp. 2000, 2016\r
\r
US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r
Schedule Contract with Example Corp.\r
\r
""")
public class LabelsCheckBoxListModel extends DefaultPropertyComboBoxModel {

    /**
     * @param repository
     */
    public LabelsCheckBoxListModel(Repository repository) {
        super(new VersionLabelRefresher(repository));
    }


    /**
     * finds all installed labels and creates checkboxes for them
     * in the combobox
     */
    static class VersionLabelRefresher implements PropertyListModel.Refresher {

        final Repository repository;


        /**
         * @param service the repository to read the labels from
         */
        public VersionLabelRefresher( Repository service) {
            this.repository = service;
        }

        /**
         * Returns false on any exception. A failure in getAllLabels adds nothing, while a failure
         * inside the loop leaves the boxes already added in the list.
         */
        public boolean addValues(List list) {
            try {
                List allLabels = repository.getAllLabels();

                // LATEST is a fixed entry, not fetched from the repository, and is the only box
                // selected by default.
                JCheckBox latest_label_cb =new JCheckBox("LATEST");
                latest_label_cb.setSelected(true);
                list.add(latest_label_cb);
                for (int i=0; i<allLabels.size();i++){
                    list.add(new JCheckBox((String)allLabels.get(i)));
                 }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

         /**
         * Formats the list of labels into strings short enough to
         * display in the combobox
         * @param allLabels
         * @return
         */
        private Vector getLengthControlledLabels(List allLabels) {
            // Passes each label in order to StringUtil.getControlledLengthString with a limit of
            // 40 and collects the results in a new Vector.
            Vector rc = new Vector();

            for (Iterator it = allLabels.iterator(); it.hasNext();) {
                String label = (String) it.next();
                rc.add(StringUtil.getControlledLengthString(label, 40));
            }

            return rc;
        }

    }
}

package com.qualara.pes.ui.model.jaxws;

import com.qualara.pes.ui.model.DefaultPropertyComboBoxModel;
import com.qualara.pes.ui.model.PropertyListModel;
import com.qualara.pes.util.StringUtil;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.Repository;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A DefaultPropertyComboBoxModel that lists the version labels
 * of the repository.
 */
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
public class LabelsComboBoxModel extends DefaultPropertyComboBoxModel {

    /**
     * @param repository
     */
    public LabelsComboBoxModel(Repository repository) {
        super(new VersionLabelRefresher(repository));
    }


    /**
     * finds all installed labels and adds them, shortened,
     * to the combobox
     */
    static class VersionLabelRefresher implements PropertyListModel.Refresher {

        final Repository repository;


        /**
         * @param repository the repository to read the labels from
         */
        public VersionLabelRefresher(Repository repository ) {
            this.repository = repository;
        }

        public boolean addValues(List list) {
            try {
                List allLabels = repository.getAllLabels();

                // Labels are shortened with a limit of 40, so the combo box may show entries that
                // no longer equal the stored label text.
                allLabels = getLengthControlledLabels(allLabels);

                list.addAll(allLabels);
                return( true );
            } catch( Exception e ) {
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
            Vector rc = new Vector();

            for (Iterator it = allLabels.iterator(); it.hasNext();) {
                String label = (String) it.next();
                rc.add(StringUtil.getControlledLengthString(label, 40));
            }

            return rc;
        }

    }
}

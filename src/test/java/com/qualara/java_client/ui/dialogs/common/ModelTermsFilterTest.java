/*
 * Opens a GLMModelDlg over a UnivariateDlg with factors a, b and c and puts the interaction c*b in
 * its terms list. It then checks that filterUniqueItems drops the already present term from a
 * candidate list, even though the candidate writes its factors in the other order. The candidate
 * list is changed in place, and both dialogs are disposed at the end.
 */
package com.qualara.java_client.ui.dialogs.common;

import static org.junit.Assert.assertEquals;

import com.qualara.java_client.core.documents.data.dictionary.SpssVariable;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.dialogs.adv_stats.GLMModelDlg;
import com.qualara.java_client.ui.dialogs.adv_stats.UnivariateDlg;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DefaultListModel;

import org.junit.Test;

/** The terms that the model subdialogs' Build Terms keep out as already in the model. */
public class ModelTermsFilterTest {

    private static SpssVariable variable(String name) {
        SpssVariable var = new SpssVariable();
        var.setName(name);
        return var;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void anExistingTwoWayTermIsLeftOutWhereverItComes() {
        UnivariateDlg dlg = new UnivariateDlg(null);
        VarListModel factors = new VarListModel();
        for (String name : new String[] { "a", "b", "c" }) {
            factors.addElement(variable(name));
        }
        GLMModelDlg model = new GLMModelDlg(dlg, "Model", factors, new VarListModel(), null, "IDS_UNIVARIATE_FULL_FACTORIAL");
        DefaultListModel<Object> terms = (DefaultListModel<Object>) model.mTermsVarList.getModel();
        // Written as c*b, the reverse of the candidate b*c, so the filter has to match terms
        // whatever their factor order.
        terms.addElement("c*b");
        ArrayList<String> candidates = new ArrayList<String>(Arrays.asList("a*b", "a*c", "b*c"));
        model.filterUniqueItems(candidates, terms);
        // a*b and a*c remain in their original order; only b*c matched an existing term.
        assertEquals(Arrays.asList("a*b", "a*c"), candidates);
        model.dispose();
        dlg.dispose();
    }
}

package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.dialogs.base.analyze.res.AnalyzeResBundle;
import com.qualara.java_client.ui.dialogs.base.data.define_var_properties.ScannedVariable;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * A procedure dialog whose factors' categories are read from the data (the Bayesian linear
 * regression and one-way ANOVA dialogs: their priors give a value per category). A factor is
 * scanned once, through the active data set's cells; its categories are the values found.
 */
public abstract class ScanBaseDlg extends BaseProcedureDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Scanned variables, by variable name.
     */
    private final Map<String, ScannedVariable> mScanned = new HashMap<String, ScannedVariable>();

    public ScanBaseDlg(JFrame parent) {
        super(parent, false, AnalyzeResBundle.getDefaultResourceBundleName(), AnalyzeResBundle.getImageFolder());
    }

    /** Whether the variable is in the list model. */
    public boolean isVarFromModel(VarListModel model, ISpssVariable var) {
        if (model == null || var == null) {
            return false;
        }
        for (int i = 0; i < model.getSize(); i++) {
            ISpssVariable v = model.getElementAt(i);
            // A variable matches by identity or by name; null elements never match.
            if (v == var || (v != null && v.getName().equals(var.getName()))) {
                return true;
            }
        }
        return false;
    }

    /** The variable with the values the data holds for it (read the first time it is asked for). */
    public ScannedVariable findScannedVariable(ISpssVariable var) {
        if (var == null) {
            return null;
        }
        // The values are read once per name and kept until clearScannedVariables is called, even
        // if the data changes.
        ScannedVariable sv = mScanned.get(var.getName());
        if (sv == null) {
            sv = scan(var);
            // A variable with nothing read is kept as well, so it stays empty until the cache is
            // cleared.
            mScanned.put(var.getName(), sv);
        }
        return sv;
    }

    /** The categories (values found) of a scanned variable, as text. */
    public ArrayList<String> getCatsList(ScannedVariable sv) {
        // A new list is returned, so callers can change it without touching the scanned variable.
        return sv == null ? new ArrayList<String>() : new ArrayList<String>(sv.getValueStrings());
    }

    /** Forgets the values read (the data changed). */
    public void clearScannedVariables() {
        mScanned.clear();
    }

    private static ScannedVariable scan(ISpssVariable var) {
        ScannedVariable sv = new ScannedVariable(var);
        LocallyUniqueId id = DataMgr.getDataMgr().getActiveDocumentId();
        ISpssDataSrc src = id == null ? null : DataMgr.getDataMgr().getDataSource(id);
        // No active data set or no cache gives a variable with no values.
        if (src == null || src.getCacheMgr() == null) {
            return sv;
        }
        int col = src.findVarIndex(var.getName());
        // A variable not found in the data gives no values.
        if (col < 0) {
            return sv;
        }
        long rows = src.rowCount();
        // Every row is read, so the first lookup costs time in proportion to the row count.
        for (long r = 0; r < rows; r++) {
            sv.addValue(src.getCacheMgr().getCellValue(r, col));
        }
        return sv;
    }
}

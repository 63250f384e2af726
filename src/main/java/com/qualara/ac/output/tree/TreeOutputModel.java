package com.qualara.ac.output.tree;

import com.qualara.ac.output.common.ModelType;
import com.qualara.ac.output.publicapi.StatsJsonGenerator;
import com.qualara.ac.output.tree.output.data.ResUtil;
import com.qualara.ac.outputcommon.model.OutputModelBase;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Catalog of the output items of the tree model.
 *
 */
public class TreeOutputModel extends OutputModelBase {

    public TreeOutputModel(StatsJsonGenerator stats, Locale locale, boolean isJSchart) {
        super(stats, locale, isJSchart);
    }

    public String getModelTypeString() {
        return ModelType.TREE.toString();
    }

    /**
     * Gets the ModelType of this implementation : Tree
     * @return      ModelType Tree
     */
    @Override
    public ModelType getModelType() {
        return ModelType.TREE;
    }

    /**
     * gets the model ID of this model, especially this is TREE
     * @return      TREE
     */
    @Override
    public String getModelId() {
        return "tree";
    }

    /**
     * gets the specification name for a catalog item ID.
     * @param catalogItemId
     *
     * @return  the specification name mapped to catalogItemId
     */
    public String getSpecNameForCatalogId(String catalogItemId) {

        // The table is built lazily on the first lookup, using the mIsJSChart value in effect at
        // that time.
        if (mCataIDandSpec == null) {
            fillTheTable();
        }

        // Returns null for an id that is not in the table.
        return (String) mCataIDandSpec.get(catalogItemId);
    }

    @Override
    public ArrayList<String> getCatalogOfItemIds() {
        ArrayList<String> listCatalogOfItemIds = new ArrayList<String>();

        // These ids and their order must match those passed to addItem in getCatalogOfItems.
        listCatalogOfItemIds.add("modelSpec");
        if (mIsJSChart) {
            // The JS chart is listed as "predImpJS" here, matching its key in fillTheTable.
            listCatalogOfItemIds.add("predImpJS");
        } else {
            listCatalogOfItemIds.add("predImp");
        }
        listCatalogOfItemIds.add("decRules");

        return listCatalogOfItemIds;
    }

    /**
     * gets catalog of items, especially this is table "Model_Information", chart "Predictor_Importance", table "Top_Decision_Rules".
     */
    @Override
    public String getCatalogOfItems() {
        JSONCatalog catalogOfItms = new JSONCatalog(this);

        // The locale is set before any string is read, so the three titles come out in mLocale.
        ResUtil.setLocale(mLocale);
        String key = "Model_Information";
        String value = ResUtil.getString(key);

        catalogOfItms.addItem("modelSpec", value, "table");

        key = "Predictor_Importance";
        value = ResUtil.getString(key);
        if (mIsJSChart) {
            catalogOfItms.addItem("predImpJS", value, "chart");
        } else {
            catalogOfItms.addItem("predImp", value,  "chart");
        }

        key = "Top_Decision_Rules";
        value = ResUtil.getString(key);
        catalogOfItms.addItem("decRules", value, "table");

        return catalogOfItms.toString();
    }

    /**
     * gets Specifications, especially this is table.ModelInformation, chart.PredictorImportance, table.TopDecisionRules.
     */
    @Override
    public String getSpecifications() {

        JSONArtifacts specif = new JSONArtifacts(this);
        specif.addObject("name", "table.ModelInformation");
        // The specification names must match the values in fillTheTable for the same mIsJSChart
        // setting.
        if (mIsJSChart) {
            specif.addObject("name", "chart.PredictorImportanceJS");
        } else {
            specif.addObject("name", "chart.PredictorImportance");
        }
        specif.addObject("name", "table.TopDecisionRules");
        specif.setLocale(mLocale);

        return specif.toString();
    }

    /**
     * maps each catalog ID to its specification name.
     */
    private void fillTheTable() {
        mCataIDandSpec = new Hashtable<>();
        mCataIDandSpec.put("modelSpec", "table.ModelInformation");
        if (mIsJSChart) {
            mCataIDandSpec.put("predImpJS", "chart.PredictorImportanceJS");
        } else {
            mCataIDandSpec.put("predImp", "chart.PredictorImportance");
        }
        mCataIDandSpec.put("decRules", "table.TopDecisionRules");
    }
}

/*
 * Describes the decision-tree output model. The constructor registers three output items with
 * their default formats: the model information table and predictor importance chart from the
 * shared specifications, and the top decision rules table from the nested enum. The enum holds the
 * tree-only specification IDs and their localization keys, and findFromSpecificModelSpecification
 * searches only that enum. buildListOfRequestItemsForCanvas asks for the same three items in the
 * same order, each with its own format options.
 */
package com.qualara.ac.output.tree;

import com.qualara.ac.output.common.ModelType;
import com.qualara.ac.output.publicapi.RequestResponseObjects;
import com.qualara.ac.outputcommon.model.AbstractOutputModel;
import com.qualara.ac.outputcommon.model.AbstractOutputModelTwoInputs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Output model for the decision tree.
 *
 */
public class OutputModel_Tree extends AbstractOutputModelTwoInputs {

    /**
     * Engine ID that getModelId returns for this model.
     */
    public final static String SPSS_TREE_ENGINE = "tree";

    public OutputModel_Tree()
    {
        super();
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to keep
        // mModelSpecifications resizable. The order here (model information, predictor importance,
        // top decision rules) matches the canvas request list below.
        mModelSpecifications = new ArrayList<>(Arrays.asList(
                new ModelSpecification(this, SHARED_MODEL_SPECIFICATIONS.table_ModelInformation, RequestResponseObjects.ITEM_TYPES.TABLE, Default_Table_Formats),
                new ModelSpecification(this, SHARED_MODEL_SPECIFICATIONS.chart_PredictorImportance, RequestResponseObjects.ITEM_TYPES.CHART, Default_Chart_Formats),
                new ModelSpecification(this, TREE_MODEL_SPECIFICATIONS.table_TopDecisionRules, RequestResponseObjects.ITEM_TYPES.TABLE, Default_Table_Formats)
        ));
    }


    /**
     *  The tree output item IDs. These must be unique within this model.
     */
    public enum TREE_MODEL_SPECIFICATIONS implements AbstractOutputModel.MODEL_SPECIFICATIONS
    {
        /**
         * The ID is the string findFromSpecificModelSpecification matches against, and the key
         * looks up the item's display text. The lone semicolon on the next line lets more
         * constants be added above it.
         */
        table_TopDecisionRules("table.TopDecisionRules", "Top_Decision_Rules"),
        ;

        private final String mSpecification;
        private final String mLocalizationKey;

        TREE_MODEL_SPECIFICATIONS(String specification, String localizationKey)
        {
             mSpecification = specification;
            mLocalizationKey = localizationKey;
        }

        @Override
        public String getSpecificationId()
        {
            return mSpecification;
        }

        @Override
        public String getLocalizationKey()
        {
            return mLocalizationKey;
        }
    }

    @Override
    public String getModelDisplayNameID() { return "IDS_DECISION_TREE"; }

    @Override
    public TREE_MODEL_SPECIFICATIONS findFromSpecificModelSpecification(String specification) {
        // A linear, case-sensitive scan over this enum alone. The IDs of the shared model
        // information and predictor importance specifications are not constants here, so any ID
        // other than the rules table, or null, returns null.
        for (TREE_MODEL_SPECIFICATIONS s : TREE_MODEL_SPECIFICATIONS.values()) {
            if (s.getSpecificationId().equals(specification)) {
                return s;
            }
        }
        return null;
    }

    @Override
    public String getModelId()  {return SPSS_TREE_ENGINE;}

    @Override
    public ModelType getModelType() { return ModelType.TREE; }

    /**
     * Creates the items requested for the canvas: the model information table,
     * the predictor importance chart and the top decision rules table.
     *
     * @param locale the locale
     * @return a list of the items to include
     */
    @Override
    protected List<RequestResponseObjects._RequestedItem> buildListOfRequestItemsForCanvas(Locale locale)
    {
        List<RequestResponseObjects._RequestedItem> requestedItems = new ArrayList<>();
        String specificationId;
        RequestResponseObjects._FormatOptions formatOptions;

        specificationId = SHARED_MODEL_SPECIFICATIONS.table_ModelInformation.getSpecificationId();
        // Each item gets a new FormatOptions object, so setting page elements on one item never
        // changes the format of another.
        formatOptions = new RequestResponseObjects._FormatOptions(RequestResponseObjects.VISUALIZATION_FORMATS.HTML_TABLE.toString());
        formatOptions.setHtmlPageElements("no");
        requestedItems.add(new RequestResponseObjects._RequestedItem(specificationId, formatOptions));

        specificationId = SHARED_MODEL_SPECIFICATIONS.chart_PredictorImportance.getSpecificationId();
        // Unlike the two tables, the predictor importance chart is requested in the interactive
        // JavaScript chart format rather than as an HTML table.
        formatOptions = new RequestResponseObjects._FormatOptions(RequestResponseObjects.VISUALIZATION_FORMATS.INTERACTIVE_JS_BRUNEL.toString());
        formatOptions.setHtmlPageElements("no");
        requestedItems.add(new RequestResponseObjects._RequestedItem(specificationId, formatOptions));

        specificationId = OutputModel_Tree.TREE_MODEL_SPECIFICATIONS.table_TopDecisionRules.getSpecificationId();
        formatOptions = new RequestResponseObjects._FormatOptions(RequestResponseObjects.VISUALIZATION_FORMATS.HTML_TABLE.toString());
        formatOptions.setHtmlPageElements("no");
        requestedItems.add(new RequestResponseObjects._RequestedItem(specificationId, formatOptions));

      // The result always holds exactly three items, in the order they were added.
      return requestedItems;
    }



}

package com.qualara.vis.modelviewer.view.bayesian;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.MiningField;
import com.qualara.vis.modelviewer.util.ViewUtil;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.ViewType;
import com.qualara.vis.modelviewer.view.resource.styles.ViewStyleID;
import com.qualara.vis.modelviewer.view.resource.templates.ViewTemplateID;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.legend.LegendSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

import java.util.Locale;

/**
 * Plain node view that hides legends which would show nothing.
 */
@Copyright
public class BayesianNetSimpleNodes extends BayesianNet {
    /**
     * Both flags start true and are cleared in the constructor; a schema with zero or one field
     * leaves both legends hidden.
     */
    private boolean emptyImportanceLegend = true;
    private boolean emptyTypeLegend = true;
    
    public static View makeView(DataModel dm) {
        // if we have not the bayesian link source is like we have nothing...
        if (dm.getBayesNetModel().getBayesianLinkSource() == null)
            return null; // indicates that we are NOT renderable !

        return new BayesianNetSimpleNodes(dm);
    }
    
    public BayesianNetSimpleNodes(DataModel dm) {
        super(dm, ViewType.BAYESIANNETWORK_NODE);
        
        // check if the legend will be empty (specific to Type legend)
        MiningField mf = null;
        // Each field is compared with the one before it, so the first field is only ever used as
        // the previous one.
        for(MiningField field: dm.getMiningSchema().values()){
            if(null != mf) {
                // Non-target fields with an importance value make the importance legend worth
                // showing. The first field is never checked here.
                if(field.getImportance() != null && field.getUsageType() != MiningField.FieldUsageType.target)
                    emptyImportanceLegend = false;
                // Two adjacent fields with different usage types make the type legend worth
                // showing. Example: active, active, target gives different types at the third
                // field.
                if(field.getUsageType() != null && mf.getUsageType() != field.getUsageType())
                    emptyTypeLegend = false;
            }
            // Remembers this field as the previous one for the next comparison.
            mf = field;
        }
    }
    
    /* (non-Javadoc)
     * @see com.qualara.vis.modelviewer.view.View#getSpecification()
     */
    @Override
    public VisualizationSpecification getSpecification(Locale locale) throws VisualizationException {
        // Uses the plain BayesianNetwork template and style.
        VisualizationSpecification spec = ViewUtil.makeSpecFromResource(ViewTemplateID.BayesianNetwork, null);
        
        // in order to not duplicate the code
        customizeBayesianNet(spec, locale);
        
        // apply the correct style
        ViewUtil.applyStyle(spec, ViewStyleID.BayesianNetwork);

        return spec;

    }
    
    /**
     * Last change on standard look of the {@link VisualizationSpecification} for a Bayesian Net view.
     * <br>
     * The style is good as it is but we want to hide some legends if they are empty
     * <br/>
     */
    @Override
    protected void customizeBayesianNet(VisualizationSpecification spec, Locale locale) throws VisualizationException {
        // Runs the shared customization first; the legends are then hidden by giving them an
        // invisible main style instead of removing them.
        super.customizeBayesianNet(spec, locale);
        
        /* Unfortunately shape legend does not have the designed effect on specific
         * type legend. We should remove the entire 'artifact' from the specification */
        if(emptyTypeLegend) {
            // "legend" is the type legend and "legend2" is the importance legend, matching the
            // flags.
            LegendSpecification legSpec = (LegendSpecification)spec.getSpecification("legend");
            StyleSpecification style = new StyleSpecification();
            style.setVisible(false);
            legSpec.setMainStyle(style);
        }
        
        /* Unfortunately shape legend does not have the designed effect on specific
         * importance legend. We should remove the entire 'artifact' from the specification */
        if(emptyImportanceLegend) {
            LegendSpecification legSpec = (LegendSpecification)spec.getSpecification("legend2");
            StyleSpecification style = new StyleSpecification();
            style.setVisible(false);
            legSpec.setMainStyle(style);
        }
    }
}

package com.qualara.vis.modelviewer.view.bayesian;

import com.qualara.vis.Source;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.util.ViewUtil;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.ViewType;
import com.qualara.vis.modelviewer.view.resource.styles.ViewStyleID;
import com.qualara.vis.modelviewer.view.resource.templates.ViewTemplateID;
import com.qualara.vis.specification.VisualizationSpecification;

import java.util.List;
import java.util.Locale;

/**
 * Network view that shows CPT data on point nodes, using the BAYESIANNETWORK_CHAR type, so the
 * base class skips its sizing and legend relabeling for it.
 */
@Copyright
public class BayesianNetLabelOnNodes extends BayesianNet {
    
    /**
     * Returns null when there is no link source, so the view is not offered.
     */
    public static View makeView(DataModel dm) {
        // if we have not the bayesian link source is like we have nothing...
        if (dm.getBayesNetModel().getBayesianLinkSource() == null)
            return null; // indicates that we are NOT renderable !

        return new BayesianNetLabelOnNodes(dm);
    }
    
    public BayesianNetLabelOnNodes(DataModel dm) {
        super(dm, ViewType.BAYESIANNETWORK_CHAR);
    }
    
    @Override
    public List<Source> getSources(Locale locale) {
        // Appends the CPT source after the node and link sources, making it the third source.
        List<Source> result = super.getSources(locale);
        // the source will contain the Filter for all CPT nodes
        result.add(dataModel.getBayesNetModel().getCptSource());
        return result;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.vis.modelviewer.view.View#getSpecification()
     */
    @Override
    public VisualizationSpecification getSpecification(Locale locale) throws VisualizationException {
        // Built from the BayesianCPTPoints template; customizing must happen before the style is
        // applied.
        VisualizationSpecification spec = ViewUtil.makeSpecFromResource(ViewTemplateID.BayesianCPTPoints, null);
        
        // in order to not duplicate the code
        customizeBayesianNet(spec, locale);
        
        // apply the correct style
        ViewUtil.applyStyle(spec, ViewStyleID.BayesianCPTPoints);

        return spec;

    }
}

package com.qualara.vis.modelviewer.view.bayesian;

import com.qualara.vis.Row;
import com.qualara.vis.Source;
import com.qualara.vis.action.CompositeAction;
import com.qualara.vis.action.SpecificationAction;
import com.qualara.vis.action.guide.SetLabelAction;
import com.qualara.vis.action.variable.ReplaceVariableAction;
import com.qualara.vis.component.Controller;
import com.qualara.vis.component.VisualizationComponent;
import com.qualara.vis.component.hit.HitInfo;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.exception.VisualizationRuntimeException;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.graphboard.palette.GraphboardToolBar;
import com.qualara.vis.implementation.ComponentNavigation;
import com.qualara.vis.modelviewer.NameType;
import com.qualara.vis.modelviewer.component.ModelViewerUIComponentImpl;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.BayesianNodeInfo;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.MiningField;
import com.qualara.vis.modelviewer.datamodel.interaction.VisualizationShape;
import com.qualara.vis.modelviewer.interactivity.DrawSelectionController;
import com.qualara.vis.modelviewer.interactivity.DrawSelectionShapeUpdater;
import com.qualara.vis.modelviewer.interactivity.ViewListener;
import com.qualara.vis.modelviewer.main.ModelViewerInternationalization;
import com.qualara.vis.modelviewer.util.FormatUtil;
import com.qualara.vis.modelviewer.util.HitInfoUtils;
import com.qualara.vis.modelviewer.view.RebuildMethod;
import com.qualara.vis.modelviewer.view.ViewType;
import com.qualara.vis.modelviewer.view.cluster.SelectionHandler;
import com.qualara.vis.modelviewer.view.common.MiningSchemaSourceView;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.aesthetic.LabelingSpecification;
import com.qualara.vis.specification.element.PointSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;
import com.qualara.vis.specification.legend.LegendSpecification;

import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bayesian Network base view.
 * Specialisation are:
 * <ul><li>{@link BayesianNetLabelOnNodes}
 * <li>{@link BayesianNetSimpleNodes}
 * <li>{@link BayesianNetTableOnNodes}
 * </ul>
 */
@Copyright
abstract public class BayesianNet extends MiningSchemaSourceView 
implements DrawSelectionShapeUpdater {

    /**
     * Filled by getSources through extractNodeNames; null until the first call, and indexed by the
     * data case numbers reported by node hits.
     */
    private String[] nodeNames;
    
    /**
     * Base to the world of Bayesian Net views
     * @param dm
     * @param type the type of this uber-view
     */
    protected BayesianNet(DataModel dm, ViewType type) {
        // The palette map is filled by the superclass constructor, so the overrides below must
        // come after super.
        super(type, dm);
        
        // Override default palette values
        paletteBehavior.put("coordinates", GraphboardToolBar.Behavior.UNAVAILABLE);
        paletteBehavior.put("categories", GraphboardToolBar.Behavior.UNAVAILABLE);
        paletteBehavior.put("interactions", GraphboardToolBar.Behavior.UNAVAILABLE);
        paletteBehavior.put("navigation", GraphboardToolBar.Behavior.ALWAYS_AVAILABLE);
    }
    
    /**
     * Customize the standard look of the {@link VisualizationSpecification} for a Bayesian Net view
     * @param spec
     * @param locale
     * @throws VisualizationException
     */
    protected void customizeBayesianNet(VisualizationSpecification spec, Locale locale) throws VisualizationException {
        // change the labels to locale specific values
        SpecificationAction action = getActionToUpdateLabels(spec, locale);
        // Labels are localized for every Bayesian view, the CPT-on-points variant included; only
        // the sizing and legend relabeling below are skipped for it.
        action.modify(spec);
        // do this stuff ONLY if is NOT the specific CPT View  
        if (ViewType.BAYESIANNETWORK_CHAR != getType()) {
            // The graphs proportions will vary if the inner components are with or without labels.
            // To ensure a good look, each graph will have imposed a good size.
            ensureGoodSize(spec);
            // relabel the field usage types shown in the legend
            Map<String, String> labels = new HashMap<String, String>();
            // Keys are the enum constant names as strings, because the "function" variable carries
            // the usage type by name.
            labels.put(String.valueOf(MiningField.FieldUsageType.active), ModelViewerInternationalization.getLocalizedMessage("predictors", locale));
            labels.put(String.valueOf(MiningField.FieldUsageType.target), ModelViewerInternationalization.getLocalizedMessage("titleTargets", locale));
            labels.put(String.valueOf(MiningField.FieldUsageType.supplementary), ModelViewerInternationalization.getLocalizedMessage("supplementary", locale));
            FormatUtil.setVariableRelabeling(spec, "function", labels);    
        }
        
    }
    
    /* (non-Javadoc)
     * @see com.qualara.vis.modelviewer.view.View#getSources(java.util.Locale)
     */
    @Override
    public List<Source> getSources(Locale locale) {
        // Order matters: subclasses append their CPT source after these two, and the node source
        // must stay first.
        List<Source> result = new ArrayList<Source>();
        // The node names have to be taken from this source before it is handed out, so that hit
        // indices can be mapped to names.
        Source nodeSource = getMiningDataSource("nodeSource", true, true, locale);
        // make a good array of node names
        // WARNING! => keep node source as first entry!  
        extractNodeNames(nodeSource);
        
        result.add(nodeSource); 
        // The link source comes second, after the nodes.
        result.add(dataModel.getBayesNetModel().getLinkSource());
        
        return result;
    }
    
    /**
     * Bayesian networks are navigated by panning and zooming.
     */
    @Override
    public ComponentNavigation.Method getMethod() {
        return ComponentNavigation.Method.PAN_ZOOM;
    }

    /**
     * @return the nodeNames
     */
    public String[] getNodeNames() {
        // Returns the internal array itself, not a copy; it is null before getSources has run.
        return nodeNames;
    }
    
    /**
     * Extract the node names from the node source. 
     * @param nodeSource
     */
    private void extractNodeNames(Source nodeSource){
        try {
            // Sized from the source's row count, so it assumes the iterator yields exactly size()
            // rows; any extra row would overflow the array.
            nodeNames = new String[nodeSource.size()];
            // Only the "Nodes" column is requested, because nothing else is read.
            Iterator<Row> iter =  nodeSource.iterator(Collections.singleton("Nodes")); 
            int index = 0;
            while (iter.hasNext()){
                Row row = iter.next();
                nodeNames[index++] = (String) row.getString("Nodes");
            }
        } catch (VisualizationException e) {
            // Wrapped because getSources cannot throw a checked exception.
            throw new VisualizationRuntimeException(e);
        }
    }
    
    /**
     * Make sure all sub-graph are proportional with their specific labels.
     * @param spec
     */
    private void ensureGoodSize(VisualizationSpecification spec) {
        // Every graph gets a minimum of 400px in each direction, and otherwise sizes to its
        // content. An existing location keeps its other settings and only has its minimum raised.
        GraphSpecification[] graphs = spec.findDescendantsOfType(GraphSpecification.class);
        for(GraphSpecification graph: graphs) {
            // adjust the width if needed
            LocationSpecification loc = graph.getLocation(LocationPartType.WIDTH);
            if(loc == null) {
                loc = new LocationSpecification(LocationPartType.WIDTH);
                loc.setSizeToContent();
                loc.setMin(new Length("400px"));
                graph.addLocation(loc);
            } else 
                loc.setMin(new Length("400px"));
            
            // adjust the height if needed
            loc = graph.getLocation(LocationPartType.HEIGHT);
            if(loc == null) {
                loc = new LocationSpecification(LocationPartType.HEIGHT);
                loc.setSizeToContent();
                loc.setMin(new Length("400px"));
                graph.addLocation(loc);
            } else 
                loc.setMin(new Length("400px"));
            
        }
    }
    
    /**
     * Creates the correct action to localize the text inside the chart
     * @param spec Visualization specification
     * @param locale
     * @return the correct {@link SpecificationAction} for this spec.
     */
    private SpecificationAction getActionToUpdateLabels(VisualizationSpecification spec, Locale locale) {
        // A LinkedList keeps the actions in insertion order, so they are applied in the order they
        // are added here.
        List<SpecificationAction> actions = new LinkedList<SpecificationAction>();
        // Chart caption
        LabelSpecification[] labelSpecs = spec.findDescendantsOfType(LabelSpecification.class);
        // Assumes the template's first label is the chart caption; an array with no labels would
        // throw here.
        actions.add(new SetLabelAction(labelSpecs[0], ModelViewerInternationalization.getLocalizedMessage("bayesianNetworkViewTitle", locale)));
        
        // set the legend title
        LegendSpecification[] legSpecs = spec.findDescendantsOfType(LegendSpecification.class);
        // The legend titles are only set when the template has exactly two legends, the type
        // legend and the importance legend; any other count leaves them untouched.
        if(legSpecs.length == 2) {
           
            // The title is expected at child index 4 of each legend; a template with a different
            // child layout would fail on this cast.
            LabelSpecification legTitle1 = (LabelSpecification) legSpecs[0].getChildren()[4];
            LabelSpecification legTitle2 = (LabelSpecification) legSpecs[1].getChildren()[4];
            actions.add(new SetLabelAction(legTitle1, ModelViewerInternationalization.getLocalizedMessage("legendType", locale)));
            actions.add(new SetLabelAction(legTitle2, ModelViewerInternationalization.getLocalizedMessage("legendImportance", locale)));
        }
        
        // set the flag to show the displayname
        LabelingSpecification labeling = (LabelingSpecification)spec.getSpecification("pointlabeling");
        // Switches point labeling to the display name instead of the raw field name.
        SpecificationAction action = new ReplaceVariableAction(labeling, NameType.DISPLAYNAME.toString());
        actions.add(action);
         
        // return as composite
        return new CompositeAction(actions.toArray(new SpecificationAction[actions.size()]));
    }

    
    /**
     * Listener for selection of nodes in order to:
     * <ul><li>Display the brushing over the chart
     * <li>Show the CPT View
     * </ul>
     */
    @Override
    public ViewListener getViewListener(ModelViewerUIComponentImpl parent) {
        // The listener is created once and reused on later calls, so the parent of the first call
        // is the one it keeps.
        if(null == listener) {
            listener = new ViewListener(this, parent){
                // only hits on the main point element are taken into consideration
                private SelectionHandler selectionHandler = new SelectionHandler(PointSpecification.class, "main");
                
                @Override
                public void mouseClicked(MouseEvent e) {
                    // The base handling runs first; hit infos are then recomputed at the click
                    // point.
                    super.mouseClicked(e);
                    Point p = e.getPoint();
                    this.computeHitInfos(p);
                    
                    HitInfo[] hits = this.getHitInfo();

                    // A click on empty space does nothing.
                    if (hits == null || hits.length == 0) {
                        return;
                    }

                    // if a node has been hit
                    if (selectionHandler.canHandle(hits)) {
                        // we will get only the first hit
                        int[] ds3 = selectionHandler.getTargetHit().getCases();
                        // computing node index with the first (for the moment) data index
                        int index = ds3[0];
                        // get the name of the node
                        String nodeName = nodeNames[index];
                        // All cases of the hit are stored, so that updateDrawSelectionShape can
                        // highlight every one of them, while only the first case picks the name.
                        BayesianNodeInfo bnode = new BayesianNodeInfo(nodeName, ds3);
                        // get in cache
                        BayesianNet.this.dataModel.getBayesNetModel().setBayesianNodeInfo(bnode);
                        // repaint to have correct brushing
                        visComp.repaintOverlay();
                        // and launch the CPT view
                        viewSwitcher.showView(ViewType.BN_CPTMODEL.getName(), false, RebuildMethod.NORMAL);
                    }
                }
            };
        }
        // Returns the cached listener.
        return listener;
    }
    
    @Override
    public List<Controller> getUserController(Locale locale, Graphboard gb) {
        // The controller list is built once and keeps the component of the first Graphboard.
        if(null == userConts) {
            userConts = new ArrayList<Controller>(1);
            userConts.add(new DrawSelectionController(this, gb.getVisualizationComponent()));
        }
        return userConts;
    }
    
    /**
     * Interface point for {@link DrawSelectionShapeUpdater}
     * @param visComp
     */
    @Override
    public void updateDrawSelectionShape(VisualizationComponent visComp) {
        // Nothing is drawn until a node has been selected; the CPT view's default node info has
        // null cases and is skipped here too.
        if(null == dataModel.getBayesNetModel().getBayesianNodeInfo() 
        || null == dataModel.getBayesNetModel().getBayesianNodeInfo().getDataCases())
            return;
        
        // The data cases are boxed into Integers because HitInfoUtils takes a list.
        List<Integer> hitIndicies = new ArrayList<Integer>(dataModel.getBayesNetModel().getBayesianNodeInfo().getDataCases().length);
        // create the array of data cases in order to get the table hit filter
        for(int i:dataModel.getBayesNetModel().getBayesianNodeInfo().getDataCases())
            hitIndicies.add(i);
        
        // Looks up the shapes of the hit items whose case is among the selected cases.
        List<Shape>shapes = HitInfoUtils.getCellTargetShape(visComp.getHitDetector().getItems(),  hitIndicies);
        List<VisualizationShape> shapesNToRender = new LinkedList<VisualizationShape>();
        // Every matched shape gets the same table cell highlight color and outline.
        for(Shape shape: shapes)
            shapesNToRender.add(new VisualizationShape(VisualizationShape.COLOR_TABLE_CELL_HIGHLIGHT, VisualizationShape.STROKE_TABLE_CELL_OUTLINE, shape));
        // This replaces any previous selection shapes.
        dataModel.setSelectionShapes(shapesNToRender);
    }
}

package com.qualara.vis.modelviewer.component;

import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;

import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * 	Focus manager for the application frame. Manages the tool bar, the icon panel,
 * the split pane and the graph board.
 */
 @Copyright
public class FrameworkComponentFocusManager extends ModelViewerUIComponentFocusManager {
    private final JSplitPane frameWorkSplit;
    private final IconPanel iconPanel;
    private final JToolBar commonToolbar;
    private final Graphboard canvas;

    public FrameworkComponentFocusManager(DataModel dataModel, 
            ModelViewerUIComponentImpl mainFrame, 
            JSplitPane frameWorkSplit, 
            IconPanel iconPanel,
            JToolBar commonToolbar, 
            Graphboard canvas) {
        super(dataModel, mainFrame);
        this.frameWorkSplit = frameWorkSplit;
        this.iconPanel = iconPanel;
        this.commonToolbar = commonToolbar;
        this.canvas = canvas;
    }
    
    /**
     * Set up zone traversal of the tool bar and panels.
     * Toolbar -> Icon panel -> JSplitPane -> Graphboard
     * 
     */
    public void buildManagement() {
        // Zones are registered before the traversal path is built; the path order, not this
        // registration order, sets the traversal sequence.
        manageZone(iconPanel);
        manageZone(commonToolbar);
        manageZone(canvas);
        manageZone(frameWorkSplit);

        //Build the list of focus components to traverse through
        zoneFocusPath.add(commonToolbar);
        zoneFocusPath.add(iconPanel);
        zoneFocusPath.add(frameWorkSplit);
        zoneFocusPath.add(canvas);
        
        //Build a traversal policy
        canvas.setFocusTraversalPolicyProvider(true);
        canvas.setFocusTraversalPolicy(new GraphboardTraversalPolicy(canvas,dataModel));
        
        //Start with the focus on the icon panel zone.
        focusZone(iconPanel);
    }
}

/*
 * Drives JSON output for one model. A subclass supplies the settings object, input container, data
 * model and a generator per output widget, and this class assembles them into a tree rendered by
 * toString. The constructor parses the output setting JSON into the settings. getStatsJson then
 * runs each artifact's generator through extract, validate and generate, and files the node under
 * its section. Failures become warnings, held in a message pool and emitted last.
 */
package com.qualara.ac.output.publicapi;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.outputdeprecated.base.MessagePool;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.impl.MessagePoolImpl;
import com.qualara.ac.outputdeprecated.base.impl.OutputParamUtil;
import com.qualara.ac.output.base.tree.LeafString;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.base.tree.NodeImpl;
import com.qualara.ac.output.base.tree.Root;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.xmlhelper.ParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

public abstract class AbstractStatsJsonGenerator {
    protected StatsJsonGeneratorInput statsJsonGeneratorInput;
    protected OutputSettingBase outputSettings;
    /**
     * Collects warnings from every call on this instance. Nothing here clears it.
     */
    private MessagePool pool = new MessagePoolImpl();
    public enum Tree_Path_type{
        common,targets,chart,table;
    }

    public AbstractStatsJsonGenerator(StatsJsonGeneratorInput input) throws OutputMessageException {
        this.statsJsonGeneratorInput = input;
        // generateSetting runs inside this constructor, before any subclass field initializers.
        // Implementations must therefore not depend on the subclass's own instance fields.
        this.outputSettings = generateSetting();
        String outspec = statsJsonGeneratorInput.getOutputSetting();
        // A null or empty setting string leaves the settings as generateSetting created them. An
        // IOException from parsing is reported as Parameter_Invalid for SETTING.
        if (outspec != null && outspec.length() > 0) {
            try {
                this.outputSettings.parse(JSONObject.parse(outspec));
            } catch (IOException e) {
                e.printStackTrace();
                throw new OutputMessageException(OutputMessages.Parameter_Invalid, "SETTING");
            }
        }
    }

    public String getStatsJson() throws OutputMessageException {
        InputContainer inputContainer = getInputContainer();

        // Tree shape: root holds the component node (with chart and table children), then the
        // dataModel and warnings leaves.
        NodeImpl rootTree = new Root("root");
        NodeImpl statsJsonTree = createStatsJsonTree();
        rootTree.addChildren(statsJsonTree);

        Map<String, JSONObject> artifacts = outputSettings.getArtifactMap();
        // Each artifact is handled on its own. An exception for one is recorded as a warning and
        // the loop moves on to the next.
        for (String outputWidgetName : artifacts.keySet()) {
            try {
                NodeImpl tree = getStatsJsonChildren(statsJsonTree, outputWidgetName);
                tree.addChildren(this.getNodeForOutput(outputWidgetName));
            } catch (Exception e) {
                e.printStackTrace();
                pushWarningMessage(e.getMessage());
            }
        }

        DataModel dataModel = this.getOutputStatJsonDataModel(inputContainer);
        // A null data model is written as an empty object {}. The warnings leaf is added after it,
        // so it includes every warning pushed up to this point.
        rootTree.addChildren(new LeafString("dataModel", (dataModel == null) ? "{}" : dataModel.generateDataModel()));
        rootTree.addChildren(new LeafString("warnings", getWarningMessage()));
        return rootTree.toString();
    }

    /**
     * Renders a single widget. It returns an empty string when the generator declines, fails or
     * throws, and a thrown failure is recorded as a warning.
     */
    public String getStatsJson(String outputWidgetName) {
        NodeBase node;
        try {
            node = getNodeForOutput(outputWidgetName);
            if (node == null) {
                return "";
            } else {
                return node.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            pushWarningMessage(e.getMessage());
        }
        return "";
    }

    /**
     * Replaces the setting string on the input and parses it into the existing settings object.
     * Parse failures become Parameter_Invalid for SETTING.
     */
    public void setOutputSettings(String outputSetting) throws OutputMessageException {
        statsJsonGeneratorInput.setOutputSetting(outputSetting);
        try {
            this.outputSettings.parse(JSONObject.parse(statsJsonGeneratorInput.getOutputSetting()));
        } catch (IOException e) {
            e.printStackTrace();
            throw new OutputMessageException(OutputMessages.Parameter_Invalid, "SETTING");
        }
    }

    /**
     * Runs the widget's generator in a fixed order: extract from the settings and input container,
     * then validate, then generate. A false from extract or validate returns null, as does any
     * exception, whose message becomes a warning. Only a failure of getInputContainer escapes as
     * OutputMessageException.
     */
    private NodeBase getNodeForOutput(String outputWidgetName) throws OutputMessageException {
        InputContainer inputContainer = getInputContainer();

        try {
            GeneratorBase generator = getGeneratorByOutputWidgetName(outputWidgetName);
            if (!generator.extract(outputWidgetName, this.outputSettings, inputContainer)) {
                return null;
            }
            if (!generator.validate()) {
                return null;
            }
            return generator.generate(this.outputSettings);
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            pushWarningMessage(message);
            return null;
        }
    }

    public abstract OutputSettingBase generateSetting();

    public abstract DataModel getOutputStatJsonDataModel(InputContainer inputContainer);

    public abstract LocalizationProcessorBase getLocalizationProcessor();

    public abstract InputContainer getInputContainer() throws OutputMessageException;

    public abstract GeneratorBase getGeneratorByOutputWidgetName(String outputWidgetName) throws Exception;

    public abstract String componentName();

    /**
     * Parses the XML with a SAX parser from ParserFactory into an instance of clazz and casts it
     * to whatever T the caller expects. A mismatched T therefore surfaces as a ClassCastException
     * at the caller. Any parse failure prints its stack trace and returns null.
     */
    protected <T> T parsePMMLStatXML(String xmlString, String entryName, Class<?> clazz) {
        try {

            Object pmmlstat = ParserFactory.make().getSaxParser().process(new StringReader(xmlString), clazz);
            return (T) pmmlstat;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the chart and table sections are created. The enum's common and targets values get no
     * node here.
     */
    protected NodeImpl createStatsJsonTree() {
        NodeImpl result = new NodeImpl(componentName());
        result.addChildren(new NodeImpl(Tree_Path_type.chart.toString()));
        result.addChildren(new NodeImpl(Tree_Path_type.table.toString()));
        return result;
    }

    /**
     * Looks for the child named after the section that OutputParamUtil derives from clazzName,
     * checking each top-level child and then that child's children. With no match, result is the
     * last node visited, such as the table node in the default tree. With no children at all, it
     * is null. Top-level children must be NodeImpl for the inner cast.
     */
    protected NodeImpl getStatsJsonChildren(NodeImpl node, String clazzName) {
        String section = OutputParamUtil.getSectionName(clazzName);
        NodeBase result = null;
        search:
        for (NodeBase tree : node.getChildrenNode().getChildrenList()) {
            result = tree;
            if (tree.getSelfName().equals(section)) {
                // A match at either level ends the whole search, so result keeps the matched node.
                break;
            } else if (((NodeImpl) tree).getChildrenNode() != null && !((NodeImpl) tree).getChildrenNode().getChildrenList().isEmpty()) {
                for (NodeBase level2Tree : ((NodeImpl) tree).getChildrenNode().getChildrenList()) {
                    result = level2Tree;
                    if (null != level2Tree && level2Tree.getSelfName().equals(section)) {
                        break search;
                    }
                }
            }

        }
        return (NodeImpl) result;

    }
    
    /**
     * Warnings accumulate in the instance pool and are emitted together by getWarningMessage.
     */
    public void pushWarningMessage(String msg) {
        pool.put(msg);
    }

    protected String getWarningMessage() {
        return pool.generateMessage();
    }
}

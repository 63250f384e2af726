/*
 * Declares what the output document, its window and its exporters ask of each item: identity and
 * kind, place in the tree, display state, size, content as compressed XML, text or a rendered
 * image, and XML for saving. In GenericItem the picture may arrive later as variable data, so
 * isComplete, render and createXMLElement each cope with a missing picture or parent.
 */
package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.shared.export.IExportOptions;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.w3c.dom.Element;

/**
 * An item of an output document (a heading, table, chart, text, log ...): its place in the
 * document's tree, its kind, its display state, its content as compressed XML, text or image, and
 * its XML for saving.
 */
public interface IOutputItem
{
    int getId();

    OutputItemType getType();

    /** The item's type as scripts name it (for example in autoscript names). */
    String getItemTypeString();

    String getSubType();

    void setSubType(String subType);

    String getProcedureName();

    void setProcedureName(String name);

    String getDescription();

    void setDescription(String desc);

    IOutputItem getParentItem();

    void setParentItem(IOutputItem parentItem);

    int getIndex();

    void setIndex(int iIndex);

    String getIndexString();

    void setIndexString(String iIndexString);

    int getTreeLevel();

    int getTreeLevelDirect();

    OutputItemAlignment getAlignment();

    void setAlignment(OutputItemAlignment alignment);

    boolean getVisible();

    void setVisible(boolean state);

    boolean isSelected();

    void setSelected(boolean state);

    boolean getPageBreak();

    void setPageBreak(boolean enablePageBreak);

    boolean isEditable();

    void setEditable(boolean editable);

    boolean isValid();

    void setValid(boolean validFlag);

    boolean isException();

    void setException(boolean isException);

    /**
     * Whether the item's content has all arrived; GenericItem answers false until its picture has
     * been set.
     */
    boolean isComplete();

    int getWidth();

    void setWidth(int width);

    int getHeight();

    void setHeight(int height);

    void applySizeChange(int iWidth, int iHeight);

    IExportOptions.WideTablesOptions getWideTableOption();

    void setWideTableOption(IExportOptions.WideTablesOptions option);

    String getSavedFilePref();

    void setSavedFilePref(String savedFilePref);

    String getAutoScriptName();

    ByteBuffer getCompressedXML();

    void setCompressedXML(ByteBuffer xml);

    void replaceCompressedXML(byte[] xml);

    String getContentAsText();

    /**
     * GenericItem returns null while it has no picture. Otherwise it draws a non-buffered image
     * once into a buffered copy, keeps that copy and returns it on later calls.
     */
    BufferedImage render() throws Exception;

    BufferedImage render(boolean fullsize) throws Exception;

    /**
     * GenericItem returns null when the parent is null; otherwise it appends its new container
     * element to the parent and returns that container.
     */
    Element createXMLElement(Element parent);

    Element createHeading();

    void writeXML(Element element, OutputStream out);

    byte[] dumpDocument();

    void DumpItem(String filename, boolean isFullTree);

    boolean serialize(IDataStream stream);

    IOutputItemUIAgent getUIAgent();

    void setUIAgent(IOutputItemUIAgent uiAgent);

    /**
     * GenericItem runs the base class's destroy first and then drops its picture.
     */
    void destroy();
}

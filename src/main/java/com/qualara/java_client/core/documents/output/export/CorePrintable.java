package com.qualara.java_client.core.documents.output.export;

import com.ibm.statistics.lighttable.PrintSettings;
import com.ibm.statistics.lighttable.renderer.LtPrintRenderer;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.output.GenericItem;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.IPageSetupInfo;
import com.qualara.java_client.core.documents.output.VizCache;
import com.qualara.java_client.core.documents.output.chart.ChartItem;
import com.qualara.java_client.core.documents.output.chart.GraphServiceItem;
import com.qualara.java_client.core.documents.output.chart.JsonChartItem;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.header.RootItem;
import com.qualara.java_client.core.documents.output.interactive.JsonInteractiveItem;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.java_client.core.documents.output.modelviewer.ModelItem;
import com.qualara.java_client.core.documents.output.rgraph.ImageItem;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.java_client.core.documents.output.text.TextItem;
import com.qualara.java_client.core.documents.output.treemodel.TreeModelItem;
import com.qualara.java_client.core.template.viewer.PageAttributes;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.table_export.BaseImageRenderer;
import com.qualara.shared.export.table_export.LightTableOutputManager;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.exception.VisualizationPageFitException;
import com.qualara.vis.exception.VisualizationWidowsAndOrphansException;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.modelviewer.ModelViewer;
import com.qualara.vis.modelviewer.interactivity.InformationController;
import com.qualara.vis.modelviewer.main.ModelViewerImpl;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.common.InformationView;
import com.qualara.vis.processors.Graphics2DProcessor;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.LabelFrameSpecification;
import com.qualara.vis.specification.LabelPurposeType;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.EmbeddedSourceSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.label.TextSpecification;
import com.qualara.vizimager.VizDataSource;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.text.AttributedCharacterIterator.Attribute;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;

public class CorePrintable extends BasePrintable {
    public enum TableLayerPrintSetting {eHONOR_TABLE_SETTING, eALL_LAYERS, eVISIBLE_LAYER_ONLY}
    public enum PrintRange{eALL, eSELECTED, eVISIBLE}
    public enum PrintedChartSize {eAS_IS, eFULL_PAGE_HEIGHT, eHALF_PAGE_HEIGHT, eQUARTER_PAGE_HEIGHT}
    
    private CoreViewerNode mViewerRoot;
    private Vector<CoreViewerItem> mViewerItems;
    private double mInterItemSpacing; 
    private PrintedChartSize mSelectedChartSize;
    private int mStartPageNumber;
    private PrintRange mPrintRange;
    private final TableLayerPrintSetting mTableLayerSetting;
    private int mCurrentPageNumber = 0;
    private int mChartHeight; 
    private int mChartWidth; 
    private double mCurrentY = 0.0;
    private Map<Integer, List<CorePrintData>> mPrintDataMap;
    private TreeMap<Integer, String> mPagetTitleData = new TreeMap<Integer, String>();
    private TreeMap<Integer, String> mPagetTitleHTMLs = new TreeMap<Integer, String>();
    private Rectangle2D mHeaderBounds, mFooterBounds;
    private boolean mUniformHeader, mUniformFooter;
    private String mHeaderHtml, mFooterHtml;
    private IPageSetupInfo mPageSetupInfo;
    private double mTableMaxWidth = 0.0;
    private final String mMonitor = "ABC";
    private boolean mIsStartMeasure;
    private IOutputDocument mCoreDocument;
    private final String  mTableRenderLock = new String("TRL");
    private FontRenderContext mFrc= new FontRenderContext(null, true, false);
    private int mNodeToBeMeasuredIndex;
    private List<CoreViewerNode> mPrintNodeList;
    private List<CoreTablePrintInfo> mUsedTablePrintInfoList = new ArrayList<CoreTablePrintInfo>();
    private Map<CustomOutputManager, List<CoreTablePrintInfo>> mCusTpisMap = new HashMap<CustomOutputManager, List<CoreTablePrintInfo>>();
    private List<CoreTablePrintInfo> mAllTpisList = new ArrayList<CoreTablePrintInfo>();
    protected static final Pattern sPat02 = Pattern.compile("<html>", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat03 = Pattern.compile("</html>", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat04 = Pattern.compile("<p", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat05 = Pattern.compile("</p>", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat06 = Pattern.compile("<br */>", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat08 = Pattern.compile("<br style=\"page-break-before:always\"/>",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    protected static final Pattern sPat09 = Pattern.compile("<body>\n*", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat10 = Pattern.compile("</body>", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat11 = Pattern.compile("</head> *<br> *<p>\n?", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat12 = Pattern.compile("</head> *<br>\n?", Pattern.CASE_INSENSITIVE);
    protected static final Pattern sPat13 = Pattern.compile("<br page-break-before=\"always\">",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    public CorePrintable(IOutputDocument coreDocument,CorePrintOptions printOptions, PrintRange printRange,
            TableLayerPrintSetting tableLayerSetting){
        super(printOptions);
        mPageFormat = createPageFormat();
        printOptions.setPageFormat(mPageFormat);
        
        mCoreDocument = coreDocument;
        mPrintRange = printRange;
        if (mPrintRange== null) {
            mPrintRange= PrintRange.eSELECTED;
        }          
        mTableLayerSetting = tableLayerSetting;
        setViewerItems();
        
        IOutputDocument doc = mCoreDocument;
        mPageSetupInfo = doc.getPageSetupInfo();
        if(mPageSetupInfo == null){
            mPageSetupInfo = doc.getOutputManager().getPageSetupDefaults();
        }
        mInterItemSpacing = 12.0;
        String spaceAfter = mPageSetupInfo.getSpaceAfter();
        if (spaceAfter != null && spaceAfter.length() > 0) {
            Length l = new Length(spaceAfter);
            mInterItemSpacing = l.getValue();
        }        
        mStartPageNumber = mPageSetupInfo.getInitPageNumber();
        
        getTree(); //builds the viewer node tree
        removeRedundantNodes(mViewerRoot);
        
        if(printRange == PrintRange.eSELECTED){
            setPrintSelection(true);
            mPrintHidden = false;
        }else if(printRange == PrintRange.eALL ){
            setPrintSelection(false);
            mPrintHidden = true;
        }else if(printRange == PrintRange.eVISIBLE ){
            setPrintSelection(false);
            mPrintHidden = false;
        }
    }

    public void setViewerItems(){
        mViewerItems = new Vector<CoreViewerItem>();
        long itemCount = mCoreDocument.getItemCount();
        for(int i=0; i<itemCount; i++){
            IOutputItem curr = mCoreDocument.getItemAtIndex(i);
            OutputItemType type = curr.getType();
            mViewerItems.add(type == OutputItemType.PAGETITLE ? new CorePageTitleViewerItem(curr) : new CoreViewerItem(curr, type));
        }
    }

    @Override
    public void printInit() {
        // Get the per-job info - header, footer, chart size
        doHeaderFooterCalculation();  //sets the mUniformFooter, mUniformHeader, mHeaderBounds, mFooterBounds
        mSelectedChartSize = getSelectedChartSize();
        mChartHeight = (int) mPageFormat.getImageableHeight();
        mChartWidth = (int)getPrintableWidth();
        if(mSelectedChartSize == PrintedChartSize.eHALF_PAGE_HEIGHT){
            mChartHeight = (int) ((mPageFormat.getImageableHeight() - mInterItemSpacing)/2.0);
        }else if(mSelectedChartSize == PrintedChartSize.eQUARTER_PAGE_HEIGHT){
            mChartHeight = (int) ((mPageFormat.getImageableHeight() - 3*mInterItemSpacing)/4.0);
        }
        else if(mSelectedChartSize == PrintedChartSize.eAS_IS){
            mChartHeight = (int)getPrintableHeightForItems();
        }
        
        mCurrentPageNumber = 0;
        mPrintDataMap = new Hashtable<Integer, List<CorePrintData>>();
        mPrintDataMap.put(mCurrentPageNumber, new ArrayList<CorePrintData>());
        mCurrentY = mHeaderBounds.getMaxY();
        if (mUniformHeader){
            mCurrentY += mInterItemSpacing;
        }
        resetPageTitleForFirstPrintableItem();
        mNodeToBeMeasuredIndex = 0;
        mPrintNodeList = new LinkedList<CoreViewerNode>();
        fillPrintNodeList(mViewerRoot);
    }
    
    /** 
     * Render a single page in the client print thread.
     */
    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        if (isCancel()) {
            return NO_SUCH_PAGE;
        }
        
        mNumberOfPages = mPrintDataMap.keySet().size();
        PageFormat mp_PageFormat = getPrintOPtions().getPageFormat();
        Graphics2D g = (Graphics2D) graphics;
        Shape clip = g.getClip();
        
        g.scale(mZoomFactor, mZoomFactor); //scale by the zoom factor
        g.translate(getImageableX(mp_PageFormat), mp_PageFormat.getImageableY());
        
        // First print header to client depending on the uniform header flag. 
        // Header always at top of page 0, 0 of the pageformat.
        printHeader(g, pageIndex);
        
        List<CorePrintData> pageItems = mPrintDataMap.get(pageIndex);
        // Measure the page if it has no items yet or has not been measured completely
        if(pageItems == null || pageItems.size() == 0 || pageIndex >= mCurrentPageNumber){
            doPageMeasurements(pageIndex);
            pageItems = mPrintDataMap.get(pageIndex);
        }
        if (pageItems == null || mPrintDataMap.size() < pageIndex + 1) {
            return NO_SUCH_PAGE;
        }
        
        // Pick up an item, render it to the graphic
        if (pageItems != null) {
            List<CorePrintData> items = new ArrayList<CorePrintData>(pageItems);
            for (CorePrintData printData: items) {
                CoreViewerItem srcViewerItem = printData.getViewerItem();
                if (srcViewerItem == null) {
                    continue;
                }
                OutputItemType type = srcViewerItem.getComponentType();
                if (type == OutputItemType.CHART|| type == OutputItemType.GRAPHBOARD) { 
                    renderChart(srcViewerItem, printData.getBounds() ,g);
                } 
                else if(type == OutputItemType.MODEL){
                    if(srcViewerItem.getCoreItem() instanceof ModelItem){
                        renderModel(srcViewerItem, printData, g);
                    }else{
                        renderJsonInteractiveItem(printData, srcViewerItem, printData.getBounds(), g);
                    }
                    
                }// For an ImageItem or GraphserviceItem, just render the image directly
                else if (type == OutputItemType.IMAGE ||
                        type == OutputItemType.GRAPHSERVICE)
                {
                    renderImage(srcViewerItem, printData.getBounds(), g);
                }
                else if(type == OutputItemType.GENERIC){
                    renderGenericItem(srcViewerItem, printData.getBounds(), g);
                }
                else if(type == OutputItemType.PIVOT || type == OutputItemType.JSONTABLE || type == OutputItemType.NOTE || type == OutputItemType.WARNING){
                    if(srcViewerItem.getCoreItem() instanceof LightTableItem){
                        renderLightTable(printData, g, srcViewerItem, pageIndex);
                    }
                    else {
                        renderTable(printData, g, srcViewerItem, pageIndex);
                    }
                }
                else if(type == OutputItemType.TEXT || type == OutputItemType.LOG || type == OutputItemType.PAGETITLE  || type == OutputItemType.TITLE){
                    renderTextItem(printData, printData.getBounds(), g);
                }   
                else if(type == OutputItemType.TREEMODEL){
                    renderTreeModelItem(srcViewerItem, g, printData);
                }
                else if(type == OutputItemType.JSONCHART){
                    renderJsonChart(printData, srcViewerItem, printData.getBounds(), g);
                }
            }
        }
        printFooter(g, pageIndex);
        g.setClip(clip);
        return PAGE_EXISTS;
    }

    public CoreViewerNode getViewerRoot(){
        return mViewerRoot;
    }
    
    @Override
    public void reset() {
        // Nothing to see here
    }

    @Override
    public boolean hasAnySelected() {
        return checkNodesSelection(mViewerRoot);
    }

    @Override
    public int getMediaTrayValue() {
        return mPageSetupInfo.getPaperSource();
    }

    @Override
    public int getTotalNumberOfPages() {
        mNumberOfPages = mPrintDataMap.keySet().size();
        return mNumberOfPages;
    }


    // align: 0 = left, 1 = center, 2 = right
    public static String getAlignmentString(String headfoot, int align){
    	String strReturn = headfoot;
    	StringBuffer alignment = new StringBuffer("align=\"");
    	String end = "\"";
    
    	String tmp = "";
    	switch(align){
    		case 0: tmp = alignment.append("left").append(end).toString();
    						   break;
    		case 1: tmp = alignment.append("center").append(end).toString();
    							break;
    		case 2: tmp = alignment.append("right").append(end).toString();
    							 break;
    		default: break;
    	}
    	if(tmp.length() > 0){
    		if(strReturn.indexOf("align=\"right\"") >= 0){
    			strReturn = strReturn.replace("align=\"right\"", tmp);
    		}
    		else if(strReturn.indexOf("align=\"left\"") >= 0){
    			strReturn = strReturn.replace("align=\"left\"", tmp);
    		}
    		else{
    			strReturn = strReturn.replace("align=\"center\"", tmp);
    		}
    	}
    	
    	return strReturn;
    }    
    
     public void dispose(){
         mAllTpisList.clear();
         mCusTpisMap.clear();
         mUsedTablePrintInfoList.clear();
         
         for (List<CorePrintData> printData : mPrintDataMap.values()) {
             for ( CorePrintData data : printData) {
                 CoreTablePrintInfo tableInfo = data.getTablePrintInfo();
                 CustomOutputManager cusOutMgr;
                 if (tableInfo != null && (cusOutMgr = tableInfo.getCustomManager()) != null) {
                     cusOutMgr.dispose();
                     tableInfo.setCustomOutputManager(null);
                 }
             }
         }
         
          mPrintDataMap.clear();
          VizCache.getCache().clearCache();
          mViewerItems = null;
          mPagetTitleData.clear();
      }

    private void doHeaderFooterCalculation(){
        //Do the header and footer calculation so we know the area for the printable items
        Locale currentLocale = Locale.getDefault();
        Calendar nowCal = Calendar.getInstance(currentLocale);
        Date nowDate = nowCal.getTime();
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,
                currentLocale);
        String nowDateStr = df.format(nowDate);
        DateFormat tf = DateFormat.getTimeInstance(DateFormat.MEDIUM,
                currentLocale);
        String nowTimeStr = tf.format(nowDate);
        
        File outFile = mCoreDocument.getFileSpec();
        String fullName = "";
        
        if (outFile != null) {
        	fullName = outFile.getAbsolutePath();
        	
        	if(fullName == null){
        		fullName = "";
        	}
        }
                

        //HEADER
        mHeaderHtml = CoreHeaderFooterHeightCalculator.doDateTimeFilePathReplacement(getHeaderPrintHTML(),
                nowDateStr, nowTimeStr, fullName);
        CoreHeaderFooterHeightCalculator headerCalc = new CoreHeaderFooterHeightCalculator(mViewerRoot,
                mHeaderHtml, mPageFormat.getImageableWidth(), false);
        headerCalc.calculateHeight(mHeaderHtml);
        mUniformHeader = headerCalc.getUniform();
        mHeaderBounds = new Rectangle2D.Double(0, 0, mPageFormat.getImageableWidth(),
                headerCalc.getMaxHeight());
        
        //FOOTER
        mFooterHtml = CoreHeaderFooterHeightCalculator.doDateTimeFilePathReplacement(getFooterPrintHTML(),
                nowDateStr, nowTimeStr, fullName);
        CoreHeaderFooterHeightCalculator footerCalc = new CoreHeaderFooterHeightCalculator(mViewerRoot,
                mFooterHtml, mPageFormat.getImageableWidth(), true);
        footerCalc.calculateHeight(mFooterHtml);
        mUniformFooter = footerCalc.getUniform();
        double startY = mPageFormat.getImageableHeight() - footerCalc.getMaxHeight();
        mFooterBounds = new Rectangle2D.Double(0, startY, mPageFormat.getImageableWidth(),
                footerCalc.getMaxHeight());
    }
    
    private void printHeader(Graphics2D g2d, int pageNum) {
        Shape savedClip = g2d.getClip();
        String headerText = getHeaderFooter(pageNum, mHeaderHtml,
                mUniformHeader);

        CoreTextRenderer headerRenderer = new CoreTextRenderer(headerText,
                getPrintableWidth(), getPrintableHeightForItems());
        headerRenderer.doPaging(getPrintableHeightForItems());
        headerRenderer.print(g2d, 0);
        g2d.setClip(savedClip);
    }
    
    private void printFooter(Graphics2D g2d, int pageNum) {
        Shape savedClip = g2d.getClip();
        String footerText = getHeaderFooter(pageNum, mFooterHtml,
                mUniformFooter);

        g2d.translate(mFooterBounds.getX(), mFooterBounds.getY());
        CoreTextRenderer footerRenderer = new CoreTextRenderer(footerText,
                getPrintableWidth(), getPrintableHeightForItems());
        footerRenderer.doPaging(getPrintableHeightForItems());
        footerRenderer.print(g2d, 0);
        g2d.setClip(savedClip);
    }
    
    private String getHeaderFooter(int pageNumber, String headerOrFooter,
            boolean isUniform) {
        String footer = headerOrFooter;
        
        //calculate last page number contains page title before current page number
        int last_page = pageNumber;
        
        if(mPagetTitleData.get(pageNumber) == null){
            last_page = findLastPageWithHeader(pageNumber);
        }
        
        // replace the page number.
        if(footer.contains("&[Page]")){
            footer = getHTMLString(footer, "&[Page]", String.valueOf(pageNumber + mStartPageNumber));
        }else if(footer.contains("&amp;[Page]")){
            footer = getHTMLString(footer, "&amp;[Page]", String.valueOf(pageNumber + mStartPageNumber));
        }
                
        //replace the page title.
        if(footer.contains("&[PageTitle]")){
            int render_page = pageNumber;
            String pagetitle = mPagetTitleData.get(pageNumber);
            if(pagetitle == null && pageNumber > last_page){
                pagetitle = mPagetTitleData.get(last_page);
                render_page = last_page; 
            }
            
            if( pagetitle!= null){
                footer = mPagetTitleHTMLs.get(render_page);
            }else {
                footer = getHTMLString(footer, "&[PageTitle]", "");
            }
        }else if(footer.contains("&amp;[PageTitle]")){
            int render_page = pageNumber;
            String pagetitle = mPagetTitleData.get(pageNumber);
            if(pagetitle == null && pageNumber > last_page){
                pagetitle = mPagetTitleData.get(last_page);
                render_page = last_page; 
            }
            
            if( pagetitle!= null){
                footer = mPagetTitleHTMLs.get(render_page);
            }else {
                footer = getHTMLString(footer, "&amp;[PageTitle]", "");
            }
        }
        
        if (!isUniform) {
            // check if headers need to be printed if page breaks are on
            List<CorePrintData> items = mPrintDataMap.get(Integer.valueOf(pageNumber));
            String head1 = "";
            String head2 = "";
            String head3 = "";
            String head4 = "";
            int numHead = 0;
            Vector<CoreViewerItem> heads = null;
            if (items != null && items.size() > 0 && items.get(0) != null) {
                CoreViewerNode node = items.get(0).getViewerNode();
                if (node != null) {
                    heads = items.get(0).getViewerNode().getHeaders();
                    numHead = heads.size();
                }
            }
            
            boolean h1 = footer.contains("&amp;[Head1]");
            boolean h2 = footer.contains("&[Head1]");
            boolean h3 = footer.contains("&amp;\\[Head1\\]");
            if (h1 || h2 || h3)  {
                if (numHead > 0) {
                    CoreViewerItem h = heads.get(0);
                    head1 = h.getCoreItem().getDescription();
                }                
                if (head1 == null) {
                    head1 = "";
                }

                if(h1) {
                    footer = replaceString(footer, "&amp;[Head1]", head1);
                } else if(h2) {
                    footer = replaceString(footer, "&[Head1]", head1);
                } else {
                    footer = replaceString(footer, "&amp;\\[Head1\\]", head1);
                }
            }

            h1 = footer.contains("&amp;[Head2]");
            h2 = footer.contains("&[Head2]");
            h3 = footer.contains("&amp;\\[Head2\\]");
            if (h1 || h2 || h3)  {
                if (numHead > 1) {
                    CoreViewerItem h = heads.get(1);
                    head2 = h.getCoreItem().getDescription();
                }                
                if (head2 == null) {
                    head2 = "";
                }

                if(h1) {
                    footer = replaceString(footer, "&amp;[Head2]", head2);
                } else if(h2) {
                    footer = replaceString(footer, "&[Head2]", head2);
                } else {
                    footer = replaceString(footer, "&amp;\\[Head2\\]", head2);
                }
            }

            h1 = footer.contains("&amp;[Head3]");
            h2 = footer.contains("&[Head3]");
            h3 = footer.contains("&amp;\\[Head3\\]");
            if (h1 || h2 || h3)  {
                if (numHead > 2) {
                    CoreViewerItem h = heads.get(2);
                    head3 = h.getCoreItem().getDescription();
                }                
                if (head3 == null) {
                    head3 = "";
                }

                if(h1) {
                    footer = replaceString(footer, "&amp;[Head3]", head3);
                } else if(h2) {
                    footer = replaceString(footer, "&[Head3]", head3);
                } else {
                    footer = replaceString(footer, "&amp;\\[Head3\\]", head3);
                }
            }

            h1 = footer.contains("&amp;[Head4]");
            h2 = footer.contains("&[Head4]");
            h3 = footer.contains("&amp;\\[Head4\\]");
            if (h1 || h2 || h3)  {
                if (numHead > 3) {
                    CoreViewerItem h = heads.get(3);
                    head4 = h.getCoreItem().getDescription();
                }                
                if (head4 == null) {
                    head4 = "";
                }

                if(h1) {
                    footer = replaceString(footer, "&amp;[Head4]", head4);
                } else if(h2) {
                    footer = replaceString(footer, "&[Head4]", head4);
                } else {
                    footer = replaceString(footer, "&amp;\\[Head4\\]", head4);
                }
            }

            if(footer.contains("&[Page]")){
                footer = footer.replace("&amp;[Page]", Integer.toString(pageNumber + mStartPageNumber));
            }
        }
        return footer;
    }
    
    private void renderChart(CoreViewerItem item, Rectangle2D bounds, Graphics2D g) {
        Shape saveClip = g.getClip();
        AffineTransform saveAT = g.getTransform();
        
        g.translate(bounds.getX(), bounds.getY());

        //save graphics current status 
        RenderingHints hints = g.getRenderingHints(); 
        RenderingHints cloneHint = (RenderingHints)hints.clone();
        CoreChartRenderer renderer = new CoreChartRenderer(item, (int)bounds.getWidth(), (int)bounds.getHeight());
        renderer.render(g);
        
        //restore graphics status
        g.setRenderingHints(cloneHint);
        g.setTransform(saveAT);
        g.setClip(saveClip);
    }

    private void renderJsonChart(CorePrintData printData, CoreViewerItem item, Rectangle2D bounds, Graphics2D g) {
        Shape saveClip = g.getClip();
        AffineTransform saveAT = g.getTransform();
        
        g.translate(bounds.getX(), bounds.getY());
        
        double ratio = printData.getChartRatio();
        if (ratio > 1.0) {
            // scale down only
            g.scale(1.0/ratio, 1.0/ratio);
        }
        
        JsonChartItem chart = (JsonChartItem) item.getCoreItem();
        Image img = chart.render();
        g.drawImage(img, 0, 0, null);
        
        g.setTransform(saveAT);
        g.setClip(saveClip);
    }

    private void renderJsonInteractiveItem(CorePrintData printData, CoreViewerItem item, Rectangle2D bounds, Graphics2D g) {
        Shape saveClip = g.getClip();
        AffineTransform saveAT = g.getTransform();
        
        g.translate(bounds.getX(), bounds.getY());
        
        double ratio = printData.getChartRatio();
        if (ratio > 1.0) {
            // scale down only
            g.scale(1.0/ratio, 1.0/ratio);
        }

        JsonInteractiveItem streamItem = (JsonInteractiveItem) item.getCoreItem();
        Image img = streamItem.getImage();
        g.drawImage(img, 0, 0, null);
        
        g.setTransform(saveAT);
        g.setClip(saveClip);
    }
    
    private void renderModel(CoreViewerItem item, CorePrintData printData, Graphics2D g) {
        Shape saveClip = g.getClip();
        AffineTransform saveAT = g.getTransform();
        Rectangle2D bounds = printData.getBounds();
        
        g.translate(bounds.getX(), bounds.getY());     
        g.setClip(-2, -2, (int)mPageFormat.getImageableWidth()+4, (int)bounds.getHeight()+4);//+4 for border
        
        try{
            CoreTablePrintInfo tableInfo = printData.getTablePrintInfo();
            Graphics2DProcessor processor = new Graphics2DProcessor(g){
                public FontRenderContext getFontRenderContext() {
                    return mFrc;
                }
            };
            
            if(tableInfo == null){
                if(printData.getModelView() != null && printData.getModelView() instanceof InformationView){
                    InformationView informationView = (InformationView)printData.getModelView();
                    Graphboard gb = ((ModelItem)item.getCoreItem()).getModelViewer().getComponent().getGraphboard(true);
                    JPanel informationPanel = ((InformationController) informationView
                            .getUserController(ComponentState.getOLangLocale(), gb).get(0)).getInformationPanel();
                    if (informationPanel.getParent() == null) {
                        // the panel needs a realized parent before it can be printed
                        JDialog dialog = new JDialog();
                        dialog.getContentPane().add(informationPanel);
                        dialog.setSize(600, 500);
                        dialog.setVisible(true);
                        dialog.setVisible(false);
                    }
                    
                    informationPanel.print(g);
                }
                else{
                    if(printData.getVisSize() != null){
                        Dimension vd = printData.getVisSize();
                        printData.getVisualization().setOutputSize((int)bounds.getWidth(), (int)bounds.getHeight());
                        printData.getVisualization().runProcessor(processor);
                        printData.getVisualization().setOutputSize(vd.width, vd.height);
                    }
                    else{
                        printData.getVisualization().runProcessor(processor);
                    }
                }
            }else{
                //do table rendering
                processor.setParameter("printing_fix", "true");
                CustomOutputManager cusOutMgr = tableInfo.getCustomManager();
                cusOutMgr.setFirstPageFormat(tableInfo.getFirstPageFormat());
                cusOutMgr.setShrinkToFit(false, false);
                cusOutMgr.runProcessor(processor, tableInfo.getPageDimension());
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        g.setTransform(saveAT);
        g.setClip(saveClip);
    }

    private void printModel(CoreViewerItem item, Graphics2D g){
        BufferedImage image;
        WeakReference<byte[]> imageBytes;
        try {
            //render non table visualizations to an image first for better print quality
            image = item.getCoreItem().render();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageOutputStream ios = ImageIO.createImageOutputStream(baos);
            ImageIO.write(image, "png", ios);
            imageBytes = new WeakReference<byte[]>(baos.toByteArray());
            
        } catch (IOException e) {
            e.printStackTrace();
            return ;
        }
        catch (Exception e) {
            e.printStackTrace();
            return ;
        }

            
        byte[] imageByteArray = imageBytes.get();
        if(imageByteArray != null){
            ByteArrayInputStream  bais = new ByteArrayInputStream(imageByteArray);
            ImageInputStream iis;
            try {
                iis = ImageIO.createImageInputStream(bais);
                image = ImageIO.read(iis);
            } catch (IOException e) {
                e.printStackTrace();
            } 

        }   

        if (image != null) {
            g.drawImage(image, 1, 1, null);
        }
    }
    
    private void renderImage(CoreViewerItem item, Rectangle2D bounds, Graphics2D g) {
        Shape saveClip = g.getClip();
        AffineTransform saveAT = g.getTransform();
        
        g.translate(bounds.getX(), bounds.getY());     
        g.setClip(-2, -2, (int)mPageFormat.getImageableWidth()+4, (int)bounds.getHeight()+4);//+4 for border
        printImage(item, g, (int)(bounds.getWidth()), (int)bounds.getHeight());
        
        g.setTransform(saveAT);
        g.setClip(saveClip);
    }
    
    private void printImage(CoreViewerItem item, Graphics2D g, int desiredWidth, int desiredHeight) {
        BufferedImage image;
        ByteBuffer bb;
        try {
            IOutputItem coreItem = item.getCoreItem();
            if(coreItem instanceof ImageItem){
                bb = ((ImageItem)coreItem).getVDPData();
            }else{
                bb = ((GraphServiceItem)coreItem).getImageData();
            }
            if (bb == null) {
                return;
            }
            
            InputStream is = getProperInputStream(bb.array());
            // Read image bytes and print.
            image = ImageIO.read(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        g.drawImage(image, 0, 0, desiredWidth, desiredHeight, null);
    }

    // getProperInputStream - Inflates the image data when it is zlib-compressed,
    // otherwise reads it as is.
    protected InputStream getProperInputStream(byte[] dataBytes) {
        InputStream result = null;
        if(dataBytes.length > 0){
            // 0x78 is the first byte of the zlib magic number.
            if (dataBytes[0] == 0x78) {
                InflaterInputStream infis = new InflaterInputStream(
                        new ByteArrayInputStream(dataBytes));
                result = infis;
            } else {
                result = new ByteArrayInputStream(dataBytes);
            }
        }

        return result;
    }
    
    private void renderTable(CorePrintData printData, Graphics2D g2d, CoreViewerItem tableViewerItem, int pageIndex) {
        Shape saveClip = g2d.getClip();
        AffineTransform saveAT = g2d.getTransform();
        Rectangle2D bounds = printData.getBounds();
        g2d.translate(bounds.getX(), bounds.getY());
        try {
            CoreTablePrintInfo tableInfo = printData.getTablePrintInfo();
            tableInfo.setPageIndex(pageIndex);
            tableInfo.setTableViewerItem(tableViewerItem);
            Graphics2DProcessor processor = new Graphics2DProcessor(g2d);
            processor.setParameter("printing_fix", "true");
            // Reuse the already created manager if there is one.
            CustomOutputManager manager = tableInfo.getCustomManager();
            if (manager == null) {
                manager = createCustomOutputManagerForTable(tableInfo, tableViewerItem);
            }
            synchronized(mTableRenderLock){
                manager.runProcessor(processor, tableInfo.getPageDimension());
            }
            tablePrintMemoryHandle(manager, tableInfo, pageIndex);
        } 
        catch (Exception e1) {
            e1.printStackTrace();
        }
        g2d.setTransform(saveAT);
        g2d.setClip(saveClip);
    }
    
    private void renderLightTable(CorePrintData printData, Graphics2D g2d, CoreViewerItem tableViewerItem, int pageIndex) {

        Shape saveClip = g2d.getClip();
        AffineTransform saveAT = g2d.getTransform();
        Rectangle2D bounds = printData.getBounds();

        g2d.translate(bounds.getX(), bounds.getY());
        try {
            CoreTablePrintInfo tablePrintInfo = printData.getTablePrintInfo();
            LightTableOutputManager lightPrintManager = tablePrintInfo.getLightPrintManager();
            if (lightPrintManager.getLightPivotTable().getCurrentLayerIndex() != tablePrintInfo.getLayerIndex()) {
                lightPrintManager.getLightPivotTable().setCurrentLayerIndex(tablePrintInfo.getLayerIndex());
                lightPrintManager.setLayerChanged();
            }
            lightPrintManager.render(g2d, tablePrintInfo.getPageDimension());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        g2d.setTransform(saveAT);
        g2d.setClip(saveClip);
    }

    private void tablePrintMemoryHandle(CustomOutputManager manager, CoreTablePrintInfo printInfo,int pageIndex ){
        List<CoreTablePrintInfo> tpis = mCusTpisMap.get(manager);
        if (tpis == null) {
            tpis = new ArrayList<CoreTablePrintInfo>();
            mCusTpisMap.put(manager, tpis);
        }
        tpis.add(printInfo);
        mAllTpisList.add(printInfo);
        if (printInfo.isLastPart()) {
            mUsedTablePrintInfoList.add(printInfo);
            releaseMemory(pageIndex);
        }
    }
    
    private void releaseMemory(int pageIndex){
        List<CoreTablePrintInfo> allRemovedTpis = new ArrayList<CoreTablePrintInfo>();
        for (CoreTablePrintInfo tableInfo : mUsedTablePrintInfoList) {
            if (tableInfo.getPageIndex() < pageIndex) {
                CustomOutputManager cusOutMgr = tableInfo.getCustomManager();
                if (cusOutMgr != null) {
                    if (tableInfo.getTableViewerItem() != null) {
                        VizCache.getCache().clearItem(tableInfo.getTableViewerItem().getId());
                    } 
                    
                    if(tableInfo.getVizObj() != null){
                        tableInfo.getVizObj().setSpecification(new VisualizationSpecification());
                        tableInfo.setVizObj(null);
                    }
                    
                    cusOutMgr.dispose();
                    List<CoreTablePrintInfo> tablePrintInfos = mCusTpisMap.get(cusOutMgr);
                    for (CoreTablePrintInfo tpi : tablePrintInfos) {
                        tpi.setCustomOutputManager(null);
                    }
                    
                    tablePrintInfos.clear();
                    mCusTpisMap.remove(cusOutMgr);
                    allRemovedTpis.add(tableInfo);
                }
            }
        }
        
        if (allRemovedTpis.size() > 0) {
            mUsedTablePrintInfoList.removeAll(allRemovedTpis);
        }
    }
    
    private CustomOutputManager createCustomOutputManagerForTable(CoreTablePrintInfo  tableInfo, CoreViewerItem tableViewerItem)throws VisualizationException{
        Visualization vizObj = tableViewerItem.acquireVisualization();
        VizDataSource.switchToFullTable(vizObj);
        vizObj.setRenderingHints(BaseImageRenderer.getRendingHints());
        CustomOutputManager manager = vizObj.getCustomOutputManager(tableInfo.getPageFormat());
        manager.setAffineTransform(AffineTransform.getScaleInstance(mZoomFactor, mZoomFactor));
        tableInfo.setCustomOutputManager(manager);
        PageFormat firstPageFormat = tableInfo.getFirstPageFormat();
        manager.setFirstPageFormat(firstPageFormat);
        manager.setScalingFactor(1.0f);
        manager.setShrinkToFit(tableInfo.isFitWidth(), tableInfo.isFitHeight());
        manager.setWidowOrphanLimit(tableInfo.getWidowOrphanLimit());
        boolean contAtBottom = tableInfo.isContAtBottom();
        boolean contAtTop = tableInfo.isContAtTop();
        String contText = tableInfo.getContinueText();
        String contAtTopStr = null;
        String contAtBottomStr = null;
        if (contAtTop){
            contAtTopStr = contText;
        }
        if (contAtBottom){
            contAtBottomStr = contText;
        }
        manager.setContinuationText(contAtTopStr, contAtBottomStr);
        boolean isLayerTable = manager.getLayers().size() > 0;
        if(isLayerTable){
            manager.setCurrentLayer(tableInfo.getCurrentLayer());
        }
        return manager;    
    }

    private void renderGenericItem(CoreViewerItem genericViewerItem, Rectangle2D bounds, Graphics2D g2d) {
        AffineTransform saveAT = g2d.getTransform();
        g2d.translate(bounds.getX(), bounds.getY());
        CoreGenericRenderer renderer = new CoreGenericRenderer((GenericItem)genericViewerItem.getCoreItem(), (int)bounds.getWidth(), (int)bounds.getHeight());
        renderer.render(g2d);
        g2d.setTransform(saveAT);
    }
    
    private void renderTextItem(CorePrintData printData, Rectangle2D bounds, Graphics2D g2d) {
        Shape saveClip = g2d.getClip();
        AffineTransform saveAT = g2d.getTransform();
        g2d.translate(bounds.getX(), bounds.getY());

        CoreTextPrintData textPrintData = (CoreTextPrintData) printData;
        CoreTextRenderer renderer = textPrintData.getRenderer();
        
        renderer.print(g2d, textPrintData.getTextRendererPage());
        g2d.setTransform(saveAT);
        g2d.setClip(saveClip);
    }
    
    private void renderTreeModelItem(CoreViewerItem tree, Graphics2D g2d, CorePrintData data) {
        AffineTransform saveAT = g2d.getTransform();
        Rectangle2D.Double bounds = data.getBounds();
        g2d.translate(bounds.getX(), bounds.getY());
        CoreTreeRenderer renderer = new CoreTreeRenderer((TreeModelItem) tree.getCoreItem(), 
                (int) (bounds.getWidth()), (int) bounds.getHeight());
        renderer.render(g2d, data.getTreePageDim());
        g2d.setTransform(saveAT);
    }
    
    private RootItem getRoot(){
        return mCoreDocument.getRootItem();
    }
    
    private void getTree(){
        CoreViewerItem rootViewerItem = new CoreViewerItem(getRoot(), OutputItemType.ROOT);
        mViewerRoot = new CoreViewerNode( null, rootViewerItem );
        addChilds(getRoot(), mViewerRoot);
    }
    
    private boolean removeRedundantNodes(CoreViewerNode root){
        ArrayList<CoreViewerNode> removalList = new ArrayList<CoreViewerNode>();
        if (root.getParent()==null || root.getViewerItem().getComponentType()==OutputItemType.HEAD){
            ArrayList<CoreViewerNode> children = root.getChildNodes();
            for (CoreViewerNode child:children){
                if (removeRedundantNodes(child)){
                    removalList.add(child);
                }
            }
            for (CoreViewerNode element:removalList){
                children.remove(element);
            }    
            if ( children.size()==0) return true;    //no children left, mark for removal
        }   
        return false;
    }
    
    private void addChilds( HeaderItem parentItem, CoreViewerNode parent ){
        CoreViewerNode node;
        IOutputItem curItem;
        int i = 0;
        int count = parentItem.getChildCount();
        for (i=0; i< count; i++ ){
            curItem = parentItem.getChildItem(i); 
            node = new CoreViewerNode( parent, getRespectiveViewerItem(curItem));
            parent.addChild(node);
            //Now set the print property
            setPrintProperty(node);
            if ( curItem instanceof HeaderItem){
                addChilds( (HeaderItem)curItem, node );
            }
        }
    }
    
    private void setPrintProperty(CoreViewerNode currNode) {
        //Range could be ALL, VISIBLE or SELECTED and this decides if we print this node or not!!
        switch (mPrintRange) {
        case eALL:
            if(currNode.getViewerItem().isCollapsed()){
                currNode.setPrintable(false);
            }else{
                currNode.setPrintable(true);
            }
            break;
        case eSELECTED:
            currNode.setPrintable(currNode.getViewerItem().isSelected());
            break;
        case eVISIBLE:
            currNode.setPrintable(currNode.getViewerItem().isVisible());
            break;
        }
        
    }

    private CoreViewerItem getRespectiveViewerItem(IOutputItem curr_item){
        for(CoreViewerItem viewerItem: mViewerItems){
            if(viewerItem.getCoreItem().equals(curr_item)){
                return viewerItem;
            }
        }
        return null;
    }

    /**
     * Measures the remaining nodes until the page after pageNo has been started.
     * @param pageNo
     */
    private void doPageMeasurements(int pageNo){
        if (isCancel()) {
            return;
        }
        ListIterator<CoreViewerNode> itr = mPrintNodeList.listIterator(mNodeToBeMeasuredIndex);
        CoreViewerNode node;
        CoreViewerItem viewerItem;
        OutputItemType type;
        while (itr.hasNext()) {
            node = itr.next();
            viewerItem = node.getViewerItem();
            type = viewerItem.getComponentType();
            boolean printable = node.isPrintable();
            
            try{
                if (printable && (type == OutputItemType.CHART|| type == OutputItemType.GRAPHBOARD)) 
                {
                    //This measures the y and height of the item on the output page
                    measureChartItem(node);
                } 
                else if(printable && type == OutputItemType.MODEL){
                    if(node.getViewerItem().getCoreItem() instanceof ModelItem){
                        measureModelItem(node);
                    }else{
                        measureJsonItem(node);
                    }
                    
                }
                else if (printable && type == OutputItemType.IMAGE) {
                    measureImageItem(node);
                }
                else if (printable && type == OutputItemType.GENERIC) {
                    measureGenericItem(node);
                }
                else if (printable && type == OutputItemType.HEAD) { //headings are not measured
                }
                else if (printable && (type == OutputItemType.PIVOT || type == OutputItemType.JSONTABLE ||
                        type == OutputItemType.NOTE || type == OutputItemType.WARNING)) 
                {
                    if(viewerItem.getCoreItem() instanceof LightTableItem){
                        measureLightTableItem(node);
                    }else{
                        measureTableItem(node);
                    }
                }
                else if ((type == OutputItemType.TEXT || type == OutputItemType.LOG || 
                        type == OutputItemType.PAGETITLE || type == OutputItemType.TITLE)) {
                    //a text item or log item or page title item
                    if (viewerItem instanceof CorePageTitleViewerItem) {
                        calculatePageTitle((CorePageTitleViewerItem)viewerItem);
                    } 
                    else if (printable) {
                        measureTextItem(node, true);
                    }
                }
                else if(printable && type == OutputItemType.TREEMODEL){
                    measureTreeItem(node);
                }
                else if (printable && type == OutputItemType.JSONCHART) {
                    measureJsonItem(node);
                }
                else if (printable && type == OutputItemType.GRAPHSERVICE) {
                    measureGraphServiceItem(node);
                }
            } 

            catch(Exception e){
                e.printStackTrace();
            }
            mNodeToBeMeasuredIndex = itr.nextIndex();
            if (mPrintDataMap.get(pageNo+1)!= null) {
                break;  //exit the loop if the next page was calculated
            }
        }
    }
    
    private void fillPrintNodeList(CoreViewerNode node ){
        OutputItemType type = node.getViewerItem().getComponentType();
        boolean isPrintable = ((node.isPrintable() && (type == OutputItemType.CHART|| type == OutputItemType.GRAPHBOARD) ) ||
        		(node.isPrintable() && type == OutputItemType.JSONCHART) ||
                (node.isPrintable() && type == OutputItemType.MODEL) ||
                (node.isPrintable() && type == OutputItemType.IMAGE) ||
                (node.isPrintable() && type == OutputItemType.GENERIC) ||
                (node.isPrintable() && (type == OutputItemType.PIVOT || type == OutputItemType.JSONTABLE || 
                        type == OutputItemType.NOTE || type == OutputItemType.WARNING))  ||
                ((type == OutputItemType.TEXT || type == OutputItemType.LOG || 
                        type == OutputItemType.PAGETITLE || type == OutputItemType.TITLE)) ||
                (node.isPrintable() && type == OutputItemType.TREEMODEL) ||
                (node.isPrintable() && type == OutputItemType.GRAPHSERVICE));
        if (isPrintable && (!mPrintSelection || (mPrintSelection && node.getViewerItem().isSelected()))) {
            mPrintNodeList.add(node);
        }
        //Add the child nodes also
        ArrayList<CoreViewerNode> children = node.getChildNodes();
        if(children != null ){
            for(CoreViewerNode child: children){
                fillPrintNodeList(child);
            }
        }
    }

    /**
     * Calculate the text span and move to the next page when needed.
     * Fill out the PrintNode.X() and PrintNode.Y()
     * @param node
     * @param bCalculate - print data is added when set to true
     */
    private synchronized void measureTextItem(CoreViewerNode node, boolean bCalculate){
        if (node.getViewerItem().isHidden() && !mPrintHidden)
        {
            return;
        }
        
        if (mPrintSelection)
        {
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }
        
        boolean needSetCoordinates = true;
        String contents;
        TextItem textItem = (TextItem) node.getViewerItem().getCoreItem();
        //extracting the html content for a plain text.
        contents = textItem.getContents();
        boolean isPlainText = !contents.startsWith("<html>") && !contents.contains("</font>") && 
        !contents.contains("</BODY>")&& !contents.trim().endsWith("</HTML>");
        
        OutputItemAlignment align = textItem.getAlignment();
        CoreTextRenderer renderer;
        Map<? extends Attribute, ?> attrMap = null;
        List<String> list;
        if (isPlainText){
            attrMap = new JEditorPane().getFont().getAttributes();            
            String ans = convertPlainText(textItem.getContents());
            String[] sec = ans.split("(\\f|\u000F)\n");
            list = new ArrayList<String>(sec.length);
            for (String ss : sec) {
                if (ss.length() > 0) {
                    list.add(ss);
                }
            }
        }else{
            CoreXHTMLSplitter p = new CoreXHTMLSplitter(textItem
                    .getXHTMLContents());
            list = p.getSplittedHtmls();
        }
        int currPageNo = 0;
        int count = list.size();
        if (textItem.getPageBreak()) {
            moveToNextPage();
        }
        for (currPageNo = 0; currPageNo < count; ++currPageNo) {
            String sec = list.get(currPageNo);
            if (isPlainText) {
                renderer = new CoreTextRenderer(sec, attrMap,
                    getPrintableWidth(),                    
                    getPrintableHeightForItems());
            }else{
                sec = sec.replace("&nbsp;", "\u00A0");
                renderer = new CoreTextRenderer(sec,
                     getPrintableWidth(),                     
                     getPrintableHeightForItems());
            }

            /*Happens once for each fragment.  Paging for the fragment done here. */
            renderer.doPaging(getAvailPrintHeightForItems());
            int numPages = renderer.getNumberOfPages();
            for (int i = 0; i < numPages; ++i) {
                if (renderer.getPageHeight(i) > getAvailPrintHeightForItems()) {
                    moveToNextPage();
                }

                CoreTextPrintData printData = null;
                if (bCalculate) {
                    printData = new CoreTextPrintData();
                    printData.setViewerNode(node);
                    Dimension preferedSize = node.getViewerItem().getPreferredSize();
                    double useLocationX = getLocationX(align, preferedSize.width);
                    printData.setBounds(new Rectangle2D.Double(useLocationX, 
                                                    mCurrentY, 
                                                    getPrintableWidth(), 
                                                    renderer.getPageHeight(i)));
                    printData.setRenderer(renderer);
                    printData.setTextRendererPage(i);
                }
                
                /*Update the coordinates only for the first render. */
                if (needSetCoordinates) {
                    double y = mCurrentY;
                    node.setX(getImageableX(mPageFormat));
                    node.setY(mPageFormat.getHeight() - (y + mPageFormat.getImageableY()*mZoomFactor));
                    node.setPageNumber(mCurrentPageNumber + 1);
                    needSetCoordinates = false;
                }
                if (bCalculate) {
                    mCurrentY += renderer.getPageHeight(i);
                    // If one node goes to multiple pages, a CoreTextRenderer with multiple pages "knows" about it.
                    mPrintDataMap.get(mCurrentPageNumber).add(printData);
                    mCurrentY += mInterItemSpacing;
                }
            }
            
            // Do not go to a new page if this was the last fragment
            if(currPageNo <= count-2){
                moveToNextPage();
            }
        }

    }
    
    protected String convertPlainText(String plainText_str){
        String ans = plainText_str;
        int i0 = ans.indexOf("</head>");
        if(i0 == -1){
            i0 = ans.indexOf("</HEAD>");
        }
        if(i0 > -1){
            Matcher match = Pattern.compile("<BR>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(
                    ans.substring(i0 + 7));
            StringBuffer sb = new StringBuffer();
            while(match.find()){
                match.appendReplacement(sb, "\n");
            }
            match.appendTail(sb);
            
            match = sPat08.matcher(sb);
            sb = new StringBuffer();
            while(match.find()){
                match.appendReplacement(sb, "\u000F\n");
            }
            match.appendTail(sb);            
            
            match = sPat13.matcher(sb);
            sb = new StringBuffer();
            while(match.find()){
                match.appendReplacement(sb, "\u000F\n");
            }
            match.appendTail(sb);
            
            match = Pattern.compile("</br>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(sb);
            sb = new StringBuffer();
            while(match.find()){
                match.appendReplacement(sb, "");
            }
            match.appendTail(sb);   
            
            match = Pattern.compile("&lt;", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(sb);
            sb=new StringBuffer();
            while(match.find()){
                match.appendReplacement(sb, "<");
            }
            match.appendTail(sb);
            match = Pattern.compile("&gt;", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(sb);
            sb = new StringBuffer();
            while(match.find()){
                match.appendReplacement(sb, ">");
            }
            match.appendTail(sb);
            match = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(sb);
            sb = new StringBuffer();
            while(match.find()){
                match.appendReplacement(sb, "\u00A0");
            }
            match.appendTail(sb);
            ans = sb.toString();
        }
        if(ans.startsWith("\n")){
            ans = ans.substring(1);
        }
        return ans.replace("&nbsp;", " ");        
    }
    
    /**
     * Fill out Node.X, Node.Y, Node.Width, Node.Height and mCurrentY for chart item
     * @param node
     */
     private void measureChartItem(CoreViewerNode node) {
        if (node.getViewerItem().isHidden() && !mPrintHidden)
        {
            return;
        }
        if (mPrintSelection)
        {
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }
        ChartItem chart = (ChartItem)node.getViewerItem().getCoreItem();
        
        double itemWidth, itemHeight;
        if (chart.getPageBreak()) {
            moveToNextPage();
        }
        itemWidth = chart.getWidth();
        itemHeight = chart.getHeight();

        if (mSelectedChartSize == PrintedChartSize.eAS_IS){
            // if the image is too large
            if (itemWidth > getPrintableWidth()){
                // scale down in proportion to fit inside the available width
                itemHeight = itemHeight* (getPrintableWidth()/itemWidth);
                itemWidth = getPrintableWidth();
            }
            // if the image is too tall
            if (itemHeight > getPrintableHeightForItems()){
                // scale down in proportion to fit inside the available height
                itemWidth = itemWidth* (getPrintableHeightForItems()/itemHeight);
                itemHeight = getPrintableHeightForItems();
            }          
            
            if (getAvailPrintHeightForItems() < itemHeight){
                moveToNextPage();
            }
            
        } else{
            if (mChartHeight > getAvailPrintHeightForItems()){
                moveToNextPage();
            }

            itemWidth = mChartWidth;
            itemHeight = mChartHeight;
        }

        CorePrintData cpd = new CorePrintData();
        cpd.setViewerNode(node);
        double x;
        x = getLocationX(node.getViewerItem().getCoreItem().getAlignment(),
                node.getViewerItem().getPreferredSize().width);
        
        cpd.setBounds(new Rectangle2D.Double(x, mCurrentY,  itemWidth, itemHeight));

        node.setX(getImageableX(mPageFormat));
        node.setY(mPageFormat.getHeight()
            - (mCurrentY + mPageFormat.getImageableY())*mZoomFactor);
        node.setPageNumber(mCurrentPageNumber + 1);
        
        mCurrentY += itemHeight;
        mPrintDataMap.get(mCurrentPageNumber).add(cpd);
        mCurrentY += mInterItemSpacing;
    }
     
    private void measureJsonItem(CoreViewerNode node){
        if (node.getViewerItem().isHidden() && !mPrintHidden) {
            return;
        }
        if (mPrintSelection){
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }
        IOutputItem chart = node.getViewerItem().getCoreItem();
        double itemWidth, itemHeight;
        if (isPageBreakItem(chart)) {
            moveToNextPage();
        }
        
        itemWidth = chart.getWidth();
        itemHeight = chart.getHeight();
        
        double ratio = 1.0;
        if (mSelectedChartSize == PrintedChartSize.eAS_IS){
            // if the image is too large
            if (itemWidth > getPrintableWidth()){
                // scale down in proportion to fit inside the available width
                double width = itemWidth;
                double height = itemHeight;
                itemHeight = itemHeight* (getPrintableWidth()/itemWidth);
                itemWidth = getPrintableWidth();
                ratio = Math.max(width/itemWidth, height/itemHeight);
            }
            // if the image is too tall
            if (itemHeight > getPrintableHeightForItems()){
                // scale down in proportion to fit inside the available height
                double width = itemWidth;
                double height = itemHeight;
                itemWidth = itemWidth* (getPrintableHeightForItems()/itemHeight);
                itemHeight = getPrintableHeightForItems();
                ratio = ratio * Math.max(width/itemWidth, height/itemHeight);
            }          
            
            if (getAvailPrintHeightForItems() < itemHeight){
                moveToNextPage();
            }
            
        } else{
            if (mChartHeight > getAvailPrintHeightForItems()){
                moveToNextPage();
            }

            itemWidth = mChartWidth;
            itemHeight = mChartHeight;
        }

        CorePrintData cpd = new CorePrintData();
        cpd.setChartRatio(ratio);
        cpd.setViewerNode(node);
        double x;
        x = getLocationX(node.getViewerItem().getCoreItem().getAlignment(), itemWidth);
        
        cpd.setBounds(new Rectangle2D.Double(x, mCurrentY,  itemWidth, itemHeight));

        node.setX(getImageableX(mPageFormat));
        node.setY(mPageFormat.getHeight()
            - (mCurrentY + mPageFormat.getImageableY())*mZoomFactor);
        node.setPageNumber(mCurrentPageNumber + 1);
        
        mCurrentY += itemHeight;
        mPrintDataMap.get(mCurrentPageNumber).add(cpd);
        mCurrentY += mInterItemSpacing;
    }

    private void measureModelItem(CoreViewerNode node){
       if (node.getViewerItem().isHidden() && !mPrintHidden) {
           return;
       }
       if (mPrintSelection) {
           if (!node.getViewerItem().isSelected()) {
               return;
           }
       }
       
       boolean bPrintAll = false;
       ModelItem modelItem = (ModelItem)node.getViewerItem().getCoreItem();
       
       if (mModelViewsPrintOption == IExportOptions.ModelViewOptions.MVPrintSetting) {
           String printOption = modelItem.getPrintSetting(); 
           if ("all".equals(printOption)) {
               bPrintAll = true;
           } else if ("visible".equals(printOption)) {
               bPrintAll = false;
           }
       } else if (mModelViewsPrintOption == IExportOptions.ModelViewOptions.MVExportAll) {
           bPrintAll = true;
       } else if (mModelViewsPrintOption == IExportOptions.ModelViewOptions.MVExportVisible) {
           bPrintAll = false;
       }
       
       if (isPageBreakItem(modelItem)) {
           moveToNextPage();
       }
       measureModelViews(node, bPrintAll);
    }

    private void measureModelViews(CoreViewerNode node, boolean bPrintAll) {  
        ModelItem modelItem = (ModelItem)node.getViewerItem().getCoreItem();
        measureModelViews(node, modelItem.getModelViewer(), bPrintAll);
        if (bPrintAll) {
            for (ModelViewer childViewer : modelItem.getChildrenModelViewers()) {
                measureModelViews(node, childViewer, bPrintAll);
            }
        }
    }
    
    private void measureModelViews(CoreViewerNode node, ModelViewer modelViewer, boolean bPrintAll) {
        List<View> views = (List<View>) (List) ((ModelViewerImpl) modelViewer).getViews();
        for (View view: views) {
            if (view.getName() == null) {
                continue;
            }
            try {
                if (bPrintAll) {
                    measureAModelView(node, view, modelViewer);
                } else if (view.isMainView() && view.isShowing()) {
                    measureAModelView(node, view, modelViewer);
                }
            } catch (VisualizationException e) {
                e.printStackTrace();
            }
        }
    }
    
    private void measureAModelView(CoreViewerNode node, View view, ModelViewer modelViewer) throws VisualizationException {
         if (view instanceof InformationView) {
             measureInformationView(node, view);
         } else {
            Visualization[] vizs = modelViewer.makeVisualizationsForView(view.getName());
            if (vizs != null && vizs.length > 0) {
                for (Visualization viz: vizs) {
                    measureAModelViewByVis(node, viz);
                }
            }
         }
    }
        
    private void measureInformationView(CoreViewerNode node, View view){
        int visX;
        int visY;
        int visWidth = 600;
        int visHeight = 500;
        
        visX = visWidth;
        visY = visHeight;
        CorePrintData cpd = new CorePrintData();
        cpd.setViewerNode(node);
        cpd.setModelView(view);
        if(getAvailPrintHeightForItems() < visY){
            moveToNextPage(false);
        }
        double useLocationX = getLocationX(node.getViewerItem().getCoreItem().getAlignment(), visX);
        cpd.setBounds(new Rectangle2D.Double(useLocationX, mCurrentY,  visX, visY));
        node.setX(getImageableX(mPageFormat));
        node.setY(mPageFormat.getHeight()
            - (mCurrentY + mPageFormat.getImageableY())*mZoomFactor);
        node.setPageNumber(mCurrentPageNumber + 1);
        mCurrentY += visY;
        mPrintDataMap.get(mCurrentPageNumber).add(cpd);
        mCurrentY += mInterItemSpacing;         
    }
    
    private void measureAModelViewByVis(CoreViewerNode node, Visualization viz) throws VisualizationException{
        if(viz == null)
            return;
        
        FacetingSpecification[] facets;
        TableLayoutSpecification[] tableLayouts;

        VisualizationSpecification vs = viz.getSpecification();
        SourceVariableSpecification[] vars = (SourceVariableSpecification[]) vs
            .findDescendantsOfType(SourceVariableSpecification.class);

        if (vars.length == 0) {
            return;
        }

        PageFormat newPf = (PageFormat)mPageFormat.clone();
        newPf.setOrientation(PageFormat.PORTRAIT);
        Paper newPaper = (Paper)mPageFormat.getPaper().clone();
        newPaper.setImageableArea(0, 0, mPageFormat.getImageableWidth(),
            getPrintableHeightForItems());
        newPf.setPaper(newPaper);

        CustomOutputManager manager = viz.getCustomOutputManager(newPf);
        manager.setAffineTransform(AffineTransform.getScaleInstance(mZoomFactor, mZoomFactor));
        
        PageFormat subsequentPf = (PageFormat)mPageFormat.clone();
        subsequentPf.setOrientation(PageFormat.PORTRAIT);
        newPaper = (Paper)mPageFormat.getPaper().clone();
        newPaper.setImageableArea(0, 0, mPageFormat.getImageableWidth(),
            getPrintableHeightForItems());
        subsequentPf.setPaper(newPaper);
        
        PageFormat firstPf = (PageFormat)mPageFormat.clone();
        firstPf.setOrientation(PageFormat.PORTRAIT);
        newPaper = (Paper)mPageFormat.getPaper().clone();
        newPaper.setImageableArea(0, 0, mPageFormat.getImageableWidth(),
            getAvailPrintHeightForItems());
        firstPf.setPaper(newPaper);
        
        manager.setFirstPageFormat(firstPf);
        manager.setContinuationText(null, "(continued)");
        manager.setScalingFactor(1.0f);
        facets = (FacetingSpecification[])vs
            .findDescendantsOfType(FacetingSpecification.class);

        boolean facetsExist = facets.length > 0;
        if (facetsExist) {
            manager.setShrinkToFit(false, false);
            // Associate each TablePrintInfo with the Custom Manager.
            Dimension d;
            try {
                d = manager.getSizeInPages();
                int max_page_width = d.width;
                int max_page_height = d.height;
                for (int row = 0; row < max_page_height; row++) {
                    for (int col = 0; col < max_page_width; col++) {
                        CoreTablePrintInfo tableInfo = new CoreTablePrintInfo();
                        Dimension pageDim = new Dimension(col, row);
                        tableInfo.setPageDimension(pageDim);
                        tableInfo.setFirstPageFormat(firstPf);
                        tableInfo.setPageFormat(subsequentPf);
                        tableInfo.setCustomOutputManager(manager);
                        addTablePrintData(node, manager, tableInfo, pageDim);
                    }
                } // End of filling TableInfo matrix
            } catch (VisualizationException e1) {
                e1.printStackTrace();
                Throwable cause = e1.getCause();
                if (cause instanceof java.lang.OutOfMemoryError) {                      
                    // Do the special memory handling
                    AppMgr.getAppMgr().handleOutOfMemoryCondition();
                    return;
                }
            }         
        } else { 
            GraphSpecification[] graphs = (GraphSpecification[])vs
                .findDescendantsOfType(GraphSpecification.class);
            tableLayouts = (TableLayoutSpecification[])vs
                    .findDescendantsOfType(TableLayoutSpecification.class);
            if (graphs.length <= 1 && tableLayouts.length != 0){
                manager.setShrinkToFit(false, false);
                Dimension d;
                try {
                    d = manager.getSizeInPages();
                    int max_page_width = d.width;
                    int max_page_height = d.height;
                    for (int row = 0; row < max_page_height; row++) {
                        for (int col = 0; col < max_page_width; col++) {
                            CoreTablePrintInfo tableInfo = new CoreTablePrintInfo();
                            Dimension pageDim = new Dimension(col, row);
                            tableInfo.setPageDimension(pageDim);
                            tableInfo.setFirstPageFormat(firstPf);
                            tableInfo.setPageFormat(subsequentPf);
                            tableInfo.setCustomOutputManager(manager);
                            addTablePrintData(node, manager, tableInfo, pageDim);
                        }
                    }// End of filling TableInfo matrix
                } catch (VisualizationException e1) {
                    e1.printStackTrace();
                    Throwable cause = e1.getCause();
                    if (cause instanceof java.lang.OutOfMemoryError) {                      
                        // Do the special memory handling
                        AppMgr.getAppMgr().handleOutOfMemoryCondition();
                        return;
                    }
                }
            }
            else{
                measureVisibleModelView(node, viz.getOutputWidth(mFrc), viz.getOutputHeight(), viz);
            }
        }
    }
      
    private void measureVisibleModelView(CoreViewerNode node, double dVizWidth, double dVizHeight, Visualization viz){
        //as is
        int iVizW = (int)dVizWidth;
        int iVizH = (int)dVizHeight;
        double visWidth = dVizWidth;
        double visHeight = dVizHeight;
        
        if (mSelectedChartSize == PrintedChartSize.eAS_IS){
            // if the image is too large
            if (visWidth > getPrintableWidth()){
                // scale down in proportion to fit inside the available width
                visHeight = visHeight* (getPrintableWidth()/visWidth);
                visWidth = getPrintableWidth();
            }
            // if the image is too tall
            if (visHeight > getPrintableHeightForItems()){
                // scale down in proportion to fit inside the available height
                visWidth = visWidth* (getPrintableHeightForItems()/visHeight);
                visHeight = getPrintableHeightForItems();
            }          
            
            if (getAvailPrintHeightForItems() < visHeight){
                moveToNextPage();
            }
            
        } else{
            if (mChartHeight > getAvailPrintHeightForItems()){
                moveToNextPage();
            }

            // scale down in proportion to fit inside the chart size
            if (visWidth > mChartWidth) {
                visHeight = visHeight * mChartWidth / visWidth;
                visWidth = mChartWidth;
            }
            if (visHeight > mChartHeight) {
                visWidth = visWidth * mChartHeight / visHeight;
                visHeight = mChartHeight;
            }
        }
        
        CorePrintData cpd = new CorePrintData();
        cpd.setViewerNode(node);
        double useLocationX = getLocationX(node.getViewerItem().getCoreItem().getAlignment(), visWidth);
        cpd.setBounds(new Rectangle2D.Double(useLocationX, mCurrentY,  visWidth, visHeight));
        if((iVizW > visWidth) || (iVizH > visHeight)){
            cpd.setVisSize(new Dimension(iVizW, iVizH));
        }
        node.setX(getImageableX(mPageFormat));
        node.setY(mPageFormat.getHeight()
                    - (mCurrentY + mPageFormat.getImageableY())*mZoomFactor);
        node.setPageNumber(mCurrentPageNumber + 1);
        mCurrentY += visHeight;
        List<CorePrintData> printDataList = mPrintDataMap.get(mCurrentPageNumber);

        //add visualization
        cpd.setVisualization(viz);
        printDataList.add(cpd);
        mCurrentY += mInterItemSpacing;        
    }
    
    private void measureImageItem(CoreViewerNode node) {
        if (node.getViewerItem().isHidden() && !mPrintHidden)
        {
            return;
        }
        if (mPrintSelection)
        {
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }
        ImageItem chart = (ImageItem)node.getViewerItem().getCoreItem();
        
        double itemWidth, itemHeight;
        if (chart.getPageBreak()) {
            moveToNextPage();
        }
        
        itemWidth = chart.getWidth();
        itemHeight = chart.getHeight();
        
        // if the image is too large
        if (itemWidth > getPrintableWidth()){
            // scale down in proportion to fit inside the available width
            itemHeight = itemHeight* (getPrintableWidth()/itemWidth);
            itemWidth = getPrintableWidth();
        }
        // if the image is too tall
        if (itemHeight > getPrintableHeightForItems()){
            // scale down in proportion to fit inside the available height
            itemWidth = itemWidth* (getPrintableHeightForItems()/itemHeight);
            itemHeight = getPrintableHeightForItems();
        }          
        
        if (getAvailPrintHeightForItems() < itemHeight){
            moveToNextPage();
        }


        CorePrintData cpd = new CorePrintData();
        cpd.setViewerNode(node);
        double useLocationX = getLocationX(node.getViewerItem().getCoreItem().getAlignment(), 
                node.getViewerItem().getPreferredSize().width);
        cpd.setBounds(new Rectangle2D.Double(useLocationX, mCurrentY,  itemWidth, itemHeight));

        node.setX(getImageableX(mPageFormat));
        node.setY(mPageFormat.getHeight()
            - (mCurrentY + mPageFormat.getImageableY())*mZoomFactor);
        node.setPageNumber(mCurrentPageNumber + 1);
        
        mCurrentY += itemHeight;
        mPrintDataMap.get(mCurrentPageNumber).add(cpd);
        mCurrentY += mInterItemSpacing;
    }
    
    private void measureGenericItem(CoreViewerNode node){
        if (node.getViewerItem().isHidden() && !mPrintHidden)
        {
            return;
        }
        
        if (mPrintSelection)
        {
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }
        
        GenericItem chart = (GenericItem)node.getViewerItem().getCoreItem();
        
        double itemWidth, itemHeight;
        if (chart.getPageBreak()) {
            moveToNextPage();
        }
        itemWidth = chart.getWidth();
        itemHeight = chart.getHeight();
        
        // if the image is too large
        if (itemWidth > getPrintableWidth()){
            // scale down in proportion to fit inside the available width
            itemHeight = itemHeight* (getPrintableWidth()/itemWidth);
            itemWidth = getPrintableWidth();
        }
        // if the image is too tall
        if (itemHeight > getPrintableHeightForItems()){
            // scale down in proportion to fit inside the available height
            itemWidth = itemWidth* (getPrintableHeightForItems()/itemHeight);
            itemHeight = getPrintableHeightForItems();
        }          
        
        if (getAvailPrintHeightForItems() < itemHeight){
            moveToNextPage();
        }
        
        CorePrintData cpd = new CorePrintData();
        cpd.setViewerNode(node);
        double useLocationX = getLocationX(node.getViewerItem().getCoreItem().getAlignment(), 
                node.getViewerItem().getPreferredSize().width);
        cpd.setBounds(new Rectangle2D.Double(useLocationX, mCurrentY,  itemWidth, itemHeight));
        
        node.setX(getImageableX(mPageFormat));
        node.setY(mPageFormat.getHeight()
                    - (mCurrentY + mPageFormat.getImageableY())*mZoomFactor);
        node.setPageNumber(mCurrentPageNumber + 1);
        
        mCurrentY += itemHeight;
        mPrintDataMap.get(mCurrentPageNumber).add(cpd);
        mCurrentY += mInterItemSpacing;
  }
    
    private void measureTreeItem(CoreViewerNode node){
        if (node.getViewerItem().isHidden() && !mPrintHidden)
        {
            return;
        }
        
        if (mPrintSelection)
        {
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }

        TreeModelItem treeItem = (TreeModelItem)node.getViewerItem().getCoreItem();
        
        if (treeItem.getPageBreak()) {
            moveToNextPage();
        }
        
        double treeWidth = treeItem.getWidth();
        double treeHeight = treeItem.getHeight();
        double printableWidth = getPrintableWidth();
        double printableHeight = getPrintableHeightForItems();
        
        
        int widthPages = (int)((treeWidth + printableWidth - 1)/printableWidth);
        int heightPages = (int)((treeHeight + printableHeight - 1)/printableHeight);
        for(int row = 0; row < heightPages; row++){
            for(int column = 0; column < widthPages; column++){
                Dimension treeDim = new Dimension(column, row);
                addTreePrintData(node, treeDim);
            }
        }
          
    }

    private void measureTableItem(CoreViewerNode node) {
        if (node.getViewerItem().isHidden() && !mPrintHidden) {
            return;
        }
        if (mPrintSelection) {
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }
        
        CoreViewerItem tblViewerItem = node.getViewerItem() ;
        TableItem tblItem = (TableItem)tblViewerItem.getCoreItem();
        TableProperties tblProps = tblItem.getDisplayedTableProperties();
        boolean bPerTableCtrl = tblProps.isPrintAllLayers();
        boolean bPrintEachLayerOnNewPage = tblProps.isPrintEachLayerOnNewPage(); 
        boolean bRescaleWide = tblProps.isRescaleWideTblToFitPage();
        boolean bRescaleLong = tblProps.isRescaleLongTblToFitPage();
        double availableHeight = getAvailPrintHeightForItems();
        double totalHeight = getPrintableHeightForItems();
        boolean oknoshows1 = (!bRescaleLong) && (availableHeight < tblItem.getHeight())
                    && (totalHeight/2 > availableHeight);
        boolean oknoshows2 = bRescaleLong && (availableHeight <  (2* totalHeight)/3);
        if (isPageBreakItem(tblItem) || oknoshows1 || oknoshows2) {
            moveToNextPage(false);
        }
        
        Visualization viz = tblViewerItem.acquireVisualization();  // Use the viewer item to release cached visualization
        if (viz == null) {
            return;
        }
        VizDataSource.switchToFullTable(viz);
        viz.setRenderingHints(BaseImageRenderer.getRendingHints());
        try {
            // fit to page size
            PageFormat newPf = (PageFormat)mPageFormat.clone();
            newPf.setOrientation(PageFormat.PORTRAIT);
            Paper newPaper = (Paper)newPf.getPaper().clone();
            newPaper.setImageableArea(0, 0, mPageFormat.getImageableWidth(),
                totalHeight);
            newPf.setPaper(newPaper);
            
            CustomOutputManager manager = viz.getCustomOutputManager(newPf);
            manager.setAffineTransform(AffineTransform.getScaleInstance(mZoomFactor, mZoomFactor));

            // shrink wide and long (rescale) table.
            if (bRescaleWide || bRescaleLong) {
                manager.setShrinkToFit(bRescaleWide, bRescaleLong);
            }
            manager.setScalingFactor(1.0f);
            List<String[]> layers = manager.getLayers();
            if ((mTableLayerSetting != TableLayerPrintSetting.eALL_LAYERS) && !bPerTableCtrl) {
                calculateSingleLayerTable(node, manager, tblProps, false, bRescaleWide, bRescaleLong);
            }
            else {
                if(layers.size() == 0){
                    calculateSingleLayerTable(node, manager, tblProps, false, bRescaleWide, bRescaleLong);
                }else{
                    for (int layer = 0; layer < layers.size(); layer++) {
                        // Each layer gets its own copy of the custom output manager
                        CustomOutputManager layerManager = viz.getCustomOutputManager(newPf);    
                        layerManager.setAffineTransform(AffineTransform.getScaleInstance(mZoomFactor, mZoomFactor));
                        if (bRescaleWide || bRescaleLong) {
                            layerManager.setShrinkToFit(bRescaleWide, bRescaleLong);
                        }
                        layerManager.setScalingFactor(1.0f);
                        layerManager.setCurrentLayer(layers.get(layer));
                        if ( bPrintEachLayerOnNewPage && layer > 0 ) {
                            moveToNextPage(false);
                            calculateSingleLayerTable(node, layerManager, tblProps, true, bRescaleWide, bRescaleLong);
                        } else {
                            calculateSingleLayerTable(node, layerManager,
                                tblProps, false, bRescaleWide, bRescaleLong);
                        }
                    }
                }
            }
        } catch (VisualizationException e) {
            e.printStackTrace();
            Throwable cause = e.getCause();
            if (cause instanceof java.lang.OutOfMemoryError) {                      
                // Do the special memory handling
                AppMgr.getAppMgr().handleOutOfMemoryCondition();
                return;
            }
        }
    }
    
    private void calculateSingleLayerTable(CoreViewerNode node, CustomOutputManager manager, 
            TableProperties tblProps, boolean bPrintEachLayerOnNewPage, boolean bRescaleWide, 
            boolean bRescaleLong) {
        ArrayList<String> bigFootnotes = new ArrayList<String>();
        int orphanLines = tblProps.getOrphanLines();
        manager.setWidowOrphanLimit(orphanLines);
        try {
            // fit to page size
            PageFormat newPf = (PageFormat)mPageFormat.clone();
            newPf.setOrientation(PageFormat.PORTRAIT);
            Paper newPaper = (Paper)mPageFormat.getPaper().clone();
            newPaper.setImageableArea(0, 0, mPageFormat.getImageableWidth(),
                    getPrintableHeightForItems());
            newPf.setPaper(newPaper);          
            PageFormat newPf0 = (PageFormat)mPageFormat.clone();
            newPf0.setOrientation(PageFormat.PORTRAIT);
            if(bPrintEachLayerOnNewPage || getAvailPrintHeightForItems() < 100){  //too little of the page left to start the table
                newPf0 = newPf;
            }else{
                Paper newPaper0 = (Paper)mPageFormat.getPaper().clone();
                newPaper0.setImageableArea(0, 0, mPageFormat.getImageableWidth(), getAvailPrintHeightForItems());
                newPf0.setPaper(newPaper0);
            }
            manager.setFirstPageFormat(newPf0);
            String continuationText = tblProps.getContText();
            boolean bBottomCont = tblProps.isContTextAtBottom();
            boolean bTopCont = tblProps.isContTextAtTop();
            String cont1 = null;
            String cont2 = null;
            if(bTopCont){
                cont1 = continuationText;
            }
            if(bBottomCont){
                cont2 = continuationText;
            }
            manager.setContinuationText(cont1, cont2);

            Dimension d;
            try {
                d = manager.getSizeInPages();
            } catch (VisualizationWidowsAndOrphansException e) {
                // If large footnotes were extracted, retry measuring the table once.
                if (!handleBigFootnotes(node, bigFootnotes)) {
                    e.printStackTrace();
                    return;
                }
                try {
                    d = manager.getSizeInPages();
                } catch (VisualizationWidowsAndOrphansException e1) {
                    e1.printStackTrace();
                    return;
                }
                
            } catch (VisualizationPageFitException e) {
                // If large footnotes were extracted, retry measuring the table once.
                if (!handleBigFootnotes(node, bigFootnotes)) {
                    e.printStackTrace();
                    return;
                }
                try {
                    d = manager.getSizeInPages();
                } catch (VisualizationWidowsAndOrphansException e1) {
                    e1.printStackTrace();
                    return;
                }
            }
            
            int max_page_width = d.width;
            int max_page_height = d.height;
            for (int row = 0; row < max_page_height; row++) {
                for (int col = 0; col < max_page_width; col++) {

                    CoreTablePrintInfo tableInfo = new CoreTablePrintInfo();
                    if(manager.getLayers().size() > 0){
                        tableInfo.setCurrentLayer(manager.getCurrentLayer());
                    }
                    Dimension pageDim = new Dimension(col, row);
                    tableInfo.setPageDimension(pageDim);
                    tableInfo.setFirstPageFormat(newPf0);
                    tableInfo.setPageFormat(newPf);
                    tableInfo.setCustomOutputManager(manager);
                    tableInfo.setContAtTop(bTopCont);
                    tableInfo.setContAtBottom(bBottomCont);
                    tableInfo.setContinueText(continuationText);
                    tableInfo.setWidowOrphanLimit(orphanLines);
                    tableInfo.setFitWidth(bRescaleWide);
                    tableInfo.setFitHeight(bRescaleLong);
                    addTablePrintData(node, manager, tableInfo, pageDim);
                }
            }// End of filling TableInfo matrix
        } 
        catch (VisualizationException e1) {
            e1.printStackTrace();
            Throwable cause = e1.getCause();
            if (cause instanceof java.lang.OutOfMemoryError) {                      
                // Do the special memory handling
                AppMgr.getAppMgr().handleOutOfMemoryCondition();
                return;
            }
        }   
        finally{
            List<CorePrintData> pData = mPrintDataMap.get(mCurrentPageNumber);
            if(pData != null && pData.size() > 0){
                CorePrintData cData = pData.get(pData.size() - 1);
                if (cData != null) {
                    CoreTablePrintInfo tableInfo = cData.getTablePrintInfo();
                    if (tableInfo != null) {
                        tableInfo.setLastPart(true);
                    }
                }
            }

            //Measure large footnotes separately.
            if (bigFootnotes.size() > 0) {
                measureBigFootnotes(node, tblProps, bigFootnotes);
                pData = mPrintDataMap.get(mCurrentPageNumber);
                if(pData != null && pData.size() > 0){
                    CorePrintData cData = pData.get(pData.size() - 1);
                    if (cData != null) {
                        CoreTablePrintInfo tableInfo = cData.getTablePrintInfo();
                        if (tableInfo != null) {
                            tableInfo.setLastPart(false);
                        }
                    }
                }
            }
        }
    }
    
    private void measureLightTableItem(CoreViewerNode node) {
        if (node.getViewerItem().isHidden() && !mPrintHidden) {
            return;
        }
        if (mPrintSelection) {
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }

        LightTableItem tblItem = (LightTableItem) node.getViewerItem()
                .getCoreItem();

        double availableHeight = getAvailPrintHeightForItems();
        double totalHeight = getPrintableHeightForItems();
        boolean bPrintAllLayers = true;
        boolean bPrintEachLayerOnNewPage = false;
        boolean bRescaleWide = false;
        boolean bRescaleLong = false;
        String continuationText = null;
        boolean bTopCont = false;
        boolean bBottomCont = false;
        String cont1 = null;
        String cont2 = null;

        PrintSettings tblProps = tblItem.getLightPivotTable().getPrintSettings();
        if (tblProps != null) {
            bPrintAllLayers = tblProps.isPrintAllLayers();
            bPrintEachLayerOnNewPage = tblProps.isPrintNewLayers();
            bRescaleWide = tblProps.isRescaleWideToFit();
            bRescaleLong = tblProps.isRescaleLongToFit();
            boolean oknoshows1 = !bRescaleLong && availableHeight < tblItem.getHeight() &&
                 totalHeight / 2  > availableHeight;
            boolean oknoshows2 =  bRescaleLong && availableHeight < 2 * totalHeight / 3;
            if (isPageBreakItem(tblItem) || oknoshows1 || oknoshows2) {
                moveToNextPage(false);
            }
            continuationText = tblProps.getContinuationText();
            bBottomCont = tblProps.isContinuationAtBottom();
            bTopCont = tblProps.isContinuationAtTop();
            if (bTopCont) {
                cont1 = continuationText;
            }
            if (bBottomCont) {
                cont2 = continuationText;
            }
        }
        try {
            // fit to page size
            PageFormat pageFormat = (PageFormat) mPageFormat.clone();
            pageFormat.setOrientation(PageFormat.PORTRAIT);
            Paper paper = (Paper) pageFormat.getPaper().clone();
            paper.setImageableArea(0, 0, mPageFormat.getImageableWidth(), totalHeight);
            pageFormat.setPaper(paper);
            
            PageFormat firstPageFormat = (PageFormat) mPageFormat.clone();
            firstPageFormat.setOrientation(PageFormat.PORTRAIT);

            if (getAvailPrintHeightForItems() < 100){
                firstPageFormat = pageFormat;
            }
            else {
                Paper newPaper0 = (Paper) firstPageFormat.getPaper().clone();
                newPaper0.setImageableArea(0, 0, mPageFormat.getImageableWidth(), getAvailPrintHeightForItems());
                firstPageFormat.setPaper(newPaper0);
            }
            LtPrintRenderer renderer = new LtPrintRenderer(tblItem.getLightPivotTable());
            LightTableOutputManager manager = new LightTableOutputManager(tblItem.getLightPivotTable(), renderer, pageFormat, firstPageFormat);

            manager.setShrinkToFit(bRescaleWide, bRescaleLong);
            manager.setContinuationText(cont1, cont2);
            int orphanLines = tblProps != null ? tblProps.getOrphanLineCount() : 1;
            manager.setWidowOrphanLimit(orphanLines);
            if ((mTableLayerSetting != TableLayerPrintSetting.eALL_LAYERS) && !bPrintAllLayers) {
                calculateALayerLightTable(node, manager, firstPageFormat, pageFormat, -1);
            }
            else {
                int layerCount = tblItem.getLightPivotTable().getLayerCount();
                for (int layerIndex = 0; layerIndex < layerCount; layerIndex++) {
                    tblItem.getLightPivotTable().setCurrentLayerIndex(layerIndex);
                    if (bPrintEachLayerOnNewPage && layerIndex > 0) {
                        moveToNextPage(false);
                    }
                    calculateALayerLightTable(node, manager, firstPageFormat, pageFormat, layerIndex);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Throwable cause = e.getCause();
            if (cause instanceof OutOfMemoryError) {                      
                // Do the special memory handling
                AppMgr.getAppMgr().handleOutOfMemoryCondition();
            }
        }
    }
    
    private void calculateALayerLightTable(CoreViewerNode node, LightTableOutputManager manager, PageFormat firstPageFormat, PageFormat pageFormat, int layerIndex) {
        Dimension pages = manager.getSizeInPages();
        for (int page_x = 0; page_x < pages.width; page_x++) {
            for (int page_y = 0; page_y < pages.height; page_y++) {
                Dimension pageIndex = new Dimension(page_x, page_y);
                Dimension pageSize;
                synchronized (mTableRenderLock) {
                    pageSize = manager.getPageSize(pageIndex);
                }
                if (pageSize != null) {
                    if (mCurrentY + pageSize.height > mFooterBounds.getY()) {
                        moveToNextPage();
                    }

                    CorePrintData cpd = new CorePrintData();
                    cpd.setViewerNode(node);
                    double xPos = getLocationX(node.getViewerItem().getCoreItem().getAlignment(), pageSize.width);
                    if (pageSize.width > mTableMaxWidth) {
                        mTableMaxWidth = pageSize.width;
                    }
                    cpd.setBounds(new Rectangle2D.Double(xPos, mCurrentY, mTableMaxWidth, pageSize.height));
                    node.setX(getImageableX(mPageFormat));
                    node.setY(mPageFormat.getHeight() - (mCurrentY + mPageFormat.getImageableY()) * mZoomFactor);
                    node.setPageNumber(mCurrentPageNumber + 1);

                    CoreTablePrintInfo tableInfo = new CoreTablePrintInfo();
                    tableInfo.setPageDimension(pageIndex);
                    tableInfo.setFirstPageFormat(firstPageFormat);
                    tableInfo.setPageFormat(pageFormat);
                    tableInfo.setLightPrintManager(manager);
                    tableInfo.setLayerIndex(layerIndex);
                    
                    cpd.setTablePrintInfo(tableInfo);
                    mCurrentY += pageSize.height;
                    mPrintDataMap.get(mCurrentPageNumber).add(cpd);
                    mCurrentY += mInterItemSpacing;        
                }
            }
        }
    }

    private void showWideTableError() {
    }

    private void addTablePrintData(CoreViewerNode node, CustomOutputManager manager, 
                                CoreTablePrintInfo tableInfo, Dimension pageDim) 
    {
        try {
            Dimension pageSize;
            synchronized (mTableRenderLock) {
                pageSize = manager.getPageSize(pageDim);
            }
            if (pageSize == null) {
                return;
            }

            if (mCurrentY + pageSize.height > mFooterBounds.getY()) {
                moveToNextPage();
            }
            CorePrintData cpd = new CorePrintData();
            cpd.setTablePrintInfo(tableInfo);
            cpd.setViewerNode(node);
            double useLocationX = getLocationX(node.getViewerItem().getCoreItem().getAlignment(), pageSize.width);
            if (pageSize.width > mTableMaxWidth) {
                mTableMaxWidth = pageSize.width;
            }
            cpd.setBounds(new Rectangle2D.Double(useLocationX, mCurrentY,
                    mTableMaxWidth, pageSize.height));
            node.setX(getImageableX(mPageFormat));
            node.setY(mPageFormat.getHeight()
                    - (mCurrentY + mPageFormat.getImageableY()) * mZoomFactor);
            node.setPageNumber(mCurrentPageNumber + 1);
            mCurrentY += pageSize.height;
            mPrintDataMap.get(mCurrentPageNumber).add(cpd);
            mCurrentY += mInterItemSpacing;
        } catch (VisualizationPageFitException v) {
        }catch (VisualizationException e1) {
            e1.printStackTrace();
            if (e1.getCause() instanceof java.lang.OutOfMemoryError) {                      
                // Do the special memory handling
                AppMgr.getAppMgr().handleOutOfMemoryCondition();
                return;
            }
        }
        
    }
     
    private void moveToNextPage(){
        moveToNextPage(true);
    }
    
    private void moveToNextPage(boolean bWaitPreviousPageRender){
        //If this page was rendered in a thread, wake up the waiting thread
        if (mCurrentPageNumber > 0&& bWaitPreviousPageRender) {
            synchronized (mMonitor) {
                mMonitor.notifyAll();
            }
        }
        mCurrentPageNumber++;        
        mPrintDataMap.put(mCurrentPageNumber, new ArrayList<CorePrintData>());        
        mCurrentY = mHeaderBounds.getMaxY();
        if (mUniformHeader){
            mCurrentY += mInterItemSpacing;
        }
        if(mSelectedChartSize == PrintedChartSize.eAS_IS){
            mChartHeight = (int)getPrintableHeightForItems();
        }
    }
    
    /**
     * @param pageTitleItem
     */
    private void calculatePageTitle(CorePageTitleViewerItem pageTitleItem){
        if (!pageTitleItem.isAlwaysPrint()) { 
            if (pageTitleItem.isHidden() && !mPrintHidden) {
                return;
            }
             if (mPrintSelection) {
                 if (!pageTitleItem.isSelected()) {
                    return;
                 }
             }
        }
        
        if (pageTitleItem.getPageBreak()) {
            moveToNextPage();
        }
        
        boolean hasPritableItemBeforeMe = hasAnyPritableItemBeforeMe(pageTitleItem);
        
        String content = pageTitleItem.getPageTitlePlainText();
        
        boolean isPlainText = !content.startsWith("<html>") && !content.contains("</font>") &&
        !content.contains("</BODY>")&&!content.trim().endsWith("</HTML>");
        boolean noAlignStr = !content.contains("<p align=");  
        
        if (!content.startsWith("<html")&&(!content.startsWith("<HTML"))) {
            content = content.replaceAll("\n", "<BR>");
        }        
         
        String plain_str;
        if (pageTitleItem.getPageTitlePlainText() != null) {
            if (mIsStartMeasure) {
                plain_str = pageTitleItem.getPageTitlePlainText();            
            } else {
                plain_str = extractPlainText(content);
                pageTitleItem.setPageTitlePlainText(plain_str);
            } 
        } else {
            plain_str = extractPlainText(content);
            pageTitleItem.setPageTitlePlainText(plain_str);
        }
       
        if(plain_str.length() > 0){
            plain_str = plain_str.replaceAll("\n", "<BR>");
        }
        
        if ((hasPritableItemBeforeMe) && !(pageTitleItem.getPageBreak())) {
            mPagetTitleData.put(mCurrentPageNumber + 1, plain_str);
        } else {
            mPagetTitleData.put(mCurrentPageNumber, plain_str);
        }
        
        String headerStr = mHeaderHtml;
        if(mHeaderHtml.contains("&amp;[PageTitle]")){
            headerStr = getHTMLString(mHeaderHtml, "&amp;[PageTitle]", plain_str);
        }else if(mHeaderHtml.contains("&[PageTitle]")){
            headerStr = getHTMLString(mHeaderHtml, "&[PageTitle]", plain_str);
        }
        
        //HEADER
        CoreHeaderFooterHeightCalculator header_calc = pageTitleItem.getHeaderHeightCalculator();
        if (header_calc == null) {
            header_calc = new CoreHeaderFooterHeightCalculator(
                    mViewerRoot, headerStr, mPageFormat.getImageableWidth(), false);
            header_calc.calculateHeight(headerStr);
            pageTitleItem.setHeaderHeightCalculator(header_calc);
        }

        if (isPlainText || noAlignStr) {
            headerStr = getAlignmentString(headerStr, 0);
        }
        if ((hasPritableItemBeforeMe) && !(pageTitleItem.getPageBreak())) {
            mPagetTitleHTMLs.put(mCurrentPageNumber + 1, headerStr);
        } else {
            mPagetTitleHTMLs.put(mCurrentPageNumber, headerStr);
        }
        
        if (pageTitleItem.getUniformHeader() == null) {
            mUniformHeader = header_calc
                    .getUniform();
            if (mUniformHeader) {
                pageTitleItem.setUniformHeader("true");
            } else {
                pageTitleItem.setUniformHeader("false");
            }
        } else {
            mUniformHeader = pageTitleItem.getUniformHeader().equals("true");
        }

        mHeaderBounds = new Rectangle2D.Double(0, 0,
                mPageFormat.getImageableWidth(), header_calc.getMaxHeight());

        String footerStr = mFooterHtml;
        if(mFooterHtml.contains("&amp;[Page]")){
            footerStr = getHTMLString(mFooterHtml, "&amp;[Page]", String.valueOf(mCurrentPageNumber));
        }else if(mFooterHtml.contains("&[Page]")){
            footerStr = getHTMLString(mFooterHtml, "&[Page]", String.valueOf(mCurrentPageNumber));
        }
        
        //FOOTER
        CoreHeaderFooterHeightCalculator footer_calc = pageTitleItem.getFooterHeightCalculator();
        if (footer_calc == null) {
            footer_calc = new CoreHeaderFooterHeightCalculator(
                    mViewerRoot, mFooterHtml, mPageFormat.getImageableWidth(), true);
            footer_calc.calculateHeight(footerStr);
            pageTitleItem.setFooterHeightCalculator(footer_calc);
        }

        if (pageTitleItem.getUniformFooter() == null) {
            mUniformFooter = footer_calc.getUniform();
            if (mUniformFooter) {
                pageTitleItem.setUniformFooter("true");
            } else {
                pageTitleItem.setUniformFooter("false");
            }
        } else {
            mUniformFooter = pageTitleItem.getUniformFooter().equals("true");
        }

        double startY = mPageFormat.getImageableHeight()
                - footer_calc.getMaxHeight();
        mFooterBounds = new Rectangle2D.Double(0, startY,
                mPageFormat.getImageableWidth(), footer_calc.getMaxHeight());
        
        if ((hasPritableItemBeforeMe) && !(pageTitleItem.getPageBreak())) {
            mCurrentY += mInterItemSpacing;
        } else {
            mCurrentY = mHeaderBounds.getMaxY() + mInterItemSpacing;
        }
        
        if(mSelectedChartSize == PrintedChartSize.eAS_IS){
            mChartHeight = (int)getPrintableHeightForItems();
        }

    }
    
    private double getPrintableWidth(){
        return mPageFormat.getImageableWidth();
    }
    
    private double getPrintableHeightForItems(){
        return mFooterBounds.getY() - mHeaderBounds.getMaxY();
    }
    
    private double getAvailPrintHeightForItems(){
        return mFooterBounds.getY() - mCurrentY;
    }
    
    private PrintedChartSize getSelectedChartSize(){
        PrintedChartSize chartSize = PrintedChartSize.eAS_IS;
        String userSize = mPageSetupInfo.getChartSize();
        for (int i = 0; i < PageAttributes.CHART_SIZE.length; i++) {
            if (PageAttributes.CHART_SIZE[i].equals(userSize)) {
                switch (i) {
                case 0:
                    chartSize = PrintedChartSize.eAS_IS;
                    break;
                case 1:
                    chartSize = PrintedChartSize.eFULL_PAGE_HEIGHT;
                    break;
                case 2:
                    chartSize = PrintedChartSize.eHALF_PAGE_HEIGHT;
                    break;
                case 3:
                    chartSize = PrintedChartSize.eQUARTER_PAGE_HEIGHT;
                    break;
                }
            }
        }
        return chartSize;
    }
    
    private String getHeaderPrintHTML(){
        String header = mPageSetupInfo.getHeaderHTML();
        String headerPrint = deleteHeadElement(header);
        return headerPrint;
    }
    private String getFooterPrintHTML(){
        String footer = mPageSetupInfo.getFootnoteHTML();
        String footerPrint = deleteHeadElement(footer);
        return footerPrint;
    }
    
    private boolean checkNodesSelection(CoreViewerNode node) {
        boolean selected = node.getViewerItem() != null && node.getViewerItem().isSelected();
        if (selected) {
            return true;
        }
        
        ArrayList<CoreViewerNode> children = node.getChildNodes();
        for (CoreViewerNode child : children) {
            if (checkNodesSelection(child)) {
                return true;
            }
        }
        
        return false;
    }
    
    private double getImageableX(PageFormat pf) {
        double x = 0.0;
        Paper paper = pf.getPaper();
        switch (pf.getOrientation()) {
            default:
                throw new InternalError("unrecognized orientation");
            case PageFormat.PORTRAIT:
                x = (paper.getImageableX());
                break;
            case PageFormat.LANDSCAPE:
                x = paper.getHeight() / mZoomFactor - (paper.getImageableY() + paper.getImageableHeight());
                break;
            case PageFormat.REVERSE_LANDSCAPE:
                x = (paper.getImageableY());
                break;
        }
        return x;
    }
    
    private double getLocationX(OutputItemAlignment aligmemt, double width) {
        double x = 0;

        double printWidth = getPrintableWidth();

        if (aligmemt == OutputItemAlignment.Right) {
            x = printWidth - width;

        } else if (aligmemt == OutputItemAlignment.Center) {
            x = (printWidth - width) / 2;
        }

        if (x < 0) {
            x = 0;
        }
        return x;
    }
    
    public static String extractPlainText(String text) {
        JEditorPane pane = new JEditorPane();
        pane.setText(text);

        String tempStr = "";
        String plain_str = pane.getText();
        
        int value_start = pane.getSelectionStart();
        int value_end = pane.getSelectionEnd();
        

        pane.setSelectionStart(0);
        pane.setSelectionEnd(plain_str.length());
        
        int start = pane.getSelectionStart();
        int end = pane.getSelectionEnd();
        int count = end - start;
        if (count > 0) {
            StringWriter writer = new StringWriter(count);

            try {
                pane.getEditorKit().write(writer, pane.getDocument(), start,
                        count);

                StringReader reader = new StringReader(writer.toString());
                HTMLDocument doc = new HTMLDocument();
                pane.getEditorKit().read(reader, doc, 0);
                
                tempStr = pane.getText();
                
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
        pane.select(value_start, value_end); 
        
        return tempStr;        
    }
    
    private String getHTMLString(String content, String find_str, String replace_str){
        String rst = "";
        StringBuffer sb = new StringBuffer(content);
        int beginIndex = sb.indexOf(find_str);
        if (beginIndex >= 0) {
            rst = sb.replace(beginIndex,
                    beginIndex + find_str.length(), replace_str).toString();
        }
        return rst;
    }

    
    
    private void addTreePrintData(CoreViewerNode node,
            Dimension treeDim){
        
        double printWidth = getPrintableWidth();
        double treeHeight = getPrintableHeightForItems();

        if (mCurrentY + treeHeight > mFooterBounds.getY() || treeDim.width > 0)
        {
            moveToNextPage();
        }

        CorePrintData treePrintData = new CorePrintData();
        treePrintData.setViewerNode(node);
        treePrintData.setTreePageDim(treeDim);
        double useLocationX = getLocationX(node.getViewerItem().getCoreItem().getAlignment(), 
                node.getViewerItem().getPreferredSize().width);
        treePrintData.setBounds(new Rectangle2D.Double(useLocationX, mCurrentY,  printWidth, treeHeight));

        node.setX(getImageableX(mPageFormat));
        node.setY(mPageFormat.getHeight()
            - (mCurrentY + mPageFormat.getImageableY())*mZoomFactor);
        node.setPageNumber(mCurrentPageNumber + 1);
        mCurrentY += treeHeight;
        mPrintDataMap.get(mCurrentPageNumber).add(treePrintData);
        mCurrentY += mInterItemSpacing;
    }
    
    private String replaceString(String sourceStr, String oldStr, String newStr){
        StringBuffer sb = new StringBuffer(sourceStr);
        int beginIndex = sourceStr.indexOf(oldStr);
        String rst_str = sourceStr;
        if (beginIndex >= 0) {
            rst_str = sb.replace(beginIndex,
                    beginIndex + oldStr.length(), newStr).toString();
        }
        return rst_str;
    }

    private boolean hasAnyPritableItemBeforeMe(CorePageTitleViewerItem myself) {
        for (CoreViewerItem item : mViewerItems) {
            if (item.equals(myself)) {
                return false; // reached myself without a printable item before me
            }
            
            if (isItemPrintable(item)) {
                return true; //Find printable item before me
            }
        }
        
        return false;
    }
    
    private boolean isItemPrintable(CoreViewerItem item) {
        if(item.getCoreItem() instanceof RootItem){
            return false;
        }
        
        if (item.isHidden() && !mPrintHidden) {
            return false;
        }
        
        if (mPrintSelection) {
            if (!item.isSelected()) {
                return false;
            }
        }
        return true;
    }
    
    private void resetPageTitleForFirstPrintableItem() {
        CorePageTitleViewerItem lastTitleItem = null;
        
        for(CoreViewerItem item:mViewerItems){
            if (item instanceof CorePageTitleViewerItem) {
                lastTitleItem = (CorePageTitleViewerItem)item;
            }
            if (isItemPrintable(item)) {
                if (lastTitleItem != null) {
                    lastTitleItem.setAlwaysPrint(true);
                }
                return;
            }
        }
    }

    private boolean isCancel() {
        return false;
    }
    
     // Returns the last page number before pageNumber that has a page title.
     // Otherwise it returns -1.
     private int findLastPageWithHeader(int pageNumber) {
         Integer lowerPage = mPagetTitleData.lowerKey(pageNumber);
         return (lowerPage != null) ? lowerPage.intValue() : -1;
    }

    public static String deleteHeadElement(String strVal) {
        String strRtn = strVal;
        
        int nHead = strRtn.indexOf("<head>");
        int nEndHead = strRtn.indexOf("</head>");
        StringBuffer sb = new StringBuffer(strRtn);

        if(nHead > 0 && nEndHead > 0 && nEndHead > nHead) {
            strRtn = sb.delete(nHead, nEndHead + 7).toString();
        }
        
        return strRtn;
    }
    
    @Override
    public void setPageFormat(PageFormat format) {
        mPageFormat = createPageFormat();
    }
    
    private boolean isPageBreakItem(IOutputItem item){
        return ((item != null) && item.getVisible() && item.getPageBreak());
    }
    
    /**
     * Scan the visualization for footnote labels that have a big length of text and extract them into the bigFootnotes container.
     * 
     * @param viewerNode
     * @param bigFootnotes
     * @return true if any footnotes were extracted
     */
    private boolean handleBigFootnotes(CoreViewerNode viewerNode, ArrayList<String> bigFootnotes) {
        LabelSpecification[] labelsPpecs;
        VisualizationSpecification vizSpec;
        boolean extracted = false;
        
        Visualization visualization = viewerNode.getViewerItem().acquireVisualization();
        vizSpec = visualization.getSpecification();
        labelsPpecs = (LabelSpecification[])vizSpec.findDescendantsOfType(LabelSpecification.class);
        for (LabelSpecification labelSpec : labelsPpecs){
            if (labelSpec.getLabelPurpose() == LabelPurposeType.FOOTNOTE) {
                TextSpecification[] textSpecs = labelSpec.getTextSpecifications();
                if (textSpecs != null && textSpecs.length > 30) {
                    // This footnote label is too big     
                    extractBigFootnotes(bigFootnotes, labelSpec, textSpecs);
                    extracted = true;
                }
            }
        }

        return extracted;
    }

    private void measureBigFootnotes(CoreViewerNode viewerNode, TableProperties tblProps, ArrayList<String> bigFootnotes) { 
        PageFormat newPf = (PageFormat) mPageFormat.clone();
        newPf.setOrientation(PageFormat.PORTRAIT);
        Paper newPaper = (Paper) mPageFormat.getPaper().clone();
        newPaper.setImageableArea(0, 0, mPageFormat.getImageableWidth(),
                getPrintableHeightForItems());
        newPf.setPaper(newPaper);

        try {
            VisualizationFactory vizFactory = VisualizationFactory.getInstance();
            VisualizationSpecification vs = new VisualizationSpecification(
                    new StringReader(FootnotesVisTemplate.sFootnotesVisStr));
            
            EmbeddedSourceSpecification vizDataSpec = (EmbeddedSourceSpecification) vs.getDataSpecifications()[0];

            int size = bigFootnotes.size();           
            String[][] data = new String[5][size];
            data[0] = new String[size];
            data[1] = new String[size];
            data[3] = new String[size];
            data[4] = new String[size];
            
            String[] footnoteArray = bigFootnotes.toArray(new String[0]);
            data[2] = footnoteArray;
            for (int i = 0; i < size; i++) {
                data[1][i] = String.valueOf(i);
                data[3][i] = " ";
            }
            vizDataSpec.setData(data);

            Visualization vizObj = vizFactory.makeVisualization(vs);
            CustomOutputManager manager = vizObj.getCustomOutputManager(newPf);
            manager.setAffineTransform(AffineTransform.getScaleInstance(mZoomFactor, mZoomFactor));
            manager.setShrinkToFit(true, false); //compress horizontally, don't make into multiple pages
            manager.setScalingFactor(1.0f);
            calculateSingleLayerTable(viewerNode, manager, tblProps, false, true, false);
        } 
        catch (VisualizationException e) {
            e.printStackTrace();
        }
    }

    
    
    /**
     * Handle the special case of a very long footnote (> 30 text specifications), for the case
     * where both page breaking of tables and widows/orphans are on.
     * 
     * @param bigFootnotes an array of the extracted footnotes
     * @param labelSpec
     * @param textSpecs
     */
    private void extractBigFootnotes(ArrayList<String> bigFootnotes, LabelSpecification labelSpec, TextSpecification[] textSpecs) { 
        // Remove the footnote LabelSpecification so that it will be removed from the table and printed separately.
        LabelFrameSpecification labelFrame = (LabelFrameSpecification) labelSpec.getParent();
        labelFrame.getParent().remove(labelFrame);
            
       // Save the TextSpecification data strings for later rendering.
       String labelInfo = null;        
       for (int i = 0; i < textSpecs.length; i++) {
           if (i % 2 == 0) {
               labelInfo = textSpecs[i].getText(); // 1st text spec is footnote info (type, number, rowcol)
           }
           else {
               labelInfo += textSpecs[i].getText().replace('\n', ' '); // 2nd text spec is footnote data
               bigFootnotes.add(labelInfo);
           }
       }
    }

    private void measureGraphServiceItem(CoreViewerNode node) {
        if (node.getViewerItem().isHidden() && !mPrintHidden) {
            return;
        }
        if (mPrintSelection) {
            if (!node.getViewerItem().isSelected()) {
                return;
            }
        }

        GraphServiceItem chart = (GraphServiceItem) node.getViewerItem().getCoreItem();

        double itemWidth, itemHeight;
        if (chart.getPageBreak()) {
            moveToNextPage();
        }
        itemWidth = chart.getWidth();
        itemHeight = chart.getHeight();

        // if the image is too large
        if (itemWidth > getPrintableWidth()) {
            // scale down in proportion to fit inside the available width
            itemHeight = itemHeight * (getPrintableWidth() / itemWidth);
            itemWidth = getPrintableWidth();
        }
        // if the image is too tall
        if (itemHeight > getPrintableHeightForItems()) {
            // scale down in proportion to fit inside the available height
            itemWidth = itemWidth * (getPrintableHeightForItems() / itemHeight);
            itemHeight = getPrintableHeightForItems();
        }

        if (getAvailPrintHeightForItems() < itemHeight) {
            moveToNextPage();
        }

        CorePrintData cpd = new CorePrintData();
        cpd.setViewerNode(node);
        double useLocationX = getLocationX(node.getViewerItem().getCoreItem().getAlignment(),
                node.getViewerItem().getPreferredSize().width);
        cpd.setBounds(new Rectangle2D.Double(useLocationX, mCurrentY, itemWidth, itemHeight));

        node.setX(getImageableX(mPageFormat));
        node.setY(mPageFormat.getHeight() - (mCurrentY + mPageFormat.getImageableY()) * mZoomFactor);
        node.setPageNumber(mCurrentPageNumber + 1);

        mCurrentY += itemHeight;
        mPrintDataMap.get(mCurrentPageNumber).add(cpd);
        mCurrentY += mInterItemSpacing;
    }
     
}

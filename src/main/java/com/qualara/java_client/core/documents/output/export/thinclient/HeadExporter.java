/*
 * Builds the <head> section of an exported thin-client HTML page and appends it to a
 * caller-supplied StringBuilder in one pass. export writes an inline script of JavaScript globals,
 * then a second script block holding the bundled library files read from the classpath, then one
 * style block. The globals carry image strings from ThinClientUtil.imageToString, localized
 * labels, a random report id and the server-pane state. The style block combines a stylesheet
 * resource, navigation icon classes, the system default table properties and a set of table-look
 * files. The helpers readFile, removeExtension and getWebServerURLs supply file contents, the page
 * title and the enabled server list. A web-report flag, true only when the web-report option is
 * set and the SPSS format is not, switches the onload hook and the isMHTFile value.
 */
package com.qualara.java_client.core.documents.output.export.thinclient;

import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.export.table_export.cssconverter.StylesheetCssObject;
import com.qualara.shared.export.table_export.cssconverter.TableLookToCssConverter;
import com.qualara.shared.export.table_look.SysDefaultTableProperties;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.uitools.util.CharacterUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;
import java.util.Vector;

/**
 * Writes only the head element; the caller must have opened <html> before calling export and must
 * append the body afterwards.
 */
public class HeadExporter extends AbstractThinClientWriter{

    /**
     * File whose name, without its extension, becomes the page title.
     */
    private File mPageTitle;

    public final static String STYLESHEET_PATH = "/com/qualara/shared/export/stylesheet/thinclient.css";
    public final static String JAVASCRIPT_DIRECTORY_PATH = "/com/qualara/shared/export/javascript/";
    /**
     * Each file is inlined into a single script block in array order, so the jQuery files are
     * always emitted ahead of the scripts listed after them.
     */
    private static final String JAVASCRIPT_FILES[] = { "jquery.min.js",
    	                                               "jquery-ui.custom.min.js",
    	                                               "jquery-ui-touch.min.js",
                                                       "navigation.js",
                                                       "server.js",
                                                       "printPage.js",
                                                       "table/selection.js",
                                                       "table/switchLayer.js",
                                                       "table/transpose.js"
                                                     };
	
	//table looks
	public final static String[] TABLE_LOOK_FILE_NAMES = {
			"Classic",
			"ClassicAlternate",
	        "CobaltAlternate",
	        "Gray",
			"GrayAlternate",
			"WebReportBlue",
	     };	
	/**
	 * Directory name under which the .stt table-look files are looked up.
	 */
	private static final String TABLE_LOOK_DIR_NAME = "Looks";
	/**
	 * Computed once when the class loads; on Mac it climbs three directories above
	 * application.home before entering Looks, elsewhere Looks sits directly under
	 * application.home, and both forms end with a separator so a look name plus ".stt" can be
	 * appended.
	 */
	public final static String TABLELOOK_DEFAULT_PATH = (OSInfo.getOSType() == OSInfo.OSType.MAC) ? (System.getProperty("application.home") 
            														      + System.getProperty("file.separator")
            														      + ".." + System.getProperty("file.separator")
            														      + ".." + System.getProperty("file.separator")
            														      + ".." + System.getProperty("file.separator")
            														      + TABLE_LOOK_DIR_NAME + System.getProperty("file.separator")) 
            														    : (System.getProperty("application.home") 
            														      + System.getProperty("file.separator") 
            														      + TABLE_LOOK_DIR_NAME + System.getProperty("file.separator"));
	
    /**
     * Path separators that removeExtension checks so a dot inside a directory name is never
     * treated as an extension.
     */
    public static final char BACK_SLASH_CHAR = '\\';
    public static final char FORWARD_SLASH_CHAR = '/';

    /**
     * The title file is only read for its name; the option object is passed to the base writer,
     * which exposes it as mThinClientOption.
     */
    public HeadExporter(File pageTitle, ThinClientOption imgOption)
    {
    	super(imgOption);
        this.mPageTitle = pageTitle;
    }

    @Override
    public void export(StringBuilder html, IOutputDocument document) {
    	// The same test that ThinClientExporter uses to decide whether to also write an MHTML
    	// file, so the head and the body agree on the mode.
    	boolean isWebReport = mThinClientOption.getDocExportOption().isWebReport() 
    											&& !mThinClientOption.getDocExportOption().isSpssFormat();
    	
    	html.append("<head>\n");
        html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n");
        html.append("<meta name=\"apple-mobile-web-app-capable\" content=\"yes\"/>\n");
        html.append("<title>").append(removeExtension(mPageTitle.getName())).append("</title>\n");
        html.append("<link rel=\"icon\" href=\"");
        html.append(ThinClientUtil.imageToString("spssapp16.png")).append("\"/>\n");
        // Opens the script block of page globals, which is closed after newServerURLLabel is
        // written.
        html.append("<script type=\"text/JavaScript\">\n");

        // Web reports signal a WebKit host through a special URL once the page has loaded
        if(isWebReport){
            html.append("function onPageLoad(){\n");
            html.append("if (window.navigator.userAgent.search(\"AppleWebKit\") >= 0) {");
            html.append("window.location=\"http://app-onload.example\";}}\n");
            html.append("window.onload=onPageLoad;\n");
        }
        // Each image variable holds the value returned by imageToString for a bundled image name,
        // so the page scripts can use images without separate files.
        html.append("var ascendImg = \"").append(ThinClientUtil.imageToString("ascend.png")).append("\";\n");
        html.append("var asDisplayedLocalizedStr = \"").append(CoreResUtil.getString("IDS_HTML_TABLELOOK_ASDISPLAYED")).append("\";\n");
        html.append("var blueSimple = \"").append(ThinClientUtil.imageToString("BlueSimple.png")).append("\";\n");
        html.append("var complexObject = \"").append(ThinClientUtil.imageToString("BlueComplex.png")).append("\";\n");
        html.append("var descendImg = \"").append(ThinClientUtil.imageToString("descend.png")).append("\";\n");
        html.append("var editBold = \"").append(ThinClientUtil.imageToString("Edit_Bold.png")).append("\";\n");
        html.append("var editBoldDown = \"").append(ThinClientUtil.imageToString("Edit_Bold_Down.png")).append("\";\n");
        html.append("var editDisabled = \"").append(ThinClientUtil.imageToString("BlueEditS_Dn.png")).append("\";\n");
        html.append("var editItalic = \"").append(ThinClientUtil.imageToString("Edit_Italic.png")).append("\";\n");
        html.append("var editItalicDown = \"").append(ThinClientUtil.imageToString("Edit_Italic_Down.png")).append("\";\n");
        html.append("var editUnderline = \"").append(ThinClientUtil.imageToString("Edit_Underline.png")).append("\";\n");
        html.append("var editUnderlineDown = \"").append(ThinClientUtil.imageToString("Edit_Underline_Down.png")).append("\";\n");
        html.append("var fontSize = \"").append(ThinClientUtil.imageToString("fontSize.png")).append("\";\n");
        html.append("var headerSave = \"").append(ThinClientUtil.imageToString("BlueSave.png")).append("\";\n");
        html.append("var headerSaveDis = \"").append(ThinClientUtil.imageToString("BlueSave_D.png")).append("\";\n");
        html.append("var headerServer = \"").append(ThinClientUtil.imageToString("BlueServer.png")).append("\";\n");
        html.append("var headerUndo = \"").append(ThinClientUtil.imageToString("BlueUndo.png")).append("\";\n");
        html.append("var headerUndoDis = \"").append(ThinClientUtil.imageToString("BlueUndo_D.png")).append("\";\n");
        html.append("var listCloseImg = \"").append(ThinClientUtil.imageToString("folderClosed.png")).append("\";\n");
        html.append("var listOpenImg = \"").append(ThinClientUtil.imageToString("folderOpened.png")).append("\";\n");
        html.append("var pivotBkgImg = \"").append(ThinClientUtil.imageToString("pivotBkg.png")).append("\";\n");
        html.append("var printObject = \"").append(ThinClientUtil.imageToString("BluePrint.png")).append("\";\n");
        html.append("var headerEdit = \"").append(ThinClientUtil.imageToString("HeaderEdit.png")).append("\";\n");
        html.append("var headerEditDis = \"").append(ThinClientUtil.imageToString("HeaderEdit_Dis.png")).append("\";\n");
        html.append("var headerEditDown = \"").append(ThinClientUtil.imageToString("HeaderEdit_Down.png")).append("\";\n");
        html.append("var propAlpha = \"").append(ThinClientUtil.imageToString("PropAlpha.png")).append("\";\n");
        html.append("var propAxes = \"").append(ThinClientUtil.imageToString("PropAxes.png")).append("\";\n");
        html.append("var propBase = \"").append(ThinClientUtil.imageToString("PropBase.png")).append("\";\n");
        html.append("var propFill = \"").append(ThinClientUtil.imageToString("PropFill.png")).append("\";\n");
        html.append("var propLine = \"").append(ThinClientUtil.imageToString("PropLine.png")).append("\";\n");
        html.append("var propNum = \"").append(ThinClientUtil.imageToString("PropNum.png")).append("\";\n");
        html.append("var propPivot = \"").append(ThinClientUtil.imageToString("PropPivot.png")).append("\";\n");
        html.append("var thumnail = \"").append(ThinClientUtil.imageToString("thumnail.png")).append("\";\n");
        html.append("var transpose = \"").append(ThinClientUtil.imageToString("Transpose.png")).append("\";\n");
        html.append("var triangleSlider = \"").append(ThinClientUtil.imageToString("slider_background.png")).append("\";\n");
        html.append("var upperRange = \"").append(ThinClientUtil.imageToString("upperRange.png")).append("\";\n");
        html.append("var lowerRange = \"").append(ThinClientUtil.imageToString("lowerRange.png")).append("\";\n");
        html.append("var horzSize = \"").append(ThinClientUtil.imageToString("horzSize.png")).append("\";\n");
        html.append("var vertSize = \"").append(ThinClientUtil.imageToString("vertSize.png")).append("\";\n");
        html.append("var lineWidth = \"").append(ThinClientUtil.imageToString("lineWidth.png")).append("\";\n");
        html.append("var table2ChartTitle = \"").append(ThinClientUtil.imageToString("Table2ChartTitle.png")).append("\";\n");
        html.append("var noChart = \"").append(ThinClientUtil.imageToString("NoChart.png")).append("\";\n");
        html.append("var table2Bar = \"").append(ThinClientUtil.imageToString("Table2Bar.png")).append("\";\n");
        html.append("var table2Line = \"").append(ThinClientUtil.imageToString("Table2Line.png")).append("\";\n");
        html.append("var table2Area = \"").append(ThinClientUtil.imageToString("Table2Area.png")).append("\";\n");
        html.append("var table2Pie = \"").append(ThinClientUtil.imageToString("Table2Pie.png")).append("\";\n");
  		html.append("var hideLastRow = \"").append(ThinClientUtil.imageToString("HideLastRow.png")).append("\";\n");
        html.append("var hideLastCol = \"").append(ThinClientUtil.imageToString("HideLastCol.png")).append("\";\n");
        // These chart titles are written with a space in front of the localized text inside the
        // quotes.
        html.append("var barTitle = \" ").append(LtResUtil.getString("TableToChartDescriptionBar")).append("\";\n");
        html.append("var lineTitle = \" ").append(LtResUtil.getString("TableToChartDescriptionLine")).append("\";\n");
        html.append("var areaTitle = \" ").append(LtResUtil.getString("TableToChartDescriptionArea")).append("\";\n");
        html.append("var pieTitle = \" ").append(LtResUtil.getString("TableToChartDescriptionPie")).append("\";\n");
        html.append("var dotTitle = \" ").append(LtResUtil.getString("TableToChartDescriptionDot")).append("\";\n");

        // Takes the high 64 bits of a random UUID, so the id is a signed long that may be negative
        // and differs on every export.
        long randomReportId = UUID.randomUUID().getMostSignificantBits();
        html.append("var reportId = ").append(randomReportId).append(";\n");
        html.append("var serverAvailable = false").append(";\n");
        html.append("var lastServerWidth = 0").append(";\n");
        html.append("var serverIndex = -1").append(";\n");
        // The page scripts receive 1 for web reports and 0 otherwise.
        if (isWebReport){
        	html.append("var isMHTFile = 1").append(";\n");
        } else {
        	html.append("var isMHTFile = 0").append(";\n");
        }

        //Text used to do framework and JS support for selection
        html.append("var curFrame = 1;\n");
        // Builds a JavaScript array literal with a comma between items and none after the last; an
        // empty resource array yields "[]".
        String[] serverPaneStatusLabels = CoreResUtil.getResStringArray("IDS_SERVER_PANE_STATUS");
        html.append("var serverStatus = [");
        for (int i=0; i<serverPaneStatusLabels.length; i++){
        	if (i < serverPaneStatusLabels.length-1){
        		html.append("\""+serverPaneStatusLabels[i]+"\"").append(",");
        	} else {
        		html.append("\""+serverPaneStatusLabels[i]+"\"");
        	}
        }
        html.append("];\n");



        // Same join as the status labels, for the server messages.
        String[] headerServerMessages = CoreResUtil.getResStringArray("IDS_HEADER_SERVER_MSG");
        html.append("var serverMessage = [");
        for (int i=0; i<headerServerMessages.length; i++){
            if (i < headerServerMessages.length-1){
                html.append("\""+headerServerMessages[i]+"\"").append(",");
            } else {
                html.append("\""+headerServerMessages[i]+"\"");
            }
        }
        html.append("];\n");

        // Same join again, for the color names.
        String[] colorNames = CoreResUtil.getResStringArray("IDS_HTML_COLOR_NAMES");
        html.append("var colorNames = [");
        for (int i=0; i<colorNames.length; i++){
        	if (i < colorNames.length-1){
        		html.append("\""+colorNames[i]+"\"").append(",");
        	} else {
        		html.append("\""+colorNames[i]+"\"");
        	}
        }
        html.append("];\n");

        // The joined "label;url" entries from getWebServerURLs become the body of the
        // savedLabelUrlList array literal; with no enabled server it is "[]".
        String webServerURLs = getWebServerURLs(); 
        html.append(String.format("var savedLabelUrlList = [%s]", webServerURLs)).append(";\n");
        
        // define variable serverUrlBase using the first server url
        String serverUrlBase = "";
        
        try {
	        if (webServerURLs.length()>0){	        	
	        	String[] wrkStr = webServerURLs.split(",");
	        	if (wrkStr.length > 0) {
	        		wrkStr = CharacterUtil.unSmartQuote(wrkStr[0]).split(";");
	        		if (wrkStr.length > 1) {
	        			serverUrlBase = wrkStr[1].trim();
	        		}
	        	}
	        }
	        else {
	        	// Falls back to this machine's address on port 9080; if the address cannot be
	        	// resolved, the catch below runs and no serverUrlBase variable is written at all.
	        	serverUrlBase = "http://" + InetAddress.getLocalHost().getHostAddress() + ":9080";
	        }

	        // append http:// if not present
	        if (serverUrlBase.indexOf("http://") < 0 && serverUrlBase.indexOf("https://") < 0) {
	        	serverUrlBase = "http://" + serverUrlBase;
	        }
	        
	        // append webreport if not present
	        if (serverUrlBase.indexOf("/webreport") < 0) {
	        	serverUrlBase = serverUrlBase + "/webreport/";
	        }
	        
	        // append / if last character is not /
	        if (serverUrlBase.lastIndexOf("/") < serverUrlBase.length() - 1) {
	        	serverUrlBase = serverUrlBase + "/";
	        }
	        
	        html.append("var serverUrlBase = \"").append(serverUrlBase).append("\";\n");
        } catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
        
        // Globals for cell selection, chart properties and the leave-page warning that the inlined
        // scripts read and update.
        html.append("var complexMessage = \"").append(CoreResUtil.getString("IDS_HTML_SWITCH_VIEW_COMPLEX")).append("\";\n");
        html.append("var tableSelectedCells = []").append("; // store the cell row_col string\n");
        html.append("var selectedCell").append(";\n");
        html.append("var isEditEnabled").append(";\n");
        html.append("var chartPropStatus = {};").append("\n");
        html.append("var selectType = -1;").append("\n");
        html.append("var prevSelectedItems;").append("\n");
        html.append("var pageLeaveWarning=\"").append(CoreResUtil.getString("IDS_PAGE_LEAVE_WARNING")).append("\"\n");
        html.append("var newServerURLLabel=\"").append(CoreResUtil.getString("IDS_SERVER_PANE_NEW_URL")).append("\"\n");
        html.append("\n</script>\n");


        //add javascript
        String javascriptContent; 
        // Second script block; each library file is read from JAVASCRIPT_DIRECTORY_PATH, and a
        // missing resource contributes an empty string.
        html.append("<script type=\"text/JavaScript\">\n");
        for(String file : JAVASCRIPT_FILES){
        	// The jquery-ui file is cut just before the first occurrence of
        	// "jquery.ui.accordion.js", dropping that marker and everything after it. The marker
        	// must be present, because indexOf returns -1 otherwise and substring(0, -1) throws
        	// StringIndexOutOfBoundsException.
        	if (file.equals("jquery-ui.custom.min.js")) {
        		javascriptContent = readFile(JAVASCRIPT_DIRECTORY_PATH + file);
        		int firstIndex = javascriptContent.indexOf("jquery.ui.accordion.js");
				String trimCont = javascriptContent.substring(0, firstIndex);
				html.append("\n" + trimCont).append("\n\n");
        	} else {
        		html.append("\n" + readFile(JAVASCRIPT_DIRECTORY_PATH + file)).append("\n\n");
        	}
        }
        html.append("\n</script>\n");


        //include style sheet
        html.append("<style type=\"text/css\">\n");
        // The base stylesheet resource comes first, so the rules appended after it can override
        // it.
        html.append(readFile(STYLESHEET_PATH)).append("\n");


        //need to find a way to make this css style light weight
        String chartToImageCss = "background-repeat: no-repeat;\n" + 
		"    width: 28px;\n" +
		"    height: 28px;\n" +
		"    display:inline-block;\n" +
		"    vertical-align:middle;\n" +
		"    margin-top:2px;\n" +
	    "    margin-bottom:2px;\n" ;
        // Each navigation item class pairs one icon image with the shared sizing; ImageLi and
        // UnknownLi use the same icon.
        html.append(".ChartLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_chart_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".ImageLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Other_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".LogLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Log_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".NotesLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Notes_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".PivotLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Table_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".TextLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Text_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".UnknownLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Other_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".WarningLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Warn_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".ModelLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Model_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");
		html.append(".TreeLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("Nav_Tree_Blue.png")).append(");\n");
	    html.append("\t" + chartToImageCss + "}\n");

	    // Smaller 16 by 20 pixel sizing, top-aligned, used only for the open-folder class.
	    String categoryFolderCss = "background-repeat: no-repeat;\n" +
	    "    width: 16px;\n" +
	    "    height: 20px;\n" +
	    "    display:inline-block;\n" +
	    "    vertical-align:top;\n" +	    
	    "    margin-top:2px;\n" +
	    "    margin-bottom:2px;\n";
	    html.append(".FolderOpenLi{\n\tbackground-image: url(").append(ThinClientUtil.imageToString("folderOpened.png")).append(");\n");
	    html.append("\t" + categoryFolderCss + "}\n");
	    

	    

	    //Add custom table properties.
	    TableProperties sysDefaultTable = SysDefaultTableProperties.getSysDefaultTableProp();
	    // The system default table properties are converted to embedded CSS before the named
	    // looks.
	    html.append(new StylesheetCssObject(sysDefaultTable).toSimpleEmbededStyle());
	    
	    //Add the table looks.
	    File defaultTable = null;
        // Each look is read from TABLELOOK_DEFAULT_PATH plus its name plus ".stt", for example
        // "<application.home>/Looks/Classic.stt" on non-Mac systems, and its converted CSS is
        // appended in array order.
        for (String lookName : TABLE_LOOK_FILE_NAMES) {
        	defaultTable = new File(HeadExporter.TABLELOOK_DEFAULT_PATH + lookName + ".stt");
        	html.append(new TableLookToCssConverter(defaultTable).getCssObject().toSimpleEmbededStyle());
        }
        // Closes the style block and the head; export ends here, leaving the body to the caller.
        html.append("\n</style>\n");
        html.append("</head>\n");

    }

    /**
     * Loads an absolute classpath resource (paths start with "/") and returns it as UTF-8 text, or
     * an empty string when the resource is not found. It copies in 10240-byte chunks until read
     * returns zero or less; if reading throws, the error is printed and content is still empty,
     * because it is assigned only after the loop ends.
     */
    private String readFile(String path)
    {
        InputStream in = getClass().getResourceAsStream(path);
        if(in == null)
        {
            return "";
        }

        String content = "";
        ByteArrayOutputStream  baos = new ByteArrayOutputStream();
        byte []bytes = new byte[10240];
        try {
            int count = 0;
            while ((count = in.read(bytes, 0, bytes.length)) > 0) {
                baos.write(bytes, 0, count);
            }
            content = baos.toString("UTF-8");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }


    /**
     * Strips the text after the last dot, but only when that dot is not the first character and no
     * slash or backslash follows it. Examples: "report.html" gives "report", "a.b.c" gives "a.b",
     * ".profile" stays unchanged because index is 0, and "v1.2/out" stays unchanged because the
     * slash comes after the dot.
     */
    private String removeExtension(String fileName){
        int index = fileName.lastIndexOf('.');
        int slashIndex = fileName.lastIndexOf(FORWARD_SLASH_CHAR);
        int backSlashIndex = fileName.lastIndexOf(BACK_SLASH_CHAR);

        if(index < 1 || slashIndex > index || backSlashIndex > index){
            return fileName;
        }

        fileName = fileName.substring(0, index);
        return fileName;

    }
    
    /**
     * Each server entry is a Vector of an enabled flag string, a label and a URL; only entries
     * whose flag equals "true" are written, each as a quoted "label;url" string. The comma is
     * decided by the entry's position in the whole vector, not by how many entries are enabled.
     */
    private String getWebServerURLs(){
    	StringBuilder sb = new StringBuilder();

    	Vector serverVector = mThinClientOption.getDocExportOption().getVectorRepresentationForServers();
    	for (int i = 0; i < serverVector.size(); i++) {
    		Vector oneServer = (Vector)serverVector.get(i);
    		if (((String)oneServer.get(0)).equals("true")) {
    			String label = (String)oneServer.get(1);
    			String url = (String)oneServer.get(2);
    			sb.append(String.format("\"%s;%s\"", label, url));
    			if(i < serverVector.size() - 1){
                    sb.append(",");
                }
    		}
    	}

    	return sb.toString();
    }


}

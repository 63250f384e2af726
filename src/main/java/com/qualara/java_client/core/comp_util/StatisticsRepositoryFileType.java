package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.resources.ComponentResBundle;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.SPSSRepositoryFileType;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Adds the Statistics-specific file types to the repository type set. Each public lookup handles
 * these types first and hands anything else to SPSSRepositoryFileType or RepositoryFileType.
 */
public class StatisticsRepositoryFileType extends RepositoryFileType {

/**
* Resource type constants
*/
    public static final int VIEWER_TYPE = 0x12;
    public static final int SPLAN_TYPE = 0x13;
    public static final int ZCOMPRESSED_TYPE = 0x14;
    /**
     * Written in decimal, unlike its neighbours. 21 equals 0x15, which sits between
     * ZCOMPRESSED_TYPE (0x14) and the gap before ENCRYPTED_SYNTAX_TYPE (0x17).
     */
    public static final int WEBREPORT_TYPE = 21;
    public static final int ENCRYPTED_SYNTAX_TYPE = 0x17;
    public static final int VIZ_STYLE_SHEET_TYPE = 0x18;
    public static final int VIZ_CHART_TEMPLATE_TYPE = 0x19;

    // SPSS MIME strings
    public static final String SPSS_VIEWER_MIME_TYPE = "application/x-vnd.spss-statistics-viewer";
    public static final String SPSS_SPLAN_MIME_TYPE = "application/x-vnd.spss-statistics-splan";
    public static final String SPSS_ZCOMPRESSED_MIME_TYPE = "application/x-vnd.spss-statistics-zcompressed";
    public static final String SPSS_WEB_REPORT_MIME_TYPE = "text/html";
    public static final String SPSS_ENCRYPTED_SYNTAX_MIME_TYPE = "application/x-vnd.spss-statistics-spsx";
    public static final String SPSS_VIZ_STYLE_SHEET_TYPE = "application/x-vnd.spss-visualization-style";
    public static final String SPSS_VIZ_CHART_TEMPLATE_TYPE =
        "application/x-vnd.spss-visualization-template";



    // SPSS Viewer
    /**
        Used for viewer output files.
     */
    public static final RepositoryFileType SPSS_VIEWER = new StatisticsRepositoryFileType(
            "viewerFileType",  //$NON-NLS-1$
            SPSS_VIEWER_MIME_TYPE, //$NON-NLS-1$
            ".spv"); //$NON-NLS-1$

    // SPSS Splan
    /**
        Used for files that contain SPSS plan files.
     */
    public static final RepositoryFileType SPSS_SPLAN = new StatisticsRepositoryFileType(
            "splanFileType",  //$NON-NLS-1$
            SPSS_SPLAN_MIME_TYPE, //$NON-NLS-1$
            ".splan"); //$NON-NLS-1$

    // SPSS zcompressed
    /**
     * Used for SPSS compressed data files.
    */
    public static final RepositoryFileType SPSS_ZCOMPRESSED = new StatisticsRepositoryFileType(
            "zcompressedFileType",  //$NON-NLS-1$
            SPSS_ZCOMPRESSED_MIME_TYPE, //$NON-NLS-1$
            ".zsav"); //$NON-NLS-1$

       // SPSS Webreport
       /**
           Used for webreport files in htm format.
       */
    public static final RepositoryFileType SPSS_WEBREPORT = new StatisticsRepositoryFileType(
            "webReportFileType",  //$NON-NLS-1$
            SPSS_WEB_REPORT_MIME_TYPE, //$NON-NLS-1$
            ".htm"); //$NON-NLS-1$

    //Encrypted Syntax
    /**
       Used for syntax files stored in encrypted format.
     */
    public static final RepositoryFileType SPSS_ENCRYPTED_SYNTAX = new StatisticsRepositoryFileType(
            "spsxFileType",  //$NON-NLS-1$
            SPSS_ENCRYPTED_SYNTAX_MIME_TYPE, //$NON-NLS-1$
            ".spsx"); //$NON-NLS-1$
    //Viz Style Sht.
    public static final RepositoryFileType SPSS_VIZ_STYLE_SHEET = new StatisticsRepositoryFileType(
            "vizstyleFileType",  //$NON-NLS-1$
            SPSS_VIZ_STYLE_SHEET_TYPE, //$NON-NLS-1$
            ".vizstyle");
    //Viz Template
    public static final RepositoryFileType SPSS_VIZ_CHART_TEMPLATE = new StatisticsRepositoryFileType(
            "viztemplateFileType",  //$NON-NLS-1$
            SPSS_VIZ_CHART_TEMPLATE_TYPE, //$NON-NLS-1$
            ".viztemplate");


/**
 * constructor
 * @param extStr RepositoryFileType name
 * @param typeStr MIME type
 * @param str file extension
 */
    public StatisticsRepositoryFileType(String extStr,
        String typeStr,
        String str) {

        // Each instance is created in a static field initializer, so these registrations run once
        // per type when the class is first initialized.
        super(extStr, typeStr, str);

        // register the new type with mime translation
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(typeStr, this);
    }

	/**
	 * matches file type
	 * @param type type code
	 * @return RepositoryFileType
	 */
    public static RepositoryFileType matchRepositoryFileType(int type) {
        // Always assigned by one branch of the switch before it is returned.
        RepositoryFileType fileType;

        // look for known type codes
        switch (type) {
            // The codes handled here are checked first. Any other code, including 0x16, goes to
            // SPSSRepositoryFileType.
            case VIEWER_TYPE:
                fileType = SPSS_VIEWER;
                break;
            case SPLAN_TYPE:
                fileType = SPSS_SPLAN;
                break;
            case ZCOMPRESSED_TYPE:
                fileType = SPSS_ZCOMPRESSED;
                break;
            case WEBREPORT_TYPE:
                fileType = SPSS_WEBREPORT;
                break;
            case ENCRYPTED_SYNTAX_TYPE:
                fileType = SPSS_ENCRYPTED_SYNTAX;
                break;
		    case VIZ_STYLE_SHEET_TYPE:
		        fileType = SPSS_VIZ_STYLE_SHEET;
		        break;
		    case VIZ_CHART_TEMPLATE_TYPE:
		        fileType = SPSS_VIZ_CHART_TEMPLATE;
		        break;

            // Whatever the parent returns for an unknown code is passed through unchanged.
            default:
                // call parent method
                fileType = SPSSRepositoryFileType.matchRepositoryFileType(type);
                break;
        }

        return fileType;
    }


   /**
     * Retrieves an array containing references to all repository file types.
     *
     * @return RepositoryFileType[]
     */
    public static RepositoryFileType[] getAllSPSSFileTypes() {
        RepositoryFileType[] spssFileTypes = SPSSRepositoryFileType.getAllSPSSFileTypes();

        // create supplemental file type array
        RepositoryFileType[] fileTypes = new RepositoryFileType[spssFileTypes.length + 7];

        // add object type
        int count = 0;
        fileTypes[count] = OBJECT;
        count++;
        // count runs one ahead of i because OBJECT already holds index 0. After the loop, count
        // equals spssFileTypes.length + 1, which is the first free slot.
        for (int i = 0; i < spssFileTypes.length; i++, count++) {
            fileTypes[count] = spssFileTypes[i];

            // replace viewer type with fixed translation
            if (spssFileTypes[i].getExtension().equals(SPSS_VIEWER.getExtension()) == true)
                fileTypes[count] = SPSS_VIEWER;
        }


        // add remaining SPSS file types
        fileTypes[count] = SPSS_SPLAN;
        // These six writes fill the last six slots. Adding a type here means raising the +7 above,
        // or the write throws ArrayIndexOutOfBoundsException.
        fileTypes[count + 1] = SPSS_ZCOMPRESSED;
        fileTypes[count + 2] = SPSS_WEBREPORT;
        fileTypes[count + 3] = SPSS_ENCRYPTED_SYNTAX;
        fileTypes[count + 4] = SPSS_VIZ_STYLE_SHEET;
        fileTypes[count + 5] = SPSS_VIZ_CHART_TEMPLATE;

        return fileTypes;
    }

    /**
    * Retrieves an array containing the "same" repository file types as the specified argument.
    *
    * @param type repository file type
    * @return RepositoryFileType[]
    */
    public static RepositoryFileType[] getSPSSFileTypes(RepositoryFileType type) {
        RepositoryFileType[] spssFileTypes;

        // check for exact matches
        if (type == SPSS_VIEWER)
            spssFileTypes = new RepositoryFileType[] {SPSS_VIEWER};
        else if (type == SPSS_SPLAN)
             spssFileTypes = new RepositoryFileType[] {SPSS_SPLAN};
        else if (type == SPSS_ZCOMPRESSED)
             spssFileTypes = new RepositoryFileType[] {SPSS_ZCOMPRESSED};
       else if (type == SPSS_WEBREPORT)
             spssFileTypes = new RepositoryFileType[] {SPSS_WEBREPORT};
        else if (type == SPSS_ENCRYPTED_SYNTAX)
             spssFileTypes = new RepositoryFileType[] {SPSS_ENCRYPTED_SYNTAX};
	    else if (type == SPSS_VIZ_STYLE_SHEET)
	            spssFileTypes = new RepositoryFileType[] {SPSS_VIZ_STYLE_SHEET};
	    else if (type == SPSS_VIZ_CHART_TEMPLATE)
	        spssFileTypes = new RepositoryFileType[] {SPSS_VIZ_CHART_TEMPLATE};
        else {
            // search for matching types
            spssFileTypes = SPSSRepositoryFileType.getSPSSFileTypes(type);
        }

        return spssFileTypes;
    }

    /**
     * Retrieves an array of repository file types which match the specified MIME string.
     * The case switch is ignored.
     *
     * @param mtypeFilter MIME type filter
     * @param caseFilter case sensitivity switch
     * @return RepositoryFileType[]
     */
    public static RepositoryFileType[] getMachingFileFilterTypes(String mtypeFilter,
        boolean caseFilter) {
        // caseFilter is not passed on, so matching is always the exact, case-sensitive match of
        // the one-argument overload.
        return getMachingFileFilterTypes(mtypeFilter);
    }

    /**
     * Retrieves an array of repository file types which match the specified MIME string.
     *
     * @param mtypeFilter MIME type filter
     * @return RepositoryFileType[]
     */
    public static RepositoryFileType[] getMachingFileFilterTypes(String mtypeFilter) {
        RepositoryFileType[] spssFileTypes;

        // check for exact matches
        if (SPSS_VIEWER_MIME_TYPE.equals(mtypeFilter))
            spssFileTypes = new RepositoryFileType[] {SPSS_VIEWER};
         else if (SPSS_SPLAN_MIME_TYPE.equals(mtypeFilter))
            spssFileTypes = new RepositoryFileType[] {SPSS_SPLAN};
         else if (SPSS_ZCOMPRESSED_MIME_TYPE.equals(mtypeFilter))
            spssFileTypes = new RepositoryFileType[] {SPSS_ZCOMPRESSED};
         else if (SPSS_WEB_REPORT_MIME_TYPE.equals(mtypeFilter))
            spssFileTypes = new RepositoryFileType[] {SPSS_WEBREPORT};
        else if (SPSS_ENCRYPTED_SYNTAX_MIME_TYPE.equals(mtypeFilter))
            spssFileTypes = new RepositoryFileType[] {SPSS_ENCRYPTED_SYNTAX};
         else if (SPSS_VIZ_STYLE_SHEET_TYPE.equals(mtypeFilter))
            spssFileTypes = new RepositoryFileType[] {SPSS_VIZ_STYLE_SHEET};
        else if (SPSS_VIZ_CHART_TEMPLATE_TYPE.equals(mtypeFilter))
            spssFileTypes = new RepositoryFileType[] {SPSS_VIZ_CHART_TEMPLATE};
        else {
            // Strings that match none of the MIME constants above are resolved by the parent
            // class.
            spssFileTypes = SPSSRepositoryFileType.getMachingFileFilterTypes(mtypeFilter);
        }

        return spssFileTypes;
    }

    /**
     * Returns an array of file types associated with the specified type.
     *
     * @param type type code
     * @return the object type
     */
    public static RepositoryFileType[] mapMimeToRepositoryFileType(int type) {
        RepositoryFileType[] fileTypes;

        // look for known type codes
        switch (type) {
            // Same codes as matchRepositoryFileType, but each known code is wrapped in a
            // one-element array.
            case VIEWER_TYPE:
                fileTypes = new RepositoryFileType[] {SPSS_VIEWER};
                break;
            case SPLAN_TYPE:
                fileTypes = new RepositoryFileType[] {SPSS_SPLAN};
                break;
            case ZCOMPRESSED_TYPE:
                fileTypes = new RepositoryFileType[] {SPSS_ZCOMPRESSED};
                break;
            case WEBREPORT_TYPE:
                fileTypes = new RepositoryFileType[] {SPSS_WEBREPORT};
                break;
            case ENCRYPTED_SYNTAX_TYPE:
                fileTypes = new RepositoryFileType[] {SPSS_ENCRYPTED_SYNTAX};
                break;
            case VIZ_STYLE_SHEET_TYPE:
                fileTypes = new RepositoryFileType[] {SPSS_VIZ_STYLE_SHEET};
                break;
           case VIZ_CHART_TEMPLATE_TYPE:
                fileTypes = new RepositoryFileType[] {SPSS_VIZ_CHART_TEMPLATE};
                break;
            // The code is first mapped to a single parent type, then expanded into the parent's
            // group of related types.
            default:

                // call parent method with known SPSS type
                fileTypes =
                    SPSSRepositoryFileType.getSPSSFileTypes(
                        SPSSRepositoryFileType.matchRepositoryFileType(type));
                break;
        }

        return fileTypes;
    }

    /**
     * Returns the RepositoryFileType object associated with the type string.
     *
     * @param type MIME type string
     * @return RepositoryFileType
     */
    public static RepositoryFileType getRepositoryFileType(String type) {
        RepositoryFileType fileType = null;

        // search for its object type
        if (type.equalsIgnoreCase(SPSS_VIEWER_MIME_TYPE))
            fileType = SPSS_VIEWER;
        else if (type.equalsIgnoreCase(SPSS_SPLAN_MIME_TYPE))
            fileType = SPSS_SPLAN;
        else if (type.equalsIgnoreCase(SPSS_ZCOMPRESSED_MIME_TYPE))
            fileType = SPSS_ZCOMPRESSED;
        else if (type.equalsIgnoreCase(SPSS_WEB_REPORT_MIME_TYPE))
             fileType = SPSS_WEBREPORT;
        else if (type.equalsIgnoreCase(SPSS_ENCRYPTED_SYNTAX_MIME_TYPE))
             fileType = SPSS_ENCRYPTED_SYNTAX;
        else if (type.equalsIgnoreCase(SPSS_VIZ_STYLE_SHEET_TYPE))
             fileType = SPSS_VIZ_STYLE_SHEET;
        else if (type.equalsIgnoreCase(SPSS_VIZ_CHART_TEMPLATE_TYPE))
            fileType = SPSS_VIZ_CHART_TEMPLATE;
        else
            fileType = RepositoryFileType.getRepositoryFileType(type);
        return fileType;
    }

   /**
    * To obtain the localized strings from resource bundle 
    * @param repStr
    * @return String
    */    
    private static String getResString(String repStr)
    {
    	// The bundle is looked up again on every call, using the locale currently reported by
    	// ComponentState, so the returned text follows that locale.
    	return CoreResUtil.getString(
    			CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(),ComponentState.getOLangLocale())
    			,repStr
    	);
    }
    
   /**
    * Returns the image resource URL
    *
    * @param imgUrlStr image resource name
    * @return URL
    */
    private static URL getResImageURL(String imgUrlStr)
    {
    	return CoreResUtil.getImageResource(imgUrlStr);
    }
    
    /**
     * Returns the resource bundle string    
     * @return String
     */
    public String getResourceString() {
		String repStr = "";
        // Only five types have resource keys. The two visualization types, and any other instance,
        // get the untranslated fallback text built from the MIME type.
        if (this == SPSS_VIEWER)
            repStr = getResString("IDS_OUTPUT_FILE_FILTER_NAME");
        else if (this == SPSS_SPLAN)
            repStr = getResString("IDS_SPLAN_FILE_FILTER_NAME");
        else if (this == SPSS_ZCOMPRESSED)
            repStr = getResString("IDS_ZCOMPRESSED_FILE_FILTER_NAME");
        else if (this == SPSS_WEBREPORT)
            repStr = getResString("IDS_OUTPUT_SAVE_WREPORT_FILTER_NAME");
        else if (this == SPSS_ENCRYPTED_SYNTAX)
            repStr = getResString("IDS_SYNTAX_ENCRYPTED_FILE_FILTER_NAME");
		else
			repStr = "Translated ResourceString for " + super.getMimeType();

        return repStr;
    }

	/**
	 * Returns title description 
	 * @return String
	 */
    public String getTitleDescription() {
		String description = "";
		// The same five resource keys as getResourceString. Any other instance gets the literal
		// "Not Found" rather than a MIME-based string.
		if (this == SPSS_VIEWER)
			description = StatisticsRepositoryFileType.getResString(
					"IDS_OUTPUT_FILE_FILTER_NAME");
		else if (this == SPSS_SPLAN)
			description = StatisticsRepositoryFileType.getResString(
					"IDS_SPLAN_FILE_FILTER_NAME");
		else if (this == SPSS_ZCOMPRESSED)
			description = StatisticsRepositoryFileType.getResString(
					"IDS_ZCOMPRESSED_FILE_FILTER_NAME");
		else if (this == SPSS_WEBREPORT)
			description = StatisticsRepositoryFileType.getResString(
					"IDS_OUTPUT_SAVE_WREPORT_FILTER_NAME");
		else if (this == SPSS_ENCRYPTED_SYNTAX)
			description = StatisticsRepositoryFileType.getResString(
					"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_NAME");
		else
			description = "Not Found";

		return description;
	}

   /**
    * returns the Image Icon
    *
    * @return ImageIcon    
    */
	public ImageIcon getImageIcon() {
		ImageIcon imgIcon = null;
		URL imgURL = null;
		// Only four types have an icon. SPSS_WEBREPORT, the visualization types and any other
		// instance leave imgURL null.
		if (this == SPSS_VIEWER)
			imgURL = getResImageURL("viewer_icon.gif");
		else if (this == SPSS_SPLAN)
			imgURL = getResImageURL("splan_icon.png");
		else if (this == SPSS_ZCOMPRESSED)
			imgURL = getResImageURL("zcompressed_icon.png");
		else if (this == SPSS_ENCRYPTED_SYNTAX)
			imgURL = getResImageURL("encrypted_syntax.png");
		// A missing icon yields null, not an empty ImageIcon, so callers must handle null.
		if (imgURL != null) {
			imgIcon = new ImageIcon(imgURL);
		}
		return imgIcon;
	}

}

/*
 * Defines the request, catalog and response shapes of a visualization API as nested bean classes,
 * plus two static helpers that convert such beans to and from JSON. A request pairs a full model
 * spec (algorithm, locale, inputs) with one or many requested items. Each item carries format
 * options that extend the global format options, whose values every item's options can assume.
 * Catalog types list items with the formats they come in, and response types pair the model spec
 * with produced item data. Every bean has a no-arg constructor and get/set pairs, which JAXB with
 * EclipseLink's JSON media type uses to map fields.
 */
package com.qualara.ac.output.publicapi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

public class RequestResponseObjects {

	
	// Use the enums to get access to the right vm suffix when need be...

	
	public enum ITEM_TYPES {
		TABLE ( "table" ),
		CHART ( "chart" );
	
		private final String mValue;
		ITEM_TYPES ( String value ) { mValue = value; }
		/**
		 * Returns the lowercase wire string rather than the constant name, e.g. CHART prints as
		 * "chart".
		 */
		@Override public String toString() { return mValue; }
	}
	
	
	/**
	 * Each constant pairs the wire string of a format with a vm suffix, which the lookups below
	 * return.
	 */
	public enum VISUALIZATION_FORMATS {
		IMAGE_JPEG 				( "image/jpeg",				"" ),
		IMAGE_PNG 				( "image/png" ,				"" ),
		HTML_TABLE				( "html-table", 			"" ),
		DATATABLES_TABLE		( "datatables-table",		"" ),
		INTERACTIVE_JS_BRUNEL	( "interactive-js-brunel",	"" );
	
		private final String mValue;
		private final String mVmSuffix;
		VISUALIZATION_FORMATS ( String value, String vmSuffix ) { mValue = value; mVmSuffix = vmSuffix; }
		
		@Override public String toString() { return mValue; }
		public String getVmSuffix () { return mVmSuffix; }

		/**
		 * Matches on toString case-insensitively, so a given constant always finds itself and its
		 * own suffix comes back. A null format throws on format.toString(). The empty-string
		 * fallback is reached only if no constant matches.
		 */
		public static String getVmSuffix ( VISUALIZATION_FORMATS format ) {
			VISUALIZATION_FORMATS[] values = VISUALIZATION_FORMATS.values();
			for ( VISUALIZATION_FORMATS visFormat : values )
				if ( visFormat.toString().equalsIgnoreCase( format.toString() ) ) return visFormat.getVmSuffix();
			return "";
		}
		/**
		 * Compares against the wire string, not the constant name: "IMAGE/PNG" matches IMAGE_PNG,
		 * but "IMAGE_PNG" matches nothing and gets the empty fallback. A null format also gets the
		 * fallback, since equalsIgnoreCase(null) is false.
		 */
		public static String getVmSuffix ( String format ) {
			VISUALIZATION_FORMATS[] values = VISUALIZATION_FORMATS.values();
			for ( VISUALIZATION_FORMATS visFormat : values )
				if ( visFormat.toString().equalsIgnoreCase( format ) ) return visFormat.getVmSuffix();
			return "";
		}
		
	}
	
	/**
	 * Not final, so any code can reassign these. The size setters and default getters read the
	 * current value at each call rather than a copy.
	 */
	public static int DEFAULT_IMAGE_VISUALIZATION_HEIGHT	=  440;	// the "default default" is 440 x 680
	public static int DEFAULT_IMAGE_VISUALIZATION_WIDTH		=  680;
	

	// ----------------------------------------------------------------------------------------
	// Marshalling/Unmarshalling utils ...
	// ----------------------------------------------------------------------------------------
	public static Object marshalJsonStringToJavaObject ( Object toObject, String fromJsonString ) throws JAXBException {
				
		// Sets a JVM-wide system property, so it affects every later JAXBContext.newInstance in
		// the process. It must run before the newInstance call below so that EclipseLink MOXy is
		// chosen. The eclipselink.* properties set next are MOXy-specific, and a different JAXB
		// implementation would reject them with a PropertyException.
		System.setProperty("javax.xml.bind.context.factory","org.eclipse.persistence.jaxb.JAXBContextFactory");
		
		// toObject only supplies its class here; its field values are never read. A new context is
		// built on every call.
		JAXBContext jc = JAXBContext.newInstance ( toObject.getClass() );
		Unmarshaller unmarshaller = jc.createUnmarshaller();

		unmarshaller.setProperty ( "eclipselink.media-type",  "application/json" );
		// With include-root off, the JSON is read as a bare object holding the fields, with no
		// outer key naming the type.
		unmarshaller.setProperty ( "eclipselink.json.include-root",  false );
		
		StreamSource json = new StreamSource ( new StringReader ( fromJsonString ) );
		// Unmarshalling with a declared type yields a JAXBElement whose value is a newly built
		// instance. Reassigning the parameter leaves the caller's object untouched, so callers
		// must use the return value.
		toObject = unmarshaller.unmarshal ( json, toObject.getClass() ).getValue() ;
		
		return toObject;
	}
	
	
	/**
	 * Builds a MOXy context for the object's runtime class, writes it as JSON into a byte buffer
	 * and decodes the bytes back into a String.
	 */
	public static String marshalJavaObjectToJsonString ( Object fromObject ) throws JAXBException {
		
		System.setProperty ( "javax.xml.bind.context.factory","org.eclipse.persistence.jaxb.JAXBContextFactory"  );
		
		JAXBContext jc = JAXBContext.newInstance ( fromObject.getClass() );
		Marshaller marshaller = jc.createMarshaller();
	
		marshaller.setProperty ( "eclipselink.media-type", "application/json" );
		// With include-root on, the object is wrapped under its root element name. The output
		// therefore nests one level deeper than the bare object that marshalJsonStringToJavaObject
		// reads.
		marshaller.setProperty ( "eclipselink.json.include-root", true );
		// Adds line breaks and indentation, so the string is meant for reading, not for a compact
		// payload.
		marshaller.setProperty ( "jaxb.formatted.output", true );

		// Buffering into bytes first lets the text be decoded with an explicit charset instead of
		// the platform default.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		marshaller.marshal( fromObject, baos );

		// Bytes are turned back into a string as UTF-8, the marshaller's output encoding.
		return new String ( baos.toByteArray(), StandardCharsets.UTF_8 );
	}
	
	
	
	// An "input" to a model...
	// --------------------------------------------------------
	static public class _Input {
		
		private String mType;
		/**
		 * Empty rather than null when the input was built from a stream.
		 */
		private String mUri;
		
		// a stream can be given instead of a URI
		private InputStream mInputStream;

		
		// for convenience in case the callers want to inspect the contents of the stream ...
		private String  mInputStreamContents;
		/**
		 * Set only after a full successful read, so later calls return the cached text without
		 * touching the stream again.
		 */
		private boolean mHaveRealizedContents;
		
		
		/**
		 * Starts with empty type and URI, no stream and nothing cached. The other constructors
		 * call this first and then overwrite the fields.
		 */
		public _Input             ( ) { mType = ""; mUri = ""; mInputStream = null; mInputStreamContents = null; mHaveRealizedContents = false; }
		public _Input             ( String type, String uri ) { this(); mType             = type; mUri    =  uri; }
		/**
		 * Clears the URI, so a stream-backed input reports an empty URI.
		 */
		public _Input             ( String type, InputStream inputStream ) { this();  mType = type; mUri = ""; mInputStream = inputStream; }

		public String      getType             ( ) { return mType; }
		public void        setType             ( String type ) { mType = type; }
		public String      getUri              ( ) { return mUri; }
		public void        setUri              ( String uri )  { mUri = uri; }
		public InputStream getInputStream      ( ) { return mInputStream; }
		public void        setInputStream      ( InputStream inputStream ) { mInputStream = inputStream; }
		
		// reads the stream once as UTF-8 and caches the result
		public String getInputStreamContents ( ) { 
			// A missing stream yields null, not an empty string.
			if ( mInputStream == null ) return null;
			// The first successful read drains the stream. Afterwards getInputStream hands back an
			// exhausted stream, so callers needing the text should read it through this method.
			if ( ! mHaveRealizedContents ) {
				StringBuilder builder = new StringBuilder();
				try {
					Reader reader = new InputStreamReader ( getInputStream(), "UTF-8" );
					char[] buffer = new char[8192];
					// read returns -1 at end of stream. With a non-empty buffer it blocks rather
					// than return 0, so the loop ends only at end of stream.
					int ct = reader.read ( buffer );
					while ( ct > 0 ) {
						builder.append ( buffer, 0, ct );
						ct = reader.read ( buffer );
					}
					mInputStreamContents   = builder.toString();
					mHaveRealizedContents = true;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return mInputStreamContents;
		}

	};

	
	
	
	
	// A specification of the models.
	// --------------------------------------------------------
	static public class _ModelSpec {
		private String mAlgorithm;
		private String mLocale;
		
		// JAXB needs default constructors for unmarshalling
		public _ModelSpec ( ) { mAlgorithm = "";        mLocale = ""; }
		/**
		 * Leaves the locale null, while the no-arg constructor uses an empty string, so getLocale
		 * callers can see either.
		 */
		public _ModelSpec ( String algorithm ) { mAlgorithm = algorithm;   mLocale = null; }
		public _ModelSpec ( String algorithm, String locale ) { mAlgorithm = algorithm;   mLocale = locale; }
		
		public String getAlgorithm ( ) { return mAlgorithm; }
		public void   setAlgorithm ( String algorithm ) { mAlgorithm = algorithm; }
		public String getLocale    ( ) { return mLocale; }
		public void   setLocale    ( String locale ) { mLocale = locale; }
	};
	
	
	// for a more fleshed out ModelSpec populated with Inputs
	static public class _ModelSpecFull extends _ModelSpec {
		
		private List<_Input> mInputs;
		
		/**
		 * The implicit super() gives empty algorithm and locale, and the inputs start as a fresh
		 * empty list.
		 */
		public  _ModelSpecFull ( ) {                               mInputs = new ArrayList<_Input>(); }
		/**
		 * Stores the caller's list reference itself, so later changes to that list show up here. A
		 * null list stays null.
		 */
		public  _ModelSpecFull ( String algorithm,                 List<_Input> inputs ) { super(algorithm); mInputs = inputs; }
		public  _ModelSpecFull ( String algorithm, String locale,  List<_Input> inputs ) { super(algorithm, locale); mInputs = inputs; }
		public  List<_Input> getInputs	( ) { return mInputs; }
		public  void         setInputs	( List<_Input> inputs ) { mInputs = inputs; }
	}

	
	/**
	 * Holds the format settings shared by every requested item. _FormatOptions extends it to add a
	 * per-item format.
	 */
	static public class _GlobalFormatOptions {
		private int         mImageSizeX;
		private int         mImageSizeY;
		private String      mHtmlPageElements;		// to request or exclude headers, footers, etc from the html outputs
		private String      mHtmlAssetsRootUrl;		// what root to apply to relative urls for styles or scripts
		private String      mStyle;					// the default style for the page elements...
		private boolean     mRequireJS;				// to include the requirejs lib bits in the header or not...
		
		/**
		 * Only whether LOCAL_DEV_BUILD is set matters: any value, even an empty one, switches the
		 * root to the local address.
		 */
		public static String   getDefaultHtmlAssetsRootUrlSetting ( ) { 
			   String defaultHtmlAssetsRootUrl = "https://model-viewer-dev.example";
			   if ( System.getenv ( "LOCAL_DEV_BUILD" ) != null ) defaultHtmlAssetsRootUrl = "https://localhost:9000"; // This value is used for local dev environments
			   return defaultHtmlAssetsRootUrl; 
		}
		public static String   getDefaultHtmlPageElementsSetting   ( ) { return "yes"; }
		public static int    getDefaultImageSizeXSetting ( ) { return DEFAULT_IMAGE_VISUALIZATION_WIDTH;  }
		public static int    getDefaultImageSizeYSetting ( ) { return DEFAULT_IMAGE_VISUALIZATION_HEIGHT; }

		/**
		 * Sizes of -1 mark "not set": the setters never store a value below 1, so -1 comes only
		 * from here or from the full constructor. The empty page-elements string makes
		 * useHtmlPageElements return false, even though the default setting reported below is
		 * "yes".
		 */
		public  _GlobalFormatOptions  ( )  { 
			mImageSizeX = -1; 
			mImageSizeY = -1; 
			mHtmlPageElements = ""; 
			mHtmlAssetsRootUrl = ""; 
			mStyle = "dsx"; 
			mRequireJS = false; 
		}
		/**
		 * Assigns fields directly and skips the setters' checks, so zero or negative sizes and any
		 * page-elements string are stored as given. A null htmlPageElements would make
		 * useHtmlPageElements throw.
		 */
		public  _GlobalFormatOptions  ( int imageSizeX, int imageSizeY, String htmlPageElements, String htmlAssetsRootUrl, String style, boolean requireJS )  { 
			mImageSizeX = imageSizeX; 
			mImageSizeY = imageSizeY; 
			mHtmlPageElements = htmlPageElements; 
			mHtmlAssetsRootUrl = htmlAssetsRootUrl; 
			mStyle = style; 
			mRequireJS = requireJS; 
		}
		
		public  int	     getImageSizeX	( ) { return mImageSizeX; }
		public  void     setImageSizeX	( int imageSizeX ) { 
			// Any width below 1 becomes the current default, e.g. setImageSizeX(0) or
			// setImageSizeX(-5) stores 680.
			if ( imageSizeX <  1 ) imageSizeX = DEFAULT_IMAGE_VISUALIZATION_WIDTH;
			mImageSizeX = imageSizeX; 
		}
		public int      getImageSizeY	( ) { return mImageSizeY; }
		public void     setImageSizeY   ( int imageSizeY ) { 
			// Same rule for height: setImageSizeY(0) stores 440.
			if ( imageSizeY <  1 ) imageSizeY = DEFAULT_IMAGE_VISUALIZATION_HEIGHT;
			mImageSizeY = imageSizeY; 
		}
		/**
		 * Case-insensitive: "TRUE" and "Yes" give true, while "", "maybe" and "no" all give false,
		 * so the first two branches are the only way to get true.
		 */
		public boolean	useHtmlPageElements	( ) { 
			 if ( mHtmlPageElements.equalsIgnoreCase("yes")  || mHtmlPageElements.equalsIgnoreCase("true") )  return true;
			 if ( mHtmlPageElements.equalsIgnoreCase("no")   || mHtmlPageElements.equalsIgnoreCase("false") ) return false;
			 
			 return false; // anything else counts as no
		}
		public  String	 getHtmlPageElements	( ) { return mHtmlPageElements; }
		public  void     setHtmlPageElements( String htmlPageElements ) { 
			// A null or unrecognised value becomes "yes", e.g. "maybe" gives "yes". A recognised
			// word keeps the caller's case, e.g. "No" is stored as "No", and useHtmlPageElements
			// still reads it as false.
			if ( htmlPageElements == null ) { mHtmlPageElements = "yes"; return; } // the default if null
			if ((htmlPageElements.equalsIgnoreCase("yes")  || htmlPageElements.equalsIgnoreCase("true") )  ||
				(htmlPageElements.equalsIgnoreCase("no")   || htmlPageElements.equalsIgnoreCase("false") ) ) mHtmlPageElements = htmlPageElements;  
			else mHtmlPageElements = "yes";
		}
		public  String	getHtmlAssetsRootUrl ( ) { return mHtmlAssetsRootUrl; }
		public  void     setHtmlAssetsRootUrl( String htmlAssetsRootUrl ) { mHtmlAssetsRootUrl = htmlAssetsRootUrl; }
		public  String	getStyle ( )  { return mStyle; }
		public  void	setStyle ( String style ) { mStyle = style; }
		public  boolean	getRequireJS ( )  { return mRequireJS; }
		public  void	setRequireJS ( boolean requireJS ) { mRequireJS = requireJS; }

	};

	
	// Can be overridden on a per item basis ...
	static public class _FormatOptions extends _GlobalFormatOptions {

		/**
		 * The requested output format for this one item, as distinct from the shared options
		 * inherited from the parent class.
		 */
		private String      mFormat;
		 
		/**
		 * The implicit super() leaves sizes at -1, page elements empty and the style at its
		 * default.
		 */
		public  _FormatOptions  ( )  { mFormat = ""; }
		public  _FormatOptions  ( String format )  { mFormat = format; }
		/**
		 * Sizes go through the setters, so non-positive values get the defaults: ("image/png", 0,
		 * 300) gives 680 x 300.
		 */
		public  _FormatOptions  ( String format, int imageSizeX, int imageSizeY )  { mFormat = format; 
				setImageSizeX ( imageSizeX ); setImageSizeY ( imageSizeY );}
		public  String  getFormat          ( )         { return mFormat; }
		public  void    setFormat          ( String format )       { mFormat = format; }
	};
	

	static public class _RequestedItem {
		private String         mId;
		private _FormatOptions mFormatOptions;

		/**
		 * The default item gets its own fresh format options, so getFormatOptions is non-null
		 * unless a caller sets null.
		 */
		public  _RequestedItem ( )                            { mId = "";               mFormatOptions = new _FormatOptions(); }
		/**
		 * The given options object is stored as-is and is not copied.
		 */
		public  _RequestedItem ( String id, _FormatOptions formatOptions )  { mId = id;               mFormatOptions = formatOptions; }
		
		public  String         getId               ( )                     { return mId; }
		public  void           setId               ( String id )           { mId = id; }
		
		public  _FormatOptions getFormatOptions     ( )                   { return mFormatOptions; }
		public  void           setFormatOptions     ( _FormatOptions formatOptions ) { mFormatOptions = formatOptions; }
	};


	
	
	// ----------------------------------------------------------------------------------------
	// "Requests"
	// ----------------------------------------------------------------------------------------
	
	static public class _RequestedVisualizationSpec {
		
		private _ModelSpecFull mModelSpecification;

		// And one item is requested...
		private _RequestedItem mRequestedItem;
		
		
		/**
		 * Fills both members with fresh empty objects so an unmarshalled or newly built request
		 * never starts with null members.
		 */
		public  _RequestedVisualizationSpec ( ) {  
			mModelSpecification                = new _ModelSpecFull();
			mRequestedItem                     = new _RequestedItem();
		}

		public  _RequestedVisualizationSpec ( _ModelSpecFull modelSpecification, _RequestedItem requestedItem )  { 
			mModelSpecification                = modelSpecification;
			
			mRequestedItem                     = requestedItem;
		}
		
		
		public  _ModelSpecFull  getModelSpecification     ( )                { return mModelSpecification; }
		public  void            setModelSpecification     ( _ModelSpecFull modelSpecification ) { mModelSpecification  = modelSpecification; }
		
		
		public  _RequestedItem  getRequestedItem     ( )        { return mRequestedItem; }
		public  void            setRequestedItem     ( _RequestedItem requestedItem ) { mRequestedItem  = requestedItem; }
	};



	/**
	 * A request for any number of items against one model, with global options alongside the
	 * per-item ones.
	 */
	static public class _RequestedVisualizationsSpec {
		
		private _ModelSpecFull         mModelSpecification;

		// And one or two or whatever items are requested in one or two or whatever formats
		private List <_RequestedItem>  mRequestedItems;
		
		// and everyone's formatting options can assume this values
		private _GlobalFormatOptions   mGlobalFormatOptions;
		
		
		public  _RequestedVisualizationsSpec ( ) {  
			mModelSpecification                = new _ModelSpecFull();
			mRequestedItems                    = new ArrayList<_RequestedItem>();
			mGlobalFormatOptions               = new _GlobalFormatOptions();
		}

		/**
		 * Global options are default-filled when not given, so getGlobalFormatOptions is non-null
		 * after this constructor.
		 */
		public  _RequestedVisualizationsSpec ( _ModelSpecFull modelSpecification, List<_RequestedItem> requestedItems )  { 
			mModelSpecification                = modelSpecification;
			mRequestedItems                    = requestedItems;
			mGlobalFormatOptions               = new _GlobalFormatOptions();
		}
		
		public  _RequestedVisualizationsSpec ( _ModelSpecFull modelSpecification, List<_RequestedItem> requestedItems, _GlobalFormatOptions globalFormatOptions )  { 
			mModelSpecification                = modelSpecification;
			mRequestedItems                    = requestedItems;
			mGlobalFormatOptions              = globalFormatOptions;
		}
		
		
		public  _ModelSpecFull           getModelSpecification     ( )                { return mModelSpecification; }
		public  void				     setModelSpecification     ( _ModelSpecFull modelSpecification ) { mModelSpecification  = modelSpecification; }
		
		
		public  List<_RequestedItem>     getRequestedItems     ( )        { return mRequestedItems; }
		public  void				     setRequestedItems     ( List<_RequestedItem> requestedItems ) { mRequestedItems  = requestedItems; }
		
		
		public  _GlobalFormatOptions     getGlobalFormatOptions     ( )   { return mGlobalFormatOptions; }
		public  void				     setGlobalFormatOptions     ( _GlobalFormatOptions globalFormatOptions ) { mGlobalFormatOptions  = globalFormatOptions; }
		
		
		
	};

	

	// Minus the "which item we want" bits ...
	static public class _RequestedVisualizationsForCanvasSpec { 
		
		private _ModelSpecFull         mModelSpecification;

		// and everyone's formatting options can assume this values
		private _GlobalFormatOptions   mGlobalFormatOptions;
		
		
		/**
		 * Starts with an empty model spec and default global options; no items are listed at all.
		 */
		public  _RequestedVisualizationsForCanvasSpec ( ) {  
			mModelSpecification                = new _ModelSpecFull();
			mGlobalFormatOptions               = new _GlobalFormatOptions();
		}

		
		/**
		 * Both arguments are stored by reference, and a null argument stays null.
		 */
		public  _RequestedVisualizationsForCanvasSpec ( _ModelSpecFull modelSpecification, _GlobalFormatOptions globalFormatOptions )  { 
			mModelSpecification                = modelSpecification;
			mGlobalFormatOptions              = globalFormatOptions;
		}
		
		
		public  _ModelSpecFull           getModelSpecification     ( )                { return mModelSpecification; }
		public  void				     setModelSpecification     ( _ModelSpecFull modelSpecification ) { mModelSpecification  = modelSpecification; }
		
		
		public  _GlobalFormatOptions     getGlobalFormatOptions     ( )   { return mGlobalFormatOptions; }
		public  void				     setGlobalFormatOptions     ( _GlobalFormatOptions globalFormatOptions ) { mGlobalFormatOptions  = globalFormatOptions; }
			
		
	};

	
	// ----------------------------------------------------------------------------------------
	// "Catalog of requestable items ..."
	// ----------------------------------------------------------------------------------------

	// For the "catalog of all possible items" ... what formats any particular item is available in
	static public class _Format {
		
		/**
		 * A format string such as one of the VISUALIZATION_FORMATS wire values.
		 */
		private String      mFormat;
		 
		public  _Format  ( )  { mFormat = ""; }
		public  _Format  ( String format )  { mFormat = format; }
		public  String  getFormat          ( )         { return mFormat; }
		public  void    setFormat          ( String format )       { mFormat = format; }
	};
	



	// For the "catalog of all possible items" ...
	static public class _Item {
		private String         mId;
		private String         mName;
		private String         mType;
		
		private List<_Format>  mFormats;
		
		/**
		 * Starts with empty strings and a fresh empty formats list.
		 */
		public  _Item ( )                            { mId = "";                            mName = "";                            mType = "";                            mFormats = new ArrayList<_Format>(); }
		public  _Item ( String id, String name, String type, List<_Format> formats )  { mId = id;   mName = name;   mType = type;   mFormats = formats;  }
		
		public  String         getId               ( )                   { return mId; }
		public  void           setId               ( String id )         { mId = id; }
		public  String         getName             ( )                   { return mName; }
		public  void           setName             ( String name )       { mName = name; }
		
		public  String         getType             ( )                   { return mType; }
		public  void           setType             ( String type )       { mType = type; }
		
		public  List<_Format>  getFormats          ( )                   { return mFormats; }
		public  void           setFormats          ( List<_Format> formats ) { mFormats = formats; }
	};

	
	/**
	 * Pairs a plain _ModelSpec, which has no inputs, with the items that can be requested for it.
	 */
	static public class _CatalogOfItems {
		
		private _ModelSpec  mModelSpecification;
		
		private List<_Item> mItems;
		
		public  _CatalogOfItems  ( )                     { mModelSpecification = new _ModelSpec();                     mItems = new ArrayList<_Item>(); }
		public  _CatalogOfItems  ( _ModelSpec modelSpecification, List<_Item> items )  { mModelSpecification = modelSpecification;  mItems = items;                      }
		
		public  _ModelSpec                      getModelSpecification     ( )                        { return mModelSpecification; }
		public  void                            setModelSpecification     ( _ModelSpec modelSpecification )  { mModelSpecification = modelSpecification; }
		public  List<_Item>                     getItems                  ( )                        { return mItems; }
		public  void                            setItems                  ( List<_Item> items )      { mItems = items; }		
	};

	
	
	// For a particular model spec, a particular item ...
	// ----------------------------------------------------------------------------------------

	static public class _ResponseItem {
		private String         mId;
		private String         mName;
		private String		   mFormat;
		private String		   mData;
		private String		   mDescription;
		
		/**
		 * All fields start as empty strings, not null.
		 */
		public  _ResponseItem ( )   { mId = "";  mName = "";  mFormat = ""; mData = ""; mDescription = ""; }
		public  _ResponseItem ( String id, String name, String format, String data, String description )  { mId = id;  mName = name;  mFormat =  format; mData = data; mDescription = description; }
		
		public  String         getId               ( )                   { return mId; }
		public  void           setId               ( String id )         { mId = id; }
		public  String         getName             ( )                   { return mName; }
		public  void           setName             ( String name )       { mName = name; }
		
		public  String         getFormat           ( )                   { return mFormat; }
		public  void           setFormat           ( String format )       { mFormat = format; }
		
		public  String        getData              ( )  { return mData; }
		public  void          setData              ( String data ) { mData = data; }
		
		public  String        getDescription       ( )  { return mDescription; }
		public  void          setDescription       ( String description ) { mDescription = description; }
	}

	
	
	/**
	 * Pairs the full model spec with the single item produced for it.
	 */
	static public class _ResponseItemSpecification {
		
		// For a  specification of a single model ...
		// ------------------------------------------------
		private _ModelSpecFull mModelSpecification;

		private _ResponseItem       mResponseItem;
		
		/**
		 * Starts with an empty model spec and an empty response item, so neither getter returns
		 * null on a new object.
		 */
		public  _ResponseItemSpecification ( ) {                                                                                                 mModelSpecification = new _ModelSpecFull(); mResponseItem = new _ResponseItem(); }
		public  _ResponseItemSpecification ( _ModelSpecFull modelSpecification, _ResponseItem responseItem )  { mModelSpecification   =  modelSpecification;                               mResponseItem = responseItem;      }

		public  _ModelSpecFull           getModelSpecification     ( )                            { return mModelSpecification; }
		public  void                     setModelSpecification     ( _ModelSpecFull modelSpecification ) { mModelSpecification  = modelSpecification; }
		
		public  _ResponseItem            getResponseItem     ( )                                { return mResponseItem; }
		public  void                     setResponseItem     ( _ResponseItem responseItem )     { mResponseItem  = responseItem; }
		
	}

	
	
	/**
	 * Same shape as the single-item response, but carries a list of produced items.
	 */
	static public class _ResponseItemsSpecification {
		
		// For a  specification of a single model ...
		// ------------------------------------------------
		private _ModelSpecFull     mModelSpecification;

		private List<_ResponseItem> mResponseItems;
		
		/**
		 * Starts with a fresh empty list of response items.
		 */
		public  _ResponseItemsSpecification ( ) {                                                            mModelSpecification = new _ModelSpecFull(); mResponseItems = new ArrayList<_ResponseItem>(); }
		public  _ResponseItemsSpecification ( _ModelSpecFull modelSpecification, List<_ResponseItem> responseItems )  { mModelSpecification   =  modelSpecification;   mResponseItems   =  responseItems;      }

		public  _ModelSpecFull               getModelSpecification     ( )                             { return mModelSpecification; }
		public  void                         setModelSpecification     ( _ModelSpecFull modelSpecification )  { mModelSpecification  = modelSpecification; }
		
		public  List<_ResponseItem>           getResponseItems     ( )                                { return mResponseItems; }
		public  void                         setResponseItems     ( List<_ResponseItem> responseItems )     { mResponseItems  = responseItems; }
		
	}

	
	
	
}

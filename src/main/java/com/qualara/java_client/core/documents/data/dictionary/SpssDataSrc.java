/*
 * Keeps the client-side dictionary of one dataset: an ordered list of variables plus dataset-wide
 * settings such as weight, filter, split, trends, imputation and missing-value bounds, and a map
 * of typed extensions. Changes to the variable list are mirrored into an optional data cache as
 * column adds, deletes and modifications, and they clear the cached variable sets and in-use bit
 * set, which are rebuilt on demand from the variable-set extension text. Observers registered
 * under a private lock hear about changes through the notify methods. While a dictionary
 * modification is open, server-originated variable inserts are batched and then delivered by
 * flushMessages from notifyEndOfDictionaryMods. Variable sets are written by saveVariableSets as
 * newline-separated extension text, which is also sent to the engine through DataMgr, and
 * getVariableSets parses it back; the nested SpssExtension holds that text and hands it out in
 * fixed-size elements.
 */
package com.qualara.java_client.core.documents.data.dictionary;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.VarNameValidator;
import com.qualara.java_client.core.documents.data.cache.CacheColumnInfo;
import com.qualara.java_client.core.documents.data.cache.DataCache;
import com.qualara.java_client.core.documents.data.cache.IDataCache;
import com.qualara.java_client.core.documents.data.cache.RowCacheSpec;
import com.qualara.java_client.core.documents.data.case_filter.ICaseFilter;
import com.qualara.java_client.core.documents.data.case_filter.UseCaseFilter;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.MRSetValueLabelMap;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.messages.DataEditorMsg.CellValue;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.shared.core_tools.dictionary.ICaseIterator;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.prefs.Preferences;

/**
 * Dictionary for one dataset; most variable-list operations are synchronized on the instance,
 * while extensions and observers use their own private monitors.
 */
public class SpssDataSrc
  implements ISpssDataSrc
{
	/**
	 * Built in the constructor as a new object from the originator and sequence of the caller's
	 * id, so it never shares that id object.
	 */
	protected LocallyUniqueId mDataSetId = null;      // uniquely identifies this data source
	protected String mFileSpec = "";
	protected SpssVariableList mVariables = new SpssVariableList();
	/**
	 * Ids of variables inserted while mIsLoaded is true; they make up the NEWVARIABLES set, are
	 * matched when building the in-use bit set, and are removed again when those variables are
	 * deleted.
	 */
	private Vector<LocallyUniqueId> mNewVariables = new Vector<LocallyUniqueId>();

	protected String mDatasetLabel  = "";
    protected String mDatasetName   = "";
    protected boolean   mIsModified = false;
    protected IDatasourceAttributes mAttributes = null;
    /**
     * Holds variable objects rather than indices, so getSplitVarIndex looks up the current
     * position through each variable's id and the split keys still resolve after variables move.
     */
    protected Vector<ISpssVariable>     mSplitVars = new Vector<ISpssVariable>(); // vector of vars used as split keys
    protected boolean mSplitSeparate = false;   // true if trends split is desired

    // Weight related members
    protected LocallyUniqueId   mWeightVarId = null;

	// Case filter related members
	protected int mFilterVarIndex = -1;

	// RowCount related members
	protected long mRowCount = -1;

    protected ISpssDataSrc  mParentSource = null;       // pointer to parent if this is a temp transform
    /**
     * Bound back to this source in the constructor; setTrendsInfo replaces it with a copy and
     * refreshes mUseCaseFilter.
     */
    protected ITrendsInfo mTrendsInfo = new SpssTrendsInfo();
    /**
     * isCaseFiltered consults this filter first and falls back to mUseCaseFilter only when this
     * one is null.
     */
    protected ICaseFilter    mCaseFilter = null;
    protected UseCaseFilter mUseCaseFilter = null;   // used for trends (y2k) transforms
    /**
     * Starts at 0 and is pre-incremented by nextCaseSequenceNumber, so the first number handed out
     * is 1.
     */
    protected int               mCaseSequenceNumber = 0;

    /**
     * The constructor sets mSysmis to -Double.MAX_VALUE; mObslo and mObshi stay 0.0 until their
     * setters are called.
     */
    protected double        mSysmis, mObslo, mObshi;
    protected boolean       mHasPendingTrans = false;
    protected boolean       mIsTempTrans  = false;

    // data cache members
    protected DataCache mCacheMgr = null;

    /**
     * Source of variable ids; setNewVarId keeps drawing from it until it gets an id that no
     * variable in the list already has.
     */
    protected LocallyUniqueId.LocallyUniqueIDGenerator    mIdGenerator = new LocallyUniqueId.LocallyUniqueIDGenerator( ORIGINATOR_ID.DATAMGR_ORIGINATOR );

    // extension map and locking
    private final ExtensionLock         mExtensionLock = new ExtensionLock();
    /**
     * Holds at most one extension per type, because setExtension puts by type and replaces an
     * earlier entry; it is read and written only while holding mExtensionLock.
     */
    private HashMap<ExtensionType,IExtension>   mExtensions = new HashMap<ExtensionType,IExtension>();

    // listener lists and locking
    private final ObserverLock                  mObserverLock = new ObserverLock();
    /**
     * Read and changed only while holding mObserverLock, so adding or removing observers waits for
     * any notification loop in progress.
     */
    private Vector<IDatasetViewObserver>                mObservers = new Vector<IDatasetViewObserver>();

    /**
     * Counter behind getUniqueVarName; it is reset to 0 on reaching 99999 and pre-incremented, so
     * the numbers used run from 1 to 99999.
     */
    private int                             mUniqueVarNameId = 0;
    /**
     * Decides whether insertVariable records a variable as new; it is set only through
     * setIsLoaded.
     */
    private boolean                         mIsLoaded;
    /**
     * Names of the variable sets currently in use; the constructor starts it with ALLVARIABLES and
     * NEWVARIABLES, and setSelectedVariableSets replaces the whole vector.
     */
    private Vector<String>                  mActiveVariableSetNames = new Vector<String>();
    /**
     * Parsed plain variable sets, filled on demand by updateVarsInUseBitSet and reset to null by
     * uncacheVarSets when extensions or variables change.
     */
    private Vector<IVariableSet>             mVariableSets = null;

    // script related members
    private boolean									mSupressInteractiveErrors = false;
    /**
     * True between notifyStartOfDictionaryMods and notifyEndOfDictionaryMods; while it is set,
     * notifyServerVariableInserted batches inserts instead of sending them one by one.
     */
    private boolean                                 mInDictMod = false;
    /**
     * Originator of the insert batch currently pending; NULL_ORIGINATOR means no batch is open.
     */
    private ORIGINATOR_ID                           mInsertVarsSource = ORIGINATOR_ID.NULL_ORIGINATOR;
    /**
     * Insertion indices gathered for the pending batch, in arrival order; flushMessages sends them
     * and then empties the vector.
     */
    private Vector<Integer>                         mVariableInsertionIndices = new Vector<Integer>();
    /**
     * A null value means stale: insertVariable, modifyVariable, deleteVariables and extension
     * changes set it to null, and the next isVariableInCurrentSet rebuilds it.
     */
    private BitSet                                  mVarsInUseSet = null;        // list of variables that are included
                                                    // in the current set of variable sets in use
    protected IImputationInfo mImputationInfo = null;

    /**
     * Created empty by getVariableSets when multiple-response sets are requested and filled by
     * getMRVariables, keyed by set name.
     */
    private Map<String, IVariableSet> mrMap;

    // member to save formatting information from THAW encoded file
    private String mFormattingInfo = null;

    // member to keep track of last encoding setting during APPLY
    private String mLastEncodingSetting = null;

    /**
     * Private empty classes whose instances only serve as monitors, so extension and observer
     * access do not block on, or get blocked by, the synchronized methods that lock the instance.
     */
    private class   ExtensionLock {};
    private class   ObserverLock {};


    //******************************************************************************************
    public SpssDataSrc()
    {
    	// Gives the source a freshly constructed id.
    	this( new LocallyUniqueId());
    }

	//******************************************************************************************
    /**
     *  Constructor
     */
    public SpssDataSrc(
    	LocallyUniqueId inDataSrcId)	// IN: the id to assign this new data source
    {
    	// Copies the id field by field into a new object, so later changes to the argument do not
    	// reach this source.
    	mDataSetId = new LocallyUniqueId( inDataSrcId.getOriginator(), inDataSrcId.getSequence());
    	mSysmis = -Double.MAX_VALUE;
    	// The trends info keeps a back-reference to this source.
    	mTrendsInfo.setDataSource( this );
    	mIsLoaded = false;
    	// With ALLVARIABLES active from the start, every variable counts as in use until
    	// setSelectedVariableSets picks other sets.
    	mActiveVariableSetNames.add( ALLVARIABLES );
    	mActiveVariableSetNames.add( NEWVARIABLES );
    }

    //******************************************************************************************
    public synchronized int columnCount()
    {
        // The column count is the number of variables in the dictionary, not the number of cache
        // columns.
        return mVariables.size();
    }

    //******************************************************************************************
    public long rowCount()
    {
        // Stays -1 until setRowCount supplies a count, which marks the row count as not yet known.
        return( mRowCount);
    }

    //******************************************************************************************
   public void setRowCount(long inRowCount)
     {
          mRowCount = inRowCount;
     }

    //******************************************************************************************
     public void setFileSpec( String inFileSpec)
     {
     	mFileSpec = inFileSpec;
     }

    //******************************************************************************************
     public String getFileSpec()
     {
     	return( mFileSpec);
     }

	//******************************************************************************************
    public ICaseIterator makeIterator()
    {
        // Covers every variable, starting at the first case and first variable.
        return( new CaseIterator( this, 0, 0, columnCount()));
    }

	//******************************************************************************************
    public ICaseIterator makeIterator( long inFirstCase, int inFirstVarIx, int inNumVars)
    {
        return( new CaseIterator( this, inFirstCase, inFirstVarIx, inNumVars));
    }

	//******************************************************************************************
	public boolean isLoaded() { return mIsLoaded; }

    //******************************************************************************************
    public boolean attachCache(
    	RowCacheSpec        inSpec)
    {
        // Each call replaces any earlier cache manager with a new one before attaching it.
        mCacheMgr = new DataCache();
      // When no spec is given, a default one is built for the DataEditorPkg package, keyed by this
      // dataset's id.
      if( inSpec == null)
	    {
	        inSpec = new RowCacheSpec( PackageMgr.getPkgMgr().getPackage( null, "DataEditorPkg"),
	        	mDataSetId,
	            20, 320, 10, true);
	    }

        return( mCacheMgr.attachCache( inSpec));
    }

 	//******************************************************************************************
    public synchronized int findVarIndex(
        LocallyUniqueId     inId )
    {
        // Gives -1 when no variable has the id; setNewVarId and getVariableSets rely on that
        // result.
        return mVariables.index( inId);
    }

    //******************************************************************************************
    public synchronized int findVarIndex(
        String              inName )
    {
        return( mVariables.index( inName));
    }

    //******************************************************************************************
    public synchronized ISpssVariable getVariable(
    	int     inIx)
    {
        return( mVariables.get( inIx));
    }

    //******************************************************************************************
    public String getLabel() { return( mDatasetLabel); }

    //******************************************************************************************
    public void setLabel( String inLabel) { mDatasetLabel = inLabel; }

    //******************************************************************************************
    public String getDatasetName() { return mDatasetName; }

    //******************************************************************************************
    public void setDatasetName( String inName)
    {

        // A null name is stored as the empty string, so getDatasetName never returns null.
        if( inName == null) {
            mDatasetName = "";
        }

        else {
            mDatasetName = inName;
        }
    }

    //******************************************************************************************
   public LocallyUniqueId getDataSetId() { return( mDataSetId); }

    //******************************************************************************************
    public boolean isModified() { return( mIsModified); }

    //******************************************************************************************
   public void setModified( boolean inOnOff)
    {
        // Acts only when the flag actually changes, so DataMgr hears about each transition once
        // rather than on every call.
        if( mIsModified != inOnOff)
        {
            mIsModified = inOnOff;

            DataMgr.getDataMgr().onDatasetModified( getDataSetId(), inOnOff);
        }
    }

    //******************************************************************************************
    public String getFormattingInfo()
    {
        return( mFormattingInfo);
    }

    //******************************************************************************************
    public void setFormattingInfo( String inEncodedInfo)
    {
        mFormattingInfo = inEncodedInfo;
    }

    //******************************************************************************************
     public IDataCache getCacheMgr() { return( mCacheMgr); }

    //******************************************************************************************
    public final IDatasourceAttributes  getAttributes() { return( mAttributes); }

    //******************************************************************************************
    public void setAttributes(
        IDatasourceAttributes   inAttributes)
    {
        try {
            // Stores a clone, so later changes to the caller's object do not show here.
            // inAttributes must be non-null; if cloning fails, the stack trace is printed and the
            // earlier attributes are kept.
            mAttributes = (IDatasourceAttributes) inAttributes.clone();
        } catch( CloneNotSupportedException err) {
            err.printStackTrace();
        }
    }

    //******************************************************************************************
    public int getNSplitVars()
    {
        return( mSplitVars.size());
    }

    //******************************************************************************************
    public int getSplitVarIndex(
        int     inIx)
    {
        // Out-of-range positions give -1. Otherwise the split variable's current column is looked
        // up by its id, which may also yield -1 if that variable has since been deleted.
        int     theIx = -1;
        if( inIx >= 0 &&
            inIx < mSplitVars.size())
        {
            theIx = findVarIndex( mSplitVars.get( inIx).getId());
        }

        return( theIx);
    }

    //******************************************************************************************
    public final LocallyUniqueId   getSplitVarID( int inIx)
    {
        // Returns null for a position outside the split list instead of throwing.
        if( inIx >= 0 &&
            inIx < mSplitVars.size())
        {
            return( mSplitVars.get( inIx).getId());
        }

        return( null);
    }

    //******************************************************************************************
    public boolean getSplitqSeparate() { return( mSplitSeparate); }

    //******************************************************************************************
    public int getWeightVarIndex() {
        int     theIndex = -1;
        // The index is derived from the stored id on every call, so it follows the weight variable
        // through moves; it is -1 when no weight is set or the variable is gone.
        if( mWeightVarId != null) {
            theIndex = mVariables.index( mWeightVarId);
        }

        return( theIndex);
    }

    //******************************************************************************************
    public synchronized void setWeightVarIndex( int inIx) {
        ISpssVariable  theVar = null;
        // Any index outside the list clears the weight. For example, -1, or 12 on a 10-variable
        // dataset, both leave mWeightVarId null.
        if( inIx > -1 &&
            inIx < mVariables.size()) {
            theVar = mVariables.get( inIx);
        }
        mWeightVarId = theVar != null ? theVar.getId() : null;
    }

    //******************************************************************************************
    public final synchronized LocallyUniqueId    getWeightVarId() {
        return( mWeightVarId);
    }

    //******************************************************************************************
    public int getFilterVarIndex() { return( mFilterVarIndex); }

    //******************************************************************************************
   public synchronized void setFilterVarIndex( int inIx)
    {
        // Accepts -1, meaning no filter, up to the last column. Other values are ignored and the
        // previous filter index stays.
        if( inIx >= -1 &&
            inIx < mVariables.size())
        {
            mFilterVarIndex = inIx;
        }
    }

    //******************************************************************************************
    public final synchronized LocallyUniqueId getFilterVarId()
    {
        // Returns null when the variable list gives no variable at the stored index.
        ISpssVariable filterVar = mVariables.get(mFilterVarIndex);
        if( filterVar == null )
        {
            return( null);
        }
        else{
            return filterVar.getId();
        }
    }

    //******************************************************************************************
    public boolean isCaseFiltered( long inCaseIx) {
        // An explicit case filter takes precedence; the trends filter is used only when no case
        // filter is set, and with neither set no case is filtered.
        if( mCaseFilter != null)
            return( mCaseFilter.isCaseFiltered( inCaseIx));
        if( mUseCaseFilter != null)
            return( mUseCaseFilter.isCaseFiltered( inCaseIx));
        return( false);
    }

    //******************************************************************************************
    public void setCaseFilter( ICaseFilter inFilter) { mCaseFilter = inFilter; }

    //******************************************************************************************
    public ICaseFilter getCaseFilter() { return( mCaseFilter); }

    //******************************************************************************************
    public void setUseCaseFilter( UseCaseFilter inFilter) { mUseCaseFilter = inFilter; }

    //******************************************************************************************
    public UseCaseFilter getUseCaseFilter() { return( mUseCaseFilter); }



    //******************************************************************************************
    public synchronized void setSplit(
        int             inSplitQty,
        int[]           inSplitVars,
        boolean         inSeparate)
    {
        // save
        mSplitSeparate = inSeparate;

        // Earlier split keys are always dropped, so the new list holds only the valid entries of
        // this call.
        mSplitVars.clear();     // TODO: is this ok?

        // Reads the first inSplitQty entries, so inSplitVars must hold at least that many.
        // Out-of-range entries are skipped, and only trip the assert when assertions are on. For
        // example, setSplit(2, {3, 99}, false) on 10 variables keeps just variable 3.
        for( int i = 0;
                 i < inSplitQty;
                 i++)
        {
            if( inSplitVars[ i] >= 0 &&
                inSplitVars[ i] < mVariables.size())
            {
                mSplitVars.add( mVariables.get(  inSplitVars[ i]));
            }
            else
            {
                assert( false);
            }
        }
    }

    //******************************************************************************************
    /**
     * Give all the components a chance to flush their queued messages.
     * This is to deal with optimization of view updating.
     */
    public void flushMessages()
    {
        // Sends any batch gathered during dictionary modification as one multi-insert notice, then
        // resets the batch so the indices are not delivered twice.
        if( mInsertVarsSource != ORIGINATOR_ID.NULL_ORIGINATOR)
        {
            notifyVariablesInserted( mVariableInsertionIndices, mInsertVarsSource);
        }

        mInsertVarsSource = ORIGINATOR_ID.NULL_ORIGINATOR;
        mVariableInsertionIndices.clear();
    }

    //******************************************************************************************
    public synchronized ISpssVariable makeVariable(
    	int 					inNumType,
    	ISpssDataSrc.ReturnIndex  outNewIx)
    {
        // inNumType is 0 for numeric variables and otherwise the string width, so it must fit a
        // short.
        if( inNumType < 0 ||
            inNumType > Short.MAX_VALUE)
        {
            throw new IllegalArgumentException();
        }

        // The variable is built but not added to the list; its dataset index is set to the next
        // free slot, which equals the current size.
        ISpssVariable      theNewVar = new SpssVariable();

        // synchronized
        setNewVarId( theNewVar);

        theNewVar.setType( (short)inNumType);
        theNewVar.setDatasetIndex( mVariables.size());          // default: not bound to a variable list

        if( inNumType == 0)
        {
           // numeric defaults
        	Preferences thePrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs()
        			.node( "options")
        			.node( "data" );

        	// The numeric default width and decimals come from user preferences, falling back to 8
        	// and 2. A stored value that does not parse makes Short.valueOf or Byte.valueOf throw
        	// NumberFormatException.
        	String theDefDisplay = thePrefs.get( "display_format_width", "8" );
        	String theDefDecimal = thePrefs.get( "display_format_decimal", "2" );


        	// Print and write formats get the same F width and decimals. With the fallbacks this
        	// gives F8.2, right aligned, with display width 8.
        	theNewVar.setFormat(
            		new SPSS_Format( FormatType.F,
            				Short.valueOf(theDefDisplay).shortValue(),
            				Byte.valueOf(theDefDecimal).byteValue()));
            theNewVar.setWriteFormat(
            		new SPSS_Format( FormatType.F,
            				Short.valueOf(theDefDisplay).shortValue(),
            				Byte.valueOf(theDefDecimal).byteValue()));
            theNewVar.setDisplayAlignment( DisplayAlignment.right);
            theNewVar.setDisplayWidth( Short.valueOf(theDefDisplay).shortValue() );
        }

        else
        {
            // string defaults
            theNewVar.setFormat( new SPSS_Format( FormatType.A, (short)inNumType, (byte)0));
            // Strings use an A format whose width equals the type. For example, type 12 gives A12,
            // left aligned, with display width 12.
            theNewVar.setWriteFormat( new SPSS_Format( FormatType.A, (short)inNumType, (byte)0));
            theNewVar.setDisplayAlignment( DisplayAlignment.left);
            theNewVar.setDisplayWidth( (short)inNumType);
        }

        // Numeric variables start with an unknown measurement level and strings start as nominal.
        theNewVar.setMeasurementLevel( inNumType == 0 ? MeasurementLevel.unknown : MeasurementLevel.nominal);

        // The caller receives the slot the new variable would take if appended.
        if( outNewIx != null)
        {
            outNewIx.setIndex( theNewVar.getDatasetIndex());
        }

        return( theNewVar);
    }

    //******************************************************************************************
    public synchronized ISpssVariable makeVariable(
        ISpssVariable                   inDndVarSpec,
        ISpssDataSrc.ReturnIndex          outNewIx)
    {
        ISpssVariable               theNewVar = null;

        try {
            // The spec is cloned so the caller's object is left alone. On clone failure the method
            // returns null and leaves outNewIx untouched.
            theNewVar = (ISpssVariable)inDndVarSpec.clone();

            // synchronized
            setNewVarId( theNewVar);

            // Like the other makeVariable, the new variable is only assigned the next slot and is
            // not inserted here.
            theNewVar.setDatasetIndex( mVariables.size());          // initial spec is that the array index becomes the case index
            if( outNewIx != null) {
                outNewIx.setIndex( mVariables.size());
             }
        }

        catch( CloneNotSupportedException err) {
            err.printStackTrace();
        }

        return( theNewVar);
    }

    //******************************************************************************************
    private void setNewVarId(
        ISpssVariable                      inVar)
    {
        // Retries until the generator produces an id not already in the list; it relies on
        // findVarIndex returning -1 for an unknown id.
        boolean                     haveFoundId = false;
        LocallyUniqueId             theNewId = null;

        while( !haveFoundId) {
            theNewId = mIdGenerator.next();
            if( findVarIndex( theNewId) == -1) { // call is ok because of re-entrant lock

                haveFoundId = true;
            }
        }
        inVar.setId( theNewId);
    }


    //******************************************************************************************
    public String   goodVarName( String inDesiredName)
    {
        // Name checking and adjustment are delegated to VarNameValidator, which gets this source
        // and the current column count.
        return( VarNameValidator.generateSPSSName( this, inDesiredName, columnCount()));
    }

    //******************************************************************************************
    public String   getUniqueVarName()
    {
        // Fills the resource template with the counter until the result names no existing
        // variable. For example, with the counter at 99999 it is reset to 0 and the next try uses
        // 1.
        String      theUniqueName = "";
        boolean     isUnique = false;
        String      theTemplate = CoreResUtil.getString( "IDS_VARNAME_FORMAT_STR");

        while( !isUnique) {
            if( mUniqueVarNameId >= 99999) {
               mUniqueVarNameId = 0;
            }

            theUniqueName = String.format( theTemplate, ++mUniqueVarNameId);
            isUnique = findVarIndex( theUniqueName) == -1;
        }

        return( theUniqueName);
    }


    //******************************************************************************************
    public IExtension   getExtension( ExtensionType inType)
    {
        // The map is read under the extension monitor so it is never read while another thread is
        // putting or removing an entry.
        IExtension            theExt = null;
        synchronized( mExtensionLock) {
            theExt = mExtensions.get( inType);
        }

        return( theExt);
    }

    //******************************************************************************************
    public void setExtension(
        ExtensionType                   inType,
        int                             inElemSize,
        int                             inElemCount,
        String                          inData)
    {
           // Wraps the raw fields in an SpssExtension and stores it through the object-taking
           // overload, which also clears cached sets.
           setExtension( new SpssExtension( inType, inElemSize, inElemCount, inData));
    }

    //******************************************************************************************
    public void removeExtension(
        ExtensionType                   inType)
    {
        synchronized( mExtensionLock) {

            // The map is changed under the lock, while the cache clearing below runs after the
            // lock is released.
            mExtensions.remove( inType);
        }

        // Only the plain variable-set extension feeds mVariableSets and the in-use bit set, so
        // only its removal clears them.
        if( inType.equals( ExtensionType.kVariableSets))
        {
            uncacheVarSets();
        }
    }

    //******************************************************************************************
    public void setExtension(
        IExtension                      inExtension)
    {
        synchronized( mExtensionLock) {

            // An existing extension of the same type is replaced.
            mExtensions.put( inExtension.type(), inExtension);
        }

        if( inExtension.type().equals( ExtensionType.kVariableSets))
        {
            uncacheVarSets();
        }
    }

    //******************************************************************************************
    public void extendExtension(
        ExtensionType                   inType,
        int                             inElemCount,
        String                          inData)
    {
        IExtension    theExtension;
        synchronized( mExtensionLock) {
            // Appends only when an extension of this type already exists; for an unknown type
            // nothing happens and no cache is cleared.
            theExtension = mExtensions.get( inType);
            if( theExtension != null) {
                theExtension.extend( inElemCount, inData);
            }
        }

        if( theExtension != null && inType.equals( ExtensionType.kVariableSets))
        {
            uncacheVarSets();
        }
    }

    //******************************************************************************************
    public ITrendsInfo getTrendsInfo() { return( mTrendsInfo); }

	//******************************************************************************************
	public void setImputationInfo(IImputationInfo inImputationInfo)
	{
		mImputationInfo = inImputationInfo;
	}

	//******************************************************************************************
	public IImputationInfo getImputationInfo() { return( mImputationInfo); }

	//******************************************************************************************
	public boolean isMultipleImputation()
	{
		// Guards against null imputation info, so a dataset with none is not multiply imputed.
		return getImputationInfo() != null && getImputationInfo().isEnabled();
	}
	//******************************************************************************************
	public void setTrendsInfo( ITrendsInfo inTrendsInfo) {
        // Copies the given info, which must be an SpssTrendsInfo or the cast throws, and then
        // points the trends case filter at the new copy.
        this.mTrendsInfo = new SpssTrendsInfo( (SpssTrendsInfo)inTrendsInfo);
        setUseCaseFilter();
    }

    //******************************************************************************************
    public boolean hasPendingTransformation() { return( mHasPendingTrans); }

    //******************************************************************************************
    public void setPendingTransformation( boolean inIsPending) {
        // Observers hear only real transitions, not repeated settings of the same value.
        if( mHasPendingTrans != inIsPending) {
            mHasPendingTrans = inIsPending;
            notifyPendingTransformation( inIsPending);
        }
    }

    //******************************************************************************************
    public boolean isTempTransformation() { return( mIsTempTrans); }

    //******************************************************************************************
    public void setTempTransformation( boolean inIsTemp) {
        if( mIsTempTrans != inIsTemp) {
            mIsTempTrans = inIsTemp;
        }
    }

    //******************************************************************************************
    public ISpssDataSrc getParentSource() { return( mParentSource); }

    //******************************************************************************************
    public void setParentSource( ISpssDataSrc inParent) { mParentSource = inParent; }

    //******************************************************************************************
    public synchronized void setVariable(
        int             inIx,
        ISpssVariable      inVar) {
        // A null result from the list's set trips the assert, and with assertions off it passes
        // without notice.
        if( mVariables.set( inIx, inVar) == null) {

            assert( false);
        }
    }

    //******************************************************************************************
    public synchronized ISpssVariable    insertVariable(
        int                 inIndex,
        ISpssVariable          inVarSpec) {
        // Later variables shift up by one. The cache gets a matching column: type 0 becomes a
        // Double column, anything else a String column whose length equals the type.
        mVariables.add( inIndex, inVarSpec);
        CacheColumnInfo   theCacheSpec = new CacheColumnInfo();

        theCacheSpec.setColumnId( inVarSpec.getId());
        theCacheSpec.setColumnType( inVarSpec.getType() == 0 ? CacheColumnInfo.Type.Double : CacheColumnInfo.Type.String);
        theCacheSpec.setStringLength( inVarSpec.getType());

        // notify data cache
        if( mCacheMgr != null) {
            mCacheMgr.addColumn( theCacheSpec, false);
        }
        // remember variables added after the dataset was loaded
        if( mIsLoaded)
        {
            // Variables inserted during the initial load are not counted as new; only those added
            // after setIsLoaded(true) join the NEWVARIABLES set.
            mNewVariables.add( inVarSpec.getId());
        }

        // Only the in-use bit set is cleared here; the parsed variable sets in mVariableSets stay
        // cached.
        mVarsInUseSet = null;

        return( inVarSpec);
    }

    //******************************************************************************************
    public synchronized void    deleteVariables(
        int                 inFromIndex,
        int                 inToIndex) {
        // An empty, reversed or out-of-range range changes nothing apart from the assert.
        if( inToIndex < inFromIndex ||
            inFromIndex < 0 ||
            inToIndex >= mVariables.size()) {
            assert( false);
        }

        else {
            // drop the cache columns and new-variable entries of the range, last to first
            for( int i = inToIndex;
                     i >= inFromIndex;
                     i--) {

              ISpssVariable  theVar = mVariables.get( i);

                // notify data cache
                if( mCacheMgr != null) {
                    // Cache columns are dropped by id, so positions shifting during the loop do
                    // not matter.
                    mCacheMgr.deleteColumn( theVar.getId());
                }
                // forget it as a new variable
                if( mNewVariables.contains( theVar.getId()))
                {
                    mNewVariables.remove( theVar.getId());
                }
            }

            // The list itself is shortened only after every cache column and new-variable entry of
            // the range has been handled, while the loop can still read each variable by index.
            mVariables.remove( inFromIndex, inToIndex);

            // Both cached variable sets and the in-use bit set are cleared because the columns
            // have changed.
            uncacheVarSets();
        }
    }

    //**************************************************************************************
    public void moveVariables(Vector<Integer> inSourceVariables, int inTarget, boolean inMoveToPosition, boolean sendMessage) {
    	// In both branches variables are placed one at a time through modifyVariable, and DataMgr
    	// is optionally told the result.
    	Vector<ISpssVariable> sourceVars = new Vector<ISpssVariable>();

    	// Counts the sources that sit before the target once their order in the list is taken into
    	// account. For example, sources {1,2} with target 5 give offset 2 (5>1, 6>2), and sources
    	// {5,6} with target 1 give offset 0.
    	int offset = 0;

    	// What is our best target?	If move to the right then decrement the target by (number of source vars above target)
    	for (int i = 0; i < inSourceVariables.size(); i++) {

    		if( inTarget + i > inSourceVariables.get(i) ) {
    			offset++;
    		}
    	}

    	// Source vars MUST be processed in reverse when moving and toPosition is false
    	// (because the run-time code does inserts.)
    	if( inMoveToPosition == false ) {
        	// Variable objects are captured before any move, so later index shifts do not change
        	// which variables get moved.
        	for (Integer sourceVariable : inSourceVariables) {
				ISpssVariable var = this.getVariable(sourceVariable);
	        	if( var != null ) {
	        		sourceVars.add( var );
	        	}
        	}

    		for( int i = 0; i < inSourceVariables.size(); i++ ) {
    			// With offset 0 the captured variables are placed at inTarget from last to first,
    			// otherwise from first to last, each one through modifyVariable.
    			ISpssVariable var = sourceVars.get( (offset == 0 ? (inSourceVariables.size() - i - 1) : i) );
    			this.modifyVariable( var, inTarget );
    		}
    	}

    	else {
    		// Lock in the vars selected for movement
    		// Always go forward
    		for( int i = 0; i < inSourceVariables.size(); i++ ) {
    			// Captures the variables now sitting at inTarget - offset onward. For example,
    			// sources {1,2}, target 5 and offset 2 capture the variables at 3 and 4.
    			ISpssVariable var = this.getVariable( inTarget + i - offset );
    			if( var != null ) {
	    			sourceVars.add(  var );
    			}
    		}

    		// Modify the lock stepped vars
    		for( int i = 0; i < sourceVars.size(); i++ ) {
    			// Each captured variable goes back to a source index, plus one when offset is 0.
    			// For example, sources {5,6}, target 1 and offset 0 send the variable at 2 to 7
    			// and then the one at 1 to 6; sources {1,2}, target 5 and offset 2 send the
    			// variable at 3 to 1 and the one at 4 to 2.
    			int index = (offset == 0 ? (inSourceVariables.size() - i - 1) : i);
    	    	int target = inSourceVariables.get( index );

    	    	ISpssVariable modifyVar = sourceVars.get( index );
    	    	if( offset == 0 ) {
    	    		target++;
    	    	}

    			this.modifyVariable( modifyVar, target);
    		}
    	}

    	if( sendMessage ) {
    		// The engine message carries the target already adjusted by offset.
    		DataMgr.getDataMgr().sendMoveVarsMsg( this.getDataSetId(), inSourceVariables, inTarget - offset, inMoveToPosition);
    	}
    }


    //******************************************************************************************
    public synchronized void    modifyVariable(
        ISpssVariable                  inVar,
        int                         inIndex)
    {
        // the variable can have properties that need to flow through to the data cache.
        // there are a two main things to consider:
        //  - if the type changes then all the data will have to be translated from
        //      numeric to string; this can't be trivially done here; it really needs
        //      to be done differently so as to ensure cache consistency
        //  - if the name changes then all of the column data currently uses the column
        //      id.

        if( mVariables.move( inIndex, inVar) == null)
        {
            // variable is unchanged
        }
        else
        {
            // data cache can be updated with the variable but not include
            // all the necessary updating for type changes, etc.
            CacheColumnInfo   theCacheSpec = new CacheColumnInfo();

            // As in insertVariable, type 0 maps to a Double column and other types to a String
            // column of that length; the column is found by the variable's id.
            theCacheSpec.setColumnId( inVar.getId());
            theCacheSpec.setColumnType( inVar.getType() == 0 ? CacheColumnInfo.Type.Double : CacheColumnInfo.Type.String);
            theCacheSpec.setStringLength( inVar.getType());

            // notify data cache
            if( mCacheMgr != null) {
                mCacheMgr.modifyColumn( theCacheSpec);
            }

            // synchronized
            uncacheVarSets();
        }
    }

	//******************************************************************************************
	public boolean isUserMissing(OBS inObs, int inVarIndex)
	{
		// An index with no variable counts as not user-missing instead of failing.
		return( getVariable(inVarIndex) != null && getVariable( inVarIndex).isMissing( inObs));
	}

    //******************************************************************************************
    public double getSystemMissing() { return( mSysmis); }

    //******************************************************************************************
    public void setSystemMissing(double inSysmis) { this.mSysmis = inSysmis; }

    //******************************************************************************************
    public double getObshi() { return( mObshi); }

    //******************************************************************************************
    public void setObshi(double inObshi) {  this.mObshi = inObshi; }

    //******************************************************************************************
    public double getObslo() { return( mObslo); }

    //******************************************************************************************
     public void setObslo(double inObslo) { this.mObslo = inObslo; }

    //******************************************************************************************
    public void notifyCloseDataSet()
    {
        // clear observer list
        // note that this is synchronized and it is possible that it can
        // be held up while other threads are making calls back to the view.
        // since this operation is not time critical the game is to build a list
        // of observers and get them to unsubscribe which will ensure that the observer
        // list is cleared. after all of the observers have then been notified they can
        // be removed freeing up threads...

        synchronized( mObserverLock) {
            // Iterates over a copy, so an observer can call removeObserver on this thread while
            // being notified without disturbing the loop.
            for( IDatasetViewObserver  theObserver : new Vector<IDatasetViewObserver>( mObservers)) {

                theObserver.notifyCloseDataSet( getDataSetId());
            }
            // Clearing the list under the same lock means no observer registered before this point
            // receives later notifications.
            mObservers.clear();
        }

        // free up the value label map references
        clearValueLabelRefs();

        // close down the cache
        if( mCacheMgr != null)
        {
            // The cache is detached only after observers have been told the dataset is closing.
            mCacheMgr.detachCache();
        }
    }

    //******************************************************************************************
    public void notifyStartOfDictionaryMods()
    {
        // The flag is set before observers are told, so server inserts arriving from this point on
        // are batched.
        mInDictMod = true;

        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyStartOfDictionaryMods();
            }
        }
    }

    //******************************************************************************************
    public void notifyEndOfDictionaryMods()
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyEndOfDictionaryMods();
            }
        }

        // The batched inserts go out after observers have ended their modification, and the flag
        // is cleared only afterwards, so inserts arriving during the flush are still batched.
        flushMessages();

        mInDictMod = false;
    }

    //******************************************************************************************
    public void notifyVariableInserted( int index, ORIGINATOR_ID originator )
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyVariableInserted( index, originator);
            }
        }
    }

    //******************************************************************************************
    public void notifyVariablesInserted( Vector<Integer> indicies, ORIGINATOR_ID originator )
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyVariablesInserted( indicies, originator );
            }
        }
    }

    //******************************************************************************************
    public void notifyServerVariableInserted( int index, ORIGINATOR_ID originator )
    {
        // Sends at once when no modification is open or a batch from another originator is already
        // open; otherwise the insert joins the batch. For example, inside a modification, inserts
        // from A at 3 and 4 are batched, and an insert from B at 7 is sent at once.
        if( mInDictMod == false ||
            (mInsertVarsSource != ORIGINATOR_ID.NULL_ORIGINATOR &&
                mInsertVarsSource != originator))
        {
            notifyVariableInserted( index, originator);
        }
        else
        {
            mInsertVarsSource = originator;
            mVariableInsertionIndices.add( Integer.valueOf( index));
        }
    }

    //******************************************************************************************
    public void notifyVariableModified( int index, ORIGINATOR_ID originator )
	{
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyVariableModified( originator, index);
            }
        }
    }

    //******************************************************************************************
    public void notifyDatasetAttributesModified(
        ExtensionType   inAttributeType)
    {
        synchronized( mObserverLock) {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyDatasetAttributesModified( inAttributeType);
            }
        }
    }

    //******************************************************************************************
    public void notifyVariablesDeleted(
        int     inIx,
        int     inQty,
        int     inRefIx,
        ORIGINATOR_ID originator)
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyVariablesDeleted( inIx, inQty, inRefIx, originator);
            }
        }
    }

    //******************************************************************************************
    public void notifyVariablesMoved(
        int inFromIndex,
        int inToIndex,
        int inWhere)
    {
        synchronized(  mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyVariablesMoved( inFromIndex, inToIndex, inWhere);
            }
        }
    }

    //******************************************************************************************
    public void notifyRowCountEstablished( ORIGINATOR_ID inOriginatorId)
    {
        // Only server-originated row counts are passed on to observers; other originators are
        // dropped.
        if( inOriginatorId.equals( ORIGINATOR_ID.SERVER_ORIGINATOR))
        {
            synchronized(  mObserverLock)
            {
                for( IDatasetViewObserver  theObserver : mObservers)
                {
                    theObserver.notifyRowCountEstablished( inOriginatorId);
                }
            }
        }
    }


    //******************************************************************************************
    public void notifyResetUndo()
    {
        synchronized(  mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyResetUndo();
            }
        }
    }


    //******************************************************************************************
    public void notifyWeightVarIndex(
        int             inIx)
    {
        synchronized(  mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyWeightVar( inIx);
            }
        }
    }

    //******************************************************************************************
    public void notifyFilterVarIndex(
        int inIx)
    {
        synchronized(  mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyFilterVar( inIx);
            }
        }
    }

    //******************************************************************************************
    public void notifyTrendsInfo(
        ITrendsInfo           inTrendsInfo)
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyTrendsInfo( );
            }
        }
    }

    //******************************************************************************************
    public void notifySplitFile()
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                // Observers only learn whether any split is in effect, not which variables.
                theObserver.notifySplitFile( mSplitVars.size() > 0);
            }
        }
    }

    //******************************************************************************************
    public void notifyDataModified( ORIGINATOR_ID inOriginatorId)
    {
        if( inOriginatorId.equals( ORIGINATOR_ID.SERVER_ORIGINATOR))
        {
            synchronized(  mObserverLock)
            {
                for( IDatasetViewObserver  theObserver : mObservers)
                {
                    theObserver.notifyDataModified( inOriginatorId);
                }
            }
        }
    }

    //******************************************************************************************
    public void notifyCellValueFound(
            LocallyUniqueId inId,
            long 			inCaseNum,
            String 			inValue)
    {
        // The id is turned into a column index once before notifying; a variable that is gone
        // yields -1.
        int fVarIndex = findVarIndex( inId);

        synchronized(  mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyCellValueFound( fVarIndex, inCaseNum, inValue);
            }
        }
    }


    //******************************************************************************************
    public void notifyCellValuesFound(
        LocallyUniqueId     inVarId,
        ArrayList<Long>     inCaseNumList,
        String              inValue)
    {
        int fVarIndex = findVarIndex( inVarId);

        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                // Sends one cell-found callback per case number, so observers see the same events
                // as repeated single finds.
                for( int i = 0; i < inCaseNumList.size(); i ++)
                {
                    theObserver.notifyCellValueFound(fVarIndex, inCaseNumList.get(i).longValue(),  inValue);
                }
            }
        }
    }


    //******************************************************************************************
    public void notifyStopFind( boolean inSearchSuccessful)
    {
        synchronized(  mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyStopFind( inSearchSuccessful);
            }
        }
    }

    //******************************************************************************************
    public void notifyReplaceResult( Vector<CellValue> inResults)
    {
        synchronized(  mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyReplaceResult( inResults);
            }
        }
    }


    //******************************************************************************************
    public void notifyVariableSetsChange(
        Vector<String>          inNames)
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyVariableSetsChange( inNames);
            }
        }
    }

    //******************************************************************************************
    public void notifyImputationInfo() {
        synchronized( mObserverLock) {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyImputationInfo();
            }
        }
    }

    //******************************************************************************************
    public void notifyImputationDisplayChange() {
        synchronized( mObserverLock) {
            for( IDatasetViewObserver  theObserver : mObservers) {
                theObserver.notifyImputationDisplayChange();
            }
        }
    }


    //****************************************************************************************************
     public void notifyModified( boolean inDirty)
     {
    	 synchronized( mObserverLock)
     	 {
	    	  for( IDatasetViewObserver  theObserver : mObservers)
	    	  {
	    		  theObserver.setDirtyFlag( inDirty);
	    	  }
	      }
     }


    //******************************************************************************************
    public void notifyPendingTransformation( boolean inIsTransformed)
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyPendingTransformation( getDataSetId(), inIsTransformed);
            }
        }
    }

    //******************************************************************************************
    public void notifyFileName(
    	String inFileName)
    {
        synchronized( mObserverLock)
        {
            for( IDatasetViewObserver  theObserver : mObservers)
            {
                theObserver.notifyFileName( inFileName, true );
            }
        }
    }

    //******************************************************************************************
    public void addObserver(
        IDatasetViewObserver       inObserver)
    {
        synchronized( mObserverLock) {

            mObservers.add( inObserver);
        }
    }

    //******************************************************************************************

    public void removeObserver(
        IDatasetViewObserver       inObserver)
    {
        synchronized( mObserverLock)
        {
            mObservers.remove( inObserver);
        }
    }

    //******************************************************************************************
    public int currentCaseSequenceNumber()
    {
        return( mCaseSequenceNumber);
    }

    //******************************************************************************************
    public int nextCaseSequenceNumber()
    {
        return( ++mCaseSequenceNumber);
    }

    //****************************************************************************************************
    public Map<String, IVariableSet> getMultiResponseVariableMap()
    {
    	// Initialize the map if it is not already done
    	if (mrMap == null) {
    		// getVariableSets only creates the map and does not fill it, so until getMRVariables
    		// has run this returns an empty map.
    		getVariableSets(VarSetsType.kMultipleResponseSets);
    	}

    	// Return it
    	return mrMap;
    }

    //****************************************************************************************************
    public Vector<IVariableSet> getVariableSets(
    	VarSetsType inType)
    {
        // Rebuilt from the extension text on each call. For multiple-response sets two extensions
        // are read, old groups first and then enhanced sets, and an extension that is missing or
        // empty contributes nothing.
        Vector<IVariableSet>    theSets = new Vector<IVariableSet>();
        Vector<String>                  theNames = new Vector<String>();
        // iterate over the Extensions String to pull out the sets
        String                          theSetDesc;
        VariableSet                      theSet;

		Vector<ExtensionType> sets = new Vector<ExtensionType>();
		// When a later set has the same name as an earlier one, it replaces the earlier set in
		// that set's original position.
		if (inType == ISpssDataSrc.VarSetsType.kMultipleResponseSets) {
			if (mrMap == null) {
				mrMap = new HashMap<String, IVariableSet>();
			}
			sets.add(ExtensionType.kMultipleResponseGroups);
			sets.add(ExtensionType.kEnhancedMRSets);
		}
		else
			sets.add(ExtensionType.kVariableSets);

		for ( ExtensionType type : sets) {
			IExtension theExt = getExtension( type);

			if( theExt != null) {

				// The length is an element count; saveVariableSets writes elements of size 1, so
				// it equals the UTF-8 byte count and a single getNext fills the buffer.
				long theLen = theExt.length();
				if( theLen > 0) {

					theExt.resetIterator();
					ByteBuffer theByteBuffer = ByteBuffer.wrap( new byte[(int)theLen]);
					theExt.getNext( theByteBuffer);

                    String  rawString = "";
                    try {
                        // If UTF-8 were unavailable, the text would stay empty and the extension
                        // would yield no sets.
                        rawString = new String(theByteBuffer.array(), "UTF-8");
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }

					try {
						// Splits the text into one description per line until nothing is left.
						while (rawString.length() > 0)
						{
							String[] tempRest = new String[1];
							theSetDesc = extractOneSet(rawString, tempRest);
							rawString = tempRest[0];
							// Descriptions of zero or one character are skipped, which also drops
							// the empty piece extractOneSet returns after a CR LF line end.
							if( theSetDesc.length() > 1) {
								// If it is Mult response set, then add '$' at the beginning, just
								// for preventing the case when the MR set name doesn't begin with '$'
	                            boolean isMrSet = (inType == ISpssDataSrc.VarSetsType.kMultipleResponseSets && theSetDesc.charAt( 0) != '$') ;
	                            // Multiple-response set names are forced to start with '$'. For
	                            // example, a description starting "grp1" is parsed as "$grp1".
	                            if (isMrSet) {
	                                    theSetDesc = '$' + theSetDesc;
	                                }

	                                // create a set from the description
	                                theSet = new VariableSet( theSetDesc);
	                                // validate the set and discard variables that don't exist
	                                Vector<String>  theVars = theSet.getVariableNames( IVariableSet.ChangeCase.kNoChange);
	                                // Members that name no variable of this dataset are removed,
	                                // so a set shared with other datasets keeps only its local
	                                // variables.
	                                for( String  theVarName : theVars) {
	                                        if( findVarIndex( theVarName) < 0) {
	                                                theSet.deleteVariable( theVarName);
	                                        }
	                                }
	                                // check if the set is already in the result set, if it is, replace it, otherwise append
	                                String  theTestName = theSet.getName( IVariableSet.ChangeCase.kNoChange);
	                                if( theNames.contains( theTestName)) {
	                                        theSets.setElementAt( theSet, theNames.indexOf( theTestName));
	                                }
	                                else {
	                                        theSets.add( theSet);
	                                        theNames.add( theTestName);
	                                }
	                            }
							}
					}
					catch (Exception e) {
						// A parse failure stops reading this extension, but sets already gathered
						// are still returned and the next extension type is still read.
						e.printStackTrace();
					}
				}
			}
		}
        return( theSets);
    }

    //*****************************************************************************************************
    public synchronized IVariableSet getALLVARIABLES()
    {
        // A fresh set listing every variable name in column order is built on each call.
        IVariableSet        theVarSet = new VariableSet();
        theVarSet.setName( ALLVARIABLES);
        theVarSet.setType( IVariableSet.VariableSetType.kVarSet);

        for( int i = 0;
                 i < mVariables.size();
                 i++) {
            theVarSet.addVariableName( mVariables.get( i).getName());
        }

        return( theVarSet);
    }

    //*****************************************************************************************************
    public synchronized IVariableSet getNEWVARIABLES()
    {
        IVariableSet        theVarSet = new VariableSet();
        theVarSet.setName( NEWVARIABLES);
        theVarSet.setType( IVariableSet.VariableSetType.kVarSet);

        for( int i = 0;
                 i < mVariables.size();
                 i++) {

            ISpssVariable theVar = mVariables.get( i);

            // Only variables recorded in mNewVariables are included, kept in column order.
            if( mNewVariables.contains( theVar.getId()))
            {
                theVarSet.addVariableName( theVar.getName());
            }
        }

        return( theVarSet);
    }

    //**************************************************************************************************
    public void saveVariableSets(
        Vector<IVariableSet>            inSets)
    {
        // Sets are sorted by type into three text blocks, one for plain sets, one for old
        // multiple-response groups and one for enhanced sets, each built by concatenating
        // toExtension output.
        String              theOldSets = "";
        String				theOldMRSets = "";
        String 				theEnhancedMRSets = "";
        boolean             isDirty = false;

        // sort the sets into plain sets, old MR sets and enhanced MR sets
        for( IVariableSet  theSet : inSets) {

        	if( theSet.getType() == IVariableSet.VariableSetType.kVarSet) {
        		theOldSets += theSet.toExtension();
        	}
        	else { // Mult Response set
        		if( theSet.qIsEnhancedDichotomy()) {
        			theEnhancedMRSets += theSet.toExtension();
        		}
        		else {
        			theOldMRSets += theSet.toExtension();
        		}
        	}
        }

        // Each block is stored locally with an element size of 1 and its UTF-8 byte count as the
        // element count, which is the format getVariableSets reads back, and is then sent to the
        // engine.
        try {
        	// Set old MR sets
        	if (theOldMRSets.length() > 0) {
                // The element count is the UTF-8 byte length with an element size of 1; this must
                // match how getVariableSets reads it back.
                setExtension( ExtensionType.kMultipleResponseGroups,
                        1,
                        theOldMRSets.getBytes( "UTF-8").length,
                        theOldMRSets);
                // The dataset is marked modified only when something was written; the removal path
                // below does not mark it.
                isDirty = true;
                //  update the engine
                DataMgr.getDataMgr().sendDataSrcExtensionsMsg( mDataSetId,
                                                      theOldMRSets,
                                                      ExtensionType.kMultipleResponseGroups,
                                                      1);
        	}

        	// Set genuine sets
        	if( theOldSets.length() > 0)
        	{
        		// Storing the plain sets clears the cached sets and the in-use bit set through
        		// setExtension.
        		setExtension( ExtensionType.kVariableSets,
        				1,
        				theOldSets.getBytes( "UTF-8").length,
        				theOldSets );
        		//  update the engine
        		DataMgr.getDataMgr().sendDataSrcExtensionsMsg( mDataSetId,
        				theOldSets,
        				ExtensionType.kVariableSets,
        				1);
        		isDirty = true;
        	}
        	else { // force previous extension to be cleared if there is now no sets to save as.
        		// With no plain sets, the local extension is removed and the engine is sent empty
        		// text, so previously saved sets do not come back.
        		removeExtension( ExtensionType.kVariableSets);
        		//  update the engine
        		DataMgr.getDataMgr().sendDataSrcExtensionsMsg( mDataSetId,
        				"",
        				ExtensionType.kVariableSets,
        				1);
        	}
        	// Set enhanced MR sets
            if (theEnhancedMRSets.length() > 0) {
                // Enhanced multiple-response sets are written the same way as old groups, but
                // under their own extension type.
                setExtension( ExtensionType.kEnhancedMRSets,
                		1,
                		theEnhancedMRSets.getBytes( "UTF-8").length,
                		theEnhancedMRSets);
                //  update the engine
            	DataMgr.getDataMgr().sendDataSrcExtensionsMsg( mDataSetId,
                            		theEnhancedMRSets,
                            		ExtensionType.kEnhancedMRSets,
                            		1);
                isDirty = true;
        	}
        }
        catch( UnsupportedEncodingException err) {
            // will not happen...
            err.printStackTrace();
        }
        // Marking the dataset modified through setModified also tells DataMgr when the flag
        // changes.
        if( isDirty) {
            setModified( true);
        }
    }
    //**************************************************************************************************

    private String extractOneSet(String rawString, String[] rest)
    {
            String  result = "";
            // Cuts at the first LF. A CR just before it is dropped, and the LF is then left at the
            // front of the remainder. For example, "A B\r\nC" gives "A B" with rest "\nC", and the
            // next call gives "" with rest "C".
            int     theEOLOffset = rawString.indexOf(10);

            // Text with no LF is returned whole as the last piece, with an empty remainder.
            if( theEOLOffset == -1) {
                result = rawString;
                rest[0] = "";
            }

            else {
                // EOL semantics depend on the server and may differ slightly
                if( theEOLOffset > rawString.length()) {
                    theEOLOffset = rawString.length();
                }

                // The CR check needs the LF at index 2 or later, so "\r\nX" keeps "\r" as a
                // one-character piece, which the caller then skips.
                if( theEOLOffset > 1 &&
                    rawString.charAt( theEOLOffset-1) == 13) {
                    result = rawString.substring( 0, theEOLOffset-1);
                    rest[0] = rawString.substring( theEOLOffset, rawString.length());
                }

                else {
                    result = rawString.substring( 0, theEOLOffset);
                    // Without a CR the LF is consumed, so the next call starts right after it.
                    rest[0] = rawString.substring( theEOLOffset+1, rawString.length());
                }
            }

            return( result);
    }

		/****************************************************************************/
		public void setIsLoaded(boolean isLoaded) {
			// Set this to true once the load is done; variables inserted from then on count as
			// new.
			this.mIsLoaded = isLoaded;
		}

	    //*****************************************************************************************************
	    public boolean isVariableInCurrentSet( ISpssVariable inVar)
	    {
	        // Looks the variable up by id first and by name only if the id is unknown; if neither
	        // is found the variable is not in the current set.
	        int    theIx = findVarIndex( inVar.getId());

	        if( theIx < 0)
	        {
	            theIx = findVarIndex( inVar.getName());
	        }

	        if( theIx >= 0)
	        {
	            return( isVariableInCurrentSet( theIx));
	        }

	        return( false);
	    }

	    //*****************************************************************************************************
	    public synchronized boolean isVariableInCurrentSet( int inVarIx)
	    {
	        // Rebuilds the bit set if an earlier change cleared it. A bit beyond the bit set's
	        // range reads as false.
	        if( mVarsInUseSet == null)
	        {
	            updateVarsInUseBitSet();
	        }

	        return( mVarsInUseSet.get( inVarIx));
	    }

	    //*****************************************************************************************************
	    public void setSelectedVariableSets(
	        Vector<String>              inNewSets)
	    {
	        // A null or empty list is refused and the current sets stay; otherwise the caller's
	        // vector is stored as given, not copied.
	        if( inNewSets == null ||
	            inNewSets.size() == 0)
	        {
	            assert( false);
	        }

	        else
	        {
	            mActiveVariableSetNames = inNewSets;

	            // The bit set is rebuilt before observers are notified, so they see the new
	            // membership.
	            updateVarsInUseBitSet();

	            notifyVariableSetsChange( mActiveVariableSetNames);
	        }
	    }

	    //*********************************************************************************************************
	    public final Vector<String> getVariableSetsInUse()
	    {
	        return( mActiveVariableSetNames);
	    }


	    // *******************************************************************************************************
	    /**
	     *  Return only the MR variables in the VariableSets
	     *
	     * @return Vector<ISpssVariable> of MultResp Variables found
	     */
	    public Vector<ISpssVariable> getMRVariables() {
	    	Vector<ISpssVariable> vMRVars = new Vector<ISpssVariable>();

	    	try {
				// Pseudo variables get dataset indices past the real columns. For example, with 10
				// variables and two valid sets they get 10 and 11.
				int nextDatasetIndex = mVariables.size();
				Vector<IVariableSet> multSets = this.getVariableSets(VarSetsType.kMultipleResponseSets);
				for (IVariableSet nextSet : multSets) {
					// A set whose validate result is non-zero produces no pseudo variable and is
					// not added to mrMap.
					if (nextSet.validate() != 0)
						continue;
					// mrMap is non-null here because the getVariableSets call above created it.
					mrMap.put(nextSet.getName(IVariableSet.ChangeCase.kNoChange), nextSet);
					VariableSet.VariableSetType type = nextSet.getType();
					Vector<String> nextVarNames = nextSet.getVariableNames(IVariableSet.ChangeCase.kNoChange);
					SpssMRVariable newSpssMRVar;
					ISpssVariable nextSourceVar;
					int nextSourceVarIndex;
					SPSS_Format spssFormat = null;
					// Three slots to receive up to three missing values of the first category
					// member; only the first is used.
					OBS[] theMissingObs = {new OBS(), new OBS(), new OBS()};
					ISpssVariable.Rule nextRule = ISpssVariable.Rule.none;
					Set<Map.Entry<OBS, String>> valueLabelObs = null;

					// Special case, for Cats
					OBS missingValueOBS = new OBS();

					// A sorted map keeps the value labels ordered by their OBS keys
					TreeMap<OBS,String> sortedMap = new TreeMap<OBS,String>();

					boolean formatInitialized = false;
					short nextVarType = 0;
					// Members not found in the dataset are skipped.
					for (String nextVarName : nextVarNames) {
						nextSourceVarIndex = this.findVarIndex(nextVarName);
						if (nextSourceVarIndex < 0) {
							continue;
						}
						nextSourceVar = this.getVariable(nextSourceVarIndex);

						if (type == VariableSet.VariableSetType.kMR_Category) {
							// The type of the last member examined becomes the pseudo variable's
							// type; it stays 0 for dichotomy sets.
							nextVarType = nextSourceVar.getType();

							if (!formatInitialized) {
								// The missing-value rule and first missing value come from the
								// first category member found, even if that member has no value
								// labels.
								nextRule = nextSourceVar.getMissingValues(theMissingObs[ 0], theMissingObs[ 1], theMissingObs[ 2]);
								missingValueOBS = theMissingObs[ 0];
								formatInitialized = true;
							}

							valueLabelObs = nextSourceVar.getValueLabels().getValueLabelEntries();

							// the first variable with value labels supplies the categories
							if (valueLabelObs.size() > 0) {
								spssFormat = nextSourceVar.getFormat();
								for (Map.Entry<OBS, String> nextEntry : valueLabelObs) {
									OBS valueNum = nextEntry.getKey();
									String valueLabelValue = nextEntry.getValue();
									// skip empty values and user-missing values
									if (! valueNum.isEmpty() && spssFormat != null) {
										if (! nextSourceVar.isMissing( valueNum)){
											// Empty and user-missing codes are left out, and keys
											// are cloned so the map does not share the member's
											// OBS objects.
											sortedMap.put((OBS) valueNum.clone(), valueLabelValue);
										}
									}
								}
								// Labels come from the first member that has any; later members
								// are not examined for labels.
								break;
							}
						}
						else if (type == VariableSet.VariableSetType.kMR_Dichotomy) {
							// each dichotomy variable is listed under its label, or its name if unlabelled
							sortedMap.put(new OBS(nextVarName),
							    nextSourceVar.getLabel().length() > 0 ? nextSourceVar.getLabel() : nextSourceVar.getName());
						}
					}

					// The pseudo variable gets an unused id but is not inserted into the
					// dictionary, so it does not change the column count.
					newSpssMRVar = new SpssMRVariable(null);
					this.setNewVarId(newSpssMRVar);
					newSpssMRVar.setType(nextVarType);
					newSpssMRVar.setDatasetIndex(nextDatasetIndex++);
					newSpssMRVar.setName(nextSet.getName(IVariableSet.ChangeCase.kNoChange));
					newSpssMRVar.setLabel(nextSet.getLabel(this));

					// With no member labels to supply a format, the variable falls back to a plain
					// A format.
					if (spssFormat == null) {
						spssFormat = new SPSS_Format();
						spssFormat.setFormatType(FormatType.A);
					}
					newSpssMRVar.setFormat(spssFormat);

					if (type == VariableSet.VariableSetType.kMR_Category) {
						newSpssMRVar.setMRVarType(SpssMRVariable.MRVarType.categories);

						// When the first member has missing values, the pseudo variable gets a
						// single missing value, and that value is listed in its labels under the
						// resource missing-value text.
						if (nextRule != ISpssVariable.Rule.none) {
						    // Add None for missing, if var had any missing values defined
						    // Have to add this to the map status var, and set up the Rule
                            newSpssMRVar.setMissingValues(ISpssVariable.Rule.one, missingValueOBS, null, null);
                            sortedMap.put(missingValueOBS, CoreResUtil.getString("IDS_MISSING_VALUE"));
                        }
					}
					else if (type == VariableSet.VariableSetType.kMR_Dichotomy) {
						newSpssMRVar.setMRVarType(SpssMRVariable.MRVarType.dichotomies);
					}

					// This map is owned by a pseudo variable outside the dictionary;
					// clearValueLabelRefs only reaches the maps of variables in the list.
					newSpssMRVar.setValueLabels( new MRSetValueLabelMap( sortedMap));

					vMRVars.add(newSpssMRVar);
				}
			}
			catch( Exception e) {
				// Any failure stops the build, and the pseudo variables made so far are still
				// returned.
				e.printStackTrace();
			}
	    	return vMRVars;
	    }

		/****************************************************************************/
		public boolean getSuppressInteractiveErrors() {
			return mSupressInteractiveErrors;
		}
		/****************************************************************************/
		public void setSuppressInteractiveErrors(boolean mSupressInteractiveErrors) {
			this.mSupressInteractiveErrors = mSupressInteractiveErrors;
		}

		/****************************************************************************/
		public String getLastEncodingSetting() {
			return mLastEncodingSetting;
		}
		/****************************************************************************/
		public void setlastEncodingSetting(String inEncodingSetting) {
			this.mLastEncodingSetting = inEncodingSetting;
		}


    //*****************************************************************************************************
    private synchronized void uncacheVarSets() {
        // Both caches are rebuilt on next use: the sets by updateVarsInUseBitSet, and the bit set
        // by isVariableInCurrentSet.
        mVariableSets = null;
        mVarsInUseSet = null;
    }

    //*****************************************************************************************************
    private synchronized void updateVarsInUseBitSet()
    {
        // Marks each column that belongs to the active sets. With ALLVARIABLES active every column
        // is marked; otherwise a column is marked if it is new and NEWVARIABLES is active, or if
        // its name appears in any active set.
        int qVars = columnCount();

        if( mVarsInUseSet == null)
        {
            mVarsInUseSet = new BitSet( qVars);
        }
        else
        {
            // A reused bit set has only its first qVars bits cleared before the bits are set
            // again.
            mVarsInUseSet.clear( 0, qVars);
        }

        // take the various set names and register all of the contained variables as being in the set...
        //  this will create a false positive for some of the sets if they are defined on more than one dataset
        // conversely if there is no set saved for a var it will be included in the current set...
        //  How does this "current set" related to the variable sets in Extensions?
        if( mActiveVariableSetNames.contains( ALLVARIABLES)) {
            // the bit set has already been cleared  - it reflects absence of all variables...
            mVarsInUseSet.set( 0, qVars);           // set as present...
        } else {
            // NEWVARIABLES is matched through mNewVariables rather than through a parsed set.
            boolean   includeNewVars = mActiveVariableSetNames.contains( NEWVARIABLES);

            // set or update the cache of variable sets if it hasn't already been found...
            //  this will not refresh the sets if they have been updated by the user via
            //  the Utilities/Define Variable Sets dialog - perhaps this cached set
            //  should be uncached by the UI code when all of the sets are re-saved after OK...
            //  should do that same thing in the extension set code...
            if( mVariableSets == null) {
                // Parses the plain sets only when the cache is empty, so later extension edits
                // show only after uncacheVarSets.
                mVariableSets = getVariableSets( ISpssDataSrc.VarSetsType.kVariableSet);
            }

            // change the array of names into an array of bools to help accelerate
            // the lookup of set names to see which sets are in use
            boolean[]               theSetsInUse = new boolean[mVariableSets.size()];
            int                     ix = 0;

            // Turns the active names into one flag per parsed set so the per-variable loop does
            // not search the name list each time.
            for( IVariableSet  theSet : mVariableSets)
            {
                if( mActiveVariableSetNames.contains( theSet.getName( IVariableSet.ChangeCase.kNoChange)))
                {
                    theSetsInUse[ix] = true;
                }
                ix++;
            }

            // first go through the variables and record the ones that are found in any of the active sets
            for( int v = 0;
                     v < qVars;
                     v++) {

                // The variable is checked by its name against each active set, stopping at the
                // first match.
                ISpssVariable  theVar = getVariable( v);

                // if new variables are included in the active sets then add them to the set
                if( includeNewVars &&
                    mNewVariables.contains( theVar.getId())) {

                    mVarsInUseSet.set( v);
                }

                else {
                    // now run through the variable sets to see which one applies..
                    for( int t = 0;
                             t < mVariableSets.size();
                             t++) {

                        if( theSetsInUse[t] &&
                            mVariableSets.get( t).isVariableInSet(theVar.getName())) {
                            mVarsInUseSet.set( v);
                            break;
                        }
                    }
                }
            }
        }
    }



    //*****************************************************************************************************
    private void setUseCaseFilter() {
        // Creates the trends case filter on first use and afterwards only points it at the current
        // trends info.
        if( mUseCaseFilter == null) {
            mUseCaseFilter = new UseCaseFilter( this, mTrendsInfo);
        }
        else
            mUseCaseFilter.setTrendsInfo( mTrendsInfo);
    }


    // *********************************************************************************************************************************
    /**
     * Clears all the ValueLabelMap references so that the ValueLabelRef count gets to be cleaned up. Set the map pointers to null.
     * An example of why this is required: VariableSets are created with their own ValueLabelMap that gets set on a "pseudo" variables.
     * They are never delivered to the rest of the world, but the map exists. When the DataSet is destroyed we have to clear the maps.
     *
     * If there are ever other helper classes that have dynamic (non-dictionary based) maps set then we need to do the clear DOWN THERE as well
     *
     */
    private synchronized void clearValueLabelRefs() {
		// Strips the value label map from every variable in the dictionary; it runs from
		// notifyCloseDataSet after the observers have been cleared.
		int qVars = mVariables.size();
		for( int v = 0;v < qVars; v++) {
			mVariables.get(v).removeValueLabelMap();
		}
    }

    /**
     * Inner class, so every instance shares the owning source's mExtensionLock. Data is held as a
     * string and read in fixed-size elements through a cursor.
     */
    class SpssExtension
      implements IExtension
    {
        private ExtensionType     mType;
        private int                 mElementSize;
        /**
         * Number of elements in mData, as given by the creator and grown by extend; length()
         * returns it.
         */
        private int                 mElementCount;
        private String              mData;
        /**
         * Cursor to the next element to hand out; resetIterator sets it back to 0.
         */
        private int                 mCurrentElement;

    //*********************************************************************************************************
    public SpssExtension( ExtensionType inType,
        int inElemSize,
        int inElemCount,
        String inData)
    {
        mType = inType;
        mElementSize = inElemSize;
        mElementCount = inElemCount;
        mCurrentElement = 0;
        mData = inData;
    }

    //*********************************************************************************************************
    public ExtensionType type() { return( mType); }

    //*********************************************************************************************************
    public int elementSize() { return( mElementSize); }

    //*********************************************************************************************************
    public long length() { return( mElementCount); }

    //*********************************************************************************************************
    public void resetIterator()
    {
        synchronized( mExtensionLock)
        {
            mCurrentElement = 0;
        }
    }

    //*********************************************************************************************************
     public void extend( int inQty,
        String inData)
    {
        synchronized( mExtensionLock)
        {
            mData += inData;
            // Appends the text and adds inQty to the count; the caller must keep the count
            // matching the text for reads to line up.
            mElementCount += inQty;
        }
    }

    //*********************************************************************************************************
    public int getNext( ByteBuffer outBuffer)
    {
        synchronized( mExtensionLock)
        {
            int     theQuantity = 0;
            // Returns -1 when the buffer cannot hold one element. Otherwise it copies as many
            // whole elements as fit from the cursor. For example, with size 1, 50 elements and a
            // 32-byte buffer it returns 32, then 18, then 0.
            int     theBufferSize = outBuffer.capacity();

            if( theBufferSize < mElementSize)
            {
                return( -1);
            }

            // Writing always starts at the front of the buffer, so each call overwrites what the
            // previous one left there.
            outBuffer.rewind();

            if( mCurrentElement < mElementCount)
            {
                int     theBytesToCopy,
                        theElsPerBucket = theBufferSize / mElementSize;

                if( mElementCount >= mCurrentElement + theElsPerBucket)
                {
                    theQuantity = theElsPerBucket;
                }
                else
                {
                    theQuantity = mElementCount - mCurrentElement;
                }

                theBytesToCopy = theQuantity * mElementSize;

                try {
                    // The whole string is encoded again on every call, and the offset counts bytes
                    // at cursor times element size, so the count must be in encoded bytes.
                    outBuffer.put( mData.getBytes( "UTF-8"), mCurrentElement*mElementSize, theBytesToCopy);
                }
                catch( UnsupportedEncodingException err) {
                    err.printStackTrace();
                }

                mCurrentElement += theQuantity;
            }

            return( theQuantity);
        }
    }

    //*********************************************************************************************************
    public String getNext()
    {
            // Returns one element as a substring taken by character offset, or null once the
            // cursor reaches the count. For example, size 4 and cursor 1 give characters 4 to 7.
            String      theExtensionItem = null;

            if( mCurrentElement < mElementCount)
            {
                int theStart = mCurrentElement*mElementSize;

                mCurrentElement++;

                theExtensionItem = mData.substring( theStart, theStart + mElementSize );
            }

            return( theExtensionItem);
    }
    }
}

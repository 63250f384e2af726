/*
 * Runs one mapper pass of parametric regression estimation and publishes the resulting accumulated
 * statistics. initMapper parses settings, picks AFT, RLTAFT or RLT from the "_AFTRLTTTYPE"
 * parameter, and builds the matching BaseAccumStats subclass. It takes parameter values either
 * from shared data read into admmResult, or from admmResult as it stands, after transforming the
 * trailing parameters. processRecords feeds records into those statistics, for AFT through a
 * survival-time encoder and an optional record cache. It then stores the statistics in the result
 * map. initMapper must run before processRecords, since processRecords casts and uses the
 * statistics object that initMapper creates.
 */
package com.qualara.ac.paramregresmodel.estimation;

import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.acbase.channels.CachedRecordsIterator;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeEncodedRecordIterator;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramregresmodel.accumstats.AFTAccumStats;
import com.qualara.ac.paramregresmodel.accumstats.RLTAFTAccumStats;
import com.qualara.ac.paramregresmodel.accumstats.RLTAccumStats;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.AFTRLTType;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Mapper
 *
 */
public class EstimationMapper implements Mapper {

	protected Parameters parameters;
    protected VarList varList;
    /**
     * Filled in place by SettingParser.parse in initMapper; getDistType and isCachedRecords are
     * read from it afterwards.
     */
    protected PRMSettings settings = new PRMSettings();

    protected ADMMResult admmResult;
    protected BaseAccumStats prmAccumStats;

    /**
     * Holds one entry, the accumulated statistics under key "0", once processRecords has run.
     */
    protected Map<String, ACSerializable> mapResMap = new HashMap<>();

    /**
     * Selects the initMapper path: true reads admmResult from shared data, false uses admmResult's
     * existing parameters after transforming them.
     */
    private boolean isComputation = false;

    /**
     * Used when "_AFTRLTTTYPE" is absent or its value is not one of the three recognised strings.
     */
    private AFTRLTType aftRLTType = AFTRLTType.AFT;

    /**
     * Set only for AFT when a "_stratum" parameter is present. Its size is the number of trailing
     * parameters squared in the non-computation path.
     */
    private Map<ArrayList<DataVal>, Integer> stratumMap = null;

    /**
     * Shared with the caller; once filled, later processRecords calls read from it instead of from
     * the incoming records.
     */
    private CachedRecords cachedRecords;

    /**
     * Constructor
     */
    public EstimationMapper(ADMMResult admmResult, boolean isComp,
                            CachedRecords cachedRecords){
        this.admmResult = admmResult;
        this.isComputation = isComp;
        this.cachedRecords = cachedRecords;
    }
    /**
     * Init the Mapper
     */
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {

        this.parameters = parameters;
        this.varList = varList;

        // Must come first, because the branches below depend on the parsed distribution type.
        SettingParser.parse(settings, this.parameters, this.varList);

        // Get the AFTType
        Parameter mtParam = parameters.getParameter("_AFTRLTTTYPE");

        if(mtParam != null) {

        	String aftRltType = (String)((StringParamValue)mtParam.getValue()).getValue();
        	if(aftRltType.equals("RLTAFT")){

        		this.aftRLTType = AFTRLTType.RLTAFT;

        	}
        	else if(aftRltType.equals("RLT")){

        		this.aftRLTType = AFTRLTType.RLT;

        	}
        	else if(aftRltType.equals("AFT")) {

        		this.aftRLTType = AFTRLTType.AFT;

        	}
        }

        // AFT
        if(this.aftRLTType == AFTRLTType.AFT) {

        	// Strata are looked up only for AFT; the RLTAFT and RLT statistics constructors take
        	// no stratum map.
        	mtParam = parameters.getParameter("_stratum");

            if(mtParam != null){

            	this.stratumMap = PRMUtility.fromStratumInfo(mtParam.getValue());

            }
        }

        if(isComputation) {

            // If sharedData is null, no statistics object is created here and prmAccumStats keeps
            // its earlier value.
            if(sharedData != null){

            	try {

                    // An IOException here stops initialisation, so the statistics are never built
                    // from whatever admmResult already holds.
                    admmResult.readObject(sharedData);

                } catch (IOException e) {
                    throw new ACException(e, ACMessages.INTERNAL_ERROR);
                }

                // The parameters read from shared data go to the constructors unchanged, unlike
                // the other path below.
                if(aftRLTType.equals(AFTRLTType.AFT)) {

                	prmAccumStats = new AFTAccumStats(settings, this.varList,
                            admmResult.getEstimationParams(),
                            admmResult.getCompIndicator(), admmResult.getRedun(),
                            this.stratumMap);

                }
                else if(aftRLTType.equals(AFTRLTType.RLTAFT)){
                	prmAccumStats = new RLTAFTAccumStats(settings, this.varList,
                			admmResult.getEstimationParams(),
    	                    admmResult.getCompIndicator(), admmResult.getRedun());
                }
                else if(aftRLTType.equals(AFTRLTType.RLT)){
                	prmAccumStats = new RLTAccumStats(settings, this.varList,
                			admmResult.getEstimationParams(),
    	                    admmResult.getCompIndicator(), admmResult.getRedun());
                }
			}
        }
        else{

        	// The trailing parameters of this array are overwritten in place before the statistics
        	// are built.
        	double[] estParams = admmResult.getEstimationParams();

            if(aftRLTType.equals(AFTRLTType.AFT)) {

            	if(settings.getDistType() != DistributionType.EXPONENTIAL){

	            	if(this.stratumMap != null) {

	            		// With strata, the last count entries are squared; for example, length 6
	            		// and two strata square indices 4 and 5, so [.., 0.5, 3.0] becomes [..,
	            		// 0.25, 9.0].
	            		int count = this.stratumMap.size();

	            		while(count > 0){

	            			estParams[estParams.length - count] =
	            					estParams[estParams.length - count] * estParams[estParams.length - count];
	            			count--;
	            		}
	            	}
	            	else {
	            		// Without strata, only the final parameter is squared, for example 2.0
	            		// becomes 4.0.
	            		estParams[estParams.length - 1] =
	            				estParams[estParams.length - 1] * estParams[estParams.length - 1];

	            	}
            	}

	            prmAccumStats = new AFTAccumStats(settings, this.varList,
	            			estParams, admmResult.getCompIndicator(), admmResult.getRedun(),
	            			this.stratumMap);
            }
            else if(aftRLTType.equals(AFTRLTType.RLTAFT)) {

            	// For RLTAFT, only the last parameter is squared, and only when the distribution
            	// is not exponential.
            	if(settings.getDistType() != DistributionType.EXPONENTIAL)
	            	estParams[estParams.length - 1] =
	            	estParams[estParams.length - 1] * estParams[estParams.length - 1];

	            prmAccumStats = new RLTAFTAccumStats(settings, this.varList,
	            		  estParams, admmResult.getCompIndicator(), admmResult.getRedun());
            }
            else if(aftRLTType.equals(AFTRLTType.RLT)) {
            	// For RLT, a non-exponential distribution exponentiates the last two parameters
            	// (0.0 becomes 1.0); the exponential case exponentiates only the last one.
            	if(settings.getDistType() != DistributionType.EXPONENTIAL){
	            	estParams[estParams.length - 2] = Math.exp(estParams[estParams.length - 2]);
	            	estParams[estParams.length - 1] = Math.exp(estParams[estParams.length - 1]);
            	}
            	else{
            		estParams[estParams.length - 1] = Math.exp(estParams[estParams.length - 1]);
            	}
	            prmAccumStats = new RLTAccumStats(settings, this.varList,
	            		estParams, admmResult.getCompIndicator(), admmResult.getRedun());
            }
         }
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        return mapResMap;
    }

    @Override
    public void processRecords(RecordIterator recIter) {

    	// Each branch casts prmAccumStats to the subclass that initMapper built for the same
    	// aftRLTType.
    	if(aftRLTType.equals(AFTRLTType.AFT)) {
    		Traversable<double[]> iterator = null;

    		// The cache is used only when the settings enable it and a cache object was supplied.
    		if(settings.isCachedRecords() && cachedRecords != null){

	    		// The cache is filled only while it is empty, so only the first call encodes
	    		// recIter; later calls replay the cache and never read recIter.
	    		if(cachedRecords.isEmpty()){

		    		SurvivalTimeEncodedRecordIterator surTimeEncRecIter =
		            		new SurvivalTimeEncodedRecordIterator(recIter, settings,
		            				varList);

		    		cacheRecords(surTimeEncRecIter);

	    		}

	    		iterator = new CachedRecordsIterator(cachedRecords);

    		}
    		else{

        		// Without caching, records are encoded and streamed straight from recIter on every
        		// call.
        		SurvivalTimeEncodedRecordIterator surTimeEncRecIter =
                		new SurvivalTimeEncodedRecordIterator(recIter, settings,
                				varList);

        		iterator = surTimeEncRecIter;
    		}

    		if(iterator != null) {

				// updateForIterator is skipped when there are no records, and the statistics stay
				// as constructed.
				if(iterator.hasNext()){
					((AFTAccumStats)prmAccumStats).updateForIterator(iterator);
				}
			}
    	}
    	else if(aftRLTType.equals(AFTRLTType.RLTAFT)) {

			if(recIter.hasNext()){

				((RLTAFTAccumStats) prmAccumStats).updateForIterator(recIter);
			}
    	}
    	else if(aftRLTType.equals(AFTRLTType.RLT)) {

    		if(recIter.hasNext()){

    			((RLTAccumStats) prmAccumStats).updateForIterator(recIter);
    		}
    	}

        // Stored even when no records were processed; each call replaces the previous entry under
        // the same key.
        mapResMap.put(Integer.toString(0), prmAccumStats);
    }


	/**
	 * Cloning stores each row as its own copy, not the array that next() returned.
	 */
	private void cacheRecords(Traversable<double[]> iterator) {

		while(iterator.hasNext()){
			cachedRecords.addLast(iterator.next().clone());
		}
	}
}

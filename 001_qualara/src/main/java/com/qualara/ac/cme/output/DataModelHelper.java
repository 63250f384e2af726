package com.qualara.ac.cme.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.cme.mapreduce.OneVarDataSummaryResult;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.stats.MeanVariance;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.dataSummaries.Category;
import com.qualara.datamodel.dataSummaries.Cluster;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.dataSummaries.DiscreteStat;
import com.qualara.datamodel.dataSummaries.DistributionSummary;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.datamodel.dataSummaries.Percentile;
import com.qualara.datamodel.dataSummaries.Percentiles;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Datamodel Output statistics helper, it would help
 * generate target objects of datamodel for display. It would
 * be used in Model view
 *
 */
public class DataModelHelper {
	private static final Logger log = LogManager.getLogger(DataModelHelper.class);
	private VarList varList = null;
	private Settings settings = null;
	private WholeDataStats dataStats = null;	// statistics computation results
	
	public DataModelHelper(VarList varList, Settings settings,
			WholeDataStats dataStats) {
		super();
		this.varList = varList;
		this.settings = settings;
		this.dataStats = dataStats;
	}
	
	/**
	 * Generate the dataModel for output
	 * @param inDataModel, the input dataModel
	 * @return a generated dataModel
	 */
	public DataModel createDataModel(final DataModel inDataModel) {
		return new DataModel() {			
			{
        		this.fieldFormats = inDataModel.getFieldFormats(); 
        		this.fieldGroups = inDataModel.getFieldGroups(); 
        		this.recordCounts = inDataModel.getRecordCounts(); 
        		this.fields = inDataModel.getFields(); 
	            this.dataSummaries = createDatasetSummaries(inDataModel.getDataSummaries());
			}
		};
	}	
	
	/**
	 * Create the dataSummaries from inSummaries
	 * @param inSummaries, the inSummaries to be parsed
	 * @return a DatasetSummaries 
	 */
	public DatasetSummaries createDatasetSummaries(final DatasetSummaries inSummaries) {
		return new DatasetSummaries() {		
			{
				if(log.isDebugEnabled()) {
					log.debug("createDatasetSummaries ");
				}
				if(inSummaries!= null) {
					this.fieldSummaries = createFieldSummaries(inSummaries.getFieldSummaries(), dataStats);
				}  
				else {
					this.fieldSummaries = createFieldSummaries(null,dataStats);
				}        		 
			}
		};
	}
	
	/**
	 * Generate output field summaries
	 * @param inFieldSums, the input field summaries
	 * @param wholeDataStats, the whole data stats
	 * @return the FieldSummaries
	 */
	public FieldSummaries createFieldSummaries(final FieldSummaries inFieldSums, final WholeDataStats wholeDataStats) {  
		return new FieldSummaries() {
			{
				if(log.isDebugEnabled()) {
					log.debug("createFieldSummaries ");
				}
				// Field indexes are taken from the first model setting only.
				int[] contVarIndex = ((OneModelFieldIndex) settings.getModelSetting().get(0)).getContVarIndex();
				int[] catVarIndex = ((OneModelFieldIndex) settings.getModelSetting().get(0)).getCatVarIndex();
				// compute summary for all varialbes
				for (int k = 0; k < varList.size(); k++) {
					boolean updated = false;	// whether summaries is computed in below process
					Variable var = varList.getVar(k);
					String name = var.getName();
					// check whether current is continuous var
					if (null != contVarIndex) {
						MeanVariance[] meanVariances = wholeDataStats.getMeanVariance();
						OneVarDataSummaryResult[][]  dataSummary = wholeDataStats.getContDstributionSummary();
						List<double[]> medianQuart = wholeDataStats.getMedianQuarCutPoints();
						if((null != dataSummary) && (null!=meanVariances) && (null!=medianQuart)) {
							for (int i = 0; i < contVarIndex.length; i++) {// loop over all continuous variables
								Variable clVar = varList.getVar(contVarIndex[i]);
								if ((null != clVar) && name.equals(clVar.getName())){
									// Stats arrays are parallel to contVarIndex, so position i in
									// the index array selects the matching mean, bins and
									// quartiles.
									fieldSummaries.add(createFieldSummary(var, meanVariances[i], dataSummary[i], medianQuart.get(i)));
									updated = true;
									break;
								}
							}
						}
					}
					// A variable found among the continuous indexes is never also summarized as
					// categorical.
					if (!updated) {// didn't compute result above
						List<int[]> counts = wholeDataStats.getCatFrequency();
						if((null != catVarIndex) && (null != counts)) {
							for(int j=0; j< catVarIndex.length; j++) {// loop over all categorical variables
								Variable clVar = varList.getVar(catVarIndex[j]);
								if ((null != clVar) && name.equals(clVar.getName())){
									// Frequencies are parallel to catVarIndex, so entry j of
									// counts belongs to variable catVarIndex[j].
									fieldSummaries.add(createFieldSummary(var, counts.get(j)));
									updated = true;
									break;
								}
							}
						} 
					}
					// Variables with no computed stats keep the input summary; if there is none
					// they are left out of the output.
					if (!updated && (inFieldSums != null)) { // didn't compute, take the value from the original summaries
						FieldSummary sum = inFieldSums.getFieldSummary(name);
						if(sum != null) {
							fieldSummaries.add(sum);
						}
					}
				}
			}	    	
	    };
	}
	
	/**
	 * Create field summary for continuous variable
	 * @param var Variable
	 * @param meanVariance mean and variance
	 * @param dataSummaries  the binning data summary 
	 * @param quarterMedian first quartile, median, third quartile
	 * @return the continuous field summary
	 */
	public FieldSummary createFieldSummary(final Variable var, final MeanVariance meanVariance, final OneVarDataSummaryResult[] dataSummaries, final double[] quarterMedian) {
		if(log.isDebugEnabled()) {
			log.debug("create cont createFieldSummary ");
		}
		return new FieldSummary() {			
			{
				this.fieldName = var.getName();
				double quarter = Double.NaN;
				double median = Double.NaN;
				double thirdQuarter = Double.NaN;
				// Any array whose length is not 3 leaves all three values as NaN, so no
				// percentiles are added.
				if(null!= quarterMedian && (quarterMedian.length == 3)) {
					quarter = quarterMedian[0];
					median = quarterMedian[1];
					thirdQuarter = quarterMedian[2];
				}
				this.continuousStatisticsExt = createContinuousStatEx(meanVariance, dataSummaries, quarter, median, thirdQuarter);
			}
		};
	}
	
	/**
	 * Create field summary for categorical variable
	 * @param var category Variable
	 * @param count the category count
	 * @return the categorical field summary
	 */
	public FieldSummary createFieldSummary(final Variable var, final int[] count) {
		if(log.isDebugEnabled()) {
			log.debug("create cat createFieldSummary ");
		}
		return new FieldSummary() {			
			{
				this.fieldName = var.getName();
				this.discreteStatisticsExt = createDiscreteStat(var, count);
			}
		};
	}
	
	/**
	 * create the continuous statistics
	 * @param meanVariance mean and variance
	 * @param dataSummaries  the binning data summary 
	 * @param quarter first quartile 
	 * @param median median
	 * @param thirdQuarter third quartile
	 * @return ContinuousStat for continuous display
	 */
	public ContinuousStat createContinuousStatEx(final MeanVariance meanVariance, final OneVarDataSummaryResult[] dataSummaries, final double quarter, final double median, final double thirdQuarter) {
		if(log.isDebugEnabled()) {
			log.debug("createContinuousStatEx ");
		}
		return new ContinuousStat() {	
			{
				if (meanVariance != null) {
					// Missing values become null rather than a missing marker, which leaves the
					// field unset.
					this.mean = toDouble(meanVariance.getfMean());
					this.variance = toDouble(meanVariance.getfVariance());
				}
				if ((null != dataSummaries) && (dataSummaries.length > 0)) {
					this.distributionSummary = createDistributionSummary(dataSummaries);
				} 
	            // Percentiles are left off only when all three values are missing; if just one is
	            // present, all three entries are still written.
	            if(!(MissingValue.isMissing(quarter) && MissingValue.isMissing(median) && MissingValue.isMissing(thirdQuarter))) {
	            	this.percentiles = createPercentiles(quarter, median, thirdQuarter);
	            } 				
			}
		};
	}
	
	/**
	 * create the distributionSummary
	 * @param dataSummaries the binning data summary 
	 * @return distributionSummary
	 */
	public DistributionSummary createDistributionSummary(final OneVarDataSummaryResult[] dataSummaries) {
		if(log.isDebugEnabled()) {
			log.debug("createDistributionSummary ");
		}
		return new DistributionSummary() {	
			{
				int size = dataSummaries.length;
				this.clusters = new ArrayList<Cluster>(size);
				for (int i = 0; i < size; i++) {
					final OneVarDataSummaryResult bin = dataSummaries[i];
					// Empty or null bins are dropped, so there may be fewer clusters than input
					// bins.
					if ((null != bin) && bin.getCount() > 0) {
						this.clusters.add(new Cluster() {
							{		
								this.count = bin.getCount();
								this.lower = bin.getMin();  // TODO: need to confirm upper and lower
								this.upper = bin.getMax();
								this.mean = bin.getMean();
								this.variance = bin.getStdDev();  // todo: is this value correct ???
							}						
						});	
					} 
				}			
			}
		};
	}
	
	/**
	 * Create Percentiles
	 * @param quarter first quartile 
	 * @param median median
	 * @param thirdQuarter third quartile
	 * @return Percentiles 
	 */
	public Percentiles createPercentiles(final double quarter, final double median, final double thirdQuarter) {
		if(log.isDebugEnabled()) {
			log.debug("createPercentiles ");
		}
		return new Percentiles() {	
			{
				this.percentiles.add(new Percentile() {
					{
						this.rank = 0.25;
						this.score = quarter;
					}
				});
				this.percentiles.add(new Percentile() {
					{
						this.rank = 0.5;
						this.score = median;
					}
				});
				this.percentiles.add(new Percentile() {
					{
						this.rank = 0.75;
						this.score = thirdQuarter;
					}
				});
			}
		};
	}
	
	/**
	 * Generate DiscreteStat 
	 * @param var the variable
	 * @param counts, Categorical count
	 * @return DiscreteStat
	 */
	public DiscreteStat createDiscreteStat(Variable var, int[] counts) {
		if(log.isDebugEnabled()) {
			log.debug("createDiscreteStat ");
		}
		if((null != var) && (null != counts)) {
			final Encoder encoder = var.getEncoder();
			if ((encoder != null) && (encoder.getNumOfCategories() > 0)) {
				return new DiscreteStat() {	
					{
						this.distributionSummary = createDistributionSummary(encoder, counts);
					}
				};
			}
			return null;
		}
		return null;		
	} 
	
	/**
	 * Generate DistributionSummary for categorical output
	 * @param encoder the categorical encoder
	 * @param counts, frequency counts
	 * @return DistributionSummary
	 */
	public DistributionSummary createDistributionSummary(Encoder encoder, int[] counts) {
		if(log.isDebugEnabled()) {
			log.debug("createDistributionSummary ");
		}
		DistributionSummary result = null;
		if ((counts != null) && (encoder != null) && (encoder.getNumOfCategories() > 0)) {
			final int numCats = counts.length;
			// The counts must match the encoder's category count one to one; on a mismatch null is
			// returned and the categories are left out.
			if (numCats == encoder.getNumOfCategories()) { //check the get number is correct
				result = new DistributionSummary() {	
					{
						this.discrete = true;
						this.categories = new ArrayList<Category>(numCats);
						for (int i = 0; i < numCats; i++) {
							// Category i is named by decoding index i, so counts must be ordered
							// by encoder index.
							String catName = VarListHelper.getDataVal(encoder.decode(i));
							final int weight = counts[i];
							this.categories.add(new Category() {	
								{
									value = catName;
									count = weight;
								}});	    	
						}		
					}
				};
			}
		}
		return result;
	}
	
	/**
	 * create mode for category variable
	 * @param modeIndexList mode index
	 * @param encoder encoder 
	 * @return category mode
	 */
	public String createMode(List<Integer> modeIndexList, Encoder encoder) {
		String result = null;
		if(log.isDebugEnabled()) {
			log.debug("createMode ");
		}
		if((modeIndexList != null) && (modeIndexList.size() > 0)) {
			// When several categories tie, only the first index in the list is used.
			Integer modeIndex = modeIndexList.get(0);
			result = VarListHelper.getDataVal(encoder.decode(modeIndex));
		} 
		return result;
	}
	
	/**
	 * Boxed so that a missing value can be returned as null.
	 */
	private Double toDouble(double value) {
		if(MissingValue.isMissing(value)) {
			return null;
		}
		else {
			return value;
		}
	}
}

/*
 * Writes a trained two-step clustering result as a PMML document through a StAX writer. export
 * stores the writer in a field, then emits the header and data dictionary through shared helpers.
 * It next writes a transformation dictionary that maps each standardized continuous variable to a
 * z-score derived field, and then the clustering model. The order matters: the transformation step
 * fills the derived-name map read later by getDerivedField, and writeMiningSchema fills the
 * predictor list that the clustering-field, missing-weight and cluster steps read. Continuous
 * predictors are listed before categorical ones, so per-predictor counters line up with arrays
 * indexed in continuous-variable order.
 */
package com.qualara.ac.cluster.twostep.output;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.OutputStats;
import com.qualara.ac.cluster.twostep.settings.ClusterLabel;
import com.qualara.ac.cluster.twostep.settings.DistMeasure;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.ApplicationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PMMLExporter implements XMLExporter {

	/**
	 * Set by export and used by every write helper, so the helpers can only run after export has
	 * assigned it.
	 */
	private XMLStreamWriter xmlWriter = null;

	private TwoStepSettings settings;
	private VarList varList;
	private ApplicationInfo appInfo;

	/**
	 * Variable indices of the model inputs, continuous first and then categorical; built in
	 * writeMiningSchema and read by the steps after it.
	 */
	private List<Integer> predictors = null;
	private OutputStats outputStats = null;

	/**
	 * Maps an original variable name to its normalized derived-field name; stays null when no
	 * variables are standardized.
	 */
	private HashMap<String, String> derivedFields;
	
    /**
     * Appended to a variable name to form its derived-field name, e.g. age becomes ageNorm.
     */
    private String NOMR_SUFFIX="Norm";

	public PMMLExporter(OutputStats outputStats, TwoStepSettings settings, VarList varList,
			ApplicationInfo appInfo) {
		this.varList = varList;
		this.settings = settings;
		this.appInfo = appInfo;

		this.outputStats = outputStats;
	}

	/**
	 * Any XMLStreamException from the writer or the helpers is rethrown as ACException with the
	 * PMML export message; the writer is closed only when every step succeeds.
	 */
	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			this.xmlWriter = xmlWriter;

			xmlWriter.writeStartDocument();
			{
				xmlWriter.writeStartElement("PMML");
				{
					// Attributes of PMML must be written before any child element, because StAX
					// attaches attributes only to the element just started.
					PMMLHelper.writePMMLElementAttributre(xmlWriter);
					{
						// Write header node
						String VAL_ANALYSIS_TITLE="Cluster Engine";
						// The English locale keeps day and month names fixed whatever the default
						// locale is; k gives hours 1 to 24.
						String str_date = new SimpleDateFormat(
									"EEE MMM d k:m:s y", Locale.ENGLISH)
								.format(Long.valueOf(new Date().getTime()));
						PMMLHelper.writeHeaderElement(xmlWriter, appInfo, VAL_ANALYSIS_TITLE, str_date);

						PMMLHelper.writeDataDictionaryElement(xmlWriter, varList);
						
						// Must run before writeClusteringModel so that derived names are
						// registered before ClusteringField and PartitionFieldStats look them up.
						writeTransformationDictionary();

						writeClusteringModel();
					}
				}
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndDocument();

			xmlWriter.close();

		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Emits a TransformationDictionary only when standardization indices exist, with one
	 * DerivedField per standardized variable, and records each derived name in derivedFields.
	 */
	private void  writeTransformationDictionary()
			throws XMLStreamException {
		
		int[] standardizeVarIndex = settings.getStandardizeVarIndex();
		if(standardizeVarIndex!=null){
			derivedFields = new HashMap<String, String>(standardizeVarIndex.length);
			
			xmlWriter.writeStartElement(
					"TransformationDictionary");
			
			for(int pos: standardizeVarIndex){
				Variable var = varList.getVar(pos);
				// The cast requires each standardized variable to carry continuous statistics.
				ContinuousStats contStats =(ContinuousStats) var.getStats();
				
				xmlWriter.writeStartElement(
						"DerivedField");
				
				String derivedField = createDerivedField(var.getName());
				derivedFields.put(var.getName(), derivedField);
				
				// DerivedField attributes are written before its NormContinuous child starts, as
				// StAX requires.
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"name", derivedField);
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"dataType", "double");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"optype", "continuous");
				xmlWriter.writeStartElement("NormContinuous");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"field", var.getName());

				// The min and max arrays follow contVarIndex order, so the variable's position
				// there is needed; the last match wins, and the lookup expects pos to appear in
				// contVarIndex.
				int index = -1;
				for(int k=0;k<settings.getContVarIndex().length;k++){
					if (settings.getContVarIndex()[k]==pos)index =k;
				}
				
				double org1 = outputStats.getContVarMin()[index];
				double org2 = outputStats.getContVarMax()[index];
				
				double mean = contStats.getMean();
				double stddev = contStats.getStdDev();
				
				// Two LinearNorm points define the z-score line (x - mean) / stddev over the
				// observed range; e.g. mean 10, stddev 2, min 4 and max 20 give slope 0.5 and
				// points (4, -3) and (20, 5).
				double slope = 1/stddev;
				double norm1 = slope*(org1-mean);
				double norm2 = slope*(org2-mean);
				
			    xmlWriter.writeStartElement("LinearNorm");
			    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
			    	"orig", org1);
			    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
			    	"norm", norm1);
			    xmlWriter.writeEndElement();
			    xmlWriter.writeStartElement("LinearNorm");
			    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"orig", org2);
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"norm", norm2);
				xmlWriter.writeEndElement();
					
				// Closes NormContinuous, then the DerivedField around it.
				xmlWriter.writeEndElement();

				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
		}
		
	}
	
   /**
    * Picks a derived name not already used by a variable: age gives ageNorm, or ageNorm2, ageNorm3
    * and so on while those names exist in varList.
    */
   private String createDerivedField(String name)
   {
       String result = name+ NOMR_SUFFIX;

       int index = 2;
       while (varList.indexOf(result) != -1)
           result = name+ NOMR_SUFFIX +(index++);

       return result;
   }
   /**
    * Returns the derived name for a standardized variable and the original name otherwise,
    * including when derivedFields is null.
    */
   private String getDerivedField(String name){
	   String result=name;
	   if(derivedFields!=null){
		   result = derivedFields.get(name);
		   if(result==null)
			   result=name;
	   }
	   return result;
   }
	
	/**
	 * Outlier and adjustment extensions are written first; writeMiningSchema must precede the
	 * later steps because it fills predictors.
	 */
	private void writeClusteringModel() throws XMLStreamException {
		xmlWriter.writeStartElement("ClusteringModel");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"algorithmName", "TwoStep");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"functionName", "clustering");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"modelClass", "distributionBased");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"numberOfClusters",
				outputStats.getNumOfClusters());

		if (outputStats.hasOutliers())
			writeOutlierThreshold();

		// The delta-K adjustment is written only for the log-likelihood measure.
		if (settings.getDistMeasure() == DistMeasure.LOGLIKELIHOOD) {
			writeConstantDeltaK();
		}

		writeMiningSchema();
		writeComparisonMeasure();
		writeClusteringField();
		writeMissingValueWeights();
		writeClusters();

		xmlWriter.writeEndElement();
	}

	private void writeMiningSchema() throws XMLStreamException {
		xmlWriter.writeStartElement("MiningSchema");
		
		boolean bExtention = false;
		if (bExtention){
			int[] standardizeVarIndex = settings.getStandardizeVarIndex();
			if(standardizeVarIndex!=null){
				
				xmlWriter.writeStartElement("Extension");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"extender", "qualara.com");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"name", "DerivedFields");
				
				for(int pos: standardizeVarIndex){
					Variable var = varList.getVar(pos);
					
					xmlWriter.writeStartElement("MiningField");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
							"name", getDerivedField(var.getName()));
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
							"usageType", "active");
					xmlWriter.writeEndElement();
				}
				xmlWriter.writeEndElement();
				
			}
		}
		// predictors is appended to, not replaced, on every call.
		if (predictors == null) {
			predictors = new ArrayList<Integer>();
		}

		// Continuous indices go first, so a continuous predictor's position i matches its position
		// in contVarIndex and in the per-variable stats arrays.
		if (settings.getContVarIndex() != null) {
			for (int i = 0; i < settings.getContVarIndex().length; ++i)
				predictors.add(settings.getContVarIndex()[i]);
		}

		if (settings.getCatVarIndex() != null) {
			for (int i = 0; i < settings.getCatVarIndex().length; ++i)
				predictors.add(settings.getCatVarIndex()[i]);
		}

		if (varList != null && predictors != null) {
			boolean isImportance = false;
			// Importance values are written only when there is exactly one per predictor, and they
			// are consumed in predictor order.
			if (outputStats.getModelFieldImportance() != null
					&& predictors.size() == outputStats.getModelFieldImportance().length) {
				isImportance = true;
			}

			int contInd = 0, ind = 0;
			for (Integer varIndex : predictors) {
				xmlWriter.writeStartElement("MiningField");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"name", varList.getVar(varIndex).getName());

				if (isImportance)
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
							"importance", outputStats.getModelFieldImportance()[ind++]);
				
				// contInd advances only for continuous fields; since those come first, it walks
				// the min and max arrays in step with contVarIndex.
				if (settings.getContVarIndex() != null && varList.getVar(varIndex).isContinuous()){
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
							"lowValue", outputStats.getContVarMin()[contInd]);
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
							"highValue", outputStats.getContVarMax()[contInd++]);
				}

				xmlWriter.writeEndElement();
			}
		}

		xmlWriter.writeEndElement();
	}

	private void writeComparisonMeasure() throws XMLStreamException {
		xmlWriter.writeStartElement("ComparisonMeasure");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"kind", "distance");

		// The actual measure is carried in this extension; if it is neither log-likelihood nor
		// Euclidean, no value attribute is written.
		xmlWriter.writeStartElement("Extension");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"extender", "qualara.com");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"name", "x-measure");

		if (settings.getDistMeasure() == DistMeasure.LOGLIKELIHOOD) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"value", "loglikelihood");
		} else if (settings.getDistMeasure() == DistMeasure.EUCLIDEAN) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"value", "euclidean");
		}

		xmlWriter.writeEndElement();

		// An empty euclidean element is written for every measure.
		xmlWriter.writeEmptyElement("euclidean");

		xmlWriter.writeEndElement();
	}

	/**
	 * Global outlier strength, written as a child of ClusteringModel ahead of MiningSchema.
	 */
	private void writeOutlierThreshold() throws XMLStreamException {
		xmlWriter.writeStartElement("Extension");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"extender", "qualara.com");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"name", "x-outlier-threshold");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"value", outputStats.getOutlierStrength());

		xmlWriter.writeEndElement();
	}

	private void writeConstantDeltaK() throws XMLStreamException {
		xmlWriter.writeStartElement("Extension");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"extender", "qualara.com");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"name", "x-adjustment");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"value", settings.getConstantDeltaK());

		xmlWriter.writeEndElement();
	}

	/**
	 * Per-cluster threshold, called from writeClusters with that cluster's entry in disThresholds.
	 */
	private void writeDistanceThreshold(double dt) throws XMLStreamException {
		xmlWriter.writeStartElement("Extension");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"extender", "qualara.com");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"name", "x-distance-threshold");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"value", dt);

		xmlWriter.writeEndElement();
	}

	/**
	 * Writes one ClusteringField per predictor in MiningSchema order. Categorical fields get
	 * weight 1. Continuous ones use the derived name when standardized, are marked as center
	 * fields, and take their weight from the whole-data variance at index i, which lines up
	 * because continuous predictors come first.
	 */
	private void writeClusteringField() throws XMLStreamException {

		for (int i = 0; i < predictors.size(); ++i) {
			xmlWriter.writeStartElement("ClusteringField");

			if (varList.getVar(predictors.get(i)).isCategorical()) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"field", varList.getVar(predictors.get(i)).getName(),
				"fieldWeight", "1");
				} else {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"field", getDerivedField(varList.getVar(predictors.get(i)).getName()),
				"fieldWeight", outputStats.getWholeContVarVariance()[i]);
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"isCenterField", "true");

				}
			xmlWriter.writeEndElement();
		}
	}

	private void writeMissingValueWeights() throws XMLStreamException {
		xmlWriter.writeStartElement("MissingValueWeights");

		// One weight of 1.0 per predictor, in predictor order.
		double[] weights = ArrayUtils.newArray(predictors.size(), 1.0);
		XMLHelper.writeArrayElement(xmlWriter, weights);

		xmlWriter.writeEndElement();
	}

	private void writeClusters() throws XMLStreamException {
		List<CFEntry> fClusters = outputStats.getFinalClusters(); 
		double[] disThresholds = outputStats.getDisThresholds();
		
		// With string labels and the prefix cluster, clusters are named cluster-1, cluster-2 and
		// so on; otherwise they are named 1, 2 and so on.
		String clusterPrefix = "";
		if (settings.getClusterLabel() == ClusterLabel.STRING) {
			clusterPrefix = settings.getClusterLabelPrefix()
					+ "-";
		}

		if (fClusters != null) {
			for (int i = 0; i < fClusters.size(); ++i) {
				CFEntry curCluster = fClusters.get(i);
				boolean hasConts = false;
				boolean hasCats = false;
				// A cluster has continuous data when it holds sums and categorical data when it
				// holds category counts.
				if (curCluster.getSums() != null)
					hasConts = true;
				if (curCluster.getNB() != null)
					hasCats = true;

				xmlWriter.writeStartElement("Cluster");

				// ids and names are 1-based, while the Partition name below uses the 0-based
				// index.
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"id", i + 1, "name", clusterPrefix
								+ (i + 1));
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
						"size", curCluster.getN());
				
				// disThresholds is indexed by cluster position.
				if (outputStats.hasOutliers())
					writeDistanceThreshold(disThresholds[i]);

				if (hasConts) {
					double[] contsMean = new double[curCluster.getSums().length];
					// Centers are means over non-missing values, e.g. a sum of 30 over 3
					// non-missing values gives 10; a variable with no non-missing values gets 0.
					for (int j = 0; j < curCluster.getSums().length; j++) {
						if (curCluster.getNonMissing()[j] != 0)
							contsMean[j] = curCluster.getSums()[j] / curCluster.getNonMissing()[j];
						else
							contsMean[j] = 0.0;
					}
					XMLHelper.writeArrayElement(xmlWriter, contsMean);
				}

				if (hasConts || hasCats) {
					xmlWriter.writeStartElement("Partition");

					XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
							"name", i, "size",
							curCluster.getN());

					if (hasConts) {
						for (int j = 0; j < settings.getContVarIndex().length; j++) {
							xmlWriter
									.writeStartElement("PartitionFieldStats");
							XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
									"field", getDerivedField(varList.getVar(settings.getContVarIndex()[j])
											.getName()));

							xmlWriter.writeStartElement("Counts");
							// missingFreq is the cluster size minus the non-missing count, e.g. N
							// of 10 with 8 non-missing gives 2.
							XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
									"totalFreq", curCluster.getN(),
									"missingFreq", curCluster.getN()
											- curCluster.getNonMissing()[j]);
							xmlWriter.writeEndElement();

							xmlWriter.writeEndElement();
						}
					}

					if (hasCats) {
						// getNB holds the category counts of all categorical variables end to end.
						// nbIndex walks it, taking as many entries as each variable has
						// categories, e.g. 3 then 2 categories use entries 0 to 2 and then 3 to 4.
						int nbIndex = 0;
						for (int j = 0; j < settings.getCatVarIndex().length; j++) {
							xmlWriter
									.writeStartElement("PartitionFieldStats");
							XMLHelper.writeAttributeIfNotEmpty(
									xmlWriter,
									"field",
									varList.getVar(settings.getCatVarIndex()[j]).getName());

							int[] varCatsN = new int[varList.getVar(settings.getCatVarIndex()[j])
									.getEncoder().getNumOfCategories()];
							for (int k = 0; k < varCatsN.length; k++)
								varCatsN[k] = (int) curCluster.getNB()[nbIndex++];
							XMLHelper.writeArrayElement(xmlWriter, varCatsN);

							xmlWriter.writeEndElement();
						}
					}

					xmlWriter.writeEndElement();
				}

				if (hasConts) {
					double[] contsVariance = null;

					// Per-cluster variances come from the list entry at the cluster index and are
					// written as a diagonal covariance matrix.
					contsVariance = outputStats.getContVarVariance().get(i);

					xmlWriter.writeStartElement("Covariances");
					xmlWriter.writeStartElement("Matrix");

					XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
							"kind", "diagonal");
					XMLHelper.writeArrayElement(xmlWriter, contsVariance);

					xmlWriter.writeEndElement();
					xmlWriter.writeEndElement();
				}

				xmlWriter.writeEndElement();

			}
		}
	}

}

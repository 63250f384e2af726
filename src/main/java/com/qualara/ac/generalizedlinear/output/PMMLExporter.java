/*
 * Writes a fitted generalized linear model as a PMML document through a StAX XMLStreamWriter. The
 * constructor reads the variable list, settings, parameter statistics, parameters, covariance
 * matrix and classification table from OutputStats. It then builds per-parameter attributes and
 * the lists of active factor and covariate indexes, and decides whether the model counts as large
 * p. export writes the root, header and data dictionary, then hands off to
 * buildGeneralRegressionModel, which calls the other build methods in a fixed order. Nominal,
 * ordinal and categorical-binomial targets change how parameter rows map to target categories in
 * nearly every section.
 */
package com.qualara.ac.generalizedlinear.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.ROCCurve;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.RegModelType;
import com.qualara.ac.acregres.RegPMMLExporter;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.PMMLModelStatsHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.generalizedlinear.model.OutputStats;
import com.qualara.ac.generalizedlinear.postestimation.ClassificationTable;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * PMML exporter for generalized linear engine module
 *
 */
public class PMMLExporter implements XMLExporter
{
    /**
     * Set only when export runs; every build method writes through this field rather than taking
     * the writer as a parameter, so they rely on export having stored it first.
     */
    private XMLStreamWriter                 xmlWriter = null;                   // PMML writer
    private VarList                         varList = null;                     // variable list
    private GLESettings                     gleSettings = null;                 // GLE settings
    /**
     * One entry per estimated row. The code reads nominal rows as the same parameter set repeated
     * once per non-reference category, and reads the first ordinal rows as thresholds, one per
     * target category except the last.
     */
    private List<RegrParameterStats>        regParamStatsList;                  // Parameter statistics
    /**
     * Indexed like the parameter attributes of non-ordinal models; the intercept flags used in the
     * multivariate statistics are read from here.
     */
    private List<RegrParameter>             regrParamList;                      // regression parameters
    private ApplicationInfo                 appInfo = null;                     // Application info
    private Variable                        targetVariable = null;              // the target variable
    /**
     * Filled by parseRegrParameters with variable indexes in first-seen order and without repeats,
     * and reused by the mining schema and factor list.
     */
    private List<Integer>                   activeFactorsIndexes = null;        // indexes of active factors
    private List<Integer>                   activeCovariatesIndexes = null;     // indexes of active covariates
    /**
     * Built by parseRegrParameters; for ordinal targets index 0 holds a dummy intercept, and each
     * real parameter sits one place later than in regrParamList.
     */
    private List<RegParamAttributes>        regParamAttributes = null;          // regression parameter attributes
    private DenseSymMatrix                  covMatrix = null;                   // parameter covariance matrix
    /**
     * Read only by buildConfusionMatrix, whose rows are written out as they stand.
     */
    private ClassificationTable             classifiTable = null;               // classification table
    private OutputStats                     outputStats = null;                 // output statistics
    /**
     * When true, the covariance matrix and the multivariate statistics are left out of the output.
     */
    private boolean                         isLargeP = false;                   // true if the model is large p

    /**
     * Constructor an PMML exporter object
     *
     * @param outputStats
     * @param appInfo
     */
    public PMMLExporter(OutputStats outputStats, ApplicationInfo appInfo)
    {
        // initialize memember
        varList = outputStats.getVarList();
        // Most inputs are cached as fields here. outputStats itself is also kept for values read
        // only during export, such as the design matrix, case and weight totals, univariate
        // statistics and ancillary parameter statistics.
        gleSettings = outputStats.getSettings();
        regParamStatsList = outputStats.getParamStats();
        regrParamList = outputStats.getParameters();
        covMatrix = outputStats.getCovMarix();
        classifiTable = outputStats.getClassificationTable();

        // Passed unchanged to the PMML header writer.
        this.appInfo = appInfo;

        targetVariable = varList.getTarget();

        // save outstats info
        this.outputStats     = outputStats;

        // process model type
        gleSettings.parseRegModelType();

        // parse regression parameter
        parseRegrParameters();

        // determine if the model is large p model
        int numParams = regParamStatsList.size();
        // If negative binomial used in GZLM and estimate k is specific,parameter and covariance is more 1 items
        if (gleSettings.isEstNegbinK() || gleSettings.isEstPhi() )
        {
            // An estimated negative binomial k or scale parameter adds one row to the count, so 10
            // parameter rows with k estimated give 11 for the comparison below.
            numParams++;
        }
        // The comparison is inclusive: a count equal to the threshold already marks the model as
        // large p.
        isLargeP = numParams >= gleSettings.getADMMSettings().getLargePThreshold();
    }

    /**
     * Write the attributes in PMML
     * @param xmlWriter
     */
    private void writePMMLElementAttribute_4_0(XMLStreamWriter xmlWriter)
    {
        try
        {
            // Fixed PMML 4.0 namespace and schema location. These are used only when the settings
            // ask for version 4.0; other versions get their root attributes from PMMLHelper.
            xmlWriter.writeAttribute("version", "4.0");
            xmlWriter.writeAttribute("xmlns", "http://www.dmg.org/PMML-4_0");
            xmlWriter.writeAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            xmlWriter.writeAttribute("xsi:schemaLocation", "http://www.dmg.org/PMML-4_0 http://www.dmg.org/v4-0/pmml-4-0.xsd");
        }
        catch (XMLStreamException e)
        {
            // Stream errors are rethrown as ACException with the export-error message, so callers
            // of export handle no checked exception.
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Export PMML
     * @param xmlWriter- output stream
     */
    @Override
    public void export(XMLStreamWriter xmlWriter)
    {
        try
        {
            // Stored first because every build method called below writes through the field.
            this.xmlWriter = xmlWriter;                   // the xml writer
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("PMML");                  // root node

            // write PMML root attribute
            if (!gleSettings.isPMMLVersion4_0())
            {
                // Root attributes must be written right after the PMML start element and before
                // the header child is opened, since StAX only accepts attributes before any child
                // content.
                PMMLHelper.writePMMLElementAttributre(xmlWriter);
            }
            else
            {
                writePMMLElementAttribute_4_0(xmlWriter);
            }

            // write PMML header
            PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "generalizedLinear");

            // write PMML data dictionary
            // use the category counts from the design matrix unless the original data model is requested
            if ( !gleSettings.isOutputOriginalDatamodel())
            {
                // get the categories counts from the design matrix
                ArrayList<double[]> counts = outputStats.getDesignMatrix().getFactorTables().getFactorCategCounts();
                // The factors array and the counts list are parallel: entry i of counts belongs to
                // variable index factors[i]. The map re-keys the counts by that variable index for
                // the data dictionary writer.
                int[] factors = outputStats.getDesignMatrix().getFactorTables().getFactors();
                Map<Integer, double[]> factorCounts = new HashMap<Integer, double[]>();
                for (int i = 0; i < factors.length; i++)
                {
                    factorCounts.put(factors[i], counts.get(i));
                }
                PMMLHelper.writeDataDictionaryElement(xmlWriter, this.varList, factorCounts);
            }
            else
            {
                // In this branch the dictionary is written from the variable list alone, without
                // design-matrix counts.
                PMMLHelper.writeDataDictionaryElement(xmlWriter, this.varList);
            }
            // Called after the data dictionary so the model element follows it inside the PMML
            // root.
            buildGeneralRegressionModel();

            // Closes the PMML root element opened above.
            xmlWriter.writeEndElement();

            xmlWriter.writeEndDocument();                     // end the xml document
        }
        catch (XMLStreamException e)
        {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Build General Regression Model
     * @throws XMLStreamException
     */
    private void buildGeneralRegressionModel() throws XMLStreamException
    {
        // All model attributes are written before the first child element, because StAX accepts
        // attributes only until the next element is started. The child elements then follow in the
        // order of the calls below, and reordering those calls reorders the output.
        xmlWriter.writeStartElement("GeneralRegressionModel");  // model node

        // model type
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", gleSettings.getModelType());

        // target variable
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetVariableName", varList.getTarget().getName());

        // Only the events/trials and events/constant dependent types add a trials attribute; other
        // types add none.
        DependentType dependentType = gleSettings.getDependentType();
        if (DependentType.EVENTS_TRIALS == dependentType)
        {
            // A negative trials field index means no trials variable was chosen, so the attribute
            // is omitted.
            int trialsFieldIndex = this.gleSettings.getTrialsField();
            // if trials field is selected
            if (0 <= trialsFieldIndex)
            {
                // The settings hold a variable index, which is resolved to its name through the
                // variable list.
                Variable trialsVariable = varList.getVar(trialsFieldIndex);
                String trialsVariableName = trialsVariable.getName();
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "trialsVariable", trialsVariableName);
            }
        }
        else if (DependentType.EVENTS_CONSTANT == dependentType)
        {
            // The constant trials value is truncated to an int before writing, so 10.7 would be
            // written as 10.
            int trialsValue = (int)this.gleSettings.getTrialsVal();
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "trialsValue", Integer.valueOf(trialsValue));
        }

        // algorithm name
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "GZLM");

        // fuction name
        if ((gleSettings.getDistributionType() == DistributionType.NOMINAL || gleSettings.getDistributionType() == DistributionType.ORDINAL)
        		|| (gleSettings.getDistributionType() == DistributionType.BINOMIAL && targetVariable.isCategorical()))
        {
            // Nominal and ordinal targets, and binomial with a categorical target, are exported as
            // classification. All other combinations, including binomial with a non-categorical
            // target, are exported as regression.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", "classification");
        }
        else
        {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", "regression");
        }

        // distribution
        if (gleSettings.getDistributionType() != DistributionType.NOMINAL && gleSettings.getDistributionType() != DistributionType.ORDINAL)
        {
        	DistributionType distributionType = gleSettings.getDistributionType();
        	// A Poisson setting flagged by isNegBin0 is written as a negative binomial
        	// distribution, which in turn enables the distribution parameter below.
        	if (distributionType == DistributionType.POISSON && gleSettings.isNegBin0())
        	{
        		distributionType = DistributionType.NEG_BINOMIAL;
        	}
            // The distribution attribute is written only for the generalized-linear model type;
            // nominal and ordinal distributions never reach this point.
            if (RegModelType.GENERALIZED_LINEAR == gleSettings.getModelType())
            {
                String distriType = getDistributionStr(distributionType);

                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "distribution", distriType);

                // distribution parmeter
                if (distriType.equals("negbin") && (outputStats.getAncParamStats() != null))
                {
                    // The negative binomial parameter is the ancillary parameter estimate; it is
                    // skipped when no ancillary statistics exist.
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "distParameter"
                            , Double.valueOf(outputStats.getAncParamStats().getParameterEstimate()));
                }
            }
        }

        // link function
        if (isCumulativeLinkFunc(gleSettings.getLinkFunctionType()))
        {
            // Cumulative link types map to the same strings as their plain counterparts, so the
            // attribute name, not its value, tells them apart.
            String linkFuncType = getLinkFunctionStr(gleSettings.getLinkFunctionType());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "cumulativeLink", linkFuncType);
        }
        else
        {
            String linkFuncType = getLinkFunctionStr(gleSettings.getLinkFunctionType());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "linkFunction", linkFuncType);

            // link parameter
            if ( linkFuncType.equals("power") || linkFuncType.equals("oddspower") )
            {
                // Only the power and odds-power links carry a numeric parameter.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "linkParameter"
                        , Double.valueOf(gleSettings.getLinkParam()));
            }
        }

        // offset value
        if (0 != gleSettings.getOffsetValue())
        {
            // A zero offset value means no fixed offset, so nothing is written.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "offsetValue", Double.valueOf(this.gleSettings.getOffsetValue()));
        }

        // offset variable
        if (-1 != gleSettings.getOffsetField())
        {
            // An offset field of -1 means no offset variable is set; any other index is resolved
            // to a variable name.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "offsetVariable", varList.getVar(gleSettings.getOffsetField()).getName());
        }

        // target reference category
        RegModelType modelType = gleSettings.getModelType();
        if ((RegModelType.MULTINOMIAL_LOGISTIC == modelType)
            || (RegModelType.ORDINAL_MULTINOMIAL == modelType))
        {
        	// The reference category is written only for multinomial and ordinal multinomial model
        	// types.
        	Variable target = varList.getTarget();
            Encoder encoder = target.getEncoder();
            int n = encoder.getNumOfCategories();
            String category = "";
            // If dependent is binomial , the target reference category is liked 0.
            if (gleSettings.getDistributionType().equals(DistributionType.BINOMIAL))
            {
            	// With a binomial distribution the first encoded category, decode(0), is the
            	// reference.
            	category =	encoder.decode(0).toString();
            }
            else
            {
                // Otherwise the last category is the reference: with three target categories coded
                // 0 to 2, decode(2) is written.
                category = encoder.decode(n - 1).toString();
            }
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetReferenceCategory", category);
        }

        // write the extension
        PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "modelID", 0);

        // write the mining schema
        buildMiningSchema();

        // write the model stats
        buildModelStats();

        // write ClassificationTable
        buildConfusionMatrix();

        // write the target
        buildTarget();

        // write the parameter list
        buildParameterList();

        //write factor list
        buildFactorList();

        //write covariate list
        buildCovariateList();

        //write PPMatrix
        buildPPMatrix();

        // write the PCovMatrix
        if (gleSettings.isCovMatrixOutputTag() && !isLargeP )
        {
            // Large-p models never get a covariance element, even when the settings ask for it.
            buildCovMatrix();
        }

        //write ParamMatrix
        buildParamMatrix();

        // the model node end
        xmlWriter.writeEndElement();
    }

    /**
     * Build Mining Schema
     */
    private void buildMiningSchema() throws XMLStreamException
    {
        // predictor index
        List<Integer> predictorsIndexes = new ArrayList<Integer>();
        // Active factors come first, then covariates, each in the order parseRegrParameters found
        // them.
        predictorsIndexes.addAll(activeFactorsIndexes);
        predictorsIndexes.addAll(activeCovariatesIndexes);

        // events trials variable
        int trialsField = gleSettings.getTrialsField();
        if (0 <= trialsField)
        {
            // The trials field is added whenever its index is non-negative, regardless of
            // dependent type, unlike the trialsVariable attribute, which is tied to the
            // events/trials type.
            predictorsIndexes.add(Integer.valueOf(trialsField));
        }

        // offset variable
        int offsetField = gleSettings.getOffsetField();
        if (offsetField >= 0)
        {
            // The offset variable is listed after the trials field so the schema covers every
            // field the model reads.
            predictorsIndexes.add(Integer.valueOf(offsetField));
        }

        RegPMMLExporter.exportMiningSchema(xmlWriter, targetVariable, varList, predictorsIndexes);
    }

    /**
     * Build Model Stats
     * @throws XMLStreamException
     */
    private void buildModelStats() throws XMLStreamException
    {
        // Covariates Mean and Variance
        if (!gleSettings.isPMMLVersion4_0())
        {
            // model stats node
            xmlWriter.writeStartElement("ModelStats");

            // wright UnivariateStats stats node
            boolean weighted = false;
            // ModelStats is written only when the PMML version is not 4.0. A frequency weight
            // variable index other than -1 marks the statistics as weighted. The totals passed to
            // the helper subtract dropped weight and dropped cases, so 100 cases with 5 dropped
            // report 95.
            if (gleSettings.getFrequencyWeightVar() != -1 )
            {
                weighted = true;
            }

            // exports Univariate stats
            PMMLModelStatsHelper.exportStatsForField(xmlWriter,weighted, outputStats.getTotalFreqWeight() - outputStats.getDroppedFreqWeight(),
                outputStats.getTotalCaseCount() - outputStats.getDroppedCaseCount(),
                outputStats.getContUniStats(), outputStats.getCatUniStats());

            // write the MultivariateStats
            if (!isLargeP)
            {
                // For large-p models only the univariate part is kept.
                buildMultivariateStats();
            }

            // write the ModelStats end node
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Build Target
     * @throws XMLStreamException
     */
    private void buildTarget() throws XMLStreamException
    {
        // Targets wraps the single Target element for the target variable.
        xmlWriter.writeStartElement("Targets"); //start Targets node
        PMMLHelper.writeTargetElement(xmlWriter, targetVariable);
        xmlWriter.writeEndElement(); //end Target node
    }

    /**
     * Build ParameterList
     * @throws XMLStreamException
     */
    private void buildParameterList() throws XMLStreamException
    {
        //write the ParameterList
        if ( gleSettings.getDistributionType() == DistributionType.NOMINAL)
        {
            // Nominal rows repeat the parameter set once per non-reference category, so only the
            // first set is listed. With 3 target categories and 8 rows, numOfParams is 8 / 2 = 4,
            // and attributes 0 to 3 are written.
            xmlWriter.writeStartElement("ParameterList"); // start ParameterList node

            int nCategories = this.varList.getNumOfTargetCategories();
            int numOfParams = this.regParamStatsList.size() / (nCategories - 1);
            for (int index = 0; index < numOfParams ; index++)
            {
                RegPMMLExporter.exportParameter(xmlWriter,
                    this.regParamAttributes.get(index).getName(), this.regParamAttributes.get(index).getLabel());
            }

            xmlWriter.writeEndElement(); // end ParameterList node
        }
        else
        {
            // For ordinal targets the attribute list includes the dummy intercept at index 0 added
            // by parseRegrParameters.
            RegPMMLExporter.exportParameterList(xmlWriter, regParamAttributes);
        }
    }

    /**
     * Build the FactorList part
     * @throws XMLStreamException
     */
    private void buildFactorList() throws XMLStreamException
    {
        // The factor list uses the de-duplicated active factor indexes, so each factor appears
        // once however many parameters use it.
        RegPMMLExporter.exportFactorList(xmlWriter, varList, activeFactorsIndexes);
    }

    /**
     * Build the CovariateList part
     * @throws XMLStreamException
     */
    private void buildCovariateList() throws XMLStreamException
    {
    	// Covariates are listed once each, in first-seen order, from the de-duplicated indexes.
    	RegPMMLExporter.exportCovariateList(xmlWriter, varList, activeCovariatesIndexes);
    }

    /**
     * Build PPMatrix part
     * @throws XMLStreamException
     */
    private void buildPPMatrix() throws XMLStreamException
    {
    	// PPMatrix is built from the same attributes as the parameter list, so both stay aligned
    	// by attribute name.
    	RegPMMLExporter.exportPPMatrix(xmlWriter, regParamAttributes);
    }

    /**
     * Build Param Matrix.
     * @throws XMLStreamException
     */
    private void buildParamMatrix() throws XMLStreamException
    {
        // Estimates and redundancy flags are first copied into parallel structures indexed by row.
        // In every branch below, a redundant row is written with estimate 0 and df 0, and a
        // non-redundant row with its estimate and df 1.
        double beta = 0;
        List<Double> regParamEstimates = new ArrayList<Double>();
        CCBitSet redundancyIndicator = new CCBitSet();
        int df = 0;

        for (RegrParameterStats s: this.regParamStatsList)
        {
            regParamEstimates.add(Double.valueOf(s.getParameterEstimate()));
            redundancyIndicator.append(s.getRedundantFlag());
        }

        if ( gleSettings.getDistributionType() == DistributionType.ORDINAL )
        {
            xmlWriter.writeStartElement("ParamMatrix"); // start ParamMatrix node

            // Here nCategories is one less than the number of target categories, which is the
            // number of leading threshold rows.
            int nCategories = this.varList.getNumOfTargetCategories() - 1;
            int pramStatsNums = this.regParamStatsList.size();
            for (int i = 0; i < pramStatsNums; i++)
            {
                df = redundancyIndicator.isIn(i) ? 0 : 1;
                // Threshold rows are tied to the dummy intercept attribute and labelled with
                // target category i. Later rows shift to attribute i - nCategories + 1, so with 4
                // target categories row 3 maps to attribute 1, the first real parameter.
                if ( i < nCategories )
                {
                    RegPMMLExporter.exportPCell(xmlWriter
                        , this.varList.getTarget().getEncoder().decode(i).toString()
                        , this.regParamAttributes.get(0).getName()
                        , redundancyIndicator.isIn(i) ? 0.0 : regParamEstimates.get(i).doubleValue()
                        , df);
                }
                else
                {
                    // Non-threshold rows carry no target category.
                    RegPMMLExporter.exportPCell(xmlWriter, null
                        , this.regParamAttributes.get(i - nCategories + 1).getName()
                         , redundancyIndicator.isIn(i) ? 0.0 : regParamEstimates.get(i).doubleValue()
                         , df);
                }
            }
            xmlWriter.writeEndElement(); // end ParamMatrix node
        }
        else if (gleSettings.getDistributionType() == DistributionType.NOMINAL)
        {
            xmlWriter.writeStartElement("ParamMatrix"); // start ParamMatrix node

            int nCategories = this.varList.getNumOfTargetCategories();
            int paramStatsNum = this.regParamStatsList.size();
            // Example: 3 target categories and 8 rows give numOfParams 4. Row 5 goes to target
            // category decode(5 / 4) = decode(1) and attribute 5 % 4 = 1.
            int numOfParams   = paramStatsNum / (nCategories - 1);
            for (int i = 0; i < paramStatsNum; i++)
            {
                df = redundancyIndicator.isIn(i) ? 0 : 1;
                beta = 1 == df ? regParamEstimates.get(i).doubleValue() : 0.0;
                int targetValue = i / numOfParams;
                RegPMMLExporter.exportPCell(xmlWriter
                    , this.varList.getTarget().getEncoder().decode(targetValue).toString()
                    , this.regParamAttributes.get(i % numOfParams).getName(), beta, df);
            }
            xmlWriter.writeEndElement(); // end ParamMatrix node
        }
        else if  (gleSettings.getDistributionType() == DistributionType.BINOMIAL && targetVariable.isCategorical())
        {
            xmlWriter.writeStartElement("ParamMatrix"); // start ParamMatrix node

            int paramStatsNum = this.regParamStatsList.size();
            for (int i = 0; i < paramStatsNum; i++)
            {
                df = redundancyIndicator.isIn(i) ? 0 : 1;
                beta = 1 == df ? regParamEstimates.get(i).doubleValue() : 0.0;
                // Every row is written against the target category decoded from 1, and attribute i
                // matches row i.
                RegPMMLExporter.exportPCell(xmlWriter
                    , this.varList.getTarget().getEncoder().decode(1).toString()
                    , this.regParamAttributes.get(i).getName(), beta, df);
            }
            xmlWriter.writeEndElement(); // end ParamMatrix node
        }
        else
        {
            xmlWriter.writeStartElement("ParamMatrix"); // start ParamMatrix node

            int pramStatsNums = this.regParamStatsList.size();
            for (int i = 0; i < pramStatsNums; i++)
            {
                df = redundancyIndicator.isIn(i) ? 0 : 1;

                // Other distributions write rows with no target category, attribute i matching row
                // i.
                RegPMMLExporter.exportPCell(xmlWriter, null, this.regParamAttributes.get(i).getName()
                                     ,redundancyIndicator.isIn(i) ? 0.0 :regParamEstimates.get(i).doubleValue()
                                     , df);
            }
            xmlWriter.writeEndElement(); // end ParamMatrix node
        }
    }

    private void buildCovMatrix() throws XMLStreamException
    {
        // An empty covariance matrix produces no PCovMatrix element at all.
        int paramSize = this.covMatrix.getNCols();
        if (0 >= paramSize)
        {
            return;
        }

        int col = 0;
        int row = 0;

        xmlWriter.writeStartElement("PCovMatrix"); // start PCovMatrix node
        String type = "model";

        // The type is "robust" only for the robust covariance setting; every other setting is
        // written as "model".
        if (PCovMatrixType.ROBUST == gleSettings.getCovbType())
        {
        	type = "robust";
        }
        xmlWriter.writeAttribute("type", type);

        // nominal logistic regression.
        if (gleSettings.getDistributionType() == DistributionType.NOMINAL)
        {
            // Zero entries are skipped. A row or column index maps to attribute index %
            // numOfParams and target category index / numOfParams. With 4 attributes, cell (5, 2)
            // pairs attribute 1 in category 1 with attribute 2 in category 0.
            int numOfParams = this.regParamAttributes.size();

            // Covariate matrix is a symmetrical matrix.
            // For performance reasons, only use the half suject matrix.
            for (row = 0; row < paramSize; row++)
            {
                for (col = 0; col < row + 1; col++)
                {
                    if (0 != this.covMatrix.getElem(row, col))
                    {
                        RegPMMLExporter.exportPCovCell(xmlWriter
                            , this.regParamAttributes.get(row % numOfParams).getName()
                            , this.regParamAttributes.get(col % numOfParams).getName()
                            , this.varList.getTarget().getEncoder().decode(row / numOfParams).toString()
                            , this.varList.getTarget().getEncoder().decode(col / numOfParams).toString()
                            , this.covMatrix.getElem(row, col), null);
                    }
                }
            }
        }
        else if  (gleSettings.getDistributionType() == DistributionType.BINOMIAL && targetVariable.isCategorical())
        {
            int numOfParams = this.regParamAttributes.size();

            // For binomial logistic regression.
            for (row = 0; row < paramSize; row++)
            {
                for (col = 0; col < row + 1; col++)
                {
                    if (0 != this.covMatrix.getElem(row, col))
                    {
                        // Row and column are both labelled with the target category decoded from
                        // 1, and named directly by their index.
                        RegPMMLExporter.exportPCovCell(xmlWriter
                            , this.regParamAttributes.get(row).getName()
                            , this.regParamAttributes.get(col).getName()
                            , this.varList.getTarget().getEncoder().decode(1).toString()
                            , this.varList.getTarget().getEncoder().decode(1).toString()
                            , this.covMatrix.getElem(row, col), null);
                    }
                }
            }
        }
        else if (gleSettings.getDistributionType() == DistributionType.ORDINAL)
        {
            // Threshold rows and columns map to the dummy intercept attribute 0 and carry their
            // target category. Parameter rows and columns shift as in buildParamMatrix and carry
            // no category. Example with 4 target categories: cell (4, 1) pairs attribute 2, with
            // no category, with attribute 0 in category decode(1).
            int numOftargetsCates = this.varList.getNumOfTargetCategories() - 1;

            for (row = 0; row < paramSize; row++)
            {
                for (col = 0; col < row + 1; col++)
                {
                    if (0 != this.covMatrix.getElem(row, col))
                    {
                        // Zero stays the default so that threshold indexes resolve to the dummy
                        // intercept attribute.
                        int rowParam = 0;
                        int colParam = 0;

                        if ( row >= numOftargetsCates )
                        {
                            rowParam = row - numOftargetsCates + 1;
                        }

                        if (col >= numOftargetsCates )
                        {
                            colParam = col - numOftargetsCates + 1;
                        }

                        // The four branches cover each mix of threshold and parameter indexes,
                        // passing a category only on the threshold side.
                        if (row < numOftargetsCates && col < numOftargetsCates)
                        {
                            RegPMMLExporter.exportPCovCell(xmlWriter
                                , this.regParamAttributes.get(rowParam).getName()
                                , this.regParamAttributes.get(colParam).getName()
                                , this.varList.getTarget().getEncoder().decode(row).toString()
                                , this.varList.getTarget().getEncoder().decode(col).toString()
                                , this.covMatrix.getElem(row, col), null);
                        }
                        else if (row < numOftargetsCates && col >= numOftargetsCates)
                        {
                            RegPMMLExporter.exportPCovCell(xmlWriter
                                , this.regParamAttributes.get(rowParam).getName()
                                , this.regParamAttributes.get(colParam).getName()
                                , this.varList.getTarget().getEncoder().decode(row).toString(),
                                null, this.covMatrix.getElem(row, col), null);
                        }
                        else if  (row >= numOftargetsCates && col < numOftargetsCates)
                        {
                            RegPMMLExporter.exportPCovCell(xmlWriter
                                , this.regParamAttributes.get(rowParam).getName()
                                , this.regParamAttributes.get(colParam).getName(), null
                                , this.varList.getTarget().getEncoder().decode(col).toString()
                                , this.covMatrix.getElem(row, col), null);
                        }
                        else
                        {
                            RegPMMLExporter.exportPCovCell(xmlWriter
                                , this.regParamAttributes.get(rowParam).getName()
                                , this.regParamAttributes.get(colParam).getName(), null, null
                                , this.covMatrix.getElem(row, col), null);
                        }
                    }
                }
            }
        }
        else
        {
            for (row = 0; row < paramSize; row++)
            {
                for (col = 0; col < row + 1; col++)
                {
                    if (0 != this.covMatrix.getElem(row, col))
                    {
                        // Plain distributions name the row and column attributes directly, with no
                        // categories.
                        RegPMMLExporter.exportPCovCell(xmlWriter
                            , this.regParamAttributes.get(row).getName()
                            , this.regParamAttributes.get(col).getName(), null, null
                            , this.covMatrix.getElem(row, col), null);
                    }
                }
            }
        }
        xmlWriter.writeEndElement(); // end PCovMatrix node
    }

    /**
     *  Build Confusion Matrix(Classification Table)
     * @throws XMLStreamException
     */
    private void buildConfusionMatrix() throws XMLStreamException
    {
        // Only binomial, nominal and ordinal distributions get a confusion matrix; other
        // distributions write no ModelExplanation element.
        if (gleSettings.getDistributionType() == DistributionType.BINOMIAL
            || gleSettings.getDistributionType() == DistributionType.NOMINAL
            || gleSettings.getDistributionType() == DistributionType.ORDINAL )
        {
        	xmlWriter.writeStartElement("ModelExplanation");
            xmlWriter.writeStartElement("PredictiveModelQuality");
            xmlWriter.writeAttribute("targetField", varList.getTarget().getName());
            xmlWriter.writeStartElement("ConfusionMatrix");

            ArrayList<String> labels = new ArrayList<String>();
            // Labels come from the decoded target categories when the binomial dependent is a
            // single field, or for nominal and ordinal targets.
            if ( gleSettings.isSingleDependentForBinomial()
                || gleSettings.getDistributionType() == DistributionType.NOMINAL
                || gleSettings.getDistributionType() == DistributionType.ORDINAL)
            {
                Variable target = varList.getTarget();
                int nCategories = this.varList.getNumOfTargetCategories();
                for (int i = 0; i < nCategories; i++)
                {
                    labels.add(target.getEncoder().decode(i).toString());
                }
            }
            else
            {
                // Otherwise two fixed class labels are used.
                labels.add("Non-events");
                labels.add("Events");
            }
            xmlWriter.writeStartElement("ClassLabels");
            XMLHelper.writeArrayElement(xmlWriter, labels);
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("Matrix");
            // Each row of the classification table is written as one array element, in table row
            // order.
            DenseRectMatrix classTable = this.classifiTable.getClassTable();
            int nRows = classTable.getNRows();
            for (int i = 0; i < nRows; i++)
            {
                XMLHelper.writeArrayElement(xmlWriter, classTable.getRow(i));
            }
            xmlWriter.writeEndElement();

            // These three ends close ConfusionMatrix, PredictiveModelQuality and ModelExplanation,
            // in that order.
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Build ROC curve.
     * @throws XMLStreamException
     */
    private void buildROCCurve() throws XMLStreamException
    {
        ROCCurve rocCurve = this.outputStats.getRocCurve();
        if ( null == rocCurve)
        {
            return;
        }

        DenseRectMatrix curveMatrix = rocCurve.getRocCurveResult();
        double[] truePositiveRate   = curveMatrix.getRow(0);
        double[] falsePositiveRate  = curveMatrix.getRow(1);
        double[] criticalProbability = curveMatrix.getRow(2);

        xmlWriter.writeStartElement("ROC");
        xmlWriter.writeAttribute("positiveTargetFieldValue" , "1");
        xmlWriter.writeAttribute("negativeTargetFieldValue" , "0");
            xmlWriter.writeStartElement("ROCGraph");
            xmlWriter.writeStartElement("XCoordinates");
            XMLHelper.writeArrayElement(xmlWriter, falsePositiveRate);
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("YCoordinates");
            XMLHelper.writeArrayElement(xmlWriter, truePositiveRate);
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("BoundaryValues");
            XMLHelper.writeArrayElement(xmlWriter, criticalProbability);
            xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
    }

    /**
     * Build Lift Chart
     * @throws XMLStreamException
     */
    private void buildLiftChart() throws XMLStreamException
    {
        ROCCurve rocCurve = this.outputStats.getRocCurve();
        if ( null == rocCurve)
        {
            return;
        }

        DenseRectMatrix liftMatrix = rocCurve.getLiftChart();
        double[] liftValues = liftMatrix.getRow(0);
        double[] depthValues = liftMatrix.getRow(1);
        double[] criticalProbability = liftMatrix.getRow(2);

        xmlWriter.writeStartElement("LiftData");
            xmlWriter.writeAttribute("targetFieldValue"         , "1");
            xmlWriter.writeAttribute("targetFieldDisplayValue"  , "Yes");

            xmlWriter.writeStartElement("ModelLiftGraph");
            xmlWriter.writeStartElement("LiftGraph");
            xmlWriter.writeStartElement("XCoordinates");
            XMLHelper.writeArrayElement(xmlWriter, depthValues);
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("YCoordinates");
            XMLHelper.writeArrayElement(xmlWriter, liftValues);
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("BoundaryValues");
            XMLHelper.writeArrayElement(xmlWriter, criticalProbability);
            xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
    }

    /**
     * Build Gains Chart
     * @throws XMLStreamException
     */
    private void buildGainsChart() throws XMLStreamException
    {
        ROCCurve rocCurve = this.outputStats.getRocCurve();
        if ( null == rocCurve)
        {
            return;
        }

        DenseRectMatrix gainMatrix = rocCurve.getGainChart();
        double[] gainValues = gainMatrix.getRow(0);
        double[] depthValues = gainMatrix.getRow(1);
        double[] criticalProbability = gainMatrix.getRow(2);

        xmlWriter.writeStartElement("LiftData");
        xmlWriter.writeAttribute("targetFieldValue"         , "1");
        xmlWriter.writeAttribute("targetFieldDisplayValue"  , "Yes");

        xmlWriter.writeStartElement("ModelLiftGraph");
        xmlWriter.writeStartElement("LiftGraph");
        xmlWriter.writeStartElement("XCoordinates");
        XMLHelper.writeArrayElement(xmlWriter, depthValues);
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("YCoordinates");
        XMLHelper.writeArrayElement(xmlWriter, gainValues);
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("BoundaryValues");
        XMLHelper.writeArrayElement(xmlWriter, criticalProbability);
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
    }

    /**
     * Build Multivariate Stats
     * @throws XMLStreamException
     */
    private void buildMultivariateStats() throws XMLStreamException
    {
        int size = this.regParamStatsList.size();
        // Redundancy flags are collected by row; only the nominal branch consults them, to skip
        // rows.
        CCBitSet redundancyIndicator = new CCBitSet();

        // converted to the bitset
        for (RegrParameterStats s: this.regParamStatsList)
        {
            redundancyIndicator.append(s.getRedundantFlag());
        }

        int count = this.regParamStatsList.size();
        // If the returned instance is not a DecimalFormat, the pattern below is not applied and p
        // values use the default US number format.
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        String strPValue = null;
        if(nf instanceof DecimalFormat)
        {
            DecimalFormat df = (DecimalFormat)nf;
            // At least 12 and at most 13 decimal places are written. For example, 0.05 is
            // formatted as .050000000000. The separator is always a period.
            df.applyPattern("#.000000000000#");
        }

        if (gleSettings.getDistributionType() == DistributionType.NOMINAL)
        {
            // Example: 8 rows and 3 target categories give 4 rows per category. The first group
            // opens for decode(0), and row 4 closes it and opens a group for decode(1).
            int params4eachTargetCates = count / (this.varList.getNumOfTargetCategories() - 1);
            xmlWriter.writeStartElement("MultivariateStats");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetCategory",
                                        this.varList.getTarget().getEncoder().decode(0));
            for (int i = 0; i < count; i++)
            {
                if (redundancyIndicator.isIn(i))
                {
                    // Redundant rows are left out of the statistics entirely.
                    continue;
                }
                if (i > 0 && i % params4eachTargetCates == 0 )
                {
                    xmlWriter.writeEndElement();

                    xmlWriter.writeStartElement("MultivariateStats");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetCategory",
                                            this.varList.getTarget().getEncoder().decode(i / params4eachTargetCates));
                }

                // start the MultivariateStat node
                xmlWriter.writeStartElement("MultivariateStat");
                // The name and intercept flag are taken at the same position within the repeated
                // parameter set, so every category group reuses the same names.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name",
                                        this.regParamAttributes.get(i % params4eachTargetCates).getName());
                // the intercept attribute
                if (this.regrParamList.get(i % params4eachTargetCates).isIntercept())
                {
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isIntercept", "true");
                }

                // standard error
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "stdError",
                            this.regParamStatsList.get(i).getStandardError());
                // chi square value
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "chiSquareValue",
                            this.regParamStatsList.get(i).getChiSqurareStat());
                // degree of freedom
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "dF",
                            this.regParamStatsList.get(i).getDegreeFreedom());

                // The p value is written with the fixed-decimal formatter and only when it is not
                // missing. The other statistics go through a helper that skips missing values.
                double pValue = this.regParamStatsList.get(i).getSignificance();
                if(!MissingValue.isMissing(pValue))
                {
                    strPValue = nf.format(pValue);
                    xmlWriter.writeAttribute("pValueFinal", strPValue);
                }

                // confidence lower bound
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confidenceLowerBound",
                            this.regParamStatsList.get(i).getConfIntervalLower());
                // confidence upper bond
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confidenceUpperBound",
                            this.regParamStatsList.get(i).getConfIntervalUpper());

                // the MultivariateStat end node
                xmlWriter.writeEndElement();
            }
             // the MultivariateStats node end
            xmlWriter.writeEndElement();
        }
        else if (gleSettings.getDistributionType() == DistributionType.ORDINAL)
        {
            // Example with 4 target categories: rows 0 to 2 are thresholds, each in its own group
            // with targetCategory decode(i), named after the dummy intercept and marked as
            // intercept. Row 3 closes the last threshold group and opens one group without a
            // target category for all later rows, named from attribute i - 2.
            int numOfTargetCates = this.varList.getNumOfTargetCategories() - 1;

            xmlWriter.writeStartElement("MultivariateStats");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetCategory",
                                        this.varList.getTarget().getEncoder().decode(0));
            for (int i = 0; i < count; i++)
            {
            	if (i < numOfTargetCates)
            	{
                    if ( i > 0 )
                    {
                        xmlWriter.writeEndElement();

                        xmlWriter.writeStartElement("MultivariateStats");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetCategory",
                                                    this.varList.getTarget().getEncoder().decode(i));

                    }

                    // start the MultivariateStat node
                    xmlWriter.writeStartElement("MultivariateStat");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name"
                                            , this.regParamAttributes.get(0).getName());
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isIntercept", "true");
            	}
            	else
            	{
                    // The check on i != 0 keeps the group opened before the loop as the only group
                    // when there are no threshold rows.
                    if  (i == numOfTargetCates && 0 != i)
                    {
                        xmlWriter.writeEndElement();
                        xmlWriter.writeStartElement("MultivariateStats");
                    }

                    xmlWriter.writeStartElement("MultivariateStat");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name"
                            , this.regParamAttributes.get(i - numOfTargetCates + 1).getName());
            	}

                // standard error
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "stdError",
                            this.regParamStatsList.get(i).getStandardError());
                // chi square value
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "chiSquareValue",
                            this.regParamStatsList.get(i).getChiSqurareStat());
                // degree of freedom
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "dF",
                            this.regParamStatsList.get(i).getDegreeFreedom());
                // p value
                double pValue = this.regParamStatsList.get(i).getSignificance();
                if(!MissingValue.isMissing(pValue))
                {
                    strPValue = nf.format(pValue);
                    xmlWriter.writeAttribute("pValueFinal", strPValue);
                }

                // confidence lower bound
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confidenceLowerBound",
                            this.regParamStatsList.get(i).getConfIntervalLower());
                // confidence upper bond
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confidenceUpperBound",
                            this.regParamStatsList.get(i).getConfIntervalUpper());

                // the MultivariateStat end node
                xmlWriter.writeEndElement();
            }
             // the MultivariateStats node end
            xmlWriter.writeEndElement();
        }
        else
        {
            // Other distributions put every row, redundant ones included, in one group without a
            // target category, with attribute and intercept flag taken from the same index.
            xmlWriter.writeStartElement("MultivariateStats");
            for (int i = 0; i < count; i++)
            {
                // start the MultivariateStat node
                xmlWriter.writeStartElement("MultivariateStat");
                // name of the predictor
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name"
                                        , this.regParamAttributes.get(i).getName());
                // the intercept attribute
                if (this.regrParamList.get(i).isIntercept())
                {
                    // The intercept flag is written only for true; non-intercept rows simply lack
                    // the attribute.
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isIntercept", "true");
                }

                // standard error
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "stdError",
                            this.regParamStatsList.get(i).getStandardError());
                // chi square value
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "chiSquareValue",
                            this.regParamStatsList.get(i).getChiSqurareStat());
                // degree of freedom
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "dF",
                            this.regParamStatsList.get(i).getDegreeFreedom());
                double pValue = this.regParamStatsList.get(i).getSignificance();
                if(!MissingValue.isMissing(pValue))
                {
                    strPValue = nf.format(pValue);
                    xmlWriter.writeAttribute("pValueFinal", strPValue);
                }

                // confidence lower bound
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confidenceLowerBound",
                            this.regParamStatsList.get(i).getConfIntervalLower());
                // confidence upper bond
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confidenceUpperBound",
                            this.regParamStatsList.get(i).getConfIntervalUpper());

                // the MultivariateStat end node
                xmlWriter.writeEndElement();
            }
             // the MultivariateStats node end
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Parse regression parameters to generate regression parameter attributes
     */
    private void parseRegrParameters()
    {
        // If the parameter list is null, the attribute and index lists stay null.
        if (null != this.regrParamList )
        {
            int count = regrParamList.size();
            RegParamAttributes curParam = null;
            this.activeFactorsIndexes = new ArrayList<Integer>();
            this.activeCovariatesIndexes = new ArrayList<Integer>();
            this.regParamAttributes = new ArrayList<RegParamAttributes>(count);
            if ( gleSettings.getDistributionType() == DistributionType.ORDINAL )
            {
                // construct dummy intercept parameter for ordinal logistic
                RegrParameter paramIntercept = new RegrParameter();
                // Index 0 gets an empty parameter with no variable list, giving ordinal thresholds
                // an attribute to refer to.
                curParam = new RegParamAttributes(0, paramIntercept, null);
                this.regParamAttributes.add(curParam);
            }

            int varInd = -1;
            List<String> names = null;
            for (int index = 0; index < count; index++)
            {
                curParam = null;
                if ( gleSettings.getDistributionType() == DistributionType.ORDINAL )
                {
                    // Because of the dummy at index 0, each real ordinal parameter is numbered
                    // index + 1.
                    curParam = new RegParamAttributes(index + 1, regrParamList.get(index), this.varList);
                }
                else
                {
                    // For the other distributions the attribute number equals the parameter's
                    // position.
                    curParam = new RegParamAttributes(index, regrParamList.get(index), this.varList);
                }

                this.regParamAttributes.add(curParam);

                // factor
                names = curParam.getActiveFactorNames();
                if (null != names)
                {
                    for (String factor : names)
                    {
                        // Each factor name is resolved to its variable index, and an index is
                        // added only the first time it appears, which keeps first-seen order.
                        varInd = this.varList.indexOf(factor);
                        if (!this.activeFactorsIndexes.contains(varInd))
                        {
                            this.activeFactorsIndexes.add(Integer.valueOf(varInd));
                        }
                    }
                }

                // covariate
                names = curParam.getActiveCovariatesNames();
                if (null != names)
                {
                    for (String covariate : names)
                    {
                        // Covariates are de-duplicated the same way as factors, using their
                        // variable index.
                        varInd = this.varList.indexOf(covariate);

                        if (!this.activeCovariatesIndexes.contains(varInd))
                        {
                            this.activeCovariatesIndexes.add(Integer.valueOf(this.varList.indexOf(covariate)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Get distribution attribute string
     * @param distributionType the distribution
     * @return PMML distribution string
     */
    private String getDistributionStr(DistributionType distributionType)
    {
        // Distribution types without a case here yield an empty string.
        String distType = "";
        switch (distributionType)
        {
            case NORMAL:
            {
                distType = "normal";
                break;
            }
            case BINOMIAL:
            {
                distType = "binomial";
                break;
            }
            case GAMMA:
            {
                distType = "gamma";
                break;
            }
            case INVERSE_GAUSS:
            {
                distType = "igauss";
                break;
            }
            case NEG_BINOMIAL:
            {
                distType = "negbin";
                break;
            }
            case POISSON:
            {
                distType = "poisson";
                break;
            }
            case TWEEDIE:
            {
                distType = "tweedie";
                break;
            }
            case ORDINAL:
            {
                distType = "ordinalMultinomial";
            }
            case NOMINAL:
            {
                distType = "Multinomial";
                break;
            }
            default:
                break;
        }

        return distType;
    }

    /**
     * Get link function attribute string
     * @param linkFuncType the link function type
     * @return PMML attribute string
     */
    private String getLinkFunctionStr(LinkFunctionType linkFuncType)
    {
        // Unlisted link types yield an empty string. Cumulative and plain forms share strings:
        // CUMUL_LOGIT, LOGIT and GEN_LOGIT all give "logit".
        String linkFuncStr = "";
        switch (linkFuncType)
        {
            case COMPL_LOG_LOG :
            {
                linkFuncStr = "cloglog";
                break;
            }
            case IDENTITY:
            {
                linkFuncStr = "identity";
                break;
            }
            case LOG:
            {
                linkFuncStr = "log";
                break;
            }
            case LOG_COMPL:
            {
                linkFuncStr = "logc";
                break;
            }
            case LOGIT:
            {
                linkFuncStr = "logit";
                break;
            }
            case NEG_BINOMIAL:
            {
                linkFuncStr = "negbin";
                break;
            }
            case ODDS_POWER:
            {
                linkFuncStr = "oddspower";
                break;
            }
            case POWER:
            {
                linkFuncStr = "power";
                break;
            }
            case PROBIT:
            {
                linkFuncStr = "probit";
                break;
            }
            case NEG_LOG_LOG:
            {
                linkFuncStr = "loglog";
                break;
            }
            case CUMUL_CAUCHIT:
            {
                linkFuncStr = "cauchit";
                break;
            }
            case CUMUL_COMPL_LOG_LOG:
            {
                linkFuncStr = "cloglog";
                break;
            }
            case CUMUL_LOGIT:
            {
                linkFuncStr = "logit";
                break;
            }
            case CUMUL_NEG_LOG_LOG:
            {
                linkFuncStr = "loglog";
                break;
            }
            case CUMUL_PROBIT:
            {
                linkFuncStr = "probit";
                break;
            }
            case GEN_LOGIT:
            {
                linkFuncStr = "logit";
                break;
            }
            default:
                break;
        }
        return linkFuncStr;
    }

    private boolean isCumulativeLinkFunc(LinkFunctionType linkFuncType)
    {
        // Only the five cumulative link types return true. buildGeneralRegressionModel uses this
        // to write cumulativeLink instead of linkFunction.
        boolean isCumulLinkFunc = false;
        switch (linkFuncType)
        {
            case CUMUL_CAUCHIT:
            case CUMUL_COMPL_LOG_LOG:
            case CUMUL_LOGIT:
            case CUMUL_NEG_LOG_LOG:
            case CUMUL_PROBIT:
            {
                isCumulLinkFunc = true;
                break;
            }
            default:
                break;
        }

        return isCumulLinkFunc;
    }
}

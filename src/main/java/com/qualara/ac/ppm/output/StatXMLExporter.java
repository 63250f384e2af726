/*
 * Writes one StatXML document for a PPM build from the data model, variable list, build
 * parameters, settings and model statistics held in its fields. exportStatXML opens the writer,
 * writes the root attributes, the filtered build settings, the data model and then a single
 * PMMLModel element, and finally closes the writer. PMMLModel holds ModelDiagnostics (fit
 * statistics, optional matrices, type III tests and location clusters) followed by TrainingSummary
 * (warnings, regression and AR coefficients). Each export method opens and closes its own
 * elements, so the order of the calls fixes how the output is nested and ordered.
 */
package com.qualara.ac.ppm.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acregres.RegrStatXMLUtil;
import com.qualara.ac.acstem.base.LocationCluster;
import com.qualara.ac.acstem.base.ModelTestIIIStats;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.DataGroup;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.base.PPMMessageService;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.ac.stp.exporter.XMLExporter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocMsg;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Exports the PPM build settings, data model and model build statistics as StatXML.
 * 
 */
public class StatXMLExporter
{
    private static final Logger log = LogManager.getLogger(StatXMLExporter.class);
    private DataModel dataModel = null;
    private VarList varList = null;
    private Parameters parameters = null;
    private PPMSettings settings = null;
    /**
     * Source of every statistic, matrix, cluster and coefficient list that is written; its getters
     * are read only when the export runs.
     */
    private OutputStats outputStats = null;
    
    /**
     * constructor.
     * 
     * @param dataModel the dataModel to export.
     * @param varList the ACMetaData varList to export.
     * @param parameters the build parameters to export.
     * @param settings the PPM settings
     * @param outputStats the model build statistics from which we
     * get the data we want to export.
     */
    public StatXMLExporter( DataModel dataModel, VarList varList, Parameters parameters, PPMSettings settings, OutputStats outputStats )
    {
        // The constructor only stores the references it is given; nulls are not checked here and
        // only cause failures later, during export.
        this.dataModel = dataModel;
        this.varList = varList;
        this.parameters = parameters;
        this.settings = settings;
        this.outputStats = outputStats;
    }

    /**
     * StatXML Exporter, the main entry point of StatXML for PPM algorithm.
     * 
     * @param outputStream for writing the StatXML.
     * @throws ACException in case an error occurs while exporting the build to StatXML
     */
    public void exportStatXML( OutputStream outputStream )
    {
        try
        {
            // Every following write goes into this one writer, so the order of these calls is the
            // order of the children in the document.
            XMLStreamWriter xmlWriter = XMLExporter.createXML( "StatXML", outputStream );
            StatXMLHelper.writeStatXMLElementAttributes( xmlWriter );
            PPMParamFilter filter = new PPMParamFilter();
            StatXMLHelper.writeBuildSettingsElement( xmlWriter, parameters, filter );
            StatXMLHelper.writeDataModelElement( xmlWriter, dataModel );
            exportPMMLModel( xmlWriter, outputStats.getModelID(), "SpatialTemporalRegression" );
            
            // Runs only after all nested elements have been closed; if anything above throws, this
            // line is skipped.
            XMLExporter.closeXML( xmlWriter );
        }
        catch ( Exception e )
        {
            // Any failure, including XMLStreamException and runtime exceptions, is wrapped in
            // ACException with STATXML_EXPORT_ERROR, so callers only need to handle one exception
            // type.
            throw new ACException( e, ACMessages.STATXML_EXPORT_ERROR );
        }
    }

    protected void exportPMMLModel(XMLStreamWriter xmlWriter, int modelID, String modelType) throws XMLStreamException 
    {
        // Opened here and closed at the end of the method; diagnostics must be written before the
        // training summary.
        xmlWriter.writeStartElement( "PMMLModel" );

        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "modelType", "SpatialTemporalRegression");
        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "modelID", outputStats.getModelID() );
        exportModelDiagnostics( xmlWriter, varList.getTarget().getName(), "training" );
        exportTraningSummary( xmlWriter );
        
        xmlWriter.writeEndElement();    
    }

    protected void exportModelDiagnostics(XMLStreamWriter xmlWriter, String targetField, String dataUsage) throws XMLStreamException
    {
        xmlWriter.writeStartElement( "ModelDiagnostics" );

        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "dataUsage", "training" );
        // The attribute value is the name that varList returns for the target field taken from the
        // settings.
        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "targetField", varList.getVar(settings.getTargetField()).getName());
        
        exportStatistics( xmlWriter, outputStats.getMSE(), outputStats.getRSquare(), outputStats.getAdjustRSquare() );

        // The three correlation maxima and the correlation matrix are written together, and only
        // when a correlation covariance matrix exists.
        if(outputStats.getCorrelationCovMat() != null)
        {
            StatXMLHelper.writeStatisticElement( xmlWriter, "CorrMaxSumValueRow", outputStats.getMaxSumValueRow());
            StatXMLHelper.writeStatisticElement( xmlWriter, "CorrMaxValueRow", outputStats.getMaxValueRow());
            StatXMLHelper.writeStatisticElement( xmlWriter, "CorrMaxValueColumn", outputStats.getMaxValueColumn());
            
            // Only the matrix row count and the CSV and XML file names are passed on to
            // XMLExporter.
            exportAlphaCovarianceMatrix( xmlWriter, "CorrelationCovarianceMatrix", outputStats.getCorrelationCovMat().getMatrixRows(), outputStats.getCorrelationCovMat().getCsvFile(), outputStats.getCorrelationCovMat().getXmlFile() );
        }
        
        if(outputStats.getAlphaCovMat() != null)
        {
            exportAlphaCovarianceMatrix( xmlWriter, "AlphaCovarianceMatrix", outputStats.getAlphaCovMat().getMatrixRows(), outputStats.getAlphaCovMat().getCsvFile(), outputStats.getAlphaCovMat().getXmlFile() );
        }

        // Both calls always run; each method checks its own input for null and skips writing when
        // needed.
        exportModelTestIII( xmlWriter, outputStats.getTestIII() );
        exportLocationClusters( xmlWriter, outputStats.getLocationClusters(), outputStats.getLocations() ); 
        xmlWriter.writeEndElement();
    }
    
    /**
     * Builds a new list with one RegrParameter per attribute, in the same order, so index i still
     * lines up with the matching statistics. An empty input gives an empty list, and a null input
     * throws NullPointerException.
     */
    protected List<RegrParameter> getRegrParameters( List<RegParamAttributes> paramAttributes )
    {
        List<RegrParameter> parameters = new ArrayList<RegrParameter>( paramAttributes.size() );
        for( RegParamAttributes attribute : paramAttributes )
        {
            parameters.add( attribute.getRegrParameter() );
        }
        return parameters;
    }

    /**
     * Writes a PrintableValue whose label is the message code and whose value is the message text
     * in the JVM default locale, followed by a nested StringFormat.
     */
    protected void exportLocMsg(LocMsg msg, XMLStreamWriter xmlWriter) throws XMLStreamException
    {
        xmlWriter.writeStartElement( "PrintableValue" );
        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "storage", "string" );
        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "label", msg.getCode());
        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "value", msg.getLocalizedMessage(Locale.getDefault()) );
        exportStringFormat(xmlWriter);
        xmlWriter.writeEndElement();
    }

    protected void exportMessages(XMLStreamWriter xmlWriter) throws XMLStreamException
    {
        // Warnings are read from the shared PPMMessageService instance, not from outputStats.
        Set<LocMsg> warningMsgs = PPMMessageService.getIntance().getWarningMessages();
        // When there are no warnings, no Message element is written at all.
        if( warningMsgs != null && warningMsgs.size() > 0 )
        {
            xmlWriter.writeStartElement("Message");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "warning" );
            
            xmlWriter.writeStartElement("PrintableList");
            XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "pattern", "" );

            for(LocMsg msg : warningMsgs)
            {
                exportLocMsg(msg, xmlWriter);
            }
            // Closes PrintableList first and then Message, in that order.
            xmlWriter.writeEndElement();

            xmlWriter.writeEndElement();
        }
     }

    protected void exportTraningSummary(XMLStreamWriter xmlWriter) throws XMLStreamException
    {

        xmlWriter.writeStartElement("TrainingSummary");
        
        exportMessages( xmlWriter );
       
        // Regression coefficients are written only when the beta attributes exist;
        // exportParameterEstimates checks the rest of the inputs.
        if(outputStats.getBetaOfRegParamAttributes() != null) 
        {  
            exportParameterEstimates( xmlWriter, varList, "regressionCoefficients", outputStats.getRegrModelEffects(), getRegrParameters( outputStats.getBetaOfRegParamAttributes() ), outputStats.getRegrCoefficients() );
        }

        // AR coefficients are added as a second ParameterEstimates element, after any regression
        // coefficients.
        if(outputStats.getArCoefficients() != null)
        {
            exportArRegCoefficients(xmlWriter, outputStats.getArCoefficients());
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Writes three Statistic elements in a fixed order: MSE, RSquare, AdjRSquare.
     */
    protected void exportStatistics(XMLStreamWriter xmlWriter, double mse, double rSquare, double adjRSquare) throws XMLStreamException 
    {
        StatXMLHelper.writeStatisticElement( xmlWriter, "MSE", mse);
        StatXMLHelper.writeStatisticElement( xmlWriter, "RSquare", rSquare);
        StatXMLHelper.writeStatisticElement( xmlWriter, "AdjRSquare", adjRSquare );
    }

    protected void exportAlphaCovarianceMatrix(XMLStreamWriter xmlWriter, String description,  int rows, String csvFile, String xmlFile) throws XMLStreamException
    {
        XMLExporter.exportSymmeticMatrix( xmlWriter, description, rows, csvFile, xmlFile );
    }

    protected void exportParameterEstimates( XMLStreamWriter xmlWriter, VarList varList, String paramSource, List<ModelEffect> modelEffects, List<RegrParameter> parameters, List<RegrParameterStats> paramStats ) throws XMLStreamException
    {
        // Parameters and statistics are paired by index, so their sizes must match. For example, 4
        // parameters with 3 statistics causes a debug log entry, and ParameterEstimates is left
        // out of the summary without any error.
        if( modelEffects == null || paramStats == null || parameters == null || paramStats.size() != parameters.size())
        {
            log.debug( "ERROR: can't export <ParameterEstimates>");
        }
        else
        {
            RegrStatXMLUtil.writeParameterEstimates( xmlWriter, paramStats, parameters, modelEffects, varList, false, false, null, paramSource );
        }
    } 

    /**
     * Writes one ParameterStats element for each lag from 0 to getArLag() - 1. regPar must
     * therefore hold at least that many entries, or get throws IndexOutOfBoundsException; any
     * extra entries are ignored. A lag of 0 gives an empty ParameterEstimates element.
     */
    private void exportArRegCoefficients(XMLStreamWriter xmlWriter, List<RegrParameterStats> regPar) throws XMLStreamException
    {
        xmlWriter.writeStartElement("ParameterEstimates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterSource", "ARCoefficients" );  
        
        for(int i = 0; i < settings.getArLag(); i++)
        {
            RegrParameterStats curReg = regPar.get(i);
            xmlWriter.writeStartElement("ParameterStats");
            // The name and the label are identical; for example, index 0 gives "ARP0000001".
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "paramName", formatParameterName(i), "paramLabel", formatParameterName(i) );
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "estimate", curReg.getParameterEstimate(), "stdError", curReg.getStandardError() );  
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig", curReg.getSignificance(), "tTest", curReg.getTTest());  
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df", curReg.getDegreeFreedom());  
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "confIntervalUpper", curReg.getConfIntervalUpper(), "confIntervalLower", curReg.getConfIntervalLower() );  

            xmlWriter.writeEndElement();    
        }

        xmlWriter.writeEndElement();  
    }

    protected void exportModelTestIII( XMLStreamWriter xmlWriter, List<ModelTestIIIStats> testIII ) throws XMLStreamException
    {
        // A null or empty list writes nothing. Otherwise each entry becomes one ModelTestStats
        // element holding its testID and a nested FTest.
        if(testIII != null && testIII.size() > 0)
        {
            for(ModelTestIIIStats cur : testIII)
            {
                xmlWriter.writeStartElement( "ModelTestStats" );
                XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "description", "modelEffect" );
                XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "testType", "III" );
                XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "testID", cur.getTestID() );
                exportFTestForTypeIIIStats( cur, xmlWriter );
                xmlWriter.writeEndElement();
            }
        }
    }
    protected void exportFTestForTypeIIIStats( ModelTestIIIStats stats, XMLStreamWriter xmlWriter ) throws XMLStreamException
    {
        // A null entry still produces its ModelTestStats element, just without an FTest child.
        if (stats != null) 
        {
            xmlWriter.writeStartElement( "FTest" );
            XMLHelper.writeAttributeIfNotMissing( xmlWriter, "fStatistic",  stats.getFStatistics());
            XMLHelper.writeAttributeIfNotMissing( xmlWriter, "sig",  stats.getpValue() );
            XMLHelper.writeAttributeIfNotMissing( xmlWriter, "df1",  stats.getDf1() );
            XMLHelper.writeAttributeIfNotMissing( xmlWriter, "df2",  stats.getDf2() );
            xmlWriter.writeEndElement();
         }
    }        

    /**
     * Collects every cluster into one DataGroup and writes it in a single call. A null list writes
     * nothing, and an empty list writes a group with no VariateData.
     */
    protected void exportLocationClusters( XMLStreamWriter xmlWriter, List<LocationCluster> clusters, PPMLocations locations ) throws XMLStreamException
    {
        if( clusters != null )
        {
            DataGroup group = new DataGroup();
            group.setStrDescr( "Location Clustering" );
            for( int i = 0; i < clusters.size(); i++ )
            {
                LocationCluster cluster = clusters.get( i );
                VariateData varData = new VariateData();
                group.addVariateData( varData );
                // Entries are named by their position in the list, for example "Clustering0" for
                // the first cluster.
                varData.setStrDescr( "Clustering" + i );
                varData.addNumStat( "Closeness", cluster.getCloseness() );
                varData.addNumStat( "ClusterSize", cluster.getLocations().size() );

                ArrayList<Double> locU = new ArrayList<Double>();
                ArrayList<Double> locV = new ArrayList<Double> ();
                // Each stored cluster location is resolved through locations. Coordinate 0 becomes
                // the U list and coordinate 1 the V list, so every point needs at least two
                // coordinates.
                for( int loc = 0; loc < cluster.getLocations().size(); loc++ )
                {
                    STPoint pt = locations.getLocation( cluster.getLocations().get(loc) );
                    locU.add( pt.getCoordinate( 0 ) );
                    locV.add( pt.getCoordinate( 1 ) );
                }
                // The first two location field indices name the two coordinate columns, so the
                // list needs at least two entries. U is paired with field 0 and V with field 1.
                List<Integer> fields = settings.getLocationFieldList();
                List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>();
                varData.setCoordinates( coordinates );
                coordinates.add( PPMXMLExporter.createXMLCoordinates( varList.getVar( fields.get( 0 ) ).getName(), locU, false ) );
                coordinates.add( PPMXMLExporter.createXMLCoordinates( varList.getVar( fields.get( 1 ) ).getName(), locV, false ) );
            }

            StatXMLHelper.writeDataGroupElement( xmlWriter, group );
        }
    }
    
    protected String formatParameterName( int index )
    {
        // The format pads the 1-based index with zeros to a width of 7 and adds the default
        // locale's grouping separator from 1000 upward; for example, index 4 gives "ARP0000005".
        return String.format( "ARP%1$,07d", index + 1 );
    }

    /**
     * Attribute values are fixed: name "string", hexadecimal 0 and width 0.
     */
    protected void exportStringFormat( XMLStreamWriter xmlWriter ) throws XMLStreamException
    {
        xmlWriter.writeStartElement("StringFormat");
        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "name", "string" );
        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "hexadecimal", 0 );
        XMLHelper.writeAttributeIfNotEmpty( xmlWriter, "width", 0 );
        xmlWriter.writeEndElement();
    }

}

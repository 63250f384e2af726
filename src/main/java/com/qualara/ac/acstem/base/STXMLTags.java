/*
 * Holds the fixed strings used as element names, attribute names and file names for the STPXML and
 * PPMXML model output; it has no methods and no state. Fields declared in an interface are
 * implicitly public, static and final, so each value here is a compile-time constant shared by
 * every implementing or referencing class. Several file names are built by joining an element name
 * with an extension, so renaming an element also renames its file. For example, ELE_STPXML plus
 * EXT_XML gives "STPXML.xml".
 */
package com.qualara.ac.acstem.base;

/**
 * This interface defines STPXML and PPMXML model tags
 */
public interface STXMLTags {

  /**
   * These underscore suffixes are separate from the dotted extensions below, and no constant in
   * this interface appends them.
   */
  static final String SUFFIX_XML = "_XML";
  static final String SUFFIX_CSV = "_CSV";

  /**
   * The dotted extensions are the ones joined onto element names to form file names, so changing
   * one changes every derived file name at once.
   */
  static final String EXT_XML = ".xml";
  static final String EXT_CSV = ".csv";

  static final String ELE_FILE = "File";
  static final String ELE_FILES = "Files";
  static final String ELE_STPXML = "STPXML";
  /**
   * Built from ELE_STPXML, so this is "STPXML.xml" and follows any change to that element name.
   */
  static final String XML_STPXML = ELE_STPXML + EXT_XML;
  static final String ATT_STP_ENGINE = "STP engine";
  static final String ELE_PPMXML = "PPMXML";
  static final String XML_PPMXML = ELE_PPMXML + EXT_XML;
  static final String ATT_PPM_ENGINE = "PPM engine";
  static final String ELE_SPATIALTEMPORAL_REGRESSION = "SpatialTemporalRegression";

  static final String ELE_ARMODEL= "ARModel";

  static final String ATT_MAXARLAG = "maxARlag";

  // Spatial Temporal Model spec info
  static final String ELE_TRAINING_INSTANCES = "TrainingInstances";
  /**
   * The NAME_ keys are plain strings that stay distinct from the file names derived below.
   * XML_TRAINING_INSTANCE comes out as "TrainingInstances.xml" and CSV_TRAINING_INSTANCE as
   * "TrainingInstances.csv".
   */
  static final String NAME_TRAINING_INSTANCES_CSV = "TrainingInstancesCsv";
  static final String NAME_TRAINING_INSTANCES_XML = "TrainingInstancesXml";
  static final String XML_TRAINING_INSTANCE = ELE_TRAINING_INSTANCES + EXT_XML;
  static final String CSV_TRAINING_INSTANCE = ELE_TRAINING_INSTANCES + EXT_CSV;
  static final String ATT_TIME_INDEX = "timeField";
  static final String ATT_START_TIME = "startTime";
  static final String ATT_END_TIME = "endTime";
  static final String ATT_NUM_MISSING_RECORDS = "numOfMissingRecords";
  static final String ATT_NUM_EXCLUDE_LOCATIONS = "numOfExcludedLocations";
  static final String ATT_NUM_INCLUDE_LOCATIONS = "numOfIncludedLocations";
  static final String ATT_LOCATIONS = "Locations";

  // Multivariate data records
  static final String ELE_MULTIVARIATE_DATA = "MultivariateData";
  static final String ELE_RECORDS = "Records";
  static final String ATT_L = "L";
  static final String ATT_N = "N";
  static final String ATT_D = "D";

  // Spatial covariance structure spec info
  static final String ELE_SPATIAL_COVARIANCE_STRUCTURE = "SpatialCovarianceStructure";
  static final String ELE_VARIOGRAM_PARAMETERS = "VariogramParameters";
  static final String ATT_SPATIAL_COVTYPE_PARAMETRIC = "spatialCovType_Parametric";
  static final String ATT_SPATIAL_COVTYPE_EOF = "spatialCovType_EOF";
  static final String ATT_POWEREDEXP = "poweredExp";
  static final String ATT_SIGMASQUARE = "sigmaSquare";
  static final String ATT_THETA = "theta";
  static final String ATT_TAUSQUARE = "tauSquare";
  static final String ELE_SPATIALCOVARIANCE_MATRIX = "SpatialCovarianceMatrix";
  static final String NAME_SPATIALCOVARIANCE_MATRIX_CSV = "SpatialCovarianceMatrixCsv";
  static final String NAME_SPATIALCOVARIANCE_MATRIX_XML = "SpatialCovarianceMatrixXml";
  /**
   * This pair follows the same pattern, giving "SpatialCovarianceMatrix.xml" and
   * "SpatialCovarianceMatrix.csv".
   */
  static final String XML_SPATIALCOVARIANCE_MATRIX = ELE_SPATIALCOVARIANCE_MATRIX + EXT_XML;
  static final String CSV_SPATIALCOVARIANCE_MATRIX = ELE_SPATIALCOVARIANCE_MATRIX + EXT_CSV;
  static final String ELE_INVERSE_OF_SPATIALCOVARIANCE_MATRIX = "InverseOfSpatialCovarianceMatrix";
  static final String NAME_INVERSE_OF_SPATIALCOVARIANCE_MATRIX_CSV = "InverseOfSpatialCovarianceMatrixCsv";
  static final String NAME_INVERSE_OF_SPATIALCOVARIANCE_MATRIX_XML = "InverseOfSpatialCovarianceMatrixXml";
  /**
   * These give "InverseOfSpatialCovarianceMatrix.xml" and "InverseOfSpatialCovarianceMatrix.csv".
   */
  static final String XML_INVERSE_OF_SPATIALCOVARIANCE_MATRIX = ELE_INVERSE_OF_SPATIALCOVARIANCE_MATRIX + EXT_XML;
  static final String CSV_INVERSE_OF_SPATIALCOVARIANCE_MATRIX = ELE_INVERSE_OF_SPATIALCOVARIANCE_MATRIX + EXT_CSV;


  // Beta covariance spec info
  static final String ELE_BETA_COVARIANCE_MATRIX = "BetaCovarianceMatrix";
  static final String NAME_BETA_COVARIANCE_MATRIX_CSV = "BetaCovarianceMatrixCsv";
  static final String NAME_BETA_COVARIANCE_MATRIX_XML = "BetaCovarianceMatrixXml";
  /**
   * These give "BetaCovarianceMatrix.xml" and "BetaCovarianceMatrix.csv".
   */
  static final String XML_BETA_COVARIANCE_MATRIX = ELE_BETA_COVARIANCE_MATRIX + EXT_XML;
  static final String CSV_BETA_COVARIANCE_MATRIX = ELE_BETA_COVARIANCE_MATRIX + EXT_CSV;

  static final String AREA_SIZE = "areaSize";


  // Overall model parameters and measures
  static final String ATT_MSE ="MSE";
  static final String ATT_RSQUARE = "RSquare";
  static final String ATT_ADJRSQUARE = "AdjRSquare";
  static final String ATT_OBSERVEDBYPREDICTED = "observedByPredicted";


  // Correlation, Covariance, and alpha matrices info
  static final String ELE_CORRELATION_COVARIANCE_MATRIX = "CorrelationCovarianceMatrix";
  /**
   * This group has file names only and defines no NAME_ keys, unlike the covariance groups above.
   * The results are "CorrelationCovarianceMatrix.xml" and "CorrelationCovarianceMatrix.csv", with
   * the alpha pair built the same way.
   */
  static final String XML_CORRELATION_COVARIANCE_MATRIX = ELE_CORRELATION_COVARIANCE_MATRIX + EXT_XML;
  static final String CSV_CORRELATION_COVARIANCE_MATRIX = ELE_CORRELATION_COVARIANCE_MATRIX + EXT_CSV;
  static final String ELE_ALPHA_COVARIANCE_MATRIX = "AlphaCovarianceMatrix";
  static final String XML_ALPHA_COVARIANCE_MATRIX = ELE_ALPHA_COVARIANCE_MATRIX + EXT_XML;
  static final String CSV_ALPHA_COVARIANCE_MATRIX = ELE_ALPHA_COVARIANCE_MATRIX + EXT_CSV;

  static final String ATT_TEST_OF_DECAYOVERSPACE = "testOfDecayOverSpace";
  /**
   * The written tag is the string value, "testHomogeneityOfVariances", which differs from the
   * constant's own name.
   */
  static final String ATT_TEST_OF_HOMOGENEITYOFVARIANCES = "testHomogeneityOfVariances";
  static final String ATT_REGRESSION_COEFFICIENTS = "regressionCoefficients";
  static final String ATT_AR_COEFFICIENTS = "ARCoefficients";

  /**
   * This value is the same string as ELE_SPATIALTEMPORAL_REGRESSION, "SpatialTemporalRegression",
   * so it changes whenever that element name changes.
   */
  static final String VAL_SPATIALTEMPORAL_REGRESSION = ELE_SPATIALTEMPORAL_REGRESSION;

  static final String ATT_LOCATION_CLUSTER = "Location Clustering";
  static final String ATT_PREFIX_CLUSTER = "Clustering";
  static final String ATT_CLUSTER_CLOSENESS = "Closeness";
  static final String ATT_CLUSTER_CLUSTERSIZE = "ClusterSize";

  static final String ATT_DECAY_STATS = "DecayStatistic";
  static final String ATT_STD_ERROR = "StdError";

  /**
   * All three of these values share the "Corr" prefix even though the constant names do not
   * include it.
   */
  static final String ATT_MAX_SUM_VALUE_ROW = "CorrMaxSumValueRow";
  static final String ATT_MAX_VALUE_ROW = "CorrMaxValueRow";
  static final String ATT_MAX_VALUE_COLUMN = "CorrMaxValueColumn";
}

package com.qualara.java_client.core.common;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.license.LicenseManager;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.shared.core_tools.format.CommonState;
import com.qualara.uitools.util.IniHandler;
import com.qualara.uitools.util.TraceSettings;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * A class that centralizes the version information about the current product.
 */
public final class VersionInfo {
  /**
   * This flag is shared by all four app-type checks. Only the first check that matches writes its
   * trace line, and every later check stays silent.
   */
  private static boolean isAppFirstTime = true;

  /**
   * The location of the spssprod.inf file depends on where the application is
   * run from.
   */
  private static String SPSSPROD_INF = "spssprod.inf"; // default
  private static String sStatisticsHome = null;

  private static IniHandler sHandler = null;

  //
  // Manage the profile information
  //

  //
  // Constants that are used for reading various info from the profile
  //
  private static final String PRODUCT = "Product";
  private static final String PRODUCTNAME = "ProductName";
  private static final String PRODUCTNICKNAME = "ProductNickName";
  private static final String CUSTOMERNAME = "CustomerName";
  private static final String ORGANIZATION = "Organization";
  private static final String PREFERENCESROOT = "PreferencesRoot";
  private static final String FEATURECODE = "FeatureCode";
  private static final FeatureCode DEFAULT_FEATURECODE = FeatureCode.STATISTICS;

  private static final String PRODUCT_DESCRIPTION = "ProductDescription";
  private static final String LICENSE_DESCRIPTION = "LicenseDescription";
  private static final String DAEMON_HOST = "DaemonHost";
  private static final String DEFAULTLANG = "en";
  private static final String DEFAULTNICKNAME = "";

  /**
   * Feature code values read from the profile. Unknown values are treated as
   * DEFAULT_FEATURECODE (STATISTICS).
   */
  public enum FeatureCode {
    UNKNOWN(-1),
    GRAD_PACK(240),
    STATISTICS(1200),
    STUDENT_VERSION(9001),
    SMARTREADER(9620);

    private final int value;

    private FeatureCode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public String getValueAsString() {
      return Integer.toString(value);
    }
  }

  // KCURL provides the location of the application's Knowledge Center
  private static final String KCURL = "KCURL";
  private static String sKCURL = "";

  private static String sAppVersionString = "";

  private static final String MAJOR_VERSION = "VersionMajor";
  private static final String DEFAULT_MAJOR_VERSION = "25";
  private static String sMajorVersionString = "";

  private static final String MINOR_VERSION = "VersionMinor";
  private static final String DEFAULT_MINOR_VERSION = "0";
  private static String sMinorVersionString = "";

  private static final String MODIFY_VERSION = "VersionPatch";
  private static final String DEFAULT_MODIFY_VERSION = "0";
  private static String sModifyVersionString = "";

  private static final String FIXPACK_VERSION = "FixPack";
  private static final String DEFAULT_FIXPACK_VERSION = "0";
  private static String sFixpackVersionString = "";

  private static String sMajorMinorVersionString = "";

  private static final String VERSION = "Version";
  private static final String DEFAULT_VERSION = "25.0.0.0";
  private static String sVersionString = "";

  private static String sStartParamsVersionString = "";

  private static String sRootString = "";

  private static String sDefaultServerPortString = "";

  private static final String JAR_NAME = "SPSSClientCore.jar";
  private static final String TIME_STAMP = "Build-time-stamp";

  private static final String LANGUAGE = "Language";
  private static final String PRODUCT_LANGUAGE = "spsslanguage";
  private static final String SPSSPROD_LANGUAGE = "SPSSLanguage";

  private static final String BUILD = "Build";
  private static final String DEFAULT_BUILD = "1.0.0.0";
  private static String sBuildNumberString = "";

  private static String sCustomerNameString = "";
  private static String sOrganizationString = "";
  private static String sProductDescriptionString = "";
  private static String sLicenseDescriptionString = "";
  private static String sProductNickName = "";
  private static String sNLVTag = "";
  private static String[] sLicenseDaemonHostNames = {};
  private static String sLicenseDaemonHostName;

  private static FeatureCode sFeatureCode = FeatureCode.UNKNOWN;

  // default the output file version number to the major version number
  private static String sOutputSaveVersion = "";

  // used to determine whether to use the Statistics Developer name
  // where null indicates it has not yet been determined
  private static Boolean sStatsLite = null;
  private static final String sStatsLiteProductName = "IBM SPSS Statistics Developer";

  // The application type is given by the system property
  //            versioninfo.apptype = "SPSS_Cloud" | "SPSS_ThinClient" | "SPSS_PREM" (default)
  private static final String sApptypeKey = "versioninfo.apptype";

  private static final String sStatsCloudTypeName = "SPSS_Cloud";
  private static final String sStatsThinClientTypeName = "SPSS_ThinClient";
  private static final String sStatsPremTypeName = "SPSS_PREM";

  // The UI type is given by the system property
  //     versioninfo.uitype = "react"
  private static final String sAppUItypeKey  = "versioninfo.uitype";
  private static final String sStatsUIReactTypeName = "react";


  /**
   * Gives the current Product's feature code from the profile.
   *
   * @return FeatureCode The feature code; DEFAULT_FEATURECODE if it is
   * missing or unknown.
   */
  public static FeatureCode getFeatureCode() {
    // UNKNOWN marks "not resolved yet". Once resolved, the value is never UNKNOWN again, because
    // every branch below assigns a real code.
    if (sFeatureCode == FeatureCode.UNKNOWN) {
      String featureCodeString = getProfileValue(PRODUCT, FEATURECODE);

      if (featureCodeString.length() != 0) {
        for (FeatureCode featureCode : FeatureCode.values()) {
          // The match is an exact string comparison with the enum's number. For example, "9001"
          // matches STUDENT_VERSION, but " 9001" or "09001" does not and falls back to STATISTICS.
          if (featureCode.getValueAsString().equals(featureCodeString)) {
            sFeatureCode = featureCode;
            break;
          }
        }

        if (sFeatureCode == FeatureCode.UNKNOWN) {
          sFeatureCode = DEFAULT_FEATURECODE;
          TraceSettings.trace1(String.format("An unknown product feature code was specified: %s", featureCodeString),
              32);
        }
      } else {
        sFeatureCode = DEFAULT_FEATURECODE;
        TraceSettings.trace1("The product feature code was not specified.",
            32);
      }
    }

    return sFeatureCode;
  }


  /**
   * Gives the current Product's full name from the profile.
   *
   * @return String Product's full name.
   */
  public static String getAppVersionString() {
    // The result is cached in a static field, so the profile and the license state are read only
    // on the first call. An empty product name is not a valid cache value, because an empty string
    // means the name has not been resolved yet.
    if (sAppVersionString.length() == 0) {
      String pn = getProfileValue(PRODUCT, PRODUCTNAME);
      if (isStatsLiteVersion()) {
        sAppVersionString = sStatsLiteProductName;
        // The Developer name replaces the profile name, but a "beta" marker in the profile name is
        // kept. The check ignores case.
        if (pn.toLowerCase().contains("beta")) {
          sAppVersionString = sAppVersionString + " Beta";
        }
      } else {
        if (pn.length() == 0) {
          sAppVersionString = getFallbackProductName();
        } else {
          sAppVersionString = pn;
        }
      }
    }

    return sAppVersionString;
  }


  /**
   * Gives the current Product's nickname from the profile.
   *
   * @return String Product's nickname.
   */
  public static String getProductNickName() {
    if (sProductNickName.length() == 0) {
      if (isStatsLiteVersion()) {
        // The trailing space lets callers put the nickname directly in front of other text. The
        // empty default has no space, so callers get no stray blank.
        sProductNickName = sStatsLiteProductName + " ";
      } else {
        String pn = getProfileValue(PRODUCT, PRODUCTNICKNAME);
        if (pn.length() == 0) {
          sProductNickName = DEFAULTNICKNAME;
        } else {
          sProductNickName = pn + " ";
        }
      }
    }

    return sProductNickName;
  }

  /**
   * Gives the current Product's nickname from the profile.
   *
   * @return String Product's nickname.
   */
  public static String getProductNickNameOnly() {
    String sNick;
    if (isStatsLiteVersion()) {
      sNick = sStatsLiteProductName;
    } else {
      sNick = getProfileValue(PRODUCT, PRODUCTNICKNAME);
      if (sNick.length() == 0) {
        sNick = DEFAULTNICKNAME;
      }
    }

    // If the nickname was not found (or is blank) then try the spss.product.nickname variable,
    // if it exists.
    if (sNick.length() == 0)
      sNick = System.getProperty("spss.product.nickname");

    return sNick;
  }

  /**
   * Gives the current Product's customer name from the profile.
   *
   * @return String Customer name; "admin" if it is not in the profile.
   */
  @Deprecated
  public static String getCustomerNameString() {
    if (sCustomerNameString.length() == 0) {
      String cn = getProfileValue(PRODUCT, CUSTOMERNAME);
      if (cn.length() == 0) {
        sCustomerNameString = "admin";
      } else {
        sCustomerNameString = cn;
      }

    }

    return sCustomerNameString;
  }


  /**
   * Gives the current Product's Copyright from the profile.
   *
   * @return The Copyright's string value.
   */
  private static final String PRODUCT_COPYRIGHT = "Copyright";
  private static String sProductCopyright = "";
  public static String getProductCopyright() {
    if (sProductCopyright.length() == 0) {
      String copyright = getProfileValue(PRODUCT, PRODUCT_COPYRIGHT);
      if (copyright.length() == 0) {
        sProductCopyright = "";
      } else {
        sProductCopyright = copyright;
      }
    }

    return sProductCopyright;
  }

  /**
   * Gives the current Product's Organization name from the profile.
   *
   * @return the organization name.
   */
  public static String getOrganizationString() {
    if (sOrganizationString.length() == 0) {
      String on = getProfileValue(PRODUCT, ORGANIZATION);
      if (on.length() == 0) {
        sOrganizationString = "unknown";
      } else {
        sOrganizationString = on;
      }
    }

    return sOrganizationString;
  }

  /**
   * Gives the fallback product name given the major-minor version and the
   * resource string IDS_APP_TITLE.
   *
   * @return Fallback product name (no subversion info included).
   */
  private static String getFallbackProductName() {
    if (isStatsLiteVersion()) {
      return sStatsLiteProductName;
    }
    else {
      return String.format(CoreResUtil.getString("IDS_APP_TITLE"),
          getMajorMinorVersionString());
    }
  }

  /**
   * Gives the fallback preferences Root from the resource file.
   *
   * @return Fallback preferences Root.
   */
  private static String getFallbackPreferencesRoot() {
    return CoreResUtil.getString("IDS_ROOT");
  }

  /**
   * Gives the current Product's major version from the profile, defaulting
   * to a value used in the development environment.
   *
   * @return String The Product's major version.
   */
  public static String getMajorVersionString() {

    if (sMajorVersionString.length() == 0) {
      String majorVers = "";
      // The order of these checks matters. On-prem reads the profile, the cloud app type wins over
      // the React UI type, and a React UI only counts when the app type is neither on-prem nor
      // cloud.
      if (IsApplicationOnPrem() == true) {
        majorVers = getProfileValue(PRODUCT, MAJOR_VERSION);
      } else if (IsApplicationOnCloud() == true) {
        majorVers = "Subscription";
      } else if (IsApplicationReactUI() == true) {   // Must be after the check for cloud
        majorVers = "SubscriptionNew";
      }

      // This also covers thin client with no React UI, which falls through every branch and gets
      // the default of 25.
      if (majorVers.length() == 0) {
        sMajorVersionString = DEFAULT_MAJOR_VERSION;
      } else {
        sMajorVersionString = majorVers;
      }

    }

    return sMajorVersionString;

  }


  /**
   * Gives the current Product's major version from the profile, converted to
   * a short.
   *
   * @return short The Product's major version.
   */
  public static Short getMajorVersion() {
    // A non-numeric major version such as "Subscription" makes this return -1 instead of throwing.
    // The minor, modify and fixpack getters follow the same rule.
    short majorVersion = -1;

    try {
      majorVersion = Short.valueOf(getMajorVersionString());
    } catch (NumberFormatException nex) {
    }

    return majorVersion;
  }


  /**
   * Gives the current application's minor version from the profile,
   * defaulting to a value used in the development environment.
   *
   * @return The application's minor version.
   */
  public static String getMinorVersionString() {
    if (sMinorVersionString.length() == 0) {
      String minVers = getProfileValue(PRODUCT, MINOR_VERSION);
      if (minVers.length() == 0) {
        sMinorVersionString = DEFAULT_MINOR_VERSION;
      } else {
        sMinorVersionString = minVers;
      }
    }

    return sMinorVersionString;
  }


  /**
   * Gives the current application's minor version from the profile,
   * converted to a short.
   *
   * @return short The application's minor version.
   */
  public static Short getMinorVersion() {
    short minorVersion = -1;

    try {
      minorVersion = Short.valueOf(getMinorVersionString());
    } catch (NumberFormatException nex) {
    }

    return minorVersion;
  }


  /**
   * Gives the current application's modify version from the profile.
   * If the modify version cannot be found, it returns a default one.
   *
   * @return The application's modify version.
   */
  public static String getModifyVersionString() {
    if (sModifyVersionString.length() == 0) {
      String modVers = getProfileValue(PRODUCT, MODIFY_VERSION);
      if (modVers.length() == 0) {
        sModifyVersionString = DEFAULT_MODIFY_VERSION;
      } else {
        sModifyVersionString = modVers;
      }
    }

    return sModifyVersionString;
  }
  
  /**
   * Gives the modify version, converted to short.
   *
   * @return the get modify version
   */
  public static Short getModifyVersion()
  {
    short modVersion = -1;
    
    try
    {
      modVersion = Short.valueOf(getModifyVersionString());
    } catch (NumberFormatException nex) {
    }
    
    return modVersion;
  }


  /**
   * Gives the current application's fixpack version from the profile.
   * If the fixpack version cannot be found, it returns a default one.
   *
   * @return The application's fixpack version.
   */
  public static String getFixpackVersionString() {
    if (sFixpackVersionString.length() == 0) {
      String fpVers = getProfileValue(PRODUCT, FIXPACK_VERSION);
      if (fpVers.length() == 0) {
        sFixpackVersionString = DEFAULT_FIXPACK_VERSION;
      } else {
        sFixpackVersionString = fpVers;
      }
    }

    return sFixpackVersionString;
  }


  /**
   * Gives the current application's fixpack version from the profile,
   * converted to a short.
   *
   * @return short The application's fixpack version.
   */
  public static Short getFixpackVersion() {
    short fixpackVersion = -1;

    try {
      fixpackVersion = Short.valueOf(getFixpackVersionString());
    } catch (NumberFormatException nex) {
    }

    return fixpackVersion;
  }


  /**
   * Gives the current application's major.minor version from the profile.
   *
   * @return String The application's major.minor version.
   */
  public static String getMajorMinorVersionString() {
    if (sMajorMinorVersionString.length() == 0) {
      StringBuilder majorMinorVersionString = new StringBuilder(
          getMajorVersionString());
      // The minor part is read straight from the profile, not through getMinorVersionString, but
      // it uses the same default. For example, major 25 with no minor gives "25.0", and cloud
      // gives "Subscription.0".
      String minVersion = getProfileValue(PRODUCT, MINOR_VERSION);

      majorMinorVersionString.append(".");
      if (minVersion.length() == 0) {
        // The default minor version here must stay equal to the one used by getMinorVersionString.
        majorMinorVersionString.append(DEFAULT_MINOR_VERSION);
      } else {
        majorMinorVersionString.append(minVersion);
      }

      sMajorMinorVersionString = majorMinorVersionString.toString();
    }

    return sMajorMinorVersionString;
  }


  /**
   * Gives the current application's major.minor version from the profile,
   * converted to a double.
   *
   * @return double The application's major.minor version.
   */
  public static double getMajorMinorVersion() {
    // This stays at -1 when the major part is not numeric, as in "Subscription.0".
    double majorMinorVersion = -1;

    try {
      majorMinorVersion = Double.valueOf(getMajorMinorVersionString());
    } catch (NumberFormatException nex) {
    }

    return majorMinorVersion;
  }


  /**
   * Gives the current application's version from the profile.
   *
   * @return String The application's version.
   */
  public static String getVersionString() {
    if (sVersionString.length() == 0) {
      sVersionString = getProfileValue(PRODUCT, VERSION);
      if (sVersionString.length() == 0) {
        sVersionString = DEFAULT_VERSION;
      }
    }

    return sVersionString;
  }

  /**
   * Gives the current application's build number from the profile.
   *
   * @return String The application's build number.
   */
  public static String getBuildNumberString() {
    if (sBuildNumberString.length() == 0) {
      String buildStr = getProfileValue(PRODUCT, BUILD);
      if (buildStr.length() == 0) {
        sBuildNumberString = DEFAULT_BUILD;
      } else {
        sBuildNumberString = buildStr;
      }
    }

    return sBuildNumberString;
  }

  /**
   * Gives the version string used as a start parameter.
   * <P>
   * The string consists of the major, minor, modify and fixpack parts of the
   * version, each padded with a leading 0 as needed to fill a two-digit block.
   *
   * @return Start parameter version string.
   */
  public static String getStartParamsVersionString() {
    if (sStartParamsVersionString.length() == 0) {
      StringBuilder start = new StringBuilder();

      // These are the raw profile values, not getMajorVersionString, so cloud and React UI still
      // get numeric parts here. A non-numeric profile value makes parseInt throw
      // NumberFormatException to the caller.
      String major = getProfileValue(PRODUCT, MAJOR_VERSION);
      String minor = getProfileValue(PRODUCT, MINOR_VERSION);
      String modify = getProfileValue(PRODUCT, MODIFY_VERSION);
      String fixPack = getProfileValue(PRODUCT, FIXPACK_VERSION);

      int intMajor, intMinor, intModify, intFixPack;
      intMajor = (major.length() == 0) ? Integer.parseInt(DEFAULT_MAJOR_VERSION)
          : Integer.parseInt(major);
      intMinor = (minor.length() == 0) ? Integer.parseInt(DEFAULT_MINOR_VERSION)
          : Integer.parseInt(minor);
      intModify = (modify.length() == 0) ? Integer.parseInt(DEFAULT_MODIFY_VERSION)
          : Integer.parseInt(modify);
      intFixPack = (fixPack.length() == 0) ? Integer.parseInt(DEFAULT_FIXPACK_VERSION)
          : Integer.parseInt(fixPack);

      // Each part is zero-padded to at least two digits. For example, 25, 0, 0 and 0 give
      // "25000000", and 25, 1, 2 and 3 give "25010203". A part of 100 or more takes three digits
      // and lengthens the string.
      start.append(String.format("%02d", (intMajor)));
      start.append(String.format("%02d", (intMinor)));
      start.append(String.format("%02d", (intModify)));
      start.append(String.format("%02d", (intFixPack)));

      sStartParamsVersionString = start.toString();
    }

    return sStartParamsVersionString;
  }


  /**
   * Gives the default server port number formed from the profile.
   *
   * @return primary port
   */
  public static int getDefaultServerPort() {
    final String PRIMARY_PORT = "30";

    if (sDefaultServerPortString.length() == 0) {
      // The port is "30" followed by the two-digit major version. For example, major 25 gives 3025
      // and major 9 gives 3009.
      StringBuilder start = new StringBuilder(PRIMARY_PORT);

      String major = getProfileValue(PRODUCT, MAJOR_VERSION);
      int intMajor;
      intMajor = (major.length() == 0) ? Integer.parseInt(DEFAULT_MAJOR_VERSION)
          : Integer.parseInt(major);

      start.append(String.format("%02d", (intMajor)));

      sDefaultServerPortString = start.toString();
    }

    return Integer.parseInt(sDefaultServerPortString);
  }


  /**
   * Get the National Language Version (NLV tag from the spssprod.inf file or
   * from the Java Locale.
   *
   * @return NLV tag string value.
   */
  public static String getNLVTag() {
    String lang = "";

    if (sNLVTag.length() == 0) {
      // if Stats
      if (IsApplicationOnPrem() == true) {
        lang = getProfileValue(LANGUAGE, SPSSPROD_LANGUAGE);
      }
      else {
        // otherwise use the work user preference store
        Preferences pref;
        try {
          pref = PrefsMgr.getPrefsMgr().getWorkUserPrefs();

          // The language is looked up and read as a key of the work user node itself.
          if (Arrays.asList(pref.keys()).contains(PRODUCT_LANGUAGE)) {
            lang = pref.get(PRODUCT_LANGUAGE, DEFAULTLANG);
          }
          else {
            // use the language tag of the default locale
            lang = Locale.getDefault().toLanguageTag();

            // keep the country for zh-CN, zh-TW and pt-BR, joined with "_"; otherwise use only the language code
            if (lang.contains("zh-CN") || lang.contains("zh-TW") || lang.contains("pt-BR")) {
              // For example, "zh-CN" becomes "zh_CN" and "pt-BR" becomes "pt_BR". getNLVLocale
              // splits on that underscore to rebuild the locale.
              lang = lang.replace("-", "_");
            }
            else {
              // This keeps the first two characters of the tag. For example, "en-US" gives "en"
              // and "de-DE" gives "de".
              lang = lang.substring(0, 2);
            }
          }
        } catch (BackingStoreException e) {
          // If the store fails, lang stays empty and the tag falls back to DEFAULTLANG below.
          e.printStackTrace();
        }
      }

      // set the default language if it hasn't been set already
      if (lang.length() == 0) {
        sNLVTag = DEFAULTLANG;
      } else {
        sNLVTag = lang;
      } 
      
    }

    return sNLVTag;
  }


  /**
   * Get the National Language Version (NLV Locale) from the spssprod.inf file
   * or from the Java Locale.
   *
   * @return Locale object.
   */
  public static Locale getNLVLocale() {
    String language = getNLVTag();

    String country = "";
    // A tag without "_" is used as a language with an empty country. For example, "zh_CN" gives
    // language "zh" and country "CN".
    int index = language.indexOf('_');
    if (index > -1) {
      country = language.substring(index + 1);
      language = language.substring(0, index);
    }

    Locale locale;
    try {
      locale = new Locale(language, country);
    } catch(Exception ex) {
      ex.printStackTrace();
      locale = Locale.ENGLISH;
    }

    return locale;
  }


  /**
   * Get the product description from the spssprod.inf file, falling back to
   * the NLV tag.
   *
   * @return Product description string value.
   *
   */
  @Deprecated
  public static String getProdDescript() {
    if (sProductDescriptionString.length() == 0) {
      String prodDescriptString = getProfileValue(PRODUCT, PRODUCT_DESCRIPTION);
      if (prodDescriptString.length() == 0) {
        sProductDescriptionString = getNLVTag();
      } else {
        sProductDescriptionString = prodDescriptString;
      }
    }

    return sProductDescriptionString;
  }


  /**
   * Gives the license description from the profile.
   *
   * @return the profile's value for LicenseDescription.
   */
  @Deprecated
  public static String getLicenseDescription() {
    if (sLicenseDescriptionString.length() == 0) {
      sLicenseDescriptionString = getProfileValue(PRODUCT, LICENSE_DESCRIPTION);
    }

    return sLicenseDescriptionString;
  }


  /**
   * Gives the build date from the manifest of the client core jar.
   *
   * @return the product build date.
   */
  @Deprecated
  public static String getProductBuildDate()
  {
    String date;
    Calendar c = DateFormat.getDateInstance().getCalendar();
    try
    {
      String versionString = System.getProperty("application.home");
      versionString = versionString + File.separatorChar + JAR_NAME;
      
      File jarFile = new File(versionString);
      JarFile jar = new JarFile(jarFile);
      Manifest m = jar.getManifest();
      Attributes attrs = m.getMainAttributes();
      String timeString = attrs.getValue(TIME_STAMP);          
      
      // The code expects the build time stamp to start with a year, month and day at fixed
      // positions, such as "2024-05-17...". The separators are not checked.
      String year = timeString.substring(0, 4);
      String month = timeString.substring(5, 7);
      String day = timeString.substring(8, 10);
     
      // Only the year, month and day are set, so the time of day comes from the calendar's current
      // time.
      c.set(Integer.parseInt(year), Integer.parseInt(month) - 1, // Calendar month is 0-based
          Integer.parseInt(day));      
      date = DateFormat.getDateInstance().format(c.getTime());
    }
    catch (IOException ioe)
    {
      // There was an IO problem reading the jar; use the current system date.
      Date d = c.getTime();
      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, 
    		  ComponentState.getSystemLocale());
      date = dateFormat.format(d);
    }
    
    return date;
  }
  

  /**
   * Gives the current Product's IP Addresses for the license server from the profile.
   *
   * @return String[] List of IP Addresses for the license server.
   */
  public static String[] getLicenseDaemonHostNames() {

    ArrayList<String> hosts = new ArrayList<>();

    // split; parse; store
    String hostnamestrs = getProfileValue(PRODUCT, DAEMON_HOST);

    // Hosts are separated by "~" in the profile, and blank entries are skipped. For example, "a ~
    // b" yields the resolved addresses of a and b.
    String[] ihosts = hostnamestrs.split("~");

    for (String ihostname : ihosts) {
      ihostname = ihostname.trim();
      // "no-net" overrides every other entry, even entries listed before it. The result is then
      // exactly {"no-net"} and it is not resolved.
      if (ihostname.contentEquals("no-net")) {
        // then this precludes any other hosts
        hosts.clear();
        hosts.add(ihostname);
        break;
      } else if (! ihostname.isEmpty()) {
        try {
          hosts.add(InetAddress.getByName(ihostname).getHostAddress());
        } catch (UnknownHostException e) {
          // A host that cannot be resolved is left out of the result and traced. Lookup of the
          // other hosts goes on.
          TraceSettings.trace1("Cannot find network license server: " + ihostname, 32);
        }
      }
    }

    // The shared empty array is only a type template. toArray allocates a new array whenever the
    // list is not empty.
    return hosts.toArray(sLicenseDaemonHostNames);
  }


  /**
   * returns the hostname or IP address that the application uses to
   * connect to the license server; null until it has been set
   *
   * @return the license daemon host name
   */
  public static String getLicenseDaemonHostName() {
    return sLicenseDaemonHostName;
  }

  /**
   * Sets the hostname or IP address used for the license server.
   *
   * @param hostname The hostname or IP Address
   */
  public static void setLicenseDaemonHostName(String hostname) {
    // The hostname must not be null, because trim is called on it.
    sLicenseDaemonHostName = hostname.trim();
  }


  /**
   * Gives the current Product's preferences Root from the profile.
   *
   * @return String The application's preferences Root.
   */
  public static String getPreferencesRoot() {

    if (sRootString.length() == 0) {
      String rootStr = getProfileValue(PRODUCT, PREFERENCESROOT);
      if (rootStr.length() == 0) {
        sRootString = getFallbackPreferencesRoot();
      } else {
        sRootString = rootStr;
      }
    }

    return sRootString;
  }


  /**
   * Method added to prevent access to certain functionality in the student
   * version.
   *
   * Request the product feature string from VersionInfo class. If it was
   * present in spssprod.inf it should equal "9001".
   *
   * @return boolean TRUE if this is the student version. False otherwise.
   */
  public static boolean isStudentVersion() {
    return getFeatureCode() == FeatureCode.STUDENT_VERSION;
  }

  /**
   * Check if the application is Statistics Developer.
   * <P>
   *
   * @return true if "stats developer" mode, false otherwise
   */
  public static boolean isStatsLiteVersion() {
    // The answer is computed once and cached, including the early false results below.
    if (sStatsLite != null) {
      return sStatsLite;
    }

    // The cache is set to false before the early returns, so those paths are remembered as "not
    // Developer" on later calls.
    sStatsLite = false;
    if (CommonState.getApplicationType() == CommonState.AppType.MODELER ||
        CommonState.getApplicationType() == CommonState.AppType.MODELERCLOUD) {
      return false;
    } else if (DataServerProxy.isServerAdmin() == true ||
        DataServerProxy.isStatisticsPortal() == true) {
      TraceSettings.trace1("Server Administrator is true so Developer is false", 32);
      return false;
    } else if(CommandLine.isExternalCaller()) {
      return false;
    } else if (isStudentVersion()) {
      TraceSettings.trace1("Student version so Developer is false",
          32);
      return false;
    }

    // if a valid/expired Baseline license exists and no other valid license exists,
    // then it is "Developer"
    LicenseManager licenseManager = LicenseManager.getLicenseManager();
    LicenseManager.Status baseLineStatus = licenseManager.getStatus(LicenseOption.BASE);
    // Developer means a BASE license that is valid or expired, with no other option valid or
    // expired. INVALID is not counted as a real option.
    if (baseLineStatus == LicenseManager.Status.VALID || baseLineStatus == LicenseManager.Status.EXPIRED) {
      sStatsLite = true;
      // sStatsLite is set to true first, and the first valid or expired non-base option turns it
      // back to false.
      for (LicenseOption option : LicenseOption.values()) {
        if (option != LicenseOption.BASE && option != LicenseOption.INVALID) {
          LicenseManager.Status status = licenseManager.getStatus(option);
          if (status == LicenseManager.Status.VALID || status == LicenseManager.Status.EXPIRED) {
            sStatsLite = false;
            TraceSettings.trace1("Valid or expired license option so Developer is false: " + option.name(),
                32);
            break;
          }
        }
      }
    }
    else {
      TraceSettings.trace1("LicenseOption.BASE status "+baseLineStatus.name()+" so Developer is false.",
          32);
    }

    TraceSettings.trace1("Developer: "+ sStatsLite, 32);
    return sStatsLite;
  }

  /**
   * Method added to prevent access to certain functionality in the smart
   * reader version.
   *
   * Request the product feature string from VersionInfo class. If it was
   * present in spssprod.inf it should equal "9620".
   *
   * @return boolean TRUE if this is the smart reader version. False otherwise.
   */
  public static boolean isSmartReader() {
    return getFeatureCode() == FeatureCode.SMARTREADER;
  }

  /**
   * Method added to help Application decide on using certain functionality if it
   * is cloud aware.
   *
   * Checks whether the versioninfo.apptype system property is SPSS_Cloud
   * (ignoring case).
   * 
   * @return boolean TRUE if this is the Cloud version. False otherwise.
   */
  public static boolean IsApplicationOnCloud() {
  
    String strCloudOn = System.getProperty(sApptypeKey);
    boolean bCloudOn = sStatsCloudTypeName.equalsIgnoreCase(strCloudOn);

    if ((bCloudOn == true) && isAppFirstTime) {
      TraceSettings.trace1("Application: Stats Subscription UI Client", Integer.MAX_VALUE);
      isAppFirstTime = false;
    }

    return bCloudOn;
  }

  /**
   * Method added to help Application decide on using certain functionality if it
   * is cloud aware.
   *
   * Checks whether the versioninfo.apptype system property is SPSS_ThinClient.
   *
   * @return boolean TRUE if this is the Thin Client version. False otherwise.
   */
  public static boolean IsApplicationOnThinClient() {

    // Unlike the cloud check, this comparison is case-sensitive.
    boolean bThinClientOn = sStatsThinClientTypeName.equals(System.getProperty(sApptypeKey));

    if ((bThinClientOn == true) && isAppFirstTime) {
      TraceSettings.trace1("Application: Stats Thin UI Client", Integer.MAX_VALUE);
      isAppFirstTime = false;
    }

    return bThinClientOn;
  }



  /**
   * Method added to help Application decide on using certain functionality if it
   * is react aware.
   *
   * Checks whether the versioninfo.uitype system property is react.
   * 
   * @return boolean TRUE if this is the new UI version. False otherwise.
   */
  public static boolean IsApplicationReactUI() {
    
    boolean bReactUIOn = sStatsUIReactTypeName.equals(System.getProperty(sAppUItypeKey));

    // A React UI match can use up the shared trace flag before the app-type checks run.
    if ((bReactUIOn == true) && isAppFirstTime) {
      TraceSettings.trace1("Application: React UI Client", Integer.MAX_VALUE);
      isAppFirstTime = false;
    }

    return bReactUIOn;
   }


  /**
   * Method added to help Application decide on using certain functionality if it
   * is not cloud aware.
   *
   * Checks whether the versioninfo.apptype system property is missing, empty
   * or SPSS_PREM.
   * 
   * @return boolean TRUE if this is the Standard On Prem version. False otherwise.
   */
  public static boolean IsApplicationOnPrem() {
    boolean bOnPremOn;
    String strCloudOn = System.getProperty(sApptypeKey);

    // A missing or empty app type counts as on-prem, so on-prem is the default.
    if ((strCloudOn == null) || strCloudOn.isEmpty() || sStatsPremTypeName.equals(strCloudOn)) {
      bOnPremOn = true;
     } else {
      bOnPremOn = false;
     }

    if ((bOnPremOn == true) && isAppFirstTime) {
      TraceSettings.trace1("Application: Stats On-Prem UI Client", Integer.MAX_VALUE);
      isAppFirstTime = false;
    }

    return bOnPremOn;
  }

  //
  // Check if certain features are enabled/allowed
  //

  /**
   * Predicate indicates whether PES is "allowed" in the current product.
   * <P>
   *
   * @return true if allowed; false otherwise
   */
  public static boolean allowPES() {
    final boolean isStatistics =
        (CommonState.getApplicationType() == CommonState.AppType.STATISTICS) ? true: false;
    if (!isStatistics) {
      return false;
    }

    // PES is only allowed on-prem
    return ((LicenseManager.getLicenseManager().getStatus(LicenseOption.BASE) == LicenseManager.Status.VALID) &&
        !isStudentVersion() && IsApplicationOnPrem());
  }


  /**
   * Predicate indicates whether multiple imputation is "allowed" in the current product.
   * <P>
   *
   * @return true if allowed; false otherwise
   */
  public static boolean allowMultipleImputation() {
    return ((LicenseManager.getLicenseManager().getStatus(LicenseOption.MISSING_VALUES) == LicenseManager.Status.VALID) &&
        !isStudentVersion() && !isSmartReader());
  }


  /**
   * Predicate indicates whether bootstrapping is "allowed" in the current product.
   * <P>
   *
   * @return true if allowed; false otherwise
   */
  public static boolean allowBootstrapping() {
    return ((LicenseManager.getLicenseManager().getStatus(LicenseOption.BOOTSTRAPPING) == LicenseManager.Status.VALID) &&
        !isStudentVersion() && !isSmartReader());
  }


  /**
   * Predicate indicates whether syntax is "allowed" in the current product.
   * <P>
   *
   * @return true if allowed; false otherwise
   */
  public static boolean allowSyntax() {
    // Syntax, scripting, remote server, production mode and the dialog builder all share this
    // rule: they are off for the student and smart reader editions.
    return (!isStudentVersion() && !isSmartReader());
  }

  /**
   * Predicate indicates whether scripting is "allowed" in the current product.
   * <P>
   *
   * @return true if allowed; false otherwise
   */
  public static boolean allowScripting() {
    return (!isStudentVersion() && !isSmartReader());
  }

  /**
   * Predicate indicates whether remote server is allowed in the current product
   * (not in SmartReader/Student Version).
   *
   * @return true if allowed; false otherwise
   */
  public static boolean allowRemoteServer() {
    return (!isStudentVersion() && !isSmartReader());
  }
  
  /**
   * Predicate indicate whether production mode is allowed in the current product
   * (not in SmartReader/Student Version).
   *
   * @return true if allowed; false otherwise
   */
  public static boolean allowProductionMode() {
    return (!isStudentVersion() && !isSmartReader());
  }

  /**
   * Predicate indicates whether dialog builder is "allowed" in the current product.
   * <P>
   *
   * @return true if allowed; false otherwise
   */
  public static boolean allowDialogBuilder() {
    return(!isStudentVersion() && !isSmartReader());
  }

  /**
   * Gives the case limit for the product from the license manager.
   *
   * @return total number of cases permitted by the product
   */
  public static long getCaseLimit() {
    return LicenseManager.getLicenseManager().getCaseLimit();
  }

  /**
   * Gives the variable limit for the product from the license manager.
   *
   * @return total number of variables permitted by the product
   */
  public static long getVariableLimit() {
    return LicenseManager.getLicenseManager().getVariableLimit();
  }

  /**
   * An explicitly set output version overrides the major version. Setting an empty string restores
   * the default.
   */
  public static String getOutputFileVersionNumber() {
    if (sOutputSaveVersion.length() == 0) {
      return getMajorVersionString();
    } else {
      return sOutputSaveVersion;
    }
  }

  public static void setOutputFileVersionNumber(String v) {
    sOutputSaveVersion = v;
  }

  /**
   * Set the name of the product file (SPSSPROD.inf).  This is for cases
   * where it has been renamed.
   *
   * @param prodFileName The name of the product file.
   */
  public static void setProductFile(String prodFileName) {
    // This only has an effect before the first profile read, because the loaded file handler is
    // cached in sHandler.
    SPSSPROD_INF = prodFileName;
  }

  /**
   * The loaded handler is cached for the life of the process. When application.home is unset or
   * empty, null is returned and not cached, so a later call tries again.
   */
  private static IniHandler getSpssProdReader() {
    if (sHandler != null) {
      return sHandler;
    }

    String appHome = System.getProperty("application.home");
    if ((appHome != null) && (appHome.length() > 0)) {
      // For SPSS Modeler / SPSS Modeler Cloud applications the spssprod.inf file
      // is in the bin folder of the running application.
      if ((CommonState.getApplicationType() == CommonState.AppType.MODELER)
        || (CommonState.getApplicationType() == CommonState.AppType.MODELERCLOUD)) {
        // For example, for Modeler with home "/opt/app" the file is read from
        // "/opt/app/bin/spssprod.inf".
        appHome += File.separator;
        appHome += "bin";
      }
      String iniLocation = appHome + File.separator + SPSSPROD_INF;

      sHandler = IniHandler.loadIniFile(iniLocation, true, "UTF-8");
      return sHandler;
    }
    return null;
  }

  /**
   * Gives the current Product's path from the java library path.
   *
   * @return String The application's IBM SPSS Statistics path.
   */
  public static String getStatisticsHome() {
    if (sStatisticsHome != null) {
      return sStatisticsHome;
    }

    // This search relies on java.library.path being set, since split is called on the property
    // value.
    String libPath = System.getProperty("java.library.path");
    String[] pathAarray = libPath.split(File.pathSeparator);
    for (String p : pathAarray) {
      StringBuilder sb = new StringBuilder(p.trim());

      if (!p.trim().endsWith(File.separator)) {
        sb.append(File.separator);
      }

      // mapLibraryName adds the platform's prefix and suffix. For example, it gives
      // "libspsswctl.so" on Linux and "spsswctl.dll" on Windows.
      sb.append(System.mapLibraryName("spsswctl"));

      File f = new File(sb.toString());

      if (f.exists()) {
        String statisticsHome = f.getParent();
        // A library found in ".../lib" maps to the sibling ".../bin" folder. Any other folder is
        // used as it is.
        if ((statisticsHome != null) && (statisticsHome.endsWith(File.separator + "lib"))) {
          // the library is in a lib folder, so use the sibling bin folder
          sStatisticsHome = f.getParentFile().getParent() + File.separator + "bin";
        } else {
          sStatisticsHome = statisticsHome;
        }
        break;
      }
    }

    // The result stays null when no path entry holds the library, and then the search is repeated
    // on the next call.
    return sStatisticsHome;
  }

  /**
   * Gives the current Product's KC File URL from the profile.
   *
   * @return String The Product's KC file URL.
   */
  public static String getStatisticKCURL() {

    if (sKCURL.length() == 0) {
      String rootStr = getProfileValue(PRODUCT, KCURL);
      if (rootStr.length() == 0) {
        // A missing KC URL falls back to the IDS_ROOT resource, the same fallback used for the
        // preferences root.
        sKCURL = getFallbackPreferencesRoot();
      } else {
        sKCURL = rootStr;
      }
    }

    return sKCURL;
  }

  /**
   * Returns a value that corresponds to the given key from a given section of
   * the spssprod.inf file.
   *
   * @param section The name of the section of the specified key.
   * @param key The key whose value is requested.
   *
   * @return A {@link String} containing the value associated with the key.
   */
  public static String getProfileValue(String section, String key) {
    // An empty string stands for "no file, no section, or no key". Callers test the length for
    // zero and never test for null.
    String rString = "";

    IniHandler ini = getSpssProdReader();

    if (ini != null) {
      // The handler may return null or an empty list for a missing key, and both give an empty
      // result.
      LinkedList<String> valueList = ini.getPrivateProfileString(section, key);

      if ((valueList != null) && (!valueList.isEmpty())) {
        // When a key appears more than once, only the first value is used.
        rString = valueList.getFirst();
      }
    }

    return rString;
  }
}

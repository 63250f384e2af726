package com.qualara.shared.extensionmanager.utilities;

/**
 * The details of an extension bundle: its name, summary, version and the versions of the
 * product it runs on (the maximum empty where there is no upper bound).
 */
public class ExtensionDetailInfo {

    protected String mName;
    protected String mSummary;
    protected String mVersion;
    protected String mProductVersion;
    protected String mMaximumProductVersion;

    /**
     * For subclasses that set the fields themselves, as ExtensionBundleParser does from a
     * manifest.
     */
    protected ExtensionDetailInfo() {
    }

    /**
     * Values are kept as given; null is allowed and stands for a key missing from the index.
     */
    public ExtensionDetailInfo(String name, String summary, String version, String productVersion,
            String maximumProductVersion) {
        mName = name;
        mSummary = summary;
        mVersion = version;
        mProductVersion = productVersion;
        mMaximumProductVersion = maximumProductVersion;
    }

    public String getName() {
        return mName;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getVersion() {
        return mVersion;
    }

    /** The lowest product version the extension runs on. */
    public String getProductVersion() {
        return mProductVersion;
    }

    /** The product version the extension no longer runs on; null or empty for none. */
    public String getMaximumProductVersion() {
        return mMaximumProductVersion;
    }
}

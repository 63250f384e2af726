package com.qualara.shared.extensionmanager.utilities;

/**
 * What the extension hub's lists show of an extension: name, summary, repository information,
 * image, the latest and the installed version, whether and how it is installed, the action the
 * user has chosen for it, and the product versions it runs on.
 */
public class ExtensionGeneralInfo {

    /** How an extension stands on this machine against the hub's index. */
    public enum ExtensionProperty {
        NOT_INSTALLED,
        ALREADY_INSTALLED_NO_UPDATE,
        /**
         * A GET_PENDING action on this property counts as an update; on any other property it
         * counts as an install.
         */
        ALREADY_INSTALLED_UPDATE_AVAILABLE,
        /** installed here but not offered by the hub */
        PRIVATE
    }

    /** The action chosen for an extension, done when the user confirms the dialog. */
    public enum ExtensionActionStatus {
        NONE,
        /**
         * Covers both install and update; getActionCounter tells them apart by the property.
         */
        GET_PENDING,
        REMOVE_PENDING
    }

    private String mName;
    private String mSummary;
    private GitHubInfo mGithubInfo;
    private String mImageLink;
    private String mLatestVersion;
    private String mInstalledVersion;
    private ExtensionProperty mProperty;
    private ExtensionActionStatus mActionStatus;
    private String mProductVersion;
    private String mProductMaxVersion;

    public ExtensionGeneralInfo() {
        // Stands for an extension that is not installed, has no action and has empty repository
        // information.
        this(null, null, null, null, null, null, ExtensionProperty.NOT_INSTALLED, ExtensionActionStatus.NONE, null, null);
    }

    /**
     * @param githubInfo the index's information; null (an extension the index doesn't know) stands
     *            for information with no tags
     */
    public ExtensionGeneralInfo(String name, String summary, GitHubInfo githubInfo, String imageLink,
            String latestVersion, String installedVersion, ExtensionProperty property,
            ExtensionActionStatus actionStatus, String productVersion, String productMaxVersion) {
        mName = name;
        mSummary = summary;
        // Null is replaced, so getGithubInfo never returns null and its sets can be read without a
        // check.
        mGithubInfo = githubInfo == null ? new GitHubInfo() : githubInfo;
        mImageLink = imageLink;
        mLatestVersion = latestVersion;
        mInstalledVersion = installedVersion;
        mProperty = property;
        mActionStatus = actionStatus;
        mProductVersion = productVersion;
        mProductMaxVersion = productMaxVersion;
    }

    public String getName() {
        return mName;
    }

    public String getSummary() {
        return mSummary;
    }

    public GitHubInfo getGithubInfo() {
        return mGithubInfo;
    }

    /** The image of the extension (a link or a local file); null for the default image. */
    public String getImageLink() {
        return mImageLink;
    }

    /** The version the hub offers; null where the hub doesn't offer it. */
    public String getLatestVersion() {
        return mLatestVersion;
    }

    /** The version installed here; null where it isn't installed. */
    public String getInstalledVersion() {
        return mInstalledVersion;
    }

    public ExtensionProperty getProperty() {
        return mProperty;
    }

    public ExtensionActionStatus getActionStatus() {
        return mActionStatus;
    }

    public void setExtensionActionStatus(ExtensionActionStatus actionStatus) {
        // The only field that changes after construction. ExtensionMgr's lists share the entries,
        // so a status set here shows in its counts and pending names.
        mActionStatus = actionStatus;
    }

    public String getProductVersion() {
        return mProductVersion;
    }

    public String getProductMaxVersion() {
        return mProductMaxVersion;
    }
}

/*
 * Records usage milestones as segment data through the shared instrumentation manager. The public
 * methods filter on the trial status cached at class load, then call addMilestone. addMilestone
 * checks consent and deployment, builds a nine-field record about license, platform and product,
 * and submits it under the caller's segment name. getMilestoneNameInDialog turns a dialog name
 * into a feature milestone to pass in, and a null result records nothing.
 */
package com.qualara.java_client.ui.segment;

import com.ibm.spss.instrumentation.InstrumentManager;
import com.ibm.spss.instrumentation.util.CredentialsInfo;
import com.ibm.spss.instrumentation.util.OSInfo;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.nps_feedless.UserInfoUtil;
import com.qualara.java_client.licensing.SPSSLic;

import java.util.ArrayList;
import java.util.List;

public class MilestoneMgr {

    private static InstrumentManager sInstrumentMgr = InstrumentManager.getInstance();
    /**
     * This is read once when the class loads, so a license change during the session is not seen
     * by the filters or the license type field.
     */
    private static boolean sIsTrialUser = SPSSLic.getCachedIsTrialLicense();

    /**
     * Records the milestone whether the license is trial or paid; only the checks inside
     * addMilestone apply.
     */
    public static void addMilestoneForAllUser(MilestoneName milestoneName, String productVersion, String segmentName) {
        addMilestone(milestoneName, productVersion, segmentName, false);
    }

    /**
     * The lists are checked in the order custom tables, complex modeling, then forecasting, and
     * the first match wins. Because matching ignores case, "treedlg" gives
     * UTILIZED_FORECASTING_DECISION. An unknown name returns null, and a null dlgName throws
     * NullPointerException.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static MilestoneName getMilestoneNameInDialog(String dlgName) {
        if (findInCustomTables(dlgName)) {
            return MilestoneName.UTILIZED_CUSTOM_TABLES;
        }
        else if (findInComplexModeling(dlgName)) {
            return MilestoneName.UTILIZED_COMPLEX_MODELING;
        }
        else if (findInForecastingDecision(dlgName)) {
            return MilestoneName.UTILIZED_FORECASTING_DECISION;
        }
        return null;
    }

    /**
     * This is the complement of addMilestoneForTrialUser, so a milestone passed to both is
     * recorded exactly once.
     */
    public static void addMilestoneForPaidUser(MilestoneName milestoneName, String productVersion, String segmentName) {
        if (!sIsTrialUser) {
            addMilestone(milestoneName, productVersion, segmentName, false);
        }
    }

    public static void addMilestoneForTrialUser(MilestoneName milestoneName, String productVersion, String segmentName) {
        if (sIsTrialUser) {
            addMilestone(milestoneName, productVersion, segmentName, false);
        }
    }

    /**
     * Does nothing unless the milestone is non-null, productVersion is non-empty, consent is
     * given, and the app is on cloud or ignoreOnPrem is true. A null productVersion throws. Every
     * caller here passes false, so nothing is recorded off the cloud.
     */
    private static void addMilestone(MilestoneName milestoneName, String productVersion, String segmentName, boolean ignoreOnPrem) {
        if (milestoneName != null && !productVersion.isEmpty()
                && (VersionInfo.IsApplicationOnCloud() ||  ignoreOnPrem )
                && sInstrumentMgr.isConsent()) {
            String licenseType, licenseFeature, source, groupName;
            if (VersionInfo.IsApplicationOnCloud()) {
                CredentialsInfo credentialsInfo = sInstrumentMgr.getCredentialsInfo();
                // Without credentials there is no feature list to report, so the milestone is
                // dropped rather than sent with a missing field.
                if (credentialsInfo == null) {
                    return;
                }
                licenseType = sIsTrialUser ? "Trial" : "Paid";
                licenseFeature = credentialsInfo.getFeatures();
                source = "frontend";
                groupName = "SPSS Statistics Subscription";
            } else {
                String licenseDaemonHostName = VersionInfo.getLicenseDaemonHostName();
                licenseType = "Paid";
                // A daemon host of "no-net" is reported as OnPrem, and any other host as
                // OnPrem-Network.
                licenseFeature = licenseDaemonHostName.contentEquals("no-net") ? "OnPrem" : "OnPrem-Network";
                source =  "frontend";
                groupName = "SPSS Statistics";
            }
            String os = OSInfo.getPlatformName();
            String component = "menu";
            String milestone = milestoneName.getName();
            String accountType = UserInfoUtil.getAccountType();

            // The fields are positional, in this order: license type, feature, OS, milestone,
            // source, component, version, group and account type. Reordering these adds changes
            // which value lands in each slot.
            List<String> segList = new ArrayList<>();
            segList.add(licenseType);
            segList.add(licenseFeature);
            segList.add(os);
            segList.add(milestone);
            segList.add(source);
            segList.add(component);
            segList.add(productVersion);
            segList.add(groupName);
            segList.add(accountType);

            sInstrumentMgr.addSegmentData(segmentName, segList.toArray(new String[]{}));
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static boolean findInCustomTables(String dlgName) {
        for (String dpsName : IDialogLicenseMaps.CUSTOM_TABLES) {
            if (dlgName.equalsIgnoreCase(dpsName)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static boolean findInComplexModeling(String dlgName) {
        for (String dpsName : IDialogLicenseMaps.COMPLEX_MODELING) {
            if (dlgName.equalsIgnoreCase(dpsName)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static boolean findInForecastingDecision(String dlgName) {
        for (String dpsName : IDialogLicenseMaps.FORECASTING_DECISION) {
            if (dlgName.equalsIgnoreCase(dpsName)) {
                return true;
            }
        }
        return false;
    }

    public enum MilestoneName {
        OPENED_DATA_FILE("Opened Data File"),
        OPENED_SYNTAX("Opened Syntax"),
        SAVED_FILE("Saved File"),
        UTILIZED_CUSTOM_TABLES("Utilized Custom Tables"),
        UTILIZED_COMPLEX_MODELING("Utilized Complex Modeling"),
        UTILIZED_FORECASTING_DECISION("Utilized Forecasting Decision");

        /**
         * This display label is sent as the milestone field, rather than the constant's name.
         */
        private String mName;

        MilestoneName(String name) {
            mName = name;
        }

        String getName() {
            return mName;
        }

    }

}

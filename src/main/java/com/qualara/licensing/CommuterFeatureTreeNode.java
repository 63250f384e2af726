/*
 * Represents one licensed feature on a license server as a Swing tree node. It checks that feature
 * out and back in through the CommuterLicenseLibrary singleton. A node sits under its host node,
 * or under a base feature node that groups related feature numbers. Checkout first checks out an
 * unchecked base parent, and check-in first returns every checked-out child. After each successful
 * library call the stored FeatureInfo is re-read by its unit index, and the label is rebuilt from
 * it so the tree shows current key counts.
 */
package com.qualara.licensing;

import com.qualara.licensing.resources.ResUtil;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class CommuterFeatureTreeNode extends DefaultMutableTreeNode{

	/**
	 * Library record for this feature. It is null for base grouping nodes and is refreshed in
	 * place by VLSgetFeatureInfo after a successful checkout or check-in.
	 */
	private FeatureInfo mFeatureInfo = null;
	/**
	 * Display name from getProductFeatureString, which falls back to the raw feature name. It
	 * stays null when the node has no feature info.
	 */
	private String mFeatureName = null;
	/**
	 * Zero-based index of this feature in the server's feature list, used to re-query its info.
	 */
	private int mUnit = 0;
	private boolean mCheckoutStatus = false;
	/**
	 * Set by the host tree builder when the key came from another server or its issuing server
	 * could not be reached.
	 */
	private boolean mOutThere = false;
	/**
	 * Host whose user object names the server contacted for checkout and check-in, even when the
	 * tree parent is a base feature node.
	 */
	private CommuterHostTreeNode mParentHostNode = null;
	/**
	 * When false, durations outside 1 to the maximum are rejected; when true, larger durations are
	 * capped instead.
	 */
	private static boolean SPSSCOMMUTE_FULL = false;

	CommuterFeatureTreeNode(DefaultMutableTreeNode _parentNode, String product,
		FeatureInfo _featureInfo, int _unit){
		// Call the super Interface first.
		super(product);
		mParentHostNode = (CommuterHostTreeNode) _parentNode;
		mFeatureInfo = _featureInfo;
		// Base feature nodes are created without feature info.
		if(mFeatureInfo != null){
			mFeatureName = CommuterHelper.getProductFeatureString(
				mFeatureInfo.feature_name, mFeatureInfo.feature_name);
		}
		// Callers pass the unit counter after its post-increment, so subtracting one recovers the
		// index just queried: the first feature is fetched with 0, the counter becomes 1, and
		// mUnit is 0.
		mUnit = _unit-1;
	}

 	public void updateProductName(){
		String _product ;
  		
		// Precondition: feature info is present and its name and version are numeric, otherwise
		// parsing throws NumberFormatException.
		long licnum = Long.parseLong(mFeatureInfo.feature_name);
  		int version = Integer.parseInt(mFeatureInfo.version);
		int totalkeys   = mFeatureInfo.commuter_keys_left + 
						  mFeatureInfo.commuted_keys;
		int keysleft 	= mFeatureInfo.commuter_keys_left;
		// Example: name Stats, number 125, version 75, 3 keys left and 2 commuted gives Stats
		// (125) 7.5 (3 out of 5 left).
		_product = mFeatureName + " (" + licnum + ") " +
			(version / 10) + "." + (version % 10) + " (" + keysleft + 
			" out of " + totalkeys + " left)";

		setUserObject(_product);
	}

	/**
	 * Returns true on success or on status 0x51, and false on any failure, with an error dialog
	 * for a bad duration or a failed checkout.
	 */
	public boolean checkOutFeature(String _strDuration){
		short vlsStatus=0;
		boolean ret = false;
		int encodeMethod = -1;
		int duration = 0;

		// Get the parentNode first.
		if(getParent() instanceof CommuterFeatureTreeNode){
			// Now check if the parent is checked out.
			CommuterFeatureTreeNode parentNode = 
				(CommuterFeatureTreeNode) getParent();
			// A child is only checked out after its base parent, so an unchecked parent is checked
			// out first with the same duration, recursing up the chain.
			if(parentNode.isCheckout() == false){
				if(parentNode.checkOutFeature(_strDuration) == false){
					// Parent cannot be checked out, so child 
					// cannot be checked out.
					mCheckoutStatus = false;
					return false;
				}
			}
		}

		// Initialize.
		CommuterLicenseLibrary.instance().VLSerrorHandle((short)0);
		vlsStatus = CommuterLicenseLibrary.instance().VLSinitialize();
		if(vlsStatus != 0){
			return ret;
		}

		// Do Some data setup first.
		int defaultDuration = CommuterLicenseMainFrame.getMaxDuration();
		if(_strDuration == null || _strDuration.length()==0){
			String strDurationErr = "NULL " + ResUtil.getString("IDS_ERR_INVALID_DUR") +
				defaultDuration;
			CommuterLicenseMainFrame.instance().showErrorDialog(strDurationErr);
			return false;
		}


		// Convert the duration string to an integer.
		try{
			duration = Integer.parseInt(_strDuration.trim());
		} catch (NumberFormatException e){
			String strDurationErr = "NULL " + ResUtil.getString("IDS_ERR_INVALID_DUR") +
					defaultDuration;
				CommuterLicenseMainFrame.instance().showErrorDialog(strDurationErr);
			return false;
		}
		// Example with a maximum of 30: 45 is rejected in normal mode but capped to 30 in full
		// mode, and 0 or a negative value is rejected only in normal mode.
		if(!SPSSCOMMUTE_FULL && (duration <= 0 || 
			 duration > defaultDuration)){
			String strDurationErr = 
				duration + " " +
				ResUtil.getString("IDS_ERR_INVALID_DUR") + 
					CommuterLicenseMainFrame.getMaxDuration();
			CommuterLicenseMainFrame.instance().showErrorDialog(strDurationErr);
			return false;
		}else if(duration > defaultDuration){
			duration = defaultDuration;			
		}

		// Connect to the parent server.
		vlsStatus = CommuterLicenseLibrary.instance().VLSsetContactServer(
			(String) mParentHostNode.getUserObject());
		if(vlsStatus != 0) return false;

		// Do the smallest unit checkout anyway.
		vlsStatus = CommuterLicenseLibrary.instance().VLSgetAndInstallCommuterCode(
			mFeatureInfo.feature_name,
			mFeatureInfo.version,
			1,
			duration,
			0,
			null,null);
		// Status 0x51 is handled the same as success.
		if(vlsStatus != 0 && vlsStatus != 0x51){
			// Some error, show it to the user.
			String error = ResUtil.getString("IDS_ERR_CHECKOUT")+vlsStatus;

			CommuterLicenseMainFrame.instance().showErrorDialog(error);
		}else{
			mCheckoutStatus = true;
			ret = true;
			// Re-reads the feature's info by unit index so the label reflects the new key counts.
			CommuterLicenseLibrary.instance().VLSgetFeatureInfo(null, null, 
				mUnit, null, mFeatureInfo);
		}
		// The label is rebuilt even after a failed checkout.
		updateProductName();
		CommuterLicenseLibrary.instance().VLScleanup();

		// Restore the error handling.
		CommuterLicenseLibrary.instance().VLSerrorHandle((short)1);
		return ret;
	}

	/**
	 * Returns this feature's commuter code to its host server and gives true only if this node's
	 * own return succeeds.
	 */
	public boolean checkInFeature(){
		short vlsStatus=0;
		boolean ret = false;

		// Initialize.
		vlsStatus = CommuterLicenseLibrary.instance().VLSinitialize();
		if(vlsStatus != 0){
			return ret;
		}

		// Connect to the parent server.
		vlsStatus = CommuterLicenseLibrary.instance().VLSsetContactServer(
			(String) mParentHostNode.getUserObject());
		if(vlsStatus != 0) return false;

		// Check in all children features first.
		uninstallChildrenCommuterCodes();

		// Ok to uninstall node.
		CommuterLicenseLibrary.instance().VLSerrorHandle((short)0);
		vlsStatus = CommuterLicenseLibrary.instance().
			VLSuninstallAndReturnCommuterCode(
			mFeatureInfo.feature_name,
			mFeatureInfo.version,
			null);
		CommuterLicenseLibrary.instance().VLSerrorHandle((short)1);
		if(vlsStatus != 0){
			String error = ResUtil.getString("IDS_ERR_CHECKIN")+vlsStatus;
			CommuterLicenseMainFrame.instance().showErrorDialog(error);
		}else{
			mCheckoutStatus = false;
			ret = true;
			CommuterLicenseLibrary.instance().VLSgetFeatureInfo(null, null, 
				mUnit, null, mFeatureInfo);

		}
		updateProductName();
		return ret;
	}

	/**
	 * Checks in each checked-out direct child, which in turn checks in its own children. Returns
	 * the last such child's result, or false when none was checked out.
	 */
	public boolean uninstallChildrenCommuterCodes(){
		boolean ret = false;

		Enumeration enumeration = children();

		while(enumeration.hasMoreElements()){
			CommuterFeatureTreeNode childFeature = 
				(CommuterFeatureTreeNode) enumeration.nextElement();
			if(childFeature.isCheckout()){
				ret = childFeature.checkInFeature();
			}
		}
		return ret;
	}

	/**
	 * Used by the host tree builder to record state found on the server; it does not contact the
	 * library.
	 */
	public void setCheckout(boolean status){
		mCheckoutStatus = status;
	}

	public boolean isCheckout(){
		return mCheckoutStatus;
	}

	public void setOutThere(boolean status){
		mOutThere = status;
	}

	public boolean isOutThere(){
		return mOutThere;
	}
}

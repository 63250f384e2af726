/*
 * Builds the subtree for one license server: a host node whose children are its commuter-enabled
 * features. A feature number that is not a multiple of 40 is grouped under a base feature node
 * when the base is below 9000. Features are read one at a time by unit index until the library
 * returns a nonzero status. For each feature, the contact server is switched to no-net to query
 * commuter info, which decides whether the node is checked out and out-there. The host node is
 * attached to the root only when enumeration ends with a status other than 5.
 */
package com.qualara.licensing;

import com.qualara.licensing.resources.ResUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class CommuterHostTreeNode extends DefaultMutableTreeNode{

	/**
	 * Private, so host nodes are made only by generateCommuterHostTreeNode. The user object is the
	 * host name that feature nodes use as their contact server.
	 */
	private CommuterHostTreeNode(String _hostName){
		super(_hostName);
	}

	/**
	 * Adds a filled host node for _hostName to _rootNode. On initialization failure or a final
	 * status of 5 it shows an error dialog and adds nothing.
	 */
	public static void generateCommuterHostTreeNode(
		String _hostName,
		DefaultMutableTreeNode _rootNode){

			CommuterHostTreeNode hostNode = 
				new CommuterHostTreeNode(_hostName);

			int errorHandleState = -1;
			short vlsStatus = 0;
			FeatureInfo featureInfo = null;
			int unit = 0;

			// Initialize.
			vlsStatus = CommuterLicenseLibrary.instance().VLSinitialize();
			if(vlsStatus != 0){
				String error = ResUtil.getString("IDS_ERR_INIT_FAIL");
				CommuterLicenseMainFrame.instance().showErrorDialog(error);
				return;			
			}

			// Collect FeatureInfo from the server specified by _hostName.
			CommuterLicenseLibrary.instance().VLSsetContactServer(_hostName);

			featureInfo = new FeatureInfo();
			CommuterLicenseLibrary.instance().VLSerrorHandle((short)0);
			// unit++ passes the current index and advances the counter, so nodes built in this
			// pass receive index plus one, which their constructor subtracts back.
			vlsStatus = CommuterLicenseLibrary.instance().
				getFeatureInfo(null, null, unit++, null, featureInfo);
			CommuterLicenseLibrary.instance().VLSerrorHandle((short)1);
			while(vlsStatus == 0){
				int version = 0;
				// An unparsable version becomes 0 and shows as 0.0, while the license number below
				// is parsed without a guard.
				try{
					version = Integer.parseInt(featureInfo.version);
				}catch(Exception e){}
				String temp = "";
				temp  = (version / 10) + "." + (version % 10);
				// Example: licnum 125 gives baseNum 40*3 = 120, so feature 125 is listed under
				// base node 120, while 120 is its own base and is not grouped.
				long licnum = Long.parseLong(featureInfo.feature_name);

				// Set the baseNum. For example, if the license number is 
				// 48003, the base num = 48000.
				// if the license number is 202, the base num = 200.
				long baseNum = 40*(licnum / 40);
				// convert it into string.
				String strBaseNum = Long.toString(baseNum);

				// Features without a commuter-enabled key get no node but still advance the unit
				// counter.
				if(featureInfo.isCommuter == 1){
					// This uses a commuter-enabled key, add to list
					String _product = 
						CommuterHelper.getProductFeatureString(
							featureInfo.feature_name,
							featureInfo.feature_name);
		 			String baseFeatureProduct = 
						CommuterHelper.getProductFeatureString(
							strBaseNum,
							strBaseNum);
					int totalkeys = featureInfo.commuter_keys_left + 
								featureInfo.commuted_keys;
					int keysleft  = featureInfo.commuter_keys_left;
					_product += " (" + featureInfo.feature_name + ") " + 
								(version / 10) + "." + (version % 10) +
 								" (" + 
								(keysleft)+ " out of " + 
								(totalkeys) + " left)";

					// Label for a base node created on demand: display name, base number and
					// version, with zero key counts since it has no feature info of its own.
					String strBaseTemp = baseFeatureProduct + "(" + 
						strBaseNum + ") " + (version / 10) + "." + (version % 10)
						+ " (" + 0 + " out of " + 0 + " left)";
					DefaultMutableTreeNode node  = null;
					DefaultMutableTreeNode baseNode = null;

					// Searches only direct children of the host, so features grouped under a base
					// node are never found here.
					node = hostNode.getFeatureVersionItem(
						featureInfo.feature_name, temp);

					// The distance from licnum to its base is always under 40, so grouping depends
					// on licnum differing from its base and the base being below 9000.
					if(licnum != baseNum && 
					   Math.abs(licnum-baseNum) < 40 && baseNum < 9000)
					{
						baseNode = hostNode.getFeatureVersionItem(
							strBaseNum, temp);
						// if baseNode doesn't exist?, create a new CommuterFeatureTreeNode and add it.
						if(baseNode == null){
							// The base node has no feature info and unit 0, and later features
							// with the same base and version reuse it.
							baseNode = new CommuterFeatureTreeNode(hostNode, strBaseTemp, null, 0);
							hostNode.add(baseNode);
						}
					}

					// Create a fake server so that we can show "out-there"
					// checkouts.
					CommuterLicenseLibrary.instance().VLSsetContactServer("no-net");
					CommuterInfo commuterInfo = new CommuterInfo();

					CommuterLicenseLibrary.instance().VLSerrorHandle((short)0);
					vlsStatus = CommuterLicenseLibrary.instance().
						VLSgetCommuterInfo(
						featureInfo.feature_name,
						featureInfo.version,
						0,
						commuterInfo);
					CommuterLicenseLibrary.instance().VLSerrorHandle((short)1);
					if(vlsStatus == 0){

						String issuingServer = null;
						try{
							// Reverse lookup of the issuing server; issuingServer stays null if
							// the lookup fails.
							InetAddress inetAddress = InetAddress.getByName(commuterInfo.issuing_server);
							issuingServer = inetAddress.getHostName();
						}catch(UnknownHostException e){}

						// A key counts as out-there only when the names differ case-insensitively
						// and also by resolved IP address, so lic1 and LIC1 count as the same
						// server.
						if(!_hostName.equalsIgnoreCase(issuingServer) &&
							 !CommuterHelper.compareHostNames(issuingServer, _hostName)){
							// The key was issued by a different server, so
							// show it as an out-there checkout.
							String _tmpProduct =  "<from \"" + 
									issuingServer + "\">" +
									_product;
							// A grouped feature always gets a new node under its base. An
							// ungrouped one updates the flags of an existing node or becomes a new
							// host child.
							if(licnum != baseNum && Math.abs(licnum-baseNum) < 40 && baseNum < 9000)
							{
								CommuterFeatureTreeNode featureNode = 
									new CommuterFeatureTreeNode(
										hostNode,
										_tmpProduct,
										featureInfo,
										unit);
								featureNode.setCheckout(true);
								featureNode.setOutThere(true);
								baseNode.add(featureNode);
 							}else if(node != null){
								((CommuterFeatureTreeNode) node).setCheckout(true);
								((CommuterFeatureTreeNode) node).setOutThere(true);
							}else{
								CommuterFeatureTreeNode featureNode = 
									new CommuterFeatureTreeNode(
										hostNode,
										_tmpProduct,
										featureInfo,unit);
								featureNode.setCheckout(true);
								featureNode.setOutThere(true);
								hostNode.add(featureNode);
							}
						}else{
							// The key was issued by _hostName itself.
							// If node doesn't exist create a node first.
							// And set the node checkout status TRUE.

							if(licnum != baseNum && Math.abs(licnum-baseNum) < 40 && baseNum < 9000)
							{
								CommuterFeatureTreeNode featureNode = 
									new CommuterFeatureTreeNode(
										hostNode,
										_product,
										featureInfo,
										unit);
								featureNode.setCheckout(true);

								baseNode.add(featureNode);
 							}else if(node != null){
								((CommuterFeatureTreeNode) node).setCheckout(true);
							}else{
								CommuterFeatureTreeNode featureNode = 
									new CommuterFeatureTreeNode(
										hostNode,
										_product,
										featureInfo,
										unit);
								featureNode.setCheckout(true);
								hostNode.add(featureNode);
							}
						}
					}else if(vlsStatus == 99){
						// out-there check out
						String _tmpProduct =  "<\"server inaccessible\"> " +
								_product;
						// Status 99 marks the feature as checked out and out-there, labelled as
						// server inaccessible.
						if(licnum != baseNum && Math.abs(licnum-baseNum) < 40 && baseNum < 9000)
						{
							CommuterFeatureTreeNode featureNode = 
								new CommuterFeatureTreeNode(
									hostNode,
									_tmpProduct,
									featureInfo,
									unit);
							featureNode.setCheckout(true);
							featureNode.setOutThere(true);
							baseNode.add(featureNode);
 						}else if(node != null){
							((CommuterFeatureTreeNode) node).setCheckout(true);
							((CommuterFeatureTreeNode) node).setOutThere(true);
						}else{
							CommuterFeatureTreeNode featureNode = 
								new CommuterFeatureTreeNode(
									hostNode,
									_tmpProduct,
									featureInfo,
									unit);
							featureNode.setCheckout(true);
							featureNode.setOutThere(true);
							hostNode.add(featureNode);
						}

					}else{
						// Any other status shows the feature as not checked out.
						if((licnum != baseNum) && Math.abs(licnum-baseNum) < 40 && baseNum < 9000)
						{
							CommuterFeatureTreeNode featureNode = 
								new CommuterFeatureTreeNode(
									hostNode,
									_product,
									featureInfo,
									unit);
							featureNode.setCheckout(false);
							baseNode.add(featureNode);
						}else if( node != null ){
							((CommuterFeatureTreeNode) node).setCheckout(false);
						}else{
							CommuterFeatureTreeNode featureNode = 
								new CommuterFeatureTreeNode(
									hostNode,
									_product,
									featureInfo,
									unit);
							featureNode.setCheckout(false);
							hostNode.add(featureNode);
						}
					}
				}
 				// Get next Product
 				CommuterLicenseLibrary.instance().VLSsetContactServer(_hostName);
				// A fresh FeatureInfo each pass, because the nodes built earlier keep a reference
				// to the previous object.
				featureInfo = new FeatureInfo();
				vlsStatus = CommuterLicenseLibrary.instance().
					VLSgetFeatureInfo(null, null, unit++, null, featureInfo);
			}
			// Status 5 at the end of enumeration is reported as an initialization failure, and the
			// host node is dropped.
			if(vlsStatus == 5) {
				String error = ResUtil.getString("IDS_ERR_INIT_FAIL");
				CommuterLicenseMainFrame.instance().showErrorDialog(error);
				return;			
			}

			// Now add the hostNode to rootNode.
			_rootNode.add(hostNode);
			CommuterLicenseLibrary.instance().VLScleanup();
	}

	/**
	 * Returns the first direct child whose String label contains (licName) and the version text
	 * past its first character, or null. Example: Stats (125) 7.5 (3 out of 5 left) matches 125
	 * and 7.5.
	 */
	private DefaultMutableTreeNode getFeatureVersionItem(
		String licName, String version){

		if(this.getChildCount() > 0){
			// Let's search it. Ok ?
			String licNumber = null;
			String licVersion = "";
			licNumber = "0";
			Enumeration enumeration = children();
 			DefaultMutableTreeNode item = 
 				(DefaultMutableTreeNode) enumeration.nextElement();
			licNumber = "(" + licName + ")";
			while(item != null){
				String str = (String) item.getUserObject();
				if(str.indexOf(licNumber) > 0 &&
					str.indexOf(version) > 0){
					return item;
				}else{
					if(enumeration.hasMoreElements())
						item = (DefaultMutableTreeNode) enumeration.nextElement();
					else return null;			
				}
			}
		}
		return null;
	}
}

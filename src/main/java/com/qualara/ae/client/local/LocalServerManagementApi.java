/*
 * Serves server-management requests in-process for one user. Every quiesce and tiered-group
 * operation is refused with an AnalyticApiException, while feature flags can be read and updated.
 * Both flag methods first require MANAGE_ANY_CONSUMER and honour a test flag that forces a load or
 * save failure. Reading copies the process-wide FeatureFlags into a map with the config prefix
 * removed. Updating validates names, writes each flag in one store transaction, then pushes the
 * accepted values into the in-memory Config.
 */
package com.qualara.ae.client.local;

import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.FeaturesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.featureflags.FeatureFlags;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalServerManagementApi implements ServerManagementApi {
	private static Logger log = LogManager.getLogger( LocalServerManagementApi.class );

	@SuppressWarnings("unused")
    private Locale locale;
	private User user;
	
	public LocalServerManagementApi(User user, Locale locale) {
		this.user = user;
		this.locale = locale;
	}

	@Override
	public void quiesce(String serverID) {
		throw new AnalyticApiException( ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, new Object[]{ serverID } );
	}

	/**
	 * Refused with the same code as the other quiesce methods, but the message argument is the
	 * destination cluster, not the group name.
	 */
	@Override
	public String prepareForQuiesceAndMove(String tieredGroupName, String destinationCluster) {
		throw new AnalyticApiException( ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, new Object[]{ destinationCluster } );
	}

	@Override
	public void clusterQuiesceAndMove(String tieredGroupName) {
		throw new AnalyticApiException( ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, new Object[]{ tieredGroupName } );
	}

	@Override
	public String getTieredGroupStatus(String tieredGroupName) {
		throw new AnalyticApiException( ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, new Object[]{ tieredGroupName } );
	}

	@Override
	public void abortQuiesceAndMove(String tieredGroupName) {
		throw new AnalyticApiException( ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, new Object[]{ tieredGroupName } );
	}
	
	@Override
	public Map<String,String> getFeatureFlags() {
		// Only users allowed to manage any consumer may see the feature flags
		try {
			// A missing permission shows up as UnauthorizedException, which is turned into a
			// permission-required API error, so callers see one exception type.
			user.implies( Permissions.of( new Permission[]{ PermissionsDef.MANAGE_ANY_CONSUMER } ));
	    } catch( UnauthorizedException ue ) {
		    throw new AnalyticApiException( ApplicationCode.SECURITY_PERMISSION_REQUIRED, new Object[0] );
	    }
        // Test flag to verify error handling
        if ( FeatureFlags.isOn("_test_feature_flag_424_")) {
        	// Checked only after the permission test, so an unauthorised caller still gets the
        	// permission error while the test flag is on.
        	throw new AnalyticApiException( ApplicationCode.FEATURES_CANNOT_LOAD, new Object[0] );
        }
        // Create the return type, stripping the "feature." prefix from each name
		Map<String,String> features = new HashMap<>();
		Collection<Tuple2<String,String>> tuples = FeatureFlags.getAllFeatureFlags();
		for (Tuple2<String, String> tuple : tuples) {
			// Drops the first 8 characters, the length of "feature.", so feature.reports becomes
			// reports.
			features.put( tuple._1().substring(8), tuple._2());
		}
		return features;
	}
        
	/**
	 * Updates one or more feature flags
	 * @param flags Feature Flags keyed by feature name
	 * 
	 */
	public void updateFeatureFlags( Map<String,String> flags ) {
		// Check to see if the user is allow permission to make the change
		try {
			user.implies( Permissions.of( new Permission[]{ PermissionsDef.MANAGE_ANY_CONSUMER } ));
	    } catch( UnauthorizedException ue ) {
		    throw new AnalyticApiException( ApplicationCode.SECURITY_PERMISSION_REQUIRED, new Object[0] );
	    }
        // Verify that the features to save conform to the correct naming rules ex: ",;="
        char[] forbidden = {',',';','='};
        // Collects every invalid name so that all of them are reported in one error rather than
        // failing on the first.
        StringBuilder sb = new StringBuilder();
        ValidatorProvider validatorProvider = (ValidatorProvider) ServiceRegistrar.get().getService( ValidatorProvider.class );
        for(Map.Entry<String, String> entry : flags.entrySet()) {
        	if (!validatorProvider.getNameValidator().validateName( entry.getKey(), forbidden)) {
        		// Each bad name gets a leading space and names are comma-separated, so invalid
        		// keys a and b give " a, b".
        		if (sb.length() > 0) {
        			sb.append(",");
        		}
        		sb.append(" " + entry.getKey());
        	}
        }
        // Reject any invalid feature flag names
 		if ( sb.length() > 0 ) {
 			// The whole batch is rejected: nothing is persisted when any name is invalid.
 			String names = sb.toString();
 			if( log.isEnabled( Level.DEBUG )) {
 				log.debug("The feature flag name(s): " + names + " is/are not valid");
 			}
 			throw new LocException( new LocMsg( ApplicationCode.FEATURES_INVALID_FLAG_NAME, new Object[]{ names } ));
 		}   
        // Test flag to verify error handling
        if ( FeatureFlags.isOn("_test_feature_flag_424_")) {
        	throw new AnalyticApiException( ApplicationCode.FEATURES_CANNOT_SAVE, new Object[0] );
        }        
        // OK, feature flag names are valid.
		// Persist the updates in the store
		// After this, the in-memory Config instance must be updated
		final Properties newProps = new Properties();
		StoreProvider store = (StoreProvider) ServiceRegistrar.get().getService( StoreProvider.class );
		Transaction<Void> tx = store.getTransaction();
		// newProps is filled inside wrap and loaded into Config only after run returns, so an
		// exception from the transaction skips that load; removeProperty calls already made in the
		// loop stay made.
		tx.run( new TxScope<Void>() {
			@Override
			public Void wrap(Store storage) {
				FeaturesStore dbFeatures = storage.getFeaturesStore();
				for (Map.Entry<String, String> entry : flags.entrySet()) {
					String value = entry.getValue();
					if(entry.getValue() != null ){
						// Non-null values are normalised: exactly "true" stays "true" and any
						// other string, including empty, becomes "false", while null goes to the
						// store as is. For {a:"true", b:"yes", c:""} the store gets a=true,
						// b=false, c=false.
						value = "true".equals(entry.getValue())? "true" : "false" ;
					}
					dbFeatures.setFeatureFlag(entry.getKey(), value);
					// A null or originally empty value removes the flag from Config at once, so c
					// above leaves memory although the store holds false; other values are staged
					// for Config.load.
					if (value == null || "".equals(entry.getValue())) {
		        		Config.removeProperty("feature." + entry.getKey());
					} else {
						newProps.setProperty("feature." + entry.getKey(), value);
					}
				}
				return null;
			}
		});

		/* Load the updated properties into the in-memory Config */
		Config.load(newProps);
	}

}

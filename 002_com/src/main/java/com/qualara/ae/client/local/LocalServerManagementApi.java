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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LocalServerManagementApi implements ServerManagementApi
{

	private Locale locale;
	private User user;
	
	public LocalServerManagementApi( User user, Locale locale )
	{
                this.user = user;
		this.locale=locale;
	}

	@Override
	public void quiesce(String serverID) 
	{
		//not available for local server
		//Provide the same if-else messaging for both AS and local as on cloud
		throw new AnalyticApiException(ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, serverID);
		
	}

	@Override
	public String prepareForQuiesceAndMove(String tieredGroupName, String destinationCluster) 
	{
		//not available for local server
		//Provide the same if-else messaging for both AS and local as on cloud
		throw new AnalyticApiException(ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, destinationCluster);
	}

	@Override
	public void clusterQuiesceAndMove(String tieredGroupName) 
	{
		//not available for local server
		//Provide the same if-else messaging for both AS and local as on cloud
		throw new AnalyticApiException(ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, tieredGroupName);
	}

	@Override
	public String getTieredGroupStatus(String tieredGroupName) {
		//not available for local server
		throw new AnalyticApiException(ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, tieredGroupName);
	}

	@Override
	public void abortQuiesceAndMove(String tieredGroupName) 
	{
		//not available for local server
		throw new AnalyticApiException(ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER, tieredGroupName);
	}

	@Override
	public Map<String, String> getFeatureFlags() 
	{
        try
        {
            // implies throws UnauthorizedException when the permission is missing, so its return
            // value is not needed.
            user.implies(Permissions.of(PermissionsDef.MANAGE_ANY_CONSUMER));
        }
        catch(UnauthorizedException ue)
        {
            throw new AnalyticApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }
		// if this feature flag returns true, then we want to throw an exception. Used for unit test.
		if(FeatureFlags.isOn("_test_feature_flag_424_"))
		{
            throw new AnalyticApiException(ApplicationCode.FEATURES_CANNOT_LOAD);
		}

		// convert from a collection of Tuple2<String,String> to a Map<String, String>
		Map<String, String> features = new HashMap<String, String>();
       	Collection<Tuple2<String, String>> tuples = FeatureFlags.getAllFeatureFlags();

       	for (Tuple2<String, String> tuple : tuples)
       	{
       		// strip the leading "feature." prefix, so feature.FF_LinuxOnly
       		// gets returned as FF_LinuxOnly
       		features.put(tuple._1().substring(8), tuple._2());
      	}

		return features;        
	}


	@Override
	public void updateFeatureFlags(final Map<String, String> flags) 
	{
        try
        {
            user.implies(Permissions.of(PermissionsDef.MANAGE_ANY_CONSUMER));
        }
        catch(UnauthorizedException ue)
        {
            throw new AnalyticApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }
        // Make sure we are not getting any bad flag name from the input
        final char[] forbidden = {',', ';', '='};
        StringBuilder sb = new StringBuilder();

        ValidatorProvider val = (ValidatorProvider)ServiceRegistrar
                                                    .get()
                                                    .getService(ValidatorProvider.class);

        // All invalid names are gathered first so a single error lists every bad name, e.g. " a,
        // b".
        for (Map.Entry<String, String> entry : flags.entrySet())
        {
            if (!val.getNameValidator().validateName(entry.getKey(), forbidden))
            {
                if (sb.length() > 0)
                    sb.append(",");

                sb.append(" " + entry.getKey());
            }
        }
        // Validation fails before any write, so a bad name leaves the stored flags unchanged.
        if (sb.length() > 0)
        {
            String names = sb.toString();
            if(log.isEnabledFor(Level.DEBUG))
            {
                log.debug("The feature flag name(s): " + names + " is/are not valid");
            }
            throw new LocException(new LocMsg(ApplicationCode.FEATURES_INVALID_FLAG_NAME, names));
        }

		// if this feature flag returns true, then we want to throw an exception. Used for unit test.
		if(FeatureFlags.isOn("_test_feature_flag_424_"))
		{
            throw new AnalyticApiException(ApplicationCode.FEATURES_CANNOT_SAVE);
		}

        final Properties newProps = new Properties();

        // perform update against the db
        StoreProvider store = (StoreProvider)ServiceRegistrar.get().getService(StoreProvider.class);

        Transaction<Void> tx = store.getTransaction();
        tx.run( new TxScope<Void>()
        {
            @Override
            public Void wrap(Store storage)
            {
                FeaturesStore dbFeatures = storage.getFeaturesStore();
                String value;
                for(Map.Entry<String, String> entry : flags.entrySet())
                {
                    value= entry.getValue();
                    // Any non-null value other than "true" is saved as "false"; null is passed
                    // through as is.
                    if(entry.getValue()!=null)
                    {
                        value="true".equals(entry.getValue())?"true":"false";
                    }
                    dbFeatures.setFeatureFlag(entry.getKey(), value);

                    // A null or empty input value removes the flag from the live config instead of
                    // setting it.
                    if(value !=null && !"".equals(entry.getValue())){
                        newProps.setProperty("feature."+entry.getKey(), value);
                    }else{
                        Config.removeProperty("feature."+entry.getKey());
                    }
                }
                return null;
            }
        } ) ;

        // force it to load in the feature flags from the db.
        Config.load(newProps);
	}

    private static Logger log = Logger.getLogger( LocalServerManagementApi.class );

}

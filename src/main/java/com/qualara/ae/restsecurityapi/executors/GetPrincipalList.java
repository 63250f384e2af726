/*
 * Serves GET /security/principals by turning query parameters into a principal filter, asking the
 * caller's security API for matching principals and writing them as a JSON array. execute reads
 * the current request from RequestState and sorts each parameter by prefix into a list of kinds, a
 * map of attribute constraints and a map of system-attribute constraints. It builds a
 * PrincipalByKindAndAttributes from those three and writes each returned principal's name, kind
 * and both attribute maps. Lookup failures are returned as JSON error responses instead of being
 * thrown.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalByKindAndAttributes;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetPrincipalList implements DefaultRequestExecutor
{
    /**
     * newInstance always returns this one instance, and execute keeps every per-request value in
     * locals read from RequestState, so calls share nothing through its fields.
     */
    private static GetPrincipalList THIS = new GetPrincipalList();
    private static final Logger log = Logger.getLogger(GetPrincipalList.class);

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    /**
     * Maps each comma-separated token to a kind: a case-insensitive "USER" gives USER and any
     * other token gives GROUP, so "user,Admin" yields [USER, GROUP].
     */
    private PrincipalKind[] getPrincipalKindsFromHeader(String filteredKindHeader)
    {
        String kindSplit[] = filteredKindHeader.split(",");
        PrincipalKind pk[] = new PrincipalKind[kindSplit.length];

        if (filteredKindHeader.isEmpty())
        {
            return pk;
        }

        for (int i = 0; i < kindSplit.length; i++)
        {
            pk[i] = kindSplit[i].equalsIgnoreCase("USER") ? PrincipalKind.USER : PrincipalKind.GROUP;
        }

        return pk;
    }

    /**
     * Parses "key:value" entries separated by commas into a map, for example
     * "dept:sales,site:north" gives {dept=sales, site=north}. An entry with more colons uses only
     * its first two parts, and a repeated key keeps its last value, so "dept:sales,dept:hr" gives
     * {dept=hr}.
     */
    private Map<String, String> getAttributeMapFromHeader(String attributeString)
    {
        Map<String, String> resultMap = new HashMap<>();

        if (attributeString.isEmpty())
        {
            return resultMap;
        }
        if (!attributeString.isEmpty())
        {
            String attrSplit[] = attributeString.split(",");

            for (String attributeEntry : attrSplit)
            {
                String entrySplit[] = attributeEntry.split(":");

                // An entry with no ':' has no second part, so indexing it throws
                // ArrayIndexOutOfBoundsException.
                resultMap.put(entrySplit[0], entrySplit[1]);
            }
        }

        return resultMap;
    }

    @Override
    public HTTPResponse execute()
    {
        // The user and locale of this request choose the client used for the lookup and the
        // language of any error message.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        Collection<PrincipalKind> principalKinds = new ArrayList<>();
        Map<String, String> attrMap = new HashMap<>();
        Map<String, String> sysAttrMap = new HashMap<>();

        // Only the first value in each parameter's value list is read, and any further values are
        // ignored.
        for (Tuple2<String, List<String>> param : request.getParamList())
        {
            String paramName = param._1();
            String paramValue = param._2().get(0);

            // The match is by prefix, so principalKind, principalKind1 and principalKind_2 all add
            // a kind. A value other than user or group, in any case, adds nothing, and repeated
            // values add duplicate entries.
            if (paramName.startsWith("principalKind"))
            {
                if (paramValue.equalsIgnoreCase("user"))
                {
                    principalKinds.add(PrincipalKind.USER);
                }
                if (paramValue.equalsIgnoreCase("group"))
                {
                    principalKinds.add(PrincipalKind.GROUP);
                }
            }
            else
            {
                if (paramName.startsWith("attr_"))
                {
                    try
                    {
                        // Strips the five-character "attr_" prefix, then URL-decodes the name and
                        // the value as UTF-8, so attr_cost%20center=a%2Fb is stored as {cost
                        // center=a/b}. A later parameter with the same decoded name overwrites the
                        // earlier one.
                        String decodedParamName = URLDecoder.decode(paramName.substring(5), "UTF-8");
                        String decodedParamValue = URLDecoder.decode(paramValue, "UTF-8");
                        attrMap.put(decodedParamName, decodedParamValue);
                    }
                    catch (Exception e)
                    {
                        if (log.isEnabledFor(Level.ERROR))
                        {
                            log.error("could not decode" + paramName + " : " + paramValue + " " + e);
                        }
                        // A literal '%' left after the first decoding is no escape, so the
                        // constraint is kept with the name and value as first decoded.
                        attrMap.put(paramName.substring(5), paramValue);
                    }
                }
                else
                {
                    // Tested only after attr_, but "sysattr_" does not start with "attr_", so the
                    // two prefixes never catch each other's parameters.
                    if (paramName.startsWith("sysattr_"))
                    {
                        try
                        {
                            // Strips the eight-character "sysattr_" prefix and decodes in the same
                            // way as attributes. If decoding fails, the raw name and value are
                            // stored instead.
                            String decodedParamName = URLDecoder.decode(paramName.substring(8), "UTF-8");
                            String decodedParamValue = URLDecoder.decode(paramValue, "UTF-8");
                            sysAttrMap.put(decodedParamName, decodedParamValue);
                        }
                        catch (Exception e)
                        {
                            if (log.isEnabledFor(Level.ERROR))
                            {
                                log.error("could not decode" + paramName + " : " + paramValue + " " + e);
                            }
                            sysAttrMap.put(paramName.substring(8), paramValue);
                        }
                    }
                    else
                    {
                        // Any other parameter has no effect on the filter and is only logged at
                        // debug level.
                        if (log.isEnabledFor(Level.DEBUG))
                        {
                            log.debug(paramName + ":" + paramValue + "  not understood.");
                        }
                    }
                }
            }
        }

        // The array is sized to the collected kinds. With no principalKind parameter, the filter
        // gets an empty array.
        PrincipalKind pk[] = new PrincipalKind[principalKinds.size()];

        principalKinds.toArray(pk);
        PrincipalByKindAndAttributes principalFilter = new PrincipalByKindAndAttributes(pk, attrMap, sysAttrMap);

        try
        {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            List<Principal> principalList = localApi.findPrincipals(principalFilter);
            JsonWriter writer = new JsonWriter(true);

            writer.openArray();

            for (Principal principal : principalList)
            {
                writer.openObject();
                writer.field("name", principal.getName());

                // Any kind other than GROUP, including a null kind, is written as "user".
                final String kindValue = (principal.getKind() != PrincipalKind.GROUP) ? "user" : "group";

                writer.field("kind", kindValue);

                // field names the nested object that openObject starts, and that object must be
                // closed before the principal's own object is closed.
                writer.field("attributes").openObject();
                for (Entry<String, String> iter : principal.getAttributes().entrySet())
                {
                    writer.field(iter.getKey(), iter.getValue());
                }
                writer.closeObject();

                writer.field("systemAttributes").openObject();
                for (Entry<String, String> iter : principal.getSystemAttributes().entrySet())
                {
                    writer.field(iter.getKey(), iter.getValue());
                }
                writer.closeObject();

                writer.closeObject();
            }
            writer.closeArray();

            // The body has the form
            // [{"name":"u1","kind":"user","attributes":{...},"systemAttributes":{...}}], and it is
            // [] when nothing matches.
            return new JsonResponse(200, writer.toString());
        }
        catch (LocException e)
        {
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Cannot get principal information: ");
            }
            // Localized security errors keep their own message, rendered in the request's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error occurred at Rest API: ", e);
            }
            // Any other failure, including one from the service lookup or from writing the JSON,
            // is logged with its stack trace and returned as UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] { DispatchRule.rule("/security/principals", HTTPMethod.GET) };
    }
}

/*
 * Authenticates a request's parsed credentials and turns each login failure into a challenge or
 * error response chosen by the configured scheme. The shared instance keeps a concurrent map of
 * digest nonces. makeResponse adds a nonce each time it issues a digest challenge, and the digest
 * matcher inside auth removes it when a client answers, so the challenge must come before the
 * answer. auth first tries a trusted user built directly from the credentials. Otherwise it logs
 * in through the consumer's authentication provider under a user scope, then secures the user,
 * sets its root path and, for password credentials, sets its token.
 */
package com.qualara.ae.http.security;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.exception.ThrowableResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.UnauthorizedAuthResponse;
import com.qualara.ae.http.response.UnauthorizedMD5DigestResponse;
import com.qualara.ae.security.SecurityService;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.security.cred.Credentials;
import com.qualara.ae.security.cred.TrustedAuthenticationCredentials;
import com.qualara.ae.security.cred.UserPasswordCredentials;
import com.qualara.ae.security.exceptions.InvalidCredentialsException;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.security.provider.AuthenticationProvider;
import com.qualara.ae.security.provider.Matcher;
import com.qualara.ae.security.provider.manager.SecurityProviderManager;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.ae.security.tokens.PasswordToken;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.utilities.thread.ThreadScope;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class Auth {

  /**
   * Eager singleton; every caller shares it, so the nonce map below is shared by all concurrent
   * requests.
   */
  private static Auth THIS = new Auth();
  /**
   * Maps each issued nonce to its creation time in epoch milliseconds.
   */
  private Map<String, Long> nonces = new ConcurrentHashMap<>();

  protected static final String AS_ADMIN_ROLE = "ADMIN";
  protected static final String AS_TENANT_ADMIN_ROLE = "Administrator";

  private static final Logger log = Logger.getLogger(Auth.class);

  private Auth() {

  }

  public static Auth get() {
    return THIS;
  }

  // Trusted credentials are only accepted when a trusted source was
  // resolved for them; otherwise the configured scheme is used to log in.
  public User auth(final HTTPRequest request, final Credentials cred) {
    // Any x-ajax header, whatever its value, marks the request as Ajax for the failure responses.
    boolean isAjax = (request.getHeader("x-ajax") != null);
    Locale locale = request.getLocale();
    try {
      // Without credentials the client gets the scheme's challenge at once; in digest mode that
      // also registers a fresh nonce.
      if (cred == null) {
        throw new ThrowableResponse(makeResponse(ApplicationCode.HTTP_AUTHENTICATION_FAILED, null, isAjax, locale));
      }

      final AuthenticationProvider authenticationProvider = SecurityProviderManager.getInstance().getAuthenticationProvider(cred.getConsumer());
      final SecurityService securityService = ServiceRegistrar.get().getServiceOrNull(SecurityService.class);
      User user = getTrustedUser(cred, authenticationProvider);
      if (user == null) {
        // A missing entity name becomes an empty string so the scoped user can still be built.
        String entityName = cred.getEntityName() != null ? cred.getEntityName() : "";
        User usrContext = new User(cred.getConsumer(), entityName).withServerPort(request.getServerPort()).withServerUrl(request.getLocalAddr());
        // The login runs with usrContext as the scoped user, so the provider sees the consumer,
        // entity name, server port and local address for the duration of the call.
        user = UserScope.get().doWith(usrContext, new ThreadScope.Scope<User>() {
          public User apply()  {
        	User usr = null;
        	switch(AuthType.fromConfig()) {
        	case BASIC:
        		usr = authenticationProvider.login(cred);
        		break;
        	case DIGEST:
        		// For digest, the provider gets a matcher that checks a password against the
        		// Authorization header's digest, since the credentials carry no password.
        		usr = authenticationProvider.login(cred, new Matcher() {
        			public boolean match(String password) {
        				// Parse the digest parameters from the Authorization header
        				Map<String, String> props = MD5AuthDigest.getAuthorization(request);
        				String nonce = props.get("nonce");
        				if (nonce != null) {
        					// Removing the nonce before checking it makes each nonce single-use: a
        					// replayed nonce is no longer in the map and is refused.
        					Long creation = nonces.remove(nonce);
        					// Validity is configured in seconds; with md5.nonce.validity 300, a
        					// nonce created at time t is accepted while t + 300000 ms is still
        					// later than now.
        					boolean isNonceValid = creation != null ? ((creation
        							+ Config.getLong("md5.nonce.validity", 0L) * 1000) > System.currentTimeMillis()) : false;
        							// An unknown or expired nonce throws a new challenge, which in
        							// digest mode brings a fresh nonce to retry with.
        							if (isNonceValid) {
        								return MD5AuthDigest.matchDigest(request, props, password);
        							} else {
        								// Unknown or expired nonce
        								throw new ThrowableResponse(makeResponse(ApplicationCode.HTTP_AUTHENTICATION_FAILED,
        										cred, isAjax, locale));
        							}

        				}
        				// A header without a nonce never matches.
        				return false;
        			}
        		});
        		break;
        	case NEGOTIATE:
        		usr = authenticationProvider.login(cred);
        		break;
        	case TRUSTED:
        		// With TRUSTED as the configured scheme, only credentials that getTrustedUser
        		// already resolved get through; anything reaching here fails and is answered by
        		// the catch below.
        		throw new InvalidCredentialsException(cred.getEntityName());
        	default : break;
        			
        	}
        	return usr;
          }
          
        });
      }

      // Without a registered SecurityService the user is returned as logged in, unsecured.
      if (securityService != null) {
        user = securityService.secure(user);
      }
      String root = Config.getString("root.folder.path");
      // An unset root.folder.path gives an empty path rather than null.
      Path rootPath = root == null ? Path.empty() : new Path(root);
      user = user.withRootPath(rootPath);

      // Keep the password as the user's token unless a Kerberos token is already set
      if (cred instanceof UserPasswordCredentials && !(user.getAuthenticationToken() instanceof KerberosAuthenticationToken)) {
        UserPasswordCredentials ups = (UserPasswordCredentials)cred;
        user = user.withAuthenticationToken(new PasswordToken(ups.getPassword()));
      }

      return user;
    } catch (InvalidCredentialsException e) {
      // Both failure kinds map to the same authentication-failed response, with the original
      // exception attached as its cause.
      throw new ThrowableResponse(makeResponse(ApplicationCode.HTTP_AUTHENTICATION_FAILED, cred, isAjax, locale), e);
    } catch (UnauthorizedException e) {
      throw new ThrowableResponse(makeResponse(ApplicationCode.HTTP_AUTHENTICATION_FAILED, cred, isAjax, locale), e);
    }
  }
  
  /**
   * Applies only the SecurityService step of auth to a user that is already authenticated.
   */
  public User loadUserPermissions(User user) {
	  final SecurityService securityService = ServiceRegistrar.get().getServiceOrNull(SecurityService.class);
	  return securityService.secure(user);
  }

  /**
   * BASIC gets an UnauthorizedAuthResponse, DIGEST gets a digest challenge, and NEGOTIATE or
   * TRUSTED get a JSON error built from code and locale.
   */
  private HTTPResponse makeResponse(ApplicationCode code, Credentials cred, boolean isAjax, Locale locale) {
    switch (AuthType.fromConfig()) {
      case BASIC:
        return new UnauthorizedAuthResponse(cred, isAjax);
      case DIGEST:
    	String nonce = StringUtils.randomString(64);
    	long now = System.currentTimeMillis();
    	long validity = Config.getLong("md5.nonce.validity", 0L) * 1000;
    	// Each digest challenge first sweeps out expired nonces, so abandoned challenges do not
    	// pile up; the two-argument remove deletes an entry only if its timestamp is unchanged.
    	for (Map.Entry<String, Long> entry : nonces.entrySet()) {
    		if (entry.getValue() + validity <= now) {
    			nonces.remove(entry.getKey(), entry.getValue());
    		}
    	}
    	nonces.put(nonce, now);
        // The nonce is sent to the client and kept; the second random string is sent with it but
        // not stored.
        return new UnauthorizedMD5DigestResponse(cred, Qop.AUTH, nonce, StringUtils.randomString(64), isAjax);
      default:
        return new JsonErrorResponse(code, locale);
    }
  }

  /**
   * Builds a user directly from the credentials, with no provider login, only for trusted
   * credentials that carry a trusted source; otherwise it returns null so auth falls back to the
   * configured scheme.
   */
  private User getTrustedUser(Credentials cred, AuthenticationProvider authenticationProvider) {

    if (cred.getTrustedSource() != null && cred instanceof TrustedAuthenticationCredentials) {
      TrustedAuthenticationCredentials trustedCred = (TrustedAuthenticationCredentials)cred;
      String trustedUser = cred.getEntityName();
      String displayName = trustedCred.getDisplayName();

      User user = new User(cred.getConsumer(), trustedUser);
      user = user.withDisplayName(displayName);
      return user;
    }
    return null;
  }


}

/*
 * Pairs a path template with a set of HTTP methods and tests whether an incoming request matches
 * both. Instances come only from the static rule factories, and the single-method factory wraps
 * its method in an EnumSet. The template is kept as a Path for matching and is also stored with
 * the methods in an HTTPReqInfo.
 */
package com.qualara.ae.rest;

import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPReqInfo;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.validation.ValidationUtils;

import java.util.EnumSet;

public class DispatchRule {

    private HTTPReqInfo req;
    private Path template;

    /**
     * A null template or method set is rejected by ValidationUtils before any field is assigned.
     */
    private DispatchRule(String pathTemplate, EnumSet<HTTPMethod> method) {
        ValidationUtils.notNull(pathTemplate, "uri can not be null");
        ValidationUtils.notNull(method, "method can not be null");
        this.template = new Path(pathTemplate);
        this.req = new HTTPReqInfo(pathTemplate, method);
    }

    public static DispatchRule rule(String pathTemplate, HTTPMethod method) {
        return new DispatchRule(pathTemplate, EnumSet.of(method));
    }

    public static DispatchRule rule(String pathTemplate, EnumSet<HTTPMethod> method) {
        return new DispatchRule(pathTemplate, method);
    }

    /**
     * A request matches only when its URI path matches the template and its method is in the
     * rule's set, so a GET rule rejects a POST to the same path.
     */
    public boolean match(HTTPRequest request) {
        boolean uriMatches = request.getUriAsPath().match(template);
        return uriMatches && req.getMethod().contains(request.getMethod());
    }

    @Override
    public String toString() {
        return template.asString() + ", " + req.getMethod();
    }

    @Override
    public int hashCode() {
        // Builds a string from the template's hash and the method set, then hashes that, so rules
        // with equal templates and methods hash alike.
        return ((template.hashCode() + ", " + req.getMethod()).hashCode());
    }

    protected String getUri() {
        if (req != null) {
            return req.getUri();
        }
        return null;
    }

}

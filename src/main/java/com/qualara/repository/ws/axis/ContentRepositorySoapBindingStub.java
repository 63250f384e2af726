/*
 * Implements the repository port over SOAP by turning each interface method into a call of invoke,
 * passing the operation name, its arguments in parameter order and the wrapper type it must
 * return. invoke finds the request and response JAXB classes by name under REMOTE_PACKAGE and
 * copies the arguments into the request's fields in schema order through toJaxb. It then marshals
 * the request into a hand-built envelope and posts it with a fresh Axis Call. The answer's first
 * body element is unmarshalled, and fromJaxb turns its first field back into the wrapper type.
 * JAXB contexts are built once per class and shared in CONTEXTS by every stub instance; the
 * endpoint, timeout, headers and attachments come from the base stub.
 */
package com.qualara.repository.ws.axis;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlType;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.client.Call;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.message.SOAPHeaderElement;

import com.qualara.security.ws.axis.AbstractSoapBindingStub;

/**
 * Axis stub of the ContentRepository port: each method is one call of the operation of the same name.
 * The port speaks document/literal: a call sends the operation's request element and reads its
 * response element, both in the XML of the repository schema. The schema types of this API wrap
 * the JAXB types of that schema, so a call marshals the wrapped objects and wraps the answer.
 */
public class ContentRepositorySoapBindingStub extends AbstractSoapBindingStub implements com.qualara.repository.ContentRepository {

    /**
     * Package prefix for the JAXB classes. invoke appends an operation's capitalised name to find
     * the request class, and that name plus Response to find the response class. A class missing
     * under this prefix raises ClassNotFoundException, which invoke reports as an AxisFault.
     */
    private static final String REMOTE_PACKAGE = "com.qualara.repository.schema.jaxb.remote.";

    /**
     * The schema's types that name no namespace of their own stand in the namespace of the port's
     * WSDL, as the service's JAXB context has them.
     */
    private static final Map<String, Object> TYPE_NAMESPACE = Collections.<String, Object>singletonMap("com.sun.xml.bind.defaultNamespaceRemap", "http://xml.qualara.com/repository/wsdl");

    /**
     * One JAXB context per request or response class, shared by every stub instance and thread. A
     * JAXBContext may be used from several threads at once, while the marshallers and
     * unmarshallers taken from it are created anew on each call in invoke.
     */
    private static final Map<Class<?>, JAXBContext> CONTEXTS = new ConcurrentHashMap<Class<?>, JAXBContext>();

    /**
     * Hands the base stub the endpoint, the service and the namespace string that this port's
     * response root elements also carry.
     */
    public ContentRepositorySoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service, "http://xml.qualara.com/repository/remote");
    }

    /**
     * Sends the operation's request element, built from the arguments in the order of its fields,
     * and returns the content of the response element as the given type.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected Object invoke(String operation, Object[] args, Class<?> returnType) throws RemoteException {
        // The whole exchange sits inside one try. Reflection, class-lookup and JAXB failures all
        // leave as an AxisFault, which is a RemoteException that every interface method declares.
        try {
            // Request classes are named after the operation with its first letter raised:
            // copyResource becomes CopyResource, and the response class is then
            // CopyResourceResponse. operation must not be empty, or charAt throws.
            String name = Character.toUpperCase(operation.charAt(0)) + operation.substring(1);
            Class<?> requestType = Class.forName(REMOTE_PACKAGE + name);
            // The request class needs a no-argument constructor callable from here. The new
            // request starts with every field at its default.
            Object request = requestType.getDeclaredConstructor().newInstance();
            // Arguments are matched to fields purely by position. The interface method's parameter
            // order must therefore equal the property order of the request's schema type.
            List<Field> fields = fields(requestType);
            // The loop stops at whichever runs out first. Surplus arguments are dropped, and
            // surplus fields keep their defaults.
            for (int i = 0; i < args.length && i < fields.size(); i++) {
                Field field = fields.get(i);
                // The JAXB fields are protected, so each one is opened before it is read or
                // written.
                field.setAccessible(true);
                // The field's declared type steers the conversion: when that type is an enum, a
                // plain argument is turned into one of its constants.
                Object value = toJaxb(args[i], field.getType());
                // An array argument arrives here as a list. JAXB list properties are filled by
                // adding to the field's list, as the getter-only getLabel style shows, so the
                // elements are appended. For lockResources with two identifiers, the field ends up
                // holding the two JAXB identifiers.
                if (value instanceof List) {
                    List<Object> list = (List<Object>) field.get(request);
                    if (list == null) {
                        // A freshly built request usually has no list yet, so one is created and
                        // stored before the elements are added.
                        list = ensureList(field, request);
                    }
                    list.addAll((List<Object>) value);
                } else {
                    // Anything else is stored directly: null, a byte array, a String, or a boxed
                    // number such as getFault's code. Field.set unboxes a wrapper into a primitive
                    // field.
                    field.set(request, value);
                }
            }
            // A new marshaller is made for every call, because marshallers are not meant to be
            // shared between threads, unlike the cached context.
            Marshaller marshaller = context(requestType).createMarshaller();
            // Fragment mode leaves out the XML declaration, so the output can sit inside the Body
            // element.
            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            marshaller.marshal(request, xml);

            // The envelope goes out as written: Axis would drop the namespace declarations that
            // only the schema's xsi:type values use.
            StringBuilder envelope = new StringBuilder("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Header>");
            // Each header the base stub holds is written out as its own XML text, in the order
            // getHeaders returns them, ahead of the body.
            for (SOAPHeaderElement header : getHeaders()) {
                envelope.append(header.getAsString());
            }
            // JAXB writes UTF-8 unless told otherwise, so the bytes are decoded with that same
            // charset before being spliced between the Body tags.
            envelope.append("</soapenv:Header><soapenv:Body>").append(xml.toString("UTF-8")).append("</soapenv:Body></soapenv:Envelope>");
            // A new Call is made for each invocation and set up from the base stub's cached
            // endpoint. When no timeout is cached, the Call keeps its own default.
            Call call = (Call) service.createCall();
            call.setTargetEndpointAddress(cachedEndpoint);
            // An empty SOAPAction is sent; the operation is identified by the body's root element.
            call.setSOAPActionURI("");
            if (cachedTimeout != null) {
                call.setTimeout(cachedTimeout);
            }
            // The attachment hooks run on this same Call, one just before sending and one just
            // after the answer. Both run before the return-type check, so void operations pass
            // through them as well.
            setAttachments(call);
            // The envelope text becomes the request message as it stands. A fault answer is thrown
            // by Axis as an AxisFault and is rethrown unchanged below.
            SOAPEnvelope answer = call.invoke(new Message(envelope.toString()));
            extractAttachments(call);
            // Void operations pass null as returnType. For them the answer body is never read, and
            // no response class is loaded.
            if (returnType == null || returnType == void.class) {
                return null;
            }
            // The response class must hold the result in the first field of its schema order, as
            // FindAllLabelsResponse holds label.
            Class<?> responseType = Class.forName(REMOTE_PACKAGE + name + "Response");
            // Only the first body element is unmarshalled. It goes through its DOM form, using the
            // context of the response class.
            Object response = context(responseType).createUnmarshaller().unmarshal(answer.getFirstBody().getAsDOM());
            Field result = fields(responseType).get(0);
            result.setAccessible(true);
            // The JAXB result becomes the declared return type. For findAllLabels, a label list of
            // two strings becomes a String[2]; if the field is null, the result is an empty array.
            return fromJaxb(result.get(response), returnType);
        } catch (RemoteException e) {
            // RemoteException, AxisFault included, passes through as it is.
            throw e;
        } catch (Exception e) {
            // Any other failure is wrapped by makeFault. This covers a missing class or field, a
            // JAXB error, and an InvocationTargetException from a getJaxb or fromValue call.
            throw AxisFault.makeFault(e);
        }
    }

    /**
     * Stores a new empty ArrayList in the field and returns it. The caller then adds the converted
     * elements to the list the request now owns.
     */
    private static List<Object> ensureList(Field field, Object owner) throws IllegalAccessException {
        List<Object> list = new ArrayList<Object>();
        field.set(owner, list);
        return list;
    }

    /**
     * Looks the class up in CONTEXTS; on a miss, builds a context for that class, and the classes
     * it reaches, with the namespace remap property. The new context is cached, and later calls
     * for the same class reuse it.
     */
    private static JAXBContext context(Class<?> type) throws JAXBException {
        JAXBContext context = CONTEXTS.get(type);
        if (context == null) {
            context = JAXBContext.newInstance(new Class<?>[] { type }, TYPE_NAMESPACE);
            CONTEXTS.put(type, context);
        }
        return context;
    }

    /**
     * The fields of a request or response element in the order its schema type gives them.
     */
    private static List<Field> fields(Class<?> type) throws NoSuchFieldException {
        List<Field> fields = new ArrayList<Field>();
        XmlType xmlType = type.getAnnotation(XmlType.class);
        // XmlType's propOrder defaults to a single empty string, so only a non-empty first entry
        // counts as an explicit order. FindAllLabelsResponse's {"label"} yields its label field
        // alone.
        if (xmlType != null && xmlType.propOrder().length > 0 && xmlType.propOrder()[0].length() > 0) {
            for (String property : xmlType.propOrder()) {
                // Each property name must be a field declared by this class itself, not a
                // superclass. Otherwise NoSuchFieldException is thrown, which invoke turns into an
                // AxisFault.
                fields.add(type.getDeclaredField(property));
            }
        } else {
            // Without an explicit order, the class's own non-static fields are taken in the order
            // reflection returns them, which Java does not tie to source order.
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The JAXB form of an argument: the object a schema wrapper wraps, the JAXB constant of the
     * same name for a constant, a list for an array.
     */
    private static Object toJaxb(Object value, Class<?> target) throws Exception {
        // A null argument stays null and is stored as such by invoke.
        if (value == null) {
            return null;
        }
        // Arrays other than byte[] become lists element by element, so three identifiers become a
        // list of their three JAXB objects. Each element is converted with Object as target, so
        // only the wrapper step applies to it, never the enum lookup. A byte[] stays whole, as the
        // MTOM content arguments need.
        if (value.getClass().isArray() && !(value instanceof byte[])) {
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(toJaxb(Array.get(value, i), Object.class));
            }
            return list;
        }
        // An object whose class, or any superclass, declares a no-argument getJaxb counts as a
        // schema wrapper and is replaced by that method's result, whatever the method's
        // visibility. This check comes before the enum step, so a wrapper is never looked up by
        // name.
        Method getJaxb = method(value.getClass(), "getJaxb");
        if (getJaxb != null) {
            getJaxb.setAccessible(true);
            return getJaxb.invoke(value);
        }
        // For an enum-typed field, a plain argument is matched by its toString text through the
        // enum's static fromValue(String), as QueryType has. Text with no match makes fromValue
        // throw, and that leaves invoke as an AxisFault.
        if (target.isEnum()) {
            return target.getMethod("fromValue", String.class).invoke(null, value.toString());
        }
        // Strings, boxed numbers and any other object fall through unchanged.
        return value;
    }

    /**
     * The schema wrapper of a JAXB value, of the given type or, for a list, an array of it.
     */
    private static Object fromJaxb(Object value, Class<?> type) throws Exception {
        // A missing list answer becomes a zero-length array of the declared component type, so
        // array-returning methods give an empty array rather than null.
        if (value == null && type.isArray()) {
            return Array.newInstance(type.getComponentType(), 0);
        }
        // A null for any non-array type stays null. A value that already has the requested type,
        // such as getVersion's String, is returned as it is.
        if (value == null || type.isInstance(value)) {
            return value;
        }
        // For an array type, a non-null value must be a List, or the cast throws. Each element is
        // converted to the component type by these same rules; two JAXB specifiers for getChildren
        // become a ResourceSpecifier[2].
        if (type.isArray()) {
            List<?> list = (List<?>) value;
            Object array = Array.newInstance(type.getComponentType(), list.size());
            for (int i = 0; i < list.size(); i++) {
                Array.set(array, i, fromJaxb(list.get(i), type.getComponentType()));
            }
            return array;
        }
        // A single value is wrapped by the first declared constructor in reflection order, of any
        // visibility, whose one parameter accepts it. When none does, the IllegalArgumentException
        // names both classes and reaches the caller as an AxisFault.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(value)) {
                constructor.setAccessible(true);
                return constructor.newInstance(value);
            }
        }
        throw new IllegalArgumentException("No " + type.getName() + " for " + value.getClass().getName());
    }

    /**
     * Walks from the class up to Object and returns the first declared method of that name that
     * takes no parameters, whatever its visibility. An overload with parameters is not found, and
     * null means no class in the chain has one.
     */
    private static Method method(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Like every method below, sends the operation of its own name with its parameters in declared
     * order. The value comes back through fromJaxb as the class passed in, so the cast matches
     * what invoke returns.
     */
    public com.qualara.repository.schema.IdentificationSpecifier copyResource(com.qualara.repository.schema.TargetParent targetParent, com.qualara.repository.schema.Source source) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("copyResource", new Object[] { targetParent, source }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    /**
     * identifier and resource fill the first and second fields of the request, in that order.
     */
    public com.qualara.repository.schema.IdentificationSpecifier createResource(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResource", new Object[] { identifier, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    /**
     * The content bytes go into their request field unchanged, because toJaxb keeps byte[] out of
     * the array-to-list step.
     */
    public com.qualara.repository.schema.IdentificationSpecifier createResourceByMTOM(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource, byte[] content) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResourceByMTOM", new Object[] { identifier, resource, content }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    /**
     * The version wrapper becomes the third field of the request, after identifier and resource,
     * each unwrapped through getJaxb when its class declares one.
     */
    public com.qualara.repository.schema.IdentificationSpecifier createResourcePropagate(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResourcePropagate", new Object[] { identifier, resource, version }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createResourceSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResourceSpecific", new Object[] { identifier, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createResourcePropagateSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SpecificResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResourcePropagateSpecific", new Object[] { identifier, resource, version }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createOrAddResource(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createOrAddResource", new Object[] { identifier, resource, version }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createOrAddResourceByMTOM(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version, byte[] content) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createOrAddResourceByMTOM", new Object[] { identifier, resource, version, content }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    /**
     * A null return type makes invoke return straight after the exchange and its attachment
     * handling, without reading the response.
     */
    public void deleteResource(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("deleteResource", new Object[] { identifier }, null);
    }

    public com.qualara.repository.schema.IdentificationSpecifier updateResource(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("updateResource", new Object[] { identifier, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public void lockResource(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("lockResource", new Object[] { identifier }, null);
    }

    /**
     * The identifier array reaches the request as a list of JAXB identifiers appended to its list
     * field. An empty array adds nothing but still leaves an empty list stored in the field.
     */
    public void lockResources(com.qualara.repository.schema.IdentificationSpecifier[] identifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("lockResources", new Object[] { identifiers }, null);
    }

    public void unlockResource(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("unlockResource", new Object[] { identifier }, null);
    }

    public void unlockResources(com.qualara.repository.schema.IdentificationSpecifier[] identifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("unlockResources", new Object[] { identifiers }, null);
    }

    /**
     * With no arguments, the loop in invoke sets nothing, and the request element goes out with
     * its fields at their defaults.
     */
    public com.qualara.repository.schema.RowSetContent getAllLocks() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.RowSetContent) invoke("getAllLocks", new Object[0], com.qualara.repository.schema.RowSetContent.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier updateResourceSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("updateResourceSpecific", new Object[] { identifier, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public void moveResource(com.qualara.repository.schema.TargetParent targetParent, com.qualara.repository.schema.Source source) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("moveResource", new Object[] { targetParent, source }, null);
    }

    public com.qualara.repository.schema.ResourceSpecifier getResource(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getResource", new Object[] { identifier }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceSpecifier getResourceWithLock(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getResourceWithLock", new Object[] { identifier }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    /**
     * deliveryType is unwrapped by getJaxb if its class declares one. Otherwise, when the request
     * field has an enum type, it goes through that enum's fromValue using the argument's text.
     */
    public com.qualara.repository.schema.ResourceSpecifier getFile(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.types.DeliveryType deliveryType, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getFile", new Object[] { identifier, deliveryType, selectedMetadata }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier getFileReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.types.DeliveryType deliveryType, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier) invoke("getFileReturnSpecific", new Object[] { identifier, deliveryType, selectedMetadata }, com.qualara.repository.schema.SpecificResourceSpecifier.class);
    }

    /**
     * The response's first field holds a list, and each element is wrapped into a
     * ResourceSpecifier by its one-argument constructor. An absent list gives a zero-length array.
     */
    public com.qualara.repository.schema.ResourceSpecifier[] getChildren(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getChildren", new Object[] { identifier, selectedMetadata }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] getChildrenOptions(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ChildrenSpecification childrenSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getChildrenOptions", new Object[] { identifier, childrenSpecification }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier[] getChildrenReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier[]) invoke("getChildrenReturnSpecific", new Object[] { identifier, selectedMetadata }, com.qualara.repository.schema.SpecificResourceSpecifier[].class);
    }

    public void cascadePermissions(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.Options options, com.qualara.repository.schema.AccessControlList accessControlList) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("cascadePermissions", new Object[] { identifier, options, accessControlList }, null);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] query(com.qualara.repository.schema.QuerySpecification querySpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.RepositoryDatabaseException {
        // The single query specification is unwrapped into the request's only field, and the
        // matches return as an array in the order the list holds them.
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("query", new Object[] { querySpecification }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier[] queryReturnSpecific(com.qualara.repository.schema.QuerySpecification querySpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier[]) invoke("queryReturnSpecific", new Object[] { querySpecification }, com.qualara.repository.schema.SpecificResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.QueryCqlResult runCqlQuery(com.qualara.repository.schema.QueryCqlSpecification querySpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.QueryCqlResult) invoke("runCqlQuery", new Object[] { querySpecification }, com.qualara.repository.schema.QueryCqlResult.class);
    }

    /**
     * Labels are plain strings, so fromJaxb copies each list element straight into the array,
     * keeping the server's order.
     */
    public java.lang.String[] findAllLabels() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (java.lang.String[]) invoke("findAllLabels", new Object[0], java.lang.String[].class);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] getAllVersions(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getAllVersions", new Object[] { identifier }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier[] getAllVersionsReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier[]) invoke("getAllVersionsReturnSpecific", new Object[] { identifier }, com.qualara.repository.schema.SpecificResourceSpecifier[].class);
    }

    public void getFault(int faultCode) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        // The int is boxed into the argument array, passes toJaxb unchanged, and is unboxed again
        // by Field.set when the request field is primitive.
        invoke("getFault", new Object[] { faultCode }, null);
    }

    public com.qualara.repository.schema.ActionList getActions(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.InvalidActionParameterInputException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ActionList) invoke("getActions", new Object[] { identifier }, com.qualara.repository.schema.ActionList.class);
    }

    public java.lang.String[] getVersionLabels(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceNotFoundException {
        return (java.lang.String[]) invoke("getVersionLabels", new Object[] { identifier }, java.lang.String[].class);
    }

    /**
     * The label String goes into the second field as it is, beside the identifier's JAXB form in
     * the first.
     */
    public com.qualara.repository.schema.IdentificationSpecifier removeLabel(com.qualara.repository.schema.IdentificationSpecifier identifier, java.lang.String label) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceNotFoundException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("removeLabel", new Object[] { identifier, label }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.CustomProperty[] getAllCustomProperties() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.CustomProperty[]) invoke("getAllCustomProperties", new Object[0], com.qualara.repository.schema.CustomProperty[].class);
    }

    /**
     * The result is a String, which fromJaxb returns without conversion.
     */
    public java.lang.String createCustomProperty(com.qualara.repository.schema.CustomProperty customProperty) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.CustomPropertyDefinitionException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (java.lang.String) invoke("createCustomProperty", new Object[] { customProperty }, java.lang.String.class);
    }

    public java.lang.String updateCustomProperty(com.qualara.repository.schema.CustomProperty customProperty) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.CustomPropertyDefinitionException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (java.lang.String) invoke("updateCustomProperty", new Object[] { customProperty }, java.lang.String.class);
    }

    public void deleteCustomProperty(java.lang.String propertyId) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("deleteCustomProperty", new Object[] { propertyId }, null);
    }

    public com.qualara.repository.schema.CustomPropertyValue[] getCustomPropertyValues(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.CustomPropertyValue[]) invoke("getCustomPropertyValues", new Object[] { identifier }, com.qualara.repository.schema.CustomPropertyValue[].class);
    }

    /**
     * Arguments are mixed: the values array becomes a list field, while identifier and resource
     * are unwrapped singly, all placed by position.
     */
    public com.qualara.repository.schema.IdentificationSpecifier updateCustomPropertyValues(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.CustomPropertyValue[] values, com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("updateCustomPropertyValues", new Object[] { identifier, values, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier updateCustomPropertyValuesSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.CustomPropertyValue[] values, com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("updateCustomPropertyValuesSpecific", new Object[] { identifier, values, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceImplementationId getResourceImplementationId(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.ResourceImplementationId) invoke("getResourceImplementationId", new Object[] { identifier }, com.qualara.repository.schema.ResourceImplementationId.class);
    }

    /**
     * Array in and array out: the identifiers travel as a list, and the returned list becomes an
     * array of the same wrapper type, one element per list entry.
     */
    public com.qualara.repository.schema.ResourceImplementationId[] getResourceImplementationIds(com.qualara.repository.schema.IdentificationSpecifier[] identifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.ResourceImplementationId[]) invoke("getResourceImplementationIds", new Object[] { identifiers }, com.qualara.repository.schema.ResourceImplementationId[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier getIdentificationSpecifier(java.lang.String id) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("getIdentificationSpecifier", new Object[] { id }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] getBulkResourceMetadata(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getBulkResourceMetadata", new Object[] { identifiers, selectedMetadata }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier[] getBulkResourceMetadataReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier[]) invoke("getBulkResourceMetadataReturnSpecific", new Object[] { identifiers, selectedMetadata }, com.qualara.repository.schema.SpecificResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.TransferIdentifier transferResource(com.qualara.repository.schema.TransferSpecification transferSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException {
        return (com.qualara.repository.schema.TransferIdentifier) invoke("transferResource", new Object[] { transferSpecification }, com.qualara.repository.schema.TransferIdentifier.class);
    }

    /**
     * The transfer specification is unwrapped, and the content bytes stay a byte[] in the second
     * field.
     */
    public com.qualara.repository.schema.TransferIdentifier transferResourceByMTOM(com.qualara.repository.schema.TransferSpecification transferSpecification, byte[] content) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException {
        return (com.qualara.repository.schema.TransferIdentifier) invoke("transferResourceByMTOM", new Object[] { transferSpecification, content }, com.qualara.repository.schema.TransferIdentifier.class);
    }

    public com.qualara.repository.schema.TransferStatus getTransferStatus(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException {
        return (com.qualara.repository.schema.TransferStatus) invoke("getTransferStatus", new Object[] { transferIdentifier }, com.qualara.repository.schema.TransferStatus.class);
    }

    public void disposeTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("disposeTransfer", new Object[] { transferIdentifier }, null);
    }

    public void getResourceSnapshot(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.types.DeliveryType deliveryType) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        // Sends a transfer identifier and a delivery type, converted as in getFile, and reads no
        // response.
        invoke("getResourceSnapshot", new Object[] { transferIdentifier, deliveryType }, null);
    }

    public void cancelTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("cancelTransfer", new Object[] { transferIdentifier }, null);
    }

    /**
     * The return type comes from a separate package, yet fromJaxb builds it the same way: through
     * a one-argument constructor that accepts the JAXB result.
     */
    public com.qualara.repository.pager.PageResult getTransferResults(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.TransferResultSelector resultSelector) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.pager.PageResult) invoke("getTransferResults", new Object[] { transferIdentifier, resultSelector }, com.qualara.repository.pager.PageResult.class);
    }

    public void applyTransferPolicy(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.CompositeTransferPolicy policy) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException {
        invoke("applyTransferPolicy", new Object[] { transferIdentifier, policy }, null);
    }

    /**
     * With no arguments, the request is empty, and the String result comes back through fromJaxb
     * unchanged.
     */
    public java.lang.String getVersion() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (java.lang.String) invoke("getVersion", new Object[0], java.lang.String.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] setBulkResourceMetadata(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("setBulkResourceMetadata", new Object[] { identifiers, resource, selectedMetadata }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] setBulkResourceMetadataSpecific(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.SpecificResourceSpecifier resource, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("setBulkResourceMetadataSpecific", new Object[] { identifiers, resource, selectedMetadata }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    /**
     * Both arrays become lists in their own request fields, each filled in its own array's order.
     */
    public com.qualara.repository.schema.IdentificationSpecifier[] updateResources(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.ResourceSpecifier[] resources) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("updateResources", new Object[] { identifiers, resources }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] updateCustomPropertyValuesInBulk(com.qualara.repository.schema.QualifiedCustomPropertyValuesSpecifier[] specifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("updateCustomPropertyValuesInBulk", new Object[] { specifiers }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] updateCustomPropertyValuesInBulkSpecific(com.qualara.repository.schema.QualifiedSpecificCustomPropertyValuesSpecifier[] specifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("updateCustomPropertyValuesInBulkSpecific", new Object[] { specifiers }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] updateResourcesSpecific(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.SpecificResourceSpecifier[] resources) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("updateResourcesSpecific", new Object[] { identifiers, resources }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier getResourceReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier) invoke("getResourceReturnSpecific", new Object[] { identifier }, com.qualara.repository.schema.SpecificResourceSpecifier.class);
    }

    public com.qualara.repository.schema.SecureLabel getLabelSecurity(java.lang.String label) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SecureLabel) invoke("getLabelSecurity", new Object[] { label }, com.qualara.repository.schema.SecureLabel.class);
    }

    /**
     * An empty or absent label list yields a zero-length SecureLabel array.
     */
    public com.qualara.repository.schema.SecureLabel[] getAllLabelSecurity() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SecureLabel[]) invoke("getAllLabelSecurity", new Object[0], com.qualara.repository.schema.SecureLabel[].class);
    }

    public void updateLabel(com.qualara.repository.schema.SecureLabel label) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        invoke("updateLabel", new Object[] { label }, null);
    }

    public void updateLabels(com.qualara.repository.schema.SecureLabel[] labels) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        // Each label is unwrapped through getJaxb inside the array-to-list step, and the resulting
        // list is appended to the request's list field.
        invoke("updateLabels", new Object[] { labels }, null);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createUniqueSubmittedFolder(java.lang.String name) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createUniqueSubmittedFolder", new Object[] { name }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    /**
     * Each provider in the response list is wrapped into a specifier through the first
     * one-argument constructor that accepts it.
     */
    public com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[] getResourceMaintenanceProviders() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[]) invoke("getResourceMaintenanceProviders", new Object[0], com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[].class);
    }

    public void updateResourceMaintenanceProviders(com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[] providers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("updateResourceMaintenanceProviders", new Object[] { providers }, null);
    }

    /**
     * A single specifier is unwrapped, and the transfer identifier in the answer is wrapped back
     * through a one-argument constructor.
     */
    public com.qualara.repository.schema.TransferIdentifier promoteResource(com.qualara.repository.schema.PromotionSpecifier promotionSpecifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException {
        return (com.qualara.repository.schema.TransferIdentifier) invoke("promoteResource", new Object[] { promotionSpecifier }, com.qualara.repository.schema.TransferIdentifier.class);
    }
}

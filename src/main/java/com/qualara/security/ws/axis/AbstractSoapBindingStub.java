package com.qualara.security.ws.axis;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.SimpleSerializerFactory;

/**
 * Base of the Axis stubs of the service clients. Each operation is one document call to the stub's
 * end point in the service's namespace; the bean types of the arguments and the result are mapped
 * by their bean properties, and the stub's headers (the security header among them) go with every
 * call.
 */
public abstract class AbstractSoapBindingStub extends Stub {

    private final String namespace;

    protected AbstractSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service, String namespace) throws AxisFault {
        // Without a service a plain Axis Service is made, because every call is created from it.
        this.service = service == null ? new org.apache.axis.client.Service() : service;
        this.cachedEndpoint = endpointURL;
        this.namespace = namespace;
    }

    /**
     * Calls the operation with the arguments and returns its result as the given type.
     */
    protected Object invoke(String operation, Object[] args, Class<?> returnType) throws RemoteException {
        try {
            Call call = (Call) service.createCall();
            // Settings still null on the stub leave the call's own defaults in place.
            if (cachedEndpoint != null) {
                call.setTargetEndpointAddress(cachedEndpoint);
            }
            if (cachedUsername != null) {
                call.setUsername(cachedUsername);
            }
            if (cachedPassword != null) {
                call.setPassword(cachedPassword);
            }
            if (cachedTimeout != null) {
                call.setTimeout(cachedTimeout);
            }
            // The operation is qualified with the stub's namespace, so search25 goes out in the
            // remote namespace.
            call.setOperationName(new QName(namespace, operation));
            // The types come from the port interface, not from the arguments, so a null argument
            // still has a type.
            Class<?>[] parameterTypes = parameterTypes(operation, args.length);
            for (int i = 0; i < args.length; i++) {
                register(call, parameterTypes[i]);
                // Parameters go out as in0, in1 and so on, with no namespace, in argument order.
                call.addParameter(new QName("", "in" + i), call.getTypeMapping().getTypeQName(parameterTypes[i]), parameterTypes[i], ParameterMode.IN);
            }
            if (returnType != null && returnType != void.class) {
                register(call, returnType);
                call.setReturnType(call.getTypeMapping().getTypeQName(returnType), returnType);
            } else {
                // With no return type, or void, the result is read as xsd:anyType.
                call.setReturnType(org.apache.axis.Constants.XSD_ANYTYPE);
            }
            // Headers and attachments must be set before invoke, or the security header does not
            // go with this call.
            setRequestHeaders(call);
            setAttachments(call);
            Object result = call.invoke(args);
            // A result that is a RemoteException is thrown rather than returned as data.
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            // Attachments are read only after a call that did not fail.
            extractAttachments(call);
            return result;
        } catch (javax.xml.rpc.ServiceException e) {
            // The ServiceException from createCall is wrapped in an AxisFault, which is a
            // RemoteException.
            throw new AxisFault("Failure trying to get the Call object", e);
        }
    }

    /**
     * The parameter types of the port interface's method of that name and number of parameters.
     */
    private Class<?>[] parameterTypes(String operation, int count) throws AxisFault {
        // getInterfaces lists only the interfaces the concrete class declares itself, not those of
        // its superclasses. If two methods share the name and count, whichever getMethods lists
        // first is used.
        for (Class<?> type : getClass().getInterfaces()) {
            for (Method method : type.getMethods()) {
                if (method.getName().equals(operation) && method.getParameterCount() == count) {
                    return method.getParameterTypes();
                }
            }
        }
        // Thrown when the port interface has no method with this name and parameter count.
        throw new AxisFault("No operation " + operation + " with " + count + " parameters");
    }

    /**
     * Maps a bean type (or an array of one) of the service's schema by its properties, and the
     * bean types of those properties in turn.
     */
    private void register(Call call, Class<?> type) {
        register(call, type, new HashSet<Class<?>>());
    }

    private void register(Call call, Class<?> type, Set<Class<?>> registered) {
        Class<?> element = type.isArray() ? type.getComponentType() : type;
        // Primitives and java.* types keep Axis's own mappings; the set stops cycles and repeats,
        // so beans that refer to each other are mapped once.
        if (element.isPrimitive() || element.getName().startsWith("java.") || !registered.add(type)) {
            return;
        }
        // The XML type name is the simple class name in the stub's namespace, e.g. PageResult; two
        // classes with one simple name get the same name.
        QName elementQName = new QName(namespace, element.getSimpleName());
        if (ConstantDeserializer.isConstantType(element)) {
            // an enumerated type goes as the text of its constant
            call.registerTypeMapping(element, elementQName,
                new SimpleSerializerFactory(element, elementQName), new ConstantDeserializer.Factory(element, elementQName));
            return;
        }
        call.registerTypeMapping(element, elementQName,
            new BeanSerializerFactory(element, elementQName), new BeanDeserializerFactory(element, elementQName));
        if (type.isArray()) {
            // For an array of Value this gives ArrayOfValue; the element type is mapped, then
            // walked for its own properties.
            QName arrayQName = new QName(namespace, "ArrayOf" + element.getSimpleName());
            call.registerTypeMapping(type, arrayQName, new ArraySerializerFactory(), new ArrayDeserializerFactory());
            register(call, element, registered);
            return;
        }
        try {
            // Object as the stop class keeps getClass out of the properties.
            for (PropertyDescriptor property : Introspector.getBeanInfo(element, Object.class).getPropertyDescriptors()) {
                // An indexed property with only indexed accessors has no plain type and is
                // skipped.
                if (property.getPropertyType() != null) {
                    register(call, property.getPropertyType(), registered);
                }
            }
        } catch (IntrospectionException e) {
            // a type that cannot be introspected is sent with its own mapping only
        }
    }
}

/*
 * Calls on methods that Object declares run on this handler itself. Any other call makes
 * Retrofit's own proxy for the method's declaring interface and hands proxy, method and arguments
 * to that proxy's handler.
 */
package retrofit2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The service proxy's handler: each call goes to the handler of Retrofit's own proxy for the
 * method's interface.
 */
public final class ServiceInvocationHandler implements InvocationHandler {
    public final RetrofitAccess client;

    public ServiceInvocationHandler(RetrofitAccess client) {
        this.client = client;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString therefore answer for this handler, not for the proxy.
            return method.invoke(this, args);
        }
        // create runs on every call, so Retrofit makes a new proxy per invocation.
        Object service = client.retrofit.create(method.getDeclaringClass());
        return Proxy.getInvocationHandler(service).invoke(proxy, method, args);
    }
}

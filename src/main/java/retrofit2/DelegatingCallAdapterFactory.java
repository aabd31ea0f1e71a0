/*
 * Passes every adapter lookup to the wrapped factory unchanged; since get is final, subclasses
 * only choose what to wrap.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A call adapter factory that hands on to one of Retrofit's own.
 */
public class DelegatingCallAdapterFactory extends CallAdapter.Factory {
    public final CallAdapter.Factory factory;

    public DelegatingCallAdapterFactory(CallAdapter.Factory factory) {
        this.factory = factory;
    }

    @Override
    public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null answer is returned as is, which Retrofit reads as "try the next factory".
        return factory.get(returnType, annotations, retrofit);
    }
}

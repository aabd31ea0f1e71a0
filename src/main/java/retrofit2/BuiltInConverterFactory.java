/*
 * Both converter lookups pass their arguments unchanged to one BuiltInConverters created with this
 * factory, and return its answer as is. That answer can be null, which Retrofit reads as this
 * factory declining the type and moves on to the next one.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A converter factory that hands on to Retrofit's built-in converters.
 */
public final class BuiltInConverterFactory extends Converter.Factory {
    public final Converter.Factory factory = new BuiltInConverters();

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

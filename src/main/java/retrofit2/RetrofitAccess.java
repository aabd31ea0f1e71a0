/*
 * Lives in the retrofit2 package so it can call Retrofit's package-private constructor and
 * loadServiceMethod. It builds one Retrofit from the given parts and forwards service-method
 * lookups to it.
 */
package retrofit2;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * The Retrofit instance, built with Retrofit's own constructor.
 */
public final class RetrofitAccess {
    public final Retrofit retrofit;
    public final boolean validateEagerly;

    public RetrofitAccess(Call.Factory callFactory, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        this.retrofit = new Retrofit(callFactory, baseUrl, converterFactories, callAdapterFactories,
                callbackExecutor, validateEagerly);
        // A copy of the flag passed to Retrofit, kept readable here.
        this.validateEagerly = validateEagerly;
    }

    public final ServiceMethod<?> loadServiceMethod(Method method) {
        // Retrofit caches each parsed method, so repeated lookups for the same Method reuse the
        // result.
        return retrofit.loadServiceMethod(method);
    }
}

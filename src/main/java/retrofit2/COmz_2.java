package retrofit2;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Com5w2_2;

/**
 * The Retrofit instance, built with Retrofit's own constructor.
 */
public final class COmz_2 {
    public final Retrofit retrofit;
    // validate eagerly
    public final boolean YJN;

    public COmz_2(Call.Factory callFactory, Com5w2_2 baseUrl, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        this.retrofit = new Retrofit(callFactory, baseUrl.url, converterFactories, callAdapterFactories,
                callbackExecutor, validateEagerly);
        this.YJN = validateEagerly;
    }

    public final ServiceMethod<?> Ahx(Method method) {
        return retrofit.loadServiceMethod(method);
    }
}

/*
 * Builds the shared RetrofitApiInterface on the first call and returns the same instance after
 * that. getClient checks that the base URL ends in a slash and registers Gson as the JSON
 * converter. It picks call adapters and extra converters depending on whether the platform has
 * Java 8 types. It rejects generic service interfaces, then wraps the assembled RetrofitAccess in
 * a dynamic proxy. Every interface method call goes through that proxy's ServiceInvocationHandler,
 * and the result is cached in a static field.
 */
package com.telvato.sosyalmedyapp.webservices.api;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverterFactory;
import retrofit2.CompletableFutureCallAdapters;
import retrofit2.DelegatingCallAdapterFactory;
import retrofit2.ExecutorCallAdapterFactory;
import retrofit2.OptionalConverters;
import retrofit2.RetrofitAccess;
import retrofit2.RetrofitPlatform;
import retrofit2.ServiceInvocationHandler;
import retrofit2.converter.gson.GsonConverterFactory;

@Keep
public class RetrofitClient {

    /**
     * Read only while the client is first built, so changing it afterwards does not affect the
     * cached proxy. It must end in a slash, or getClient throws.
     */
    public  static String BASE_URL = "https://www.instagram.com/";
    /**
     * Cached proxy. It stays null until getClient completes successfully once.
     */
    private static RetrofitApiInterface retrofit = null;

    public static RetrofitApiInterface getClient() {
        if (retrofit == null) {
            RetrofitPlatform platform = RetrofitPlatform.INSTANCE;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            String baseUrl = BASE_URL;
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            // HttpUrl.get throws IllegalArgumentException for a malformed URL.
            HttpUrl httpUrl = HttpUrl.get(baseUrl);
            List pathSegments = httpUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            Gson gson = new Gson();
            converterFactories.add(GsonConverterFactory.create(gson));
            OkHttpClient callFactory = new OkHttpClient();
            Executor executor = platform.defaultCallbackExecutor();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            ExecutorCallAdapterFactory defaultAdapterFactory = new ExecutorCallAdapterFactory(executor);
            // 1 when the platform supports Java 8 types, else 0
            int java8Support = platform.hasJava8Types ? 1 : 0;
            // With Java 8 types the list becomes [CompletableFutureCallAdapters.FACTORY,
            // defaultAdapterFactory]. Without them it holds only the executor-backed default
            // factory.
            adapterFactories.addAll(java8Support != 0 ? Arrays.asList(new DelegatingCallAdapterFactory[]{CompletableFutureCallAdapters.FACTORY, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            // Only the Gson factory was added earlier, so the capacity is 2 + java8Support. That
            // gives 3 (built-in, Gson, Optional) with Java 8 and 2 without.
            ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + java8Support);
            // The built-in converter goes ahead of Gson in the list.
            converters.add(new BuiltInConverterFactory());
            converters.addAll(converterFactories);
            converters.addAll(java8Support != 0 ? Collections.singletonList(OptionalConverters.FACTORY) : Collections.emptyList());
            RetrofitAccess client = new RetrofitAccess(callFactory, httpUrl, Collections.unmodifiableList(converters),
                    Collections.unmodifiableList(adapterFactories), executor, false);
            if (!RetrofitApiInterface.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // The service interface and all its super-interfaces must not be generic
            ArrayDeque deque = new ArrayDeque<>(1);
            // Breadth-first walk that starts at the service interface and queues each interface's
            // super-interfaces in turn.
            deque.add(RetrofitApiInterface.class);
            while (!deque.isEmpty()) {
                Class c = (Class) deque.removeFirst();
                // For example, an interface declared as Api<T> has one type parameter, so
                // getClient throws before any proxy is created.
                if (c.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(c.getName());
                    if (c != RetrofitApiInterface.class) {
                        builder.append(" which is an interface of ");
                        builder.append(RetrofitApiInterface.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(deque, c.getInterfaces());
            }
            // Eagerly load every non-default, non-static service method when requested
            if (client.validateEagerly) {
                for (Method method : RetrofitApiInterface.class.getDeclaredMethods()) {
                    // Default methods are skipped only when platform.hasJava8Types is set. Static methods
                    // are always skipped.
                    if (!(platform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        client.loadServiceMethod(method);
                    }
                }
            }
            // Every interface call goes to the ServiceInvocationHandler that wraps client.
            retrofit = (RetrofitApiInterface) Proxy.newProxyInstance(RetrofitApiInterface.class.getClassLoader(),
                    new Class[]{RetrofitApiInterface.class}, new ServiceInvocationHandler(client));
        }
        return retrofit;
    }
}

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

import l3.aux_2;

import okhttp3.COK1_2;
import okhttp3.Com5w2_2;
import okhttp3.NUPju;

import retrofit2.COZ_2;
import retrofit2.COmz_2;
import retrofit2.PrNlo_2;
import retrofit2.YJKfr_2;
import retrofit2.YJN;
import retrofit2.cOME_2;
import retrofit2.cOmV_2;
import retrofit2.coVde_2;

@Keep
public class RetrofitClient {

    /**
     * Read only on the first getClient call. Changing it later has no effect on the cached client.
     */
    public  static String BASE_URL = "https://www.instagram.com/";
    /**
     * Built once on the first getClient call and reused after that.
     */
    private static RetrofitApiInterface retrofit = null;

    public static RetrofitApiInterface getClient() {
        if (retrofit == null) {
            cOME_2 platform = cOME_2.ahx;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            String baseUrl = BASE_URL;
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            char[] chars = Com5w2_2.CoYr4;
            Com5w2_2 httpUrl = NUPju.CoYr4(baseUrl);
            List pathSegments = httpUrl.YJN;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            Gson gson = new Gson();
            converterFactories.add(new aux_2(gson));
            COK1_2 callFactory = new COK1_2();
            Executor executor = platform.aux();
            // Copied so that any added factories come before the default ones.
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            COZ_2 defaultAdapterFactory = new COZ_2(executor);
            // 1 when the platform supports Java 8 types, else 0
            int java8Support = platform.aux ? 1 : 0;
            adapterFactories.addAll(java8Support != 0 ? Arrays.asList(new YJKfr_2[]{coVde_2.aux, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            // Capacity is the added factories plus the built-in converter plus the optional one.
            // With Gson and Java 8 support: 1 + 1 + 1 = 3.
            ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + java8Support);
            // Placed first, ahead of the Gson converter.
            converters.add(new YJN());
            converters.addAll(converterFactories);
            converters.addAll(java8Support != 0 ? Collections.singletonList(PrNlo_2.aux) : Collections.emptyList());
            COmz_2 client = new COmz_2(callFactory, httpUrl, Collections.unmodifiableList(converters),
                    Collections.unmodifiableList(adapterFactories), executor, false);
            if (!RetrofitApiInterface.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // The service interface and all its super-interfaces must not be generic
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(RetrofitApiInterface.class);
            while (!deque.isEmpty()) {
                Class c = (Class) deque.removeFirst();
                if (c.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(c.getName());
                    if (c != RetrofitApiInterface.class) {
                        builder.append(" which is an interface of ");
                        builder.append(RetrofitApiInterface.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                // Walks super-interfaces breadth-first, so generics are rejected at any depth.
                Collections.addAll(deque, c.getInterfaces());
            }
            // Eagerly load every non-default, non-static service method when requested
            if (client.YJN) {
                cOME_2 currentPlatform = cOME_2.ahx;
                for (Method method : RetrofitApiInterface.class.getDeclaredMethods()) {
                    // Default methods are skipped only when platform.aux is set. Static methods
                    // are always skipped.
                    if ((currentPlatform.aux && method.isDefault() ? 1 : 0) == 0 && !Modifier.isStatic(method.getModifiers())) {
                        client.Ahx(method);
                    }
                }
            }
            // Every interface call goes to the cOmV_2 handler that wraps client.
            retrofit = (RetrofitApiInterface) Proxy.newProxyInstance(RetrofitApiInterface.class.getClassLoader(),
                    new Class[]{RetrofitApiInterface.class}, new cOmV_2(client));
        }
        return retrofit;
    }
}

/*
 * Retrofit service declaration for Instagram and TikTok requests. Every method takes its target
 * through @Url, so the caller supplies a full URL or one relative to the base URL set in
 * RetrofitClient. Each returns a Call that sends nothing until it is executed or enqueued.
 * JsonObject results are parsed by the Gson converter, and ResponseBody results return the raw
 * body. Cookie and User-Agent values are passed per call as headers.
 */
package com.telvato.sosyalmedyapp.webservices.api;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Multipart;
import retrofit2.http.Url;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import retrofit2.http.Headers;
import retrofit2.http.Header;
import retrofit2.http.PartMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

@Keep
public interface RetrofitApiInterface {
    @GET
    Call<ResponseBody> getMainResponse(@Url String url);

    /**
     * Retrofit leaves out a header whose argument is null, so callers can pass null to skip the
     * cookie.
     */
    @GET
    Call<JsonObject> getInstagramData(@Url String path, @Header("Cookie") String cookie, @Header("User-Agent") String agent);

    /**
     * Sends the Cookie header but no User-Agent header.
     */
    @GET
    Call<JsonObject> getInstagramDataNoCookie(@Url String path, @Header("Cookie") String cookie);

    @GET
    Call<JsonObject> getInstagramSearchResults(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String agent);

    /**
     * Same parameters as getInstagramSearchResults, but marked POST instead of GET.
     */
    @POST
    Call<JsonObject> getInstagramSearchResultsPost(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String agent);

    @GET
    Call<ResponseBody> getTikVideoobj(@Url String url, @Header("User-Agent") String userAgent);

    @GET
    Call<JsonObject> getInstagramProfileDataBulk(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String agent);

    @GET
    Call<JsonObject> getInstagramProfileDataAllImagesAndVideosBulk(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String agent);

    /**
     * No headers are added beyond the client defaults.
     */
    @GET
    Call<JsonObject> getsnackvideoresult(@Url String url);

    @GET
    Call<ResponseBody> getTikVideoResponse(@Url String url, @Header("User-Agent") String userAgent, @Header("Cookie") String cookie);

    /**
     * The body is multipart with one part per map entry. The fixed headers listed here are sent on
     * every call together with the caller's user-agent.
     */
    @Multipart
    @POST
    @Headers({"accept: application/json, text/plain, /", "x-req: 1", "client: snaptik", "z: snaptik.tiktokvideodownloader.savetiktokvideo.nowatermark", "Host: api.downloadtiktokvideos.com", "randomid: 28"})
    Call<ResponseBody> getTikVideoApi(@Url String url, @Header("user-agent") String userAgent, @PartMap Map<String, RequestBody> params);

    /**
     * The body is form-encoded with a single tiktokurl field.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> getTikResponse(@Url String url, @Field("tiktokurl") String tiktokUrl);

    @GET
    Call<ResponseBody> getFullDetailInfoOfProfile(@Url String url, @Header("Cookie") String cookie);
}

package com.telvato.sosyalmedyapp.webservices.api;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

import java.util.Map;

import m3.COR_2;
import m3.NJI_2;
import m3.YJMde_2;
import m3.YJN;
import m3.YhZ_2;
import m3.cOC_2;
import m3.cOPde_2;
import m3.coJ_2;
import m3.nJF_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Kept because RetrofitClient reads these methods through reflection and a dynamic proxy.
 */
@Keep
public interface RetrofitApiInterface {
    @YJMde_2
    Call<ResponseBody> getMainResponse(@NJI_2 String url);

    @YJMde_2
    Call<JsonObject> getInstagramData(@NJI_2 String path, @coJ_2("Cookie") String cookie, @coJ_2("User-Agent") String agent);

    /**
     * This still takes a cookie argument under the same "Cookie" key as the others. Only the agent
     * argument is left out.
     */
    @YJMde_2
    Call<JsonObject> getInstagramDataNoCookie(@NJI_2 String path, @coJ_2("Cookie") String cookie);

    @YJMde_2
    Call<JsonObject> getInstagramSearchResults(@NJI_2 String url, @coJ_2("Cookie") String cookie, @coJ_2("User-Agent") String agent);

    /**
     * Same parameters as getInstagramSearchResults, but marked cOC_2 instead of YJMde_2.
     */
    @cOC_2
    Call<JsonObject> getInstagramSearchResultsPost(@NJI_2 String url, @coJ_2("Cookie") String cookie, @coJ_2("User-Agent") String agent);

    @YJMde_2
    Call<ResponseBody> getTikVideoobj(@NJI_2 String url, @coJ_2("User-Agent") String userAgent);

    @YJMde_2
    Call<JsonObject> getInstagramProfileDataBulk(@NJI_2 String url, @coJ_2("Cookie") String cookie, @coJ_2("User-Agent") String agent);

    @YJMde_2
    Call<JsonObject> getInstagramProfileDataAllImagesAndVideosBulk(@NJI_2 String url, @coJ_2("Cookie") String cookie, @coJ_2("User-Agent") String agent);

    @YJMde_2
    Call<JsonObject> getsnackvideoresult(@NJI_2 String url);

    @YJMde_2
    Call<ResponseBody> getTikVideoResponse(@NJI_2 String url, @coJ_2("User-Agent") String userAgent, @coJ_2("Cookie") String cookie);

    /**
     * The header strings are sent exactly as written, and the same values go with every call.
     */
    @COR_2
    @cOC_2
    @cOPde_2({"accept: application/json, text/plain, /", "x-req: 1", "client: snaptik", "z: snaptik.tiktokvideodownloader.savetiktokvideo.nowatermark", "Host: api.downloadtiktokvideos.com", "randomid: 28"})
    Call<ResponseBody> getTikVideoApi(@NJI_2 String url, @coJ_2("user-agent") String userAgent, @nJF_2 Map<String, RequestBody> params);

    /**
     * The TikTok link is bound under the key "tiktokurl". The target address comes separately in
     * url.
     */
    @YJN
    @cOC_2
    Call<ResponseBody> getTikResponse(@NJI_2 String url, @YhZ_2("tiktokurl") String tiktokUrl);

    @YJMde_2
    Call<ResponseBody> getFullDetailInfoOfProfile(@NJI_2 String url, @coJ_2("Cookie") String cookie);
}

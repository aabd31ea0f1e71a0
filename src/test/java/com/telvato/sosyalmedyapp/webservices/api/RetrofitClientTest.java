/*
 * Plain JUnit tests, without Robolectric, of the interface returned by RetrofitClient.getClient.
 * It runs against a MockWebServer whose URL becomes BASE_URL before each test. Every endpoint
 * takes a full URL, so each call names its own path. The recorded request is read back to check
 * method, headers and body encoding. The second test shows that an HTTP error status comes back as
 * an unsuccessful Response, while a closed server surfaces as an IOException from execute.
 */
package com.telvato.sosyalmedyapp.webservices.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Response;

public class RetrofitClientTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws IOException {
        server.start();
        RetrofitClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void eachKindOfCallSendsWhatItsAnnotationsSay() throws Exception {
        RetrofitApiInterface api = RetrofitClient.getClient();
        server.enqueue(new MockResponse().setBody("{\"id\":\"42\"}"));
        // The second and third arguments are sent as the Cookie and User-Agent headers.
        JsonObject json = api.getInstagramData(server.url("/p/abc/").toString(), "sessionid=1", "Agent/1").execute().body();
        assertEquals("42", json.get("id").getAsString());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET /p/abc/ HTTP/1.1", request.getRequestLine());
        assertEquals("sessionid=1", request.getHeader("Cookie"));
        assertEquals("Agent/1", request.getHeader("User-Agent"));

        server.enqueue(new MockResponse().setBody("raw page"));
        assertEquals("raw page", api.getMainResponse(server.url("/page").toString()).execute().body().string());
        assertEquals("/page", server.takeRequest().getPath());

        server.enqueue(new MockResponse().setBody("ok"));
        // Sent as a multipart part named by the map key url.
        RequestBody part = RequestBody.create("https://t/v", MediaType.get("text/plain"));
        api.getTikVideoApi(server.url("/api").toString(), "agent", Map.of("url", part)).execute();
        request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // x-req and client are not arguments of the call, yet they must be present on the request.
        assertEquals("1", request.getHeader("x-req"));
        assertEquals("snaptik", request.getHeader("client"));
        assertEquals("agent", request.getHeader("user-agent"));
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"url\"") && body.contains("https://t/v"));

        server.enqueue(new MockResponse().setBody("ok"));
        api.getTikResponse(server.url("/form").toString(), "https://t/v").execute();
        request = server.takeRequest();
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"));
        // The field is form-encoded, so : and / in the value become %3A and %2F under tiktokurl.
        assertEquals("tiktokurl=https%3A%2F%2Ft%2Fv", request.getBody().readUtf8());
    }

    @Test
    public void notFoundIsUnsuccessfulAndUnreachableServerThrowsIOException() throws IOException {
        RetrofitApiInterface api = RetrofitClient.getClient();
        server.enqueue(new MockResponse().setResponseCode(404));
        // A 404 does not throw; the call returns a Response whose isSuccessful is false.
        Response<JsonObject> response = api.getInstagramDataNoCookie(server.url("/gone").toString(), "").execute();
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());

        String url = server.url("/x").toString();
        // Shut down before the call so the connection fails. The empty catch is the expected path,
        // and reaching fail means no exception was thrown.
        server.shutdown();
        try {
            api.getMainResponse(url).execute();
            fail();
        } catch (IOException expected) {
        }
    }
}

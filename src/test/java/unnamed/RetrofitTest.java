/*
 * Robolectric tests of the client that Retrofit.createService builds from an interface whose
 * methods carry path annotations. Methods return an ApiCall, an Observable of Response, or an
 * Observable of the body alone. Before each test a StandInServer is started, and the requests it
 * records are checked for method, body, headers, encoded path and query. The tests also cover
 * error bodies, enqueue callbacks delivered on the main looper, one request for each subscription,
 * and the rejection of bad declarations.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.TempResp;

import io.reactivex.rxjava3.core.Observable;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitTest {
    /**
     * searchCity and missingBody use paths that get a 404. dynamicQuery puts a placeholder in the
     * query string, and wrongPathName names a parameter that is not in its path; both must throw
     * IllegalArgumentException when called.
     */
    interface TestApi {
        @MethodTag("/dialogwidget/data/v1/app/config")
        ApiCall<Map<String, Object>> getAppConfig();

        @PutMethod("/dialogwidget/data/v1/app/config")
        Observable<Response<Map<String, Object>>> putAppConfig(@BodyParam Map<String, Object> config);

        @MethodTag("/corelib-test/unrouted/{name}")
        ApiCall<Map<String, Object>> searchCity(@PathParam("name") String name, @QueryParam("cityid") String cityId,
                                                @QueryParam("city") String city);

        @MethodTag("/dialogwidget/no/such/{id}")
        Observable<Map<String, Object>> missingBody(@PathParam("id") String id);

        @MethodTag("/dialogwidget/bad?sort={order}")
        ApiCall<Map<String, Object>> dynamicQuery(@PathParam("order") String order);

        @MethodTag("/dialogwidget/user/{id}")
        ApiCall<Map<String, Object>> wrongPathName(@PathParam("uid") String uid);

        /**
         * Same path as getAppConfig but asks for the raw ResponseBody.
         */
        @MethodTag("/dialogwidget/data/v1/app/config")
        ApiCall<okhttp3.ResponseBody> rawAppConfig();
    }

    private StandInServer server;
    private TestApi api;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // the production base URL: the stand-in setting sends it to the local server
        api = Retrofit.createService(TestApi.class, "https://widgets-api.example", null);
    }

    @Test
    public void bodyGoesOutAndTheAppReadsTheConfigBack() throws Exception {
        Map<String, Object> widget = new java.util.HashMap<>();
        widget.put("widgetId", 7);
        widget.put("widgetName", "clock");
        Map<String, Object> config = Collections.<String, Object>singletonMap("newWidgets", Collections.singletonList(widget));
        Response<Map<String, Object>> put = api.putAppConfig(config).blockingFirst();
        assertEquals(200, put.code());
        // The last recorded request is this PUT; its body must equal Gson's form of the map. The
        // original-host header shows that the request was aimed at widgets-api.example.
        StandInServer.Request last = server.received.get(server.received.size() - 1);
        assertEquals("PUT", last.method);
        assertEquals(new com.google.gson.Gson().toJson(config), last.body);
        assertTrue(last.header("Content-Type").startsWith("application/json"));
        assertEquals("widgets-api.example", last.header(StandInServer.ORIGINAL_HOST_HEADER));

        // A second service on ApiConfig.BASE_URL reads back the config just stored, wrapped in
        // TempResp with code 0.
        WidgetApiService service = Retrofit.createService(WidgetApiService.class, ApiConfig.BASE_URL, null);
        Response<TempResp<RemoteConfig>> got = service.getAppConfig().execute();
        assertTrue(got.isSuccessful());
        assertEquals(0, got.body.getCode());
        assertEquals(7, got.body.getData().newWidgets.get(0).widgetId);
        assertEquals("clock", got.body.getData().newWidgets.get(0).widgetName);
    }

    @Test
    public void aBodyThatIsNotStreamedIsReadWholeAndStillReadable() throws Exception {
        okhttp3.ResponseBody body = api.rawAppConfig().execute().body;
        // The body is read whole, so string() still works after execute has returned.
        assertTrue(body.string().contains("\"code\""));
    }

    @Test
    public void pathAndQueryReachServerAndErrorComesBackAsErrorBody() throws Exception {
        final AtomicReference<Response<Map<String, Object>>> result = new AtomicReference<>();
        // The null city is dropped from the query. The path segment is UTF-8 percent-encoded, with
        // the space sent as %20.
        api.searchCity("北京 东城", "101", null).enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(ApiCall<Map<String, Object>> apiCall, Throwable throwable) {
                fail(throwable.toString());
            }

            @Override
            public void onResponse(ApiCall<Map<String, Object>> apiCall, Response<Map<String, Object>> response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result.set(response);
            }
        });
        // The callback runs on the main looper, so the loop idles it for up to 200 rounds of 10 ms
        // until a response arrives.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Response<Map<String, Object>> response = result.get();
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());
        // On a 404 the body is null and the server's text comes back in errorBody.
        assertNull(response.body);
        assertEquals("Not Found", response.errorBody.string());

        List<StandInServer.Request> got = server.receivedFor("/corelib-test/unrouted/%E5%8C%97%E4%BA%AC%20%E4%B8%9C%E5%9F%8E");
        assertEquals(1, got.size());
        assertEquals(Collections.singletonMap("cityid", "101"), got.get(0).query);
    }

    @Test
    public void bodyOnlyObservableFailsOnHttpError() {
        // A body-only Observable has no Response to emit, so a failing status comes out as
        // BodyObservable.HttpError, which carries the response.
        try {
            api.missingBody("7").blockingFirst();
            fail();
        } catch (BodyObservable.HttpError e) {
            assertEquals(404, e.response.code());
        }
    }

    @Test
    public void eachSubscriptionRunsItsOwnCallUnlessDisposedAtOnce() {
        Observable<Response<Map<String, Object>>> config =
                api.putAppConfig(Collections.<String, Object>singletonMap("n", 1));
        int before = server.receivedFor(standin.AppConfigHandler.PATH).size();
        // The Observable is cold: each blockingFirst sends its own PUT, and the count is taken
        // relative to requests already on AppConfigHandler.PATH.
        config.blockingFirst();
        config.blockingFirst();
        assertEquals(before + 2, server.receivedFor(standin.AppConfigHandler.PATH).size());

        final AtomicReference<Object> event = new AtomicReference<>();
        config.subscribe(new io.reactivex.rxjava3.core.Observer<Response<Map<String, Object>>>() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                // Disposing inside onSubscribe, before anything is sent, must send no request and
                // deliver no event.
                d.dispose();
            }

            @Override
            public void onNext(Response<Map<String, Object>> response) {
                event.set(response);
            }

            @Override
            public void onError(Throwable e) {
                event.set(e);
            }

            @Override
            public void onComplete() {
                event.set("complete");
            }
        });
        assertEquals(before + 2, server.receivedFor(standin.AppConfigHandler.PATH).size());
        assertNull(event.get());
    }

    @Test
    public void declarationRulesAreChecked() {
        // createService in startServer did not throw, so these declarations are checked when the
        // method is called; the messages are matched by substring.
        try {
            api.dynamicQuery("asc");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("must not have replace block"));
        }
        try {
            api.wrongPathName("1");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("does not contain \"{uid}\""));
        }
    }
}

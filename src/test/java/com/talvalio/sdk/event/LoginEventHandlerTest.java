/*
 * Robolectric tests of LoginEventHandler.reportActive against a local HttpServer. Before each
 * test, UrlHome.LOGIN_REPORT is pointed at the server, which records every raw query string and
 * answers with the JSON in reply. awaitRequests polls for the expected request count and then lets
 * main-thread work run before it checks. The tests check four things: a signed, key-sorted query;
 * a single retry five seconds after a failure; no request when reporting is off; and a new account
 * in a later report.
 */
package com.talvalio.sdk.event;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.constant.UrlHome;
import com.talvalio.sdk.net.Utils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LoginEventHandlerTest {
    /**
     * CopyOnWriteArrayList because the server's handler thread adds entries while the test thread
     * reads them.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    /**
     * volatile so that a reply changed by a test is seen by the server thread; code 0 is the
     * answer the tests treat as success.
     */
    private volatile String reply = "{\"code\":0}";
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Resets the static activeEventHandler so state from one test does not carry into the
        // next.
        LoginEventHandler.activeEventHandler = null;
        // Port 0 lets the system choose a free port, which is read back below to build the report
        // URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // Replies must stay ASCII, because the declared length counts chars and must match the
            // bytes written.
            exchange.sendResponseHeaders(200, reply.length());
            exchange.getResponseBody().write(reply.getBytes());
            exchange.close();
        });
        server.start();
        // Every report in the test goes to this server's /report path on the chosen port.
        UrlHome.LOGIN_REPORT = "http://localhost:" + server.getAddress().getPort() + "/report";
    }

    @After
    public void stopServer() { server.stop(0); }

    /** Waits for the requests, then runs the answers that were posted to the main thread. */
    private void awaitRequests(int count) throws InterruptedException {
        // Polls at most 100 times at 50 ms each, about five seconds, and stops early once count
        // requests have arrived.
        for (int i = 0; i < 100 && queries.size() < count; i++) {
            Thread.sleep(50);
        }
        // The extra 100 ms lets an answer still in flight reach the main looper. It also lets an
        // unexpected extra request arrive before the exact count is checked.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        assertEquals(count, queries.size());
    }

    @Test
    public void reportIsSortedSignedAndCarriesTheAccount() throws Exception {
        LoginEventHandler.reportActive(context, "guest_1");
        awaitRequests(1);
        // Strips the trailing sign so the rest can be signed again with Utils.sign and compared
        // with the whole query.
        String params = queries.get(0).replaceFirst("&sign=.*", "");
        assertEquals(Utils.sign(params), queries.get(0));
        // The keys must appear in ascending order; meid is optional in the pattern, and time may
        // be any run of digits.
        assertTrue(params, params.matches("APIVersion=0\\.6\\.0&account=guest_1&device=Android&game_appid=1001"
                + "(&meid=[^&]+)?&sdk_channel=talvalio&time=\\d+"));
    }

    @Test
    public void failedReportIsTriedOnceMoreAfterFiveSeconds() throws Exception {
        // A nonzero code makes the report count as failed.
        reply = "{\"code\":1}";
        LoginEventHandler.reportActive(context, "guest_1");
        awaitRequests(1);
        // Four seconds on there is still only the first request, so the retry has not fired early.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        awaitRequests(1);
        // At five seconds the retry goes out as the second request.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitRequests(2);
        // Thirty more seconds bring no third request, so the retry happens only once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        awaitRequests(2);
        // A fresh call after the used-up retry still sends, and it carries its own account.
        LoginEventHandler.reportActive(context, "guest_2");
        awaitRequests(3);
        assertTrue(queries.get(2).contains("&account=guest_2&"));
    }

    @Test
    public void noReportWhenReportingIsOff() throws Exception {
        Configurationer.getInstance().settings.setProperty("report", "false");
        // awaitRequests(0) skips polling, since 0 is never below the count, and waits only the
        // extra 100 ms before checking that nothing arrived.
        LoginEventHandler.reportActive(context, "guest_1");
        awaitRequests(0);
    }

    @Test
    public void reportAfterASuccessfulOneCarriesTheNewAccount() throws Exception {
        LoginEventHandler.reportActive(context, "guest_1");
        awaitRequests(1);
        // A second call after a successful report still sends, with the new account.
        LoginEventHandler.reportActive(context, "guest_2");
        awaitRequests(2);
        assertTrue(queries.get(1).contains("&account=guest_2&"));
    }
}

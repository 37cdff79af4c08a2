/*
 * Drives the launch screen through Robolectric against a local HTTP server or a closed port. The
 * tests cover the agreement dialog, the served config, server failures and a device with no
 * network. Each test sets the Agreement flag and the network first, then points the api.host
 * property at a server, then builds the activity and runs the looper until it finishes. Because
 * api.host is a system property, it stays set from one test to the next.
 */
package com.zenviro.qfllq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenviro.qfllq.bean.SystemInfoBean;
import com.zenviro.qfllq.ui.AgreementActivity;
import com.zenviro.qfllq.ui.LaunchActivity;
import com.zenviro.qfllq.ui.MainActivity;
import com.zenviro.qfllq.ui.MyApp;
import com.zenviro.qfllq.ui.dialog.AgreementDialog;
import com.zenviro.qfllq.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import apiserver.ApiServer;

public class LaunchTest extends AppTest {
    /**
     * Holds the running server so that stopServer can shut it down after each test.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Stops without a grace period. Tests that never start a server leave the field null.
        if (server != null)
            server.stop(0);
    }

    private void serve(Path data) throws Exception {
        // Port 0 lets the system choose a free port, which is then read back to build the host
        // property.
        server = ApiServer.start(0, data);
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private LaunchActivity launch() {
        // setup takes the activity through create, start and resume.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs the looper for 600 ms of virtual time, so work the launch posts with short delays,
        // such as the dialog, happens before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return launch;
    }

    @Test
    public void firstLaunchAsksForTheAgreementOnceAndGoesOnWhenTheServerIsDown() throws Exception {
        giveNetwork(app);
        // Nothing usually listens on port 1, so the config request fails at once. The test checks
        // that the launch still reaches MainActivity.
        System.setProperty("api.host", "http://127.0.0.1:1");
        LaunchActivity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        // Agreeing closes the dialog and stores the flag before the launch moves on.
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, SpUtils.getInt(app, "Agreement", 0));
        assertTrue(runUntil(first::isFinishing));
        assertEquals(MainActivity.class.getName(), nextStarted());

        // A second launch in the same test finds the flag at 1, so the latest dialog is not an
        // agreement dialog.
        launch();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AgreementDialog);
    }

    @Test
    public void linkOpensThePrivacyPageAndDisagreeClosesTheLaunchScreen() {
        giveNetwork(app);
        LaunchActivity launch = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first clickable span in the dialog text is the agreement link.
        TextView content = dialog.findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(AgreementActivity.class.getName(), nextStarted());
        dialog.findViewById(R.id.disagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(launch.isFinishing());
        // Disagree leaves the flag at 0, and after AgreementActivity has been taken from the queue
        // no other activity was started.
        assertEquals(0, SpUtils.getInt(app, "Agreement", 0));
        assertNull(nextStarted());
    }

    @Test
    public void launchKeepsTheServedConfigShowsTheSplashAndOpensHome() throws Exception {
        // Storing the flag first skips the agreement dialog, so the launch goes straight to the
        // config request.
        SpUtils.putInt(app, "Agreement", 1);
        giveNetwork(app);
        serve(ApiServer.DATA);
        LaunchActivity launch = launch();
        assertTrue(runUntil(launch::isFinishing));
        assertEquals(MainActivity.class.getName(), nextStarted());
        // The loading dialog has to be hidden once the launch finishes.
        assertFalse(launch.loadingDialog.isShowing());

        SystemInfoBean.AD ad = MyApp.systemInfoBean.getData().getAd();
        // The seven ad fields are joined with spaces and compared with the served values in field
        // order.
        assertEquals("a_zenviro_qfllq k_zenviro_qfllq b_splash_01 b_interstitial_01 b_reward_01 b_banner_01 b_feed_01",
                String.join(" ", ad.getAppId(), ad.getKuaiAppId(), ad.getSplashAd(), ad.getInterstitialAd(),
                        ad.getRewardedVideoAd(), ad.getBannerAd(), ad.getFeedAd()));
        FrameLayout container = launch.findViewById(R.id.fl_ad_container);
        // The splash ad's view inside the container reads Ad, which shows the splash was shown
        // there.
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
        // The launch also loaded the interstitial and rewarded ads, so both report ready
        // afterwards.
        assertTrue(MyApp.getInstance().getInsertAd().isReady());
        assertTrue(MyApp.getInstance().getRewardAd().isReady());
    }

    @Test
    public void packageUnknownToTheServerStillOpensHome() throws Exception {
        SpUtils.putInt(app, "Agreement", 1);
        giveNetwork(app);
        // An empty JSON object as the served data means the server holds nothing for this app.
        // systemInfoBean stays null as resetApp left it, yet home still opens.
        serve(Files.writeString(Files.createTempFile("apps", ".json"), "{}"));
        LaunchActivity launch = launch();
        assertTrue(runUntil(launch::isFinishing));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertNull(MyApp.systemInfoBean);
    }

    @Test
    public void errorStatusEmptyBodyOrErrorPageStillOpensHome() throws Exception {
        SpUtils.putInt(app, "Agreement", 1);
        giveNetwork(app);
        // Each answer is a three-digit status, a space and a body. For example, 500
        // <html>error</html> gives status 500 and the HTML body, while 200 with nothing after the
        // space gives an empty body.
        for (String answer : new String[]{"500 <html>error</html>", "200 ", "200 <html>error</html>"}) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] body = answer.substring(4).getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer to send no body, which is used when the body is
                // empty.
                exchange.sendResponseHeaders(Integer.parseInt(answer.substring(0, 3)), body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
            LaunchActivity launch = launch();
            // The answer is the assertion message, so a failure names the case that did not reach
            // home.
            assertTrue(answer, runUntil(launch::isFinishing));
            assertEquals(MainActivity.class.getName(), nextStarted());
            // Each case stops its own server before the loop makes the next one on a fresh port.
            server.stop(0);
        }
    }

    @Test
    public void noNetworkToastsAndStays() throws Exception {
        // giveNetwork is not called, so the device has no connection.
        SpUtils.putInt(app, "Agreement", 1);
        LaunchActivity launch = launch();
        assertEquals("网络未连接", toast());
        // Two more seconds of virtual time show that the launch stays put instead of moving on
        // later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(launch.isFinishing());
        assertNull(nextStarted());
    }
}

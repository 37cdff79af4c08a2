/*
 * Robolectric tests for the settings screen: reaching it from the main screen, its navigation
 * rows, cache cleaning and its ad placements. Ad callbacks are posted to the main looper, so the
 * ad tests wait on log lines instead of checking right after the call.
 */
package com.zenviro.qfllq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeView;
import com.zenviro.qfllq.ui.AboutActivity;
import com.zenviro.qfllq.ui.AgreementActivity;
import com.zenviro.qfllq.ui.MainActivity;
import com.zenviro.qfllq.ui.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class SetActivityTest extends AppTest {

    private SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    @Test
    public void moreOpensSettingsWhoseRowsOpenAboutAndPrivacyAndBackCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.more).performClick();
        // The shadow only records started intents, so the test builds SetActivity from that intent
        // itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        SetActivity set = Robolectric.buildActivity(SetActivity.class, intent).setup().get();
        set.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted());
        set.findViewById(R.id.agreement).performClick();
        assertEquals(AgreementActivity.class.getName(), nextStarted());
        set.findViewById(R.id.back).performClick();
        assertTrue(set.isFinishing());
    }

    @Test
    public void cleanEmptiesTheCacheFolderWithItsFolders() throws Exception {
        // A nested folder with a file, plus a file at the cache root, makes a delete that does not
        // recurse leave entries behind.
        File webCache = new File(app.getCacheDir(), "WebView/Cache");
        assertTrue(webCache.mkdirs());
        Files.writeString(new File(webCache, "page").toPath(), "cached");
        Files.writeString(new File(app.getCacheDir(), "image.tmp").toPath(), "cached");
        open().findViewById(R.id.clean).performClick();
        // list() returns null for a folder that does not exist, so a length of 0 also shows the
        // cache folder itself was kept.
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("清理成功", toast());
    }

    @Test
    public void nativeAdFillsAdsViewTheInterstitialShowsAndLookShowsTheRewardedVideo() throws Exception {
        config("r1");
        SetActivity set = open();
        // Both the native fill and the interstitial show are expected to run on opening the
        // screen, with no click.
        assertTrue(runUntil(() -> logged("Native f1 shown") && logged("Interstitial i1 dismissed")));
        assertTrue(logged("Interstitial i1 shown"));
        ATNativeView adsView = set.findViewById(R.id.adsView);
        // The rendered native ad is expected to put a TextView reading Ad as the first child of
        // adsView.
        assertEquals("Ad", ((TextView) adsView.getChildAt(0)).getText().toString());

        set.findViewById(R.id.look).performClick();
        // Waiting for the dismissal is enough here, since the play start and reward log lines are
        // asserted as already present right after.
        assertTrue(runUntil(() -> logged("RewardedVideo r1 dismissed")));
        assertTrue(logged("RewardedVideo r1 shown") && logged("RewardedVideo r1 rewarded"));
    }

    @Test
    public void lookWithoutARewardIdToasts() {
        // With an empty argument, the look click is expected to show a toast rather than a
        // rewarded video.
        config("");
        open().findViewById(R.id.look).performClick();
        assertEquals("暂无广告", toast());
    }
}

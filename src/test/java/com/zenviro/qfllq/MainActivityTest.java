/*
 * Drives the home screen through Robolectric. The screen has a grid of bundled sites, a page area
 * holding a WebView, navigation buttons, the back key, a search field and a banner slot. openHome
 * builds a fresh MainActivity and finds the grid, the home panel and the page container before
 * each test. assertPage checks that exactly one of the home panel and the page container is
 * visible at a time.
 */
package com.zenviro.qfllq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenviro.qfllq.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {
    private MainActivity main;
    private RecyclerView grid;
    private View home;
    private ViewGroup webViewL;

    @Before
    public void openHome() {
        // Each test starts from a fresh MainActivity that has run its looper once, so the grid is
        // already laid out.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        grid = main.findViewById(R.id.recyclerView);
        home = main.findViewById(R.id.home);
        webViewL = main.findViewById(R.id.webViewL);
    }

    private WebView web() {
        // The page container holds the WebView as its first child, or nothing when no page is
        // open, in which case the result is null.
        return (WebView) webViewL.getChildAt(0);
    }

    private void back() {
        // A full back press needs both the down and the up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void assertPage(boolean open) {
        // For an open page the home panel is GONE and the page container is VISIBLE; for the grid
        // it is the other way round.
        assertEquals(open ? View.GONE : View.VISIBLE, home.getVisibility());
        assertEquals(open ? View.VISIBLE : View.GONE, webViewL.getVisibility());
    }

    @Test
    public void gridShowsTheTenBundledSitesFiveToARow() {
        // Five columns with ten sites give two full rows.
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
            // Every icon key has to resolve to an image, so no cell is left without a drawable.
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.img)).getDrawable());
        }
        // The names must appear in the same order as the bundled site list.
        assertEquals(List.of("哔哩哔哩", "知乎", "淘宝", "微博", "百度贴吧", "网易", "豆瓣", "凤凰网", "苏宁易购", "京东"), names);
    }

    @Test
    public void tapOpensTheSiteAndGoHomeBringsTheGridBack() {
        // The cell at index 1 is the second bundled site, so its address is the one expected to
        // load.
        grid.getChildAt(1).performClick();
        assertPage(true);
        assertEquals("https://www.zhihu.com", shadowOf(web()).getLastLoadedUrl());
        main.findViewById(R.id.goHome).performClick();
        assertPage(false);
    }

    @Test
    public void pageBlocksMixedContentOpensNewWindowsInPlaceAndLeavesAFailedLoad() {
        grid.getChildAt(1).performClick();
        WebView web = web();
        // The page refuses mixed content and has multiple windows turned off, so links asking for
        // a new window open in the same view.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertFalse(web.getSettings().supportMultipleWindows());
        // Feeds a host lookup error to the page's client; the last loaded address stays the same,
        // so the error does not load any other page.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://www.zhihu.com/");
        assertEquals("https://www.zhihu.com", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void controlsDriveTheWebView() {
        grid.getChildAt(0).performClick();
        // Two history entries let both back and forward do something.
        shadowOf(web()).pushEntryToHistory("https://www.bilibili.com");
        shadowOf(web()).pushEntryToHistory("https://www.bilibili.com/video");
        main.findViewById(R.id.left).performClick();
        main.findViewById(R.id.right).performClick();
        main.findViewById(R.id.refresh).performClick();
        // Left, right and refresh each reach the WebView exactly once.
        assertEquals(1, shadowOf(web()).getGoBackInvocations());
        assertEquals(1, shadowOf(web()).getGoForwardInvocations());
        assertEquals(1, shadowOf(web()).getReloadInvocations());
    }

    @Test
    public void backWalksHistoryThenClosesThePageThenAsksAgainOnTheGrid() {
        grid.getChildAt(0).performClick();
        WebView web = web();
        // Two history entries mean the first back press steps within the page instead of closing
        // it.
        shadowOf(web).pushEntryToHistory("https://www.bilibili.com");
        shadowOf(web).pushEntryToHistory("https://www.bilibili.com/video");
        back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertPage(true);
        // With no earlier entry left, back closes the page, destroys the WebView and shows no
        // toast yet.
        back();
        assertPage(false);
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertNull(toast());
        back();
        // Back on the grid only warns with a toast; the activity does not close on the first
        // press.
        assertEquals("再按一次退出程序", toast());
    }

    private String search(String words) {
        EditText search = main.findViewById(R.id.search);
        search.setText(words);
        // Fires the search action as the keyboard would; the result is the last loaded address, or
        // null when no page opened.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return web() == null ? null : shadowOf(web()).getLastLoadedUrl();
    }

    @Test
    public void searchOpensAddressesAndSearchesBingForOtherWords() {
        // A string of only spaces opens nothing and leaves the grid showing.
        assertNull(search("  "));
        assertPage(false);
        // A bare host name is opened with https added in front.
        assertEquals("https://m.bing.com", search("m.bing.com"));
        assertPage(true);
        assertEquals("http://example.org/a", search("http://example.org/a"));
        // Other words go to a search page with the query UTF-8 percent-encoded, so the two
        // characters become six escaped bytes.
        assertEquals("https://cn.bing.com/search?q=%E5%A4%A9%E6%B0%94", search("天气"));
    }

    @Test
    public void bannerLandsInAdsView() throws InterruptedException {
        // Stores a config and starts the ad SDK before the activity is built, so MainActivity has
        // a banner placement b1 to load.
        config("r1");
        MainActivity withAds = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup adsView = withAds.findViewById(R.id.adsView);
        // Waits for the log line that TakuAd writes when the banner is displayed.
        assertTrue(runUntil(() -> logged("Banner b1 shown")));
        // The slot's first child is the banner view, and that view's first child is the ad text.
        TextView ad = (TextView) ((ViewGroup) adsView.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
    }
}

/*
 * Robolectric tests for the About and privacy screens, the title-bar binding and the hook order of
 * BaseFragment. Each screen test builds its activity through its full lifecycle with setup(),
 * reads views by id and clicks back to check that the screen finishes. The Hooks fragment records
 * each callback in a list, so one test can check the order in which BaseFragment calls them and
 * that the inflated view is already reachable inside initView.
 */
package com.zenviro.qfllq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zenviro.qfllq.databinding.ViewTitleBinding;
import com.zenviro.qfllq.ui.AboutActivity;
import com.zenviro.qfllq.ui.AgreementActivity;
import com.zenviro.qfllq.ui.base.BaseActivity;
import com.zenviro.qfllq.ui.base.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ScreensTest extends AppTest {

    /**
     * The cast fails with ClassCastException if R.id.title is not a TextView, and the call throws
     * NullPointerException if the layout has no such id.
     */
    private static String title(BaseActivity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aboutShowsTheAppAndItsVersionAndBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(about));
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // After setup the About screen is expected to have left its loading dialog hidden.
        assertFalse(about.loadingDialog.isShowing());
        // performClick runs the click listener at once, so isFinishing can be checked on the next
        // line without idling the looper.
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyPageLoadsTheAgreementAndBackCloses() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals("隐私协议", title(agreement));
        WebView webView = agreement.findViewById(R.id.webView);
        // The WebView shadow records the last URL passed to loadUrl, so this checks the request
        // without any network.
        assertEquals("https://agreement.example", shadowOf(webView).getLastLoadedUrl());
        agreement.findViewById(R.id.back).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void titleBindingBindsViewTitleAndRefusesAViewWithoutIt() {
        ViewTitleBinding binding = ViewTitleBinding.inflate(LayoutInflater.from(app));
        assertSame(binding.back, binding.getRoot().findViewById(R.id.back));
        assertSame(binding.title, binding.getRoot().findViewById(R.id.title));
        // A generated view binding's bind looks up each required id and throws
        // NullPointerException when one is missing, which is the case for an empty LinearLayout.
        assertThrows(NullPointerException.class, () -> ViewTitleBinding.bind(new LinearLayout(app)));
    }

    /**
     * Public and static so the FragmentManager can recreate it through its no-argument
     * constructor.
     */
    public static class Hooks extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected View initContentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the FragmentManager adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.view_title, container, false);
        }

        @Override
        public void initView(View rootView) {
            // Records whether findViewById finds the title, which shows that the root is already
            // inflated when initView runs.
            calls.add("initView " + (findViewById(R.id.title) != null));
        }

        @Override
        public void loadData() {
            calls.add("loadData");
        }

        @Override
        public void initListener() {
            calls.add("initListener");
        }
    }

    @Test
    public void baseFragmentRunsItsHooksOnItsInflatedView() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Hooks fragment = new Hooks();
        // commitNow runs the transaction synchronously, so the view is created and every hook has
        // run before the asserts below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(host, fragment.mContext);
        assertEquals(List.of("initView true", "loadData", "initListener"), fragment.calls);
    }
}

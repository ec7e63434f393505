/*
 * Robolectric tests of the app's start: the guide screen's terms gate and the agreement it stores,
 * and the main screen's tab switching and close event. Each test reads activity fields directly
 * and checks the intents Robolectric records, rather than launching them.
 */
package com.brarilin.tourism.business.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.brarilin.tourism.business.main.view.activity.MainActivity;
import com.brarilin.tourism.business.main.view.fragment.FoundFragment;
import com.brarilin.tourism.business.main.view.fragment.TranslatorFragment;
import com.brarilin.tourism.business.usercenter.view.fragment.UserCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /** The launcher is GuideActivity; terms open the bundled page; enter needs the ticked box, once. */
    @Test
    public void guideGatesEntryOnTerms() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();

        // The terms link opens the page bundled in the app's assets, not a server address.
        guide.tv_guide_service.performClick();
        Intent terms = shadowOf(guide).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("file:////android_asset/index.html", terms.getBundleExtra(BaseActivity.BUNDLE).getString("web_url"));

        // Before the box is ticked, enter starts nothing.
        guide.btn_guide_into.performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());

        guide.ck_guide_service.setChecked(true);
        // Ticking the box switches the enter button to the blue background drawable.
        assertEquals(R.drawable.common_shape_corn_bg_blue_20, shadowOf(guide.btn_guide_into.getBackground()).getCreatedFromResId());
        guide.btn_guide_into.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Agreeing stores show_guide_act as false in sp_app_config, and the next guide start reads
        // it.
        SharedPreferences sp = app.getSharedPreferences("sp_app_config", Context.MODE_PRIVATE);
        assertFalse(sp.getBoolean("show_guide_act", true));
        assertTrue(guide.isFinishing());

        // A second guide, built with the same launch intent, finds the stored flag and goes to
        // MainActivity without any click.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        assertEquals("agreed once, a start goes straight on", MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** Found shows first, the radio group switches the three tabs, an Integer event finishes it. */
    @Test
    public void mainSwitchesTabsAndFinishesOnEvent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab is created and shown during setup.
        assertTrue(main.mCurrentFragment instanceof FoundFragment);
        assertTrue(main.mCurrentFragment.isVisible());

        // Checking a radio button changes mCurrentFragment before check returns.
        main.mRgMain.check(R.id.rb_assistant);
        assertTrue(main.mCurrentFragment instanceof TranslatorFragment);
        main.mRgMain.check(R.id.rb_mine);
        assertTrue(main.mCurrentFragment instanceof UserCenterFragment);
        // await runs the main looper until all three tabs are in the fragment manager.
        await(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        assertTrue(main.mCurrentFragment.isVisible());
        // The first tab is hidden, not removed.
        assertFalse(main.mFragments.get(0).isVisible());

        // Posting the Integer 1 on the default bus finishes the main screen.
        EventBus.getDefault().post(1);
        assertTrue(main.isFinishing());
        // There is only one default bus per process, so the activity is unregistered to keep later
        // tests from reaching it.
        EventBus.getDefault().unregister(main);
    }
}

/*
 * Drives the Mine tab's package pages under Robolectric: it opens PackageActivity from
 * MainActivity, reads the driving and insurance fragments' lists, and walks the driving licence
 * form step by step. Owned packages are seeded into the test server's JSON under packages.owned
 * through own, and unbuy empties that array after each test; both synchronize on the packages
 * object, so an edit does not interleave with other code that locks it. The form tests build
 * DrivingEditActivity from the intent the app started, feed it photos as an activity result, and
 * check each step's toasts, visibility and title.
 */
package com.brarilin.tourism.business.mypackage;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.main.view.activity.MainActivity;
import com.brarilin.tourism.business.mypackage.domain.DrivingUsecase;
import com.brarilin.tourism.business.mypackage.view.activity.DrivingEditActivity;
import com.brarilin.tourism.business.mypackage.view.activity.DrivingPreviewActivity;
import com.brarilin.tourism.business.mypackage.view.activity.InsurancePreviewActivity;
import com.brarilin.tourism.business.mypackage.view.activity.PackageActivity;
import com.brarilin.tourism.business.mypackage.view.activity.PackageWebViewActivity;
import com.brarilin.tourism.business.mypackage.view.fragment.DrivingFragment;
import com.brarilin.tourism.business.mypackage.view.fragment.InsuranceFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.test.UserManager;
import com.test.ApiConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My packages and the driving licence form as the Mine tab opens them, then the rules
 * they rest on. Nothing can be bought (billing is a stand-in), so a test adds the owned packages.
 */
public class PackageTest extends AppTestBase {

    /**
     * Built by openPackages from the intent the Mine tab started; the fragments below come from
     * it.
     */
    private ActivityController<PackageActivity> page;
    private DrivingFragment driving;
    private InsuranceFragment insurance;

    @After
    public void unbuy() {
        // Replacing the owned array with an empty one clears every package a test added, so the
        // next test starts with a user who owns none.
        JsonObject packages = server.data.getAsJsonObject("packages");
        synchronized (packages) {
            packages.add("owned", new JsonArray());
        }
    }

    private static JsonObject own(String id, String type, String status) {
        // The returned object is the one added to the server data, so a test can later read fields
        // the server writes into it on submit.
        JsonObject owned = new JsonObject();
        owned.addProperty("userId", "1001");
        owned.addProperty("packageId", id);
        owned.addProperty("type", type);
        // The title follows the type: "Drivers" gets the driving licence title, any other type the
        // insurance title.
        owned.addProperty("title", type.equals("Drivers") ? "国际驾照办理" : "境外旅游保险");
        owned.addProperty("status", status);
        owned.addProperty("buyTime", "2024-05-01");
        owned.addProperty("period", "2024-05-01至2024-06-01");
        JsonObject packages = server.data.getAsJsonObject("packages");
        synchronized (packages) {
            packages.getAsJsonArray("owned").add(owned);
        }
        return owned;
    }

    /** Mine tab, "my packages": the page the app starts, with both lists loaded. */
    private void openPackages() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mRgMain.check(R.id.rb_mine);
        // The Mine tab's views may be set up by posted work, which must run before the "my
        // package" row is clicked.
        idle();
        main.get().findViewById(R.id.usercenter_ll_my_package).performClick();
        // Robolectric only records the started intent, so the page is built from it by hand and
        // receives the same extras.
        page = Robolectric.buildActivity(PackageActivity.class, startedIntent(PackageActivity.class)).setup();
        // The two fragments are looked up by the tags "driving" and "insurance".
        driving = (DrivingFragment) page.get().getSupportFragmentManager().findFragmentByTag("driving");
        insurance = (InsuranceFragment) page.get().getSupportFragmentManager().findFragmentByTag("insurance");
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // Idling after the click lets work the click posted run before the next assertion.
        view.performClick();
        idle();
    }

    /** Waits for the app to start cls and returns that intent. */
    private Intent startedIntent(Class<?> cls) {
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains the queue of started intents on every poll and keeps the last matching one;
            // intents for other classes are consumed.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        assertNotNull("started " + cls.getSimpleName(), found[0]);
        return found[0];
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only once the list has bound that row, so this waits for the data to
        // load and lay out.
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks count photos from the album through the add button. */
    private void addPhotos(DrivingEditActivity edit, int count) throws IOException {
        click(edit.mTvAddPic);
        // The add button opens a choice dialog; its first item leads to the picker whose result is
        // fed back below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            // nanoTime in the file name keeps repeated calls from overwriting photos an earlier
            // call passed in.
            File photo = new File(app.getCacheDir(), "licence" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(("photo " + i).getBytes());
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            // The first photo creates the ClipData, the rest are appended, so one result carries
            // count photos.
            if (clip == null) {
                clip = new ClipData("photos", new String[]{"image/*"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The result answers the activity's own pending request, so the request code matches the
        // one the activity expects.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle();
    }

    private static void fill(DrivingEditActivity edit, String name, String pinyin, String phone) {
        edit.mEtName.setText(name);
        edit.mEtNamePinyin.setText(pinyin);
        edit.mEtPhone.setText(phone);
    }

    /** Only the step shown is visible, under its title. */
    private void assertStep(DrivingEditActivity edit, View shown, int title) {
        // Exactly one of the five step layouts may be visible; all others must be gone.
        for (View step : new View[]{edit.mLicenceLayout, edit.mChooseLayout, edit.mMailLayout, edit.mAddrLayout, edit.mPreviewLayout}) {
            assertEquals(step == shown ? View.VISIBLE : View.GONE, step.getVisibility());
        }
        assertEquals(app.getString(title), edit.mCommonTitleTvTitle.getText().toString());
    }

    @Test
    public void aNewUserSeesBothBlankPagesWhoseButtonsOpenThePackagePage() {
        signIn();
        openPackages();
        // A user with no packages gets a blank page in both fragments.
        assertTrue(await(() -> driving.mBlankLayout.getVisibility() == View.VISIBLE && insurance.mBlankLayout.getVisibility() == View.VISIBLE));
        assertTrue(driving.isVisible());
        click(driving.mBlankLayout);
        assertTrue(startedIntent(PackageWebViewActivity.class).getBundleExtra(BaseActivity.BUNDLE).getString("web_url").contains("packageType=Drivers"));
        page.pause().resume();
        // After resume the list is loaded again and, with nothing bought, stays blank with isClick
        // false.
        assertTrue("still nothing bought", await(() -> driving.mBlankLayout.getVisibility() == View.VISIBLE && !driving.isClick));

        click(page.get().mTvInsurance);
        assertTrue(insurance.isVisible());
        assertFalse(driving.isVisible());
        click(insurance.mTvGo);
        assertTrue(startedIntent(PackageWebViewActivity.class).getBundleExtra(BaseActivity.BUNDLE).getString("web_url").contains("packageType=Insurance"));
        own("i1", "Insurance", "USED");
        page.pause().resume();
        // Buying is done by adding the package on the server; resume reloads the list, which then
        // holds one row.
        assertTrue("bought there", await(() -> insurance.mBlankLayout.getVisibility() == View.GONE && insurance.mAdapter.getItemCount() == 1));
    }

    @Test
    public void ownedPackagesAreListedAndEachRowOpensItsScreen() {
        signIn();
        own("d1", "Drivers", "UNUSED");
        JsonObject used = own("d2", "Drivers", "USED");
        used.addProperty("name", "张三");
        used.addProperty("namePinyin", "ZHANG SAN");
        used.addProperty("phone", "13800000001");
        used.addProperty("mode", "EMAIL");
        used.addProperty("mail", "zhang@example.com");
        own("i1", "Insurance", "USED");
        openPackages();
        // With packages owned, the user statistics mark the user as having purchased.
        assertTrue("bought", await(() -> UserManager.getInstance(app).getUserStatics() != null && UserManager.getInstance(app).getUserStatics().isPurchased()));
        // An UNUSED package shows its status label in the first row and a USED one in the second,
        // in the order they were added.
        assertEquals("未使用", text(row(driving.mSlideRecyclerListView, 0), R.id.package_tv_status));
        assertEquals("办理中", text(row(driving.mSlideRecyclerListView, 1), R.id.package_tv_status));

        // An unused row opens the form with the package id; a used row opens the preview instead.
        click(row(driving.mSlideRecyclerListView, 0));
        assertEquals("d1", startedIntent(DrivingEditActivity.class).getBundleExtra(BaseActivity.BUNDLE).getString("id"));
        click(row(driving.mSlideRecyclerListView, 1));
        DrivingPreviewActivity preview = Robolectric.buildActivity(DrivingPreviewActivity.class, startedIntent(DrivingPreviewActivity.class)).setup().get();
        assertTrue(await(() -> preview.mTvContent.getText().toString().contains("张三")));
        assertTrue(preview.mTvContent.getText().toString().contains("邮箱接收：zhang@example.com"));
        // The preview title joins the package title and its status with two spaces.
        assertEquals("国际驾照办理  办理中", preview.mTvTitle.getText().toString());

        click(page.get().mTvInsurance);
        click(row(insurance.mSlideRecyclerListView, 0));
        InsurancePreviewActivity insured = Robolectric.buildActivity(InsurancePreviewActivity.class, startedIntent(InsurancePreviewActivity.class)).setup().get();
        assertTrue(await(() -> insured.mTvContent.getText().toString().contains("保障期限：2024-05-01至2024-06-01")));
    }

    @Test
    public void aFilledFormWithFourPhotosIsSubmittedAndTheListRefreshes() throws IOException {
        signIn();
        JsonObject owned = own("d1", "Drivers", "UNUSED");
        openPackages();
        click(row(driving.mSlideRecyclerListView, 0));
        DrivingEditActivity edit = Robolectric.buildActivity(DrivingEditActivity.class, startedIntent(DrivingEditActivity.class)).setup().get();
        fill(edit, "张三", "ZHANG SAN", "13800000001");
        addPhotos(edit, 4);
        click(edit.mTvNext);
        assertEquals(View.VISIBLE, edit.mChooseLayout.getVisibility());
        // mImageUrls fills one slot per finished upload, so four non-null entries mean all four
        // photos are uploaded.
        assertTrue("four photos uploaded", await(() -> {
            int done = 0;
            for (String url : DrivingUsecase.getInstance().mImageUrls) {
                done += url == null ? 0 : 1;
            }
            return done == 4;
        }));
        click(edit.mTvChooseNext);
        assertEquals(View.VISIBLE, edit.mMailLayout.getVisibility());
        edit.mEtMailAddr.setText("zhang@example.com");
        click(edit.mTvMailSubmit);

        assertTrue(await(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Submitting writes the form into the server's record, the same object own returned, and
        // marks it USED.
        assertEquals("USED", owned.get("status").getAsString());
        assertEquals("ZHANG SAN", owned.get("namePinyin").getAsString());
        assertEquals("EMAIL", owned.get("mode").getAsString());
        // The uploaded image URLs are stored as one comma-separated string, four parts for four
        // photos.
        assertEquals(4, owned.get("images").getAsString().split(",").length);
        page.pause().resume();
        // Resume reloads the list, so the row now shows the in-progress label.
        assertTrue(await(() -> text(row(driving.mSlideRecyclerListView, 0), R.id.package_tv_status).equals("办理中")));
    }

    @Test
    public void theFormIsCheckedInOrderAndBackStepsThroughIt() throws IOException {
        signIn();
        own("d1", "Drivers", "USED");
        Bundle bundle = new Bundle();
        bundle.putString("id", "d1");
        DrivingEditActivity edit = Robolectric.buildActivity(DrivingEditActivity.class,
                new Intent(app, DrivingEditActivity.class).putExtra(BaseActivity.BUNDLE, bundle)).setup().get();
        // Row i of forms is expected to produce toast i: blank name, blank pinyin, invalid phone,
        // then a valid form that fails only because three photos were added before.
        int[] toasts = {R.string.driving_name_tip, R.string.driving_namepy_tip, R.string.setting_phone_tip, R.string.driving_pic_tip};
        String[][] forms = {{"", "", ""}, {"张三", " ", ""}, {"张三", "ZHANG SAN", "12345"}, {"张三", "ZHANG SAN", "13800000001"}};
        addPhotos(edit, 3);
        for (int i = 0; i < toasts.length; i++) {
            fill(edit, forms[i][0], forms[i][1], forms[i][2]);
            click(edit.mTvNext);
            assertEquals(app.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, edit.mLicenceLayout.getVisibility());
        }
        // The fourth photo hides the add button, so four photos is the most the form takes.
        addPhotos(edit, 1);
        assertEquals(View.GONE, edit.mTvAddPic.getVisibility());
        click(edit.mTvNext);
        // Back on the choose step returns to the licence step.
        edit.onBackPressed();
        assertStep(edit, edit.mLicenceLayout, R.string.driving_edit_index_title);
        click(edit.mTvNext);

        click(edit.mCkAdr);
        // Choosing the address option clears the mail option, so only one delivery mode is
        // checked.
        assertFalse(edit.mCkMail.isChecked());
        click(edit.mTvChooseNext);
        assertStep(edit, edit.mAddrLayout, R.string.driving_edit_addr_title);
        edit.onBackPressed();
        assertStep(edit, edit.mChooseLayout, R.string.driving_edit_choose_title);
        click(edit.mCkMail);
        click(edit.mTvChooseNext);
        edit.mEtMailAddr.setText("zhang@");
        // An address with nothing after @ is refused before any request is sent.
        click(edit.mTvMailSubmit);
        assertEquals(app.getString(R.string.setting_mail_tip2), ShadowToast.getTextOfLatestToast());
        edit.mEtMailAddr.setText("zhang@example.com");
        click(edit.mTvMailSubmit);
        // d1 is already USED on the server, so the server refuses the submission and the form
        // stays open.
        assertTrue("a package in use is refused", await(() -> "该套餐不可办理".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(edit.isFinishing());

        edit.onBackPressed();
        assertStep(edit, edit.mChooseLayout, R.string.driving_edit_choose_title);
        // From the choose step, the first back returns to the licence step and the second finishes
        // the activity.
        edit.onBackPressed();
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void loadingMorePastTheLastPageAndANetworkErrorAreTold() {
        signIn();
        // Eleven packages are one more than the first page of 10, which leaves one row for page 2.
        for (int i = 0; i < 11; i++) {
            own("d" + i, "Drivers", "UNUSED");
        }
        openPackages();
        assertTrue(await(() -> driving.mAdapter != null && driving.mAdapter.getItemCount() == 10));
        // Loading page 2 appends the eleventh row; asking for page 2 again finds nothing new and
        // shows the no-more-data toast.
        driving.mPresenter.loadDriving(2);
        assertTrue(await(() -> driving.mAdapter.getItemCount() == 11 && driving.mInfoList.size() == 11));
        driving.mPresenter.loadDriving(2);
        assertTrue(await(() -> app.getString(R.string.common_no_more_data).equals(ShadowToast.getTextOfLatestToast())));

        String host = ApiConstants.BASE_URL;
        // Port 1 on loopback refuses connections, forcing the network-error path; finally restores
        // the shared static so later tests reach the server again.
        ApiConstants.BASE_URL = "http://127.0.0.1:1/";
        try {
            driving.mPresenter.loadDriving(1);
            assertTrue(await(() -> app.getString(R.string.common_net_busy).equals(ShadowToast.getTextOfLatestToast())));
            // A failed load leaves the loaded rows in place rather than clearing the list.
            assertEquals("the list stays", 11, driving.mAdapter.getItemCount());
        } finally {
            ApiConstants.BASE_URL = host;
        }
    }
}

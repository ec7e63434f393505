package com.brarilin.tourism.business.usercenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.main.view.activity.MainActivity;
import com.brarilin.tourism.business.usercenter.view.activity.*;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineShotTmpTest extends AppTestBase {
    private void shot(Activity a, String name) throws Exception {
        await(() -> false);
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/shot-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mRgMain.check(R.id.rb_mine);
        shot(main, "mine");
        shot(Robolectric.buildActivity(SettingsActivity.class).setup().get(), "settings");
        shot(Robolectric.buildActivity(AccoundEditActivity.class).setup().get(), "account");
        shot(Robolectric.buildActivity(AboutActivity.class).setup().get(), "about");
        shot(Robolectric.buildActivity(LoginActivity.class).setup().get(), "login");
        shot(Robolectric.buildActivity(BindPhoneActivity.class).setup().get(), "phone");
    }
}

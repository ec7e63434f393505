package tmpdbg;

import android.content.Intent;
import android.os.Bundle;
import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.business.redpackage.data.model.RedPacketEntity;
import com.brarilin.tourism.business.redpackage.view.activity.RedPacketActivity;
import com.brarilin.tourism.business.usercenter.view.activity.ShareActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DbgTest extends AppTestBase {
    @Test
    public void a() {
        System.err.println("DBG start");
        RedPacketEntity.RedPacketBean bean = new RedPacketEntity.RedPacketBean();
        Bundle bundle = new Bundle();
        bundle.putSerializable("red_packet", bean);
        Robolectric.buildActivity(RedPacketActivity.class, new Intent().putExtra(BaseActivity.BUNDLE, bundle)).setup();
        System.err.println("DBG red done");
        Robolectric.buildActivity(ShareActivity.class).setup();
        System.err.println("DBG share done");
    }
}

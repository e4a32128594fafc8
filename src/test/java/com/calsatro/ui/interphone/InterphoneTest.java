package com.calsatro.ui.interphone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.ui.root.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.calsatro.JobTestSupport.next;
import static org.junit.Assert.assertEquals;

/** The walkie-talkie (A15): from the home menu's 对讲机 to the talk map of a line. */
@RunWith(RobolectricTestRunner.class)
public class InterphoneTest {

    @Before
    public void setUp() {
        JobTestSupport.start();
    }

    /** Logs in, lets the Me tab store the user id, and opens 对讲机 from the home menu. */
    private InterPhoneActivity openInterphone(String phone) throws Exception {
        JobTestSupport.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.waitFor(() -> Hawk.get("user_id") != null);
        ((GridView) main.findViewById(R.id.menuGrid)).getChildAt(4).performClick();
        return next(main, InterPhoneActivity.class);
    }

    /** Taps the microphone of the line with this title in the list of lines. */
    private void tapMic(InterPhoneActivity screen, String title) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        JobTestSupport.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tvTitle);
                if (t != null && title.equals(t.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.ivMic).performClick();
    }

    @Test
    public void aMemberCannotOpenALineWhoseLeaderHasNotCreatedTheInterphone() throws Exception {
        InterPhoneActivity screen = openInterphone(JobTestSupport.MEMBER);
        tapMic(screen, "灵隐寺徒步一日游");
        JobTestSupport.waitFor(() -> "领队还未创建对讲机".equals(ShadowToast.getTextOfLatestToast()));
    }
}

package com.calsatro.ui.lines;

import android.content.Intent;
import com.calsatro.JobTestSupport;
import com.calsatro.ui.club.ClubListActivity;
import com.calsatro.ui.common.TravelLineListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        JobTestSupport.start();
        JobTestSupport.login(JobTestSupport.MEMBER);
        Robolectric.buildActivity(TravelLineListActivity.class, new Intent().putExtra("ExtraType", 1)).setup();
        Robolectric.buildActivity(ClubListActivity.class, new Intent().putExtra("cityCode", "179")).setup();
        JobTestSupport.settle();
        System.out.println("PROBE ok");
    }
}

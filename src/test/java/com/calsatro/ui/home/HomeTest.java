package com.calsatro.ui.home;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.ui.root.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        JobTestSupport.login(JobTestSupport.LEADER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void homeFeedShowsTheLocatedCity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView city = main.findViewById(R.id.tvCity);
        JobTestSupport.waitFor(() -> "杭州市".equals(city.getText().toString()));
        RecyclerView lines = main.findViewById(R.id.rvClubLines);
        JobTestSupport.waitFor(() -> lines.getAdapter().getItemCount() > 0);
        JobTestSupport.settle();
        System.out.println("LINES " + lines.getAdapter().getItemCount() + " themes " + ((RecyclerView) main.findViewById(R.id.rvHotTheme)).getAdapter().getItemCount());
    }
}

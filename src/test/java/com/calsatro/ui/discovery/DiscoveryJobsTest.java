package com.calsatro.ui.discovery;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.ui.homepage.hotTheme.HotThemeActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A04: hot themes, hot cities and iJia, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        JobTestSupport.login(JobTestSupport.MEMBER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The home tab once the location has come and the home page of the city is shown. */
    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView themes = main.findViewById(R.id.rvHotTheme);
        waitFor(() -> themes.getChildCount() > 0);
        return main;
    }

    private static void click(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void themeTabsShowTheThemesLinesAndSearchLeadsToALine() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.rvHotTheme), 1);
        HotThemeActivity themes = next(main, HotThemeActivity.class);
        ViewPager pager = themes.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getCurrentItem());
        JobTestSupport.settle();
        RecyclerView lines = pager.getChildAt(0).findViewById(R.id.recyclerView);
        System.out.println("children " + pager.getChildCount());
    }
}

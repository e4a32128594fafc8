package com.calsatro.ui.lines;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lines = main.findViewById(R.id.rvClubLines);
        JobTestSupport.waitFor(() -> lines.getAdapter().getItemCount() > 0);
        JobTestSupport.settle();
        System.out.println("PROBE count " + lines.getAdapter().getItemCount() + " child " + lines.getChildCount());
        RecyclerView.ViewHolder h = lines.findViewHolderForAdapterPosition(0);
        System.out.println("PROBE holder " + h);
        h.itemView.performClick();
        TravelLineDetailActivity d = JobTestSupport.next(main, TravelLineDetailActivity.class);
        JobTestSupport.settle();
        System.out.println("PROBE title " + ((TextView) d.findViewById(R.id.tvTitle)).getText());
        System.out.println("PROBE join " + ((TextView) d.findViewById(R.id.btnJoin)).getText());
    }
}

package com.calsatro.ui.notes;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.ShareList;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelShare.TravelShareActivity;
import com.calsatro.ui.travelShare.TravelShareListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** Travel notes (A14): from the home menu 美好分享, the Me tab's 写游记 and the lines' 欣赏游记. */
@RunWith(RobolectricTestRunner.class)
public class TravelNotesTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        JobTestSupport.login(JobTestSupport.MEMBER);
    }

    /** Home tab, menu 美好分享: the notes screen with one tab per tag. */
    private TravelShareActivity openNotes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.settle();
        ((GridView) main.findViewById(R.id.menuGrid)).getChildAt(3).performClick();
        TravelShareActivity notes = next(main, TravelShareActivity.class);
        waitFor(() -> tab(notes, 0) != null && tab(notes, 0).getAdapter().getItemCount() > 0);
        return notes;
    }

    private static TravelShareListFragment tab(TravelShareActivity notes, int index) {
        ViewPager pager = notes.findViewById(R.id.viewPager);
        return pager.getAdapter() == null ? null : (TravelShareListFragment) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }

    @SuppressWarnings("unchecked")
    private static List<ShareList.TravelShareBean> rows(TravelShareListFragment list) {
        return list.getAdapter().getAllItems();
    }

    @Test
    public void notesByTagAndSearch() throws Exception {
        TravelShareActivity notes = openNotes();
        assertEquals("千岛湖三日记", rows(tab(notes, 0)).get(0).getName());
        ((ViewPager) notes.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> rows(tab(notes, 1)).size() == 2);
        ((EditText) notes.findViewById(R.id.etSearch)).setText("灵隐");
        notes.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> rows(tab(notes, 1)).size() == 1);
        assertEquals("灵隐寺的秋天", rows(tab(notes, 1)).get(0).getName());
    }
}

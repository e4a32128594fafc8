/*
 * Robolectric tests that drive the search screen from the home tab. Each test reaches
 * SearchActivity through searchScreen, submits a keyword through search, and reads the result list
 * back through names and the history tags through history. The detail helper chains these steps to
 * open CommonDetailActivity for one named result, and the kind, follow and comment tests build on
 * that. Results and detail fields are read inside waitFor lambdas because they fill in after the
 * action rather than at once.
 */
package com.calsatro.ui.discovery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.model.Viewspot;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.common.CommonDetailActivity;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.SelectCityActivity;
import com.calsatro.ui.diy.comment.AddCommentActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.search.SearchActivity;
import com.calsatro.ui.search.SearchResultAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A05: search in a city, the local search history, and a place's detail with follows and comments. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() throws Exception {
        // Reuses the discovery tests' preparation before every test, so these tests start from the
        // same setup as the home-tab tests.
        DiscoveryJobsTest.prepare();
    }

    /** The search screen opened from the home tab once the location has come. */
    private static SearchActivity searchScreen() throws Exception {
        MainActivity main = DiscoveryJobsTest.home();
        // Tapping the home activity's search bar is the way in to SearchActivity; next then hands
        // back the activity that tap started.
        main.findViewById(R.id.rlSearch).performClick();
        return next(main, SearchActivity.class);
    }

    private static void search(SearchActivity screen, String text) {
        EditText input = screen.findViewById(R.id.etInput);
        input.requestFocus();
        // Robolectric's activity reports the focused view only when told.
        shadowOf(screen).setCurrentFocus(input);
        input.setText(text);
        // Firing IME_ACTION_SEARCH on the field plays the keyboard's search key, so the screen's
        // editor-action handling sees the keyword as a user submit.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> names(SearchActivity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView results = screen.findViewById(R.id.rvSearch);
        // Names are read from the adapter's items rather than from bound rows, so entries not yet
        // laid out are included and the order is the adapter's order, which the ordering check in
        // the first test depends on.
        for (ViewSpotItem.ListEntity item : ((SearchResultAdapter) results.getAdapter()).getAllItems()) {
            names.add(item.getName());
        }
        return names;
    }

    private static List<String> history(SearchActivity screen) {
        ViewGroup tags = screen.findViewById(R.id.fllHistory);
        List<String> items = new ArrayList<>();
        // History order is the child order of the tag container, and each child is expected to be
        // a TextView.
        for (int i = 0; i < tags.getChildCount(); i++) {
            items.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return items;
    }

    /** The detail of a place found by the keyword in the located city. */
    private static CommonDetailActivity detail(String keyword, String name) throws Exception {
        SearchActivity screen = searchScreen();
        search(screen, keyword);
        // Waiting until the name is present comes first because indexOf on the next line gives -1
        // for an absent name; names is read again there so the index matches the loaded list.
        waitFor(() -> names(screen).contains(name));
        click(row(screen.findViewById(R.id.rvSearch), names(screen).indexOf(name)));
        CommonDetailActivity detail = next(screen, CommonDetailActivity.class);
        // Waiting on tvName means callers get a detail screen whose data has already been shown.
        waitFor(() -> name.equals(text(detail, R.id.tvName)));
        return detail;
    }

    @Test
    public void keywordSearchInACityAndInAnotherCityLeadsToAPlace() throws Exception {
        SearchActivity screen = searchScreen();
        // The located city is already 杭州市 before any search, as set up by the shared preparation.
        assertEquals("杭州市", text(screen, R.id.tvCity));
        search(screen, "湖");
        waitFor(() -> names(screen).contains("西湖龙井茶"));
        List<String> found = names(screen);
        // The list mixes category header entries with places: 景点 must sit at index 0, and each
        // later header must come after a place from the previous group, e.g. 千岛湖 before 酒店.
        assertTrue(found.toString(), found.indexOf("景点") == 0 && found.indexOf("千岛湖") < found.indexOf("酒店")
                && found.indexOf("湖畔山居酒店") < found.indexOf("餐厅") && found.indexOf("千岛湖鱼头馆") < found.indexOf("特产"));

        screen.findViewById(R.id.tvCity).performClick();
        SelectCityActivity select = next(screen, SelectCityActivity.class);
        // Picks the second province and then its first city; the test expects this choice to give
        // 黄山市, which the wait on tvCity confirms.
        click(row(select.findViewById(R.id.rvProvince), 1));
        click(row(select.findViewById(R.id.rvCity), 0));
        waitFor(() -> "黄山市".equals(text(screen, R.id.tvCity)));
        search(screen, "黄山");
        waitFor(() -> names(screen).contains("黄山风景区"));
        assertTrue(names(screen).containsAll(Arrays.asList("黄山山顶客栈", "黄山毛峰")));
        // After the city change, a place from the first city must no longer be returned for the
        // new keyword.
        assertTrue(!names(screen).contains("西湖风景区"));
        click(row(screen.findViewById(R.id.rvSearch), names(screen).indexOf("黄山风景区")));
        Intent intent = started(screen, CommonDetailActivity.class);
        // The tapped row passes the place id and type 3 to the detail screen as intent extras.
        assertEquals("vs-4", intent.getStringExtra("id"));
        assertEquals(3, intent.getIntExtra("type", 0));
    }

    @Test
    public void searchHistoryIsReusedAndCleared() throws Exception {
        SearchActivity screen = searchScreen();
        search(screen, "西湖");
        waitFor(() -> names(screen).contains("西湖风景区"));
        search(screen, "龙井");
        // The second wait also requires 西湖风景区 to be gone, so the history check runs only after the
        // 龙井 results have replaced the first set.
        waitFor(() -> names(screen).contains("西湖龙井茶") && !names(screen).contains("西湖风景区"));
        assertTrue(history(screen).containsAll(Arrays.asList("西湖", "龙井")));

        ViewGroup tags = screen.findViewById(R.id.fllHistory);
        // A history tag is found by its text's position among the children. Tapping it fills
        // etInput with that keyword and searches again.
        tags.getChildAt(history(screen).indexOf("西湖")).performClick();
        assertEquals("西湖", screen.<EditText>findViewById(R.id.etInput).getText().toString());
        waitFor(() -> names(screen).contains("西湖风景区"));

        screen.findViewById(R.id.ivDelete).performClick();
        // Deleting history asks for confirmation first, so the list is checked only after
        // confirming.
        confirm();
        assertTrue(history(screen).isEmpty());
    }

    @Test
    public void anEmptyOrBlankKeywordStartsNoSearchAndKeepsNoHistory() throws Exception {
        SearchActivity screen = searchScreen();
        List<String> before = history(screen);
        search(screen, "");
        // settle is used instead of waitFor because nothing should appear; it lets pending work
        // run before the unchanged history is compared.
        JobTestSupport.settle();
        assertEquals(before, history(screen));
        assertTrue(names(screen).isEmpty());

        // A keyword of only spaces is treated like an empty one.
        search(screen, "  ");
        JobTestSupport.settle();
        assertEquals(before, history(screen));
        assertTrue(names(screen).isEmpty());
    }

    @Test
    public void placeDetailShowsEachKindWithItsComments() throws Exception {
        CommonDetailActivity spot = detail("西湖", "西湖风景区");
        // A scenic spot shows the price row, and once a comment row is bound the empty-comment
        // placeholder stays hidden.
        assertEquals(View.VISIBLE, spot.findViewById(R.id.rlPrice).getVisibility());
        RecyclerView comments = spot.findViewById(R.id.rvComment);
        waitFor(() -> comments.getChildCount() > 0);
        assertEquals(View.GONE, spot.findViewById(R.id.linEmptyComment).getVisibility());

        CommonDetailActivity hotel = detail("酒店", "湖畔山居酒店");
        assertEquals("¥680", text(hotel, R.id.tvPrice));
        // The hotel's facility list is expected to hold exactly three entries.
        assertEquals(3, ((RecyclerView) hotel.findViewById(R.id.rvFacility)).getAdapter().getItemCount());

        CommonDetailActivity restaurant = detail("杭帮", "湖滨杭帮菜馆");
        assertEquals("人均¥120", text(restaurant, R.id.tvAverageFee));

        CommonDetailActivity product = detail("丝绸", "杭州丝绸围巾");
        assertEquals("¥168", text(product, R.id.tvPrice));
    }

    @Test
    public void followAndUnfollowAPlace() throws Exception {
        CommonDetailActivity detail = detail("灵隐", "灵隐寺");
        detail.findViewById(R.id.ivFocus).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Follow state is checked by asking ServiceAPI directly rather than reading the icon; the
        // first value of the run result carries isFocus, 1 after following.
        assertEquals(1, JobTestSupport.run(new ServiceAPI().getViewspotDetail("vs-2")).values().get(0).getData().getIsFocus());

        // Settling before the second tap lets the follow request finish before it is toggled back.
        JobTestSupport.settle();
        detail.findViewById(R.id.ivFocus).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, JobTestSupport.run(new ServiceAPI().getViewspotDetail("vs-2")).values().get(0).getData().getIsFocus());
    }

    @Test
    public void allCommentsAndANewCommentOfAPlace() throws Exception {
        CommonDetailActivity detail = detail("西湖", "西湖风景区");
        detail.findViewById(R.id.tvAddComment).performClick();
        Intent add = started(detail, AddCommentActivity.class);
        assertEquals("vs-1", add.getStringExtra("id"));
        assertEquals(3, add.getIntExtra("type", 0));

        // started only inspects the intent for AddCommentActivity, so the detail screen is still
        // the one tapped next; settling clears pending work first.
        JobTestSupport.settle();
        detail.findViewById(R.id.tvCommentMore).performClick();
        ContainerActivity all = next(detail, ContainerActivity.class);
        // ExtraType 106 is the value that tells ContainerActivity which list to host, here the
        // place's comments.
        assertEquals(106, all.getIntent().getIntExtra("ExtraType", 0));
        // The adapter is wildcard-typed, so each item is cast to CommentEntity to read its
        // content.
        BaseAdapter<?> list = (BaseAdapter<?>) ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> list.getAllItems().size() > 0);
        List<String> contents = new ArrayList<>();
        for (Object comment : list.getAllItems()) {
            contents.add(((Viewspot.CommentEntity) comment).getContent());
        }
        assertTrue(contents.toString(), contents.contains("秋天来最好看。"));
    }

    @Test
    public void anUnknownPlaceIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDetailActivity.class)
                .putExtra("id", "no-such-place").putExtra("type", 2);
        // The detail screen is built straight from an intent whose id the data does not hold, with
        // no search before it.
        Robolectric.buildActivity(CommonDetailActivity.class, intent).setup();
        waitFor(() -> "该资源不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}

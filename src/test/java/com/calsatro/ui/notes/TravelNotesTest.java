/*
 * Robolectric tests that follow travel notes from the home menu's notes screen, the Me tab's
 * routes list and a line's notes list, through note details, following, collecting and writing.
 * setUp logs in MEMBER and builds the main screen. openNotes and openDetail then open a tab of the
 * notes screen and its first note, while editorOf walks the Me tab to a line's editor. Taps made
 * in the UI are checked against the service through run(new ServiceAPI()...). Some tests undo
 * follows or collections on the service side again, because that state is shared by all tests.
 * Views are found by position in grids, tab strips and pagers, so their order is part of what
 * these tests depend on.
 */
package com.calsatro.ui.notes;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.LineEntity;
import com.calsatro.model.ShareList;
import com.calsatro.model.TravelShare;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.AccountFragment;
import com.calsatro.ui.account.collection.CollectionActivity;
import com.calsatro.ui.account.user.UserActivity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.ui.travelShare.ShareDetailActivity;
import com.calsatro.ui.travelShare.TravelShareActivity;
import com.calsatro.ui.travelShare.TravelShareListFragment;
import com.calsatro.ui.travelShare.appreciate.AppreciateActivity;
import com.calsatro.ui.travelShare.editShare.EditShareActivity;
import com.calsatro.ui.travelShare.editShare.EditShareFragment;
import com.calsatro.ui.travelShare.editShare.EditTextActivity;
import com.calsatro.ui.travelShare.music.AddMusicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.fragment;
import static com.calsatro.JobTestSupport.ids;
import static com.calsatro.JobTestSupport.input;
import static com.calsatro.JobTestSupport.main;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.pickPhoto;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Travel notes (A14): from the home menu 美好分享, 写游记 in the Me tab and the lines' 欣赏游记. MEMBER is 山野小林 (u-1002). */
@RunWith(RobolectricTestRunner.class)
public class TravelNotesTest {

    /**
     * Built once per test in setUp; every navigation helper starts from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Image-reading permission is granted with location, so pickPhoto can be used in the
        // editor tests without a permission prompt.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.READ_MEDIA_IMAGES");
        main = main(JobTestSupport.MEMBER);
        JobTestSupport.settle();
    }

    /** Home tab, menu 美好分享, the tag's tab (0 自驾, 1 徒步): the notes screen. */
    private TravelShareActivity openNotes(int tag) throws Exception {
        ((GridView) main.findViewById(R.id.menuGrid)).getChildAt(3).performClick();
        // Grid child 3 is the menu entry that opens TravelShareActivity.
        TravelShareActivity notes = next(main, TravelShareActivity.class);
        // The pager's adapter is set after the screen loads, so the tab cannot be selected until
        // it exists.
        waitFor(() -> ((ViewPager) notes.findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) notes.findViewById(R.id.viewPager)).setCurrentItem(tag);
        // Waits until the chosen tab's list holds items, so callers can read or click its first
        // row straight away.
        waitFor(() -> rows(list(notes, tag)).size() > 0);
        return notes;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        // Returns the adapter's backing items, not the views, so rows that are not laid out are
        // counted too; the cast is unchecked, and the caller picks T.
        return ((BaseAdapter<T>) list.getAdapter()).getAllItems();
    }

    /** The comments block at the end of a note's days. */
    private static RecyclerView comments(ShareDetailActivity detail) throws Exception {
        RecyclerView days = detail.findViewById(R.id.rvDetail);
        // The comments list sits inside the last row of the days list, so that row is fetched by
        // the adapter's count minus one.
        return row(days, days.getAdapter().getItemCount() - 1).findViewById(R.id.rvComment);
    }

    /** The first note of the tag's tab, opened. */
    private ShareDetailActivity openDetail(int tag) throws Exception {
        TravelShareActivity notes = openNotes(tag);
        row(list(notes, tag), 0).performClick();
        ShareDetailActivity detail = next(notes, ShareDetailActivity.class);
        // A non-empty note name is taken as the sign that the detail has loaded.
        waitFor(() -> text(detail, R.id.tvShareName).length() > 0);
        return detail;
    }

    /** Me tab, 我的游记 更多, the line's 写游记: the note editor. */
    private ActivityController<EditShareActivity> editorOf(String lineTitle) throws Exception {
        meTab();
        click(fragment(main, AccountFragment.class).getView().findViewById(R.id.tvMore));
        ContainerActivity trips = next(main, ContainerActivity.class);
        RecyclerView list = trips.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() > 0);
        List<LineEntity.ListEntity> lines = rows(list);
        int index = 0;
        // Finds the row of the line with the given title by scanning the adapter items; the loop
        // has no bound, so the title must be in the list.
        while (!lineTitle.equals(lines.get(index).getTitle())) {
            index++;
        }
        click(row(list, index).findViewById(R.id.btnJoin));
        // The editor is built from the intent that the trips screen started and only recorded,
        // which gives the test a controller it can later pause, stop and destroy.
        ActivityController<EditShareActivity> edit = Robolectric.buildActivity(EditShareActivity.class,
                shadowOf(trips).getNextStartedActivity()).setup();
        JobTestSupport.settle();
        return edit;
    }

    private void meTab() throws Exception {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.homeTabLayout)).getChildAt(0)).getChildAt(3).performClick();
        JobTestSupport.settle();
    }

    @Test
    public void notesByTagAndSearch() throws Exception {
        TravelShareActivity notes = openNotes(1);
        RecyclerView hiking = list(notes, 1);
        assertEquals(2, rows(hiking).size());
        ((EditText) notes.findViewById(R.id.etSearch)).setText("灵隐");
        click(notes, R.id.tvSearch);
        // The search is checked by waiting for the hiking list to shrink to one row, then reading
        // that row's name.
        waitFor(() -> rows(hiking).size() == 1);
        List<ShareList.TravelShareBean> found = rows(hiking);
        assertEquals("灵隐寺的秋天", found.get(0).getName());
    }

    @Test
    public void followAndUnfollowAnAuthor() throws Exception {
        RecyclerView hiking = list(openNotes(1), 1);
        row(hiking, 0).findViewById(R.id.tvFocus).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row's label changes to 已关注 and the service reports the author as followed, so UI and
        // server are both checked.
        assertEquals("已关注", ((SuperTextView) row(hiking, 0).findViewById(R.id.tvFocus)).getCenterTextView().getText().toString());
        assertEquals(1, authorOfFirstHikingNote().getIsFocus());
        row(hiking, 0).findViewById(R.id.tvFocus).performClick();
        waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap unfollows; this also leaves the author unfollowed for later tests.
        assertEquals(0, authorOfFirstHikingNote().getIsFocus());
    }

    @Test
    public void eachFollowReplyMarksTheRowThatWasTapped() throws Exception {
        RecyclerView hiking = list(openNotes(1), 1);
        row(hiking, 0).findViewById(R.id.tvFocus).performClick();
        row(hiking, 1).findViewById(R.id.tvFocus).performClick();
        List<ShareList.TravelShareBean> notes = rows(hiking);
        // Both taps go out before any reply arrives; the wait passes only if each reply marks its
        // own row's author as followed.
        waitFor(() -> notes.get(0).getUser().getIsFocus() == 1 && notes.get(1).getUser().getIsFocus() == 1);
        for (ShareList.TravelShareBean note : notes) {
            // Each author is unfollowed again on the service side, so the follow state does not
            // carry over into other tests.
            run(new ServiceAPI().requestCancelFocus(note.getUser().getId(), 8));
        }
    }

    private static ShareList.TravelShareBean.UserBean authorOfFirstHikingNote() throws Exception {
        // Reads the author of the first note that the service returns for tag-2, page 1, so follow
        // flags can be checked on the server.
        return run(new ServiceAPI().getShareList("tag-2", 1)).values().get(0).getData().getList().get(0).getUser();
    }

    @Test
    public void aUserCannotFollowThemselves() throws Exception {
        ShareDetailActivity detail = openDetail(0);
        assertEquals("山野小林", text(detail, R.id.tvAuthor));
        click(detail, R.id.tvFocus);
        // The author is the logged-in MEMBER, so following is refused with a toast and the label
        // keeps its unfollowed text.
        waitFor(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(detail, R.id.tvFocus));
    }

    @Test
    public void followTappedTwiceStaysFollowed() throws Exception {
        ShareDetailActivity detail = openDetail(1);
        ShadowToast.reset();
        click(detail, R.id.tvFocus);
        click(detail, R.id.tvFocus);
        // Two toasts mean both follow replies have arrived.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // The follow is undone on the service before the assertion, so the cleanup runs even if
        // the assertion fails.
        run(new ServiceAPI().requestCancelFocus("u-1003", 8));
        assertEquals("已关注", text(detail, R.id.tvFocus));
    }

    @Test
    public void noteDetailWithItsLineCollectionShareAndComments() throws Exception {
        ShareDetailActivity detail = openDetail(0);
        assertEquals("千岛湖三日记", text(detail, R.id.tvShareName));
        RecyclerView days = detail.findViewById(R.id.rvDetail);
        assertEquals("西湖-千岛湖 三日自驾", text(row(days, 0), R.id.tvLineName));
        click(detail, R.id.tvCollect);
        waitFor(() -> "已收藏".equals(text(detail, R.id.tvCollect)));
        // The first collected note on page 1 must be this one.
        assertEquals("千岛湖三日记", run(new ServiceAPI().getCollectShareList(1)).values().get(0).getData().getList().get(0).getName());
        click(detail, R.id.tvCollect);
        // Tapping collect again removes the collection, and the label goes back to 收藏.
        waitFor(() -> "收藏".equals(text(detail, R.id.tvCollect)));
        click(detail, R.id.tvShare);
        JobTestSupport.settle();
        // The share tap is expected to leave exactly one fragment in the detail's fragment
        // manager.
        assertEquals(1, detail.getSupportFragmentManager().getFragments().size());
        RecyclerView comments = comments(detail);
        assertEquals("拍得真好！", text(row(comments, 0), R.id.tvContent));
        row(comments, 0).findViewById(R.id.tvName).performClick();
        // Tapping a commenter's name opens that user's screen with id u-1001.
        assertEquals("u-1001", next(detail, UserActivity.class).getIntent().getStringExtra("id"));
        row(days, 0).findViewById(R.id.btnViewLine).performClick();
        Intent line = started(detail, TravelLineDetailActivity.class);
        // The first day row's view-line button opens line-1's detail.
        assertEquals("line-1", line.getStringExtra("id"));
    }

    @Test
    public void appreciateTheNotesOfAPastLine() throws Exception {
        RecyclerView lines = main.findViewById(R.id.rvClubLines);
        waitFor(() -> rows(lines).size() > 0);
        // line-2's home card shows the notes button, which opens AppreciateActivity.
        TextView button = row(lines, ids(lines).indexOf("line-2")).findViewById(R.id.btnJoin);
        assertEquals("欣赏游记", button.getText().toString());
        click(button);
        AppreciateActivity appreciate = next(main, AppreciateActivity.class);
        RecyclerView notes = appreciate.findViewById(R.id.recyclerView);
        waitFor(() -> rows(notes).size() == 1);
        // Follow tapped twice before the replies: both ask to follow, so the row stays followed.
        ShareList.TravelShareBean note = TravelNotesTest.<ShareList.TravelShareBean>rows(notes).get(0);
        ShadowToast.reset();
        row(notes, 0).findViewById(R.id.tvFocus).performClick();
        row(notes, 0).findViewById(R.id.tvFocus).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // note is the adapter's own item, so this checks the follow flag that the replies set on
        // the row's data.
        assertEquals(1, note.getUser().getIsFocus());
        // The follow is removed again on the service side before the note is opened.
        run(new ServiceAPI().requestCancelFocus(note.getUser().getId(), 8));
        row(notes, 0).performClick();
        ShareDetailActivity detail = next(appreciate, ShareDetailActivity.class);
        waitFor(() -> "灵隐寺的秋天".equals(text(detail, R.id.tvShareName)));
    }

    @Test
    public void writeEditAndPublishANote() throws Exception {
        ActivityController<EditShareActivity> first = editorOf("舟山海岛两日");
        EditShareActivity edit = first.get();
        input(edit.findViewById(R.id.tvEditTitle), "海岛看日出");
        click(edit, R.id.tvEditCover);
        pickPhoto(edit);
        click(edit, R.id.btnAddTag);
        ((ViewGroup) dialog().getCustomView().findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
        confirm();
        click(edit, R.id.tvAddMusic);
        AddMusicActivity music = next(edit, AddMusicActivity.class);
        RecyclerView tracks = music.findViewById(R.id.recyclerView);
        // Waits for both music tracks to be laid out as children, since the track is picked by
        // child view and not by adapter position.
        waitFor(() -> tracks.getChildCount() == 2);
        tracks.getChildAt(1).performClick();
        click(music, R.id.btnConfirm);
        // The chosen track's name becomes the music button's text once the picker returns.
        waitFor(() -> "湖边晨曦".equals(text(edit, R.id.tvAddMusic)));
        RecyclerView day1 = day(edit, 0);
        // The first entry of day 1 gets text and then a photo before the note is saved.
        writeText(edit, day1, 0, "日出时的海面。");
        click(row(day1, 0).findViewById(R.id.ivImage));
        pickPhoto(edit);
        save(edit);
        // tvLeft opens a preview of the saved note in ShareDetailActivity, which carries the
        // note's id.
        click(edit, R.id.tvLeft);
        ShareDetailActivity preview = next(edit, ShareDetailActivity.class);
        waitFor(() -> "海岛看日出".equals(text(preview, R.id.tvShareName)));
        String written = preview.getIntent().getStringExtra(ShareDetailActivity.EXTRA_TRAVEL_SHARE_ID);
        // After saving and before publishing, the note must not yet be in MEMBER's published list.
        assertEquals(false, publishedIds().contains(written));
        edit.onBackPressed();
        // The first editor is torn down fully, so the second one loads the saved note from
        // scratch.
        first.pause().stop().destroy();

        EditShareActivity again = editorOf("舟山海岛两日").get();
        // Reopening the same line's editor passes the line item whose travelShareId is the saved
        // note's id, so the draft is reloaded and not created again.
        assertEquals(written, ((LineEntity.ListEntity) again.getIntent().getSerializableExtra("item")).getTravelShareId());
        waitFor(() -> "海岛看日出".equals(text(again, R.id.tvEditTitle)));
        RecyclerView entries = day(again, 0);
        waitFor(() -> rows(entries).size() == 1);
        // tvAdd on the first entry adds a second one at index 1, and the second text goes there.
        click(row(entries, 0).findViewById(R.id.tvAdd));
        writeText(again, entries, 1, "回程的渡船。");
        save(again);
        click(again, R.id.tvRight);
        // Publishing asks for confirmation; once confirmed, the editor finishes.
        confirm();
        waitFor(again::isFinishing);

        TravelShare note = run(new ServiceAPI().getTravelShareDetail(written)).values().get(0).getData();
        assertEquals("海岛看日出", note.getName());
        assertEquals("回程的渡船。", note.getDays().get(0).getContext().get(1).getDescription());
        // The picked photo must be stored as a service URL containing /files/.
        assertEquals(true, note.getDays().get(0).getContext().get(0).getImageUrl().contains("/files/"));
        assertEquals(true, publishedIds().contains(written));
    }

    /** The ids of MEMBER's published notes. */
    private static List<String> publishedIds() throws Exception {
        List<String> ids = new ArrayList<>();
        // Reads only page 1 of u-1002's notes, so a note further back would not be found.
        for (ShareList.TravelShareBean note : run(new ServiceAPI().getUserTravelShareList("u-1002", 1)).values().get(0).getData().getList()) {
            ids.add(note.getId());
        }
        return ids;
    }

    /** The entries of the editor's day tab. */
    private static RecyclerView day(EditShareActivity edit, int index) throws Exception {
        ViewPager pager = edit.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment that the pager holds for that position, so the
        // day's list is the one actually on screen.
        EditShareFragment day = (EditShareFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, index);
        RecyclerView entries = day.getView().findViewById(R.id.recyclerView);
        // Waits until the day list has laid-out children, since callers click entries through
        // row().
        waitFor(() -> entries.getChildCount() > 0);
        return entries;
    }

    private static void writeText(EditShareActivity edit, RecyclerView day, int entry, String words) throws Exception {
        // Runs pending main-looper work first, so the entry's view is ready before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(row(day, entry).findViewById(R.id.tvContent));
        EditTextActivity text = next(edit, EditTextActivity.class);
        ((EditText) text.findViewById(R.id.etContent)).setText(words);
        click(text, R.id.tvNavRight);
        // Robolectric does not pass results between activities by itself, so the text screen's
        // result intent is handed to the editor by hand.
        shadowOf(edit).receiveResult(text.getIntent(), Activity.RESULT_OK, shadowOf(text).getResultIntent());
    }

    private static void save(EditShareActivity edit) throws Exception {
        // Resetting toasts first keeps an earlier save toast from satisfying the wait below.
        ShadowToast.reset();
        click(((View) edit.findViewById(R.id.viewPager)).findViewById(R.id.btnSave));
        waitFor(() -> "游记保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNoteIsSavedOnlyWithACoverATagAndATitle() throws Exception {
        EditShareActivity edit = editorOf("东极岛一日").get();
        RecyclerView day1 = day(edit, 0);
        click(((View) edit.findViewById(R.id.viewPager)).findViewById(R.id.btnSave));
        // Save checks the cover first, then a tag, then the title; each missing part gives its own
        // toast, in that order.
        waitFor(() -> "请编辑封面".equals(ShadowToast.getTextOfLatestToast()));
        click(edit, R.id.tvEditCover);
        pickPhoto(edit);
        click(((View) edit.findViewById(R.id.viewPager)).findViewById(R.id.btnSave));
        waitFor(() -> "至少选择一个标签哦".equals(ShadowToast.getTextOfLatestToast()));
        click(edit, R.id.btnAddTag);
        ((ViewGroup) dialog().getCustomView().findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
        confirm();
        click(((View) edit.findViewById(R.id.viewPager)).findViewById(R.id.btnSave));
        waitFor(() -> "请编辑标题".equals(ShadowToast.getTextOfLatestToast()));
        click(edit, R.id.tvRight);
        // Publishing before a successful save is refused at once with a toast.
        assertEquals("请先保存游记", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectedNotesAndAUsersNotes() throws Exception {
        ShareDetailActivity detail = openDetail(2);
        click(detail, R.id.tvCollect);
        waitFor(() -> "已收藏".equals(text(detail, R.id.tvCollect)));
        meTab();
        ((GridView) main.findViewById(R.id.gvGridMenu)).getChildAt(7).performClick();
        RecyclerView collected = list(next(main, CollectionActivity.class), 1);
        waitFor(() -> rows(collected).size() > 0);
        List<ShareList.TravelShareBean> notes = rows(collected);
        assertEquals("灵隐寺的秋天", notes.get(0).getName());
        // The collection of share-n1 is removed again on the service side for later tests.
        run(new ServiceAPI().requestCancleCollectShare("share-n1"));

        row(comments(detail), 0).findViewById(R.id.tvName).performClick();
        UserActivity author = next(detail, UserActivity.class);
        waitFor(() -> ((ViewPager) author.findViewById(R.id.viewPager)).getAdapter() != null);
        RecyclerView written = list(author, 1);
        // The commenter's notes tab (tab 1) is expected to list exactly two notes.
        waitFor(() -> rows(written).size() == 2);
    }

    /** The notes list of a screen's tab. */
    private static RecyclerView list(Activity screen, int tab) {
        ViewPager pages = screen.findViewById(R.id.viewPager);
        // Takes the tab's fragment from the adapter's getItem and returns that fragment's
        // RecyclerView.
        return ((TravelShareListFragment) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab)).getRecyclerView();
    }
}

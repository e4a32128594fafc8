/*
 * Robolectric tests of the equipment shop run as a signed-in member, and one test switches to a
 * leader. They cover the shop home sections, the group-buy and time-limited lists, theme series,
 * search, item detail, ordering through to the pay screen, starting a group buy, and comments.
 * openShop builds MainActivity and taps menu cell 5. openSearch and openItem go on from there to
 * the search screen and an item's detail, and jacketOrder goes from the detail to the order form.
 * Each helper works on the screen the previous one left open. Checks read adapters, toasts,
 * started intents and values read back through ServiceAPI.
 */
package com.calsatro.ui.equip;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.EquipDetail;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.order.PayActivity;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.glance.GlanceActivity;
import com.calsatro.ui.common.ShareBottomDialog;
import com.calsatro.ui.diy.comment.AddCommentActivity;
import com.calsatro.ui.equip.equipDetail.EquipDetailActivity;
import com.calsatro.ui.equip.equipDetail.EquipOrderActivity;
import com.calsatro.ui.equip.equipSearch.EquipSearchActivity;
import com.calsatro.ui.equip.equipSeries.EquipSeriesActivity;
import com.calsatro.ui.equip.equipV2.EquipGroupBuyListActivity;
import com.calsatro.ui.equip.equipV2.EquipMainV2Activity;
import com.calsatro.ui.root.MainActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.find;
import static com.calsatro.JobTestSupport.input;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The equipment shop (A13), from the home menu 自驾游装备. */
@RunWith(RobolectricTestRunner.class)
public class EquipShopTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
        // Every test starts signed in as the member; a test may sign in again as another user.
        JobTestSupport.login(JobTestSupport.MEMBER);
    }

    /** Home tab, menu 自驾游装备: the shop home, loaded. */
    private static EquipMainV2Activity openShop() throws Exception {
        // The main screen is built and set up fresh for each call, then settle lets its loading
        // run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.settle();
        ((GridView) main.findViewById(R.id.menuGrid)).getChildAt(5).performClick();
        EquipMainV2Activity shop = next(main, EquipMainV2Activity.class);
        // A non-empty theme list marks the shop home as loaded.
        waitFor(() -> count(shop, R.id.rvEquipTheme) > 0);
        return shop;
    }

    /** Shop home → search icon → the keyword's first item → its detail page, loaded. */
    private static EquipDetailActivity openItem(String keyword) throws Exception {
        EquipSearchActivity search = openSearch();
        // The results fragment is fetched before searching, so the waits below watch that same
        // fragment.
        RecyclerFragment<?, ?> results = results(search);
        ((EditText) search.findViewById(R.id.etSearch)).setText(keyword);
        click(search, R.id.tvSearch);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        click(row(results.getRecyclerView(), 0));
        // The first result's detail is returned only once its pager has an adapter.
        return loaded(next(search, EquipDetailActivity.class));
    }

    private static EquipSearchActivity openSearch() throws Exception {
        EquipMainV2Activity shop = openShop();
        click(shop, R.id.ivNavRight);
        return next(shop, EquipSearchActivity.class);
    }

    private static RecyclerFragment<?, ?> results(EquipSearchActivity search) {
        // The search results live in the fragment placed in the container view.
        return (RecyclerFragment<?, ?>) search.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static EquipDetailActivity loaded(EquipDetailActivity detail) throws Exception {
        // A pager adapter marks the detail as loaded; tests read the detail tabs after this.
        waitFor(() -> ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter() != null);
        return detail;
    }

    private static int count(Activity screen, int list) {
        // The list must already have an adapter, or getItemCount cannot be reached.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Clicks the tag at the index among the flow layout's children; tests click a tag again before
     * picking a different one.
     */
    private static void pick(Activity screen, int flowLayout, int tag) {
        ((TagFlowLayout) screen.findViewById(flowLayout)).getChildAt(tag).performClick();
    }

    /** The popup the detail page opened last: taps the option. */
    private static void popupOption(int option) {
        // Uses the latest popup window of the application, so it must follow the click that opened
        // the popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
    }

    @Test
    public void shopHomeShowsItsSectionsAndChangeShuffles() throws Exception {
        EquipMainV2Activity shop = openShop();
        // Two themes, two time-limited items, the first hot group buy and six new products.
        assertEquals(2, count(shop, R.id.rvEquipTheme));
        assertEquals(2, count(shop, R.id.rvTimeLimit));
        assertEquals("co-1", ((EquipDetail) adapterItem(shop, R.id.rvHotGroupBuy, 0)).getId());
        assertEquals(6, count(shop, R.id.rvNewProduct));
        // After the change button, the six new products shown must have six distinct ids.
        click(shop, R.id.tvChange);
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            shown.add(((EquipDetail) adapterItem(shop, R.id.rvNewProduct, i)).getId());
        }
        assertEquals(6, shown.size());
        click(row(shop.findViewById(R.id.rvEquipTheme), 0));
        // A theme row starts its screen with the theme id extra.
        assertEquals("et-1", shadowOf(shop).getNextStartedActivity().getStringExtra("ExtraThemeId"));
        ((ViewPager) shop.findViewById(R.id.uvpEquip)).getChildAt(0).performClick();
        assertEquals("eq-1", next(shop, EquipDetailActivity.class).getIntent().getStringExtra("ExtraEquipId"));
        row(shop.findViewById(R.id.rvHotGroupBuy), 0).findViewById(R.id.tvPlaceOrder).performClick();
        // Ordering from a hot group buy starts the order form with order_type 1.
        assertEquals(1, next(shop, EquipOrderActivity.class).getIntent().getIntExtra("order_type", 0));
    }

    private static Object adapterItem(Activity screen, int list, int position) {
        // Works only for lists whose adapter is a BaseQuickAdapter; position counts from zero.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getItem(position);
    }

    @Test
    public void groupBuyAndTimeLimitListsWithSearch() throws Exception {
        EquipMainV2Activity shop = openShop();
        click(shop, R.id.tvMoreGroupBuy);
        EquipGroupBuyListActivity groupBuys = next(shop, EquipGroupBuyListActivity.class);
        waitFor(() -> count(groupBuys, R.id.rvEquipGroupBuy) >= 2);
        ((EditText) groupBuys.findViewById(R.id.etSearch)).setText("桌椅");
        click(groupBuys, R.id.btnSearch);
        // The search is done once the first row is no longer co-1; then every row must carry the
        // searched set's name.
        waitFor(() -> !"co-1".equals(((EquipDetail) adapterItem(groupBuys, R.id.rvEquipGroupBuy, 0)).getId()));
        for (int i = 0; i < count(groupBuys, R.id.rvEquipGroupBuy); i++) {
            assertEquals("折叠桌椅套装", ((EquipDetail) adapterItem(groupBuys, R.id.rvEquipGroupBuy, i)).getName());
        }

        click(shop, R.id.tvMoreTimeLimit);
        // The time-limit list uses the same activity class and list id as the group buys.
        EquipGroupBuyListActivity timeLimits = next(shop, EquipGroupBuyListActivity.class);
        waitFor(() -> count(timeLimits, R.id.rvEquipGroupBuy) == 2);
        click(row(timeLimits.findViewById(R.id.rvEquipGroupBuy), 0));
        Intent detail = shadowOf(timeLimits).getNextStartedActivity();
        // A time-limited row opens its detail with ExtraType 3.
        assertEquals(3, detail.getIntExtra("ExtraType", 0));
    }

    @Test
    public void aSoldOutGroupBuyCannotBeOrdered() throws Exception {
        EquipMainV2Activity shop = openShop();
        click(shop, R.id.tvMoreGroupBuy);
        EquipGroupBuyListActivity groupBuys = next(shop, EquipGroupBuyListActivity.class);
        waitFor(() -> count(groupBuys, R.id.rvEquipGroupBuy) >= 2);
        RecyclerView list = groupBuys.findViewById(R.id.rvEquipGroupBuy);
        // Row 1 is a group buy that is over, so ordering shows the finished message from the
        // string resources.
        row(list, 1).findViewById(R.id.tvPlaceOrder).performClick();
        assertEquals(groupBuys.getString(R.string.equip_activity_finish), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeSeriesTabsAndSearch() throws Exception {
        EquipMainV2Activity shop = openShop();
        click(row(shop.findViewById(R.id.rvEquipTheme), 0));
        EquipSeriesActivity series = next(shop, EquipSeriesActivity.class);
        ViewPager pager = series.findViewById(R.id.viewPager);
        // The series pager is ready when it has two tabs, the first titled with the all label.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        RecyclerFragment<?, ?> all = (RecyclerFragment<?, ?>) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        // Five items before the search and two after it.
        waitFor(() -> all.getAdapter().getItemCount() == 5);
        ((EditText) series.findViewById(R.id.etSearch)).setText("帐篷");
        click(series, R.id.tvSearch);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        click(row(all.getRecyclerView(), 0));
        // A series row opens its detail with ExtraType 0.
        assertEquals(0, shadowOf(series).getNextStartedActivity().getIntExtra("ExtraType", -1));
    }

    @Test
    public void searchEquipment() throws Exception {
        EquipDetailActivity detail = openItem("冲锋衣");
        // trim removes padding around the name before comparing.
        assertEquals("三合一冲锋衣", text(detail, R.id.tvName).trim());
    }

    @Test
    public void anEmptySearchIsRefused() throws Exception {
        EquipSearchActivity search = openSearch();
        click(search, R.id.tvSearch);
        // Searching with an empty field is refused with a toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemDetailTabsGalleryShareAndCallTheSeller() throws Exception {
        EquipDetailActivity detail = openItem("桌椅");
        // This item shows two detail tabs and the customize row.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCustomize).getVisibility());
        ((ViewPager) ((android.view.ViewGroup) detail.findViewById(R.id.vpImage)).getChildAt(0)).getChildAt(0).performClick();
        started(detail, GlanceActivity.class);
        click(detail, R.id.ivNavRight);
        JobTestSupport.settle();
        // The share icon adds a ShareBottomDialog fragment rather than starting a screen.
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareBottomDialog));

        // The call permission is granted first, so the contact tap shows the number dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tvContact);
        JobTestSupport.settle();
        assertEquals("0571-80000009", dialog().getContentView().getText().toString());
        confirm();
        // Confirming dials through a tel: URI built from the number shown.
        assertEquals("tel:0571-80000009", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void timeLimitedItemDetailCountsDown() throws Exception {
        EquipMainV2Activity shop = openShop();
        click(row(shop.findViewById(R.id.rvTimeLimit), 0));
        EquipDetailActivity detail = loaded(next(shop, EquipDetailActivity.class));
        // A time-limited detail shows the countdown and the stock count.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rlCountDown).getVisibility());
        assertTrue(text(detail, R.id.tvNumber).contains("100件"));
    }

    /** The order form that 立即购买 opens from the jacket's page. */
    private EquipOrderActivity jacketOrder() throws Exception {
        EquipDetailActivity detail = openItem("冲锋衣");
        click(detail, R.id.tvBuy);
        popupOption(R.id.tvBuyNow);
        return next(detail, EquipOrderActivity.class);
    }

    @Test
    public void buyRetailToPayment() throws Exception {
        EquipOrderActivity order = jacketOrder();
        // The form is ready once the default address is shown.
        waitFor(() -> text(order, R.id.tvAddress).contains("湖墅南路1号"));
        click(order, R.id.linAddress);
        ContainerActivity addresses = next(order, ContainerActivity.class);
        RecyclerFragment<?, ?> list = (RecyclerFragment<?, ?>) addresses.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> list.getAdapter().getAllItems().size() > 0);
        click(row(list.getRecyclerView(), 0));
        // Choosing an address finishes the list and fills the consignee on the form.
        assertTrue(addresses.isFinishing());
        assertTrue(text(order, R.id.tvConsignee).contains("林小山"));
        // Colour 1, size 2 and a quantity of 2 before ordering.
        pick(order, R.id.colorFlowLayout, 1);
        pick(order, R.id.sizeFlowLayout, 2);
        ((EditText) order.findViewById(R.id.etNum)).setText("2");
        click(order, R.id.tvPlaceOrder);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = started(order, PayActivity.class);
        // A retail order opens payment with orderType 11 and an order id.
        assertEquals(11, pay.getIntExtra("orderType", 0));
        assertNotNull(pay.getStringExtra("orderId"));

        EquipDetailActivity item = openItem("桌椅");
        click(item, R.id.tvBuy);
        // The customized buy option lists the custom items; the first one is ordered through its
        // own detail.
        popupOption(R.id.tvCustomerizedBuy);
        EquipListActivity customs = next(item, EquipListActivity.class);
        RecyclerFragment<?, ?> rows = (RecyclerFragment<?, ?>) customs.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        click(row(rows.getRecyclerView(), 0));
        EquipDetailActivity custom = loaded(next(customs, EquipDetailActivity.class));
        click(custom, R.id.tvBuyNow);
        EquipOrderActivity customOrder = next(custom, EquipOrderActivity.class);
        waitFor(() -> text(customOrder, R.id.tvAddress).contains("湖墅南路1号"));
        click(customOrder, R.id.tvPlaceOrder);
        waitFor(() -> shadowOf(customOrder).peekNextStartedActivity() != null);
        started(customOrder, PayActivity.class);
    }

    @Test
    public void anOrderWithoutAColourIsRefused() throws Exception {
        EquipOrderActivity order = jacketOrder();
        click(order, R.id.tvPlaceOrder);
        // Ordering before choosing a colour is refused with a toast.
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyTimeLimitedChecksTheStock() throws Exception {
        EquipMainV2Activity shop = openShop();
        click(row(shop.findViewById(R.id.rvTimeLimit), 0));
        EquipDetailActivity detail = loaded(next(shop, EquipDetailActivity.class));
        click(detail, R.id.tvBuyNow);
        EquipOrderActivity order = next(detail, EquipOrderActivity.class);
        pick(order, R.id.colorFlowLayout, 0);
        pick(order, R.id.sizeFlowLayout, 1);
        // Colour 0 with size 1 has no stock, so the no-stock notice appears.
        waitFor(() -> order.findViewById(R.id.tvNoStock).getVisibility() == View.VISIBLE);
        pick(order, R.id.sizeFlowLayout, 1);
        // Size 1 is clicked again before size 0; with size 0 the price row shows.
        pick(order, R.id.sizeFlowLayout, 0);
        waitFor(() -> order.findViewById(R.id.llPriceOrder).getVisibility() == View.VISIBLE);
        // The stock is read before ordering, so the drop can be measured: a stock of 10 would
        // become 7 after ordering 3.
        int stock = stock();
        // The stock label is the string resource formatted with that number.
        assertEquals(order.getString(R.string.equip_stock_num, stock), text(order, R.id.tvEquipStock));
        ((EditText) order.findViewById(R.id.etNum)).setText("3");
        click(order, R.id.tvPlaceOrder);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        // The time-limited order also opens payment with orderType 11.
        assertEquals(11, shadowOf(order).getNextStartedActivity().getIntExtra("orderType", 0));
        assertEquals(stock - 3, stock());
    }

    @Test
    public void aClearedQuantityIsSetAgainWithTheButtons() throws Exception {
        EquipOrderActivity order = jacketOrder();
        ((EditText) order.findViewById(R.id.etNum)).setText("");
        click(order, R.id.tvSub);
        click(order, R.id.tvAdd);
        assertEquals("1", text(order, R.id.etNum));
    }

    /** The stand-in's stock of the black M jacket on time-limited sale. */
    private static int stock() throws Exception {
        // The three ids pick the sale, the colour and the size, and the surplus of the first
        // result is returned.
        return JobTestSupport.run(new ServiceAPI().getEquipStock("tl-1", "eq-3-c1", "eq-3-s1")).values().get(0).getData().getSurplusNum();
    }

    @Test
    public void startAGroupBuyThenSeeItListed() throws Exception {
        // Only the leader is used to start a group buy here.
        JobTestSupport.login(JobTestSupport.LEADER);
        EquipDetailActivity detail = openItem("桌椅");
        click(detail, R.id.tvStartGroup);
        popupOption(R.id.tvGroupBuy);
        EditGroupActivity edit = next(detail, EditGroupActivity.class);
        click(edit, R.id.tvConfirm);
        // Confirming with no quantity is refused.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());

        input(edit.findViewById(R.id.linNum), "5");
        // A quantity of 5 is below the minimum of 10 and shows that toast.
        assertEquals("最少购买10件", ShadowToast.getTextOfLatestToast());
        input(edit.findViewById(R.id.linNum), "12");
        // 99999999999 is larger than the int maximum 2147483647, and the count view is left empty;
        // 12 is then entered again.
        input(edit.findViewById(R.id.linNum), "99999999999");
        assertEquals("", text(edit, R.id.tvNum));
        input(edit.findViewById(R.id.linNum), "12");
        click(edit, R.id.linDate);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        // The first wheel of the date dialog is turned to its largest value before confirming.
        year.setValue(year.getMaxValue());
        click(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
        pick(edit, R.id.flowlayout, 1);
        click(edit, R.id.tvConfirm);
        // Confirming finishes the edit screen and the old detail, and opens a new detail with
        // ExtraType 2 showing the creator.
        waitFor(edit::isFinishing);
        EquipDetailActivity started = loaded(next(edit, EquipDetailActivity.class));
        assertEquals(2, started.getIntent().getIntExtra("ExtraType", 0));
        assertTrue(detail.isFinishing());
        assertTrue(text(started, R.id.tvGroupBuyCreator).contains("西湖老张"));

        EquipDetailActivity again = openItem("桌椅");
        click(again, R.id.tvBuy);
        popupOption(R.id.tvGroupBuy);
        EquipListActivity listed = next(again, EquipListActivity.class);
        RecyclerFragment<?, ?> list = (RecyclerFragment<?, ?>) listed.getSupportFragmentManager().findFragmentById(R.id.container);
        // The group-buy list of the item must now hold at least two entries.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getAllItems().size() >= 2);
    }

    @Test
    public void itemCommentsAllAndAdd() throws Exception {
        EquipDetailActivity detail = openItem("轻量");
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(2);
        JobTestSupport.settle();
        // The count label is the string resource formatted with 1.
        assertEquals(detail.getString(R.string.comment_count, "1"), text(detail, R.id.tvCommentCount));
        click(detail, R.id.tvCommentMore);
        ContainerActivity all = next(detail, ContainerActivity.class);
        RecyclerFragment<?, ?> comments = (RecyclerFragment<?, ?>) all.getSupportFragmentManager().findFragmentById(R.id.container);
        // The full comment list shows the one comment.
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        click(detail, R.id.tvAddComment);
        Intent add = started(detail, AddCommentActivity.class);
        // Add comment starts with the item's id.
        assertEquals("eq-1", add.getStringExtra("id"));
    }

    @Test
    public void themeListOfTheOldHome() throws Exception {
        EquipMainActivity home = Robolectric.buildActivity(EquipMainActivity.class).setup().get();
        // The older shop home must also load two themes.
        waitFor(() -> count(home, R.id.rvThemes) == 2);
    }
}

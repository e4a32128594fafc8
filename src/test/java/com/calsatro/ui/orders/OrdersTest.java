/*
 * Drives the order screens under Robolectric, starting from the Me tab of a logged-in main screen
 * and checking what the UI shows against what ServiceAPI returns for the same user. The helpers
 * chain together: orders() opens the order screen through menu(), list() waits for a tab's adapter
 * to fill, order() scrolls to a row by id, and routeOrder()/equipOrder() click that row and wait
 * for the detail's status. Tests that cancel, receive, delete, comment or pay then read the
 * backend again through routeStatus(), equipStatus() or a fresh API call, so their checks compare
 * against state read after the action.
 */
package com.calsatro.ui.orders;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.OrderList;
import com.calsatro.model.Parameter;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.order.OrderActivity;
import com.calsatro.ui.account.order.OrderEquipInfoActivity;
import com.calsatro.ui.account.order.OrderEquipMentFragment;
import com.calsatro.ui.account.order.OrderRouteFragment;
import com.calsatro.ui.account.order.OrderRouteInfoActivity;
import com.calsatro.ui.account.order.OrderTravelFragment;
import com.calsatro.ui.account.order.PayActivity;
import com.calsatro.ui.account.safety.PayPassWordActivity;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.common.WebActivity;
import com.calsatro.ui.diy.comment.AddCommentActivity;
import com.calsatro.ui.equip.equipDetail.EquipDetailActivity;
import com.calsatro.ui.order.OrderMainActivity;
import com.calsatro.ui.order.PaySuccessActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.fragment;
import static com.calsatro.JobTestSupport.ids;
import static com.calsatro.JobTestSupport.main;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.settle;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A11: the order lists of the Me tab, route and equipment orders, payment and its success page. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /** A club-1 member with route, travel and equipment orders, a balance, points and pay password 123456. */
    static final String BUYER = "13800001402";

    /**
     * Set by orders() and read afterwards by the unpaid-count test, so orders() must run before
     * any code that uses this field.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The Me tab's menu cell (0 orders, 1 wallet), its unpaid badge shown. */
    static View menu(MainActivity main, int cell) throws Exception {
        // The tab strip's first child holds the tabs, and index 3 is the Me tab whose menu grid is
        // awaited next.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.homeTabLayout)).getChildAt(0)).getChildAt(3));
        ViewGroup grid = main.findViewById(R.id.gvGridMenu);
        // Waiting for all 8 cells and for the badge in cell 0 makes sure both the menu and the
        // unpaid count are in place before a cell is returned and clicked.
        waitFor(() -> grid.getChildCount() == 8 && grid.getChildAt(0).findViewById(R.id.tvCount).getVisibility() == View.VISIBLE);
        return grid.getChildAt(cell);
    }

    /**
     * Logs in through main(), keeps that screen in the field, clicks cell 0 of the Me grid and
     * returns the OrderActivity it starts.
     */
    private OrderActivity orders(String phone) throws Exception {
        main = main(phone);
        click(menu(main, 0));
        return next(main, OrderActivity.class);
    }

    /** The loaded list of the order tab whose fragment is of the class. */
    private static RecyclerView list(OrderActivity orders, Class<? extends RecyclerFragment<?, ?>> tab) throws Exception {
        RecyclerView list = fragment(orders, tab).getRecyclerView();
        // An empty tab never meets this condition, so callers must only ask for tabs the fixture
        // user has orders in.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Settling after the count is known lets rows be laid out before callers index into them.
        settle();
        return list;
    }

    /** The row of the order in the list, scrolled to. */
    private static View order(RecyclerView list, String id) throws Exception {
        // The id must be among the list's ids, since indexOf gives -1 otherwise; scrolling and
        // settling first brings positions beyond the first screen into view for row().
        int at = ids(list).indexOf(id);
        list.scrollToPosition(at);
        settle();
        return row(list, at);
    }

    private OrderRouteInfoActivity routeOrder(String phone, String id) throws Exception {
        OrderActivity orders = orders(phone);
        // The row is clicked in the route tab; the detail's status text is then awaited as the
        // sign that it has its data.
        click(order(list(orders, OrderRouteFragment.class), id));
        OrderRouteInfoActivity detail = next(orders, OrderRouteInfoActivity.class);
        waitFor(() -> text(detail, R.id.tvStatus).length() > 0);
        return detail;
    }

    private OrderEquipInfoActivity equipOrder(String id) throws Exception {
        OrderActivity orders = orders(BUYER);
        // Same path as routeOrder, but always as BUYER and through the equipment tab.
        click(order(list(orders, OrderEquipMentFragment.class), id));
        OrderEquipInfoActivity detail = next(orders, OrderEquipInfoActivity.class);
        waitFor(() -> text(detail, R.id.tvStatus).length() > 0);
        return detail;
    }

    private static int routeStatus(String id) throws Exception {
        // Reads the status straight from the API, bypassing the UI; the first of run()'s values
        // carries the response whose data holds the order.
        return run(new ServiceAPI().getOrderRouteInfo(id)).values().get(0).getData().getOrderStatus();
    }

    private static int equipStatus(String id) throws Exception {
        return run(new ServiceAPI().getEquipOrderDetail(id)).values().get(0).getData().getOrderStatus();
    }

    @Test
    public void ordersByKindWithTheirUnpaidCounts() throws Exception {
        OrderActivity orders = orders(BUYER);
        TextView badge = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.gvGridMenu)).getChildAt(0)).findViewById(R.id.tvCount);
        // The Me grid's badge must show the API's waiting-payment count as plain text.
        assertEquals(String.valueOf(run(new ServiceAPI().getWaitPayOrderCount()).values().get(0).getData().getWaitPayOrderCount()),
                badge.getText().toString());
        OrderList route = run(new ServiceAPI().getRouteOrders(1)).values().get(0).getData();
        // The first page of route orders from the API and the route tab's row count must match.
        assertEquals(route.getList().size(), list(orders, OrderRouteFragment.class).getAdapter().getItemCount());
        assertEquals(run(new ServiceAPI().getEquitMentOrders(1)).values().get(0).getData().getList().size(),
                list(orders, OrderEquipMentFragment.class).getAdapter().getItemCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabLayout)).getChildAt(0);
        // counts[i] pairs with tab i: the join, trip and equipment quantities all come from the
        // route list response.
        int[] counts = {route.getJoinQty(), route.getTripQty(), route.getEquipQty()};
        for (int i = 0; i < 3; i++) {
            // Each tab's second child is its count view.
            TextView count = (TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1);
            // A tab's count shows only when positive: for counts {2, 0, 1} the views read "2"
            // visible, "" gone and "1" visible.
            assertEquals(counts[i] > 0 ? View.VISIBLE : View.GONE, count.getVisibility());
            assertEquals(counts[i] > 0 ? String.valueOf(counts[i]) : "", count.getText().toString());
        }

        // Travel orders are listed by title, and clicking one must start no activity, which the
        // null next-started activity confirms.
        View travel = order(list(orders, OrderTravelFragment.class), "to-a14-1");
        assertEquals("湖畔山居酒店 2晚", text(travel, R.id.tvTitle));
        click(travel);
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void routeOrderCancelledAfterPaymentWarnsFirst() throws Exception {
        // A paid route order hides its pay button; cancelling it shows a warning dialog first, and
        // only after confirming does the detail finish, the success toast appear and the backend
        // report status 98.
        OrderRouteInfoActivity detail = routeOrder(BUYER, "jo-a14-paid");
        assertEquals("已支付", text(detail, R.id.tvStatus));
        assertEquals(View.GONE, detail.findViewById(R.id.btnPay).getVisibility());
        assertEquals("境内旅游意外险", text(detail, R.id.tvInsurance));
        click(detail, R.id.btnCancle);
        assertEquals("您的订单已支付，如果确定要取消，请跟领队事先沟通，可能会有部分的违约金", dialog().getContentView().getText().toString());
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(98, routeStatus("jo-a14-paid"));
    }

    @Test
    public void routeOrderOpensItsLineInsuranceTermsLeaderCallAndPayment() throws Exception {
        OrderRouteInfoActivity detail = routeOrder(BUYER, "jo-a14-third");
        assertEquals("待支付", text(detail, R.id.tvStatus));
        assertEquals("1人", text(detail, R.id.tvAdultCount));
        assertEquals("1人", text(detail, R.id.tvChileCount));
        click(detail, R.id.rlDetail);
        assertEquals("line-2", next(detail, TravelLineDetailActivity.class).getIntent().getStringExtra("id"));
        click(detail, R.id.ivQuestion);
        started(detail, WebActivity.class);
        click(detail, R.id.btnConsult);
        // The call dialog appears after the click has been handled, so the wait requires the
        // latest dialog to be a MaterialDialog that is showing before dialog() is read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().isShowing());
        assertEquals("联系领队", dialog().getTitleView().getText().toString());
        // The dialog's content must be the leader phone that the API returns for this order's
        // line.
        assertEquals(run(new ServiceAPI().getOrderRouteInfo("jo-a14-third")).values().get(0).getData().getTravelLine().getPhone(),
                dialog().getContentView().getText().toString());
        dialog().dismiss();
        click(detail, R.id.btnPay);
        Intent pay = started(detail, PayActivity.class);
        assertEquals("jo-a14-third", pay.getStringExtra("orderId"));
        // Route orders reach the pay screen with orderType 10; the unpaid equipment test checks 11
        // for equipment orders.
        assertEquals(10, pay.getIntExtra("orderType", 0));
    }

    /** Writes and sends a comment; the screen closes once it is saved. */
    private static void comment(AddCommentActivity comment) throws Exception {
        ((EditText) comment.findViewById(R.id.etContent)).setText("很好用");
        // Sending uses the nav bar's right-hand action; the wait for the screen to finish marks
        // the comment as saved, so callers check results only after this returns.
        click(comment, R.id.tvNavRight);
        waitFor(comment::isFinishing);
    }

    @Test
    public void equipmentOrderConfirmsReceiptThenOffersAComment() throws Exception {
        OrderEquipInfoActivity detail = equipOrder("eo-a14-ship");
        assertEquals("待收货", text(detail, R.id.tvStatus));
        // For an order awaiting receipt, the pay button is relabelled as the receipt action.
        assertEquals("确认收货", text(detail, R.id.btnPay));
        click(detail, R.id.btnPay);
        // The detail updates its own status once receipt succeeds, and the backend then reports
        // status 3.
        waitFor(() -> "交易成功".equals(text(detail, R.id.tvStatus)));
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, equipStatus("eo-a14-ship"));
        click(detail, R.id.btnComment);
        AddCommentActivity comment = next(detail, AddCommentActivity.class);
        // The comment from the detail is keyed by type 12 and the item's id, not the order's id.
        assertEquals(12, comment.getIntent().getIntExtra("type", 0));
        assertEquals("eq-7", comment.getIntent().getStringExtra("id"));
        comment(comment);
        // After the comment is saved, the detail hides its comment button and the API's isComment
        // flag becomes 1.
        assertEquals(View.GONE, detail.findViewById(R.id.btnComment).getVisibility());
        assertEquals(1, run(new ServiceAPI().getEquipOrderDetail("eo-a14-ship")).values().get(0).getData().getIsComment());
    }

    @Test
    public void equipmentOrderPaysOpensItsItemCallsSupportOrCancels() throws Exception {
        OrderEquipInfoActivity detail = equipOrder("eo-a14-unpaid");
        assertEquals("待支付", text(detail, R.id.tvStatus));
        click(detail, R.id.btnPay);
        Intent pay = started(detail, PayActivity.class);
        // Equipment orders reach the pay screen with orderType 11.
        assertEquals(11, pay.getIntExtra("orderType", 0));
        click(detail, R.id.rlEquipInfo);
        Intent item = started(detail, EquipDetailActivity.class);
        // The item row opens the equipment detail under the extra ExtraEquipId.
        assertEquals("eq-6", item.getStringExtra("ExtraEquipId"));
        click(detail, R.id.tvContactService);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().isShowing());
        // The support dialog's content is compared literally with the number the screen shows.
        assertEquals("0100-5550100", dialog().getContentView().getText().toString());
        dialog().dismiss();
        click(detail, R.id.btnCancle);
        confirm();
        // Cancelling an unpaid order needs only confirmation, with no warning; the status changes
        // in place and the backend then reports -1.
        waitFor(() -> "已关闭".equals(text(detail, R.id.tvStatus)));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, equipStatus("eo-a14-unpaid"));
    }

    @Test
    public void finishedEquipmentOrderOffersDeleteOnItsDetail() throws Exception {
        OrderEquipInfoActivity detail = equipOrder("eo-a14-done");
        assertEquals("交易成功", text(detail, R.id.tvStatus));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnDelete).getVisibility());
        // The test stops at the confirmation text without confirming it.
        click(detail, R.id.btnDelete);
        assertEquals("是否删除此订单", dialog().getContentView().getText().toString());
    }

    @Test
    public void deleteOrCommentFromTheEquipmentList() throws Exception {
        OrderActivity orders = orders(BUYER);
        RecyclerView list = list(orders, OrderEquipMentFragment.class);
        click(order(list, "eo-a14-done").findViewById(R.id.tvComment));
        AddCommentActivity comment = next(orders, AddCommentActivity.class);
        // A comment started from the list row carries the order id as order_id, unlike the detail,
        // which passes the item id and a type.
        assertEquals("eo-a14-done", comment.getIntent().getStringExtra("order_id"));
        comment(comment);
        // The row is looked up again after the comment so the check reads the rebound view, whose
        // comment action must now be hidden.
        assertEquals(View.GONE, order(list, "eo-a14-done").findViewById(R.id.tvComment).getVisibility());

        // The count is taken first so the wait below can tell when the deleted row has left the
        // adapter.
        int before = list.getAdapter().getItemCount();
        click(order(list, "eo-a14-closed").findViewById(R.id.tvDelete));
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == before - 1);
        // The deletion must also reach the backend: no order on the API's first page may still
        // have the closed order's id.
        for (OrderList.ListEntity left : run(new ServiceAPI().getEquitMentOrders(1)).values().get(0).getData().getList()) {
            assertFalse("eo-a14-closed".equals(left.getId()));
        }
    }

    /** The pay screen of the route order, opened from its detail, once its amount shows. */
    private PayActivity pay(OrderRouteInfoActivity detail) throws Exception {
        click(detail, R.id.btnPay);
        PayActivity pay = next(detail, PayActivity.class);
        // The pay screen fills its amount after opening, so this wait keeps callers from reading
        // an empty total.
        waitFor(() -> text(pay, R.id.tvAmount).length() > 0);
        return pay;
    }

    /** Pays with the balance: the password dialog, then the password. */
    private static void payByBalance(PayActivity pay, String password) {
        // Picks the wallet option and confirms; the password then goes into the input dialog, and
        // a second confirm submits it. Callers wait for the outcome themselves.
        click(pay, R.id.vWallet);
        click(pay, R.id.btnConfirm);
        dialog().getInputEditText().setText(password);
        confirm();
    }

    @Test
    public void payByBalanceAndPointsThenTheSuccessPage() throws Exception {
        OrderRouteInfoActivity detail = routeOrder(BUYER, "jo-a14-pay");
        // A snapshot of balance and points before paying, so the changes can be checked
        // afterwards.
        Parameter wallet = run(new ServiceAPI().getMyWallet()).values().get(0).getData();
        PayActivity pay = pay(detail);
        assertEquals("订单总金额:468元", text(pay, R.id.tvAmount));
        // Of the 1175 points held, 1150 are offered for use on this order.
        assertEquals("1175", text(pay, R.id.tvRemainPoint));
        assertEquals("1150", text(pay, R.id.tvUsePoint));
        // Switching on point use makes the payment split between points and balance.
        click(pay, R.id.switchButton);
        payByBalance(pay, "123456");
        waitFor(pay::isFinishing);
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        assertEquals("成功支付 ¥468", text(success, R.id.tvPayAmount));
        Parameter after = run(new ServiceAPI().getMyWallet()).values().get(0).getData();
        // The order totals 468 and 456.5 leaves the balance, so the 1150 points covered 468 −
        // 456.5 = 11.5; the 0.001 tolerance absorbs double rounding.
        assertEquals(wallet.getUserBalance() - 456.5, after.getUserBalance(), 0.001);
        // Points fall by exactly the 1150 offered.
        assertEquals(wallet.getUserPoint() - 1150, (int) after.getUserPoint());

        click(success, R.id.btnCheckOrder);
        // The success page's check-order button reopens the same route order by orderId.
        assertEquals("jo-a14-pay", next(success, OrderRouteInfoActivity.class).getIntent().getStringExtra("orderId"));
        // The original detail, still open, must refresh to paid.
        waitFor(() -> "已支付".equals(text(detail, R.id.tvStatus)));
    }

    @Test
    public void aWrongPayPasswordIsAskedAgain() throws Exception {
        PayActivity pay = pay(routeOrder(BUYER, "jo-a14-third"));
        payByBalance(pay, "000000");
        // A wrong password is answered with an error dialog rather than payment, and the order's
        // status stays 0.
        waitFor(() -> "支付密码错误".equals(dialog().getTitleView().getText().toString()));
        assertEquals(0, routeStatus("jo-a14-third"));
    }

    @Test
    public void balancePaymentWithoutAPayPasswordOffersToSetOne() throws Exception {
        // NO_SELF has no pay password, so a balance payment is met with a prompt to set one;
        // confirming it opens the password screen, and the order stays unpaid.
        PayActivity pay = pay(routeOrder(SignUpTest.NO_SELF, "jo-a14-nopw"));
        payByBalance(pay, "123456");
        waitFor(() -> "为了您的账号安全,请设置支付密码！".equals(dialog().getContentView().getText().toString()));
        confirm();
        next(pay, PayPassWordActivity.class);
        assertEquals(0, routeStatus("jo-a14-nopw"));
    }

    @Test
    public void alipayAndWechatPaymentsStayUnpaid() throws Exception {
        PayActivity pay = pay(routeOrder(BUYER, "jo-a14-third"));
        click(pay, R.id.vAliPay);
        click(pay, R.id.btnConfirm);
        // An Alipay attempt ends in the failure toast under Robolectric.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.vWechat);
        click(pay, R.id.btnConfirm);
        // The settles around the bus post let the WeChat confirm and the event be handled before
        // the next step.
        settle();
        // Posting event 62 with value -2 on RxBus drives the WeChat result path, which the screen
        // answers with the cancel toast while staying open and leaving the order at status 0.
        RxBus.getInstance().send(62, -2);
        settle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, routeStatus("jo-a14-third"));
    }

    @Test
    public void complaintDialogCallsCustomerService() throws Exception {
        OrderActivity orders = orders(BUYER);
        click(orders, R.id.tvNavRight);
        // The complaint dialog is taken to be the last fragment in the manager, the one just added
        // by the nav click.
        Fragment complaint = orders.getSupportFragmentManager().getFragments().get(orders.getSupportFragmentManager().getFragments().size() - 1);
        click(complaint.getView().findViewById(R.id.btnCallPhone));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().isShowing());
        assertEquals("0100—5550100", dialog().getContentView().getText().toString());
        // After the call button is pressed, the complaint fragment is either being removed or
        // already detached.
        assertTrue(complaint.isRemoving() || !complaint.isAdded());
    }

    @Test
    public void oldOrdersEntryListsTheKindsAndOpensTheOrders() throws Exception {
        // This entry is built directly, so the user is logged in here rather than through main().
        JobTestSupport.login(BUYER);
        OrderMainActivity old = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
        ListView kinds = old.findViewById(R.id.lvItems);
        // The entry's list shows three order kinds, and clicking the third opens the order screen.
        assertEquals(3, kinds.getAdapter().getCount());
        kinds.performItemClick(kinds.getChildAt(2), 2, 2);
        next(old, OrderActivity.class);
        // The back icon finishes the entry screen.
        click(old, R.id.ivFinish);
        assertTrue(old.isFinishing());
    }
}

/*
 * Drives the wallet screens through Robolectric and checks what they show against what ServiceAPI
 * returns for the same buyer. Every test first calls wallet(), which signs the buyer in, opens the
 * wallet from the Me tab and waits for the balance to load. records() reaches into the fragment
 * tree to find the income and use lists of a page. The recharge tests go on into RechargeActivity
 * and read the latest toast after each confirm.
 */
package com.calsatro.ui.orders;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.Parameter;
import com.calsatro.model.Point;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.wallet.PointRuleActivity;
import com.calsatro.ui.account.wallet.RechargeActivity;
import com.calsatro.ui.account.wallet.WalletActivity;
import com.calsatro.ui.account.wallet.WalletFragment;
import com.calsatro.ui.account.wallet.WalletListFragment;
import com.calsatro.ui.common.WebActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.view.WalletTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.settle;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A12: the wallet of the Me tab: balance, points, their records, recharge, the points rules. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, passing the fine-location permission to the shared test setup.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Returns only after the balance view's content is no longer "0", so later reads of that view
     * are not compared against a value that has not loaded.
     */
    private WalletActivity wallet() throws Exception {
        MainActivity main = JobTestSupport.main(OrdersTest.BUYER);
        click(OrdersTest.menu(main, 1));
        WalletActivity wallet = next(main, WalletActivity.class);
        waitFor(() -> !"0".equals(shown(wallet.findViewById(R.id.tvBalance))));
        return wallet;
    }

    /**
     * The displayed value is read from the private field mContentText through reflection, so
     * renaming that field makes every test fail with NoSuchFieldException.
     */
    private static String shown(WalletTextView view) throws Exception {
        Field content = WalletTextView.class.getDeclaredField("mContentText");
        content.setAccessible(true);
        return (String) content.get(view);
    }

    /** The record lists of the wallet page (0 balance, 1 points): income, then use. */
    private static RecyclerView[] records(WalletActivity wallet, int page) throws Exception {
        // The page index selects a fragment of the activity's manager: 0 is the balance section
        // and 1 is the points section.
        List<Fragment> pages = wallet.getSupportFragmentManager().getFragments();
        WalletFragment section = (WalletFragment) pages.get(page);
        RecyclerView[] lists = new RecyclerView[2];
        for (Fragment f : section.getChildFragmentManager().getFragments()) {
            int type = f.getArguments().getInt("type");
            // A child whose "type" argument is 33 or 320 fills slot 0 (income); any other type
            // fills slot 1 (use). If two children map to the same slot, the later one wins and the
            // other slot stays null.
            lists[type == 33 || type == 320 ? 0 : 1] = ((WalletListFragment) f).getRecyclerView();
        }
        // Lets pending work finish before the lists are returned to the caller.
        settle();
        return lists;
    }

    @Test
    public void balanceAndPointsFromTheMeTab() throws Exception {
        WalletActivity wallet = wallet();
        // The expected values come from a direct getMyWallet call, so the test follows whatever
        // the service holds for this buyer.
        Parameter mine = run(new ServiceAPI().getMyWallet()).values().get(0).getData();
        assertEquals(String.valueOf(mine.getUserBalance()), shown(wallet.findViewById(R.id.tvBalance)));
        assertEquals(String.valueOf(mine.getUserPoint()), shown(wallet.findViewById(R.id.tvPoint)));
    }

    @Test
    public void balanceAndPointRecordsOfIncomeAndUse() throws Exception {
        WalletActivity wallet = wallet();
        RecyclerView[] balance = records(wallet, 0);
        Point income = run(new ServiceAPI().getBalanceRecordList(1, 1)).values().get(0).getData();
        // Each list's row count must match the service's list for the same kind (1 for income, 2
        // for use) on page 1.
        waitFor(() -> balance[0].getAdapter().getItemCount() == income.getList().size()
                && balance[1].getAdapter().getItemCount() == run(new ServiceAPI().getBalanceRecordList(2, 1)).values().get(0).getData().getList().size());
        assertEquals("+2000.00", text(row(balance[0], 0), R.id.tvAmount));

        click(wallet, R.id.tvPoint);
        RecyclerView[] points = records(wallet, 1);
        // The points lists must show exactly 3 income rows and at least one use row; the last use
        // row is then expected to read "-100.00".
        waitFor(() -> points[0].getAdapter().getItemCount() == 3 && points[1].getAdapter().getItemCount() >= 1);
        assertEquals("-100.00", text(row(points[1], points[1].getAdapter().getItemCount() - 1), R.id.tvAmount));
    }

    @Test
    public void rechargeThroughAlipayOrWechatStaysUnpaid() throws Exception {
        WalletActivity wallet = wallet();
        // The balance is captured before recharging so the test can show at the end that it did
        // not change.
        Parameter before = run(new ServiceAPI().getMyWallet()).values().get(0).getData();
        click(((Fragment) wallet.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.tvRecharge));
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        // The label on the recharge page is built from that earlier balance, for example 500.0
        // gives "可用余额:500.0元".
        waitFor(() -> text(recharge, R.id.tvAmount).equals("可用余额:" + before.getUserBalance() + "元"));
        ((EditText) recharge.findViewById(R.id.etAmount)).setText("100");
        click(recharge, R.id.rbAliPay);
        click(recharge, R.id.btnConfirm);
        // The Alipay attempt is checked by its toast text alone; no balance change is expected.
        waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        click(recharge, R.id.rbWechat);
        click(recharge, R.id.btnConfirm);
        settle();
        // After the WeChat confirm, code 62 is posted on the bus with -2; the toast that follows
        // and the unchanged balance are then asserted.
        RxBus.getInstance().send(62, -2);
        settle();
        assertEquals("充值取消", ShadowToast.getTextOfLatestToast());
        assertEquals(before.getUserBalance(), run(new ServiceAPI().getMyWallet()).values().get(0).getData().getUserBalance());
    }

    @Test
    public void rechargeRefusesAnEmptyOrZeroAmount() throws Exception {
        WalletActivity wallet = wallet();
        click(((Fragment) wallet.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.tvRecharge));
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        // The empty-field toast is checked at once, but the zero-amount toast is awaited, so that
        // check may complete asynchronously.
        click(recharge, R.id.btnConfirm);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.etAmount)).setText("0");
        click(recharge, R.id.btnConfirm);
        waitFor(() -> "请输入正确的充值金额".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rechargeRefusesAnAmountTooLargeToRead() throws Exception {
        WalletActivity wallet = wallet();
        click(((Fragment) wallet.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.tvRecharge));
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        ((EditText) recharge.findViewById(R.id.etAmount)).setText("10000000000");
        click(recharge, R.id.btnConfirm);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointRulesOpenTheirWebPage() throws Exception {
        WalletActivity wallet = wallet();
        click(wallet, R.id.tvRule);
        assertEquals("积分规则", next(wallet, WebActivity.class).getIntent().getStringExtra("title"));
        // PointRuleActivity is built directly rather than opened by a click, and only its
        // navigation title is checked.
        PointRuleActivity rules = Robolectric.buildActivity(PointRuleActivity.class).setup().get();
        assertEquals("积分规则", text(rules, R.id.tvNavTitle));
    }

    @Test
    public void withdrawDoesNothingAndPointsOfferNeither() throws Exception {
        WalletActivity wallet = wallet();
        click(((Fragment) wallet.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.tvWithDraw));
        // Withdrawing is expected to start no activity at all.
        assertNull(shadowOf(wallet).getNextStartedActivity());
        click(wallet, R.id.tvPoint);
        // On the points page (fragment 1), the recharge view must exist but must not be shown.
        assertFalse(((Fragment) wallet.getSupportFragmentManager().getFragments().get(1)).getView().findViewById(R.id.tvRecharge).isShown());
    }
}

/*
 * Exercises signing up for a line under Robolectric: apply() goes from the home tab's line card
 * through the line detail to the sign-up screen, pick() chooses travellers and a car, and tests
 * then check prices, insurance and the order the backend creates. apply() keeps the line detail in
 * a field so a test can read its joined count before submitting. loaded() reads a private flag by
 * reflection so tests wait until the user's own traveller has loaded. The remaining tests open the
 * leader's sign-up list from the second home tab, and build the older insurance and join screens
 * directly after logging in.
 */
package com.calsatro.ui.orders;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.Contacts;
import com.calsatro.model.JoinTravelLineInfo;
import com.calsatro.model.OrderRouteInfo;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.ContactAddActivity;
import com.calsatro.ui.account.car.AddCarActivity;
import com.calsatro.ui.account.order.PayActivity;
import com.calsatro.ui.base.dialog.InfoDialogFragment;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.WebActivity;
import com.calsatro.ui.diy.DiyMainFragment;
import com.calsatro.ui.diy.apply.ApplyActivity;
import com.calsatro.ui.diy.apply.ApplyInfoActivity;
import com.calsatro.ui.insurance.InsuranceApplicantActivity;
import com.calsatro.ui.insurance.InsuranceWebActivity;
import com.calsatro.ui.insurance.InsureActivity;
import com.calsatro.ui.insurance.InsureDetailActivity;
import com.calsatro.ui.order.JoinTravelLineActivity;
import com.calsatro.ui.order.SelectPayTypeActivity;
import com.calsatro.ui.order.TravelInfoActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.fragment;
import static com.calsatro.JobTestSupport.ids;
import static com.calsatro.JobTestSupport.input;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A10: signing up for a line (travellers, cars, insurance), the leader's sign-up list, the old insurance and join screens. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /** A club-1 member with travellers (self, a child, a friend) and a car. */
    static final String JOINER = "13800001401";
    /** A club-1 member with no "self" traveller and no pay password. */
    static final String NO_SELF = "13800001403";

    /**
     * Both fields are set by apply(); detail stays the line screen so the submit tests can read
     * its joined count while the sign-up screen is open.
     */
    private MainActivity main;
    private TravelLineDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The sign-up screen of line-1, reached from its card on the home tab and the 报名 button of its detail. */
    private ApplyActivity apply(String phone) throws Exception {
        main = main(phone);
        RecyclerView lines = main.findViewById(R.id.rvClubLines);
        // The line list and the user_info entry in Hawk must both be present before the card is
        // clicked.
        waitFor(() -> lines.getAdapter().getItemCount() > 0 && Hawk.contains("user_info"));
        settle();
        click(row(lines, ids(lines).indexOf("line-1")));
        detail = next(main, TravelLineDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tvTitle) != null);
        assertEquals("立即报名", text(detail, R.id.btnJoin));
        click(detail, R.id.btnJoin);
        // Only JOINER has a "self" traveller, so only for that phone is the flag awaited.
        return loaded(next(detail, ApplyActivity.class), phone.equals(JOINER));
    }

    /** Waits for the line's sign-up info and, for a user with a "self" traveller, for the travellers (loaded on resume). */
    private static ApplyActivity loaded(ApplyActivity apply, boolean self) throws Exception {
        // isSelfExist is private to ApplyActivity, so it is read by reflection; renaming it there
        // makes getDeclaredField throw NoSuchFieldException.
        Field found = ApplyActivity.class.getDeclaredField("isSelfExist");
        found.setAccessible(true);
        // Remaining-places text marks that the line info is in; for a self user the flag must also
        // be true, because travellers load on resume.
        waitFor(() -> text(apply, R.id.tvRemainNum).length() > 0 && (!self || found.getBoolean(apply)));
        return apply;
    }

    /** Picks travellers (by name) and the first car on the traveller screen and confirms. */
    private void pick(ApplyActivity apply, String... names) throws Exception {
        click(apply, R.id.rlPerson);
        TravelInfoActivity info = next(apply, TravelInfoActivity.class);
        RecyclerView people = info.findViewById(R.id.rvPerson);
        RecyclerView cars = info.findViewById(R.id.rvCar);
        // At least three travellers and exactly one car are required; JOINER's fixture has self,
        // child and friend plus one car, and an inline add raises the traveller count.
        waitFor(() -> people.getAdapter().getItemCount() >= 3 && cars.getAdapter().getItemCount() == 1);
        settle();
        for (String name : names) {
            click(person(people, name));
        }
        // The first car is always chosen, even when no names are given.
        click(row(cars, 0));
        click(info, R.id.tvConfirm);
        // Confirming must close the traveller screen and hand the picks back to the sign-up
        // screen.
        assertTrue(info.isFinishing());
    }

    /** The row of the traveller list showing the name. */
    private static View person(RecyclerView people, String name) throws Exception {
        // Returns the first row whose name matches; an absent name fails with an AssertionError
        // instead of returning null.
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(people, i), R.id.tvName))) {
                return row(people, i);
            }
        }
        throw new AssertionError("no traveller " + name);
    }

    @Test
    public void signUpInfoShowsTheLinesCitiesDatesPricesAndPlacesLeft() throws Exception {
        ApplyActivity apply = apply(JOINER);
        // The remaining quantity is read from the API because it changes as other tests sign up.
        JoinTravelLineInfo info = run(new ServiceAPI().getJoinTravelLineInfo("line-1")).values().get(0).getData();
        assertEquals("西湖-千岛湖 三日自驾", text(apply, R.id.tvSubTitle));
        assertEquals("出行城市：杭州市", text(apply, R.id.tvCity));
        // The date line is built from the detail_date_range resource so the format follows the
        // app's own string.
        assertEquals("出行时间：" + apply.getString(R.string.detail_date_range, "2037-01-10", "2037-01-12"), text(apply, R.id.tvDate));
        assertEquals("剩余名额" + info.getRemainQty() + "个", text(apply, R.id.tvRemainNum));
        assertEquals("1488元/人", text(apply, R.id.tvAdultPrice));
        // The child price is half the adult one: 1488 / 2 = 744.
        assertEquals("744元/人", text(apply, R.id.tvChilePrice));
        assertEquals("境内旅游意外险", text(apply, R.id.tvInsuranceName));
        assertEquals("3天 ¥10.0/人", text(apply, R.id.tvInsuranceFee));
    }

    @Test
    public void pickTravellersAndCarsOrAddThemInline() throws Exception {
        ApplyActivity apply = apply(JOINER);
        pick(apply, "李杰", "李小杰");
        // One adult at 1488 plus one child at 744 gives 2232.0, and the one car adds nothing to
        // the total.
        assertEquals("1人", text(apply, R.id.tvAdultNumber));
        assertEquals("1人", text(apply, R.id.tvChildNumber));
        assertEquals("1辆", text(apply, R.id.tvCarNumber));
        assertEquals("总金额:2232.0元", text(apply, R.id.tvPrice));

        // Reopening the traveller screen from the car row shows the earlier picks still checked
        // and the unpicked friend unchecked.
        click(apply, R.id.rlCar);
        TravelInfoActivity info = next(apply, TravelInfoActivity.class);
        RecyclerView people = info.findViewById(R.id.rvPerson);
        waitFor(() -> people.getAdapter().getItemCount() >= 3);
        settle();
        assertTrue(((CheckBox) person(people, "李杰").findViewById(R.id.cbSelect)).isChecked());
        assertFalse(((CheckBox) person(people, "周雨").findViewById(R.id.cbSelect)).isChecked());
        click(info, R.id.tvAddCar);
        next(info, AddCarActivity.class);
        // The count is taken on returning from the add-car screen so the new traveller's row can
        // be told apart.
        int before = people.getAdapter().getItemCount();
        click(info, R.id.tvAddPerson);
        ContactAddActivity add = next(info, ContactAddActivity.class);
        input(add.findViewById(R.id.rlName), "同行好友");
        click(add, R.id.rlRelationShip);
        // The fourth relationship in the picker dialog is chosen for the new traveller.
        click(row(dialog().getRecyclerView(), 3));
        click(add, R.id.tvSubmit);
        waitFor(add::isFinishing);
        // Submitting the new traveller closes its screen and adds one row to the list that is
        // still open.
        assertEquals(before + 1, people.getAdapter().getItemCount());
    }

    @Test
    public void insuranceToggleUpdatesTheTotalAndOpensItsTerms() throws Exception {
        ApplyActivity apply = apply(JOINER);
        pick(apply, "李杰", "李小杰");
        // The fee is per person whatever the age: 2 × 10 = 20.00.
        assertEquals("共2人 ¥20.00", text(apply, R.id.tvTotalInsuranceFee));
        ((SwitchButton) apply.findViewById(R.id.switchButton)).setChecked(true);
        // Switching insurance on adds the fee, 2232 + 20 = 2252; switching it off restores 2232.
        assertEquals("总金额:2252.0元", text(apply, R.id.tvPrice));
        ((SwitchButton) apply.findViewById(R.id.switchButton)).setChecked(false);
        assertEquals("总金额:2232.0元", text(apply, R.id.tvPrice));
        click(apply, R.id.tvInsuranceDetail);
        // The terms open in WebActivity, with the insurance's page passed as linkUrl.
        assertEquals("https://www.travel-app.example/insurance/ins-1", started(apply, WebActivity.class).getStringExtra("linkUrl"));
    }

    @Test
    public void submitWithoutInsuranceCreatesTheOrderAndOpensPayment() throws Exception {
        ApplyActivity apply = apply(JOINER);
        pick(apply, "李杰", "周雨");
        // The joined count is read from the line detail before submitting, to check the increase
        // afterwards.
        int joined = Integer.parseInt(text(detail, R.id.tvJoinNum));
        click(apply, R.id.tvPay);
        // The order is created before the pay screen starts, so the wait is for any started
        // activity.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        PayActivity pay = next(apply, PayActivity.class);
        assertEquals(10, pay.getIntent().getIntExtra("orderType", 0));
        waitFor(() -> text(pay, R.id.tvAmount).length() > 0);
        // Two adults with no insurance: 2 × 1488 = 2976.
        assertEquals("订单总金额:2976元", text(pay, R.id.tvAmount));
        OrderRouteInfo order = run(new ServiceAPI().getOrderRouteInfo(pay.getIntent().getStringExtra("orderId"))).values().get(0).getData();
        assertEquals(2, order.getAdultQty());
        assertEquals(1, order.getCarQty());
        assertEquals(0, order.getOrderStatus());
        // Without insurance the backend stores a fixed "not bought" name, and the line's joined
        // count grows by the two travellers.
        assertEquals("未购买保险", order.getInsuranceName());
        assertEquals(joined + 2, run(new ServiceAPI().getTravelLineDetail("line-1")).values().get(0).getData().getJoinQty());
    }

    @Test
    public void submitWithInsuranceGoesThroughThePolicyHolder() throws Exception {
        ApplyActivity apply = apply(JOINER);
        pick(apply, "李杰", "李小杰");
        ((SwitchButton) apply.findViewById(R.id.switchButton)).setChecked(true);
        click(apply, R.id.tvPay);
        // With insurance on, submitting goes first to the policy-holder screen, which shows the
        // self traveller with a masked ID number and lists the two insured travellers.
        InsuranceApplicantActivity holder = next(apply, InsuranceApplicantActivity.class);
        waitFor(() -> text(holder, R.id.tvName).length() > 0);
        assertEquals("李杰", text(holder, R.id.tvName));
        assertEquals("330************234", text(holder, R.id.tvIdNumber));
        assertEquals(2, ((RecyclerView) holder.findViewById(R.id.rvApplicant)).getAdapter().getItemCount());

        click(holder, R.id.ivEdit);
        // The edit dialog is taken to be the last fragment added to the holder screen's manager.
        InfoDialogFragment dialog = (InfoDialogFragment) holder.getSupportFragmentManager().getFragments().get(
                holder.getSupportFragmentManager().getFragments().size() - 1);
        ((EditText) dialog.getView().findViewById(R.id.etPhone)).setText("13900001401");
        click(dialog.getView().findViewById(R.id.btnConfirm));
        // The edit is saved to the backend; the wait polls the self traveller's phone there until
        // it changes.
        waitFor(() -> "13900001401".equals(self()));

        click(holder, R.id.btnSubmit);
        waitFor(() -> shadowOf(holder).peekNextStartedActivity() != null);
        PayActivity pay = next(holder, PayActivity.class);
        settle();
        // Once the pay screen opens, the sign-up screen has finished.
        assertTrue(apply.isFinishing());
        OrderRouteInfo order = run(new ServiceAPI().getOrderRouteInfo(pay.getIntent().getStringExtra("orderId"))).values().get(0).getData();
        assertEquals("境内旅游意外险", order.getInsuranceName());
        // The created order keeps the insurance name, the 20.0 fee and the 2252.0 total computed
        // on the sign-up screen.
        assertEquals(20.0, order.getInsuranceFee(), 0.001);
        assertEquals(2252.0, order.getTotalAmount(), 0.001);
    }

    /** The phone of the user's "self" traveller, as the backend has it. */
    private static String self() throws Exception {
        for (Contacts contact : run(new ServiceAPI().getTravelerList()).values().get(0).getData().getList()) {
            // Relationship type 0 marks the self traveller; null is returned when the user has
            // none.
            if (contact.getRelationShipType() == 0) {
                return contact.getPhone();
            }
        }
        return null;
    }

    @Test
    public void submitRefusesWithoutTravelInfoOrWithNobodyPicked() throws Exception {
        ApplyActivity apply = apply(JOINER);
        click(apply, R.id.tvPay);
        // Submitting before any traveller screen is confirmed shows this toast and nothing else.
        assertEquals("请填写出行信息", ShadowToast.getTextOfLatestToast());
        // With no names, only the first car is picked.
        pick(apply);
        click(apply, R.id.tvPay);
        // With travel info but nobody picked, the test waits for the sign-up screen to finish and
        // then expects the pick-a-traveller toast.
        waitFor(apply::isFinishing);
        assertEquals("请选择出行人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpRefusesWhenNoPlacesAreLeft() throws Exception {
        JobTestSupport.login(JOINER);
        // line-2 is opened directly with its id extra, with the self flag awaited since JOINER has
        // one.
        ApplyActivity apply = loaded(Robolectric.buildActivity(ApplyActivity.class, new Intent().putExtra("id", "line-2")).setup().get(), true);
        // The line shows no places left, so even one picked traveller is refused with the
        // not-enough-places toast once the screen finishes.
        assertEquals("剩余名额0个", text(apply, R.id.tvRemainNum));
        pick(apply, "李杰");
        click(apply, R.id.tvPay);
        waitFor(apply::isFinishing);
        assertEquals("剩余名额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpNeedsTheUsersOwnTraveller() throws Exception {
        ApplyActivity apply = apply(NO_SELF);
        // For a user with no self traveller, the screen says so while loading, and submitting is
        // refused with the insurance-holder message.
        waitFor(() -> "当前用户本人类型出行人还未创建".equals(ShadowToast.getTextOfLatestToast()));
        click(apply, R.id.tvPay);
        assertEquals("投保自驾游意外险需要当前账号作为投保人,请在常用出行人添加本人信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaderSeesTheSignUpsOfMyLineAndTheirDetail() throws Exception {
        main = main(JobTestSupport.LEADER);
        // The second home tab shows the leader's own lines.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.homeTabLayout)).getChildAt(0)).getChildAt(1));
        RecyclerView mine = fragment(main, DiyMainFragment.class).getRecyclerView();
        waitFor(() -> mine.getAdapter().getItemCount() > 0);
        settle();
        int at = ids(mine).indexOf("line-1");
        mine.scrollToPosition(at);
        settle();
        // The join button on the leader's row opens a ContainerActivity with ExtraType 105 holding
        // the sign-ups.
        click(row(mine, at).findViewById(R.id.btnJoin));
        ContainerActivity container = next(main, ContainerActivity.class);
        assertEquals(105, container.getIntent().getIntExtra("ExtraType", 0));
        RecyclerView signUps = container.findViewById(R.id.recyclerView);
        waitFor(() -> signUps.getAdapter().getItemCount() > 0);
        settle();
        int wang = -1;
        // Keeps the last row whose name has the prefix; if none matches, wang stays -1 and row()
        // is handed -1.
        for (int i = 0; i < signUps.getAdapter().getItemCount(); i++) {
            if (text(row(signUps, i), R.id.tvName).startsWith("王晓")) {
                wang = i;
            }
        }
        click(row(signUps, wang));
        ApplyInfoActivity detail = next(container, ApplyInfoActivity.class);
        waitFor(() -> text(detail, R.id.tvStatus).length() > 0);
        // The chosen sign-up is pending confirmation, its phone contains BUYER's number from
        // OrdersTest, and its detail lists one row.
        assertEquals("待确认", text(detail, R.id.tvStatus));
        assertTrue(text(detail, R.id.tvName).startsWith("王晓"));
        assertTrue(text(detail, R.id.tvPhone).contains("13800001402"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void standaloneInsurancePicksDaysThenThePolicyHolders() throws Exception {
        JobTestSupport.login(JOINER);
        InsuranceWebActivity web = Robolectric.buildActivity(InsuranceWebActivity.class).setup().get();
        click(web, R.id.btnInsure);
        InsureActivity insure = next(web, InsureActivity.class);
        // The standalone insurance screen offers three items.
        assertEquals(3, ((RecyclerView) insure.findViewById(R.id.rvItem)).getAdapter().getItemCount());
        click(insure, R.id.rlDays);
        View done = ShadowDialog.getLatestDialog().findViewById(R.id.tvDone);
        ((NumberPicker) ((ViewGroup) done.getParent().getParent()).getChildAt(1)).setValue(2);
        click(done);
        assertEquals("3天", text(insure, R.id.tvDays));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 3);
        // The end time must begin with today plus 3 days in yyyy-MM-dd form, compared by prefix so
        // any further text after the date is allowed.
        assertTrue(text(insure, R.id.tvEndTime).startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end.getTime())));
        click(insure, R.id.btnNext);
        InsureDetailActivity detail = next(insure, InsureDetailActivity.class);
        // The next screen is the policy-holder detail, identified by its nav title.
        assertEquals("投保人信息", text(detail, R.id.tvNavTitle));
    }

    @Test
    public void oldJoinFlowPicksTravellersAndAPayWay() throws Exception {
        JobTestSupport.login(JOINER);
        JoinTravelLineActivity join = Robolectric.buildActivity(JoinTravelLineActivity.class).setup().get();
        click(join, R.id.rlPerson);
        next(join, TravelInfoActivity.class);
        click(join, R.id.tvPay);
        // In the older join flow, submitting opens the pay-way screen even without any travellers
        // having been confirmed.
        SelectPayTypeActivity pay = next(join, SelectPayTypeActivity.class);
        click(pay, R.id.cbAlipay);
        assertTrue(((CheckBox) pay.findViewById(R.id.cbAlipay)).isChecked());
        // The pay-way checkboxes are exclusive: checking WeChat unchecks Alipay.
        click(pay, R.id.cbWechatPay);
        assertFalse(((CheckBox) pay.findViewById(R.id.cbAlipay)).isChecked());
    }
}

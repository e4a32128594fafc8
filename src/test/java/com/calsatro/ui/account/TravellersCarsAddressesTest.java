/*
 * Covers the traveller, car and address screens reached from the grid menu on the Me tab, along
 * with the validation that blocks incomplete entries. setUp signs in a fixture account and keeps
 * the resulting main screen in main. menu waits until the grid holds the wanted cell and taps it,
 * and pick taps an entry of whichever list dialog is open. Each flow goes from list to editor and
 * back, and then confirms the result with a direct ServiceAPI call.
 */
package com.calsatro.ui.account;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.Address;
import com.calsatro.model.Contacts;
import com.calsatro.model.MyCar;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.address.AddAddressActivity;
import com.calsatro.ui.account.car.AddCarActivity;
import com.calsatro.ui.account.car.BrandActivity;
import com.calsatro.ui.account.car.CarActivity;
import com.calsatro.ui.account.car.MyCarActivity;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.root.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.find;
import static com.calsatro.JobTestSupport.input;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A17: travellers, cars and addresses, reached from the Me menu. */
@RunWith(RobolectricTestRunner.class)
public class TravellersCarsAddressesTest {

    /**
     * The main screen created in setUp; menu reads the Me tab from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        main = JobTestSupport.main("13800001701");
    }

    /** Taps the Me menu cell. */
    private void menu(int cell) throws Exception {
        // Index 3 is the Me tab fragment, as in MeTabTest.
        View me = main.getSupportFragmentManager().getFragments().get(3).getView();
        // The grid fills after the profile loads, so its child count must pass the wanted index
        // before the cell exists.
        waitFor(() -> ((ViewGroup) me.findViewById(R.id.gvGridMenu)).getChildCount() > cell);
        ((ViewGroup) me.findViewById(R.id.gvGridMenu)).getChildAt(cell).performClick();
    }

    /** Picks an entry of the open list dialog. */
    private static void pick(int index) throws Exception {
        // Picks by position in the dialog's list, so the indexes below follow the order in which
        // the dialog lists its entries.
        click(row(dialog().getRecyclerView(), index));
    }

    @Test
    public void travellersListAddEditAndSwipeDelete() throws Exception {
        // Cell 5 opens the traveller list.
        menu(5);
        ContactsActivity contacts = next(main, ContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.rvContacts);
        row(list, "陈母");

        contacts.findViewById(R.id.tvNavRight).performClick();
        ContactAddActivity add = next(contacts, ContactAddActivity.class);
        input(add.findViewById(R.id.rlName), "陈小二");
        input(add.findViewById(R.id.rlPhone), "13800001712");
        add.findViewById(R.id.rlRelationShip).performClick();
        // Relationship entry 2 is stored as relationship type 2, as the assertion below checks.
        pick(2);
        add.findViewById(R.id.tvSubmit).performClick();
        // The editor closes itself once the save succeeds.
        waitFor(add::isFinishing);
        View added = row(list, "陈小二");
        List<Contacts> stored = run(new ServiceAPI().getTravelerList()).values().get(0).getData().getList();
        // The new traveller is stored after the existing one, at index 1.
        assertEquals(2, stored.size());
        Contacts child = stored.get(1);
        assertEquals("13800001712", child.getPhone());
        assertEquals(2, child.getRelationShipType());

        ((ViewGroup) added).getChildAt(0).performClick();
        // Idling lets the row tap start the editor before next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ContactAddActivity edit = next(contacts, ContactAddActivity.class);
        // The editor opens prefilled with the saved phone.
        assertEquals("13800001712", text(edit, R.id.tvPhone));
        input(edit.findViewById(R.id.rlName), "陈二");
        edit.findViewById(R.id.tvSubmit).performClick();
        waitFor(edit::isFinishing);
        row(list, "陈二");

        // The second delete is sent before the first reply arrives; each reply removes its own row.
        View mother = row(list, "陈母");
        View child2 = row(list, "陈二");
        ((ViewGroup) ((ViewGroup) mother).getChildAt(1)).getChildAt(0).performClick();
        ((ViewGroup) ((ViewGroup) child2).getChildAt(1)).getChildAt(0).performClick();
        // Both rows must be gone before the stored list is checked.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, run(new ServiceAPI().getTravelerList()).values().get(0).getData().getList().size());
    }

    @Test
    public void aTravellerWithoutANameIsRefused() throws Exception {
        // Built without extras and submitted with every field empty.
        ContactAddActivity add = Robolectric.buildActivity(ContactAddActivity.class).setup().get();
        add.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "请填写姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aNumberKeptFromAnotherCardTypeIsNotTakenAsAnIdCard() throws Exception {
        ContactAddActivity add = Robolectric.buildActivity(ContactAddActivity.class).setup().get();
        // Entry 1 of the card-type dialog picks a type other than the ID card, so a non-ID number
        // can be kept.
        click(add, R.id.rlIdType);
        pick(1);
        input(add.findViewById(R.id.rlId), "E1234567");
        click(add, R.id.rlIdType);
        // Switching back to entry 0, the ID card type, keeps the number typed earlier.
        pick(0);
        click(add, R.id.rlId);
        // Confirming the kept number in the ID field must not parse it as an ID card, so birth
        // stays empty.
        confirm();
        assertEquals("", text(add, R.id.tvBirth));
        input(add.findViewById(R.id.rlId), "11010519491231002X");
        // A valid 18-character ID fills birth from digits 7 to 14, written year-month-day.
        assertEquals("1949-12-31", text(add, R.id.tvBirth));
    }

    @Test
    public void carsAddWithBrandAndModelThenSwipeDelete() throws Exception {
        // Cell 3 opens the car list.
        menu(3);
        MyCarActivity cars = next(main, MyCarActivity.class);
        RecyclerView list = cars.findViewById(R.id.rvMyCar);
        View old = row(list, "浙A·A1701");

        cars.findViewById(R.id.tvNavRight).performClick();
        AddCarActivity add = next(cars, AddCarActivity.class);
        add.findViewById(R.id.linBrand).performClick();
        BrandActivity brands = next(add, BrandActivity.class);
        row(brands.findViewById(R.id.rvBrand), "大众").performClick();
        CarActivity models = next(brands, CarActivity.class);
        row(models.findViewById(R.id.rvCar), "2023款 380TSI 四驱").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a model closes both the model and the brand screens, which returns to the add
        // screen with both filled in.
        assertTrue(models.isFinishing() && brands.isFinishing());
        assertEquals("2023款 380TSI 四驱", text(add, R.id.tvCar));
        assertEquals("大众", text(add, R.id.tvBrand));
        // The plate is typed in lower case and is stored and shown in upper case.
        input(add.findViewById(R.id.linCarNumber), "浙a·b1702");
        add.findViewById(R.id.rlOliType).performClick();
        // Oil entry 1 is stored as oil type 2.
        pick(1);
        click(add, R.id.linDate);
        // The date dialog is confirmed through its button found by text.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
        add.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        row(list, "浙A·B1702");
        // The new car is stored after the existing one, at index 1.
        MyCar.ListEntity car = run(new ServiceAPI().getMyCarList()).values().get(0).getData().getList().get(1);
        assertEquals("浙A·B1702", car.getPlateNumber());
        assertEquals("大众", car.getCarBrand());
        assertEquals(2, car.getOilType());

        ((ViewGroup) ((ViewGroup) old).getChildAt(1)).getChildAt(0).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, run(new ServiceAPI().getMyCarList()).values().get(0).getData().getList().size());
    }

    @Test
    public void aCarWithoutAModelIsRefused() throws Exception {
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        add.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "请选择车型".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addressesSetDefaultDeleteAndAdd() throws Exception {
        // Cell 6 opens the address list.
        menu(6);
        ContainerActivity addresses = next(main, ContainerActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        row(list, "中山西路2号").findViewById(R.id.cbDefault).performClick();
        // Making an address the default moves its row to the top.
        waitFor(() -> row(list, "中山西路2号") == list.getChildAt(0));
        assertEquals(1, run(new ServiceAPI().getMyAddressList()).values().get(0).getData().getList().get(0).getIsDefault());

        row(list, "文三路1号").findViewById(R.id.tvDelete).performClick();
        // Deleting asks for confirmation first.
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        addresses.findViewById(R.id.tvNavRight).performClick();
        // Idling lets the add screen start before next looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText("陈一");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800001701");
        ((EditText) add.findViewById(R.id.etDetail)).setText("解放路3号");
        add.findViewById(R.id.rlArea).performClick();
        // The area dialog fills its list asynchronously.
        waitFor(() -> dialog().getRecyclerView() != null);
        // Three picks of the first entry, one for each step of the area dialog, complete the area.
        pick(0);
        pick(0);
        pick(0);
        add.findViewById(R.id.tvNavRight).performClick();
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        row(list, "解放路3号");
        List<Address.ListEntity> stored = run(new ServiceAPI().getMyAddressList()).values().get(0).getData().getList();
        assertEquals(2, stored.size());
        // The stored address equals the area text the dialog filled in.
        assertEquals(text(add, R.id.tvArea), stored.get(1).getAddress());
    }

    @Test
    public void anIncompleteAddressIsRefused() throws Exception {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("陈一");
        add.findViewById(R.id.tvNavRight).performClick();
        // A name alone is not enough, and the check is made before any request is sent.
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickAnAddressForAnEquipmentOrder() throws Exception {
        List<Object> picked = new ArrayList<>();
        // The subscription must exist before the list opens, so the picked address is captured.
        RxBus.withActivity(main).setEvent(66).onNext(e -> picked.add(e.getContent())).create();
        menu(6);
        ContainerActivity addresses = next(main, ContainerActivity.class);
        row(addresses.findViewById(R.id.recyclerView), "中山西路2号").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a row answers through event 66 and closes the list, instead of opening an
        // editor.
        assertTrue(addresses.isFinishing());
        assertEquals("中山西路2号", ((Address.ListEntity) picked.get(0)).getAddressDetail());
    }
}

package com.calsatro.ui.equip;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.ui.equip.equipV2.EquipMainV2Activity;
import com.calsatro.ui.root.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The equipment shop (A13), from the home menu 自驾游装备. */
@RunWith(RobolectricTestRunner.class)
public class EquipShopTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        JobTestSupport.login(JobTestSupport.MEMBER);
    }

    private static EquipMainV2Activity openShop() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.settle();
        ((GridView) main.findViewById(R.id.menuGrid)).getChildAt(5).performClick();
        EquipMainV2Activity shop = next(main, EquipMainV2Activity.class);
        waitFor(() -> count(shop, R.id.rvEquipTheme) > 0);
        return shop;
    }

    private static int count(android.app.Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void shopHome() throws Exception {
        EquipMainV2Activity shop = openShop();
        assertEquals(2, count(shop, R.id.rvEquipTheme));
        assertEquals(2, count(shop, R.id.rvTimeLimit));
        assertEquals(1, count(shop, R.id.rvHotGroupBuy));
        assertEquals(6, count(shop, R.id.rvNewProduct));
    }
}

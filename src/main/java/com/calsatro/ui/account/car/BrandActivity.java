/*
 * Lists car brands in letter sections with sticky headers and a letter side bar for jumping
 * between them, and sends a chosen brand on to the model screen. The presenter's brand data
 * arrives through setBrandData and is requested again on every resume. The entity passed in as the
 * "carInfo" extra gets the chosen brand name and then travels, with the brand id, to the next
 * screen. Bus event 28 closes this screen.
 */
package com.calsatro.ui.account.car;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.CarBrand;
import com.calsatro.model.MyCar;
import com.calsatro.ui.account.presenters.BrandPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

@RequiresPresenter(BrandPresenter.class)
public class BrandActivity extends BaseActivity<BrandPresenter> implements BrandAdapter.onBrandItemClickListener {
    @BindView(R.id.rvBrand)
    RecyclerView rvBrand;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    /**
     * The adapter is created with the activity and exists before onCreate, so it can be attached
     * in initContentView before any data arrives.
     */
    private BrandAdapter mAdapter = new BrandAdapter();
    private MyCar.ListEntity carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_brand);
        initContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate repeats the request each time the screen comes
        // back to the front.
        getPresenter().getBrandList();
    }

    private void initContentView() {
        topNavBarView.setTitleText("品牌");
        carInfo = (MyCar.ListEntity) getIntent().getSerializableExtra("carInfo");
        rvBrand.setLayoutManager(new StickyHeaderLayoutManager());
        rvBrand.setAdapter(mAdapter);
        mAdapter.setmItemClickListener(this);
        RxBus.withActivity(this)
                .setEvent(28)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // AddCarActivity also listens for event 28, so the one event closes this
                        // screen and updates the editor.
                        finish();
                    }
                }).create();
        // Only the letters A to Z are offered, so the "#" branch below runs only if the side bar
        // reports that value.
        sideBar.setIndexItems("A", "B", "C", "D", "E",
                "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // A letter scrolls to the header of the first section whose alpha equals it. A
                // letter with no section does nothing.
                if (!index.equals("#")) {
                    for (int i = 0; i < mAdapter.getSection().size(); i++) {
                        if (mAdapter.getSection().get(i).getAlpha().equals(index)) {
                            ((StickyHeaderLayoutManager) rvBrand.getLayoutManager())
                                    .scrollToPosition(mAdapter.getAdapterPositionForSectionHeader(i));
                            break;
                        }
                    }
                } else {
                    ((LinearLayoutManager) rvBrand.getLayoutManager())
                            .scrollToPositionWithOffset(0, 0);
                }
            }
        });
    }

    public void setBrandData(CarBrand carBrand) {
        mAdapter.setData(carBrand.getList());
    }

    @Override
    public void onBrandItemClick(View view, int sectionIndex, int itemIndex) {
        // sectionIndex and itemIndex address the adapter's current sections. The brand name goes
        // on the entity, while the brand id is passed to the next screen separately.
        carInfo.setCarBrand(mAdapter.getSection().get(sectionIndex).getBrandList().get(itemIndex).getName());
        ActivityUtils.gotoCarActivity(this,
                mAdapter.getSection().get(sectionIndex).getBrandList().get(itemIndex).getId(), carInfo);
    }
}

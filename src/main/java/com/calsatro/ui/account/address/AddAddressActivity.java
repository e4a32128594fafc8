/*
 * Fills an address entity from the form and saves it through AddAddressPresenter, choosing
 * updateMyAddress or addAddress by whether an address came in the intent. The region comes from a
 * chain of three list dialogs fed by the province list the presenter passes to ShowPickerView, and
 * pickRequested ties each delivery to a tap on the region row. The form edits the same entity
 * object it loaded, so fields the form does not show are sent back as they came.
 */
package com.calsatro.ui.account.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.Address;
import com.calsatro.model.JsonBean;
import com.calsatro.ui.account.presenters.AddAddressPresenter;
import com.calsatro.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a delivery address, or edits the one in the "address" extra (null adds). The region is
 * picked province, city, district from assets/province.json. A saved address is announced with
 * RxBus event 33, on which the address list reloads.
 */
@RequiresPresenter(AddAddressPresenter.class)
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.cbDefault)
    CheckBox cbDefault;

    /**
     * Either the entity from the intent or a fresh one; save writes the form into it in place.
     */
    private Address.ListEntity address;
    /**
     * True only when an address arrived in the intent; makes save call update instead of add.
     */
    private boolean isUpdate;
    /**
     * The presenter hands its cached province list again whenever this screen comes back, so the
     * picker opens only for a tap on the region row.
     */
    private boolean pickRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_add_address);
        initContentView();
    }

    private void initContentView() {
        address = (Address.ListEntity) getIntent().getSerializableExtra("address");
        if (address == null) {
            address = new Address.ListEntity();
            topNavBarView.setTitleText("新增收货地址");
        } else {
            isUpdate = true;
            topNavBarView.setTitleText("编辑收货地址");
            etName.setText(address.getName());
            etPhone.setText(address.getPhone());
            tvArea.setText(address.getAddress());
            etDetail.setText(address.getAddressDetail());
            // A flag of 1 marks the default address; any other value leaves the box unchecked.
            cbDefault.setChecked(address.getIsDefault() == 1);
        }
        topNavBarView.setRightText(getString(R.string.save));
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @OnClick(R.id.rlArea)
    public void onViewClicked() {
        // Set before the request, so the province list that answers this tap finds it true.
        pickRequested = true;
        getPresenter().getData(this);
    }

    /**
     * Asks for the province, then one of its cities, then one of that city's districts, and shows
     * the three names together as the region.
     */
    public void ShowPickerView(final List<JsonBean> provinces) {
        if (!pickRequested) {
            return;
        }
        // Cleared at once, so one tap opens the picker at most once.
        pickRequested = false;
        List<String> names = new ArrayList<>();
        // Names are built in list order, so a dialog position indexes the same province in
        // provinces.
        for (JsonBean province : provinces) {
            names.add(province.getName());
        }
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("选择省份")
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        pickCity(provinces.get(position));
                    }
                })
                .show();
    }

    private void pickCity(final JsonBean province) {
        List<String> names = new ArrayList<>();
        for (JsonBean.CityBean city : province.getCity()) {
            names.add(city.getName());
        }
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(province.getName())
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The position maps straight into getCity() because the names were built
                        // from that list in order.
                        pickArea(province, province.getCity().get(position));
                    }
                })
                .show();
    }

    private void pickArea(final JsonBean province, final JsonBean.CityBean city) {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(city.getName())
                .items(city.getArea())
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The three names are joined with no separator; for province A, city B and
                        // district C the region reads ABC.
                        tvArea.setText(province.getName() + city.getName() + text);
                    }
                })
                .show();
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Not trimmed, as it only holds text set by the picker or loaded from the address; it
        // stays empty until one of them sets it.
        String area = tvArea.getText().toString();
        String detail = etDetail.getText().toString().trim();
        // All four values must be non-empty; one blank shows the toast and nothing is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area) || TextUtils.isEmpty(detail)) {
            Toast.makeText(this, "请填写完整的收货信息", Toast.LENGTH_SHORT).show();
            return;
        }
        address.setName(name);
        address.setPhone(phone);
        address.setAddress(area);
        address.setAddressDetail(detail);
        // Checked maps to 1 and unchecked to 0, the same encoding read in initContentView.
        address.setIsDefault(cbDefault.isChecked() ? 1 : 0);
        if (isUpdate) {
            getPresenter().updateMyAddress(address);
        } else {
            getPresenter().addAddress(address);
        }
    }

    public void addOK() {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // The event carries a null payload; its number alone tells listeners a save happened.
        RxBus.getInstance().send(33, null);
        finish();
    }
}

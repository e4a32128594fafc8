/*
 * Edits one car entity, carInfo, which is either the "carInfo" intent extra or a new empty entity,
 * and keeps the on-screen fields and that entity in step. Brand and model are picked on the brand
 * screen, which gets the current entity, and they return through bus event 28, which replaces
 * carInfo. Plate, VIN, fuel consumption, fuel type and registration date are edited in dialogs
 * here. Save calls the presenter's add or update depending on whether the entity has an id. addOK
 * and updateOK then publish the entity on event 30 and close the screen.
 */
package com.calsatro.ui.account.car;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bigkoo.pickerview.TimePickerView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.MyCar;
import com.calsatro.ui.account.presenters.AddCarPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RequiresPresenter(AddCarPresenter.class)
public class AddCarActivity extends BaseActivity<AddCarPresenter> {
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.tvCarVIN)
    TextView tvCarVIN;
    @BindView(R.id.tvOilConsumption)
    TextView tvOilConsumption;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvOliType)
    TextView tvOliType;
    /**
     * This is the single entity that every handler writes to. Event 28 swaps it for another
     * object, so values survive only if the incoming entity carries them.
     */
    private MyCar.ListEntity carInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_add_car);
        initContentView();
    }

    private void initContentView() {
        // A missing extra means add mode, and the fresh entity has no id, which later makes Save
        // choose addMyCar.
        carInfo = (MyCar.ListEntity) getIntent().getSerializableExtra("carInfo");
        if (carInfo == null) {
            carInfo = new MyCar.ListEntity();
            topNavBarView.setTitleText("添加我的座驾");
        } else {
            topNavBarView.setTitleText("修改我的座驾");
            tvCar.setText(carInfo.getCarName());
            tvCarNumber.setText(carInfo.getPlateNumber());
            tvBrand.setText(carInfo.getCarBrand());
            tvCarVIN.setText(carInfo.getVinNum());
            // Keeps only the first ten characters, so a longer timestamp is cut to its yyyy-MM-dd
            // prefix, the same form the date picker writes.
            if (carInfo.getRegisterTime() != null && carInfo.getRegisterTime().length() > 10) {
                carInfo.setRegisterTime(carInfo.getRegisterTime().substring(0, 10));
            }
            tvDate.setText(carInfo.getRegisterTime());
            String[] oil_type = getResources().getStringArray(R.array.oil_type);
            // Fuel type is stored 1-based, with 0 or less meaning unset, so a stored 2 shows
            // oil_type[1]. The fuel-type dialog writes position + 1 to keep this mapping.
            if (carInfo.getOilType() > 0) {
                tvOliType.setText(oil_type[carInfo.getOilType() - 1]);
            }
            // A consumption of 0 fills the oil_consumption format with an empty string instead of
            // "0.0", so 0 acts as "not set".
            tvOilConsumption.setText(String.format(getString(R.string.oil_consumption),
                    carInfo.getOilConsumption() == 0d ?
                            "" : String.valueOf(carInfo.getOilConsumption())));
        }
        // Registered in both add and edit mode, because either mode can open the brand screen.
        RxBus.withActivity(this)
                .setEvent(28)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // Replaces the whole entity with the event's content, then refreshes only
                        // the name and brand fields. Plate, VIN and other fields on screen keep
                        // their text.
                        carInfo = (MyCar.ListEntity) events.getContent();
                        tvCar.setText(carInfo.getCarName());
                        tvBrand.setText(carInfo.getCarBrand());
                    }
                }).create();

    }

    /**
     * Built by initTimePicker on every date tap, so the picker always opens on the current day
     * rather than on the stored registration date.
     */
    private TimePickerView pvTime;

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 1 here is the second month and 11
        // on the next line is the last.
        startDate.set(1900, 1, 1);
        endDate.set(2029, 11, 28);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the view given to pvTime.show, here tvDate, so the same yyyy-MM-dd text
                // goes to that view and to the entity.
                DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                ((TextView) v).setText(dFormat.format(date));
                carInfo.setRegisterTime(dFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    @OnClick({R.id.linBrand, R.id.linCar, R.id.linCarNumber, R.id.linCarVIN, R.id.linOilConsumption,
            R.id.rlOliType, R.id.linDate, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBrand:
            // Brand and car rows both open the brand screen with the current entity, and the
            // picked values return through event 28.
            case R.id.linCar:
                ActivityUtils.gotoBrandActivity(this, carInfo);
                break;
            case R.id.linCarNumber:
                // The prefill is upper-cased. Passing false as allowEmptyInput keeps the dialog
                // from accepting empty text.
                new MaterialDialog.Builder(this)
                        .title("车牌号")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                | InputType.TYPE_CLASS_TEXT)
                        .positiveText(R.string.done)
                        .input("", tvCarNumber.getText().toString().trim().toUpperCase(),
                                false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        // Whitespace-only input is ignored, but a non-blank value
                                        // is stored untrimmed and upper-cased, so " ab12 " becomes
                                        // " AB12 ".
                                        if (!TextUtils.isEmpty(input.toString().trim().toUpperCase())) {
                                            tvCarNumber.setText(input.toString().toUpperCase());
                                            carInfo.setPlateNumber(input.toString().toUpperCase());
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.linCarVIN:
                // Unlike the plate dialog, the prefill here is not upper-cased, although the
                // stored value is.
                new MaterialDialog.Builder(this)
                        .title("车架号(后六位)")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .positiveText(R.string.done)
                        .input("", tvCarVIN.getText().toString().trim(),
                                false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        // Same rule as the plate: blank input keeps the old value,
                                        // and other input is saved upper-cased without trimming.
                                        if (!TextUtils.isEmpty(input.toString().trim().toUpperCase())) {
                                            tvCarVIN.setText(input.toString().toUpperCase());
                                            carInfo.setVinNum(input.toString().toUpperCase());
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.linOilConsumption:
                // alwaysCallInputCallback makes onInput run on each text change, so the
                // one-decimal trim applies while typing. The value is saved only in onPositive.
                new MaterialDialog.Builder(this)
                        .title("百公里油耗")
                        .theme(Theme.LIGHT)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only the exact text "0" is skipped, which keeps 0 as the unset
                                // value that is shown blank.
                                if (!dialog.getInputEditText().getText().toString().trim().equals("0")) {
                                    tvOilConsumption.setText(String.format(getString(R.string.oil_consumption), dialog.getInputEditText().getText().toString().trim()));
                                    carInfo.setOilConsumption(Double.valueOf(dialog.getInputEditText().getText().toString().trim()));
                                }
                            }
                        })
                        .input("", carInfo.getOilConsumption() == 0d ? "" : String.valueOf(carInfo.getOilConsumption()),
                                false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        // keep at most one digit after the decimal point
                                        String temp = dialog.getInputEditText().getText().toString().trim();
                                        // Indexes are measured on the trimmed text but used to
                                        // delete from the raw editable.
                                        int posDot = temp.indexOf(".");
                                        // posDot > 0 skips text with no dot and text starting with
                                        // one, so ".55" is left as it is.
                                        if (posDot > 0) {
                                            // With two or more digits after the dot, the character
                                            // two places past it is removed, so "12.34" becomes
                                            // "12.3".
                                            if (temp.length() - posDot - 1 > 1) {
                                                dialog.getInputEditText().getText().delete(posDot + 2, posDot + 3);
                                            }
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.rlOliType:
                new MaterialDialog.Builder(this)
                        .title("燃油类型")
                        .theme(Theme.LIGHT)
                        .items(R.array.oil_type)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tvOliType.setText(text);
                                // position + 1 matches the 1-based fuel type read back when the
                                // screen opens.
                                carInfo.setOilType(position + 1);
                            }
                        })
                        .positiveText(android.R.string.cancel)
                        .show();
                break;
            case R.id.linDate:
                // The picker must be built before show, because pvTime is only ever assigned in
                // initTimePicker.
                initTimePicker();
                pvTime.show(tvDate);
                break;
            case R.id.btnSave:
                // TextUtils.isEmpty treats a null or empty id as a new car, so add is chosen. An
                // entity with an id, such as one passed in for editing, is updated.
                if (TextUtils.isEmpty(carInfo.getId())) {
                    getPresenter().addMyCar(carInfo);
                } else {
                    getPresenter().updateMyCar(carInfo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the returned id on the entity and sets update to false before publishing, so
     * receivers of event 30 get an entity they can tell apart from an edit.
     */
    public void addOK(String id) {
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        this.carInfo.setUpdate(false);
        this.carInfo.setId(id);
        RxBus.getInstance().send(30, this.carInfo);
        finish();
    }

    /**
     * Keeps the existing id and sets update to true, then publishes on the same event 30 as addOK.
     */
    public void updateOK() {
        Toast.makeText(this, "更新成功", Toast.LENGTH_SHORT).show();
        carInfo.setUpdate(true);
        RxBus.getInstance().send(30, carInfo);
        finish();
    }
}

/*
 * Builds a travel-demand form where each row opens an input (a phone dialog, a city or date
 * screen, a headcount picker, a cost dialog or a name dialog) and writes the result both to its
 * label and to one shared HouseKeeper.ListEntity. City lists and date ranges arrive back as RxBus
 * events handled in initContentView, and the submit button hands the accumulated entity to the
 * presenter. When an existing entity is passed in through newIns, the form is filled from it and
 * locked instead. After the presenter finishes, submitOK or closeOK broadcasts event 14 and closes
 * the host activity.
 */
package com.calsatro.ui.diy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.HouseKeeper;
import com.calsatro.model.NumBean;
import com.calsatro.model.Province;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.diy.presenters.DemandPresenter;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The presenter type is supplied through the annotation, so getPresenter() returns a
 * DemandPresenter for the submit and close calls.
 */
@RequiresPresenter(DemandPresenter.class)
public class DemandFragment extends BaseFragment<DemandPresenter> {
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.rlCity)
    RelativeLayout rlCity;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;
    @BindView(R.id.rlNum)
    RelativeLayout rlNum;
    @BindView(R.id.rlCost)
    RelativeLayout rlCost;
    @BindView(R.id.rlContact)
    RelativeLayout rlContact;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvContact)
    TextView tvContact;

    /**
     * Rebuilt on every tap of the headcount row by initNumPicker, so it never carries state from
     * one showing to the next.
     */
    private OptionsPickerView pvNum;
    /**
     * Single model object that every dialog, picker and event handler writes into; it is sent
     * whole on submit, so any field the user never set stays at its default.
     */
    private HouseKeeper.ListEntity houseKeeper;


    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_demand, viewGroup, false);
    }

    @Override
    protected void initContentView() {
        // Event 10 carries a list of cities; their names are joined with "/" and the trailing
        // separator is cut, e.g. [A, B] gives "A/B/" and then "A/B". The model's city is read back
        // from the label, so both always hold the same text.
        RxBus.withFragment(this).setEvent(10).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                ArrayList<Province.CityEntity> selectCities = (ArrayList<Province.CityEntity>) events.getContent();
                StringBuilder cities = new StringBuilder();
                for (int i = 0; i < selectCities.size(); i++) {
                    cities.append(selectCities.get(i).getName()).append("/");
                }
                tvDestination.setText(cities.substring(0, cities.length() - 1));
                houseKeeper.setCity(tvDestination.getText().toString());
            }
        }).create();


        RxBus.withFragment(this).setEvent(11).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // Only the first and last days of the list are used, so a range picked as 1st to
                // 5th is stored as start and end dates in yyyy-MM-dd form, with the days between
                // ignored.
                List<CalendarDay> dates = (List<CalendarDay>) events.getContent();
                DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                tvDate.setText(String.format(getString(R.string.date_range),
                        dFormat.format(dates.get(0).getDate()),
                        dFormat.format(dates.get(dates.size() - 1).getDate())));
                houseKeeper.setStartTime(dFormat.format(dates.get(0).getDate()));
                houseKeeper.setEndTime(dFormat.format(dates.get(dates.size() - 1).getDate()));
            }
        }).create();


        RxBus.withFragment(this).setEvent(15).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // Event 15 carries an id as a String; nothing is closed until the user confirms,
                // and then the presenter receives that id.
                final String id = (String) events.getContent();
                new MaterialDialog.Builder(getActivity())
                        .theme(Theme.LIGHT)
                        .content("确认关闭此定制?")
                        .contentColor(ContextCompat.getColor(getActivity(),R.color.grey_66))
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancle)
                        .negativeColor(ContextCompat.getColor(getActivity(),R.color.grey_66))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                getPresenter().closeHousekeeper(id);
                            }
                        })
                        .show();

            }
        }).create();


        // This reads the key written by newIns; a null entry means a new demand, so an empty
        // entity is created for the pickers to fill.
        houseKeeper = (HouseKeeper.ListEntity) getArguments().getSerializable("listEntity");
        if (null == houseKeeper) {
            houseKeeper = new HouseKeeper.ListEntity();
        } else {
            // An existing entity is shown read-only: every row loses its click handling and the
            // remark box cannot take focus, so the onViewClicked handlers are never reached for
            // these rows.
            rlCity.setClickable(false);
            rlDate.setClickable(false);
            rlNum.setClickable(false);
            rlCost.setClickable(false);
            rlContact.setClickable(false);
            rlPhone.setClickable(false);


            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);


            tvContact.setText(houseKeeper.getUserName());
            tvPhone.setText(houseKeeper.getPhone());
            tvDestination.setText(houseKeeper.getCity());
            tvNum.setText(String.format(getString(R.string.num), houseKeeper.getPersonNum()));
            // The stored fee is cut to an int for display, e.g. 350.7 shows as 350.
            tvCost.setText(String.format(getString(R.string.averagefee_day), String.valueOf(houseKeeper.getAverageFee().intValue())));
            tvDate.setText(houseKeeper.getStartTime() + "-" + houseKeeper.getEndTime());



            // In read-only mode the button keeps its submitHousekeeperOrder click handler; only
            // its label changes.
            btnSubmit.setText("联系管家");
        }
    }


    private void initNumPicker() {
        // The picker index starts at zero, so the selected count is options1 + 1, e.g. index 4
        // stores 5 people.
        pvNum = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvNum.setText(String.format(getString(R.string.num), options1 + 1));
                houseKeeper.setPersonNum(options1 + 1);
            }
        })
                .setLayoutRes(R.layout.pickerview_num, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvDone = (TextView) v.findViewById(R.id.tvDone);
                        tvDone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onOptionsSelect with the current choice, and
                                // dismiss must follow because the custom layout has no other way
                                // to close.
                                pvNum.returnData();
                                pvNum.dismiss();
                            }
                        });
                    }
                })
                .build();
        ArrayList<NumBean> numList = new ArrayList<>();
        // Starts at 1 and stops before 30, so the choices run from 1 to 29 people.
        for (int i = 1; i < 30; i++) {
            numList.add(new NumBean(i));
        }
        pvNum.setPicker(numList);
    }


    @OnClick({R.id.rlPhone, R.id.rlCity, R.id.rlDate, R.id.rlNum, R.id.rlCost, R.id.btnSubmit, R.id.rlContact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlPhone:
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.account_contact_add_phone)
                        .theme(Theme.LIGHT)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_CLASS_PHONE)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The same trimmed input goes to both the label and the model, so
                                // they always match.
                                tvPhone.setText(dialog.getInputEditText().getText().toString().trim());
                                houseKeeper.setPhone(dialog.getInputEditText().getText().toString().trim());
                            }
                        })
                        .input("", tvPhone.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                // Accepts exactly 11 digits, starting with 1 and then one of 3, 4,
                                // 5, 7, 8 or 9; e.g. 13812345678 passes.
                                if (input.toString().matches("[1][347598]\\d{9}")) {
                                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                                } else {
                                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                                    // The error is shown only once more than 10 characters are
                                    // typed, so a number that is still being entered is not
                                    // flagged early.
                                    if (input.length() > 10) {
                                        dialog.getInputEditText().setError("请输入正确的手机号");
                                    }
                                }
                            }
                        })
                        .show();
                break;

            case R.id.rlCity:
                ActivityUtils.gotoSelectCityActivity(getActivity(), 5003);
                break;

            case R.id.rlDate:
                ActivityUtils.gotoDatePickActivity(getActivity(), 5002);
                break;

            case R.id.rlNum:
                initNumPicker();
                pvNum.show();
                break;

            case R.id.rlCost:
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.diy_cost)
                        .theme(Theme.LIGHT)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The label shows the text as typed, while the model stores it
                                // parsed as a Double.
                                tvCost.setText(String.format(getString(R.string.cost), dialog.getInputEditText().getText().toString().trim()));
                                houseKeeper.setAverageFee(Double.valueOf(dialog.getInputEditText().getText().toString().trim()));
                            }
                        })
                        .input("", houseKeeper.getAverageFee() == null ? "" : String.valueOf(houseKeeper.getAverageFee().intValue()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            }
                        })
                        .show();
                break;

            case R.id.btnSubmit:
                getPresenter().submitHousekeeperOrder(houseKeeper);
                break;
            case R.id.rlContact:
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.diy_contact)
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                        .positiveText(R.string.done)
                        .input("", tvContact.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Blank or whitespace-only input is ignored, so the previous name
                                // stays in the label and the model.
                                if (!TextUtils.isEmpty(input.toString().trim())) {
                                    tvContact.setText(input);
                                    houseKeeper.setUserName(input.toString());
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * The entity is stored as a Serializable under the key that initContentView reads; passing
     * null opens an empty, editable form.
     */
    public static DemandFragment newIns(HouseKeeper.ListEntity listEntity) {
        DemandFragment fragment = new DemandFragment();
        Bundle args = new Bundle();
        args.putSerializable("listEntity", listEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Broadcasts event 14 with no payload before closing, so any subscriber can react before the
     * activity finishes.
     */
    public void submitOK() {
        RxBus.getInstance().send(14, null);
        getActivity().finish();
    }

    /**
     * Does exactly what submitOK does: it posts event 14 and finishes the host activity.
     */
    public void closeOK() {
        RxBus.getInstance().send(14, null);
        getActivity().finish();
    }
}

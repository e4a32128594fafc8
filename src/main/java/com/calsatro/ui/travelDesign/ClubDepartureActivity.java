/*
 * Lets a user fill in and submit the departure details of a travel line: title, meeting and
 * dissolution times and places, leader, phone, head count, cars, fees, commission share, tags and
 * pictures. The presenter is asked for tags and for the line named by the "travelLineId" extra.
 * setTags and setData take the results, and setData stores the LinePublish and fills the views
 * from it. Click handlers open dialogs and pickers that write either straight into the shared
 * LinePublish or only into labels, and the fee dialogs recompute the cached adult and child totals
 * and commissions. Places arrive later through an RxBus event, routed by the flag set when the
 * location screen was opened. Submitting copies label and editor text back into LinePublish,
 * passes it with the image list to the presenter, and shows a progress dialog that publishOK or
 * onRequestError dismisses.
 */
package com.calsatro.ui.travelDesign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.adapter.GridImageAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LinePublish;
import com.calsatro.model.NumBean;
import com.calsatro.model.Tags;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.travelDesign.presenters.ClubDeparturePresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.DoubleUtil;
import com.calsatro.utils.FullyGridLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Screen bound to ClubDeparturePresenter. It also listens to the image grid adapter for item and
 * add-picture clicks, so grid events come back to onItemClick and onAddPicClick.
 */
@RequiresPresenter(ClubDeparturePresenter.class)
public class ClubDepartureActivity extends BaseActivity<ClubDeparturePresenter> implements
        GridImageAdapter.itemClickListener, GridImageAdapter.onAddPicClickListener {
    /**
     * Grid adapter that shows selectList; it is given the same list object, so changes to
     * selectList only need a setList or notify call to appear.
     */
    private GridImageAdapter adapter;
    /**
     * Upper bound handed both to the grid adapter and to the gallery picker.
     */
    private int maxSelectNum = 1000;
    /**
     * Images in the grid. Entries built from the loaded line are marked not local, and gallery
     * picks are local; onAddPicClick and onActivityResult use that mark so only local picks are
     * ever replaced.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Positions into tags of the tags confirmed in the tag dialog, kept so reopening the dialog
     * preselects them.
     */
    private Set<Integer> selecTags = new HashSet<>();
    @BindView(R.id.rvImage)
    protected RecyclerView rvImage;
    @BindView(R.id.etTitle)
    protected EditText etTitle;
    @BindView(R.id.tvGatheringTime)
    protected TextView tvGatheringTime;
    @BindView(R.id.tvName)
    protected TextView tvName;
    @BindView(R.id.linTag)
    protected LinearLayout linTag;
    @BindView(R.id.etIntroduce)
    protected EditText etIntroduce;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvAverageFee)
    TextView tvAverageFee;
    @BindView(R.id.tvChildAverageFee)
    TextView tvChildAverageFee;
    @BindView(R.id.tvDissolutionTime)
    TextView tvDissolutionTime;
    @BindView(R.id.tvMeetingAddress)
    TextView tvMeetingAddress;
    @BindView(R.id.tvDissolutionAddress)
    TextView tvDissolutionAddress;
    @BindView(R.id.tvAcceptQty)
    TextView tvAcceptQty;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.tvOtherFee)
    TextView tvOtherFee;
    @BindView(R.id.tvHouseKeeperFee)
    TextView tvHouseKeeperFee;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.tvScale)
    TextView tvScale;


    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.rlCommission)
    RelativeLayout rlCommission;
    @BindView(R.id.rlCost)
    RelativeLayout rlCost;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.rlHouseKeeperFee)
    RelativeLayout rlHouseKeeperFee;
    @BindView(R.id.tvChildCost)
    TextView tvChildCost;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvCommission)
    TextView tvCommission;
    @BindView(R.id.tvChildCommission)
    TextView tvChildCommission;
    /**
     * Rebuilt by initTimePicker on every time-row click; the TextView passed to show() comes back
     * to its select callback.
     */
    private TimePickerView pvTime;
    private MaterialDialog materialDialog;

    private OptionsPickerView pvNum;
    private TagFlowLayout mFlowLayout;
    /**
     * Tag list from setTags. The tag dialog adapts it and maps selected positions back into it, so
     * it has to be set before that dialog opens.
     */
    private ArrayList<Tags.TagBean> tags;
    /**
     * Date text from the starting intent; the picker only offers hours and minutes, so this
     * supplies the date part of the label.
     */
    private String startTime;
    private String endTime;
    /**
     * Tells initTimePicker which date prefix, endTime or startTime, to put before the picked time.
     */
    private static final int TYPE_END = 10;
    private static final int TYPE_START = 11;
    /**
     * The leading space separates the prefixed date from the time: prefix D and a pick of 8:30
     * give "D 08:30".
     */
    private DateFormat dFormat = new SimpleDateFormat(" HH:mm", Locale.CHINA);
    private DateFormat dFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * 100 once the meeting-place screen was opened, 101 for the dissolution place; the RxBus place
     * handler reads it to choose which fields to fill.
     */
    private int flag;
    /**
     * The line being edited. It is null until setData runs; initContentView and the dialogs read
     * and write it directly.
     */
    private LinePublish linePublish;

    /**
     * Cached adult and child per-person totals, housekeeper fee times days plus average fee plus
     * other fee. The commission labels are computed from these, so the fee dialogs refresh them
     * before the commissions.
     */
    private double totalFee = 0;
    private double totalChildFee = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_club_departure);
        // No views are filled here; that happens in setData through initContentView once the line
        // is available.
        getPresenter().getTags();
        getPresenter().getPreTravelLine(getIntent().getStringExtra("travelLineId"));

        // Event 22 carries the place picked on the location screen as a PoiInfo. Flag 101 sends it
        // to the dissolution fields and any other value, 100 included, to the meeting fields. Each
        // branch writes the name to the label and name, longitude and latitude into linePublish,
        // so linePublish must already be set when the event arrives.
        RxBus.withActivity(this).setEvent(22).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                PoiInfo address = (PoiInfo) events.getContent();
                if (flag == 101) {
                    tvDissolutionAddress.setText(address.name);
                    linePublish.setDissolutionAddressLon(address.location.longitude);
                    linePublish.setDissolutionAddressLat(address.location.latitude);
                    linePublish.setDissolutionAddress(address.name);
                } else {
                    tvMeetingAddress.setText(address.name);
                    linePublish.setMeetingAddressLon(address.location.longitude);
                    linePublish.setMeetingAddressLat(address.location.latitude);
                    linePublish.setMeetingAddress(address.name);
                }
            }
        }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors on the event stream are only logged; no view changes.
                Log.d("ClubDepartureActivity", throwable.toString());
            }
        }).create();

        // Kept for initTimePicker, which puts them in front of the picked hour and minute.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
    }

    /**
     * Fills the screen from linePublish and the signed-in user; setData calls it right after
     * storing the line.
     */
    private void initContentView() {
        topNavBarView.setTitleText("填写出发信息");
        adapter = new GridImageAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setmOnAddPicClickListener(this);
        // Four thumbnail columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvImage.setAdapter(adapter);

        // The listener is attached before setChecked further down, so that call can already run it
        // and write isPublisheOut back into linePublish.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvScale.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                rlCommission.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Checking shows the scale and commission rows and sets isPublisheOut to 1;
                // unchecking hides them and sets 0.
                linePublish.setIsPublisheOut(isChecked ? 1 : 0);
            }
        });

        etTitle.setText(linePublish.getTitle());
        // The title cursor stays hidden until the field is tapped.
        etTitle.setCursorVisible(false);
        etTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etTitle.setCursorVisible(true);
            }
        });
        // Example: housekeeper fee 50 a day over 3 days, average fee 200 and other fee 30 give 150
        // + 200 + 30 = 380. The child total uses the child average fee in place of the average
        // fee.
        totalFee = DoubleUtil.sum(DoubleUtil.sum(linePublish.getHousekeeperFee() * linePublish.getDays(), linePublish.getAverageFee()), linePublish.getOtherFee());
        totalChildFee = DoubleUtil.sum(DoubleUtil.sum(linePublish.getHousekeeperFee() * linePublish.getDays(), linePublish.getChildAverageFee()), linePublish.getOtherFee());
        tvAverageFee.setText(String.format(getString(R.string.averagefee), String.valueOf(totalFee)));
        tvChildAverageFee.setText(String.format(getString(R.string.averagefee), String.valueOf(totalChildFee)));
        tvOtherFee.setText(String.format(getString(R.string.averagefee), String.valueOf(linePublish.getOtherFee())));
        etIntroduce.setText(linePublish.getIntroduce());
        // Times arrive as date, hours, minutes and seconds; the first 16 characters keep up to the
        // minutes. Any value containing 0001-01-01 shows blank instead, and other values must be
        // at least 16 characters long.
        tvDissolutionTime.setText(linePublish.getDissolutionTime().contains("0001-01-01") ? "" : linePublish.getDissolutionTime().substring(0, 16));
        tvGatheringTime.setText(linePublish.getMeetingTime().contains("0001-01-01") ? "" : linePublish.getMeetingTime().substring(0, 16));
        tvMeetingAddress.setText(linePublish.getMeetingAddress());
        tvDissolutionAddress.setText(linePublish.getDissolutionAddress());
        tvPhone.setText(linePublish.getPhone());
        tvName.setText(linePublish.getLeader());
        // A count or fee of zero shows as an empty label rather than 0.
        tvAcceptQty.setText(linePublish.getAcceptQty() == 0 ? "" : String.valueOf(linePublish.getAcceptQty()));
        tvCarNumber.setText(linePublish.getCarNumber() == 0 ? "" : String.valueOf(linePublish.getCarNumber()));
        tvHouseKeeperFee.setText(linePublish.getHousekeeperFee() == 0 ? "" : String.format(getString(R.string.averagefee_day), String.valueOf(linePublish.getHousekeeperFee())));
        tvScale.setText(linePublish.getScale() == 0 ? "" : String.format(getString(R.string.percent), String.valueOf(linePublish.getScale())));
        // The scale label is visible only when isPublisheOut is 1.
        tvScale.setVisibility(linePublish.getIsPublisheOut() == 1 ? View.VISIBLE : View.GONE);
        // The switch ends checked only with isPublisheOut 1 and a nonzero scale. With
        // isPublisheOut 1 and scale 0 it ends unchecked, and if that changes its state the
        // listener above writes 0 back.
        switchButton.setChecked(linePublish.getIsPublisheOut() == 1 && linePublish.getScale() != 0);
        // The signed-in user is read from Hawk storage; its nickname and account replace the
        // leader and phone just set from the line.
        UserInfo user_info = Hawk.get("user_info");
        tvName.setText(user_info.getNickName());
        tvPhone.setText(user_info.getAccount());
        // User type 2 sees the commission, cost, share and housekeeper fee rows together with cost
        // and commission values; other users keep those rows as the layout sets them.
        if (user_info.getType() == 2) {
            rlCommission.setVisibility(View.VISIBLE);
            rlCost.setVisibility(View.VISIBLE);
            rlShare.setVisibility(View.VISIBLE);
            rlHouseKeeperFee.setVisibility(View.VISIBLE);
            tvChildCost.setText(String.format(getString(R.string.averagefee), String.valueOf(CommonUtils.doubleTrans2Int(linePublish.getChildCostFee()))));
            tvCost.setText(String.format(getString(R.string.averagefee), String.valueOf(CommonUtils.doubleTrans2Int(linePublish.getCostFee()))));
            // Commission is the total times the scale as a percent: total 380 at scale 10 gives
            // 380 × 0.1 = 38, formatted by CommonUtils.doubleKeep2.
            tvCommission.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleKeep2(DoubleUtil.mul(totalFee, linePublish.getScale() * 0.01))));
            tvChildCommission.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleKeep2(DoubleUtil.mul(totalChildFee, linePublish.getScale() * 0.01))));
        }
        // Tag chips are rebuilt from the line's tag list, clearing any earlier ones.
        linTag.removeAllViews();
        for (int i = 0; i < linePublish.getTagList().size(); i++) {
            linTag.addView(createTag(linePublish.getTagList().get(i).getName()));
        }
        etRemark.setText(linePublish.getRemark());
        // isHtml 1 hides the introduction editor and image grid and shows tvDetail, which opens
        // the introduction as HTML; 0 does the opposite.
        etIntroduce.setVisibility(linePublish.getIsHtml() == 1 ? View.GONE : View.VISIBLE);
        rvImage.setVisibility(linePublish.getIsHtml() == 1 ? View.GONE : View.VISIBLE);
        tvDetail.setVisibility(linePublish.getIsHtml() == 0 ? View.GONE : View.VISIBLE);
        // Each remote image becomes a LocalMedia with its URL as every path and isLocal false. The
        // picker never receives these as preselection, and a new pick never removes them.
        for (int i = 0; i < linePublish.getImageList().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(linePublish.getImageList().get(i).getImageUrl());
            localMedia.setPath(linePublish.getImageList().get(i).getImageUrl());
            localMedia.setCutPath(linePublish.getImageList().get(i).getImageUrl());
            localMedia.setCompressed(true);
            localMedia.setCut(true);
            localMedia.setLocal(false);
            localMedia.setId(linePublish.getImageList().get(i).getId());
            localMedia.setImageUrl(linePublish.getImageList().get(i).getImageUrl());
            selectList.add(localMedia);
        }
        // Points the grid at the list again after the remote images were appended.
        adapter.setList(selectList);
    }

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * One handler for every clickable row. Each case opens a dialog, a picker or another screen,
     * and only the submit case publishes.
     */
    @OnClick({R.id.rlGatheringLocation, R.id.rlGatheringTime, R.id.btnAddTag, R.id.btnSubmit, R.id.rlPhone,
            R.id.rlDismisstTime, R.id.rlDismissLocation, R.id.rlLeader, R.id.rlAcceptQty, R.id.rlCarNumber, R.id.rlHouseKeeperFee, R.id.rlOtherFee, R.id.tvScale, R.id.tvDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlPhone:
                // The phone dialog changes only the label; publishLine copies the label into
                // linePublish on submit.
                new MaterialDialog.Builder(this)
                        .title(R.string.account_contact_add_phone)
                        .theme(Theme.LIGHT)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_CLASS_PHONE)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                tvPhone.setText(dialog.getInputEditText().getText().toString().trim());
                            }
                        })
                        .input("", tvPhone.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Accepts 11 digits starting with 1 whose second digit is 3, 4, 5,
                                // 7, 8 or 9. With alwaysCallInputCallback this runs on each
                                // keystroke and turns the done button on or off.
                                if (input.toString().matches("[1][347598]\\d{9}")) {
                                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                                } else {
                                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                                    // The error appears only once 11 or more characters fail the
                                    // pattern, not while a number is still being typed.
                                    if (input.length() > 10)
                                        dialog.getInputEditText().setError("请输入正确的手机号");
                                }
                            }
                        }).show();
                break;
            case R.id.btnAddTag:
                showTagDialog();
                break;
            case R.id.tvDetail:
                // Shows the introduction text as HTML on another screen.
                ActivityUtils.gotoHTMLActivity(this, linePublish.getIntroduce());
                break;
            case R.id.rlGatheringTime:
                // A fresh picker is built with the start date prefix and shown for the gathering
                // label, which onTimeSelect then fills.
                initTimePicker(TYPE_START);
                pvTime.show(tvGatheringTime);
                break;
            case R.id.rlGatheringLocation:
                // The flag is set right after launching; the chosen place comes back later through
                // the RxBus event subscribed in onCreate.
                ActivityUtils.gotoGatheringLocationActivity(this, 100);
                flag = 100;
                break;
            case R.id.rlDismisstTime:
                // Same as the gathering time, but with the end date prefix and the dissolution
                // label.
                initTimePicker(TYPE_END);
                pvTime.show(tvDissolutionTime);
                break;
            case R.id.rlDismissLocation:
                ActivityUtils.gotoGatheringLocationActivity(this, 101);
                flag = 101;
                break;
            case R.id.rlLeader:
                new MaterialDialog.Builder(this)
                        .title(R.string.travel_design_departure_info_leader)
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PERSON_NAME |
                                InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                        .positiveText(R.string.done)
                        .input("", tvName.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Blank or spaces-only names are ignored. Only the label changes,
                                // and publishLine copies it into linePublish later.
                                if (!TextUtils.isEmpty(input.toString().trim()))
                                    tvName.setText(input);
                            }
                        }).show();
                break;
            case R.id.rlAcceptQty:
                // Head count dialog: done writes both the label and linePublish, and the prefill
                // is empty when the stored count is 0.
                MaterialDialog acceptQty = new MaterialDialog.Builder(this)
                        .title("可报名人数")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Entering "0", or a number too long for an int, blanks the label
                                // and stores 0. The input is set with allowEmpty false, so the done
                                // button stays disabled on empty text.
                                int num = typedNumber(dialog);
                                if (num == 0) {
                                    tvAcceptQty.setText("");
                                    linePublish.setAcceptQty(0);
                                } else {
                                    // Typing 25 stores 25 and shows it through the num format
                                    // string.
                                    tvAcceptQty.setText(String.format(getString(R.string.num), num));
                                    linePublish.setAcceptQty(num);
                                }
                            }
                        })

                        .input("", linePublish.getAcceptQty() == 0 ? "" : String.valueOf(linePublish.getAcceptQty()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                if (!TextUtils.isEmpty(input.toString().trim())) {
                                    if (input.toString().trim().equals("0")) {

                                    }
                                }
                            }
                        }).build();
                acceptQty.show();
                break;
            case R.id.rlCarNumber:
                // Works like the head count dialog, but the label shows the typed text rather than
                // the parsed number.
                MaterialDialog carNumber = new MaterialDialog.Builder(this)
                        .title("预计车辆")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                int num = typedNumber(dialog);
                                if (num == 0) {
                                    tvCarNumber.setText("");
                                    linePublish.setCarNumber(0);
                                } else {
                                    tvCarNumber.setText(String.format(getString(R.string.car_num), dialog.getInputEditText().getText().toString().trim()));
                                    linePublish.setCarNumber(num);
                                }
                            }
                        })

                        .input("", linePublish.getCarNumber() == 0 ? "" : String.valueOf(linePublish.getCarNumber()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                if (!TextUtils.isEmpty(input.toString().trim())) {
                                    if (input.toString().trim().equals("0")) {

                                    }
                                }
                            }
                        }).build();
                carNumber.show();
                break;
            case R.id.rlHouseKeeperFee:
                // Per-day housekeeper fee. Done recomputes both totals and both commissions from
                // it; text of exactly "0" blanks the label yet still stores 0 and recomputes.
                new MaterialDialog.Builder(this)
                        .title("线路服务费")
                        .theme(Theme.LIGHT)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (dialog.getInputEditText().getText().toString().trim().equals("0")) {
                                    tvHouseKeeperFee.setText("");
                                } else {
                                    tvHouseKeeperFee.setText(String.format(getString(R.string.averagefee_day), dialog.getInputEditText().getText().toString().trim()));
                                }
                                // The typed fee is used in the sums directly, since
                                // setHousekeeperFee only runs a few lines later.
                                totalFee = DoubleUtil.sum(DoubleUtil.sum(Double.valueOf(dialog.getInputEditText().getText().toString().trim()) * linePublish.getDays(), linePublish.getAverageFee()),
                                        linePublish.getOtherFee());
                                totalChildFee = DoubleUtil.sum(DoubleUtil.sum(Double.valueOf(dialog.getInputEditText().getText().toString().trim()) * linePublish.getDays(),
                                        linePublish.getChildAverageFee()), linePublish.getOtherFee());
                                tvAverageFee.setText(String.format(getString(R.string.averagefee), String.valueOf(totalFee)));
                                tvChildAverageFee.setText(String.format(getString(R.string.averagefee), String.valueOf(totalChildFee)));
                                linePublish.setHousekeeperFee(Double.valueOf(dialog.getInputEditText().getText().toString().trim()));
                                // The commissions use the new totals with the current scale.
                                tvCommission.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleKeep2(DoubleUtil.mul(totalFee, linePublish.getScale() * 0.01))));
                                tvChildCommission.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleKeep2(DoubleUtil.mul(totalChildFee, linePublish.getScale() * 0.01))));
                            }
                        })

                        .input("",
                                linePublish.getHousekeeperFee() == 0 ? "" : CommonUtils.doubleTrans2Int(linePublish.getHousekeeperFee()), false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        // Keeps at most one digit after the dot. For "12.34",
                                        // posDot is 2 and 5 - 2 - 1 = 2 digits follow, so the
                                        // character at index 4 is deleted, leaving "12.3". No dot
                                        // (-1) or a leading dot (0) returns early.
                                        String temp = dialog.getInputEditText().getText().toString().trim();
                                        int posDot = temp.indexOf(".");
                                        if (posDot <= 0) return;
                                        if (temp.length() - posDot - 1 > 1) {
                                            dialog.getInputEditText().getText().delete(posDot + 2, posDot + 3);
                                        }
                                    }
                                }).show();
                break;
            case R.id.rlOtherFee:
                new MaterialDialog.Builder(this)
                        .title("其他费用")
                        .theme(Theme.LIGHT)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The other fee is a flat amount added once to each total. Unlike
                                // the housekeeper dialog, zero is stored and shown as typed.
                                linePublish.setOtherFee(Double.valueOf(dialog.getInputEditText().getText().toString().trim()));
                                tvOtherFee.setText(String.format(getString(R.string.averagefee), dialog.getInputEditText().getText().toString().trim()));
                                // Totals are recomputed with the stored housekeeper fee and the
                                // new other fee, then the commissions from those totals.
                                totalFee = DoubleUtil.sum(DoubleUtil.sum(linePublish.getHousekeeperFee() * linePublish.getDays(), linePublish.getAverageFee()), linePublish.getOtherFee());
                                totalChildFee = DoubleUtil.sum(DoubleUtil.sum(linePublish.getHousekeeperFee() * linePublish.getDays(), linePublish.getChildAverageFee()), linePublish.getOtherFee());
                                tvAverageFee.setText(String.format(getString(R.string.averagefee), String.valueOf(totalFee)));
                                tvChildAverageFee.setText(String.format(getString(R.string.averagefee), String.valueOf(totalChildFee)));
                                tvCommission.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleKeep2(DoubleUtil.mul(totalFee, linePublish.getScale() * 0.01))));
                                tvChildCommission.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleKeep2(DoubleUtil.mul(totalChildFee, linePublish.getScale() * 0.01))));
                            }
                        })

                        .input("", linePublish.getOtherFee() == 0 ? "" : String.valueOf(linePublish.getOtherFee()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Same one-decimal trimming as the housekeeper fee input.
                                String temp = dialog.getInputEditText().getText().toString().trim();
                                int posDot = temp.indexOf(".");
                                if (posDot <= 0) return;
                                if (temp.length() - posDot - 1 > 1) {
                                    dialog.getInputEditText().getText().delete(posDot + 2, posDot + 3);
                                }

                            }
                        }).show();
                break;
            case R.id.tvScale:
                // Commission share as a percent. Exactly "0" leaves the label, scale and
                // commissions as they were.
                new MaterialDialog.Builder(this)
                        .title("分成佣金")
                        .theme(Theme.LIGHT)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (dialog.getInputEditText().getText().toString().trim().equals("0")) {
                                } else {
                                    tvScale.setText(String.format(getString(R.string.percent), dialog.getInputEditText().getText().toString().trim()));
                                    // Example: scale 12.5 with totals 380 and 300 gives
                                    // commissions 47.5 and 37.5.
                                    linePublish.setScale(Double.valueOf(dialog.getInputEditText().getText().toString().trim()));
                                    tvCommission.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleKeep2(DoubleUtil.mul(totalFee, linePublish.getScale() * 0.01))));
                                    tvChildCommission.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleKeep2(DoubleUtil.mul(totalChildFee, linePublish.getScale() * 0.01))));
                                }
                            }
                        })

                        .input("", linePublish.getScale() == 0 ? "" : String.valueOf(linePublish.getScale()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Same one-decimal trimming as the fee inputs.
                                String temp = dialog.getInputEditText().getText().toString().trim();
                                int posDot = temp.indexOf(".");
                                if (posDot <= 0) return;
                                if (temp.length() - posDot - 1 > 1) {
                                    dialog.getInputEditText().getText().delete(posDot + 2, posDot + 3);
                                }

                            }
                        }).show();
                break;
            case R.id.btnSubmit:
                // publishLine runs first; the progress dialog is then stored in materialDialog,
                // which publishOK and onRequestError dismiss.
                publishLine();
                materialDialog = new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .content(R.string.please_wait)
                        .progress(true, 0)
                        .progressIndeterminateStyle(false)
                        .show();
                break;
        }
    }

    /**
     * Lists all tags in a flow layout with earlier choices preselected; confirm rebuilds the chips
     * and the line's tag list from the selection.
     */
    private void showTagDialog() {
        // A local dialog, separate from the progress dialog field of the same name.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_tag, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancle)
                .negativeColor(ContextCompat.getColor(this, R.color.grey_99))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        linTag.removeAllViews();
                        // Two iterators over the same selected positions: one builds the chips,
                        // the other refills the line's tag list, and both map positions through
                        // tags.
                        Iterator<Integer> iterator = mFlowLayout.getSelectedList().iterator();
                        Iterator<Integer> iterator1 = mFlowLayout.getSelectedList().iterator();
                        selecTags.clear();
                        // Remembers the confirmed positions so the next opening of the dialog
                        // preselects them.
                        selecTags.addAll(mFlowLayout.getSelectedList());
                        // Emptied first so a confirm replaces the line's tags rather than adding
                        // to them.
                        linePublish.getTagList().clear();
                        while (iterator.hasNext()) {
                            linTag.addView(createTag(tags.get(iterator.next()).getName()));
                        }
                        while (iterator1.hasNext()) {
                            linePublish.getTagList().add(tags.get(iterator1.next()));
                        }
                    }
                })
                .build();

        // Looked up from the custom view after build() and kept in the field that the confirm
        // callback reads.
        mFlowLayout = (TagFlowLayout) materialDialog.getCustomView().findViewById(R.id.id_flowlayout);
        // 实例化
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<Tags.TagBean> tagAdapter = new TagAdapter<Tags.TagBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Tags.TagBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, parent,
                        false);
                tv.setText(o.getName());
                return tv;
            }
        };
        // Preselects the positions confirmed last time.
        tagAdapter.setSelectedList(selecTags);
        mFlowLayout.setAdapter(tagAdapter);
        materialDialog.show();
    }

    /**
     * Builds the picker for a start or end time. Only hour and minute columns are shown, and the
     * range runs from the current time to a fixed end date.
     */
    private void initTimePicker(final int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the TextView given to show(); it becomes the date prefix plus " HH:mm",
                // such as "D 08:30", which publishLine later completes with ":00".
                if (type == TYPE_START) {
                    ((TextView) v).setText(startTime + dFormat.format(date));
                } else {
                    ((TextView) v).setText(endTime + dFormat.format(date));
                }

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    private void initNumPicker() {
        // Builds an options picker with a custom layout that offers NumBean items.
        pvNum = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
            }
        })
                .setLayoutRes(R.layout.pickerview_num, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .build();

        ArrayList<NumBean> numList = new ArrayList<>();
        // i runs from 1 to 29, so there are 29 options and no 0.
        for (int i = 1; i < 30; i++) {
            numList.add(new NumBean(i));
        }
        pvNum.setPicker(numList);

    }

    /**
     * The number typed in the dialog, or 0 where it is too long for an int.
     */
    private int typedNumber(MaterialDialog dialog) {
        try {
            // Empty or non-numeric text also lands in the catch and gives 0.
            return Integer.valueOf(dialog.getInputEditText().getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onAddPicClick() {
        // Only local picks are handed to the gallery as preselection. Remote images stay in
        // selectList untouched, and onActivityResult replaces only the local ones.
        List<LocalMedia> localSelectList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).isLocal()) {
                localSelectList.add(selectList.get(i));
            }
        }
        // The result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(localSelectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调: the result holds the local images again, so they are replaced
                    for (int i = selectList.size() - 1; i >= 0; i--) {
                        if (selectList.get(i).isLocal()) {
                            selectList.remove(i);
                        }
                    }
                    // New picks are appended after the remote images.
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Stores the list the tag dialog shows; selecTags and the dialog's selection refer to
     * positions in it.
     */
    public void setTags(ArrayList<Tags.TagBean> tags) {
        this.tags = tags;
    }

    /**
     * Builds one display-only chip: 22dp tall, a 6dp left gap, 10dp side padding, 14sp text and
     * the unselected-tag background.
     */
    private TextView createTag(String tagName) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(22));
        params.setMargins(CommonUtils.dp2px(6), 0, 0, 0);
        TextView tv = new TextView(this);
        tv.setLayoutParams(params);
        tv.setTextColor(ContextCompat.getColor(this, R.color.grey_66));
        tv.setBackgroundResource(R.drawable.bg_tag_unselectde);
        tv.setPadding(CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10), 0);
        tv.setText(tagName);
        tv.setTextSize(14);
        return tv;
    }

    /**
     * Entry point for the loaded line. It stores the line and then fills the screen; the handlers
     * that read linePublish depend on it being set here.
     */
    public void setData(LinePublish data) {
        this.linePublish = data;
        initContentView();
    }

    /**
     * Copies the text-based fields back into linePublish. Values set by dialogs, such as counts,
     * fees, scale, places and tags, are already in it.
     */
    private void publishLine() {
        linePublish.setTitle(etTitle.getText().toString());
        // The labels hold a date plus HH:mm, so ":00" adds the seconds; a blank label gives just
        // ":00".
        linePublish.setMeetingTime(tvGatheringTime.getText().toString() + ":00");
        linePublish.setDissolutionTime(tvDissolutionTime.getText().toString() + ":00");
        linePublish.setType(0);
        linePublish.setIntroduce(etIntroduce.getText().toString().trim());
        linePublish.setPhone(tvPhone.getText().toString().trim());
        linePublish.setLeader(tvName.getText().toString().trim());
        linePublish.setRemark(etRemark.getText().toString().trim());
        // isShare follows the same switch whose listener sets isPublisheOut.
        linePublish.setIsShare(switchButton.isChecked() ? 1 : 0);
        // The whole image list, remote and local entries together, goes to the presenter with the
        // line.
        getPresenter().publish(selectList, linePublish);
    }


    /**
     * Closes the progress dialog, reports success, sends event 70 with no content on RxBus and
     * finishes the screen.
     */
    public void publishOK() {
        materialDialog.dismiss();
        Toast.makeText(this, "线路发布成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(70, null);
        finish();
    }

    @Override
    public void onRequestError(Throwable error) {
        // Dismissed before the base class handles the error, so the progress dialog does not stay
        // on screen.
        materialDialog.dismiss();
        super.onRequestError(error);
    }
}

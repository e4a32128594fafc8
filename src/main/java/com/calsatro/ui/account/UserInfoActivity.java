/*
 * Edits the user's profile on one screen and saves every change in one request. Each row opens its
 * own editor: a text dialog, a list, a date picker or the image picker. Each editor writes both to
 * its TextView and to the shared userInfo object. Nothing is sent until Save is tapped. Save
 * passes userInfo, the chosen avatar file and a timestamp to UserInfoPresenter and shows a
 * progress dialog. When the presenter calls updateOK, that dialog is dismissed, which broadcasts
 * userInfo and closes the screen. setData fills the avatar, nickname and signature from the loaded
 * profile.
 */
package com.calsatro.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.widget.RichText;
import com.calsatro.event.RxBus;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.account.presenters.UserInfoPresenter;
import com.calsatro.ui.base.BaseActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RequiresPresenter(UserInfoPresenter.class)
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> {
    @BindView(R.id.ivAvatar)
    MySimpleDraweeView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;

    @BindView(R.id.tvIdType)
    TextView tvIdType;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvBirth)
    RichText tvBirth;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * Starts out empty and collects only the fields the user edits here. This object is what Save
     * sends and what the dismiss listener broadcasts, so a field that is never touched stays at
     * its default.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * Rebuilt on each tap of the birthday row by initTimePicker, so every opening starts again
     * from the default date.
     */
    private TimePickerView pvTime;
    /**
     * Holds the progress dialog so updateOK can dismiss it. It stays null until Save is tapped.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_user_info);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("个人资料");
        topNavBarView.setRightText(getString(R.string.save));
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the upload flag, the collected userInfo, the compressed avatar path (null
                // if no picture was chosen) and the current time in milliseconds as a string. The
                // progress dialog is built right after this call.
                getPresenter().updateUser(upload, userInfo, filePath, String.valueOf(System.currentTimeMillis()));
                materialDialog = new MaterialDialog.Builder(UserInfoActivity.this)
                        .theme(Theme.LIGHT)
                        .content(R.string.please_wait)
                        .progress(true, 0)
                        .progressIndeterminateStyle(false)
                        .dismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Runs on any dismissal of the progress dialog, including the one
                                // from updateOK. It broadcasts the edited userInfo and then closes
                                // the screen.
                                RxBus.getInstance().send(20, userInfo);
                                finish();
                            }
                        })
                        .show();
            }
        });

        // Loads the profile. Only the avatar, nickname and signature are filled in, through
        // setData.
        getPresenter().getUserInfo();
    }

    @OnClick({R.id.linAvatar, R.id.linName, R.id.linSign,
            R.id.linIdType, R.id.linId, R.id.linBirth,
            R.id.linPhone, R.id.linMail, R.id.linAddress, R.id.tvSign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linAddress:
                new MaterialDialog.Builder(this)
                        .title("地址")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                        .positiveText(R.string.done)
                        .input("",
                                tvAddress.getText().toString().trim(),
                                false,
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        // Input that is empty or only whitespace is ignored, so
                                        // the old address stays. The check trims, but the stored
                                        // value is the untrimmed input.
                                        if (!TextUtils.isEmpty(input.toString().trim())) {
                                            tvAddress.setText(input);
                                            userInfo.setAddress(input.toString());
                                        }
                                    }
                                })
                        .show();

                break;
            case R.id.linAvatar:
                // Single-image picking with camera, square 1:1 crop and compression. The result
                // arrives in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(UserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .openClickSound(false)
                        .minimumCompressSize(20)
                        .rotateEnabled(false)// 是否可旋转图片
                        .scaleEnabled(false)// 是否可放大缩小图片
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.linName:
                new MaterialDialog.Builder(this)
                        .title("昵称")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                        .positiveText(R.string.done)
                        .input("",
                                tvName.getText().toString().trim(),
                                false,
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        if (!TextUtils.isEmpty(input.toString().trim())) {
                                            tvName.setText(input);
                                            userInfo.setNickName(input.toString());
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.linSign:
                new MaterialDialog.Builder(this)
                        .title("个性签名")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                        .positiveText(R.string.done)
                        .input("", tvSign.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                if (!TextUtils.isEmpty(input.toString().trim())) {
                                    tvSign.setText(input);
                                    userInfo.setSignText(input.toString());
                                }
                            }
                        })
                        .show();
                break;
            case R.id.linIdType:
                new MaterialDialog.Builder(this)
                        .title("证件类型")
                        .theme(Theme.LIGHT)
                        .items(R.array.id_type)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tvIdType.setText(text);
                                // The list index is stored as the card type, so 0 is the first
                                // entry of R.array.id_type.
                                userInfo.setCardType(position);
                            }
                        })
                        .positiveText(android.R.string.cancel)
                        .show();
                break;
            case R.id.linId:
                new MaterialDialog.Builder(this)
                        .title("证件号码")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                        .positiveText(R.string.done)
                        .input("",
                                tvId.getText().toString().trim(),
                                false,
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        if (!TextUtils.isEmpty(input.toString().trim())) {
                                            tvId.setText(input);
                                            userInfo.setCardNumber(input.toString());
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.linBirth:
                // Rebuilt before each show, so the picker always opens on the default selected
                // date, not on the last date picked.
                initTimePicker();
                pvTime.show();
                break;
            case R.id.linPhone:
                new MaterialDialog.Builder(this)
                        .title(R.string.account_contact_add_phone)
                        .theme(Theme.LIGHT)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_CLASS_PHONE)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The phone number is saved here, on the Done button, rather than
                                // in onInput. onInput only validates the text.
                                tvPhone.setText(dialog.getInputEditText().getText().toString().trim());
                                userInfo.setPhone(tvPhone.getText().toString());
                            }
                        })
                        .input("",
                                tvPhone.getText().toString().trim(),
                                false,
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                        // Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7,
                                        // 8 or 9, then 9 more digits. For example, 13812345678
                                        // passes, but 12812345678 and 1381234567 do not.
                                        if (input.toString().matches("[1][347598]\\d{9}")) {
                                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                                        } else {
                                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                                            // The error only appears once 11 or more characters
                                            // fail to match, so the user is not warned while still
                                            // typing the first ten digits.
                                            if (input.length() > 10) {
                                                dialog.getInputEditText().setError("请输入正确的手机号");
                                            }
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.linMail:
                new MaterialDialog.Builder(this)
                        .title("邮箱")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                        .positiveText(R.string.done)
                        .input("",
                                tvMail.getText().toString().trim(),
                                false,
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        if (!TextUtils.isEmpty(input.toString().trim())) {
                                            tvMail.setText(input);
                                            userInfo.setEmail(input.toString());
                                        }
                                    }
                                })
                        .show();
                break;
        }
    }

    /***
     * 初始化时间选择器
     */
    private void initTimePicker() {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so these set the range from 1 February 1900 to 28 December
        // 2029, with 1 February 1980 selected at first.
        startDate.set(1900, 1, 1);
        endDate.set(2029, 11, 28);
        selectedDate.set(1980, 1, 1);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats with a fixed pattern, for example 1980-02-01. The same string goes to
                // the view and to userInfo.
                DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                tvBirth.setText(dFormat.format(date));
                userInfo.setBirthday(dFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Set only by a successful pick in onActivityResult. While upload is false, filePath is still
     * null and Save sends no new avatar.
     */
    private String filePath;
    private boolean upload = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a different result code, which leaves the avatar and the
        // upload fields as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The preview uses the cropped file, but filePath keeps the compressed file,
                    // which Save uploads. Only the first entry is read, because selection is
                    // limited to one image.
                    ivAvatar.setRoundDraweeViewUrl(Uri.fromFile(new File(selectList.get(0).getCutPath())).toString());
                    filePath = selectList.get(0).getCompressPath();
                    upload = true;
                    break;
            }
        }
    }

    public void setData(UserInfo data) {
        // Fills only the avatar, nickname and signature. The other rows keep their layout text,
        // and userInfo is not replaced by this data.
        ivAvatar.setRoundAvatarUrl(data.getAvatarImage());
        tvName.setText(data.getNickName());
        tvSign.setText(data.getSignText());
    }

    public void updateOK() {
        // Dismissing the dialog triggers its dismiss listener, which broadcasts userInfo and
        // finishes the activity.
        materialDialog.dismiss();
    }
}

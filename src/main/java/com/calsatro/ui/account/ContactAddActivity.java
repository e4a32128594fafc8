/*
 * Lets the user create or edit one travel contact: an optional "contact" intent extra selects edit
 * mode and pre-fills the form, otherwise a blank Contacts is used. Each row click opens a
 * MaterialDialog or date picker whose callback writes both the visible TextView and the matching
 * field of the shared contact object, while sex, age group and relationship are only copied into
 * it on submit. Submit hands the contact to AddContactPresenter, choosing add or update by whether
 * it already has an id. The public success callbacks addOK and updateOK post the contact as RxBus
 * event 13 for the list screen and close this activity.
 */
package com.calsatro.ui.account;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bigkoo.pickerview.TimePickerView;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioGroup;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.Contacts;
import com.calsatro.ui.account.presenters.AddContactPresenter;
import com.calsatro.ui.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RequiresPresenter(AddContactPresenter.class)
public class ContactAddActivity extends BaseActivity<AddContactPresenter> {

    /**
     * rbMale alone decides sex on submit: checked gives 1, and any other state, including rbFemale
     * checked, gives 0.
     */
    @BindView(R.id.rbFemale)
    SmoothRadioButton rbFemale;
    @BindView(R.id.rbMale)
    SmoothRadioButton rbMale;
    @BindView(R.id.radioGroup)
    SmoothRadioGroup radioGroup;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvRelationShip)
    TextView tvRelationShip;
    @BindView(R.id.tvIdType)
    TextView tvIdType;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    /**
     * Age group radios; rbAdult, rb1m4 and rb1m2 map to isChild 0, 1 and 2, both when loading and
     * on submit.
     */
    @BindView(R.id.rbAdult)
    SmoothRadioButton rbAdult;
    @BindView(R.id.rb1m4)
    SmoothRadioButton rb1m4;
    @BindView(R.id.rb1m2)
    SmoothRadioButton rb1m2;
    @BindView(R.id.radioGroup1)
    SmoothRadioGroup radioGroup1;
    /**
     * Form state shared by every dialog callback: the intent's object in edit mode or a fresh one
     * in add mode, and whether its id is empty decides add versus update on submit.
     */
    private Contacts contact;
    /**
     * Relationship code held outside contact until submit; the dialog stores list position 4 as 99
     * and other positions as they are, and a new contact starts at 0.
     */
    private int relationShipType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_contact_add);
        initContentView();
    }

    private void initContentView() {
        // Edit mode receives a Serializable Contacts under "contact"; no extra means add mode with
        // a blank object.
        contact = (Contacts) getIntent().getSerializableExtra("contact");
        if (contact == null) {
            contact = new Contacts();
            topNavBarView.setTitleText("添加常用出行人");
        } else {
            topNavBarView.setTitleText("修改常用出行人");
            tvName.setText(contact.getName());
            tvId.setText(contact.getCardNumber());
            tvPhone.setText(contact.getPhone());
            // Sex 1 checks male and 0 checks female; any other value leaves both unchecked.
            rbMale.setChecked((contact.getSex() == 1));
            rbFemale.setChecked((contact.getSex() == 0));
            rbAdult.setChecked(contact.getIsChild() == 0);
            rb1m4.setChecked(contact.getIsChild() == 1);
            rb1m2.setChecked(contact.getIsChild() == 2);
            tvEmail.setText(contact.getEmail());
            String[] id_types = getResources().getStringArray(R.array.id_type);
            // The card type is used directly as an index into id_type, the same position the ID
            // type dialog stores.
            tvIdType.setText(id_types[contact.getCardType()]);
            tvBirth.setText(contact.getBirthday());
            String[] relationships = getResources().getStringArray(R.array.relationship);
            // Code 99 maps back to list position 4, the inverse of the relationship dialog: 99
            // shows relationships[4], while 2 shows relationships[2].
            tvRelationShip.setText(relationships[contact.getRelationShipType() == 99 ? 4 : contact.getRelationShipType()]);
            // Seeds the field so resubmitting without opening the relationship dialog keeps the
            // stored code.
            relationShipType = contact.getRelationShipType();
        }


    }

    @OnClick({R.id.rlName, R.id.tvSubmit, R.id.rlId, R.id.rlIdType, R.id.rlPhone, R.id.rlRelationShip, R.id.rlBirth, R.id.rlEmail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlName:
                // Without alwaysCallInputCallback, onInput runs once when Done is pressed; the
                // current name is pre-filled and empty input is disallowed by the false argument.
                new MaterialDialog.Builder(this)
                        .title(R.string.account_contact_add_name)
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                        .positiveText(R.string.done)
                        .input("", tvName.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Whitespace-only input is ignored and the previous name kept;
                                // otherwise the untrimmed text is stored.
                                if (!TextUtils.isEmpty(input.toString().trim())) {
                                    tvName.setText(input);
                                    contact.setName(input.toString());
                                }
                            }
                        }).show();
                break;
            case R.id.rlPhone:
                // alwaysCallInputCallback runs onInput on every edit, used here only to enable or
                // disable Done; the number itself is saved in onPositive.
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
                                contact.setPhone(tvPhone.getText().toString());
                            }
                        })
                        .input("", tvPhone.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7, 8 or 9,
                                // then nine more digits; "13812345678" enables Done, "12812345678"
                                // does not.
                                if (input.toString().matches("[1][347598]\\d{9}")) {
                                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                                } else {
                                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                                    // The error appears only past 10 characters, so it stays
                                    // hidden while a number is still being typed.
                                    if (input.length() > 10) {
                                        dialog.getInputEditText().setError("请输入正确的手机号");
                                    }
                                }
                            }
                        })
                        .show();
                break;
            case R.id.rlRelationShip:
                new MaterialDialog.Builder(this)
                        .title("出行人与您的关系:")
                        .theme(Theme.LIGHT)
                        .items(R.array.relationship)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tvRelationShip.setText(text);
                                // Positions 0 to 3 are stored as they are and position 4 as 99;
                                // the cancel button closes without changing anything.
                                relationShipType = (position == 4 ? 99 : position);
                            }
                        })
                        .positiveText(android.R.string.cancel).show();
                break;
            case R.id.rlIdType:
                new MaterialDialog.Builder(this)
                        .title("证件类型")
                        .theme(Theme.LIGHT)
                        .items(R.array.id_type)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tvIdType.setText(text);
                                // The list position becomes the card type; type 0 is the one the
                                // ID dialog validates and derives a birthday from.
                                contact.setCardType(position);
                            }
                        })
                        .positiveText(android.R.string.cancel).show();
                break;
            case R.id.rlId:
                // For card type 0 the Done button is gated by an 18-character pattern; for other
                // types each edit is saved as it is typed.
                new MaterialDialog.Builder(this)
                        .title("证件号码")
                        .theme(Theme.LIGHT)
                        .positiveText(R.string.done)
                        .alwaysCallInputCallback()
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Rechecks the trimmed text: a type 0 number not matching the
                                // pattern (nonzero digit, five digits, year starting 18, 19, 2x or
                                // 3x, month 01 to 12, a day, three digits, then a digit or X/x)
                                // returns before anything is saved.
                                if (contact.getCardType() == 0 && !dialog.getInputEditText().getText().toString().trim().matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")) {
                                    return;
                                }
                                tvId.setText(dialog.getInputEditText().getText().toString().trim());
                                contact.setCardNumber(tvId.getText().toString());
                                // For type 0, the text is accepted only when the 18-character
                                // check passes, so the substrings stay in range. Characters 6–13
                                // are yyyyMMdd; "19900315" becomes "1990-03-15".
                                if (contact.getCardType() == 0) { // 身份证
                                    tvBirth.setText(tvId.getText().subSequence(6, 10)
                                            + "-" + tvId.getText().subSequence(10, 12)
                                            + "-" + tvId.getText().subSequence(12, 14));
                                    contact.setBirthday(tvBirth.getText().toString());
                                }
                            }
                        })
                        .input("", tvId.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                Log.d("ContactAddActivity", "contact.getCardType():" + contact.getCardType());
                                if (contact.getCardType() == 0) { // 身份证
                                    if (input.toString().matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")) {
                                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                                    } else {
                                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                                        // The error is shown only once the input reaches 18 or
                                        // more characters.
                                        if (input.length() > 18 || input.length() == 18) {
                                            dialog.getInputEditText().setError("请输入正确的身份证号");
                                        }
                                    }
                                } else {
                                    // Other card types skip validation, and because the input
                                    // callback runs on every edit, each keystroke overwrites tvId
                                    // and the contact's card number.
                                    tvId.setText(dialog.getInputEditText().getText().toString().trim());
                                    contact.setCardNumber(tvId.getText().toString());
                                }

                            }
                        })
                        .show();
                break;
            case R.id.rlBirth:
                // A new picker is built on each click so its starting date reflects the current
                // tvBirth text.
                initTimePicker();
                pvTime.show();
                break;
            case R.id.rlEmail:
                new MaterialDialog.Builder(this)
                        .title("邮箱")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                        .positiveText(R.string.done)
                        .input("", tvEmail.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                if (!TextUtils.isEmpty(input.toString().trim())) {
                                    tvEmail.setText(input);
                                    contact.setEmail(input.toString());
                                }
                            }
                        }).show();
                break;

            case R.id.tvSubmit:
                contact.setSex(rbMale.isChecked() ? 1 : 0);
                // Adult gives 0, rb1m4 gives 1, and anything else gives 2.
                contact.setIsChild(rbAdult.isChecked() ? 0 : (rb1m4.isChecked() ? 1 : 2));
                contact.setRelationShipType(relationShipType);
                // TextUtils.isEmpty treats both null and "" as empty, so any contact without an id
                // is added rather than updated.
                if (TextUtils.isEmpty(contact.getId())) { // 添加
                    getPresenter().addTraveler(contact);
                } else { // 修改
                    getPresenter().updateTraveler(contact);
                }
                break;
        }
    }

    /**
     * Replaced by initTimePicker before every show.
     */
    private TimePickerView pvTime;

    private void initTimePicker() {// 弹出时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        endDate.set(2029, 11, 28);
        // An empty birthday opens the picker at a fixed default date; otherwise tvBirth must be
        // yyyy-MM-dd, the format written both by onTimeSelect and by the ID-derived birthday.
        if (TextUtils.isEmpty(tvBirth.getText())) {
            selectedDate.set(1980, 1, 1);
        } else {
            String[] dates = tvBirth.getText().toString().split("-");
            // Calendar months are zero-based, so "1990-03-15" becomes year 1990, month index 2,
            // day 15.
            selectedDate.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]));
        }
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Writes yyyy-MM-dd, which the split above parses back the next time the picker
                // opens.
                tvBirth.setText(dFormat.format(date));
                contact.setBirthday(tvBirth.getText().toString());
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

    /**
     * Stores the id passed in so the list can later edit or delete this row by id; update=false
     * makes ContactsActivity append it.
     */
    public void addOK(String id) {
        contact.setId(id);
        contact.setUpdate(false);
        RxBus.getInstance().send(13, contact);
        finish();
    }

    /**
     * update=true makes the list replace its existing item through updateItem instead of
     * appending.
     */
    public void updateOK() {
        contact.setUpdate(true);
        RxBus.getInstance().send(13, contact);
        finish();
    }

}

/*
 * Lets a user launch a group-buy or customization order for one piece of equipment passed in by
 * Intent. onCreate reads the EquipDetail and order type, then builds the header, price, optional
 * customization list and color tags. limitNum is read from the first tier entry of the chosen type
 * and sets the minimum that the quantity dialog accepts. Confirm checks the quantity, deadline and
 * color, fills a ClubOrder and hands it to EditGroupPresenter, which calls releaseOrderOK on
 * success. The date picker is rebuilt on each date tap and writes its formatted result into
 * tvDate, which confirm reads back as the end time.
 */
package com.calsatro.ui.equip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bigkoo.pickerview.TimePickerView;
import com.binaryfork.spanny.Spanny;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.ClubOrder;
import com.calsatro.model.EquipDetail;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.view.NoScrollListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RequiresPresenter(EditGroupPresenter.class)
public class EditGroupActivity extends BaseActivity<EditGroupPresenter> {
    @BindView(R.id.ivCover)
    protected MySimpleDraweeView ivCover;

    @BindView(R.id.tvName)
    protected TextView tvName;
    @BindView(R.id.tvPrice)
    protected TextView tvPrice;
    @BindView(R.id.tvConfirm)
    protected TextView tvConfirm;

    @BindView(R.id.llCustomize)
    protected LinearLayout llCustomize;
    @BindView(R.id.lvCustomize)
    protected NoScrollListView lvCustomize;

    @BindView(R.id.etDemand)
    EditText etDemand;
    @BindView(R.id.linColor)
    LinearLayout linColor;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * The chosen type is sent as the ClubOrder's order type. It also picks the titles, the source
     * of the minimum quantity and whether the customization details show.
     */
    public static final int TYPE_GROUP_BUY = 1;//发起团购
    public static final int TYPE_CUSTOMIZE = 2;//订制活动

    /**
     * Keys of the Intent extras read in initData. The equipment extra must be a serialized
     * EquipDetail.
     */
    public static final String EXTRA_EQUIP_DETAIL = "ExtraEquipDetail";
    public static final String EXTRA_TYPE = "ExtraType";

    private EquipDetail mData;

    /**
     * Stays group buy when the Intent is null or lacks the type extra.
     */
    private int mType = TYPE_GROUP_BUY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before the layout is set, because initContentView later writes the title into
        // topNavBarView.
        enableNavBar = true;
        setContentView(R.layout.activity_edit_group);
        // initData must run first, because initContentView reads mData and branches on mType.
        initData();
        initContentView();

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mData = (EquipDetail) intent.getSerializableExtra(EXTRA_EQUIP_DETAIL);
            mType = intent.getIntExtra(EXTRA_TYPE, TYPE_GROUP_BUY);
        }
    }

    private void initContentView() {
        if (mType == TYPE_GROUP_BUY) {
            topNavBarView.setTitleText("发起团购活动");
            tvConfirm.setText("提交团购");
            // Only the first tier entry is read, and its first number becomes the minimum order
            // quantity. With no entries limitNum stays 0, so the dialog's limit check rejects no
            // non-negative count.
            if (mData.getGroupBuying() != null && mData.getGroupBuying().size() > 0) {
                limitNum = mData.getGroupBuying().get(0).getFirstNum();
            }
        } else if (mType == TYPE_CUSTOMIZE) {
            topNavBarView.setTitleText("发起订制活动");
            tvConfirm.setText("提交订制");
            if (mData.getCustomizedGroupBuying() != null && mData.getCustomizedGroupBuying().size() > 0) {
                limitNum = mData.getCustomizedGroupBuying().get(0).getFirstNum();
            }
        }
        ivCover.setDraweeViewUrl(mData.getCoverImage(), false, 75);
        // Two trailing spaces separate the name from the badges. Each badge is a single space
        // carrying an ImageSpan. They are appended in the order customized, group buy, retail, and
        // only for flags equal to 1.
        Spanny nameSpanny = new Spanny(mData.getName() + "  ");
        if (mData.getIsCustomized() == 1) {
            nameSpanny.append(" ", new ImageSpan(this, R.drawable.icon_customerized, ImageSpan.ALIGN_BASELINE));
        }
        if (mData.getIsGroupBuying() == 1) {
            nameSpanny.append(" ", new ImageSpan(this, R.drawable.icon_group_by, ImageSpan.ALIGN_BASELINE));
        }
        if (mData.getIsRetail() == 1) {
            nameSpanny.append(" ", new ImageSpan(this, R.drawable.icon_retail, ImageSpan.ALIGN_BASELINE));
        }
        tvName.setText(nameSpanny);
        // The price has two colored parts: the unit string in the province-text color, then the
        // discount price in orange, formatted through the RMB string resource.
        Spanny priceSpanny = new Spanny(getString(R.string.price_unit),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_province_text)))
                .append(String.format(getString(R.string.RMB), mData.getDiscountPrice()),
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange)));
        tvPrice.setText(priceSpanny);

        // The hint shows the minimum quantity. For example, a limitNum of 10 fills the equip_num
        // format with 10.
        tvNum.setHint(String.format(getString(R.string.equip_num), limitNum));


        // Customization details appear only for TYPE_CUSTOMIZE. For any other type value,
        // llCustomize keeps the visibility set in the layout.
        if (mType == TYPE_GROUP_BUY) llCustomize.setVisibility(View.GONE);
        else if (mType == TYPE_CUSTOMIZE) {
            llCustomize.setVisibility(View.VISIBLE);
            CustomizeAdapter adapter = new CustomizeAdapter(this);
            adapter.setListData(mData.getCustomizedDetail());
            lvCustomize.setAdapter(adapter);
        }

        // Color tags show only when the equipment lists colors. Without colors, confirm also skips
        // the color check.
        if (mData.getColor() != null && mData.getColor().size() != 0) {
            linColor.setVisibility(View.VISIBLE);
            final LayoutInflater mInflater = LayoutInflater.from(this);
            // Each tag is a TextView inflated from item_tag showing the color's name. On confirm,
            // getSelectedList returns positions that index back into mData.getColor().
            TagAdapter<EquipDetail.ColorBean> tagAdapter = new TagAdapter<EquipDetail.ColorBean>(mData.getColor()) {
                @Override
                public View getView(FlowLayout parent, int position, EquipDetail.ColorBean colorBean) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, parent, false);
                    tv.setText(colorBean.getName());
                    return tv;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        }
    }

    @OnClick({R.id.tvConfirm, R.id.linNum, R.id.linDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linDate:
                // The picker is rebuilt on every tap, so its range is recomputed from the current
                // time each time.
                initTimePicker();
                pvTime.show();
                break;
            case R.id.tvConfirm:
                // tvNum holds only text the quantity dialog accepted, so an empty value means no
                // valid quantity was entered yet.
                if (TextUtils.isEmpty(tvNum.getText())) {
                    Toast.makeText(this, "请输入数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvDate.getText())) {
                    Toast.makeText(this, "请选择截止时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A color is required only when the product offers colors.
                if (mData.getColor() != null && mData.getColor().size() != 0 && flowLayout.getSelectedList().size() == 0) {
                    Toast.makeText(this, "请选择颜色", Toast.LENGTH_SHORT).show();
                    return;
                }
                ClubOrder clubOrder = new ClubOrder();
                clubOrder.setPid(mData.getId());

                // The quantity dialog writes tvNum only after the text parsed as an integer, so
                // this parse sees the same digits.
                clubOrder.setNumber(Integer.valueOf(tvNum.getText().toString()));
                clubOrder.setOrderType(mType);
                // The end time is sent as the picker's formatted text, in the pattern yyyy-MM-dd
                // HH:mm:ss.
                clubOrder.setEndTime(tvDate.getText().toString());
                for (Integer integer : flowLayout.getSelectedList()) {
                    clubOrder.setSelectColor(mData.getColor().get(integer).getName());
                }

                // The demand text is sent trimmed for both order types. An empty field sends an
                // empty string.
                clubOrder.setCustomizedDemand(etDemand.getText().toString().trim());

                // The presenter posts the order. Success returns through releaseOrderOK, and
                // errors return through onRequestError.
                getPresenter().releaseClubOrder(clubOrder);
                break;
            case R.id.linNum:
                new MaterialDialog.Builder(this)
                        .title("团购数量")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                int num;
                                try {
                                    // Non-numeric or out-of-range input clears the quantity. With
                                    // limitNum 5, for example: "0" clears it, "3" clears it and
                                    // toasts the minimum, and "8" is stored.
                                    num = Integer.valueOf(dialog.getInputEditText().getText().toString().trim());
                                } catch (NumberFormatException e) {
                                    tvNum.setText("");
                                    return;
                                }
                                // Zero is rejected even when limitNum is 0, where the limit check
                                // alone would let it through.
                                if (dialog.getInputEditText().getText().toString().trim().equals("0")) {
                                    tvNum.setText("");
                                } else if (num < limitNum) {
                                    tvNum.setText("");
                                    Toast.makeText(EditGroupActivity.this, String.format(getString(R.string.equip_num), limitNum), Toast.LENGTH_SHORT).show();
                                } else {
                                    tvNum.setText(dialog.getInputEditText().getText().toString().trim());
                                }

                            }
                        }).input(String.format(getString(R.string.equip_num), limitNum), "", false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                if (!TextUtils.isEmpty(input.toString().trim()) && input.toString().trim().equals("0")) {
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * Minimum order quantity. It stays 0 until initContentView reads it from the first tier of the
     * chosen type.
     */
    int limitNum = 0;

    /**
     * Replaced by initTimePicker on each date tap.
     */
    private TimePickerView pvTime;

    private void initTimePicker() {

        // Selection is bounded from now up to a fixed end date. Calendar months are zero-based, so
        // 11 means December.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        Calendar selectedDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        selectedDate.set(1980, 1, 1);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The sixth setType flag hides the seconds wheel, yet this pattern still writes a
                // seconds field taken from the picked Date.
                DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                tvDate.setText(dFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }

    /**
     * The presenter calls this on success with the new order's id. An event carrying the order
     * type goes out on RxBus before the screen closes. Only group buys then open the equipment
     * detail screen for the returned id.
     */
    public void releaseOrderOK(String id) {
        RxBus.getInstance().send(67, mType);
        if (mType == TYPE_GROUP_BUY)
            ActivityUtils.gotoEquipDetailActivity(this, id, 2);
        finish();

    }

    /**
     * Read-only list of customization detail texts. getItem and getItemId both return the
     * position.
     */
    private class CustomizeAdapter extends BaseAdapter {
        private Context mContext;

        private List<EquipDetail.CustomizedDetailBean> mListData;

        CustomizeAdapter(Context context) {
            this.mContext = context;
        }

        public void setListData(List<EquipDetail.CustomizedDetailBean> data) {
            this.mListData = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so getView is never asked for a row.
            return mListData != null ? mListData.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            EquipDetail.CustomizedDetailBean item = mListData.get(i);
            CustomizeHolder holder;
            // Recycled rows reuse the holder stored in their tag, which avoids a findViewById on
            // every bind.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_customize_content, null);
                holder = new CustomizeHolder(view);
                view.setTag(holder);
            } else {
                holder = (CustomizeHolder) view.getTag();
            }

            holder.tvContent.setText(item.getContent());
            return view;
        }

        private class CustomizeHolder {
            TextView tvContent;

            CustomizeHolder(View view) {
                tvContent = (TextView) view.findViewById(R.id.tvContent);
            }
        }
    }
}

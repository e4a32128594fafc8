/*
 * Builds the equipment order screen. It reads an EquipDetail, an order type and an id from the
 * launching intent, then shows the cover, a name badge, the unit price and the stock. The user
 * picks size, colour, quantity and delivery address, and the result goes to the presenter as an
 * OrderEquipInfo. The order type drives most branches: type 3 has no stock cap, types 3 and 4 use
 * the discount price and colour tags, and type 4 queries stock once its size and colour are
 * chosen. The presenter is driven through getPresenter(), and setAddress, setStockNum and
 * placeOrderOK are the public entry points for results. Quantity text, mStockNum and unitPrice are
 * shared state that judgeBuyNum and calculateMoney keep in step.
 */
package com.calsatro.ui.equip.equipDetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.binaryfork.spanny.Spanny;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.RichText;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Address;
import com.calsatro.model.EquipDetail;
import com.calsatro.model.OrderEquipInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter(EquipOrderPresenter.class)
public class EquipOrderActivity extends BaseActivity<EquipOrderPresenter> {

    @BindView(R.id.ivCover)
    MySimpleDraweeView ivCover;
    @BindView(R.id.tvName)
    RichText tvName;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvEquipStock)
    TextView tvEquipStock;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.rlNum)
    RelativeLayout rlNum;
    @BindView(R.id.linAddress)
    LinearLayout linAddress;
    @BindView(R.id.tvConsignee)
    TextView tvConsignee;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.linSize)
    LinearLayout linSize;
    @BindView(R.id.sizeFlowLayout)
    TagFlowLayout sizeFlowLayout;
    @BindView(R.id.linColor)
    LinearLayout linColor;
    @BindView(R.id.colorFlowLayout)
    TagFlowLayout colorFlowLayout;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.llPriceOrder)
    LinearLayout llPriceOrder;
    @BindView(R.id.tvNoStock)
    TextView tvNoStock;

    /**
     * Set once from the intent, and nearly every later step dereferences it, so the activity needs
     * the "equipDetail" extra to start.
     */
    private EquipDetail equipDetail;
    /**
     * Order type from "order_type", defaulting to 3 when the extra is absent; the code tests the
     * values 1 to 4.
     */
    private int mType;
    /**
     * Id passed as "pid", sent with stock queries only when the order is time limited (type 4).
     */
    private String mTimeLimitId;
    /**
     * Chosen delivery address. It stays null until a default address or an event address arrives,
     * and placing an order is refused while it is null.
     */
    private Address.ListEntity addressItem;
    /**
     * Price per item: the discount price for types 3 and 4, the group buying price otherwise.
     */
    private double unitPrice;
    /**
     * Id of the selected size tag. It becomes empty on deselection, and empty means no size is
     * chosen.
     */
    private String mSizeId;
    /**
     * Id of the selected colour tag, with the same empty-means-none rule as mSizeId.
     */
    private String mColorId;
    /**
     * Remaining stock that caps the quantity for every type except 3.
     */
    private int mStockNum;
    /**
     * Starts true and is cleared when no colour tags are shown. The size callback reads it at tap
     * time, so it sees the value settled later in initContentView.
     */
    private boolean hasColor = true;
    /**
     * Starts true and is cleared when the detail lists no sizes; the colour callback reads it to
     * decide whether to wait for a size.
     */
    private boolean hasSize = true;
    /**
     * True only for type 4, the only type whose tag choices trigger stock queries.
     */
    private boolean isTimeLimit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_equip_order);
        // Runs after setContentView because every view it touches comes from that layout.
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("装备订单");

        equipDetail = (EquipDetail) getIntent().getSerializableExtra("equipDetail");
        mType = getIntent().getIntExtra("order_type", 3);    //订单类型
        mTimeLimitId = getIntent().getStringExtra("pid");
        ivCover.setDraweeViewUrl(equipDetail.getCoverImage(), false, 75);
        // Focus goes to the name and the keyboard starts hidden, so the quantity field does not
        // open input on entry.
        tvName.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);   //默认隐藏软键盘
        Spanny nameSpanny = new Spanny(equipDetail.getName() + " ");
        // Only the first matching flag adds a badge: retail, then group buying, then customised.
        if (equipDetail.getIsRetail() == 1) {
            nameSpanny.append(" ", new ImageSpan(this, R.drawable.icon_retail, 1));
        } else if (equipDetail.getIsGroupBuying() == 1) {
            nameSpanny.append(" ", new ImageSpan(this, R.drawable.icon_group_by, 1));
        } else if (equipDetail.getIsCustomized() == 1) {
            nameSpanny.append(" ", new ImageSpan(this, R.drawable.icon_customerized, 1));
        }
        tvName.setText(nameSpanny);

        // The address list result is applied later through setAddress.
        getPresenter().getMyAddressList();//获取收货地址

        // Type 3 hides stock and leaves mStockNum at 0, which never matters because type 3 is
        // never capped. Other types start with total minus used: number 10 and equipNum 7 gives 3.
        if (3 == mType) {
            tvEquipStock.setVisibility(View.GONE);  //库存
        } else {
            tvEquipStock.setVisibility(View.VISIBLE);
            mStockNum = equipDetail.getNumber() - equipDetail.getEquipNum();
            setStockNum(mStockNum);
        }
        isTimeLimit = (4 == mType);

        //单价
        if (3 == mType || (4 == mType)) {
            tvColor.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText(String.format(getString(R.string.price_old_with_money), equipDetail.getPrice()));
            // Double.parseDouble throws on a null or non-numeric price string.
            unitPrice = Double.parseDouble(equipDetail.getDiscountPrice());
        } else {
            tvColor.setVisibility(View.VISIBLE);
            tvColor.setText("颜色:" + (TextUtils.isEmpty(equipDetail.getSelectColor()) ? "默认颜色" : equipDetail.getSelectColor()));
            tvOriginalPrice.setVisibility(View.GONE);
            unitPrice = Double.parseDouble(equipDetail.getGroupBuyingPrice());
        }

        tvConsignee.setText("请选择收货地址");

        tvUnitPrice.setText(String.format(getString(R.string.RMB), CommonUtils.doubleKeep2(unitPrice)));
        // Shows the total for whatever quantity the layout starts with; the text must already
        // parse as an int here.
        calculateMoney();
        //size
        if (equipDetail.getSize() != null && equipDetail.getSize().size() != 0) {
            linSize.setVisibility(View.VISIBLE);
            hasSize = true;
            final LayoutInflater mInflater = LayoutInflater.from(this);
            TagAdapter<EquipDetail.SizeBean> tagAdapter = new TagAdapter<EquipDetail.SizeBean>(equipDetail.getSize()) {
                @Override
                public View getView(FlowLayout parent, int position, EquipDetail.SizeBean sizebean) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, parent, false);
                    tv.setText(sizebean.getName());
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    EquipDetail.SizeBean item = getItem(position);
                    mSizeId = item.getId();
                    if (isTimeLimit) {
                        if (hasColor) {//有颜色
                            if (!TextUtils.isEmpty(mColorId)) {
                                getPresenter().getEquipStock(mTimeLimitId, mColorId, mSizeId);
                            }
                        } else {//无颜色
                            getPresenter().getEquipStock(mTimeLimitId, "", mSizeId);
                        }
                    }
                }

                @Override
                public void unSelected(int position, View view) {
                    mSizeId = "";
                }
            };
            sizeFlowLayout.setAdapter(tagAdapter);
        } else {
            hasSize = false;
        }

        //color
        if (equipDetail.getColor() != null && equipDetail.getColor().size() > 0 && (4 == mType || 3 == mType)) {
            linColor.setVisibility(View.VISIBLE);
            hasColor = true;
            final LayoutInflater mInflater = LayoutInflater.from(this);
            TagAdapter<EquipDetail.ColorBean> tagAdapter = new TagAdapter<EquipDetail.ColorBean>(equipDetail.getColor()) {
                @Override
                public View getView(FlowLayout parent, int position, EquipDetail.ColorBean colorbean) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, parent, false);
                    tv.setText(colorbean.getName());
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    EquipDetail.ColorBean item = getItem(position);
                    mColorId = item.getId();
                    if (isTimeLimit) {
                        if (hasSize) {//有尺寸
                            if (!TextUtils.isEmpty(mSizeId)) {
                                getPresenter().getEquipStock(mTimeLimitId, mColorId, mSizeId);
                            }
                        } else {//无尺寸
                            getPresenter().getEquipStock(mTimeLimitId, mColorId, "");
                        }
                    }

                }

                @Override
                public void unSelected(int position, View view) {
                    mColorId = "";
                }
            };
            colorFlowLayout.setAdapter(tagAdapter);
        } else {
            hasColor = false;
        }

        // Rechecks the quantity on each non-empty edit. Clearing the field skips the check, so the
        // total keeps its last value.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    judgeBuyNum();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keeps hasColor false for types 1 and 2 whatever the colour list holds.
        if (1 == mType || 2 == mType) {
            hasColor = false;
        }

        // Handles event 66 by casting its content to Address.ListEntity, which replaces the
        // current address and its display.
        RxBus.withActivity(this)
                .setEvent(66)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> addressEvent) throws Exception {
                        addressItem = (Address.ListEntity) addressEvent.getContent();
                        tvAddress.setText(addressItem.getAddress() + addressItem.getAddressDetail());
                        tvAddress.setVisibility(View.VISIBLE);
                        tvConsignee.setText(String.format(getString(R.string.order_consignee), addressItem.getName(), addressItem.getPhone()));
                    }
                })
                .create();
    }

    @OnClick({R.id.tvAdd, R.id.tvSub, R.id.linAddress, R.id.tvPlaceOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                // An empty field counts as 0, so the first tap gives 1. Outside type 3, a tap that
                // would exceed stock is ignored: with stock 3 and quantity 3, the quantity stays
                // 3.
                int equipNum = TextUtils.isEmpty(etNum.getText()) ? 0 : Integer.parseInt(etNum.getText().toString());
                if ((equipNum + 1) > mStockNum && mType != 3) {
                    break;
                }
                etNum.setText(String.valueOf(equipNum + 1));
                break;
            case R.id.tvSub:    //数量减
                equipNum = TextUtils.isEmpty(etNum.getText()) ? 0 : Integer.parseInt(etNum.getText().toString());
                // Never steps below 1; an empty field stays empty.
                if (equipNum > 1) {
                    etNum.setText(String.valueOf(equipNum - 1));
                }
                break;
            case R.id.linAddress:
                ActivityUtils.gotoAddressListActivity(this);
                break;
            case R.id.tvPlaceOrder:
                // Checks run in the order colour, size, address, quantity, and the first failure
                // shows a toast and stops.
                if (equipDetail.getColor() != null && equipDetail.getColor().size() > 0 && (4 == mType || 3 == mType)) {
                    if (colorFlowLayout.getSelectedList().size() == 0) {
                        Toast.makeText(this, "请选择颜色", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (equipDetail.getSize() != null && equipDetail.getSize().size() != 0) {
                    if (sizeFlowLayout.getSelectedList().size() == 0) {
                        Toast.makeText(this, "请选择尺码", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (addressItem == null) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    Toast.makeText(this, getString(R.string.equip_buy_zero), Toast.LENGTH_SHORT).show();
                    break;
                }
                //生成订单
                OrderEquipInfo orderEquipInfo = new OrderEquipInfo();
                orderEquipInfo.setClubEquipOrderId(equipDetail.getId());
                //尺码
                for (Integer selectpos : sizeFlowLayout.getSelectedList()) {
                    orderEquipInfo.setSize(equipDetail.getSize().get(selectpos).getId());
                }
                // Types 3 and 4 send the detail's own id, while types 1 and 2 send its equipId.
                orderEquipInfo.setId((4 == mType || 3 == mType) ? equipDetail.getId() : equipDetail.getEquipId());
                String colorId = "";
                // Types 1 and 2 send the colour chosen before this screen, while the others take
                // the last selected colour tag, or empty if none.
                if (1 == mType || 2 == mType) {
                    colorId = equipDetail.getSelectColor();
                } else {
                    //颜色
                    for (Integer selectpos : colorFlowLayout.getSelectedList()) {
                        colorId = equipDetail.getColor().get(selectpos).getId();
                    }
                }
                orderEquipInfo.setColor(colorId);
                orderEquipInfo.setEquipOrderType(mType);
                // The empty case was rejected above, and judgeBuyNum has already reset any entry
                // that does not fit an int to 1.
                orderEquipInfo.setNum(Integer.valueOf(etNum.getText().toString()));
                orderEquipInfo.setConsignee(addressItem.getName());
                orderEquipInfo.setPhone(addressItem.getPhone());
                orderEquipInfo.setAddress(addressItem.getAddress() + addressItem.getAddressDetail());
                orderEquipInfo.setZipCode("");
                getPresenter().placeEquipOrder(orderEquipInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Moves on to payment with the order id it is given.
     */
    public void placeOrderOK(String orderId) {
        ActivityUtils.gotoPayActivity(this, orderId, 11);
    }

    //地址列表加载完毕后
    public void setAddress(List<Address.ListEntity> addressList) {
        // Takes the first entry flagged as default. With none, or an empty list, addressItem keeps
        // its current value.
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).getIsDefault() == 1) {
                addressItem = addressList.get(i);
                tvAddress.setText(addressItem.getAddress() + addressItem.getAddressDetail());
                tvAddress.setVisibility(View.VISIBLE);
                tvConsignee.setText(String.format(getString(R.string.order_consignee), addressItem.getName(), addressItem.getPhone()));
                break;
            }
        }
    }

    /**
     * Entry point for stock updates: stores and shows the count, then rechecks the quantity when
     * stock remains. At 0 or below, the price and order bar is swapped for the out-of-stock text.
     */
    public void setStockNum(int stockNum) {
        mStockNum = stockNum;
        tvEquipStock.setText(String.format(getString(R.string.equip_stock_num), mStockNum));
        if (mStockNum > 0) {
            llPriceOrder.setVisibility(View.VISIBLE);
            tvNoStock.setVisibility(View.GONE);
            judgeBuyNum();
        } else {
            llPriceOrder.setVisibility(View.GONE);
            tvNoStock.setVisibility(View.VISIBLE);
        }
    }

    //购买数量判定
    private void judgeBuyNum() {
        // An empty field is left alone while the user is still typing.
        if (TextUtils.isEmpty(etNum.getText())) {
            return;
        }
        int cartNum;
        try {
            cartNum = Integer.parseInt(etNum.getText().toString());
        } catch (NumberFormatException e) {
            etNum.setText("1");
            Toast.makeText(this, getString(R.string.equip_stock_over), Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, with stock 5, typing 8 resets the field to 1 with a warning, while type 3
        // is never capped. The setText call re-enters this method through the text watcher, so the
        // total is recomputed for 1.
        if (cartNum > mStockNum && mType != 3) {
            etNum.setText("1");
            Toast.makeText(this, getString(R.string.equip_stock_over), Toast.LENGTH_SHORT).show();
        }
        // Zero is raised to 1, since an order needs at least one item.
        if (cartNum == 0) {
            etNum.setText("1");
            Toast.makeText(this, getString(R.string.equip_buy_zero), Toast.LENGTH_SHORT).show();
        }
        // Runs after any reset so the total matches the field's final text.
        calculateMoney();
    }

    //计算折后总价
    private void calculateMoney() {
        // Throws if the text is empty or not an int. The initContentView call reaches here
        // directly, while other calls come after judgeBuyNum's checks.
        int cartNum = Integer.parseInt(etNum.getText().toString());     //购买数量
        // A unit price of 12.5 and quantity 3 gives 37.5, formatted by doubleKeep2. The label and
        // unit are drawn at 13dp and the red amount at 17dp.
        double allPrice = unitPrice * cartNum;
        Spanny priceSpanny = new Spanny("折后总金额:", new AbsoluteSizeSpan(CommonUtils.dp2px(13)))
                .append(CommonUtils.doubleKeep2(allPrice), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fd)),
                        new AbsoluteSizeSpan(CommonUtils.dp2px(17)))
                .append("元", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fd)), new AbsoluteSizeSpan(CommonUtils.dp2px(13)));
        tvPrice.setText(priceSpanny);
    }
}

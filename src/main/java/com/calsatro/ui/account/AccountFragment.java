/*
 * Shows the user's account page: a profile header, follow and fan counts, a fixed grid of eight
 * menu shortcuts and a list of the user's travel lines. initContentView asks the presenter for
 * user info and the travel line list, builds both adapters and subscribes to bus events. The
 * public methods setMyInfo, setLineData and setWaitPayCount fill the views from data handed in.
 * setMyInfo also caches a UserInfo, rebroadcasts it and registers a push alias and tags. Shared
 * fields link separate paths: mPos ties an apply click to a later share event, and cludId and
 * currentLocation decide where the club cell leads.
 */
package com.calsatro.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.binaryfork.spanny.Spanny;
import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.adapter.LineAdapter;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineEntity;
import com.calsatro.model.MyInfo;
import com.calsatro.model.Province;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.account.presenters.AccountPresenter;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.view.CustomVerticalCenterSpan;
import com.calsatro.view.NoScrollGridView;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves as both listeners of its LineAdapter, so row taps and apply taps come back here with the
 * row position.
 */
@RequiresPresenter(AccountPresenter.class)
public class AccountFragment extends BaseFragment<AccountPresenter> implements LineAdapter.applyClickListener, LineAdapter.itemClickListener {
    private MenuAdapter menuAdapter;
    @BindView(R.id.gvGridMenu)
    protected NoScrollGridView gvMenu;
    @BindView(R.id.ivAvatar)
    MySimpleDraweeView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.ivEditSign)
    ImageView ivEditSign;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.rvLine)
    RecyclerView rvLine;
    @BindView(R.id.linEmptyLine)
    LinearLayout linEmptyLine;
    /**
     * Starts as an empty entity rather than null, so the club cell can pass it before any location
     * event arrives; only the event-38 handler fills in its city code and name.
     */
    private Province.CityEntity currentLocation = new Province.CityEntity();
    /**
     * Incremented after each push call, so each alias or tag request gets its own number: the
     * first setMyInfo uses 1 for the alias and 2 for the tags, and the next uses 3 and 4.
     */
    private int sequence = 1;//推送id
    /**
     * Stays unset until setMyInfo runs; the club cell treats null and empty alike and opens the
     * club list.
     */
    private String cludId; //俱乐部id
    /**
     * -1 means no row picked yet; onApplyClick sets it and the event-75 handler reads it, and
     * nothing resets it, so a later share event updates the last row that was picked.
     */
    private int mPos = -1; //选择的条目位置
    private LineAdapter mAdapter;


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, parent, false);
    }

    @Override
    protected void initContentView() {
        // Both requests go out before the adapters below exist; their results come back through
        // setMyInfo and setLineData, which need menuAdapter and mAdapter in place.
        getPresenter().getUserInfo();
        getPresenter().getMyTravelLineList();
        menuAdapter = new MenuAdapter(getContext());
        gvMenu.setAdapter(menuAdapter);
        // Placeholder header text, with both counts at 0, shown until setMyInfo replaces it.
        Spanny spanny = new Spanny("LV ", new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.grey_a9)))
                .append("资深达人", new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.black_default)), new AbsoluteSizeSpan(15, true));
        tvRank.setText(spanny);

        Spanny spanny1 = new Spanny("关注 ", new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.grey_a9)))
                .append("0", new CustomVerticalCenterSpan(17, ContextCompat.getColor(getActivity(), R.color.red_fd)));
        tvFollow.setText(spanny1);

        Spanny spanny2 = new Spanny("粉丝 ", new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.grey_a9)))
                .append("0", new CustomVerticalCenterSpan(17, ContextCompat.getColor(getActivity(), R.color.red_fd)));
        tvFans.setText(spanny2);
        // The adapter runs in my-travel mode, with this fragment registered for both apply taps
        // and row taps.
        mAdapter = new LineAdapter(getActivity(), LineAdapter.TYPE_MY_TRAVEL);
        mAdapter.setOnApplyClickListener(AccountFragment.this);
        mAdapter.setOnItemClickListener(AccountFragment.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Nested scrolling is off so the list moves with its enclosing page instead of scrolling
        // on its own, and fixed size tells the view that adapter changes don't alter its bounds.
        rvLine.setHasFixedSize(true);
        rvLine.setMotionEventSplittingEnabled(false);
        rvLine.setNestedScrollingEnabled(false);
        rvLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLine.setAdapter(mAdapter);

        // Each subscription is bound to this fragment through withFragment; event 20 only
        // re-requests user info, so the header refreshes through setMyInfo.
        RxBus.withFragment(this).setEvent(20).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                getPresenter().getUserInfo();
            }
        }).create();
        RxBus.withFragment(this).setEvent(38).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // The content is cast without a check, so event 38 must carry a BDLocation; only
                // its city code and name are copied into the existing currentLocation object.
                BDLocation mLocation = (BDLocation) events.getContent();
                currentLocation.setCityCode(mLocation.getCityCode());
                currentLocation.setName(mLocation.getCity());
            }
        }).create();
        RxBus.withFragment(this).setEvent(69).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // 刷新我的条目（分享游记）
                getPresenter().getMyTravelLineList();
            }
        }).create();

        //分享成功后事件
        RxBus.withFragment(this).setEvent(75).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // Skips the update until an apply click has happened. The payload must be the new
                // share id as a String, and it is written into the adapter's entity in place, with
                // no redraw requested.
                if (mPos >= 0) {
                    LineEntity.ListEntity entity = (LineEntity.ListEntity) mAdapter.getItem(mPos);
                    String mCurrentNoteid = (String) events.getContent();
                    entity.setTravelShareId(mCurrentNoteid);
                }
            }
        }).create();

    }

    /**
     * Fills the header from myInfo, then passes the same data on: the club id field, a UserInfo
     * stored under the key user_info and sent as event 46, and the push alias and tags. Level "0"
     * shows one rank label and any other level shows the other.
     */
    public void setMyInfo(MyInfo myInfo) {
        tvName.setText(myInfo.getNickName());
        tvSign.setText(myInfo.getSignText());
        ivAvatar.setRoundAvatarUrl(myInfo.getAvatarImage(), 75);
        Spanny spanny = new Spanny("LV ", new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.grey_a9)))
                .append(myInfo.getLevel().equals("0") ? "会员" : "自驾达人", new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.black_default)), new AbsoluteSizeSpan(15, true));
        tvRank.setText(spanny);

        Spanny spanny1 = new Spanny("关注 ", new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.grey_a9)))
                .append(String.valueOf(myInfo.getFocus()), new CustomVerticalCenterSpan(17, ContextCompat.getColor(getActivity(), R.color.red_fd)));
        tvFollow.setText(spanny1);

        Spanny spanny2 = new Spanny("粉丝 ", new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.grey_a9)))
                .append(String.valueOf(myInfo.getFans()), new CustomVerticalCenterSpan(17, ContextCompat.getColor(getActivity(), R.color.red_fd)));
        tvFans.setText(spanny2);
        cludId = myInfo.getClubId();
        final UserInfo userInfo = new UserInfo();
        userInfo.setAvatarImage(myInfo.getAvatarImage());
        userInfo.setAccount(myInfo.getAccount());
        userInfo.setType(myInfo.getType());
        userInfo.setNickName(myInfo.getNickName());
        userInfo.setSignText(myInfo.getSignText());
        userInfo.setClubId(myInfo.getClubId());
        userInfo.setUserId(myInfo.getId());
        Hawk.put("user_info", userInfo);
        RxBus.getInstance().send(46, userInfo);

        // The alias is the user id with hyphens removed, so "12-34-ab" becomes "1234ab".
        String ssss = myInfo.getId().replace("-", "");
        Log.d("AccountFragment","adsfa:"+ssss);
        JPushInterface.setAlias(getActivity(), sequence++, ssss);
        Set<String> tags = new HashSet<>();
        // Type 2 gets only CLUB, whatever its level; otherwise level "1" maps to EXPERT and "0" to
        // MEMBERS, and any other level sends an empty tag set.
        if (myInfo.getType() == 2) {
            tags.add("CLUB");
        } else {
            if (myInfo.getLevel().equals("1")) {
                tags.add("EXPERT");
            } else if (myInfo.getLevel().equals("0")) {
                tags.add("MEMBERS");
            }
        }

        JPushInterface.setTags(getActivity(), sequence++, tags);
    }


    /**
     * One handler covers six views; the sign icon opens an input dialog filled in with the
     * currently shown sign.
     */
    @OnClick({R.id.ivAvatar, R.id.ivSetting, R.id.ivEditSign, R.id.tvMore, R.id.tvFollow, R.id.tvFans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar://编辑头像
                ActivityUtils.gotoUserInfoActivity(getActivity());
                break;
            case R.id.tvFollow://点击关注终端
                ActivityUtils.gotoFocusActivity(getActivity());
                break;
            case R.id.tvFans://粉丝
                ActivityUtils.gotoFansActivity(getActivity());
                break;
            case R.id.ivSetting://点击设置
                ActivityUtils.gotoSettingsActivity(getContext());
                break;
            case R.id.ivEditSign://点击编辑签名
                new MaterialDialog.Builder(getActivity())
                        .title("个性签名")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The confirm button sends the trimmed input to the presenter; the
                                // on-screen sign is changed separately by the input callback
                                // below.
                                getPresenter().updateSignText(dialog.getInputEditText().getText().toString().trim());
                            }
                        })
                        .input("", tvSign.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Only non-blank input replaces the shown sign, so whitespace-only
                                // text leaves the old sign on screen.
                                if (!TextUtils.isEmpty(input.toString().trim())) {
                                    tvSign.setText(input);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tvMore://我的游记[更多]
                ActivityUtils.gotoMyTravelLineActivity(getActivity());
                break;
        }
    }

    public void setLineData(List<LineEntity.ListEntity> list) {
        // A null or empty list shows the empty view and clears the rows the adapter had before.
        mAdapter.setData(list);
        if (list == null || list.size() == 0) {
            linEmptyLine.setVisibility(View.VISIBLE);
        } else {
            linEmptyLine.setVisibility(View.GONE);
        }
    }


    @Override
    public void onApplyClick(View view, int postion) {
        // Remembered so the share-success event can find the row this edit started from.
        mPos = postion;
        ActivityUtils.gotoEditShareActivity(getActivity(), (LineEntity.ListEntity) mAdapter.getAllItems().get(postion));

    }

    @Override
    public void onItemClick(View view, int postion) {
        // Reads the row from the adapter's full list by position and opens the detail screen for
        // its id.
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), ((LineEntity.ListEntity) mAdapter.getAllItems().get(postion)).getId(), 100);
    }

    /**
     * 设置未付款订单数
     */
    public void setWaitPayCount(Integer waitPayOrderCount) {
        // Unboxed into setUnPay, which redraws the grid so the order cell's badge follows the new
        // count.
        menuAdapter.setUnPay(waitPayOrderCount);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("AccountFragment", "isVisibleToUser:" + isVisibleToUser);
        // Refreshes the unpaid count each time the fragment is shown in its container; onResume
        // does the same on return from other screens, so one appearance can trigger two requests.
        if (isVisibleToUser) {
            getPresenter().getWaitPayOrderCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("AccountFragment", "onResume");
        getPresenter().getWaitPayOrderCount();
    }

    /**
     * Grid of eight fixed shortcuts; only the first cell can show a badge, holding the unpaid
     * order count.
     */
    private class MenuAdapter extends BaseAdapter {

        /**
         * strItems and imageIds are parallel arrays: the label and icon at one index describe the
         * same cell, and the click switch in getView follows the same order.
         */
        private String[] strItems = new String[]{"订单", "钱包", "俱乐部", "座驾", "自驾轨迹", "常用出行人", "收货地址", "收藏"};
        private int[] imageIds = {R.drawable.ic_account_order, R.drawable.ic_account_balance,
                R.drawable.ic_account_club, R.drawable.ic_account_car, R.drawable.ic_account_trajectory,
                R.drawable.ic_account_person, R.drawable.ic_account_address, R.drawable.ic_account_collection};
        private Context mContext = null;
        /**
         * Unpaid order count; it stays 0, which hides the badge, until setUnPay is called.
         */
        private int count = 0;

        MenuAdapter(Context context) {
            this.mContext = context;
        }

        public void setUnPay(int payCount) {
            count = payCount;
            notifyDataSetChanged();
        }

        public int getCount() {
            // Fixed at eight, the length of both arrays.
            return 8;
        }

        /**
         * Returns the position itself, since each cell is defined only by its index into the
         * arrays.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int index, View convertView, ViewGroup parent) {
            MenuHolder holder;
            // A recycled cell brings its holder in its tag, so findViewById runs only once per
            // inflated cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_menu_grid, null);
                holder = new MenuHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MenuHolder) convertView.getTag();
            }
            //标记未支付条目
            if (index == 0) {
                if (count != 0) {
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText(String.valueOf(count));
                } else {
                    holder.tvCount.setVisibility(View.GONE);
                }
            } else {
                holder.tvCount.setVisibility(View.GONE);
            }
            // A position past the arrays still gets entry 0's icon and label but hides them with
            // INVISIBLE, so the cell keeps its space in the grid.
            if (index < strItems.length) {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.tvMenu.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(imageIds[index]);
                holder.tvMenu.setText(strItems[index]);
            } else {
                holder.ivIcon.setVisibility(View.INVISIBLE);
                holder.tvMenu.setVisibility(View.INVISIBLE);
                holder.ivIcon.setImageResource(imageIds[0]);
                holder.tvMenu.setText(strItems[0]);
            }
            // A new listener is set on every bind because a recycled view must act for its current
            // index, which the listener captures as a final value.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (index) {
                        case 0:// 订单
                            ActivityUtils.gotoOrderActivity(mContext);
                            break;
                        case 1: // 钱包
                            ActivityUtils.gotoWalletActivity(mContext);
                            break;
                        case 2: // 俱乐部
                            // Without a club id the club list opens for the last known location,
                            // which may still be the empty entity; with one, that club's detail
                            // opens directly.
                            if (TextUtils.isEmpty(cludId)) {
                                ActivityUtils.gotoClubListActivity(mContext, currentLocation);
                            } else {
                                ActivityUtils.gotoClubDetailActivity(mContext,cludId);
                            }
                            break;
                        case 3: // 座驾
                            ActivityUtils.gotoMyCarActivity(mContext);
                            break;
                        case 4: // 自驾轨迹
                            ActivityUtils.gotoPendingActivity(mContext, "自驾游轨迹");
                            break;
                        case 5:// 常用出行人
                            ActivityUtils.gotoContactsActivity(mContext);
                            break;
                        case 6://收货地址
                            ActivityUtils.gotoAddressListActivity(mContext);
                            break;
                        case 7://收藏
                            ActivityUtils.gotoCollectionActivity(mContext);
                            break;
                    }
                }
            });
            return convertView;
        }

        private class MenuHolder {
            ImageView ivIcon;
            TextView tvMenu;
            TextView tvCount;

            /**
             * Looks up the three child views once so getView can reuse them through the tag.
             */
            MenuHolder(View baseView) {
                ivIcon = (ImageView) baseView.findViewById(R.id.ivIcon);
                tvMenu = (TextView) baseView.findViewById(R.id.tvMenu);
                tvCount = (TextView) baseView.findViewById(R.id.tvCount);
            }
        }
    }

}

/*
 * Shows the clubs for a city in a ListView, with a header card for the club the user already
 * belongs to. The presenter hands a ClubList to setClubListData. That method fills the header,
 * records in mState whether the user has joined, and copies the item list into ClubAdapter. The
 * adapter reads mState when it binds each row, to choose the row button's label and action. Row
 * and header taps open club detail by club ID, and a successful join reloads the list using the
 * "cityCode" extra of the launching intent.
 */
package com.calsatro.ui.club;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.ClubList;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(ClubListPresenter.class)
public class ClubListActivity extends BaseActivity<ClubListPresenter> {
    @BindView(R.id.llMyClub)
    protected LinearLayout llMyClub;
    @BindView(R.id.ivMyLogo)
    protected MySimpleDraweeView ivMyLogo;
    @BindView(R.id.tvMyClubName)
    protected TextView tvMyClubName;
    @BindView(R.id.tvMyClubDescription)
    protected TextView tvMyClubSign;
    @BindView(R.id.tvMyCity)
    protected TextView tvMyCity;
    @BindView(R.id.lvClubs)
    protected ListView lvClubs;
    /**
     * Created in initContentView; setClubListData dereferences it, so it relies on onCreate having
     * run first.
     */
    private ClubAdapter mAdapter;
    /**
     * Latest data from the presenter. The item click listener indexes into its list, and the
     * indexes match the rows because the adapter holds a copy of that same list.
     */
    private ClubList mClubList;
    private static final int STATE_NO_JOIN = 0;
    private static final int STATE_HAS_JOIN = 1;
    /**
     * Decides each row button's behaviour. It is set on every setClubListData call before the
     * adapter is refreshed, so rows rebound after notifyDataSetChanged see the new value.
     */
    private int mState = STATE_NO_JOIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_list);
        initContentView();
    }

    private void initContentView() {
        mAdapter = new ClubAdapter(this);
        lvClubs.setAdapter(mAdapter);
        lvClubs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into the club list. With no data loaded getCount is
                // 0, so there are no rows to tap.
                String clubId = mClubList.getList().getClubList().get(position).getId();
                ActivityUtils.gotoClubDetailActivity(ClubListActivity.this, clubId);
            }
        });
    }

    public void setClubListData(ClubList clubList) {
        mClubList = clubList;
        String myClubId = clubList.getList().getId();
        // A null or empty ID means the user has no club: the header is hidden with GONE so it
        // takes no space, and rows offer joining.
        if (myClubId != null && myClubId.length() > 0) {
            mState = STATE_HAS_JOIN;
            llMyClub.setVisibility(View.VISIBLE);
            ivMyLogo.setRoundDraweeViewUrl(clubList.getList().getCoverImage());
            tvMyClubName.setText(clubList.getList().getName());
            tvMyClubSign.setText(clubList.getList().getSignText());
            tvMyCity.setText(clubList.getList().getCity());
            // The listener is replaced on every refresh, so it always opens the club ID from the
            // latest data.
            llMyClub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.gotoClubDetailActivity(ClubListActivity.this, myClubId);
                }
            });
        } else {
            mState = STATE_NO_JOIN;
            llMyClub.setVisibility(View.GONE);
        }
        // Called in both branches so the rows are rebound under the new mState.
        mAdapter.setClubListData(mClubList.getList().getClubList());
    }

    public void onJoinClubSuccess() {
        Toast.makeText(this, "已成功加入俱乐部", Toast.LENGTH_SHORT).show();
        // Reloads rather than editing rows locally, so the header and mState come from the server
        // response; the city code is read from the intent extra each time.
        getPresenter().getClubList(getIntent().getStringExtra("cityCode"));
    }

    public void onFocusClubSuccess() {
        Toast.makeText(this, "已成功关注此俱乐部", Toast.LENGTH_SHORT).show();
        // Posts event 20 with no payload on the shared RxBus; no local refresh happens here.
        RxBus.getInstance().send(20, null);
    }

    @OnClick(R.id.ivFinish)
    protected void clickFinish() {
        finish();
    }

    /**
     * A non-static inner class, so getView can read mState and call getPresenter.
     */
    private class ClubAdapter extends BaseAdapter {
        private Context mContext;
        private List<ClubList.ClubDataBean.ClubItemBean> mClubItems;

        ClubAdapter(Context context) {
            mContext = context;
        }

        /**
         * Copies into an owned list, created on first use, so later changes to the caller's list
         * do not alter the rows; an empty input clears them.
         */
        public void setClubListData(List<ClubList.ClubDataBean.ClubItemBean> clubItems) {
            if (mClubItems == null) {
                mClubItems = new ArrayList<>();
            }
            mClubItems.clear();
            mClubItems.addAll(clubItems);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mClubItems != null ? mClubItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the club item; code that needs the club reads
            // mClubList instead, as the item click listener does.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ClubList.ClubDataBean.ClubItemBean item = mClubItems.get(position);
            ClubHolder holder = null;
            if (convertView == null) {
                // Inflated with a null parent, so layout params from the item layout's root are
                // not applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_list, null);
                holder = new ClubHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ClubHolder) convertView.getTag();
            }
            holder.ivLogo.setRoundDraweeViewUrl(item.getCoverImage());
            holder.tvName.setText(item.getName());
            holder.tvDescription.setText(item.getSignText());
            // The click listener is set on every bind because convertView is reused. Without this,
            // the view first bound for row 0 and later reused for row 7 would still request row
            // 0's club ID.
            if (mState == STATE_NO_JOIN) {
                holder.tvJoin.setText("加入");
                holder.tvJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().requestJoinClub(item.getId());
                    }
                });
            } else if (mState == STATE_HAS_JOIN) {
                holder.tvJoin.setText("关注");
                holder.tvJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches the four child lookups per inflated row, so findViewById runs once per view
         * instead of on every bind.
         */
        private class ClubHolder {
            MySimpleDraweeView ivLogo;
            TextView tvName;
            TextView tvDescription;
            TextView tvJoin;

            ClubHolder(View view) {
                ivLogo = (MySimpleDraweeView) view.findViewById(R.id.ivLogo);
                tvName = (TextView) view.findViewById(R.id.tvName);
                tvDescription = (TextView) view.findViewById(R.id.tvDescription);
                tvJoin = (TextView) view.findViewById(R.id.tvJoin);
            }
        }
    }
}

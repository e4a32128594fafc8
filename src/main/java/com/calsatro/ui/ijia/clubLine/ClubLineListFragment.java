/*
 * Shows a paged list of self-drive club travel lines for one club id and handles taps on each row.
 * loadData asks ClubLineListPresenter for the current page and the "id" argument, and the
 * presenter hands the resulting list back through setData. Tapping a row opens that line's detail
 * screen. Tapping apply opens the application screen only when the stored user info has a club id;
 * otherwise a dialog offers to join a club first.
 */
package com.calsatro.ui.ijia.clubLine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import java.util.List;

/**
 * 自驾游俱乐部线路列表fragment
 */

@RequiresPresenter(ClubLineListPresenter.class)
public class ClubLineListFragment extends RecyclerFragment<LineEntity.ListEntity,ClubLineListPresenter> implements ClubLineAdapter.itemClickListener,ClubLineAdapter.applyClickListener {

    /**
     * Created in init and returned from getAdapter. Both click handlers index into its getAllItems
     * list by the clicked position.
     */
    private ClubLineAdapter mAdapter;

    public ClubLineListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // Reads the "id" argument written by newIns, so instances should be built through newIns
        // rather than the bare constructor.
        getPresenter().getClubLineList(mCurrentPage,getArguments().getString("id"));
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        // The fragment itself receives row clicks and apply clicks, so both listeners are set as
        // soon as the adapter exists.
        mAdapter = new ClubLineAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnApplyClickListener(this);
    }

    public static ClubLineListFragment newIns(String id) {
        ClubLineListFragment fragment = new ClubLineListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setData(List<LineEntity.ListEntity> list) {
        updateData(list);
    }

    @Override
    public void onItemClick(View view, int postion) {
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(),mAdapter.getAllItems().get(postion).getId());
    }

    @Override
    public void onApplyClick(View view, int postion) {
        // Falls back to a new UserInfo when nothing is stored under "user_info". TextUtils.isEmpty
        // treats a null club id like an empty one, so either case shows the join dialog instead of
        // the application screen.
        UserInfo userInfo = Hawk.get("user_info", new UserInfo());
        if(!TextUtils.isEmpty(userInfo.getClubId())){
            ActivityUtils.gotoApplyActivity(getActivity(),mAdapter.getAllItems().get(postion).getId());
        }else {
            showJoinClubDialog();
        }

    }

    /**
     * 未加入俱乐部弹框
     */
    private void showJoinClubDialog(){
        new MaterialDialog.Builder(getActivity())
                .theme(Theme.LIGHT)
                .title("提示")
                .content("您还未加入自驾游俱乐部,加入俱乐部后才可继续报名")
                .contentColor(ContextCompat.getColor(getActivity(),R.color.grey_66))
                .positiveText("去加入")
                .negativeText("放弃报名")
                .negativeColor(ContextCompat.getColor(getActivity(),R.color.grey_66))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens the club list with a null second argument. The negative button has
                        // no callback attached here.
                        ActivityUtils.gotoClubListActivity(getActivity(),null);
                    }
                }).show();

    }
}

/*
 * Shows one travel share: an author header, the title, publish time and read count, a sectioned
 * day list with comments, and follow, star and share actions. onCreate reads the share id from the
 * intent, subscribes to bus event 24 and asks ShareDetailPresenter for the detail. The presenter
 * later calls setDetailData, which fills the header and builds the adapter. A follow or star click
 * records the wanted state in mFocusTarget or mStarTarget and sends a request, and the presenter's
 * success callback then applies that state. Comment pages arrive through setCommentData and are
 * shown in the footer of the last day section.
 */
package com.calsatro.ui.travelShare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Parameter;
import com.calsatro.model.TravelShare;
import com.calsatro.model.Viewspot;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.common.ShareBottomDialog;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

@RequiresPresenter(ShareDetailPresenter.class)
public class ShareDetailActivity extends BaseActivity<ShareDetailPresenter> implements TravelShareDeailAdapter.onViewLineClickListener {

    /**
     * Intent extra key for the share id, read in initData.
     */
    public static final String EXTRA_TRAVEL_SHARE_ID = "ExtraTravelShareId";

    @BindView(R.id.ivAuthor)
    protected MySimpleDraweeView ivAuthor;
    @BindView(R.id.tvAuthor)
    protected TextView tvAuthor;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvShareName)
    protected TextView tvShareName;
    @BindView(R.id.tvPublishTime)
    protected TextView tvPublishTime;
    @BindView(R.id.tvViewCount)
    protected TextView tvViewCount;
    @BindView(R.id.rvDetail)
    protected RecyclerView rvDetail;
    @BindView(R.id.tvCollect)
    protected TextView tvCollect;

    /**
     * Stays null until the detail arrives. onViewClicked returns early while it is null.
     */
    private TravelShare mTravelShare;
    private String mId;
    /**
     * Created in updateUI, so it exists only after the first setDetailData.
     */
    private TravelShareDeailAdapter mAdapter;
    /**
     * Follow state the last click asked for, 1 to follow and 0 to unfollow. onRequesFocusResult
     * reads it.
     */
    private int mFocusTarget;
    /**
     * Star state the last click asked for, in the same form. collectResult reads it.
     */
    private int mStarTarget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        // initData must run before the request so that mId is set when getShareDetail reads it.
        initData();
        initContentView();
        getPresenter().getShareDetail(mId);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(EXTRA_TRAVEL_SHARE_ID);
        }
        // Reload the first page of comments when the comment list is refreshed
        RxBus.withActivity(this).setEvent(24).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // Requests page 1 with five comments per page, status 1 and comment type 7 for the
                // share on screen. pid comes from mTravelShare, so this handler expects the detail
                // to be loaded already.
                Parameter parameter = new Parameter();
                parameter.setStatus(1);
                parameter.setPageSize(5);
                parameter.setPage(1);
                parameter.setCommentType(7);
                parameter.setPid(mTravelShare.getId());
                getPresenter().getCommentList(parameter);
            }
        }).create();
    }

    private void initContentView() {

    }

    /**
     * updateUI must run before setData because updateUI is what creates mAdapter. The adapter
     * therefore receives the share twice, once in its constructor and once through setData.
     */
    public void setDetailData(TravelShare travelShare) {
        mTravelShare = travelShare;
        updateUI();
        mAdapter.setData(travelShare);
    }

    private void updateUI() {
        if (mTravelShare != null) {
            tvAuthor.setText(mTravelShare.getCreator());
            ivAuthor.setRoundDraweeViewUrl(mTravelShare.getAvatarImage());
            tvShareName.setText(mTravelShare.getName());
            // Shows only the first 11 characters of the publish time. substring requires the
            // string to hold at least that many characters.
            tvPublishTime.setText(mTravelShare.getPublishTime().substring(0, 11));
            tvViewCount.setText("阅读" + mTravelShare.getViewQty());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            // Each call builds a new layout manager and a new adapter and registers this activity
            // as the line-click listener.
            rvDetail.setLayoutManager(new StickyHeaderLayoutManager());
            mAdapter = new TravelShareDeailAdapter(this, mTravelShare);
            mAdapter.setmViewLineClickListener(this);
            rvDetail.setAdapter(mAdapter);
            // Flags are compared with 0 only: 0 shows the unset label and any other value shows
            // the set label.
            tvCollect.setText(mTravelShare.getIsStar() == 0 ? "收藏" : "已收藏");
            tvFocus.setText(mTravelShare.getIsFocus() == 0 ? "关注" : "已关注");
        }

    }

    @OnClick(R.id.nav_back)
    protected void clickNavBack() {
        finish();
    }

    @OnClick({R.id.tvFocus, R.id.tvShare, R.id.tvCollect})
    public void onViewClicked(View view) {
        // A click only sends the request. The flag is set later in onRequesFocusResult or
        // collectResult, after the server answers.
        if (mTravelShare == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvFocus:
                // Example: isFocus 0 gives mFocusTarget 1 and sends requestFocusUser, while
                // isFocus 1 gives 0 and sends requestCancelFocusUser. The request uses the
                // publisher's id, not the share's id.
                mFocusTarget = mTravelShare.getIsFocus() == 0 ? 1 : 0;
                if (mTravelShare.getIsFocus() == 0) {
                    getPresenter().requestFocusUser(mTravelShare.getPubisherId());
                } else {
                    getPresenter().requestCancelFocusUser(mTravelShare.getPubisherId());
                }
                break;
            case R.id.tvCollect:
                // Star toggles the same way, but the request carries the share id.
                mStarTarget = mTravelShare.getIsStar() == 0 ? 1 : 0;
                if (mTravelShare.getIsStar() == 0) {
                    getPresenter().requestCollect(mTravelShare.getId());
                } else {
                    getPresenter().requestCancelCollect(mTravelShare.getId());
                }
                break;
            case R.id.tvShare:
                ShareBottomDialog dialog = ShareBottomDialog.newIns(mTravelShare, 101);
                dialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onViewLineClick(View view) {
        // Opens the travel line whose id the share carries. The clicked view is not used.
        ActivityUtils.gotoTravelLineDetailActivity(this, mTravelShare.getTravelLineId());
    }

    /**
     * Called on success of both follow and unfollow. It applies the flag the last click asked
     * for, then publishes the updated share on event 60.
     */
    public void onRequesFocusResult() {
        // The branch follows the target recorded at click time, not the server response, which is
        // not passed in.
        if (mFocusTarget != 0) {
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
            mTravelShare.setIsFocus(1);
        } else {
            Toast.makeText(this, "已取消关注", Toast.LENGTH_SHORT).show();
            mTravelShare.setIsFocus(0);
        }
        tvFocus.setText(mTravelShare.getIsFocus() == 0 ? "关注" : "已关注");
        RxBus.getInstance().send(60, mTravelShare);
    }

    /**
     * The same update as onRequesFocusResult, applied to the star flag, with no bus event.
     */
    public void collectResult() {
        if (mStarTarget != 0) {
            Toast.makeText(this, "游记收藏成功", Toast.LENGTH_SHORT).show();
            mTravelShare.setIsStar(1);
        } else {
            Toast.makeText(this, "取消收藏游记成功", Toast.LENGTH_SHORT).show();
            mTravelShare.setIsStar(0);
        }
        tvCollect.setText(mTravelShare.getIsStar() == 0 ? "收藏" : "已收藏");

    }

    public void setCommentData(List<Viewspot.CommentEntity> list) {
        mAdapter.setCommentList(list);
        // Comments live in the footer of the last day section, so only that footer is refreshed.
        // With three days, that is section index 2.
        mAdapter.notifySectionFooterChanged(mTravelShare.getDays().size() - 1);
    }
}

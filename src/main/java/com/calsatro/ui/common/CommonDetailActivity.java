/*
 * Reads an id and a type from the intent, then asks the presenter for that type's detail and the
 * first page of comments. The public setters fill the screen: each one runs the shared showDetail,
 * then adds the type's own prices or extras. The same load runs again when bus event 24 arrives,
 * so each setter must handle being called twice. The follow star is driven by a local flag seeded
 * from the detail and flipped by focusResult, and clicks are routed through onViewClicked.
 */
package com.calsatro.ui.common;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Parameter;
import com.calsatro.model.Viewspot;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.common.presenters.CommonDetailPresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.view.ExpandableTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a place: "type" 2 hotel, 3 viewspot, 4 product, 5 restaurant, "id" its id. It shows
 * the cover, name, rating, prices for the type, introduction, tags and the latest comments, and
 * lets the user follow the place and comment on it.
 */
@RequiresPresenter(CommonDetailPresenter.class)
public class CommonDetailActivity extends BaseActivity<CommonDetailPresenter> {

    /**
     * The same numbers are sent as the comment type and the follow type, and passed to the comment
     * screens.
     */
    public static final int TYPE_HOTEL = 2;
    public static final int TYPE_VIEWSPOT = 3;
    public static final int TYPE_PRODUCT = 4;
    public static final int TYPE_RESTAURANT = 5;

    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R.id.ivCover)
    MySimpleDraweeView ivCover;
    @BindView(R.id.tvPicCount)
    TextView tvPicCount;
    @BindView(R.id.rtvCode)
    RoundTextView rtvCode;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivFocus)
    ImageView ivFocus;
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvViewCount)
    TextView tvViewCount;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvAverageFee)
    TextView tvAverageFee;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.linTag)
    LinearLayout linTag;
    @BindView(R.id.rlPrice)
    RelativeLayout rlPrice;
    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;
    @BindView(R.id.rlAdultPrice)
    RelativeLayout rlAdultPrice;
    @BindView(R.id.tvAdultPrice)
    TextView tvAdultPrice;
    @BindView(R.id.tvAdultDiscountPrice)
    TextView tvAdultDiscountPrice;
    @BindView(R.id.tvAdultActivityPrice)
    TextView tvAdultActivityPrice;
    @BindView(R.id.rlChildPrice)
    RelativeLayout rlChildPrice;
    @BindView(R.id.tvChildPrice)
    TextView tvChildPrice;
    @BindView(R.id.tvChildDiscountPrice)
    TextView tvChildDiscountPrice;
    @BindView(R.id.tvChildActivityPrice)
    TextView tvChildActivityPrice;
    @BindView(R.id.linFacility)
    LinearLayout linFacility;
    @BindView(R.id.rvFacility)
    RecyclerView rvFacility;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvIntroduceContent)
    ExpandableTextView tvIntroduceContent;
    @BindView(R.id.linCheckInIntroduce)
    LinearLayout linCheckInIntroduce;
    @BindView(R.id.tvCheckInIntroduceContent)
    ExpandableTextView tvCheckInIntroduceContent;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.linEmptyComment)
    LinearLayout linEmptyComment;

    /**
     * Set from the intent in onCreate and reused for every request, including reloads.
     */
    private String id;
    private int type;
    /**
     * Null until the first detail arrives; the cover click checks for this.
     */
    private Viewspot mDetail;
    /**
     * Mirrors the star shown: showDetail seeds it from the detail's follow field and focusResult
     * flips it.
     */
    private boolean isFocus;
    private CommentAdapter mCommentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_detail);
        id = getIntent().getStringExtra("id");
        // A missing type defaults to viewspot, and an unknown one also ends up in the viewspot
        // branch of load.
        type = getIntent().getIntExtra("type", TYPE_VIEWSPOT);

        mCommentAdapter = new CommentAdapter(this);
        mCommentAdapter.setOnItemClickListener(new CommentAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position comes from the comment adapter's click, so the comment at that
                // position supplies the user id.
                ActivityUtils.gotoUserActivity(CommonDetailActivity.this, mCommentAdapter.getItem(postion).getUserId());
            }
        });
        // With nested scrolling off, the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(mCommentAdapter);
        rvFacility.setNestedScrollingEnabled(false);
        // The facility grid gets its layout now but its adapter only in setHotelData, so it stays
        // empty for the other types.
        rvFacility.setLayoutManager(new GridLayoutManager(this, 4));
        // The first load runs here; later loads come from the bus subscription below.
        load();
        // Reload the detail (its comment count) and the comments when a comment is published
        RxBus.withActivity(this).setEvent(24).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                load();
            }
        }).create();
    }

    /**
     * The detail of the type and the first three comments.
     */
    private void load() {
        // Only the detail request depends on the type; the comment request below is the same for
        // every type.
        switch (type) {
            case TYPE_HOTEL:
                getPresenter().getHotelDetail(id);
                break;
            case TYPE_PRODUCT:
                getPresenter().getProductDetail(id);
                break;
            case TYPE_RESTAURANT:
                getPresenter().getRestaurantDetail(id);
                break;
            default:
                getPresenter().getViewSpotDetail(id);
                break;
        }
        // Page 1 with a page size of 3 and status 1 caps the preview. The comment count text comes
        // from the detail, not from this list.
        Parameter parameter = new Parameter();
        parameter.setStatus(1);
        parameter.setPage(1);
        parameter.setPageSize(3);
        parameter.setCommentType(type);
        parameter.setPid(id);
        getPresenter().getCommentList(parameter);
    }

    /**
     * Viewspots are the only type that shows the adult and child price table and the opening time.
     */
    public void setViewSpotData(Viewspot viewspot) {
        showDetail(viewspot);
        showPrices(viewspot);
        tvLevel.setText(viewspot.getLevel());
        tvEndTime.setText("开放时间：" + viewspot.getOpenTime());
        tvEndTime.setVisibility(View.VISIBLE);
    }

    /**
     * A new facility adapter replaces the old one each time hotel data arrives, so a reload does
     * not append duplicates.
     */
    public void setHotelData(Viewspot hotel) {
        showDetail(hotel);
        tvLevel.setText(hotel.getLevel());
        showPrice(hotel.getPrice());
        linFacility.setVisibility(View.VISIBLE);
        rvFacility.setAdapter(new FacilityAdapter(hotel.getFacility()));
        linCheckInIntroduce.setVisibility(View.VISIBLE);
        tvCheckInIntroduceContent.setText(hotel.getCheckInIntroduce());
    }

    public void setRestaurantData(Viewspot restaurant) {
        showDetail(restaurant);
        // The fee is converted with doubleTrans2Int before it fills the average_RMB format.
        tvAverageFee.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(restaurant.getAverageFee())));
        tvAverageFee.setVisibility(View.VISIBLE);
    }

    /**
     * A product shows the shared detail plus a single price.
     */
    public void setProductData(Viewspot product) {
        showDetail(product);
        showPrice(product.getPrice());
    }

    /**
     * The parts every type shows.
     */
    private void showDetail(Viewspot detail) {
        // Stored first so the cover click can open this detail's images.
        mDetail = detail;
        tvNavTitle.setText(detail.getName());
        tvName.setText(detail.getName());
        ivCover.setDraweeViewUrl(detail.getCoverImage(), true);
        // The picture count is the size of the image list, which is also the list the cover click
        // opens.
        tvPicCount.setText(String.format(getString(R.string.pic_count), detail.getImageList().size()));
        rtvCode.setText(String.format(getString(R.string.identification_code), detail.getGuid()));
        ratingBar.setRating((float) detail.getScore());
        tvViewCount.setText(CommonUtils.getQty(detail.getViewQty()));
        tvAddress.setText(detail.getAddress());
        tvCommentCount.setText(String.format(getString(R.string.comment_count), String.valueOf(detail.getCommentQty())));
        // Any non-zero follow value counts as followed: 0 shows the empty star, and 1 or 2 shows
        // the full one.
        isFocus = detail.getIsFocus() != 0;
        ivFocus.setImageResource(isFocus ? R.drawable.icon_star_full : R.drawable.icon_star);
        tvIntroduceContent.setText(detail.getIntroduce());
        // Old tags are removed before the new ones are added, because a reload calls this again on
        // the same layout.
        linTag.removeAllViews();
        for (String tag : detail.getTag()) {
            linTag.addView(createTag(tag));
        }
    }

    /**
     * Adult and child prices: the list price, the discount price and the activity price.
     */
    private void showPrices(Viewspot detail) {
        // This class makes the price block visible only here, for viewspots.
        rlPrice.setVisibility(View.VISIBLE);
        tvAdultPrice.setText(rmb(detail.getAdultPrice()));
        tvAdultDiscountPrice.setText(rmb(detail.getAdultDiscountPrice()));
        tvAdultActivityPrice.setText(rmb(detail.getAdultActivityPrice()));
        tvChildPrice.setText(rmb(detail.getChildPrice()));
        tvChildDiscountPrice.setText(rmb(detail.getChildDiscountPrice()));
        tvChildActivityPrice.setText(rmb(detail.getChildActivityPrice()));
    }

    private void showPrice(double price) {
        tvPrice.setText(rmb(price));
        tvPrice.setVisibility(View.VISIBLE);
    }

    /**
     * Every price goes through doubleTrans2Int before filling the RMB format string, so all prices
     * share one format.
     */
    private String rmb(double price) {
        return String.format(getString(R.string.RMB), CommonUtils.doubleTrans2Int(price));
    }

    private TextView createTag(String tag) {
        // Each tag is 20 dp tall, with a 6 dp gap on its right and 10 dp of padding on each side,
        // all converted to pixels by dp2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(20));
        params.setMargins(0, 0, CommonUtils.dp2px(6), 0);
        TextView textView = new TextView(this);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(this, R.color.grey_66));
        textView.setBackgroundResource(R.drawable.bg_tag_unselectde);
        textView.setPadding(CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10), 0);
        textView.setText(tag);
        return textView;
    }

    public void setCommentData(List<Viewspot.CommentEntity> comments) {
        mCommentAdapter.setData(comments);
        // The list goes to the adapter first. A null or empty list then shows the empty view, for
        // example after a reload that returns no comments.
        linEmptyComment.setVisibility(comments == null || comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The follow or unfollow request went through: the star flips.
     */
    public void focusResult() {
        // The flag is flipped locally rather than read from the server, so it stays right only if
        // the request matched the flag's value at click time.
        isFocus = !isFocus;
        ivFocus.setImageResource(isFocus ? R.drawable.icon_star_full : R.drawable.icon_star);
        Toast.makeText(this, isFocus ? "关注成功" : "取消关注成功", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.ivFinish, R.id.ivCover, R.id.ivFocus, R.id.tvAddComment, R.id.tvCommentMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.ivCover:
                // Before the first detail arrives the click does nothing. Afterwards the image
                // list is copied into a new ArrayList and opened at index 0.
                if (mDetail != null) {
                    ActivityUtils.gotoGlanceActivity(this, new ArrayList<>(mDetail.getImageList()), 0);
                }
                break;
            case R.id.ivFocus:
                // The current flag picks the request: if followed it sends a cancel, otherwise a
                // follow. The star changes only in focusResult.
                if (isFocus) {
                    getPresenter().requestCancelFocus(id, type);
                } else {
                    getPresenter().requestFocus(id, type);
                }
                break;
            case R.id.tvAddComment:
                // The comment screens get the same type and id, so they address the same place.
                ActivityUtils.gotoAddCommentActivity(this, type, id);
                break;
            case R.id.tvCommentMore:
                ActivityUtils.gotoCommentMoreActivity(this, type, id);
                break;
        }
    }

    /**
     * A hotel's facilities, four to a row.
     */
    private class FacilityAdapter extends BaseAdapter<String> {

        /**
         * The data is set at construction, so each hotel response builds a fresh adapter.
         */
        FacilityAdapter(List<String> facilities) {
            super(CommonDetailActivity.this);
            setData(facilities);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mDataList.get(position));
        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }
    }
}

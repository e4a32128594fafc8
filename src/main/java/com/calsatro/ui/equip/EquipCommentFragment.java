/*
 * Shows the comments for one equipment item passed in its arguments, or an empty placeholder,
 * under a count heading. newIns packs the comment list, product id and total count into arguments,
 * and initContentView reads them back. The two buttons open the full comment list or the
 * add-comment screen for the same product id. Item clicks reach onItemClick, which does nothing.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.model.Viewspot;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.common.CommentAdapter;
import com.calsatro.utils.ActivityUtils;

import java.util.ArrayList;

public class EquipCommentFragment extends BaseFragment implements CommentAdapter.itemClickListener {
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    private CommentAdapter mAdapter;
    @BindView(R.id.rvComment)
    protected RecyclerView rvComment;
    @BindView(R.id.linEmptyComment)
    LinearLayout linEmptyComment;

    private ArrayList<Viewspot.CommentEntity> comments;

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_equip_comment, viewGroup, false);
        return view;
    }

    @Override
    protected void initContentView() {
        mAdapter = new CommentAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        // With nested scrolling off, the list moves with its parent instead of scrolling on its
        // own.
        rvComment.setHasFixedSize(true);
        rvComment.setMotionEventSplittingEnabled(false);
        rvComment.setNestedScrollingEnabled(false);

        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setAdapter(mAdapter);

        // The cast relies on newIns having stored an ArrayList under "data".
        comments = (ArrayList<Viewspot.CommentEntity>) getArguments().getSerializable("data");
        if (comments == null || comments.size() == 0) {
            linEmptyComment.setVisibility(View.VISIBLE);
            // An empty or missing list shows the placeholder and a count of 0, whatever the count
            // argument holds.
            tvCommentCount.setText(String.format(getString(R.string.comment_count), "0"));
        } else {
            linEmptyComment.setVisibility(View.GONE);
            mAdapter.setData(comments);
            // The heading uses the total count argument rather than the list size, so it can
            // exceed the number of comments shown.
            tvCommentCount.setText(String.format(getString(R.string.comment_count), getArguments().getInt("count", 0) + ""));
        }
    }

    /**
     * These argument keys must match the ones read in initContentView and onViewClicked.
     */
    public static EquipCommentFragment newIns(ArrayList<Viewspot.CommentEntity> data, String id, int count) {
        EquipCommentFragment fragment = new EquipCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("pid", id);
        args.putInt("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(View view, int postion) {
    }

    @OnClick({R.id.tvAddComment, R.id.tvCommentMore})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCommentMore:
                ActivityUtils.gotoCommentMoreActivity(getActivity(), 12, getArguments().getString("pid"));
                break;
            case R.id.tvAddComment:
                ActivityUtils.gotoAddCommentActivity(getActivity(), 12, getArguments().getString("pid"));
                break;
        }
    }
}

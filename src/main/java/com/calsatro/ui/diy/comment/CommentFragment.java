/*
 * Shows a paged list of comments for one target, identified by a comment type and a pid set
 * through newIns, with a header that shows the total count. The base recycler fragment calls init
 * to create the adapter and inflate the header into headerContainer. It then calls loadData for
 * each page, which builds a Parameter for the presenter, and the presenter returns results through
 * setData.
 */
package com.calsatro.ui.diy.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.Comment;
import com.calsatro.model.Parameter;
import com.calsatro.model.Viewspot;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.common.CommentAdapter;
import com.calsatro.ui.diy.presenters.CommentPresenter;

@RequiresPresenter(CommentPresenter.class)
public class CommentFragment extends RecyclerFragment<Viewspot.CommentEntity, CommentPresenter> {
    private CommentAdapter mAdapter;
    private TextView tvCommentCount;

    public CommentFragment() {
        super(999);
    }

    @Override public void loadData() {
        Parameter parameter = new Parameter();
        parameter.setStatus(1);
        parameter.setPageSize(20);
        // Pages are requested 20 at a time, and mCurrentPage from the base class chooses the page.
        // The comment type defaults to 0 if it is absent from the arguments.
        parameter.setPage(mCurrentPage);
        parameter.setCommentType(getArguments().getInt("commentType", 0));
        parameter.setPid(getArguments().getString("pid"));
        getPresenter().getCommentList(parameter);
    }

    @Override public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override public void init() {
        mAdapter = new CommentAdapter(getActivity());
        // Inflating with a parent attaches the header and returns that parent, so findViewById
        // searches the container for the count view.
        tvCommentCount = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.header_comment, headerContainer)
                .findViewById(R.id.tvCommentCount);

    }

    public static CommentFragment newIns(int commentType, String pid) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putInt("commentType", commentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setData(Comment comment) {
        updateData(comment.getList());
        // The count text uses the response's total rather than the number of items in this page.
        tvCommentCount.setText(String.format(getString(R.string.comment_count), String.valueOf(comment.getTotal())));
    }
}

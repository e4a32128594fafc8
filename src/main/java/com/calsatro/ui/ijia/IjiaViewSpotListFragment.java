/*
 * Shows a full-width dialog that lists the view spots of a single IJiaData.ListEntity. The entity
 * travels to the dialog as a serializable argument set by newInstance. onCreateView sets up the
 * window, binds the name, and fills a RecyclerView adapter item by item so the slide-in item
 * animator runs for each one. Tapping a row passes the entity's name and the chosen spot to the
 * listener given through onReceiveDialogListener, and tapping the background dismisses the dialog.
 */
package com.calsatro.ui.ijia;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.IJiaData;
import com.calsatro.ui.base.dialog.BaseDialogFragment;
import com.calsatro.utils.animatorUtil.OvershootInLeftAnimator;

/**
 * 爱家景点列表
 */
public class IjiaViewSpotListFragment extends BaseDialogFragment {


    private IJiaViewSpotListAdapter mAdapter;
    RecyclerView rvViewspot;
    TextView tvName;

    /**
     * The dialog must be created through this factory, because onCreateView reads the "iJiaData"
     * argument without a null check.
     */
    public static IjiaViewSpotListFragment newInstance(IJiaData.ListEntity iJiaData) {
        IjiaViewSpotListFragment fragment = new IjiaViewSpotListFragment();
        Bundle args = new Bundle();
        putCancelableParam(args, true);
        args.putSerializable("iJiaData", iJiaData);
        fragment.setArguments(args);
        return fragment;
    }

    private IjiaViewSpotListFragmentListener mListener;

    public static interface IjiaViewSpotListFragmentListener extends
            BaseDialogListener {
        public void onItemClick(String name, IJiaData.ListEntity.IJiaViewSpotEntity spot);
    }

    private IJiaData.ListEntity iJiaData;

    /**
     * A listener of any other type is ignored, so mListener stays null and row taps do nothing.
     */
    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        if (listener instanceof IjiaViewSpotListFragmentListener)
            this.mListener = (IjiaViewSpotListFragmentListener) listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_ijia_viewspot, container, false);
        //取消标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window win = getDialog().getWindow();
        //消除黑边
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Matching the parent width and wrapping the height, together with the padding removed
        // above, lets the dialog span the screen horizontally.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        iJiaData = (IJiaData.ListEntity) getArguments().getSerializable("iJiaData");

        mAdapter = new IJiaViewSpotListAdapter(getActivity());
        rvViewspot=rootView.findViewById(R.id.rvViewspot);
        tvName=rootView.findViewById(R.id.tvName);

        //点击dialog范围外区域取消dialog
        rootView.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rvViewspot.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvViewspot.setItemAnimator(new OvershootInLeftAnimator(1.0f));
        rvViewspot.setAdapter(mAdapter);

        tvName.setText(iJiaData.getName());

        // A Handler built with no arguments posts to the thread that created it, here the UI
        // thread, so the 200 ms sleep below delays the first insert while the dialog settles.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each spot is inserted at its own index i, which keeps the adapter order the same
                // as the list order; the row click handler below relies on this.
                for (int i = 0; i <iJiaData.getIJiaViewSpot().size(); i++) {
                    mAdapter.addData(iJiaData.getIJiaViewSpot().get(i), i);
                }
            }
        });

        mAdapter.setOnItemClickListener(new IJiaViewSpotListAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (mListener != null) {
                    // The adapter position indexes straight into getIJiaViewSpot, which is valid
                    // because the rows were inserted in list order.
                    mListener.onItemClick(iJiaData.getName(), iJiaData.getIJiaViewSpot().get(postion));
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Lists the available music loaded by MusicPresenter and, on confirm, posts each selected entry on
 * the RxBus under event code 58 and then closes. The presenter request starts in initContentView
 * and comes back through setData.
 */
package com.calsatro.ui.travelShare.music;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.Music;
import com.calsatro.ui.base.BaseActivity;

import java.util.List;

@RequiresPresenter(MusicPresenter.class)
public class AddMusicActivity extends BaseActivity<MusicPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MusicAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;

        setContentView(R.layout.activity_add_music);
        initContentView();
    }


    private void initContentView() {
        getPresenter().getMusciList();
        topNavBarView.setTitleText("添加音乐");
        mAdapter = new MusicAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setRecyclerView(recyclerView);
    }

    /**
     * Called by MusicPresenter with the fetched list.
     */
    public void setData(List<Music.ListEntity> list) {
        mAdapter.setData(list);
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        // Each selected entry is sent as its own event; if nothing is selected, nothing is sent
        // and the screen still closes.
        for (int i = 0; i < mAdapter.getAllItems().size(); i++) {
            if (mAdapter.getAllItems().get(i).isSelect()) {
                RxBus.getInstance().send(58, mAdapter.getAllItems().get(i));
            }
        }
        finish();
    }
}

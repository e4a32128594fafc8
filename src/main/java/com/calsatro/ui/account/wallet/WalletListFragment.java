/*
 * Paged list of Point.ListEntity rows whose source depends on the type argument. Types 33, 34, 320
 * and 321 each call their own presenter loader with mCurrentPage, and any other type loads
 * nothing. Loaded rows come back through setData, which passes them to the base class's
 * updateData. Instances are expected from newIns so that type is set.
 */
package com.calsatro.ui.account.wallet;

import android.os.Bundle;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.Point;
import com.calsatro.ui.account.presenters.WalletListPresenter;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;

import java.util.List;

@RequiresPresenter(WalletListPresenter.class)
public class WalletListFragment extends RecyclerFragment<Point.ListEntity, WalletListPresenter> {
  public WalletListFragment() {
    super(999);
  }

  private WalletItemAdapter mAdapter;

  @Override public void loadData() {
    switch (getArguments().getInt("type")) {
      case 33:
        getPresenter().getBalanceList(mCurrentPage);
        break;
      case 34:
        getPresenter().getBalanceRecordList(mCurrentPage);
        break;
      case 320:
        getPresenter().getPointList(mCurrentPage);
        break;
      case 321:
        getPresenter().getPointRecordList(mCurrentPage);
        break;
    }
  }

  @Override public BaseAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The adapter gets the same type as the loader. Types 33 and 320 have their own empty layouts,
   * while every other type, for example 34 or 321, shares the record layout.
   */
  @Override public void init() {
    setType(100);
    mAdapter = new WalletItemAdapter(getActivity(), getArguments().getInt("type"));
    if (getArguments().getInt("type") == 33) {
      setEmptylayoutRes(R.layout.layout_empty_balance);
    } else if (getArguments().getInt("type") == 320) {
      setEmptylayoutRes(R.layout.layout_empty_point);
    } else {
      setEmptylayoutRes(R.layout.layout_empty_record);
    }
  }

  public static WalletListFragment newIns(int type) {
    WalletListFragment fragment = new WalletListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  public void setData(List<Point.ListEntity> list) {
    updateData(list);
  }
}

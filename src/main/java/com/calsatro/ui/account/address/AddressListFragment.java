/*
 * Shows the user's addresses in a recycler list driven by AddressListPresenter and turns row
 * actions into presenter calls or navigation. Every refresh goes through getMyAddressList, and
 * setData hands a list to updateData. A confirmed delete, deleteOK and bus event 33 all lead back
 * to that reload. A row tap publishes the chosen address on event 66 and closes the host activity,
 * while event 39 opens the add-address screen.
 */
package com.calsatro.ui.account.address;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Address;
import com.calsatro.ui.account.presenters.AddressListPresenter;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter(AddressListPresenter.class)
public class AddressListFragment extends RecyclerFragment<Address.ListEntity, AddressListPresenter>
        implements
        AddressListAdapter.itemDeleteListener,AddressListAdapter.itemEditListener,
        AddressListAdapter.itemCheckListener,AddressListAdapter.itemClickListener{
    /**
     * Created in init, so getAdapter returns null until init has run.
     */
    private AddressListAdapter mAdapter;
    public AddressListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        getPresenter().getMyAddressList();
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(200);
        mAdapter = new AddressListAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        // Event 39 opens the add-address screen with null, the case for a new address, unlike
        // onItemEdit, which passes an existing entry.
        RxBus.withFragment(this)
                .setEvent(39)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        ActivityUtils.gotoAddAddressActivity(getActivity(),null);
                    }
                }).create();
        mAdapter.setOnItemDeleteListener(this);
        mAdapter.setOnItemEditListener(this);
        mAdapter.setOnItemCheckListener(this);
        // Event 33 reloads the whole list from the presenter instead of patching rows locally.
        RxBus.withFragment(this)
                .setEvent(33)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        getPresenter().getMyAddressList();
                    }
                })
                .create();
    }

    public void setData(List<Address.ListEntity> list){
        updateData(list);
    }

    @Override
    public void onItemEdit(View view, int postion) {
        // postion indexes getAllItems, so it must be a valid position in the current adapter data.
        ActivityUtils.gotoAddAddressActivity(getActivity(), mAdapter.getAllItems().get(postion));
    }

    @Override
    public void onItemDelete(View view, final int postion) {
        new MaterialDialog.Builder(getActivity())
                .theme(Theme.LIGHT)
                .content("确定要删除该收货地址")
                .contentColor(ContextCompat.getColor(getActivity(),R.color.grey_66))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancle)
                .negativeColor(ContextCompat.getColor(getActivity(),R.color.grey_66))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The entry is looked up when the user confirms, not when the dialog
                        // opens, and only its id goes to the presenter.
                        getPresenter().deleteMyAddress(mAdapter.getAllItems().get(postion).getId());
                    }
                }).show();
    }

    /**
     * Refreshes by reloading the full list rather than removing the deleted row from the adapter.
     */
    public void deleteOK(){
       getPresenter().getMyAddressList();
    }

    @Override
    public void onItemCheck(View view, int postion) {
        // Sends only the row's id. The adapter data is not changed here, so the list shows the new
        // default only after a reload.
        getPresenter().updateMyAddressIsDefault(mAdapter.getAllItems().get(postion).getId());
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Publishes the whole entry on event 66 to any subscriber, then finishes the host
        // activity.
        RxBus.getInstance().send(66,mAdapter.getAllItems().get(postion));
        getActivity().finish();
    }
}

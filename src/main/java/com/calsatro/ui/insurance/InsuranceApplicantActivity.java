/*
 * Shows the people on an insurance join order, lets each be edited, and submits the order. The
 * JoinOrder arrives as the "joinOrder" intent extra, and its person list fills the adapter.
 * setApplicant shows the contact with relationship type 0, masks their id number, and records
 * their id on the order. Edits made in the info dialog return through confirm, which updates both
 * the row and the presenter. Submitting adds each listed person's id to the order's recognizee
 * list before createJoinOrder, and applyOK then moves on to payment.
 */
package com.calsatro.ui.insurance;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.Contacts;
import com.calsatro.model.JoinOrder;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.dialog.InfoDialogFragment;
import com.calsatro.ui.insurance.presenters.InsuranceApplicantPresenter;
import com.calsatro.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单信息
 */
@RequiresPresenter(InsuranceApplicantPresenter.class)
public class InsuranceApplicantActivity extends BaseActivity<InsuranceApplicantPresenter> implements InfoDialogFragment.InfoDialogFragmentListener {

    @BindView(R.id.rvApplicant)
    RecyclerView rvApplicant;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;

    private ApplicantAdapter mAdapter;
    /**
     * Replaced in initContentView by the order's getPersonList, so the initial empty list is not
     * used after that.
     */
    private ArrayList<Contacts> contacts=new ArrayList<>();
    private JoinOrder joinOrder;
    /**
     * The type-0 contact found by setApplicant. It stays null until setApplicant finds one, and
     * the ivEdit button opens the info dialog for it.
     */
    private Contacts selfContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableNavBar=true;
        setContentView(R.layout.activity_insurance_applicant);

        initContentView();
    }

    private void initContentView(){
        topNavBarView.setTitleText("保单信息");
        mAdapter=new ApplicantAdapter(this);
        // The launching intent must carry a JoinOrder under "joinOrder", because the next line
        // dereferences it.
        joinOrder = (JoinOrder) getIntent().getSerializableExtra("joinOrder");
        contacts=joinOrder.getPersonList();
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.default_divider));
        rvApplicant.addItemDecoration(divider);
        rvApplicant.setLayoutManager(new LinearLayoutManager(this));
        rvApplicant.setAdapter(mAdapter);
        getPresenter().getTravelerList();
        mAdapter.setData(contacts);

        mAdapter.setOnItemClickListener(new ApplicantAdapter.itemEditClickListener() {
            @Override
            public void onItemEditClick(View view, int postion) {
                mDialogFactory.showInfoDialog(InsuranceApplicantActivity.this,mAdapter.getAllItems().get(postion));
            }
        });
    }

    @Override
    public void confirm(Contacts contacts) {
        // Called by the info dialog after an edit. The row is updated locally and the same contact
        // is also passed to the presenter.
        mAdapter.updateItem(contacts);
        getPresenter().updateTraveler(contacts);
    }

    public void applyOK(String orderId){
        // Called with the id of the created order. It opens payment for that order, then posts an
        // event on RxBus.
        ActivityUtils.gotoPayActivity(this,orderId,10);
        RxBus.getInstance().send(69, 201);
    }

    @OnClick({R.id.btnSubmit,R.id.ivEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Ids are appended to the recognizee list, never replacing it. An id already in
                // the list is not added again.
                for (int i=0;i<mAdapter.getAllItems().size();i++){
                    if(!joinOrder.getRecognizeeList().contains(mAdapter.getAllItems().get(i).getId())){
                        joinOrder.getRecognizeeList().add(mAdapter.getAllItems().get(i).getId());
                    }
                }
                // By this point joinOrder also carries the applicant id, but only if setApplicant
                // saw a type-0 contact before this click.
                getPresenter().createJoinOrder(joinOrder);
                break;
            case R.id.ivEdit:
                mDialogFactory.showInfoDialog(InsuranceApplicantActivity.this, selfContact);
                break;
        }
    }

    public void setApplicant(List<Contacts> contacts) {
        for (int i=0;i<contacts.size();i++){
            // If several contacts have type 0, each one overwrites the name, id number, order
            // applicant and selfContact, so the last one wins.
            if(contacts.get(i).getRelationShipType()==0){
                tvName.setText(contacts.get(i).getName());
                StringBuilder sb=new StringBuilder();
                // 证件号只显示前三位和后三位
                for(int j=0;j<contacts.get(i).getCardNumber().length();j++){
                    char ch= contacts.get(i).getCardNumber().charAt(j);
                    // For an 18-character number, positions 0–2 and 15–17 are kept and the 12 in
                    // between become '*'. A number of six characters or fewer is shown unmasked.
                    if(j<3 || j>contacts.get(i).getCardNumber().length()-4){
                        sb.append(ch);
                    }else {
                        sb.append('*');
                    }
                }
                tvIdNumber.setText(sb);
                joinOrder.setAppntObject(contacts.get(i).getId());
                selfContact=contacts.get(i);
            }
        }
    }
}

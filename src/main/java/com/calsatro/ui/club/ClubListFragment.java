/*
 * Lists clubs for a chosen city in a recycler list whose header holds search, a city picker, a
 * back button and a card for the user's own club. Requests use currentLocation's city code.
 * loadData, RxBus event 9, event 61 (a city picked), clearing the search box, joining, and follow
 * results all reload the full list. The search button and the keyboard's search action request a
 * filtered list instead. Full results arrive in setClubListData, which also updates the header and
 * the adapter's joined flag; search results arrive in setSearchData, which only replaces the rows.
 * Row and focus taps come back through the two ClubAdapter listener interfaces, keyed by position.
 */
package com.calsatro.ui.club;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.ClubList;
import com.calsatro.model.Province;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@RequiresPresenter(ClubListPresenter.class)
public class ClubListFragment extends RecyclerFragment<ClubList.ClubDataBean.ClubItemBean, ClubListPresenter>
        implements ClubAdapter.itemClickListener, ClubAdapter.focusClickListener {

    private EditText etSearch;
    private TextView tvSearch;
    /**
     * Created in init, so getAdapter returns null until init has run.
     */
    private ClubAdapter mAdapter;
    private LinearLayout llMyClub;
    private MySimpleDraweeView ivMyLogo;
    private TextView tvMyClubName;
    private TextView tvMyClubSign;
    private TextView tvMyCity;
    private View divider;
    private ImageView ivBack;
    private TextView tvCity;
    private View headView;

    /**
     * Replaced in init with the city passed in, or else a null city code and a default name. Event
     * 61 then replaces the whole entity.
     */
    private Province.CityEntity currentLocation = new Province.CityEntity();

    public ClubListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // Sends the stored city code, which is null when init fell back to the default entity.
        getPresenter().getClubList(currentLocation.getCityCode());
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Passes the city through the arguments Bundle, which init reads back under the same
     * "currentLocation" key.
     */
    public static ClubListFragment newIns(Province.CityEntity currentLocation) {
        ClubListFragment fragment = new ClubListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentLocation", currentLocation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        setType(200);
        mAdapter = new ClubAdapter(getActivity());
        mAdapter.setOnFocusClickListener(this);

        // With headerContainer as the root, the inflated layout is attached to it and the
        // container itself is returned, so the lookups below search the whole header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_header_club, headerContainer);

        llMyClub = (LinearLayout) headView.findViewById(R.id.llMyClub);
        ivMyLogo = (MySimpleDraweeView) headView.findViewById(R.id.ivMyLogo);
        tvMyClubName = (TextView) headView.findViewById(R.id.tvMyClubName);
        tvMyClubSign = (TextView) headView.findViewById(R.id.tvMyClubDescription);
        tvMyCity = (TextView) headView.findViewById(R.id.tvMyCity);
        divider = headView.findViewById(R.id.divider);

        tvSearch = (TextView) headView.findViewById(R.id.tvSearch);
        ivBack = (ImageView) headView.findViewById(R.id.ivBack);
        etSearch = (EditText) headView.findViewById(R.id.etSearch);
        tvCity = (TextView) headView.findViewById(R.id.tvCity);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Without a city passed in, a null city code is what loadData and every refresh send until
        // a city is picked.
        Province.CityEntity argLocation = getArguments() == null ? null
                : (Province.CityEntity) getArguments().getSerializable("currentLocation");
        // A passed city is used only if it has a code. Otherwise the default entity gets the
        // default name, but tvCity is not updated and keeps the text its layout gives it.
        if (argLocation != null && argLocation.getCityCode() != null) {
            currentLocation = argLocation;
            tvCity.setText(currentLocation.getName());
        } else {
            currentLocation.setCityCode(null);
            currentLocation.setName("全国");
        }
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search sends the trimmed text, so input of only spaces goes out as an empty
                // search string.
                getPresenter().searchResource(currentLocation.getCityCode(), etSearch.getText().toString().trim());
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.gotoSelectCityActivity(getActivity(), 1);
            }
        });
        mAdapter.setOnItemClickListener(this);
        // Both subscriptions are tied to this fragment through withFragment. The event 9 handler
        // ignores the event's content and reloads the current city.
        RxBus.withFragment(this).
                setEvent(9).
                onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        getPresenter().getClubList(currentLocation.getCityCode());
                    }
                }).create();
        RxBus.withFragment(this).
                setEvent(61).
                onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // Event 61's content must be a non-empty ArrayList of CityEntity. Only the
                        // first city is used, and it replaces currentLocation, so later reloads
                        // and searches send its code.
                        ArrayList<Province.CityEntity> selectCities = (ArrayList<Province.CityEntity>) events.getContent();
                        currentLocation = selectCities.get(0);
                        tvCity.setText(currentLocation.getName());
                        getPresenter().getClubList(currentLocation.getCityCode());
                    }
                }).create();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field reloads the unfiltered list.
                if (s.length() == 0) {
                    getPresenter().getClubList(currentLocation.getCityCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches return true, so every editor action is consumed, but only the
                // search action sends a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getPresenter().searchResource(currentLocation.getCityCode(), etSearch.getText().toString().trim());
                    return true;
                }
                return true;
            }
        });
    }

    public void onJoinClubSuccess() {
        Toast.makeText(getActivity(), "已成功加入俱乐部", Toast.LENGTH_SHORT).show();
        // Reloads the full list so the header card and joined flag reflect the new membership,
        // then posts event 20.
        getPresenter().getClubList(currentLocation.getCityCode());
        RxBus.getInstance().send(20, null);
    }

    public void setClubListData(ClubList clubList) {

        final String myClubId = clubList.getList().getId();
        // TextUtils.isEmpty treats null and "" alike; either one hides the card and divider and
        // marks the adapter as not joined.
        if (!TextUtils.isEmpty(myClubId)) {
            llMyClub.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            ivMyLogo.setRoundDraweeViewUrl(clubList.getList().getCoverImage());
            tvMyClubName.setText(clubList.getList().getName());
            tvMyClubSign.setText(clubList.getList().getSignText());
            tvMyCity.setText(clubList.getList().getCity());
            llMyClub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.gotoClubDetailActivity(getActivity(), myClubId);
                }
            });
            // The joined flag is set before updateData, so the rows bound from the new list see
            // it.
            mAdapter.setJoined(true);
        } else {
            llMyClub.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            mAdapter.setJoined(false);
        }

        updateData(clubList.getList().getClubList());
    }

    public void setSearchData(ClubList clubList) {
        // Leaves the header card and joined flag as the last full load set them.
        updateData(clubList.getList().getClubList());
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The position is used directly as an index into the adapter's getAllItems.
        ActivityUtils.gotoClubDetailActivity(getActivity(), mAdapter.getAllItems().get(postion).getId());
    }

    @Override
    public void onItemFocus(View view, final int postion, int status) {
        // The status decides the request: 1 cancels a follow, 0 requests one, and -1 asks the user
        // to confirm joining. Any other value does nothing.
        switch (status) {
            case 1:
                getPresenter().cancelFocus(mAdapter.getAllItems().get(postion).getId());
                break;
            case 0:
                getPresenter().requestFocus(mAdapter.getAllItems().get(postion).getId());
                break;
            case -1:
                // Touching outside the dialog does not dismiss it, and the join is requested only
                // from the positive button. The item is looked up again when that button is
                // pressed, using the final postion captured here.
                new MaterialDialog.Builder(getActivity()).
                        theme(Theme.LIGHT)
                        .canceledOnTouchOutside(false)
                        .content("是否加入" + mAdapter.getAllItems().get(postion).getName())
                        .contentColor(ContextCompat.getColor(getActivity(), R.color.black_default))
                        .positiveColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .negativeColor(ContextCompat.getColor(getActivity(), R.color.grey_66))
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                getPresenter().requestJoinClub(mAdapter.getAllItems().get(postion).getId());
                            }
                        }).show();

                break;
        }
    }

    public void focusOK() {
        Toast.makeText(getActivity(), "关注成功", Toast.LENGTH_SHORT).show();
        // Both follow results reload the full list through loadData and then post event 20.
        loadData();
        RxBus.getInstance().send(20, null);
    }

    public void cancleFocusOK() {
        Toast.makeText(getActivity(), "取消关注成功", Toast.LENGTH_SHORT).show();
        loadData();
        RxBus.getInstance().send(20, null);
    }
}

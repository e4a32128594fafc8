/*
 * Shows the guide as a full-screen dialog fragment holding a pager of four guide pages. The close
 * label follows the page: 开始使用 on the last page and 关闭 elsewhere. A tap on it dismisses the dialog
 * from any page.
 */
package com.calsatro.ui.interphone.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;

/**
 * The interphone guide: four GuideImageFragment pages to swipe through, full screen. 关闭 (or
 * 开始使用 on the last page) closes it.
 */
public class InterPhoneGuideFragment extends DialogFragment {
    /**
     * The pager's length; the last index, 3, is the one that switches the label.
     */
    private static final int PAGE_COUNT = 4;

    public static InterPhoneGuideFragment newInstance() {
        return new InterPhoneGuideFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so that the full-screen theme
        // applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interphone_guide, container, false);
        ViewPager vpGuide = (ViewPager) view.findViewById(R.id.vpGuide);
        final TextView tvClose = (TextView) view.findViewById(R.id.tvClose);
        // The pages are children of this fragment, so they are kept and restored together with the
        // dialog; getItem runs only for a page the manager does not already hold.
        vpGuide.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return GuideImageFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
        // onPageSelected does not fire for the first page, so the label shown there comes from the
        // layout.
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvClose.setText(position == PAGE_COUNT - 1 ? "开始使用" : "关闭");
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}

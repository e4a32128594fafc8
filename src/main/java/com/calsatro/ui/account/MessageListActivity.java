package com.calsatro.ui.account;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

/**
 * Old message screen: a titled page with an empty message list. The message centre now opens
 * ContainerActivity with MessageListFragment.
 */
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.lvMessage)
    ListView lvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_message_list);
        topNavBarView.setTitleText("消息中心");
    }
}

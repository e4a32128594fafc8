/*
 * Collects a star rating, comment text and an anonymity choice, and submits them as a comment.
 * Tapping the nav bar's right text first checks that the trimmed text is not empty. It then fills
 * one Parameter with the score, the content, the intent extras (type, id, order_id) and the stored
 * user's id, and hands it to the presenter. When the presenter reports success through submitOK,
 * the screen posts an event on RxBus and closes.
 */
package com.calsatro.ui.diy.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.widget.materialdesign.views.CheckBox;
import com.calsatro.event.RxBus;
import com.calsatro.model.Parameter;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.diy.presenters.AddCommentPresenter;

@RequiresPresenter(AddCommentPresenter.class)
public class AddCommentActivity extends BaseActivity<AddCommentPresenter> {
    @BindView(R.id.ratingBar) SimpleRatingBar ratingBar;
    @BindView(R.id.checkBox) CheckBox checkBox;
    @BindView(R.id.etContent) EditText etContent;
    private Parameter parameter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_add_comment);
        initContentView();
    }

    private void initContentView() {
        // A single Parameter is created once and reused. Each tap overwrites all the fields it
        // sets, so a repeated tap sends the same object again with fresh values.
        parameter = new Parameter();
        topNavBarView.setTitleText("发表评论");
        topNavBarView.setRightText("发布");
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
            }
        });
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Whitespace-only input counts as empty, so a comment made only of spaces is
                // rejected with a toast and nothing is sent.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(AddCommentActivity.this, "评论内容不能为空哦～", Toast.LENGTH_SHORT).show();
                } else {
                    parameter.setScore(ratingBar.getRating());
                    parameter.setContent(etContent.getText().toString().trim());
                    parameter.setStatus(1);
                    // The comment type falls back to 0 when the launching intent has no type
                    // extra.
                    parameter.setCommentType(getIntent().getIntExtra("type", 0));//类型
                    parameter.setPid(getIntent().getStringExtra("id"));
                    // Anonymity is sent as 1 when the box is checked, otherwise as 0.
                    parameter.setIsAnonymous(checkBox.isCheck() ? 1 : 0);
                    parameter.setOrderId(getIntent().getStringExtra("order_id"));
                    // Reads the user record saved under the user_info key; its user id identifies
                    // the comment's author.
                    UserInfo userInfo = Hawk.get("user_info");
                    parameter.setUserId(userInfo.getUserId());
                    getPresenter().addComment(parameter);
                }
            }
        });
    }

    public void submitOK() {
        Toast.makeText(this, "评论发布成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(24, null);
        finish();
    }
}

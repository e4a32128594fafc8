/*
 * A single-field text editor that returns an edited description to its caller. It opens pre-filled
 * with the "description" extra. The nav bar's right "保存" action returns the trimmed text with
 * RESULT_OK under the same key. Leaving by the back icon or the back button compares the current
 * text with the original extra. If they differ, a dialog asks whether to save.
 */
package com.calsatro.ui.travelShare.editShare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class EditTextActivity extends BaseActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    private MaterialDialog mUnsaveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;

        setContentView(R.layout.activity_edit_text);
        initContentView();
    }


    private void initContentView() {
        etContent.setText(getIntent().getStringExtra("description"));
        topNavBarView.setTitleText("编辑文字");
        topNavBarView.setRightText("保存");
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        saveContent();
                                                    }
                                                }
        );
    }

    private void saveContent() {
        Intent intent = new Intent();
        // Trimming means "  hi " is returned as "hi".
        intent.putExtra("description", etContent.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showUnsaveDialog() {
        // The dialog is built the first time it is needed and reused on later back presses.
        if (mUnsaveDialog == null) {
            mUnsaveDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title(R.string.info)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .content(R.string.travel_save_note_warning)
                    .titleColor(ContextCompat.getColor(this, R.color.black_pure))
                    .contentColor(ContextCompat.getColor(this, R.color.black_default))
                    .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .negativeText(R.string.no)
                    .positiveText(R.string.yes)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Finishes without calling setResult, so the caller receives the
                            // default RESULT_CANCELED and keeps its old text.
                            finish();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            saveContent();
                        }
                    })
                    .build();
        }
        mUnsaveDialog.show();
    }

    @Override
    protected void clickLeftBackIcon() {
        // The untrimmed text is compared. Adding only a trailing space therefore counts as a
        // change, and a missing extra (null) makes the dialog appear every time.
        if (!etContent.getText().toString().equals(getIntent().getStringExtra("description"))) {
            showUnsaveDialog();
        } else {
            super.clickLeftBackIcon();
        }
    }

    @Override
    public void onBackPressed() {
        if (!etContent.getText().toString().equals(getIntent().getStringExtra("description"))) {
            showUnsaveDialog();
        } else {
            super.onBackPressed();
        }
    }


}

/*
 * Screen for creating or editing a travel note tied to the route entry passed in the launching
 * Intent. Cover image, title, music and tags are gathered into one shared AddTravelShare request,
 * while the day content arrives on an RxBus save event as a ShareDayDetail. On that event the
 * cover, tags and title are checked. A note with no id yet is created first, and addTravelOK then
 * runs the upload with the new id; a note that already has an id is uploaded at once. The
 * presenter's results come back through public methods such as setHeadData, setTags, addTravelOK,
 * saveOK and publishOk, and mHasEdit tracks unsaved changes that block publishing and prompt
 * before leaving.
 */
package com.calsatro.ui.travelShare.editShare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.util.ToastHelper;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.AddTravelShare;
import com.calsatro.model.LineEntity;
import com.calsatro.model.Music;
import com.calsatro.model.ShareDayDetail;
import com.calsatro.model.Tags;
import com.calsatro.model.TravelShareHead;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.travelShare.presenter.EditSharePresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.view.NoScrollViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @fileName: com.calsatro.ui.travelShare.editShare.EditShareActivity.java
 * @desc: 编辑游记
 */
@RequiresPresenter(EditSharePresenter.class)
public class EditShareActivity extends BaseActivity<EditSharePresenter> {


    /**
     * The cover view shows a packaged resource for a new note, the server URL from setHeadData, or
     * the local cropped file after a pick in onActivityResult.
     */
    @BindView(R.id.ivCover)
    MySimpleDraweeView   ivCover;
    @BindView(R.id.tvEditTitle)
    TextView             tvEditTitle;
    @BindView(R.id.tvAddMusic)
    TextView             tvAddMusic;
    @BindView(R.id.tabLayout)
    SlidingTabLayout     tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager    viewPager;
    /**
     * Row of read-only tag labels made by createTag; setHeadData and the tag dialog's confirm both
     * clear it and rebuild it from scratch.
     */
    @BindView(R.id.linTag)
    LinearLayout         linTag;
    private EditShareTabAdapter mAdapter;
    /**
     * Route entry from the Intent extra "item". Its travelShareId stays empty until the note
     * exists on the server, and addTravelOK fills it in. That switches later saves from create to
     * upload and enables preview and publish.
     */
    private LineEntity.ListEntity item;
    private String                travelShareId;
    /**
     * Both this flag and filePath are set together when a cover is picked in onActivityResult.
     */
    private boolean upload;
    private String  filePath;
    /**
     * Request body built up across the screen: title, cover path or URL, music id and tag ids. Its
     * tag list holds server tag ids, not list positions.
     */
    private AddTravelShare addTravelShare = new AddTravelShare();
    /**
     * Progress dialog for the save in flight; saveOK or onRequestError dismisses it.
     */
    private MaterialDialog materialDialog;
    /**
     * Day content from the latest save event, kept so that addTravelOK can set the new id on it
     * and upload it after creation.
     */
    private ShareDayDetail shareDayDetail;
    /**
     * 新增中的标签
     */
    private TagFlowLayout     mFlowLayout;
    /**
     * 服务器上的全部标签
     */
    private ArrayList<Tags.TagBean> tags;
    /**
     * Positions in tags, not tag ids, confirmed in the last tag dialog; they preselect the same
     * entries when the dialog opens again.
     */
    private Set<Integer>       selecTags = new HashSet<>();
    /**
     * Both confirmation dialogs are built on first use and then reused.
     */
    private MaterialDialog mPublishDialog;
    private MaterialDialog mUnsaveDialog;
    // 是否修改过（游记信息、封面等）
    private boolean        mHasEdit  = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_edit_share);
        // The extra is required, because item is dereferenced just below and in every later save.
        item = (LineEntity.ListEntity) getIntent().getSerializableExtra("item");
        initNavBar();
        initContentView();
        // An existing note loads its header from the server, which is then shown through
        // setHeadData. A new note shows a packaged resource image until a cover is picked.
        if (!TextUtils.isEmpty(item.getTravelShareId())) {
            getPresenter().getTravelShareHeadDetail(item.getTravelShareId());
        } else {
            ivCover.setDraweeViewUrl("res://com.calsatro/2130903043");
        }
        // Tags are fetched in both cases; showTagDialog builds its list from what setTags stored.
        getPresenter().getTags();
    }


    private void initNavBar() {
        topNavBarView.setTitleText("新增游记");
        View rightView = LayoutInflater.from(this).inflate(R.layout.view_nav_right_two_textview, null);

        TextView tvPreview = (TextView) rightView.findViewById(R.id.tvLeft);
        tvPreview.setText("预览");
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview needs a note that is already saved on the server; otherwise only a toast
                // is shown.
                if (!TextUtils.isEmpty(item.getTravelShareId())) {
                    ActivityUtils.gotoShareDetailActivity(EditShareActivity.this, item.getTravelShareId());
                } else {
                    Toast.makeText(EditShareActivity.this, getString(R.string.travel_publish_note_nothing), Toast.LENGTH_SHORT).show();
                }
            }
        });

        TextView tvSave = (TextView) rightView.findViewById(R.id.tvRight);
        tvSave.setText("发布");
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a saved note with no pending edits. With pending edits it only
                // shows a toast, and an unsaved note asks the user to save first.
                if (!TextUtils.isEmpty(item.getTravelShareId())) {
                    if (mHasEdit) {
                        Toast.makeText(EditShareActivity.this, getString(R.string.travel_publish_note_nothing), Toast.LENGTH_SHORT).show();
                    } else {
                        showPublishDialog();
                    }
                } else {
                    ToastHelper.showToast(EditShareActivity.this, "请先保存游记");
                }
            }
        });
        topNavBarView.getRightView().addView(rightView);
    }

    private void showPublishDialog() {
        if (mPublishDialog == null) {
            mPublishDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title(R.string.info)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .content(R.string.travel_publish_note_warning)
                    .titleColor(ContextCompat.getColor(this, R.color.black_pure))
                    .contentColor(ContextCompat.getColor(this, R.color.black_default))
                    .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .negativeText(R.string.travel_edit_note)
                    .positiveText(R.string.travel_publish_note)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // Publishes by id only; the local request object is not sent here.
                            getPresenter().publishTravelNote(item.getTravelShareId());
                        }
                    })
                    .build();
        }
        mPublishDialog.show();
    }

    /**
     * Positive action finishes the screen without saving, dropping every pending edit; the
     * negative action only closes the dialog so editing can go on.
     */
    private void showUnsaveDialog() {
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
                    .negativeText(R.string.travel_edit_note)
                    .positiveText(R.string.travel_give_up_save_note)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            finish();
                        }
                    })
                    .build();
        }
        mUnsaveDialog.show();
    }

    private void initContentView() {
        // Both subscriptions are created with this activity. Event 58 carries a Music.ListEntity:
        // its name goes on the label and its id into the request.
        RxBus.withActivity(this)
                .setEvent(58)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // This local item shadows the route-entry field, which stays untouched
                        // here.
                        Music.ListEntity item = (Music.ListEntity) events.getContent();

                        tvAddMusic.setText(item.getName());
                        addTravelShare.setMusicId(item.getId());
                    }
                })
                .create();

        // Event 59 carries the day content to save. The checks run in order: cover, then at least
        // one tag, then title. The first failure shows a toast and nothing is sent.
        RxBus.withActivity(this)
                .setEvent(59)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        if (TextUtils.isEmpty(addTravelShare.getCoverImage())) {
                            Toast.makeText(EditShareActivity.this, "请编辑封面", Toast.LENGTH_SHORT).show();

                        } else if (addTravelShare.getTagList().size() == 0) {
                            Toast.makeText(EditShareActivity.this, "至少选择一个标签哦", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(addTravelShare.getName())) {
                            Toast.makeText(EditShareActivity.this, "请编辑标题", Toast.LENGTH_SHORT).show();
                        } else {
                            shareDayDetail = (ShareDayDetail) events.getContent();
                            // The route id and current note id are copied in just before sending,
                            // so the request always matches item at save time.
                            addTravelShare.setTravelLineId(item.getId());
                            addTravelShare.setId(item.getTravelShareId());
                            // An empty id means a first save, so the note is created and
                            // addTravelOK continues with the upload once the id is known.
                            // Otherwise the id is put on the day content and the upload starts
                            // now.
                            if (TextUtils.isEmpty(item.getTravelShareId())) {
                                getPresenter().addTravelShare(addTravelShare);
                            } else {
                                shareDayDetail.setId(item.getTravelShareId());
                                getPresenter().uploadImage(addTravelShare, shareDayDetail);
                            }
                            // A new progress dialog is made on each save, and saveOK or
                            // onRequestError dismisses only the latest one.
                            materialDialog = new MaterialDialog.Builder(EditShareActivity.this)
                                    .theme(Theme.LIGHT)
                                    .content("游记保存中,请稍候...")
                                    .progress(true, 0)
                                    .progressIndeterminateStyle(false)
                                    .show();
                        }

                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("EditShareActivity", throwable.toString());
            }
        }).create();
        mAdapter = new EditShareTabAdapter(getSupportFragmentManager(), item);
        // Swiping is off, so tab taps are the only way to change pages; the two listeners below
        // keep tab and page in step.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(mAdapter);
        // Keeps up to four pages on each side alive, so the tab fragments keep their state while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onRequestError(Throwable throwable) {
        Log.d("EditShareActivity", throwable.toString());
        super.onRequestError(throwable);
        // The null check covers errors from requests made before any save, such as loading tags or
        // the header.
        if (materialDialog!=null&&materialDialog.isShowing())
        {
            materialDialog.dismiss();
        }
    }

    @OnClick({R.id.tvEditTitle, R.id.tvAddMusic, R.id.tvEditCover, R.id.btnAddTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnAddTag:
                //显示选择标签窗口
                showTagDialog();
                break;
            case R.id.tvEditTitle:
                // The title dialog opens filled with the current title. Confirming trims the input
                // and writes it to both the label and the request, and marks the screen as edited.
                new MaterialDialog.Builder(this)
                        .title("编辑标题")
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                        .positiveText(R.string.done)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The request takes the text back from the label, so both always
                                // hold the same trimmed value.
                                tvEditTitle.setText(dialog.getInputEditText().getText().toString().trim());
                                addTravelShare.setName(tvEditTitle.getText().toString());
                                mHasEdit = true;
                            }
                        })
                        .input(tvEditTitle.getText().toString().trim(), "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                if (TextUtils.isEmpty(input.toString().trim())) {
                                }

                            }
                        }).show();
                break;
            case R.id.tvAddMusic:
                ActivityUtils.gotoAddMusicActivity(this);
                break;
            case R.id.tvEditCover:
                // Single image from the gallery or camera, cropped at a fixed 2:1 ratio and
                // compressed. The result comes back to onActivityResult under request code 1001.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(2, 1)
                        .hideBottomControls(true)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .openClickSound(false)
                        .minimumCompressSize(20)
                        .rotateEnabled(false)
                        .scaleEnabled(false)
                        .forResult(1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick leaves the cover and edit flag unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum 1 the list has one entry. The preview shows the cropped
                    // file, while the request keeps the compressed path.
                    ivCover.setDraweeViewUrl(Uri.fromFile(new File(selectList.get(0).getCutPath())).toString(), true);
                    filePath = selectList.get(0).getCompressPath();
                    addTravelShare.setCoverImage(filePath);
                    upload = true;
                    mHasEdit = true;
                    break;
            }
        }
    }

    /**
     * Fills the header from the server copy and seeds the request with its name, cover URL and tag
     * ids. Because of that seeding, an existing note passes the save checks without the user
     * editing anything.
     */
    public void setHeadData(TravelShareHead travelShareHead) {
        tvEditTitle.setText(travelShareHead.getName());
        ivCover.setDraweeViewUrl(travelShareHead.getCoverImage(), true, 300);
        linTag.removeAllViews();
        for (int i = 0; i < travelShareHead.getTagList().size(); i++) {
            linTag.addView(createTag(travelShareHead.getTagList().get(i).getName()));
            // Tag ids are appended to the request's list; labels and ids come from the same index
            // i, so they stay aligned.
            addTravelShare.getTagList().add(travelShareHead.getTagList().get(i).getId());
        }
        addTravelShare.setName(travelShareHead.getName());
        addTravelShare.setCoverImage(travelShareHead.getCoverImage());

    }

    private void showTagDialog() {
        // A new dialog and flow layout are built on each open; only selecTags carries the
        // selection from one open to the next.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .customView(R.layout.dialog_tag, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancle)
                .negativeColor(ContextCompat.getColor(this, R.color.grey_99))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // On confirm the label row, selecTags and the request's tag ids are all
                        // replaced from the dialog's selected positions. For example, selecting
                        // positions 0 and 2 adds tags.get(0).getId() and tags.get(2).getId().
                        linTag.removeAllViews();
                        Iterator<Integer> it = mFlowLayout.getSelectedList().iterator();
                        // Two iterators walk the same selected set, one for labels and one for
                        // ids.
                        Iterator<Integer> it1 = mFlowLayout.getSelectedList().iterator();
                        selecTags.clear();
                        selecTags.addAll(mFlowLayout.getSelectedList());
                        while (it.hasNext()) {
                            linTag.addView(createTag(tags.get(it.next()).getName()));
                        }
                        addTravelShare.getTagList().clear();
                        while (it1.hasNext()) {
                            addTravelShare.getTagList().add(tags.get(it1.next()).getId());
                        }
                        mHasEdit = true;
                    }
                }).build();
        // Stored in a field so the positive callback above can read the selection after the dialog
        // is built.
        mFlowLayout = (TagFlowLayout) dialog.getCustomView().findViewById(R.id.id_flowlayout);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<Tags.TagBean> tagAdapter = new TagAdapter<Tags.TagBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Tags.TagBean tagBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag,
                        parent, false);
                tv.setText(tagBean.getName());
                return tv;
            }
        };
        // Preselects the positions from the last confirm, so reopening shows the earlier choice.
        tagAdapter.setSelectedList(selecTags);
        mFlowLayout.setAdapter(tagAdapter);
        dialog.show();

    }


    /**
     * Builds one label with a fixed height of 20 in dp2px units, a left margin of 5 and side
     * padding of 10; setTextSize(14) is in scaled pixels.
     */
    private TextView createTag(String tag) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(20));
        layoutParams.setMargins(CommonUtils.dp2px(5), 0, 0, 0);
        TextView textView = new TextView(this);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(ContextCompat.getColor(this, R.color.grey_66));
        textView.setBackgroundResource(R.drawable.bg_tag_unselectde);
        textView.setPadding(CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10), 0);
        textView.setText(tag);
        textView.setTextSize(14);
        return textView;
    }

    public void setTags(ArrayList<Tags.TagBean> tags) {
        // The list is kept as given; positions in selecTags and in the dialog index straight into
        // it.
        this.tags = tags;
    }

    /**
     * Runs after the create call returns the new id. The id is written to item, the day content
     * and the request, so the next save takes the upload path and preview and publish work.
     */
    public void addTravelOK(String travelShareId) {
        item.setTravelShareId(travelShareId);
        shareDayDetail.setId(travelShareId);
        addTravelShare.setId(travelShareId);
        getPresenter().uploadImage(addTravelShare, shareDayDetail);
        // Broadcasts the new id on event 75 right after the upload starts, not after it finishes.
        RxBus.getInstance().send(75, travelShareId);
        // The flag is cleared here although the progress dialog stays open until saveOK.
        mHasEdit = false;
    }

    public void saveOK() {
        // Assumes a save was started, since materialDialog is only created by the save event.
        materialDialog.dismiss();
        Toast.makeText(this, "游记保存成功", Toast.LENGTH_SHORT).show();
        mHasEdit = false;
    }

    public void publishOk() {
        ToastHelper.showToast(this, getString(R.string.travel_publish_note_success));

        // Leaves the screen straight away, so the publish dialog and any pending state go with it.
        finish();
    }

    public void changeEditState(boolean hasEdit) {
        // Lets callers outside this class set the unsaved-changes flag used by publish and back
        // navigation.
        mHasEdit = hasEdit;
    }

    @Override
    protected void clickLeftBackIcon() {
        // The toolbar back icon and the system back key share the same check, so both ask before
        // discarding edits.
        if (mHasEdit) {
            showUnsaveDialog();
        } else {
            super.clickLeftBackIcon();
        }

    }

    @Override
    public void onBackPressed() {
        if (mHasEdit) {
            showUnsaveDialog();
        } else {
            super.onBackPressed();
        }
    }
}

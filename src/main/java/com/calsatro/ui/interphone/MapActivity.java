/*
 * Runs a group voice-intercom screen for one travel line: a map with markers for each group member
 * and a fence circle around the leader, a strip of member avatars, and a list of voice messages.
 * On create it binds the views and starts location updates. It then opens the instant-messaging
 * client and either joins the conversation passed in the intent or asks the presenter for the
 * travel line's data so a conversation can be created. Each location fix is pushed over the
 * websocket. RxBus events bring back member positions with the fence distance, new audio messages,
 * websocket status and invited members. Compass readings keep mCurrentDirection current, and each
 * fix carries it; only the leader may edit the fence and hears the out-of-fence alert.
 */
package com.calsatro.ui.interphone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageOption;
import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.hawk.Hawk;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.StateButton;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.InterPhoneUser;
import com.calsatro.model.LCIMIMTypeMessageEvent;
import com.calsatro.model.LCIMInputBottomBarRecordEvent;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.interphone.presenters.MapPresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.LCChatKit;
import com.calsatro.utils.LCIMAudioHelper;
import com.calsatro.utils.LCIMLogUtils;
import com.calsatro.utils.ZJYPathUtils;
import com.calsatro.utils.cache.LCIMConversationItemCache;
import com.calsatro.utils.overLay.OverlayManager;
import com.calsatro.view.ZJYRecordButton;
import com.calsatro.websocket.Request;
import com.calsatro.websocket.WsManager;
import com.calsatro.websocket.action.WsStatus;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter is reached through getPresenter() for three calls: getInterPhoneTravelLine,
 * setDistance and setConversationId.
 */
@RequiresPresenter(MapPresenter.class)
public class MapActivity extends BaseActivity<MapPresenter> {

    private BitmapDescriptor descriptor;
    private LatLng currentPt;
    @BindView(R.id.tvFence)
    StateButton tvFence;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.rvOnline)
    RecyclerView rvOnline;
    @BindView(R.id.rvChat)
    RecyclerView rvChat;

    @BindView(R.id.mapView)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Set by the member-update handler from whichever member is flagged leader. It gates both the
     * fence dialog and the out-of-fence alert.
     */
    private boolean isLeader;
    private LocationMode mCurrentMode;
    /**
     * Heading in degrees, 0..360 clockwise from north. calculateOrientation writes it and the
     * location listener stamps it onto each fix.
     */
    private float mCurrentDirection = 0;
    private LocationClient mLocClient;
    /**
     * Registered with mLocClient in initContentView, so every fix arrives in onReceiveLocation.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Cleared on the first fix, so only that fix recentres the camera.
     */
    boolean isFirstLoc = true;
    boolean isFenceDraw = true;
    private UserAdapter userAdapter;
    /**
     * Zoom the buttons last asked for. It starts at 20, the same zoom the first fix animates to,
     * and each button press changes it by exactly 1.
     */
    private float zoomLevel = 20;
    /**
     * Built once on first request by getDefaultLocationClientOption and reused after that.
     */
    private LocationClientOption mOption;

    private String travelLineId;
    /**
     * Comes from the intent, or from onCreateInterPhone once a new conversation exists. The
     * add-user button refuses to act while it is null.
     */
    private String conversationId;
    /**
     * Null until the join path or the create path fills it. The invite handler and
     * sendVoiceMessage both depend on it.
     */
    protected AVIMConversation imConversation;
    private ChatAdapter mAdapter;
    /**
     * Read from Hawk under "user_id". It is used as the IM client id, as the sender of voice
     * messages and in every websocket request.
     */
    private String userId;
    private String leaderId;

    @BindView(R.id.btnRecord)
    ZJYRecordButton btnRecord;
    @BindView(R.id.textView)
    TextView hintTextView;
    /**
     * nickImage and nickName come from the stored UserInfo. They are attached to each voice
     * message and to the requests sent on each location fix.
     */
    private String nickImage;
    private String nickName;
    private SensorManager mSensorManager;
    /**
     * Plays the out-of-fence alert. A new player is created for each playAlert, the previous one
     * is released first, and the last one is released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Latest own fix, or null before the first one. The websocket-connect handler and OverLay both
     * read it.
     */
    private MyLocationData locData;
    /**
     * The overlay built by the latest member update. Avatar callbacks compare themselves against
     * it to detect that they are stale.
     */
    private OverLay overlay;
    private MySensorEventListener mySensorEventListener;
    private Sensor accelerometer;
    private Sensor magnetic;
    private float[] accelerometerValues = new float[3];//用于存放计算阿加速度的数组
    private float[] magneticFieldValues = new float[3];//用于存放磁场数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // initContentView has to run before initLeanCloud, because the callbacks registered there
        // use mAdapter, userAdapter, btnRecord and mBaiduMap.
        initContentView();
        initLeanCloud();
        // Only creates the listener. The sensors are registered in onResume and unregistered in
        // onPause.
        initSensor();

    }

    private void initSensor() {
        mSensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
        accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        mySensorEventListener = new MySensorEventListener();
        // The first call runs on the initial zero arrays, before any sensor event, so the heading
        // means nothing until both sensors have reported.
        calculateOrientation();
    }

    /**
     * Each event replaces the array for its own sensor type. The heading is then recomputed from
     * that reading together with the last one of the other type.
     */
    class MySensorEventListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                accelerometerValues = event.values;
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                magneticFieldValues = event.values;
            calculateOrientation();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }


    /**
     * Turns the latest accelerometer and magnetometer readings into the heading used for the
     * location marker. The azimuth comes back in radians in [-π, π] and is converted to degrees.
     * It is then shifted into 0..360, clockwise from north.
     */
    private void calculateOrientation() {
        float[] values = new float[3];
        float[] R = new float[9];
        // The inclination matrix is passed as null because only the rotation matrix is needed to
        // get the azimuth.
        SensorManager.getRotationMatrix(R, null, accelerometerValues,
                magneticFieldValues);
        SensorManager.getOrientation(R, values);
        values[0] = (float) Math.toDegrees(values[0]);
        // For example, -90° becomes (-90 + 360) % 360 = 270, and 30° becomes 390 % 360 = 30.
        mCurrentDirection = (values[0] + 360) % 360;
        Log.d("MapActivity", "values[0]:" + values[0]);
    }

    /**
     * Loads the user's identity from Hawk and the trip ids from the intent, then opens the IM
     * client. It also registers the four RxBus handlers that drive the screen afterwards.
     */
    private void initLeanCloud() {
        userId = Hawk.get("user_id");
        leaderId = getIntent().getStringExtra("leaderId");
        travelLineId = getIntent().getStringExtra("travelLineId");
        conversationId = getIntent().getStringExtra("conversationId");

        // A UserInfo must already be stored under "user_info"; the next line dereferences it
        // without a check.
        UserInfo userInfo = Hawk.get("user_info");
        nickImage = userInfo.getAvatarImage();
        nickName = userInfo.getNickName();

        LCChatKit.getInstance().open(userId, new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                // On a connection error the toast is the only result, and this screen gets no
                // conversation.
                if (null != e) {
                    Toast.makeText(MapActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != conversationId) {
                    AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(conversationId);
                    imConversation = conversation;
                    // The record button's tag holds the conversation id. sendVoiceMessage only
                    // sends a recording whose tag equals imConversation's id.
                    btnRecord.setTag(conversation.getConversationId());
                    LCIMConversationItemCache.getInstance().insertConversation(conversation.getConversationId());
                    conversation.join(new AVIMConversationCallback() {
                        @Override
                        public void done(AVIMException e) {
                            if (null == e) {
                                Toast.makeText(MapActivity.this, "成功加入对讲机", Toast.LENGTH_SHORT).show();
                                // The websocket is started only after a successful join. A failed
                                // join shows nothing.
                                initWebSocket();
                            }
                        }
                    });

                    // Fetches the last 10 messages into the chat list. This runs alongside the
                    // join, not after it.
                    conversation.queryMessages(10, new AVIMMessagesQueryCallback() {
                        @Override
                        public void done(List<AVIMMessage> messages, AVIMException e) {
                            if (null != e) {
                                LCIMLogUtils.logException(e);
                                return;
                            }
                            mAdapter.setData(messages);
                            // Guards the scroll, which would otherwise target position -1 on an
                            // empty list.
                            if (mAdapter.getItemCount() != 0) {
                                rvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                } else {
                    // With no conversation id, the presenter is asked for the travel line's
                    // interphone data instead.
                    getPresenter().getInterPhoneTravelLine(travelLineId);
                }
            }
        });
        // 已在对讲里的用户接受到邀请后拉入im会话组
        RxBus.withActivity(this).setEvent(82).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // The event content must be a List<String> of member ids, and imConversation must
                // already be set when this event fires.
                List<String> members = (List<String>)events.getContent();
                Log.d("MapActivity", "members.size():" + members.size());
                imConversation.addMembers(members, new AVIMConversationCallback() {
                    @Override
                    public void done(AVIMException e) {
                        Log.d("MapActivity", "done():");
                    }
                });
            }
        }).create();

        // 接收消息后播放语音消息和刷新列表
        RxBus.withActivity(this).setEvent(25).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                LCIMIMTypeMessageEvent event = (LCIMIMTypeMessageEvent) events.getContent();
                // Only audio messages are handled; all other message types are ignored.
                if (event.message.getMessageType() == AVIMReservedMessageType.AudioMessageType.getType()) {

                    AVIMAudioMessage audioMessage = (AVIMAudioMessage) (AVIMAudioMessage) event.message;
                    mAdapter.playRecent(audioMessage);
                    rvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        }).create();

        // On a websocket connect this sends the current position. It reads locData, so nothing is
        // sent before the first location fix; later fixes send the position themselves.
        RxBus.withActivity(this).setEvent(27).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                final WsStatus mStatus = (WsStatus) events.getContent();
                // Only CONNECT_SUCCESS is acted on; all other statuses fall through.
                switch (mStatus) {
                    case CONNECT_SUCCESS:
                        if (null == locData) {
                            break;
                        }
                        Request request = new Request();
                        request.setTravelLineId(travelLineId);
                        request.setUserId(userId);
                        request.setLatitude(locData.latitude);
                        request.setLongitude(locData.longitude);
                        WsManager.getInstance().sendReq(request, null);
                        break;
                }
            }
        }).create();
        // 接受对讲机的用户信息和围栏信息
        RxBus.withActivity(this).setEvent(81).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                InterPhoneUser users = (InterPhoneUser) events.getContent();
                // The adapter is refilled first, because both the loop below and the new OverLay
                // read members through userAdapter.
                userAdapter.setData(users.getUserPosition());
                tvOnline.setText("在线" + users.getUserPosition().size() + "人");
                tvFence.setText("电子围栏" + users.getFenceDistance() + "m");
                // 找出领队然后判断是不是自己
                boolean isOut = false;
                // userAdapter.getItem(i) and users.getUserPosition().get(i) are read side by side,
                // which relies on setData keeping the same order. The loop checks every user, so
                // isLeader is updated from the leader's entry wherever it appears.
                for (int i = 0; i < users.getUserPosition().size(); i++) {
                    if (userAdapter.getItem(i).isIsLeader()) {
                        isLeader = userAdapter.getItem(i).getUserId().equals(userId);
                    }
                    if (users.getUserPosition().get(i).isIsOut()) {
                        isOut = true;
                    }
                }
                 // 领队判断如果越界则播放警告否则结束
                if (isOut && isLeader) {
                    playAlert();
                } else {
                    stopAlert();
                }
                // The clear removes the previous markers and circle. overlay is reassigned before
                // addToMap, so any avatar callbacks still pending from the old overlay no longer
                // match it.
                mBaiduMap.clear();
                overlay = new OverLay(mBaiduMap, users.getFenceDistance());
                overlay.addToMap();
            }
        }).create();
    }

    /**
     * Sets up the status-bar tint, the record button, both lists and the map, and starts location
     * updates. It ends by registering map listeners.
     */
    private void initContentView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
        tintManager.setNavigationBarTintEnabled(true);
        TextView textView = new TextView(this);
        textView.setText("自定义的覆盖物");
        textView.setTextSize(16);
        btnRecord.setUpTextView(hintTextView);
        // Each recording gets a path based on the current time. The path is renewed after every
        // finished recording, so the next one gets its own file.
        btnRecord.setSavePath(ZJYPathUtils.getRecordPathByCurrentTime(this));
        btnRecord.setRecordEventListener(new ZJYRecordButton.RecordEventListener() {
            @Override
            public void onFinishedRecord(String audioPath, int secs) {
                Log.d("MapActivity", "" + secs);
                // Recordings of zero seconds are dropped without sending.
                if (secs > 0) {
                    try {
                        // The button's tag is passed along as the event tag. sendVoiceMessage
                        // checks it against the current conversation.
                        sendVoiceMessage(new LCIMInputBottomBarRecordEvent(4, audioPath, secs, btnRecord.getTag()), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                btnRecord.setSavePath(ZJYPathUtils.getRecordPathByCurrentTime(MapActivity.this));
            }

            @Override
            public void onStartRecord() {

            }
        });
        mAdapter = new ChatAdapter(this);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(mAdapter);

        userAdapter = new UserAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvOnline.setLayoutManager(linearLayoutManager);
        rvOnline.setAdapter(userAdapter);

        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mCurrentMode = LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null));
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        mLocClient.setLocOption(getDefaultLocationClientOption());
        // With a scan span of 2000 ms, fixes arrive about every two seconds, and each one sends a
        // websocket request.
        mLocClient.start();
        // 添加地图操作监听
        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {

            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        // Sensors are released and the alert stopped while the screen is hidden. The alert is not
        // restarted on resume; it sounds again only on the next member update that finds someone
        // outside.
        mSensorManager.unregisterListener(mySensorEventListener);
        stopAlert();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        // Both sensors are registered at UI rate, so heading updates resume with the screen.
        mSensorManager.registerListener(mySensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        mSensorManager.registerListener(mySensorEventListener, magnetic, SensorManager.SENSOR_DELAY_UI);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map is destroyed. Nulling mMapView makes any later fix
        // return early in the listener.
        if (mLocClient != null)
            mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        // Stops any voice message still playing, then releases the alert player.
        LCIMAudioHelper.getInstance().stopPlayer();
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the option on first call and then returns the same cached instance.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
            mOption.setCoorType("bd09ll");// 设置返回的定位结果坐标系
            mOption.setScanSpan(2000);// 设置发起定位请求的间隔，单位ms
            mOption.setIsNeedAddress(true);// 设置需要地址信息
            mOption.setIsNeedLocationDescribe(true);// 设置需要地址描述
            mOption.setNeedDeviceDirect(false);// 设置不需要设备方向结果
            mOption.setLocationNotify(false);// 设置GPS有效时不按照1S/1次频率输出GPS结果
            mOption.setIgnoreKillProcess(true);// 设置stop的时候不杀死定位进程
            mOption.setIsNeedLocationDescribe(true);// 设置需要位置语义化结果
            mOption.setIsNeedLocationPoiList(true);// 设置需要POI结果
            mOption.SetIgnoreCacheException(false);// 设置收集CRASH信息
            mOption.setIsNeedAltitude(false);// 设置定位时不需要海拔信息
            mOption.setOpenGps(true);// 设置开启Gps定位
        }
        return mOption;
    }

    @OnClick({R.id.tvAddUser, R.id.btnBack, R.id.btnZoomIn, R.id.btnZoomOut, R.id.tvFence, R.id.btnDestination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddUser:
                // Inviting users needs the conversation id, from the intent or the one just created.
                if (conversationId == null) {
                    Toast.makeText(MapActivity.this, "对讲机还未创建", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 查找未加入对讲的用户列表
                ActivityUtils.gotoInterPhoneUserActivity(this, travelLineId);
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnZoomIn:
                // The compound assignment updates the field before the call, so at 20 a zoom-in
                // animates to 21 and keeps 21 for the next press.
                perfomZoom(zoomLevel += 1);
                break;
            case R.id.btnZoomOut:
                perfomZoom(zoomLevel -= 1);
                break;
            case R.id.tvFence:
                // For members who are not the leader, tapping the fence button does nothing.
                if (isLeader) {
                    // 只有领队可以设置电子围栏的范围
                    new MaterialDialog.Builder(this)
                            .title("电子围栏")
                            .theme(Theme.LIGHT)
                            .alwaysCallInputCallback()
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .positiveText("确认")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The input is restricted to digits. The number goes to the
                                    // presenter as the new fence distance for this travel line;
                                    // a number too large for an int is ignored.
                                    int distance;
                                    try {
                                        distance = Integer.valueOf(dialog.getInputEditText().getText().toString().trim());
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    getPresenter().setDistance(travelLineId, distance);
                                }
                            })
                            .input("", "", false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                    if (!TextUtils.isEmpty(input.toString().trim())) {
                                        if (input.toString().trim().equals("0")) {

                                        }
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.btnDestination:
                ActivityUtils.gotoTravelPointActivity(this, travelLineId);
                break;
        }
    }

    /**
     * Animates to an absolute zoom level, not by a step, so the caller passes the already-updated
     * zoomLevel.
     */
    private void perfomZoom(float zoomLevel) {
        Log.d("MapActivity", "zoomLevel:" + zoomLevel);
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(zoomLevel);
        mBaiduMap.animateMapStatus(u);
    }


    /**
     * Collects each user's id and creates a conversation with them. A null or empty list does
     * nothing. On success it stores the conversation, tags the record button, caches the id and
     * asks the presenter to save it for the travel line.
     */
    public void onCreateInterPhone(ArrayList<InterPhoneUser> interPhoneUsers) {
        if (interPhoneUsers != null && interPhoneUsers.size() != 0) {
            ArrayList<String> memberList = new ArrayList<>();
            for (int i = 0; i < interPhoneUsers.size(); i++) {
                memberList.add(interPhoneUsers.get(i).getId());
            }

            // Arguments follow the library's order: members, an empty name, no attributes,
            // non-transient, and unique.
            LCChatKit.getInstance().getClient().createConversation(memberList, "", null, false, true, new AVIMConversationCreatedCallback() {
                @Override
                public void done(AVIMConversation avimConversation, AVIMException e) {
                    if (null != e) {
                        // On failure only a log line is written, and conversationId stays null.
                        Log.d("MapActivity", e.getMessage());
                    } else {
                        MapActivity.this.imConversation = avimConversation;
                        conversationId = avimConversation.getConversationId();
                        btnRecord.setTag(avimConversation.getConversationId());
                        LCIMConversationItemCache.getInstance().insertConversation(avimConversation.getConversationId());
                        getPresenter().setConversationId(travelLineId, avimConversation.getConversationId());
                    }
                }
            });
        }
    }

    /**
     * Confirms creation and starts the websocket. This is the create path's counterpart to the
     * successful join in initLeanCloud.
     */
    public void onInterPhoneCreated() {
        Toast.makeText(MapActivity.this, "成功创建对讲机", Toast.LENGTH_SHORT).show();
        initWebSocket();
    }

    private void initWebSocket() {
        WsManager.getInstance().init();
    }

    /**
     * Sends only when a conversation exists, the event is non-null, the audio path is non-empty,
     * the tag matches the conversation id and the duration is positive. In any other case it
     * returns silently. The sender's nickname and avatar travel in the message attributes. On
     * success the message plays through the chat adapter; on failure a toast is shown.
     */
    public void sendVoiceMessage(LCIMInputBottomBarRecordEvent recordEvent, final boolean addToList) throws IOException {

        Log.d("MapActivity", "2 " + (null != imConversation ? imConversation.getConversationId() : null));
        Log.d("MapActivity", "1 " + recordEvent.tag);
        if (null != imConversation && null != recordEvent && !TextUtils.isEmpty(recordEvent.audioPath) && imConversation.getConversationId().equals(recordEvent.tag) && recordEvent.audioDuration > 0) {
            AVIMMessageOption option = new AVIMMessageOption();
            // Requests a delivery receipt for the message.
            option.setReceipt(true);
            final AVIMAudioMessage audioMessage = new AVIMAudioMessage(recordEvent.audioPath);
            Map<String, Object> extra = new HashMap<>();
            extra.put("nickName", nickName);
            extra.put("nickImage", nickImage);
            audioMessage.setAttrs(extra);
            audioMessage.setFrom(userId);
            imConversation.sendMessage(audioMessage, option, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    if (e != null) {
                        LCIMLogUtils.logException(e);
                        Toast.makeText(MapActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mAdapter.playRecent(audioMessage);
                    Toast.makeText(MapActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Restarts the alert from the beginning on every call. The completion listener makes it loop
     * until stopAlert is called. Any exception while creating or starting the player is swallowed.
     */
    private void playAlert() {
        if (null != mediaPlayer) mediaPlayer.release();
        try {
            mediaPlayer = MediaPlayer.create(this, R.raw.out_alert);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Restarts the same player that just finished, since the field still refers to
                    // it.
                    mediaPlayer.start();
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {

        }
    }

    /**
     * Stops without releasing. The stopped player is never restarted here, because playAlert
     * releases it and creates a new one.
     */
    public void stopAlert() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
        }
    }

    /**
     * One instance is built per member update and holds that update's fence distance, which is
     * used as the circle radius.
     */
    private class OverLay extends OverlayManager {

        private int fenceDistance;

        public OverLay(BaiduMap baiduMap, int fenceDistance) {
            super(baiduMap);
            this.fenceDistance = fenceDistance;
        }

        @Override
        public List<OverlayOptions> getOverlayOptions() {
            Log.d("OverLay", "ready");

            // Only the leader's fence circle is returned here. Each marker goes on the map from the
            // Glide callback, which may run after the method has returned.
            final List<OverlayOptions> markerList = new ArrayList<>();
            int markerSize = 0;
            for (int i = 0; i < userAdapter.getItemCount(); i++) {
                // Nothing is drawn until this device has its own first fix, even though the
                // positions used come from the member list.
                if (locData != null) {
                    markerSize = markerSize + 1;
                    // Each user's marker view of its own, rendered when its avatar arrives.
                    final View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.map_marker_view, null);
                    final ImageView ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
                    final TextView tvName = (TextView) view.findViewById(R.id.tvName);
                    final RelativeLayout rlImage = (RelativeLayout) view.findViewById(R.id.rlImage);
                    final Bundle bundle = new Bundle();
                    // Stores the member's list index as the marker's extra info.
                    bundle.putInt("index", i);
                    // Captured now, so the marker uses the position from this update even if the
                    // avatar arrives later.
                    final LatLng location = new LatLng(userAdapter.getItem(i).getLatitude(), userAdapter.getItem(i).getLongitude());
                    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Log.d("OverLay", "ready");
                            ivAvatar.setImageBitmap(resource);
                            // An avatar that arrives after a newer update has cleared the map is dropped.
                            if (overlay == OverLay.this) {
                                mBaiduMap.addOverlay(new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromView(view))
                                        .extraInfo(bundle)
                                        .position(location));
                            }
                        }
                    };
                    tvName.setText(userAdapter.getItem(i).getNickName());
                    // Leader styling is checked first, so a leader who is outside the fence still
                    // gets leader styling and the fixed leader label.
                    if (userAdapter.getItem(i).isIsLeader()) {
                        rlImage.setBackgroundResource(R.drawable.bg_circle_interphone_user_leader);
                        tvName.setBackgroundResource(R.mipmap.bg_user_name_leader);
                        tvName.setText("领队");
                    } else if (userAdapter.getItem(i).isIsOut()){
                        rlImage.setBackgroundResource(R.drawable.bg_circle_interphone_user_out);
                        tvName.setBackgroundResource(R.mipmap.bg_user_name_out);
                    } else {
                        rlImage.setBackgroundResource(R.drawable.bg_circle_interphone_user_normal);
                        tvName.setBackgroundResource(R.mipmap.bg_user_name_normal);
                    }
                    RequestOptions requestOptions = RequestOptions.circleCropTransform().error(R.mipmap.ic_default_avatar);
                    // The avatar URL gets a size suffix, formatted from the IMG_POSTFIX string
                    // with 19 dp in pixels. The image is circle-cropped, with a default avatar on
                    // error.
                    Glide.with(MapActivity.this).asBitmap().load(userAdapter.getItem(i).getAvatarImage() + String.format(getString(R.string.IMG_POSTFIX), CommonUtils.dp2px(19))).apply(requestOptions).into(simpleTarget);
                    Log.d("OverLay", "avatar" + userAdapter.getItem(i).getAvatarImage());

                    // The fence circle is centred on the leader's reported position, with radius
                    // fenceDistance in metres, matching the "m" shown on the fence button.
                    if (userAdapter.getItem(i).isIsLeader())
                        markerList.add(new CircleOptions().fillColor(ContextCompat.getColor(MapActivity.this, R.color.white_60_transparency))
                                .center(new LatLng(userAdapter.getItem(i).getLatitude(), userAdapter.getItem(i).getLongitude()))
                                .stroke(new Stroke(CommonUtils.dp2px(3), ContextCompat.getColor(MapActivity.this, R.color.red_ff)))
                                .radius(fenceDistance));
                }
            }


            return markerList;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning false leaves marker taps unconsumed; the same holds for polylines below.
            return false;
        }

        @Override
        public boolean onPolylineClick(Polyline polyline) {
            return false;
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;

            // Each fix replaces locData. Accuracy comes from the fix's radius and direction from
            // the latest sensor heading.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(20.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }
            // 构建当前位置的逆地址编码参数
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));

            Log.d("MyLocationListenner", "locData.latitude:" + locData.latitude);

            // Unlike the connect handler, every fix also sends the avatar and nickname along with
            // the coordinates.
            Request request = new Request();
            request.setTravelLineId(travelLineId);
            request.setUserId(userId);
            request.setAvatarImage(nickImage);
            request.setNickName(nickName);
            request.setLatitude(locData.latitude);
            request.setLongitude(locData.longitude);
            WsManager.getInstance().sendReq(request, null);
        }
    }

    /**
     * Holds the member entries from the latest update. It shows their avatars in the horizontal
     * strip and serves getItem to the update handler and to OverLay.
     */
    public class UserAdapter extends BaseAdapter<InterPhoneUser.UserPositionEntity> {

        public UserAdapter(Activity context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interphone_user, parent, false);
            return new ViewHolder(v);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            InterPhoneUser.UserPositionEntity itemEntity = mDataList.get(position);
            viewHolder.ivAvatar.setRoundDraweeViewUrl(itemEntity.getAvatarImage(), 1, 19);

        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }

        /**
         * Binds the single avatar view of each member item.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivAvatar)
            MySimpleDraweeView ivAvatar;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}

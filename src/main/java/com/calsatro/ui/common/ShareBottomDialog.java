/*
 * Bottom sheet that shares a club, travel note, route or equipment item to WeChat as a webpage
 * link. A newIns factory stores the model object and a share type in the fragment arguments.
 * bindView reads the type to set the heading and wires the chat and Moments buttons, each calling
 * share and then dismissing. share fills a webpage object and media message from the stored model.
 * Then, on a new thread, it downloads the cover, shrinks it to a 120 by 120 PNG thumbnail and
 * sends the request, so sending can finish after the dialog is gone.
 */
package com.calsatro.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calsatro.R;
import com.calsatro.model.ClubDetail;
import com.calsatro.model.EquipDetail;
import com.calsatro.model.LineDetail;
import com.calsatro.model.TravelShare;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ShareBottomDialog extends BaseBottomDialog {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI msgApi;
    private TextView tvTitle;
    /**
     * Holds -1 until bindView reads it from the arguments.
     */
    private int shareType = -1;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_share;
    }

    @Override
    public void bindView(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        // getInt yields 0 when the key is absent, which matches no case; every factory here sets
        // it.
        shareType = getArguments().getInt("shareType");
        // Types 105 and 106 have no case here, so the heading keeps the text from the layout.
        switch (shareType) {
            case 100:
                tvTitle.setText("分享俱乐部到");
                break;
            case 101:
                tvTitle.setText("分享游记到");
                break;
            case 102:
                tvTitle.setText("分享线路到");
                break;
            case 103:
                tvTitle.setText("分享装备到");
                break;
            case 104:
                tvTitle.setText("分享团购到");
                break;
        }
        v.findViewById(R.id.mRlWechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share this path and differ only in scene: WXSceneSession sends to a
                // chat, WXSceneTimeline below posts to Moments.
                share(SendMessageToWX.Req.WXSceneSession, shareType);
                // Dismissed as soon as share returns; the worker thread keeps its own references
                // to the message and API object.
                dismiss();
            }
        });

        v.findViewById(R.id.mRlWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline, shareType);
                dismiss();
            }
        });


    }

    /**
     * 分享
     */
    private void share(final int type, final int shareType) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        // The app is registered under the same id the API object was created with before any
        // request is sent.
        msgApi.registerApp("YOUR_WX_APP_ID");
        // 初始化一个WXWebpageObject对象
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);

        // shareType decides which argument key is read, so it must match the newIns overload used:
        // club 100, travel note 101, route 102, equipment 103 to 106. A missing key gives null and
        // the getId call throws.
        switch (shareType) {
            case 100:
                final ClubDetail clubDetail = (ClubDetail) getArguments().getSerializable("clubDetail");
                wxWebpageObject.webpageUrl = "https://www.travel-share.example/html/share/clubDetail.html?id=" + clubDetail.getId() + "&target=clubDetail";
                wxMediaMessage.title = clubDetail.getName();
                wxMediaMessage.description = clubDetail.getSignText();
                new Thread(new Runnable() {
                    public void run() {
                        // The query suffix asks for a 120-pixel-wide image, and the result is then
                        // scaled to exactly 120 by 120, so non-square covers are stretched.
                        final Bitmap thumb = GetLocalOrNetBitmap(clubDetail.getCoverImage() + "?x-oss-process=image/resize,w_120");
                        // If the download or decode fails, the message is still sent, only without
                        // a thumbnail.
                        if (thumb != null) {
                            final Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                            wxMediaMessage.thumbData = bmpToByteArray(bitmap, true);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = wxMediaMessage;
                        req.scene = type;
                        // The request goes out from this worker thread after the thumbnail step,
                        // not from the click handler.
                        msgApi.sendReq(req);
                    }
                }).start();
                break;
            case 101:
                final TravelShare travelShare = (TravelShare) getArguments().getSerializable("travelShare");
                wxWebpageObject.webpageUrl = "https://www.travel-share.example/html/share/travelShareDetail.html?id=" + travelShare.getId() + "&target=shareBeautiful";
                // Travel notes get a title but no description.
                wxMediaMessage.title = travelShare.getName();
                new Thread(new Runnable() {
                    public void run() {
                        final Bitmap thumb = GetLocalOrNetBitmap(travelShare.getCoverImage() + "?x-oss-process=image/resize,w_120");
                        if (thumb != null) {
                            final Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                            wxMediaMessage.thumbData = bmpToByteArray(bitmap, true);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = wxMediaMessage;
                        req.scene = type;
                        msgApi.sendReq(req);
                    }
                }).start();
                break;
            case 102:
                final LineDetail lineDetail = (LineDetail) getArguments().getSerializable("lineDetail");
                wxWebpageObject.webpageUrl = "https://www.travel-share.example/html/share/travelLineDetail.html?id=" + lineDetail.getId() + "&target=travelLine";
                wxMediaMessage.title = lineDetail.getTitle();
                wxMediaMessage.description = lineDetail.getClubName();
                new Thread(new Runnable() {
                    public void run() {
                        String coverImage = lineDetail.getCoverImage() + "?x-oss-process=image/resize,w_120";
                        final Bitmap thumb = GetLocalOrNetBitmap(coverImage);
                        if (thumb != null) {
                            final Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                            wxMediaMessage.thumbData = bmpToByteArray(bitmap, true);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = wxMediaMessage;
                        req.scene = type;
                        msgApi.sendReq(req);
                    }
                }).start();
                break;
            case 103:
            case 104:
            case 105:
            case 106:
                // Types 103 to 106 share the equipment model and differ in page, title and text.
                // 104 and 105 use the group page with formatted strings built from creator, name
                // and group price. 106 uses the time-limited page with name and discount price.
                // 103 uses the plain detail page with name and introduction.
                final EquipDetail equipDetail = (EquipDetail) getArguments().getSerializable("equipDetail");
                String url;
                String title;
                String content;

                if (104 == shareType) {
                    url = "https://www.travel-share.example/html/share/equipmentGroupDetail.html?id=" + equipDetail.getId();
                    title = String.format(getString(R.string.equip_share_group_title), equipDetail.getCreator());
                    content = String.format(getString(R.string.equip_share_group_content),
                            equipDetail.getName(), equipDetail.getGroupBuyingPrice());
                } else if (105 == shareType) {
                    url = "https://www.travel-share.example/html/share/equipmentGroupDetail.html?id=" + equipDetail.getId();
                    title = String.format(getString(R.string.equip_share_customerized_title), equipDetail.getCreator());
                    content = String.format(getString(R.string.equip_share_customerized_content),
                            equipDetail.getName(), equipDetail.getGroupBuyingPrice());
                } else if(106 == shareType){
                    url = "https://www.travel-share.example/html/share/timeLimitGoodsDetail.html?id=" + equipDetail.getId();
                    title = String.format(getString(R.string.equip_share_time_limit_title), equipDetail.getName());
                    content = String.format(getString(R.string.equip_share_time_limit_content),
                            equipDetail.getDiscountPrice());
                }else{
                    url = "https://www.travel-share.example/html/share/equipmentDetail.html?id=" + equipDetail.getId();
                    title = equipDetail.getName();
                    content = equipDetail.getEquipIntroduce();
                }

                wxWebpageObject.webpageUrl = url;
                wxMediaMessage.title = title;
                wxMediaMessage.description = content;
                new Thread(new Runnable() {
                    public void run() {
                        final Bitmap thumb = GetLocalOrNetBitmap(equipDetail.getCoverImage() + "?x-oss-process=image/resize,w_120");
                        if (thumb != null) {
                            final Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                            wxMediaMessage.thumbData = bmpToByteArray(bitmap, true);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = wxMediaMessage;
                        req.scene = type;
                        msgApi.sendReq(req);
                    }
                }).start();
                break;
        }
    }

    private String buildTransaction(final String type) {
        // Yields the prefix followed by the millisecond clock, e.g. "webpage" plus the current
        // millis; a null prefix gives only the clock digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Each factory stores its model under the key that share reads for the matching types,
     * together with shareType.
     */
    public static ShareBottomDialog newIns(ClubDetail clubDetail, int shareType) {
        ShareBottomDialog f = new ShareBottomDialog();
        Bundle b = new Bundle();
        b.putSerializable("clubDetail", clubDetail);
        b.putInt("shareType", shareType);
        f.setArguments(b);
        return f;
    }

    public static ShareBottomDialog newIns(EquipDetail equipDetail, int shareType) {
        // Delegates with an empty url string.
        return newIns(equipDetail, shareType, "");
    }


    public static ShareBottomDialog newIns(EquipDetail equipDetail, int shareType, String url) {
        ShareBottomDialog f = new ShareBottomDialog();
        Bundle b = new Bundle();
        b.putSerializable("equipDetail", equipDetail);
        b.putInt("shareType", shareType);
        b.putString("url", url);
        f.setArguments(b);
        return f;
    }

    public static ShareBottomDialog newIns(LineDetail lineDetail, int shareType) {
        ShareBottomDialog f = new ShareBottomDialog();
        Bundle b = new Bundle();
        b.putSerializable("lineDetail", lineDetail);
        b.putInt("shareType", shareType);
        f.setArguments(b);
        return f;
    }

    public static ShareBottomDialog newIns(TravelShare travelShare, int shareType) {
        ShareBottomDialog f = new ShareBottomDialog();
        Bundle b = new Bundle();
        b.putSerializable("travelShare", travelShare);
        b.putInt("shareType", shareType);
        f.setArguments(b);
        return f;
    }

    /**
     * Reads the whole response of the URL into memory in 1024-byte chunks and decodes it. Returns
     * null when opening or reading throws IOException, and decodeByteArray also returns null for
     * undecodable bytes, so callers must check. It does network I/O, which is why share calls it
     * only on its worker thread.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // Flushing pushes the last buffered bytes, up to 1024, into dataStream; without it
            // toByteArray could miss the tail of the image.
            out.flush();
            final byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only the input side is closed here; the output side writes to an in-memory array.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * Copies until read returns -1 at end of stream, writing only the count actually read so a
     * short final chunk adds no stale bytes.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. With needRecycle the bitmap's
     * pixels are freed after encoding, so callers must not use it afterwards; share passes the
     * scaled thumbnail it then discards.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

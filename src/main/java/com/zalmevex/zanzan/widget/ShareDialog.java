/*
 * Bottom-anchored, full-width share sheet for a recommendInfo, which supplies a URL and an array
 * of template texts. selectedIndex picks the text that is shown in the sheet and used by the
 * handlers. Five click handlers receive this dialog and read its package-visible fields to copy a
 * link, show a QR code, open ShareTempletActivity, or send a webpage message through the WeChat
 * OpenSDK via shareWebpage.
 */
package com.zalmevex.zanzan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.zanzan.R;
import com.zalmevex.zanzan.ui.login.data.model.recommendInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareDialog extends Dialog {
    recommendInfo info;
    Context context;
    ShareQrCodeDialog qrCodeDialog;
    private TextView textView;
    /**
     * Index into info.getText(). It must be within the array, because onCreate, the copy handler
     * and both send handlers index with it directly.
     */
    int selectedIndex=0;
    int scene=0;
    public ShareDialog(@NonNull Context context, recommendInfo info) {
        super(context, R.style.loadDialog);
        this.context=context;
        this.info=info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_user_share);
        Window dialogWindow = getWindow();
        // Clears the decor padding so the MATCH_PARENT width below reaches the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.RELATIVE_LAYOUT_DIRECTION);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        LinearLayout linTextView=findViewById(R.id.linTextView);
        TextView shareWeChatView=findViewById(R.id.shareWeChatView);
        TextView sharePyqView=findViewById(R.id.sharePyqView);
        TextView copeLinkView=findViewById(R.id.copeLinkView);
        TextView qrcodeView=findViewById(R.id.qrcodeView);
        textView=findViewById(R.id.textView);
        textView.setText(info.getText()[selectedIndex]);
        linTextView.setOnClickListener(new ShareTemplateListener(this));
        shareWeChatView.setOnClickListener(new ShareSessionListener(this));
        sharePyqView.setOnClickListener(new ShareTimelineListener(this));
        copeLinkView.setOnClickListener(new CopyLinkListener(this));
        qrcodeView.setOnClickListener(new QrCodeListener(this));
    }

    public void setScene(int scene){
        this.scene=scene;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Before onCreate the text view does not exist yet; onCreate then picks up the stored
        // index when it fills the view.
        if (textView !=null){
            textView.setText(info.getText()[selectedIndex]);
        }
    }

    /**
     * Created on the first shareWebpage call and reused afterwards.
     */
    private IWXAPI api;

    /**
     * Builds a webpage message titled with the app name and described by msg, then sends it. flag
     * becomes the request scene: the session and timeline handlers pass 0 and 1, which match the
     * library's session and timeline scene constants.
     */
    final void shareWebpage(String url,String msg,int flag) {
        WXMediaMessage msgs = new WXMediaMessage();
        msgs.title=context.getString(R.string.app_name);
        msgs.description=msg;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        msgs.mediaObject = webpage;
        // The thumbnail is the share icon, decoded fresh on each call and recycled after encoding.
        msgs.thumbData=bitmapToBytes( BitmapFactory.decodeResource(context.getResources(), R.drawable.share_icon),true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msgs;
        req.scene = flag ;
        if(api == null){
            api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",true);
        }
        api.sendReq(req);
    }

    private String createTransaction(final String type) {
        // For the type "webpage" at 1234 ms this gives "webpage1234"; a null type gives only the
        // digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG, which ignores the quality argument because PNG is lossless, and
     * optionally recycles it. After recycling, the caller must not draw the bitmap.
     */
    public static byte[] bitmapToBytes(Bitmap bmp, boolean needRecycler) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycler) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try { output.close(); } catch (Exception e) { e.printStackTrace(); }
        return result;
    }
}

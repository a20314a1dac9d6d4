/*
 * Shows a bottom sheet where the user picks one of two payment rows and confirms. payType holds
 * the choice: the AliPay row and radio listeners set it to 0, and the Wechat row and radio
 * listeners set it to 1. PayConfirmClickListener then passes payType to the PayTypeListener before
 * dismissing. Those four listeners keep the two radios exclusive; this class does not. setMoney
 * may run before or after the first show, because onCreate replays an amount stored earlier.
 */
package com.zalmevex.zanzan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalmevex.zanzan.R;

public class PaySelectDialog extends Dialog {

    /**
     * Starts at 0 and is not reset between shows. A later show keeps the last pick, and the radios
     * keep their checked state because onCreate runs only once.
     */
    int payType = 0;
    private TextView moneyView;
    private String money;
    PayTypeListener payListener;

    public interface PayTypeListener {
        void onSelect(int type);
    }

    public PaySelectDialog(@NonNull Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_select_dialog);

        Window dlgwin = getWindow();
        View dview = dlgwin.getDecorView();
        // Clearing the decor view's padding, together with the MATCH_PARENT width below, lets the
        // sheet reach both screen edges.
        dview.setPadding(0, 0, 0, 0);
        // BOTTOM anchors the sheet to the screen's lower edge, and the WRAP_CONTENT height below
        // sizes it to its layout.
        dlgwin.setGravity(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlgwin.setAttributes(lp);


        ImageView ivClose = findViewById(R.id.ivClose);
        LinearLayout llWxPay = findViewById(R.id.llWechatPay);
        RadioButton rbWxPay = findViewById(R.id.rbWechatPay);
        LinearLayout llAliPay = findViewById(R.id.llAliPay);
        RadioButton rbAliPay = findViewById(R.id.rbAliPay);
        moneyView = findViewById(R.id.tvPayMoney);
        // Displays an amount that setMoney stored before the views existed; a null amount leaves
        // the layout's own text in place.
        if (money != null) setMoney(money);
        Button btnGoPay = findViewById(R.id.btnGoPay);

        ivClose.setOnClickListener(new PayCloseClickListener(this));
        llWxPay.setOnClickListener(new WechatRowClickListener(this, rbWxPay, rbAliPay));
        rbWxPay.setOnClickListener(new WechatRadioClickListener(this, rbAliPay));
        llAliPay.setOnClickListener(new AliPayRowClickListener(this, rbWxPay, rbAliPay));
        rbAliPay.setOnClickListener(new AliPayRadioClickListener(this, rbWxPay));
        btnGoPay.setOnClickListener(new PayConfirmClickListener(this));

    }

    public void setPayListener(PayTypeListener listener) {
        this.payListener = listener;
    }

    public void setMoney(String money) {
        // moneyView exists only after onCreate, so a call before the first show is kept and shown
        // then.
        this.money = money;
        if (moneyView != null) {
            // Appends the 元 suffix, so "12.5" is displayed as "12.5元".
            moneyView.setText(money + "元");
        }
    }
}

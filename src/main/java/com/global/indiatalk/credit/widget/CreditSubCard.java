/*
 * Builds a card by inflating a fixed layout into itself. It then applies up to seven optional
 * resource attributes to the inflated children: two shadow colours, a container background, a
 * title, an icon, and the button's text and colour. Every constructor runs initUI, so the three
 * children kept in fields are set once construction ends. Callers reach them through the getters
 * to change the status image, the image area or the button.
 */
package com.global.indiatalk.credit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.shadowlib.ShadowView;

public class CreditSubCard extends ShadowView {
    private ImageView mCardStatusImgIv;
    private TextView mCardBtnTv;
    private View mCardImgContainer;

    public CreditSubCard(Context context) {
        super(context);
        initUI(context, null);
    }

    public CreditSubCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    public CreditSubCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    private void initUI(Context context, @Nullable AttributeSet attrs) {
        // Every attribute is read as a resource id with -1 when absent. Each is checked before use
        // below, so any of the seven may be left unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CreditSubCard);
        int cardShadowColor = ta.getResourceId(5, -1);
        int containerBg = ta.getResourceId(0, -1);
        int titleTextValue = ta.getResourceId(6, -1);
        int iconImgSrc = ta.getResourceId(4, -1);
        int btnShadowColor = ta.getResourceId(1, -1);
        int btnTextValue = ta.getResourceId(2, -1);
        int btnTextColor = ta.getResourceId(3, -1);
        ta.recycle();

        // Attaches the layout to this view, so the findViewById calls below search it; they must
        // come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.view_credit_sub_card, this);
        ShadowView rootView = (ShadowView) findViewById(R.id.credit_sub_card_root_view);
        // Applied as a colour resource id, not as a colour value.
        if (cardShadowColor != -1) rootView.setShadowColorRes(cardShadowColor);

        View container = findViewById(R.id.credit_sub_card_container);
        if (containerBg != -1) container.setBackgroundResource(containerBg);

        TextView titleTv = (TextView) findViewById(R.id.credit_sub_card_title_tv);
        if (titleTextValue != -1) titleTv.setText(titleTextValue);
        mCardImgContainer = findViewById(R.id.credit_sub_card_img_container);
        // A local despite its field-style name; the icon view is not kept after setup.
        ImageView mCardImgIv = (ImageView) findViewById(R.id.credit_sub_card_img_iv);
        if (iconImgSrc != -1) mCardImgIv.setImageResource(iconImgSrc);
        mCardStatusImgIv = (ImageView) findViewById(R.id.credit_sub_card_status_img_iv);

        ShadowView btnContainer = (ShadowView) findViewById(R.id.credit_sub_card_btn_container);
        if (btnShadowColor != -1) btnContainer.setShadowColorRes(btnShadowColor);
        mCardBtnTv = (TextView) findViewById(R.id.credit_sub_card_btn_tv);
        if (btnTextValue != -1) mCardBtnTv.setText(btnTextValue);
        // btnTextColor must name a colour resource; getColor turns it into a colour value.
        if (btnTextColor != -1) mCardBtnTv.setTextColor(getResources().getColor(btnTextColor));
    }

    /**
     * The returned views belong to the inflated layout, so changes made to them show on this card.
     */
    public TextView getCardBtnTv() {
        return mCardBtnTv;
    }

    public View getCardImgContainer() {
        return mCardImgContainer;
    }

    public ImageView getCardStatusImgIv() {
        return mCardStatusImgIv;
    }
}

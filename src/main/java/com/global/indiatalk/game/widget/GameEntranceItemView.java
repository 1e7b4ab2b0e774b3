/*
 * Inflates one game entrance card into this FrameLayout and fills it with data. The constructors
 * chain to the four-argument one, which inflates the layout and caches its eight child views once,
 * so the update methods only set values. One updateView shows icon, title and new flag; the
 * GameInfo overload also fills description, rating, credit and a randomized player count, while
 * initRemainTime sets the plays-left line on its own.
 */
package com.global.indiatalk.game.widget;

import VellaLor.GameInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.image.ImageLoaderUtils;

import java.util.Random;

public class GameEntranceItemView extends FrameLayout {

    private ImageView mImgGameIcon;
    private TextView mTvGameTitle;
    private TextView mTvGameNewFlag;
    private TextView mTvRemainTime;
    private TextView mTvGameDesc;
    private TextView mTvGamePlayers;
    private TextView mTvGameCredit;
    private RatingBar mRbGame;

    public GameEntranceItemView(@NonNull Context context) {
        this(context, null);
    }

    public GameEntranceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameEntranceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GameEntranceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children under this view, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_game_extrance, this);
        mImgGameIcon = findViewById(R.id.iv_game_icon);
        mTvGameTitle = findViewById(R.id.tv_game_title);
        mTvGameNewFlag = findViewById(R.id.tv_game_title_new_flag);
        mTvRemainTime = findViewById(R.id.tv_game_remain_time);
        mTvGameDesc = findViewById(R.id.tv_game_desc);
        mTvGamePlayers = findViewById(R.id.tv_game_players);
        mTvGameCredit = findViewById(R.id.tv_game_credit);
        mRbGame = findViewById(R.id.rb_game_stars);
    }

    public void updateView(String imgUrl, String title, boolean isNew) {
        ImageLoaderUtils.loadUrlIfNotEmpty(getContext(), mImgGameIcon, imgUrl,
                getResources().getDrawable(R.mipmap.ic_game_entrance_default));
        mTvGameTitle.setText(title);
        mTvGameNewFlag.setVisibility(isNew ? VISIBLE : GONE);
    }

    public void updateView(GameInfo info) {
        ImageLoaderUtils.loadUrlWithDefaults(getContext(), mImgGameIcon,
                info.getGameIconUrl());
        mTvGameTitle.setText(info.getGameTitle());
        mTvGameNewFlag.setVisibility(info.isNewGame() ? VISIBLE : GONE);
        mTvGameDesc.setText(info.getGameDesc());
        mRbGame.setRating(info.getGameRating());
        // The credit gets a plus appended, so 50 shows as 50+.
        mTvGameCredit.setText(info.getGameCredit() + "+");
        // The player count is random within 100 of the reported value, never below zero, and changes on every call.
        mTvGamePlayers.setText(getRandomPlayer(Math.max(0, info.getGamePlayerNum() - 100), Math.max(1, info.getGamePlayerNum() + 100)));
    }

    private String getRandomPlayer(int minValue, int maxValue) {
        // nextInt(maxValue) gives 0 to maxValue-1, the modulo folds that into 0 to
        // maxValue-minValue, then minValue is added. For 500 players the bounds are 400 and 600,
        // and nextInt(600) mod 201 plus 400 gives 400 to 600; for 50 players the bounds 0 and 150
        // give 0 to 149. maxValue must be positive or nextInt throws, which the caller's
        // Math.max(1, …) keeps.
        int number = new Random().nextInt(maxValue) % (maxValue - minValue + 1) + minValue;
        return String.valueOf(number);
    }

    /**
     * Shows the plays left today out of the day's total.
     */
    public void initRemainTime(int remainCount, int totalCount) {
        // Both counts are turned into strings before they fill the game_remain_time format
        // resource.
        mTvRemainTime.setText(getResources().getString(R.string.game_remain_time, String.valueOf(remainCount), String.valueOf(totalCount)));
    }
}

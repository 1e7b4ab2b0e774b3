/*
 * Shows one welcome slide: an image picked by the position argument and two texts taken from the
 * title_1 and title_2 arguments. The inflated view is kept in a field and returned again on later
 * onCreateView calls, and onViewCreated fills it each time.
 */
package com.global.indiatalk.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;

/**
 * 启动欢迎页图片设置和文字设置
 */
public class WelcomeFragment extends BaseFragment{
    private String mTitle1;
    private String mTitle2;
    /**
     * Indexed by the position argument, so that argument must be 0, 1 or 2.
     */
    private int[] mPics = {R.mipmap.ic_welcome_1, R.mipmap.ic_welcome_2, R.mipmap.ic_welcome_3};
    private View view;

    private void initView() {
        mTitle1 = (String) getArguments().get("title_1");
        mTitle2 = (String) getArguments().get("title_2");
        // WelcomeActivity.initList supplies these arguments; a missing position would make this
        // unboxing throw.
        int mPosition = (Integer) getArguments().get("position");

        ImageView ivImage = view.findViewById(R.id.welcome_image);
        ivImage.setImageResource(mPics[mPosition]);

        TextView title1 = view.findViewById(R.id.tv_welcome_title);
        title1.setText(mTitle1);

        TextView title2 = view.findViewById(R.id.tv_welcome_message);
        title2.setText(mTitle2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        // 复用已创建的视图，先从旧父容器中移除
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // The cached view is returned as it is, and onViewCreated then sets its image and
            // texts again.
            return view;
        }
        view = inflater.inflate(R.layout.fragment_pager, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after each onCreateView, so the cached view is filled from the arguments every
        // time.
        initView();
    }
}

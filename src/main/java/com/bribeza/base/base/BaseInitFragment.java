package com.bribeza.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates getLayout() into rootView and calls initData() from onActivityCreated().
 */
public abstract class BaseInitFragment extends BaseFragment implements InitFragmentContract {

    public View rootView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any inflation failure is printed and rethrown, so initData never runs without a view.
        try {
            rootView =  LayoutInflater.from(getContext()).inflate(getLayout(), container, false);
            return rootView;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView is set unless inflation failed.
        initData(savedInstanceState);
    }
}

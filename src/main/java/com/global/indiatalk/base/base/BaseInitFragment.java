/*
 * Fragment base that inflates getLayout() in onCreateView, keeps the view in rootView, and calls
 * initData once the activity is created, after the view exists.
 */
package com.global.indiatalk.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseInitFragment extends BaseFragment implements FragmentInitializer {

  public View rootView;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // onActivityCreated follows onCreateView in the fragment lifecycle, so rootView is already set
    // when initData runs.
    initData(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // If inflation fails, the error is printed and rethrown, so initData never runs without a view.
    try {
      rootView = LayoutInflater.from(getContext()).inflate(getLayout(),container,false);
      return rootView;
    } catch (Throwable e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }
}

/*
 * Subclasses supply the layout id and the data setup through the FragmentInitializer methods. The
 * listener list belongs to the instance and is read each time the view is created. A listener
 * added after onViewCreated is called only if the view is created again.
 */
package com.global.indiatalk.base.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.base.base.FragmentInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog fragment that inflates getLayout(), runs initData() once the view exists, and then hands
 * the view to every listener added with addDialogViewCompleteListener.
 */
public abstract class BaseInitDialogFragment extends BaseDialogFragment implements FragmentInitializer {

    public interface PriceCoursePremature_2 {
        void PriceCoursePremature(View view);
    }

    /**
     * Listeners are never removed, so each one runs again whenever the view is recreated.
     */
    private final List<PriceCoursePremature_2> mViewCompleteListeners = new ArrayList<>();

    public void addDialogViewCompleteListener(PriceCoursePremature_2 listener) {
        if (listener != null) {
            mViewCompleteListeners.add(listener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before the listeners, so they get the view after the subclass has set it
        // up.
        initData(savedInstanceState);
        for (PriceCoursePremature_2 listener : mViewCompleteListeners) {
            listener.PriceCoursePremature(view);
        }
    }
}

/*
 * Dialog fragment base that registers itself with its hosting activity through
 * BackHandledInterface: onCreate requires the host to implement it, onStart marks this fragment as
 * selected, and dismiss clears the selection. It inflates getLayout() into rootView and calls
 * initData once the view is created.
 */
package com.global.indiatalk.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.base.widget.BaseDialogFragment;

public abstract class CreditBaseDialogFragment extends BaseDialogFragment implements FragmentInitializer {
    private BackHandledInterface mBackHandledInterface;
    public View rootView;

    @Override
    public void dismiss() {
        super.dismiss();
        // Relies on onCreate having set mBackHandledInterface; a dismiss before onCreate would
        // meet a null field.
        mBackHandledInterface.setSelectedFragment(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A host without BackHandledInterface fails fast here with ClassCastException.
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            this.mBackHandledInterface = (BackHandledInterface) getActivity();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(inflater.getContext()).inflate(getLayout(),container,false);
        return rootView;
    }


    /**
     * Default answer false; subclasses override it to report back-press handling to the host.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mBackHandledInterface.setSelectedFragment(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }
}

/*
 * Gives fragments a fixed setup order: initContentView builds the root view, then initView,
 * loadData and initListener run on it, but only if the fragment has a host activity at that
 * moment. findViewById searches that root view, so it works only after initContentView has
 * returned.
 */
package com.zenviro.qfllq.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public View rootView;

    public Context mContext;

    protected LayoutInflater inflater;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        mContext = getActivity();
        rootView = initContentView(inflater, container, savedInstanceState);
        if (mContext != null) {
            initView(rootView);
            loadData();
            initListener();
        }

        return rootView;
    }

    protected abstract View initContentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View rootView);

    public abstract void loadData();

    public abstract void initListener();

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

}

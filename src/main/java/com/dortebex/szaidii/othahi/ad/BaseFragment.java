/*
 * Base of the four tab fragments: inflates getLayoutId(), binds the ButterKnife views and runs
 * initViews(). launch() passes the interstitial ad step of AdManager and then calls the hook
 * postLaunch(), so a tap stores its choice, launches, and the hook opens the screen.
 */
package com.dortebex.szaidii.othahi.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void launch() {
        AdManager.showInterstitial(requireActivity(), this::postLaunch);
    }

    protected void postLaunch() {
    }
}

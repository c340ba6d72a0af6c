/*
 * Fragment base that keeps the attaching Context in mContext and lets subclasses close their host
 * activity.
 */
package com.obnovia.app.customer.component.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 关闭所在的 Activity
     */
    public void finish() {
        Activity activity = getActivity();
        // getActivity is null once the fragment is detached, and the call then does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}

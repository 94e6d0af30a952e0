/*
 * Page 1 of the article pager: the translation text, read from the string argument that
 * TranslatePageFragmentFactory stores.
 */
package com.dradenor.lite.activity.recite;

import android.widget.TextView;

import com.dradenor.lite.activity.base.BaseFragment;

import gbxh.zyb.lite.R;

public final class TranslatePageFragment extends BaseFragment {
    public static final TranslatePageFragmentFactory FACTORY = new TranslatePageFragmentFactory(null);

    public static String getArgumentKey() {
        return "INPUT_PAGE";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate_page;
    }

    @Override
    protected void initViews() {
        ((TextView) getView().findViewById(R.id.translate_page_text)).setText(getArguments().getString(getArgumentKey()));
    }
}

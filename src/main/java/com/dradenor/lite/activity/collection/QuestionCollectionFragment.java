/*
 * The question collection list shown on tab 2: QuestionCollectionListV1 entries in
 * QuestionCollectionAdapter rows (with and without an image).
 */
package com.dradenor.lite.activity.collection;

import android.widget.ListView;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.SuccessListener;
import com.dradenor.lite.activity.base.BaseFragment;
import com.dradenor.lite.common.net.model.v1.QuestionCollectionListV1;

import gbxh.zyb.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class QuestionCollectionFragment extends BaseFragment {
    public static final QuestionCollectionFragmentCompanion Companion = new QuestionCollectionFragmentCompanion(null);

    /**
     * The adapter is given this same list, so a response is copied into it in place rather than
     * replacing the reference.
     */
    private final List<QuestionCollectionListV1.ListItem> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.question_collection_fragment_layout;
    }

    @Override
    protected void initViews() {
        final QuestionCollectionAdapter adapter = new QuestionCollectionAdapter(getContext(), items);
        // getView() is set here because BaseFragment calls initViews from onViewCreated, after
        // onCreateView has returned the inflated layout.
        ListView listView = getView().findViewById(R.id.question_collection_list);
        listView.setAdapter(adapter);
        // A single request is sent each time the view is created, and nothing in this class asks
        // for more entries afterwards.
        Net.post(getContext(), QuestionCollectionListV1.Input.buildInput(0, 20), new SuccessListener<QuestionCollectionListV1>() {
            @Override
            public void onResponse(QuestionCollectionListV1 response) {
                // Clearing before adding makes a repeated response replace the rows instead of
                // appending duplicates.
                items.clear();
                items.addAll(response.list);
                adapter.notifyDataSetChanged();
            }
        }, new ErrorListener());
    }
}

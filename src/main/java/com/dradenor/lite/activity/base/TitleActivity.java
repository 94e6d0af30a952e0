/*
 * A BaseActivity with a title bar (back button and title text) above the content. setContentView
 * puts the subclass's layout under the bar, so views are found as usual.
 */
package com.dradenor.lite.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import gbxh.zyb.lite.R;

public class TitleActivity extends BaseActivity {
    private View titleBar;
    private TextView titleText;
    private FrameLayout content;

    /**
     * Builds the bar only once: content stays null until the base layout is installed, so
     * whichever of setContentView, setTitleText or setTitleBarVisible runs first sets it up, and
     * later calls skip the block.
     */
    private void initTitleBar() {
        if (content == null) {
            // This must be super: this class's own setContentView would call initTitleBar again
            // while content is still null and recurse without end.
            super.setContentView(R.layout.base_title_activity);
            titleBar = findViewById(R.id.base_title_bar);
            titleText = (TextView) findViewById(R.id.base_title_text);
            content = (FrameLayout) findViewById(R.id.base_title_content);
            findViewById(R.id.base_title_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back button does the same as the system back key, so a subclass that
                    // overrides onBackPressed gets its handling from both.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        initTitleBar();
        // Clearing first means a second call replaces the earlier content instead of stacking
        // under it.
        content.removeAllViews();
        getLayoutInflater().inflate(layoutResID, content, true);
    }

    @Override
    public void setContentView(View view) {
        initTitleBar();
        content.removeAllViews();
        // The passed view is sized to fill the frame under the bar, whatever layout params it had.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitleText(int resId) {
        initTitleBar();
        titleText.setText(resId);
    }

    public void setTitleBarVisible(boolean visible) {
        initTitleBar();
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

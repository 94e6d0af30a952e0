/*
 * Result of one recitation: the score gauge (ScoreProgress) animates to the score, with time,
 * errors, hints and the score's phrase. Share composes an image of the result
 * (ReciteShareImageBuilder), saves it to the cache dir and hands it to the share sheet through
 * FileProvider; review opens ReciteReviewActivity; back returns to the article list.
 */
package com.dradenor.lite.activity.recite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.baidu.homework.common.ui.util.ScreenUtil;
import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.activity.recite.model.Article;
import com.dradenor.lite.activity.recite.widget.ScoreProgress;
import com.dradenor.lite.utils.ToastUtil;

import gbxh.zyb.lite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reads the ResultInfo and the recited Article from its intent extras and fills the labels. It
 * starts the gauge animation, with the score text following the gauge. The share, review and back
 * buttons each leave from here.
 */
public final class ReciteResultActivity extends TitleActivity {
    public static final ReciteResultIntents FACTORY = new ReciteResultIntents(null);
    /**
     * Builds the share image from the panel snapshot. A null result from it means sharing failed.
     */
    private static final ReciteShareImageBuilder SHARE_IMAGE = new ReciteShareImageBuilder(null);

    /**
     * Passed in by ReciteDetailActivity; it also supplies the article id for the review screen.
     */
    private ResultInfo resultInfo;
    /**
     * Kept only to hand on to ReciteReviewActivity, so the review can redraw the same sentences.
     */
    private Article article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_result);
        setTitleText(R.string.recite_result_title);
        // These keys must match the ones the intent factory stores; with a missing extra,
        // resultInfo is null and the labels below fail.
        resultInfo = (ResultInfo) getIntent().getSerializableExtra("INPUT_RESULT_INFO");
        article = (Article) getIntent().getSerializableExtra("INPUT_ARTICLE");

        ((TextView) findViewById(R.id.recite_result_article_title)).setText(resultInfo.getArticleTitle());
        ((TextView) findViewById(R.id.recite_result_show_text)).setText(resultInfo.getShowText());
        ((TextView) findViewById(R.id.recite_result_time)).setText(getString(R.string.recite_result_time, resultInfo.getTime()));
        ((TextView) findViewById(R.id.recite_result_err)).setText(getString(R.string.recite_result_err, resultInfo.getErrNum()));
        ((TextView) findViewById(R.id.recite_result_tips)).setText(getString(R.string.recite_result_tips, resultInfo.getTipsNum()));

        final TextView scoreView = (TextView) findViewById(R.id.recite_result_score);
        ScoreProgress progress = (ScoreProgress) findViewById(R.id.recite_result_progress);
        // The gauge reports values as it animates. Only the first value is shown, so the number
        // counts up with the gauge.
        progress.setCallback(new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer score, Integer fen) {
                scoreView.setText(String.valueOf(score));
                return Unit.INSTANCE;
            }
        });
        // Sets the target score; the text label above is filled only through the callback.
        progress.setProgress(resultInfo.getScore());

        findViewById(R.id.recite_result_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        findViewById(R.id.recite_result_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReciteReviewActivity.FACTORY.createIntent(ReciteResultActivity.this, article, resultInfo.getArticleId()));
            }
        });
        findViewById(R.id.recite_result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that the button behaves exactly like the system
                // back key.
                onBackPressed();
            }
        });
    }

    /** Back (bar, button or key) goes to the article list, closing the screens above it. */
    @Override
    public void onBackPressed() {
        // The clear-top intent closes the screens between here and the list, such as the article
        // detail, instead of returning to them.
        startActivity(ReciteListActivity.FACTORY.createClearTopIntent(this));
        finish();
    }

    /** Draws the result panel, adds the code image below it and shares the PNG. */
    private void share() {
        View panel = findViewById(R.id.recite_result_panel);
        // The snapshot is sized to the panel as currently laid out and drawn at full ARGB quality.
        Bitmap shot = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(shot));
        // The last argument is 20 dp converted to pixels for the current screen.
        Bitmap image = SHARE_IMAGE.composeShareImage(this, shot, ScreenUtil.dp2px(20));
        if (image == null) {
            ToastUtil.showToast(getText(R.string.recite_result_share_failed));
            return;
        }
        // The same cache path is used each time, so a new share overwrites the previous image.
        File file = new File(getCacheDir(), "share/recite_result.png");
        try {
            // Creates the share folder if needed; the finally block closes the stream even when
            // compress throws.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            ToastUtil.showToast(getText(R.string.recite_result_share_failed));
            return;
        }
        // The authority must equal the FileProvider authority declared for this package, and the
        // cache share folder must be among its paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI without any storage permission.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.recite_result_share)));
    }
}

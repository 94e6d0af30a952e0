/*
 * The oral-calculation camera screen that the guide hands on to. The first commit gives it no job
 * beyond its intent factory, so it shows only its title.
 */
package com.dradenor.lite.activity.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradenor.lite.activity.base.TitleActivity;

import gbxh.zyb.lite.R;

public final class CameraActivity extends TitleActivity {

    public static Intent createOralCalcIntent(Context context) {
        return new Intent(context, CameraActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.camera_oral_calc_title);
    }
}

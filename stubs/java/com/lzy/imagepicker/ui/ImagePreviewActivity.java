// Stand-in for the image picker's ImagePreviewActivity: pages through the given images; unless "hideBtn", a done button returns them (code 1004).
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;

public class ImagePreviewActivity extends ImagePreviewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hideButton = getIntent().getBooleanExtra(ImagePicker.EXTRA_HIDE_BUTTON, false);
        if (hideButton) {
            actionView.setVisibility(View.GONE);
            return;
        }
        actionView.setText("完成");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
                setResult(ImagePicker.RESULT_CODE_ITEMS, data);
                finish();
            }
        });
    }
}

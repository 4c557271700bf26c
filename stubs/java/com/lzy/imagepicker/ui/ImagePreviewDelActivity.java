// Stand-in for the image picker's ImagePreviewDelActivity: pages through the given images, deletes the shown one, and returns what is left (code 1005).
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;

public class ImagePreviewDelActivity extends ImagePreviewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionView.setText("删除");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
    }

    private void deleteCurrent() {
        if (images.isEmpty()) {
            return;
        }
        images.remove(current);
        if (images.isEmpty()) {
            onBackPressed();
            return;
        }
        current = Math.min(current, images.size() - 1);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(current, false);
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }
}

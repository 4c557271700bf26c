/*
 * Opens one image full size: the "imagePath" extra is loaded with Glide into the big_image view,
 * the "title" extra becomes the action-bar title, and the arrow closes the screen.
 */
package selvador.zhijienet.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

/**
 * Shows one image (a licence) full size: the "imagePath" extra is loaded, "title" names it.
 */
public class BigImageViewActivity extends BaseActivity {

    TextView mActionbarTitle;
    ImageView mActionbarArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image_view);
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());

        String title = null;
        String imagePath = null;
        Intent intent = getIntent();
        // Without an intent both extras stay null; setText(null) shows an empty title.
        if (intent != null) {
            title = intent.getStringExtra("title");
            imagePath = intent.getStringExtra("imagePath");
        }
        mActionbarTitle.setText(title);
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The image view is looked up directly rather than through a field; the morentu drawable
        // shows while loading and again if the load fails.
        ImageView bigImage = (ImageView) findViewById(R.id.big_image);
        Glide.with(this).load(imagePath).placeholder(R.drawable.morentu).error(R.drawable.morentu).into(bigImage);
    }
}

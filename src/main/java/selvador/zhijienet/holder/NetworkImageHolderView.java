/*
 * ConvenientBanner page holder: createView builds one stretched ImageView and keeps it, and
 * UpdateUI then loads the page's URL into it with Glide, showing a placeholder meanwhile.
 */
package selvador.zhijienet.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import selvador.zhijienet.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * Banner page showing one image loaded from its URL.
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Relies on createView having run first, since imageView is only set there.
        Glide.with(context).load(data).placeholder(R.drawable.morentu).into(imageView);
    }
}

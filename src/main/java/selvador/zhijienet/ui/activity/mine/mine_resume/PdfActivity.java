/*
 * Opens a PDF named by a URL in an intent extra, showing a cached copy when one exists and
 * downloading it otherwise. onCreate picks the path by checking for a non-empty file under the
 * cache directory. downLoadPdf fetches the body through the app's HTTP API, saveFile writes it to
 * that cache file, and showPdf loads it on the main thread. The loading dialog is shown for the
 * download and closed on failure or after the write.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.PubUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.joanzapata.pdfview.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a PDF resume attachment: the file at the "pdfUrl" extra is downloaded into the app cache
 * (once) and opened in the PDF view; "title" names it in the action bar.
 */
public class PdfActivity extends BaseActivity {

    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    PDFView mPdfview;

    private String mPdfUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());
        Intent intent = getIntent();
        // Stays null when the intent or the extra is missing, and the title check below then falls
        // back to a fixed label.
        String title = null;
        if (intent != null) {
            mPdfUrl = intent.getStringExtra("pdfUrl");
            title = intent.getStringExtra("title");
        }
        mActionbarTitle.setText(TextUtils.isEmpty(title) ? "附件" : title);
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a URL the screen shows only the action bar and a toast, and nothing is
        // downloaded.
        if (TextUtils.isEmpty(mPdfUrl)) {
            mToastUtil.ToastFalse(this, "文件地址为空");
            return;
        }
        File cacheFile = getCacheFile(mPdfUrl);
        // A zero-length file counts as absent, so an empty leftover from an earlier write is
        // fetched again rather than shown.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            showPdf(cacheFile);
        } else {
            downLoadPdf(mPdfUrl);
        }
    }

    private File getCacheFile(String path) {
        // Cached files live in a pdf folder under the cache directory and are named by
        // PubUtils.getFileName applied to the URL, so the same URL maps to the same file on every
        // launch.
        return new File(new File(getCacheDir(), "pdf"), PubUtils.getFileName(path));
    }

    private void downLoadPdf(final String path) {
        showLoadingdialog();
        RetrofitUtil.createHttpApiInstance().loadPdfFile(path).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // An error status or a missing body ends the download here, and nothing is written
                // to disk.
                if (!response.isSuccessful() || response.body() == null) {
                    dismissLoadingdialog();
                    mToastUtil.ToastFalse(PdfActivity.this, "文件下载失败");
                    return;
                }
                // The body is written off the main thread; the view is filled back on it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // saveFile returns null on an I/O error, and the UI callback below turns
                        // that into the failure toast.
                        final File file = saveFile(response.body(), getCacheFile(path));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingdialog();
                                // The user may have left while the file was being written. In that
                                // case the PDF view is not touched, though the file stays cached
                                // for the next visit.
                                if (isFinishing()) {
                                    return;
                                }
                                if (file != null) {
                                    showPdf(file);
                                } else {
                                    mToastUtil.ToastFalse(PdfActivity.this, "文件下载失败");
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoadingdialog();
                // Network errors land here: the dialog is closed and no file is created.
                mToastUtil.ToastFalse(PdfActivity.this, "文件下载失败");
            }
        });
    }

    /**
     * Writes the body to file; on failure the partial file is removed and null returned.
     */
    private File saveFile(ResponseBody body, File file) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File dir = file.getParentFile();
            // Creates the pdf folder on first use, since FileOutputStream cannot open a file in a
            // missing directory.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            is = body.byteStream();
            fos = new FileOutputStream(file);
            // Copies in 2048-byte chunks. read returns -1 at end of stream, and only the len bytes
            // actually read are written; for example, a final read of 500 bytes writes 500, not
            // 2048.
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } catch (IOException e) {
            // Removes the partial file, since a non-empty partial file would pass the length check
            // in onCreate and be shown as if complete.
            file.delete();
            return null;
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close. Close errors are ignored because the result is already decided.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
    }

    private void showPdf(File file) {
        mPdfview.fromFile(file)
                .defaultPage(1)
                .load();
    }
}

/*
 * Loads a list of honor entries from the server into a grid, and lets the user pick a picture from
 * the camera or the gallery. In onViewCreated, initData enqueues getSelfHonors, and updateData
 * copies the result and posts it to mHandler. The handler refills mSelfHonorBeen, the list the
 * adapter holds, and refreshes the grid. Tapping R.id.img opens a bottom dialog whose camera and
 * gallery actions check a permission first; if it is missing, the request goes out and
 * onRequestPermissionsResult re-enters the same path once it is granted. Picture results come back
 * through onActivityResult, keyed by the request codes, and decodeUri reads each image from its
 * URI.
 */
package selvador.zhijienet.ui.fragment.mine.mine_resume;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ResumeScoreAdapter;
import selvador.zhijienet.model.QueryResumeScoreListModel;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.ImageUtils;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class AddScoreListFragment extends Fragment {
    /**
     * Request codes for results and permission requests.
     */
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int TAKE_PHOTO = 4;
    private static final int REQUEST_CAMERA_PERMISSION = 6;
    private static final int REQUEST_STORAGE_PERMISSION = 7;

    /**
     * View references used by initAdapter and initView. They must be set before onViewCreated
     * runs, or those calls throw NullPointerException.
     */
    MyGridView mAutoLvScore;
    TextView mClickAddTv;
    ImageView mImg;
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mAllRead;

    /**
     * URI handed to the camera as EXTRA_OUTPUT. It is kept so that the TAKE_PHOTO result can
     * decode the picture from the same place.
     */
    private Uri mImageUri;
    /**
     * Empty file that takePhone creates for the camera to fill. It stays null until a photo is
     * started.
     */
    private File mOutput;
    private ResumeScoreAdapter mScoreAdapter;
    /**
     * The same list instance is given to the adapter, so it is only ever changed in place with
     * clear and addAll, never reassigned.
     */
    private List<QueryResumeScoreListModel.SelfHonorBean> mSelfHonorBeen = new ArrayList<>();
    /**
     * Scaled bitmaps from gallery picks, one added per successful decode.
     */
    private List<Bitmap> mBitmaps = new ArrayList<>();
    /**
     * API instance created when the fragment is constructed, one per fragment instance.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_resume_score, null);

        ButterKnife.bind(this, rootView);//初始化
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts before the adapter exists. Its result reaches mSelfHonorBeen only
        // through mHandler on a later pass of the message loop, after initAdapter has run.
        initGetData();
        initAdapter();
        initView();
    }

    /**
     * Binds the grid to the shared list, which may still be empty while the request is in flight.
     */
    private void initAdapter() {
        mScoreAdapter = new ResumeScoreAdapter(mSelfHonorBeen);
        mAutoLvScore.setAdapter(mScoreAdapter);
    }

    private void initGetData() {
        initData();
    }

    /**
     * Sets the action bar title and the text of the right-hand action view.
     */
    private void initView() {



        mActionbarTitle.setText("个人荣誉");
        mAllRead.setText("删除");

    }

    /**
     * Asynchronous fetch. On a successful response the body's honor list goes to updateData. A
     * non-success HTTP code and onFailure both leave the grid unchanged.
     */
    private void initData() {
        mHttpApi.getSelfHonors().enqueue(new retrofit2.Callback<QueryResumeScoreListModel>() {
            @Override
            public void onResponse(Call<QueryResumeScoreListModel> call, Response<QueryResumeScoreListModel> response) {
                if (response.isSuccessful()) {
                    List<QueryResumeScoreListModel.SelfHonorBean> reoList = response.body().getSelfHonor();
                    LogUtil.d("haha","这是哪");
                    updateData(reoList);
                }
            }

            @Override
            public void onFailure(Call<QueryResumeScoreListModel> call, Throwable t) {

            }
        });
    }

    /**
     * Copies the server list into a new list and posts it as message 1, so the shared list is only
     * touched inside mHandler. A null input sends nothing and returns an empty list. An empty
     * input hides the grid but still posts the empty copy. The caller ignores the return value.
     */
    private List<QueryResumeScoreListModel.SelfHonorBean> updateData(List<QueryResumeScoreListModel.SelfHonorBean> reoList) {
        List<QueryResumeScoreListModel.SelfHonorBean> reoListBeen = new ArrayList<>();
        if (reoList != null) {
            reoListBeen.addAll(reoList);
            if (reoList.size() == 0) {
                mAutoLvScore.setVisibility(View.GONE);
                LogUtil.d("haha", "mmmmmm");
            }
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.obj = reoListBeen;
            mHandler.sendMessage(message);
            LogUtil.d("haha", "nnnnnnnn");
        }
        return reoListBeen;
    }

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the fragment,
     * and handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cast runs before the switch, so every message sent here must carry a list of
            // SelfHonorBean or nothing in obj.
            List<QueryResumeScoreListModel.SelfHonorBean> reoListBeen = (List<QueryResumeScoreListModel.SelfHonorBean>) msg.obj;
            switch (msg.what) {
                case 1:
                    // Clear then addAll keeps the adapter's reference valid. For example, two
                    // entries replacing three leave the same list object holding two.
                    mSelfHonorBeen.clear();
                    mSelfHonorBeen.addAll(reoListBeen);
                    break;
            }

            // Runs for any message code, so even an unknown code refreshes the grid. mScoreAdapter
            // must already exist, which initAdapter ensures.
            mScoreAdapter.notifyDataSetChanged();

        }
    };

    /**
     * R.id.img shows a bottom dialog with camera, gallery and cancel buttons, and each button
     * dismisses it. mOutput is set only in takePhone, so before a photo is taken ll_save uploads
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                View picView = LayoutInflater.from(getContext()).inflate(R.layout.head_pictrue_popwindow, null);
                //设置自定义布局为头像拍摄窗口
                final Dialog dialog = new Dialog(getContext(), R.style.style_dialog);

                picView.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //打开相机
                        takePhoto();
                        dialog.dismiss();
                    }
                });

                picView.findViewById(R.id.choose_img_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //打开相册
                        choosePic();
                        dialog.dismiss();
                    }
                });
                picView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(picView);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                // The width is changed on the attributes object and then passed back through
                // setAttributes, so that the window applies the full-width bottom layout before
                // show.
                window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setAttributes(lp);
                dialog.show();
                break;

            case R.id.ll_save:
                if (mOutput != null) {
                    uploadFile(mOutput);
                }
                break;
        }
    }

    /**
     * Gallery path, gated on WRITE_EXTERNAL_STORAGE. When the permission is missing, the picker
     * opens only after onRequestPermissionsResult reports a grant.
     */
    private void choosePic() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            choosePhoto();
        }
    }

    /**
     * ACTION_PICK limited to image MIME types; the chosen URI returns under
     * REQUEST_CODE_PICK_IMAGE.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Camera path, gated on CAMERA. After a grant, onRequestPermissionsResult calls this again,
     * which re-checks and then reaches takePhone.
     */
    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        } else {
            takePhone();
        }
    }

    private void takePhone() {
        // Single-level directory under external storage. The result of mkdir is not checked, so a
        // failure surfaces later when createNewFile throws.
        File file = new File(Environment.getExternalStorageDirectory(), "scorecamera");
        if (!file.exists()) {
            file.mkdir();
        }
        // The name comes from the current time in milliseconds. Any existing file is deleted and
        // an empty one is created for the camera to write into. A failure here is printed and the
        // camera is not opened.
        mOutput = new File(file, System.currentTimeMillis() + ".jepg");

        try {
            if (mOutput.exists()) {
                mOutput.delete();
            }
            mOutput.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mImageUri = FileProvider.getUriForFile(getActivity(), "selvador.zhijienet.fileprovider", mOutput);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mImageUri = Uri.fromFile(mOutput);
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to that URI instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch catches every exception, including a NullPointerException from a null data
        // intent, and logs it. A result code other than RESULT_OK shows a toast instead.
        switch (requestCode) {
            case CROP_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri originalUri = data.getData();
                        Bitmap originalBitmap = decodeUri(originalUri);
                        Bitmap bitmap = ImageUtils.scaleBitmap(originalBitmap);
                        mImg.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        LogUtil.d("tag", e.getMessage());
                    }
                } else {
                    Utils.showToast(getContext(), "选择照片失败");
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri originalUri = data.getData();
                        Bitmap originalBitmap = decodeUri(originalUri);
                        // decodeStream returns null for data it cannot decode, so only a real
                        // bitmap is scaled and stored.
                        if (originalBitmap != null) {
                            Bitmap bitmap = ImageUtils.scaleBitmap(originalBitmap);
                            mBitmaps.add(bitmap);
                        }
                    } catch (Exception e) {
                        LogUtil.d("tag", e.getMessage());
                    }
                } else {
                    Utils.showToast(getContext(), "选择照片失败");
                }
                break;
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Reads from the saved mImageUri, because the camera result intent carries
                        // no URI when EXTRA_OUTPUT was set.
                        Bitmap originalBitmap = decodeUri(mImageUri);
                        if (originalBitmap != null) {
                            ImageUtils.scaleBitmap(originalBitmap);
                        }
                    } catch (Exception e) {
                        LogUtil.d("tag", e.getMessage());
                    }
                } else {
                    Utils.showToast(getContext(), "拍照失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the URI through the ContentResolver, which covers both content and file URIs, and
     * decodes the whole stream at full size. The finally block closes the stream even when
     * decoding throws. An unreadable URI throws FileNotFoundException, an IOException, before any
     * stream exists.
     */
    private Bitmap decodeUri(Uri uri) throws IOException {
        InputStream in = getActivity().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Builds the multipart pieces: two text bodies and a file body wrapped as form part "file"
     * under the file's own name.
     */
    private void uploadFile(File output) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ".jpeg");
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), "honorPic");
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), output);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", output.getName(), fileBody);

    }

    /**
     * Asks the system crop activity for a square 180 by 180 JPEG written to mOutput, with the
     * result returned under CROP_PHOTO.
     */
    private void startPhotoZoom(Uri uri, int size) {
        try {
            // 调用系统中自带的图片剪裁
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 180);
            intent.putExtra("outputY", 180);
            intent.putExtra("scale", true);

            intent.putExtra("return-data", false);
            // mOutput must already be set by takePhone. If it is null, Uri.fromFile throws, the
            // generic catch prints the trace, and no crop starts.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mOutput));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, CROP_PHOTO);
        } catch (ActivityNotFoundException anfe) {
            String errorMessage = "Your device doesn't support the crop action!";
            LogUtil.d("error", errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for a single permission, so only grantResults[0] is checked. An
        // interrupted request yields an empty array, which the length test treats as a denial.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Utils.showToast(getContext(), "Permission Denied");
            }
        }
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Utils.showToast(getContext(), "Permission Denied");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

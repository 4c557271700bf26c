/*
 * Lets the user type a question, attach up to three images, mark it public or not, and submit it
 * to the server. Images picked in the ImagePicker grid or edited in its preview screen come back
 * through onActivityResult into selImageList, which also feeds the grid adapter. On publish, a
 * question with no images is saved directly. Otherwise each image is compressed with Luban, and
 * each non-empty result is uploaded as a multipart request whose returned attachment UUID goes
 * into attUUIDS. handledImageCount tallies finished images, and the completion that makes it equal
 * the selection size calls saveGuidQuestion. That method joins the UUIDs with commas and sends the
 * question; on success it posts a refresh event, stores a preference flag and closes the screen
 * one second later.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ImagePickerAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.ui.activity.PermissionsActivity;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.SharedPreferencesUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.AutoButton;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能描述：提问
 */

public class AskQuestionActivity extends BaseActivity {


    AutoButton mAutoButton;
    TextView mTvCancel;
    TextView mTvTitle;
    TextView mTvPublish;
    TextView mEditNumberTv;
    EditText mEtEdit;
    AskQuestionActivity mActivity;
    /**
     * Read from the "perUUID" intent extra in init and passed unchanged to each saveGuidQuestion
     * call; it is null if the extra is absent.
     */
    String perUUID;
    /**
     * File path returned by the most recent successful upload, sent back as the file-path part of
     * the next upload request.
     */
    String fileImgUrl = "";
    /**
     * Attachment UUID returned by the most recent successful upload; like fileImgUrl it is reused
     * as a request part by the next upload.
     */
    String mAttachUUID;
    String mFileConfig;
    //0代表不公开 1代表公开
    int isPublic = 1;

    public static final int REQUEST_CODE_SELECT = 100;
    private ImagePickerAdapter adapter;
    /**
     * Also used as the result code when the ImagePickerAdapter preview screen is opened; its
     * result is accepted only with ImagePicker.RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    ToastUtil mToastUtil;
    /**
     * Cap on attached images, given to the adapter and used to compute how many more the picker
     * may select.
     */
    private int maxImgCount = 3;


    /**
     * Position value that the click handler treats as the add tile; any other position opens the
     * preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Count of images finished in the current publish, by a successful upload or by a zero-length
     * compression result; reset to 0 before each publish.
     */
    int handledImageCount = 0;

    /**
     * Attachment UUIDs collected in upload completion order, which need not match selection order.
     */
    private List<String> attUUIDS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_ask_question);
        ButterKnife.bind(this);
        mActivity = this;
        mToastUtil = new ToastUtil();
        initWidget();
        init();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case IMAGE_ITEM_ADD:

                        // 已达到最大图片数量时不再添加
                        if(adapter.getItemCount() == maxImgCount+1){
                            mToastUtil.ToastFalse(mActivity,"最多上传3张图片");
                            return;
                        }

                        //判断是否有读取SD卡权限
                        if(!PermissionsCheckerHelper.getInstance().havePermissions(AskQuestionActivity.this, Constant.CAMERA_PERMISSIONS)){
                            new TrueDialog.Builder(AskQuestionActivity.this).setMessage("添加图片需要获取读写权限,是否授权?")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Permission is checked again after the user confirms:
                                            // if it is still missing, the permission screen opens
                                            // instead of the picker.
                                            if(!PermissionsCheckerHelper.getInstance().checkFilePermissions(AskQuestionActivity.this, Constant.CAMERA_PERMISSIONS)){
                                                startPermissionsActivity();
                                            }else{
                                                // The picker limit is the number of free slots, e.g.
                                                // with 1 image already chosen the user may pick 2
                                                // more.
                                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                            }

                                        }
                                    }).
                                    setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }else{
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(mActivity, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }
                        break;
                    default:
                        //打开预览
                        Intent intentPreview = new Intent(mActivity, ImagePreviewDelActivity.class);
                        // Passes the adapter's current images and the tapped index; deletions made
                        // there return through onActivityResult and replace selImageList.
                        intentPreview.putExtra("extra_image_items", adapter.getImages());
                        intentPreview.putExtra("selected_image_position", position);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                }
            }
        });
        // Four-column grid of thumbnails plus the add tile.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }
    /**
     * 申请权限
     */
    private void startPermissionsActivity() {
        // Request code 101 is passed with the camera permission set; onActivityResult acts only on
        // the two ImagePicker result codes.
        PermissionsActivity.startActivityForResult(this, 101, Constant.CAMERA_PERMISSIONS);
    }
    /**
     * 初始化控件
     */
    private void init() {

        mEtEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取edittext的变化后的长度
                mEditNumberTv.setText(s.length() + "");

            }
        });
        perUUID = getIntent().getStringExtra("perUUID");

        System.out.println("perUUID=================" + perUUID);

        //默认为公开
        mAutoButton.setHydropowerListener(new AutoButton.HydropowerListener() {
            @Override
            public void hydropower() {
                isPublic = 0;
            }
        });
        mAutoButton.setSoftFloorListener(new AutoButton.SoftFloorListener() {
            @Override
            public void softFloor() {
                isPublic = 1;
            }
        });


    }


    /**
     * Dispatches on the clicked view's id: cancel closes the screen, publish validates the text
     * and then submits with or without images.
     */
    public void onClick(View v) {


        switch (v.getId()) {
            //取消
            case R.id.tv_cancel:

                finish();

                break;
            //发表
            case R.id.tv_publish:
                if (mEtEdit.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(mActivity, "请输入你想问的问题");
                    return;
                }


                // The loading dialog stays up until one of the callbacks below dismisses it on
                // success or failure.
                showLoadingdialog();
                if(selImageList.size() == 0){
                    // With no images the question is saved at once with an empty attachment
                    // string, skipping compression and upload.
                    RetrofitUtil.createHttpApiInstance().saveGuidQuestion(mEtEdit.getText().toString().trim(), isPublic, perUUID, "").enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {

                                boolean success = response.body().get("success").getAsBoolean();
                                if (success) {
                                    mToastUtil.ToastTrue(mActivity, "提问成功");
                                    // Notifies EventBus subscribers to refresh, and stores 1 under
                                    // the "UPDATE_TIWEN" key as a persistent flag.
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_TIWEN_REFRESH_DATA, ""));
                                    SharedPreferencesUtil.saveInteger(mActivity, "UPDATE_TIWEN", "UPDATE_TIWEN", 1);
                                    dismissLoadingdialog();

                                    // Retrofit delivers enqueue callbacks on the main thread on
                                    // Android, so this Handler posts to the main looper; the
                                    // screen closes 1000 ms after success.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    finish();                                       //关闭当前界面
                                                }
                                            });
                                        }
                                    }, 1000);

                                } else {
                                    mToastUtil.ToastFalse(mActivity, "提问失败");
                                    dismissLoadingdialog();
                                }
                            } else {
                                mToastUtil.ToastFalse(mActivity, "提问失败");
                                dismissLoadingdialog();
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            mToastUtil.ToastFalse(mActivity, "提问失败");
                            dismissLoadingdialog();
                        }
                    });

                    return;
                }

                // Each image is compressed and uploaded asynchronously, and in no fixed order.
                // Completions are tallied in handledImageCount rather than handled in sequence here.
                handledImageCount = 0;
                // Cleared so UUIDs from an earlier publish attempt are not joined into this
                // question.
                attUUIDS.clear();
                // All compressions are launched at once; each one finishes in its own callback.
                for (int i = 0; i < selImageList.size(); i++) {
                    compressImage(selImageList.get(i).path);
                }
                break;
        }
    }

    /**
     * Compresses one image with Luban, then either uploads the result or counts it as handled when
     * it is empty.
     */
    private void compressImage(String imageUrl) {
        System.out.println("imageUrl------------------>" + imageUrl);
        Luban.with(this)
                .load(imageUrl)                     //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression; the lowercase check
                        // also catches ".GIF".
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String compressPath = file.getPath();
                        System.out.println("file------------------>" + file);
                        System.out.println("file.length()------------------>" + file.length());
                        System.out.println("压缩成功后图片大小========" + (file.length() / 1000) + "k");
                        System.out.println("compressPath========" + compressPath);

                        //压缩后的文件不为空时上传，否则直接计数
                        if (file.length() != 0) {
                            System.out.println("-----------图片需要上传------------------");
                            uploadFile(file);
                        } else {
                            handledImageCount++;
                            System.out.println("size---------------->" + handledImageCount);
                            System.out.println("selImageList.size()---------------->" + selImageList.size());
                            // The count is checked after every increment, so whichever image
                            // finishes last triggers the save.
                            if (handledImageCount == selImageList.size()) {
                                saveGuidQuestion();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error dismisses the dialog and shows a message. It does not advance handledImageCount,
                        // so saveGuidQuestion is not reached from this image.
                        System.out.println("压缩图片出问题啦" + e);
                        mToastUtil.ToastFalse(mActivity, "上传失败\n请重新选择图片");
                        dismissLoadingdialog();
                    }
                }).launch();    //启动压缩
    }


    /**
     * Merges picker results into selImageList and then resyncs the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // A new selection is appended to the images already chosen.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview result holds the full remaining list, so it replaces the current
                // list rather than being merged.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * On API 23 and above the album opens through checkPermission with code 100; below that it
     * opens directly.
     */
    private void choosePic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(100);
        } else {
            CropImageUtils.getInstance().openAlbum(this);
        }
    }


    /**
     * Same pattern as choosePic, but uses code 101 and opens the camera.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(101);

        } else {
            CropImageUtils.getInstance().takePhoto(this);

        }
    }

    /**
     * 检测权限
     */
    private void checkPermission(int permissionType) {
        // Each case opens the album or the camera only when both of its permissions are already
        // held; otherwise it sends an AndPermission request under the same code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permissionType) {
                case 100:
                    if (!AndPermission.hasPermission(AskQuestionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this)
                                .requestCode(100)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .send();
                    } else {
                        CropImageUtils.getInstance().openAlbum(this);
                    }

                    break;

                case 101:
                    if (!AndPermission.hasPermission(AskQuestionActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this)
                                .requestCode(101)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .send();
                    } else {
                        CropImageUtils.getInstance().takePhoto(this);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one compressed file in a multipart request together with fixed type and category
     * parts, the stored "appUUID", and the last returned file path and attachment UUID.
     */
    private void uploadFile(final File output) {

        //为空时设置为空字符串
        if (TextUtils.isEmpty(mFileConfig)) {
            // OkHttp's RequestBody.create needs a non-null string, so unset values are sent as
            // empty text.
            mFileConfig = "";
        }

        if (TextUtils.isEmpty(mAttachUUID)) {
            mAttachUUID = "";
        }
        RequestBody typebody = RequestBody.create(MediaType.parse("multipart/form-data"), ".jpg");
        RequestBody attGenrebody = RequestBody.create(MediaType.parse("multipart/form-data"), "GuideQuestion");
        RequestBody Linkuuidbody = RequestBody.create(MediaType.parse("multipart/form-data"), SPUtil.getString(mActivity, "appUUID"));
        RequestBody fileConfigbody = RequestBody.create(MediaType.parse("multipart/form-data"), mFileConfig);
        RequestBody filePathbody = RequestBody.create(MediaType.parse("multipart/form-data"), fileImgUrl);
        RequestBody attachUUIDbody = RequestBody.create(MediaType.parse("multipart/form-data"), mAttachUUID);
        RequestBody filebody = RequestBody.create(MediaType.parse("multipart/form-data"), output);
        // The file is sent as form field "file" under its compressed file name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", output.getName(), filebody);
        RetrofitUtil.createHttpApiInstance().upload(filePart, typebody, attGenrebody, Linkuuidbody, fileConfigbody, filePathbody, attachUUIDbody).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                if (response.isSuccessful()) {
                    AttachmentModel attachmentModel = response.body();
                    // Only a successful upload advances handledImageCount. A rejected upload leaves the count
                    // short, so the question is not saved from this path.
                    if (attachmentModel.isSuccess()) {

                        // Storing into the shared fields means the next upload request carries
                        // this response's UUID and path; with concurrent uploads, which values are
                        // sent depends on completion order.
                        mAttachUUID = attachmentModel.getAttachUUID();
                        System.out.println("mAttachUUID===============" + mAttachUUID);
                        attUUIDS.add(mAttachUUID);
                        fileImgUrl = attachmentModel.getFilePath();
                        handledImageCount++;
                        System.out.println("selImageList.size())-------------->" + selImageList.size());
                        System.out.println("size------------------>" + handledImageCount);
                        // The last success, or the last zero-length result in compressImage,
                        // starts the final save.
                        if (handledImageCount == selImageList.size()) {
                            saveGuidQuestion();
                        }
                    } else {
                        mToastUtil.ToastFalse(mActivity, "上传失败\n请重新选择图片");
                        dismissLoadingdialog();
                        return;
                    }

                } else {
                    mToastUtil.ToastFalse(mActivity, "上传失败\n请重新选择图片");
                    dismissLoadingdialog();
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {
                mToastUtil.ToastFalse(mActivity, "上传失败\n请重新选择图片");
                dismissLoadingdialog();
            }
        });
    }

    /**
     * Joins the collected UUIDs with commas and saves the question; the response is handled
     * exactly as in the no-image path of onClick.
     */
    private void saveGuidQuestion() {

        mToastUtil.ToastTrue(mActivity, "上传成功");
        StringBuffer sb = new StringBuffer();
        // A comma is added after every element except the last: ["a","b","c"] gives "a,b,c", ["a"]
        // gives "a", and an empty list gives "".
        for (int i = 0; i < attUUIDS.size(); i++) {
            sb.append(attUUIDS.get(i));
            if ((attUUIDS.size() > 0) && (i < (attUUIDS.size() - 1))) {
                sb.append(",");
            }
        }
        System.out.println("buffer.toString()===============" + sb.toString());
        RetrofitUtil.createHttpApiInstance().saveGuidQuestion(mEtEdit.getText().toString().trim(), isPublic, perUUID, sb.toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    boolean success = response.body().get("success").getAsBoolean();
                    if (success) {
                        mToastUtil.ToastTrue(mActivity, "提问成功");
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_TIWEN_REFRESH_DATA, ""));
                        SharedPreferencesUtil.saveInteger(mActivity, "UPDATE_TIWEN", "UPDATE_TIWEN", 1);
                        dismissLoadingdialog();

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        finish();                                       //关闭当前界面
                                    }
                                });
                            }
                        }, 1000);

                    } else {
                        mToastUtil.ToastFalse(mActivity, "提问失败");
                        dismissLoadingdialog();
                    }
                } else {
                    mToastUtil.ToastFalse(mActivity, "提问失败");
                    dismissLoadingdialog();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                mToastUtil.ToastFalse(mActivity, "提问失败");
                dismissLoadingdialog();
            }
        });

    }


}

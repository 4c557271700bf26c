/*
 * Runs a form screen that creates a corps record for the match passed in the intent extras, with a
 * name, a college, a contact phone, a description and a flag image. The image comes from the
 * camera or album, which set flag 1 and a local file, or from TukuActivity, which sets flag 2 and
 * an existing attachment UUID. onActivityResult fills the shared fields (file, flag, mAttachUUID,
 * mSchoolUUID), and the submit path in onClick reads them. For flag 1 the submit runs
 * compressImage, then uploadFile, then updateData; for flag 2 it calls updateData directly.
 * updateData checks the name with existsCorps and only calls saveCorps when the name is free.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.GameTuku;
import selvador.zhijienet.ui.activity.mine.SelectCollegeActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.GetPathFromUri;
import selvador.zhijienet.util.ImageUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TanxingScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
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
 * Views are bound by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind runs. The public onClick picks its action from the clicked view's id, and
 * request codes 11114 and 11117 pair startActivityForResult calls with branches in
 * onActivityResult.
 */
public class CreateZhanduiActivity extends BaseActivity {

    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.et_college)
    TextView mEtSchool;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_lianxi)
    EditText mEtLianxi;
    @BindView(R.id.advise_content)
    EditText mAdviseContent;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.haibao)
    CircleImageView mHaibao;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.lay_college)
    LinearLayout mLayCollege;
    /**
     * Set to this in onCreate; the anonymous listeners and Retrofit callbacks use it as their
     * Context, where a bare this would mean the listener object.
     */
    CreateZhanduiActivity activity;
    @BindView(R.id.lay_touxiang)
    RelativeLayout mLayTouxiang;
    @BindView(R.id.ok)
    LinearLayout mOk;
    @BindView(R.id.im1)
    ImageView mIm1;
    @BindView(R.id.scrollview)
    TanxingScrollView mScrollView;
    @BindView(R.id.touxiang_tv)
    TextView mTouxiangTv;
    /**
     * Also set to this in onCreate; used for SPUtil lookups of the stored appUUID.
     */
    Context context;

    ToastUtil mToastUtil;

    /**
     * Read from the "matchUUID" extra and sent to both existsCorps and saveCorps, so names are
     * checked per match.
     */
    String matchUUID;
    /**
     * Read from the "creator" extra and compared with the stored appUUID to choose corpsStatus.
     */
    String creator;
    /**
     * 2 when the current user's stored appUUID equals creator, otherwise 1. It is passed unchanged
     * to saveCorps.
     */
    int corpsStatus;
    /**
     * Only normalized from empty to "" in uploadFile; nothing shown here sends it.
     */
    String mFileConfig;
    /**
     * Holds the attachment sent to saveCorps. A gallery pick sets it directly, and a successful
     * upload overwrites it with the server's attachUUID.
     */
    String mAttachUUID;
    /**
     * Set from the "university_uuid" result of SelectCollegeActivity and sent to saveCorps
     * together with the displayed college name.
     */
    String mSchoolUUID;
    /**
     * Local image picked from the album or camera. It is only used on submit when flag is 1.
     */
    File file;
    /**
     * Receives the upload response's filePath; it is logged but not sent to saveCorps.
     */
    String fileImgUrl = "";
    /**
     * Image source: 0 while none is picked, 1 for a local file that must be uploaded, 2 for a
     * gallery attachment that already has a UUID. It is also sent to saveCorps.
     */
    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_create_zhandui);
        ButterKnife.bind(this);
        activity = this;
        context = this;
        matchUUID = getIntent().getStringExtra("matchUUID");
        creator = getIntent().getStringExtra("creator");
        // Example: stored appUUID "u1" and creator extra "u1" gives corpsStatus 2; any other
        // creator gives 1.
        if (SPUtil.getString(context, "appUUID").equals(creator))
            corpsStatus = 2;
        else
            corpsStatus = 1;
        // Must run after ButterKnife.bind, because it attaches a watcher to a bound EditText.
        initView();

    }

    private void initView() {
        mToastUtil = new ToastUtil();
        // Only afterTextChanged does work; the other two callbacks are required by the TextWatcher
        // interface.
        mAdviseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count of the description, for example "5" after
                // typing "hello". No limit is enforced here.
                mNumber.setText(s.length() + "");
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. The back arrow finishes, the image button opens the
     * source picker, the college row opens SelectCollegeActivity, and the ok button validates and
     * submits.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.iv_select:
                // If the helper reports missing camera or file permissions, the picker dialog is
                // never built and the click does nothing more here.
                boolean isHavePermission = PermissionsCheckerHelper.getInstance().checkFilePermissions(CreateZhanduiActivity.this, Constant.CAMERA_PERMISSIONS);
                if (!isHavePermission) {
                    return;
                }
                // Builds a bottom dialog with camera, album, gallery and cancel buttons. Each
                // handler dismisses the dialog after starting its action.
                LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bufu_haibao_popwindow, null);
                final Dialog dialog = new Dialog(activity, R.style.style_dialog);

                view.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        takePhoto();
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.choose_img_xiangce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        choosePicXiangce();
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.choose_img_tuku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "warFlag" type extra matches the head value that uploadFile sends.
                        // The picked gallery item comes back under request code 11114.
                        Intent intent = new Intent(activity, TukuActivity.class);
                        intent.putExtra("type", "warFlag");
                        startActivityForResult(intent, 11114);
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view);
                dialog.setCancelable(true);
                // Back press dismisses the dialog, but touches outside it do not.
                dialog.setCanceledOnTouchOutside(false);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.x = 0;
                params.y = 0;
                // The dialog spans the full screen width.
                params.width = this.getResources().getDisplayMetrics().widthPixels;
                // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's
                // natural height, and the window is sized to fit exactly.
                view.measure(0, 0);
                params.height = view.getMeasuredHeight();
                dialogWindow.setAttributes(params);
                dialog.show();
                break;

            case R.id.lay_college:
                Intent intent = new Intent(activity, SelectCollegeActivity.class);
                // The college name and UUID come back under request code 11117.
                startActivityForResult(intent, 11117);
                break;

            case R.id.ok:
                // Checks run in this order, and the first failure shows its toast and returns
                // while the button is still clickable. The phone must be non-empty and also pass
                // Utils.isPhoneNumber.
                if (mEtTitle.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请填写战队名称");
                    return;
                }
                if (mEtSchool.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请选择所属院校");
                    return;
                }
                if (mEtLianxi.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请填写联系电话");
                    return;
                }
                if (!Utils.isPhoneNumber(mEtLianxi.getText().toString())) {
                    mToastUtil.ToastFalse(activity, "请填写正确的联系电话");
                    return;
                }
                // A null drawable means no image has been shown yet. Album, camera and gallery
                // results all set one.
                if (mHaibao.getDrawable() == null) {
                    mToastUtil.ToastFalse(activity, "请设置战旗");
                    return;
                }

                // The button is disabled before any request and is re-enabled in the existsCorps
                // callbacks or when compression or upload fails, so a second tap cannot send a
                // duplicate save while the name check is pending.
                mOk.setClickable(false);
                // A gallery image already has mAttachUUID, so nothing is compressed or uploaded.
                if (flag == 2) {
                    updateData();
                    return;
                }
                if (flag == 1) {
                    if (file != null) {
                        // The chosen file goes through compression and upload, and only then on to
                        // updateData.
                        compressImage(file.getPath());
                    }
                }
                break;
        }
    }

    /**
     * Compresses the picked image with Luban before upload. Luban's ignoreBy(100) leaves files
     * under about 100 KB uncompressed. The result arrives in onSuccess, which uploads it, or in
     * onError, which restores the button.
     */
    private void compressImage(String imageUrl) {
        System.out.println("imageUrl------------------>" + imageUrl);
        Luban.with(this)
                .load(imageUrl)                                   //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The filter returns false for an empty path or a ".gif" path, which
                        // excludes those files from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The parameter file is the compressed output and shadows the field of the
                        // same name.
                        String compressPath = file.getPath();
                        System.out.println("file------------------>" + file);
                        System.out.println("file.length()------------------>" + file.length());
                        // Integer division by 1000, so 250000 bytes logs as "250k".
                        System.out.println("压缩成功后图片大小========" + file.length() / 1000 + "k");
                        System.out.println("compressPath========" + compressPath);
                        // A non-empty output is uploaded. A zero-length result skips the upload
                        // and calls updateData with whatever mAttachUUID already holds.
                        if (file.length() != 0) {
                            System.out.println("-----------图片需要上传------------------");
                            uploadFile(file);
                        } else {
                            updateData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("压缩图片出问题啦" + e);
                        // Dismisses any loading dialog and re-enables the button, so the user can
                        // pick another image and submit again.
                        dismissLoadingdialog();
                        mOk.setClickable(true);
                        mToastUtil.ToastFalse(activity, "图片压缩失败，请重新选择图片");
                    }
                }).launch();    //启动压缩
    }

    /**
     * Sends two requests in sequence: existsCorps checks the typed name within matchUUID, and only
     * when the response's "exists" is false does saveCorps send every form field plus flag and
     * corpsStatus. mAttachUUID must already be set by this point.
     */
    private void updateData() {
        RetrofitUtil.createHttpApiInstance().existsCorps(matchUUID, mEtTitle.getText().toString())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The button comes back as soon as the name check answers, whatever the
                        // answer, so an existing-name or HTTP-error reply lets the user edit and
                        // retry.
                        mOk.setClickable(true);
                        if (activity != null) {
                            if (response.isSuccessful()) {
                                JsonObject jsonObject = response.body();
                                System.out.println("jsonObject==================" + jsonObject);
                                System.out.println("flag------------------------->" + flag);
                                // Reads the boolean "exists" member of the JSON body. true shows
                                // the name-exists toast and stops without saving.
                                if (!jsonObject.get("exists").getAsBoolean()) {
                                    // The loading dialog covers only the saveCorps request.
                                    // uploadFile has already dismissed its own dialog before
                                    // calling this method.
                                    showLoadingdialog();
                                    RetrofitUtil.createHttpApiInstance().saveCorps(matchUUID,
                                            mEtTitle.getText().toString(),
                                            mAttachUUID,
                                            mEtLianxi.getText().toString(),
                                            mSchoolUUID,
                                            mAdviseContent.getText().toString(),
                                            flag, corpsStatus, mEtSchool.getText().toString()).enqueue(new Callback<JsonObject>() {
                                        @Override
                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                            dismissLoadingdialog();
                                            if (response.isSuccessful()) {
                                                JsonObject body = response.body();
                                                if (body.get("success").getAsBoolean()) {
                                                    mToastUtil.ToastTrue(activity, "创建战队成功");
                                                    // Posts CREATEZHANDUI_REFRESHDAATA on EventBus so
                                                    // that subscribers can refresh, then closes the
                                                    // screen. A false "success" only shows a failure
                                                    // toast and keeps the form.
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.CREATEZHANDUI_REFRESHDAATA, ""));
                                                    finish();
                                                } else {
                                                    mToastUtil.ToastFalse(activity, "创建战队失败");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {
                                            // A network failure on save only removes the loading
                                            // dialog, with no toast.
                                            dismissLoadingdialog();
                                        }
                                    });
                                } else {
                                    mToastUtil.ToastFalse(activity, "战队名已存在");
                                }
                            }
                        } else {
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure on the name check only re-enables the button, with no
                        // toast.
                        mOk.setClickable(true);
                    }
                });

    }

    /**
     * From API 23 the camera is opened through checkPermission(101), which first checks for or
     * requests CAMERA and WRITE_EXTERNAL_STORAGE. Below that it opens directly.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(101);
        } else {
            // 低于23，直接打开自定义拍照页面
            CropImageUtils.getInstance().takePhoto(this);
        }
    }

    /**
     * Same pattern as takePhoto, using request type 100 and the storage permissions before opening
     * the album.
     */
    private void choosePicXiangce() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(100);
        } else {
            CropImageUtils.getInstance().openAlbum(this);
        }
    }


    /**
     * 检查权限
     *
     * @param permissionType 相机权限或者storage存储权限
     */
    private void checkPermission(int permissionType) {
        // Opens the camera or album when the permissions are already held. Otherwise it sends a
        // request with the same code (100 or 101), and onRequestPermissionsResult then opens the
        // source on a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permissionType) {
                case 100:
                    // 检测是否有相应的权限
                    boolean isHasStoragePermission = AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // 有权限，打开相册
                    if (isHasStoragePermission) {
                        CropImageUtils.getInstance().openAlbum(this);
                    } else {
                        // 申请权限
                        AndPermission.with(this)
                                .requestCode(100)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .send();
                    }
                    break;
                case 101:
                    // 检测是否有相应的权限
                    boolean isHasCameraPermission = AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // 有权限，打开相机
                    if (isHasCameraPermission) {
                        CropImageUtils.getInstance().takePhoto(this);
                    } else {
                        // 申请权限
                        AndPermission.with(this)
                                .requestCode(101)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .send();
                    }
                    break;
            }
        }
    }

    /**
     * Ignores every result other than RESULT_OK. Each request code fills the shared fields that
     * the submit path reads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CropImageUtils.REQUEST_OPEN_ALBUM) {
                if (data == null) {
                    return;
                }
                // The Uri is resolved to a file path for the later upload, while the preview is
                // decoded straight from the content stream.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String filePath = GetPathFromUri.getInstance().getPath(activity, uri);
                    // file and flag are set before decoding, so if the stream cannot be opened the
                    // upload path is kept even though the preview does not change.
                    file = new File(filePath);
                    flag = 1;
                    Bitmap bit;
                    try {
                        InputStream in = getContentResolver().openInputStream(uri);
                        try {
                            // The stream is closed in finally whether or not decoding succeeds,
                            // and a close error is ignored.
                            bit = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        Bitmap bitmap = ImageUtils.scaleBitmap(bit);
                        mHaibao.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (requestCode == CropImageUtils.REQUEST_TAKE_PHOTO) {
                // The camera result is read from CropImageUtils' photo_image field, not from the
                // Intent.
                String photo_path = CropImageUtils.getInstance().photo_image;
                file = new File(photo_path);
                flag = 1;
                Bitmap bitmap = ImageUtils.getBitmapByPath(photo_path);
                Bitmap scaleBitmap = ImageUtils.scaleBitmap(bitmap);
                mHaibao.setImageBitmap(scaleBitmap);
            }
            if (requestCode == 11114) {
                GameTuku.GallerysBean gallerysBean = (GameTuku.GallerysBean) data.getSerializableExtra("item");
                // Stores the gallery item's existing attachment UUID, and flag 2 makes submit skip
                // the upload. A file picked earlier stays in the field but is not used.
                mAttachUUID = gallerysBean.getUuid();
                System.out.println("mAttachUUID------------GameTuku------------------->" + mAttachUUID);
                flag = 2;
                // Loads the remote image into the preview and shows morentu if loading fails.
                Glide.with(this).load(gallerysBean.getFilePath()).error(R.drawable.morentu).into(mHaibao);
            }

            if (requestCode == 11117) {
                // mSchoolUUID is taken even when the name is empty, but the shown college text
                // only changes for a non-empty name.
                if (data == null) return;
                String university_name = data.getStringExtra("university_name");
                mSchoolUUID = data.getStringExtra("university_uuid");
                if (!TextUtils.isEmpty(university_name))
                    mEtSchool.setText(university_name);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both codes are handed to AndPermission, which reports a grant or a denial through the
        // listener.
        switch (requestCode) {
            case 100:
                // For storage, a grant opens the album.
                AndPermission.onRequestPermissionsResult(requestCode,
                        permissions,
                        grantResults,
                        new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                CropImageUtils.getInstance().openAlbum(activity);
                            }

                            // A storage denial is silently ignored.
                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                            }
                        });
                break;
            case 101:
                AndPermission.onRequestPermissionsResult(requestCode,
                        permissions,
                        grantResults,
                        new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // 打开相机自定义
                                CropImageUtils.getInstance().takePhoto(activity);
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // Only when the camera permission is permanently denied does it
                                // show AndPermission's settings dialog, reusing code 101. A plain
                                // denial does nothing.
                                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                                    AndPermission.defaultSettingDialog(activity, 101)
                                            .setTitle(getString(R.string.permission_request_error))
                                            .setMessage(getString(R.string.permission_avatar))
                                            .setNegativeButton(getString(R.string.cancel_value), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                }
                            }
                        });
                break;
        }
        // The parent handler is still called after AndPermission has processed the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Uploads the compressed image as multipart form data: the file part named "file", plus a
     * ".jpg" format, a "warFlag" head and the user's stored appUUID. On success it stores the
     * returned attachUUID and filePath, then calls updateData. Every failure path re-enables the
     * button.
     */
    private void uploadFile(File output) {

        showLoadingdialog();
        if (TextUtils.isEmpty(mFileConfig)) {
            mFileConfig = "";
        }
        // Only swaps an empty mAttachUUID for ""; this request does not send it, and a successful
        // response replaces it.
        if (TextUtils.isEmpty(mAttachUUID)) {
            mAttachUUID = "";
        }
        RequestBody format = RequestBody.create(MediaType.parse("multipart/form-data"), ".jpg");

        RequestBody head = RequestBody.create(MediaType.parse("multipart/form-data"), "warFlag");
        RequestBody Linkuuid = RequestBody.create(MediaType.parse("multipart/form-data"), SPUtil.getString(context, "appUUID"));
        // The local variable file shadows the field and wraps the compressed output, not the
        // original pick.
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), output);
        MultipartBody.Part data = MultipartBody.Part.createFormData("file", output.getName(), file);
        RetrofitUtil.createHttpApiInstance().upload(data, format, head, Linkuuid).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                // The loading dialog is dismissed before updateData runs, and updateData shows its
                // own dialog for the save.
                dismissLoadingdialog();
                if (response.isSuccessful()) {
                    AttachmentModel body = response.body();
                    if (body.isSuccess()) {
                        mAttachUUID = body.getAttachUUID();
                        System.out.println("body.getAttachUUID()--------3333--------->" + body.getAttachUUID());
                        System.out.println("mAttachUUID--------3333--------->" + mAttachUUID);
                        fileImgUrl = body.getFilePath();
                        System.out.println("fileImgUrl--------3333--------->" + fileImgUrl);
                        updateData();
                    } else {
                        mOk.setClickable(true);
                        mToastUtil.ToastFalse(activity, "上传失败\n请重新选择图片");
                    }
                } else {
                    // An HTTP error re-enables the button but shows no toast.
                    mOk.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {
                dismissLoadingdialog();
                mOk.setClickable(true);
                mToastUtil.ToastFalse(activity, "上传失败，请检查网络");
            }
        });
    }
}

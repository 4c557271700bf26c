/*
 * Runs a three-step sign-up screen, moving from one panel to the next by switching the visibility
 * of three layouts. Step one: the phone number is checked when the slider reaches its end, and an
 * SMS code is then requested. Step two: the code is checked with the server. Step three collects a
 * nickname, a password and a cropped avatar, registers the account, fetches the new user's info
 * and uploads the avatar. The upload callback posts to mHandler, which saves the credentials to
 * preferences, broadcasts a success event and opens the collect-information screen. Network calls
 * are Retrofit enqueue calls. The flags boolSlide, IDENTIFY_CODE and isSuccess gate which request
 * each button may send.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.CheckSMSCodeModel;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.RegisterModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.ui.activity.mine.UserAgreementActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CountTextViewUtil;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.ImageUtils;
import selvador.zhijienet.util.RegUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.NoDoubleClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

/**
 * 注册界面
 */

public class RegisterActivity extends AppCompatActivity {
    /**
     * These codes are passed to AndPermission as request codes and matched again in
     * onRequestPermissionsResult. The camera code also selects a branch in checkPermission.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100; //相机权限requestCode
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 101; //读写权限requestCode

    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.first_view_ll)
    LinearLayout mFirstViewLl;
    @BindView(R.id.mobile_et)
    EditText mMobileEt;
    @BindView(R.id.seekbar_tv)
    TextView mSeekbarTv;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.get_identifying_code_tv)
    TextView mGetIdentifyingCodeTv;
    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;
    @BindView(R.id.second_view_ll)
    LinearLayout mSecondViewLl;
    @BindView(R.id.again_get_tv)
    TextView mAgainGetTv;
    @BindView(R.id.already_phone)
    EditText mAlreadyPhone;
    @BindView(R.id.identifying_code)
    EditText mIdentifyingCode;
    @BindView(R.id.read_tv)
    TextView mReadTv;
    @BindView(R.id.next_step_tv)
    TextView mNextStepTv;
    @BindView(R.id.close_iv)
    ImageView mCloseIv;
    @BindView(R.id.two_step_img)
    ImageView mTwoStepImg;
    @BindView(R.id.three_step_img)
    ImageView mThreeStepImg;
    @BindView(R.id.third_view_ll)
    LinearLayout mThirdViewLl;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.pasw_et)
    EditText mPaswEt;
    @BindView(R.id.sure_pasw_et)
    EditText mSurePaswEt;
    @BindView(R.id.complete_three_step)
    TextView mCompleteThreeStep;
    @BindView(R.id.upload_head_img)
    ImageView mUploadHeadImg;

    private ToastUtil mToastUtil;                         //自定义toast
    /**
     * True only while the slider sits at its maximum and the phone text is non-empty and passes
     * RegUtil.isMobile. It is cleared when the thumb is released short of the end and on every
     * edit of the phone field.
     */
    private boolean boolSlide = false;                    //验证滑动状态
    private String mPhone;                                //手机号
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance(); //获取请求接口
    /**
     * Once registration has succeeded, pressing complete again skips register and only repeats
     * initData and the upload. This keeps a failed avatar upload from registering the same phone a
     * second time.
     */
    private boolean isSuccess = false;                    //注册是否成功
    /**
     * Set from the register response. It is sent as the link part of the avatar upload and saved
     * under "appUUID" after a successful upload.
     */
    private String mAppUUID;                              //注册返回的UUID
    /**
     * Set after the first successful send, after which the get-code button does nothing. The
     * resend text view calls getSMSMobile directly and is not blocked by this flag.
     */
    private boolean IDENTIFY_CODE = false;                //是否已经发送过验证短信
    private CountTextViewUtil mTextViewUtil;              //计时
    private File mFile;                                   //待上传的头像文件
    private String mFilePath;                             //上传文件地址
    /**
     * These three default to empty and are overwritten in updateUser with the server's values.
     * Only mFileConfig is turned back into an empty string in uploadFile when it is null or empty.
     */
    private String mFileConfig = "";                     //头像文件配置
    private String mAttachUUID = "";                      //头像附件UUID
    private String mHeadPath = "";                        //头像路径
    private String mREGISTRATION_id;                      //REGISTRATION_id

    /**
     * Created without a Looper during activity construction, so it handles messages on the main
     * thread. The only message sent is what = 1 from uploadFile, with the server's file path as
     * obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String path = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    // Shows the uploaded avatar from the server path, falling back to the default
                    // drawable if loading fails.
                    Glide.with(RegisterActivity.this).load(path).error(R.drawable.morentu).into(mUploadHeadImg);
                    // Lets EventBus subscribers elsewhere react to a finished registration before
                    // this screen closes.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.REGIST_SUCCESS_CALLBACK, ""));
                    String name = mNameEt.getText().toString().trim();
                    String pasw = mPaswEt.getText().toString().trim();
                    String surePasw = mSurePaswEt.getText().toString().trim();
                    // Persisted under the keys phone, password, userName and appUUID. mPhone is
                    // the number captured when the SMS was sent, not the current field text.
                    SPUtil.put(RegisterActivity.this, "phone", mPhone);
                    SPUtil.put(RegisterActivity.this, "password", pasw);
                    SPUtil.put(RegisterActivity.this, "userName", name);
                    SPUtil.put(RegisterActivity.this, "appUUID", mAppUUID);
                    // setPackage limits the implicit action to components of this app. The extras
                    // carry the local cropped file path, not the server path in msg.obj.
                    Intent intent = new Intent();
                    intent.setAction("com.selvador.zhijienet.collectInformation");
                    intent.setPackage(getPackageName());
                    intent.putExtra("userName", name);
                    intent.putExtra("file_path", mFilePath);
                    intent.putExtra("password", pasw);
                    intent.putExtra("phone", mPhone);
                    intent.putExtra("surePasw", surePasw);
                    intent.putExtra("appUUID", mAppUUID);
                    startActivity(intent);
                    // Finishing removes the sign-up screen, so Back from the next screen does not
                    // return here.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // initCountDown runs here, so mTextViewUtil is already set when onDestroy cancels it.
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void init() {
        initWidget();
        initView();
        initCountDown();
    }

    /**
     * 获取用户信息后上传头像
     */
    private void initData() {
        // Called after register succeeds, or again from the complete button when isSuccess is
        // already true. An unsuccessful HTTP response or a network failure does nothing, leaving
        // the user to press complete again.
        mHttpApi.getAppUserInfo().enqueue(new Callback<GetAppUserInfoModel>() {
            @Override
            public void onResponse(Call<GetAppUserInfoModel> call, Response<GetAppUserInfoModel> response) {
                if (response.isSuccessful()) {
                    GetAppUserInfoModel body = response.body();
                    updateUser(body.getAppUser());
                }
            }

            @Override
            public void onFailure(Call<GetAppUserInfoModel> call, Throwable t) {

            }
        });
    }


    /**
     * Takes the existing avatar config, attach UUID and head path from the server when a user
     * object is present. The upload still goes ahead with the previous values if it is null.
     */
    private void updateUser(GetAppUserInfoModel.AppUserBean appUser) {
        if (appUser != null) {
            mFileConfig = appUser.getFileConfig();
            mAttachUUID = appUser.getAttachUUID();
            mHeadPath = appUser.getHeadPath();
        }
        // mFile is set only in cropPictureFinish, so the upload runs only after an image has been
        // cropped.
        if (mFile != null) {
            uploadFile(mFile);
        }
    }

    private void initWidget() {
        Utils.initBlackStatusBar(getWindow());
        // This stored value is sent as the last argument of the register request.
        mREGISTRATION_id = SPUtil.getString(this, "REGISTRATION_ID");
        mToastUtil = new ToastUtil();
        // Steps two and three start dimmed at half alpha. Their animations raise them to full
        // alpha as each step is reached.
        mTwoStepImg.setAlpha((float) 0.5);
        mThreeStepImg.setAlpha((float) 0.5);
        //隐藏键盘
        mActivityRegister.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mMobileEt.getWindowToken(), 0);
                return false;
            }

        });
    }

    /**
     * 第二步骤进行动画
     */
    private void initTwoAnimation() {
        // Alpha is set to 1 at once, and the AlphaAnimation also runs from 0.5 to 1. The translate
        // moves the icon up 35 pixels over 500 ms, and fillAfter keeps it at the end position.
        mTwoStepImg.setAlpha((float) 1);
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -35f);
        AlphaAnimation alphaAnimation = new AlphaAnimation((float) 0.5, 1);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        animationSet.setFillAfter(true);
        mTwoStepImg.startAnimation(animationSet);
    }

    private void initView() {
        //拖动状态判断逻辑
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The phone check runs only when the thumb reaches getMax(). Any smaller progress
                // hides the result label.
                if (mSeekbar.getProgress() == mSeekbar.getMax()) {
                    mSeekbarTv.setVisibility(View.VISIBLE);
                    mSeekbarTv.setTextColor(Color.WHITE);
                    boolSlide = true;
                    // An empty number fails first, then a number RegUtil.isMobile rejects. Both
                    // show a toast, mark the label as failed and clear boolSlide, so initMobile
                    // refuses to send.
                    if (TextUtils.isEmpty(mMobileEt.getText().toString().trim())) {
                        mToastUtil.ToastFalse(RegisterActivity.this, "亲，手机号码为空");
                        mSeekbarTv.setText("验证失败");
                        boolSlide = false;
                    } else if (!RegUtil.isMobile(mMobileEt.getText().toString().trim())) {
                        mToastUtil.ToastFalse(RegisterActivity.this, "手机号码格式错误");
                        mSeekbarTv.setText("验证失败");
                        boolSlide = false;
                    } else {
                        mSeekbarTv.setText("验证成功");
                        // On success the get-code button gets an active text colour and
                        // background. getSMSMobile sets it back to grey if the number is already
                        // registered.
                        mGetIdentifyingCodeTv.setTextColor(getResources().getColor(R.color.text_color50));
                        mGetIdentifyingCodeTv.setBackgroundResource(R.drawable.xiankuang_kedianji);
                    }
                } else {
                    mSeekbarTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb anywhere short of the end snaps it back to 0, restores the
                // hint and clears boolSlide. A partial slide therefore never counts.
                if (mSeekbar.getProgress() != mSeekbar.getMax()) {
                    mSeekbar.setProgress(0);
                    mSeekbarTv.setVisibility(View.VISIBLE);
                    mSeekbarTv.setTextColor(Color.parseColor("#999999"));
                    mSeekbarTv.setText("向右滑动滑块完成验证");
                    boolSlide = false;
                }
            }
        });
        /**
         * 输入手机号 滑块恢复
         */
        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit invalidates a finished slide. For example, a valid number slid to the
                // end sets boolSlide true; changing one digit resets progress to 0 and sets
                // boolSlide false, so the slide must be repeated. When the text becomes empty, the
                // progress is left as it is but boolSlide is still cleared.
                if (s.length() > 0) {
                    mSeekbar.setProgress(0);
                }
                boolSlide = false;
            }
        });
        /**
         * 完成第三步
         */
        mCompleteThreeStep.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String name = mNameEt.getText().toString().trim();
                String pasw = mPaswEt.getText().toString().trim();
                String surePasw = mSurePaswEt.getText().toString().trim();
                // The checks stop at the first failure. Name, password and confirmation must be
                // non-empty after trim, both passwords at least 6 characters, and the two equal.
                if (TextUtils.isEmpty(name)) {
                    mToastUtil.ToastFalse(RegisterActivity.this, "亲，昵称为空");
                } else if (TextUtils.isEmpty(pasw)) {
                    mToastUtil.ToastFalse(RegisterActivity.this, "请输入密码");
                } else if (pasw.length() < 6) {
                    mToastUtil.ToastFalse(RegisterActivity.this, "密码请输入6-20位");
                } else if (TextUtils.isEmpty(surePasw)) {
                    mToastUtil.ToastFalse(RegisterActivity.this, "请输入确认密码");
                } else if (surePasw.length() < 6) {
                    mToastUtil.ToastFalse(RegisterActivity.this, "确认密码请输入6-20位");
                } else if (!pasw.equals(surePasw)) {
                    mToastUtil.ToastFalse(RegisterActivity.this, "确认密码和密码不一致，请重新输入");
                } else {
                    // An avatar is required before any request is made. After a successful
                    // registration only the user-info fetch and upload are repeated.
                    if (mFile != null) {
                        if (!isSuccess) {
                            registerNewAccountNumber(name, pasw, surePasw);
                        } else {
                            initData();
                        }
                    } else {
                        mToastUtil.ToastFalse(RegisterActivity.this, "请先选择头像");
                    }
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on these five views to this method. The get-code button sends only
     * after the slide check in initMobile.
     */
    @OnClick({R.id.close_iv, R.id.get_identifying_code_tv, R.id.agreement_tv, R.id.next_step_tv, R.id.upload_head_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv: //关闭当前页面
                finish();
                break;
            case R.id.get_identifying_code_tv://获取验证码
                initMobile();
                break;
            case R.id.agreement_tv://点击跳转用户协议
                Utils.startActivity(this, UserAgreementActivity.class);
                break;
            case R.id.upload_head_img: //点击选择头像
                // The picker layout is inflated with no parent, and each of its three buttons
                // dismisses the dialog after acting.
                final LinearLayout headView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.head_pictrue_popwindow, null);
                final Dialog dialog = new Dialog(this, R.style.style_dialog);
                headView.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                        dialog.dismiss();
                    }
                });
                headView.findViewById(R.id.choose_img_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePic();
                        dialog.dismiss();
                    }
                });
                headView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(headView);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                // Gravity BOTTOM plus MATCH_PARENT width, applied through setAttributes, makes the
                // dialog a full-width panel at the bottom of the screen.
                window.setGravity(Gravity.BOTTOM);
                window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
                WindowManager.LayoutParams attributes = window.getAttributes();
                window.setAttributes(attributes);
                dialog.show();
                break;
            case R.id.next_step_tv:
                // Moves from step two to step three, but only after the server accepts the code.
                CheckCode();
                break;
        }

    }

    /**
     * Opens the album through CropImageUtils with no runtime permission check. The result comes
     * back through onActivityResult.
     */
    private void choosePic() {
        CropImageUtils.getInstance().openAlbum(this);
    }

    private void takePhoto() {
        // Before API 23 permissions are granted at install, so the camera opens at once. From API
        // 23 the runtime check in checkPermission decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(REQUEST_CODE_PERMISSION_CAMERA);
        } else {
            CropImageUtils.getInstance().takePhoto(this);
        }
    }

    /**
     * 检查相机或读写权限
     *
     * @param permissionType
     */
    private void checkPermission(int permissionType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permissionType) {
                case REQUEST_CODE_PERMISSION_CAMERA:
                    // Camera and external write permission are both required. If either is
                    // missing, a request is sent and the photo is taken later in
                    // onRequestPermissionsResult.
                    if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .send();
                    } else {
                        CropImageUtils.getInstance().takePhoto(this);
                    }
                    break;
                case REQUEST_CODE_PERMISSION_STORAGE:
                    // The result of this request goes to AndPermission's own dispatcher in
                    // onRequestPermissionsResult.
                    AndPermission.with(this)
                            .requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .send();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropImageUtils decides which callback fires. A new photo or an album pick goes to
        // cropping, and only the crop result sets the avatar.
        CropImageUtils.getInstance()
                .onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                    @Override
                    public void takePhotoFinish(String path) {
                        CropImageUtils.getInstance().cropPicture(RegisterActivity.this, path);
                    }

                    @Override
                    public void selectPictureFinish(String path) {
                        CropImageUtils.getInstance().cropPicture(RegisterActivity.this, path);
                    }

                    @Override
                    public void cropPictureFinish(String path) {
                        Glide.with(RegisterActivity.this).load(path).into(mUploadHeadImg);
                        // Setting mFile here is what lets the complete button proceed.
                        mFile = new File(path);
                        mFilePath = path;
                        // With a content URI in the result, the bitmap is decoded from that
                        // stream; otherwise it is read from the crop path. Either way it is scaled
                        // by ImageUtils.scaleBitmap before display.
                        if (data != null && data.getData() != null) {
                            Uri uri = data.getData();
                            InputStream in = null;
                            try {
                                in = getContentResolver().openInputStream(uri);
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                Bitmap newMap = ImageUtils.scaleBitmap(bitmap);
                                mUploadHeadImg.setImageBitmap(newMap);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                if (in != null) {
                                    try {
                                        in.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            Bitmap bitmap = ImageUtils.getBitmapByPath(path);
                            Bitmap scaleBitmap = ImageUtils.scaleBitmap(bitmap);
                            mUploadHeadImg.setImageBitmap(scaleBitmap);
                        }
                    }
                });
    }

    private void uploadFile(File file) {
        // OkHttp's String-based RequestBody.create needs a non-null string, so a null config is
        // sent as an empty part.
        if (TextUtils.isEmpty(mFileConfig)) {
            mFileConfig = "";
        }

        // Each field goes as its own multipart text part: a literal type and head value, the
        // account UUID and the three values from updateUser.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), ".jpg");
        RequestBody head = RequestBody.create(MediaType.parse("multipart/form-data"), "appHead");
        RequestBody Linkuuid = RequestBody.create(MediaType.parse("multipart/form-data"), mAppUUID);
        RequestBody fileConfig = RequestBody.create(MediaType.parse("multipart/form-data"), mFileConfig);
        RequestBody filePath = RequestBody.create(MediaType.parse("multipart/form-data"), mHeadPath);
        RequestBody attachUUID = RequestBody.create(MediaType.parse("multipart/form-data"), mAttachUUID);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image goes in the form field "file" under the cropped file's own name.
        MultipartBody.Part data = MultipartBody.Part.createFormData("file", file.getName(), body);
        mHttpApi.upload(data, type, head, Linkuuid, fileConfig, filePath, attachUUID).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                if (response.isSuccessful()) {
                    AttachmentModel body = response.body();
                    // An accepted upload hands the server path to mHandler, which finishes the
                    // flow.
                    if (body.isSuccess()) {
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        message.obj = body.getFilePath();
                        mHandler.sendMessage(message);
                    } else {
                        mToastUtil.ToastFalse(RegisterActivity.this, "上传失败\n请重新选择图片");
                    }
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {

            }
        });
    }


    /**
     * For the camera code, a grant opens the camera. A denial marked as permanent shows
     * AndPermission's settings dialog with a cancel button; any other denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_CAMERA:
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults,
                        new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                CropImageUtils.getInstance().takePhoto(RegisterActivity.this);
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(RegisterActivity.this, deniedPermissions)) {
                                    AndPermission.defaultSettingDialog(RegisterActivity.this,
                                            REQUEST_CODE_PERMISSION_CAMERA)
                                            .setTitle(getString(R.string.permission_request_error))
                                            .setMessage(getString(R.string.permission_avatar))
                                            .setNegativeButton(getString(R.string.cancel_value),
                                                    new DialogInterface.OnClickListener() {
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
            case REQUEST_CODE_PERMISSION_STORAGE:
                // Storage results are handed to AndPermission's dispatcher with this activity as
                // the target.
                AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
                break;

            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Stops the resend countdown so it no longer updates its text view after the activity is
        // gone.
        mTextViewUtil.cancel();
        super.onDestroy();
    }

    /**
     * 注册新账号
     *
     * @param userName
     * @param password
     * @param surepassword
     */
    private void registerNewAccountNumber(String userName, String password, String surepassword) {
        // Uses mPhone from the SMS step and sends the password and its confirmation separately. On
        // success it stores the UUID, sets isSuccess and starts initData. A server refusal shows
        // the server's message, and a network failure is ignored.
        mHttpApi.register(userName, mPhone, password, surepassword, mREGISTRATION_id)
                .enqueue(new Callback<RegisterModel>() {
                    @Override
                    public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                        if (response.isSuccessful()) {
                            RegisterModel body = response.body();
                            if (body.isSuccess()) {
                                mAppUUID = body.getAppUUID();
                                isSuccess = body.isSuccess();
                                initData();
                            } else {
                                mToastUtil.ToastFalse(RegisterActivity.this, body.getMsg().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterModel> call, Throwable t) {
                    }
                });
    }

    /**
     * 滑动验证通过后发送验证码
     */
    private void initMobile() {
        // A send happens only after a valid slide and only once. A later click after a code was
        // sent does nothing, with no toast.
        if (boolSlide) {
            if (!IDENTIFY_CODE) {
                getSMSMobile();
            }
        } else {
            mToastUtil.ToastFalse(this, "请先滑动验证");
        }
    }

    /**
     * 发送验证短信
     */
    private void getSMSMobile() {
        // The phone captured here is later used by checkSMSCode and register, so it must be set
        // before either runs.
        mPhone = mMobileEt.getText().toString().trim();
        mHttpApi.sendSMSCode(mPhone, "1", null).enqueue(new Callback<SendSMSCodeModel>() {
            @Override
            public void onResponse(Call<SendSMSCodeModel> call, Response<SendSMSCodeModel> response) {
                if (response.isSuccessful()) {
                    SendSMSCodeModel body = response.body();
                    // Only state 2 counts as sent. It shows the step-two panel with the number
                    // filled in, runs the step animation and starts the countdown. Any other state
                    // is reported as an already-registered account and greys the button again.
                    if (body.getState() == 2) {
                        IDENTIFY_CODE = true;
                        mToastUtil.ToastTrue(RegisterActivity.this, "已发送验证短信");
                        mFirstViewLl.setVisibility(View.GONE);
                        mSecondViewLl.setVisibility(View.VISIBLE);
                        mTitleTv.setText("验证手机号");
                        mAlreadyPhone.setText(mMobileEt.getText().toString().trim());
                        initTwoAnimation();
                        getCountdown();
                    } else {
                        mToastUtil.ToastFalse(RegisterActivity.this, "账号已被注册");
                        mGetIdentifyingCodeTv.setTextColor(Color.parseColor("#999999"));
                        mGetIdentifyingCodeTv.setBackgroundResource(R.drawable.getcode_shape);
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSMSCodeModel> call, Throwable t) {

            }
        });
    }

    /**
     * Both helpers skip a null counter. It is never null after onCreate, since initCountDown runs
     * in init.
     */
    private void getCountdown() {
        if (mTextViewUtil != null) {
            mTextViewUtil.start();
        }
    }

    private void cancelCountdown() {
        if (mTextViewUtil != null) {
            mTextViewUtil.cancel();
        }
    }

    private void initCountDown() {
        // Also called on each resend click, which builds a fresh counter and listener and stores
        // it in the field. getCountdown then starts the newest one once the send succeeds.
        mTextViewUtil = new CountTextViewUtil(this, mAgainGetTv, getString(R.string.again_get), 60, 1);
        mTextViewUtil.setOnFinishListener(new CountTextViewUtil.OnFinishListener() {
            @Override
            public void finish() {
                // Finishing and cancelling both put the resend text back, so the view reads the
                // same either way.
                mAgainGetTv.setText(getString(R.string.again_get));
            }

            @Override
            public void cancel() {
                mAgainGetTv.setText(getString(R.string.again_get));
            }
        });
        mAgainGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend skips both the slide and the already-sent checks and calls getSMSMobile
                // with the current text of the phone field.
                initCountDown();
                getSMSMobile();
            }
        });
    }

    /**
     * 校验验证码
     */
    private void CheckCode() {
        // An empty code is refused locally with no request. Otherwise the code is checked against
        // the phone stored in mPhone.
        String mIdCode = mIdentifyingCode.getText().toString().trim();
        if (TextUtils.isEmpty(mIdCode)) {
            mToastUtil.ToastFalse(this, "请输入验证码");
        } else {
            mHttpApi.checkSMSCode(mPhone, mIdCode).enqueue(new Callback<CheckSMSCodeModel>() {
                @Override
                public void onResponse(Call<CheckSMSCodeModel> call, Response<CheckSMSCodeModel> response) {
                    if (response.isSuccessful()) {
                        CheckSMSCodeModel body = response.body();
                        if (body.isSuccess()) {
                            // Stops the resend countdown before leaving step two, then shows the
                            // step-three panel, its title and its animation. A rejected code shows
                            // the server's message.
                            cancelCountdown();
                            mSecondViewLl.setVisibility(View.GONE);
                            mThirdViewLl.setVisibility(View.VISIBLE);
                            mTitleTv.setText("注册新账号");
                            initThreeAnimation();
                        } else {
                            mToastUtil.ToastFalse(RegisterActivity.this, body.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CheckSMSCodeModel> call, Throwable t) {

                }
            });
        }
    }


    /**
     * 第三步骤进行动画
     */
    private void initThreeAnimation() {
        // Uses the same 500 ms rise and fade-in as step two, applied to the third step icon.
        mThreeStepImg.setAlpha((float) 1);
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -35f);
        AlphaAnimation alphaAnimation = new AlphaAnimation((float) 0.5, 1);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        animationSet.setFillAfter(true);
        mThreeStepImg.startAnimation(animationSet);
    }
}

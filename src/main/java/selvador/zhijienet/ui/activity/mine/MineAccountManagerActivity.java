/*
 * Screen for viewing and editing the signed-in user's account profile. On creation it fetches the
 * profile over HTTP and `updateUserData` fills the views and the fields that later actions depend
 * on: `mUuid`, `mAttachUUID`, `mHeadPath`, `mPhone` and `mPassword`. The save button sends the
 * values currently shown, namely name, `gender`, birth year, address and street, in one update
 * call. Tapping the avatar starts a camera or album pick, guarded by runtime permission checks.
 * The picked picture comes back through `onActivityResult`, is cropped, shown, and then uploaded
 * as a multipart request.
 */
package selvador.zhijienet.ui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.ModifyAppUserInfoModel;
import selvador.zhijienet.ui.activity.home.login.ChangeMobileActivity;
import selvador.zhijienet.ui.activity.home.login.ModifyPaswActivity;
import selvador.zhijienet.ui.fragment.mine.GalleryAdapter;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.ImageUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.ChangeWorkAddressPopwindow;
import selvador.zhijienet.widget.WVPopWindows;
import selvador.zhijienet.widget.WheelViews;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人账户管理
 */

public class MineAccountManagerActivity extends BaseActivity {

    @BindView(R.id.mine_iv)
    CircleImageView mMineIv;
    @BindView(R.id.mine_born_tv)
    TextView mBornTv;
    @BindView(R.id.mine_born)
    LinearLayout mMineBorn;
    @BindView(R.id.action_bar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.tv_all_read)
    TextView mAllRead;
    @BindView(R.id.gay_img)
    ImageView mGayImg;
    @BindView(R.id.les_img)
    ImageView mLesImg;
    @BindView(R.id.mine_address)
    TextView mAddress;
    @BindView(R.id.ll_mine_address)
    LinearLayout mLlMineAddress;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.rl_head_img)
    RelativeLayout mRlHeadImg;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.change_mobile_ll)
    LinearLayout mChangeMobileLl;
    @BindView(R.id.modify_pasw_ll)
    LinearLayout mModifyPaswLl;
    @BindView(R.id.mobile_tv)
    TextView mMobileTv;
    @BindView(R.id.et_street)
    EditText mEtStreet;
    private int mYear;// 选择年份

    /**
     * Options for the birth-year wheel popup, stored under the key held in `type`; built once in
     * `init`.
     */
    private Map<String, List<String>> mYearMap;
    /**
     * Birth year as received from the server. The value actually saved is re-read from `mBornTv`,
     * which the year popup can change.
     */
    private int mBirthYear;

    /**
     * Shared key: the year list is stored in `mYearMap` under this key, and the popup's `onSure`
     * result is read back with the same key.
     */
    private String type = "0";
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private RecyclerView mId_recyclerview_horizontal;
    private GalleryAdapter mGalleryAdapter;
    private List<Integer> mItems;
    /**
     * Attachment id from the loaded profile; sent with the avatar upload, or as an empty string
     * when the profile never arrived.
     */
    private String mAttachUUID;
    /**
     * User id from the loaded profile. It is sent with both the profile update and the avatar
     * upload, and it is passed to the password screen.
     */
    private String mUuid;
    private List<Integer> mArrayList;
    /**
     * Selected gender code: 1 or 2 once the profile loads or an icon is tapped, 0 before either
     * happens. This value is sent on save.
     */
    private int gender = 0;
    private String mUserName;
    private int mAppUserGender;
    /**
     * Password from the loaded profile. The password screen opens only when this is non-empty.
     */
    private String mPassword;
    private String appUserAddress;
    /**
     * Never assigned except in `uploadFile`, where null or empty becomes an empty string so it can
     * be used as a request body.
     */
    private String mFileConfig;
    /**
     * Phone number from the loaded profile. The change-mobile screen opens only when this is
     * non-empty.
     */
    private String mPhone;
    private String mStreetArea;
    private ToastUtil mToastUtil;
    private int monthOfYear;
    private int dayOfMonth;
    private Object mResumeUUID;
    /**
     * Current avatar path from the server; sent with the upload as the file path part.
     */
    private String mHeadPath;
    private String mImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_account_manager);
        // `initStatus` creates `mToastUtil` before `initData` sends the profile request, so the
        // failure callback has a toast helper to use. `init` builds the year list before any click
        // can open the year popup.
        ButterKnife.bind(this);
        initStatus();
        initData();
        init();
        initUI();
    }

    private void initStatus() {
        Utils.initBlackStatusBar(getWindow());
        mToastUtil = new ToastUtil();
    }

    private void initUI() {
        // Touching the empty area of the main layout hides the keyboard. Both edit texts are
        // handled, because either one may hold focus.
        mLlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mEtStreet.getWindowToken(), 0);
                // Returning true consumes the touch, so the layout itself gets no further touch
                // handling.
                return true;
            }
        });
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads the profile asynchronously. The views keep their layout defaults until the response
     * arrives.
     */
    private void initData() {
        Call<GetAppUserInfoModel> mCall = mHttpApi.getAppUserInfo();
        mCall.enqueue(new Callback<GetAppUserInfoModel>() {
            @Override
            public void onResponse(Call<GetAppUserInfoModel> call, Response<GetAppUserInfoModel> response) {
                // A response with an error HTTP status is ignored silently. The screen stays open
                // with its default values.
                if (response.isSuccessful()) {
                    GetAppUserInfoModel body = response.body();
                    GetAppUserInfoModel.AppUserBean appUser = body.getAppUser();

                    updateUserData(appUser);
                }
            }

            @Override
            public void onFailure(Call<GetAppUserInfoModel> call, Throwable t) {
                // On a network failure the screen is closed, so the user is never left editing a
                // profile that was never loaded.
                mToastUtil.ToastFalse(MineAccountManagerActivity.this, "加载失败，请检查网络");
                finish();
            }
        });
    }

    /**
     * Copies the server profile into the fields and views. A null user leaves everything
     * unchanged.
     */
    private void updateUserData(GetAppUserInfoModel.AppUserBean appUser) {
        if (appUser != null) {
            mResumeUUID = appUser.getResumeUUID();
            mUuid = appUser.getUuid();
            mAttachUUID = appUser.getAttachUUID();
            //图片赋值
            mHeadPath = appUser.getHeadPath();
            // Caches the avatar path and user name in shared preferences under the keys
            // "resumeHead" and "userName".
            SPUtil.put(this, "resumeHead", mHeadPath);
            // When the image cannot be loaded, Glide shows the default drawable instead.
            Glide.with(this).load(appUser.getHeadPath()).error(R.drawable.morentu).into(mMineIv);
            //生日赋值
            mBirthYear = appUser.getBirthYear();
            // The int is turned into text, for example 1990 becomes "1990". The save handler later
            // parses this text back into an int.
            mBornTv.setText(mBirthYear + "");
            //用户名赋值
            mUserName = appUser.getUserName();
            SPUtil.put(this, "userName", mUserName);
            mEtName.setText(mUserName);
            //性别赋值
            mAppUserGender = appUser.getGender();
            // Gender 1 selects `mGayImg`. Any other value, including 0, selects `mLesImg` and sets
            // the local code to 2, so after loading `gender` is always 1 or 2.
            if (appUser.getGender() == 1) {
                gender = 1;
                mGayImg.setImageResource(R.drawable.nan_xuanzhong);
                mLesImg.setImageResource(R.drawable.lv_weixuanzhong);
            } else {
                gender = 2;
                mGayImg.setImageResource(R.drawable.nan_weixuanzhong);
                mLesImg.setImageResource(R.drawable.lv_xuanzhong);
            }
            //地址赋值
            appUserAddress = appUser.getAddress();
            mAddress.setText(appUserAddress);
            //街道赋值
            mStreetArea = appUser.getStreetArea();
            mEtStreet.setText(mStreetArea);
            //手机号赋值
            mPhone = appUser.getPhone();
            mMobileTv.setText(mPhone);
            //密码
            mPassword = appUser.getPassword();
        }
    }


    /**
     * Builds the birth-year choices. `initView` runs first, which sets up the click listeners.
     */
    private void init() {
        initView();
        mYearMap = new HashMap<>();
        List<String> years = new ArrayList<>();
        // Adds the years 1970 through 2019 as strings, 50 entries in total; 2020 is excluded by
        // the strict less-than.
        for (int i = 1970; i < 2020; i++) {
            years.add(i + "");
        }
        mYearMap.put(type, years);
    }

    private void initView() {
        mAllRead.setText("保存");
        mAllRead.setVisibility(View.VISIBLE);
        // The save button is the action bar's right-hand text view, relabelled here.
        mAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String userName = mEtName.getText().toString();
                // Birth year is taken from the displayed text, so a year picked in the popup is
                // what gets saved.
                final int birthYear = Integer.parseInt(mBornTv.getText().toString());
                final String address = mAddress.getText().toString();
                String street = mEtStreet.getText().toString();
                // Uses `gender` and `mUuid` as left by the load or by user taps.
                Call<ModifyAppUserInfoModel> mCall = mHttpApi.updAppUserInfo(userName, gender, birthYear, address, street, mUuid);
                mCall.enqueue(new Callback<ModifyAppUserInfoModel>() {
                    @Override
                    public void onResponse(Call<ModifyAppUserInfoModel> call, Response<ModifyAppUserInfoModel> response) {
                        if (response.isSuccessful()) {
                            ModifyAppUserInfoModel body = response.body();
                            // A successful HTTP reply can still report a failure in its body. Only
                            // a body success closes the screen; otherwise the server message is
                            // shown and the user can retry.
                            if (body.isSuccess()) {
                                mToastUtil.ToastTrue(MineAccountManagerActivity.this, body.getMsg());
                                finish();
                            } else {
                                mToastUtil.ToastFalse(MineAccountManagerActivity.this, body.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModifyAppUserInfoModel> call, Throwable t) {
                        // A network failure keeps the screen open with its edits intact.
                        mToastUtil.ToastFalse(MineAccountManagerActivity.this, "保存失败，请检查网络");
                    }
                });
            }
        });
        mActionbarTitle.setText("账户管理");
        //点击事件
        mLesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects code 2 and swaps the two icons to their selected and unselected states.
                gender = 2;
                mLesImg.setImageResource(R.drawable.lv_xuanzhong);
                mGayImg.setImageResource(R.drawable.nan_weixuanzhong);
            }
        });
        mGayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects code 1, the mirror image of the handler above.
                gender = 1;
                mGayImg.setImageResource(R.drawable.nan_xuanzhong);
                mLesImg.setImageResource(R.drawable.lv_weixuanzhong);
            }
        });

        mLlMineAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeWorkAddressPopwindow changeWorkAddressPopwindow = new ChangeWorkAddressPopwindow(MineAccountManagerActivity.this);
                // The popup opens preset to fixed province, city and area values, not to the
                // user's current address.
                changeWorkAddressPopwindow.setAddress("江苏省", "南京市", "鼓楼区");
                changeWorkAddressPopwindow.showAtLocation(mLlMineAddress, Gravity.BOTTOM, 0, 0);
                changeWorkAddressPopwindow.setAddresskListener(new ChangeWorkAddressPopwindow.OnAddressCListener() {
                    @Override
                    public void onClick(String province, String city, String area) {
                        // The three parts are joined with two spaces each, for example "P  C  A".
                        // This text is what the save handler sends as the address.
                        mAddress.setText(province + "  " + city + "  " + area);
                    }
                });
                changeWorkAddressPopwindow.setFocusable(true);
                changeWorkAddressPopwindow.setOutsideTouchable(true);
                changeWorkAddressPopwindow.setTouchable(true);
                changeWorkAddressPopwindow.setAnimationStyle(R.style.DatePickerBottomStyle);
            }
        });
        mMineBorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WVPopWindows.Build popWindow = new WVPopWindows.Build();

                // Opens the year wheel on `mYearMap`. On confirm, `onSure` receives a map keyed
                // like the input, and the chosen item is read from it.
                WVPopWindows yearPopWindows = popWindow.create(MineAccountManagerActivity.this, mYearMap, new WVPopWindows.OnChangeListener() {
                    @Override
                    public void onSure(Map<String, Map<String, Object>> data1) {
                        mBornTv.setText(data1.get(type).get(WheelViews.ITEM).toString());
                    }
                }, 0);
                yearPopWindows.setText("出生年", "确定");
                yearPopWindows.show(v);
            }
        });
        mRlHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bottom sheet with camera, album and cancel options. Each option dismisses the
                // dialog after starting its action.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(MineAccountManagerActivity.this).inflate(R.layout.head_pictrue_popwindow, null);
                final Dialog dialog = new Dialog(MineAccountManagerActivity.this, R.style.style_dialog);
                layout.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                        dialog.dismiss();
                    }
                });

                layout.findViewById(R.id.choose_img_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePic();
                        dialog.dismiss();
                    }
                });
                layout.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(layout);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);

                // The width is changed on the window's attributes object; `setAttributes` then
                // applies it, so the sheet spans the full screen width.
                dialogWindow.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setAttributes(lp);
                dialog.show();//显示对话框
            }
        });

        // Tapping the avatar image itself opens the same picker sheet as tapping its row.
        mMineIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(MineAccountManagerActivity.this).inflate(R.layout.head_pictrue_popwindow, null);
                final Dialog dialog = new Dialog(MineAccountManagerActivity.this, R.style.style_dialog);
                layout.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                        dialog.dismiss();
                    }
                });

                layout.findViewById(R.id.choose_img_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePic();
                        dialog.dismiss();
                    }
                });
                layout.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(layout);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);

                dialogWindow.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setAttributes(lp);
                dialog.show();//显示对话框
            }
        });
        mChangeMobileLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the profile has loaded a phone number.
                if (!TextUtils.isEmpty(mPhone)) {
                    Intent intent = new Intent(MineAccountManagerActivity.this, ChangeMobileActivity.class);
                    intent.putExtra("phone", mPhone);
                    startActivity(intent);
                }
            }
        });
        mModifyPaswLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineAccountManagerActivity.this, ModifyPaswActivity.class);
                // The intent is built regardless, but it is started only when a password was
                // loaded. The user id and current password are passed along.
                if (!TextUtils.isEmpty(mPassword)) {
                    intent.putExtra("uuid", mUuid);
                    intent.putExtra("password", mPassword);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 访问系统图库 选择图片
     */
    private void choosePic() {
        // From Android 6.0 (M) storage access is a runtime permission, so the album opens through
        // `checkPermission`. Older versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(100);
        } else {
            CropImageUtils.getInstance().openAlbum(this);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // From Android 6.0 (M) the camera and storage are runtime permissions, so
        // `checkPermission` handles them first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(101);
        } else {
            CropImageUtils.getInstance().takePhoto(this);
        }
    }

    /**
     * Request code 100 means album and 101 means camera. If the permissions are already held the
     * action starts at once. Otherwise a request is sent, and `onRequestPermissionsResult` resumes
     * the action with the same code.
     */
    private void checkPermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {
                case 100:
                    // The album needs both storage permissions; if either is missing, both are
                    // requested.
                    if (!AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).send();
                    } else {
                        CropImageUtils.getInstance().openAlbum(this);
                    }
                    break;
                case 101:
                    // Taking a photo needs the camera permission and storage write permission.
                    if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this).requestCode(101).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
                    } else {
                        CropImageUtils.getInstance().takePhoto(this);
                    }
                    break;
            }
        }
    }

    /**
     * Every activity result is handed to `CropImageUtils`, which calls back by stage: a taken or
     * selected picture is sent on to cropping, and the crop result is shown and uploaded.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //将结果转给裁剪需要的库去处理
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
                // Photos and album picks both go through the same crop step before they are used.
                CropImageUtils.getInstance().cropPicture(MineAccountManagerActivity.this, path);
            }

            @Override
            public void selectPictureFinish(String path) {
                CropImageUtils.getInstance().cropPicture(MineAccountManagerActivity.this, path);
            }

            @Override
            public void cropPictureFinish(String path) {
                // The cropped file is shown first through Glide, then replaced directly by a
                // scaled bitmap decoded below.
                Glide.with(MineAccountManagerActivity.this).load(path).error(R.drawable.morentu).into(mMineIv);
                File file = new File(path);
                // If the result intent carries a content URI, the bitmap is read through the
                // content resolver. Otherwise it is decoded from the crop path.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    try {
                        InputStream in = getContentResolver().openInputStream(uri);
                        try {
                            Bitmap bit = BitmapFactory.decodeStream(in);
                            Bitmap b = ImageUtils.scaleBitmap(bit);
                            mMineIv.setImageBitmap(b);
                        } finally {
                            // The stream is closed in `finally` even if decoding throws. A failure
                            // to close is ignored.
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    } catch (FileNotFoundException e) {
                        // If the URI cannot be opened, only a stack trace is logged. The upload
                        // below still runs with the cropped file.
                        e.printStackTrace();
                    }
                } else {
                    Bitmap bit = ImageUtils.getBitmapByPath(path);
                    Bitmap b = ImageUtils.scaleBitmap(bit);
                    mMineIv.setImageBitmap(b);
                }
                // Always uploads the file at the crop path, whichever branch produced the preview.
                uploadFile(file);
            }
        });
    }

    /**
     * Routes permission results by the same codes used in `checkPermission`. When the request is
     * granted, the album or camera opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        CropImageUtils.getInstance().openAlbum(MineAccountManagerActivity.this);
                    }

                    // For the album, a denial does nothing: no message is shown and no picker
                    // opens.
                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                    }
                });
                break;
            case 101:
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        CropImageUtils.getInstance().takePhoto(MineAccountManagerActivity.this);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // If the camera or storage permission was denied permanently, a dialog is
                        // shown that leads to the app settings, using request code 101. A one-time
                        // denial shows nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(MineAccountManagerActivity.this, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(MineAccountManagerActivity.this, 101)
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the multipart avatar upload. Every text part is a string body with a fixed extension
     * and attach type, and null ids or paths become empty strings so each part can be created.
     */
    private void uploadFile(File headImgFile) {
        if (TextUtils.isEmpty(mFileConfig)) {
            mFileConfig = "";
        }
        //通过RequestBody包装成okhttp3的类型
        RequestBody extension = RequestBody.create
                (MediaType.parse("multipart/form-data"), ".jpg");
        RequestBody AttachType = RequestBody.create
                (MediaType.parse("multipart/form-data"), "appHead");
        RequestBody UserUUID = RequestBody.create
                (MediaType.parse("multipart/form-data"), mUuid == null ? "" : mUuid);
        RequestBody fileConfig = RequestBody.create
                (MediaType.parse("multipart/form-data"), mFileConfig);
        RequestBody FilePath = RequestBody.create
                (MediaType.parse("multipart/form-data"), mHeadPath == null ? "" : mHeadPath);
        RequestBody attachUUID = RequestBody.create
                (MediaType.parse("multipart/form-data"), mAttachUUID == null ? "" : mAttachUUID);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), headImgFile);
        //通过MultipartBody.Part封装成最终的类型
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", headImgFile.getName(), requestFile);
        Call<AttachmentModel> mCall = mHttpApi.upload(body, extension, AttachType, UserUUID, fileConfig, FilePath, attachUUID);
        mCall.enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                // A success toast is shown only when the HTTP call succeeds and the body reports
                // success. `mHeadPath` is not updated from the reply, so a later upload sends the
                // path from the original load.
                if (response.isSuccessful()) {
                    AttachmentModel body = response.body();
                    if (body.isSuccess()) {
                        mToastUtil.ToastTrue(MineAccountManagerActivity.this, "上传成功");
                    } else {
                        mToastUtil.ToastFalse(MineAccountManagerActivity.this, "上传失败\n请重新选择图片");
                    }
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {
                mToastUtil.ToastFalse(MineAccountManagerActivity.this, "上传失败，请检查网络");
            }
        });
    }
}

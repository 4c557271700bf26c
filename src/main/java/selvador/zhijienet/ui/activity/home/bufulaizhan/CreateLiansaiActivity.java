/*
 * Collects the fields of a new match, checks them in screen order on submit, and then saves the
 * match through the HTTP API. The poster can come from the camera, the album or the image library.
 * The camera and album set flag 1 and file, and submit then runs compressImage, uploadFile and
 * updateData in turn, so the upload's attachment UUID reaches saveMatch. A library pick sets flag
 * 2 with its UUID already in mAttachUUID, so submit calls updateData directly. The address and
 * coordinates come back from the map screen and the phone from the verification screen, both
 * through onActivityResult. A successful save posts a refresh event, opens the match detail screen
 * and closes this one.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.GameTuku;
import selvador.zhijienet.ui.activity.mine.UserAgreementActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.DateUtils;
import selvador.zhijienet.util.GetPathFromUri;
import selvador.zhijienet.util.ImageUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TanxingScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Also listens to the rg_tabs radio group, which switches the initiator between organization and
 * individual.
 */
public class CreateLiansaiActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_tabs)
    RadioGroup mRgTabs;


    @Bind(R.id.textView22)
    TextView mTextView2;
    /**
     * Upper bound passed to the time selector, set once in initView from DateUtils.getNextYearEnd.
     */
    String timeEnd;

    @Bind(R.id.iv_select)
    ImageView mIvSelect;
    TanxingScrollView mScrollView;

    @Bind(R.id.lay_position)
    LinearLayout mLayPosition;

    @Bind(R.id.et_biaoti)
    EditText mEtBiaoti;
    @Bind(R.id.lay_phone)
    LinearLayout mLayPhone;

    @Bind(R.id.rb_1)
    RadioButton mRb1;
    @Bind(R.id.rb_2)
    RadioButton mRb2;
    @Bind(R.id.xieyi)
    TextView mXieyi;

    @Bind(R.id.actionbar_arrow)
    ImageView mActionbarArrow;

    @Bind(R.id.actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.navigation_bar_left_img)
    ImageView mNavigationBarLeftImg;
    @Bind(R.id.navigation_bar_right_img)
    ImageView mNavigationBarRightImg;
    @Bind(R.id.tv_zuzhi)
    TextView mTvZuzhi;
    @Bind(R.id.et_zuzhidanwei)
    EditText mEtZuzhidanwei;
    @Bind(R.id.et_lianxi)
    TextView mEtLianxi;
    @Bind(R.id.et_renshu)
    EditText mEtRenshu;
    @Bind(R.id.advise_content)
    EditText mAdviseContent;
    @Bind(R.id.number)
    TextView mNumber;
    @Bind(R.id.xieyi_check)
    CheckBox mXieyiCheck;
    /**
     * Self reference used as the Context for toasts, dialogs, intents and permission callbacks
     * inside anonymous classes.
     */
    CreateLiansaiActivity activity;
    @Bind(R.id.haibao)
    CircleImageView mHaibao;
    @Bind(R.id.et_baoming)
    TextView mEtBaoming;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.at_once_guide_tv)
    TextView mAtOnceGuideTv;


    /**
     * Poster source: 0 until a poster is picked, 1 for a local file in file that must be
     * compressed and uploaded, and 2 for a library item whose UUID is already in mAttachUUID. It
     * is also sent to saveMatch as its last argument.
     */
    private int flag;
    /**
     * 1 is the default and matches rb_1; 2 matches rb_2. It picks the empty-name toast and is sent
     * to saveMatch.
     */
    private int initiatorType;//组织类型

    private String mFileConfig;
    /**
     * Local poster file from the album or camera result. compressImage reads its path, and flag 2
     * makes submit ignore it.
     */
    private File file;
    /**
     * Attachment id sent to saveMatch. A library pick sets it, and a successful upload overwrites
     * it.
     */
    private String mAttachUUID;
    private ToastUtil mToastUtil;
    /**
     * Sent as strings exactly as they are. They stay "0" until the map screen returns coordinates.
     */
    private String longitude = "0";
    private String latitude = "0";
    /**
     * Stays null until the map screen returns an address.
     */
    private String matchAddress;
    TimeSelector timeSelector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must finish before initView, which touches the bound views. context is set here
        // because uploadFile reads it for SPUtil.
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_create_or_update_saishi_layout);
        ButterKnife.bind(this);
        activity = this;
        context = this;
        initView();
    }

    private String fileImgUrl = "";

    private void initView() {
        // Gives the read-only position text the first focus, so none of the EditTexts holds focus
        // when the screen opens.
        mTvPosition.setFocusable(true);
        mTvPosition.setFocusableInTouchMode(true);
        mTvPosition.requestFocus();
        mAdviseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current number of characters in the description after each edit.
                mNumber.setText(s.length() + "");
            }
        });

        mEtRenshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact string "0" is rejected. Typing "0" and then "5" clears the field
                // at the first key, while "10" passes because its first character is "1". The
                // setText("") call runs this watcher again with "", which does not equal "0", so
                // it does not loop.
                String s1 = s.toString();
                boolean equals = "0".equals(s1);
                if (equals) {
                    mToastUtil.ToastFalse(activity, "战队人数下限不能为0");
                    mEtRenshu.setText("");
                }

            }
        });
        // mToastUtil is created after the watchers are registered. This works because the watchers
        // run only on later edits.
        initiatorType = 1;
        mToastUtil = new ToastUtil();
        // Must be computed before the TimeSelector below, which takes it as the end of its range.
        timeEnd = DateUtils.getNextYearEnd();
        mRgTabs.setOnCheckedChangeListener(this);
        mXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mXieyi.getPaint().setAntiAlias(true);//抗锯齿

        // The selectable range runs from the current minute, formatted as yyyy-MM-dd HH:mm, up to
        // timeEnd. The chosen string goes straight into mEtBaoming, and updateData sends it as
        // endTime.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = df.format(new Date());
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                mEtBaoming.setText(time);
            }
        }, date, timeEnd);

    }


    @OnClick({R.id.actionbar_arrow, R.id.at_once_guide_tv, R.id.et_baoming, R.id.iv_select,
            R.id.lay_phone, R.id.lay_position, R.id.xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.at_once_guide_tv:
                // Each check stops at the first empty field with its own toast, so the user fixes
                // fields in screen order: position, title, poster, organizer or name, phone,
                // deadline, team size, description, then the agreement box.
                int length = mTvPosition.getText().toString().length();
                if (0 == length) {
                    mToastUtil.ToastFalse(activity, "请选择发布范围");
                    return;
                }

                int length1 = mEtBiaoti.getText().toString().length();
                if (0 == length1) {
                    mToastUtil.ToastFalse(activity, "请输入赛事标题");
                    return;
                }
                // A poster counts as set when the image view holds any drawable, whatever the
                // value of flag.
                Drawable drawable = mHaibao.getDrawable();
                if (null == drawable) {
                    mToastUtil.ToastFalse(activity, "请设置赛事海报");
                    return;
                }

                int length2 = mEtZuzhidanwei.getText().toString().length();
                if (0 == length2) {
                    // The toast wording follows initiatorType, because the same field holds an
                    // organization name or a person's name.
                    if (initiatorType == 1) {
                        mToastUtil.ToastFalse(activity, "请输入组织单位");
                    } else {
                        mToastUtil.ToastFalse(activity, "请输入姓名");
                    }
                    return;
                }
                // This is a TextView filled by the phone verification result, not typed by the
                // user.
                int length3 = mEtLianxi.getText().toString().length();
                if (0 == length3) {
                    mToastUtil.ToastFalse(activity, "请输入联系方式");
                    return;
                }
                int length4 = mEtBaoming.getText().toString().length();
                if (0 == length4) {
                    mToastUtil.ToastFalse(activity, "请设置截止时间");
                    return;
                }
                int length5 = mEtRenshu.getText().toString().length();
                if (0 == length5) {
                    mToastUtil.ToastFalse(activity, "请输入战队人数");
                    return;
                }
                int length6 = mAdviseContent.getText().toString().length();
                if (0 == length6) {
                    mToastUtil.ToastFalse(activity, "请输入赛事详情");
                    return;
                }
                boolean checked = mXieyiCheck.isChecked();
                if (!checked) {
                    mToastUtil.ToastFalse(activity, "请勾选《不服来战比赛申请相关协定》");
                    return;
                }


                // Blocks repeat taps while a submit is in flight. The saveMatch callbacks in
                // updateData and the compress and upload failure paths make the button clickable
                // again.
                mAtOnceGuideTv.setClickable(false);
                System.out.println("11111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111");
                // flag 2 saves at once with the library UUID. flag 1 goes through compression and
                // upload, and that chain calls updateData only after the upload succeeds.
                if (flag == 2) {
                    updateData();
                } else if (flag == 1) {
                    //图片的压缩
                    if (file != null) {
                        String path = file.getPath();
                        compressImage(path);
                    }
                }
                break;
            case R.id.et_baoming:
                // The selected time is written into mEtBaoming by the handler set up in initView.
                timeSelector.show();
                break;
            case R.id.iv_select: {
                // Returns without opening the picker dialog when the helper reports that the
                // camera permissions are missing.
                boolean isHavePermission = PermissionsCheckerHelper.getInstance().checkFilePermissions(activity, Constant.CAMERA_PERMISSIONS);
                if (!isHavePermission) {
                    return;
                }
                LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bufu_haibao_popwindow, null);
                // Bottom picker with three poster sources. Each button starts its source and then
                // dismisses the dialog.
                final Dialog dialog = new Dialog(activity, R.style.style_dialog);

                view.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.choose_img_xiangce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePicXiangce();
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.choose_img_tuku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TukuActivity.class);
                        intent.putExtra("type", "matchPoster");
                        // The result arrives in onActivityResult under 11114 with the chosen item
                        // in the "item" extra.
                        startActivityForResult(intent, 11114);
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                // Pins the dialog to the bottom at full screen width. measure(0, 0) passes
                // unspecified specs, so the height is the layout's natural height.
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.x = 0;
                lp.y = 0;
                DisplayMetrics dm = getResources().getDisplayMetrics();
                lp.width = dm.widthPixels;
                view.measure(0, 0);
                lp.height = view.getMeasuredHeight();
                window.setAttributes(lp);
                dialog.show();
                break;
            }
            case R.id.lay_phone: {
                Intent intent = new Intent(activity, YanzhengPhoneActivity.class);
                // Returns the verified number in the "phone" extra under 11116.
                startActivityForResult(intent, 11116);
                break;
            }
            case R.id.lay_position: {
                Intent intent = new Intent(activity, MapActivity.class);
                // Returns matchAddress, longitude and latitude under 11115.
                startActivityForResult(intent, 11115);
                break;
            }
            case R.id.xieyi:
                Utils.startActivity(activity, UserAgreementActivity.class);
                break;
        }
    }

    /**
     * Luban skips compressing files under 100 KB through ignoreBy. The predicate allows
     * compression only for non-empty paths that do not end in .gif, case-insensitively. The result
     * is handled in the listener below.
     */
    private void compressImage(final String imageUrl) {
        System.out.println("imageUrl------------------>" + imageUrl);
        Luban.with(this)
                .load(imageUrl)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String compressPath = file.getPath();
                        System.out.println("file------------------>" + file);
                        System.out.println("file.length()------------------>" + file.length());
                        System.out.println("压缩成功后图片大小========" + file.length() / 1000 + "k");
                        System.out.println("compressPath========" + compressPath);
                        // A non-empty result is uploaded, and the upload callback then calls
                        // updateData. A zero-length result saves at once with whatever mAttachUUID
                        // already holds.
                        if (file.length() != 0){
                            System.out.println("-----------图片需要上传------------------");
                            uploadFile(file);
                        }else {
                            updateData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error closes the loading dialog and enables the submit
                        // button again. No upload or save follows.
                        System.out.println("压缩图片出问题啦" + e);
                        dismissLoadingdialog();
                        mAtOnceGuideTv.setClickable(true);
                        mToastUtil.ToastFalse(activity, "图片压缩失败");
                    }
                }).launch();
    }


    private void updateData() {
        // uploadFile dismisses its own loading dialog before calling here, so a fresh one is shown
        // for the save.
        showLoadingdialog();
        String matchTitle = mEtBiaoti.getText().toString();
        String orgByName = mEtZuzhidanwei.getText().toString();
        String linkPhone = mEtLianxi.getText().toString();
        String endTime = mEtBaoming.getText().toString();
        // The checks in onClick make sure this field is not empty. For example, "12" becomes
        // limitPersonNum 12.
        int limitPersonNum = Integer.parseInt(mEtRenshu.getText().toString());
        String matchDesc = mAdviseContent.getText().toString();
        int matchStatus = 1;
        // saveMatch takes its arguments by position, so this order must match the API declaration.
        // matchStatus is always 1.
        RetrofitUtil.createHttpApiInstance().saveMatch(matchTitle, initiatorType, orgByName, linkPhone, endTime, limitPersonNum, matchDesc, matchAddress, longitude, latitude, matchStatus, mAttachUUID, flag)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Runs before the body is checked, so the dialog closes and the button
                        // works again on every response.
                        dismissLoadingdialog();
                        mAtOnceGuideTv.setClickable(true);
                        if (activity != null) {
                            if (response.isSuccessful()) {
                                JsonObject jsonObject = response.body();
                                // Only a body whose "success" is true does anything more. The
                                // refresh event lets other screens reload their match list, and
                                // matchUUID identifies the new match for the detail screen.
                                if (jsonObject.get("success").getAsBoolean()){
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.CREATE_SAISHI_REFRESH_DATA, ""));
                                    String matchUUID = jsonObject.get("matchUUID").getAsString();
                                    Intent intent = new Intent(activity, BufusaishiDetailActivity.class);
                                    intent.putExtra("matchUUID", matchUUID);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                // A non-2xx HTTP status shows the publish-failed toast.
                                mToastUtil.ToastFalse(activity, "赛事发布失败");
                            }
                        } else {
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure only restores the button and dialog, and no message is
                        // shown.
                        mAtOnceGuideTv.setClickable(true);
                        dismissLoadingdialog();
                    }
                });
    }

    private Context context;

    private void takePhoto() {
        // On Android 6.0 and above, checkPermission(101) either opens the camera or requests
        // CAMERA and WRITE_EXTERNAL_STORAGE first. Below 6.0 the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(101);
        } else {
            CropImageUtils.getInstance().takePhoto(this);
        }
    }

    /**
     * 选择文件相册
     */

    private void choosePicXiangce() {
        // Same split as takePhoto, using code 100 and the storage permissions to open the album.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(100);
        } else {
            CropImageUtils.getInstance().openAlbum(this);
        }
    }

    /**
     * 权限申请
     *
     * @param type 100-相册 101-相机
     */
    private void checkPermission(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0 版本才做权限申请
            // The request code passed to AndPermission matches type, so onRequestPermissionsResult
            // can resume the same action once permission is granted.
            switch (type) {
                case 100:
                    if (!AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // 申请权限。
                        AndPermission.with(this).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).send();
                    } else {
                        CropImageUtils.getInstance().openAlbum(this);
                    }
                    break;
                case 101:
                    if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this).requestCode(101).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
                    } else {
                        CropImageUtils.getInstance().takePhoto(this);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("requestCode--------------->" + requestCode);
        System.out.println("resultCode--------------->" + resultCode);
        // Every result other than RESULT_OK is ignored, which leaves the poster, position and
        // phone unchanged.
        if (resultCode == RESULT_OK) {
            // CropImageUtils.takePhoto and openAlbum start the camera and album with these two
            // codes. Codes 11114 to 11116 are started by onClick here.
            if (requestCode == CropImageUtils.REQUEST_OPEN_ALBUM) {//相册选择回调
                // An album result without data is dropped.
                if (data == null) return;
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    // 获取文件路径
                    String filePath = GetPathFromUri.getInstance().getPath(activity, uri);
                    file = new File(filePath);
                    // flag is set before decoding, so an IOException still leaves file and flag 1
                    // set even though no preview appears. A UUID left from an earlier library pick
                    // stays in mAttachUUID until a successful upload replaces it.
                    flag = 1;
                    Bitmap bitmap = null;
                    try {
                        // The stream is closed in finally even if decoding throws. The scaled
                        // bitmap is only the on-screen preview, and the upload uses file.
                        InputStream in = getContentResolver().openInputStream(uri);
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        Bitmap scaleBitmap = ImageUtils.scaleBitmap(bitmap);

                        mHaibao.setImageBitmap(scaleBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


            } else if (requestCode == CropImageUtils.REQUEST_TAKE_PHOTO) {//相机回调
                // Reads the path CropImageUtils keeps in photo_image for the last camera capture.
                // The same file is previewed and later compressed.
                String path = CropImageUtils.getInstance().photo_image;
                System.out.println("path----------->" + path);
                file = new File(path);
                flag = 1;
                Bitmap bitmap = ImageUtils.getBitmapByPath(path);
                System.out.println("bitmap----------->" + bitmap);
                Bitmap scaleBitmap = ImageUtils.scaleBitmap(bitmap);
                System.out.println("scaleBitmap----------->" + scaleBitmap);

                mHaibao.setImageBitmap(scaleBitmap);

            } else if (requestCode == 11114) {//选择图片库回调
                // The item's uuid becomes the attachment id, and flag 2 skips compression and
                // upload. Glide loads the preview from filePath and shows morentu if loading
                // fails.
                GameTuku.GallerysBean gallerysBean = (GameTuku.GallerysBean) data.getSerializableExtra("item");
                mAttachUUID = gallerysBean.getUuid();
                flag = 2;
                Glide.with(this).load(gallerysBean.getFilePath())
                        .error(R.drawable.morentu).into(mHaibao);

            } else if (requestCode == 11115) {//地图界面回调
                if (data == null) {
                    return;
                }
                // These extras replace the "0" coordinate defaults and the null address. The
                // address text also satisfies the position check in onClick.
                matchAddress = data.getStringExtra("matchAddress");
                longitude = data.getStringExtra("longitude");
                latitude = data.getStringExtra("latitude");
                mTvPosition.setText(matchAddress);

            } else if (requestCode == 11116) {//手机验证界面回调
                if (data == null) {
                    return;
                }
                String phone = data.getStringExtra("phone");
                // Fills the contact field, which the phone check in onClick requires.
                mEtLianxi.setText(phone);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Each code hands the raw grant results to AndPermission, which calls onSucceed or
        // onFailed. super runs after the switch for every code.
        switch (requestCode) {
            case 100: {
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Once storage access is granted, the album opens without another tap. A
                        // denial does nothing.
                        CropImageUtils.getInstance().openAlbum(activity);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                    }
                });
            }
            break;
            case 101: {
                // On success the camera opens without a second tap.
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // 权限申请成功回调。
                        CropImageUtils.getInstance().takePhoto(activity);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 权限申请失败回调。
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
            }
            break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // rb_1 shows the left navigation image and sets organization mode. rb_2 shows the right
        // image and sets individual mode. The label and hint of the same name field change to
        // match, and any other id is ignored.
        switch (checkedId) {
            case R.id.rb_1:
                mNavigationBarRightImg.setVisibility(View.INVISIBLE);
                mNavigationBarLeftImg.setVisibility(View.VISIBLE);
                initiatorType = 1;
                mTvZuzhi.setText("组织单位名称");
                mEtZuzhidanwei.setHint("请输入组织单位名称");
                break;
            case R.id.rb_2:
                mNavigationBarLeftImg.setVisibility(View.INVISIBLE);
                mNavigationBarRightImg.setVisibility(View.VISIBLE);
                initiatorType = 2;
                mTvZuzhi.setText("姓名");
                mEtZuzhidanwei.setHint("请输入姓名");
                break;
        }


    }

    /**
     * Uploads the compressed poster as multipart form data. On success it stores the returned
     * attachment UUID and file path and then calls updateData. On failure it only re-enables the
     * submit button.
     */
    private void uploadFile(File output) {
        System.out.println("output---------------->" + output);
        showLoadingdialog();
        if (TextUtils.isEmpty(mFileConfig)) {
            mFileConfig = "";
        }
        // Normalizes a null UUID to "" before the upload. A successful response replaces it
        // anyway.
        if (TextUtils.isEmpty(mAttachUUID)) {
            mAttachUUID = "";
        }
        // The text parts carry the ".jpg" extension, the "matchPoster" upload type and the appUUID
        // read from SPUtil through context, which onCreate assigns.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"),".jpg");
        RequestBody head = RequestBody.create(MediaType.parse("multipart/form-data"), "matchPoster");//上传图片类型
        RequestBody Linkuuid = RequestBody.create(MediaType.parse("multipart/form-data"), SPUtil.getString(context, "appUUID"));
        RequestBody.create(MediaType.parse("multipart/form-data"), mFileConfig);
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), output);
        // The file goes in the form field "file" under the compressed file's own name.
        MultipartBody.Part data = MultipartBody.Part.createFormData("file", output.getName(), file);
        RetrofitUtil.createHttpApiInstance().upload(data, type, head, Linkuuid).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                // Dismissed before updateData runs, because updateData shows its own loading
                // dialog.
                dismissLoadingdialog();
                if (response.isSuccessful()) {
                    AttachmentModel attachmentModel = response.body();
                    boolean success = attachmentModel.isSuccess();
                    if (success) {
                        mAttachUUID = attachmentModel.getAttachUUID();
                        System.out.println("body.getAttachUUID()--------3333--------->" + attachmentModel.getAttachUUID());
                        System.out.println("mAttachUUID--------3333--------->" + mAttachUUID);
                        fileImgUrl = attachmentModel.getFilePath();
                        System.out.println("fileImgUrl--------3333--------->" + fileImgUrl);
                        updateData();
                    } else {
                        // The server rejected the upload, so the user is asked to pick the image
                        // again and the button works again.
                        mToastUtil.ToastFalse(activity, "上传失败\n请重新选择图片");
                        mAtOnceGuideTv.setClickable(true);
                    }
                } else {
                    // A non-2xx HTTP status re-enables the button without a toast.
                    mAtOnceGuideTv.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {
                // A failed upload closes the loading dialog and enables the submit button again.
                // No match is saved.
                dismissLoadingdialog();
                mAtOnceGuideTv.setClickable(true);
            }
        });
    }
}
